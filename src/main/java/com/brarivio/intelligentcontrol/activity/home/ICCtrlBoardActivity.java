/*
 * Edits the on/off commands of one physical device within a scene. initData either takes an
 * existing scene entry and loads its devices from DeviceManager, or builds a new entry from a
 * device list with no commands. onResume binds an adapter over the devices and commands. Tapping a
 * command opens ICCtrlBoardNumActivity, and its returned value is written into the command with
 * the same guid. Saving drops empty commands, posts the scene and a close-list event on EventBus,
 * then finishes.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.content.Intent;
import android.os.Build;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.adapter.CtrlBoardAdapter;
import com.brarivio.intelligentcontrol.base.ICBaseActivity;
import com.brarivio.intelligentcontrol.bean.ICFinishDeviceListPage;
import com.brarivio.intelligentcontrol.bean.ICSceneModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.binding.CtrlBoardBinding;
import com.brarivio.intelligentcontrol.device.DeviceManager;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import com.jakewharton.rxbinding4.view.RxView;

public class ICCtrlBoardActivity extends ICBaseActivity<CtrlBoardBinding> implements CtrlBoardAdapter.CtrlBoardListener {
    private List<ICVirtualDeviceModel.DataBean> devices;
    /**
     * Command list that is edited in onActivityResult, filtered in saveCommands and set back on
     * the scene.
     */
    private List<ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean> cmds;
    private CtrlBoardAdapter cmdAdapter;
    private ICSceneModel.DataBean.ScenePhysicalResponsesBean scene;


    /**
     * 提交数据
     */
    private void saveCommands(Unit unit) throws Throwable {

        // i-- after a removal re-checks slot i, which now holds the next element, so ["", "",
        // "0-1"] reduces to ["0-1"].
        for (int i = 0; i < cmds.size(); i++) {
            if (cmds.get(i).getValue().equals("")) {
                cmds.remove(i--);
            }
        }

        // If nothing is left, the scene is not posted and the screen stays open.
        if (cmds.size() == 0) {
            DeviceMappingUtils.showToast("请至少添加一个动作");
            return;
        }

        this.scene.setCmds(cmds);
        // The scene is posted first and ICFinishDeviceListPage second.
        EventBus.getDefault().post(this.scene);
        EventBus.getDefault().post(new ICFinishDeviceListPage());
        finish();
    }

    @Override
    public void onCmdClick(ICSceneModel.DataBean.ScenePhysicalResponsesBean.CmdsBean cmdsBean) {
        Intent intent = new Intent(context, ICCtrlBoardNumActivity.class);
        intent.putExtra("HOUSE_DEVICE_NAME", cmdsBean.getDeviceName());
        intent.putExtra("HOUSE_DEVICE_GUID", cmdsBean.getDeviceGuid());
        intent.putExtra("SCENE_DEVICE_VALUE", cmdsBean.getValue());
        // Passes the command's current value so the picker can mark it; onActivityResult does not
        // check request code 1.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void initData() {
        super.initData();
        // A null extra means a new scene entry; requireNonNull throws only when the intent has no
        // extras at all.
        this.scene = (ICSceneModel.DataBean.ScenePhysicalResponsesBean) Objects.requireNonNull(getIntent().getExtras()).getSerializable("SCENE_CMD_OBJECT");
        if (this.scene != null) {
            this.cmds = this.scene.getCmds();
            showSubTitle(this.scene.getPhysicalName());
            this.devices = DeviceManager.getInstance().getDevicesByGuid(this.scene.getPhysicalGuid());
            // List.sort needs API 24, so on older versions the devices keep DeviceManager's order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.devices.sort(Comparator.comparingInt(device -> device.getId()));
            }
        } else {
            // Raw cast of the extra; the first device supplies the name, guid, rooms and category,
            // and an empty list throws.
            this.devices = (List) Objects.requireNonNull(getIntent().getExtras()).getSerializable("HOUSE_DEVICE");
            showSubTitle(this.devices.get(0).getPhysicalDeviceName());
            this.scene = new ICSceneModel.DataBean.ScenePhysicalResponsesBean();
            this.scene.setPhysicalGuid(this.devices.get(0).getPhysicalDeviceGuid());
            this.scene.setPhysicalName(this.devices.get(0).getPhysicalDeviceName());
            this.scene.setRooms(this.devices.get(0).getRooms());
            this.scene.setCategoryId(this.devices.get(0).getCategoryId());
            this.cmds = new ArrayList<>();
        }
        // The title doubles as the save button, which is wired in initListener.
        showTitle("保存");
    }

    @Override
    protected void initListener() {
        super.initListener();
        bindBackFinish();
        RxView.clicks(getTitleView()).throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS).subscribe(unit -> saveCommands(unit));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning without a result gives null data, which leaves the commands unchanged.
        if (data == null) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        String value = data.getStringExtra("SCENE_DEVICE_VALUE");
        String guid = data.getStringExtra("HOUSE_DEVICE_GUID");
        // Only the first command with a matching guid gets the value; if none matches, the value
        // is dropped.
        for (int i = 0; i < this.cmds.size(); i++) {
            if (this.cmds.get(i).getDeviceGuid().equals(guid)) {
                this.cmds.get(i).setValue(value);
                break;
            }
        }
        this.cmdAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, which runs after onActivityResult, so the list shows values
        // just returned from the picker.
        this.cmdAdapter = new CtrlBoardAdapter(this.devices, this.cmds);
        this.cmdAdapter.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(this.cmdAdapter);
    }
}
