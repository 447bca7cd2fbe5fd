/*
 * Lets the user rename one gateway or room-device entry. onCreate reads Type, DevName, SNorIP and
 * ID from the launching intent and prefills the edit box. confirmToEdit then sends an edit command
 * over UDP on a background thread. A reply with code 0 hands the typed name back to the caller
 * with result code 1 and closes the screen; any other reply, or an empty one, shows a failure
 * toast and leaves the screen open.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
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

public class ChangeChannelNameActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_channel_name;
    }
    @Override
    protected String getTAG() {
        return null;
    }
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    /**
     * Not bound with BindView; it is looked up in onCreate, so it is null before then, and the
     * worker thread later reads its text.
     */
    EditText et_channelName;
    private int type;
    private String name;
    /**
     * Filled from the SNorIP extra but never put into the edit request; only ID, Type and the
     * edited name identify the target.
     */
    private String IP;
    private int ID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        tv_tittle.setText("名称修改");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        Intent intent = getIntent();
        type = intent.getIntExtra("Type",0);
        name = intent.getStringExtra("DevName");
        IP = intent.getStringExtra("SNorIP");
        // A missing Type or ID extra becomes 0, and that 0 is sent as-is in the request.
        ID = intent.getIntExtra("ID",0);
        et_channelName = (EditText) findViewById(R.id.et_footer_channeledit_channelName);
        et_channelName.setText(name);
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
     * Takes a View so it can act as a click callback; the view itself is ignored.
     */
    public void confirmToEdit(View view) {
        changeChannelName();
    }
    public void changeChannelName() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_EDIT_GATEWAY_OR_ROOMDEVICE");
                    obj.put("UserType", 1);
                    obj.put("ID", ID);
                    obj.put("DevName", et_channelName.getText().toString());
                    obj.put("Type",type);

                    // The send runs on this worker thread rather than the UI thread; an
                    // empty-string result is treated as failure below.
                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    // Toast.makeText needs a Looper on the calling thread, so one is prepared here
                    // before any toast is built on this worker thread.
                    Looper.prepare();
                    if (!result.equals("")) {
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result, BaseEntityUDP.class);
                        if (base.getCode() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("name",et_channelName.getText().toString());
                            // Result code 1 together with the "name" extra is exactly what
                            // ChannelEditActivity.onActivityResult checks before it updates its
                            // name label.
                            setResult(1,intent);
                            Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(mContext, "修改失败，请检查网络状态", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "修改失败，请检查网络状态", Toast.LENGTH_SHORT).show();
                    }
                    // quit is requested before loop starts, so loop returns as soon as it sees the
                    // queue quitting, and the thread can end.
                    Looper.myLooper().quit();
                    Looper.loop();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
