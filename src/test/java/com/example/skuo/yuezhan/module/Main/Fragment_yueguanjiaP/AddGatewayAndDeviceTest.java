/*
 * Drives AddChannelActivity and AddDeviceActivity under Robolectric by filling their text fields
 * and clicking their confirm buttons. It then checks the latest toast or the gateway record that
 * UdpGateway.gateway returns. Every test runs after the class-wide pointTheApp call and after
 * UdpGatewayRunning.start in setUp. Answers from the gateway arrive asynchronously, so tests wait
 * with TestBackend.await on a toast text, on isFinishing or on workerAlive.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.app.Activity;
import android.content.Intent;

import com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.WifiConfig.WificonfigTipsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;

import org.brarivio.happyvalley.R;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.udpgateway.UdpGateway;
import testsupport.Started;
import testsupport.TestBackend;
import testsupport.UdpGatewayRunning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.UdpGatewayRunning.open;
import static testsupport.UdpGatewayRunning.workerAlive;

/** Adding a gateway to the house (serial typed or scanned, channel count) and a device to a gateway. */
@RunWith(RobolectricTestRunner.class)
public class AddGatewayAndDeviceTest {

    @BeforeClass
    public static void pointTheApp() {
        UdpGatewayRunning.pointTheApp();
    }

    @Before
    public void setUp() {
        UdpGatewayRunning.start("13800000001", "abc123");
    }

    /**
     * Types the serial and the channel count, clears earlier toasts and clicks confirm, then
     * returns the latest toast text. Because of the reset, null means this click showed no toast.
     * Only checks the screen makes at once can be read straight from the return value; answers
     * from the gateway need TestBackend.await afterwards.
     */
    private static String addGateway(AddChannelActivity screen, String serial, String channels) {
        screen.editText.setText(serial);
        screen.editetext_num.setText(channels);
        ShadowToast.reset();
        screen.findViewById(R.id.btn_addchannel_confirm).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aScannedGatewayIsAddedToTheHouseWithItsChannels() {
        AddChannelActivity screen = open(AddChannelActivity.class, new Intent());
        // The click starts a scan screen for a result. The test takes that intent and feeds back
        // RESULT_OK with the scanned text under Intents.Scan.RESULT, which must land in the serial
        // field.
        screen.ll_addchannel.performClick();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "GW20001"));
        assertEquals("GW20001", screen.editText.getText().toString());

        screen.editetext_num.setText("4");
        screen.findViewById(R.id.btn_addchannel_confirm).performClick();
        // A finishing screen marks an accepted add. After that, GW20001 must carry HouseID 10001
        // and one device entry per requested channel, 4 here.
        TestBackend.await(screen::isFinishing);
        JsonObject gateway = UdpGateway.gateway("GW20001");
        assertEquals(10001, gateway.get("HouseID").getAsInt());
        assertEquals(4, gateway.getAsJsonArray("devices").size());
    }

    @Test
    public void theSerialAndAChannelCountFromTwoToSixteenAreRequired() {
        AddChannelActivity screen = open(AddChannelActivity.class, new Intent());
        // Empty serial, empty count, 17 and 1000 (above the upper bound) and 1 (below the lower
        // bound) are each refused at once, so 2 to 16 is the accepted range. The missing HouseID
        // shows that none of them bound the gateway.
        assertEquals("请输入产品序列号", addGateway(screen, "", "4"));
        assertEquals("请输入产品通道数", addGateway(screen, "GW20001", ""));
        assertEquals("通道数不得大于16", addGateway(screen, "GW20001", "17"));
        assertEquals("通道数不得大于16", addGateway(screen, "GW20001", "1000"));
        assertEquals("通道数必须大于2", addGateway(screen, "GW20001", "1"));
        assertFalse(UdpGateway.gateway("GW20001").has("HouseID"));
    }

    @Test
    public void aGatewayBoundToAnotherHouseIsRefused() {
        AddChannelActivity screen = open(AddChannelActivity.class, new Intent());
        // GW10002A already belongs to house 10002. The refusal arrives asynchronously, and the
        // binding must stay on 10002.
        addGateway(screen, "GW10002A", "4");
        TestBackend.await(() -> "该网关已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10002, UdpGateway.gateway("GW10002A").get("HouseID").getAsInt());
    }

    @Test
    public void aGatewayNotOnTheNetworkLeadsToItsNetworkSetup() {
        AddChannelActivity screen = open(AddChannelActivity.class, new Intent());
        addGateway(screen, "GW20002", "4");
        // A gateway not on the network leads to WificonfigTipsActivity, with the serial in the ip
        // extra, code 100 and a non-null commond extra.
        Intent setup = Started.screen(WificonfigTipsActivity.class);
        assertEquals("GW20002", setup.getStringExtra("ip"));
        assertEquals(100, setup.getIntExtra("code", 0));
        assertNotNull(setup.getStringExtra("commond"));
    }

    @Test
    public void aDeviceFromStockIsAddedToTheGateway() {
        AddDeviceActivity screen = open(AddDeviceActivity.class, new Intent().putExtra("GatewaySerialNumber", "GW10001A"));
        screen.editText.setText("CT30001");
        screen.findViewById(R.id.btn_adddevice_confirm).performClick();
        TestBackend.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, screen.isFinishing());
        boolean found = false;
        for (JsonElement each : UdpGateway.gateway("GW10001A").getAsJsonArray("devices")) {
            found |= each.getAsJsonObject().get("SerialNumber").getAsString().equals("CT30001");
        }
        assertEquals(true, found);
    }

    @Test
    public void anUnknownOrMissingDeviceSerialIsRefused() {
        AddDeviceActivity screen = open(AddDeviceActivity.class, new Intent().putExtra("GatewaySerialNumber", "GW10001A"));
        // A serial of one space gets the empty-serial toast at once, so the input is trimmed
        // before the check. An unknown serial is refused by the gateway and leaves the screen
        // open.
        screen.editText.setText(" ");
        screen.findViewById(R.id.btn_adddevice_confirm).performClick();
        assertEquals("请输入产品序列号", ShadowToast.getTextOfLatestToast());

        screen.editText.setText("XX00000");
        screen.findViewById(R.id.btn_adddevice_confirm).performClick();
        TestBackend.await(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theAddRequestsThreadsEndOnceTheGatewayHasAnswered() {
        addGateway(open(AddChannelActivity.class, new Intent()), "GW10002A", "4");
        TestBackend.await(() -> "该网关已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        AddDeviceActivity screen = open(AddDeviceActivity.class, new Intent().putExtra("GatewaySerialNumber", "GW10001A"));
        screen.editText.setText("XX00000");
        screen.findViewById(R.id.btn_adddevice_confirm).performClick();
        TestBackend.await(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Once both refusals have arrived, workerAlive must report no remaining request thread for
        // either screen.
        TestBackend.await(() -> !workerAlive(AddChannelActivity.class) && !workerAlive(AddDeviceActivity.class));
    }

    @Test
    public void aDeviceAddThatTheGatewayDoesNotAnswerEndsWithoutACrash() throws InterruptedException {
        List<Throwable> crashes = new ArrayList<>();
        // The default uncaught-exception handler is swapped for one that collects throwables, so a
        // crash on a background thread fails the assertion. The finally block restores the earlier
        // handler.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            UdpGateway.stop();
            AddDeviceActivity screen = open(AddDeviceActivity.class, new Intent().putExtra("GatewaySerialNumber", "GW10001A"));
            screen.editText.setText("CT30001");
            // Threads alive before the click are recorded. After the click, only new threads with
            // default Thread- names are joined, for up to 10 seconds each, and none answer because
            // the gateway was stopped.
            Set<Thread> running = new HashSet<>(Thread.getAllStackTraces().keySet());
            screen.findViewById(R.id.btn_adddevice_confirm).performClick();
            for (Thread each : Thread.getAllStackTraces().keySet()) {
                if (!running.contains(each) && each.getName().startsWith("Thread-")) {
                    each.join(10_000);
                }
            }
            assertEquals(new ArrayList<>(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
