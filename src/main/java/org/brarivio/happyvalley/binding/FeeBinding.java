/*
 * Holds typed references to views in the fragment_fee_first layout and a bindable FeeViewModel,
 * and provides static factories that inflate that layout into a binding. Each public inflate
 * overload gets the default binding component from DataBindingUtil and forwards to a deprecated
 * variant. That variant calls ViewDataBinding.inflateInternal with the fixed layout id. A concrete
 * subclass passes the views into the protected constructor and implements setViewModel.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.module.payment.newpack.viewmodel.FeeViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;

import org.brarivio.happyvalley.R;

public abstract class FeeBinding extends ViewDataBinding {

    /**
     * Null until a subclass stores a model through setViewModel; marked bindable so layout
     * expressions can observe it.
     */
    @Bindable
    protected FeeViewModel viewModel;

    @NonNull
    public final TextView feeTotalText;

    @NonNull
    public final RecyclerView feeList;

    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Arguments are taken by position, so the caller must pass views in exactly this order;
     * _localFieldCount tells the base class how many observable slots to reserve.
     */
    protected FeeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView feeTotalText,
                         ConstraintLayout footerLayout, ImageView backIcon, ImageView chooseIcon, RecyclerView feeList,
                         CustomTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.feeTotalText = feeTotalText;
        this.feeList = feeList;
        this.titleBar = titleBar;
    }

    @NonNull
    @Deprecated
    public static FeeBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding built for it, cast to this
        // type by its generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fee_first, root, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static FeeBinding inflateWithoutParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means no parent layout params apply to the inflated root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fee_first, null, false, component);
    }

    @NonNull
    public static FeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Shorthand that supplies the default component, so callers need not fetch it.
        return inflateWithParent(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithoutParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null is allowed; subclasses decide how a new model reaches the bound views.
     */
    public abstract void setViewModel(@Nullable FeeViewModel viewModel);
}
