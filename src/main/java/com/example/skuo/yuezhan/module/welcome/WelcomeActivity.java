/*
 * Splash screen that plays a welcome animation on its image and goes full screen. It then picks
 * the next screen from the user session and finishes itself straight away. A logged-in user whose
 * estate has an id goes to MainActivity. A logged-in user without one goes to the estate
 * registration step with isLogin set, and anyone else goes to login. Back presses use a shared
 * two-second window that needs a second press before the process exits.
 */
package com.example.skuo.yuezhan.module.welcome;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.ActionBar;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.skuo.yuezhan.R;
import com.example.skuo.yuezhan.Base.BaseActivity;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.community.estate.Estate;
import com.example.skuo.yuezhan.module.Login.LoginActivity;
import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.module.Register.RegisterStepEstateActivity;

import com.hjq.toast.ToastUtils;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity {


    @BindView(R.id.img_welcome)
    ImageView mImageView;

    /**
     * Static, so the pending state outlives this instance; it is set on the UI thread and cleared
     * from the timer's thread.
     */
    private static Boolean exitPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected String getPageName() {
        return "WelcomeActivity";
    }

    @Override
    protected void initViews() {
        UserSession session = UserSession.getInstance();
        boolean isLogin = session.isLoggedIn();
        // Play the welcome animation

        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.anim.welcome);
        set.setTarget(mImageView);
        set.start();

        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);


        android.app.ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        if (isLogin) {
            Estate estate = session.getEstate();
            // The next screen is MainActivity only when both the estate and its id are non-null;
            // otherwise the user is sent to choose an estate.
            if (session != null && estate != null && estate.getId() != null)
                MainActivity.launch(this);
            else {
                Intent intent = new Intent(WelcomeActivity.this, RegisterStepEstateActivity.class);
                intent.putExtra("isLogin", true);
                startActivity(intent);
            }
        } else {
            LoginActivity.launch(this);
        }
        // Runs on every path, so this screen never stays in the back stack behind the screen it
        // launched.
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 1)
            finish();
        // Result code 0 finishes regardless of request code, in addition to the request 100 /
        // result 1 case above.
        if (resultCode == 0)
            finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        // Reports the event as not consumed for every key, back included.
        return false;
    }

    /**
     * The first press sets the flag, shows the toast and schedules a timer that clears the flag
     * after 2000 ms. A second press within that window finishes and calls System.exit(0).
     */
    private void handleBackPress() {
        if (!exitPending) {
            exitPending = true;
            ToastUtils.show(R.string.exit_app_confirm);
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() { //验证两秒内再次点击.
                    exitPending = false;
                    timer.cancel();
                }
            }, 2 * 1000);
        } else {
            finish();
            System.exit(0);
        }
    }
}
