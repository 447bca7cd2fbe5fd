/*
 * Abstract data-binding base for the volunteer-apply screen, holding the title bar view as a final
 * field and a bindable view model that subclasses set through setViewModel. Every static helper
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_volunteer_apply and casts the
 * result, so whatever binding the component resolves for that layout must extend this class or the
 * cast throws.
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

import com.example.skuo.yuezhan.module.volunteer.apply.ApplyViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;

import org.brarivio.happyvalley.R;

public abstract class ApplyVolunteerBinding extends ViewDataBinding {
  @NonNull
  public final CustomTitleBar titleBar;

  @Bindable
  protected ApplyViewModel mViewModel;

  /**
   * Forwards the binding component, root view and observed-field count to ViewDataBinding, then
   * keeps the title bar view it was handed.
   */
  protected ApplyVolunteerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable ApplyViewModel viewModel);

  @NonNull
  public static ApplyVolunteerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, using the default component from
    // DataBindingUtil.
    return inflateWithDefaults(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ApplyVolunteerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params; attachToParent decides whether the inflated root
    // is added to it.
    return inflateInternal(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApplyVolunteerBinding inflateWithDefaults(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ApplyVolunteerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_volunteer_apply, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ApplyVolunteerBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ApplyVolunteerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_volunteer_apply, parent, attachToParent, component);
  }
}
