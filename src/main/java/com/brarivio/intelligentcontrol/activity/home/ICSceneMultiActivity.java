/*
 * Edits the actions that one scene applies to a single virtual device, then hands the result back
 * over EventBus. initData loads either an existing scene command or a new device from the intent.
 * It splits the command's value into slots keyed by the number before the dash and fills
 * actionValues with the slots the device's category uses. onResume binds a CtrlBoardAdapter2 over
 * that same list. A row click either opens ICSceneMultiActionActivity, whose result
 * onActivityResult writes back into the list, or, for category 4 row 1, opens a temperature wheel
 * whose confirm button writes the slot in onClick; the throttled title click joins the slots and
 * posts a new scene bean.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.adapter.CtrlBoardAdapter2;
import com.brarivio.intelligentcontrol.binding.SceneMultiBinding;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICFinishDeviceListPage;
import com.brarivio.intelligentcontrol.bean.ICSceneModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.device.DeviceManager;
import com.brarivio.intelligentcontrol.dialog.ICSelfDialogBuilder;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;
import com.weigan.loopview.LoopView;

import com.jakewharton.rxbinding4.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;

public class ICSceneMultiActivity extends ICBaseActivity<SceneMultiBinding> implements CtrlBoardAdapter2.OnCtrlValueClickListener {

    /**
     * Read from the SCENE_CMD_OBJECT extra when editing an existing scene, and replaced with an
     * empty bean when that extra is absent; saveScene builds and posts its own bean rather than
     * this one.
     */
    private ICSceneModel.DataBean.ScenePhysicalResponsesBean sceneBean;
    private ICVirtualDeviceModel.DataBean device;
    private CtrlBoardAdapter2 adapter;
    /**
     * Filled only for category 4: row 0 is the clear entry and row k stands for min + k - 1
     * degrees, so with min 16 and max 30 there are 16 rows.
     */
    private List<String> temperatureItems = new ArrayList<>();
    /**
     * Slot strings shaped "N-value", or "" when unset, held by reference in the adapter so edits
     * here appear after notifyDataSetChanged. Category 3 keeps slots 0 and 3 at positions 0 and 1,
     * category 4 keeps slots 0 to 3 in order, and any other category leaves the list empty.
     */
    private List<String> actionValues;
    private LoopView loopView;

    private ICSelfDialogBuilder dialog;


    private String action0Value = "", action1Value = "", action2Value = "", action3Value = "";

    @Override
    protected void initData() {
        super.initData();
        sceneBean = (ICSceneModel.DataBean.ScenePhysicalResponsesBean) Objects.requireNonNull(getIntent().getExtras()).getSerializable("SCENE_CMD_OBJECT");
        if (null != sceneBean) {
            showSubTitle(sceneBean.getPhysicalName());
            // Only the first command is read; "0-1;3-2" sets action0Value to "0-1" and
            // action3Value to "3-2", and an entry with any other prefix is ignored.
            for (String itemValue : sceneBean.getCmds().get(0).getValue().split(";")) {
                switch (itemValue.split("-")[0]) {
                    case "0":
                        action0Value = itemValue;
                        break;
                    case "1":
                        action1Value = itemValue;
                        break;
                    case "2":
                        action2Value = itemValue;
                        break;
                    case "3":
                        action3Value = itemValue;
                        break;
                }
            }
            // The device is the first one DeviceManager returns for the scene's physical guid.
            device = DeviceManager.getInstance().getDevicesByGuid(sceneBean.getPhysicalGuid()).get(0);
        } else {
            /*构建一个场景设备*/
            sceneBean = new ICSceneModel.DataBean.ScenePhysicalResponsesBean();
            device = (ICVirtualDeviceModel.DataBean) Objects.requireNonNull(getIntent().getExtras()).getSerializable("HOUSE_DEVICE");
        }

        actionValues = new ArrayList<>();
        if (device.getCategoryId() == 3) {
            actionValues.add(action0Value);
            actionValues.add(action3Value);
        } else if (device.getCategoryId() == 4) {
            actionValues.add(action0Value);
            actionValues.add(action1Value);
            actionValues.add(action2Value);
            actionValues.add(action3Value);
        }

        dialog = new ICSelfDialogBuilder(context);
        dialog.setContentLayout(R.layout.ic_dialog_choose_temperature);
        dialog.setTheme(R.style.ic_bottom_menu_dialog);
        dialog.setButtonListener(R.id.tv_cancel, this);
        dialog.setButtonListener(R.id.tv_confirm, this);


        if (device.getCategoryId() == 4) {
            temperatureItems.add("取消选择");
            for (int x = device.getConfig().getMin(); x <= device.getConfig().getMax(); x++) {
                temperatureItems.add(x + "℃");
            }
        }

        showSubTitle(device.getName());

        showTitle("保存");
        // throttleFirst drops repeat clicks within Durations.delayMillis, so one tap posts the
        // scene once.
        RxView.clicks(getTitleView()).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(this::saveScene);
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
    }

    @Override
    public void onValueClicked(int index) {
        // Category 3 rows pass their slot number, so index 3 is stored at list position 1; the
        // edited value comes back in onActivityResult under request code 1.
        if (device.getCategoryId() == 3) {
            Intent intent = new Intent(ICSceneMultiActivity.this, ICSceneMultiActionActivity.class);
            intent.putExtra("SCENE_ACTION_INDEX", index);

            if (index == 3) {
                intent.putExtra("SCENE_ACTION_OPERATION", actionValues.get(1));
            } else {
                intent.putExtra("SCENE_ACTION_OPERATION", actionValues.get(index));
            }
            startActivityForResult(intent, 1);
        } else if (device.getCategoryId() == 4) {
            // Row 1 is the temperature slot and is edited in place through the wheel dialog, whose
            // confirm button is handled in onClick.
            if (index == 1) {
                dialog.show();
                dialog.setGravity2(Gravity.BOTTOM);
                dialog.setAnimations(R.style.ic_bottom_dialog_anim);
                loopView = (LoopView) dialog.findViewById(R.id.loop_view_temperature);
                loopView.setNotLoop();
                loopView.setItems(temperatureItems);
                loopView.setItemsVisibleCount(10);
                // The start row is the stored number minus min plus 1: with min 16, "1-26" opens at
                // row 11. An empty slot opens at row 0, the clear entry.
                loopView.setInitPosition("".equals(actionValues.get(index)) ? 0 : Integer.parseInt(actionValues.get(index).split("-")[1]) - device.getConfig().getMin() + 1);
            } else {
                Intent intent = new Intent(ICSceneMultiActivity.this, ICSceneMultiActionActivity.class);
                intent.putExtra("SCENE_ACTION_INDEX", index);
                intent.putExtra("SCENE_ACTION_OPERATION", actionValues.get(index));
                startActivityForResult(intent, 1);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves the slots unchanged; requestCode and resultCode are not
        // checked.
        if (null == data) {
            return;
        }
        String actionCmd = data.getStringExtra("SCENE_ACTION_OPERATION");
        int index = data.getIntExtra("SCENE_ACTION_INDEX", -1);
        // Same mapping as onValueClicked: slot 3 of a category 3 device lives at list position 1.
        if (device.getCategoryId() == 3 && index == 3) {
            actionValues.set(1, actionCmd);
        } else {
            actionValues.set(index, actionCmd);
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.tv_cancel) {
            dismissDialog(dialog);
        } else if (viewId == R.id.tv_confirm) {
            /*温控温度更新*/
            if (loopView.getSelectedItem() == 0) {
                action1Value = "";
            } else {
                action1Value = "1-" + (device.getConfig().getMin() + loopView.getSelectedItem() - 1);
            }
            actionValues.set(1, action1Value);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter is bound on every resume over the same actionValues list, so slot edits
        // made while away are shown.
        adapter = new CtrlBoardAdapter2(device.getCategoryId(), actionValues);
        adapter.setListener(this);
        contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        contentBinding.recyclerView.setAdapter(adapter);
    }

    /**
     * Stays on the page with a toast when no action is set; otherwise it wraps the value in one
     * command for this device, posts the scene bean and an ICFinishDeviceListPage event, then
     * finishes.
     */
    private void saveScene(Unit p) throws Throwable {
        String value = buildSceneValue();
        if ("".equals(value)) {
            DeviceMappingUtils.showToast("请至少添加一个动作");
            return;
        }

        List<ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean> cmdBeanList = new ArrayList<>();
        ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean cmdsBean = new ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean();
        cmdsBean.setDeviceGuid(device.getGuid());
        cmdsBean.setValue(value);
        cmdsBean.setDeviceName(device.getName());
        cmdsBean.setCategoryId(device.getCategoryId());
        cmdBeanList.add(cmdsBean);

        // This local bean takes the guid, name and rooms of the device's physical device, not
        // those of the bean read in initData.
        ICSceneModel.DataBean.ScenePhysicalResponsesBean sceneBean = new ICSceneModel.DataBean.ScenePhysicalResponsesBean();
        sceneBean.setPhysicalGuid(device.getPhysicalDeviceGuid());
        sceneBean.setPhysicalName(device.getPhysicalDeviceName());
        sceneBean.setRooms(device.getRooms());
        sceneBean.setCmds(cmdBeanList);
        sceneBean.setCategoryId(device.getCategoryId());
        EventBus.getDefault().post(sceneBean);
        EventBus.getDefault().post(new ICFinishDeviceListPage());
        finish();
    }

    /**
     * When slot 0 is "0-1", every non-empty slot is joined with ";" in list order, so ["0-1",
     * "1-26", "", "3-2"] gives "0-1;1-26;3-2". Any other slot 0, such as "0-0", is returned alone
     * and the other slots are dropped. An empty slot 0 returns "", which saveScene refuses.
     */
    public String buildSceneValue() {
        String value;
        if (actionValues.get(0).equals("0-1")) {
            value = "";
            for (int i = 0; i < actionValues.size(); i++) {
                if (!"".equals(actionValues.get(i))) {
                    if (i == 0) {
                        value = actionValues.get(i);
                    } else {
                        if (value.equals("")) {
                            value = actionValues.get(i);
                        } else {
                            value = value + ";" + actionValues.get(i);
                        }
                    }
                }
            }
        } else // 关闭其余属性动作
        {
            value = actionValues.get(0);
        }
        return value;
    }

    private void dismissDialog(ICSelfDialogBuilder dialog) {
        // Skips the dismiss while the page is finishing, when there is no dialog, or when the
        // dialog is not showing.
        if (!isFinishing() && null != dialog) {
            if (null != dialog.getDialog() && dialog.getDialog().isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
