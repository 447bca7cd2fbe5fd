/*
 * Drives one selectable list item. It shows an estate item's name, shows the selected icon and
 * blue background only when that item is selected, and forwards clicks on the container to a
 * UniversalViewHolder. Each setter stores its value in an inherited field, sets a dirty bit under
 * the instance lock and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views they cover.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.example.skuo.yuezhan.module.estatedealing.filter.AreaItem;
import com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder;

import org.brarivio.happyvalley.R;

public class PaymentPackBinding extends PaymentBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The container view that receives the background colour and the click listener; colours are
     * also resolved against it.
     */
    @NonNull
    private final ConstraintLayout mboundView1;
    private PaymentPackBinding.ItemClickListener mAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to the full-invalidate
     * bit.
     */
    private long mDirtyFlags = -1L;

    public PaymentPackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the root. The private constructor reads slot 0
        // as the container, slot 1 as the selected icon and slot 2 as the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PaymentPackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.selectedIcon.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.nameText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Setting the full-invalidate bit alone still makes the next executeBindings refresh text,
     * icon, background and listener, since 4 passes both the 5 and 6 masks.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object handlerObj) {
        boolean b = true;
        // Id 1 maps to the handler and id 2 to the estate info. Any other id is refused by
        // returning false, and a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setPackHandler((UniversalViewHolder)handlerObj);
        } else if (2 == variableId) {
            setEstateInfo((AreaItem)handlerObj);
        } else b = false;
        return b;
    }

    public void setPackHandler(@Nullable UniversalViewHolder handler) {
        this.packHandler = handler;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setEstateInfo(@Nullable AreaItem estateInfo) {
        this.estateInfo = estateInfo;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object valObj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter running during binding sets
            // its bit again for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        UniversalViewHolder packHandler = this.packHandler;
        AreaItem estateInfo = this.estateInfo;
        PaymentPackBinding.ItemClickListener itemClickListener = null;
        // Flag 1: pack handler changed, flag 2: estate info changed, flag 4: everything invalidated
        if ((dirtyFlags & 5L) != 0L && packHandler != null) {
            if (this.mAndroidViewViewOnClickListener == null) {
                this.mAndroidViewViewOnClickListener = new PaymentPackBinding.ItemClickListener();
            }

            // itemClickListener stays null when the handler is null, so the listener is removed
            // below. Otherwise the single reused listener is pointed at the current handler.
            itemClickListener = this.mAndroidViewViewOnClickListener.withHandler(packHandler);
        }

        String name = null;
        int visibility = View.VISIBLE;
        int color;
        // Example: after setEstateInfo with a selected item, dirtyFlags is 2. This branch reads
        // the name, keeps the icon VISIBLE and picks button_blue, while the listener step below is
        // skipped because 2 & 5 is 0.
        if ((dirtyFlags & 6L) != 0L) {
            boolean isVisible = false;
            if (estateInfo != null) {
                name = estateInfo.getName();
                isVisible = estateInfo.isSelected();
            }

            if ((dirtyFlags & 6L) != 0L) {
                long mask;
                long flag;
                if (isVisible) {
                    mask = dirtyFlags | 16L;
                    flag = 64L;
                } else {
                    mask = dirtyFlags | 8L;
                    flag = 32L;
                }

                dirtyFlags = mask | flag;
            }

            if (!isVisible) {
                visibility = View.GONE;
            }
            color = getColorFromResource(this.mboundView1,
                    isVisible ? R.color.button_blue : R.color.background_gray_level3);
        } else {
            color = 0;
        }

        if ((6L & dirtyFlags) != 0L) {
            this.selectedIcon.setVisibility(visibility);
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(color));
            TextViewBindingAdapter.setText(this.nameText, name);
        }

        if ((dirtyFlags & 5L) != 0L) {
            this.mboundView1.setOnClickListener(itemClickListener);
        }

    }

    /**
     * One instance per binding, reused across rebinds; onClick passes the clicked view to the
     * handler set last.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private UniversalViewHolder handler;

        public PaymentPackBinding.ItemClickListener withHandler(UniversalViewHolder handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.dispatchClick(view);
        }
    }
}
