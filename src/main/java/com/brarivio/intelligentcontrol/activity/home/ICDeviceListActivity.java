/*
 * Shows physical devices through a DeviceListAdapter configured by the ADD_TYPE extra, and routes
 * a tapped device to a control page chosen by its category id. The page closes itself when an
 * ICFinishDeviceListPage event is posted.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarivio.intelligentcontrol.adapter.DeviceListAdapter;
import com.brarivio.intelligentcontrol.binding.DeviceListBinding;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICFinishDeviceListPage;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  设备列表
 */
public class ICDeviceListActivity extends ICBaseActivity<DeviceListBinding> implements DeviceListAdapter.OnDeviceSelectListener
{
    private DeviceListAdapter adapter;
    /**
     * ADD_TYPE extra, 0 when the intent lacks it, handed to the adapter.
     */
    private int addType;
	
    @Override
    public void onDeviceSelected(ICPhysicalDeviceModel.DataBean virtualDeviceModel)
    {
        Intent intent = new Intent();
        // Categories 1, 2, 6 and 7 open the control board with the whole virtual device list, and
        // categories 3 and 4 open the scene page with only the first virtual device; any other
        // category does nothing.
        switch (virtualDeviceModel.getCategoryId())
        {
            case 1:
            case 2:
			case 6:
			case 7:
                intent.setClass(context, ICCtrlBoardActivity.class);
                // The cast relies on the returned list being Serializable; a list type that is not
                // would throw ClassCastException here.
                intent.putExtra("HOUSE_DEVICE", (Serializable) virtualDeviceModel.getDeviceList());
                startActivity(intent);
                break;
                
            case 3:
            case 4:
                intent.setClass(context, ICSceneMultiActivity.class);
                // get(0) requires at least one virtual device.
                intent.putExtra("HOUSE_DEVICE", (Serializable) virtualDeviceModel.getDeviceList().get(0));
                startActivity(intent);
                break;
        }
    }
    
	@Override
	protected void initData()
    {
        super.initData();
        showSubTitle("设备列表");
        
        addType = getIntent().getIntExtra("ADD_TYPE", 0);
        
        adapter = new DeviceListAdapter(addType);
        adapter.setListener(this);
        binding.rvDeviceList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDeviceList.setAdapter(adapter);
	}
	
	@Override
	protected void initListener()
    {
        super.initListener();
        bindBackFinish();
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ICFinishDeviceListPage finishPage)
    {
        // Lets another page close this list by posting the event.
        finish();
    }
}
