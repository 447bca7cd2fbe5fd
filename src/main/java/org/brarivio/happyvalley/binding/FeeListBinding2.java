/*
 * Declares the data-binding contract for the adapter_fee_list layout. It exposes two LinearLayout
 * children as final fields and holds an enabled flag and a FeeList as bindable variables. The
 * static factories inflate the layout through ViewDataBinding.inflateInternal and cast the result
 * to this abstract type. The two inflate overloads delegate to the deprecated variants and supply
 * DataBindingUtil's default component. Callers then push data in through setEnabled and
 * setFeeList.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.payment.FeeList;
import org.brarivio.happyvalley.R;

public abstract class FeeListBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final LinearLayout headerContainer;

    @Bindable
    protected Boolean mEnabled;

    @Bindable
    protected FeeList mFeeList;

    /**
     * _localFieldCount tells the base class how many observable variables to track. The two view
     * arguments are stored once and never reassigned.
     */
    protected FeeListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              LinearLayout listView, LinearLayout detailEntry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = listView;
        this.contentContainer = detailEntry;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setFeeList(@Nullable FeeList feeList);

    @NonNull
    @Deprecated
    public static FeeListBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean openParent, @Nullable Object obj) {
        // openParent is inflateInternal's attach flag: when it is true and parent is non-null, the
        // inflated root is added to parent before the binding is returned.
        return (FeeListBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_fee_list, parent, openParent, obj);
    }

    @NonNull
    @Deprecated
    public static FeeListBinding2 inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (FeeListBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.adapter_fee_list, null, false, obj);
    }

    @NonNull
    public static FeeListBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean openParent) {
        // getDefaultComponent returns null unless a component was set through
        // DataBindingUtil.setDefaultComponent.
        return inflateWithParent(layoutInflater, parent, openParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeeListBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
