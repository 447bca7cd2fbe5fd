/*
 * Turns a power switch off through its confirm dialog and on again, then closes a water valve the
 * same way. Each time it waits for the gateway to store the new operation of the device's virtual
 * channel and for the progress tip dialog to close.
 */
package com.brarivio.intelligentcontrol;

import com.brarivio.intelligentcontrol.activity.home.ICPowerActivity;
import com.brarivio.intelligentcontrol.activity.home.ICWaterWaveActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.brarivio.intelligentcontrol.SmartHomeTests.*;
import static org.junit.Assert.assertFalse;

/** Job 7: the power switch (off after confirming, on again) and the water valve (off after confirming). */
@RunWith(RobolectricTestRunner.class)
public class PowerAndValveTest {

    @After
    public void tearDown() {
        finish();
    }

    @Test
    public void switchesPowerAndClosesTheValve() {
        openHome();

        ICPowerActivity power = openDevice(ICPowerActivity.class, device("pd-108"));
        tap(power.findViewById(R.id.tv_off));
        tap(dialogView(R.id.tv_confirm));
        // Moves the clock 600 ms, past the screen's 500 ms click delay, so the command is sent.
        idle(600);
        await(() -> "0-0".equals(gatewayDevice(10001, "vd-1011").operation));
        // the progress tip closes when the device reports
        await(() -> dialogClosed(R.id.tv_action_tip));
        // Turning on needs no confirm dialog.
        tap(power.findViewById(R.id.tv_on));
        idle(600);
        await(() -> "0-1".equals(gatewayDevice(10001, "vd-1011").operation));

        ICWaterWaveActivity valve = openDevice(ICWaterWaveActivity.class, device("pd-109"));
        tap(valve.findViewById(R.id.tv_off));
        tap(dialogView(R.id.tv_confirm));
        idle(600);
        await(() -> "0-0".equals(gatewayDevice(10001, "vd-1012").operation));
        await(() -> dialogClosed(R.id.tv_action_tip));
        // The valve screen stays open after the valve closes.
        assertFalse(valve.isFinishing());
    }
}
