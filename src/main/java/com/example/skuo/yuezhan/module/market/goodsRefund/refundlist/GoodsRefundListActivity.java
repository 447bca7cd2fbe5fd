/*
 * Shows the user's refund records as a paged list with pull-to-refresh and load-more, and each row
 * opens the refund detail screen. Pages hold 10 records, and pageIndex tracks the last page
 * loaded. Refresh clears the list and resets pageIndex to 1. Load-more increments it before the
 * request and rolls it back when the page comes back empty or the call fails. In onRestart,
 * reloadRefunds fetches everything loaded so far in one page-1 request sized pageIndex * 10 and
 * replaces the list. This shows updated statuses without shrinking the number of records shown.
 * After every response, updateEmptyState toggles the empty view from the list size.
 */
package com.example.skuo.yuezhan.module.market.goodsRefund.refundlist;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.shop.RefundItem;
import com.example.skuo.yuezhan.module.market.goodsRefund.refundDetail.RefundDetailMainActivity;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import org.brarivio.happyvalley.binding.ListRefreshBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class GoodsRefundListActivity extends BaseBindingActivity<ListRefreshBinding> {

    RefundListAdapter adapter;
    /**
     * The adapter renders this same instance, so the list is only ever cleared or appended, never
     * reassigned.
     */
    ArrayList<RefundItem> refunds = new ArrayList<>();

    /**
     * The index is 1-based. While no request is pending, refunds holds pages 1 through pageIndex.
     */
    private int pageIndex = 1;

    @Override
    protected void initView() {
        super.initView();
        setToolbarTitle("售后/退款", binding.includedBinding.titleView, binding.includedBinding.backView);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                refreshRefunds();
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // The increment must come before the call, because loadRefunds reads pageIndex
                // when it builds the request. Example: at pageIndex 2, load-more requests page 3.
                // If that page is empty or fails, the callbacks set pageIndex back to 2, so the
                // next pull asks for page 3 again.
                pageIndex++;
                loadRefunds(false);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new RefundListAdapter(context, refunds);
        adapter.setItemClickListener(new RefundListAdapter.ItemClickListener() {

            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, RefundDetailMainActivity.class);
                intent.putExtra("orderCode", refunds.get(position).getOrderCode());
                intent.putExtra("refundCode", refunds.get(position).getRefundCode());
                startActivity(intent);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        // The first load goes through the refresh path so the loading dialog appears. At this
        // point the list is empty and pageIndex is 1.
        loadRefunds(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reloadRefunds();
    }

    private void refreshRefunds(){

        // Old rows disappear before the request is sent. If the request then fails, the list stays
        // empty and updateEmptyState shows the empty view.
        refunds.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadRefunds(true);
    }

    //第一次进来之后，列表展示就自动加载
    private void loadRefunds(boolean isRefresh){

        // Only a refresh shows the blocking dialog. A load-more relies on the refresh layout's own
        // footer indicator.
        if (isRefresh) {
            showLoading();
        }
        RetrofitFactory.createAppApi(ShopAPI.class)
                .getMyRefundList(pageIndex, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<RefundItem>>>() {

                    @Override
                    public void onNext(BasicResponse<ArrayList<RefundItem>> mainTypeResponse) {

                        // Each branch stops its own indicator, or the refresh header or load-more
                        // footer would keep spinning.
                        if (isRefresh) {

                            dismissLoading();
                            binding.refreshLayout.finishRefresh();

                        } else {

                            binding.refreshLayout.finishLoadMore();
                        }

                        if (HttpHandleUtils.isSuccess(mainTypeResponse)) {

                            ArrayList<RefundItem> array = mainTypeResponse.getData();
                            // A null or empty page ends a load-more with a rollback. On refresh
                            // the list was already cleared, so it only needs a redraw.
                            if ((array == null) || (array.size() == 0)) {

                                if (!isRefresh) {
                                    pageIndex--;
                                } else {
                                    adapter.notifyDataSetChanged();
                                }

                            } else {

                                // Pages are appended in the order their responses arrive.
                                refunds.addAll(array);
                                adapter.notifyDataSetChanged();
                            }

                        } else {

                            // A failed response also rolls back a load-more, so the same page is
                            // requested next time.
                            if (!isRefresh) {
                                pageIndex--;
                            }
                            ToastUtils.show(mainTypeResponse.getMessage());
                        }

                        updateEmptyState();
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();

                        // Here the dialog is dismissed for both kinds of load. Only the indicator
                        // that was started is finished.
                        dismissLoading();

                        if (isRefresh) {
                            binding.refreshLayout.finishRefresh();
                        }

                        if (!isRefresh) {

                            binding.refreshLayout.finishLoadMore();
                            pageIndex--;
                        }

                        HttpHandleUtils.handleException(e);
                        updateEmptyState();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The subscription is handed to the base activity through addDisposable.
                        addDisposable(d);
                    }
                });
    }

    //重新加载当前已经加载过的所有数据列表
    private void reloadRefunds() {

        showLoading();
        RetrofitFactory.createAppApi(ShopAPI.class)
                .getMyRefundList(1, pageIndex * 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<RefundItem>>>() {

                    @Override
                    public void onNext(BasicResponse<ArrayList<RefundItem>> mainTypeResponse) {

                        dismissLoading();

                        if (HttpHandleUtils.isSuccess(mainTypeResponse)) {

                            ArrayList<RefundItem> array = mainTypeResponse.getData();
                            // The list is cleared before the null check, so a success response
                            // with null data leaves the list empty.
                            refunds.clear();
                            if (array != null) {

                                refunds.addAll(array);
                            }
                            adapter.notifyDataSetChanged();

                        } else {

                            ToastUtils.show(mainTypeResponse.getMessage());
                        }

                        updateEmptyState();
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                        dismissLoading();
                        HttpHandleUtils.handleException(e);
                        updateEmptyState();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * Called after every outcome of both requests, so the empty view always matches the current
     * list.
     */
    private void updateEmptyState() {

        if (refunds.isEmpty()) {

            binding.emptyView.setVisibility(View.VISIBLE);

        } else {

            binding.emptyView.setVisibility(View.GONE);
        }
    }
}
