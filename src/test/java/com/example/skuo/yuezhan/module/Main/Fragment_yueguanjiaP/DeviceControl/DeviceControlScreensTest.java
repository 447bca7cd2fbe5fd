/*
 * Opens each device control screen with the extras the test builds and clicks its buttons. Results
 * are read from GW10001A's record in UdpGateway: a device's Status or the gateway's AlarmStatus.
 * Toasts, DeviceList broadcasts and activity results are checked too. Channel switches, curtains,
 * alarm and gas sensors and scenes are covered, including refusals and a stopped gateway, with
 * TestBackend.await waiting for answers that arrive asynchronously.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.DeviceControl;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.udpgateway.UdpGateway;
import testsupport.TestBackend;
import testsupport.UdpGatewayRunning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.UdpGatewayRunning.open;
import static testsupport.UdpGatewayRunning.workerAlive;

/** The control panels of one device, opened with the extras the gateway grid gives them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceControlScreensTest {

    @BeforeClass
    public static void pointTheApp() {
        UdpGatewayRunning.pointTheApp();
    }

    @Before
    public void setUp() {
        UdpGatewayRunning.start("13800000001", "abc123");
    }

    /**
     * Looks up a device by SerialNumber in GW10001A's list and returns its Status. A missing
     * serial throws AssertionError rather than returning a value.
     */
    private static int status(String device) {
        for (JsonElement each : UdpGateway.gateway("GW10001A").getAsJsonArray("devices")) {
            JsonObject item = each.getAsJsonObject();
            if (item.get("SerialNumber").getAsString().equals(device)) {
                return item.get("Status").getAsInt();
            }
        }
        throw new AssertionError("no device " + device);
    }

    private static int alarmStatus() {
        return UdpGateway.gateway("GW10001A").get("AlarmStatus").getAsInt();
    }

    /**
     * Walks the application's sent broadcasts from newest to oldest and returns the named string
     * extra of the latest DeviceList broadcast that has it. Returns null if none has it. Scanning
     * backwards keeps earlier broadcasts in the same test from being picked.
     */
    private static String broadcast(String extra) {
        java.util.List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("DeviceList".equals(sent.get(i).getAction()) && sent.get(i).hasExtra(extra)) {
                return sent.get(i).getStringExtra(extra);
            }
        }
        return null;
    }

    @Test
    public void aChannelIsSwitchedOnAndTheScreenCloses() {
        // Switch screens get the gateway serial in SerialNumber and the channel number in Channel.
        // The checks below show channel 1 maps to device GW10001A-103 and channel 2 to
        // GW10001A-104.
        ChannelSwitchControlActivity screen = open(ChannelSwitchControlActivity.class, new Intent()
                .putExtra("DevName", "客厅灯").putExtra("SerialNumber", "GW10001A").putExtra("Type", 1).putExtra("Channel", 1));
        assertEquals("客厅灯", screen.tv_name.getText().toString());

        screen.tv_open.performClick();
        TestBackend.await(screen::isFinishing);
        assertEquals(1, status("GW10001A-103"));
        assertEquals("打开成功", ShadowToast.getTextOfLatestToast());
        // After the switch, a DeviceList broadcast must carry JSON with a ChannelList field in its
        // DeviceList extra.
        assertTrue(broadcast("DeviceList").contains("\"ChannelList\""));
    }

    @Test
    public void aChannelIsSwitchedOff() {
        ChannelSwitchControlActivity screen = open(ChannelSwitchControlActivity.class, new Intent()
                .putExtra("DevName", "餐厅灯").putExtra("SerialNumber", "GW10001A").putExtra("Type", 1).putExtra("Channel", 2));
        screen.tv_clse.performClick();
        TestBackend.await(screen::isFinishing);
        assertEquals(0, status("GW10001A-104"));
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedSwitchShowsTheReasonAndItsThreadEnds() {
        // Channel 99 has no device, so the gateway refuses. The second await requires the screen's
        // worker thread to end after that refusal.
        ChannelSwitchControlActivity screen = open(ChannelSwitchControlActivity.class, new Intent()
                .putExtra("DevName", "灯").putExtra("SerialNumber", "GW10001A").putExtra("Type", 1).putExtra("Channel", 99));
        screen.tv_open.performClick();
        TestBackend.await(() -> "通道不存在".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.await(() -> !workerAlive(ChannelSwitchControlActivity.class));
    }

    @Test
    public void aCurtainOpensStopsAndCloses() {
        CurtainControlActivity screen = open(CurtainControlActivity.class, new Intent().putExtra("GatewaySerialNumber", "GW10001A")
                .putExtra("DevName", "客厅窗帘").putExtra("SerialNumber", "CT10001").putExtra("Type", 1));
        // Curtain Status follows the button pressed: open 1, stop 2, close 0. Each click waits for
        // its own status before the next one.
        screen.tv_open.performClick();
        TestBackend.await(() -> status("CT10001") == 1);
        screen.tv_stop.performClick();
        TestBackend.await(() -> status("CT10001") == 2);
        screen.tv_clse.performClick();
        TestBackend.await(() -> status("CT10001") == 0);
    }

    @Test
    public void theGatewaysRefusalIsShown() {
        CurtainControlActivity screen = open(CurtainControlActivity.class, new Intent().putExtra("GatewaySerialNumber", "GW10001A")
                .putExtra("DevName", "窗帘").putExtra("SerialNumber", "CT99999").putExtra("Type", 1));
        screen.tv_open.performClick();
        TestBackend.await(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theDefenceIsArmedAndDisarmed() {
        AlarmControlActivity screen = open(AlarmControlActivity.class, new Intent().putExtra("GatewaySerialNumber", "GW10001A")
                .putExtra("DevName", "客厅红外").putExtra("Type", 1).putExtra("AlarmStatus", 0).putExtra("SerialNumber", "IR10001"));
        // The button label follows the AlarmStatus extra: 0 gives the arm label and 1 the disarm
        // label. The label flips on click before the gateway answers, and the gateway's
        // AlarmStatus is awaited afterwards.
        assertEquals("布防报警", screen.tv_pauseAlarm.getText().toString());

        screen.tv_pauseAlarm.performClick();
        assertEquals("撤防报警", screen.tv_pauseAlarm.getText().toString());
        TestBackend.await(() -> alarmStatus() == 1 && "布防成功".equals(ShadowToast.getTextOfLatestToast()));

        screen.tv_pauseAlarm.performClick();
        TestBackend.await(() -> alarmStatus() == 0 && "撤防成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("布防报警", screen.tv_pauseAlarm.getText().toString());
    }

    @Test
    public void aSensorsAlarmIsClearedAndTheListsAreToldWhichGateway() {
        AlarmControlActivity screen = open(AlarmControlActivity.class, new Intent().putExtra("GatewaySerialNumber", "GW10001A")
                .putExtra("DevName", "客厅红外").putExtra("Type", 1).putExtra("AlarmStatus", 1).putExtra("SerialNumber", "IR10001"));
        assertEquals("撤防报警", screen.tv_pauseAlarm.getText().toString());

        // Clearing a sensor's alarm sets its Status to 0. The app also broadcasts the gateway
        // serial under the SerialNumber extra of a DeviceList broadcast.
        screen.tv_closeAlarm.performClick();
        TestBackend.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, status("IR10001"));
        assertEquals("GW10001A", broadcast("SerialNumber"));
    }

    @Test
    public void theGasAlarmIsCleared() {
        GasControlActivity screen = open(GasControlActivity.class, new Intent().putExtra("GatewaySerialNumber", "GW10001A")
                .putExtra("SerialNumber", "GS10001").putExtra("Type", 1).putExtra("DevName", "厨房燃气"));
        assertEquals("厨房燃气", screen.tv_name.getText().toString());

        screen.tv_closegas.performClick();
        TestBackend.await(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, status("GS10001"));
    }

    @Test
    public void theTravelSceneSwitchesEverythingOffAndArmsTheDefence() {
        SceneControlActivity screen = open(SceneControlActivity.class, new Intent().putExtra("GatewaySerialNumber", "GW10001A").putExtra("Type", 1));
        // The travel scene turns off channel GW10001A-104 and curtain CT10001 and arms the
        // defence. The screen then finishes with result code 254 and a result extra whose JSON has
        // AlarmStatus 1.
        screen.tv_travelMode.performClick();
        TestBackend.await(screen::isFinishing);
        assertEquals(0, status("GW10001A-104"));
        assertEquals(0, status("CT10001"));
        assertEquals(1, alarmStatus());
        assertEquals(254, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("result").contains("\"AlarmStatus\":1"));
    }

    @Test
    public void theHomeSceneSwitchesEveryChannelOn() {
        SceneControlActivity screen = open(SceneControlActivity.class, new Intent().putExtra("GatewaySerialNumber", "GW10001A").putExtra("Type", 1));
        // The home scene turns both channels, 103 and 104, on, then closes the screen with the
        // generic success toast.
        screen.tv_homeMode.performClick();
        TestBackend.await(screen::isFinishing);
        assertEquals(1, status("GW10001A-103"));
        assertEquals(1, status("GW10001A-104"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSwitchedOffGatewayLeavesThePanelOpen() throws InterruptedException {
        UdpGateway.stop();
        SceneControlActivity screen = open(SceneControlActivity.class, new Intent().putExtra("GatewaySerialNumber", "GW10001A").putExtra("Type", 1));
        screen.tv_outMode.performClick();
        // The six-second sleep gives the unanswered scene request time to run its course. A
        // condition that is already true is then awaited before checking that the panel stayed
        // open and that no toast appeared.
        Thread.sleep(6000);
        TestBackend.await(() -> true);
        assertTrue(!screen.isFinishing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
