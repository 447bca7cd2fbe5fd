/*
 * Lists the control devices from DeviceManager as candidate sensors for a linkage condition. A tap
 * on one opens ICLinkageAddActionActivity with that sensor and the conditions chosen so far. The
 * conditions come from the starting Intent and are passed on unchanged. An empty-state view is
 * shown when the list is empty. The page stays below the next one and finishes when an
 * ICFinishDeviceListPage event arrives on the main thread.
 */
package com.brarivio.intelligentcontrol.activity.linkage;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarivio.intelligentcontrol.adapter.DeviceListAdapter2;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICFinishDeviceListPage;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.binding.SensorDeviceListBinding;
import com.brarivio.intelligentcontrol.device.DeviceManager;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择联动条件的传感器：点击后进入参数选择页，保存条件后本页随之关闭。
 */
public class ICLinkageSensorListActivity extends ICBaseActivity<SensorDeviceListBinding> {
    /**
     * Never inspected here. It is only forwarded, and it is null when the starting Intent had no
     * such extra.
     */
    private Serializable conditions;

    @Override
    protected void initData() {
        super.initData();
        showSubTitle("选择传感器");
        // The conditions already chosen, handed on to the parameter page.
        conditions = getIntent().getSerializableExtra("LINKAGE_MODEL_LIST");
        List<ICVirtualDeviceModel.DataBean> sensors = DeviceManager.getInstance().getControlDevices();
        // Relies on getControlDevices returning a list, possibly empty, not null.
        binding.linkageNoSensor.setVisibility(sensors.isEmpty() ? View.VISIBLE : View.GONE);
        DeviceListAdapter2 adapter = new DeviceListAdapter2(sensors);
        adapter.setOnItemClickListener(this::onSensorClick);
        binding.rvSensorDeviceList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSensorDeviceList.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
    }

    private void onSensorClick(ICVirtualDeviceModel.DataBean sensor) {
        Intent intent = new Intent(context, ICLinkageAddActionActivity.class);
        // The sensor bean goes into the extra as a whole object.
        intent.putExtra("VIRTUAL_DEVICE_MODEL", sensor);
        intent.putExtra("LINKAGE_MODEL_LIST", conditions);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ICFinishDeviceListPage finishPage) {
        finish();
    }
}
