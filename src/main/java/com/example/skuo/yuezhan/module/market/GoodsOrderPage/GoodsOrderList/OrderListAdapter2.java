/*
 * Binds each order in a list to a card showing the estate name, a status text, the action buttons
 * that fit the order and refund state, and either one product row or a multi-product summary with
 * a horizontal thumbnail strip. onBindViewHolder does the work: it picks the product layout from
 * the size of the order's detail list, hides every button and then reveals some by status, and
 * subscribes throttled click streams. Those streams forward the bound position and order code to
 * the OrderActionListener. Multi-product orders get a fresh OrderDetailAdapter whose taps also end
 * in onOrderDetail, and setListener is needed before any tap.
 */
package com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderList;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import org.brarivio.happyvalley.R;
import com.example.skuo.yuezhan.entity.shop.OrderItem;
import com.example.skuo.yuezhan.entity.shop.OrderListItem;
import com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderDetail.GoodsOrderDetailActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.CouponFormatKt;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class OrderListAdapter2 extends RecyclerView.Adapter<OrderListAdapter2.OrderViewHolder> {
  /**
   * The caller owns this list; the adapter only reads it by position, so any change to it must be
   * followed by the matching notify call.
   */
  private ArrayList<OrderListItem> orderList;
  private Context context;

  /**
   * Every callback receives the adapter position captured at bind time and the order's code; the
   * adapter does not act on orders itself.
   */
  public interface OrderActionListener {
    void onCancelOrder(int position, String orderCode);
    void onPayNow(int position, String orderCode);
    void onCommentGoods(int position, String orderCode);
    void onDeleteOrder(int position, String orderCode);
    void onViewRefund(int position, String orderCode);
    void onConfirmReceipt(int position, String orderCode);
    void onApplyRefund(int position, String orderCode);
    void onContactDelivery(int position, String orderCode);
    void onOrderDetail(int position, String orderCode);
  }

  private OrderActionListener listener;

  public OrderListAdapter2(ArrayList<OrderListItem> orderList, Context context) {
    this.orderList = orderList;
    this.context = context;
  }

  /**
   * A new OrderDetailAdapter is built on each bind, so the nested list always shows the current
   * order's items. Its taps are tied to this order's position and code through onOrderCodeClick.
   */
  private void bindDetailList(int position, RecyclerView detailRecycler) {
    OrderListItem item = orderList.get(position);
    ArrayList<OrderItem> itemList = item.getDetail();
    OrderDetailAdapter adapter = new OrderDetailAdapter(itemList, context);

    adapter.setListener(() -> onOrderCodeClick(position, item));
    // A horizontal, non-reversed layout makes the thumbnails scroll sideways inside the card.
    detailRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    detailRecycler.setAdapter(adapter);
    adapter.notifyDataSetChanged();
  }

  private void onOrderCodeClick(int position, OrderListItem item) {
    listener.onOrderDetail(position, item.getOrderCode());
  }

  /**
   * Each private onXTapped helper adapts one RxBinding click, whose Unit is unused, to a listener
   * call. The mapping is not name for name: the remind button calls onApplyRefund, the confirm
   * button onCommentGoods, the receipt button onContactDelivery and the ship button
   * onConfirmReceipt.
   */
  private void onDetailTapped(int position, String orderCode, Unit it) throws Throwable {
    listener.onOrderDetail(position, orderCode);
  }

  private void onPayTapped(int position, String orderCode, Unit it) throws Throwable {
    listener.onPayNow(position, orderCode);
  }

  private void onCancelTapped(int position, String orderCode, Unit it) throws Throwable {
    listener.onCancelOrder(position, orderCode);
  }

  private void onContactTapped(int position, String orderCode, Unit it) throws Throwable {
    listener.onContactDelivery(position, orderCode);
  }

  private void onRefundTapped(int position, String orderCode, Unit it) throws Throwable {
    listener.onViewRefund(position, orderCode);
  }

  private void onDeleteTapped(int position, String orderCode, Unit it) throws Throwable {
    listener.onDeleteOrder(position, orderCode);
  }

  private void onRemindTapped(int position, String orderCode, Unit it) throws Throwable {
    listener.onApplyRefund(position, orderCode);
  }

  private void onConfirmTapped(int position, String orderCode, Unit it) throws Throwable {
    listener.onCommentGoods(position, orderCode);
  }

  private void onRefundRequestTapped(int position, String orderCode, Unit it) throws Throwable {
    listener.onApplyRefund(position, orderCode);
  }

  private void onReceiptTapped(int position, String orderCode, Unit it) throws Throwable {
    listener.onContactDelivery(position, orderCode);
  }

  private void onShipTapped(int position, String orderCode, Unit it) throws Throwable {
    listener.onConfirmReceipt(position, orderCode);
  }

  @Override
  public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
    OrderListItem item = orderList.get(position);
    // orderCode is read once here and captured by every click lambda below.
    String orderCode = item.getOrderCode();
    holder.estateNameText.setText(item.getEstateName());
    int status = item.getOrderStatusType();
    int refundStatus = item.getRefundStatusType();

    // 判断是否有多个商品，显示不同的视图
    if (item.getDetail() != null) {
      // More than one item uses the multi layout with the count text "共N件" and the total amount,
      // for example a count of 5 shows "共5件". Exactly one item fills the single layout from the
      // first item, while zero items or a null detail list hides both layouts.
      if (item.getDetail().size() > 1) {
        // 使用多个商品布局MultiItemLayout
        holder.multiItemLayout.setVisibility(View.VISIBLE);
        holder.singleItemLayout.setVisibility(View.GONE);
        holder.countText.setText("共" + item.getCount() + "件");
        // The total amount is shown through String.valueOf, unlike the single-item price, which
        // goes through formatMoney.
        holder.totalAmountText.setText(String.valueOf(item.getTotalAmount()));
        bindDetailList(position, holder.detailRecycler);
      } else {
        // 使用单个商品布局SingleItemLayout
        holder.multiItemLayout.setVisibility(View.GONE);
        if (item.getDetail().size() > 0) {
          holder.singleItemLayout.setVisibility(View.VISIBLE);
          OrderItem orderItem = item.getDetail().get(0);
          // The single layout's child views are looked up on every bind rather than cached in the
          // holder.
          ImageView imageView = holder.singleItemLayout.findViewById(R.id.item_image);
          TextView textType = holder.singleItemLayout.findViewById(R.id.type_text);
          TextView textTitle = holder.singleItemLayout.findViewById(R.id.title_text);
          TextView textCount = holder.singleItemLayout.findViewById(R.id.amount_text);
          TextView textPrice = holder.singleItemLayout.findViewById(R.id.price_text);

          // Same Glide rule as the thumbnail strip: an empty path clears the request and drawable,
          // so a recycled row shows no stale image.
          if (orderItem.getImagePath() != null && !TextUtils.isEmpty(orderItem.getImagePath())) {
            Glide.with(context).load(orderItem.getImagePath() + "?x-oss-process=image/resize,h_160,m_lfit").into(imageView);
          } else {
            Glide.with(context).clear(imageView);
            imageView.setImageDrawable(null);
          }
          textTitle.setText(orderItem.getTitle());
          textType.setText(orderItem.getSkuName());
          textCount.setText(String.valueOf(orderItem.getCount()));
          // The shown price is the item's discounted price converted to double and passed through
          // formatMoney.
          textPrice.setText(CouponFormatKt.formatMoney(orderItem.getDiscountsPrice().doubleValue()));
        } else {
          holder.singleItemLayout.setVisibility(View.GONE);
        }
      }
    } else {
      holder.multiItemLayout.setVisibility(View.GONE);
      holder.singleItemLayout.setVisibility(View.GONE);
    }

    // 设置订单状态
    holder.statusText.setText("");
    // Every button starts hidden because holders are reused. The branches below only ever make
    // buttons visible, so without this reset a row would keep the buttons of the order bound there
    // before.
    holder.payButton.setVisibility(View.GONE);
    holder.cancelButton.setVisibility(View.GONE);
    holder.deleteButton.setVisibility(View.GONE);
    holder.receiptButton.setVisibility(View.GONE);
    holder.remindButton.setVisibility(View.GONE);
    holder.shipButton.setVisibility(View.GONE);
    holder.confirmButton.setVisibility(View.GONE);
    holder.refundButton.setVisibility(View.GONE);

    // 设置状态
    holder.statusText.setText(GoodsOrderDetailActivity.getStatusText(status));
    // 订单状态为待支付时
    if (status == Constant.OrderStatusTypeEnum.WaitPay.getValue()) {
      // Orders waiting for payment show pay and cancel only; the refund status is not consulted in
      // this branch.
      holder.payButton.setVisibility(View.VISIBLE);
      holder.cancelButton.setVisibility(View.VISIBLE);
      // 订单状态为关闭时
    } else if (status == Constant.OrderStatusTypeEnum.Close.getValue()) {
      // Closed orders always show delete, plus the refund button only when the refund succeeded.
      holder.deleteButton.setVisibility(View.VISIBLE);
      // 状态为退款成功时
      if (refundStatus == Constant.RefundStatusTypeEnum.RefundSuccess.getValue()) {
        holder.refundButton.setVisibility(View.VISIBLE);
      }
    } else {
      // 待发货
      Constant.OrderStatusTypeEnum.WaitShipments.getValue();
      // 发货
      if (status == Constant.OrderStatusTypeEnum.Shipments.getValue()) {
        holder.shipButton.setVisibility(View.VISIBLE);
        holder.receiptButton.setVisibility(View.VISIBLE);
      }
      // 待确认收货
      if (status == Constant.OrderStatusTypeEnum.Confirm.getValue()) {
        holder.confirmButton.setVisibility(View.VISIBLE);
        holder.receiptButton.setVisibility(View.VISIBLE);
      } else if (status == Constant.OrderStatusTypeEnum.Success.getValue()) { // 交易成功
        holder.receiptButton.setVisibility(View.VISIBLE);
      }
      // The refund checks run for every status other than waiting-pay and closed, after the status
      // buttons, and only add buttons. For example, status Confirm with refund status Undefined
      // ends with confirm, receipt and remind visible.
      if (refundStatus == Constant.RefundStatusTypeEnum.Undefined.getValue()) {
        holder.remindButton.setVisibility(View.VISIBLE);
      }
      if (refundStatus == Constant.RefundStatusTypeEnum.RefundRefuse.getValue() || refundStatus == Constant.RefundStatusTypeEnum.CallbackRefund.getValue()) {
        holder.refundButton.setVisibility(View.VISIBLE);
      }
      // 退款中
      if (refundStatus == Constant.RefundStatusTypeEnum.Refund.getValue() || refundStatus == Constant.RefundStatusTypeEnum.AgreeRefund.getValue()) {
        // A refund that is in progress or agreed overrides the status text set from getStatusText
        // above.
        holder.statusText.setText("退款中");
        holder.refundButton.setVisibility(View.VISIBLE);
      }

      // 部分退款成功
      if (refundStatus == Constant.RefundStatusTypeEnum.RefundPartSuccess.getValue()) {
        // A partially successful refund shows both the remind and refund buttons and also labels
        // the order as in refund.
        holder.statusText.setText("退款中");
        holder.remindButton.setVisibility(View.VISIBLE);
        holder.refundButton.setVisibility(View.VISIBLE);
      }
    }

    // Taps on the single product row, the bottom bar and the action bar all open the order detail.
    // These three streams and the cancel, pay, remind and refund buttons throttle by
    // Constant.DefaultAmountMedium milliseconds, the rest by a fixed 300. Each lambda captures
    // position and orderCode from this bind.
    RxView.clicks(holder.singleItemLayout).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(click -> {
      onDetailTapped(position, orderCode, click);
    });
    RxView.clicks(holder.bottomBar).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(click -> {
      onDetailTapped(position, orderCode, click);
    });
    RxView.clicks(holder.actionBar).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(click -> {
      onDetailTapped(position, orderCode, click);
    });
    RxView.clicks(holder.cancelButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(click -> {
      onCancelTapped(position, orderCode, click);
    });
    RxView.clicks(holder.payButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(click -> {
      onPayTapped(position, orderCode, click);
    });
    RxView.clicks(holder.remindButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(click -> {
      onRemindTapped(position, orderCode, click);
    });
    RxView.clicks(holder.refundButton).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(click -> {
      onRefundTapped(position, orderCode, click);
    });
    RxView.clicks(holder.confirmButton).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(click -> {
      onConfirmTapped(position, orderCode, click);
    });
    RxView.clicks(holder.receiptButton).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(click -> {
      onReceiptTapped(position, orderCode, click);
    });
    RxView.clicks(holder.deleteButton).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(click -> {
      onDeleteTapped(position, orderCode, click);
    });
    RxView.clicks(holder.shipButton).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(click -> {
      onShipTapped(position, orderCode, click);
    });
  }

  @NonNull
  @Override
  public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // One layout holds both the single and multi product sections; onBindViewHolder toggles which
    // one is visible.
    View view = LayoutInflater.from(context).inflate(R.layout.item_goods_order_multi_purchase_list, parent, false);
    return new OrderViewHolder(view);
  }

  public void setListener(OrderActionListener listener) {
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return orderList.size();
  }

  /**
   * Caches the card's views once per inflation, so binds only set text, visibility and listeners.
   */
  public static class OrderViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout bottomBar;
    RecyclerView detailRecycler;
    LinearLayout actionBar;
    ConstraintLayout singleItemLayout;
    ConstraintLayout multiItemLayout;
    TextView estateNameText;
    TextView payButton;
    TextView statusText;
    TextView totalAmountText;
    TextView countText;

    TextView cancelButton;
    TextView remindButton;
    TextView refundButton;

    TextView confirmButton;
    TextView receiptButton;
    TextView deleteButton;
    TextView shipButton;

    public OrderViewHolder(@NonNull View itemView) {
      super(itemView);
      bottomBar = itemView.findViewById(R.id.bottom_bar);
      detailRecycler = itemView.findViewById(R.id.detail_list);
      actionBar = itemView.findViewById(R.id.action_bar);
      statusText = itemView.findViewById(R.id.status_text);
      estateNameText = itemView.findViewById(R.id.estate_name);
      payButton = itemView.findViewById(R.id.pay_button);
      singleItemLayout = itemView.findViewById(R.id.single_item_layout);
      multiItemLayout = itemView.findViewById(R.id.multi_item_layout);
      totalAmountText = itemView.findViewById(R.id.amount_total_text);
      countText = itemView.findViewById(R.id.count_text);
      cancelButton = itemView.findViewById(R.id.cancel_button);
      remindButton = itemView.findViewById(R.id.remind_button);
      refundButton = itemView.findViewById(R.id.refund_button);
      confirmButton = itemView.findViewById(R.id.confirm_button);
      receiptButton = itemView.findViewById(R.id.receipt_button);
      deleteButton = itemView.findViewById(R.id.delete_button);
      shipButton = itemView.findViewById(R.id.ship_button);
    }
  }
}
