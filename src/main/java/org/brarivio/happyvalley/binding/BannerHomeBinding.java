/*
 * Holds typed references to the views of the activity_estate_deal_center_main layout, so callers
 * can reach them without findViewById. A concrete subclass passes the views into the protected
 * constructor, and the static inflate overloads create such an instance. The two short overloads
 * add DataBindingUtil's default binding component and forward to the four-argument forms. Those
 * call ViewDataBinding.inflateInternal with this layout id and cast the result.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.zhpan.bannerview.BannerViewPager;

public abstract class BannerHomeBinding extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final ConstraintLayout cardLayout;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LinearLayout footerLayout;
  @NonNull
  public final LinearLayout headerLayout;
  @NonNull
  public final ConstraintLayout panelLayout;
  @NonNull
  public final LinearLayout statusLayout;
  @NonNull
  public final CustomTitleBar titleBar;
  @NonNull
  public final BannerViewPager bannerPager;

  /**
   * localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   * The view fields are final and assigned once here, so they stay fixed for the life of the
   * binding.
   */
  protected BannerHomeBinding(Object bindingComponent, View root, int localFieldCount,
      BannerViewPager bannerPager, CustomTitleBar titleBar, LinearLayout headerLayout,
      LinearLayout contentLayout, LinearLayout footerLayout, LinearLayout statusLayout,
      ImageView labelRepair, LinearLayout bottomLayout, ConstraintLayout cardLayout,
      ConstraintLayout panelLayout, ImageView labelPay, ImageView labelTransfer, ImageView imageMe,
      ImageView imagePanel, ImageView imagePay, TextView titleTextPanel, TextView titleTextPay,
      TextView titleTextMe) {
    super(bindingComponent, root, localFieldCount);
    this.bannerPager = bannerPager;
    this.titleBar = titleBar;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.statusLayout = statusLayout;
    this.bottomLayout = bottomLayout;
    this.cardLayout = cardLayout;
    this.panelLayout = panelLayout;
  }

  @NonNull
  public static BannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and must be added to a container
    // by the caller.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast succeeds only if the binding class registered for this layout extends
    // BannerHomeBinding; otherwise a ClassCastException is thrown here.
    return (BannerHomeBinding)ViewDataBinding.inflateInternal(inflater, org.brarivio.happyvalley.R.layout.activity_estate_deal_center_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout and cast as the form above, but with no parent and no attachment.
    return (BannerHomeBinding)ViewDataBinding.inflateInternal(inflater, org.brarivio.happyvalley.R.layout.activity_estate_deal_center_main, null, false, component);
  }
}
