/*
 * Typed view holder and inflation entry point for the fragment_refund_detail layout, with a
 * bindable RefundDetailViewModel. The public inflate overloads get the default binding component
 * and forward to deprecated variants. Those variants call ViewDataBinding.inflateInternal with
 * this fixed layout id, which returns the concrete subclass. That subclass passes every view into
 * the protected constructor, which keeps fourteen of them as public final fields. setViewModel is
 * left abstract for the subclass.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.viewModel.RefundDetailViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;

import org.brarivio.happyvalley.R;

public abstract class RefundDetailBinding extends ViewDataBinding {

    /**
     * Null until setViewModel is called; protected so the subclass can read it when it evaluates
     * expressions.
     */
    @Bindable
    protected RefundDetailViewModel viewModel;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView refundAmountText;

    @NonNull
    public final TextView refundReasonText;

    @NonNull
    public final TextView refundTimeText;

    @NonNull
    public final TextView refundNoText;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView refundStatusText;

    @NonNull
    public final TextView refundMethodText;

    @NonNull
    public final TextView applyTimeText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView contactText;

    @NonNull
    public final RecyclerView refundGoodsList;

    @NonNull
    public final LinearLayout actionLayout;

    /**
     * Views are matched by position, so the caller must keep this order; many neighbours share the
     * TextView or LinearLayout type, so a swapped pair would compile yet bind the wrong view.
     */
    protected RefundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout statusLayout, ImageView statusIcon, ConstraintLayout infoLayout,
                                  TextView refundAmountText, TextView refundReasonText, TextView refundTimeText,
                                  TextView refundNoText, CustomTitleBar titleBar, LinearLayout addressLayout,
                                  LinearLayout phoneLayout, TextView refundStatusText, TextView refundMethodText,
                                  TextView applyTimeText, LinearLayout goodsLayout, TextView descriptionText,
                                  TextView contactText, RecyclerView refundGoodsList, LinearLayout actionLayout,
                                  TextView sellerName, TextView sellerPhone) {
        // _localFieldCount is the number of observable slots the base class reserves for the
        // subclass.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned exactly once here and is final afterwards.
        this.statusLayout = statusLayout;
        this.statusIcon = statusIcon;
        this.refundAmountText = refundAmountText;
        this.refundReasonText = refundReasonText;
        this.refundTimeText = refundTimeText;
        this.refundNoText = refundNoText;
        this.titleBar = titleBar;
        this.refundStatusText = refundStatusText;
        this.refundMethodText = refundMethodText;
        this.applyTimeText = applyTimeText;
        this.descriptionText = descriptionText;
        this.contactText = contactText;
        this.refundGoodsList = refundGoodsList;
        this.actionLayout = actionLayout;
    }

    /**
     * Deprecated; the inflate overloads below call it and supply the default component themselves.
     */
    @NonNull
    @Deprecated
    public static RefundDetailBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, typed by its
        // generic return.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refund_detail, root, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static RefundDetailBinding inflateWithoutParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means no parent layout params apply to the inflated root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refund_detail, null, false, component);
    }

    @NonNull
    public static RefundDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToParent) {
        // Supplies DataBindingUtil's default component, so callers need not fetch one.
        return inflateWithParent(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflateWithoutParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null is allowed; the subclass decides how a new model reaches the bound views.
     */
    public abstract void setViewModel(@Nullable RefundDetailViewModel viewModel);
}
