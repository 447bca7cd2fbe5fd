/*
 * Declares the binding type for the item_fee_list layout, holding a bindable FeeItem for its
 * concrete subclass to read. The static inflate methods all end in inflateInternal with that
 * layout; the two public ones supply the default binding component and the deprecated ones take it
 * explicitly.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.payment.newpack.feeitem.FeeItem;
import org.brarivio.happyvalley.R;

public abstract class PaymentNewPackBinding extends ViewDataBinding {
    /**
     * Subclasses read this FeeItem when they write their bindings; this class only declares it as
     * bindable.
     */
    @Bindable protected FeeItem mViewModel;

    protected PaymentNewPackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Deprecated
    @NonNull
    public static PaymentNewPackBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_fee_list under root and returns it cast to this binding
        // type, attaching it only when attachToRoot is true.
        return ViewDataBinding.<PaymentNewPackBinding>inflateInternal(inflater, R.layout.item_fee_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PaymentNewPackBinding inflateDetached(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PaymentNewPackBinding>inflateInternal(inflater, R.layout.item_fee_list, null, false, component);
    }

    @NonNull
    public static PaymentNewPackBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent and never attaches, using
        // DataBindingUtil's default component.
        return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentNewPackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
