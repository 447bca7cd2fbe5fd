/*
 * Shows a paged list of the current user's refund orders, filtered by a status code taken from the
 * fragment's "position" argument. On setup the fragment reads that argument, builds the list,
 * adapter and refresh listeners, then requests the first page. Each request runs the refund API on
 * an IO thread and appends the returned rows to the list on the main thread. Results are passed
 * through a Handler: message 0 stops the spinners and redraws the list, and message 1 stops them,
 * steps the page counter back and shows a toast. Pull-to-refresh restarts at page 1 with an empty
 * list, and load-more moves to the next page before fetching.
 */
package com.example.skuo.yuezhan.Module.Market.GoodsOrderPage.GoodsRefund;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.skuo.yuezhan.API.GoodsOrderRefundAPI;
import com.example.skuo.yuezhan.Base.BaseFragment;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.Market.GoodsOrderRefundEntity;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.User.UserSingleton;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsRefundOrderFragment extends BaseFragment {
    /**
     * Status selector from the arguments; only the values 0 to 3 start a request.
     */
    private int position;
    private GoodsOrderRefundAdapter goodsOrderListAdapter;
    private List<GoodsOrderRefundEntity.RowsBean> list;
    /**
     * One-based page index shared by refresh, load-more and the rollback after a failed load.
     */
    private int page = 1;
    private int pageSize = 10;
    @BindView(R.id.lv_goodsRefundOrder)
    ListView listView;
    @BindView(R.id.materialRefreshLayout_goodsRefundorder)
    MaterialRefreshLayout materialRefreshLayout;
    @BindView(R.id.emptyView)
    RelativeLayout rl_empty;
    /**
     * Created by the fragment on the main thread, so messages sent from the Rx callbacks are
     * handled there; 0 means rows were added and 1 means the load failed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    finishRefresh();
                    goodsOrderListAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    finishRefresh();
                    // Undoes the page++ done by load-more, so the next attempt asks for the same
                    // page again; the guard keeps page at 1 or higher.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(mContext, "数据加载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public int getContentViewId() {
        return R.layout.fragment_goods_refund_order;
    }

    @Override
    protected String getTAG() {
        return "GoodsRefundOrderFragment";
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // A missing "position" key gives 0, so the fragment then loads status 0.
        position = getArguments().getInt("position");
        initView();
        getDataList();

    }

    private void getDataList() {
        // Any other position matches no case, so nothing is requested and the empty view stays
        // visible.
        switch (position) {
            case 0:
                loadData(0);
                break;
            case 1:
                loadData(1);
                break;
            case 2:
                loadData(2);
                break;
            case 3:
                loadData(3);
                break;
        }
    }

    /**
     * Both indicators are stopped because either a refresh or a load-more may be running.
     */
    private void finishRefresh() {
        materialRefreshLayout.finishRefresh();
        materialRefreshLayout.finishRefreshLoadMore();
    }

    private void initView() {
        materialRefreshLayout.setLoadMore(true);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The list is cleared before fetching, so page 1 rows replace the old rows instead
                // of being appended after them.
                page=1;
                list.clear();
                goodsOrderListAdapter.notifyDataSetChanged();
                getDataList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                page++;
                getDataList();
            }
        });
        list = new ArrayList<>();
        // The adapter keeps this same list, so rows added in onNext appear once
        // notifyDataSetChanged runs.
        goodsOrderListAdapter = new GoodsOrderRefundAdapter(list, mContext);
        listView.setAdapter(goodsOrderListAdapter);
        listView.setEmptyView(rl_empty);
        goodsOrderListAdapter.notifyDataSetChanged();

        // Returning true consumes every touch on the empty view, so touches don't reach the views
        // behind it.
        rl_empty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void loadData(int status) {
        // Status, page and pageSize go straight to the API; for example, position 2 after two
        // load-mores requests status 2, page 3, with 10 rows per page.
        RetrofitClient.createService(GoodsOrderRefundAPI.class)
                .httpGetGoodsOrderRefundListRx(UserSingleton.USERINFO.getID(),status,page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<GoodsOrderRefundEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handler.sendEmptyMessage(1);
                        Log.i(getTAG(), "onError: "+e.toString());
                    }

                    @Override
                    public void onNext(BaseEntity<GoodsOrderRefundEntity> goodsOrderListBaseEntity) {
                        // Only code 0 counts as success; any other code is treated like a network
                        // error and sends message 1.
                        if (goodsOrderListBaseEntity.getCode()==0){
                            list.addAll(goodsOrderListBaseEntity.getData().getRows());
                            Log.i(getTAG(), "position"+position+"list: "+list.size() );
                            handler.sendEmptyMessage(0);
                        }else {
                            handler.sendEmptyMessage(1);
                        }
                    }
                });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.i(getTAG(), "onOptionsItemSelected: ");
        // 通过判断菜单每个item的不同id,执行不同操作。
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
