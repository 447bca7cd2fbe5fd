/*
 * Wraps an inflated order-commit layout rooted at a RelativeLayout, looking up its views by ID and
 * exposing them as typed fields. The inflate overloads inflate the layout and hand its root to
 * bind. bind checks each required ID in turn and either builds the binding through the private
 * constructor or throws, naming the first missing view. Each field holds the view whose ID is
 * given in its comment, which is the mapping bind uses.
 */
package org.brarivio.happyvalley.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import org.brarivio.happyvalley.R;

public final class HouseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view with ID addressMore.
   */
  @NonNull
  public final ImageView avatarImage;

  /**
   * Holds the view with ID commitoder_bargin_line.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds the view with ID coupon_use_more.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Holds the view with ID deliverChange.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Nested binding over the view with ID header.
   */
  @NonNull
  public final IncludeBarBinding footer;

  /**
   * Holds the view with ID lv_commitOrder_goods.
   */
  @NonNull
  public final ListView listView;

  /**
   * Holds the view with ID pay_type_weixin.
   */
  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Holds the view with ID pay_type_weixin_check.
   */
  @NonNull
  public final ImageView arrowImage;

  /**
   * Holds the view with ID pay_type_zhifubao.
   */
  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Holds the view with ID pay_type_zhifubao_check.
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * Holds the view with ID rl_commitOrder_bottom.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Holds the view with ID tv_commitOrder_address.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Holds the view with ID tv_commitOrder_bargin.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the view with ID tv_commitOrder_btn.
   */
  @NonNull
  public final TextView priceText;

  /**
   * Holds the view with ID tv_commit_order_person.
   */
  @NonNull
  public final TextView dateText;

  /**
   * Holds the view with ID tv_commit_order_phone.
   */
  @NonNull
  public final TextView addressText;

  /**
   * Holds the view with ID tv_commitOrder_store.
   */
  @NonNull
  public final TextView phoneText;

  /**
   * Holds the view with ID tv_commitOrder_sum.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Holds the view with ID tv_goods_all_price.
   */
  @NonNull
  public final TextView remarkText;

  /**
   * Holds the view with ID tv_item_commitOrder_yunfei.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Only bind calls this. Most parameters share the TextView or LinearLayout type, so the call's
   * argument order must match this list exactly, or views land in the wrong fields without any
   * compile error.
   */
  private HouseDetailBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull ImageView avatarImage, @NonNull LinearLayout contentLayout,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout headerLayout,
      @NonNull IncludeBarBinding footer, @NonNull ListView listView,
      @NonNull LinearLayout scrollLayout, @NonNull LinearLayout buttonLayout,
      @NonNull ImageView arrowImage, @NonNull LinearLayout infoLayout, @NonNull ImageView closeImage,
      @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout scroll, @NonNull RelativeLayout addressLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull TextView dateText, @NonNull TextView addressText, @NonNull TextView phoneText,
      @NonNull TextView nameText, @NonNull TextView priceText2,
      @NonNull TextView remarkText, @NonNull TextView statusText, @NonNull TextView dateText2,
      @NonNull TextView statusText2) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.footer = footer;
    this.listView = listView;
    this.buttonLayout = buttonLayout;
    this.arrowImage = arrowImage;
    this.infoLayout = infoLayout;
    this.closeImage = closeImage;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.nameText = nameText;
    this.remarkText = remarkText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always gets the layout root. With attachToParent true
    // and a null parent, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_commit_goods_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // Every one of the 26 lookups below is required. Each assigns id first so that a break
      // reports the view that was not found, and no binding is built unless all succeed.
      id = R.id.addressMore;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.commitoder_bargin_line;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coupon_use_more;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.deliverChange;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      // The header view becomes a nested IncludeBarBinding, exposed through the footer field.
      IncludeBarBinding binding_footer = IncludeBarBinding.bind(footer);

      id = R.id.lv_commitOrder_goods;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pay_type_goods_come;
      LinearLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.pay_type_weixin;
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.pay_type_weixin_check;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.pay_type_zhifubao;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.pay_type_zhifubao_check;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.rl_commitOrder_bottom;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_item_commitOrder_purcherseFee;
      LinearLayout scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.rl_item_commitOrder_sales;
      RelativeLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.tv_commitOrder_address;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_commitOrder_bargin;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_commitOrder_btn;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_commit_order_person;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_commit_order_phone;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_commitOrder_store;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_commitOrder_sum;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_commitOrder_unit;
      TextView priceText2 = rootView.findViewById(id);
      if (priceText2 == null) {
        break missingId;
      }

      id = R.id.tv_goods_all_price;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_item_commitOrder_yunfei;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_item_commitOrer_sale;
      TextView dateText2 = rootView.findViewById(id);
      if (dateText2 == null) {
        break missingId;
      }

      id = R.id.yingfuyine;
      TextView statusText2 = rootView.findViewById(id);
      if (statusText2 == null) {
        break missingId;
      }

      return new HouseDetailBinding((RelativeLayout) rootView, rootLayout, avatarImage, contentLayout,
          iconImage, headerLayout, binding_footer, listView, scrollLayout, buttonLayout, arrowImage,
          infoLayout, closeImage, bottomLayout, scroll, addressLayout, titleText, subtitleText,
          priceText, dateText, addressText, phoneText, nameText, priceText2, remarkText, statusText,
          dateText2, statusText2);
    }
    // getResourceName turns the failing ID into its resource name for the exception message; a
    // missing yingfuyine view, for example, yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
