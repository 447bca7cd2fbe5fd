/*
 * Opens the three-channel lamp pd-101 and checks that the channel checkboxes reflect the gateway's
 * state. It then switches the second channel on and renames that channel, checking that the
 * gateway stores the new command and the new name for vd-1002.
 */
package com.brarivio.intelligentcontrol;

import android.widget.CheckBox;
import android.widget.EditText;

import com.brarivio.intelligentcontrol.activity.home.ICLamp1Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brarivio.intelligentcontrol.SmartHomeTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 4: a lamp with three channels: the channels' state, switching one, renaming one. */
@RunWith(RobolectricTestRunner.class)
public class LampTest {

    @After
    public void tearDown() {
        finish();
    }

    @Test
    public void switchesAndRenamesAChannel() {
        openHome();
        ICLamp1Activity lamp = openDevice(ICLamp1Activity.class, device("pd-101"));
        idle(600);
        CheckBox main = lamp.findViewById(R.id.cb_lamp);
        CheckBox spot = lamp.findViewById(R.id.cb_lamp1);
        // The main channel starts on and labelled 主灯, and the second starts off.
        await(() -> main.isChecked() && "主灯".contentEquals(main.getText()));
        assertFalse(spot.isChecked());

        tap(spot);
        idle(600);
        // Switching the second checkbox must store 0-1 for vd-1002 and leave the box checked.
        await(() -> "0-1".equals(gatewayDevice(10001, "vd-1002").operation) && spot.isChecked());

        // The edit button is tapped before the second channel's edit icon, then the rename dialog
        // opens.
        tap(lamp.findViewById(R.id.tv_edit_name));
        tap(lamp.findViewById(R.id.iv_lamp_edit1));
        ((EditText) dialogView(R.id.et_scene_name)).setText("阅读灯");
        tap(dialogView(R.id.tv_confirm));
        await(() -> "阅读灯".equals(gatewayDevice(10001, "vd-1002").name));
        assertTrue(spot.isChecked());
        // The gateway holds the new name 阅读灯, while the checkbox keeps its label 筒灯 and its
        // checked state.
        assertEquals("筒灯", spot.getText().toString());
    }
}
