/*
 * Lists the devices behind one gateway and, when Type is 1, lets the user add a channel, delete
 * the gateway or rename it. onStart builds a fresh list and adapter, then calls loadData. loadData
 * sends an info request over UDP on a worker thread and posts the parsed DeviceList back through a
 * Handler created with the activity, so the list and adapter change only on the UI thread.
 * addChannelNum and deleteChannel confirm through one shared dialog builder before sending their
 * commands, and a successful add reloads the list. Renaming goes through
 * ChangeChannelNameActivity, whose result updates the name label, and onDestroy broadcasts a
 * refresh.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntityUDP;
import com.example.skuo.yuezhan.Entity.Device.DeviceList;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.adapter.YueguanjiaChannelEditAdapter;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.util.ListViewUtils;
import com.example.skuo.yuezhan.Util.MySendBroadcast;
import com.example.skuo.yuezhan.Util.UDPconnectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.brarivio.happyvalley.R;

public class ChannelEditActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_edit2;
    }

    @Override
    protected String getTAG() {
        return "ChannelEditActivity";
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lv_channelDetail)
    ListView listView;
    @BindView(R.id.tv_channeledit_emptyview)
    TextView tv_emptyview;

    @BindView(R.id.tv_channeledit_channelName)
    TextView tv_name;
    /**
     * Looked up only in the Type 1 branch of onCreate, so it stays null for other types; loadData
     * writes to it only when type is 1, which keeps that safe.
     */
    private TextView tv_channelNu;
    @BindView(R.id.iv_addTurnnelNum)
    ImageView iv_add;
    @BindView(R.id.iv_deleteChannel)
    ImageView iv_delete;
    @BindView(R.id.ll_channelEdit_footer)
    LinearLayout ll_footer;
    @BindView(R.id.ll_changeChannelName)
    LinearLayout ll_changeChannelName;
    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    @BindView(R.id.tv_top)
    TextView tv_top;




    /**
     * Replaced by a new empty list on each onStart, and filled only inside runnables posted to the
     * handler.
     */
    private List<DeviceList.SmartDev> list_smartDev;
    private YueguanjiaChannelEditAdapter adapter;
    /**
     * Built during activity construction on the main thread, so it is tied to the main Looper, and
     * runnables posted from worker threads run on the UI thread.
     */
    private Handler handler=new Handler();



    /**
     * 当type为1时为网关配置修改界面
     */

    private int type;
    private String name;
    /**
     * Holds the SNorIP extra; every request here sends it as GatewaySerialNumber, and the adapter
     * receives it too.
     */
    private String IP;
    private int ID;

    /**
     * Shared by deleteChannel and addChannelNum; each call overwrites the message and both buttons
     * before showing, so the last caller's setup wins.
     */
    private AlertDialog.Builder builder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        tv_tittle.setText("网关配置");

        builder = new AlertDialog.Builder(this);

        //获取数据
        Intent intent = getIntent();
        type = intent.getIntExtra("Type",0);
        name = intent.getStringExtra("DevName");
        IP = intent.getStringExtra("SNorIP");
        ID = intent.getIntExtra("ID",0);

        // Only Type 1 shows the footer and wires up add, delete and rename; for any other type the
        // screen shows just the device list.
        if (type==1){
            tv_name.setText(name);
            ll_footer.setVisibility(View.VISIBLE);

            tv_channelNu = (TextView) findViewById(R.id.tv_footer_channeledit_channelNum);
            iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addChannelNum();
                }
            });
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteChannel();
                }
            });
            ll_changeChannelName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext,ChangeChannelNameActivity.class);
                    intent.putExtra("Type",type);
                    intent.putExtra("SNorIP",IP);
                    intent.putExtra("ID",ID);
                    intent.putExtra("DevName",name);
                    // Request code 1; onActivityResult ignores the request code and checks only
                    // for result code 1.
                    startActivityForResult(intent,1);
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b;
        if(item.getItemId()==android.R.id.home){
            finish();
            b=true;
        }else {
            b=super.onOptionsItemSelected(item);
        }
        return b;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebuilt on every onStart, including when the user returns from the rename screen, so the
        // list is fetched again each time.
        list_smartDev = new ArrayList<>();
        adapter = new YueguanjiaChannelEditAdapter(this, list_smartDev,type,IP);
        listView.setAdapter(adapter);
        // The ListView shows this view whenever the adapter is empty, that is, before the reply
        // arrives or when the reply holds no devices.
        listView.setEmptyView(tv_emptyview);
        loadData(IP,type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //让顶部文字获取焦点
        tv_top.setFocusable(true);
        tv_top.requestFocus();
    }

    /**
     * The parameters shadow the fields and are final so the inner runnables can use them. An empty
     * reply or a nonzero code posts nothing, so the list simply stays empty with no toast.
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
                    obj.put("UserType", 1);
                    obj.put("GatewaySerialNumber", sNorIP);
                    obj.put("EstateID", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                    obj.put("Type", type);
                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    Log.i(TAG, "result: "+result);
                    if (!result.equals("")) {
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result, BaseEntityUDP.class);
                        Log.i(TAG, "run: " + base.getMsg() + "   " + base.getMsg());
                        if (base.getCode() == 0) {
                            Log.i(TAG, "run: " + base.getCode());
                            // getData comes back loosely typed, so it is written back to JSON and
                            // parsed again as DeviceList to get typed lists.
                            final DeviceList devicelist = gson.fromJson(gson.toJson(base.getData()), DeviceList.class);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Clearing inside the posted runnable keeps every list change
                                    // on the UI thread, and it makes a second load replace the
                                    // rows rather than append to them.
                                    list_smartDev.clear();
                                    if (devicelist != null) {
                                        //清空后读取所有的设备
                                        list_smartDev.addAll(devicelist.getAlarmList()); //报警设备
                                        list_smartDev.addAll(devicelist.getChannelList());
                                        list_smartDev.addAll(devicelist.getCurtainList()); //窗帘
                                        list_smartDev.addAll(devicelist.getGasList());//燃气
                                        list_smartDev.addAll(devicelist.getValveList());//水阀
                                        list_smartDev.addAll(devicelist.getLightList());//灯
                                        list_smartDev.addAll(devicelist.getLockerList());
                                        list_smartDev.addAll(devicelist.getRelayList());//继电器
                                        list_smartDev.addAll(devicelist.getSceneList());//场景
                                        list_smartDev.addAll(devicelist.getSmokeList());
                                    }
                                    if (type==1 && devicelist != null){
                                        //设置通道数
                                        tv_channelNu.setText(devicelist.getChannelList().size()+"");
                                    }

                                    adapter.notifyDataSetChanged();
                                    // Runs after the adapter is notified, so it works from the
                                    // refreshed rows.
                                    ListViewUtils.setListViewHeightBasedOnChildren(listView);
                                    //让顶部文字获取焦点
                                    tv_top.setFocusable(true);
                                    tv_top.requestFocus();
                                }
                            });
                        }
                        Log.i(TAG, "list_smartDev: " + list_smartDev.size());
                    }
                } catch (JSONException | JsonParseException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Asks for confirmation, then sends the gateway delete without waiting for its reply.
     */
    public void deleteChannel() {
        builder.setMessage("是否删除网关");
        builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("UserID", UserSession.getInstance().getAccountId());
                            obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                            // Only the user, house, command, user type and serial number are sent;
                            // unlike the info and add requests, no Type or EstateID is included.
                            obj.put("Cmd", "CMD_NEW_DELETE_GATEWAY");
                            obj.put("UserType", 1);
                            obj.put("GatewaySerialNumber",IP);

                            UDPconnectUtils.UDPsend(obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                dialogInterface.dismiss();
                // The screen closes right after the thread starts, before any reply, and onDestroy
                // then sends its refresh broadcast.
                finish();
            }
        });
        builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * After confirmation, sends an add-channel request with a fixed device name; when the reply
     * code is 0 it reloads the list so the new channel and the updated count appear.
     */
    public void addChannelNum() {
        builder.setMessage("是否增加通道");
        builder.setNegativeButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, int i) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("UserID", UserSession.getInstance().getAccountId());
                            obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                            obj.put("Cmd", "CMD_NEW_ADD_CHANNEL");
                            obj.put("UserType", 1);
                            obj.put("GatewaySerialNumber", IP);
                            obj.put("EstateID", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                            obj.put("Type", type);
                            obj.put("DevName","开关");
                            String result = UDPconnectUtils.UDPsend(obj.toString());

                            // prepare here and loop below give this worker thread a Looper that
                            // ends once the reply has been handled. Toasts are shown on the UI thread.
                            Looper.prepare();

                            if (!result.equals("")) {
                                Gson gson = new Gson();
                                BaseEntityUDP base = gson.fromJson(result, BaseEntityUDP.class);
                                if (base.getCode() == 0) {
                                    // loadData starts its own thread and posts its results, so
                                    // this thread goes straight on to the toast without waiting
                                    // for the refresh.
                                    loadData(IP,type);
                                    showToast("添加成功");
                                } else {
                                    showToast("修改失败，请检查网络状态");
                                }
                            } else {
                                showToast("修改失败，请检查网络状态");
                            }
                            // The dialog is dismissed only after the reply is handled, whatever
                            // the outcome, and before the Looper is quit.
                            dialogInterface.dismiss();
                            Looper.myLooper().quit();
                            Looper.loop();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        builder.setPositiveButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Posts through the main-thread handler, so it can be called from a worker thread and still
     * build the toast on the UI thread.
     */
    private void showToast(final String text) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only ChangeChannelNameActivity's success path sets result code 1 along with the "name"
        // extra; leaving that screen any other way keeps the current label.
        if (resultCode==1){
            tv_name.setText(data.getStringExtra("name"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent after super.onDestroy on every destroy, whether or not anything was added, deleted
        // or renamed.
        MySendBroadcast.sendBroadcastRefresh(mContext);
    }
}
