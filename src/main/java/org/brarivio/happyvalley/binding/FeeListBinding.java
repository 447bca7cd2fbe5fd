/*
 * Holds typed references to the fee list screen's views and a bindable fee view model, and creates
 * instances by inflating the fee list layout. Each public inflate overload adds the default
 * binding component and delegates to inflateWithParent or inflateNoParent. Those call
 * ViewDataBinding.inflateInternal with the layout id and cast the result to this type. Views are
 * passed in once through the constructor and kept in final fields, so a binding's view references
 * never change after creation. Only the view model can be swapped, through setViewModel.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.module.payment.newpack.viewmodel.FeeViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.example.skuo.yuezhan.widget.EmptyData;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.brarivio.happyvalley.R;

public abstract class FeeListBinding extends ViewDataBinding {
  @Bindable
  protected FeeViewModel viewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EmptyData emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final Button submitButton;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected FeeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout fullscreenLayout, ConstraintLayout summaryPackLayout,
      EmptyData emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      CustomTitleBar titleBar, TextView summaryText, ImageView expandImage, ImageView barCancel,
      Button submitButton, ImageButton cancelButton, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.summaryText = summaryText;
    this.submitButton = submitButton;
  }

  /**
   * Implemented by the concrete binding that inflateInternal returns for this layout; a null model
   * is allowed.
   */
  public abstract void setViewModel(@Nullable FeeViewModel viewModel);

  @Deprecated
  @NonNull
  public static FeeListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast succeeds only if the binding created for the fee list layout extends this class,
    // otherwise it throws ClassCastException; parent supplies the root's layout params even when
    // attachToParent is false.
    return (FeeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fee_list, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FeeListBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FeeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fee_list, null, false, bindingComponent);
  }

  @NonNull
  public static FeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent returns null unless a component was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached, so the caller
    // must add it to a view group.
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
