/*
 * Exposes the banner pager, custom title bar, web view and action button of
 * R.layout.fragment_parking_space_detail, plus a bindable ParkingSpaceDetailViewModel that
 * subclasses store through setViewModel. Each inflate overload reaches
 * ViewDataBinding.inflateInternal for that layout and casts the result. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.estatedealing.parkingSpace.ParkingSpaceDetailViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.zhpan.bannerview.BannerViewPager;

import org.brarivio.happyvalley.R;

public abstract class ParkingSpaceDetailBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final Button actionButton;

  @Bindable
  protected ParkingSpaceDetailViewModel viewModel;

  /**
   * Views are stored exactly as passed; ViewDataBinding receives the root and the count of
   * observed fields.
   */
  protected ParkingSpaceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerPager, CustomTitleBar titleBar, WebView webView, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPager = bannerPager;
    this.titleBar = titleBar;
    this.webView = webView;
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(@Nullable ParkingSpaceDetailViewModel viewModel);

  @NonNull
  public static ParkingSpaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ParkingSpaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ParkingSpaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot alone decides whether root gains the inflated view.
    return (ParkingSpaceDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parking_space_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ParkingSpaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return (ParkingSpaceDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parking_space_detail, null, false, component);
  }
}
