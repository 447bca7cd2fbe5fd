/*
 * Concrete data binding for a payment-method item, binding one image view to two variables: an
 * item of type UniversalViewHolder and a title string. Each setter stores its value in a
 * superclass field, sets a dirty bit and requests a rebind. executeBindings then snapshots and
 * clears the bits and updates only what changed, loading the image from the title through
 * bindImageView and routing clicks on the image to the item's dispatchClick through one reused
 * listener object.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder;

public class PaymentItemBinding extends PaymentMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created on the first pass with a non-null item and reused afterwards; only its target item
     * changes.
     */
    private ItemClickListener mItemClick;
    /**
     * Starts with every bit set, so hasPendingBindings is true from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public PaymentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots: the root in slot 0 and the icon in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.paymentIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 sets the item and id 2 the title; any other id returns false and nothing is
            // stored. The casts throw ClassCastException on a value of the wrong type.
            if (1 == variableId) {
                setItem((UniversalViewHolder) variable);
            }
            else if (2 == variableId) {
                setTitle((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so the next pass takes the full-rebind path
                // for both the image and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setItem(@Nullable UniversalViewHolder Item) {
        this.mAdapter = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to the item.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and cleared under the lock, so a setter running during the rebind sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemClickListener itemClickListener = null;
        UniversalViewHolder item = mAdapter;
        String title = mText;
        // Mask 0x5 is the item bit or the full-rebind bit; after only setTitle the flags are 0x2,
        // itemDirty is 0, and the click listener is left as it was.
        long itemDirty = 0x5L & dirtyFlags;

        if (itemDirty != 0 && item != null) {
            // reuse one listener instance and point it at the current item
            ItemClickListener listener = mItemClick;
            if (listener == null) {
                listener = new ItemClickListener();
                mItemClick = listener;
            }
            itemClickListener = listener.withItem(item);
        }
        // Mask 0x6 is the title bit or the full-rebind bit; the title string is what bindImageView
        // receives for the icon.
        if ((dirtyFlags & 0x6L) != 0) {
            ExtensionKt.bindImageView(this.paymentIcon, title);
        }
        // If the item is null, itemClickListener stays null and the icon's click listener is
        // removed.
        if (itemDirty != 0) {
            this.paymentIcon.setOnClickListener(itemClickListener);
        }
    }
    public static class ItemClickListener implements View.OnClickListener {
        private UniversalViewHolder item;
        /**
         * Returns null for a null item so the caller can clear the click listener; otherwise
         * returns this same instance with its target replaced.
         */
        public ItemClickListener withItem(UniversalViewHolder item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(View callbackArg_0) {

            // executeBindings calls withItem only with a non-null item, so the click goes to the
            // item bound most recently.
            this.item.dispatchClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
