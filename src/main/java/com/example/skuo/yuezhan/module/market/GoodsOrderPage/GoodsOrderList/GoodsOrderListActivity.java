/*
 * Shows the user's shop orders as a paged list with pull-to-refresh and pull-up load-more, and
 * fetches pages of 10 through the shop API. The shared pageNum counts the pages loaded so far.
 * loadOrders appends one page. reloadAllOrders replaces the list with the first pageNum×10 orders
 * in a single request, and runs after a delete or when the screen is returned to. Adapter
 * callbacks either open another screen with the order's data, or show a confirm dialog that calls
 * the cancel, delete or confirm-receipt endpoint. After a cancel or a receipt confirmation, only
 * the affected row is updated by refetching that order's detail.
 */
package com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderList;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.shop.OrderDetail;
import com.example.skuo.yuezhan.entity.shop.OrderDetailPayParam;
import com.example.skuo.yuezhan.entity.shop.OrderListItem;
import com.example.skuo.yuezhan.module.market.GoodsDeliveryActivity;
import com.example.skuo.yuezhan.module.market.GoodsOrderPage.GoodsOrderDetail.GoodsOrderDetailActivity;
import com.example.skuo.yuezhan.module.market.goodsComment.CommentAllGoodsActivity;
import com.example.skuo.yuezhan.module.market.goodsRefund.GoodsOrderRefundTypeActivity;
import com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.RefundDetailMainActivity;
import com.example.skuo.yuezhan.module.market.goodsRefund.refunditems.GoodsRefundItemsActivity;
import com.example.skuo.yuezhan.module.market.goodsRefund.refundlist.GoodsRefundListActivity;
import com.example.skuo.yuezhan.module.payment.payType.PayMiddleActivity;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.widget.CustomDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.EmptyRecyclerBinding;
import com.jakewharton.rxbinding4.view.RxView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class GoodsOrderListActivity extends BaseBindingActivity<EmptyRecyclerBinding> {
    private OrderListAdapter2 orderAdapter;
    private ArrayList<OrderListItem> orderList = new ArrayList<>();
    /**
     * Rolled back by loadOrders when a load-more page comes back empty or fails, so the next
     * pull-up asks for the same page again. reloadAllOrders also reads it to size its request.
     */
    private int pageNum = 1;// 每页最近有十条数据，第一次触发加载或者下拉时pageNum为1，第一次上拉时pageNum为2

    private SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    @Override
    protected void initView() {
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;
        setToolbarTitle("商城订单", binding.toolbar.toolbarTitle, binding.toolbar.toolbar);
        binding.toolbar.toolbarRightText.setText("售后/退款");
        binding.toolbar.toolbarRightText.setVisibility(View.VISIBLE);

        // throttleFirst only passes the first click in each DefaultAmountMedium-millisecond
        // window, so a fast double tap opens the refund list only once.
        RxView.clicks(binding.toolbar.toolbarRightText).throttleFirst(Constant.DefaultAmountMedium, TimeUnit.MILLISECONDS).subscribe(it -> openRefundList(it));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                resetAndReload();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request is sent. loadOrders(false) lowers
                // it back if the page turns out empty or the call fails.
                pageNum++;
                loadOrders(false);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        orderAdapter = new OrderListAdapter2(orderList, context);
        recyclerView.setAdapter(orderAdapter);

        orderAdapter.setListener(new OrderListAdapter2.OrderActionListener() {
            @Override
            public void onCancelOrder(int position, String orderCode) {
                showCancelDialog(orderCode);
            }

            @Override
            public void onCommentGoods(int position, String orderCode) {
                // 评论商品功能
                Intent intent = new Intent(context, CommentAllGoodsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderCode", orderCode);
                // The whole item list of the order goes in as a Serializable extra, so the comment
                // screen receives every item in that order.
                bundle.putSerializable("goods", orderList.get(position).getDetail());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onDeleteOrder(int position, String orderCode) {

                showDeleteDialog(orderCode);
            }

            @Override
            public void onOrderDetail(int position, String orderCode) {
                // 订单详情
                Intent intent = new Intent(context, GoodsOrderDetailActivity.class);
                intent.putExtra("id", orderCode);
                startActivity(intent);
            }

            @Override
            public void onContactDelivery(int position, String orderCode) {
                Intent intent = new Intent(context, GoodsDeliveryActivity.class);
                // Only the order's estate phone number is passed to the delivery screen, under the
                // "contact" key.
                intent.putExtra("contact", orderList.get(position).getEstateTel());
                startActivity(intent);
            }

            @Override
            public void onPayNow(int position, String orderCode) {
                // pay now action
                OrderListItem orderItem = orderList.get(position);
                // The pay request is pre-filled with the order code, a fixed pay type constant and
                // the Android terminal type. The bundle adds the total amount and the ShopOrder
                // pay kind, so the payment screen knows both what to charge and which flow it
                // belongs to.
                OrderDetailPayParam payParam = new OrderDetailPayParam();
                payParam.setOrderCode(orderItem.getOrderCode());
                payParam.setPayType(Constant.PAY_TYPES.AliPay.getValue());
                payParam.setTerminalType(Constant.TERMINAL_TYPE.Android.getValue());

                Intent intent = new Intent(context, PayMiddleActivity.class);
                Bundle bundle = new Bundle();
                bundle.putDouble("TotalMoney", orderItem.getTotalAmount());

                bundle.putInt("payWhatType", Constant.PayWhatEnum.ShopOrder.getValue());
                bundle.putSerializable("payParam", payParam);

                intent.putExtras(bundle);

                startActivity(intent);
            }

            @Override
            public void onViewRefund(int position, String orderCode) {
                // 查看退款功能
                OrderListItem orderItem = orderList.get(position);

                // An order with more than one item goes to the item-selection screen. Otherwise
                // the first entry's refund code is sent straight to the refund detail page, which
                // needs the detail list to have an entry.
                if (orderItem.getDetail().size() > 1){
                    Intent intent = new Intent(context, GoodsRefundItemsActivity.class);
                    intent.putExtra("orderCode", orderCode);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(context, RefundDetailMainActivity.class);
                    intent.putExtra("orderCode", orderCode);
                    intent.putExtra("refundCode", orderItem.getDetail().get(0).getRefundCode());
                    startActivity(intent);
                }
            }

            @Override
            public void onApplyRefund(int position, String orderCode) {
                // 申请退款功能
                OrderListItem orderItem = orderList.get(position);
                // The same split as for viewing a refund: with several items the user picks which
                // ones to refund first. A single item goes straight to the refund-type screen with
                // that item attached.
                if (orderItem.getDetail().size() > 1){
                    Intent intent = new Intent(context, GoodsRefundItemsActivity.class);
                    intent.putExtra("orderCode", orderCode);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(context, GoodsOrderRefundTypeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderCode", orderCode);
                    bundle.putSerializable("orderItem", orderItem.getDetail().get(0));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }

            // cancel order
            private void showCancelDialog(String orderCode) {
                CustomDialog.Builder alert2 = new CustomDialog.Builder(context);
                alert2.setTitle(R.string.ui_order_confirm_cancel_title);
                alert2.setMessage(R.string.ui_order_confirm_cancel_message);
                alert2.setPositiveButtonText("确定取消");
                // The confirm button runs the cancel request first and then dismisses the dialog.
                // The negative button only dismisses it.
                alert2.setPositiveButton((dialog, which) -> onCancelConfirmed(orderCode, dialog, which));
                alert2.setNegativeButton((dialog, which) -> dialog.dismiss());
                alert2.create();
            }

            private void onCancelConfirmed(String orderCode, DialogInterface dialog, int which) {
                cancelOrder(orderCode);
                dialog.dismiss();
            }

            // remove order
            private void showDeleteDialog(String orderCode) {
                CustomDialog.Builder alert2 = new CustomDialog.Builder(context);
                alert2.setTitle(R.string.ui_order_confirm_delete_title);
                alert2.setMessage(R.string.ui_order_confirm_delete_message);
                alert2.setPositiveButtonText("确定删除");
                alert2.setPositiveButton((dialog, which) -> onDeleteConfirmed(orderCode, dialog, which));
                alert2.setNegativeButton((dialog, which) -> dialog.dismiss());
                alert2.create();
            }

            private void onDeleteConfirmed(String orderCode, DialogInterface dialog, int which) {
                deleteOrder(orderCode);
                dialog.dismiss();
            }

            private void onConfirmConfirmed(int position, DialogInterface dialog, int which) {
                // The order code is read from orderList at the position captured when the dialog
                // opened, so it depends on that row still being at that index when the user
                // confirms.
                confirmReceipt(orderList.get(position).getOrderCode());
                dialog.dismiss();
            }

            @Override
            public void onConfirmReceipt(int position, String orderCode) {
                // confirm receipt
                CustomDialog.Builder alert2 = new CustomDialog.Builder(context);
                alert2.setTitle(R.string.ui_order_confirm_receipt_title);
                alert2.setMessage(R.string.ui_order_confirm_receipt_message);
                alert2.setPositiveButtonText(R.string.ui_order_pop_confirm);
                alert2.setPositiveButton((dialog, which) -> onConfirmConfirmed(position, dialog, which));
                alert2.setNegativeButton((dialog, which) -> dialog.dismiss());
                alert2.create();
            }
        });
        // First load with the progress dialog shown and pageNum still 1.
        loadOrders(true);

    }

    private void openRefundList(Unit it) throws Throwable {
        Intent intent = new Intent(this, GoodsRefundListActivity.class);
        startActivity(intent);
    }

    /**
     * showProgress true marks a first load or a refresh, which shows the progress dialog and ends
     * the refresh animation. False marks a load-more, which ends the load-more animation and may
     * roll pageNum back. Each successful non-empty page is appended to orderList. Example: with
     * pageNum 3, an empty reply drops it to 2, so the next pull-up asks for page 3 again.
     */
    private void loadOrders(boolean showProgress) {
        if (showProgress) {
            showLoading();
        }
        // The page size is 10, which matches the pageNum × 10 arithmetic in reloadAllOrders.
        RetrofitFactory.createAppApi(ShopAPI.class).getOrderList(pageNum, 10, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BasicResponse<ArrayList<OrderListItem>>>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(BasicResponse<ArrayList<OrderListItem>> t) {

                // The spinner and the refresh or load-more animation are stopped before the result
                // is checked, so they end whether or not the call succeeded.
                if (showProgress) {
                    dismissLoading();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }

                if (HttpHandleUtils.isSuccess(t)) {
                    ArrayList<OrderListItem> data = t.getData();
                    // A null or empty page appends nothing. On a load-more it undoes the earlier
                    // pageNum++.
                    if (data!=null && data.size() != 0) {
                        orderList.addAll(data);
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        if (!showProgress) {
                            pageNum --;
                        }
                    }
                } else {
                    // A server-side failure on load-more is rolled back the same way as an empty
                    // page, and the server's message is shown.
                    if (!showProgress) {
                        pageNum --;
                    }
                    ToastUtils.show(t.getMessage());
                }

                // Runs after every reply, so a first load that returns nothing still reveals the
                // empty view.
                updateEmptyView();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                // 错误的时候，api 调用减 1
                dismissLoading();
                if (!showProgress) {
                    pageNum --;
                }

                // The refresh or load-more animation has to be finished on errors too, or the
                // layout stays in its loading state.
                if (showProgress) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                HttpHandleUtils.handleException(e);

                // After a failed first load the list is still empty, so the empty view is shown.
                updateEmptyView();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Refetches one order's detail after a status change and copies its order, pay and refund
     * status into every row whose order code matches. Each matching index is redrawn with
     * notifyItemChanged, so only those rows rebind and the scroll position is kept.
     */
    private void refreshOrderStatus(String orderCode) {
        showLoading();
        RetrofitFactory.createAppApi(ShopAPI.class).getOrderDetail(orderCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BasicResponse<OrderDetail>>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(BasicResponse<OrderDetail> t) {

                dismissLoading();

                if (HttpHandleUtils.isSuccess(t)) {

                    OrderDetail order = t.getData();
                    if (order != null) {
                        // The loop runs over the whole list without stopping at the first match,
                        // so every row with this order code is updated.
                        for (int i = 0; i < orderList.size(); i++) {
                            if (orderList.get(i).getOrderCode().equals(orderCode)) {

                                OrderListItem orderItem = orderList.get(i);
                                orderItem.setOrderStatusType(order.getOrderStatusType());
                                orderItem.setPayStatusType(order.getPayStatusType());
                                orderItem.setRefundStatusType(order.getRefundStatusType());
                                orderItem.setTotalAmount(orderItem.getTotalAmount());
                                orderList.set(i, orderItem);
                                orderAdapter.notifyItemChanged(i);

                            }
                        }
                    }
                } else {
                    ToastUtils.show(t.getMessage());
                }


            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                e.printStackTrace();
                HttpHandleUtils.handleException(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Asks the server to cancel the order. Both the response and its Boolean data must indicate
     * success. The order stays in the list with a new status, so only its row is refreshed instead
     * of reloading the whole list.
     */
    private void cancelOrder(String orderCode) {
        showLoading();
        RetrofitFactory.createAppApi(ShopAPI.class).goodsOrderCancel(orderCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BasicResponse<Boolean>>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(BasicResponse<Boolean> t) {

                dismissLoading();

                if (HttpHandleUtils.isSuccess(t)) {
                    if (t.getData()) {
                        ToastUtils.show("取消订单成功");
                        refreshOrderStatus(orderCode);
                    } else {
                        ToastUtils.show("取消订单失败");
                    }

                } else {
                    ToastUtils.show(t.getMessage());
                }


            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                e.printStackTrace();
                HttpHandleUtils.handleException(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Deleting removes a row and shifts the page boundaries, so on success the list is rebuilt
     * with reloadAllOrders instead of being patched in place.
     */
    private void deleteOrder(String orderCode) {
        showLoading();
        RetrofitFactory.createAppApi(ShopAPI.class).goodsOrderDelete(orderCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BasicResponse<Boolean>>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(BasicResponse<Boolean> t) {

                dismissLoading();

                if (HttpHandleUtils.isSuccess(t)) {
                    ToastUtils.show("删除成功");
                    reloadAllOrders();

                } else {
                    ToastUtils.show(t.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                e.printStackTrace();
                HttpHandleUtils.handleException(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Marks the order as received. As with cancelling, only a true result triggers a row refresh,
     * and false only shows a failure toast.
     */
    private void confirmReceipt(String orderCode) {
        showLoading();
        RetrofitFactory.createAppApi(ShopAPI.class).goodsOrderSuccess(orderCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BasicResponse<Boolean>>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(BasicResponse<Boolean> t) {

                dismissLoading();

                if (HttpHandleUtils.isSuccess(t)) {

                    if (t.getData()) {
                        ToastUtils.show("确认收货成功");
                        refreshOrderStatus(orderCode);
                    } else {
                        ToastUtils.show("确认收货失败");
                    }
                } else {
                    ToastUtils.show(t.getMessage());
                }


            }

            @Override
            public void onError(Throwable e) {
                dismissLoading();
                e.printStackTrace();
                HttpHandleUtils.handleException(e);
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * The list is cleared and the adapter notified before the request, so old rows are not shown
     * while page 1 loads.
     */
    private void resetAndReload() {

        pageNum = 1;
        orderList.clear();
        orderAdapter.notifyDataSetChanged();
        loadOrders(true);
    }

    /**
     * Rebuilds everything loaded so far in a single request: page 1 with size pageNum × 10. For
     * example, pageNum 3 fetches 30 orders. pageNum is left unchanged, so the next load-more still
     * asks for page 4 of 10 and lines up with the rows already shown.
     */
    private void reloadAllOrders() {
        showLoading();
        RetrofitFactory.createAppApi(ShopAPI.class).getOrderList(1, pageNum * 10, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BasicResponse<ArrayList<OrderListItem>>>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(BasicResponse<ArrayList<OrderListItem>> t) {

                dismissLoading();


                if (HttpHandleUtils.isSuccess(t)) {
                    ArrayList<OrderListItem> data = t.getData();
                    // The list is cleared only on a successful reply. A failed reload or an error
                    // leaves the rows already shown in place.
                    orderList.clear();
                    if (data != null) {
                        orderList.addAll(data);
                    }
                    orderAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(t.getMessage());
                }

                updateEmptyView();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                dismissLoading();
                HttpHandleUtils.handleException(e);

                updateEmptyView();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The empty view is shown only when orderList has no rows, and is called after every list load
     * or reload.
     */
    private void updateEmptyView() {
        if (orderList.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("GoodsOrderListActivity", "onRestart");

        // Reloading on return brings in status changes made on the detail, payment or refund
        // screens opened from this list.
        reloadAllOrders();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
