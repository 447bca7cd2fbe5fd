/*
 * Abstract data-binding holder for the activity_rent_cell_detail layout. It exposes twenty-one of
 * its views as public final fields, plus a bindable RentCellDetailViewModel. Instances come from
 * the inflate overloads, all of which end in ViewDataBinding.inflateInternal with that layout, or
 * from a subclass calling the constructor. That subclass must implement setViewModel and can read
 * the view model through the protected field.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.skuo.yuezhan.module.estatedealing.rentandsellPublish.RentCellDetailViewModel;
import com.example.skuo.yuezhan.widget.CustomTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.brarivio.happyvalley.R;

public abstract class RentCellDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final Button callButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView decorationText;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView floorText;

  @NonNull
  public final TextView houseTypeText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView propertyText;

  @NonNull
  public final TextView rentText;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final TextView timeText;

  /**
   * Marked bindable so property-change notifications can refer to it; a subclass's setViewModel
   * assigns it.
   */
  @Bindable
  protected RentCellDetailViewModel viewModel;

  /**
   * Receives twenty-three views in a fixed order. infoLayout and tagText are accepted but stored
   * nowhere, so callers cannot reach them through this class.
   */
  protected RentCellDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addressIcon, TextView addressText, TextView areaText, Button callButton,
      ImageView coverImage, ImageView editIcon, TextView detailText, TextView decorationText,
      CustomTitleBar titleBar, ImageView favoriteIcon, TextView floorText, TextView houseTypeText,
      LinearLayout infoLayout, SmartRefreshLayout refreshLayout, ImageView shareIcon,
      TextView priceText, TextView propertyText, TextView rentText, ImageView photoImage,
      ImageView phoneIcon, ImageView tagIcon, TextView tagText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressIcon = addressIcon;
    this.addressText = addressText;
    this.areaText = areaText;
    this.callButton = callButton;
    this.coverImage = coverImage;
    this.editIcon = editIcon;
    this.detailText = detailText;
    this.decorationText = decorationText;
    this.titleBar = titleBar;
    this.favoriteIcon = favoriteIcon;
    this.floorText = floorText;
    this.houseTypeText = houseTypeText;
    this.refreshLayout = refreshLayout;
    this.shareIcon = shareIcon;
    this.priceText = priceText;
    this.propertyText = propertyText;
    this.rentText = rentText;
    this.photoImage = photoImage;
    this.phoneIcon = phoneIcon;
    this.tagIcon = tagIcon;
    this.timeText = timeText;
  }

  /**
   * Abstract, so each concrete binding decides which flags to mark and how to rebind when the view
   * model changes.
   */
  public abstract void setViewModel(@Nullable RentCellDetailViewModel viewModel);

  @NonNull
  public static RentCellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so no custom DataBindingComponent is involved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RentCellDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RentCellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_rent_cell_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RentCellDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_rent_cell_detail, null, false, component);
  }
}
