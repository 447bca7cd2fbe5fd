/*
 * Declares the typed view fields and view-model variable for the volunteer order detail layout,
 * leaving setViewModel and the binding logic to a concrete subclass. Every inflate overload ends
 * in ViewDataBinding.inflateInternal for activity_volunteer_order_detail. The non-deprecated
 * overloads just supply DataBindingUtil's default component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.volunteer.orderDetail.OrderDetailViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import org.brarivio.happyvalley.R;

/**
 * Volunteer/Order detail.
 */
public abstract class OrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected OrderDetailViewModel viewModel;

  /**
   * Takes views already looked up by the subclass; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, TextView statusText, CustomTitleBar titleBar,
      SmartRefreshLayout refreshLayout, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.statusText = statusText;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
  }

  /**
   * Implemented by the concrete subclass; null is accepted.
   */
  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which the deprecated overloads require
    // callers to pass explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, so root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_volunteer_order_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to take layout parameters from.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_volunteer_order_detail, null, false, component);
  }
}
