/*
 * Binds one row with two image buttons to an item holder and an UploadImageInfo status. setItem
 * and setStatus store their values and set dirty bits. executeBindings then gives both buttons one
 * shared click listener that forwards clicks to the item's dispatchClick. It also shows the status
 * thumbnail on closeButton and hides either button according to the status flags. Each button also
 * carries a fixed tag string, set on full invalidation, which travels with the clicked view that
 * is forwarded.
 */
package org.brarivio.happyvalley.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder;

public class PaymentItemBinding3 extends PaymentItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, all three views come from binding tags: 0 is the root, 1 closeButton
     * and 2 backButton.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private PaymentClickListener clickListener;

    public PaymentItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaymentItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            );
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits: 0x1 item, 0x2 status, 0x4 full invalidation; 0x8 and 0x10 record the isFirst branch
     * and 0x20 and 0x40 the hide branch.
     */
    private long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 sets the item and id 2 the status; any other id is rejected with false.
        if (1 == variableId) {
            setItem((com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder) variable);
        }
        else if (2 == variableId) {
            setStatus((app.upload.model.UploadImageInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks 0x5 and 0x6, so a full pass sets the listeners, tags,
            // visibility and thumbnail.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder Item) {
        // The item is stored in the superclass field paymentAdapter; bit 0x1 refreshes only the
        // click listeners.
        this.paymentAdapter = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setStatus(@Nullable app.upload.model.UploadImageInfo Status) {
        // The status goes into the field attachment; bit 0x2 refreshes visibility and the
        // thumbnail without touching the listeners.
        this.attachment = Status;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder item = this.paymentAdapter;
        app.upload.model.UploadImageInfo status = this.attachment;
        boolean statusImageInfoHide = false;
        PaymentClickListener paymentAdapterDispatchClickClickListener = null;
        boolean statusImageInfoIsFirst = false;
        java.lang.String statusThumbPath = null;
        int statusImageInfoIsFirstViewGONEViewVISIBLE = 0;
        int statusImageInfoHideViewGONEViewVISIBLE = 0;

        // With a null item the listener variable stays null, so this pass removes the click
        // listeners from both buttons.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // reuse one cached listener, bound to the current item
                    if (clickListener == null) {
                        clickListener = new PaymentClickListener();
                    }
                    paymentAdapterDispatchClickClickListener = clickListener.bindItem(item);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null status leaves both flags false, so both buttons become VISIBLE and
                // bindImageButton receives a null path.
                if (status != null) {
                    // read status::isHide()
                    statusImageInfoHide = status.getHide();
                    // read status::thumbPath
                    statusThumbPath = status.getThumbPath();
                    // read status::isFirst()
                    statusImageInfoIsFirst = status.getFirst();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(statusImageInfoHide) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(statusImageInfoIsFirst) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read status.getHide() ? View.GONE : View.VISIBLE
                statusImageInfoHideViewGONEViewVISIBLE = ((statusImageInfoHide) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read status.getFirst() ? View.GONE : View.VISIBLE
                statusImageInfoIsFirstViewGONEViewVISIBLE = ((statusImageInfoIsFirst) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

                this.backButton.setOnClickListener(paymentAdapterDispatchClickClickListener);
                this.closeButton.setOnClickListener(paymentAdapterDispatchClickClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // The tags are constant, so they are written only on full invalidation.
                this.backButton.setTag("remove");
                this.closeButton.setTag("add_or_view");
        }
        // Example: a status whose getFirst() is true and getHide() is false hides backButton,
        // keeps closeButton visible and loads its thumbPath through bindImageButton.
        if ((dirtyFlags & 0x6L) != 0) {

                this.backButton.setVisibility(statusImageInfoIsFirstViewGONEViewVISIBLE);
                com.example.skuo.yuezhan.extension.ExtensionKt.bindImageButton(this.closeButton, statusThumbPath);
                this.closeButton.setVisibility(statusImageInfoHideViewGONEViewVISIBLE);
        }
    }

        /**
         * One instance is kept per binding and pointed at the current item on each rebind, so a
         * recycled row changes its target without a new listener. bindItem returns null for a null
         * item, so assigning its result clears the click listener.
         */
        public static class PaymentClickListener implements android.view.View.OnClickListener{
            private UniversalViewHolder item;
            public PaymentClickListener bindItem(UniversalViewHolder item) {
                this.item = item;
                return (item == null) ? null : this;
            }

            @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view itself, so the item receives the button that was pressed
            // along with its tag.
            item.dispatchClick(view);
        }
    }
}
