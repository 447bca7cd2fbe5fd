/*
 * Drives the air-conditioner, fresh-air and floor-heating screens through the shared
 * SmartHomeTests helpers. It checks, by polling with await, both what each screen shows and the
 * exact operation string the gateway holds for the device's channel in house 10001.
 */
package com.brarivio.intelligentcontrol;

import android.widget.CheckBox;
import android.widget.TextView;

import com.brarivio.intelligentcontrol.activity.home.ICAcActivity;
import com.brarivio.intelligentcontrol.activity.home.ICFLActivity;
import com.brarivio.intelligentcontrol.activity.home.ICNwActivity;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;
import com.brarivio.intelligentcontrol.bean.ICVirtualDeviceModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.brarivio.intelligentcontrol.SmartHomeTests.*;
import static org.junit.Assert.assertEquals;

/** Job 6: air conditioner (temperature, mode, wind), fresh air (wind, power), floor heating. */
@RunWith(RobolectricTestRunner.class)
public class ClimateTest {

    /**
     * JUnit runs this after every test, including one that failed an assertion.
     */
    @After
    public void tearDown() {
        finish();
    }

    @Test
    public void controlsAirConditionerFreshAirAndFloorHeating() {
        openHome();

        // pd-106 is the air conditioner's physical device. The gateway records its commands on
        // channel vd-1009.
        ICAcActivity ac = openDevice(ICAcActivity.class, device("pd-106"));
        // Each idle of 600 ms outlasts the half second a switch command waits, so one action's
        // command goes out before the next action.
        idle(600);
        TextView temperature = ac.findViewById(R.id.tv_tem);
        // Waits for the starting state, 26 and 制冷, before any tap, so every later expected value
        // starts from a known point.
        await(() -> "26".contentEquals(temperature.getText()) && "制冷".contentEquals(((TextView) ac.findViewById(R.id.fa_mode)).getText()));
        tap(ac.findViewById(R.id.iv_tem_plus));
        idle(600);
        tap(ac.findViewById(R.id.fa_mode));
        idle(600);
        tap(ac.findViewById(R.id.fa_wind));
        idle(600);
        // the panel shows what the unit reports
        await(() -> "0-1;1-27;2-1;3-2".equals(gatewayDevice(10001, "vd-1009").operation)
                && "高速".contentEquals(((TextView) ac.findViewById(R.id.fa_wind)).getText()));
        // The single plus tap took the shown temperature from 26 to 27, and the single mode tap
        // moved it from 制冷 to 除湿.
        assertEquals("27", temperature.getText().toString());
        assertEquals("除湿", ((TextView) ac.findViewById(R.id.fa_mode)).getText().toString());

        ICNwActivity freshAir = openDevice(ICNwActivity.class, device("pd-105"));
        idle(600);
        CheckBox power = freshAir.findViewById(R.id.fa_switch);
        await(() -> power.isChecked() && "中速".contentEquals(((TextView) freshAir.findViewById(R.id.fa_wind)).getText()));
        tap(freshAir.findViewById(R.id.fa_wind));
        idle(600);
        // The wind tap shows up in the fresh-air channel vd-1008 and not in the air conditioner's
        // vd-1009.
        await(() -> "0-1;3-2".equals(gatewayDevice(10001, "vd-1008").operation));
        tap(power);
        idle(600);
        // Switching power off changes only the first pair of the string, from 0-1 to 0-0; the 3-2
        // part set by the wind tap stays.
        await(() -> "0-0;3-2".equals(gatewayDevice(10001, "vd-1008").operation));

        ICFLActivity floor = openFloorHeating();
        tap(floor.findViewById(R.id.fa_switch));
        idle(600);
        tap(floor.findViewById(R.id.iv_tem_plus));
        idle(600);
        // Turning the heating on and one plus tap from the 22 that openFloorHeating waited for
        // yield 1-23 on vd-1010.
        await(() -> "0-1;1-23".equals(gatewayDevice(10001, "vd-1010").operation));
    }

    @Test
    public void floorHeatingTakesTheSwitchAndTheTemperatureTappedAtOnce() {
        openHome();
        ICFLActivity floor = openFloorHeating();
        // on, then plus within the half second the switch command waits
        tap(floor.findViewById(R.id.fa_switch));
        // No idle between the two taps: the plus tap lands inside the switch command's wait, and
        // the gateway must still end up with both values.
        tap(floor.findViewById(R.id.iv_tem_plus));
        idle(600);
        await(() -> "0-1;1-23".equals(gatewayDevice(10001, "vd-1010").operation));
    }

    /** Floor heating is not on the grid: its screen gets the device as the grid would hand it. */
    private static ICFLActivity openFloorHeating() {
        // Builds by hand the channel and physical device the grid would pass. Category 5 and the
        // guids vd-1010 and pd-107 link the channel to its parent.
        ICVirtualDeviceModel.DataBean channel = new ICVirtualDeviceModel.DataBean();
        channel.setGuid("vd-1010");
        channel.setName("地暖");
        channel.setCategoryId(5);
        channel.setPhysicalDeviceGuid("pd-107");
        ICPhysicalDeviceModel.DataBean heating = new ICPhysicalDeviceModel.DataBean();
        heating.setGuid("pd-107");
        heating.setName("地暖");
        heating.setCategoryId(5);
        heating.setDeviceList(List.of(channel));
        ICFLActivity floor = openDevice(ICFLActivity.class, heating);
        TextView heat = floor.findViewById(R.id.tv_tem);
        // Returns only once the screen shows 22, so callers tap plus from that value.
        await(() -> "22".contentEquals(heat.getText()));
        return floor;
    }
}
