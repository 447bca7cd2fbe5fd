/*
 * Shows the devices behind one gateway as a four-column grid and sends each tap to that device's
 * control screen. onCreate reads the target from the intent extras (IP, type, ID and name).
 * loadData then sends a CMD_NEW_INFO request over UDP on a worker thread, merges the alarm,
 * channel, curtain, valve and locker lists, and posts the grid update back through the main-thread
 * handler. A broadcast receiver, registered in onCreate and removed in onDestroy, can replace the
 * list, change the serial number or start another load. Those paths share the list, deviceList and
 * IP fields.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntityUDP;
import com.example.skuo.yuezhan.Entity.Device.DeviceList;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControl.AlarmControlActivity;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControl.ChannelSwitchControlActivity;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControl.CurtainControlActivity;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControl.GasControlActivity;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControl.SceneControlActivity;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.adapter.YueguanjiaRVadapter;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.util.DensityUtil;
import com.example.skuo.yuezhan.Util.UDPconnectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.utils.DeviceConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.brarivio.happyvalley.R;

public class DeviceControlActivity extends BaseActivity {
    @BindView(R.id.MaterialRefreshLayout_yueguanjia_deviceControl)
    MaterialRefreshLayout materialRefreshLayout;
    @BindView(R.id.rv_yueguanjia_deviceControl)
    RecyclerView rv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_title;
    @BindView(R.id.tv_yueguanjia_deviceControl_empty)
    TextView tv_empty;
    @BindView(R.id.iv_header_editChannel)
    ImageView iv_editChannel;
    /**
     * Created in a field initializer while the activity is built on the main thread, so runnables
     * posted to it run on that thread. loadData relies on this to touch views from its worker
     * thread.
     */
    private Handler handler = new Handler();

    YueguanjiaRVadapter adapter;
    /**
     * Backing list handed to the adapter once. It is cleared and refilled only on the main thread
     * (in posted runnables or in the receiver), each time followed by notifyDataSetChanged, so the
     * adapter keeps the same object throughout.
     */
    List<DeviceList.SmartDev> list;
    /**
     * Latest parsed device list. The worker thread in loadData and the receiver both write it. An
     * alarm tap reads it at tap time to pass the alarm status.
     */
    DeviceList deviceList;
    String name, alermStatus;
    int ID;

    /**
     * Sent as GatewaySerialNumber and passed to child screens. A SerialNumber broadcast replaces
     * it, and later loads and the edit button use the new value.
     */
    String IP;
    /**
     * Defaults to 0 when the extra is missing. It sets the request's Type and the number of extra
     * grid cells, and picks whether adding a device opens AddDeviceActivity (1) or shows a toast
     * (2).
     */
    int type;

    private DeviceListStringReceiver deviceListStringReceiver;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_control;
    }



    @Override
    protected String getTAG() {
        return "DeviceControlActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        // Missing int extras fall back to 0.
        IP = getIntent().getStringExtra("IP");
        type = getIntent().getIntExtra("type", 0);
        ID = getIntent().getIntExtra("ID", 0);
        name = getIntent().getStringExtra("name");
        tv_title.setText(name);




        iv_editChannel.setVisibility(View.VISIBLE);
        // IP, type, ID and name are read when the button is tapped, so a serial number changed
        // later by the receiver is what the edit screen gets.
        iv_editChannel.setOnClickListener(new View.OnClickListener() {
            Intent intent;
            @Override
            public void onClick(View v) {
                intent = new Intent(mContext, ChannelEditActivity.class);
                intent.putExtra("Type",type);
                intent.putExtra("SNorIP",IP);
                intent.putExtra("ID",ID);
                intent.putExtra("DevName",name);
                mContext.startActivity(intent);
            }
        });

        // Paired with unregisterReceiver in onDestroy, so broadcasts are handled only while this
        // activity exists.
        registerDeviceListReceiver();

        list = new ArrayList<>();

        deviceList = null;

        alermStatus = "";

        // The adapter starts with the empty shared list, a null deviceList and an empty alarm
        // status. Later loads refill this same list instead of building a new adapter.
        adapter = new YueguanjiaRVadapter(list, mContext, deviceList, alermStatus,IP);

        // Four columns, matching the divide-by-four row count used to size the grid in loadData.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);

        rv.setLayoutManager(layoutManager);

        rv.setAdapter(adapter);

        loadData(IP, type);

        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                loadData(IP,type);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        // The toolbar's up arrow closes this screen. Every other item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }



    /**
     * Builds the request from the current UserSession (account, last house, estate) and sends it
     * on a new thread, then applies the reply on the main thread through handler. The arguments
     * are captured by the click handlers installed here, so taps use the serial number and type of
     * the load that installed them.
     */
    private void loadData(final String sNorIP, final int type) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_NEW_INFO");
                    obj.put("UserType",1);
                    obj.put("GatewaySerialNumber",sNorIP);
                    obj.put("EstateID",UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                    obj.put("Type",type);
                    Log.i(TAG, "sNorIP ="+sNorIP+"  type="+ type );

                    String result = UDPconnectUtils.UDPsend(obj.toString());

                    Log.i(TAG, "  type="+type+"   result: " + result);
                    // An empty reply skips parsing and just shows the empty view.
                    if (!"".equals(result)) {
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result, BaseEntityUDP.class);
                        // Only a code of 0 goes on to read the device data. Any other code shows
                        // the reply's message in the empty view.
                        if (base.getCode()==0){



                            // Data comes back untyped, so it is turned back into JSON and parsed
                            // again as a DeviceList.
                            deviceList = gson.fromJson(gson.toJson(base.getData()), DeviceList.class);

                            // Filled on the worker thread as a local list, so the shared list
                            // changes only inside the posted runnable.
                            final List<DeviceList.SmartDev> loaded = new ArrayList<>();

                            // This order of concatenation (alarm, channel, curtain, valve, locker)
                            // is the order of tiles in the grid.
                            if (deviceList != null) {
                                loaded.addAll(deviceList.getAlarmList());
                                loaded.addAll(deviceList.getChannelList());
                                loaded.addAll(deviceList.getCurtainList());
                                loaded.addAll(deviceList.getValveList());
                                loaded.addAll(deviceList.getLockerList());
                            }

                            int lineNum;

                            if (loaded.size()==0){
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        list.clear();
                                        adapter.notifyDataSetChanged();
                                        tv_empty.setVisibility(View.VISIBLE);

                                        rv.setVisibility(View.GONE);
                                    }
                                });
                            }else {

                                // Reserves one cell beyond the devices, or two when type is 1,
                                // before rounding up to whole rows. Example: type 1 with 5 devices
                                // gives 7 cells, 7 % 4 = 3, so 7 / 4 + 1 = 2 rows. Type 2 with 7
                                // devices gives 8 cells and exactly 2 rows.
                                final int deviceNum = (type == 1 ? loaded.size() + 2 : loaded.size() + 1);
                                // four items per row
                                if (deviceNum % 4 > 0) {
                                    lineNum = deviceNum / 4 + 1;
                                } else {
                                    lineNum = deviceNum / 4;
                                }
                                Log.i(TAG, "   serialnum = " + deviceList.getSerialNumber() + "   devicelist = " + deviceList.toString() + "   adapter = " + adapter.toString() + "   list = " + loaded.toString() + "   size = " + loaded.size());

                                final int finalLineNum = lineNum;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        list.clear();
                                        list.addAll(loaded);
                                        tv_empty.setVisibility(View.GONE);

                                        // Fixes the grid height at 110dp per row, converted to
                                        // pixels. Two rows give 220dp.
                                        rv.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, finalLineNum * 110)));

                                        // Reset to 0 before each rebind. The receiver does the
                                        // same whenever it refreshes the grid.
                                        adapter.channelCount = 0;
                                        adapter.notifyDataSetChanged();

                                        // Replaced on every successful load, so the handlers
                                        // always capture that load's sNorIP and type.
                                        adapter.setOnDeviceItemClickListener(new YueguanjiaRVadapter.OnDeviceItemClickListener() {


                                            @Override
                                            public void onDeviceItemClick(DeviceList.SmartDev smartDev, View view, int channel) {
                                                Log.i(TAG, "onDeviceItemClick: name=" + smartDev.getSerialNumber() + "      " + channel);

                                                // Only devType 0 is routed. Within it, the subtype
                                                // picks the screen, and subtypes not listed do
                                                // nothing.
                                                if (smartDev.getDevType() == 0) {

                                                    switch (smartDev.getSubType()) {
                                                        case 0x03:
                                                            Intent intent_alarm = new Intent(mContext, AlarmControlActivity.class);
                                                            intent_alarm.putExtra("GatewaySerialNumber", sNorIP);
                                                            intent_alarm.putExtra("DevName", smartDev.getDevName());
                                                            intent_alarm.putExtra("Type", type);
                                                            // Read from the deviceList field at tap time, so a
                                                            // later load or broadcast can change the value
                                                            // passed.
                                                            intent_alarm.putExtra("AlarmStatus", deviceList.getAlarmStatus());
                                                            intent_alarm.putExtra("SerialNumber", smartDev.getSerialNumber());
                                                            mContext.startActivity(intent_alarm);
                                                            break;
                                                        case 0x05:
                                                            Intent intent_gas = new Intent(mContext, GasControlActivity.class);
                                                            intent_gas.putExtra("GatewaySerialNumber", sNorIP);
                                                            intent_gas.putExtra("SerialNumber", smartDev.getSerialNumber());
                                                            intent_gas.putExtra("Type", type);
                                                            intent_gas.putExtra("DevName", smartDev.getDevName());
                                                            mContext.startActivity(intent_gas);
                                                            break;
                                                        case 0x06:
                                                            Intent intent_curtain = new Intent(mContext, CurtainControlActivity.class);
                                                            intent_curtain.putExtra("GatewaySerialNumber", sNorIP);
                                                            intent_curtain.putExtra("DevName", smartDev.getDevName());
                                                            intent_curtain.putExtra("SerialNumber", smartDev.getSerialNumber());
                                                            intent_curtain.putExtra("Type", type);
                                                            mContext.startActivity(intent_curtain);
                                                            break;
                                                        case 0x09:
                                                            Intent intent_locker = new Intent(DeviceConfig.context, CloudLockerActivity.class);
                                                            intent_locker.putExtra("GatewaySerialNumber", sNorIP);
                                                            intent_locker.putExtra("SerialNumber", smartDev.getSerialNumber());
                                                            intent_locker.putExtra("Type", type);
                                                            DeviceConfig.context.startActivity(intent_locker);
                                                            break;
                                                        case 0xff:
                                                            Intent intent = new Intent(mContext, ChannelSwitchControlActivity.class);
                                                            intent.putExtra("DevName", smartDev.getDevName());
                                                            // For the channel switch, the gateway serial goes
                                                            // under the key SerialNumber, together with the
                                                            // tapped channel index.
                                                            intent.putExtra("SerialNumber", sNorIP);
                                                            intent.putExtra("Type", type);
                                                            intent.putExtra("Channel", channel);
                                                            mContext.startActivity(intent);
                                                            break;

                                                    }
                                                }
                                            }

                                            @Override
                                            public void onDeviceItemClick(int t) {
                                                // Started for a result with request code 254, which
                                                // requires casting mContext to Activity.
                                                Intent intent = new Intent(mContext, SceneControlActivity.class);
                                                intent.putExtra("GatewaySerialNumber", sNorIP);
                                                intent.putExtra("Type", type);
                                                ((Activity) mContext).startActivityForResult(intent, 254);
                                            }

                                            @Override
                                            public void onDeviceItemClickAddDevice() {
                                                Log.i(TAG, "onDeviceItemClickAddDevice: type=" + type);
                                                // Types other than 1 and 2 do nothing on the add
                                                // tap.
                                                switch (type) {
                                                    case 1:

                                                        Intent intent = new Intent(mContext, AddDeviceActivity.class);
                                                        intent.putExtra("GatewaySerialNumber", sNorIP);
                                                        mContext.startActivity(intent);

                                                        break;
                                                    case 2:
                                                        Toast.makeText(mContext, "请在室内机上进行添加设备操作", Toast.LENGTH_SHORT).show();
                                                        break;
                                                }
                                            }
                                        });
                                    }
                                });
                            }

                            // Runs on the worker thread and may log the old size, because the
                            // posted update may not have run yet.
                            Log.i(TAG, "list_smartDev: "+list.size() );

                        }else {
                            // Non-zero code: the message from the reply replaces the empty-view
                            // text.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    tv_empty.setVisibility(View.VISIBLE);
                                    tv_empty.setText(base.getMsg());
                                    rv.setVisibility(View.GONE);
                                }
                            });
                        }



                    }else {
                        // Same empty view as the error case, but the text is left as it was.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tv_empty.setVisibility(View.VISIBLE);
                                rv.setVisibility(View.GONE);
                            }
                        });
                    }





                } catch (JSONException | JsonParseException e) {

                    // Parse errors are only logged. The grid and empty view keep their previous
                    // state.
                    e.printStackTrace();

                }

            }
        }).start();

        // Called right after the thread starts rather than when the reply arrives, so the refresh
        // indicator stops before the data is in.
        materialRefreshLayout.finishRefresh();
    }


    public void registerDeviceListReceiver() {
        deviceListStringReceiver = new DeviceListStringReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Priority only orders receivers of ordered broadcasts.
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        intentFilter.addAction("DeviceList");
        // From Android 14 on a receiver registered at run time must say whether other apps may
        // reach it; the device lists come from this app only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(deviceListStringReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(deviceListStringReceiver, intentFilter);
        }
    }

    /**
     * Runs on the main thread for "DeviceList" broadcasts. Its three optional extras are handled
     * independently, so one broadcast can do all three.
     */
    public class DeviceListStringReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // JSON of a BaseEntityUDP wrapping a DeviceList. It rebuilds the list in the same
            // order as loadData but leaves the grid height, empty view and click handlers
            // unchanged.
            String data = intent.getStringExtra("DeviceList");
            if (data != null) {
                Gson gson = new Gson();
                Type type = new TypeToken<BaseEntityUDP<DeviceList>>() {}.getType();
                BaseEntityUDP<DeviceList> baseEntityUDP = gson.fromJson(data,type);
                // A payload without data clears the grid.
                deviceList = baseEntityUDP.getData();

                list.clear();

                if (deviceList != null) {
                    list.addAll(deviceList.getAlarmList());
                    list.addAll(deviceList.getChannelList());
                    list.addAll(deviceList.getCurtainList());
                    list.addAll(deviceList.getValveList());
                    list.addAll(deviceList.getLockerList());
                }
                adapter.channelCount = 0;
                adapter.notifyDataSetChanged();
            }
            String serialNum = intent.getStringExtra("SerialNumber");

            if (serialNum != null) {
                Log.i(TAG, "onReceive: " + serialNum);
                // Later loads and the edit button use this serial number. Click handlers already
                // installed keep the one captured by their load.
                IP = serialNum;
                adapter.channelCount = 0;
                adapter.notifyDataSetChanged();
            }

            String refresh = intent.getStringExtra("Refresh");

            if (refresh != null) {
                // Reloads with the current IP and type, just as pull-to-refresh does.
                loadData(IP,type);
                Log.i(TAG, "onReceive: refresh");
            }
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, so it no longer gets broadcasts after
        // this activity is gone.
        unregisterReceiver(deviceListStringReceiver);
    }
}
