/*
 * Gives typed access to the views of the fragment_apartment_detail layout, plus a bindable
 * ApartmentDetailViewModel slot. Each static inflate method ends in
 * ViewDataBinding.inflateInternal with that layout id and casts the result. A concrete subclass
 * supplies the body of setApartmentDetail, which callers use to hand over the view model. The
 * constructor receives the layout's views in a fixed positional order and copies some of them into
 * public final fields, so a view's argument position, not its argument name, decides which field
 * holds it.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.module.estatedealing.newhouse.viewmodel.ApartmentDetailViewModel;
import com.zhpan.bannerview.BannerViewPager;
import org.brarivio.happyvalley.R;

public abstract class ApartmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView bedroomsText;

  @NonNull
  public final TextView bathroomsText;

  @NonNull
  public final TextView floorText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final WebView webView;

  @Bindable
  protected ApartmentDetailViewModel apartmentDetail;

  protected ApartmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ConstraintLayout actionBar, WebView webView, View view2,
      View view3, RecyclerView recyclerView, BannerViewPager bannerView, ImageView priceText,
      Button actionButton, TextView icon, TextView titleTextView, TextView tagTextView,
      TextView priceTextView, TextView addressTextView, TextView titleTextView2,
      TextView titleTextView3, TextView priceTextView2, TextView titleTextView4, TextView iconTextView,
      TextView priceTextView3, TextView addressTextView2, TextView areaTextView, TextView icon2,
      TextView titleTextView5, TextView priceTextView4, TextView addressTextView3,
      TextView titleTextView6) {
    // The base class records the binding component, the root view and how many observable local
    // fields the concrete binding tracks; as Java requires, this comes before any field
    // assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.webView = webView;
    this.recyclerView = recyclerView;
    this.bannerView = bannerView;
    this.actionButton = actionButton;
    // Fields are filled by argument position: titleText takes the tagTextView argument and
    // addressText takes iconTextView, so reordering the constructor arguments silently moves views
    // between fields.
    this.titleText = tagTextView;
    this.priceText = priceTextView;
    this.addressText = iconTextView;
    this.areaText = priceTextView3;
    this.bedroomsText = addressTextView2;
    this.bathroomsText = areaTextView;
    this.floorText = titleTextView5;
    this.descriptionText = priceTextView4;
    this.tagText = addressTextView3;
  }

  public abstract void setApartmentDetail(@Nullable ApartmentDetailViewModel apartmentDetail);

  @NonNull
  public static ApartmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil; root and
    // attachToRoot are passed straight through to layout inflation.
    return inflateWithGroup(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ApartmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflateWithoutGroup(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ApartmentDetailBinding inflateWithGroup(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because fragment_apartment_detail is mapped to a binding that is a
    // subclass of this type.
    return (ApartmentDetailBinding)inflateInternal(inflater, R.layout.fragment_apartment_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ApartmentDetailBinding inflateWithoutGroup(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflateWithGroup with a null parent and attachment off, so any layout parameters a
    // parent would supply are not applied to the root.
    return (ApartmentDetailBinding)inflateInternal(inflater, R.layout.fragment_apartment_detail, null, false, component);
  }
}
