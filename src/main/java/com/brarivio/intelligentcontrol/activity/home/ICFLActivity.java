/*
 * Controls one device's on/off state and a temperature value over MQTT. initData takes the
 * physical device from the "HOUSE_DEVICE" extra, makes its first virtual device the target and
 * sends a sync for it. Status events with the same guid update the switch and the temperature from
 * ";"-separated "key-value" pairs, where key 0 is the switch and key 1 is the temperature. User
 * actions build the matching "0-…" or "1-…" text and pass it through dispatchCommand to
 * publishOperation. initData must run before any command is sent, because it sets virtualDevice.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.binding.TemperatureControlBinding;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICUpdatePhysicalDeviceNameModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceStatusModel;
import com.brarivio.intelligentcontrol.util.ICMQTTDataDealUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.jakewharton.rxbinding4.view.RxView;

/**
 * 设备开关与温度调节页面
 */
public class ICFLActivity extends ICBaseActivity<TemperatureControlBinding> implements CompoundButton.OnCheckedChangeListener {

    private ICMQTTDataDealUtils mqttUtils;
    private ICPhysicalDeviceModel.DataBean physicalDevice;
    private ICVirtualDeviceModel.DataBean virtualDevice;

    {
        // The instance initializer runs while the activity object is constructed, before initData
        // or any listener, so mqttUtils is in place for every later call.
        mqttUtils = new ICMQTTDataDealUtils(context);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // requireNonNull makes a start without extras fail at once with a NullPointerException.
        physicalDevice = (ICPhysicalDeviceModel.DataBean) Objects.requireNonNull(bundle).getSerializable("HOUSE_DEVICE");
        showSubTitle(physicalDevice.getName());

        // Only the first virtual device of the physical device receives commands and sync
        // requests.
        virtualDevice = physicalDevice.getDeviceList().get(0);
        mqttUtils.sendDeviceSync(virtualDevice);
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
        binding.switchButton.setOnCheckedChangeListener(this);
        //点击增加
        binding.temPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The displayed text is the only record of the current temperature, so a
                // non-numeric text makes parseInt throw.
                int currentModel = Integer.parseInt(binding.temperature.getText().toString().trim());
                int plus = binding.temPlus.increase(currentModel, binding.temperature);
                // The returned value becomes the command, for example 26 gives "1-26".
                dispatchCommand("1-" + plus);
            }
        });
        //点击减少
        binding.temMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentModel = Integer.parseInt(binding.temperature.getText().toString().trim());
                int minus = binding.temMinus.decrease(currentModel, binding.temperature);
                dispatchCommand("1-" + minus);
            }
        });
        // Shows the right-hand title icon, which opens ICDeviceMoreActivity with the same physical
        // device.
        getContentBinding().ivRight.setVisibility(View.VISIBLE);
        RxView.clicks(getContentBinding().ivRight).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(click -> {
                    Intent intent = new Intent(context, ICDeviceMoreActivity.class);
                    intent.putExtra("HOUSE_DEVICE", physicalDevice);
                    startActivity(intent);
                });
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //禁用或启用控件
        binding.temPlus.setEnabled(isChecked);
        // The controls follow the switch on every change, both user taps and states applied from
        // status events.
        binding.temMinus.setEnabled(isChecked);
        binding.title.setEnabled(isChecked);
        binding.temperature.setEnabled(isChecked);
        binding.other.setEnabled(isChecked);
        // Only a finger press on the switch sends a command; setChecked calls from
        // onInitDeviceEvent leave isPressed false, so a reported state is never sent back as a
        // command.
        if (!buttonView.isPressed()) {
            return;
        }
        // Sends "0-1" for on and "0-0" for off.
        dispatchCommand("0-" + (isChecked ? "1" : "0"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitDeviceEvent(ICVirtualDeviceStatusModel virtualDeviceStatusModel) {
        // Status events for other devices are ignored by comparing their guid with the physical
        // device's guid.
        if (!virtualDeviceStatusModel.getGuid().equals(physicalDevice.getGuid())) {
            return;
        }
        String operation = virtualDeviceStatusModel.getOperation();
        // For example "0-1;1-26" turns the switch on without sending anything and sets the
        // temperature text to "26"; keys other than 0 and 1 are skipped.
        String[] split = operation.split(";");
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("-");
            switch (split1[0]) {
                case "0":
                    binding.switchButton.setChecked(split1[1].equals("1"));
                    break;
                case "1":
                    binding.temperature.setText(split1[1]);
                    break;
            }
        }
    }

    /**
     * 更新标题
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameEvent(ICUpdatePhysicalDeviceNameModel updatePhysicalDeviceNameModel) {
        showSubTitle(updatePhysicalDeviceNameModel.getName());
    }

    /**
     * Any running countdown is cancelled before a new one starts. A pending command for another
     * key is published at once; a command for the same key is replaced by the new one.
     */
    private void dispatchCommand(String operText) {
        // publishOperation is passed as the action that finally sends the text.
        startCommandCountDown(operText, this::publishOperation);
    }

    private void publishOperation(String operText) {
        // Always targets the virtual device chosen in initData.
        mqttUtils.sendDeviceControl(virtualDevice, operText);
    }
}
