/*
 * Lists the user's service orders in a pull-to-refresh RecyclerView and, when a row is tapped,
 * opens a detail screen chosen by the order's type value. initView sets up the layout manager,
 * ServiceOrderAdapter and refresh listener, then calls loadOrders; onResume and pull-to-refresh
 * call loadOrders again. loadOrders runs the ServiceOrderAPI request on an io thread and handles
 * the result on the main thread. On a successful, non-null response it refills the orders list in
 * place, and since the adapter holds that same list, it sees the new rows after
 * notifyDataSetChanged. The adapter reports taps as positions into that list, and openOrderDetail
 * maps each position back to an order.
 */
package com.example.skuo.yuezhan.module.serviceorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.skuo.yuezhan.APIServices.ServiceOrderAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.serviceorder.ServiceOrder;
import com.example.skuo.yuezhan.module.Jiajiabang.JiajiabangOrderDetailActivity;
import com.example.skuo.yuezhan.module.estatedealing.rentandsellPublish.RentCellDetailActivity;
import com.example.skuo.yuezhan.module.hotspring.AppointmentDetailActivity;
import com.example.skuo.yuezhan.module.serviceorder.adapter.ServiceOrderAdapter;
import com.example.skuo.yuezhan.util.Constant.SERVICE_ORDER_TYPES;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.TypedValue;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import org.brarivio.happyvalley.binding.RefreshListBinding2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class ServiceOrderActivity extends BaseBindingActivity<RefreshListBinding2> {

    private ServiceOrderAdapter adapter;
    /**
     * The adapter is handed this exact list, so the list is only cleared and refilled, never
     * reassigned; a new list here would leave the adapter showing the old rows.
     */
    private ArrayList<ServiceOrder> orders = new ArrayList();

    @Override
    protected void initView() {
        super.initView();

        setToolbarTitle("服务订单", binding.toolbarBinding.toolbarTitle, binding.toolbarBinding.toolbar);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layout);
        adapter = new ServiceOrderAdapter(context, orders);
        // The adapter reports the bound row position, which indexes straight into orders because
        // both share one list.
        adapter.setOnItemClickListener(i -> openOrderDetail(i));
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        // Only refresh is enabled; the API call returns the whole list at once, so there is no
        // paging to load more.
        binding.refreshLayout.setEnableLoadMore(false);

        // First fetch; onResume fetches again, so the list is requested each time the screen comes
        // back into view.
        loadOrders();

    }

    /**
     * Each type check is a separate if, so a type that matches none of them starts nothing.
     * Complaint and repair orders also pass "type" because ServiceOrderDetailActivity picks its
     * fragment from it; every branch passes the order id as an int extra named "id", and the
     * hot-spring branch does so through a Bundle.
     */
    private void openOrderDetail(int i) {
        ServiceOrder order = orders.get(i);
        int orderType = order.getOrderType();
        int id = order.getId();

        if (orderType == SERVICE_ORDER_TYPES.JiaJiaBang.getValue()) {
            Intent intent = new Intent(context, JiajiabangOrderDetailActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        if (orderType == SERVICE_ORDER_TYPES.Complaint.getValue() || orderType == SERVICE_ORDER_TYPES.Repair.getValue()) {
            Intent intent = new Intent(context, ServiceOrderDetailActivity.class);
            intent.putExtra("type", orderType);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        if (orderType == SERVICE_ORDER_TYPES.HouseOrderRent.getValue() || orderType == SERVICE_ORDER_TYPES.HouseOrderSell.getValue()) {
            Intent intent = new Intent(context, RentCellDetailActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        if (orderType == SERVICE_ORDER_TYPES.HotSpring.getValue()) {
            Intent intent = new Intent(this, AppointmentDetailActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("id",id);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * The RefreshLayout argument is not used; loadOrders ends the refresh through
     * binding.refreshLayout in both callbacks.
     */
    private void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        loadOrders();
    }

    private void loadOrders() {
        // Both onNext and onError dismiss this loading view and finish the refresh, so neither
        // indicator stays up after a failed request.
        showLoading();
        RetrofitFactory.createAppApi(ServiceOrderAPI.class)
                .serviceOrderListAPI()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Observer<BasicResponse<ArrayList<ServiceOrder>>>() {

                    @Override
                    public void onNext(@NonNull BasicResponse<ArrayList<ServiceOrder>> basicResponse) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh();
                        if (HttpHandleUtils.isSuccess(basicResponse)) {
                            // A null payload or a failed response leaves the previous orders in
                            // place; a failure only shows the server's message.
                            if (basicResponse.getData() != null) {
                                orders.clear();
                                orders.addAll(basicResponse.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.show(basicResponse.getMessage());
                        }
                        // The empty view is recalculated after every response, whether or not the
                        // list changed.
                        updateEmptyState();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        binding.refreshLayout.finishRefresh();
                        // The list is not touched on error, so the empty view appears only if no
                        // orders have been loaded yet.
                        HttpHandleUtils.handleException(e);
                        updateEmptyState();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }

    /**
     * The empty view is shown only when orders has no rows; with one or more rows it is GONE, so
     * it takes no layout space.
     */
    private void updateEmptyState() {
        if (orders.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onEventMessage(TypedValue typedValue) {
        typedValue.getCode();
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on every return to the foreground, for example after coming back from a detail screen,
     * so the list is requested again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOrders();
    }
}
