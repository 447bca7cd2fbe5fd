/*
 * Shows one fee entry: an icon chosen by an enabled flag, a year and a total amount. setEnabled
 * and setFeeList, reached directly or through setVariable ids 4 and 5, each store a value, set its
 * dirty bit, notify observers and schedule a rebind. executeBindings then snapshots and clears the
 * bits under the lock and redraws only the views whose inputs changed. Bit 0x1 is the flag, 0x2
 * the fee list and 0x4 a full refresh from invalidateAll, so masks 0x5 and 0x6 each mean "this
 * input or everything".
 */
package org.brarivio.happyvalley.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.payment.FeeList;

import org.brarivio.happyvalley.R;

/**
 缴费列表item
 */
public class FeeItemBinding extends FeeListBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the two action views are found by id. Slots 1 to 3 are filled from binding tags on
        // the icon and text views, giving six slots with the root at 0.
        sViewsWithIds.put(R.id.actionSelect, 4);
        sViewsWithIds.put(R.id.actionDetail, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final ImageView iconView;

    @NonNull
    private final TextView yearText;

    @NonNull
    private final TextView amountText;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4 before
     * any rebind.
     */
    private long mDirtyFlags = -1;

    public FeeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FeeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.yearText = (TextView) bindings[2];
        this.yearText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // A value of the wrong type for ids 4 or 5 throws ClassCastException from these casts.
            setEnabled((Boolean) variable);
        } else if (5 == variableId) {
            setFeeList((FeeList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            // Setting the bit under the same lock that executeBindings uses keeps a concurrent
            // rebind from losing the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setFeeList(@Nullable FeeList feeList) {
        this.mFeeList = feeList;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Integer feeListYear = null;
        Drawable iconViewEnabledIconViewContextAndroidDrawableAppcompatD;
        String feeListyear = null;
        String feeListtotalAmountAndroidStringTotalAmount;
        synchronized (this) {
            // Flags are copied and reset together, so a setter that runs during this pass marks a
            // fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enabled = this.mEnabled;
        FeeList feeList = this.mFeeList;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null flag unboxes to false, so the closed icon is shown until a true value is set.
            boolean enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x5L) != 0) {
                if (enabledValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            Context iconViewContext;
            int iconRes;
            if (enabledValue) {
                // The drawable is resolved through AppCompatResources with the icon view's own
                // context, so that view's theme is used.
                iconViewContext = this.iconView.getContext();
                iconRes = R.drawable.if_cloud_icon_open;
            } else {
                iconViewContext = this.iconView.getContext();
                iconRes = R.drawable.if_cloud_icon_close;
            }
            iconViewEnabledIconViewContextAndroidDrawableAppcompatD =
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(iconViewContext, iconRes);
        } else {
            iconViewEnabledIconViewContextAndroidDrawableAppcompatD = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            Double feeListTotalAmount;
            if (feeList != null) {
                // read feeList::year
                feeListYear = feeList.getYear();
                // read feeList::totalAmount
                feeListTotalAmount = feeList.getTotalAmount();
            } else {
                feeListTotalAmount = null;
            }

            // With a null fee list or null fields, safeUnbox yields 0 and 0.0. A null list
            // therefore shows "0年" and the label string followed by "0.0".
            int feeListYearValue = ViewDataBinding.safeUnbox(feeListYear);
            double amountTextFeeListTotalAmountValue = ViewDataBinding.safeUnbox(feeListTotalAmount);

            String feeListyearAndroidStringY = String.valueOf(feeListYearValue);
            // String.valueOf keeps the decimal form, so a total of 100 is shown as "100.0" after
            // the label.
            String totalAmountValueText = String.valueOf(amountTextFeeListTotalAmountValue);

            feeListyear = feeListyearAndroidStringY + "年";
            feeListtotalAmountAndroidStringTotalAmount = this.amountText.getResources().getString(R.string.string_report_detail_total_amount) + totalAmountValueText;
        } else {
            feeListtotalAmountAndroidStringTotalAmount = null;
        }
        // Views are touched only after every value is computed, and each only when its own mask is
        // dirty.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewEnabledIconViewContextAndroidDrawableAppcompatD);
        }
        if ((dirtyFlags & 0x6L) != 0) {
             androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearText, feeListyear);
             androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, feeListtotalAmountAndroidStringTotalAmount);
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
}
