/*
 * Shows one shop order, fetched by the order code passed in the "id" extra, and offers the actions
 * that fit its state. initView caches the views and starts loadOrderDetail; a successful response
 * is stored in orderDetail, and bindOrderDetail fills the texts and turns buttons on according to
 * the order status and refund status. Button clicks either open another screen with extras built
 * from orderDetail, or open a confirm dialog whose positive button runs the cancel,
 * confirm-receipt or delete request. After a successful cancel or confirm, and on every onRestart,
 * resetViewsAndReload returns the views to a hidden baseline and loads the order again.
 */
package com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderDetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.shop.OrderDetail;
import com.example.skuo.yuezhan.entity.shop.OrderDetailPayParam;
import com.example.skuo.yuezhan.entity.shop.OrderItem;
import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.module.market.GoodsDeliveryActivity;
import com.example.skuo.yuezhan.module.market.goodsComment.CommentAllGoodsActivity;
import com.example.skuo.yuezhan.module.market.goodsRefund.GoodsOrderRefundTypeActivity;
import com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.RefundDetailMainActivity;
import com.example.skuo.yuezhan.module.market.goodsRefund.refunditems.GoodsRefundItemsActivity;
import com.example.skuo.yuezhan.module.payment.payType.PayMiddleActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.ResultEnum;
import com.example.skuo.yuezhan.util.PhoneUtils;
import com.example.skuo.yuezhan.util.ListViewUtils;
import com.example.skuo.yuezhan.util.CouponFormatKt;
import com.example.skuo.yuezhan.widget.CustomDialog;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.databinding.ActivityGoodsOrderDetailBinding;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class GoodsOrderDetailActivity
        extends BaseBindingActivity<ActivityGoodsOrderDetailBinding> {
  TextView realNameText;
  TextView mobileText;
  TextView addressText;
  TextView estateNameText;
  ListView goodsListView;
  TextView refundButton;
  TextView refundDetailButton;
  TextView totalAmountText;
  TextView orderCodeText;
  TextView createTimeText;
  TextView payTimeText;
  TextView shipmentsTimeText;
  TextView successTimeText;
  LinearLayout waitPayLayout;
  LinearLayout statusLayout;
  ImageView statusIcon;
  LinearLayout payLayout;
  TextView countdownText;
  TextView waitTakeTimeText;
  /**
   * Null until the first successful load; each click handler except copy, cancel, receive and
   * delete dereferences it, and it is replaced wholesale on every reload.
   */
  private OrderDetail orderDetail;
  /**
   * Read from the "id" extra but forwarded to other screens under the "orderCode" key; it is also
   * the key for every request here and the text that gets copied.
   */
  private String orderCode;
  /**
   * The same list instance is handed to the adapter, so bindOrderDetail refills it in place
   * instead of assigning a new list.
   */
  private List<OrderItem> goodsList;
  private GoodsOrderDetailListAdapter goodsAdapter;
  /**
   * Starts as "" so the contact button shows the error toast until an order has loaded;
   * bindOrderDetail may overwrite it with null, which the click handler also checks.
   */
  private String estateTel = "";
  TextView cancelButton;
  TextView copyOrderCodeButton;
  TextView statusText;
  TextView totalPayText;

  public GoodsOrderDetailActivity() {}

  @Override
  protected void initView() {
    realNameText = binding.tvRealName;
    mobileText = binding.tvMobile;
    addressText = binding.tvAddress;
    estateNameText = binding.tvEstateName;
    goodsListView = binding.lvGoods;
    // The field names do not match what these views show: refundButton holds tvExpressPrice and
    // shows the express price, and refundDetailButton holds tvDiscounts and shows the discount.
    refundButton = binding.tvExpressPrice;
    refundDetailButton = binding.tvDiscounts;
    totalAmountText = binding.tvTotalAmount;
    orderCodeText = binding.tvOrderCode;
    createTimeText = binding.tvCreateTime;
    payTimeText = binding.tvPayTime;
    shipmentsTimeText = binding.tvShipmentsTime;
    successTimeText = binding.tvSuccessTime;
    LinearLayout bottomLayout = binding.llBottom;
    cancelButton = binding.tvCancel;
    waitPayLayout = binding.llWaitPay;
    statusLayout = binding.llStatus;
    copyOrderCodeButton = binding.tvCopy;
    statusIcon = binding.ivStatus;
    statusText = binding.tvStatus;
    payLayout = binding.llPay;
    totalPayText = binding.tvTotalPay;
    countdownText = binding.tvCountdown;
    waitTakeTimeText = binding.tvWaitTakeTime;
    binding.titleBar.setRightText( "联系商家");
    // Without this extra orderCode is null and every request and forwarded extra carries null.
    orderCode = getIntent().getStringExtra("id");
    goodsList = new ArrayList<>();
    // The adapter starts on the empty list; rows appear only after bindOrderDetail fills goodsList
    // and notifies it.
    goodsAdapter = new GoodsOrderDetailListAdapter(goodsList, context);
    goodsListView.setAdapter(goodsAdapter);
    goodsAdapter.notifyDataSetChanged();
    // The request is asynchronous, so the listeners are attached before any data arrives; handlers
    // that read orderDetail rely on their buttons being shown only after binding.
    loadOrderDetail();
    setListeners();
  }

  private void setListeners() {
    binding
            .titleBar
            .setLeftClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                onBackPressed();
              }
            });
    binding
            .titleBar
            .setRightTextClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Empty and null numbers both fall to the toast, so the dialog never opens with a
                // blank number.
                if (estateTel != null && !estateTel.equals("")) {
                  showCopyPhoneDialog(estateTel);
                } else {
                  ToastUtils.show( R.string.error_estateTel);
                }
              }
            });
    // throttleFirst lets the first click in each 300 ms window through and drops the rest, so a
    // double tap cannot start the same screen or dialog twice.
    RxView.clicks(binding.btnPay)
             .throttleFirst( 300, TimeUnit.MILLISECONDS).subscribe( v -> onPayClicked(v));
    RxView.clicks(cancelButton)
             .throttleFirst( 300, TimeUnit.MILLISECONDS).subscribe( v -> onCancelClicked(v));
    RxView.clicks(copyOrderCodeButton)
             .throttleFirst( 300, TimeUnit.MILLISECONDS).subscribe( v -> onCopyOrderCodeClicked(v));
    RxView.clicks(binding.btnRefund)
             .throttleFirst( 300, TimeUnit.MILLISECONDS).subscribe( v -> onRefundClicked(v));
    RxView.clicks(binding.btnRefundDetail)
             .throttleFirst( 300, TimeUnit.MILLISECONDS).subscribe( v -> onRefundDetailClicked(v));
    RxView.clicks(binding.btnConfirmReceive)
             .throttleFirst( 300, TimeUnit.MILLISECONDS).subscribe( v -> onReceiveClicked(v));
    RxView.clicks(binding.btnComment)
             .throttleFirst( 300, TimeUnit.MILLISECONDS).subscribe( v -> onCommentClicked(v));
    RxView.clicks(binding.btnDelivery)
             .throttleFirst( 300, TimeUnit.MILLISECONDS).subscribe( v -> onDeliveryClicked(v));
    RxView.clicks(binding.btnDelete)
             .throttleFirst( 300, TimeUnit.MILLISECONDS).subscribe( v -> onDeleteClicked(v));
  }

  private void onPayClicked(Unit v) throws Throwable {
    // The pay parameter always names AliPay and the Android terminal; PayMiddleActivity receives
    // it serialized with the total and the ShopOrder pay kind.
    OrderDetailPayParam payParam = new OrderDetailPayParam();
    payParam.setOrderCode(orderCode);
    payParam.setPayType(Constant.PAY_TYPES.AliPay.getValue());
    payParam.setTerminalType(Constant.TERMINAL_TYPE.Android.getValue());
    Intent intent = new Intent(GoodsOrderDetailActivity.this, PayMiddleActivity.class);
    Bundle bundle = new Bundle();
    // Uses the total from the last loaded order, so the amount matches what bindOrderDetail put in
    // totalPayText.
    bundle.putDouble("TotalMoney", orderDetail.getTotalAmount());
    bundle.putInt("payWhatType", Constant.PayWhatEnum.ShopOrder.getValue());
    bundle.putSerializable("payParam", payParam);
    intent.putExtras(bundle);
    startActivity(intent);
  }

  private void onCancelClicked(Unit v) throws Throwable {
    showCancelDialog();
  }

  private void onCopyOrderCodeClicked(Unit v) throws Throwable {
    ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
    ClipData clip =
            ClipData.newPlainText(
                    "订单编号",orderCode);
    clipboard.setPrimaryClip(clip);
    ToastUtils.show("已复制到粘贴板");
  }

  private void onRefundClicked(Unit v) throws Throwable {
    // With more than one line item the user first picks items on GoodsRefundItemsActivity; with
    // one, that single item is sent straight to the refund type screen.
    if (orderDetail.getDetails().size() > 1) {
      Intent intent = new Intent(GoodsOrderDetailActivity.this, GoodsRefundItemsActivity.class);
      intent.putExtra("orderCode", orderCode);
      startActivity(intent);
    } else {
      Intent intent = new Intent(GoodsOrderDetailActivity.this, GoodsOrderRefundTypeActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("orderCode", orderCode);
      bundle.putSerializable("orderItem", orderDetail.getDetails().get(0));
      intent.putExtras(bundle);
      startActivity(intent);
    }
  }

  private void onRefundDetailClicked(Unit v) throws Throwable {
    // Same split as refunds: several items go to the item list, a single item opens its refund
    // detail using that item's refund code.
    if (orderDetail.getDetails().size() > 1) {
      Intent intent = new Intent(GoodsOrderDetailActivity.this, GoodsRefundItemsActivity.class);
      intent.putExtra("orderCode", orderCode);
      startActivity(intent);
    } else {
      Intent intent = new Intent(GoodsOrderDetailActivity.this, RefundDetailMainActivity.class);
      intent.putExtra("orderCode", orderCode);
      intent.putExtra("refundCode", orderDetail.getDetails().get(0).getRefundCode());
      startActivity(intent);
    }
  }

  private void onReceiveClicked(Unit v) throws Throwable {
    showReceiveDialog();
  }

  private void onCommentClicked(Unit v) throws Throwable {
    Intent intent = new Intent(GoodsOrderDetailActivity.this, CommentAllGoodsActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("orderCode", orderCode);
    // Passes the whole details list so the comment screen can list every item of the order.
    bundle.putSerializable("goods", orderDetail.getDetails());
    intent.putExtras(bundle);
    startActivity(intent);
  }

  private void onDeliveryClicked(Unit v) throws Throwable {
    Intent intent = new Intent(GoodsOrderDetailActivity.this, GoodsDeliveryActivity.class);
    // The delivery screen receives the estate phone as its "contact" extra, which may still be ""
    // or null.
    intent.putExtra(
            "contact", estateTel);
    startActivity(intent);
  }

  private void onDeleteClicked(Unit v) throws Throwable {
    showDeleteDialog();
  }

  private void loadOrderDetail() {
    // showLoading is paired with dismissLoading in both onNext and onError; onComplete does
    // nothing, so a stream that completes without a value would leave the loader up.
    showLoading();
    ShopAPI shopAPI = RetrofitFactory.createAppApi(ShopAPI.class);
    shopAPI.getOrderDetail(orderCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    new Observer<BasicResponse<OrderDetail>>() {
                      @Override
                      public void onSubscribe(@NonNull Disposable d) {}

                      @Override
                      public void onNext(BasicResponse<OrderDetail> response) {
                        dismissLoading();
                        // A response that fails the success check only shows its message;
                        // orderDetail and the views keep their earlier state.
                        if (HttpHandleUtils.isSuccess(response)) {
                          orderDetail = response.getData();
                          bindOrderDetail();
                        } else {
                          ToastUtils.show(response.getMessage());
                        }
                      }

                      @Override
                      public void onError(Throwable e) {
                        dismissLoading();
                        e.printStackTrace();
                        // Network and parse failures go to the shared handler after the loader is
                        // dismissed.
                        HttpHandleUtils.handleException(e);
                      }

                      @Override
                      public void onComplete() {}
                    });
  }

  private void bindOrderDetail() {
    // The phone is captured first so the contact button works as soon as binding runs.
    estateTel = orderDetail.getEstateTel();
    realNameText.setText(orderDetail.getRealName());
    mobileText.setText(orderDetail.getMobile());
    addressText.setText(orderDetail.getAddress());
    estateNameText.setText(orderDetail.getEstateName());
    // Money values are appended after the currency string as they arrive; the discount line adds a
    // leading minus, e.g. a discount of 5 shows as "-" + money_short + "5".
    refundButton.setText(getString(R.string.money_short) + orderDetail.getExpressPrice());
    refundDetailButton.setText("-" + getString(R.string.money_short) + orderDetail.getDiscounts());
    // The summary total uses a literal ￥ and raw number, while the pay bar below formats the same
    // amount with formatMoney.
    totalAmountText.setText("￥" + orderDetail.getTotalAmount());
    orderCodeText.setText(orderCode);
    int statusType = orderDetail.getOrderStatusType();
    int refundType = orderDetail.getRefundStatusType();
    // Each timestamp is treated as seconds and multiplied by 1000 for millis; a null time leaves
    // its row as it is, and the pay, shipment and success rows are only shown when their time is
    // present.
    if (orderDetail.getCreateTime() != null) {
      createTimeText.setText(
              TimeUtils.millis2String(orderDetail.getCreateTime() * 1000, "yyyy-MM-dd HH:mm"));
    }
    if (orderDetail.getPayTime() != null) {
      binding.llPayTime.setVisibility(View.VISIBLE);
      payTimeText.setText(TimeUtils.millis2String(orderDetail.getPayTime() * 1000, "yyyy-MM-dd HH:mm"));
    }
    if (orderDetail.getShipmentsTime() != null) {
      binding.llShipmentsTime.setVisibility(View.VISIBLE);
      shipmentsTimeText.setText(
              TimeUtils.millis2String(orderDetail.getShipmentsTime() * 1000, "yyyy-MM-dd HH:mm"));
    }
    if (orderDetail.getSuccessTime() != null) {
      binding.llSuccessTime.setVisibility(View.VISIBLE);
      successTimeText.setText(TimeUtils.millis2String(orderDetail.getSuccessTime() * 1000, "yyyy-MM-dd HH:mm"));
    }
    // Waiting for payment shows only the pay bar, pay and cancel buttons; no refund button is
    // considered in this branch.
    if (statusType == Constant.OrderStatusTypeEnum.WaitPay.getValue()) {
      waitPayLayout.setVisibility(View.VISIBLE);
      // The close countdown is written only for a positive wait; zero or null leaves whatever text
      // countdownText already has, which is "" after a reset.
      if (orderDetail.getWait() != null && orderDetail.getWait() > 0) {
        countdownText.setText(formatCloseCountdown(orderDetail.getWait()));
      }
      binding.btnPay.setVisibility(View.VISIBLE);
      cancelButton.setVisibility(View.VISIBLE);
      payLayout.setVisibility(View.VISIBLE);
      totalPayText.setText(CouponFormatKt.formatMoney(orderDetail.getTotalAmount().doubleValue()));
    } else if (statusType == Constant.OrderStatusTypeEnum.Close.getValue()) {
      statusLayout.setVisibility(View.VISIBLE);
      statusIcon.setImageResource(getStatusIcon(statusType));
      binding.btnDelete.setVisibility(View.VISIBLE);
      // 退款成功
      if (refundType == Constant.RefundStatusTypeEnum.RefundSuccess.getValue()) {
        binding.btnRefundDetail.setVisibility(View.VISIBLE);
        statusText.setText(getStatusText(statusType) + "：退款成功");
      } else {
        statusText.setText(getStatusText(statusType));
      }
    } else {
      // Every other status shows the status row and then falls through both the per-status checks
      // and the refund-status chain below.
      statusIcon.setImageResource(getStatusIcon(statusType));
      statusText.setText(getStatusText(statusType));
      statusLayout.setVisibility(View.VISIBLE);
      if (statusType == Constant.OrderStatusTypeEnum.WaitShipments.getValue()) {
      }
      if (statusType == Constant.OrderStatusTypeEnum.Shipments.getValue()) {
        // Shipped orders show the auto-confirm countdown with the receive and delivery buttons.
        waitTakeTimeText.setText(formatAutoConfirmCountdown(orderDetail.getWaitTakeTime()));
        binding.btnConfirmReceive.setVisibility(View.VISIBLE);
        binding.btnDelivery.setVisibility(View.VISIBLE);
      }
      if (statusType == Constant.OrderStatusTypeEnum.Confirm.getValue()) {
        binding.btnComment.setVisibility(View.VISIBLE);
        binding.btnDelivery.setVisibility(View.VISIBLE);
      }
      // Re-sets the same icon and text as the lines above for the Success status, then adds the
      // delivery button.
      if (statusType == Constant.OrderStatusTypeEnum.Success.getValue()) {
        statusLayout.setVisibility(View.VISIBLE);
        statusIcon.setImageResource(getStatusIcon(statusType));
        statusText.setText(getStatusText(statusType));
        binding.btnDelivery.setVisibility(View.VISIBLE);
      }
      // The refund status decides the refund buttons for all non-waiting, non-closed orders: no
      // refund yet shows the refund button, refused or withdrawn shows the detail, refund in
      // progress or agreed hides the icon and comment button and tints the row, part-refunded
      // shows both.
      if (refundType == Constant.RefundStatusTypeEnum.Undefined.getValue()) {
        binding.btnRefund.setVisibility(View.VISIBLE);
      } else if (refundType == Constant.RefundStatusTypeEnum.RefundRefuse.getValue()
              || refundType == Constant.RefundStatusTypeEnum.CallbackRefund.getValue()) {
        binding.btnRefundDetail.setVisibility(View.VISIBLE);
      } else if (refundType == Constant.RefundStatusTypeEnum.Refund.getValue()
              || refundType == Constant.RefundStatusTypeEnum.AgreeRefund.getValue()) {
        binding.btnComment.setVisibility(View.GONE);
        binding.btnRefundDetail.setVisibility(View.VISIBLE);
        statusIcon.setVisibility(View.GONE);
        statusText.setText( "退款中");
        // This orange background and the hidden icon persist across reloads only until
        // resetViewsAndReload restores title_alpha_color and the icon.
        statusLayout.setBackgroundColor(
                ContextCompat.getColor(
                        context, R.color.orange_color));
      } else if (refundType == Constant.RefundStatusTypeEnum.RefundPartSuccess.getValue()) {
        statusIcon.setVisibility(View.GONE);
        statusText.setText( "退款中");
        binding.btnRefund.setVisibility(View.VISIBLE);
        binding.btnRefundDetail.setVisibility(View.VISIBLE);
      }
    }
    // Refills the adapter's own list and then sizes the ListView, so the height helper runs on the
    // new rows.
    goodsList.clear();
    goodsList.addAll(orderDetail.getDetails());
    goodsAdapter.notifyDataSetChanged();
    ListViewUtils.setListViewHeightBasedOnChildren(goodsListView);
  }

  /**
   * On success the order is reloaded so the views switch to the closed state; on failure only the
   * server message is shown.
   */
  private void cancelOrder() {
    showLoading();
    ShopAPI shopAPI = RetrofitFactory.createAppApi(ShopAPI.class);
    shopAPI.goodsOrderCancel(orderCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    new Observer<BasicResponse<Boolean>>() {
                      @Override
                      public void onSubscribe(@NonNull Disposable d) {}

                      @Override
                      public void onNext(BasicResponse<Boolean> response) {
                        dismissLoading();

                        if (HttpHandleUtils.isSuccess(response)) {
                          ToastUtils.show("取消成功");
                          // resetViewsAndReload hides all state-dependent views first, because
                          // bindOrderDetail only turns most of them on.
                          resetViewsAndReload();
                        } else {
                          ToastUtils.show(response.getMessage());
                        }
                      }

                      @Override
                      public void onError(Throwable e) {
                        dismissLoading();
                        e.printStackTrace();
                        HttpHandleUtils.handleException(e);
                      }

                      @Override
                      public void onComplete() {}
                    });
  }

  private void confirmReceipt() {
    showLoading();
    ShopAPI shopAPI = RetrofitFactory.createAppApi(ShopAPI.class);
    shopAPI.goodsOrderSuccess(orderCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    new Observer<BasicResponse<Boolean>>() {
                      @Override
                      public void onSubscribe(@NonNull Disposable d) {}

                      @Override
                      public void onNext(BasicResponse<Boolean> response) {
                        dismissLoading();
                        if (HttpHandleUtils.isSuccess(response)) {
                          // The reload is asynchronous, so orderDetail still holds the pre-confirm
                          // details when the result screen's goods extra is built below.
                          resetViewsAndReload();

                          Intent intent = new Intent(GoodsOrderDetailActivity.this, ResultActivity.class);
                          Bundle bundle = new Bundle();
                          bundle.putString("orderCode", orderCode);
                          bundle.putSerializable("goods", orderDetail.getDetails());
                          // The result screen is told to show the goods-confirm result and
                          // receives the order code and items for its own use.
                          intent.putExtra(ResultActivity.EXTRA_TYPE, ResultEnum.GOODS_CONFIRM);
                          intent.putExtras(bundle);
                          startActivity(intent);
                        } else {
                          ToastUtils.show(response.getMessage());
                        }
                      }

                      @Override
                      public void onError(Throwable e) {
                        dismissLoading();
                        e.printStackTrace();
                        HttpHandleUtils.handleException(e);
                      }

                      @Override
                      public void onComplete() {}
                    });
  }

  private void deleteOrder() {
    showLoading();
    ShopAPI shopAPI = RetrofitFactory.createAppApi(ShopAPI.class);
    shopAPI.goodsOrderDelete(orderCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    new Observer<BasicResponse<Boolean>>() {
                      @Override
                      public void onSubscribe(@NonNull Disposable d) {}

                      @Override
                      public void onNext(BasicResponse<Boolean> response) {
                        dismissLoading();
                        if (HttpHandleUtils.isSuccess(response)) {
                          ToastUtils.show("删除成功");
                          // Result code 1 tells the launching screen the order was deleted before
                          // this one closes.
                          GoodsOrderDetailActivity.this.setResult(1);
                          finish();
                        } else {
                          ToastUtils.show(response.getMessage());
                        }
                      }

                      @Override
                      public void onError(Throwable e) {
                        dismissLoading();
                        e.printStackTrace();
                        HttpHandleUtils.handleException(e);
                      }

                      @Override
                      public void onComplete() {}
                    });
  }

  /**
   * Each dialog follows the same shape: the positive button runs the action and then dismisses,
   * the negative button only dismisses.
   */
  private void showCancelDialog() {
    CustomDialog.Builder builder = new CustomDialog.Builder(context);
    builder.setTitle( R.string.cancel_goods_order_title);
    builder.setMessage( R.string.cancel_goods_order_message);
    builder.setPositiveButtonText( "确定取消");
    builder.setPositiveButton( (dialog, which) -> onCancelConfirmed(dialog,which));
    builder.setNegativeButton( (dialog, which) -> dialog.dismiss());
    builder.create();
  }

  private void onCancelConfirmed(DialogInterface dialog, int which) {
    // The request is started before dismissing; its loader and outcome are handled by cancelOrder
    // itself.
    cancelOrder();
    dialog.dismiss();
  }

  private void showReceiveDialog() {
    CustomDialog.Builder builder = new CustomDialog.Builder(context);
    builder.setTitle( R.string.confirm_receive_title);
    builder.setMessage( R.string.confirm_receive_message);
    builder.setPositiveButtonText( R.string.confirm_receive_button);
    builder.setPositiveButton( (dialog, which) -> onReceiveConfirmed(dialog,which));
    builder.setNegativeButton( (dialog, which) -> dialog.dismiss());
    builder.create();
  }

  private void onReceiveConfirmed(DialogInterface dialog, int which) {
    confirmReceipt();
    dialog.dismiss();
  }

  /**
   * The number is shown as the message so the user can check it before the positive button dials
   * it.
   */
  private void showCopyPhoneDialog(final String tel) {
    CustomDialog.Builder builder = new CustomDialog.Builder(context);
    builder.setTitle( R.string.call_phone_title);
    builder.setMessage(tel);
    builder.setPositiveButtonText( R.string.call_phone_button);
    builder.setPositiveButton( (dialog, which) -> onCopyPhoneConfirmed(tel,dialog,which));
    builder.setNegativeButton( (dialog, which) -> dialog.dismiss());
    builder.create();
  }

  private void onCopyPhoneConfirmed(String tel, DialogInterface dialog, int which) {
    PhoneUtils.dialPhone(context, tel);
    dialog.dismiss();
  }

  private void showDeleteDialog() {
    CustomDialog.Builder builder = new CustomDialog.Builder(context);
    builder.setTitle( R.string.delete_goods_order_title);
    builder.setMessage( R.string.delete_goods_order_message);
    builder.setPositiveButtonText( "确定删除");
    builder.setPositiveButton( (dialog, which) -> onDeleteConfirmed(dialog,which));
    builder.setNegativeButton( (dialog, which) -> dialog.dismiss());
    builder.create();
  }

  private void onDeleteConfirmed(DialogInterface dialog, int which) {
    deleteOrder();
    dialog.dismiss();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    resetViewsAndReload();
  }

  /**
   * Puts every view that bindOrderDetail may change back to its baseline, then loads again; the
   * create time row is not reset because it is simply overwritten.
   */
  private void resetViewsAndReload() {
    waitPayLayout.setVisibility(View.GONE);
    countdownText.setText("");
    binding.btnPay.setVisibility(View.GONE);
    cancelButton.setVisibility(View.GONE);
    payLayout.setVisibility(View.GONE);
    totalPayText.setText("");
    statusLayout.setVisibility(View.GONE);
    // The refunding branch hides the icon and changes the row colour, so both are restored here
    // before the next bind.
    statusIcon.setVisibility(View.VISIBLE);
    statusText.setText("");
    statusLayout.setBackgroundColor(
            ContextCompat.getColor(context, R.color.title_alpha_color));
    binding.btnRefund.setVisibility(View.GONE);
    binding.btnRefundDetail.setVisibility(View.GONE);
    waitTakeTimeText.setText("");
    binding.llPayTime.setVisibility(View.GONE);
    payTimeText.setText("");
    binding.llShipmentsTime.setVisibility(View.GONE);
    shipmentsTimeText.setText("");
    binding.btnRefund.setVisibility(View.GONE);
    binding.btnConfirmReceive.setVisibility(View.GONE);
    binding.btnDelivery.setVisibility(View.GONE);
    binding.btnComment.setVisibility(View.GONE);
    binding.llSuccessTime.setVisibility(View.GONE);
    successTimeText.setText("");
    binding.btnDelete.setVisibility(View.GONE);
    // Must come last so the fresh bind starts from the hidden baseline above.
    loadOrderDetail();
  }

  // Status icon drawable for the order status; all other statuses share the last one
  private int getStatusIcon(int statusType) {
    switch (statusType) {
      case 1:
        return R.drawable.ic_goods_order_wait_pay;
      case 2:
        return R.drawable.ic_goods_order_wait_ship;
      case 3:
        return R.drawable.ic_goods_order_shipped;
      default:
        break;
    }
    return R.drawable.ic_goods_order_done;
  }

  /**
   * Codes 1, 2, 3 and 6 have their own texts; every other code, including unknown ones, is shown
   * as "交易完成".
   */
  public static String getStatusText(int statusType) {
    switch (statusType) {
      case 1:
        return "待付款";
      case 2:
        return "待发货";
      case 3:
        return "商家已发货";
      case 6:
        return "交易关闭";
      default:
        break;
    }
    return "交易完成";
  }

  /**
   * Splits a minute count into whole hours and rounded-up minutes; 125.5 gives hours 2 and minutes
   * ceil(5.5) = 6, and 45 has hours 0 so only the minutes are shown.
   */
  private String formatCloseCountdown(Double minutes) {
    int hours = (int) Math.floor(minutes / 60);
    int minutesRemaining = (int) Math.ceil(minutes % 60);
    if (hours < 1) {
      return "剩余" + minutesRemaining + "分钟关闭订单";
    } else {
      return "剩余" + hours + "小时" + minutesRemaining + "分钟关闭订单";
    }
  }

  /**
   * Splits a minute count into whole days and whole hours of the remainder; 3000 gives days 2 and
   * hours floor(120 / 60) = 2, and 90 gives days 0 so only "1" hour is shown.
   */
  private String formatAutoConfirmCountdown(Double minutes) {
    int days = (int) Math.floor(minutes / 1440);
    // Minutes below a full hour are dropped, so anything under 60 minutes is shown as 0 hours.
    int hours = (int) Math.floor(minutes % 1440 / 60);
    if (days < 1) {
      return "剩余" + hours + "小时自动确认";
    } else {
      return "剩余" + days + "天" + hours + "小时自动确认";
    }
  }
}
