/*
 * Opens CloudLockerActivity for locks of gateway GW20001A in house 20001 and taps the lock image.
 * It then checks the status text, the toast, the lock's Status in the gateway record and the
 * command UdpGateway received. Separate tests cover a refusal, a stopped gateway and the history
 * icon.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.content.Intent;
import android.widget.TextView;

import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.entity.users.UserData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.brarivio.happyvalley.R;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.udpgateway.UdpGateway;
import testsupport.TestBackend;
import testsupport.UdpGatewayRunning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CloudLockerActivityTest {

    private UserData user;

    @BeforeClass
    public static void pointTheApp() {
        UdpGatewayRunning.pointTheApp();
    }

    /** In 20001, whose gateway GW20001A has the locks LK-2024-0001 and LK-2024-0009 (not online). */
    @Before
    public void setUp() {
        UdpGatewayRunning.start("13800000001", "abc123");
        UdpGatewayRunning.inHouse(20001);
        user = UserSession.getInstance().getUserData();
    }

    /**
     * Returns the Status of the named lock in GW20001A's device list. A serial that is absent
     * throws AssertionError, so a wrong serial fails the test instead of yielding a default.
     */
    private static int lockStatus(String serial) {
        for (JsonElement each : UdpGateway.gateway("GW20001A").getAsJsonArray("devices")) {
            if (each.getAsJsonObject().get("SerialNumber").getAsString().equals(serial)) {
                return each.getAsJsonObject().get("Status").getAsInt();
            }
        }
        throw new AssertionError("no lock " + serial);
    }

    /** Opened as the gateway's device list opens it: the lock's gateway, serial and type. */
    private CloudLockerActivity open(String serial) {
        // Type 9 goes in as an extra and must come back unchanged in the command sent to the
        // gateway.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudLockerActivity.class)
                .putExtra("GatewaySerialNumber", "GW20001A").putExtra("SerialNumber", serial).putExtra("Type", 9);
        CloudLockerActivity screen = Robolectric.buildActivity(CloudLockerActivity.class, intent).setup().get();
        // The helper taps iv_cloudLocker right after setup, so every test that uses it has already
        // sent one open request.
        screen.findViewById(R.id.iv_cloudLocker).performClick();
        return screen;
    }

    @Test
    public void tappingTheLockOpensItThroughTheGateway() {
        CloudLockerActivity screen = open("LK-2024-0001");
        TextView status = screen.findViewById(R.id.tv_locker_status);
        TestBackend.await(() -> "开锁成功!".contentEquals(status.getText()));
        assertEquals(1, lockStatus("LK-2024-0001"));
        // The first received message must be CMD_LOCKER_OPEN with the gateway serial, type 9, and
        // the house and estate IDs taken from the session's last house status.
        JsonObject sent = UdpGateway.received().get(0).getAsJsonObject();
        assertEquals("CMD_LOCKER_OPEN", sent.get("Cmd").getAsString());
        assertEquals("GW20001A", sent.get("GatewaySerialNumber").getAsString());
        assertEquals(9, sent.get("Type").getAsInt());
        assertEquals((int) user.getLastHouseStatus().getHouseId(), sent.get("HouseID").getAsInt());
        assertEquals((int) user.getLastHouseStatus().getEstateId(), sent.get("EstateID").getAsInt());
        // A successful open also closes the screen after the status text changes.
        TestBackend.await(screen::isFinishing);
    }

    @Test
    public void aRefusalShowsTheGatewaysMessage() {
        open("LK-2024-0009");
        TestBackend.await(() -> "门锁不在线".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, lockStatus("LK-2024-0009"));
    }

    @Test
    public void noAnswerAsksToTapAgain() {
        // With the gateway stopped, the status shows the in-progress text right after the tap.
        // Later it switches to the tap-again text, together with a timeout toast.
        UdpGateway.stop();
        CloudLockerActivity screen = open("LK-2024-0001");
        TextView status = screen.findViewById(R.id.tv_locker_status);
        assertEquals("开锁中...", status.getText().toString());
        TestBackend.await(() -> "请重新点击开锁".contentEquals(status.getText()));
        assertEquals("开门超时，请重新开门", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHistoryIconOpensThisLocksRecords() {
        // No gateway extra is given, yet the history icon still forwards SerialNumber to
        // LockerHistoryActivity.
        CloudLockerActivity screen = Robolectric.buildActivity(CloudLockerActivity.class,
                new Intent().putExtra("SerialNumber", "LK-2024-0001")).setup().get();
        screen.findViewById(R.id.iv_header_locker_history).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LockerHistoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LK-2024-0001", next.getStringExtra("SerialNumber"));
    }
}
