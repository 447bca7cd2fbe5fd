/*
 * Lists the user's reservation orders with pull-to-refresh and opens the detail screen for the
 * order the user picks. The orders list is shared by reference with the adapter; a refresh clears
 * it and resets pageIndex before loadOrders appends the fetched orders and notifies the adapter.
 * Load-more is switched off and orderListAPI is called without arguments, so each load fetches the
 * whole list. Coming back from the detail screen with RESULT_OK clears the list and loads it
 * again.
 */
package com.example.skuo.yuezhan.module.Jiajiabang;

import android.content.Intent;
import android.util.Log;

import com.example.skuo.yuezhan.APIServices.JiajiabangAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.jiajiabang.JiajiabangOrder;
import com.example.skuo.yuezhan.module.Jiajiabang.adapter.OrderListAdapter;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;
import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.RefreshListBinding6;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 佳家邦订单列表
 */
public class JiajiabangOrderListActivity extends BaseBindingActivity<RefreshListBinding6> {

    OrderListAdapter adapter;
    /**
     * Starts at 1 and is set back to 1 by resetPaging before each refresh load.
     */
    private int pageIndex = 1;
    private ArrayList<JiajiabangOrder> orders = new ArrayList<>();

    /**
     * Clearing first matters because loadOrders appends; without it a refresh would duplicate
     * every row.
     */
    private void resetPaging() {
        orders.clear();
        pageIndex = 1;
    }

    private void finishRefreshing() {
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Appends the response to orders instead of replacing it, so every caller clears the list
     * first.
     */
    private void loadOrders(int page) {
        RetrofitFactory.createAppApi(JiajiabangAPI.class)
            .orderListAPI()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BasicResponse<ArrayList<JiajiabangOrder >>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(BasicResponse<ArrayList<JiajiabangOrder>> basicResponse) {
                    if (HttpHandleUtils.isSuccess(basicResponse)) {
                        ArrayList<JiajiabangOrder> pagedData = basicResponse.getData();
                        if (pagedData != null) {
                            orders.addAll(pagedData);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.show(basicResponse.getMessage());
                    }
                    // Runs on both success and failure so the pull-to-refresh spinner always
                    // stops; onError does the same.
                    finishRefreshing();
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only logged; no message is shown and the list keeps its current
                    // rows.
                    Log.i("TAG", "onError: " + e.toString());
                    finishRefreshing();
                }

                @Override
                public void onComplete() {

                }
            });
    }

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitleRes(R.string.reservation_list_title, binding.includeTitle.titleText, binding.includeTitle.backButton);

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                resetPaging();
                // Notifying right after clearing empties the list on screen while the new request
                // is in flight.
                adapter.notifyDataSetChanged();
                loadOrders(pageIndex);
            }
        });
        // Only pull-to-refresh is enabled; loading more pages by scrolling is turned off.
        binding.refreshLayout.setEnableLoadMore(false);

        // The adapter must exist before loadOrders runs, because the response notifies it; it is
        // created before the first load, and a refresh can only happen once the screen is shown.
        adapter = new OrderListAdapter(orders, this);
        adapter.setCallback(new OrderListAdapter.OnOrderSelectedListener() {
            @Override
            public void onOrderSelected(int id) {
                Log.d(pageName, String.valueOf(id));
                Intent intent = new Intent(JiajiabangOrderListActivity.this, JiajiabangOrderDetailActivity.class);
                intent.putExtra("id", id);
                // The detail screen gets the order id as its "id" extra; request code 1 is not
                // checked when the result comes back.
                startActivityForResult(intent, 1); // 打开佳家邦订单详情页面
            }
        });
        binding.listView.setAdapter(adapter);
        loadOrders(pageIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result, whatever the request code, clears the list and reloads it from
        // page 1.
        if (resultCode == RESULT_OK) {
            orders.clear();
            adapter.notifyDataSetChanged();
            loadOrders(1);
        }
    }
}
