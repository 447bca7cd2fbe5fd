/*
 * Opens the curtain pair pd-104 and checks the gateway's stored operation for each motor channel.
 * One curtain is opened with the on button and the other is set by a synthetic touch on the
 * slider, and the first curtain's value must survive the second action.
 */
package com.brarivio.intelligentcontrol;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brarivio.intelligentcontrol.activity.home.ICCurtainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brarivio.intelligentcontrol.SmartHomeTests.*;
import static org.junit.Assert.assertEquals;

/** Job 5: a curtain pair: open one, move the other with the slider. */
@RunWith(RobolectricTestRunner.class)
public class CurtainTest {

    @After
    public void tearDown() {
        finish();
    }

    @Test
    public void opensAndPositionsTheCurtains() {
        openHome();
        ICCurtainActivity curtain = openDevice(ICCurtainActivity.class, device("pd-104"));
        idle(600);
        TextView left = curtain.findViewById(R.id.tv_two_left_title);
        // Waits until the left curtain's title is loaded and the disabled tip is hidden, so the on
        // tap reaches a usable panel.
        await(() -> "布帘".contentEquals(left.getText()) && curtain.findViewById(R.id.tv_disable_tip).getVisibility() != View.VISIBLE);
        tap(curtain.findViewById(R.id.tv_on));
        idle(600);
        // vd-1006 is the left curtain's channel. Tapping on stores 7-100 there.
        await(() -> "7-100".equals(gatewayDevice(10001, "vd-1006").operation));

        // Selecting the right title points the slider at the other motor, vd-1007.
        tap(curtain.findViewById(R.id.tv_two_right_title));
        idle(600);
        View slider = curtain.findViewById(R.id.curtain_progress);
        float y = slider.getHeight() / 2f;
        // 30.5 % right of the middle: the curtain 30 % open
        float x = slider.getWidth() / 2f * 1.305f;
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share one down time, and the up comes 50 ms later at the same point, so the
        // slider sees a tap and not a drag.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        await(() -> "7-30".equals(gatewayDevice(10001, "vd-1007").operation));
        // Moving the right curtain must leave the left one's value untouched.
        assertEquals("7-100", gatewayDevice(10001, "vd-1006").operation);
    }
}
