/*
 * Shows an air-conditioner panel for the first virtual device of a physical device passed in the
 * intent, and sends "key-value" commands for it over MQTT. On start, initData sets the temperature
 * range and starts a sync. A base-class countdown calls requestDeviceStatus, which sends a sync
 * request and arms a 3-second timeout that closes the screen. A separate 1-second timer shows a
 * progress tip. EventBus status events for the same guid cancel both, enable the controls and
 * apply each operation to the views. Mode, wind and temperature taps send commands only while the
 * power switch is checked, and every command passes through sendCommand to publishCommand.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.RequiresApi;

import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICUpdatePhysicalDeviceNameModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceStatusModel;
import com.brarivio.intelligentcontrol.binding.AcPanelBinding;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;
import com.brarivio.intelligentcontrol.util.ICMQTTDataDealUtils;
import com.brarivio.intelligentcontrol.util.MqttManager;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.jakewharton.rxbinding4.view.RxView;

/**
 * 空调面板
 */
public class ICAcActivity extends ICBaseActivity<AcPanelBinding> implements CompoundButton.OnCheckedChangeListener {
    /**
     * Builds the sync and control messages; used by requestDeviceStatus and publishCommand.
     */
    private ICMQTTDataDealUtils mqttDataDealUtils;
    /**
     * One-shot timer from startDeviceSync; cancelled by a matching status event or by onDestroy.
     */
    private CountDownTimer countDownTimer2;
    /**
     * Device received as the "HOUSE_DEVICE" extra, forwarded unchanged to the more screen.
     */
    private ICPhysicalDeviceModel.DataBean physicalDevice;
    /**
     * First entry of the physical device's list; its guid filters status events, and its config
     * gives the temperature range and wind velocity.
     */
    private ICVirtualDeviceModel.DataBean virtualDevice;
    /**
     * Runs networkTimeoutTask, which is posted 3000 ms after each sync request and removed when a
     * matching status arrives or the activity is destroyed.
     */
    private Handler handler = new Handler();
    private Runnable networkTimeoutTask = this::onNetworkError;

    public ICAcActivity() {
        this.mqttDataDealUtils = new ICMQTTDataDealUtils(context);
    }

    /**
     * Advances the wind view to its next value and sends it under key 3; when the switch is off it
     * only asks the user to power on.
     */
    private void onFanClick(View view) {
        if (binding.switchBox.isChecked()) { // 开
            sendCommand("3-" + binding.windText.nextWind());
        } else {
            DeviceMappingUtils.showToast("请先开机");
        }
    }

    private void onTemperatureClick(View view) {
        if (binding.switchBox.isChecked()) { // 开
            // Throws NumberFormatException if the shown temperature is not a plain integer.
            int currentTemp = Integer.parseInt(binding.tempText.getText().toString().trim());
            // Sends the value returned by increase under key 1, so a new value of 26 goes out as
            // "1-26".
            sendCommand("1-" + binding.tempPlusIcon.increase(currentTemp, binding.tempText));
        } else {
            DeviceMappingUtils.showToast("请先开机");
        }
    }

    /**
     * Despite its name, this lowers the temperature through the minus button and sends the result
     * under key 1, like onTemperatureClick.
     */
    private void onWindClick(View view) {
        if (binding.switchBox.isChecked()) { // 开
            int currentTemp = Integer.parseInt(binding.tempText.getText().toString().trim());
            sendCommand("1-" + binding.tempMinusIcon.decrease(currentTemp, binding.tempText));
        } else {
            DeviceMappingUtils.showToast("请先开机");
        }
    }

    /**
     * Opens the more screen with the same device under the same "HOUSE_DEVICE" key; reached only
     * through the throttled click stream in initListener.
     */
    private void onMoreClick(Unit unit) throws Throwable {
        Intent intent = new Intent(context, ICDeviceMoreActivity.class);
        intent.putExtra("HOUSE_DEVICE", this.physicalDevice);
        startActivity(intent);
    }

    /**
     * Runs when no matching status arrives within 3000 ms of a sync request; it closes the panel
     * instead of leaving stale controls.
     */
    private void onNetworkError() {
        hideProgress();
        finish();
        DeviceMappingUtils.showToast("网络错误");
    }

    /**
     * Drops the command with a toast when MQTT reports no connection; requireNonNull throws if
     * getInstance returns null.
     */
    private void publishCommand(String command) {
        if (!Objects.requireNonNull(MqttManager.getInstance(context)).isConnected()) {
            DeviceMappingUtils.showToast("网络不佳，请连接网络");
            return;
        }
        this.mqttDataDealUtils.sendDeviceControl(this.virtualDevice, command);
    }

    /**
     * Commands are "key-value" strings: 0 power, 1 temperature, 2 mode, 3 wind. For example,
     * switching on sends "0-1". A pending command for another key is published at once; a command
     * for the same key is replaced by the new one.
     */
    private void sendCommand(String command) {
        // Defers through the base-class countdown, which later calls publishCommand with the
        // command.
        startCommandCountDown(command, this::publishCommand);
    }

    /**
     * Clears the base-class timer, then starts a countdown whose callback requests the device
     * status.
     */
    private void startDeviceSync(ICVirtualDeviceModel.DataBean virtualDevice) {
        cancelTimer();
        startCountDown(() -> requestDeviceStatus(virtualDevice));
        // Fires once after 1000 ms (its 500 ms ticks do nothing), so the tip appears only when no
        // status has arrived by then.
        this.countDownTimer2 = new CountDownTimer(1000L, 500L) {
            @Override
            public void onFinish() {
                showProgressTip("正在同步设备状态");
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    private void requestDeviceStatus(ICVirtualDeviceModel.DataBean virtualDevice) {
        this.mqttDataDealUtils.sendDeviceSync(virtualDevice);
        // If onInitDeviceEvent does not remove this within 3000 ms, onNetworkError closes the
        // screen.
        handler.postDelayed(networkTimeoutTask, 3000L);
    }

    /**
     * Cycles the mode view and sends the new mode under key 2, only while powered on.
     */
    private void onModeClick(View view) {
        if (binding.switchBox.isChecked()) { // 开
            sendCommand("2-" + binding.modeText.nextMode());
        } else {
            DeviceMappingUtils.showToast("请先开机");
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // requireNonNull throws when the intent has no extras; a missing "HOUSE_DEVICE" gives null
        // and fails on the next line.
        this.physicalDevice = (ICPhysicalDeviceModel.DataBean) Objects.requireNonNull(getIntent().getExtras()).getSerializable("HOUSE_DEVICE");

        showSubTitle(this.physicalDevice.getName());
        // Only the first virtual device is controlled, and an empty list throws here.
        this.virtualDevice = this.physicalDevice.getDeviceList().get(0);
        // Both temperature buttons get the same min and max from the device config before syncing
        // starts.
        binding.tempPlusIcon.setRange(this.virtualDevice.getConfig().getMin(), this.virtualDevice.getConfig().getMax());
        binding.tempMinusIcon.setRange(this.virtualDevice.getConfig().getMin(), this.virtualDevice.getConfig().getMax());
        startDeviceSync(this.virtualDevice);
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
        binding.switchBox.setOnCheckedChangeListener(this);
        binding.modeText.setOnClickListener(this::onModeClick);
        binding.windText.setOnClickListener(this::onFanClick);
        binding.tempPlusIcon.setOnClickListener(this::onTemperatureClick);
        binding.tempMinusIcon.setOnClickListener(this::onWindClick);
        getContentBinding().ivRight.setVisibility(View.VISIBLE);
        // throttleFirst drops repeat taps within Durations.delayMillis of the first one.
        RxView.clicks(getContentBinding().ivRight).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> onMoreClick(unit));
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Dark colours show the panel as on and grey colours show it as off, and the four controls
        // follow through their selected state.
        binding.tempText.setTextColor(getResources().getColor(isChecked ? R.color.ic_color333333 : R.color.ic_color999999));
        binding.otherText.setTextColor(getResources().getColor(isChecked ? R.color.ic_color333333 : R.color.ic_color999999));

        binding.modeText.setSelected(isChecked);
        binding.windText.setSelected(isChecked);
        binding.tempPlusIcon.setSelected(isChecked);
        binding.tempMinusIcon.setSelected(isChecked);
        // Calls to setChecked from code, such as the one in onInitDeviceEvent, leave the view
        // unpressed, so only a real touch sends "0-1" or "0-0".
        if (!buttonView.isPressed()) return;
        sendCommand("0-" + (isChecked ? "1" : "0"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the sync countdown, the tip timer and the pending timeout, so none of them touches
        // the UI or calls finish after destruction.
        cancelTimer();
        if (this.countDownTimer2 != null) {
            this.countDownTimer2.cancel();
        }
        dismissDialogs();
        this.handler.removeCallbacks(networkTimeoutTask);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitDeviceEvent(ICVirtualDeviceStatusModel virtualDeviceStatusModel) {
        // Events for other devices are ignored, and their timeout stays armed.
        if (!virtualDeviceStatusModel.getGuid().equals(this.virtualDevice.getGuid())) {
            return;
        }
        this.handler.removeCallbacks(this.networkTimeoutTask);
        binding.tempPlusIcon.setEnabled(true);
        binding.tempMinusIcon.setEnabled(true);
        binding.modeText.setEnabled(true);
        binding.windText.setEnabled(true);
        hideProgress();

        if (this.countDownTimer2 != null) {
            this.countDownTimer2.cancel();
        }

        // Operations look like "0-1;1-26;3-2": the string splits into "0-1", "1-26" and "3-2", so
        // the switch turns on, the view shows 26 and the wind is set to 2; unknown keys are
        // skipped.
        String[] operations = virtualDeviceStatusModel.getOperation().split(";");
        for (String operation : operations) {
            String[] opSplit = operation.split("-");
            switch (opSplit[0]) {
                case "0": {
                    // Styling is repeated here because setChecked does not call the listener when
                    // the state is unchanged.
                    boolean isChecked = "1".equals(opSplit[1]);
                    binding.tempText.setTextColor(getResources().getColor(isChecked ? R.color.ic_color333333 : R.color.ic_color999999));
                    binding.otherText.setTextColor(getResources().getColor(isChecked ? R.color.ic_color333333 : R.color.ic_color999999));
                    binding.switchBox.setChecked(isChecked);

                    binding.modeText.setSelected(isChecked);
                    binding.windText.setSelected(isChecked);
                    binding.tempPlusIcon.setSelected(isChecked);
                    binding.tempMinusIcon.setSelected(isChecked);
                    break;
                }
                case "1": {
                    binding.tempText.setText(opSplit[1]);
                    break;
                }
                case "2": {
                    binding.modeText.setMode(Integer.parseInt(opSplit[1]));
                    break;
                }
                case "3": {
                    // The wind level is shown against the device config's wind velocity.
                    binding.windText.setWind(Integer.parseInt(opSplit[1]), this.virtualDevice.getConfig().getWindVelocity());
                    break;
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameEvent(ICUpdatePhysicalDeviceNameModel event) {
        // Keeps the subtitle in step when the device is renamed elsewhere.
        showSubTitle(event.getName());
    }
}
