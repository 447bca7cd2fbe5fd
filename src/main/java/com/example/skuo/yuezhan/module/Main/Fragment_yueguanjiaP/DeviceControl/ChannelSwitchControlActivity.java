/*
 * Switches one channel of a device on or off by sending CMD_NEW_ON or CMD_NEW_OFF through
 * UDPconnectUtils.UDPsend. onCreate reads the display name, device type, device serial and channel
 * number from the launching Intent. It wires two buttons to open and close, and a third that
 * finishes the screen. Each command runs on its own thread and parses a non-empty reply into
 * BaseEntityUDP. On code 0 it broadcasts the reply, shows a toast, waits 500 ms and closes the
 * activity; any other code only shows the server's message.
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
import com.example.skuo.yuezhan.Util.MySendBroadcast;
import com.example.skuo.yuezhan.Util.UDPconnectUtils;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;
import org.brarivio.happyvalley.R;

public class ChannelSwitchControlActivity extends BaseActivity {

    @BindView(R.id.tv_channelcontrol_name)
    TextView tv_name;

    @BindView(R.id.tv_channelcontrol_open)
    TextView tv_open;

    /**
     * Bound to tv_channelcontrol_close; a tap calls close.
     */
    @BindView(R.id.tv_channelcontrol_close)
    TextView tv_clse;

    @BindView(R.id.iv_channelcontrol_closePage)
    ImageView iv_close;

    private int type;//设备类型
    /**
     * Read from the SerialNumber extra, but both commands send it in the GatewaySerialNumber
     * field.
     */
    private String serialNum;//设备序列号注册id
    /**
     * Read from the Channel extra, defaulting to 0 when absent, and sent unchanged in both
     * commands.
     */
    private int channel;//通道



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        tv_name.setText(intent.getStringExtra("DevName"));
        type = intent.getIntExtra("Type",0);
        serialNum = intent.getStringExtra("SerialNumber");
        channel = intent.getIntExtra("Channel",0);

        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });

        tv_clse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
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
        return "ChannelSwitchControl";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_switch_control;
    }


    /**
     * Only the Cmd value and toast text differ from close; each tap starts a new thread.
     */
    public void open(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_NEW_ON");
                    obj.put("UserType", 1);
                    // This screen sends no SerialNumber field; the device serial goes out as
                    // GatewaySerialNumber.
                    obj.put("GatewaySerialNumber", serialNum);
                    obj.put("EstateID",UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                    obj.put("Type", type);
                    obj.put("Channel", channel);

                    //根据获得的返回值，决定是否刷新列表

                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    // An empty reply ends the thread with no toast, and the screen stays open.
                    if(!result.equals("")){
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result,BaseEntityUDP.class);
                        // A Toast needs a Looper on the calling thread, so the worker prepares one
                        // first.
                        Looper.prepare();
                        if(base.getCode()==0){
                            MySendBroadcast.sendBroadcastString(mContext,result);
                            Toast.makeText(mContext,"打开成功",Toast.LENGTH_SHORT).show();

                            // The pause runs on the worker thread, so the toast is raised before
                            // the screen closes and the main thread is not blocked.
                            Thread.sleep(500);
                            // Uses the outer-class reference because inside the Runnable a bare
                            // this would be the Runnable.
                            ChannelSwitchControlActivity.this.finish();
                        }else{
                            Toast.makeText(mContext,base.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                        Looper.myLooper().quit();
                        Looper.loop();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }  catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Same as open but with CMD_NEW_OFF, and on success it does the same 500 ms wait and finish.
     */
    public void close(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_NEW_OFF");
                    obj.put("UserType", 1);
                    obj.put("GatewaySerialNumber", serialNum);
                    obj.put("EstateID",UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                    obj.put("Type", type);
                    obj.put("Channel", channel);

                    //根据获得的返回值，决定是否刷新列表

                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    if(!result.equals("")){
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result,BaseEntityUDP.class);
                        Looper.prepare();
                        if(base.getCode()==0){
                            MySendBroadcast.sendBroadcastString(mContext,result);
                            Toast.makeText(mContext,"关闭成功",Toast.LENGTH_SHORT).show();
                            Thread.sleep(500);
                            ChannelSwitchControlActivity.this.finish();
                        }else{
                            Toast.makeText(mContext,base.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                        Looper.myLooper().quit();
                        Looper.loop();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

}
