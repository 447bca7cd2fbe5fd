/*
 * Shows the room and name of a physical device passed in HOUSE_DEVICE, opens its log page and
 * renames it. A rename goes through the shared edit dialog and is limited to owners by the
 * RESIDENT_TYPE setting and to 2 to 10 characters. On success it updates the label and
 * DeviceManager's copy and posts a scene refresh event. Name events matching the device's first
 * virtual device also update the label, arriving on a background thread.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.binding.DeviceMoreBinding;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICPutResultModel;
import com.brarivio.intelligentcontrol.bean.ICSceneRefreshModel;
import com.brarivio.intelligentcontrol.bean.ICUpdatePhysicalDeviceNameModel;
import com.brarivio.intelligentcontrol.dialog.ICSelfDialogBuilder;
import com.brarivio.intelligentcontrol.device.DeviceManager;
import com.brarivio.intelligentcontrol.request.ICMyCallback;
import com.brarivio.intelligentcontrol.request.ICMyRequest;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import com.jakewharton.rxbinding4.view.RxView;

/**
 *  设备更多页面
 */
public class ICDeviceMoreActivity extends ICBaseActivity<DeviceMoreBinding>
{
    private ICPhysicalDeviceModel.DataBean device;
    private EditText nameEdit;
    private ICSelfDialogBuilder renameDialog;
	
    /**
     * Delivered on a background thread, so the label change is posted to the UI thread; only
     * events whose guid equals the first virtual device's guid are applied.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void refreshName(ICUpdatePhysicalDeviceNameModel refreshNameModel)
    {
        if (device.getDeviceList().get(0).getGuid().equals(refreshNameModel.getGuid()))
        {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.deviceName.setText(refreshNameModel.getName());
                }
            });
        }
    }
    
    @Override
    protected void initData()
    {
        super.initData();
        showSubTitle("更多");
        
        device = (ICPhysicalDeviceModel.DataBean) Objects.requireNonNull(getIntent().getExtras()).getSerializable("HOUSE_DEVICE");
        if (device != null)
        {
            // Only the first room is shown; get(0) requires a non-empty room list.
            binding.deviceRoomName.setText(device.getRooms().get(0).getName());
            binding.deviceName.setText(device.getName());
        }
        // Both dialog buttons route to onClick, which tells them apart by view id.
        renameDialog = new ICSelfDialogBuilder(context);
        renameDialog.setContentLayout(R.layout.ic_dialog_edit_name);
        renameDialog.setButtonListener(R.id.tv_cancel, this);
        renameDialog.setButtonListener(R.id.tv_confirm, this);
        renameDialog.setCancelable(true);
    }
	
	@Override
	protected void initListener()
    {
        super.initListener();
        bindBackFinish();
        
        // Category 11 hides the log entry; other categories open the log page with tap throttling.
        if (device.getCategoryId() == 11)
        {
            binding.deviceLog.setVisibility(View.GONE);
        }
        else
        {
            RxView.clicks(binding.deviceLog).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(this::openLog);
        }
        
        RxView.clicks(binding.modifyDeviceNameLayout).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(this::onRenameClick);
	}
    
    @Override
    public void onClick(View v)
    {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_confirm)
        {
            String name = nameEdit.getText().toString();
            // Limits are 2 to 10 characters with no character pattern, unlike the curtain rename.
            if (name.length() < 2)
            {
                DeviceMappingUtils.showToast("名称最少两个字");
                return;
            }
            if (name.length() > 10)
            {
                DeviceMappingUtils.showToast("名称最多十个字");
                return;
            }
            //修改设备名字
            ICMyRequest.getInstance().putPhysicalDeviceName(device.getGuid(), name, new ICMyCallback<ICPutResultModel>() {
                @Override
                protected void onSuccess(Call<ICPutResultModel> call, ICPutResultModel model)
                {
                    if (model.getCode() == 0)
                    {
                        DeviceMappingUtils.showToast("修改成功");
                        binding.deviceName.setText(name);
                        // DeviceManager's cached copy is renamed as well; the dialog stays open
                        // when the server returns a nonzero code.
                        DeviceManager.getInstance().renameDevice(device.getGuid(), name);
                        EventBus.getDefault().post(new ICSceneRefreshModel());
                        renameDialog.dismiss();
                    }
                    else
                    {
                        DeviceMappingUtils.showToast(model.getMessage());
                    }
                }
                
                @Override
                public void onFailure(Call<ICPutResultModel> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
        }
        else if (id == R.id.tv_cancel)
        {
            // Cancel closes the dialog without sending anything.
            renameDialog.dismiss();
        }
    }
    
    
    /**
     * 查看日志
     */
    private void openLog(Unit unit)
    {
        Intent intent = new Intent(context, ICLogActivity.class);
        // The full device is passed on under the same key this page reads.
        intent.putExtra("HOUSE_DEVICE", device);
        startActivity(intent);
    }
	
    /**
     * 单击修改设备名称按钮
     */
    private void onRenameClick(Unit unit)
    {
        // Only RESIDENT_TYPE 1 may rename; anyone else gets a toast and no dialog.
        if (SPUtils.getInstance().getInt("RESIDENT_TYPE") != 1)
        {
            DeviceMappingUtils.showToast("只有产权人可以修改名称");
            return;
        }
        renameDialog.show();
        nameEdit = (EditText) renameDialog.findViewById(R.id.et_scene_name);
        TextView tv_dialog = (TextView) renameDialog.findViewById(R.id.tv_device_name);
        tv_dialog.setText("设备名称");
        // Prefills from the label rather than the model, so a name changed earlier on this page is
        // what appears.
        nameEdit.setText(binding.deviceName.getText().toString());
        nameEdit.setSelection(binding.deviceName.getText().toString().length());
    }
}
