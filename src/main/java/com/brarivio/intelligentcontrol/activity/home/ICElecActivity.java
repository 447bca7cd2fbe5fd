/*
 * Shows one usage figure for the house whose id is stored under "HOUSE_ID" in shared preferences.
 * initData requests the figure through getYesterdayBattery and writes it into elecText with two
 * decimals. A throttled tap on elecMoreText opens ICElecMoreActivity. A main-thread event
 * subscriber replaces the subtitle whenever a device name update arrives.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.binding.ElecBinding;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICDeviceElecModel;
import com.brarivio.intelligentcontrol.bean.ICUpdatePhysicalDeviceNameModel;
import com.brarivio.intelligentcontrol.request.ICMyCallback;
import com.brarivio.intelligentcontrol.request.ICMyRequest;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import com.jakewharton.rxbinding4.view.RxView;

/**
 * 电量统计页面
 */
public class ICElecActivity extends ICBaseActivity<ElecBinding> {

    @Override
    protected void initData() {
        super.initData();
        showSubTitle("电量统计");
        ICMyRequest instance = ICMyRequest.getInstance();
        int hourseID = SPUtils.getInstance().getInt("HOUSE_ID");
        instance.getYesterdayBattery(hourseID, new ICMyCallback<ICDeviceElecModel>() {
            @Override
            protected void onSuccess(Call<ICDeviceElecModel> call, ICDeviceElecModel response) {
                // Only code 0 counts as success; with code 0 but null data the text keeps whatever
                // it showed before.
                if (response.getCode() == 0) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    if (response.getData() != null) {
                        // Float.valueOf accepts a trailing f type suffix, so a used value of 3.456
                        // becomes "3.456f", parses to 3.456 and is shown as "3.46".
                        binding.elecText.setText(decimalFormat.format(Float.valueOf(response.getData().getUsed() + "f")));
                    }
                } else {
                    // Any non-zero code shows the server's message instead of a value.
                    DeviceMappingUtils.showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ICDeviceElecModel> call, Throwable t) {
                super.onFailure(call, t);

            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
        // throttleFirst passes the first click and drops any further clicks within
        // Durations.delayMillis, so quick double taps open only one ICElecMoreActivity.
        RxView.clicks(binding.elecMoreText).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(click -> {
                    Intent intent = new Intent(context, ICElecMoreActivity.class);
                    startActivity(intent);
                });
    }

    /**
     * 更新标题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameEvent(ICUpdatePhysicalDeviceNameModel updatePhysicalDeviceNameModel) {
        showSubTitle(updatePhysicalDeviceNameModel.getName());
    }
}
