/*
 * Shows a paged list of the current user's orders, filtered by the "position" integer taken from
 * the fragment arguments. onStart builds a fresh list and adapter through inintView and requests
 * page 1. Pull-to-refresh clears the list and reloads page 1, and pull-up asks for the next page.
 * loadData sends the request on an IO thread and handles the reply on the main thread, appending
 * rows to the list the adapter shares. Each reply or error ends the refresh animations and the
 * progress dialog. The empty view is hidden when a request starts and shown on failure or when the
 * list is still empty after a reply.
 */
package com.example.skuo.yuezhan.Module.DingdanService;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.skuo.yuezhan.API.MyInfoAPI;
import com.example.skuo.yuezhan.Base.BaseFragment;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.OrderList.OrderList;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.User.UserSingleton;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderFragment extends BaseFragment {
    @BindView(R.id.lv_orderlist)
    ListView listview;
    private MyOrderlistAdapter adapter;
    /**
     * The adapter is given this same list: loadData appends to it and refresh clears it, so the
     * adapter must be notified after each change.
     */
    private List<OrderList.MyOrderInfosBean> list;
    private ProgressDialog progressDialog;
    /**
     * The last page requested. It is set to 1 in inintView and on refresh, rises by one on each
     * load-more, and onError lowers it again only when it is above 1.
     */
    private int page;
    @BindView(R.id.materialRefreshLayout_jingxuan)
    MaterialRefreshLayout materialRefreshLayout;
    String TAG = "TAG";
    /**
     * The filter value read in onViewCreated and sent as the fourth request argument. The refresh
     * listener reads this field, not inintView's parameter.
     */
    private int position;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    @Override
    protected String getTAG() {
        return this.toString();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_orderlist;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here; if the "position" key is missing, getInt gives 0.
        position = this.getArguments().getInt("position");
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        // loadData shows this dialog, so it has to exist before inintView triggers the first
        // request.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("加载中...");
        progressDialog.setCancelable(true);
    }

    /**
     * Runs on every onStart, so coming back to the fragment throws away loaded pages. It replaces
     * the list and adapter with new ones before loading page 1 again.
     */
    private void inintView(int position) {
        list = new ArrayList<>();
        adapter = new MyOrderlistAdapter(list, context);
        listview.setAdapter(adapter);

        page = 1;
        loadData(position, page);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

                // Clearing and notifying first lets the list view drop its old rows while page 1
                // is fetched; the reply is then appended to the empty list.
                list.clear();
                adapter.notifyDataSetChanged();

                page = 1;
                loadData(OrderFragment.this.position, 1);
                Log.i(TAG, "onRefresh: ");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);

                // The page number advances before the request is sent and goes back if it fails.
                page++;
                loadData(OrderFragment.this.position, page);

            }
        });
    }

    /**
     * 加载网络请求
     *
     * @param position
     * @param page
     */
    private void loadData(int position, int page) {
        // Hidden before each request so that an earlier empty or error state does not stay on
        // screen during loading.
        emptyView.setVisibility(View.GONE);
        progressDialog.show();

        RetrofitClient
                .createService(MyInfoAPI.class)
                .httpGetOrderlist(page, 20, UserSingleton.USERINFO.getID(), position, -1, "2017-01-03 10:10:10", "2017-01-03 10:10:10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<OrderList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "onError: "+e.toString());
                        // Undoes the load-more increment: if page 3 fails, page goes back to 2,
                        // while a failed first page stays at 1.
                        if (OrderFragment.this.page > 1) {
                            OrderFragment.this.page--;
                        }
                        progressDialog.dismiss();
                        emptyView.setVisibility(View.VISIBLE);
                        materialRefreshLayout.finishRefresh();
                        materialRefreshLayout.finishRefreshLoadMore();
                    }

                    @Override
                    public void onNext(BaseEntity<OrderList> orderListBaseEntity) {
                        // Code 0 means success. Any other code shows a toast and the empty view
                        // and leaves the list as it was.
                        if (orderListBaseEntity.getCode() == 0) {
                            List<OrderList.MyOrderInfosBean> list_new = new ArrayList<>();
                            list_new = orderListBaseEntity.getData().getMyOrderInfos();
                            // Rows are appended, so on load-more the rows of page 2 follow those
                            // of page 1. A null getMyOrderInfos() would make addAll throw.
                            list.addAll(list_new);
                            Log.i(TAG, "onNext: list.size=" + list.size());
                            // Checks the whole list, so an empty later page keeps the earlier rows
                            // on screen with no empty view.
                            if (list.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                            adapter.notifyDataSetChanged();
                            materialRefreshLayout.finishRefresh();
                            materialRefreshLayout.finishRefreshLoadMore();
                            progressDialog.dismiss();
                        } else {
                            Toast.makeText(context, "数据加载失败", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            emptyView.setVisibility(View.VISIBLE);
                            materialRefreshLayout.finishRefresh();
                            materialRefreshLayout.finishRefreshLoadMore();
                        }

                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes the field set in onViewCreated, which runs before onStart.
        inintView(position);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns null until onStart has run inintView once.
     */
    public MyOrderlistAdapter getAdapter() {
        return adapter;
    }
}
