/*
 * Drives a device's settings screen and its log screen against the gateway state for house 10001.
 * One test renames the lamp and pages through a log that spans several days. The other first
 * rewrites every log time to fall on one day, then checks that loading a second page does not
 * split or repeat that day. Both tests read the log adapter's private logGroups list by reflection
 * to count lines and groups.
 */
package com.brarivio.intelligentcontrol;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarivio.intelligentcontrol.activity.home.ICDeviceMoreActivity;
import com.brarivio.intelligentcontrol.activity.home.ICLogActivity;
import com.brarivio.intelligentcontrol.bean.ICDeviceLogModel;
import com.brarivio.intelligentcontrol.util.DateUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import standin.gateway.HomeState;

import static com.brarivio.intelligentcontrol.SmartHomeTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 9: a device's settings (room, new name) and its log, by day, 20 lines a page. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsAndLogTest {

    @After
    public void tearDown() {
        finish();
    }

    @Test
    public void renamesTheDeviceAndPagesThroughItsLog() {
        openHome();
        // pd-101 is the lamp in the living room, whose first channel is vd-1001.
        ICDeviceMoreActivity more = openDevice(ICDeviceMoreActivity.class, device("pd-101"));
        assertEquals("客厅", ((TextView) more.findViewById(R.id.tv_device_room_name)).getText().toString());
        tap(more.findViewById(R.id.ll_modify_device_name));
        idle(600);
        ((EditText) dialogView(R.id.et_scene_name)).setText("大厅灯");
        tap(dialogView(R.id.tv_confirm));
        await(() -> "大厅灯".contentEquals(((TextView) more.findViewById(R.id.tv_device_name)).getText()));
        // The rename must reach the gateway as the physical device name, not only the label on the
        // screen.
        assertEquals("大厅灯", gatewayDevice(10001, "vd-1001").physicalDeviceName);

        tap(more.findViewById(R.id.tv_device_log));
        idle(600);
        // follow returns the activity that the settings screen started.
        Activity log = follow(more);
        assertEquals(ICLogActivity.class, log.getClass());
        RecyclerView list = log.findViewById(R.id.rcv);
        // The first page holds 20 lines.
        await(() -> lines(list) == 20);
        ((SmartRefreshLayout) log.findViewById(R.id.refreshLayout)).autoLoadMore();
        idle(1500);
        // Loading more adds the remaining 5, so 25 in total.
        await(() -> lines(list) == 25);

        // one group a day, newest first
        List<List<ICDeviceLogModel.DataBean>> days = groups(list);
        assertTrue(days.size() > 1);
        for (List<ICDeviceLogModel.DataBean> day : days) {
            for (ICDeviceLogModel.DataBean line : day) {
                // Each line in a group must share the date of the group's first line.
                assertEquals(DateUtils.getDate(day.get(0).getCreatedAt()), DateUtils.getDate(line.getCreatedAt()));
            }
        }
    }

    @Test
    public void aDaysLinesShowOnceAfterLoadingMore() {
        openHome();
        // all 25 lines of the lamp fall on one day, yesterday before noon
        long noon = LocalDate.now().minusDays(1).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Holds the state's monitor while rewriting times, so the edits do not interleave with
        // other code that locks the same object.
        HomeState state = HomeState.current();
        synchronized (state) {
            List<HomeState.LogEntry> logs = state.house(10001).logs;
            for (int i = 0; i < logs.size(); i++) {
                // Entry i moves i minutes before noon: entry 0 at 12:00 and entry 24 at 11:36, so
                // all 25 fall on yesterday.
                logs.get(i).time = noon - i * 60_000L;
            }
        }
        ICDeviceMoreActivity more = openDevice(ICDeviceMoreActivity.class, device("pd-101"));
        tap(more.findViewById(R.id.tv_device_log));
        idle(600);
        Activity log = follow(more);
        RecyclerView list = log.findViewById(R.id.rcv);
        await(() -> lines(list) == 20);
        ((SmartRefreshLayout) log.findViewById(R.id.refreshLayout)).autoLoadMore();
        idle(1500);
        await(() -> lines(list) == 25);
        // Gives the list a further 500 ms after the count settles, before its rows are inspected.
        idle(500);

        // one row for the day, showing its last 20 lines once each
        assertEquals(1, groups(list).size());
        LinearLayout shown = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_time_layout);
        // The single group holds 25 lines, yet the row lays out 20 children.
        assertEquals(20, shown.getChildCount());
    }

    private static int lines(RecyclerView list) {
        // Sums the sizes of every day's group, so lines split across groups still count once each.
        return groups(list).stream().mapToInt(List::size).sum();
    }

    /** The log lines the list holds, by day (the adapter keeps them to itself). */
    @SuppressWarnings("unchecked")
    private static List<List<ICDeviceLogModel.DataBean>> groups(RecyclerView list) {
        try {
            // getDeclaredField looks only at the adapter's runtime class, not its superclasses. A
            // missing field becomes an AssertionError.
            Field field = list.getAdapter().getClass().getDeclaredField("logGroups");
            field.setAccessible(true);
            // Field.get returns the adapter's own list object, so the counts follow the list as it
            // changes.
            return (List<List<ICDeviceLogModel.DataBean>>) field.get(list.getAdapter());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
