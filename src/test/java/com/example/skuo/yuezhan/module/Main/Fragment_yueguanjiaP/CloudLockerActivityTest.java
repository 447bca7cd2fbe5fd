package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP;

import android.content.Intent;
import android.widget.TextView;

import com.example.skuo.yuezhan.entity.users.UserData;
import com.google.gson.JsonObject;

import org.brarivio.happyvalley.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CloudLockerActivityTest {

    private LockGateway gateway;
    private UserData user;

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
        user = SignedIn.as("13800000001", "abc123");
        gateway = new LockGateway("LK-2024-0001");
    }

    @After
    public void tearDown() {
        gateway.close();
    }

    /** Opened as the gateway's device list opens it: the lock's gateway, serial and type. */
    private CloudLockerActivity open(String serial) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudLockerActivity.class)
                .putExtra("GatewaySerialNumber", "GW-8800").putExtra("SerialNumber", serial).putExtra("Type", 9);
        CloudLockerActivity screen = Robolectric.buildActivity(CloudLockerActivity.class, intent).setup().get();
        screen.findViewById(R.id.iv_cloudLocker).performClick();
        return screen;
    }

    @Test
    public void tappingTheLockOpensItThroughTheGateway() {
        CloudLockerActivity screen = open("LK-2024-0001");
        TextView status = screen.findViewById(R.id.tv_locker_status);
        TestBackend.await(() -> "开锁成功!".contentEquals(status.getText()));
        JsonObject sent = gateway.received().get(0);
        assertEquals("CMD_LOCKER_OPEN", sent.get("Cmd").getAsString());
        assertEquals("GW-8800", sent.get("GatewaySerialNumber").getAsString());
        assertEquals(9, sent.get("Type").getAsInt());
        assertEquals((int) user.getLastHouseStatus().getHouseId(), sent.get("HouseID").getAsInt());
        assertEquals((int) user.getLastHouseStatus().getEstateId(), sent.get("EstateID").getAsInt());
        TestBackend.await(screen::isFinishing);
    }

    @Test
    public void aRefusalShowsTheGatewaysMessage() {
        open("LK-2024-0009");
        TestBackend.await(() -> "门锁不在线".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noAnswerAsksToTapAgain() {
        gateway.offline = true;
        CloudLockerActivity screen = open("LK-2024-0001");
        TextView status = screen.findViewById(R.id.tv_locker_status);
        assertEquals("开锁中...", status.getText().toString());
        TestBackend.await(() -> "请重新点击开锁".contentEquals(status.getText()));
        assertEquals("开门超时，请重新开门", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHistoryIconOpensThisLocksRecords() {
        CloudLockerActivity screen = Robolectric.buildActivity(CloudLockerActivity.class,
                new Intent().putExtra("SerialNumber", "LK-2024-0001")).setup().get();
        screen.findViewById(R.id.iv_header_locker_history).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LockerHistoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("LK-2024-0001", next.getStringExtra("SerialNumber"));
    }
}
