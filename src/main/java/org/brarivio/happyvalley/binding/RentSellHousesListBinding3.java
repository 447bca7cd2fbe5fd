/*
 * Gives typed access to parts of the fragment_rent_sell_houses_list layout, among them a list, a
 * filter area and an empty-state area, plus a bindable RentSellHousesListViewModel slot. The
 * inflate methods reach inflateInternal with that layout id and cast the result, and the setter
 * body comes from a concrete subclass.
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

import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.viewModel.RentSellHousesListViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import org.brarivio.happyvalley.R;

public abstract class RentSellHousesListBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @Bindable
  protected RentSellHousesListViewModel rentSellHousesViewModel;

  /**
   * Views arrive in a fixed positional order and only some are copied into fields; titleText takes
   * the argument named iconText, so argument position, not name, decides what each field holds.
   */
  protected RentSellHousesListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ConstraintLayout rootLayout, TextView iconText, CustomTitleBar titleBar,
      RecyclerView recyclerView, ConstraintLayout filterLayout, TextView filterTextView,
      ImageView iconImageView, ImageView iconImageView2, ConstraintLayout emptyLayout,
      TextView iconTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = iconText;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.filterLayout = filterLayout;
    this.emptyLayout = emptyLayout;
  }

  /**
   * The setter's name differs from the field it targets, rentSellHousesViewModel; variable-based
   * binding goes through this method, not the field.
   */
  public abstract void setRentSellHousesList(@Nullable RentSellHousesListViewModel rentSellHousesViewModel);

  @NonNull
  public static RentSellHousesListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; root and attachToRoot are passed through unchanged.
    return inflateWithGroup(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RentSellHousesListBinding3 inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the caller must attach the returned root.
    return inflateWithoutGroup(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RentSellHousesListBinding3 inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if fragment_rent_sell_houses_list maps to a subclass of this type.
    return (RentSellHousesListBinding3)inflateInternal(inflater, R.layout.fragment_rent_sell_houses_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RentSellHousesListBinding3 inflateWithoutGroup(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RentSellHousesListBinding3)inflateInternal(inflater, R.layout.fragment_rent_sell_houses_list, null, false, component);
  }
}
