/*
 * Shows the doors of the user's current house and opens a chosen door either by a server request
 * with the device id or over Bluetooth LE. Each resume refetches the device list and compares its
 * serialized form with a per-user SharedPreferences cache. It then either rebuilds the selection
 * states or restores the saved ones into the adapter. A tap, or a shake from the accelerometer
 * listener, picks the path by device type. On the Bluetooth path a scan looks for the device whose
 * reversed address matches, connects a GattClient, and the main-thread handler drives a
 * match-command then open-command exchange. Boolean flags cleared by delayed handler messages keep
 * taps, shakes and connections from overlapping, and an edit mode lets the user change which
 * device a shake opens.
 */
package com.example.skuo.yuezhan.module.OpenDoor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.APIServices.AccessControlAPI;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.BasicResponse;
import com.example.skuo.yuezhan.entity.accesscontrol.AcDevData;
import com.example.skuo.yuezhan.entity.accesscontrol.DeviceIdData;
import com.example.skuo.yuezhan.entity.house.House;
import com.example.skuo.yuezhan.util.HttpHandleUtils;
import com.example.skuo.yuezhan.util.ListSerializer;
import com.example.skuo.yuezhan.util.LogUtils;
import com.example.skuo.yuezhan.widget.CustomLoading;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.brarivio.happyvalley.R;
import org.jetbrains.annotations.NotNull;
import org.brarivio.happyvalley.binding.CollapsingToolbarLayoutBinding;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import net.garrobex.RetrofitFactory;
import com.hjq.toast.ToastUtils;

public class OpenDoorActivity extends BaseActivity {
    /**
     * Registered in onCreate through registerNotifyReceiver and unregistered in onDestroy; the two
     * calls must stay paired, since unregisterReceiver throws for a receiver that is not
     * registered.
     */
    private ControlReceiver notifyReceiver;
    private DoorDeviceAdapter gateAdapter;
    /**
     * Raw server list from the last successful fetch; this is what gets serialized into the
     * NETWORKLIST cache, while the adapter shows acDevStates.
     */
    private List<AcDevData> accessDevices = new ArrayList<>();

    /**
     * Fixed head of the match command; buildMatchCommand copies all five bytes and appends six
     * address bytes after them.
     */
    private final static byte matchTemplate[] = new byte[]{
            (byte) 0x7e, (byte) 0xaa, (byte) 0x0a, (byte) 0x04, (byte) 0x06,
    };
    /**
     * Built for each device the scan accepts and sent, encrypted, when the handler receives code
     * 4.
     */
    private byte[] matchCommand;

    /**
     * Sent, encrypted, once the device answers the match command with a good status.
     */
    private final static byte openDoorCommand[] = new byte[]{
            (byte) 0x7e, (byte) 0xaa, (byte) 0x04, (byte) 0x0, (byte) 0x00,
    };
    private ShakeListener shakeListener;
    // 震动
    private Vibrator vibrator;
    private SensorManager sensorManager;
    DeviceFoundReceiver foundReceiver;
    /**
     * Position in acDevStates of the device a shake opens; read from prefs key "flag" on resume,
     * reset to 0 when the server list gets shorter, and written back by saveSelection.
     */
    private int flagIndex = 0;
    private CustomLoading loadingDialog;
    private String ipAddress = "";

    /**
     * Adapter rows: each wraps an AcDevData with a committed selection (real state) and a
     * selection shown during edit mode (show state).
     */
    private List<AcDevState> acDevStates;
    /**
     * Cleared when a shake fires and set again by handler code 500 after 1.5 s, so later sensor
     * samples of the same gesture open nothing more.
     */
    private boolean canShake = true;
    private String listPrefKey = "NETWORKLIST";
    /**
     * Target address in the form stored on the device data; each scanned address is compared with
     * it case-insensitively after convertBleAddress.
     */
    private String bluetoothAddress = "";

    /**
     * True from the first matching scan result until handler code 1; keeps repeated advertisements
     * of the same device from starting a second GattClient.
     */
    private boolean isConnecting = false;
    /**
     * Debounce for Bluetooth taps: beginBleOpen clears it and handler code 400 restores it one
     * second later.
     */
    private boolean canRequest = true;
    /**
     * Set when the wanted device is seen; handler code 600 uses it to choose between closing the
     * loading dialog silently and showing a timeout toast.
     */
    private boolean bleFound = false;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice bluetoothDevice;
    private GattClient gattClient;
    /**
     * How long a scan runs before handler code 600 stops it.
     */
    private int scanTimeoutMs = 5000;
    /**
     * Server id of the committed device, -1 when the list is empty; rebuildDeviceStates marks the
     * row with this id as selected.
     */
    private int selectedDeviceId = -1;
    /**
     * Restored from UserSession in onCreate; true draws a one-column list, false a three-column
     * icon grid.
     */
    private boolean useListLayout = true;
    private boolean editMode = false;
    private int selectedPosition = 0;
    /**
     * The preferences file is named by the user's mobile number, so each account keeps its own
     * flag, IP and lists. The name is read when the activity object is built, so UserSession must
     * already hold user data at that point.
     */
    private String prefsName = UserSession.getInstance().getUserData().getMobile();
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Code 1 ends a connection attempt; clearing isConnecting lets the next
                    // matching scan result connect again.
                    isConnecting = false;
                    gattClient.closeGatt();
                    break;
                case 500:
                    canShake = true;
                    break;
                case 600:
                    // Scan timeout: the scan is stopped in both cases. If the device was seen, the
                    // loading dialog is just closed while the GATT exchange carries on; otherwise
                    // the user is told the search timed out.
                    if (bluetoothAdapter != null && scanCallback != null)
                        bluetoothAdapter.stopLeScan(scanCallback);
                    if (bleFound)
                        dismissLoading();
                    else {
                        Toast.makeText(context, "蓝牙设备搜索超时，请尝试靠近设备或重启蓝牙", Toast.LENGTH_SHORT).show();
                        dismissLoading();
                    }
                    break;
                case 400:
                    canRequest = true;
                    break;
                case 5:
                    Toast.makeText(context, "连接失败", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    // Code 4 sends the 11-byte match command built from the target address; if the
                    // write is refused, the client is disconnected and the exchange stops.
                    boolean result = gattClient.writeData(CryptoUtil.encrypt(matchCommand));
                    Log.i("bluetoothtest", "发送匹配命令: " + CryptoUtil.bytesToHexUpper(CryptoUtil.encrypt(matchCommand)) + ",result=" + result);
                    if (!result) {
                        gattClient.disconnect();
                    }
                    break;
                case 3:
                    // Code 3 carries the device's status string in obj, and arg1 tells which
                    // command it answers: 5 for the match command, 1 for the open command.
                    String status = (String) msg.obj;
                    boolean isOk = gattClient.isStatusOk(status);
                    if (isOk) {
                        switch (msg.arg1) {
                            case 5:
                                // A good answer to the match command sends the open command. A
                                // refused write is tried up to three more times (count 0, 1, 2),
                                // four writes in all, before the user sees a failure and the link
                                // is dropped.
                                boolean openDoor = gattClient.writeData(CryptoUtil.encrypt(openDoorCommand));
                                Log.i("bluetoothtest", "匹配成功，开门openDoor:" + CryptoUtil.bytesToHexUpper(CryptoUtil.encrypt(openDoorCommand)) + ",result=" + openDoor);
                                //保证指令写入
                                int count = 0;
                                while (!openDoor && count <= 2) {
                                    openDoor = gattClient.writeData(CryptoUtil.encrypt(openDoorCommand));
                                    Log.i("bluetoothtest", count + "再次开门openDoor:" + ",result=" + openDoor);
                                    count++;
                                }
                                if (!openDoor) {
                                    Toast.makeText(context, "开门失败", Toast.LENGTH_SHORT).show();
                                    gattClient.disconnect();
                                }
                                break;
                            case 1:
                                // A good answer to the open command ends the exchange for the
                                // user; the connection is not closed here.
                                ToastUtils.show("开门成功");
                                dismissLoading();
                                break;

                        }
                    } else {
                        // A bad status on either command shows the matching failure text and
                        // disconnects.
                        switch (msg.arg1) {
                            case 5:
                                Toast.makeText(context, "匹配失败", Toast.LENGTH_SHORT).show();
                                gattClient.disconnect();
                                break;
                            case 1:
                                Toast.makeText(context, "开门失败", Toast.LENGTH_SHORT).show();
                                gattClient.disconnect();
                                break;
                        }
                    }
                    Log.i("Bluetoothtest", "指令成功？: " + isOk);
                    break;
            }
        }
    };
    UserSession appSession;

    /**
     * Switches the adapter into or out of selection mode and swaps the header texts. In edit mode
     * descriptionText (commit) and titleText (revert) show and the subtitle that entered edit mode
     * hides; outside edit mode it is the other way round.
     */
    private void updateEditMode() {
        gateAdapter.setSelectMode(editMode);
        gateAdapter.notifyDataSetChanged();
        if (editMode) {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.descriptionText.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.GONE);
            binding.descriptionText.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing before showLoading has created the dialog.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Used as the doOnSubscribe hook in fetchAccessDevices, so that request's Disposable is handed
     * to the base class's addDisposable.
     */
    private void bindSubscription(Disposable disposable) throws Throwable {

        addDisposable(disposable);

    }

    /**
     * Long-click handler. Removing the row and reinserting it at the same position leaves the
     * order as it was, so the result is a redraw plus persisting the state list.
     */
    private void refreshItem(DoorDeviceAdapter gateAdapter, int pos) {

        AcDevState tempEntity = acDevStates.get(pos);
        acDevStates.remove(pos);
        acDevStates.add(pos, tempEntity);
        gateAdapter.notifyDataSetChanged();
        saveDeviceList();
    }

    /**
     * Tap path for a Bluetooth door: stores the address to look for and starts a scan. Taps within
     * the next second are ignored, because canRequest stays false until code 400 arrives.
     */
    private void beginBleOpen(String bluetooth){
        if (canRequest) {
            canRequest = false;
            bluetoothAddress = bluetooth;
            startBleScan();
            handler.sendEmptyMessageDelayed(400, 1000);
        }
    }

    private void refreshDevices() {
        fetchAccessDevices();
    }

    /**
     * Asks the server to open the device with this id. The loading dialog shows until a response
     * or error arrives, and a non-empty server message is toasted, so the outcome text comes from
     * the server.
     */
    private void openGate2(int id) {
        showLoading();
        RetrofitFactory.createAppApi(AccessControlAPI.class)
                .openGate(new DeviceIdData(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<Object>>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<Object> res) {
                        Log.d("open_door", "res " + res);
                        dismissLoading();
                        if (!res.getMessage().isEmpty())
                            ToastUtils.show(res.getMessage());
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissLoading();
                        LogUtils.logDebug(t.toString());
                        Log.d("open_door", "error", t);
                        HttpHandleUtils.handleException(t);
                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }

    /**
     * Loads the doors for the user's last house by group, building and estate id; UserSession must
     * hold a last house, since its getters are called without a check.
     */
    private void fetchAccessDevices() {
        House lastHouse = UserSession.getInstance().getUserData().getLastHouseStatus();
        // Created on the first fetch; later fetches clear and refill this same list, so the
        // reference passed to the adapter through setItems stays the same.
        if (acDevStates == null) {
            Log.i("open_door", "loadGateDiveseData: list_recent======null");
            acDevStates = new ArrayList<>();
        }
        RetrofitFactory.createAppApi(AccessControlAPI.class)
                .getAcDevices(lastHouse.getGroupId(), lastHouse.getBuildingId(), lastHouse.getEstateId())
                .doOnSubscribe(this::bindSubscription)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BasicResponse<ArrayList<AcDevData>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BasicResponse<ArrayList<AcDevData>> res) {
                        if (HttpHandleUtils.isSuccess(res)) {
                            // old is read before saveDeviceListCache overwrites the same key
                            // below, so it still holds the previous fetch's serialized list for
                            // the comparison.
                            SharedPreferences preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
                            String old = preferences.getString(listPrefKey, "");
                            List<AcDevData> devDataList = res.getData();

                            if (devDataList != null) {
                                accessDevices.clear();
                                accessDevices.addAll(res.getData());
                                // 从一个网络接受的设备列表中， 设备越多， flagIndex 的最大值越大
                                if (flagIndex > devDataList.size() - 1) {
                                    // A saved index past the end falls back to the first device
                                    // and is persisted at once: flag 4 with three devices becomes
                                    // 0. With an empty list, size - 1 is -1, so the index also
                                    // resets to 0 and selectedDeviceId becomes -1.
                                    flagIndex = 0;
                                    saveSelection();
                                }
                                selectedDeviceId = devDataList.size() > 0 ? devDataList.get(flagIndex).getId() : -1;
                                String newList = "";
                                try {
                                    // If serialization throws, newList stays empty, which never
                                    // equals a non-empty cache, so the states are rebuilt either
                                    // way.
                                    newList = ListSerializer.serializeToString(accessDevices);
                                    saveDeviceListCache(newList.trim());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // A first run or a changed server list rebuilds the states from
                                // selectedDeviceId. An unchanged list restores the states saved
                                // under key "list", keeping the user's selection flags, and falls
                                // back to a rebuild if they cannot be read.
                                if (old.equals("") || !newList.trim().equals(old.trim())) {
                                    rebuildDeviceStates(devDataList);
                                } else {
                                    try {
                                        String jsonBtListString = preferences.getString("list", "");
                                        acDevStates.clear();
                                        acDevStates.addAll(ListSerializer.deserializeToList(jsonBtListString));
                                    } catch (IOException | ClassNotFoundException e) {
                                        e.printStackTrace();
                                        rebuildDeviceStates(devDataList);
                                    }
                                    Log.i("open_door", "onNext: old = new" + old);
                                }

                                gateAdapter.setItems(acDevStates);
                            } else {
                                ToastUtils.show(res.getMessage());
                            }
                        } else {
                            ToastUtils.show(res.getMessage());
                        }


                    }

                    @Override
                    public void onError(Throwable t) {
                        HttpHandleUtils.handleException(t);
                        Log.i("open_door", "onError: " + t.toString());
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    /**
     * Reapplies the adapter modes and rebuilds the RecyclerView for the current layout. All item
     * decorations are removed first, so toggling back and forth does not stack dividers. The grid
     * uses three columns with the same divider drawable in both directions; the list uses none.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void updateListLayout() {
        gateAdapter.setSelectMode(editMode);
        gateAdapter.setIconMode(!useListLayout);
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        if (useListLayout) {
            recyclerView.setAdapter(gateAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            Drawable divider = getResources().getDrawable(R.drawable.door_grid_divider);
            DividerItemDecoration horizontalDivider = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
            horizontalDivider.setDrawable(divider);
            DividerItemDecoration verticalDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            verticalDivider.setDrawable(divider);
            recyclerView.addItemDecoration(horizontalDivider);
            recyclerView.addItemDecoration(verticalDivider);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(gateAdapter);
        }
    }

    /**
     * Builds the dialog once and reuses it; every open shares this instance, so dismissLoading
     * closes whichever open is in progress.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            CustomLoading.Builder builder = new CustomLoading.Builder(context);
            builder.setMessage("正在开门");
            loadingDialog = builder.create();
        }

        loadingDialog.show();
    }

    private void stopBleScan() {
        if (bluetoothAdapter != null) {
            if (gattClient != null)
                bluetoothAdapter.stopLeScan(scanCallback);
        }
    }
    /**
     * Each call resets bleFound and isConnecting, so a new scan starts a new search and
     * connection. It asks for permissions and fetches the default adapter again, since onStop
     * clears it.
     */
    private void startBleScan() {
        bleFound = false;
        dismissLoading();
        GattClient.requestPermissions(context);
        bluetoothAdapter = null;
        isConnecting = false;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // With no adapter or Bluetooth off, the user is asked to enable it (request code 1), and
        // no scan starts in this call.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);

        }
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            showLoading();
            // Any pending timeout from an earlier scan is dropped, so it cannot stop this scan
            // before scanTimeoutMs has passed.
            handler.removeMessages(600);
            handler.sendEmptyMessageDelayed(600, scanTimeoutMs);
            // Stopping first means a scan already running with the same callback is restarted
            // rather than left running alongside the new one.
            bluetoothAdapter.stopLeScan(scanCallback);
            bluetoothAdapter.startLeScan(scanCallback);
            Log.i("open_door", "startLeScan: ");

        }
    }
    /**
     * Wires the adapter events. A long click redraws and saves; a Bluetooth row tap goes to
     * beginBleOpen; a server row tap opens by id and reports the event; a plain item click moves
     * the shown selection used by edit mode.
     */
    private void bindAdapterCallbacks(DoorDeviceAdapter gateAdapter) {

        gateAdapter.setLongClickListener(pos -> refreshItem(gateAdapter, pos));

        gateAdapter.setBluetoothSelectListener(bluetooth -> {beginBleOpen(bluetooth);});

        gateAdapter.setDeviceSelectListener(new DoorDeviceAdapter.OnDeviceSelectListener() {
            @Override
            public void onDeviceSelected(int id, String name) {
                Log.i("open_door", "onOnlineOpenDoor: ");
                openGate2(id);
                reportOpenDoorEvent(name);
            }
        });

        gateAdapter.setItemClickListener(new DoorDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                acDevStates.get(position).setSelected_show_state(true);

                // Exactly one row ends with its shown state set, and descriptionText later turns
                // that row into the committed selection.
                for (int i = 0; i < acDevStates.size(); i++) {
                    if (i == position){
                        acDevStates.get(i).setSelected_show_state(true);
                    }else {
                        acDevStates.get(i).setSelected_show_state(false);
                    }
                }

                gateAdapter.setItems(acDevStates);

            }
        });
    }

    Toolbar toolbar;
    NestedScrollView scrollView;
    RecyclerView recyclerView;

    CollapsingToolbarLayoutBinding binding;

    /**
     * Caches the binding's views, wires the edit-mode controls, creates the adapter and applies
     * the saved layout. It must run after useListLayout has been read, as onCreate does.
     */
    private void initViews2() {
        toolbar = binding.toolbar;
        scrollView = binding.scrollView;
        recyclerView = binding.recyclerView;
        RelativeLayout headerLayout = binding.headerLayout;
        ImageView imageView = binding.imageView;


        // The subtitle enters edit mode, where item clicks move only the shown selection.
        binding.subtitleText.setOnClickListener(v -> {
            editMode = true;
            updateEditMode();

        });

        // Leaves edit mode and restores the shown selection to flagIndex. Nothing is saved.
        binding.titleText.setOnClickListener(v -> {
            editMode = false;

            for (int i = 0; i < acDevStates.size(); i++) {
                if (i == flagIndex) {
                    // Only the row at flagIndex gets its committed flag set here; the other rows
                    // keep whatever real state they had.
                    acDevStates.get(i).setSelected_real_state(true);
                    acDevStates.get(i).setSelected_show_state(true);
                } else {
                    acDevStates.get(i).setSelected_show_state(false);
                }
            }
            Log.d("open_door", "index " + selectedPosition);
            Log.d("open_door", "id " + selectedDeviceId);

            updateEditMode();

        });

        // Commit: the row whose shown state is set becomes the committed one, updating
        // selectedDeviceId, flagIndex and selectedPosition. If no row is shown as selected, every
        // real state is cleared while flagIndex keeps its old value. The index and the state list
        // are then both saved.
        binding.descriptionText.setOnClickListener(v -> {
            editMode = false;


            for (int i = 0; i < acDevStates.size(); i++) {
                AcDevState device = acDevStates.get(i);

                if (device.getSelected_show_state()) {
                    device.setSelected_real_state(true);
                    selectedDeviceId = device.getData().getId();
                    flagIndex = i;
                    selectedPosition = i;
                } else {
                    device.setSelected_real_state(false);
                }


            }
            Log.d("open_door", "index " + selectedPosition);
            Log.d("open_door", "id " + selectedDeviceId);
            saveSelection();
            saveDeviceList();
            updateEditMode();

        });

        // The adapter is created only after the click handlers above are in place, then gets its
        // callbacks and its layout.
        gateAdapter = new DoorDeviceAdapter(context, acDevStates, scrollView);
        bindAdapterCallbacks(gateAdapter);
        updateListLayout();
        // Toggles between list and grid. The choice is stored in UserSession, so the next onCreate
        // starts with it, and the button icon is set to match.
        binding.backButton.setOnClickListener(v -> {
            useListLayout = !useListLayout;
            appSession.setDoorListState(useListLayout);
            updateListLayout();
            if (useListLayout)
                binding.backButton.setImageResource(R.mipmap.ic_door_mode_list);
            else
                binding.backButton.setImageResource(R.mipmap.ic_door_mode_grid);
        });
        if (useListLayout)
            binding.backButton.setImageResource(R.mipmap.ic_door_mode_list);
        else
            binding.backButton.setImageResource(R.mipmap.ic_door_mode_grid);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_door;
    }

    @Override
    protected String getPageName() {
        return OpenDoorActivity.class.getSimpleName();
    }

    /**
     * Inflates the binding and reads the saved layout choice before initViews2 needs it. Then it
     * sets up the collapsing toolbar, registers both receivers and starts listening to the
     * accelerometer. The receivers and the sensor listener are released only in onDestroy, so
     * shakes are handled for as long as the activity exists, paused or not.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CollapsingToolbarLayoutBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        setContentView(v);
        appSession = UserSession.getInstance();
        useListLayout = appSession.isDoorListOpen();
        initViews2();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_white);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle("手机开门");
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.door_title_expanded));
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);

        IntentFilter foundFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        foundReceiver = new DeviceFoundReceiver();
        // From Android 14 on a receiver registered at run time must say whether other apps may
        // reach it; the Bluetooth scan reports come from the system only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(foundReceiver, foundFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(foundReceiver, foundFilter);
        }
        registerNotifyReceiver();

        vibrator = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
        //启动摇一摇监听
        shakeListener = new ShakeListener(this);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * Releases what onCreate registered; each unregister call matches a registration made there.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(notifyReceiver);
        sensorManager.unregisterListener(shakeListener);
        unregisterReceiver(foundReceiver);
        Log.i("open_door", ": ");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops any scan and saves flag and IP, so the values onResume reads back are the latest ones.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopBleScan();
        saveSelection();
    }

    /**
     * Restores the committed index and IP from the per-user prefs, then refetches the list; the
     * fetch clamps flagIndex if the list has shrunk.
     */
    @Override
    protected void onResume() {
        super.onResume();

        SharedPreferences preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
        flagIndex = preferences.getInt("flag", 0);
        ipAddress = preferences.getString("IP", "");
        Log.i("open_door", "onResume: flag" + flagIndex);
        Log.i("open_door", "onResume: ip" + ipAddress);

        refreshDevices();


    }

    /**
     * 开始蓝牙扫描开门
     */
    public void connectBlueTooth(View view) {
        // Its View parameter matches the signature of a layout onClick handler; it scans for
        // whatever bluetoothAddress currently holds.
        startBleScan();
    }

    /**
     * Receives scan results while startLeScan is active. The same device can be reported many
     * times, which is why isConnecting guards the connect.
     */
    private BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        /**
         * 扫描到新设备\设备信息改变的时候回调
         */
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The work moves to the UI thread, so the fields below are touched on the same
                    // thread as the handler.
                    bluetoothDevice = device;
                    String address = convertBleAddress(device.getAddress());

                    Log.i("BlueTooth", "name=" + device.getName() + "   address=" + address + " uuid=" + bluetoothDevice.getUuids());
                    // Only the wanted device starts a connection: scanning stops, the match
                    // command is built from the target address, and a new GattClient connects
                    // using this activity's handler.
                    if (address != null && bluetoothAddress != null && bluetoothAddress.equalsIgnoreCase(address)) {
                        Log.i("bluetooth", "isConnecting: " + isConnecting);
                        if (!isConnecting) {
                            bleFound = true;
                            bluetoothAdapter.stopLeScan(scanCallback);
                            matchCommand = buildMatchCommand(bluetoothAddress);
                            isConnecting = true;
                            gattClient = new GattClient(bluetoothDevice, handler, OpenDoorActivity.this);
                            gattClient.connect();
                        }

                    }
                }
            });
        }
    };

    /**
     * BroadcastReceiver ,接收扫描到新蓝牙设备的广播，不做处理
     */
    private class DeviceFoundReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
        }
    }

    /**
     * Stops scanning and drops any GATT connection when the screen is no longer visible; the
     * adapter reference is cleared, and startBleScan fetches it again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (bluetoothAdapter != null && scanCallback != null) {
            bluetoothAdapter.stopLeScan(scanCallback);
            bluetoothAdapter = null;
        }

        if (gattClient != null)
            gattClient.disconnect();
        Log.i("open_door", "onStop: ");

    }

    /**
     * 蓝牙ID算法：按冒号分段倒序拼接地址
     */
    public String convertBleAddress(String address) {
        // Takes segments from the last colon backwards, so "AA:BB:CC:DD:EE:FF" becomes
        // "FFEEDDCCBBAA". A string without colons comes back unchanged, and address must not be
        // null.
        Log.i("open_door", "blueToothAddressExchange: " + address);
        StringBuffer newAdress = new StringBuffer();
        while (address.contains(":")) {
            int index = address.lastIndexOf(":");
            newAdress.append(address.substring(index + 1, address.length()));
            address = address.substring(0, index);
        }
        newAdress.append(address);
        return newAdress.toString();
    }

    /**
     * 生成匹配指令：模板头加6字节地址
     */
    public byte[] buildMatchCommand(String address) {
        // 11 bytes: the five template bytes, then the first six bytes of
        // CryptoUtil.hexToBytes(address), so that result must hold at least six bytes.
        byte[] datas = new byte[5 + 6];
        System.arraycopy(matchTemplate,0,datas, 0, 3);
        datas[3] = matchTemplate[3];
        datas[4] = matchTemplate[4];
        for (int i = 0; i < 6; i++) {
            datas[5 + i] = CryptoUtil.hexToBytes(address)[i];

        }
        Log.i("bluetooth", "ganerateCompareCommond: " + CryptoUtil.bytesToHexUpper(datas));
        return datas;
    }

    /**
     * 广播接收器
     */
    class ControlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A "notify" intent redraws the list and adopts the IP and flag extras (flag defaults
            // to 0); these reach prefs on the next saveSelection.
            if (intent.getAction().equals("notify")) {
                gateAdapter.notifyDataSetChanged();
                ipAddress = intent.getStringExtra("IP");
                flagIndex = intent.getIntExtra("flag", 0);
                Log.i("open_door", "onReceive: flag" + flagIndex);
            } else if (intent.getAction().equals("open")) {
                int id = intent.getIntExtra("id", 0);
                openGate2(id);
            }

        }
    }

    /**
     * 注册广播
     */
    public void registerNotifyReceiver() {
        // Creates a new receiver each call, so it must run once per registration to stay paired
        // with the single unregister in onDestroy.
        notifyReceiver = new ControlReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notify");
        // From Android 14 on a receiver registered at run time must say whether other apps may
        // reach it; the door list sends "notify" from this app only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(notifyReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(notifyReceiver, intentFilter);
        }
    }

    /** Rebuilds the door states from the server list, selecting only the device with the saved id. */
    private void rebuildDeviceStates(List<AcDevData> devDataList) {
        // With selectedDeviceId 7 and server ids 3, 7, 9, only the second row is selected in both
        // states; with -1, none is. The result is saved at once.
        acDevStates.clear();
        for (AcDevData data : devDataList) {
            boolean isSelected = selectedDeviceId == data.getId();
            AcDevState acDevState = new AcDevState();
            acDevState.setData(data);
            acDevState.setSelected_real_state(isSelected);
            acDevState.setSelected_show_state(isSelected);
            acDevStates.add(acDevState);
        }
        saveDeviceList();
    }

    //-----------------------SharedPreference------------------------------

    /**
     * 保存设备列表
     */
    public void saveDeviceList() {
        // Writes acDevStates, selection flags included, under key "list", which fetchAccessDevices
        // reads back when the server list is unchanged; apply writes in the background.
        SharedPreferences preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        try {
            String jsonBtList = ListSerializer.serializeToString(acDevStates);
            editor.putString("list", jsonBtList);
            editor.apply();
        } catch (IOException e) {
            Log.i("open_door", "saveList: " + e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Stores the serialized server list under NETWORKLIST; commit blocks until the write is done,
     * unlike the apply used by the other savers.
     */
    private void saveDeviceListCache(String newList) {
        SharedPreferences preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(listPrefKey, newList);
        editor.commit();
    }
    /**
     * 保存选中项
     */
    public void saveSelection() {
        // Persists flagIndex under "flag" and ipAddress under "IP", the two values onResume
        // restores.
        SharedPreferences preferences = getSharedPreferences(prefsName, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("flag", flagIndex);
        editor.putString("IP", ipAddress);

        editor.apply();
        Log.i("open_door", "shake: flag" + flagIndex);
        Log.i("open_door", "onPause: IP" + ipAddress);
    }


    // ------------------------------ Shake listener -------------------------------------
    class ShakeListener implements SensorEventListener {
        ShakeListener(Activity shakeAccountActivity) {
        }

        /**
         * Time of the last processed sample, not of the last trigger; samples closer than
         * minIntervalMs to it are skipped.
         */
        private long lastShakeTime;
        /**
         * Trigger level for the scaled speed computed in onSensorChanged.
         */
        int shakeThreshold = 1000;
        private int minIntervalMs = 100;
        float lastX, lastY, lastZ;

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {

            long currentTime = System.currentTimeMillis();
            long interval = currentTime - lastShakeTime;
            if (interval < minIntervalMs) { //Detect the intervals between two shakes, interval<100ms do not detect
                return;
            }

            lastShakeTime = currentTime;
            // The monitoring result of the x axis is stored in event.values[0]
            float x = event.values[0];
            // Get the data of the Y axis and store it in event.values[1]
            float y = event.values[1];
            // Get the data of the z axis and store it in event.values[2]
            float z = event.values[2];
            // Because lastShakeTime starts at 0, the first sample's interval is the whole clock
            // value, so its speed is close to zero even though it is measured against starting
            // values of zero.
            float deltaX = x - lastX;
            float deltaY = y - lastY;
            float deltaZ = z - lastZ;

            lastX = x;
            lastY = y;
            lastZ = z;
            // The change in acceleration per millisecond, times 10000: a change of 12 across 100
            // ms gives 12 / 100 * 10000 = 1200, above the 1000 threshold, while a change of 5
            // gives 500.
            float speed = (float) (Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / interval * 10000);
            // 超过阈值且允许摇动时触发开门
            if (speed > shakeThreshold && canShake) {
                // 设备列表未加载或下标越界时不处理
                if (acDevStates == null || flagIndex >= acDevStates.size()) {
                    return;
                }
                // Cleared before the open starts, so later samples of the same gesture are ignored
                // until code 500 restores it.
                canShake = false;
                Log.i("open_door", "onSensorChanged: name=" + acDevStates.get(flagIndex).getData().getName());

                int deviceType = acDevStates.get(flagIndex).getData().getType();
                switch (deviceType) {
                    // Types 1, 2 and 4 open through the server by id, as a tap does. Type 3 opens over Bluetooth with the
                    // device's address and scans only when that address is present.
                    case 1:
                    case 2:
                    case 4:
                        openGate2(acDevStates.get(flagIndex).getData().getId());
                        handler.sendEmptyMessageDelayed(500, 1500);
                        break;
                    case 3:
                        bluetoothAddress = acDevStates.get(flagIndex).getData().getBluetooth();
                        if (bluetoothAddress != null) {
                            startBleScan();
                        }
                        handler.sendEmptyMessageDelayed(500, 1500);
                        break;
                }
                // start vibrator
                vibrator.vibrate(500);
                // The analytics event is sent for every triggered shake, whichever path the device
                // type chose.
                reportOpenDoorEvent(acDevStates.get(flagIndex).getData().getName());
            }
        }

    }



    /**
     * Sends the analytics event "event_openDoor" with the user's mobile, an address built from
     * estate, group, building, cell and house names, the estate name and the door name. Nothing is
     * sent when there is no user data or no last house.
     */
    private void reportOpenDoorEvent(String name) {
        if (UserSession.getInstance().getUserData() != null
                && UserSession.getInstance().getUserData().getLastHouseStatus() != null) {
            House house = UserSession.getInstance().getUserData().getLastHouseStatus();
            String addr = house.getEstateName() + " " + house.getGroupName() + house.getBuildingName() + house.getCellName()
                    + " " + house.getHouseName();
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", UserSession.getInstance().getUserData().getMobile());
            map.put("address", addr);
            map.put("estate", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateName());
            map.put("name", name);
            MobclickAgent.onEvent(context, "event_openDoor", map);
        }
    }
}
