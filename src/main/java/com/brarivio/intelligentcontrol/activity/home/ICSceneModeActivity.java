/*
 * Edits an existing scene. The scene object arrives as the serializable "SCENE_MODEL" extra;
 * initData copies its fields into local state and feeds its device actions to a swipe-to-delete
 * list. Child screens change actions, timing and notification settings and report back through
 * EventBus events handled on the main thread. Every edit sets modified, which makes the back key
 * and the toolbar back icon ask through exitDialog before leaving. saveScene validates the edited
 * state and sends it as one JSON object through ICMyRequest.putScene. physicalList is the list
 * that row clicks, delete swipes and action events all index into.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding4.view.RxView;
import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.adapter.SceneActionAdapter;
import com.brarivio.intelligentcontrol.binding.SceneModeBinding;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICDataAndTimeModel;
import com.brarivio.intelligentcontrol.bean.ICFinishSceneModeModel;
import com.brarivio.intelligentcontrol.bean.ICPushEnableModel;
import com.brarivio.intelligentcontrol.bean.ICPutResultModel;
import com.brarivio.intelligentcontrol.bean.ICResetSceneModel;
import com.brarivio.intelligentcontrol.bean.ICSceneModel;
import com.brarivio.intelligentcontrol.dialog.ICSelfDialogBuilder;
import com.brarivio.intelligentcontrol.request.ICMyCallback;
import com.brarivio.intelligentcontrol.request.ICMyRequest;
import com.brarivio.intelligentcontrol.util.DensityUtils;
import com.brarivio.intelligentcontrol.util.MqttManager;
import com.brarivio.intelligentcontrol.util.ICMQTTDataDealUtils;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;
import com.brarivio.intelligentcontrol.widget.ICCircularLinesProgress;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class ICSceneModeActivity extends ICBaseActivity<SceneModeBinding> {
    private ICSelfDialogBuilder exitDialog, saveDialog;
    private ICSceneModel.DataBean sceneModel;
    private String sceneName, runTime, sceneGuid;
    private SceneActionAdapter sceneAdapter;
    private List<ICSceneModel.DataBean.ScenePhysicalResponsesBean> physicalList;
    private ICCircularLinesProgress progressView2;
    /**
     * Flags sent as-is in the save JSON, where 1 means on and 0 off; runEnable mirrors the timing
     * switch.
     */
    private int runEnable = 0, pushEnable = 0, enable = 0;
    /**
     * Weekday numbers parsed from the comma-separated date string, for example "1,3,5" becomes
     * {1,3,5}; an empty array makes onResume switch timing off.
     */
    private int[] weeks;
    /**
     * Row being edited by a child screen, or physicalList.size() + 1 as a marker meaning the next
     * action event appends a new device instead of replacing one.
     */
    private int editIndex;
    /**
     * Set by any edit and cleared only by a successful save; while true, leaving the screen shows
     * exitDialog and saving sends a request.
     */
    private boolean modified = false;
    private ICDataAndTimeModel dataAndTime;

    @Override
    protected void dismissDialogs() {
        super.dismissDialogs();
        if (exitDialog != null && exitDialog.getDialog() != null && exitDialog.isShowing())
            exitDialog.getDialog().dismiss();
        if (saveDialog != null && saveDialog.getDialog() != null && saveDialog.isShowing()) {
            saveDialog.getDialog().dismiss();
        }

    }

    /**
     * Gives every row a single red delete item on its right side, sized 68 by 55 dp; the left menu
     * and viewType are not used.
     */
    private void createSwipeMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,
                                 int viewType) {

        SwipeMenuItem deleteItem = new SwipeMenuItem(context);
        deleteItem.setBackground(R.color.ic_ColorSceneRed);
        deleteItem.setImage(R.mipmap.ic_item_delete);
        deleteItem.setWidth(DensityUtils.dp2px(context, 68.0F));
        deleteItem.setHeight(DensityUtils.dp2px(context, 55.0F));

        rightMenu.addMenuItem(deleteItem);
    }

    /**
     * Marks the scene modified and removes the swiped row's bean from the adapter; when no rows
     * remain, the empty tip and the "add device" label come back.
     */
    private void deleteItem(SwipeMenuBridge menuBridge, int adapterPosition) {
        modified = true;
        menuBridge.closeMenu();
        sceneAdapter.removeItem(physicalList.get(adapterPosition));
        if (sceneAdapter.getItemCount() == 0) {
            contentBinding.llActionTip.setVisibility(View.VISIBLE);
            contentBinding.tvAddDevice.setText("添加设备");
        }

    }

    /**
     * Passes the scene guid, the current timing switch state and pushEnable to the reset screen,
     * which reports back through ICResetSceneModel or ICPushEnableModel events.
     */
    private void openResetSettings(Unit unit) throws Throwable {

        Intent intent = new Intent(context, ICSceneResetActivity.class);
        intent.putExtra("SCENE_GUID", sceneGuid);
        intent.putExtra("SCENE_TIMING_OPEN", contentBinding.addSceneTime.timingSwitch.isChecked());
        intent.putExtra("SCENE_PUSH_ENABLE", pushEnable);
        startActivity(intent);
    }

    private void handleBack(Unit unit) throws Throwable {
        if (modified) exitDialog.show();
        else finish();
    }

    private void hideTipView(Unit unit) throws Throwable {
        contentBinding.addSceneModeTip.tipView.setVisibility(View.GONE);
    }

    private void openTimeSetting(Unit unit) throws Throwable {

        Intent intent = new Intent(context, ICSceneTimeActivity.class);
        intent.putExtra("SCENE_DATE", dataAndTime.getData());
        intent.putExtra("SCENE_TIME", dataAndTime.getTime());
        startActivity(intent);
    }

    /**
     * Checks run in order and each one stops the save with a toast: MQTT must be connected; an
     * unmodified scene reports success without any request; the actions together must hold at
     * least two commands, so two devices with one command each pass but one device with one
     * command does not; and with timing on, a time must be shown.
     */
    private void saveScene(Unit unit) throws Throwable {

        if (!MqttManager.getInstance(context).isConnected()) {
            DeviceMappingUtils.showToast("网络不佳，请连接网络");
            return;
        }
        if (!modified) {
            DeviceMappingUtils.showToast("保存成功");
            return;
        }
        List<ICSceneModel.DataBean.ScenePhysicalResponsesBean> items = sceneAdapter.getItems();
        int cmdSize = 0;
        for (int i = 0; i < items.size(); i++) {
            cmdSize += items.get(i).getCmds().size();
        }
        if (cmdSize < 2) {
            DeviceMappingUtils.showToast("请至少添加2个动作");
            return;
        }
        if (contentBinding.addSceneTime.timingSwitch.isChecked() && TextUtils.isEmpty(contentBinding.addSceneTime.timeText.getText().toString())) {
            DeviceMappingUtils.showToast("定时执行时间必选");
            return;
        }
        saveDialog.show();
        // The progress view is looked up after show(), which implies the dialog's content view
        // exists by then.
        progressView2 = (ICCircularLinesProgress) saveDialog.findViewById(R.id.clp);
        progressView2.start();
        JSONObject object = new JSONObject();
        object.put("enable", enable);
        object.put("guid", sceneGuid);
        object.put("icon", "我是一个假图标");
        object.put("name", sceneName);
        object.put("pushEnable", pushEnable);
        object.put("runEnable", runEnable);
        object.put("runTime", runTime);
        // The device commands are serialised by the adapter from its current items, so rows
        // deleted by swipe are not sent.
        object.put("scenePhysicalCommands", sceneAdapter.buildSceneJson());
        object.put("weeks", weeks);
        object.put("description", "修改场景");

        ICMyRequest.getInstance().putScene(object, new ICMyCallback<ICPutResultModel>() {
            @Override
            protected void onSuccess(Call<ICPutResultModel> call, ICPutResultModel data) {
                progressView2.stop();
                saveDialog.dismiss();
                // Code 0 is the only success code; any other code shows the server message and
                // leaves modified set, so a later save retries.
                if (data.getCode() == 0) {
                    // Announces the finished save to other EventBus subscribers.
                    EventBus.getDefault().post(new ICFinishSceneModeModel());
                    DeviceMappingUtils.showToast("保存成功");
                    modified = false;
                } else {
                    DeviceMappingUtils.showToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ICPutResultModel> call, Throwable t) {
                progressView2.stop();
                saveDialog.dismiss();
                super.onFailure(call, t);
            }

        });
    }

    private void openDeviceList(Unit unit) throws Throwable {
        // Sets the append marker one past the list size, so onActionEvent can tell a new device
        // from an edited row; with 3 rows the marker is 4.
        editIndex = physicalList.size() + 1;
        Intent intent = new Intent(context, ICDeviceListActivity.class);
        intent.putExtra("ADD_TYPE", 1);
        startActivity(intent);
    }

    /**
     * Turning timing on with no stored date and time opens the time picker with empty values so a
     * schedule gets chosen; turning it off only records runEnable = 0.
     */
    private void onTimingSwitchClicked(Unit unit) throws Throwable {
        modified = true;
        runEnable = contentBinding.addSceneTime.timingSwitch.isChecked() ? 1 : 0;
        if (dataAndTime.getData().equals("") && dataAndTime.getTime().equals("")) {
            Intent intent = new Intent(context, ICSceneTimeActivity.class);
            intent.putExtra("SCENE_DATE", "");
            intent.putExtra("SCENE_TIME", "");
            startActivityForResult(intent, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ICResetSceneModel resetSceneModel) {
        // Only a real change of the notice flag counts as an edit, so an echo of the current value
        // does not trigger the exit prompt.
        if (pushEnable != resetSceneModel.getIsNotice()) {
            modified = true;
            pushEnable = resetSceneModel.getIsNotice();
        }
    }

    /**
     * Stores the chosen schedule: runTime takes the time, and the comma-separated date is split
     * into weeks, so every entry must parse as an int or parseInt throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ICDataAndTimeModel dataAndTimeModel) {
        modified = true;
        dataAndTime = dataAndTimeModel;
        runTime = dataAndTimeModel.getTime();
        String[] dataTimeStr = dataAndTimeModel.getData().split(",");
        weeks = new int[dataTimeStr.length];
        for (int i = 0; i < dataTimeStr.length; i++) {
            weeks[i] = Integer.parseInt(dataTimeStr[i]);
        }
        contentBinding.addSceneTime.timeText.setText(dataAndTimeModel.getDataDes() + dataAndTimeModel.getTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ICPushEnableModel pushEnableModel) {
        // Updates pushEnable without setting modified, so this change alone makes saveScene return
        // early instead of sending.
        pushEnable = pushEnableModel.getPushEnable();
    }

    /**
     * Copies the scene's stored flags, name, run time and weekdays into fields and rebuilds
     * dataAndTime so the time row shows the saved schedule; a null run time becomes "".
     */
    public void fillSceneData() {
        if (sceneModel == null) return;
        List<Integer> oldWeeks = sceneModel.getWeeks();
        int size = oldWeeks.size();
        enable = sceneModel.getEnable();
        runEnable = sceneModel.getRunEnable();
        pushEnable = sceneModel.getPushEnable();
        sceneName = sceneModel.getName();
        runTime = (sceneModel.getRunTime() == null ? "" : sceneModel.getRunTime());

        weeks = new int[size];
        for (int i = 0; i < size; i++) {
            weeks[i] = oldWeeks.get(i);
        }
        contentBinding.addSceneTime.timingSwitch.setChecked(runEnable == 1);
        dataAndTime = new ICDataAndTimeModel();
        dataAndTime.setTime(sceneModel.getRunTime() == null ? "" : sceneModel.getRunTime());
        StringBuilder dataAndTime2 = new StringBuilder();
        // Either branch produces the same comma-joined text; for weeks [1,3,5] the loop appends
        // "1," "3," then "5", giving "1,3,5".
        if (size == 1) {
            dataAndTime.setData(oldWeeks.get(0) + "");
        } else {
            for (int i = 0; i < size; i++) {
                int day = oldWeeks.get(i);
                if (i == size - 1) {
                    dataAndTime2.append(day);
                } else {
                    dataAndTime2.append(day).append(",");
                }
            }
            dataAndTime.setData(dataAndTime2.toString());
        }
        contentBinding.addSceneTime.timeText.setText(dataAndTime.getDataDes() + dataAndTime.getTime());
        // With existing actions, the empty tip is hidden and the button reads "继续添加" instead of
        // "添加设备".
        if (physicalList.size() > 0) {
            contentBinding.llActionTip.setVisibility(View.GONE);
            contentBinding.tvAddDevice.setText("继续添加");
        }

    }

    @Override
    protected void initData() {
        super.initData();
        Bundle args = getIntent().getExtras();
        // requireNonNull fails fast when the screen is started without extras; the scene bean
        // itself is used right away and must be present.
        sceneModel = (ICSceneModel.DataBean) Objects.requireNonNull(args).getSerializable("SCENE_MODEL");
        showSubTitle(sceneModel.getName());
        sceneGuid = sceneModel.getGuid();
        physicalList = sceneModel.getScenePhysicalResponses();

        // Existing actions mean the intro tip is not needed.
        if (physicalList.size() > 0) {
            contentBinding.addSceneModeTip.tipView.setVisibility(View.GONE);
        }

        // Runs before the list and dialogs are set up; it only touches fields and views already
        // bound.
        fillSceneData();

        exitDialog = new ICSelfDialogBuilder(context);
        exitDialog.setContentLayout(R.layout.ic_dialog_set_scene_exit);
        exitDialog.setButtonListener(R.id.tv_cancel, this);
        // Confirming the exit prompt finishes the screen without saving.
        exitDialog.setButtonListener(R.id.tv_confirm, v -> finish());

        saveDialog = new ICSelfDialogBuilder(context);
        saveDialog.setContentLayout(R.layout.ic_dialog_save_scene);

        // Vertical scrolling is disabled on the list itself and nested scrolling is switched off
        // below.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        contentBinding.rvSceneList.setLayoutManager(manager);
        contentBinding.rvSceneList.setOnItemClickListener(this::onItemClick);
        contentBinding.rvSceneList.setSwipeMenuCreator(this::createSwipeMenu);
        contentBinding.rvSceneList.setOnItemMenuClickListener(this::deleteItem);
        sceneAdapter = new SceneActionAdapter();
        sceneAdapter.setItems(physicalList);
        contentBinding.rvSceneList.setNestedScrollingEnabled(false);
        contentBinding.rvSceneList.setAdapter(sceneAdapter);

        new ICMQTTDataDealUtils(context);
    }

    /**
     * Remembers the clicked row so the returned action event replaces it, then opens the editor
     * matching the device category: categories 1, 2, 6 and 7 go to the control board, while 3 and
     * 4 go to the multi-action screen with the row's description text.
     */
    private void onItemClick(View view, int position) {
        editIndex = position;
        ICSceneModel.DataBean.ScenePhysicalResponsesBean physicalResponsesBean = physicalList.get(position);
        Intent intent = new Intent();
        switch (physicalResponsesBean.getCategoryId()) {
            case 1:
            case 2:
            case 6:
            case 7:
                intent.setClass(context, ICCtrlBoardActivity.class);
                intent.putExtra("SCENE_CMD_OBJECT", physicalResponsesBean);
                break;
            case 3:
                intent.setClass(context, ICSceneMultiActivity.class);
                intent.putExtra("SCENE_CMD_OBJECT", physicalResponsesBean);
                intent.putExtra("SCENE_CMD_DES", sceneAdapter.getTextAt(position));
                break;
            case 4:
                intent.setClass(context, ICSceneMultiActivity.class);
                intent.putExtra("SCENE_CMD_OBJECT", physicalResponsesBean);
                intent.putExtra("SCENE_CMD_DES", sceneAdapter.getTextAt(position));
                break;
        }
        startActivity(intent);
    }

    /**
     * Handles an edited or new device returned by a child screen; a bean whose commands all have
     * empty values, which includes one with no commands, removes the edited row when editIndex is
     * inside the list, and otherwise the append marker adds the bean at the end or the bean
     * replaces the row at editIndex.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ICSceneModel.DataBean.ScenePhysicalResponsesBean physicalResponsesBean) {
        //修改或新增
        modified = true;
        List<ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean> cmds = physicalResponsesBean.getCmds();
        int index = 0;
        for (int i = 0; i < cmds.size(); i++) {
            if (cmds.get(i).getValue().equals("")) index++;
        }
        if (cmds.size() == index) {
            if (editIndex < physicalList.size()) physicalList.remove(editIndex);
            if (sceneAdapter.getItemCount() == 0) {
                contentBinding.llActionTip.setVisibility(View.VISIBLE);
                contentBinding.tvAddDevice.setText("添加设备");
            }
        } else if (editIndex == physicalList.size() + 1) {
            physicalList.add(physicalResponsesBean);
            if (sceneAdapter.getItemCount() > 0) {
                contentBinding.llActionTip.setVisibility(View.GONE);
                contentBinding.tvAddDevice.setText("继续添加");
            }
        } else {
            physicalList.set(editIndex, physicalResponsesBean);
        }
        // The adapter is given the updated list after each path so the rows match physicalList.
        sceneAdapter.setItems(physicalList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialogs();
        sceneAdapter.clear();
    }

    /**
     * With unsaved edits the back key is consumed and the exit prompt shown; otherwise normal back
     * handling applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && modified) {
            exitDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the front, timing is forced off if there is no run time
        // or no weekday, so a cancelled time picker cannot leave timing on without a schedule.
        if (runTime.equals("") || weeks.length == 0) {
            contentBinding.addSceneTime.timingSwitch.setChecked(false);
            runEnable = 0;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Each click stream is throttled to its first click per Durations.delayMillis, so double
        // taps don't open two screens or send two saves.
        RxView.clicks(showLeftImage()).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> handleBack(unit));
        RxView.clicks(contentBinding.addSceneModeTip.tipView).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> hideTipView(unit));
        RxView.clicks(contentBinding.addSceneTime.addSceneTime).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> openTimeSetting(unit));
        RxView.clicks(contentBinding.tvSaveScene).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> saveScene(unit));
        RxView.clicks(contentBinding.tvAddDevice).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> openDeviceList(unit));
        RxView.clicks(contentBinding.addSceneTime.timingSwitch).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> onTimingSwitchClicked(unit));
        getContentBinding().ivRight.setVisibility(View.VISIBLE);
        RxView.clicks(getContentBinding().ivRight).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> openResetSettings(unit));
    }

    @Override
    protected void initView() {
        super.initView();
    }
}
