/*
 * Controls one or two curtains that belong to a single physical device passed in the intent. It
 * sends MQTT commands for the selected curtain and redraws that curtain's state from EventBus
 * messages. initData inflates the curtain panel, then refreshStatus sends a sync request. That
 * request arms a three-second timeout that closes the screen and a one-second timer that shows a
 * syncing tip; either status handler cancels both once a reply with a matching guid arrives.
 * selectedIndex picks which entry of virtualDevices the buttons, slider and sync request address.
 * Renaming runs through one shared dialog whose confirm handler uses the guid stored by whichever
 * edit icon opened it.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.binding.CurtainBinding;
import com.brarivio.intelligentcontrol.binding.CurtainProgressBinding;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICCurtainStateModel;
import com.brarivio.intelligentcontrol.bean.ICMQTTZigbeeMessageModel;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICPutResultModel;
import com.brarivio.intelligentcontrol.bean.ICUpdatePhysicalDeviceNameModel;
import com.brarivio.intelligentcontrol.bean.ICUpdateVirtualDevice;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceStatusModel;
import com.brarivio.intelligentcontrol.dialog.ICSelfDialogBuilder;
import com.brarivio.intelligentcontrol.request.ICMyCallback;
import com.brarivio.intelligentcontrol.request.ICMyRequest;
import com.brarivio.intelligentcontrol.util.ICMQTTDataDealUtils;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;
import com.brarivio.intelligentcontrol.util.MqttManager;
import com.brarivio.intelligentcontrol.widget.ICCurtainProgressView;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import com.jakewharton.rxbinding4.view.RxView;

/**
 *  窗帘界面
 */
public class ICCurtainActivity extends ICBaseActivity<CurtainBinding> implements ICCurtainProgressView.TouchActionUpListener
{
    /**
     * Panel inflated in initViews and added to the base layout; all curtain views are reached
     * through it, and it stays null when initData returns early.
     */
    private CurtainProgressBinding binding2;
	
    /**
     * Sends control and sync messages for a virtual device; it is built in the constructor, so it
     * exists before any click or event handler can run.
     */
    private ICMQTTDataDealUtils mqttDataUtils;
    
    /**
     * Curtains of the physical device; initViews treats size 1 as a single curtain and any other
     * size as a pair, reading indexes 0 and 1.
     */
    private List<ICVirtualDeviceModel.DataBean> virtualDevices;
	
    /**
     * Physical device read from the HOUSE_DEVICE extra, also passed unchanged to the more page.
     */
    private ICPhysicalDeviceModel.DataBean device;
    private ICSelfDialogBuilder renameDialog;
    private EditText nameEdit;
    /**
     * Guid of the curtain being renamed, set by whichever edit icon opened the dialog and read by
     * the confirm branch of onClick.
     */
    private String deviceGuid;
    
    //控制设备索引号
    private int selectedIndex = 0;
    
    /**
     * Runs timeoutTask after a delay; removal has to go through this same handler.
     */
    private Handler handler = new Handler();
    /**
     * One-second timer created by refreshStatus whose finish shows the syncing tip; replies,
     * refreshStatus itself and onDestroy cancel it.
     */
    private CountDownTimer refreshTimer;
    
    public ICCurtainActivity()
    {
        mqttDataUtils = new ICMQTTDataDealUtils(context);
    }
    
    /**
     *  处理MQTT数据
     *
     *  @param message MQTT数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getZigbeeCurtainStatus(ICMQTTZigbeeMessageModel message)
    {
        // Any curtain of this device that matches ends the pending wait, but the level is applied
        // only when the match is the selected curtain. A reply for the other curtain of a pair
        // stops the timeout without moving the slider.
        for (int i = 0; i < virtualDevices.size(); i++)
        {
            if (message.getGuid().equals(virtualDevices.get(i).getGuid()))
            {
                handler.removeCallbacks(timeoutTask);
                hideProgress();
                if (refreshTimer != null)
                {
                    refreshTimer.cancel();
                }
				
                // The state field carries a JSON object that is mapped to ICCurtainStateModel; a
                // null level leaves the slider where it is.
                JSON json = (JSON) JSON.parse(message.getState());
                ICCurtainStateModel data = JSON.toJavaObject(json, ICCurtainStateModel.class);
                if (i == selectedIndex && data.getLevel() != null)
                {
                    binding2.curtainProgress.setPosition(data.getLevel());
                }
            }
        }
    }
	
	@Override
	protected void initData()
    {
        super.initData();
        // requireNonNull throws at once if the activity was started without extras.
        device = (ICPhysicalDeviceModel.DataBean) Objects.requireNonNull(getIntent().getExtras()).getSerializable("HOUSE_DEVICE");
        virtualDevices = device.getDeviceList();
        if (virtualDevices == null)
        {
            // With no device list, no views are inflated and no sync is sent.
            return;
        }

        showSubTitle(device.getName());
        
        initViews();
        // Registers this activity so onTouchActionUp fires when the finger leaves the slider.
        binding2.curtainProgress.setTouchActionUp(this);
        
        // First sync targets curtain 0, since selectedIndex starts at 0.
        refreshStatus();
	}
    
	@Override
	protected void initListener()
    {
        super.initListener();
		
        bindBackFinish();
        
        getContentBinding().ivRight.setVisibility(View.VISIBLE);
        // throttleFirst drops repeat taps within Durations.delayMillis, so a burst of taps opens
        // the more page once.
        RxView.clicks(getContentBinding().ivRight).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(this::openDeviceMore);
	}
	
	private void openDeviceMore(Unit unit) throws Throwable
    {
        Intent intent = new Intent(context, ICDeviceMoreActivity.class);
        intent.putExtra("HOUSE_DEVICE", device);
        startActivity(intent);
    }
    
    /**
     *  停止
     *
     *  @param view 停止按钮
     */
    private void onStopClick(View view)
    {
        cancelTimer();
        startCountDown(this::sendStopCommand);
    }
	
	/**
     *  开
     *
     *  @param view 开按钮
     */
    private void onOpenClick(View view)
    {
        cancelTimer();
        startCountDown(this::sendOpenCommand);
    }
	
	/**
     *  关
     *
     *  @param view 关按钮
     */
    private void onCloseClick(View view)
    {
        cancelTimer();
        startCountDown(this::sendCloseCommand);
    }
    
    /**
     *  滑动控制
     *
     *  @param progress 进度
     */
    @Override
    public void onTouchActionUp(float progress)
    {
        // The position command is 7- followed by the fraction scaled to a whole percent and
        // truncated by the int cast, so 0.456 is sent as 7-45.
        mqttDataUtils.sendDeviceControl(virtualDevices.get(selectedIndex), "7-" + (int)(progress * 100));
    }
    
    /**
     *  设备状态同步
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitLampEvent(ICVirtualDeviceStatusModel model)
    {
        // Pushes are applied only when the device's communication value is not 2. The first block
        // compares the push with the selected curtain and the second with curtain i, so a name
        // change for the unselected curtain of a pair still reaches its tab title.
        for (int i = 0; i < virtualDevices.size(); i++)
        {
            //根据推送更新UI
            if (device.getCommunication() != 2)
            {
                //判断是否是同一个设备
                if (virtualDevices.get(selectedIndex).getGuid().equals(model.getGuid()))
                {
                    // A matching push counts as the sync reply, so both the timeout that would
                    // close the screen and the tip timer are cancelled.
                    handler.removeCallbacks(timeoutTask);
                    hideProgress();
                    if (refreshTimer != null)
                    {
                        refreshTimer.cancel();
                    }
                    
                    virtualDevices.get(selectedIndex).setName(model.getName());//更新名字
                    
                    //灰化
                    if (model.getStatus() == 0)
                    {
						
                        // Status 0 shows the disabled tip and dims the header, slider and three
                        // buttons to 24% opacity while disabling them; any other status restores
                        // full opacity and enables them.
                        binding2.tvDisableTip.setVisibility(View.VISIBLE);
                        binding2.curtainViewHeader.setAlpha(0.24f);
                        binding2.curtainProgress.setAlpha(0.24f);
                        binding2.curtainProgress.setEnabled(false);
                        binding2.tvOn.setAlpha(0.24f);
                        binding2.tvOn.setEnabled(false);
                        binding2.tvOff.setAlpha(0.24f);
                        binding2.tvOff.setEnabled(false);
                        binding2.tvPause.setAlpha(0.24f);
                        binding2.tvPause.setEnabled(false);
                        binding2.curtainProgress.setDisable(false);
                    }
                    else
                    { //恢复正常
                        binding2.tvDisableTip.setVisibility(View.INVISIBLE);
                        binding2.curtainViewHeader.setAlpha(1f);
                        binding2.curtainProgress.setAlpha(1f);
                        binding2.curtainProgress.setEnabled(true);
                        binding2.tvOn.setAlpha(1f);
                        binding2.tvOn.setEnabled(true);
                        binding2.tvOff.setAlpha(1f);
                        binding2.tvOff.setEnabled(true);
                        binding2.tvPause.setAlpha(1f);
                        binding2.tvPause.setEnabled(true);
                        binding2.curtainProgress.setDisable(true);
                    }
                    
                    // Operation is a dash-separated pair, and only code 7 carries a position: 7-60
                    // moves the slider to 60, while 0-1 leaves it alone.
                    if (model.getOperation().split("-")[0].equals("7"))
                    {
                        binding2.curtainProgress.setPosition(model.getOperation().split("-")[1]);//更新位置
                    }
                }
            
                //更新名字
                if (virtualDevices.get(i).getGuid().equals(model.getGuid()))
                {
                    
                    // The title slot follows the layout: the single title for one curtain,
                    // otherwise the left title for index 0 and the right title for any other
                    // index.
                    if (virtualDevices.size() == 1)
                    {
                        binding2.tvOneTitle.setText(model.getName());
                    }
                    else
                    {
                        if (i == 0)
                        {
                            binding2.tvTwoLeftTitle.setText(model.getName());
                        }
                        else
                        {
                            binding2.tvTwoRightTitle.setText(model.getName());
                        }
                    }
                }
            }
        }
    }
    
	@Override
	public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_confirm)
        {
            String name = nameEdit.getText().toString();
            // Length is checked first with separate messages, then the pattern restricts content;
            // for example 客厅1 passes, while a lowercase letter, or a digit anywhere but last,
            // fails.
            if (name.length() < 2)
            {
                DeviceMappingUtils.showToast("名称最少两个字");
                return;
            }
            if (name.length() > 3)
            {
                DeviceMappingUtils.showToast("名称最多三个字");
                return;
            }
            // One or two characters from the CJK unified ideograph range or A-Z, then one more
            // that may also be a digit, which together with the length checks means two or three
            // characters.
            Pattern p = Pattern.compile("^[\\u4e00-\\u9fa5A-Z]{1,2}[\\u4e00-\\u9fa5A-Z0-9]{1}$");//名称验证
            Matcher m = p.matcher(name);
            boolean b = m.matches();
            if (b)//合格
            {
                //修改名字
                ICMyRequest.getInstance().putVirtualDeviceName(deviceGuid, name, new ICMyCallback<ICPutResultModel>() {
                    @Override
                    protected void onSuccess(Call<ICPutResultModel> call, ICPutResultModel model) {
                        if (model.getCode() == 0)
                        {
                            DeviceMappingUtils.showToast("修改成功");
                            renameDialog.dismiss();
                            // Titles on this screen are not set here; onInitLampEvent sets them
                            // from the name carried in a status push.
                            EventBus.getDefault().post(new ICUpdateVirtualDevice());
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
            else
            {
                DeviceMappingUtils.showToast("名称最多3位，只能包含汉字、大写英文字母和数字，数字只能有1位且在末尾。");
                return;
            }
            // Runs as soon as the request is issued rather than on its reply, so the edit icons
            // hide even if the rename is later refused.
            hideMenuButtons();
        }
        else if (id == R.id.tv_cancel)
        {
            // Cancel closes the dialog and hides the edit icons without sending anything.
            renameDialog.dismiss();
            hideMenuButtons();
        }
	}

    
    
    //--------------------以下为辅助函数-----------------------
    private void initViews()
    {
        //初始化 View
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT);
        // The panel fills curtainLayout because it is added with match-parent params on both axes.
        binding2 = CurtainProgressBinding.inflate(getLayoutInflater());
        binding.curtainLayout.addView(binding2.getRoot(), params);
    
        // The single layout hides both tab titles; the pair layout hides the single title and
        // makes the tabs clickable for switching curtains.
        if (virtualDevices.size() == 1)
        {
            binding2.tvOneTitle.setText(virtualDevices.get(0).getName());
            binding2.ivCurtainOneEdit.setOnClickListener(this::onRenameSingleClick);
            binding2.tvTwoLeftTitle.setVisibility(View.INVISIBLE);
            binding2.tvTwoRightTitle.setVisibility(View.INVISIBLE);
        }
        else
        {
            binding2.tvTwoLeftTitle.setText(virtualDevices.get(0).getName());
            binding2.tvTwoLeftTitle.setOnClickListener(this::onLeftTabClick);
            binding2.ivCurtainTwoLeftEdit.setOnClickListener(this::onRenameLeftClick);
            binding2.tvTwoRightTitle.setText(virtualDevices.get(1).getName());
            binding2.tvTwoRightTitle.setOnClickListener(this::onRightTabClick);
            binding2.ivCurtainTwoRightEdit.setOnClickListener(this::onRenameRightClick);
            binding2.tvOneTitle.setVisibility(View.INVISIBLE);
        }
        binding2.tvOn.setOnClickListener(this::onStopClick);
        binding2.tvOff.setOnClickListener(this::onOpenClick);
        binding2.tvPause.setOnClickListener(this::onCloseClick);
        // The edit-name entry only toggles the per-curtain edit icons; the dialog itself opens
        // from those icons.
        binding2.tvEditName.setOnClickListener(this::onMenuClick);
        
        //修改名字对话框
        renameDialog = new ICSelfDialogBuilder(context);
        renameDialog.setContentLayout(R.layout.ic_dialog_edit_name);
        // Both dialog buttons route to this activity's onClick, which tells them apart by view id.
        renameDialog.setButtonListener(R.id.tv_cancel, this);
        renameDialog.setButtonListener(R.id.tv_confirm, this);
        renameDialog.setCancelable(true);
    }
    
    /**
     *  单联修改按钮
     */
    private void onRenameSingleClick(View v)
    {
        renameDialog.show();
        // Views are looked up after show, and the field is prefilled from the current title with
        // the cursor placed at its end.
        nameEdit = (EditText) renameDialog.findViewById(R.id.et_scene_name);
        nameEdit.setHint("2～3个字");
        TextView tv_dialog = (TextView) renameDialog.findViewById(R.id.tv_device_name);
        tv_dialog.setText("窗帘名称");
        nameEdit.setText(binding2.tvOneTitle.getText().toString());
        nameEdit.setSelection(binding2.tvOneTitle.getText().toString().length());
        // The single layout always renames curtain 0.
        deviceGuid = virtualDevices.get(0).getGuid();
    }
    
    /**
     *  双联左侧
     */
    private void onLeftTabClick(View v)
    {
        // Tapping the tab that is already selected does nothing, so no extra sync is sent.
        if (selectedIndex == 0)
        {
            return;
        }
        
        selectedIndex = 0;
        binding2.tvTwoLeftTitle.setTextColor(getResources().getColor(R.color.ic_color333333));
        binding2.tvTwoRightTitle.setTextColor(getResources().getColor(R.color.ic_color999999));
        // Switching curtains resyncs, so the slider shows the newly selected curtain's position.
        refreshStatus();
    }
    
    /**
     *  双联右侧
     */
    private void onRightTabClick(View v)
    {
        if (selectedIndex == 1)
        {
            return;
        }
        selectedIndex = 1;
        binding2.tvTwoRightTitle.setTextColor(getResources().getColor(R.color.ic_color333333));
        binding2.tvTwoLeftTitle.setTextColor(getResources().getColor(R.color.ic_color999999));
        refreshStatus();
    }
    
    /**
     *  左侧修改按钮
     */
    private void onRenameLeftClick(View v)
    {
        renameDialog.show();
        nameEdit = (EditText) renameDialog.findViewById(R.id.et_scene_name);
        nameEdit.setHint("2～3个字");
        TextView tv_dialog = (TextView) renameDialog.findViewById(R.id.tv_device_name);
        tv_dialog.setText("窗帘名称");
        nameEdit.setText(binding2.tvTwoLeftTitle.getText().toString());
        nameEdit.setSelection(binding2.tvTwoLeftTitle.getText().toString().length());
        deviceGuid = virtualDevices.get(0).getGuid();
    }
    
    /**
     *  右侧修改按钮
     */
    private void onRenameRightClick(View v)
    {
        renameDialog.show();
        nameEdit = (EditText) renameDialog.findViewById(R.id.et_scene_name);
        nameEdit.setHint("2～3个字");
        TextView tv_dialog = (TextView) renameDialog.findViewById(R.id.tv_device_name);
        tv_dialog.setText("窗帘名称");
        nameEdit.setText(binding2.tvTwoRightTitle.getText().toString());
        nameEdit.setSelection(binding2.tvTwoRightTitle.getText().toString().length());
        // The right edit icon always renames curtain 1.
        deviceGuid = virtualDevices.get(1).getGuid();
    }
    
    /**
     *  菜单按钮
     */
    private void onMenuClick(View v)
    {
        // Only RESIDENT_TYPE 1 may rename; anyone else gets a toast and the icons stay as they
        // are.
        if (SPUtils.getInstance().getInt("RESIDENT_TYPE") != 1)
        {
            DeviceMappingUtils.showToast("只有产权人可以修改名称");
            return;
        }
        if (virtualDevices.size() == 1)
        {
            // Each tap flips the edit icons between visible and gone.
            binding2.ivCurtainOneEdit.setVisibility(binding2.ivCurtainOneEdit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
        else
        {
            binding2.ivCurtainTwoLeftEdit.setVisibility(binding2.ivCurtainTwoLeftEdit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            binding2.ivCurtainTwoRightEdit.setVisibility(binding2.ivCurtainTwoRightEdit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
    
    /**
     * Stored once so that removeCallbacks, which matches by Runnable identity, removes the same
     * instance that postDelayed queued.
     */
    private Runnable timeoutTask = this::onTimeout;
    
    private void onTimeout()
    {
        hideProgress();
        // Reached when no reply arrives within 3000 ms of a sync request: the screen closes and a
        // network error toast is shown.
        finish();
        DeviceMappingUtils.showToast("网络错误");
    }
    
    private void sendCloseCommand()
    {
        // Commands are dropped with a toast while the MQTT client is disconnected; this one sends
        // 0-2 to the selected curtain, while the stop and open senders use 0-1 and 0-0.
        if (!MqttManager.getInstance(context).isConnected())
        {
            DeviceMappingUtils.showToast("网络不佳，请连接网络");
            return;
        }
        mqttDataUtils.sendDeviceControl(virtualDevices.get(selectedIndex), "0-2");
    }
    
    private void sendStopCommand()
    {
        if (!MqttManager.getInstance(context).isConnected())
        {
            DeviceMappingUtils.showToast("网络不佳，请连接网络");
            return;
        }
        mqttDataUtils.sendDeviceControl(virtualDevices.get(selectedIndex), "0-1");
    }
    
    private void sendOpenCommand()
    {
        if (!MqttManager.getInstance(context).isConnected())
        {
            DeviceMappingUtils.showToast("网络不佳，请连接网络");
            return;
        }
        mqttDataUtils.sendDeviceControl(virtualDevices.get(selectedIndex), "0-0");
    }
    
    /**
     *  隐藏菜单按钮
     */
    private void hideMenuButtons()
    {
        // Null when initData returned before inflating the panel.
        if (binding2 != null)
        {
            if (virtualDevices.size() == 1)
            {
                binding2.ivCurtainOneEdit.setVisibility(View.GONE);
            }
            else
            {
                binding2.ivCurtainTwoLeftEdit.setVisibility(View.GONE);
                binding2.ivCurtainTwoRightEdit.setVisibility(View.GONE);
            }
        }
    }
    
    @Override
    protected void dismissDialogs()
    {
        if (renameDialog != null && renameDialog.getDialog() != null && renameDialog.isShowing())
        {
            renameDialog.getDialog().dismiss();
        }
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        dismissDialogs();
        // Clears every pending sync piece so onTimeout cannot finish the activity or toast after
        // it is destroyed.
        cancelTimer();
        if (refreshTimer != null)
        {
            refreshTimer.cancel();
        }
        handler.removeCallbacks(timeoutTask);
    }
    
    /**
     *  更新设备名称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameEvent(ICUpdatePhysicalDeviceNameModel updatePhysicalDeviceNameModel)
    {
        // Applies any physical device name event without checking its guid.
        showSubTitle(updatePhysicalDeviceNameModel.getName());
    }
    
    private void refreshStatus()
    {
        // Earlier countdowns and the tip timer are cancelled first, so only one sync is pending at
        // a time.
        cancelTimer();
        if (refreshTimer != null)
        {
            refreshTimer.cancel();
        }
        startCountDown(this::requestDeviceStatus);
        // If no reply cancels it within one second, the syncing tip appears; onTick does nothing.
        refreshTimer = new CountDownTimer(1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
        
            @Override
            public void onFinish() {
                showProgressTip("正在同步设备状态");
            }
        }.start();
    }
    
    private void requestDeviceStatus()
    {
        mqttDataUtils.sendDeviceSync(virtualDevices.get(selectedIndex));
        // Armed after the sync is sent; a reply on either status handler removes it, otherwise
        // onTimeout runs after 3000 ms.
        handler.postDelayed(timeoutTask, 3000);
    }
}
