/*
 * Controls one device through a power switch and a wind-level control, both sent as "key-value"
 * operations over the MQTT helper. On open, startSync schedules a status sync through the base
 * class countdown. Once the sync is sent, a 3-second timeout is armed that closes the screen, and
 * a 1-second timer shows a progress tip. A matching ICVirtualDeviceStatusModel event from EventBus
 * cancels both, enables the wind control, and applies the reported "0" and "3" values to the
 * widgets. User actions go through sendCommandWithLoading, which also passes through the base
 * countdown.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.RequiresApi;

import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.binding.FanCardBinding;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICUpdatePhysicalDeviceNameModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceStatusModel;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;
import com.brarivio.intelligentcontrol.util.ICMQTTDataDealUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.jakewharton.rxbinding4.view.RxView;

public class ICNwActivity extends ICBaseActivity<FanCardBinding> implements CompoundButton.OnCheckedChangeListener {

    private ICMQTTDataDealUtils mqttUtils = new ICMQTTDataDealUtils(context);
    private ICPhysicalDeviceModel.DataBean physicalDevice;
    private ICVirtualDeviceModel.DataBean virtualDevice;
    /**
     * Created while the activity is constructed, so timeoutTask runs on that thread's looper.
     */
    private Handler handler = new Handler();
    /**
     * A single Runnable instance, so removeCallbacks in the event handler and in onDestroy cancels
     * exactly the posted timeout.
     */
    private Runnable timeoutTask = this::onTimeout;
    private CountDownTimer syncTimer;

    @Override
    protected void initData() {
        super.initData();
        Objects.requireNonNull(getIntent().getExtras());
        physicalDevice = (ICPhysicalDeviceModel.DataBean) getIntent().getExtras().getSerializable("HOUSE_DEVICE");
        showSubTitle(physicalDevice.getName());
        // Entry 0 is the only device this screen controls, and the only one whose status events it
        // accepts.
        virtualDevice = physicalDevice.getDeviceList().get(0);
        startSync(this.virtualDevice);
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
        binding.faSwitch.setOnCheckedChangeListener(this);
        binding.faWind.setOnClickListener(this::sendWindSpeedCommand);
        getContentBinding().ivRight.setVisibility(View.VISIBLE);
        // throttleFirst drops repeat taps on the more icon within Durations.delayMillis of the
        // first one.
        RxView.clicks(getContentBinding().ivRight).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(this::openDeviceMore);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The colour and selection are updated before the pressed check, so programmatic
        // setChecked calls also restyle the view.
        binding.tvDeviceTitle.setTextColor(getResources().getColor(isChecked ? R.color.ic_color333333 : R.color.ic_color999999));
        binding.faWind.setSelected(isChecked);
        // Only touch-driven changes send a command; setChecked from a status event returns here
        // without sending one.
        if (!buttonView.isPressed()) return;
        sendCommandWithLoading("0-" + (isChecked ? "1" : "0"));
    }

    private void sendWindSpeedCommand(View view) {
        // Wind commands need the switch on; otherwise a toast asks the user to power on first.
        if (binding.faSwitch.isChecked()) {
            sendCommandWithLoading("3-" + binding.faWind.getWindLevel());
        } else {
            DeviceMappingUtils.showToast("请先开机");
        }
    }

    private void sendCommandWithLoading(String operation) {
        cancelTimer();
        startCountDown(() -> sendCommand(operation));
    }

    private void sendCommand(String operation) {
        mqttUtils.sendDeviceControl(virtualDevice, operation);
    }

    private void startSync(ICVirtualDeviceModel.DataBean device) {
        cancelTimer();
        startCountDown(() -> requestDeviceStatus(device));
        // onFinish fires after 1000 ms and shows the sync tip; a status event arriving earlier
        // cancels the timer, so no tip appears.
        this.syncTimer = new CountDownTimer(1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                showProgressTip("正在同步设备状态");
            }
        }.start();
    }

    private void requestDeviceStatus(ICVirtualDeviceModel.DataBean device) {
        mqttUtils.sendDeviceSync(device);
        // If no matching status event removes it within 3000 ms, onTimeout closes the screen.
        handler.postDelayed(timeoutTask, 3000L);
    }

    private void onTimeout() {
        hideProgress();
        finish();
        DeviceMappingUtils.showToast("网络错误");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialogs();
        cancelTimer();
        // Cancels the timer and the timeout, so neither the tip nor finish runs on a destroyed
        // activity.
        if (this.syncTimer != null) this.syncTimer.cancel();
        handler.removeCallbacks(timeoutTask);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitDeviceEvent(ICVirtualDeviceStatusModel model) {
        // Events for other devices are ignored and leave the timeout armed.
        if (!model.getGuid().equals(virtualDevice.getGuid())) return;
        handler.removeCallbacks(timeoutTask);
        binding.faWind.setEnabled(true);
        hideProgress();
        if (this.syncTimer != null) this.syncTimer.cancel();
        // An operation such as "0-1;3-2" turns the switch on and sets the wind level to 2. Unknown
        // keys are skipped, and each handled pair needs a value after the dash.
        String[] operations = model.getOperation().split(";");
        for (int i = 0; i < operations.length; i++) {
            String[] splitStr = operations[i].split("-");
            switch (splitStr[0]) {
                case "3":
                    binding.faWind.setWindLevel(Integer.parseInt(splitStr[1]), virtualDevice.getConfig().getWindVelocity());
                    break;
                case "0":
                    boolean isChecked = "1".equals(splitStr[1]);
                    // This fires onCheckedChanged, but isPressed is false there, so no command
                    // goes back to the device.
                    binding.faSwitch.setChecked(isChecked);
                    binding.tvDeviceTitle.setTextColor(getResources().getColor(isChecked ? R.color.ic_color333333 : R.color.ic_color999999));
                    break;
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameEvent(ICUpdatePhysicalDeviceNameModel event) {
        // Every rename event updates the title; it is not checked against this device's GUID.
        showSubTitle(event.getName());
    }

    private void openDeviceMore(Unit unit) throws Throwable {
        Intent intent = new Intent(context, ICDeviceMoreActivity.class);
        intent.putExtra("HOUSE_DEVICE", physicalDevice);
        startActivity(intent);
    }
}
