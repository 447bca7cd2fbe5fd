/*
 * Holds typed references to a house source list item's price, area, thumbnail, address and name
 * views, plus two bindable values, a HouseSource and a title string. Instances are created by
 * inflating the item layout: the public inflate overloads add the default binding component and
 * delegate to inflateWithParent or inflateNoParent, which call ViewDataBinding.inflateInternal and
 * cast the result.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.estatedealing.HouseSource;
import org.brarivio.happyvalley.R;

public abstract class HouseSourceBinding extends ViewDataBinding {
  /**
   * This class declares no setter for either bindable field, so both start null and are assigned
   * only by subclass code.
   */
  @Bindable
  protected HouseSource mHouseSource;

  @Bindable
  protected String mSourceTitle;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView nameText;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which sizes its observed-field table from
   * it.
   */
  protected HouseSourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceText, TextView areaText, ImageView thumbnailImage, TextView addressText,
      TextView nameText, TextView priceTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
    this.areaText = areaText;
    this.thumbnailImage = thumbnailImage;
    this.addressText = addressText;
    this.nameText = nameText;
  }

  @Deprecated
  @NonNull
  public static HouseSourceBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // parent supplies layout params for the item root even when attachToParent is false, which
    // keeps list rows sized by their container.
    return (HouseSourceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_apartment_second, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static HouseSourceBinding inflateNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (HouseSourceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_apartment_second, null, false, bindingComponent);
  }

  @NonNull
  public static HouseSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // getDefaultComponent returns null unless a component was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HouseSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
