/*
 * Abstract data-binding class for the adapter_item_volunteer_apply layout that holds one bindable
 * VolunteerApplyItem and exposes no views as fields. A concrete subclass implements setApplyItem
 * to store the item. The inflate overloads without a component add DataBindingUtil's default
 * component and delegate to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal with this layout.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.entity.volunteer.VolunteerApplyItem;

import org.brarivio.happyvalley.R;

public abstract class VolunteerApplyBinding extends ViewDataBinding {
  @Bindable
  protected VolunteerApplyItem applyItem;

  protected VolunteerApplyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A null item is allowed by the annotation, letting a recycled row be cleared.
   */
  public abstract void setApplyItem(@Nullable VolunteerApplyItem applyItem);

  @NonNull
  public static VolunteerApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VolunteerApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VolunteerApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root, which must then be non-null. List
    // adapters pass false.
    return ViewDataBinding.<VolunteerApplyBinding>inflateInternal(inflater, R.layout.adapter_item_volunteer_apply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VolunteerApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: null parent, no attaching, caller-supplied component.
    return ViewDataBinding.<VolunteerApplyBinding>inflateInternal(inflater, R.layout.adapter_item_volunteer_apply, null, false, component);
  }
}
