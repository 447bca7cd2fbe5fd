/*
 * Shows the user's gateways for the current house and the product introduction when there are
 * none. onCreate registers a broadcast receiver, opens the preference store and calls refreshData.
 * That call draws the list saved last time, then runs loadData, which sends one UDP request on a
 * worker thread. A successful reply is saved back to preferences and drives the visible views
 * through UI-thread posts. deviceList is filled from activity results and broadcasts, and it
 * reaches the list only when the adapters are rebuilt by the next loadLocalData or loadData.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntityUDP;
import com.example.skuo.yuezhan.Entity.Device.DeviceList;
import com.example.skuo.yuezhan.Entity.Device.GatewayList;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.adapter.YueguanjiaAdapter;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.adapter.YueguanjiaAdapter_nodevice;
import com.example.skuo.yuezhan.module.webView.WebViewActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.util.ListSerializer;
import com.example.skuo.yuezhan.util.PullListView;
import com.example.skuo.yuezhan.Util.UDPconnectUtils;
import com.example.skuo.yuezhan.Widget.SmartScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.brarivio.happyvalley.R;

public class YueJiaActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView tv_title;
    @BindView(R.id.MaterialRefreshLayout_yueguanjia)
    MaterialRefreshLayout materialRefreshLayout;
    @BindView(R.id.lv_yueguanjia)
    PullListView listview;
    @BindView(R.id.btn_yueguanjia_buynow)
    Button btn_buynow;
    @BindView(R.id.iv_add_gateway)
    ImageView iv_addgateway;
    @BindView(R.id.iv_header_yingshi)
    ImageView iv_yingshi;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sv_yueguanjia_introduce)
    SmartScrollView sv_yuezhan_introduce;
    @BindView(R.id.tv_yuezhanintroduce_phone)
    TextView tv_introduce_phone;
    /**
     * Touches on the empty view are consumed by the listener set in onCreate, so they do not reach
     * the list or views beneath it.
     */
    @BindView(R.id.emptyView)
    RelativeLayout tv_empty;

    /**
     * Both adapters are rebuilt on each load, so any state held inside them, such as alarm status,
     * lasts only until the next load.
     */
    private YueguanjiaAdapter adapter_yueguanjia;
    private YueguanjiaAdapter_nodevice yueguanjiaAdapter_nodevice;
    SharedPreferences mySharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Created with the activity on the main thread, so every Runnable posted from the loadData
     * worker runs on the UI thread.
     */
    private Handler handler = new Handler();
    private ProgressDialog progressDialog;
    /**
     * Both adapters built by a load share this list. Filling it in place on the UI thread updates
     * whichever adapter the ListView holds.
     */
    private List<GatewayList.Gateway> list_gateWay;

    /**
     * Passed to YueguanjiaAdapter when the adapter is built. Pull-to-refresh sets it to null
     * first, so the rebuilt adapters get no device data until a new list arrives.
     */
    public DeviceList deviceList;

    private DeviceListStringReceiver deviceListStringReceiver;

    private String TAG = "YUEGUANJIA";
    /**
     * Name of the private preference file. The serialized gateway list is kept in it under the key
     * "gate".
     */
    private String GATEWAYLIST = "share_data";

    /**
     * The loading dialog appears in loadData only while this is true. It starts false.
     */
    public boolean isShowing = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_yue_jia;
    }

    @Override
    protected String getTAG() {
        // Object.toString includes the identity hash, so each activity instance gets its own tag.
        return this.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        tv_title.setText("悦管家");
        iv_addgateway.setVisibility(View.VISIBLE);

        iv_addgateway.setOnClickListener(new View.OnClickListener() {
            //添加网关的按钮
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddChannelActivity.class);
                startActivity(intent);
            }
        });

        tv_empty.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Registered before the first load so that broadcasts sent while the UDP request is
        // running are not missed. onDestroy unregisters it.
        registerDeviceListReceiver();
        initIntroduce();
        mySharedPreferences = getSharedPreferences(GATEWAYLIST, Context.MODE_PRIVATE);
        materialRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Clearing the device list means the adapters rebuilt below show gateways without
                // devices until new device data arrives.
                deviceList = null;
                if (getGatewaylist() != null) {//下拉刷新之前先本地加载上次保存的网关列表
                    loadLocalData(getGatewaylist().size());
                }
                loadData();
            }
        });

        // setNestedScrollingEnabled exists on View only from API 21, so the call is guarded.
        if (Build.VERSION.SDK_INT >= 21) {
            listview.setNestedScrollingEnabled(true);
        }
        // Built before refreshData because loadData may show it from the worker thread's first
        // post.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("加载中...");
        refreshData();

    }

    /**
     * Two-stage refresh: first the saved gateway list is drawn at once, then a network load
     * replaces it. getGatewaylist is read twice, once for the null check and once for the size.
     */
    public void refreshData() {
        if (deviceList != null) {
            Log.i(TAG, "onResume: " + deviceList.toString());
        }
        if (getGatewaylist() != null) {//先本地加载上次保存的网关列表
            loadLocalData(getGatewaylist().size());
        }
        loadData();
    }

    private void initIntroduce() {
        //悦群简介电话下划线
        tv_introduce_phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        btn_buynow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the shop page address from the user's estate id, mobile number and access
                // token, taken from UserSession at click time. The page then opens in the app's
                // WebView.
                String url_web = String.format("%sGoodsClass/Index?goodsTypeId=%d&estateId=%d&Phone=%s&Password=%s", "http://www.shop.example:806/", 44,
                        UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId(), UserSession.getInstance().getUserData().getMobile(), UserSession.getInstance().getAccessToken());

                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", url_web);
                startActivity(intent);
            }
        });

        tv_introduce_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in. It does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                startActivity(intent);
            }
        });


        sv_yuezhan_introduce.setScanScrollChangedListener(new SmartScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
            }

            @Override
            public void onScrolledToTop() {

            }

            @Override
            public void onScrolledMiddle() {

            }
        });
    }


    /**
     * Only stores the list. The screen shows it after refreshData or a pull-to-refresh rebuilds
     * the adapters.
     */
    public   void setDeviceList(DeviceList deviceList) {
        this.deviceList = deviceList;
        Log.i("tag", "setDeviceList: ");
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The size argument picks the adapter: with 3 or fewer saved gateways the list uses
     * YueguanjiaAdapter with deviceList; with 4 or more it uses the no-device adapter. Ending the
     * refresh here stops the spinner even before the network reply.
     */
    private void loadLocalData(int size) {
        Log.i(TAG, "loadLocalData: ");
        list_gateWay = getGatewaylist();
        yueguanjiaAdapter_nodevice = new YueguanjiaAdapter_nodevice(mContext, list_gateWay);
        adapter_yueguanjia = new YueguanjiaAdapter(mContext, list_gateWay, deviceList);
//        网关数不超过3的时候，用带设备的
        if (size <= 3) {
            listview.setAdapter(adapter_yueguanjia);
        } else {
            listview.setAdapter(yueguanjiaAdapter_nodevice);

        }
        materialRefreshLayout.finishRefresh();

    }

    public void loadData() {
        // A new list and new adapters replace the ones loadLocalData installed. The old adapter
        // stays on screen until a reply handler calls setAdapter.
        list_gateWay = new ArrayList<>();
        adapter_yueguanjia = new YueguanjiaAdapter(mContext, list_gateWay, deviceList);
        yueguanjiaAdapter_nodevice = new YueguanjiaAdapter_nodevice(mContext, list_gateWay);
        new Thread() {
            @Override
            public void run() {
                super.run();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isShowing) {
                            progressDialog.show();
                        }


                    }
                });

                // Request body: account id, the last house id, the command CMD_GATEWAY_NUM and
                // UserType 1. If a put throws, the trace is printed and the request is still sent
                // with the keys added so far.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_GATEWAY_NUM");
                    obj.put("UserType", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Blocks until the UDP exchange ends, which is why it runs off the UI thread. An
                // empty string is treated as no reply.
                String result = UDPconnectUtils.UDPsend(obj.toString());
                if (!result.equals("")) {
                    Gson gson = new Gson();
                    BaseEntityUDP baseEntity = gson.fromJson(result, BaseEntityUDP.class);
                    if (baseEntity.getCode() == 0) {//获取网关列表成功
                        // getData is returned without its generic type, so it is written back to
                        // JSON and parsed again as GatewayList to get typed fields.
                        final GatewayList gatewayList = gson.fromJson(gson.toJson(baseEntity.getData()), GatewayList.class);
                        // Saved on the worker thread because commit writes to disk synchronously.
                        // The next refreshData draws this list first.
                        saveGatewaylist(gatewayList.getGateways());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                list_gateWay.clear();
                                list_gateWay.addAll(gatewayList.getGateways());
                                // The introduction depends on the server's total count, but the
                                // empty view depends on how many gateways actually arrived.
                                if (gatewayList.getTotalCount() != 0) {
                                    sv_yuezhan_introduce.setVisibility(View.GONE);
                                } else {
                                    sv_yuezhan_introduce.setVisibility(View.VISIBLE);
                                }
                                if (list_gateWay.size() > 0) {
                                    tv_empty.setVisibility(View.GONE);
                                } else {
                                    tv_empty.setVisibility(View.VISIBLE);
                                }
                                // The adapter is chosen by total count, so with a total of 4 the
                                // no-device adapter is used even if fewer entries came back.
                                if (gatewayList.getTotalCount() <= 3) {
                                    listview.setAdapter(adapter_yueguanjia);
                                } else {
                                    Log.i(TAG, "run: size>3");
                                    listview.setAdapter(yueguanjiaAdapter_nodevice);
                                }
                                materialRefreshLayout.finishRefresh();
                                progressDialog.dismiss();

                            }
                        });


                    } else {//没有网关
                        // A non-zero code is handled like no reply: the empty view is shown over
                        // the device adapter, whose gateway list is still empty.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                tv_empty.setVisibility(View.VISIBLE);
                                listview.setAdapter(adapter_yueguanjia);
                                listview.requestLayout();
                                adapter_yueguanjia.notifyDataSetChanged();
                                progressDialog.dismiss();
                                materialRefreshLayout.finishRefresh();

                            }
                        });

                    }
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_empty.setVisibility(View.VISIBLE);
                            listview.setAdapter(adapter_yueguanjia);
                            listview.requestLayout();
                            adapter_yueguanjia.notifyDataSetChanged();
                            progressDialog.dismiss();
                            materialRefreshLayout.finishRefresh();
                        }
                    });

                }
            }
        }.start();

    }

    //当有报警信息的时候
    public void refreshAlarm(String serialNum) {
        // Relies on adapter_yueguanjia, which loadData sets during onCreate. The alarm mark is
        // lost when the next load rebuilds the adapter.
        adapter_yueguanjia.setAlermStatus(serialNum);
        adapter_yueguanjia.notifyDataSetChanged();
    }

    private void saveGatewaylist(List<GatewayList.Gateway> gatewayList) {
        editor = mySharedPreferences.edit();
        // If serialization throws, the empty string is stored, overwriting the previous list.
        String str = "";
        //ListStringExchange类对list和string的转换
        try {
            str = ListSerializer.serializeToString(gatewayList);
        } catch (IOException e) {
            e.printStackTrace();
        }
        editor.putString("gate", str);
        editor.commit();
    }

    /**
     * Returns null when the preferences are not open yet or deserialization throws. Callers treat
     * null as having no saved list and skip the local draw.
     */
    private List<GatewayList.Gateway> getGatewaylist() {
        List<GatewayList.Gateway> gateways = null;
        String liststr;
        if (mySharedPreferences != null) {
            liststr = mySharedPreferences.getString("gate", "");
            if (liststr != null) {
                try {
                    gateways = ListSerializer.deserializeToList(liststr);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return gateways;
    }

    //toolbar返回按钮
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void registerDeviceListReceiver() {
        deviceListStringReceiver = new DeviceListStringReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority affects delivery order only for ordered broadcasts of the "DeviceList" action.
        filter.setPriority(1000);
        filter.addAction("DeviceList");
        // From Android 14 on a receiver registered at run time must say whether other apps may
        // reach it; the device lists come from this app only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(deviceListStringReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(deviceListStringReceiver, filter);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: " + requestCode);

        // Result codes 3, 5, 254 and 255 are handled the same way: the "result" extra is parsed as
        // a BaseEntityUDP wrapping a DeviceList, and the data is stored. Any other code, or a null
        // intent, leaves deviceList unchanged.
        switch (resultCode) {
            case 3:
                Log.i(TAG, "onActivityResult: " + 3);
                if (data != null) {
                    Gson gson = new Gson();
                    Type res = new TypeToken<BaseEntityUDP<DeviceList>>() {
                    }.getType();
                    BaseEntityUDP<DeviceList> baseEntityUDP = gson.fromJson(data.getStringExtra("result"), res);
                    DeviceList deviceList = baseEntityUDP.getData();
                    setDeviceList(deviceList);
                }
                break;
            case 5:
                Log.i(TAG, "onActivityResult: " + 5);
                if (data != null) {
                    Gson gson = new Gson();
                    Type res = new TypeToken<BaseEntityUDP<DeviceList>>() {
                    }.getType();
                    BaseEntityUDP<DeviceList> baseEntityUDP = gson.fromJson(data.getStringExtra("result"), res);
                    DeviceList deviceList = baseEntityUDP.getData();
                    setDeviceList(deviceList);
                }
                break;
            case 254:
                Log.i(TAG, "onActivityResult: " + 254);
                if (data != null) {
                    Gson gson = new Gson();
                    Type res = new TypeToken<BaseEntityUDP<DeviceList>>() {
                    }.getType();
                    BaseEntityUDP<DeviceList> baseEntityUDP = gson.fromJson(data.getStringExtra("result"), res);
                    DeviceList deviceList = baseEntityUDP.getData();
                    setDeviceList(deviceList);
                }
                break;
            case 255:
                Log.i(TAG, "onActivityResult: " + 255);
                if (data != null) {
                    Gson gson = new Gson();
                    Type res = new TypeToken<BaseEntityUDP<DeviceList>>() {
                    }.getType();
                    BaseEntityUDP<DeviceList> baseEntityUDP = gson.fromJson(data.getStringExtra("result"), res);
                    DeviceList deviceList = baseEntityUDP.getData();
                    setDeviceList(deviceList);
                }
                break;
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerDeviceListReceiver in onCreate. Without it the destroyed activity
        // would keep receiving broadcasts.
        unregisterReceiver(deviceListStringReceiver);
    }

    /**
     * Inner class, so it calls the activity's methods directly. onReceive runs on the main thread,
     * so it may touch the adapters.
     */
    public class DeviceListStringReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The three extras are checked independently, so one intent can store devices, mark an
            // alarm and refresh. An intent with both "DeviceList" and "Refresh" runs refreshData
            // twice.
            String data = intent.getStringExtra("DeviceList");
            Log.i("tag", "onReceive: " + data);
            if (data != null) {
                Gson gson = new Gson();
                Type res = new TypeToken<BaseEntityUDP<DeviceList>>() {
                }.getType();
                BaseEntityUDP<DeviceList> baseEntityUDP = gson.fromJson(data, res);
                DeviceList deviceList = baseEntityUDP.getData();
                setDeviceList(deviceList);
                refreshData();
            }
            //收到报警设备的序列号时刷新报警状态
            String serialNum = intent.getStringExtra("SerialNumber");
            if (serialNum != null) {
                Log.i(TAG, "onReceive: " + serialNum);
                refreshAlarm(serialNum);
            }
            String reFresh = intent.getStringExtra("Refresh");
            if (reFresh != null) {
                refreshData();
            }


        }
    }


}
