/*
 * Edits or deletes a single device chosen elsewhere. onCreate reads ID, SerialNum, DevName and
 * Type from the intent, prefills the name field, and hides the delete button when Type is 2.
 * changeDeviceName sends a rename command over UDP on a new thread and reports the outcome with a
 * toast, keeping the screen open. deleteDevice first asks for confirmation, then sends a delete
 * command without waiting for a reply. Both requests take the user, house and estate IDs from the
 * shared UserSession.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class ChangeDeviceNameActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_device_name;
    }
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_title;
    @BindView(R.id.et_changedeviceName)
    EditText editText;
    @BindView(R.id.btn_changedevicename)
    Button btn_delete;

    private int ID;
    private String devName;
    private String serialNum;
    private int type;
    /**
     * Created once in onCreate and reused on every deleteDevice call, which resets its message and
     * both buttons before showing.
     */
    private AlertDialog.Builder builder;
    @Override
    protected String getTAG() {
        return "ChangeDeviceName";
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        tv_title.setText("编辑设备");
        Intent intent = getIntent();
        ID = intent.getIntExtra("ID",0);
        serialNum = intent.getStringExtra("SerialNum");
        devName = intent.getStringExtra("DevName");
        type=intent.getIntExtra("Type",0);

        editText.setText(devName);
        // Only Type 2 loses the delete option; any other Type, including the default 0, keeps the
        // button visible.
        if (type==2){
            btn_delete.setVisibility(View.GONE);
        }
        builder = new AlertDialog.Builder(this);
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
    /**
     * Public and takes a View so it can serve as a click callback; the view is ignored.
     */
    public void deleteDevice(View view) {
        builder.setMessage("是否删除网关");
        // The confirming label sits in the negative slot and the declining one in the positive
        // slot, so swapping setNegativeButton and setPositiveButton would swap what each label
        // does.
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
                            obj.put("Cmd", "CMD_NEW_DELETE");
                            obj.put("UserType", 1);
                            // The serial number and ID come straight from the launching intent; a
                            // missing ID extra is sent as 0.
                            obj.put("GatewaySerialNumber", serialNum);
                            obj.put("EstateID", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                            obj.put("Type", type);
                            obj.put("ID", ID);
                            // The reply is not read, so the user gets no success or failure
                            // feedback for a delete.
                            UDPconnectUtils.UDPsend(obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                // Dismiss and finish run right after the thread starts, so the screen closes
                // before the delete reply arrives.
                dialogInterface.dismiss();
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
     * Unlike the channel rename, this request carries no Type, and success neither closes the
     * screen nor returns a result to the caller.
     */
    public void changeDeviceName(View view) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_NEW_EDIT");
                    obj.put("UserType", 1);
                    obj.put("ID",ID);
                    obj.put("DevName",editText.getText().toString());
                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    // A Looper is prepared because the toasts below are created on this worker
                    // thread.
                    Looper.prepare();
                    if (!result.equals("")){
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result, BaseEntityUDP.class);
                        if (base.getCode() == 0) {
                            Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "修改失败，请检查网络状态", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(mContext, "修改失败，请检查网络状态", Toast.LENGTH_SHORT).show();
                    }
                    // Requesting quit before loop lets loop return immediately, so the thread can
                    // finish.
                    Looper.myLooper().quit();
                    Looper.loop();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
