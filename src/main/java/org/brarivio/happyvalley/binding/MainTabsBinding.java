/*
 * Abstract data-binding class for the fragment_car_register layout that exposes an ImageView, a
 * TabLayout and a ViewPager2 as final public fields. The overloads without a component argument
 * pass DataBindingUtil's default component on to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal, which returns the binding typed as this class.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.brarivio.happyvalley.R;

public abstract class MainTabsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Calls the ViewDataBinding constructor first, then keeps references to the image, tab strip and
   * pager so callers can wire tabs to pages without view lookups.
   */
  protected MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TabLayout tabLayout, ViewPager2 viewPager, ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, so the caller adds the returned root to its
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_car_register through inflateInternal. With attachToRoot true the view is
    // added to root, which must then be non-null.
    return ViewDataBinding.<MainTabsBinding>inflateInternal(inflater, R.layout.fragment_car_register, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and no attaching.
    return ViewDataBinding.<MainTabsBinding>inflateInternal(inflater, R.layout.fragment_car_register, null, false, component);
  }
}
