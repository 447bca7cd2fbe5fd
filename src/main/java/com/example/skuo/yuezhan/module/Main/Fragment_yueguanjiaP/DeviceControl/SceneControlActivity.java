/*
 * Offers three scene modes for a gateway, each sent as a UDP command from its own worker thread.
 * onCreate copies the gateway serial and device type from the launching intent and wires the three
 * mode buttons and the close icon. homeMode, outMode and travelMode build the same JSON from those
 * fields and the user session, differing only in the Cmd value. On a reply with code 0 each method
 * shows a success toast, broadcasts the raw reply, hands it back to the caller with result code
 * 254 and closes the screen; otherwise it shows the reply's message and the screen stays open.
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

public class SceneControlActivity extends BaseActivity {



    @BindView(R.id.iv_sceneControl_closePage)
    ImageView iv_close;

    //name
    @BindView(R.id.tv_sceneControl_name)
    TextView tv_name;

    @BindView(R.id.tv_sceneControl_open)
    TextView tv_homeMode;

    @BindView(R.id.tv_sceneControl_close)
    TextView tv_outMode;

    @BindView(R.id.tv_sceneControl_travel)
    TextView tv_travelMode;

    /**
     * Set once in onCreate and read by all three worker threads. A null serial leaves the
     * GatewaySerialNumber key out of the JSON, because JSONObject.put drops a key whose value is
     * null.
     */
    private String gatewaySerialNum;
    private int type;

    @Override
    protected String getTAG() {
        return "SceneControlActivity";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_control;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        gatewaySerialNum  = intent.getStringExtra("GatewaySerialNumber");
        // Defaults to 0 when the intent has no Type extra. Unlike the gas screen, this one reads
        // no device serial or name from the intent.
        type = intent.getIntExtra("Type",0);
        // The buttons map to homeMode (CMD_NEW_ALLON), outMode (CMD_NEW_ALLOFF) and travelMode
        // (CMD_NEW_TRAVEL).
        tv_homeMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homeMode();
            }
        });
        tv_outMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outMode();
            }
        });
        tv_travelMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                travelMode();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * Sends CMD_NEW_ALLON. Each call starts a new thread, so repeated taps send repeated commands
     * and may call finish more than once.
     */
    public void homeMode(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_NEW_ALLON");
                    obj.put("UserType", 1);
                    obj.put("GatewaySerialNumber", gatewaySerialNum);
                    obj.put("EstateID", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                    obj.put("Type",type);
                    // Blocks this worker thread until UDPsend returns. An empty string ends the
                    // thread without any toast or result.
                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    if(!result.equals("")){
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result, BaseEntityUDP.class);
                        // Toast needs a Looper on this worker thread. It is quit before loop(), so
                        // the thread ends.
                        Looper.prepare();
                        if(base.getCode() == 0){
                            Toast.makeText(mContext,"设置成功",Toast.LENGTH_SHORT).show();
                            // The whole reply string is broadcast unchanged through
                            // MySendBroadcast, and the same string goes back to the caller below.
                            MySendBroadcast.sendBroadcastString(mContext,result);
                            Intent intent = new Intent();
                            intent.putExtra("result",result);
                            // Result code 254, with the reply under the key result, reaches the
                            // activity that started this one for a result. It is set before finish
                            // so that it is delivered when the screen closes.
                            setResult(254,intent);
                            // Waits half a second on this worker thread before finish, so the
                            // screen stays up briefly after the success toast is requested.
                            Thread.sleep(500);
                            finish();
                        }else{
                                // On a nonzero code only the reply's message is shown, no result
                                // is set, and the screen stays open for another attempt.
                                Toast.makeText(mContext,base.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                        Looper.myLooper().quit();
                        Looper.loop();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Same flow as homeMode but with Cmd CMD_NEW_ALLOFF. A change to the shared request or reply
     * handling has to be made in all three mode methods.
     */
    public void outMode(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_NEW_ALLOFF");
                    obj.put("UserType", 1);
                    obj.put("GatewaySerialNumber", gatewaySerialNum);
                    obj.put("EstateID", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                    obj.put("Type",type);
                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    if(!result.equals("")){
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result, BaseEntityUDP.class);
                        // Prepared so that Toast can be created on this worker thread. The looper
                        // is quit before loop, so loop returns at once and the thread ends.
                        Looper.prepare();
                        if(base.getCode() == 0){
                            Toast.makeText(mContext,"设置成功",Toast.LENGTH_SHORT).show();
                            MySendBroadcast.sendBroadcastString(mContext,result);
                            Intent intent = new Intent();
                            intent.putExtra("result",result);
                            setResult(254,intent);
                            Thread.sleep(500);
                            finish();
                        }else{
                            Toast.makeText(mContext,base.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                        Looper.myLooper().quit();
                        Looper.loop();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Same flow as homeMode but with Cmd CMD_NEW_TRAVEL, for the third button.
     */
    public void travelMode(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_NEW_TRAVEL");
                    obj.put("UserType", 1);
                    obj.put("GatewaySerialNumber", gatewaySerialNum);
                    obj.put("EstateID", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                    obj.put("Type",type);
                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    if(!result.equals("")){
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result, BaseEntityUDP.class);
                        // As in homeMode, this thread needs a Looper for Toast. prepare may be
                        // called only once per thread, and that holds here because every tap makes
                        // a new thread.
                        Looper.prepare();
                        if(base.getCode() == 0){
                            Toast.makeText(mContext,"设置成功",Toast.LENGTH_SHORT).show();
                            MySendBroadcast.sendBroadcastString(mContext,result);
                            Intent intent = new Intent();
                            intent.putExtra("result",result);
                            setResult(254,intent);
                            Thread.sleep(500);
                            finish();
                        }else{
                            Toast.makeText(mContext,base.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                        Looper.myLooper().quit();
                        Looper.loop();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
