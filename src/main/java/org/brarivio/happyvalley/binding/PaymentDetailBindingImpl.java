/*
 * Binds a FeeItem to two TextViews, showing its detail's title and its pay amount as text. Setting
 * the view model marks a dirty bit and requests a rebind. executeBindings later takes and clears
 * the dirty bits under the object lock, and pushes new text only when the view model bit or the
 * invalidate bit is set. The array built by mapBindings holds the root layout at index 0 and the
 * two text views at 1 and 2.
 */
package org.brarivio.happyvalley.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder;
import com.example.skuo.yuezhan.module.payment.newpack.feeitem.FeeItem;

public class PaymentDetailBindingImpl extends PaymentNewPackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView priceText;

    public PaymentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a three-slot array; with no included layouts
        // and no id-only views, both static tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaymentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields means nothing is ever registered for observation, so
        // onFieldChange never has a change to handle.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each located view has its tag cleared, and setRootTag then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[2];
        this.priceText.setTag(null);
        setRootTag(root);
        // Sets only the invalidate bit, so the first pass writes both text views even before any
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the catch-all bit; assigning instead of OR-ing drops other pending bits,
            // which changes nothing because 0x4 alone already passes the 0x6 check.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 routes to setListener and id 2 to setViewModel, and both return true; a value of
        // the wrong type fails the cast, and any other id returns false.
        if (1 == variableId) {
            setListener((UniversalViewHolder) variable);
        }
        else if (2 == variableId) {
            setViewModel((FeeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable UniversalViewHolder Listener) {
    }
    public void setViewModel(@Nullable FeeItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps bits that are already pending, so a rebind queued before this call
            // still covers them.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.detail.payMoney
        double viewModelDetailPayMoney = 0.0;
        // viewModel.detail
        com.example.skuo.yuezhan.entity.payment.OrderDetail viewModelDetail = null;
        // viewModel
        FeeItem viewModel = this.mViewModel;
        java.lang.String textUtilsJavaLangStringDetailTitle = null;
        java.lang.String javaLangStringValueOfDetailPayMoney = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.detail != null
        boolean viewModelDetailJavaLangObjectNull = false;

        // Mask 0x6 is the view model bit 0x2 plus the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDetail = viewModel.getDetail();
            }

            viewModelDetailJavaLangObjectNull = (viewModelDetail) != (null);
            if (viewModelDetailJavaLangObjectNull) {
                textUtilsJavaLangStringDetailTitle = viewModelDetail.getTitle();
                viewModelDetailPayMoney = viewModelDetail.getPayMoney();
            }
            // If the view model or its detail is null, the amount stays 0.0, so the price view
            // reads 0.0 while the title is set to null; an amount of 12.5 shows as 12.5.
            javaLangStringValueOfDetailPayMoney = java.lang.String.valueOf(viewModelDetailPayMoney);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textUtilsJavaLangStringDetailTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, javaLangStringValueOfDetailPayMoney);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
