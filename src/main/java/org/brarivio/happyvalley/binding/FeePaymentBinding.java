/*
 * Declares a data binding for the fragment_pay_mode layout that keeps the fee TextView as a field
 * and holds a FeeViewModel for binding expressions. The two non-deprecated inflate overloads fill
 * in the default binding component and forward to the deprecated ones, which pass the layout id to
 * ViewDataBinding.inflateInternal.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.payment.newpack.viewmodel.FeeViewModel;

import org.brarivio.happyvalley.R;

public abstract class FeePaymentBinding extends ViewDataBinding {

    /**
     * Protected so a subclass can assign and read it while binding; this class declares no setter
     * for it.
     */
    @Bindable
    protected FeeViewModel mFeeViewModel;
    @NonNull
    public final TextView feeText;

    /**
     * Of the views passed in, only feeText is kept; the base constructor sets up _localFieldCount
     * observable slots.
     */
    protected FeePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout mainContainer, ImageView iconRed, TextView feeText, ImageButton buttonClose, ConstraintLayout containerBottom, ConstraintLayout containerConfirm, ImageView iconOrange, Button buttonConfirm, TextView textStay, TextView textClickmsg, ConstraintLayout tableData, ImageView iconRedShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feeText = feeText;
    }
    @NonNull
    public static FeePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with no parent and attachToRoot false, so the returned root is detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FeePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Root and attach flag pass straight through with the layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_mode, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FeePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_mode, null, false, bindingComponent);
    }
}
