/*
 * Holds the ImageView and TextView of the item_city_filter layout, plus two bindable item
 * variables for a subclass to bind. One variable is a UniversalViewHolder and the other a
 * CityOption. The protected constructor fills the view fields. The static inflate overloads add
 * DataBindingUtil's default component where it is absent and create the binding through
 * inflateInternal with this layout.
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
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextItemBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView image;
  @NonNull
  public final TextView text;

  // variables
  @Bindable
  protected com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder adapterItem;
  @Bindable
  protected com.example.skuo.yuezhan.module.estatedealing.filter.CityOption estateItem;

  /**
   * Both view fields are final and set once here.
   */
  protected ImageTextItemBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView image, TextView text) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated item to root, while false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException unless the binding registered for item_city_filter extends this
    // class.
    return (ImageTextItemBinding)ViewDataBinding.inflateInternal(inflater, org.brarivio.happyvalley.R.layout.item_city_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ImageTextItemBinding)ViewDataBinding.inflateInternal(inflater, org.brarivio.happyvalley.R.layout.item_city_filter, null, false, component);
  }
}
