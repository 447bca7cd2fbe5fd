/*
 * Drives a curtain device with open, close and stop buttons, and each button sends one JSON
 * command through UDPconnectUtils.UDPsend. onCreate reads the gateway serial, device serial, type
 * and display name from the launching Intent and wires the three buttons plus a close-page button.
 * open, close and stop build the same payload apart from Cmd (CMD_NEW_OPEN, CMD_NEW_CLOSE,
 * CMD_NEW_STOP) and run it on a new thread. A reply is parsed into BaseEntityUDP only to report
 * failure: a non-zero code shows the server's message. Success stays silent, sends no broadcast
 * and leaves the screen open.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControl;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntityUDP;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.Util.UDPconnectUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.brarivio.happyvalley.R;

//窗帘控制类
public class CurtainControlActivity extends BaseActivity {

    @BindView(R.id.tv_curtainControl_name)
    TextView tv_name;

    @BindView(R.id.tv_curtainControl_open)
    TextView tv_open;//开关

    @BindView(R.id.tv_curtainControl_stop)
    TextView tv_stop;//停止开关

    @BindView(R.id.tv_curtainControl_close)
    TextView tv_clse;//关闭开关

    @BindView(R.id.iv_curtainControl_closePage)
    ImageView iv_close;


    /**
     * Read from the GatewaySerialNumber extra and sent in the field of the same name by all three
     * commands.
     */
    private String gatewaySerialNum;//网关标识符
    /**
     * Taken from the Type extra, 0 when absent, and sent unchanged in every command.
     */
    private int type;//设备类型
    /**
     * Unlike the channel switch screen, this device serial goes out in its own SerialNumber field.
     */
    private String serialNum;//设备序列号注册id



    @Override
    protected int getLayoutId() {
        return R.layout.activity_curtain_control;
    }

    @Override
    protected String getTAG() {
        return "CurtainControlActivity";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right below, so they must be in place once super.onCreate
        // returns.
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        gatewaySerialNum = intent.getStringExtra("GatewaySerialNumber");
        serialNum = intent.getStringExtra("SerialNumber");
        type = intent.getIntExtra("Type",0);
        tv_name.setText(intent.getStringExtra("DevName"));

        tv_clse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });

        tv_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    /**
     * Each tap starts a new thread, so quick taps send separate commands without waiting for
     * earlier replies.
     */
    public void open(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_NEW_OPEN");
                    obj.put("UserType", 1);
                    obj.put("GatewaySerialNumber", gatewaySerialNum);
                    obj.put("EstateID",UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                    obj.put("Type", type);
                    // All three commands send these same eight fields; only Cmd differs.
                    obj.put("SerialNumber", serialNum);

                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    // An empty reply ends the thread without any message to the user.
                    if(!result.equals("")){
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result,BaseEntityUDP.class);
                        // A Toast needs a Looper on the calling thread, so the worker prepares one
                        // before the failure check.
                        Looper.prepare();
                        //如果返回失败
                        if(base.getCode()!=0){
                            // Only a failure produces visible output; code 0 ends the thread
                            // quietly.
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

    /**
     * Same as open but with Cmd set to CMD_NEW_CLOSE.
     */
    public void close(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_NEW_CLOSE");
                    obj.put("UserType", 1);
                    obj.put("GatewaySerialNumber", gatewaySerialNum);
                    obj.put("EstateID",UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                    obj.put("Type", type);
                    obj.put("SerialNumber", serialNum);

                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    if(!result.equals("")){
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result,BaseEntityUDP.class);
                        Looper.prepare();
                        //如果返回失败
                        if(base.getCode()!=0){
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

    /**
     * Same as open but with Cmd set to CMD_NEW_STOP; tv_stop calls it.
     */
    public void stop(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_NEW_STOP");
                    obj.put("UserType", 1);
                    obj.put("GatewaySerialNumber", gatewaySerialNum);
                    obj.put("EstateID",UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                    obj.put("Type", type);
                    obj.put("SerialNumber", serialNum);

                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    if(!result.equals("")){
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result,BaseEntityUDP.class);
                        Looper.prepare();
                        //如果返回失败
                        if(base.getCode()!=0){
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
