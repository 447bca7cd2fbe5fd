/*
 * Switches a water-wave device on or off over MQTT and reports the outcome. It drives the first
 * virtual device of the physical device passed as HOUSE_DEVICE. The on button starts the inherited
 * countdown into openDevice; the off button first asks for confirmation, and that dialog's confirm
 * starts the countdown into closeDevice. Each send shows a progress tip and schedules timeoutTask:
 * a status event for the same virtual guid cancels it and reports success, and otherwise the
 * timeout reports failure. Name-change events update the subtitle, and onDestroy cancels the
 * countdown and any pending timeout.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.binding.WaterWaveBinding;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICUpdatePhysicalDeviceNameModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceStatusModel;
import com.brarivio.intelligentcontrol.dialog.ICSelfDialogBuilder;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;
import com.brarivio.intelligentcontrol.util.ICMQTTDataDealUtils;
import com.brarivio.intelligentcontrol.util.MqttManager;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ICWaterWaveActivity extends ICBaseActivity<WaterWaveBinding> {

    private ICPhysicalDeviceModel.DataBean physicalDevice;
    private ICVirtualDeviceModel.DataBean virtualDevice;

    private ICMQTTDataDealUtils mqttUtils = new ICMQTTDataDealUtils(context);
    private ICSelfDialogBuilder dialog;


    @Override
    protected void initData() {
        super.initData();
        physicalDevice = (ICPhysicalDeviceModel.DataBean) Objects.requireNonNull(getIntent().getExtras()).getSerializable("HOUSE_DEVICE");
        showSubTitle(physicalDevice.getName());
        // Every command and every status match uses this first entry of the device list.
        virtualDevice = physicalDevice.getDeviceList().get(0);

        dialog = new ICSelfDialogBuilder(context);
        dialog.setContentLayout(R.layout.ic_dialog_close_wv);
        dialog.setButtonListener(R.id.tv_cancel, this);
        dialog.setButtonListener(R.id.tv_confirm, this);
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
        RxView.clicks(contentBinding.tvOn).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(this::onOpenClick);
        RxView.clicks(contentBinding.tvOff).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(this::showCloseDialog);
        getContentBinding().ivRight.setVisibility(View.VISIBLE);
        /*更多点击事件*/
        RxView.clicks(getContentBinding().ivRight).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(this::onMoreClick);
    }

    private void onOpenClick(Unit p) throws Throwable {
        // cancelTimer and startCountDown are inherited; any running countdown is cancelled before
        // a new one starts.
        cancelTimer();
        startCountDown(this::openDevice);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // The cancel button has no branch here and is left to super.onClick.
        if (viewId == R.id.tv_confirm) {
            cancelTimer();
            startCountDown(this::closeDevice);
        }
    }

    private void showCloseDialog(Unit p) throws Throwable {
        dialog.show();
    }

    private void openDevice() {
        // Without a live MQTT connection nothing is sent and no timeout is scheduled.
        if (!Objects.requireNonNull(MqttManager.getInstance(context)).isConnected()) {
            DeviceMappingUtils.showToast("网络不佳，请连接网络");
            return;
        }
        // openDevice sends "0-1" and closeDevice sends "0-0", both in the same "N-value" form the
        // scene slots use.
        mqttUtils.sendDeviceControl(virtualDevice, "0-1");
        showProgressTip("正在打开"+physicalDevice.getDeviceList().get(0).getPhysicalDeviceName());
        // Failure is reported if no matching status event arrives within 15 s; closing allows 18
        // s.
        handler.postDelayed(timeoutTask, 15000);
    }

    private void closeDevice() {
        if (!Objects.requireNonNull(MqttManager.getInstance(context)).isConnected()) {
            DeviceMappingUtils.showToast("网络不佳，请连接网络");
            return;
        }
        mqttUtils.sendDeviceControl(virtualDevice, "0-0");
        showProgressTip("正在关闭"+physicalDevice.getDeviceList().get(0).getPhysicalDeviceName());
        handler.postDelayed(timeoutTask, 18000);
    }

    private void onMoreClick(Unit p) throws Throwable {
        Intent intent = new Intent(context, ICDeviceMoreActivity.class);
        intent.putExtra("HOUSE_DEVICE", physicalDevice);
        startActivity(intent);
    }


    /*EventBus*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitDeviceEvent(ICVirtualDeviceStatusModel event) {
        // Any status event for this guid counts as success; the reported state is not compared
        // with the command that was sent.
        if (virtualDevice.getGuid().equals(event.getGuid())) {
            /*移除超时任务*/
            handler.removeCallbacks(timeoutTask);
            hideProgress();
            DeviceMappingUtils.showToast("操作成功");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameEvent(ICUpdatePhysicalDeviceNameModel event) {
        showSubTitle(event.getName());
    }

    /*操作超时处理*/
    private Handler handler = new Handler();
    /**
     * A single Runnable instance, so removeCallbacks in the status handler and in onDestroy
     * removes exactly what postDelayed queued.
     */
    private Runnable timeoutTask = this::onTimeout;

    private void onTimeout() {
        hideProgress();
        DeviceMappingUtils.showToast("操作失败");
    }

    @Override
    protected void onDestroy() {
        // Both are cleared before super.onDestroy, so neither a countdown nor the timeout toast
        // runs after the page is gone.
        cancelTimer();
        handler.removeCallbacks(timeoutTask);
        super.onDestroy();
    }
}
