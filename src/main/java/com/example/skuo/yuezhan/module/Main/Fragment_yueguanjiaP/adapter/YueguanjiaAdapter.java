/*
 * Binds a list of gateways to list rows, each showing the gateway name, a type icon, an edit
 * button and a four-column grid of the smart devices behind that gateway. For each row, getView
 * either reuses the adapter's cached DeviceList through loadDevice, when its serial number matches
 * the row's gateway, or queries the gateway over UDP on a new thread through loadData. Both paths
 * merge the device categories into one list, size the grid in rows of four, and post the view
 * updates through the shared Handler. They also wire a click listener that starts the matching
 * control activity. Rows are recycled, so each holder records the serial it is bound to, and
 * loadData drops replies for any other serial.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.skuo.yuezhan.Entity.BaseEntityUDP;
import com.example.skuo.yuezhan.Entity.Device.DeviceList;
import com.example.skuo.yuezhan.Entity.Device.GatewayList;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.AddDeviceActivity;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.ChannelEditActivity;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.CloudLockerActivity;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControl.AlarmControlActivity;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControl.ChannelSwitchControlActivity;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControl.CurtainControlActivity;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControl.GasControlActivity;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControl.SceneControlActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.util.DensityUtil;
import com.example.skuo.yuezhan.Util.UDPconnectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.brarivio.happyvalley.R;

public class YueguanjiaAdapter extends BaseAdapter {
    private Context context;
    private List<GatewayList.Gateway> list;
    private LayoutInflater layoutInflater;
    private String TAG="gatelist";
    /**
     * Device list for one gateway. Only the row whose SNorIP equals its serial number is filled
     * from it; every other row, and every row when it is null, is fetched over UDP.
     */
    private DeviceList deviceList;

    /**
     * Created with no looper argument, so it posts to the thread that constructs the adapter. The
     * adapter must therefore be built on the UI thread for the posted view updates made from
     * loadData's worker thread to be legal.
     */
    private Handler handler=new Handler();

    /**
     * Compared with a row's serial in loadDevice only; on a match it is passed to the grid adapter
     * as the alarm value. Set through setAlermStatus and read on the next bind that takes the
     * loadDevice path.
     */
    private String alarmSerialNum="";


    /**
     * The list is kept by reference, so later changes to it show up after the owner calls
     * notifyDataSetChanged.
     */
    public YueguanjiaAdapter(Context context, List<GatewayList.Gateway> list,DeviceList deviceList) {
        this.context = context;
        this.list = list;
        this.deviceList=deviceList;
        layoutInflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an id is not stable when the gateway list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView==null){
            viewHolder=new ViewHolder();
            // Inflating with a null parent means the root's layout_ attributes from the XML are
            // not applied to the row.
            convertView=layoutInflater.inflate(R.layout.item_yueguanjia_listview,null);
            viewHolder.rl=convertView.findViewById(R.id.iv_item_yueguanjia_edit);
            viewHolder.iv_type=convertView.findViewById(R.id.iv_item_yueguanjia_type);
            viewHolder.tv_name=convertView.findViewById(R.id.tv_item_yuegianjia_name);
            viewHolder.rv=convertView.findViewById(R.id.rv_item_yueguanjia);
            viewHolder.tv_empty=convertView.findViewById(R.id.tv_item_yueguanjia_empty);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_name.setText(list.get(position).getDevName());
        // Records which gateway this recycled holder now shows; loadData's posted updates compare
        // against it and skip themselves if the holder was rebound meanwhile.
        viewHolder.boundSN=list.get(position).getSNorIP();


        // Resets state left over from the previous gateway this recycled row showed, since the
        // failure branches hide the grid and show the empty text.
        viewHolder.rv.setVisibility(View.VISIBLE);
        viewHolder.tv_empty.setVisibility(View.GONE);
        // Restores the default connection-error text, because the non-zero-code branch in loadData
        // overwrites it with the server message.
        viewHolder.tv_empty.setText("连接异常，请检查设备连接状态");

        // Type 1 gets the router icon; every other type, including unexpected values, gets the
        // indoor-unit icon.
        if (list.get(position).getType()==1){
            viewHolder.iv_type.setImageResource(R.drawable.router);
        }else {
            viewHolder.iv_type.setImageResource(R.drawable.indoor);
        }

        // The position is stored on the view so the click listener reads the row it belongs to at
        // click time.
        viewHolder.rl.setTag(position);

        // Consume the release only when the finger moved vertically, so a drag does not count as a click
        viewHolder.rl.setOnTouchListener(new View.OnTouchListener() {
            // Per-listener state; a fresh listener is attached on every bind, so the press
            // coordinate never leaks between rows.
            float y1=0;
            float y2=0;
            float dy=0;
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        y1=motionEvent.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        y2=motionEvent.getY();
                        dy=y1-y2;
                        // Exact float equality means any movement at all suppresses the click. For
                        // example, down at y=40 and up at y=40.5 gives dy=-0.5, so the release is
                        // consumed and onClick never fires.
                        if (dy==0){
                            return false;
                        }else {
                            return true;
                        }
                }
                return false;
            }
        });
        viewHolder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position tagged at bind time and looks the gateway up again, so the
                // extras reflect the list's current content.
                int position= (int) view.getTag();
                int type=list.get(position).getType();
                String ip=list.get(position).getSNorIP();
                int id=list.get(position).getID();
                String name=list.get(position).getDevName();
                Intent intent=new Intent(context,ChannelEditActivity.class);
                intent.putExtra("Type",type);
                intent.putExtra("SNorIP",ip);
                intent.putExtra("ID",id);
                intent.putExtra("DevName",name);
                context.startActivity(intent);
            }
        });
        // A null cache sends every row to the UDP path.
        if(deviceList==null){
            Log.i(TAG, "loadData: --------------------------------------------");
          loadData(list.get(position).getSNorIP(),list.get(position).getType(),viewHolder,position);
        }else {
            // getSerialNumber must be non-null here, or equals throws. A row whose serial differs
            // from the cached gateway still fetches its own list.
            if (!deviceList.getSerialNumber().equals(list.get(position).getSNorIP())){
                Log.i(TAG, "loadData: --------------------------------------------");
                loadData(list.get(position).getSNorIP(),list.get(position).getType(),viewHolder,position);
            }else{
                Log.i(TAG, "!!!!!!!!!!!!!!!!!!!!!!!!!!loadData: " );
                // Only the single matching row is served from the cached list, with no network
                // call.
                loadDevice(list.get(position).getSNorIP(),list.get(position).getType(),viewHolder,position);
            }
        }
        return convertView;
    }

    /**
     * Builds the row's grid from the cached deviceList field rather than the network. It runs on
     * the calling thread, usually during getView, and defers the view changes with handler.post.
     */
    private void loadDevice(String sNorIP, int type, ViewHolder viewHolder, int position) {
        DeviceList devicelist=deviceList;
        List<DeviceList.SmartDev> list_smartDev=new ArrayList<>();
        list_smartDev.clear();
        // Categories are appended in a fixed order: alarms, channels, curtains, valves, lockers.
        // The grid adapter receives them in that order.
        if(devicelist!=null) {
            list_smartDev.addAll(devicelist.getAlarmList());
            list_smartDev.addAll(devicelist.getChannelList());
            list_smartDev.addAll(devicelist.getCurtainList());
            list_smartDev.addAll(devicelist.getValveList());
            list_smartDev.addAll(devicelist.getLockerList());
            Log.i(TAG, "loadDevice: devicelist.getLockerList()="+devicelist.getLockerList().size());
        }
        // With no devices only the empty text is shown; unlike loadData, this branch leaves the
        // grid visible.
        if (list_smartDev.size()==0){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    viewHolder.tv_empty.setVisibility(View.VISIBLE);
                }
            });
        }else {
            String alarm="";
            // The alarm value passed on is either the stored alarm serial, when it belongs to this
            // gateway, or an empty string.
            if (alarmSerialNum.equals(sNorIP)){
                Log.i(TAG, "alarm: "+alarm+"   sNorIP="+sNorIP);
                alarm=alarmSerialNum;
            }
                    YueguanjiaRVadapter adapter = new YueguanjiaRVadapter(list_smartDev, context, devicelist,alarm,sNorIP);

            int num=0;
            // Adds grid cells beyond the devices: two for type 1, one for other types. The tile
            // count must match what the grid adapter draws, or the computed height is off.
            if (type==1){
                num=list_smartDev.size()+2;
            }else {
                num=list_smartDev.size()+1;
            }
            int line=0;
            // Rounds up to whole grid rows of four. For example, 5 devices on a type 1 gateway
            // give num=7; 7%4=3, so line=2 and the grid is 220dp tall. 6 devices on a type 2
            // gateway give num=7 as well.
            if ((num%4)>0){
                line=(num/4)+1;
            }else {
                line=num/4;
            }
            // devicelist cannot be null here, because an empty merged list takes the other branch.
            Log.i(TAG,"   serialnum = "+devicelist.getSerialNumber()+"   devicelist = "+devicelist.toString()+ "   list = "+list_smartDev.toString()+"   size = "+list_smartDev.size());

            YueguanjiaRVadapter finalAdapter = adapter;
            int finalLine = line;
            // Posting defers the RecyclerView setup until after getView returns on the handler's
            // thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    viewHolder.tv_empty.setVisibility(View.GONE);
                    // The variable is typed as LinearLayoutManager because GridLayoutManager
                    // extends it; the grid has four columns.
                    LinearLayoutManager volumnlayoutManager = new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false);
                    // Disables nested scrolling so the grid does not scroll on its own inside the
                    // list row; its full height is set below instead.
                    viewHolder.rv.setNestedScrollingEnabled(false);
                    viewHolder.rv.setLayoutManager(volumnlayoutManager);
                    viewHolder.rv.setAdapter(finalAdapter);
                    // The height budgets 110dp per grid row so every tile shows without inner
                    // scrolling. LinearLayout params require the RecyclerView's parent in the item
                    // layout to be a LinearLayout.
                    viewHolder.rv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, finalLine * 110)));
                    // A new listener replaces the old one on each bind. It captures this row's
                    // serial and type so the launched screens target the right gateway.
                    finalAdapter.setOnDeviceItemClickListener(new YueguanjiaRVadapter.OnDeviceItemClickListener() {
                        @Override
                        public void onDeviceItemClick(DeviceList.SmartDev smartDev, View view, int channel) {
                            Log.i(TAG, "onDeviceItemClick: name="+smartDev.getSerialNumber()+"      "+channel);
                            // Only devices with devType 0 react to a tap; other devTypes are
                            // ignored.
                            if (smartDev.getDevType()==0) {
                                Intent intent_alarm=null;
                                Intent intent=null;
                                Intent intent_gas=null;
                                Intent intent_curtain=null;
                                // The subtype picks the control screen: 255 channel switch, 3
                                // alarm, 5 gas, 6 curtain, 9 cloud locker. Any other subtype does
                                // nothing.
                                switch (smartDev.getSubType()) {
                                    case 255: //通道
                                        intent = new Intent(context, ChannelSwitchControlActivity.class);
                                        intent.putExtra("DevName", smartDev.getDevName());
                                        // For channels the gateway serial goes under SerialNumber
                                        // and the tapped channel number travels separately, unlike
                                        // the other subtypes, which send the device serial there.
                                        intent.putExtra("SerialNumber", sNorIP);
                                        intent.putExtra("Type", type);
                                        intent.putExtra("Channel", channel);
                                        ((Activity)context).startActivityForResult(intent,255);
                                        break;
                                    case 3: //报警
                                        intent_alarm = new Intent(context, AlarmControlActivity.class);
                                        intent_alarm.putExtra("GatewaySerialNumber", sNorIP);
                                        intent_alarm.putExtra("DevName", smartDev.getDevName());
                                        intent_alarm.putExtra("Type", type);
                                        // Alarm status comes from the whole gateway's device list,
                                        // not from the tapped device.
                                        intent_alarm.putExtra("AlarmStatus", devicelist.getAlarmStatus());
                                        intent_alarm.putExtra("SerialNumber", smartDev.getSerialNumber());
                                        ((Activity)context).startActivityForResult(intent_alarm,3);
                                        break;
                                    case 5: //燃气
                                        intent_gas = new Intent(context, GasControlActivity.class);
                                        intent_gas.putExtra("GatewaySerialNumber", sNorIP);
                                        intent_gas.putExtra("SerialNumber", smartDev.getSerialNumber());
                                        intent_gas.putExtra("Type", type);
                                        intent_gas.putExtra("DevName",smartDev.getDevName());
                                        ((Activity)context).startActivityForResult(intent_gas,5);
                                        break;
                                    case 6: //窗帘
                                        intent_curtain=new Intent(context, CurtainControlActivity.class);
                                        intent_curtain.putExtra("GatewaySerialNumber", sNorIP);
                                        intent_curtain.putExtra("DevName", smartDev.getDevName());
                                        intent_curtain.putExtra("SerialNumber", smartDev.getSerialNumber());
                                        intent_curtain.putExtra("Type", type);
                                        ((Activity)context).startActivityForResult(intent_curtain,6);
                                        break;
                                    case 9: //云柜
                                        // The cloud locker is opened with plain startActivity, so
                                        // no result comes back to the list.
                                        OpenCloudLocker(sNorIP,smartDev.getSerialNumber(),type);
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onDeviceItemClick(int t) {
                            // Scene tiles open the scene screen for the whole gateway with request
                            // code 254. The tile index t is not used.
                            Intent intent=new Intent(context, SceneControlActivity.class);
                            intent.putExtra("GatewaySerialNumber",sNorIP);
                            intent.putExtra("Type",type);
                            ((Activity)context).startActivityForResult(intent,254);
                        }

                        @Override
                        public void onDeviceItemClickAddDevice() {
                            Log.i(TAG, "onDeviceItemClickAddDevice: type="+type);
                            // Adding devices is allowed only from the app for type 1 gateways;
                            // type 2 shows a toast asking the user to add devices on the indoor
                            // unit itself. Other types do nothing.
                            switch (type){
                                case 1: //路由
                                    Intent intent1=new Intent(context, AddDeviceActivity.class);
                                    intent1.putExtra("GatewaySerialNumber",sNorIP);
                                    context.startActivity(intent1);
                                    break;
                                case 2://室内机
                                    Toast.makeText(context,"请在室内机上进行添加设备操作",Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    });
                }
            });
            }

            Log.i(TAG, "list_smartDev: "+list_smartDev.size());


    }

    /**
     * Asks the gateway for its device list over UDP on a background thread and fills the row with the result.
     */
    private void loadData(final String sNorIP, final int type, final ViewHolder viewHolder, final int position){
        // A new thread is started per bind, because UDPsend blocks until the gateway answers.
        // Every view update is posted back through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final DeviceList devicelist;
                // The request carries the logged-in account, the last selected house and estate,
                // and the target gateway serial and type under the CMD_NEW_INFO command.
                JSONObject obj=new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_NEW_INFO");
                    obj.put("UserType", 1);
                    obj.put("GatewaySerialNumber", sNorIP);
                    obj.put("EstateID", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                    obj.put("Type", type);
                    Log.i(TAG, "sNorIP ="+sNorIP+"  type="+type);
                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    Log.i(TAG, "positon=  "+position+"  type="+type+"   result: "+ result);

                    // A null or empty reply, or the bare strings 1 or 0, is treated as a failed
                    // connection and shows the default connection-error text set in getView.
                    if(result==null || result.isEmpty() || result.equals("1") || result.equals("0")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The holder may have been recycled for another gateway while the
                                // request was in flight; skipping here stops one gateway's result
                                // from painting another's row.
                                if (!TextUtils.equals(sNorIP, viewHolder.boundSN)) return;
                                viewHolder.tv_empty.setVisibility(View.VISIBLE);
                                viewHolder.rv.setVisibility(View.GONE);
                            }
                        });
                    }else {
                        Gson gson = new Gson();
                        final BaseEntityUDP base = gson.fromJson(result, BaseEntityUDP.class);
                        if (base.getCode() == 0) {
                            // The data field is serialized back to JSON and parsed again as
                            // DeviceList, converting Gson's generic parse result into the typed
                            // model.
                            devicelist = gson.fromJson(gson.toJson(base.getData()), DeviceList.class);

                            List<DeviceList.SmartDev> list_smartDev=new ArrayList<>();
                            list_smartDev.clear();
                            // Same merge order as loadDevice, so the grid tiles appear in the same
                            // sequence on both paths.
                            if(devicelist!=null) {
                                list_smartDev.addAll(devicelist.getAlarmList());
                                list_smartDev.addAll(devicelist.getChannelList());
                                list_smartDev.addAll(devicelist.getCurtainList());
                                list_smartDev.addAll(devicelist.getValveList());
                                list_smartDev.addAll(devicelist.getLockerList());
                            }

                            if (list_smartDev.size()==0){
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!TextUtils.equals(sNorIP, viewHolder.boundSN)) return;
                                        viewHolder.tv_empty.setVisibility(View.VISIBLE);
                                        viewHolder.rv.setVisibility(View.GONE);
                                    }
                                });
                            }else {
                                // The alarm value is always empty on this path, so setAlermStatus
                                // only affects rows served by loadDevice.
                                final YueguanjiaRVadapter adapter = new YueguanjiaRVadapter(list_smartDev, context, devicelist,"",sNorIP);
                                // Tile and row arithmetic matches loadDevice: for example, 3
                                // devices on a type 2 gateway give num=4 and exactly one 110dp
                                // row.
                                int num=0;
                                if (type==1){
                                    num=list_smartDev.size()+2;
                                }else {
                                    num=list_smartDev.size()+1;
                                }
                                int line=0;
                                if ((num%4)>0){
                                    line=(num/4)+1;
                                }else {
                                    line=num/4;
                                }
                                Log.i(TAG,"   serialnum = "+devicelist.getSerialNumber()+"   devicelist = "+devicelist.toString()+ "   adapter = "+adapter.toString()+"   list = "+list_smartDev.toString()+"   size = "+list_smartDev.size());

                                YueguanjiaRVadapter finalAdapter = adapter;
                                int finalLine = line;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This is the same stale-holder guard. The grid is made
                                        // visible by getView's reset, not here.
                                        if (!TextUtils.equals(sNorIP, viewHolder.boundSN)) return;
                                        viewHolder.tv_empty.setVisibility(View.GONE);
                                        LinearLayoutManager volumnlayoutManager = new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false);
                                        viewHolder.rv.setLayoutManager(volumnlayoutManager);
                                        viewHolder.rv.setAdapter(finalAdapter);
                                        viewHolder.rv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, finalLine * 110)));
                                        // This listener mirrors the one in loadDevice, except the
                                        // device screens are started with plain startActivity, so
                                        // only the scene screen reports a result.
                                        finalAdapter.setOnDeviceItemClickListener(new YueguanjiaRVadapter.OnDeviceItemClickListener() {
                                            @Override
                                            public void onDeviceItemClick(DeviceList.SmartDev smartDev, View view, int channel) {
                                                Log.i(TAG, "onDeviceItemClick: name="+smartDev.getSerialNumber()+"      "+channel);
                                                if (smartDev.getDevType()==0) {
                                                    Intent intent_alarm=null;
                                                    Intent intent=null;
                                                    Intent intent_gas=null;
                                                    Intent intent_curtain=null;
                                                    switch (smartDev.getSubType()) {
                                                        case 255: //通道
                                                            intent = new Intent(context, ChannelSwitchControlActivity.class);
                                                            intent.putExtra("DevName", smartDev.getDevName());
                                                            // As in loadDevice, the channel screen receives the
                                                            // gateway serial as SerialNumber, plus the tapped
                                                            // channel.
                                                            intent.putExtra("SerialNumber", sNorIP);
                                                            intent.putExtra("Type", type);
                                                            intent.putExtra("Channel", channel);
                                                            context.startActivity(intent);
                                                            break;
                                                        case 3: //报警
                                                            intent_alarm = new Intent(context, AlarmControlActivity.class);
                                                            intent_alarm.putExtra("GatewaySerialNumber", sNorIP);
                                                            intent_alarm.putExtra("DevName", smartDev.getDevName());
                                                            intent_alarm.putExtra("Type", type);
                                                            intent_alarm.putExtra("AlarmStatus", devicelist.getAlarmStatus());
                                                            intent_alarm.putExtra("SerialNumber", smartDev.getSerialNumber());
                                                            context.startActivity(intent_alarm);
                                                            break;
                                                        case 5: //燃气
                                                            intent_gas = new Intent(context, GasControlActivity.class);
                                                            intent_gas.putExtra("GatewaySerialNumber", sNorIP);
                                                            intent_gas.putExtra("SerialNumber", smartDev.getSerialNumber());
                                                            intent_gas.putExtra("Type", type);
                                                            intent_gas.putExtra("DevName",smartDev.getDevName());
                                                            context.startActivity(intent_gas);
                                                            break;
                                                        case 6: //窗帘
                                                            intent_curtain=new Intent(context, CurtainControlActivity.class);
                                                            intent_curtain.putExtra("GatewaySerialNumber", sNorIP);
                                                            intent_curtain.putExtra("DevName", smartDev.getDevName());
                                                            intent_curtain.putExtra("SerialNumber", smartDev.getSerialNumber());
                                                            intent_curtain.putExtra("Type", type);
                                                            context.startActivity(intent_curtain);
                                                            break;
                                                        case 9: //云柜
                                                            OpenCloudLocker(sNorIP,smartDev.getSerialNumber(),type);
                                                            break;
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onDeviceItemClick(int t) {
                                                Intent intent=new Intent(context, SceneControlActivity.class);
                                                intent.putExtra("GatewaySerialNumber",sNorIP);
                                                intent.putExtra("Type",type);
                                                ((Activity)context).startActivityForResult(intent,254);
                                            }

                                            @Override
                                            public void onDeviceItemClickAddDevice() {
                                                Log.i(TAG, "onDeviceItemClickAddDevice: type="+type);
                                                // The add-device behaviour is the same as
                                                // loadDevice: type 1 opens the add screen, type 2
                                                // shows the indoor-unit toast.
                                                switch (type){
                                                    case 1: //路由
                                                        Intent intent1=new Intent(context, AddDeviceActivity.class);
                                                        intent1.putExtra("GatewaySerialNumber",sNorIP);
                                                        context.startActivity(intent1);
                                                        break;
                                                    case 2://室内机
                                                        Toast.makeText(context,"请在室内机上进行添加设备操作",Toast.LENGTH_SHORT).show();
                                                        break;
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                            // Logged for both the empty and non-empty outcomes of a successful
                            // reply.
                            Log.i(TAG, "list_smartDev: "+list_smartDev.size());
                        } else {
                            // A non-zero code means the gateway answered but refused; its message
                            // replaces the default error text, which getView restores on the next
                            // bind.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.equals(sNorIP, viewHolder.boundSN)) return;
                                    viewHolder.tv_empty.setVisibility(View.VISIBLE);
                                    viewHolder.tv_empty.setText(base.getMsg());
                                    viewHolder.rv.setVisibility(View.GONE);
                                }
                            });
                        }
                    }

                } catch (JSONException | JsonParseException e) {
                    // A malformed reply is only logged. The row keeps the state from getView, so
                    // the grid stays visible and the empty text stays hidden.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Stores the gateway serial that should be passed to the grid adapter as the alarm value. The
     * value is read only when a row is rebound through loadDevice.
     */
    public void setAlermStatus(String serialNum){
        alarmSerialNum=serialNum;
    }
    /**
     * Inner class, so each holder keeps a reference to the adapter.
     */
    class ViewHolder{
        RelativeLayout rl;
        RecyclerView rv;
        /**
         * The gateway serial this recycled row was last bound to; posted results for any other
         * serial are discarded.
         */
        String boundSN;

        TextView tv_name;
        TextView tv_empty;
        ImageView iv_type;
    }
    /**
     * Opens the cloud locker screen for one locker behind a gateway, passing both serials and the
     * gateway type.
     */
    public void OpenCloudLocker(String gatewaySerialNumber,String serialNumber,int type){
        Intent intent=new Intent(context, CloudLockerActivity.class);
        intent.putExtra("GatewaySerialNumber",gatewaySerialNumber);
        intent.putExtra("SerialNumber",serialNumber);
        intent.putExtra("Type",type);
        context.startActivity(intent);
    }
}
