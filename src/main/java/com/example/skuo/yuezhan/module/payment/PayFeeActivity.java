/*
 * A menu screen that lets the user choose between paying the property fee and paying the parking
 * fee, with each row opening its own activity. getLayoutId supplies the layout and
 * initResAndListener wires the two rows. onCreate adds the toolbar setup after the base class has
 * run, and the toolbar's up button closes the screen.
 */
package com.example.skuo.yuezhan.Module.Payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import org.brarivio.happyvalley.R;

import rx.functions.Action1;

/**
 * 客户在此页面选择缴物业费或缴停车费
 */
public class PayFeeActivity extends BaseActivity {

    @BindView(R.id.line_wuye)
    RelativeLayout line_wuye;

    @BindView(R.id.line_parking)
    RelativeLayout line_parking;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.wuyefee)
    TextView wuyeFee;
    @BindView(R.id.parkingfee)
    TextView parkingFee;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_fee;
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
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, PayFeeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void initResAndListener() {
        // throttleFirst passes the first click and drops any others within the next 500 ms, so a
        // quick double tap opens PropertyFeeActivity once instead of twice; the parking row below
        // works the same way.
        RxView.clicks(line_wuye).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                PropertyFeeActivity.launch((Activity) mContext);
            }
        });
        RxView.clicks(line_parking).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ParkingFeeActivity.launch((Activity) mContext);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        // The home id is the toolbar's up arrow enabled in initView. It finishes the screen and
        // reports the item as handled, while every other item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return returnValue;
        }
        returnValue = super.onOptionsItemSelected(item);

        return returnValue;
    }

    /**
     * 视图初始化
     */
    private void initView() {
        toolbar_title.setText("缴费");
        // The toolbar is looked up again by id even though the field is bound, and its own title
        // is blanked so that only the separate toolbar_title view shows text.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // This must follow setSupportActionBar, because before that call getSupportActionBar has
        // no toolbar to return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
    }
}
