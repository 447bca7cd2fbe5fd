/*
 * Drives the home screen for the selected house: it matches the stored HOUSE_ID against the
 * server's house list, opens an MQTT connection from the server's broker list, and then loads
 * devices, rooms and scenes into a sensor strip, a tabbed device grid and a row of scene cards.
 * The startup path runs checkHouse, then loadMqttList, then MqttConfigTask; the ICMqttIsOk event,
 * arriving while mqttPending is set, then calls reloadHomeData. The device load and the room load
 * may finish in either order, and the tabs are built only when both flags are set. EventBus events
 * update sensor values and battery levels, debounce grid refreshes through refreshTimer, and end a
 * running scene. sceneRunning and the four scene view fields make sure only one scene runs at a
 * time; runScene fills them, and either the timeout or resetSceneCard clears them.
 */
package com.brarivio.intelligentcontrol.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.meetsl.scardview.SCardView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.brarivio.intelligentcontrol.Durations;
import com.brarivio.intelligentcontrol.R;
import com.brarivio.intelligentcontrol.activity.ICFragmentActivity;
import com.brarivio.intelligentcontrol.activity.ICMineActivity;
import com.brarivio.intelligentcontrol.adapter.DeviceAdapter;
import com.brarivio.intelligentcontrol.adapter.HouseAdapter;
import com.brarivio.intelligentcontrol.adapter.SensorAdapter;
import com.brarivio.intelligentcontrol.base.ICBaseFragment;
import com.brarivio.intelligentcontrol.binding.MainActivityBinding;
import com.brarivio.intelligentcontrol.bean.ICDeviceBatteryModel;
import com.brarivio.intelligentcontrol.bean.ICFinishSceneModeModel;
import com.brarivio.intelligentcontrol.bean.ICMQTTModel;
import com.brarivio.intelligentcontrol.bean.ICMqttIsOk;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICRefrshDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICRoomModel;
import com.brarivio.intelligentcontrol.bean.ICSceneActionFinishModel;
import com.brarivio.intelligentcontrol.bean.ICSceneModel;
import com.brarivio.intelligentcontrol.bean.ICSceneRefreshModel;
import com.brarivio.intelligentcontrol.bean.ICSensorModel;
import com.brarivio.intelligentcontrol.bean.ICUpdatePhysicalDeviceNameModel;
import com.brarivio.intelligentcontrol.bean.ICUpdatePhysicalDeviceStatusModel;
import com.brarivio.intelligentcontrol.bean.ICUpdateVirtualDevice;
import com.brarivio.intelligentcontrol.bean.ICUserHousesModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;
import com.brarivio.intelligentcontrol.device.DeviceManager;
import com.brarivio.intelligentcontrol.dialog.ICSelfDialogBuilder;
import com.brarivio.intelligentcontrol.request.ICMyCallback;
import com.brarivio.intelligentcontrol.request.ICMyRequest;
import com.brarivio.intelligentcontrol.util.AesCipher;
import com.brarivio.intelligentcontrol.util.ClickThrottle;
import com.brarivio.intelligentcontrol.util.DensityUtils;
import com.brarivio.intelligentcontrol.util.DeviceMappingUtils;
import com.brarivio.intelligentcontrol.util.ICMQTTDataDealUtils;
import com.brarivio.intelligentcontrol.util.MqttManager;
import com.brarivio.intelligentcontrol.util.MqttMessageDispatcher;
import com.brarivio.intelligentcontrol.widget.GridSpacingItemDecoration;
import com.brarivio.intelligentcontrol.widget.ICCircularLinesProgress;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class HomeFragment extends ICBaseFragment<MainActivityBinding> implements DeviceAdapter.DeviceListener, HouseAdapter.OnHouseClickListener {
    /**
     * Log tag; only checkHouse logs with it.
     */
    private final String tag = HomeFragment.class.getSimpleName();
    /**
     * Host activity, set in onAttach; closeActivity finishes it.
     */
    private ICFragmentActivity activity;
    private ICSelfDialogBuilder houseDialogBuilder;
    private HouseAdapter houseAdapter;
    /**
     * House list from the last successful checkHouse; the house dialog and onHouseClick index into
     * it by position.
     */
    private List<ICUserHousesModel.DataBean> houses = new ArrayList<>();
    private DeviceAdapter deviceAdapter;
    private SensorAdapter virtualDeviceAdapter;
    /**
     * Rooms from loadRooms, with a synthetic "默认" entry always at index 0; each entry becomes one
     * tab in showRoomTabs.
     */
    private List<ICRoomModel.DataBean> rooms = new ArrayList<>();
    /**
     * True while the tab bar shows categories; the iv_shift click reads it to toggle to the other
     * mode.
     */
    private boolean showingCategories = false;
    /**
     * devicesLoaded and roomsLoaded are reset by reloadHomeData and set by the two async loads;
     * tryRenderRooms needs both to be true.
     */
    private boolean devicesLoaded = false;
    private boolean roomsLoaded = false;
    /**
     * Set before a connection attempt or after a failed one, so the next ok ICMqttIsOk event
     * reloads the screen once and clears it.
     */
    private boolean mqttPending;
    /**
     * Runs the scene timeout, the OK-icon reset and the offline-tip hide; onDestroy removes all of
     * its pending posts.
     */
    private Handler handler = new Handler();
    private int tabMode = 0; //0默认 1房间 2品类
    /**
     * categoryId and roomName remember the selected tab, so scheduleDeviceRefresh can reload the
     * same filter that tabMode names.
     */
    private int categoryId = 0;
    private String roomName = "";
    /**
     * Broker list kept by loadMqttList for MqttConfigTask to read in the background.
     */
    private ICMQTTModel mqttModel;
    private MqttManager mqttClient;
    /**
     * Only unregister is called on it, in onDestroy.
     */
    private MqttMessageDispatcher cleaner;
    private ICMQTTDataDealUtils mqttDataUtils;
    /**
     * Debounce timer for grid refreshes; each scheduleDeviceRefresh call cancels it and replaces
     * it.
     */
    private CountDownTimer refreshTimer;
    /**
     * sceneRunning and the four view fields below describe the single scene card in progress; they
     * are null whenever sceneRunning is false.
     */
    private boolean sceneRunning = false;
    private SCardView sceneCard;
    private ImageView sceneImage;
    private ImageView sceneOkImage;
    private ICCircularLinesProgress sceneProgress;
    /**
     * Fires when no ICSceneActionFinishModel arrives in time. It restores the card without showing
     * the OK icon and frees the slot for another scene. The sceneRunning check makes it a no-op if
     * the card was already reset.
     */
    private Runnable sceneTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (sceneRunning){
                sceneProgress.stop();
                sceneProgress.setVisibility(View.GONE);
                sceneOkImage.setVisibility(View.GONE);
                sceneImage.setVisibility(View.VISIBLE);
                sceneCard.setCardBackgroundColor(getResources().getColor(R.color.ic_colorWhite));

                sceneRunning = false;
                sceneCard = null;
                sceneImage = null;
                sceneOkImage = null;
                sceneProgress = null;
            }
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an ICFragmentActivity, or this cast throws ClassCastException.
        activity = (ICFragmentActivity) context;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int id = view.getId();
        if (id == R.id.iv_right) {
            startActivity(new Intent(context, ICMineActivity.class));
        } else if (id == R.id.ic_select_house) {
            // With no houses loaded, the picker does not open.
            if (houses == null || houses.size() == 0) {
                return;
            }
            // The dialog is shown before its views are looked up, and a new HouseAdapter is built
            // on each open, so the list reflects the current houses field.
            houseDialogBuilder.show();
            houseDialogBuilder.setCancelable(true);
            houseDialogBuilder.setAnimations(R.style.ic_choose_house_dialog_anim);
            houseDialogBuilder.setGravity2(Gravity.LEFT | Gravity.TOP);
            houseDialogBuilder.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            houseAdapter = new HouseAdapter(houses);
            houseAdapter.setOnHouseClickListener(this);
            RecyclerView houseListView = (RecyclerView) houseDialogBuilder.findViewById(R.id.l_add_house_type);
            houseListView.setLayoutManager(new LinearLayoutManager(context));
            houseListView.setAdapter(houseAdapter);
            ScrollView scrollView = (ScrollView) houseDialogBuilder.findViewById(R.id.house_list_scroll_view);
            // Reopening the picker always starts at the top of the list.
            scrollView.smoothScrollTo(0, 0);
        } else if (id == R.id.iv_shift) {
            // Resets the horizontal tab bar to its start before it is rebuilt in the other mode.
            binding.hsv.scrollTo(0, 0);
            if (showingCategories) {
                showRoomTabs();
            } else {
                showCategoryTabs();
            }
        }
    }


    /**
     * EventBus dispatches by parameter type, so this overload and the next one each handle a
     * different event; both only debounce a grid refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameEvent(ICUpdatePhysicalDeviceNameModel event) {
        scheduleDeviceRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNameEvent(ICUpdatePhysicalDeviceStatusModel event) {
        scheduleDeviceRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDeviceEvent(ICUpdateVirtualDevice updateVirtualDevice) {
        scheduleDeviceRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ICFinishSceneModeModel event) {
        // Scene reloads are skipped while HOUSE_ID is 0, the same guard used by onRefresh and
        // reloadHomeData.
        if (SPUtils.getInstance().getInt("HOUSE_ID") == 0) {
            return;
        }
        loadScenes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void refreshSensorData(ICSensorModel sensorModel) {
        // The adapter exists only after showVirtualDevices has found sensor devices, so earlier
        // events are dropped.
        if (virtualDeviceAdapter != null) {
            virtualDeviceAdapter.updateSensorValues(sensorModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sceneRefresh(ICSceneRefreshModel sceneRefreshModel) {
        loadScenes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSceneEvent(ICSceneActionFinishModel sceneActionFinishModel) {
        // The visibility check also ignores a second finish event during the one-second OK
        // display, because the progress view is already GONE by then.
        if(sceneRunning && sceneProgress.getVisibility() == View.VISIBLE){
            // 取消超时任务
            handler.removeCallbacks(sceneTimeoutTask);

            sceneProgress.stop();
            sceneProgress.setVisibility(View.GONE);
            sceneOkImage.setVisibility(View.VISIBLE);

            // 1秒显示 OK 图标后恢复
            handler.postDelayed(() -> resetSceneCard(), 1000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void connectMqtt(ICMqttIsOk mqttIsOk) {
        // Only the first ok event after a pending state reloads the data; further ok events with
        // mqttPending false do nothing.
        if (mqttIsOk.isOk() && mqttPending) {
            mqttPending = false;
            reloadHomeData();
            hidePageProgress();
        } else if (!mqttIsOk.isOk()) {
            // A failure marks the connection as pending again, so the next ok event triggers a
            // full reload.
            mqttPending = true;
            hideHttpProgress();
            showProgressTip("网络错误");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deviceBatteryChange(ICDeviceBatteryModel batteryModel) {
        if (deviceAdapter != null) {
            deviceAdapter.updateBattery(batteryModel);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deviceRefresh(ICRefrshDeviceModel refrshDeviceModel) {
        reloadHomeData();
    }


    @Override
    protected void initData() {
        super.initData();
        showTitle("智控");
        bindBackClick();
        // throttleFirst keeps only the first click within Durations.delayMillis, so repeated taps
        // close the activity once.
        RxView.clicks(getContentBinding().ivLeft)
                .throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS)
                .subscribe(unit -> closeActivity());

        houseDialogBuilder = new ICSelfDialogBuilder(context);
        houseDialogBuilder.setContentLayout(R.layout.ic_dialog_choose_house);
        houseDialogBuilder.setTheme(R.style.ic_house_menu_dialog);

        // Three columns with 12 spacing; with nested scrolling off, the grid scrolls along with
        // its parent instead of on its own.
        binding.deviceList.setLayoutManager(new GridLayoutManager(context, 3));
        binding.deviceList.addItemDecoration(new GridSpacingItemDecoration(3, 12, false));
        binding.deviceList.setNestedScrollingEnabled(false);

        cleaner = new MqttMessageDispatcher();
        mqttDataUtils = new ICMQTTDataDealUtils(context);

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Set before checkHouse so that the first successful MQTT connection loads devices, rooms
        // and scenes.
        mqttPending = true;
        checkHouse();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.ivShift.setOnClickListener(this);
        setRightIcon(R.mipmap.ic_head);
        getContentBinding().ivRight.setOnClickListener(this);
        binding.getRoot().findViewById(R.id.ic_select_house).setOnClickListener(this);
    }

    private void closeActivity() {
        activity.finish();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // The pull-to-refresh animation always ends after 1000 ms, whether or not the reload has
        // finished.
        refreshLayout.finishRefresh(1000);
        if (SPUtils.getInstance().getInt("HOUSE_ID") == 0) {
            return;
        }
        binding.hsv.scrollTo(0, 0);
        reloadHomeData();
    }

    @Override
    public void onDisabledClick() {
        // DeviceAdapter callback: shows the offline tip for 1.5 s, then hideLoadingView hides it
        // again.
        binding.clOfflineTip.setVisibility(View.VISIBLE);
        handler.postDelayed(() -> hideLoadingView(), 1500);
    }

    private void hideLoadingView() {
        binding.clOfflineTip.setVisibility(View.GONE);
    }

    /**
     * Ends the OK-icon display posted by onSceneEvent. It restores the card and clears the shared
     * scene fields so that runScene accepts a new scene.
     */
    private void resetSceneCard() {
        sceneOkImage.setVisibility(View.GONE);
        sceneImage.setVisibility(View.VISIBLE);
        sceneCard.setCardBackgroundColor(getResources().getColor(R.color.ic_colorWhite));
        sceneRunning = false;
        sceneCard = null;
        sceneImage = null;
        sceneOkImage = null;
        sceneProgress = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The dispatcher is created in initData, so it can still be null if the fragment is
        // destroyed before that runs.
        if (cleaner != null) {
            cleaner.unregister();
        }

        ICMyRequest.getInstance().clear();
        // The scene card's reset and timeout and the grid's refresh would touch the views after
        // the fragment is gone.
        handler.removeCallbacksAndMessages(null);
        // Cancels any pending debounced refresh, which would otherwise call getActivity() after
        // the fragment is gone.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        hideHttpProgress();
        hidePageProgress();
        releaseMqttClient();
    }

    /**
     * Because && binds tighter than ||, this returns when both tokens are empty or when HOUSE_ID is
     * -1. The progress shown just before stays visible in that case.
     */
    public void checkHouse() {
        showHttpProgress();
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("ACCESS_TOKEN")) && TextUtils.isEmpty(SPUtils.getInstance().getString("REFRESH_TOKEN"))
                || SPUtils.getInstance().getInt("HOUSE_ID") == -1) {
            return;
        }
        Log.e(tag, "checkHouse");
        ICMyRequest.getInstance().getHouseList(new ICMyCallback<ICUserHousesModel>() {
            @Override
            protected void onSuccess(Call<ICUserHousesModel> call, ICUserHousesModel model) {
                // A code of 0 means success. Any other code hides the progress and shows the
                // server message.
                if (model.getCode() == 0) {
                    houses = model.getData();
                    boolean matched = false;
                    // Finds the house whose id equals the stored HOUSE_ID. An entry with a null
                    // address is skipped and the search continues, so a later entry with the same
                    // id can still match.
                    for (int i = 0; i < houses.size(); i++) {
                        ICUserHousesModel.DataBean dataBean = houses.get(i);
                        if (dataBean.getHouseId() == SPUtils.getInstance().getInt("HOUSE_ID")) {
                            if (dataBean.getAddress() == null) {
                                continue;
                            }
                            matched = true;
                            // The address is handed to ICMyRequest before the MQTT list request
                            // that follows, and the house name and resident type are saved for
                            // later screens and for onSceneMoreClicked.
                            ICMyRequest.getInstance().changeAddress(dataBean.getAddress());
                            SPUtils.getInstance().put("HOUSE_TYPE_NAME", dataBean.getHouseName());
                            ((TextView) binding.getRoot().findViewById(R.id.ic_select_house_name)).setText(dataBean.getHouseName());
                            SPUtils.getInstance().put("RESIDENT_TYPE", dataBean.getResidentType());
                            break;
                        }
                    }
                    // Without a match, the progress shown at the start is hidden here, because no
                    // further load will hide it.
                    if (matched) {
                        loadMqttList();
                    } else {
                        hideHttpProgress();
                        DeviceMappingUtils.showToast("此房屋不支持智控");
                    }
                } else {
                    hideHttpProgress();
                    DeviceMappingUtils.showToast(model.getMessage());
                }
            }
        });
    }

    public void loadDevices() {
        ICMyRequest.getInstance().getDeviceList(new ICMyCallback<ICVirtualDeviceModel>() {
            @Override
            protected void onSuccess(Call<ICVirtualDeviceModel> call, ICVirtualDeviceModel virtualDeviceModel) {
                if (virtualDeviceModel.getCode() == 0) {
                    // Success starts the background save; the grid and tabs are drawn in
                    // VirtualDeviceSaveTask.onPostExecute.
                    binding.ivShift.setVisibility(View.VISIBLE);
                    new VirtualDeviceSaveTask(virtualDeviceModel.getData()).execute();
                } else {
                    DeviceMappingUtils.showToast(virtualDeviceModel.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ICVirtualDeviceModel> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    public void loadRooms() {
        ICMyRequest.getInstance().getRoomList(new ICMyCallback<ICRoomModel>() {
            @Override
            protected void onSuccess(Call<ICRoomModel> call, ICRoomModel roomModel) {
                if (roomModel.getCode() == 0) {
                    // The synthetic room is inserted in front, so two server rooms become three
                    // tabs with "默认" first.
                    rooms = roomModel.getData();
                    ICRoomModel.DataBean defaultRoom = new ICRoomModel.DataBean();
                    defaultRoom.setName("默认");
                    rooms.add(0, defaultRoom);
                    roomsLoaded = true;
                    tryRenderRooms();
                } else {
                    DeviceMappingUtils.showToast(roomModel.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ICRoomModel> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    public void loadScenes() {
        ICMyRequest.getInstance().getSceneList(new ICMyCallback<ICSceneModel>() {
            @Override
            protected void onSuccess(Call<ICSceneModel> call, ICSceneModel sceneModel) {
                if (sceneModel.getCode() == 0) {
                    // showScenes rebuilds the whole scene row on each successful load.
                    showScenes(sceneModel.getData());
                } else {
                    DeviceMappingUtils.showToast(sceneModel.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ICSceneModel> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    // 在后台保存虚拟设备列表，完成后刷新界面
    private class VirtualDeviceSaveTask extends AsyncTask<Void, Void, Exception> {
        private List<ICVirtualDeviceModel.DataBean> devices;

        public VirtualDeviceSaveTask(List<ICVirtualDeviceModel.DataBean> devices) {
            this.devices = devices;
        }

        @Override
        protected Exception doInBackground(Void... voids) {
            // Every getter used later (getSpecialDevices, getPhysicalDevicesByRoom, getCategoryIds
            // and others) reads what this call stored.
            DeviceManager.getInstance().loadVirtualDevices(devices);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            binding.ivShift.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(Exception exception) {
            super.onPostExecute(exception);

            // Only one of the two flags is set here; if the rooms are not loaded yet,
            // tryRenderRooms does nothing and loadRooms renders the tabs later.
            devicesLoaded = true;
            tryRenderRooms();
            showVirtualDevices();
            syncDeviceList();
            // Hides the progress that checkHouse showed, which completes the startup path.
            hideHttpProgress();
        }
    }

    public void showVirtualDevices() {
        List<ICVirtualDeviceModel.DataBean> sensorDevices = DeviceManager.getInstance().getSpecialDevices();
        // With no sensor devices, the sensor strip is hidden and no status request is sent.
        if (sensorDevices.size() > 0) {
            // The adapter and item decoration are created only once, so reloads do not stack
            // decorations; later calls only replace the data.
            if (virtualDeviceAdapter == null) {
                virtualDeviceAdapter = new SensorAdapter(sensorDevices);
                binding.sensorLayout.sensorList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                binding.sensorLayout.sensorList.setAdapter(virtualDeviceAdapter);
                binding.sensorLayout.sensorList.addItemDecoration(new DeviceMappingUtils.SpacingItemDecoration(DensityUtils.dp2px(context, 32), 2));
            } else {
                virtualDeviceAdapter.setDevices(sensorDevices);
            }
            binding.sensorLayout.getRoot().setVisibility(View.VISIBLE);
            // Requests the current status of the shown sensors; the replies come back as
            // ICSensorModel events handled by refreshSensorData.
            mqttDataUtils.sendDeviceStatusList(sensorDevices);
        } else {
            binding.sensorLayout.getRoot().setVisibility(View.GONE);
        }
    }

    public void syncDeviceList() {
        List<ICVirtualDeviceModel.DataBean> sceneDevices = DeviceManager.getInstance().getControlDevices();
        // Asks for the battery state of the control devices; the answers arrive as
        // ICDeviceBatteryModel events.
        mqttDataUtils.sendBatteryStatus(sceneDevices);
    }

    public void reloadHomeData() {
        if (SPUtils.getInstance().getInt("HOUSE_ID") == 0) {
            return;
        }
        // Both flags are cleared before the three requests, so tabs are rebuilt only after both
        // new responses have arrived.
        devicesLoaded = false;
        roomsLoaded = false;

        loadDevices();
        loadRooms();
        loadScenes();
    }

    @Override
    public void onDeviceClick(ICPhysicalDeviceModel.DataBean physicalDeviceModel) {
        Intent intent = new Intent();
        // The category id selects the detail activity. Ids without a case, such as 9 or 10, open
        // nothing.
        switch (physicalDeviceModel.getCategoryId()) {
            case 1:
                startDeviceActivity(intent, ICLamp1Activity.class, physicalDeviceModel);
                break;
            case 2:
                startDeviceActivity(intent, ICCurtainActivity.class, physicalDeviceModel);
                break;
            case 3:
                startDeviceActivity(intent, ICNwActivity.class, physicalDeviceModel);
                break;
            case 4:
                startDeviceActivity(intent, ICAcActivity.class, physicalDeviceModel);
                break;
            case 5:
                startDeviceActivity(intent, ICFLActivity.class, physicalDeviceModel);
                break;
            case 6:
                startDeviceActivity(intent, ICPowerActivity.class, physicalDeviceModel);
                break;
            case 7:
                startDeviceActivity(intent, ICWaterWaveActivity.class, physicalDeviceModel);
                break;
            case 8:
                startDeviceActivity(intent, ICElecActivity.class, physicalDeviceModel);
                break;
            case 11:
                startDeviceActivity(intent, ICDeviceMoreActivity.class, physicalDeviceModel);
                break;
        }
    }

    //打开某个设备
    private void startDeviceActivity(Intent intent, Class<?> clz, ICPhysicalDeviceModel.DataBean physicalDeviceModel) {
        intent.setClass(context, clz);
        intent.putExtra("HOUSE_DEVICE", physicalDeviceModel);
        startActivity(intent);
    }

    @Override
    public void onHouseClick(int position) {
        // The chosen house becomes the current one; checking it again switches the API address
        // and the MQTT connection, whose ok event then reloads the screen.
        houseDialogBuilder.dismiss();
        SPUtils.getInstance().put("HOUSE_ID", houses.get(position).getHouseId());
        mqttPending = true;
        checkHouse();
    }

    public void tryRenderRooms() {
        // Called by both loaders; whichever finishes second builds the room tabs.
        if (devicesLoaded && roomsLoaded) {
            showRoomTabs();
        }
    }

    private void onRoomChecked(RadioButton radioButton, ICRoomModel.DataBean data, CompoundButton buttonView, boolean isChecked) {
        // Every check change recolors the tab; only the newly checked tab reloads the grid.
        radioButton.setTextColor(getResources().getColor(isChecked ? R.color.ic_color333333 : R.color.ic_colorGray999999));
        if (!isChecked) {
            return;
        }
        tabMode = 1;
        roomName = data.getName();
        List<ICPhysicalDeviceModel.DataBean> models = DeviceManager.getInstance().getPhysicalDevicesByRoom(data.getName());
        // List.sort exists from API 24, so on older devices the devices keep the order
        // DeviceManager returns. The same check appears in the other tab builders.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            models.sort(new Comparator<ICPhysicalDeviceModel.DataBean>() {
                @Override
                public int compare(ICPhysicalDeviceModel.DataBean t1, ICPhysicalDeviceModel.DataBean t2) {
                    return Integer.compare(t1.getId(), t2.getId());
                }
            });
        }
        deviceAdapter.refreshDevices(models);
    }

    private void onCategoryChecked(RadioButton radioButton, Integer categoryId, CompoundButton buttonView, boolean isChecked) {
        radioButton.setTextColor(getResources().getColor(isChecked ? R.color.ic_color333333 : R.color.ic_colorGray999999));
        if (!isChecked) {
            return;
        }
        // Writes the field from the tab's own id, so scheduleDeviceRefresh later reloads this
        // category.
        List<ICPhysicalDeviceModel.DataBean> models = DeviceManager.getInstance().getPhysicalDevicesByCategory(categoryId);
        tabMode = 2;
        this.categoryId = categoryId;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            models.sort(new Comparator<ICPhysicalDeviceModel.DataBean>() {
                @Override
                public int compare(ICPhysicalDeviceModel.DataBean t1, ICPhysicalDeviceModel.DataBean t2) {
                    return Integer.compare(t1.getId(), t2.getId());
                }
            });
        }
        deviceAdapter.refreshDevices(models);
    }

    public void scheduleDeviceRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        // Debounces bursts of device events: each call restarts a one-second timer, so events at
        // 0, 400 and 800 ms give one refresh at about 1800 ms.
        refreshTimer = new CountDownTimer(1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<ICPhysicalDeviceModel.DataBean> models = new ArrayList<>();
                        // deviceAdapter is created only in showRoomTabs or showCategoryTabs, which
                        // first set tabMode to 1 or 2, so the empty default list is built only
                        // while the adapter is still null.
                        if (tabMode == 1) {
                            models = DeviceManager.getInstance().getPhysicalDevicesByRoom(roomName);
                        } else if (tabMode == 2) {
                            models = DeviceManager.getInstance().getPhysicalDevicesByCategory(categoryId);
                        }
                        if (deviceAdapter != null) {
                            deviceAdapter.refreshDevices(models);
                        }
                    }
                });
            }
        }.start();
    }

    private void showRoomTabs() {
        tabMode = 1;
        roomName = "默认";
        showingCategories = false;
        // Old tabs are removed before new ones are added, so switching modes never mixes room and
        // category tabs.
        if (binding.tabGroup.getChildCount() > 0) {
            binding.tabGroup.removeViews(0, binding.tabGroup.getChildCount());
        }
        List<ICPhysicalDeviceModel.DataBean> models = DeviceManager.getInstance().getPhysicalDevicesByRoom("默认");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            models.sort(new Comparator<ICPhysicalDeviceModel.DataBean>() {
                @Override
                public int compare(ICPhysicalDeviceModel.DataBean t1, ICPhysicalDeviceModel.DataBean t2) {
                    return Integer.compare(t1.getId(), t2.getId());
                }
            });
        }
        // The adapter is created here or in showCategoryTabs, whichever runs first; after that,
        // only its data is replaced.
        if (deviceAdapter == null) {
            deviceAdapter = new DeviceAdapter(context, models);
            deviceAdapter.setListener(this);
            binding.deviceList.setAdapter(deviceAdapter);
        } else {
            deviceAdapter.refreshDevices(models);
        }
        for (int i = 0; i < rooms.size(); i++) {
            ICRoomModel.DataBean data = rooms.get(i);
            RadioButton radioButton = new RadioButton(context);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every tab gets a 24dp left margin and 10dp above and below; only the last one adds a
            // 16dp right margin to end the scroll row.
            if (i == rooms.size() - 1) {
                params.setMargins(DensityUtils.dp2px(context, 24), DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 16), DensityUtils.dp2px(context, 10));
            } else {
                params.setMargins(DensityUtils.dp2px(context, 24), DensityUtils.dp2px(context, 10), 0, DensityUtils.dp2px(context, 10));
            }
            radioButton.setLayoutParams(params);
            radioButton.setButtonDrawable(null);
            radioButton.setBackgroundResource(R.drawable.ic_ripple_bg);
            // An empty room name is shown as "默认".
            radioButton.setText(TextUtils.isEmpty(data.getName()) ? "默认" : data.getName());
            radioButton.setTextSize(16);
            radioButton.setTextColor(getResources().getColor(R.color.ic_colorGray999999));
            radioButton.setTag(data);
            // The tab's view id is the room id, which check() below uses to select it.
            radioButton.setId(data.getId());
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onRoomChecked(radioButton, data, buttonView, isChecked));
            binding.tabGroup.addView(radioButton, params);
            // Checking the first tab fires onRoomChecked. When rooms came from loadRooms, that tab
            // is the "默认" entry, so the grid shows the same room that was loaded above.
            if (i == 0) {
                binding.tabGroup.clearCheck();
                binding.tabGroup.check(radioButton.getId());
            }
        }
    }

    private void showCategoryTabs() {
        tabMode = 2;
        // Category 1 fills the grid first. Checking the first tab below then switches to the first
        // id from getCategoryIds, which can be a different category.
        categoryId = 1;
        showingCategories = true;
        if (binding.tabGroup.getChildCount() > 0) {
            binding.tabGroup.removeViews(0, binding.tabGroup.getChildCount());
        }
        List<ICPhysicalDeviceModel.DataBean> models = DeviceManager.getInstance().getPhysicalDevicesByCategory(1);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            models.sort(new Comparator<ICPhysicalDeviceModel.DataBean>() {
                @Override
                public int compare(ICPhysicalDeviceModel.DataBean t1, ICPhysicalDeviceModel.DataBean t2) {
                    return Integer.compare(t1.getId(), t2.getId());
                }
            });
        }
        if (deviceAdapter == null) {
            deviceAdapter = new DeviceAdapter(context, models);
            deviceAdapter.setListener(this);
            binding.deviceList.setAdapter(deviceAdapter);
        } else {
            deviceAdapter.refreshDevices(models);
        }
        List<Integer> categories = DeviceManager.getInstance().getCategoryIds();
        for (int i = 0; i < categories.size(); i++) {
            // This local shadows the categoryId field, so each lambda captures its own tab's id.
            Integer categoryId = categories.get(i);
            RadioButton radioButton = new RadioButton(context);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (i == categories.size() - 1) {
                params.setMargins(DensityUtils.dp2px(context, 24), DensityUtils.dp2px(context, 10), DensityUtils.dp2px(context, 16), DensityUtils.dp2px(context, 10));
            } else {
                params.setMargins(DensityUtils.dp2px(context, 24), DensityUtils.dp2px(context, 10), 0, DensityUtils.dp2px(context, 10));
            }

            radioButton.setLayoutParams(params);
            radioButton.setButtonDrawable(null);
            radioButton.setBackgroundResource(R.drawable.ic_ripple_bg);
            // The label comes from DeviceMappingUtils.getDeviceTypeName, and the category id
            // doubles as the view id that check() uses.
            radioButton.setText(DeviceMappingUtils.getDeviceTypeName(categoryId));
            radioButton.setTextSize(16);
            radioButton.setTextColor(getResources().getColor(R.color.ic_colorGray999999));
            radioButton.setTag(categoryId);
            radioButton.setId(categoryId);
            radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onCategoryChecked(radioButton, categoryId, buttonView, isChecked));
            binding.tabGroup.addView(radioButton, params);
            if (i == 0) {
                binding.tabGroup.clearCheck();
                binding.tabGroup.check(radioButton.getId());
            }
        }
    }

    public void releaseMqttClient() {
        // Disconnects and clears the shared manager instance, and drops the reference so runScene
        // sees no client until MqttConfigTask sets a new one.
        if (mqttClient != null) {
            mqttClient.disconnect();
            mqttClient.clearInstance();
            mqttClient = null;
        }
    }

    public void loadMqttList() {
        ICMyRequest.getInstance().getMQTTList(new ICMyCallback<ICMQTTModel>() {
            @Override
            protected void onSuccess(Call<ICMQTTModel> call, ICMQTTModel model) {
                if (model.getCode() == 0) {
                    // Stored in a field because MqttConfigTask reads it on its background thread.
                    mqttModel = model;
                    new MqttConfigTask().execute();
                } else {
                    DeviceMappingUtils.showToast(model.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ICMQTTModel> call, Throwable t) {
                super.onFailure(call, t);
            }
        });
    }

    private class MqttConfigTask extends AsyncTask<Void, Void, Exception> {
        @Override
        protected Exception doInBackground(Void... voids) {
            // Any previous connection is released before a new one is opened, so switching houses
            // leaves at most one client connected from here.
            releaseMqttClient();
            mqttClient = MqttManager.getInstance(context);
            if (mqttClient != null) {
                for (int i = 0; i < mqttModel.getData().size(); i++) {
                    ICMQTTModel.DataBean data = mqttModel.getData().get(i);
                    // Only the first entry with enable equal to 1 is used, and the break stops the
                    // loop after it connects. With no enabled entry, no connection is attempted.
                    if (data.getEnable() == 1) {
                        String plain = "";
                        try {
                            // The key is the first 16 characters of the salt's MD5 (encryptMD5ToString),
                            // lowercased. If decryption throws, the trace is printed and connect
                            // is still called.
                            plain = AesCipher.decrypt(data.getPasswd(), EncryptUtils.encryptMD5ToString(data.getSalt()).substring(0, 16).toLowerCase());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The port is passed as a string; success or failure comes back later as
                        // an ICMqttIsOk event.
                        mqttClient.connect(data.getExtraNet(), String.valueOf(data.getPort()), data.getUsername(), plain);
                        break;
                    }
                }
            }
            return null;
        }
    }


    public void showScenes(List<ICSceneModel.DataBean> scenes) {
        binding.tvSceneRecommend.setVisibility(View.VISIBLE);
        // The row is cleared first, so repeated loads replace the cards instead of appending to
        // them.
        binding.sceneContainer.removeAllViews();
        for (int i = 0; i < scenes.size(); i++) {
            ICSceneModel.DataBean sceneModel = scenes.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.ic_activity_main_scene_item, binding.sceneContainer, false);
            SCardView rootView = view.findViewById(R.id.scardView);
            ImageView sceneImageView = view.findViewById(R.id.iv_scene_image);
            TextView sceneTextView = view.findViewById(R.id.tv_scene_name);
            ImageView sceneMoreImageView = view.findViewById(R.id.iv_scene_more);
            ImageView sceneOkImageView = view.findViewById(R.id.iv_scene_ok);
            ICCircularLinesProgress lp = view.findViewById(R.id.clp);
            lp.setmLinesNumber(8);
            lp.setmLineWidth(5);
            sceneTextView.setText(sceneModel.getName());

            int img = 0;
            // The icon is picked by a substring of the scene name, and the first match wins. With
            // no match, img stays 0 and setBackgroundResource(0) leaves the image without a
            // background.
            if (sceneModel.getName().contains("回家")) {
                img = R.mipmap.ic_mode_home;
            } else if (sceneModel.getName().contains("离家")) {
                img = R.mipmap.ic_mode_leave;
            } else if (sceneModel.getName().contains("起床")) {
                img = R.mipmap.ic_mode_bed;
            } else if (sceneModel.getName().contains("睡眠")) {
                img = R.mipmap.ic_mode_sleep;
            }
            List<ICSceneModel.DataBean.ScenePhysicalResponsesBean> list = sceneModel.getScenePhysicalResponses();
            int commandCount = 0;
            // Sums the commands of all physical responses. For example, responses holding 3 and 2
            // commands give 5, and runScene then waits 5 × 1000 + 3000 = 8000 ms before the
            // timeout fires.
            for (int j = 0; j < list.size(); j++) {
                ICSceneModel.DataBean.ScenePhysicalResponsesBean response = list.get(j);
                commandCount += response.getCmds().size();
            }
            sceneImageView.setBackgroundResource(img);
            RxView.clicks(view.findViewById(R.id.iv_scene_more))
                    .throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS)
                    .subscribe(unit -> onSceneMoreClicked(sceneModel, unit));
            // An effectively final copy, so the lambda can capture the count.
            int finalCommandCount = commandCount;

            // 跑场景
            RxView.clicks(view)
                    .throttleFirst(Durations.delayMillis, TimeUnit.MILLISECONDS)
                    .subscribe(unit -> runScene(finalCommandCount, rootView, sceneImageView, sceneOkImageView, lp, sceneModel, unit));

            binding.sceneContainer.addView(view);
        }
        // A 12dp by 60dp spacer after the last card.
        View empty = new View(context);
        empty.setLayoutParams(new LinearLayout.LayoutParams(DensityUtils.dp2px(context, 12), DensityUtils.dp2px(context, 60)));
        binding.sceneContainer.addView(empty);
    }

    private void onSceneMoreClicked(ICSceneModel.DataBean sceneModel, Unit it) {
        // A second one-second throttle on top of the RxView throttleFirst.
        if (ClickThrottle.isFastClickWithin(1000)) {
            return;
        }
        // Only a RESIDENT_TYPE of 1, as saved by checkHouse, may open the scene editor.
        if (SPUtils.getInstance().getInt("RESIDENT_TYPE") != 1) {
            DeviceMappingUtils.showToast("只有产权人可以设置场景");
            return;
        }
        Intent intent = new Intent(context, ICSceneModeActivity.class);
        intent.putExtra("SCENE_MODEL", sceneModel);
        startActivity(intent);
    }

    private void runScene(int finalCommandCount, SCardView rootView, ImageView sceneImageView, ImageView sceneOkImageView,
                          ICCircularLinesProgress lp, ICSceneModel.DataBean sceneModel, Unit it) {
        // The guards run in order: another scene is running, the scene has no commands, there is
        // no connected MQTT client, or DeviceManager reports an active state of 0. Any of them
        // shows a toast and returns.
        if (sceneRunning) {
            DeviceMappingUtils.showToast("另一个场景正在运行中");
            return;
        }
        if (finalCommandCount == 0) {
            DeviceMappingUtils.showToast("场景为空，请先设置");
            return;
        }
        if (mqttClient == null || !mqttClient.isConnected()) {
            DeviceMappingUtils.showToast("网络不佳，请连接网络");
            return;
        }
        if (DeviceManager.getInstance().getActiveState() == 0) {
            DeviceMappingUtils.showToast("魔镜离线，请检查");
            return;
        }
        // The card's views are kept in fields so that onSceneEvent, the timeout and resetSceneCard
        // can restore this exact card later.
        sceneRunning = true;
        sceneCard = rootView;
        sceneImage = sceneImageView;
        sceneOkImage = sceneOkImageView;
        sceneProgress = lp;
        rootView.setCardBackgroundColor(getResources().getColor(R.color.ic_colorYellow));
        sceneImage.setVisibility(View.GONE);
        sceneProgress.setVisibility(View.VISIBLE);
        sceneProgress.start();
        // Sends the scene's guid; completion is reported by an ICSceneActionFinishModel event,
        // which cancels the timeout.
        mqttDataUtils.sendSceneAction(sceneModel.getGuid());
        // One second per command plus three: for example, 4 commands allow 7000 ms before
        // sceneTimeoutTask resets the card.
        handler.postDelayed(sceneTimeoutTask, (finalCommandCount * 1000) + 3000);
    }
}
