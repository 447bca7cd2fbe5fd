/*
 * Abstract data-binding base for the item_repair_img layout. It exposes the layout's icon view and
 * two bindable values, an adapter holder and a text. Each public inflate overload supplies
 * DataBindingUtil's default component and delegates to a deprecated helper. That helper asks
 * ViewDataBinding.inflateInternal for the concrete binding of this layout.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.brarivio.happyvalley.R;

public abstract class PaymentMethodBinding extends ViewDataBinding {

    @Bindable
    protected com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder mAdapter;
    @Bindable
    protected String mText;

    @NonNull
    public final ImageView paymentIcon;

    /**
     * Subclasses pass the binding component, the root, and the count of observed local fields to
     * ViewDataBinding, then the icon view taken from the layout.
     */
    protected PaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView paymentIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentIcon = paymentIcon;
    }

    @Deprecated
    @NonNull
    public static PaymentMethodBinding inflateInternal(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The return type is inferred from this method's declared type, so the concrete binding
        // must extend PaymentMethodBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_repair_img, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static PaymentMethodBinding inflateDefault(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_repair_img, null, false, component);
    }

    /**
     * getDefaultComponent returns null when no default component was set, and inflation still
     * proceeds with that null.
     */
    @NonNull
    public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root is not attached anywhere.
     */
    @NonNull
    public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateDefault(inflater, DataBindingUtil.getDefaultComponent());
    }
}
