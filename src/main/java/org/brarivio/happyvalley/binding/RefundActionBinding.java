/*
 * Binds a pair of image buttons in an upload row. The left button's visibility and the right
 * button's image and visibility come from an UploadImageInfo, and clicks on either button go to a
 * UniversalViewHolder. Each setter stores its value in an inherited field, sets its own dirty bit
 * and requests a rebind. executeBindings later reads and clears those bits under the same lock and
 * updates only the views they touch. One RefundClickListener is created lazily and reused for both
 * buttons, and is pointed at the current holder on each rebind.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.extension.ExtensionKt;
import app.upload.model.UploadImageInfo;
import com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder;

public class RefundActionBinding extends RefundPaymentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view has a mapped ID. mapBindings with size 3 finds the root and both
     * buttons through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Created on the first rebind that has a holder and reused after that, so both buttons share
     * one listener whose target follows the holder.
     */
    private RefundClickListener clickListener;

    // bit 0: payment item, bit 1: refund order, bit 2: full rebind
    private long dirtyFlags = -1L;

    public RefundActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RefundActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[1]
        );
        // The buttons' tags are cleared once they are captured; a full rebind later gives them
        // fixed string tags.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. Both the 0x5 and 0x6 masks in executeBindings include
            // it, so every view is written on the next pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // IDs 1 and 2 select the item and the order. The cast throws ClassCastException if a
        // caller passes another type for either.
        if (1 == variableId) {
            setPaymentItem((UniversalViewHolder) variable);
        }
        else if (2 == variableId) {
            setRefundOrder((UploadImageInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the holder in the inherited packHandler field that executeBindings reads.
     */
    public void setPaymentItem(@Nullable UniversalViewHolder PaymentItem) {
        this.packHandler = PaymentItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding of property 1. requestRebind then
        // schedules one executeBindings, which also serves other changes still pending.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setRefundOrder(@Nullable UploadImageInfo refundOrder) {
        this.refundModel = refundOrder;
        synchronized (this) {
            dirtyFlags |= 0x2L;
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
        // Copying the flags and clearing the field under one lock means that setters running
        // during this pass set bits for the next rebind instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the current values once, so the writes below use the same pair even if a setter
        // runs meanwhile.
        UniversalViewHolder directionIdx = packHandler;
        UploadImageInfo refundOrder = refundModel;
        RefundClickListener paymentItemClick = null;
        java.lang.String topic       = null;
        int visLeft            = 0;
        int visRight              = 0;
        boolean hideNumber              = false;
        boolean firstTake             = false;

        // Mask 0x5 means the item changed or a full rebind. With a null holder paymentItemClick
        // stays null, so both buttons lose their click listener below.
        if ((dirtyFlags & 0x5L) != 0) {
            if (directionIdx != null) {
                if (clickListener == null) {
                    clickListener = new RefundClickListener();
                }
                // bindRecord returns the listener itself for a non-null holder, so both buttons
                // end up with the same object.
                paymentItemClick = clickListener.bindRecord(directionIdx);
            }
        }
        // Mask 0x6 means the order changed or a full rebind. A null order leaves hideNumber and
        // firstTake false, so both buttons become VISIBLE and the right button gets a null image
        // path.
        if ((dirtyFlags & 0x6L) != 0) {
            if (refundOrder != null) {
                hideNumber = refundOrder.getHide();
                topic = refundOrder.getThumbPath();
                firstTake = refundOrder.getFirst();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (hideNumber) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (firstTake) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read refundOrder.getHide() ? View.GONE : View.VISIBLE
            visRight = hideNumber ? View.GONE : View.VISIBLE;
            // read refundOrder.getFirst() ? View.GONE : View.VISIBLE
            visLeft = (firstTake) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.leftButton.setOnClickListener(paymentItemClick);
            this.rightButton.setOnClickListener(paymentItemClick);
        }
        // Only a full rebind writes the fixed tags. Neither setter sets 0x4, so this runs only
        // after construction or an explicit invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.leftButton.setTag("remove");
            this.rightButton.setTag("add_or_view");
        }
        // For example, setRefundOrder with getHide() true and getFirst() false sets only 0x2. The
        // 0x5 and 0x4 blocks are skipped, and here the left button becomes VISIBLE and the right
        // button GONE after its image is set from getThumbPath().
        if ((dirtyFlags & 0x6L) != 0) {
            this.leftButton.setVisibility(visLeft);
            ExtensionKt.bindImageButton(this.rightButton,topic);
            this.rightButton.setVisibility(visRight);
        }
    }
    // Listener Stub Implementations
    public static class RefundClickListener implements View.OnClickListener{
        private UniversalViewHolder record;
        public RefundClickListener bindRecord(UniversalViewHolder rds) {
            this.record = rds;
            // Returning null for a null holder lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return (rds == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            // record is the holder from the most recent bindRecord call, so a click goes to
            // whichever holder was bound last.
            record.dispatchClick(view);
        }
    }
}
