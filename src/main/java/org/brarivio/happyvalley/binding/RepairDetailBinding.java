/*
 * Binds a RepairInfo and a UniversalViewHolder to a repair detail view built on RepairInfoBinding.
 * The setters and setVariable store the value, mark it in dirtyFlags and request a rebind.
 * executeBindings() then updates only the views tied to the marked inputs. The repair data fills
 * the title, the message, the image list and the root tag. The holder drives one shared
 * ItemClickListener that is attached to the root. The constructor clears the view tags and calls
 * invalidateAll(), so the first pass sets every view.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.entity.feedback.RepairInfo;
import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder;

import java.util.List;
import org.brarivio.happyvalley.R;

/**
 * Binds a RepairInfo and a UniversalViewHolder into the repair detail view. Each change sets a bit
 * in dirtyFlags, and executeBindings() applies all pending changes in one pass.
 */
public class RepairDetailBinding extends RepairInfoBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private RepairDetailBinding.ItemClickListener clickListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RecyclerView imageList;
    /**
     * Starts with every bit set; the constructor's invalidateAll() narrows this to 4 before the
     * first pass.
     */
    private long dirtyFlags = -1L;

    public RepairDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array with views from root, using sViewsWithIds and the
        // layout's tags; the private constructor then takes views out by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 1 and 2 are ignored and return false; a value of the wrong type for id 1
        // or 2 fails its cast with ClassCastException.
        if (1 == variableId) {
            this.setItem((UniversalViewHolder) variable);
        } else if (2 == variableId) {
            this.setRepairInfo(( RepairInfo) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone is enough, because executeBindings tests masks 5 and 6 and both contain
            // 4.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * Stores the item, sets bit 1 and notifies property 1. The click listener is only replaced on
     * the next executeBindings() pass, not here.
     */
    public void setItem(@Nullable UniversalViewHolder Item) {
        this.adapter = Item;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Same pattern as setItem, using bit 2 and property 2.
     */
    public void setRepairInfo(@Nullable RepairInfo RepairInfo) {
        this.repairInfo = RepairInfo;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing in one synchronized block means a setter that runs after this
            // point sets its bit again and gets its own pass instead of being lost.
            this.dirtyFlags = 0L;
        }

        // flag 1: item changed, flag 2: repair info changed, flag 4: everything invalidated
        UniversalViewHolder item = this.adapter;
        RepairInfo orderInfo = this.repairInfo;
        String repairInfoGetOrderIdRepairInfoOrderS = null;
        String repairInfoGetIdRepairInfoIdIntRepairInfoIdInt = null;
        List<String> repairInfoGetImages = null;
        RepairDetailBinding.ItemClickListener aTypesAndroidViewViewCanvasOrderDetailViewAdapterLaundryClickListener_item = null;
        String repairInfoGetContent = null;
        Integer repairInfoGetId = null;

        // Mask 5 matches an item change or a full invalidation; e.g. dirtyFlags 2 (only repair
        // info changed) gives 5 & 2 = 0, so the listener is left as it is.
        if ((5 & dirtyFlags) != 0L) {
            // With a null item the local listener stays null, so the root's click listener is
            // cleared further down.
            if (item != null) {
                ItemClickListener aTypesAndroidViewViewCanvasOrderDetailViewAdapterLaundryClickListener = this.clickListener;
                if (aTypesAndroidViewViewCanvasOrderDetailViewAdapterLaundryClickListener == null) {
                    // The listener is created once, on first need, and then reused; each pass only
                    // rebinds it to the current item.
                    aTypesAndroidViewViewCanvasOrderDetailViewAdapterLaundryClickListener = new ItemClickListener();
                    this.clickListener = aTypesAndroidViewViewCanvasOrderDetailViewAdapterLaundryClickListener;
                }

                aTypesAndroidViewViewCanvasOrderDetailViewAdapterLaundryClickListener_item = aTypesAndroidViewViewCanvasOrderDetailViewAdapterLaundryClickListener.bind(item);
            }
        }

        if ((6 & dirtyFlags) != 0L) {
            // With null repair info every value stays null, so the image list receives null, the
            // message is cleared, and the title and tag use the fallbacks below.
            if (orderInfo != null) {
                repairInfoGetImages = orderInfo.getImages();
                repairInfoGetOrderIdRepairInfoOrderS = orderInfo.getOrderId();
                repairInfoGetContent = orderInfo.getContent();
                repairInfoGetId = orderInfo.getId();
            }

            // String.valueOf turns a null order id into "null", so the title is never null; e.g.
            // order id "A7" gives "(A7)" and a null one gives "(null)".
            repairInfoGetOrderIdRepairInfoOrderS = String.valueOf(repairInfoGetOrderIdRepairInfoOrderS);
            // safeUnbox maps a null id to 0, so in that case the root tag becomes "0".
            int repairInfoGetIdRepairInfoIdInt = ViewDataBinding.safeUnbox(repairInfoGetId);
            repairInfoGetOrderIdRepairInfoOrderS = "(" + repairInfoGetOrderIdRepairInfoOrderS;
            repairInfoGetIdRepairInfoIdIntRepairInfoIdInt = String.valueOf(repairInfoGetIdRepairInfoIdInt);
            repairInfoGetOrderIdRepairInfoOrderS = repairInfoGetOrderIdRepairInfoOrderS + ")";
        }

        if ((6 & dirtyFlags) != 0L) {
            // the root view carries the repair id as its tag
            this.rootLayout.setTag(repairInfoGetIdRepairInfoIdIntRepairInfoIdInt);
            // Fills imageList with the image list through ExtensionKt.bindAdapter, using
            // item_repair_img as the row layout.
            ExtensionKt.bindAdapter(this.imageList, repairInfoGetImages, R.layout.item_repair_img, "flexbox", null, null, null, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, repairInfoGetOrderIdRepairInfoOrderS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, repairInfoGetContent);
        }

        if ((dirtyFlags & 5L) != 0L) {
            this.rootLayout.setOnClickListener(aTypesAndroidViewViewCanvasOrderDetailViewAdapterLaundryClickListener_item);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has cleared the bits, including right after
            // construction.
            return this.dirtyFlags != 0L;
        }
    }

    private RepairDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the remaining views by index and 0 as the count of observable
        // local fields, which is why onFieldChange has nothing to track.
        super(bindingComponent, root, 0, (View)bindings[5], (TextView)bindings[1], (TextView)bindings[4], (TextView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Tags are cleared before the first pass; executeBindings() later sets the root tag again.
        this.rootLayout.setTag(null);
        this.imageList = (RecyclerView)bindings[3];
        this.imageList.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        // Registers this binding on root so that it can be found from the view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Indices 4 and 5 match the slots read as bindings[4] and bindings[5] in the private
        // constructor.
        sViewsWithIds.put(R.id.textView21, 4);
        sViewsWithIds.put(R.id.divider4, 5);
    }

    /**
     * Forwards clicks on the root to the bound UniversalViewHolder; the binding keeps a single
     * instance and swaps its item on each pass.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private UniversalViewHolder item;

        public ItemClickListener() {
        }

        public RepairDetailBinding.ItemClickListener bind(UniversalViewHolder item) {
            this.item = item;
            // Returning null for a null item lets the caller pass the result straight to
            // setOnClickListener to remove the listener.
            return item == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // This runs only while the listener is attached, which happens only after bind
            // received a non-null item.
            this.item.dispatchClick(view);
        }
    }
}
