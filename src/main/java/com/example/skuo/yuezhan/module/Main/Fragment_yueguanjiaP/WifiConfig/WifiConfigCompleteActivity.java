/*
 * Last screen of the flow, opened by WifiConfigWaitingActivity with "commond" and "type". The
 * complete button either sends commond over UDP when type is 1, or goes straight to MainActivity.
 * The continue button always sends. addChannel does the UDP call on a new thread, shows a toast
 * chosen by the code in the JSON reply, then closes this screen and opens MainActivity on fragment
 * position 2. addFail switches the screen to a retry layout.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.WifiConfig;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntityUDP;
import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.Util.UDPconnectUtils;
import com.google.gson.Gson;

import org.brarivio.happyvalley.R;

//配置完成 第六步
public class WifiConfigCompleteActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    @BindView(R.id.btn_wificonfig_complete)
    Button btn_complete;
    /**
     * Sent as-is by UDPconnectUtils.UDPsend in addChannel.
     */
    String commond;
    @BindView(R.id.btn_wificonfig_complete_back)
    Button btn_back;
    @BindView(R.id.tv_wificonfig_complete_tip)
    TextView tv_tip;
    /**
     * 1 selects the UDP branch of the complete button; any other value, including the default 0,
     * goes home directly.
     */
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_config_complete;
    }

    @Override
    protected String getTAG() {
        return toString();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        commond=getIntent().getStringExtra("commond");
        type=getIntent().getIntExtra("type",0);
    }

    private void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        tv_tittle.setText("连接Wi-Fi");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    //点击 完成按钮
    public void wificonfig_complete(View view){
        // 如果type=1  采用第二套流程
        if(type==1){
            // Type 1 comes from the never-configured button in WificonfigOptionsActivity. Type 2,
            // set by the reset path, falls to the else branch.
            addChannel();
        }
        else{

            // Finishing before starting MainActivity removes this screen, so pressing back from
            // the main page does not return here.
            finish();
            //点击完成  直接跳到主页面
            Intent intent=new Intent(this,MainActivity.class);
            intent.putExtra("FragmentPostion",2);//固定值
            startActivity(intent);
        }
    }
    //点击  继续添加按钮
    public void wificonfig_complete_back(View v){
        // This button sends the command whatever type is.
        addChannel();
    }
    private void addChannel() {
        // The UDP exchange runs off the main thread. Looper.prepare gives this thread a queue so
        // the Toasts can be made here; the looper is quit before Looper.loop at the end, so the
        // thread ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // UDPsend blocks this worker thread until it returns. An empty result skips
                // parsing and toasts, but the screen still closes and opens MainActivity below.
                String result=UDPconnectUtils.UDPsend(commond);
                Looper.prepare();
                if (!result.equals("")){
                    Gson gson=new Gson();
                    BaseEntityUDP base=gson.fromJson(result,BaseEntityUDP.class);
                    Log.i(TAG, "run: "+base.getCode());
                    // Code 0 shows a fixed success toast. Every other code (1 to 4 or any other)
                    // shows the msg field from the reply. For example, {"code":3,"msg":"x"} shows
                    // the toast text x.
                    switch (base.getCode()){
                        case 0:
                            Toast.makeText(mContext,"添加成功",Toast.LENGTH_SHORT).show();
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        default:
                            Toast.makeText(mContext,base.getMsg(),Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                // The screen closes and MainActivity opens on position 2 whether the reply was a
                // success, an error or empty, the same as the non-UDP branch.
                finish();
                Intent intent=new Intent(mContext,MainActivity.class);
                intent.putExtra("FragmentPostion",2);
                startActivity(intent);
                Looper.myLooper().quit();
                Looper.loop();
            }
        }).start();
    }

    /**
     * Relabels the complete button and shows the tip and the back button, turning the screen into
     * a retry prompt.
     */
    private void addFail(){
        btn_complete.setText("继续添加");
        tv_tip.setVisibility(View.VISIBLE);
        btn_back.setVisibility(View.VISIBLE);
    }
}
