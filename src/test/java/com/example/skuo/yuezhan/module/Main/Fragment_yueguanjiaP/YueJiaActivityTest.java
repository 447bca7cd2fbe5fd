/*
 * Checks the screen that lists the house's gateways, against a UDP gateway started for the
 * signed-in account. Each row names a gateway and holds a grid of its devices, and the grid's
 * cells open the matching control screens. With more than three gateways, rows show connection
 * status instead of devices. row and grid measure and lay out views by hand at fixed sizes, so
 * that ListView children and RecyclerView view holders exist to be read. Every test waits for the
 * list adapter to reach the expected gateway count before it touches a row.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControl.ChannelSwitchControlActivity;
import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControl.SceneControlActivity;

import org.brarivio.happyvalley.R;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.udpgateway.UdpGateway;
import testsupport.Started;
import testsupport.TestBackend;
import testsupport.UdpGatewayRunning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class YueJiaActivityTest {

    @BeforeClass
    public static void pointTheApp() {
        UdpGatewayRunning.pointTheApp();
    }

    @Before
    public void setUp() {
        // as Android 14 does for an app targeting 34: a receiver registered without an export flag is refused
        System.setProperty("robolectric.validateReceiverExportFlags", "true");
        UdpGatewayRunning.start("13800000001", "abc123");
    }

    @After
    public void allowUnflaggedReceiversAgain() {
        // Cleared after each test so the flag does not carry over into other test classes run in
        // the same JVM.
        System.clearProperty("robolectric.validateReceiverExportFlags");
    }

    private static View row(YueJiaActivity screen, int position) {
        // ListView children exist only after measure and layout, and 4000 pixels is tall enough
        // for every row the tests read. getChildAt counts visible children, which match adapter
        // positions only while the list sits at the top.
        screen.listview.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        screen.listview.layout(0, 0, 1080, 4000);
        return screen.listview.getChildAt(position);
    }

    private static RecyclerView grid(View row) {
        RecyclerView grid = row.findViewById(R.id.rv_item_yueguanjia);
        // A RecyclerView creates view holders only during layout, so
        // findViewHolderForAdapterPosition returns null until this runs. Calling grid again after
        // an adapter change lays the grid out afresh.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        return grid;
    }

    private static String cell(RecyclerView grid, int position) {
        // Fails with a NullPointerException when the cell at that position has no view holder, for
        // example when it was not laid out.
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_item_yueguanjie_inner_name)).getText().toString();
    }

    @Test
    public void listsTheHousesGatewaysEachWithTheDevicesItReports() {
        YueJiaActivity screen = Robolectric.buildActivity(YueJiaActivity.class).setup().get();
        TestBackend.await(() -> screen.listview.getAdapter() != null && screen.listview.getAdapter().getCount() == 2);
        View first = row(screen, 0);
        assertEquals("客厅网关", ((TextView) first.findViewById(R.id.tv_item_yuegianjia_name)).getText().toString());
        TestBackend.await(() -> grid(first).getAdapter() != null);
        RecyclerView grid = grid(first);
        // the scene cell, the alarms (infrared, gas), the channels, the curtain, the add cell
        assertEquals(7, grid.getAdapter().getItemCount());
        // The order gives scene 0, infrared 1, gas 2, channels 3 and 4, curtain 5 and the add cell
        // 6, for seven cells in all.
        assertEquals("客厅红外", cell(grid, 1));
        assertEquals("客厅灯", cell(grid, 3));
        assertEquals("客厅窗帘", cell(grid, 5));
        // While gateways are listed, the introduction stays hidden.
        assertEquals(View.GONE, screen.sv_yuezhan_introduce.getVisibility());

        View second = row(screen, 1);
        assertEquals("门厅室内机", ((TextView) second.findViewById(R.id.tv_item_yuegianjia_name)).getText().toString());
    }

    @Test
    public void theGridOpensTheControlOfTheTappedCell() {
        YueJiaActivity screen = Robolectric.buildActivity(YueJiaActivity.class).setup().get();
        TestBackend.await(() -> screen.listview.getAdapter() != null && screen.listview.getAdapter().getCount() == 2);
        View first = row(screen, 0);
        TestBackend.await(() -> grid(first).getAdapter() != null);
        RecyclerView grid = grid(first);

        // Position 4 is the second channel cell, so the control screen gets channel 2 along with
        // the gateway's serial.
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent channel = Started.screen(ChannelSwitchControlActivity.class);
        assertEquals("GW10001A", channel.getStringExtra("SerialNumber"));
        assertEquals(2, channel.getIntExtra("Channel", 0));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("GW10001A", Started.screen(SceneControlActivity.class).getStringExtra("GatewaySerialNumber"));

        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals("GW10001A", Started.screen(AddDeviceActivity.class).getStringExtra("GatewaySerialNumber"));

        // The row's edit icon opens the channel edit screen for gateway ID 1, with the serial
        // passed in SNorIP.
        first.findViewById(R.id.iv_item_yueguanjia_edit).performClick();
        Intent edit = Started.screen(ChannelEditActivity.class);
        assertEquals("GW10001A", edit.getStringExtra("SNorIP"));
        assertEquals(1, edit.getIntExtra("ID", 0));
    }

    @Test
    public void aChannelKeepsItsNumberWhenTheGridIsBoundAgain() {
        YueJiaActivity screen = Robolectric.buildActivity(YueJiaActivity.class).setup().get();
        TestBackend.await(() -> screen.listview.getAdapter() != null && screen.listview.getAdapter().getCount() == 2);
        View first = row(screen, 0);
        TestBackend.await(() -> grid(first).getAdapter() != null);
        RecyclerView grid = grid(first);

        // After the rebind, grid(first) lays the grid out again, and position 4 must still open
        // channel 2.
        grid.getAdapter().notifyDataSetChanged();
        grid(first).findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(2, Started.screen(ChannelSwitchControlActivity.class).getIntExtra("Channel", 0));
    }

    @Test
    public void aCellTappedWhileTheGridIsUpdatingOpensNothing() {
        YueJiaActivity screen = Robolectric.buildActivity(YueJiaActivity.class).setup().get();
        TestBackend.await(() -> screen.listview.getAdapter() != null && screen.listview.getAdapter().getCount() == 2);
        View first = row(screen, 0);
        TestBackend.await(() -> grid(first).getAdapter() != null);
        RecyclerView grid = grid(first);
        View light = grid.findViewHolderForAdapterPosition(4).itemView;

        // The holder was taken before notifyDataSetChanged and has no bound position until the
        // next layout, so its click must start nothing.
        grid.getAdapter().notifyDataSetChanged();
        light.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void devicesAreAddedOnTheIndoorUnitItself() {
        YueJiaActivity screen = Robolectric.buildActivity(YueJiaActivity.class).setup().get();
        TestBackend.await(() -> screen.listview.getAdapter() != null && screen.listview.getAdapter().getCount() == 2);
        View indoor = row(screen, 1);
        TestBackend.await(() -> grid(indoor).getAdapter() != null);
        RecyclerView grid = grid(indoor);
        // The indoor unit's grid has three cells. Its last cell, position 2, answers with a toast
        // instead of opening the add screen.
        assertEquals(3, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("请在室内机上进行添加设备操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreThanThreeGatewaysAreListedWithTheirConnectionInsteadOfTheirDevices() {
        // House 10004 has four gateways, more than three, so rows show connection status text. Row
        // 3 opens the device control screen with its serial in IP and its name.
        UdpGatewayRunning.inHouse(10004);
        YueJiaActivity screen = Robolectric.buildActivity(YueJiaActivity.class).setup().get();
        TestBackend.await(() -> screen.listview.getAdapter() != null && screen.listview.getAdapter().getCount() == 4);
        assertEquals("设备连接正常", ((TextView) row(screen, 0).findViewById(R.id.tv_item_yueguanjia_nodevice_status)).getText().toString());
        assertEquals("设备连接异常，请重新连接", ((TextView) row(screen, 1).findViewById(R.id.tv_item_yueguanjia_nodevice_status)).getText().toString());
        assertEquals("请在设备上检查连接状态", ((TextView) row(screen, 2).findViewById(R.id.tv_item_yueguanjia_nodevice_status)).getText().toString());

        row(screen, 3).performClick();
        Intent opened = Started.screen(DeviceControlActivity.class);
        assertEquals("GW10004C", opened.getStringExtra("IP"));
        assertEquals("车库网关", opened.getStringExtra("name"));
    }

    @Test
    public void aHouseWithoutGatewaysSeesTheIntroduction() {
        // House 10003 has no gateways, so both the introduction and the empty text show.
        UdpGatewayRunning.inHouse(10003);
        YueJiaActivity screen = Robolectric.buildActivity(YueJiaActivity.class).setup().get();
        TestBackend.await(() -> screen.sv_yuezhan_introduce.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.tv_empty.getVisibility());
    }

    @Test
    public void aGatewayThatDoesNotAnswerLeavesTheListEmpty() {
        // Stopped before the screen is built, so the query gets no answer. The adapter is still
        // set, with no rows, once the empty text shows.
        UdpGateway.stop();

        YueJiaActivity screen = Robolectric.buildActivity(YueJiaActivity.class).setup().get();
        TestBackend.await(() -> screen.tv_empty.getVisibility() == View.VISIBLE);
        assertEquals(0, screen.listview.getAdapter().getCount());
    }
}
