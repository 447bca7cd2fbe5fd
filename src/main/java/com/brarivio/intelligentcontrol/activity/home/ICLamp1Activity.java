/*
 * Shows a physical switch's one, two or three lamp channels as checkboxes, sends their on/off
 * commands over MQTT and lets the owner rename each channel. initData reads the device from the
 * intent, builds the layout that matches the channel count, fills two guid-keyed maps and then
 * asks for the status of every channel. Status replies arrive as EventBus events in
 * onInitDeviceEvent, which sets each checkbox and its name. Every status query or control command
 * also posts a Handler runnable that a status event cancels, so a missing reply turns into a retry
 * or closes the screen. Renames share one dialog whose confirm button reaches onClick, which sends
 * a request keyed on selectedBean.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SPUtils;
import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.binding.ActivityLamp1Binding;
import com.brarivio.intelligentcontrol.binding.ActivityLamp1OneBinding;
import com.brarivio.intelligentcontrol.binding.ActivityLamp1ThreeBinding;
import com.brarivio.intelligentcontrol.binding.LampTwoActivityBinding;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICPutResultModel;
import com.brarivio.intelligentcontrol.bean.ICSceneRefreshModel;
import com.brarivio.intelligentcontrol.bean.ICUpdatePhysicalDeviceNameModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceStatusModel;
import com.brarivio.intelligentcontrol.dialog.ICSelfDialogBuilder;
import com.brarivio.intelligentcontrol.request.ICMyCallback;
import com.brarivio.intelligentcontrol.request.ICMyRequest;
import com.brarivio.intelligentcontrol.util.DensityUtils;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;
import com.brarivio.intelligentcontrol.util.ICMQTTDataDealUtils;
import com.brarivio.intelligentcontrol.util.MqttManager;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import com.jakewharton.rxbinding4.view.RxView;
import kotlin.Unit;

/**
 * 智慧家居，灯1、2、3页面
 */
public class ICLamp1Activity extends ICBaseActivity<ActivityLamp1Binding> {
    /**
     * Sends both the status-list query and the per-channel control commands; the replies come back
     * as ICVirtualDeviceStatusModel events.
     */
    private ICMQTTDataDealUtils mqttDataUtils = new ICMQTTDataDealUtils(context);
    /**
     * Maps each guid to the checkbox that shows that channel; buildLampViews fills it and
     * onInitDeviceEvent reads it to apply a reported state.
     */
    private HashMap<String, AppCompatCheckBox> checkBoxesByGuid = new HashMap<>();
    /**
     * Maps each guid to its channel bean; a status event whose guid is not a key here is ignored,
     * so only this device's channels update the screen.
     */
    private HashMap<String, ICVirtualDeviceModel.DataBean> beansByGuid = new HashMap<>();
    /**
     * Channel picked by the last rename click; the confirm branch of onClick renames this one, so
     * a rename method must have set it before confirm.
     */
    private ICVirtualDeviceModel.DataBean selectedBean;
    private Handler handler = new Handler();
    /**
     * Posted 3 s after a status-list query; if no status event removes it first, the screen closes
     * with a network error.
     */
    private Runnable syncTimeoutTask = () -> onSyncTimeout();
    /**
     * Posted 1 s after each control command; if no status event removes it first, a toast shows
     * and the status list is queried again.
     */
    private Runnable syncFailTask = () -> onSyncFailed();
    /**
     * One-second timer whose finish shows the syncing tip, so a reply that comes within the first
     * second never shows the tip.
     */
    private CountDownTimer syncTimer;

    /**
     * Dialog input, looked up by the rename methods after the dialog is shown and read by onClick
     * on confirm.
     */
    private EditText nameEditText;
    /**
     * Channels of the device in display order; their count picks the layout, and the whole list is
     * sent with every status query.
     */
    private List<ICVirtualDeviceModel.DataBean> lampBeans;
    private ICPhysicalDeviceModel.DataBean physicalDevice;

    @Override
    protected void dismissDialogs() {
        // Checks the builder, its inner dialog and isShowing, so calling this from onDestroy is
        // harmless when the dialog was never opened.
        if (editNameDialog != null && editNameDialog.getDialog() != null && editNameDialog.isShowing()) {
            editNameDialog.getDialog().dismiss();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras holding the HOUSE_DEVICE entry; without extras this throws
        // NullPointerException at once.
        Objects.requireNonNull(bundle);
        physicalDevice = (ICPhysicalDeviceModel.DataBean) bundle.getSerializable("HOUSE_DEVICE");
        lampBeans = physicalDevice.getDeviceList();
        //加载视图
        buildLampViews();
        //同步设备状态
        startStatusSync();
    }

    @Override
    protected void initListener() {
        super.initListener();
        //返回
        bindBackFinish();
        getContentBinding().ivRight.setVisibility(View.VISIBLE);
        // throttleFirst drops repeat taps within Durations.delayMillis of the first, so a double
        // tap opens only one more-settings screen.
        RxView.clicks(getContentBinding().ivRight).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(this::openDeviceMore);
    }

    private void openDeviceMore(Unit unused) throws Throwable {
        Intent subIntent = new Intent(context, ICDeviceMoreActivity.class);
        // A rename changes only the channel bean, so when the selected channel shares the device's
        // guid its new name is copied onto the device before the device is passed on.
        if (selectedBean != null && selectedBean.getGuid().equals(physicalDevice.getGuid())) {
            physicalDevice.setName(selectedBean.getName());
        }
        subIntent.putExtra("HOUSE_DEVICE", physicalDevice);
        startActivity(subIntent);
    }

    private ICSelfDialogBuilder editNameDialog;


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both ids belong to the rename dialog, which registers this activity as their listener in
        // buildLampViews.
        int id = view.getId();
        if (id == R.id.tv_confirm) {
            String nameStr = nameEditText.getText().toString();
            // Lengths are checked before the regex so short and long names get their own toasts;
            // for example "灯" has length 1 and stops here.
            if (nameStr.length() < 2) {
                DeviceMappingUtils.showToast("名称最少两个字");
                return;
            }
            if (nameStr.length() > 3) {
                DeviceMappingUtils.showToast("名称最多三个字");
                return;
            }
            // Requires one or two characters that are CJK ideographs in U+4E00 to U+9FA5 or
            // uppercase A to Z, then one more that may also be a digit; "客厅1" and "AB" pass, "1客"
            // and "ab" fail.
            Pattern p = Pattern.compile("^[\\u4e00-\\u9fa5A-Z]{1,2}[\\u4e00-\\u9fa5A-Z0-9]{1}$");
            Matcher m = p.matcher(nameStr);
            if (!m.matches()) {
                DeviceMappingUtils.showToast("名称最多3位，只能包含汉字、大写英文字母和数字，数字只能有1位且在末尾。");
                return;
            }
            // Renames the channel on the server by its guid; the local bean changes only when the
            // response code is 0.
            ICMyRequest.getInstance().putVirtualDeviceName(selectedBean.getGuid(), nameStr, new ICMyCallback<ICPutResultModel>() {
                @Override
                protected void onSuccess(Call<ICPutResultModel> call, ICPutResultModel dataModel) {
                    if (dataModel.getCode() == 0) {
                        DeviceMappingUtils.showToast("修改成功");
                        // Only the bean changes here; the checkbox text changes when a later
                        // status event reports a name that differs from it.
                        selectedBean.setName(nameStr);
                        editNameDialog.dismiss();
                        //通知场景更新列表
                        EventBus.getDefault().post(new ICSceneRefreshModel());
                    } else {
                        // A non-zero code shows the server's message and leaves the dialog open so
                        // the name can be corrected.
                        DeviceMappingUtils.showToast(dataModel.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ICPutResultModel> call, Throwable t) {
                    super.onFailure(call, t);
                }
            });
            // Runs as soon as the request is queued, not in the callback, so the edit icons hide
            // whatever the server answers.
            hideLampEditIcons();
        } else if (id == R.id.tv_cancel) {
            // Cancel dismisses the dialog without touching selectedBean; the next rename click
            // overwrites it anyway.
            editNameDialog.dismiss();
            hideLampEditIcons();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialogs();
        cancelTimer();
        // Removing both runnables keeps a late timeout from calling finish, or a late failure from
        // sending a status query, after the screen is destroyed.
        handler.removeCallbacks(syncTimeoutTask);
        handler.removeCallbacks(syncFailTask);
        if (syncTimer != null) {
            syncTimer.cancel();
        }
    }

    private void startStatusSync() {
        // cancelTimer and startCountDown come from the base class; the status query runs as the
        // countdown's callback, not directly from here.
        cancelTimer();
        startCountDown(this::requestDeviceStatus);
        // Runs alongside that countdown: after 1000 ms the progress tip appears unless
        // onInitDeviceEvent has cancelled this timer; the 500 ms ticks do nothing.
        syncTimer = new CountDownTimer(1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                showProgressTip("正在同步设备状态");
            }
        }.start();
    }

    private void onSyncTimeout() {
        // Reached only when no status event arrived within 3 s of a query from
        // requestDeviceStatus; the screen cannot show real state, so it closes.
        hideProgress();
        finish();
        DeviceMappingUtils.showToast("网络错误");
    }

    /**
     * 同步设备状态
     */
    private void requestDeviceStatus() {
        // The timeout is posted after the send, and a status event for any guid removes it.
        mqttDataUtils.sendDeviceStatusList(lampBeans);
        handler.postDelayed(syncTimeoutTask, 3000);
    }

    /**
     * Runs on the main thread for every status report, whether it answers the first query, a
     * command or a retry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitDeviceEvent(ICVirtualDeviceStatusModel cmo) {
        // Any status event counts as an answer, so both pending failure runnables and the pending
        // progress tip are cancelled before the guid is even looked up.
        handler.removeCallbacks(syncTimeoutTask);
        handler.removeCallbacks(syncFailTask);
        hideProgress();
        if (syncTimer != null) {
            syncTimer.cancel();
        }
        ICVirtualDeviceModel.DataBean deviceModel = beansByGuid.get(cmo.getGuid());
        if (deviceModel == null) {
            return;
        }
        // The operation is dash-separated and its second field is the switch state: "0-1" gives on
        // and "0-0" gives off, matching the commands built by the send methods.
        boolean isOn = cmo.getOperation().split("-")[1].equals("1");
        AppCompatCheckBox viewModel = checkBoxesByGuid.get(cmo.getGuid());
        if (viewModel != null) {
            // setChecked fires the checkbox listener, but those listeners return early unless the
            // button is pressed, so a reported state is not sent back as a command.
            viewModel.setChecked(isOn);
            // The reported name wins over the local one, which keeps the bean and checkbox in step
            // with renames made elsewhere.
            if (!viewModel.getText().toString().equals(cmo.getName())) {
                viewModel.setText(cmo.getName());
                deviceModel.setName(cmo.getName());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameEvent(ICUpdatePhysicalDeviceNameModel model) {
        // A device rename posted elsewhere updates this screen's subtitle while it is open.
        showSubTitle(model.getName());
    }

    private void buildLampViews() {
        showSubTitle(physicalDevice.getName());
        // Each lamp layout fills the container and sits 44 dp below its top.
        ConstraintLayout.LayoutParams clp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        clp.topMargin = DensityUtils.dp2px(context, 44);

        //一个灯
        if (lampBeans.size() == 1) {
            ICVirtualDeviceModel.DataBean deviceModel = lampBeans.get(0);
            lampOneBinding = ActivityLamp1OneBinding.inflate(getLayoutInflater());
            binding.clLamp.addView(lampOneBinding.getRoot(), clp);
            lampOneBinding.cbLamp.setText(deviceModel.getName());
            lampOneBinding.cbLamp.setOnCheckedChangeListener((buttonView, isChecked) -> onOneLampChecked(deviceModel, buttonView, isChecked));
            //编辑名称
            lampOneBinding.tvEditName.setOnClickListener(view -> toggleOneLampEditIcon(view));
            lampOneBinding.ivLampEdit.setOnClickListener(view -> renameOneLamp(deviceModel, view));

            // Putting the channel into both maps is what lets onInitDeviceEvent reach it; a
            // channel left out of them never updates.
            beansByGuid.put(deviceModel.getGuid(), deviceModel);
            checkBoxesByGuid.put(deviceModel.getGuid(), lampOneBinding.cbLamp);
        }

        //两个灯
        if (lampBeans.size() == 2) {
            ICVirtualDeviceModel.DataBean deviceModel1 = lampBeans.get(0);
            ICVirtualDeviceModel.DataBean deviceModel2 = lampBeans.get(1);
            lampTwoBinding = LampTwoActivityBinding.inflate(getLayoutInflater());
            binding.clLamp.addView(lampTwoBinding.getRoot(), clp);
            lampTwoBinding.lampCheckBox.setText(deviceModel1.getName());
            lampTwoBinding.lampCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onTwoLampFirstChecked(deviceModel1, buttonView, isChecked));
            //编辑名称
            lampTwoBinding.editNameText.setOnClickListener(view -> toggleTwoLampEditIcons(view));
            // In the two-lamp layout one edit-name text toggles both channels' edit icons, while
            // each icon opens the dialog for its own channel.
            lampTwoBinding.lampEditImage.setOnClickListener(view -> renameTwoLampFirst(deviceModel1, view));

            beansByGuid.put(deviceModel1.getGuid(), deviceModel1);
            checkBoxesByGuid.put(deviceModel1.getGuid(), lampTwoBinding.lampCheckBox);

            //第二个灯
            lampTwoBinding.lampCheckBox1.setText(deviceModel2.getName());
            // The second channel has no edit-name toggle of its own; its icon is shown by the
            // first channel's toggle.
            lampTwoBinding.lampCheckBox1.setOnCheckedChangeListener((buttonView, isChecked) -> onTwoLampSecondChecked(deviceModel2, buttonView, isChecked));
            lampTwoBinding.lampEditImage1.setOnClickListener(view -> renameTwoLampSecond(deviceModel2, view));

            beansByGuid.put(deviceModel2.getGuid(), deviceModel2);
            checkBoxesByGuid.put(deviceModel2.getGuid(), lampTwoBinding.lampCheckBox1);
        }

        //三个灯
        if (lampBeans.size() == 3) {
            ICVirtualDeviceModel.DataBean deviceModel1 = lampBeans.get(0);
            ICVirtualDeviceModel.DataBean deviceModel2 = lampBeans.get(1);
            ICVirtualDeviceModel.DataBean deviceModel3 = lampBeans.get(2);
            lampThreeBinding = ActivityLamp1ThreeBinding.inflate(getLayoutInflater());
            binding.clLamp.addView(lampThreeBinding.getRoot(), clp);

            //第一个灯
            lampThreeBinding.cbLamp.setText(deviceModel1.getName());
            lampThreeBinding.cbLamp.setOnCheckedChangeListener((buttonView, isChecked) -> onThreeLampFirstChecked(deviceModel1, buttonView, isChecked));
            //编辑名称
            lampThreeBinding.tvEditName.setOnClickListener(view -> toggleThreeLampEditIcons(view));
            // As in the two-lamp layout, the first channel's edit text toggles all three icons.
            lampThreeBinding.ivLampEdit.setOnClickListener(view -> renameThreeLampFirst(deviceModel1, view));

            beansByGuid.put(deviceModel1.getGuid(), deviceModel1);
            checkBoxesByGuid.put(deviceModel1.getGuid(), lampThreeBinding.cbLamp);

            //第二个灯
            lampThreeBinding.cbLamp1.setText(deviceModel2.getName());
            lampThreeBinding.cbLamp1.setOnCheckedChangeListener((buttonView, isChecked) -> onThreeLampSecondChecked(deviceModel2, buttonView, isChecked));
            lampThreeBinding.ivLampEdit1.setOnClickListener(view -> renameThreeLampSecond(deviceModel2, view));

            beansByGuid.put(deviceModel2.getGuid(), deviceModel2);
            checkBoxesByGuid.put(deviceModel2.getGuid(), lampThreeBinding.cbLamp1);

            //第三个灯
            lampThreeBinding.cbLamp2.setText(deviceModel3.getName());
            lampThreeBinding.cbLamp2.setOnCheckedChangeListener((buttonView, isChecked) -> onThreeLampThirdChecked(deviceModel3, buttonView, isChecked));
            lampThreeBinding.ivLampEdit2.setOnClickListener(view -> renameThreeLampThird(deviceModel3, view));

            beansByGuid.put(deviceModel3.getGuid(), deviceModel3);
            checkBoxesByGuid.put(deviceModel3.getGuid(), lampThreeBinding.cbLamp2);
        }

        //初始化editNameDialog
        editNameDialog = new ICSelfDialogBuilder(context);
        // The dialog is built once and reused for every channel; both of its buttons lead to
        // onClick.
        editNameDialog.setContentLayout(R.layout.ic_dialog_edit_name);
        editNameDialog.setButtonListener(R.id.tv_cancel, this);
        editNameDialog.setButtonListener(R.id.tv_confirm, this);
        editNameDialog.setCancelable(true);
    }

    /**
     * buildLampViews assigns at most one of these three, and the other methods tell which layout
     * is live by which one is non-null.
     */
    private ActivityLamp1OneBinding lampOneBinding;
    private LampTwoActivityBinding lampTwoBinding;
    private ActivityLamp1ThreeBinding lampThreeBinding;

    private void hideLampEditIcons() {
        // Only one binding can be non-null, so the else-if chain always picks the current layout.
        if (lampOneBinding != null) {
            lampOneBinding.ivLampEdit.setVisibility(View.GONE);
        } else if (lampTwoBinding != null) {
            lampTwoBinding.lampEditImage.setVisibility(View.GONE);
            lampTwoBinding.lampEditImage1.setVisibility(View.GONE);
        } else if (lampThreeBinding != null) {
            lampThreeBinding.ivLampEdit.setVisibility(View.GONE);
            lampThreeBinding.ivLampEdit1.setVisibility(View.GONE);
            lampThreeBinding.ivLampEdit2.setVisibility(View.GONE);
        }
    }

    private void onOneLampChecked(ICVirtualDeviceModel.DataBean deviceModel, CompoundButton buttonView, boolean isChecked) {
        // isPressed is true only for a user touch, which keeps the setChecked calls made from
        // status events from sending commands.
        if (!buttonView.isPressed()) return;
        // The base class's cancelTimer runs before each startCountDown, the same pairing used in
        // startStatusSync; the command goes out only from the countdown callback, with the state
        // captured at tap time.
        cancelTimer();
        startCountDown(() -> sendOneLampCommand(deviceModel, isChecked));
    }

    /**
     * 编辑名称
     */
    private void toggleOneLampEditIcon(View view) {
        // Renaming is offered only when the stored RESIDENT_TYPE is 1; any other value just shows
        // the owner-only toast.
        if (SPUtils.getInstance().getInt("RESIDENT_TYPE") != 1) {
            DeviceMappingUtils.showToast("只有产权人可以修改名称");
        } else {
            // Each tap flips the icon between visible and gone.
            lampOneBinding.ivLampEdit.setVisibility(lampOneBinding.ivLampEdit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    private void renameOneLamp(ICVirtualDeviceModel.DataBean deviceModel, View view) {
        // Stored here because onClick gets only the button view and has no other way to know which
        // channel is being renamed.
        selectedBean = deviceModel;
        editNameDialog.show();
        // The views are looked up and refilled on every open because one dialog serves all
        // channels.
        nameEditText = (EditText) editNameDialog.findViewById(R.id.et_scene_name);
        nameEditText.setHint("2～3个字");
        TextView titleText = (TextView) editNameDialog.findViewById(R.id.tv_device_name);
        titleText.setText("灯光名称");
        nameEditText.setText(lampOneBinding.cbLamp.getText().toString());
        // Sets the cursor after the current name so typing adds to its end.
        nameEditText.setSelection(lampOneBinding.cbLamp.getText().toString().length());
    }

    private void onTwoLampFirstChecked(ICVirtualDeviceModel.DataBean deviceModel, CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) return;
        cancelTimer();
        startCountDown(() -> sendTwoLampFirstCommand(deviceModel, isChecked));
    }

    private void sendTwoLampFirstCommand(ICVirtualDeviceModel.DataBean deviceModel, boolean isChecked) {
        // requireNonNull fails fast if getInstance returns null; a disconnected client only gets a
        // toast and no failure check is posted.
        MqttManager mqttManager = MqttManager.getInstance(context);
        Objects.requireNonNull(mqttManager);
        if (!mqttManager.isConnected()) {
            DeviceMappingUtils.showToast("网络不佳，请连接网络");
            return;
        }
        // Builds "0-1" for on and "0-0" for off; each send method uses the same leading field.
        String command = "0-" + (isChecked ? "1" : "0");
        mqttDataUtils.sendDeviceControl(deviceModel, command);
        // Removing before posting leaves at most one failure check pending, so two quick commands
        // get a single check 1 s after the latest.
        handler.removeCallbacks(syncFailTask);
        handler.postDelayed(syncFailTask, 1000);
    }

    /**
     * 编辑名称
     */
    private void toggleTwoLampEditIcons(View view) {
        if (SPUtils.getInstance().getInt("RESIDENT_TYPE") != 1) {
            DeviceMappingUtils.showToast("只有产权人可以修改名称");
        } else {
            lampTwoBinding.lampEditImage.setVisibility(lampTwoBinding.lampEditImage.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // Each icon flips according to its own visibility, so the two stay in step only if
            // they start in the same state.
            lampTwoBinding.lampEditImage1.setVisibility(lampTwoBinding.lampEditImage1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    private void renameTwoLampFirst(ICVirtualDeviceModel.DataBean deviceModel, View view) {
        selectedBean = deviceModel;
        editNameDialog.show();
        nameEditText = (EditText) editNameDialog.findViewById(R.id.et_scene_name);
        nameEditText.setHint("2～3个字");
        TextView titleText = (TextView) editNameDialog.findViewById(R.id.tv_device_name);
        titleText.setText("灯光名称");
        nameEditText.setText(lampTwoBinding.lampCheckBox.getText().toString());
        nameEditText.setSelection(lampTwoBinding.lampCheckBox.getText().toString().length());
    }

    private void onTwoLampSecondChecked(ICVirtualDeviceModel.DataBean deviceModel, CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) return;
        cancelTimer();
        startCountDown(() -> sendTwoLampSecondCommand(deviceModel, isChecked));
    }

    private void renameTwoLampSecond(ICVirtualDeviceModel.DataBean deviceModel, View view) {
        selectedBean = deviceModel;
        editNameDialog.show();
        nameEditText = (EditText) editNameDialog.findViewById(R.id.et_scene_name);
        nameEditText.setHint("2～3个字");
        TextView titleText = (TextView) editNameDialog.findViewById(R.id.tv_device_name);
        titleText.setText("灯光名称");
        nameEditText.setText(lampTwoBinding.lampCheckBox1.getText().toString());
        nameEditText.setSelection(lampTwoBinding.lampCheckBox1.getText().toString().length());
    }

    private void onThreeLampFirstChecked(ICVirtualDeviceModel.DataBean deviceModel, CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) return;
        cancelTimer();
        startCountDown(() -> sendThreeLampFirstCommand(deviceModel, isChecked));
    }

    /**
     * Same steps as the other send methods: check the MQTT connection, send "0-" plus the state,
     * then post the 1 s failure check again.
     */
    private void sendTwoLampSecondCommand(ICVirtualDeviceModel.DataBean deviceModel, boolean isChecked) {
        MqttManager mqttManager = MqttManager.getInstance(context);
        Objects.requireNonNull(mqttManager);
        if (!mqttManager.isConnected()) {
            DeviceMappingUtils.showToast("网络不佳，请连接网络");
            return;
        }
        String command = "0-" + (isChecked ? "1" : "0");
        mqttDataUtils.sendDeviceControl(deviceModel, command);
        handler.removeCallbacks(syncFailTask);
        handler.postDelayed(syncFailTask, 1000);
    }

    /**
     * 编辑名称
     */
    private void toggleThreeLampEditIcons(View view) {
        if (SPUtils.getInstance().getInt("RESIDENT_TYPE") != 1) {
            DeviceMappingUtils.showToast("只有产权人可以修改名称");
        } else {
            lampThreeBinding.ivLampEdit.setVisibility(lampThreeBinding.ivLampEdit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            lampThreeBinding.ivLampEdit1.setVisibility(lampThreeBinding.ivLampEdit1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            // Same toggle as the two-lamp case, applied to all three icons.
            lampThreeBinding.ivLampEdit2.setVisibility(lampThreeBinding.ivLampEdit2.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    private void renameThreeLampFirst(ICVirtualDeviceModel.DataBean deviceModel, View view) {
        selectedBean = deviceModel;
        editNameDialog.show();
        nameEditText = (EditText) editNameDialog.findViewById(R.id.et_scene_name);
        nameEditText.setHint("2～3个字");
        TextView titleText = (TextView) editNameDialog.findViewById(R.id.tv_device_name);
        titleText.setText("灯光名称");
        nameEditText.setText(lampThreeBinding.cbLamp.getText().toString());
        nameEditText.setSelection(lampThreeBinding.cbLamp.getText().toString().length());
    }

    private void onThreeLampSecondChecked(ICVirtualDeviceModel.DataBean deviceModel, CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) return;
        cancelTimer();
        startCountDown(() -> sendThreeLampSecondCommand(deviceModel, isChecked));
    }

    private void renameThreeLampSecond(ICVirtualDeviceModel.DataBean deviceModel, View view) {
        selectedBean = deviceModel;
        editNameDialog.show();
        nameEditText = (EditText) editNameDialog.findViewById(R.id.et_scene_name);
        nameEditText.setHint("2～3个字");
        TextView titleText = (TextView) editNameDialog.findViewById(R.id.tv_device_name);
        titleText.setText("灯光名称");
        nameEditText.setText(lampThreeBinding.cbLamp1.getText().toString());
        nameEditText.setSelection(lampThreeBinding.cbLamp1.getText().toString().length());
    }

    private void onThreeLampThirdChecked(ICVirtualDeviceModel.DataBean deviceModel, CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) return;
        cancelTimer();
        startCountDown(() -> sendThreeLampThirdCommand(deviceModel, isChecked));
    }

    private void renameThreeLampThird(ICVirtualDeviceModel.DataBean deviceModel, View view) {
        selectedBean = deviceModel;
        editNameDialog.show();
        nameEditText = (EditText) editNameDialog.findViewById(R.id.et_scene_name);
        nameEditText.setHint("2～3个字");
        TextView titleText = (TextView) editNameDialog.findViewById(R.id.tv_device_name);
        titleText.setText("灯光名称");
        nameEditText.setText(lampThreeBinding.cbLamp2.getText().toString());
        nameEditText.setSelection(lampThreeBinding.cbLamp2.getText().toString().length());
    }

    /**
     * The first of the three-lamp layout's channels is sent exactly as the one- and two-lamp
     * channels are, with the same "0-" prefix.
     */
    private void sendThreeLampFirstCommand(ICVirtualDeviceModel.DataBean deviceModel, boolean isChecked) {
        MqttManager mqttManager = MqttManager.getInstance(context);
        Objects.requireNonNull(mqttManager);
        if (!mqttManager.isConnected()) {
            DeviceMappingUtils.showToast("网络不佳，请连接网络");
            return;
        }
        String command = "0-" + (isChecked ? "1" : "0");
        mqttDataUtils.sendDeviceControl(deviceModel, command);
        handler.removeCallbacks(syncFailTask);
        handler.postDelayed(syncFailTask, 1000);
    }

    private void sendThreeLampSecondCommand(ICVirtualDeviceModel.DataBean deviceModel, boolean isChecked) {
        MqttManager mqttManager = MqttManager.getInstance(context);
        Objects.requireNonNull(mqttManager);
        if (!mqttManager.isConnected()) {
            DeviceMappingUtils.showToast("网络不佳，请连接网络");
            return;
        }
        String command = "0-" + (isChecked ? "1" : "0");
        mqttDataUtils.sendDeviceControl(deviceModel, command);
        handler.removeCallbacks(syncFailTask);
        handler.postDelayed(syncFailTask, 1000);
    }

    private void sendThreeLampThirdCommand(ICVirtualDeviceModel.DataBean deviceModel, boolean isChecked) {
        MqttManager mqttManager = MqttManager.getInstance(context);
        Objects.requireNonNull(mqttManager);
        if (!mqttManager.isConnected()) {
            DeviceMappingUtils.showToast("网络不佳，请连接网络");
            return;
        }
        String command = "0-" + (isChecked ? "1" : "0");
        mqttDataUtils.sendDeviceControl(deviceModel, command);
        handler.removeCallbacks(syncFailTask);
        handler.postDelayed(syncFailTask, 1000);
    }

    /**
     * Used by the single-lamp layout; like the other send methods it posts the failure check only
     * after a command has been sent.
     */
    private void sendOneLampCommand(ICVirtualDeviceModel.DataBean deviceModel, boolean isChecked) {
        MqttManager mqttManager = MqttManager.getInstance(context);
        Objects.requireNonNull(mqttManager);
        if (!mqttManager.isConnected()) {
            DeviceMappingUtils.showToast("网络不佳，请连接网络");
            return;
        }
        String command = "0-" + (isChecked ? "1" : "0");
        mqttDataUtils.sendDeviceControl(deviceModel, command);
        handler.removeCallbacks(syncFailTask);
        handler.postDelayed(syncFailTask, 1000);
    }

    /**
     * Unlike requestDeviceStatus this does not post the 3 s timeout, so if the retry also gets no
     * reply the screen stays open as it is.
     */
    private void onSyncFailed() {
        DeviceMappingUtils.showToast("网络错误");
        // The reply to this query goes through onInitDeviceEvent, which resets the checkboxes to
        // the device's real state.
        mqttDataUtils.sendDeviceStatusList(lampBeans);
    }

}
