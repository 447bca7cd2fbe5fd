/*
 * Declares typed fields for the popup_filter_rent_sell layout and an abstract setViewModel for a
 * concrete subclass to implement. The inflate overloads all funnel into
 * ViewDataBinding.inflateInternal. The non-deprecated overloads supply DataBindingUtil's default
 * component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.viewModel.RentSellHousesListViewModel;
import org.brarivio.happyvalley.R;

/**
 * List and show Rent/Sell Houses.
 */
public abstract class RentSellHousesListBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final View divider;

  /**
   * Receives views already found by the subclass; the first three arguments go straight to
   * ViewDataBinding.
   */
  protected RentSellHousesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Button confirmButton, RecyclerView recyclerView,
      Button secondButton, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
    this.secondButton = secondButton;
    this.divider = divider;
  }

  /**
   * Implemented by the concrete subclass; null is accepted.
   */
  public abstract void setViewModel(@Nullable RentSellHousesListViewModel viewModel);

  @NonNull
  public static RentSellHousesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RentSellHousesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RentSellHousesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater needs a parent to attach to, so root may be null only when attachToRoot is
    // false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.popup_filter_rent_sell, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RentSellHousesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the root's own layout_ attributes have no container to
    // apply to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.popup_filter_rent_sell, null, false, component);
  }
}
