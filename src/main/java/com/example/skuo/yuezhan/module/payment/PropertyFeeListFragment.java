/*
 * Lists the house's fee records one page at a time, with pull-to-refresh and load-more.
 * initAllMembersView creates the empty list and adapter, fetches page 1 and wires the refresh
 * layout. refreshData resets to page 1 and clears the list, loadMore advances pageIndex, and both
 * then call initData. initData requests page pageIndex of pageSize records for the current user's
 * house, appends the results to mRecordList and stores the server's total. Load-more compares
 * against that total to decide when to stop.
 */
package com.example.skuo.yuezhan.Module.Payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.skuo.yuezhan.API.PropertyChargeAPI;
import com.example.skuo.yuezhan.Base.BaseFragment;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.PropeytyCharge.PropertyFeeList;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.Module.Payment.adapter.PropertyFeeAdapter;
import com.example.skuo.yuezhan.User.UserSingleton;
import com.example.skuo.yuezhan.Util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分页查询并显示缴费记录
 */

public class PropertyFeeListFragment extends BaseFragment {
    @BindView(R.id.mRefreshLayout)
    MaterialRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * This list is shared with the adapter: initData appends into this same list and then notifies
     * the adapter, so the list must be changed in place rather than replaced.
     */
    private List<PropertyFeeList.DataBean> mRecordList;
    private PropertyFeeAdapter propertyFeeAdapter;
    private Context mContext;
    /**
     * This is set to STATE_REFRESH or STATE_MORE before each reload, and onError reads it to undo
     * a failed page advance.
     */
    private int state = 0;

    int pageIndex = 1;
    int pageSize = 10;
    int totalCount = 0;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    private static final int STATE_MORE = 2;

    @Override
    protected String getTAG() {
        return this.toString();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_property_fee_list;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        mRecordList = new ArrayList<>();
        propertyFeeAdapter = new PropertyFeeAdapter(context, mRecordList);
        // The empty view shows whenever the adapter has no rows, including right after a refresh
        // has cleared them.
        listView.setEmptyView(tv_empty);
        listView.setAdapter(propertyFeeAdapter);
        initData();
        tv_empty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch on the empty view, so those touches are not
                // passed on to views beneath it.
                return true;
            }
        });
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                refreshData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // More pages load only while records remain beyond those already loaded. With
                // pageSize 10 and totalCount 25, page 2 gives 20 < 25, so page 3 loads. On page 3
                // the product is 30, which is not less than 25, so the toast shows and the spinner
                // stops.
                if (pageIndex * pageSize < totalCount) {
                    loadMore();
                } else {
                    ToastUtils.showToast(context, "没有更多了...");
                    mRefreshLayout.finishRefreshLoadMore();
                }
            }
        });
    }

    /**
     * 根据缴费状态结合RxJava+Retrofit申请数据
     */
    private void initData() {
        RetrofitClient.createService(PropertyChargeAPI.class).getPropertyChargesRecords(pageIndex, pageSize, UserSingleton.USERINFO.getHouseID(), 0).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<BaseEntity<PropertyFeeList>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(context, "网络连接异常！");
                        Log.i("tag", "onError: getPropertyChargesRecords" + e.toString());
                        // A failed load-more gives back the page it advanced, so the next attempt
                        // requests the same page again instead of skipping it.
                        if (state == STATE_MORE) {
                            pageIndex -= 1;
                        }
                        mRefreshLayout.finishRefreshLoadMore();
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onNext(BaseEntity<PropertyFeeList> propertyFeeList) {
                        // Both spinners are stopped on every response, whichever one started the
                        // request, even when the code is not 0.
                        mRefreshLayout.finishRefreshLoadMore();
                        mRefreshLayout.finishRefresh();

                        if (propertyFeeList.getCode() == 0) {
                            // totalCount is updated on each successful page, so the load-more
                            // check always uses the server's latest count.
                            totalCount = propertyFeeList.getData().getTotal();
                            // Rows are only appended here. refreshData clears the list first, so a
                            // refresh does not duplicate rows.
                            mRecordList.addAll(propertyFeeList.getData().getData());
                            propertyFeeAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public void refreshData() {
        pageIndex = 1;
        // Clearing and notifying before the request empties the list at once, rather than waiting
        // until the new page arrives.
        mRecordList.clear();
        propertyFeeAdapter.notifyDataSetChanged();
        state = STATE_REFRESH;
        initData();
    }


    private void loadMore() {
        // The page is advanced before the request, and onError moves it back if the request fails.
        pageIndex += 1;
        state = STATE_MORE;
        initData();
    }
}
