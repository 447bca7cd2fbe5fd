/*
 * Binds R.layout.activity_house_transfer, exposing only its FragmentContainerView. The two public
 * inflate overloads forward to the deprecated inflateLegacy variants with DataBindingUtil's
 * default component, and those run ViewDataBinding.inflateInternal and cast the result to this
 * type.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import org.brarivio.happyvalley.R;

public abstract class FragmentContainerBinding4 extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The container view is the one field kept; the rest go to ViewDataBinding.
   */
  protected FragmentContainerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @Deprecated
  @NonNull
  public static FragmentContainerBinding4 inflateLegacy(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated view to root only when attachToRoot is true.
    return (FragmentContainerBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.activity_house_transfer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentContainerBinding4 inflateLegacyNoParent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentContainerBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.activity_house_transfer, null, false, component);
  }

  @NonNull
  public static FragmentContainerBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateLegacy with whatever component DataBindingUtil currently holds as default.
    return inflateLegacy(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContainerBinding4 inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; see inflateLegacyNoParent.
    return inflateLegacyNoParent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
