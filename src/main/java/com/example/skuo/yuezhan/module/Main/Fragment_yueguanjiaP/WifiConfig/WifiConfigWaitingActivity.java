/*
 * Runs EasyConfig provisioning for the ssid and psk from WifiConfigActivity while showing an
 * animation and a 60-second countdown. onStart starts provisioning and a Timer. The Timer's
 * MyTimerTask posts message 0 each second to handler, which updates the countdown on the main
 * thread. When the count passes zero, provisioning stops and the reconfig button becomes usable.
 * onStop stops provisioning and cancels the timer. onData, called by EasyConfig with the device's
 * ip and mac, opens WifiConfigCompleteActivity with commond and type.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.WifiConfig;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.rak.iotsdk.EasyConfig;

import java.util.Timer;
import java.util.TimerTask;

import org.brarivio.happyvalley.R;

//第五步等待配置
public class WifiConfigWaitingActivity extends BaseActivity implements EasyConfig.OnProgressListener {

    @BindView(R.id.iv_wificonfig_loading)
    ImageView iv_loading_anim;
    private AnimationDrawable animationDrawable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_tittle;
    @BindView(R.id.btn_wificonfig_load_reconfig)
    Button btn_reconfig;
    @BindView(R.id.tv_wificonfig_wait_cutdown)
    TextView tv_cutdown;

    /**
     * Replaced by a new task at each start or reconfig; the handler cancels the current one when
     * the countdown ends.
     */
    MyTimerTask task ;
    Timer timer = new Timer();
    /**
     * Seconds left. It is reset to 60 on each start, and the handler decrements it before showing
     * it, so the first value shown is 59s.
     */
    int Maxtime=60;
    /**
     * Created once in init and reused for every start, reconfig and stop.
     */
    private EasyConfig easyConfig;
    private String ssid = "";
    private String psk = "";
    String commond;
    int type;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_config_waiting;
    }

    @Override
    protected String getTAG() {
        return toString();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        // init can run before the extras are read because ssid and psk are used only later, in
        // onStart or on a click.
        init();
        ssid=getIntent().getStringExtra("ssid");
        psk=getIntent().getStringExtra("psk");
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

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on first display and again after each onStop, so provisioning and the
        // countdown restart whenever the screen becomes visible again.
        startConfig();
    }

    private void startConfig(){
        if (easyConfig != null){
            easyConfig.start(ssid,psk);
            // The image's drawable must be an AnimationDrawable or this cast fails.
            animationDrawable = (AnimationDrawable) iv_loading_anim.getDrawable();
            animationDrawable.start();
            // A cancelled Timer cannot take new tasks, and onStop cancels it, so each start
            // creates a fresh one, and the count starts again from 60.
            timer=new Timer();
            Maxtime=60;
            task=new MyTimerTask();
            // The first tick comes after 1000 ms, then one every 1000 ms.
            timer.schedule(task,1000,1000);
        }
    }

    private void init() {
        easyConfig = new EasyConfig(mContext,"RAK425");
        easyConfig.setOnProgressListener(this);
        easyConfig.setOnStopListener(new EasyConfig.OnStopListener() {
            @Override
            public void onStop() {

            }
        });
        // Reconfig restarts provisioning and schedules a new task on the timer made by
        // startConfig. Maxtime is reset after scheduling, and since the first tick is a second
        // later, that tick reads the reset value.
        btn_reconfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                easyConfig.start(ssid,psk);
                animationDrawable.start();
                task=new MyTimerTask();
                timer.schedule(task,1000,1000);
                Maxtime=60;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Provisioning is stopped before the timer is cancelled, so leaving the screen ends both
        // the broadcast and the countdown.
        if (easyConfig != null) {
            easyConfig.stop();
        }
        if(timer != null){
            timer.cancel();
        }
    }

    @Override
    public void onData(int code, String ip, String mac) {
        // A reply counts as success only when both ip and mac are non-null; code is not looked at.
        // Looper.prepare gives the calling thread a queue for the Toast, and Looper.loop then
        // keeps that thread running its messages.
        if (ip != null && mac != null) {
            Looper.prepare();
            Toast.makeText(mContext,"配置成功",Toast.LENGTH_SHORT).show();
            Intent intent =new Intent(this,WifiConfigCompleteActivity.class);
            intent.putExtra("commond",commond);
            intent.putExtra("type",type);
            startActivity(intent);
            // Cancelling the timer stops further ticks, so the countdown cannot reach its stop
            // branch after success.
            timer.cancel();
            Looper.loop();

        }
    }
    /**
     * Created as a field of an activity built on the main thread, so handleMessage runs there and
     * can touch views for the Timer thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Trace from 60: tick 1 shows 59s, tick 60 shows 0s, and tick 61 brings the
                    // count to -1 and takes the stop branch, about 61 seconds after start.
                    Maxtime--;
                    if (Maxtime >= 0) {
                        tv_cutdown.setText(Maxtime+"s");
                        btn_reconfig.setClickable(false);
                        btn_reconfig.setPressed(true);
                    } else {
                        easyConfig.stop();
                        btn_reconfig.setVisibility(View.VISIBLE);
                        // Only this task is cancelled, not the timer, so a later reconfig can
                        // schedule on the same timer.
                        task.cancel();
                        btn_reconfig.setClickable(true);
                        btn_reconfig.setPressed(false);
                    }
                    break;
            }
        }
    };

    /**
     * Runs on the Timer's own thread and only posts message 0; all view changes happen in handler.
     */
    public class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = 0;
            handler.sendMessage(message);
        }
    }
}
