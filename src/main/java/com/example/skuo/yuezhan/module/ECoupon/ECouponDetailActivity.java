/*
 * Shows the details of one coupon, which the list screen passes as a serialized extra, and offers
 * a button that opens the goods list. onCreate reads the item and copies its type, store id and
 * store name before initView fills the text views. The button is made visible only for status 1.
 * When the type value is 2, the goods list also receives the coupon's store id and name.
 */
package com.example.skuo.yuezhan.Module.ECoupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.ECoupon.ECoupon;
import com.example.skuo.yuezhan.Module.Market.GoodsListPage.GoodsListActivity;
import com.example.skuo.yuezhan.Util.DateUtil;
import com.example.skuo.yuezhan.Util.ToastUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import org.brarivio.happyvalley.R;

import rx.functions.Action1;

/**
 * @类名：电子券详情
 */
public class ECouponDetailActivity extends BaseActivity  {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.eCouponName) TextView eCouponName;
    @BindView(R.id.eCouponType) TextView eCouponType;
    @BindView(R.id.eCouponPrice) TextView eCouponPrice;
    @BindView(R.id.obtainTime) TextView obtainTime;
    @BindView(R.id.deadLine) TextView deadLine;
    @BindView(R.id.xuzhi) TextView xuzhi;
    @BindView(R.id.btnSubmit) TextView btnSubmit;
    /**
     * The coupon on display, read from the "ECouponItem" extra in onCreate.
     */
    ECoupon.UserECouponItemsBean eCouponItem;


    // 券类型，2 时跳转到对应店铺的商品列表
    private int type=0;
    /**
     * Copied from the coupon in onCreate. Passed to the goods list only when type is 2.
     */
    private int storeId=0;
    private String storeName = "";

    @Override
    protected int getLayoutId() { return R.layout.activity_ecoupon_detail; }

    @Override
    protected String getTAG() {
        return toString();
    }

    /**
     * 启动
     * @param activity
     */
    public static void launch(Activity activity, ECoupon.UserECouponItemsBean eCouponItem ) {
        // The key "ECouponItem" must match the one onCreate reads back with getSerializableExtra.
        Intent intent = new Intent(activity, ECouponDetailActivity.class );
        Bundle bundle = new Bundle();
        bundle.putSerializable("ECouponItem",eCouponItem);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The item is used without a null check, so this screen must be started through launch().
        eCouponItem = (ECoupon.UserECouponItemsBean)getIntent().getSerializableExtra("ECouponItem");
        type = eCouponItem.getTypeValue();
        storeId = eCouponItem.getStoreId();
        storeName = eCouponItem.getStoreName();
        initView();
    }

    @Override
    protected void initResAndListener() {
        // throttleFirst passes the first click and drops any further clicks within 500 ms, so a
        // double tap opens one goods list, not two.
        RxView.clicks(btnSubmit).throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent(mContext, GoodsListActivity.class);
                        // Coupons of any other type open the goods list without store extras.
                        if (type==2){
                            intent.putExtra("storeId",storeId);
                            intent.putExtra("storeName",storeName);
                        }
                        startActivity(intent);
                    }
                });
    }

    void initView(){
        toolbar_title.setText("券详情");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        // Any exception while filling the fields, such as a null time string, is shown as a toast.
        // Fields filled before the failure keep their text.
        try{
            eCouponName.setText(eCouponItem.getName());
            eCouponType.setText(eCouponItem.getType());
            eCouponPrice.setText(eCouponItem.getFaceValue()+"元");
            // The 'T' between date and time is replaced by a space before DateUtil reformats the
            // value in the YYYY_MM_DD_HH_MM_SS style.
            obtainTime.setText(DateUtil.StringToString(eCouponItem.getGetTime().replace("T"," "), DateUtil.DateStyle.YYYY_MM_DD_HH_MM_SS));
            if (eCouponItem.getValidStartDate()!=null){
                // Only the date part before 'T' is shown. The end date is read whenever a start
                // date exists.
                deadLine.setText(eCouponItem.getValidStartDate().split("T")[0]+" 至 "+ eCouponItem.getValidEndDate().split("T")[0]);
            }else{
                deadLine.setText("");
            }
            xuzhi.setText(eCouponItem.getIntro());
            // For any other status, the button keeps the visibility its layout gives it.
            if (eCouponItem.getStatus()==1){
                btnSubmit.setVisibility(View.VISIBLE);
            }

        }catch (Exception ex){
            ToastUtils.showToast(mContext,ex.getMessage());
        }

    }






}
