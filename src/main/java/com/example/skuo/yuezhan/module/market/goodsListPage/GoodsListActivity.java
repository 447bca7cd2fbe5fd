/*
 * Shows a two-column, paged list of goods for one store and goods type, with pull-to-refresh and
 * load-more. initView reads the store id and goods type from the launching intent, then
 * setupListAndRefresh wires the refresh listeners, builds the shared goodsItems list and adapter,
 * and loads the first page. loadGoods fetches a page of 20 on an I/O thread and handles the result
 * on the main thread, appending items and moving the page counter only when the page has items.
 * The isRefresh flag, set by the gesture that started the load, decides which spinner
 * finishRefresh stops and whether an empty result shows the empty view.
 */
package com.example.skuo.yuezhan.module.market.goodsListPage;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.ShopAPI;
import com.example.skuo.yuezhan.Base.BaseBindingActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.shop.GoodsListItem;
import com.example.skuo.yuezhan.util.Constant;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.binding.RefreshRecyclerBinding4;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class GoodsListActivity extends BaseBindingActivity<RefreshRecyclerBinding4> {

    private String title = "\u5546\u54c1\u5217\u8868";
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView emptyView;
    private ArrayList<GoodsListItem> goodsItems;
    private GoodsListAdapter adapter;
    /**
     * True for the first load and for pull-to-refresh, false for load-more; read by finishRefresh
     * and by the empty-result branch.
     */
    private boolean isRefresh = true;
    private int goodsType;
    private UserSession userSession;
    private Integer storeId;
    /**
     * Next page to request, starting at 1; it moves forward only after a non-empty page arrives,
     * so an empty or failed load asks for the same page again next time.
     */
    private int page = 1;

    /**
     * Clears items and restarts at page 1. The adapter is notified right away, so no row of the old
     * list stays on screen while the first page loads.
     */
    private void resetList() {
        goodsItems.clear();
        adapter.notifyDataSetChanged();
        page = 1;
    }

    /**
     * Stops the indicator that matches the gesture recorded in isRefresh, so a load-more result
     * ends the load-more spinner and a refresh result ends the refresh spinner.
     */
    private void finishRefresh() {
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }


    private void setupListAndRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // resetList puts page back to 1 before loadGoods reads it, so a pull-to-refresh
                // requests the first page again.
                resetList();
                loadGoods(page);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                loadGoods(page);
            }
        });

        // Two spans; GoodsListAdapter chooses each item's margins by position parity, which only
        // lines up with the columns at this span count.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 2));

        // The adapter keeps this same list object, so the clear and addAll calls made here reach
        // it once notifyDataSetChanged runs.
        goodsItems = new ArrayList<>();
        adapter = new GoodsListAdapter(this.goodsItems, this.context);
        this.recyclerView.setAdapter(adapter);
        this.loadGoods(page);
    }

    private void loadGoods(final int page) {
        // Hidden at the start of every load and shown again only when a refresh returns no items.
        emptyView.setVisibility(View.GONE);
        RetrofitFactory.createAppApi(ShopAPI.class).getGoodsList(page, 20, storeId, goodsType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<GoodsListItem>>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<ArrayList<GoodsListItem>> response) {
                        if (HttpHandleUtils.isSuccess(response)) {
                            ArrayList<GoodsListItem> items = response.getData();
                            if (items.size() > 0) {
                                // For example, page 1 returning 20 items sets page to 2, so the
                                // next load-more asks for page 2; an empty page leaves the counter
                                // where it is.
                                GoodsListActivity.this.page++;
                                goodsItems.addAll(items);
                                adapter.notifyDataSetChanged();
                            } else {
                                // On load-more an empty page only ends the spinner and keeps the
                                // items already loaded.
                                if (isRefresh)  emptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A failure reported by the server shows its message and leaves the
                            // list and page unchanged.
                            ToastUtils.show(response.getMessage());
                        }
                        finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        HttpHandleUtils.handleException(e);
                        // Called here as well as after onNext so the spinner stops whether the
                        // request fails or succeeds.
                        finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected void initView() {
        userSession = UserSession.getInstance();
        refreshLayout = this.binding.refreshLayout;
        recyclerView = this.binding.recyclerView;
        emptyView = this.binding.emptyView;

        Intent intent = getIntent();
        // Without a storeId extra the id of the session's estate is used; that id is read even
        // when the extra is present, so the session must have an estate at this point.
        Integer storeIdTemp = intent.getIntExtra("storeId",
                userSession.getEstate().getId()
        );
        // Without a goodsType extra the value of the All list type is used.
        goodsType = intent.getIntExtra("goodsType", Constant.GoodsListType.All.getValue());
        Log.i(pageName, "goodsType: " + goodsType);

        if (storeIdTemp != null) {
            storeId = storeIdTemp;
        } else {
            storeId = 0;
        }

        this.setToolbarTitle(title, this.binding.toolbar.titleView, this.binding.toolbar.backView);
        this.setupListAndRefresh();

    }

}
