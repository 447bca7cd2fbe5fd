/*
 * Shows one property fee bill and lets the user pay it. launch stores the bill id in a static
 * field and also passes it as an intent extra, and onCreate reads it back. initView then sets up
 * the toolbar, and initData fetches the bill on an io thread and fills the views on the main
 * thread. The fetched bill is kept in propertyFeeBean, which the submit click handler later reads
 * to pass its payment info to ZhifuBao. The button is made visible only for a bill whose status is
 * 1.
 */
package com.example.skuo.yuezhan.Module.Payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.example.skuo.yuezhan.API.PropertyChargeAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntity;
import com.example.skuo.yuezhan.Entity.PropeytyCharge.PropertyFeeDetail;
import com.example.skuo.yuezhan.HttpUtils.RetrofitClient;
import com.example.skuo.yuezhan.Util.DateUtil;
import com.example.skuo.yuezhan.Util.Logger;
import com.example.skuo.yuezhan.Util.ToastUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.brarivio.happyvalley.R;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 根据缴费ID，显示本次缴费的详细信息，并提供缴费功能。
 */
public class PropertyFeeDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_areaSize)
    TextView tv_areaSize;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_propertyFee)
    TextView tv_propertyFee;
    @BindView(R.id.tv_lightFee)
    TextView tv_lightFee;
    @BindView(R.id.tv_allFee)
    TextView tv_allFee;
    @BindView(R.id.receiptTitle)
    TextView receiptTitle;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;

    private PropertyFeeDetail propertyFeeBean;
    private double propertyFee;
    private double lightFee;
    /**
     * This field is shared by all instances: launch writes it, and onCreate falls back to it when
     * the intent carries no id extra.
     */
    private static int _id = 0;
    /**
     * Formats with exactly two decimals and at least one integer digit, so 0.5 prints as 0.50 and
     * 1800 prints as 1800.00.
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_fee_detail;
    }

    @Override
    protected String getTAG() {
        return this.toString();
    }

    /**
     * 当前activity启动入口，其它类可通过此函数，链接到此activity
     *
     * @param activity Context
     */
    public static void launch(Activity activity, int id) {
        _id = id;
        Intent intent = new Intent(activity, PropertyFeeDetailActivity.class);
        intent.putExtra("id", id);
        // The screen is started for a result with request code 101, so the calling activity
        // receives onActivityResult with that code when this screen finishes.
        activity.startActivityForResult(intent, 101);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _id = getIntent().getIntExtra("id", _id);

        initView();
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
            return returnValue;
        }
        returnValue = super.onOptionsItemSelected(item);
        return returnValue;
    }

    @Override
    protected void initResAndListener() {
        // A click closer than 500 ms to an accepted click is dropped, so one tap starts one
        // payment call.
        RxView.clicks(btnSubmit).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ZhifuBao zhifuBao = new ZhifuBao(mContext);
                double totalFee = propertyFeeBean.getPropertyChargesRecord().getFee() + propertyFeeBean.getPropertyChargesRecord().getZhaoMingFeiMoney();
                // propertyFeeBean is set only by a successful load in initData, so the payment
                // info always comes from the last bill fetched.
                zhifuBao.callZhifuBao(propertyFeeBean.getPaymentInfo());
            }
        });
    }

    /**
     * 视图初始化
     */
    private void initView() {
        toolbar_title.setText("物业缴费");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
    }

    /**
     * 根据缴费ID申请数据并显示到视图
     */
    private void initData() {
        PropertyChargeAPI getAPI = RetrofitClient.createService(PropertyChargeAPI.class);
        // The request runs on an io thread, and its result is delivered on the main thread, where
        // the views may be updated.
        getAPI.getPropertyChargeInfo(_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseEntity<PropertyFeeDetail>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(mContext, "网络连接异常！");
            }

            @Override
            public void onNext(BaseEntity<PropertyFeeDetail> propertyFeeDetail) {
                // A code other than 0 is ignored silently: the views keep their layout text and
                // propertyFeeBean stays as it was.
                if (propertyFeeDetail.getCode() == 0) {
                    propertyFeeBean = propertyFeeDetail.getData();
                    tv_id.setText(propertyFeeBean.getPropertyChargesRecord().getCode());
                    tv_address.setText(propertyFeeBean.getEstateName() + propertyFeeBean.getGroupName() + propertyFeeBean.getBuildingName() + propertyFeeBean.getHouseCode());
                    // Only the text before the first T, the date part of the start time, is passed
                    // to DateUtil.getYear.
                    String cYear = String.valueOf(DateUtil.getYear(propertyFeeBean.getPropertyChargesRecord().getPropertyChargesStartTime().split("T")[0]));
                    tv_year.setText(cYear + "年");
                    tv_areaSize.setText(propertyFeeBean.getPropertyChargesRecord().getHouseArea() + "㎡");
                    // The fee is area times unit price times 12. An area of 100 at a unit price of
                    // 1.5 gives 100 × 1.5 × 12 = 1800, which is shown as 1800.00.
                    propertyFee = propertyFeeBean.getPropertyChargesRecord().getHouseArea() * propertyFeeBean.getPropertyChargesRecord().getUnitPrice() * 12;
                    Log.i(TAG, "onNext: " + df.format(propertyFee));
                    tv_propertyFee.setText("x " + propertyFeeBean.getPropertyChargesRecord().getUnitPrice() + "元/㎡x12 = " + df.format(propertyFee) + "元");
                    lightFee = propertyFeeBean.getPropertyChargesRecord().getZhaoMingFeiMoney();
                    tv_lightFee.setText(df.format(lightFee) + "元");
                    // The total is the computed propertyFee plus lightFee. For example, 1800 plus
                    // 60 is shown as 总计：1860.00元.
                    tv_allFee.setText("总计：" + df.format(propertyFee + lightFee) + "元");
                    receiptTitle.setText(propertyFeeBean.getPropertyChargesRecord().getInvoiceTitle());
                    // For any other status, the button keeps the visibility the layout gives it.
                    if (propertyFeeBean.getPropertyChargesRecord().getStatus() == 1) {
                        btnSubmit.setVisibility(View.VISIBLE);
                    }
                    Logger.d(propertyFeeBean.getCall_back_url());//这个是获取缴费完成后的跳转地址
                }
            }
        });
    }
}
