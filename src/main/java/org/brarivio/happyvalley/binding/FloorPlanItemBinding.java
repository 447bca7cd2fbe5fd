/*
 * Shows one floor plan entry and routes image taps to a UniversalViewHolder. setAdapterItem and
 * setFloorPlans, reached directly or through setVariable ids 1 and 2, store their value, set dirty
 * bit 0x1 or 0x2, notify observers and schedule a rebind; invalidateAll sets 0x4. executeBindings
 * snapshots the bits. It rebuilds the image and texts when the plan or everything changed (mask
 * 0x6), and swaps the click listener when the holder or everything changed (mask 0x5).
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.estatedealing.FloorPlans;
import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder;

import org.brarivio.happyvalley.R;

public class FloorPlanItemBinding extends FloorPlanBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id map, mapBindings fills all four slots from the layout's binding tags, with the
     * root at slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created on the first rebind that has a holder and rebound on later ones, so one listener
     * instance serves this binding.
     */
    private ItemClickListener mClickListener;

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final TextView areaText;

    private long mDirtyFlags = -1;

    public FloorPlanItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FloorPlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // image and title are superclass fields set from slots 1 and 2. Clearing their tags, like
        // the others, drops the binding tags used for the lookup.
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.areaText = (TextView) bindings[3];
        this.areaText.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside both masks 0x5 and 0x6, so a full refresh recomputes the click
            // listener, the texts and the image.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapterItem((UniversalViewHolder) variable);
        } else if (2 == variableId) {
            setFloorPlans((FloorPlans) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapterItem(@Nullable UniversalViewHolder adapterItem) {
        this.mAdapter = adapterItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setFloorPlans(@Nullable FloorPlans floorPlans) {
        this.mFloorPlans = floorPlans;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read after the lock is released, so a setter that runs now still leaves
        // its own bit and triggers its own rebind.
        final UniversalViewHolder adapter = this.mAdapter;
        final FloorPlans floorPlans = this.mFloorPlans;
        String floorPlansRoomDescription = null;
        String floorPlansFloorPlanImage = null;
        Double floorPlansHouseArea = null;
        String floorPlansRoomDescriptionHouseArea = null;
        String floorPlansHouseAreaUnit = null;

        ItemClickListener adapterAndroidViewViewOnCl = null;

        // A null holder skips this block, leaving the listener null so the image's click handler
        // is removed below.
        if ((dirtyFlags & 0x5L) != 0 && adapter != null) {
            // read adapter::dispatchClick(view)
            if (mClickListener == null) {
                mClickListener = new ItemClickListener();
            }
            adapterAndroidViewViewOnCl = mClickListener.bind(adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (floorPlans != null) {
                // read floorPlans.floorPlanImage
                floorPlansFloorPlanImage = floorPlans.getFloorPlanImage();
                // read floorPlans.roomDescription
                floorPlansRoomDescription = floorPlans.getRoomDescription();
                // read floorPlans.houseArea
                floorPlansHouseArea = floorPlans.getHouseArea();
            }
            // Example: roomDescription "A" and houseArea 89.5 give the title "A89.5" and the area
            // text "89.5" plus the square_meter string. A null area shows "0.0" in the area text.
            floorPlansRoomDescriptionHouseArea = floorPlansRoomDescription + floorPlansHouseArea;
            floorPlansHouseAreaUnit = String.valueOf(ViewDataBinding.safeUnbox(floorPlansHouseArea))
                    + this.areaText.getResources().getString(R.string.square_meter);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The image value is handed unchanged to ExtensionKt.bindImageView, including null
            // when no plan is set.
            ExtensionKt.bindImageView(this.image, floorPlansFloorPlanImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, floorPlansHouseAreaUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, floorPlansRoomDescriptionHouseArea);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.image.setOnClickListener(adapterAndroidViewViewOnCl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards image clicks to the bound adapter item.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private UniversalViewHolder value;

        /**
         * Returns null for a null holder, so the result can go straight to setOnClickListener to
         * clear the handler.
         */
        public ItemClickListener bind(UniversalViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Uses whichever holder the latest bind stored.
            value.dispatchClick(view);
        }
    }

}
