/*
 * Shows the signed-in user's e-coupons as a paged, pull-to-refresh list that two spinners filter
 * by coupon type and by status. initView fills both spinners with fixed options and wires up the
 * RecyclerView and refresh layout. initDatas reads the two selected options, asks the coupon API
 * for one page on an IO thread, and on the main thread either replaces the list or appends to it.
 * pageIndex, totalCount and isLoadMore are shared by the spinner listeners, the refresh callbacks
 * and the response subscriber. Tapping a row opens the detail screen for that item.
 */
package com.example.skuo.yuezhan.Module.ECoupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.skuo.yuezhan.API.ECouponAPI;
import com.example.skuo.yuezhan.Adapter.DividerItemDecoration;
import com.example.skuo.yuezhan.Adapter.ECouponAdapter;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.ECoupon.ECoupon;
import com.example.skuo.yuezhan.Entity.ECoupon.ECouponType;
import com.example.skuo.yuezhan.Entity.ECoupon.Status;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.User.UserSingleton;
import com.example.skuo.yuezhan.Util.Logger;
import com.example.skuo.yuezhan.Util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @类名：我的电子券
 */
public class ECouponActivity extends BaseActivity implements ECouponAdapter.OnItemClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mRefreshLayout) MaterialRefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.empty_view) TextView empty_view;
    @BindView(R.id.spStatus) Spinner spStatus;
    @BindView(R.id.spECouponTypes) Spinner spECouponTypes;

    /**
     * Page number sent to the API, counting from 1. Refresh and filter changes reset it to 1;
     * load-more adds one to it.
     */
    int pageIndex=1;
    int pageSize=10;
    /**
     * Total item count from the latest response. The load-more check compares it with
     * pageIndex*pageSize.
     */
    int totalCount = 0;

    /**
     * True only while a load-more request is in flight. The response then appends instead of
     * replacing, and finishes the load-more indicator instead of the refresh one. Success and
     * error both set it back to false.
     */
    private boolean isLoadMore=false;

    private ArrayAdapter<ECouponType> eCouponTypeAdapter;
    private ArrayAdapter<Status> orderAdapter;
    private List<ECouponType> eCouponTypes = new ArrayList<>();
    private List<Status> eCouponOrders = new ArrayList<>();
    private ECouponAdapter eCouponAdapter;
    /**
     * Handed to the adapter when it is built. A fresh load clears and refills this list, then
     * notifies the adapter.
     */
    private List<ECoupon.UserECouponItemsBean> eCouponList = new ArrayList<>();

    @Override
    protected int getLayoutId() { return R.layout.activity_ecoupon; }

    @Override
    protected String getTAG() {
        // The log tag is this instance's toString().
        return toString();
    }

    /**
     * 启动
     * @param activity
     */
    public static void launch(Activity activity ) {
        // No extras are passed, so both filters start on their first option.
        Intent intent = new Intent(activity, ECouponActivity.class );
        activity.startActivity(intent);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first: initDatas casts the spinners' selected items, and those exist
        // only after the spinner adapters are set.
        initView();
        initDatas();
    }

    @Override
    protected void initResAndListener() {

        // Any type change restarts at page 1. isLoadMore is left false, so the response replaces
        // the whole list.
        spECouponTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Logger.d();
                pageIndex = 1;
                initDatas();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Logger.d();
            }
        });

        // Same as the type spinner: a status change reloads from page 1 and replaces the list.
        spStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Logger.d();
                pageIndex = 1;
                initDatas();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Logger.d();
            }
        });

    }

    void initView(){
        toolbar_title.setText("我的券包");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        // The ID-0 option is added first, so it is the default selection; its ID is sent as
        // typeId. ArrayAdapter shows each entry through its toString().
        ECouponType eCouponType = new ECouponType();
        eCouponType.ECouponID = 0;
        eCouponType.ECouponName = "全部";
        eCouponTypes.add(eCouponType);

        ECouponType eCouponTypeDiscount = new ECouponType();
        eCouponTypeDiscount.ECouponID = 1;
        eCouponTypeDiscount.ECouponName = "佳优家券";
        eCouponTypes.add(eCouponTypeDiscount);

        ECouponType eCouponTypeShop = new ECouponType();
        eCouponTypeShop.ECouponID = 2;
        eCouponTypeShop.ECouponName = "店铺券";
        eCouponTypes.add(eCouponTypeShop);

        ECouponType eCouponTypeGoods = new ECouponType();
        eCouponTypeGoods.ECouponID = 3;
        eCouponTypeGoods.ECouponName = "商品券";
        eCouponTypes.add(eCouponTypeGoods);

        eCouponTypeAdapter = new ArrayAdapter<ECouponType>(mContext,R.layout.spinner_item_layout,eCouponTypes);
        eCouponTypeAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        spECouponTypes.setAdapter(eCouponTypeAdapter);


        // The status options are built the same way. Their IDs reach the API as statusId, with 0
        // first as the default.
        Status s = new Status();
        s.StatusID = 0;
        s.StatusName = "全部";
        eCouponOrders.add(s);

        Status s1 = new Status();
        s1.StatusID = 1;
        s1.StatusName = "未使用";
        eCouponOrders.add(s1);

        Status s2 = new Status();
        s2.StatusID = 2;
        s2.StatusName = "已使用";
        eCouponOrders.add(s2);

        Status s3 = new Status();
        s3.StatusID = 3;
        s3.StatusName = "已失效";
        eCouponOrders.add(s3);

        orderAdapter = new ArrayAdapter<Status>(mContext,R.layout.spinner_item_layout,eCouponOrders);
        orderAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        spStatus.setAdapter(orderAdapter);

        eCouponAdapter = new ECouponAdapter(mContext,eCouponList);
        // Row taps come back to onItemClick in this activity.
        eCouponAdapter.setListener(this);
        mRecyclerView.setAdapter(eCouponAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // Turns on the pull-up gesture, which calls onRefreshLoadMore.
        mRefreshLayout.setLoadMore(true);
        mRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down reloads page 1 and replaces the list, because isLoadMore stays false.
                pageIndex=1;
                initDatas();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Example with totalCount 25 and pageSize 10: page 1 gives 10<25 and loads page 2;
                // page 2 gives 20<25 and loads page 3. At page 3, 30<25 fails, so the toast shows
                // instead.
                if (pageIndex*pageSize<totalCount){
                    pageIndex=pageIndex+1;
                    isLoadMore=true;
                    initDatas();
                }else{
                    // No request is made, so the indicator has to be stopped here.
                    mRefreshLayout.finishRefreshLoadMore();
                    ToastUtils.showToast(mContext,"已经没有更多数据了");
                }
            }
        });
    }


    void initDatas(){
        // Needs both spinners to have a selection; otherwise the cast result is null and GetID()
        // throws.
        int typeId = ((ECouponType)spECouponTypes.getSelectedItem()).GetID();
        int statusId = ((Status)spStatus.getSelectedItem()).GetID();



        // Sends the user ID held by UserSingleton. The work runs on the IO scheduler and results
        // come back on the Android main thread.
        RetrofitClient.createService(ECouponAPI.class)
                .httpsGetUserECouponRx(pageIndex,pageSize,UserSingleton.USERINFO.ID,typeId,statusId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity<ECoupon>>(){
                    @Override
                    public void onStart() {
                        super.onStart();
                        Logger.d();
                    }
                    @Override
                    public void onCompleted() {
                        Logger.d();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Logger.d(e.toString());
                        ToastUtils.showToast(mContext,e.getMessage());
                        // Stops whichever indicator this request started: load-more or pull-down.
                        if (isLoadMore){
                            mRefreshLayout.finishRefreshLoadMore();
                        }else{
                            mRefreshLayout.finishRefresh();
                        }
                        isLoadMore=false;
                    }
                    @Override
                    public void onNext(BaseEntity<ECoupon> eCouponEntity) {
                        // The empty view depends on the server's total, not on how many items this
                        // page returned.
                        totalCount = eCouponEntity.getData().getTotalCount();
                        if (totalCount == 0){
                            empty_view.setVisibility(View.VISIBLE);
                        }else{
                            empty_view.setVisibility(View.GONE);
                        }
                        // A first-page load swaps out the whole list. A load-more adds the new
                        // page after the items already shown.
                        if (!isLoadMore){
                            eCouponList.clear();
                            eCouponList.addAll(eCouponEntity.getData().getUserECouponItems());
                            eCouponAdapter.notifyDataSetChanged();
                            mRefreshLayout.finishRefresh();
                        }else{
                            eCouponAdapter.addLists(eCouponAdapter.getLists().size(), eCouponEntity.getData().getUserECouponItems());
                            // Scrolls the view toward the end of the now longer list.
                            mRecyclerView.scrollToPosition(eCouponAdapter.getLists().size());
                            mRefreshLayout.finishRefreshLoadMore();
                        }
                        // Reset so the next refresh or filter change is treated as a fresh load.
                        isLoadMore=false;
                    }
                });

    }


    /**
     * RecyclerView Item点击
     * @param view
     * @param postion
     */
    @Override
    public void onItemClick(View view, int postion) {
        Logger.d();
        // The position indexes the adapter's list. That item is passed whole to the detail screen.
        ECouponDetailActivity.launch(this,(ECoupon.UserECouponItemsBean) eCouponAdapter.getLists().get(postion));

    }
}
