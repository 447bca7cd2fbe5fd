/*
 * Logs in on the login screen with the owner's phone and password, waits until an access token is
 * stored, and checks that the smart-home main screen comes next. It then logs out from the mine
 * screen and checks that the token is cleared and the login screen follows.
 */
package com.brarivio.intelligentcontrol;

import android.app.Activity;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.brarivio.intelligentcontrol.activity.ICFragmentActivity;
import com.brarivio.intelligentcontrol.activity.ICLoginActivity;
import com.brarivio.intelligentcontrol.activity.ICMineActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brarivio.intelligentcontrol.SmartHomeTests.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: log in to the smart-home part with phone and password, and log out from "mine". */
@RunWith(RobolectricTestRunner.class)
public class LoginLogoutTest {

    @After
    public void tearDown() {
        finish();
    }

    @Test
    public void logInThenLogOut() {
        // Clears SPUtils along with the backend, so the token wait below only passes on a token
        // from this login.
        start();
        ICLoginActivity login = launch(ICLoginActivity.class, null);
        ((EditText) login.findViewById(R.id.phoneNumber).findViewById(R.id.editText)).setText(OWNER);
        ((EditText) login.findViewById(R.id.passwd).findViewById(R.id.editText)).setText("abc123");
        tap(findText(login.getWindow().getDecorView(), "登录"));
        await(() -> !SPUtils.getInstance().getString("ACCESS_TOKEN").isEmpty());
        assertEquals(ICFragmentActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        ICMineActivity mine = launch(ICMineActivity.class, null);
        assertEquals("138****1234", ((android.widget.TextView) mine.findViewById(R.id.tv_head_phone)).getText().toString());
        tap(findText(mine.getWindow().getDecorView(), "退出登录"));
        // Checked right after the tap with no wait, because logging out clears the token at once.
        assertEquals("", SPUtils.getInstance().getString("ACCESS_TOKEN"));
        Activity next = follow(mine);
        assertEquals(ICLoginActivity.class, next.getClass());
    }
}
