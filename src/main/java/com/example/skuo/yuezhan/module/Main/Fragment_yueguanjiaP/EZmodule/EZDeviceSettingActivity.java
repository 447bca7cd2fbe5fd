/*
 * Shows the name and serial of one camera-cloud device on a settings screen. It reads the
 * EZDeviceInfo that the caller put under "com.videogo.EXTRA_DEVICE_INFO" inside the intent's
 * "Bundle" extra.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.EZmodule;

import android.os.Bundle;
import android.widget.TextView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.videogo.openapi.bean.EZDeviceInfo;

import org.brarivio.happyvalley.R;

/**
 * Settings of one camera device, handed over inside the "Bundle" extra: its name and serial.
 */
public class EZDeviceSettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ez_device_setting;
    }

    @Override
    protected String getTAG() {
        return "EZDeviceSettingActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.toolbar_title)).setText("设备设置");
        // The device info sits in a nested bundle, not directly in the intent extras. If the
        // bundle or its entry is missing, deviceInfo is null and the name and serial views keep
        // their layout text.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        EZDeviceInfo deviceInfo = bundle == null ? null : (EZDeviceInfo) bundle.getParcelable("com.videogo.EXTRA_DEVICE_INFO");
        if (deviceInfo != null) {
            ((TextView) findViewById(R.id.tv_ez_setting_name)).setText(deviceInfo.getDeviceName());
            ((TextView) findViewById(R.id.tv_ez_setting_serial)).setText("序列号：" + deviceInfo.getDeviceSerial());
        }
    }
}
