/*
 * Turns the first virtual device of the passed "HOUSE_DEVICE" on or off over MQTT. Power on starts
 * the base class countdown straight away, while power off first asks for confirmation in a dialog
 * whose confirm button starts it. Both actions check the MQTT connection, show a progress tip,
 * send "0-1" or "0-0", and arm a shared timeout: 18 s for on, 10 s for off. A status event for the
 * same GUID cancels the timeout and reports success.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.binding.PowerBinding;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICUpdatePhysicalDeviceNameModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceStatusModel;
import com.brarivio.intelligentcontrol.dialog.ICSelfDialogBuilder;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;
import com.brarivio.intelligentcontrol.util.ICMQTTDataDealUtils;
import com.brarivio.intelligentcontrol.util.MqttManager;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.jakewharton.rxbinding4.view.RxView;

public class ICPowerActivity extends ICBaseActivity<PowerBinding> {

    private ICMQTTDataDealUtils mqttUtils = new ICMQTTDataDealUtils(context);
    private ICSelfDialogBuilder powerOffDialog;

    private Handler handler = new Handler();
    /**
     * Shared by the on and off paths, so either a status event or onDestroy removes whichever
     * posting is pending.
     */
    private Runnable timeoutTask = this::onOperationTimeout;
    private ICPhysicalDeviceModel.DataBean physicalDevice;
    private ICVirtualDeviceModel.DataBean virtualDevice;

    @Override
    protected void initData() {
        super.initData();
        Objects.requireNonNull(getIntent().getExtras());
        physicalDevice = (ICPhysicalDeviceModel.DataBean) getIntent().getExtras().getSerializable("HOUSE_DEVICE");
        showSubTitle(physicalDevice.getName());
        virtualDevice = physicalDevice.getDeviceList().get(0);

        this.powerOffDialog = new ICSelfDialogBuilder(context);
        powerOffDialog.setContentLayout(R.layout.ic_dialog_close_power);
        // Both buttons route to this activity's onClick, which acts only on tv_confirm; cancel
        // gets just the base handling.
        powerOffDialog.setButtonListener(R.id.tv_cancel, this);
        powerOffDialog.setButtonListener(R.id.tv_confirm, this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
        binding.tvOn.setOnClickListener(this::onPowerOnClick);
        binding.tvOff.setOnClickListener(this::onPowerOffClick);
        getContentBinding().ivRight.setVisibility(View.VISIBLE);
        RxView.clicks(getContentBinding().ivRight).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(this::openDeviceMore);
    }

    private void onPowerOnClick(View v) {
        cancelTimer();
        startCountDown(this::openPower);
    }

    private void onPowerOffClick(View v) {
        powerOffDialog.show();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_confirm) {
            cancelTimer();
            startCountDown(this::closePower);
        }
    }

    private void openPower() {
        // requireNonNull throws if no MqttManager is returned. When not connected, this returns
        // before showing progress or arming the timeout.
        if (!Objects.requireNonNull(MqttManager.getInstance(context)).isConnected()) {
            DeviceMappingUtils.showToast("网络不佳，请连接网络");
            return;
        }
        showProgressTip("正在打开" + physicalDevice.getDeviceList().get(0).getPhysicalDeviceName());
        mqttUtils.sendDeviceControl(virtualDevice, "0-1");
        // Power on allows 18000 ms for a status event before onOperationTimeout reports failure.
        handler.postDelayed(timeoutTask, 18000L);
    }

    private void closePower() {
        if (!Objects.requireNonNull(MqttManager.getInstance(context)).isConnected()) {
            DeviceMappingUtils.showToast("网络不佳，请连接网络");
            return;
        }
        showProgressTip("正在关闭" + physicalDevice.getDeviceList().get(0).getPhysicalDeviceName());
        mqttUtils.sendDeviceControl(virtualDevice, "0-0");
        handler.postDelayed(timeoutTask, 10000L);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitDeviceEvent(ICVirtualDeviceStatusModel event) {
        // Any status event for this device counts as success; its operation content is not read.
        if (!virtualDevice.getGuid().equals(event.getGuid())) return;
        handler.removeCallbacks(timeoutTask);
        hideProgress();
        DeviceMappingUtils.showToast("操作成功");
    }

    /**
     * Unlike the sync timeout in ICNwActivity, this leaves the screen open and only reports
     * failure.
     */
    private void onOperationTimeout() {
        hideProgress();
        DeviceMappingUtils.showToast("操作失败");
    }

    @Override
    protected void onDestroy() {
        // The pending countdown and timeout are cleared before the base teardown runs.
        cancelTimer();
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameEvent(ICUpdatePhysicalDeviceNameModel event) {
        showSubTitle(event.getName());
    }


    private void openDeviceMore(Unit unit) throws Throwable {
        Intent intent = new Intent(context, ICDeviceMoreActivity.class);
        intent.putExtra("HOUSE_DEVICE", physicalDevice);
        startActivity(intent);
    }
}
