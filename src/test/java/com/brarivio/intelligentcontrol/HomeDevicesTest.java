package com.brarivio.intelligentcontrol;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.activity.ICFragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.HomeState;

import static com.brarivio.intelligentcontrol.SmartHomeTests.*;
import static org.junit.Assert.assertNotNull;

/** Job 3: the devices of the house by room or by category, pull to refresh, sensor row, battery badges. */
@RunWith(RobolectricTestRunner.class)
public class HomeDevicesTest {

    @After
    public void tearDown() {
        finish();
    }

    @Test
    public void devicesByRoomAndCategoryWithSensorsAndBatteries() {
        ICFragmentActivity home = openHome();
        View screen = home.getWindow().getDecorView();
        RecyclerView grid = screen.findViewById(R.id.rcv);
        RadioGroup tabs = screen.findViewById(R.id.ll_ctrl_layout);

        // rooms: "默认" first, then the house's rooms; the living room shows its lamps, curtain, ...
        tap(findText(screen, "客厅"));
        await(() -> findText(grid, "客厅窗帘") != null && findText(grid, "新风") != null);

        // the sensor row shows the readings the gateway reports
        await(() -> findText(screen, "24.5℃") != null && findText(screen, "优") != null);

        // battery badges come from the gateway's battery report; 15 % is low
        tap(findText(screen, "主卧"));
        await(() -> findText(grid, "电量15%") != null);

        // by category
        tap(screen.findViewById(R.id.iv_shift));
        await(() -> findText(tabs, "空调") != null && findText(tabs, "传感器") != null);
        tap(findText(tabs, "空调"));
        await(() -> findText(grid, "客厅空调") != null && findText(grid, "客厅窗帘") == null);

        // pull to refresh reloads the devices
        SmartHomeTests.gatewayDevice(10001, "vd-1009").physicalDeviceName = "大空调";
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoRefresh();
        idle(1500);
        // the reload shows the rooms again, from the first one
        await(() -> findText(tabs, "主卧") != null);
        tap(findText(tabs, "客厅"));
        await(() -> findText(grid, "大空调") != null);
        assertNotNull(findText(grid, "客厅灯"));
    }

    @Test
    public void aCurtainWithOneMotorShowsAfterARefresh() {
        ICFragmentActivity home = openHome();
        View screen = home.getWindow().getDecorView();
        RecyclerView grid = screen.findViewById(R.id.rcv);
        RadioGroup tabs = screen.findViewById(R.id.ll_ctrl_layout);

        // the living-room curtain now has one motor only
        HomeState state = HomeState.current();
        synchronized (state) {
            HomeState.House house = state.house(10001);
            house.devices.remove(state.device(house, "vd-1007"));
            state.device(house, "vd-1006").physicalDeviceName = "单帘";
        }
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoRefresh();
        idle(1500);
        await(() -> findText(tabs, "客厅") != null);
        tap(findText(tabs, "客厅"));
        await(() -> findText(grid, "单帘") != null);
    }
}
