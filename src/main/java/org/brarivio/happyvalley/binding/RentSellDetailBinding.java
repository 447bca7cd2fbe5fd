/*
 * Holds a banner pager, title bar, WebView, title and price texts and an action button for the
 * fragment_rent_sell_houses_detail layout. It also holds a bindable RentSellHousesDetailViewModel.
 * A subclass supplies the views through the protected constructor and implements setViewModel. The
 * static inflate overloads create that subclass; the short ones add DataBindingUtil's default
 * component and forward to the forms that go through inflateInternal.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.estatedealing.rentSellHouses.viewModel.RentSellHousesDetailViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.zhpan.bannerview.BannerViewPager;

public abstract class RentSellDetailBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Button actionButton;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final CustomTitleBar titleBar;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final WebView webView;
  @NonNull
  public final BannerViewPager bannerPager;

  // variables
  @Bindable
  protected RentSellHousesDetailViewModel viewModel;

  /**
   * The callButton argument is the view stored as actionButton. Every view field is final and
   * assigned only here.
   */
  protected RentSellDetailBinding(Object bindingComponent, View root, int localFieldCount,
      BannerViewPager bannerPager, CustomTitleBar titleBar, WebView webView, TextView titleText,
      TextView priceText, Button callButton) {
    super(bindingComponent, root, localFieldCount);
    this.bannerPager = bannerPager;
    this.titleBar = titleBar;
    this.webView = webView;
    this.titleText = titleText;
    this.priceText = priceText;
    this.actionButton = callButton;
  }

  public abstract void setViewModel(@Nullable RentSellHousesDetailViewModel viewModel);

  @NonNull
  public static RentSellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated screen to root, while false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RentSellDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attachment.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RentSellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Throws ClassCastException unless the binding registered for this layout is a
    // RentSellDetailBinding subclass.
    return (RentSellDetailBinding)ViewDataBinding.inflateInternal(inflater, org.brarivio.happyvalley.R.layout.fragment_rent_sell_houses_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RentSellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RentSellDetailBinding)ViewDataBinding.inflateInternal(inflater, org.brarivio.happyvalley.R.layout.fragment_rent_sell_houses_detail, null, false, component);
  }
}
