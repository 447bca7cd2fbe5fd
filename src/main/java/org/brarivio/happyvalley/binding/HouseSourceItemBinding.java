/*
 * Abstract data-binding holder for the item_apartment_rent layout, exposing four of its views and
 * a bindable HouseSource. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout. The two overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). Because the class is abstract, instances come from a
 * subclass that calls the protected constructor.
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

public abstract class HouseSourceItemBinding extends ViewDataBinding {
  /**
   * Data that the layout's bindings read; it is protected so a subclass can assign it.
   */
  @Bindable
  protected HouseSource houseSource;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView priceText;

  /**
   * Stores four of the passed views; descText is accepted but kept in no field.
   */
  protected HouseSourceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaText, TextView nameText,
      ImageView coverImage, TextView priceText, TextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaText = areaText;
    this.nameText = nameText;
    this.coverImage = coverImage;
    this.priceText = priceText;
  }

  @NonNull
  public static HouseSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HouseSourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HouseSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and attachment are left to inflateInternal, which returns the binding for the
    // inflated root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_apartment_rent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HouseSourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_apartment_rent, null, false, component);
  }
}
