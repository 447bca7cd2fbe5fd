/*
 * Sends a lock-open command for a device and shows the outcome. `onCreate` reads the gateway
 * serial number, serial number and type from the launching intent. Tapping the lock image starts
 * an animation and calls `openLocker`. That method builds a JSON command from the session's user,
 * house and estate together with those values, and sends it with `UDPconnectUtils.UDPsend` on a
 * new thread. The worker reports back through `handler` messages 0, 1 and 2. For a non-empty
 * reply, the worker also runs its own Looper to show toasts; `onDestroy` quits every such Looper
 * via the shared `workerLoopers` list and the `destroyed` flag.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Entity.BaseEntityUDP;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.Util.ToastUtils;
import com.example.skuo.yuezhan.Util.UDPconnectUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.brarivio.happyvalley.R;

public class CloudLockerActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tv_title;

    @BindView(R.id.iv_cloudLocker)
    ImageView iv_anim;

    @BindView(R.id.tv_locker_status)
    TextView tv_status;

    @BindView(R.id.iv_header_locker_history)
    ImageView iv_history;

    /**
     * Copied from the launching intent in `onCreate`. `type` stays 0 when the "Type" extra is
     * absent.
     */
    String gatewaySerialNumber;
    String serialNumber;
    int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_locker;
    }

    @Override
    protected String getTAG() {
        // The instance's `toString`, so each activity instance logs under its own tag.
        return this.toString();
    }

    private AnimationDrawable animationDrawable;

    /**
     * Loopers of worker threads that may be running `Looper.loop`. This list and `destroyed` are
     * only touched while holding the list's lock.
     */
    private final List<Looper> workerLoopers = new ArrayList<>();
    private boolean destroyed;

    @Override
    protected void onDestroy() {
        // Holding the lock means a worker either sees `destroyed` and quits its own Looper, or
        // registers before this loop quits it. In both cases its `Looper.loop` returns.
        synchronized (workerLoopers) {
            destroyed = true;
            for (Looper looper : workerLoopers) looper.quit();
            workerLoopers.clear();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setTitle("");
        tv_title.setText("云锁");
        iv_history.setVisibility(View.VISIBLE);
        // `getSupportActionBar` is used only after the toolbar has been installed as the action
        // bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);

        gatewaySerialNumber = getIntent().getStringExtra("GatewaySerialNumber");
        serialNumber = getIntent().getStringExtra("SerialNumber");
        type = getIntent().getIntExtra("Type", 0);

        iv_anim.setImageResource(R.drawable.locker_anim);
        // The cast requires `locker_anim` to be an animation-list drawable.
        animationDrawable = (AnimationDrawable) iv_anim.getDrawable();

        iv_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LockerHistoryActivity.class);
                intent.putExtra("SerialNumber", serialNumber);
                startActivity(intent);
            }
        });

        iv_anim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation starts before the request. Message 0 stops it once `UDPsend`
                // returns.
                animationDrawable.start();
                openLocker();
                tv_status.setText("开锁中...");
            }
        });
    }

    // 发送消息更改动画帧
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 stops the animation and rewinds it to its first frame, 1 shows success,
            // and 2 shows the retry prompt and timeout toast. The handler was built with the
            // no-argument `Handler` constructor on the thread that constructs the activity, so
            // these view updates run on that thread.
            switch (msg.what) {
                case 0:
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                    break;
                case 1:
                    tv_status.setText("开锁成功!");
                    break;
                case 2:
                    tv_status.setText("请重新点击开锁");
                    Toast.makeText(mContext, "开门超时，请重新开门", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private void openLocker() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject obj = new JSONObject();
                try {
                    obj.put("UserID", UserSession.getInstance().getAccountId());
                    obj.put("HouseID", UserSession.getInstance().getUserData().getLastHouseStatus().getHouseId());
                    obj.put("Cmd", "CMD_LOCKER_OPEN");
                    // `UserType` is always sent as 1. The other values come from `UserSession` and
                    // the intent extras.
                    obj.put("UserType", 1);
                    obj.put("GatewaySerialNumber", gatewaySerialNumber);
                    obj.put("EstateID", UserSession.getInstance().getUserData().getLastHouseStatus().getEstateId());
                    obj.put("Type", type);
                    obj.put("SerialNumber", serialNumber);
                    // Blocks this worker thread until the exchange finishes. An empty string is
                    // handled as no reply (message 2).
                    String result = UDPconnectUtils.UDPsend(obj.toString());
                    // Sent before the result is examined, so the animation stops on both the reply
                    // and the no-reply paths.
                    handler.sendEmptyMessage(0);
                    if (!result.equals("")) {
                        Gson gson = new Gson();
                        BaseEntityUDP base = gson.fromJson(result, BaseEntityUDP.class);
                        // Gives this worker thread a Looper so `Toast.makeText` can be called
                        // here. `Looper.loop` below then keeps the thread alive while the toasts
                        // are queued.
                        Looper.prepare();
                        synchronized (workerLoopers) {
                            // If the activity is already destroyed, quitting first makes the later
                            // `Looper.loop` return straight away. Otherwise the Looper is
                            // registered so `onDestroy` can quit it.
                            if (destroyed) Looper.myLooper().quit(); else workerLoopers.add(Looper.myLooper());
                        }
                        if (base.getCode() == 0) {
                            // Success requires both code 0 and data equal to "1". Any other data
                            // shows the server's message instead.
                            if (base.getData().toString().equals("1")) {
                                Toast.makeText(mContext, "开门成功", Toast.LENGTH_SHORT).show();
                                handler.sendEmptyMessage(1);
                                // Waits one second so the success text is visible before the
                                // activity closes.
                                Thread.sleep(1000);
                                finish();
                            } else
                                ToastUtils.showToast(mContext, base.getMsg());
                        } else {
                            Toast.makeText(mContext, base.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Blocks until this Looper is quit, which happens in `onDestroy` or above
                        // when the activity was already destroyed.
                        Looper.loop();
                    } else {
                        // An empty reply skips the Looper, because message 2 shows its toast on
                        // the handler's thread.
                        handler.sendEmptyMessage(2);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.i(getTAG(), "onOptionsItemSelected: ");
        // The toolbar's up arrow closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
