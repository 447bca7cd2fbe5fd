/*
 * Shows a gas device's name and, on a tap, sends a disarm command for that device to a gateway
 * over UDP. onCreate copies the gateway serial, device type and device serial from the launching
 * intent into fields. closeAlarm later reads those fields on a worker thread, adds the account,
 * house and estate ids from the user session, and sends the JSON. A reply with code 0 triggers a
 * DeviceList broadcast and a success toast; any other code shows the reply's message.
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

public class GasControlActivity extends BaseActivity {



    @BindView(R.id.iv_gasControl_closePage)
    ImageView iv_close;

    //name
    @BindView(R.id.tv_gasControl_name)
    TextView tv_name;

    //close gas
    @BindView(R.id.tv_gasControl_open)
    TextView tv_closegas;

    /**
     * Both are set once in onCreate and read by the worker thread in closeAlarm. A null value
     * leaves its key out of the JSON, because JSONObject.put removes a key whose value is null.
     */
    private String gatewaySerialNum,serialNum;
    private int type;

    @Override
    protected String getTAG() {
        return "GasControlActivity";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gas_control;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        gatewaySerialNum  = intent.getStringExtra("GatewaySerialNumber");
        // Defaults to 0 when the launching intent carries no Type extra.
        type = intent.getIntExtra("Type",0);
        serialNum = intent.getStringExtra("SerialNumber");
        tv_name.setText(intent.getStringExtra("DevName"));
        tv_closegas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAlarm();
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
     * Each tap starts a new thread, so repeated taps send the command again, and the blocking UDP
     * call stays off the UI thread.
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
                    obj.put("EstateID", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                    obj.put("Type",type);
                    obj.put("SerialNumber",serialNum);
                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    // An empty reply ends the thread with no toast and no broadcast.
                    if(!result.equals("")){
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result, BaseEntityUDP.class);
                        // Toast needs a Looper on the calling thread, so this worker prepares one.
                        // It is quit before loop(), so the thread ends after the toast.
                        Looper.prepare();
                        if(base.getCode() == 0){
                            Intent intent = new Intent();
                            intent.setAction("DeviceList");
                            // The reply's data field, turned into a string, is passed on under the
                            // SerialNumber key of a broadcast whose action is DeviceList.
                            intent.putExtra("SerialNumber",base.getData().toString());
                            sendBroadcast(intent);
                            Toast.makeText(mContext,"设置成功",Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(mContext,base.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                        Looper.myLooper().quit();
                        Looper.loop();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
