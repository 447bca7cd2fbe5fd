/*
 * Lets the user arm or disarm an alarm device and silence it by sending JSON commands through
 * UDPconnectUtils.UDPsend. onCreate reads the gateway serial, device type, device serial, current
 * alarm status and display name from the launching Intent. The status picks the toggle's first
 * label and the isClosed flag. A toggle tap flips isClosed and the label at once, then calls
 * setDefence or cancelDefence, which send CMD_NEW_SET_ALARM with AlarmStatus 1 or 0 on a new
 * thread; the other button calls closeAlarm, which sends CMD_NEW_DISARM. Each worker thread parses
 * a non-empty reply into BaseEntityUDP, treats code 0 as success and reports the result with a
 * toast and a broadcast.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntityUDP;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.Util.MySendBroadcast;
import com.example.skuo.yuezhan.Util.UDPconnectUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.brarivio.happyvalley.R;

public class AlarmControlActivity extends BaseActivity {

    /**
     * Filled by the generated view binding and set from the DevName extra in onCreate.
     */
    @BindView(R.id.tv_alarmControl_name)
    TextView tv_name;

    /**
     * Bound to the view with id tv_alarmControl_open; its tap only sends the disarm command
     * through closeAlarm and leaves the toggle state alone.
     */
    @BindView(R.id.tv_alarmControl_open)
    TextView tv_closeAlarm;

    /**
     * Bound to the view with id tv_alarmControl_close; it is the arm/disarm toggle, whose label is
     * set in onCreate, in the click handler and again by the worker threads.
     */
    @BindView(R.id.tv_alarmControl_close)
    TextView tv_pauseAlarm;

    @BindView(R.id.iv_alarmControl_closePage)
    ImageView iv_close;

    /**
     * Read from the GatewaySerialNumber extra and sent in the field of the same name by all three
     * commands; it is null if the extra is absent.
     */
    private String gatewaySerialNum;//网关标识符
    private int type;//设备类型
    /**
     * Sent only by closeAlarm, in the SerialNumber field; the arm and disarm requests carry no
     * device serial.
     */
    private String serialNum;//设备序列号注册id

    /**
     * Read only in onCreate to choose the toggle's starting state; no command updates it
     * afterwards.
     */
    private int AlarmStatus;//报警状态


    /**
     * True means the next toggle tap arms. Example: AlarmStatus 0 gives isClosed true and label
     * 布防报警; a tap calls setDefence, sets the label to 撤防报警 and isClosed to false, so the next tap
     * calls cancelDefence.
     */
    private boolean isClosed;//是否布防报警

    /**
     * Created while the activity object is built, so it posts to the main thread's looper; the
     * worker threads use it to change the toggle label.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right below, so they must be in place once super.onCreate
        // returns.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        gatewaySerialNum = intent.getStringExtra("GatewaySerialNumber");
        // A missing int extra gives 0, which for AlarmStatus selects the disarmed starting state.
        type = intent.getIntExtra("Type", 0);
        AlarmStatus = intent.getIntExtra("AlarmStatus", 0);
        serialNum = intent.getStringExtra("SerialNumber");


        // Any non-zero status, not only 1, counts as armed.
        if(AlarmStatus==0){
            tv_pauseAlarm.setText("布防报警");
            isClosed = true;
        }else{
            tv_pauseAlarm.setText("撤防报警");
            isClosed = false;
        }
        tv_name.setText(intent.getStringExtra("DevName"));

        tv_pauseAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and label change as soon as the tap happens, before any reply arrives;
                // the worker thread later posts the same label again.
                if (isClosed) {
                    setDefence();
                    tv_pauseAlarm.setText("撤防报警");
                    isClosed = false;
                } else {
                    cancelDefence();
                    tv_pauseAlarm.setText("布防报警");
                    isClosed = true;
                }
            }
        });

        tv_closeAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeAlarm();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    protected String getTAG() {
        return "AlarmControlActivity";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_control;
    }

    //布防
    public void setDefence(){
        // Runs the request on a fresh thread so the click handler returns without waiting for
        // UDPsend; every tap starts another thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_NEW_SET_ALARM");
                    obj.put("UserType", 1);
                    obj.put("GatewaySerialNumber", gatewaySerialNum);
                    obj.put("EstateID",UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                    obj.put("Type", type);
                    // Only this value and the success toast text differ from cancelDefence.
                    obj.put("AlarmStatus", 1);//0关闭 1开启
                    //根据获得的返回值，决定是否刷新列表

                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    // An empty reply skips parsing, toast and broadcast, and control goes straight
                    // to the label update below.
                    if(!result.equals("")){
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result,BaseEntityUDP.class);
                        // A Toast needs a Looper on the calling thread, so this worker thread
                        // prepares one before showing it.
                        Looper.prepare();
                        // Code 0 counts as success: the raw reply is broadcast through
                        // MySendBroadcast and a fixed toast is shown; any other code shows the
                        // server's message.
                        if(base.getCode()==0){
                            MySendBroadcast.sendBroadcastString(mContext,result);
                            Toast.makeText(mContext,"布防成功",Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(mContext,base.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                        Looper.myLooper().quit();
                        Looper.loop();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                // Posted to the main thread because views may only be changed there; it runs after
                // success, an error code, an empty reply or a JSONException alike.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tv_pauseAlarm.setText("撤防报警");
                    }
                });
            }
        }).start();

    }
    //撤防
    public void cancelDefence(){
        // Sends the same request as setDefence but with AlarmStatus 0, and on its way out posts
        // the 布防报警 label.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_NEW_SET_ALARM");
                    obj.put("UserType", 1);
                    obj.put("GatewaySerialNumber", gatewaySerialNum);
                    obj.put("EstateID",UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                    obj.put("Type", type);
                    obj.put("AlarmStatus", 0);//0关闭 1开启
                    //根据获得的返回值，决定是否刷新列表

                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    if(!result.equals("")){
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result,BaseEntityUDP.class);
                        Looper.prepare();
                        if(base.getCode()==0){
                            MySendBroadcast.sendBroadcastString(mContext,result);
                            Toast.makeText(mContext,"撤防成功",Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(mContext,base.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                        Looper.myLooper().quit();
                        Looper.loop();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        tv_pauseAlarm.setText("布防报警");
                    }
                });
            }
        }).start();
    }

    /**
     * Sends CMD_NEW_DISARM, the only command here that includes the device serial number; it posts
     * no label update and does not touch isClosed.
     */
    public void closeAlarm(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_NEW_DISARM");
                    obj.put("UserType", 1);
                    obj.put("GatewaySerialNumber", gatewaySerialNum);
                    obj.put("EstateID",UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                    obj.put("Type", type);
                    obj.put("SerialNumber", serialNum);

                    //根据获得的返回值，决定是否刷新列表

                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    if(!result.equals("")){
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result,BaseEntityUDP.class);
                        Looper.prepare();
                        if(base.getCode()==0){
                            Intent intent = new Intent();
                            // On success this sends its own Intent with action DeviceList instead
                            // of using MySendBroadcast; the SerialNumber extra carries the string
                            // form of the reply's data field.
                            intent.setAction("DeviceList");
                            intent.putExtra("SerialNumber", base.getData().toString());
                            sendBroadcast(intent);
                            Toast.makeText(mContext,"设置成功",Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(mContext,base.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                        Looper.myLooper().quit();
                        Looper.loop();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }).start();
    }



}
