/*
 * Binds the views of the activity_goods_order_detail layout to typed public fields. inflate builds
 * the layout and passes its root to bind. bind looks up 35 ids in a fixed order and fails on the
 * first one it cannot find. The private constructor then casts each found view into the field at
 * the same index. The ids array in bind and the indexes in the constructor must stay in step:
 * adding an id to one and not the other shifts every later cast, which assigns the wrong views or
 * throws ClassCastException.
 */
package org.brarivio.happyvalley.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.example.skuo.yuezhan.widget.CustomTitleBar;

import org.brarivio.happyvalley.R;

/**
 * View binding for activity_goods_order_detail (the shop order detail screen). Written from the
 * members GoodsOrderDetailActivity reads, as the view-binding compiler would emit it.
 */
public final class ActivityGoodsOrderDetailBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the view it receives to RelativeLayout, so
   * the root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWaitTakeTime;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llWaitPay;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEstateName;

  @NonNull
  public final ListView lvGoods;

  @NonNull
  public final TextView tvExpressPrice;

  @NonNull
  public final TextView tvDiscounts;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final LinearLayout llShipmentsTime;

  @NonNull
  public final TextView tvShipmentsTime;

  @NonNull
  public final LinearLayout llSuccessTime;

  @NonNull
  public final TextView tvSuccessTime;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final TextView tvTotalPay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnRefund;

  @NonNull
  public final TextView btnRefundDetail;

  @NonNull
  public final TextView btnConfirmReceive;

  @NonNull
  public final TextView btnComment;

  @NonNull
  public final TextView btnDelivery;

  @NonNull
  public final TextView btnDelete;

  /**
   * Each slot of views comes from the id at the same position in bind's array. bind checks every
   * slot for null before this runs, so no field is ever null.
   */
  private ActivityGoodsOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    // views[0] is what R.id.title_bar resolved to, the first id in bind's array; views[34] is
    // R.id.btn_delete, the last.
    this.titleBar = (CustomTitleBar) views[0];
    this.ivStatus = (ImageView) views[1];
    this.tvStatus = (TextView) views[2];
    this.tvWaitTakeTime = (TextView) views[3];
    this.llStatus = (LinearLayout) views[4];
    this.llWaitPay = (LinearLayout) views[5];
    this.tvCountdown = (TextView) views[6];
    this.tvRealName = (TextView) views[7];
    this.tvMobile = (TextView) views[8];
    this.tvAddress = (TextView) views[9];
    this.tvEstateName = (TextView) views[10];
    this.lvGoods = (ListView) views[11];
    this.tvExpressPrice = (TextView) views[12];
    this.tvDiscounts = (TextView) views[13];
    this.tvTotalAmount = (TextView) views[14];
    this.tvOrderCode = (TextView) views[15];
    this.tvCopy = (TextView) views[16];
    this.tvCreateTime = (TextView) views[17];
    this.llPayTime = (LinearLayout) views[18];
    this.tvPayTime = (TextView) views[19];
    this.llShipmentsTime = (LinearLayout) views[20];
    this.tvShipmentsTime = (TextView) views[21];
    this.llSuccessTime = (LinearLayout) views[22];
    this.tvSuccessTime = (TextView) views[23];
    this.llBottom = (LinearLayout) views[24];
    this.llPay = (LinearLayout) views[25];
    this.tvTotalPay = (TextView) views[26];
    this.tvCancel = (TextView) views[27];
    this.btnPay = (TextView) views[28];
    this.btnRefund = (TextView) views[29];
    this.btnRefundDetail = (TextView) views[30];
    this.btnConfirmReceive = (TextView) views[31];
    this.btnComment = (TextView) views[32];
    this.btnDelivery = (TextView) views[33];
    this.btnDelete = (TextView) views[34];
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false leaves the caller to attach the root, for example
    // through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the root returned is the layout itself and never
    // the parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_goods_order_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Every view is required; the first one missing is named in the exception. */
  @NonNull
  public static ActivityGoodsOrderDetailBinding bind(@NonNull View rootView) {
    // Index i of this array fills views[i], which the constructor reads at the same index.
    // Reordering ids here without matching the constructor swaps fields.
    int[] ids = {
        R.id.title_bar,
        R.id.iv_status,
        R.id.tv_status,
        R.id.tv_wait_take_time,
        R.id.ll_status,
        R.id.ll_wait_pay,
        R.id.tv_countdown,
        R.id.tv_real_name,
        R.id.tv_mobile,
        R.id.tv_address,
        R.id.tv_estate_name,
        R.id.lv_goods,
        R.id.tv_express_price,
        R.id.tv_discounts,
        R.id.tv_total_amount,
        R.id.tv_order_code,
        R.id.tv_copy,
        R.id.tv_create_time,
        R.id.ll_pay_time,
        R.id.tv_pay_time,
        R.id.ll_shipments_time,
        R.id.tv_shipments_time,
        R.id.ll_success_time,
        R.id.tv_success_time,
        R.id.ll_bottom,
        R.id.ll_pay,
        R.id.tv_total_pay,
        R.id.tv_cancel,
        R.id.btn_pay,
        R.id.btn_refund,
        R.id.btn_refund_detail,
        R.id.btn_confirm_receive,
        R.id.btn_comment,
        R.id.btn_delivery,
        R.id.btn_delete
    };
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findViewById searches rootView and its descendants. If two views share an id, the first
      // one found wins.
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        // getResourceName gives the full package:type/name form of the id, so the message names
        // the exact view that is missing.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
    return new ActivityGoodsOrderDetailBinding((RelativeLayout) rootView, views);
  }
}
