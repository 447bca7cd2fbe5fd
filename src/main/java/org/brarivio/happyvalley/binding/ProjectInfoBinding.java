/*
 * Holds the views of the item_apartment layout: an image and three text views, plus a bindable
 * NewProject. All four static inflate methods end in inflateInternal with that layout id. They
 * differ only in parent, attach flag and binding component. A concrete subclass fills the public
 * view fields through the protected constructor.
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

import com.example.skuo.yuezhan.entity.estatedealing.NewProject;
import org.brarivio.happyvalley.R;

public abstract class ProjectInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected NewProject project;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * binding tracks.
   */
  protected ProjectInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView imageView, TextView priceText,
      TextView project1, TextView project2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageView = imageView;
    this.priceText = priceText;
  }

  @NonNull
  public static ProjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil, so callers without a custom component can
    // use this short form.
    return inflateLegacyDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProjectInfoBinding inflateLegacyDefault(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attach, the layout is inflated detached, and its root layout
    // params are not resolved against any container.
    return inflateInternal(inflater, R.layout.item_apartment, (ViewGroup) null, false, bindingComponent);
  }

  @NonNull
  public static ProjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent should be non-null, because inflateInternal is given the
    // same parent.
    return inflateLegacy(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProjectInfoBinding inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.item_apartment, parent, attachToParent, bindingComponent);
  }
}
