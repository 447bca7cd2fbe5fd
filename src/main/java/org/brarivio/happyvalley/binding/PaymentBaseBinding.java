/*
 * Declares a data-binding base class for the item_live_room_count_filter layout. It holds the
 * layout's icon and name views and two bindable variables, and its static inflate methods build
 * the layout through ViewDataBinding.inflateInternal and cast the result to this type.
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

/**
 * Abstract base for the live-room-count filter item. The concrete subclass is PaymentPackBinding.
 */
public abstract class PaymentBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView selectedIcon;
  @NonNull
  public final TextView nameText;

  // variables
  @Bindable
  protected com.example.skuo.yuezhan.module.payment.newpack.adapter.UniversalViewHolder packHandler;
  @Bindable
  protected com.example.skuo.yuezhan.module.estatedealing.filter.AreaItem estateInfo;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding, then keeps the two
   * views it was given.
   */
  protected PaymentBaseBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView selectedIcon, TextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.selectedIcon = selectedIcon;
    this.nameText = nameText;
  }

  @NonNull
  public static PaymentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component into the
    // component-taking versions.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PaymentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the binding registered for this layout extends this class; otherwise
    // it throws ClassCastException.
    return (PaymentBaseBinding)ViewDataBinding.inflateInternal(inflater, org.brarivio.happyvalley.R.layout.item_live_room_count_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PaymentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach set to false, so the returned root is not added to any view
    // group.
    return (PaymentBaseBinding)ViewDataBinding.inflateInternal(inflater, org.brarivio.happyvalley.R.layout.item_live_room_count_filter, null, false, component);
  }
}
