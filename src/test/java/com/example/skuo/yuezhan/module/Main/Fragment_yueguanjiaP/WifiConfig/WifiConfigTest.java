/*
 * Walks the device Wi-Fi setup flow one screen at a time: tips, options, the Wi-Fi step, waiting
 * and completion. The options screen branches on the code extra, and the Wi-Fi step needs both a
 * connection and a password. The waiting screen runs a countdown, and the completion screen either
 * adds the device at the gateway or returns to the main screen. Each screen is built from the
 * Intent the previous one started, taken through next, so extras such as commond and type are
 * checked as they pass along. Before each test a UDP gateway starts for the signed-in account, and
 * connectTo sets the Wi-Fi state the screens read.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.WifiConfig;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.skuo.yuezhan.module.Main.MainActivity;

import org.brarivio.happyvalley.R;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import standin.udpgateway.UdpGateway;
import testsupport.TestBackend;
import testsupport.UdpGatewayRunning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiConfigTest {

    /** The command the add-device screen hands on when the gateway says the device has no network yet. */
    private static final String COMMAND = "{\"UserID\":1,\"HouseID\":10001,\"Cmd\":\"CMD_NEW_ADD_DEVICE_V2\",\"UserType\":1,"
            + "\"SerialNumber\":\"GW20003\",\"ChannelNumber\":\"4\",\"EstateID\":1}";

    @BeforeClass
    public static void pointTheApp() {
        UdpGatewayRunning.pointTheApp();
    }

    @Before
    public void setUp() {
        UdpGatewayRunning.start("13800000001", "abc123");
    }

    private static Intent next(android.app.Activity screen) {
        // Removes the next Intent the screen started from the queue. Each call therefore returns a
        // later Intent, or null once there are none.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void connectTo(String ssid) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is enabled only when an SSID is given, so passing null means Wi-Fi is off.
        wifi.setWifiEnabled(ssid != null);
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
        }
        // The connection info is replaced on each call, so a later connectTo in the same test
        // overrides an earlier one.
        shadowOf(wifi).setConnectionInfo(info);
    }

    @Test
    public void aDeviceWithoutNetworkGoesFromTheTipsToTheWifiStepAndWaits() {
        // Code 100 with the not-yet-connected status is the case where the options screen hides
        // its already-configured button. The serial travels in the ip extra and is shown as the
        // serial number.
        Intent tips = new Intent().putExtra("ip", "GW20003").putExtra("status", "尚未连接网络")
                .putExtra("commond", COMMAND).putExtra("code", 100);
        WificonfigTipsActivity tipsScreen = Robolectric.buildActivity(WificonfigTipsActivity.class, tips).setup().get();
        assertEquals("序列号：GW20003", ((TextView) tipsScreen.findViewById(R.id.tv_wificonfig_tip_ip)).getText().toString());
        tipsScreen.findViewById(R.id.btn_wificonfig_tips_next).performClick();

        WificonfigOptionsActivity options = Robolectric.buildActivity(WificonfigOptionsActivity.class, next(tipsScreen)).setup().get();
        assertEquals(View.GONE, options.findViewById(R.id.btn_wificonfig_option_configed).getVisibility());
        // The never-configured branch starts the Wi-Fi step with type 1.
        options.findViewById(R.id.btn_wificonfig_option_neverconfiged).performClick();

        // Set before the Wi-Fi step is built, because that screen reads the SSID as it starts.
        connectTo("Home-5G");
        Intent wifiStep = next(options);
        assertEquals(1, wifiStep.getIntExtra("type", 0));
        WifiConfigActivity wifi = Robolectric.buildActivity(WifiConfigActivity.class, wifiStep).setup().get();
        assertEquals("Home-5G", ((TextView) wifi.findViewById(R.id.tv_wificonfig_ssid)).getText().toString());
        ((EditText) wifi.findViewById(R.id.et_wificonfig_psd)).setText("secret88");
        wifi.findViewById(R.id.btn_wificonfig_nextStep).performClick();

        // The waiting screen receives the SSID, the password and the command unchanged.
        Intent waiting = next(wifi);
        assertEquals("Home-5G", waiting.getStringExtra("ssid"));
        assertEquals("secret88", waiting.getStringExtra("psk"));
        assertEquals(COMMAND, waiting.getStringExtra("commond"));
        WifiConfigWaitingActivity wait = Robolectric.buildActivity(WifiConfigWaitingActivity.class, waiting).setup().get();
        TextView countdown = wait.findViewById(R.id.tv_wificonfig_wait_cutdown);
        // the RAK module answers that it cannot be reached: no IP or MAC, so the countdown goes on
        TestBackend.await(() -> "58s".contentEquals(countdown.getText()));
        // Reaching 58s means the timer has ticked without the screen moving on. So no next screen
        // has started and the reconfigure button stays hidden.
        assertNull(next(wait));
        assertEquals(View.GONE, wait.findViewById(R.id.btn_wificonfig_load_reconfig).getVisibility());
    }

    @Test
    public void theCountdownStartsAgainWhenTheScreenComesBack() {
        ActivityController<WifiConfigWaitingActivity> screen = Robolectric.buildActivity(WifiConfigWaitingActivity.class,
                new Intent().putExtra("ssid", "Home-5G").putExtra("psk", "secret88").putExtra("commond", COMMAND).putExtra("type", 1)).setup();
        TextView countdown = screen.get().findViewById(R.id.tv_wificonfig_wait_cutdown);
        TestBackend.await(() -> "58s".contentEquals(countdown.getText()));
        // Pause, stop, restart and resume make the countdown start again, so the next text differs
        // from 58s and reads 59s.
        screen.pause().stop().restart().resume();
        TestBackend.await(() -> !"58s".contentEquals(countdown.getText()));
        assertEquals("59s", countdown.getText().toString());
    }

    @Test
    public void aConfiguredDeviceIsResetFirst() {
        WificonfigOptionsActivity options = Robolectric.buildActivity(WificonfigOptionsActivity.class,
                new Intent().putExtra("code", 101)).setup().get();
        // Code 101 hides the never-configured button. The configured branch goes to the reset
        // screen first, and only its next button reaches the Wi-Fi step, with type 2.
        assertEquals(View.GONE, options.findViewById(R.id.btn_wificonfig_option_neverconfiged).getVisibility());
        options.findViewById(R.id.btn_wificonfig_option_configed).performClick();
        Intent reset = next(options);
        assertEquals(WificonfigResetActivity.class.getName(), reset.getComponent().getClassName());
        WificonfigResetActivity resetScreen = Robolectric.buildActivity(WificonfigResetActivity.class, reset).setup().get();
        resetScreen.findViewById(R.id.btn_wificonfig_reset_next).performClick();
        Intent wifiStep = next(resetScreen);
        assertEquals(WifiConfigActivity.class.getName(), wifiStep.getComponent().getClassName());
        assertEquals(2, wifiStep.getIntExtra("type", 0));
    }

    @Test
    public void theWifiStepNeedsWifiAndAPassword() {
        // Wi-Fi is off before the screen is built, so it shows the unavailable status and disables
        // the next button.
        connectTo(null);
        WifiConfigActivity off = Robolectric.buildActivity(WifiConfigActivity.class).setup().get();
        assertEquals("网络不可用，请检查网络", ((TextView) off.findViewById(R.id.tv_wificonfig_status)).getText().toString());
        assertFalse(off.findViewById(R.id.btn_wificonfig_nextStep).isEnabled());
        // Calling the handler directly with a null View shows that it still checks Wi-Fi,
        // answering with a toast and not moving on.
        off.wifiConfig_next(null);
        assertEquals("请打开wifi后进行配置", ShadowToast.getTextOfLatestToast());

        connectTo("Home-5G");
        WifiConfigActivity on = Robolectric.buildActivity(WifiConfigActivity.class).setup().get();
        on.findViewById(R.id.btn_wificonfig_nextStep).performClick();
        // With Wi-Fi on but the password field empty, next is refused with a toast and no screen
        // starts.
        assertEquals("请填写wifi密码", ShadowToast.getTextOfLatestToast());
        assertNull(next(on));
    }

    @Test
    public void theModulesReplyWithAddressLeadsToCompletion() throws Exception {
        Intent waiting = new Intent().putExtra("ssid", "Home-5G").putExtra("psk", "secret88")
                .putExtra("commond", COMMAND).putExtra("type", 1);
        WifiConfigWaitingActivity wait = Robolectric.buildActivity(WifiConfigWaitingActivity.class, waiting).setup().get();
        // the module's reply arrives on the SDK's thread, as EasyConfig reports it
        Thread sdk = new Thread(() -> wait.onData(0, "192.168.1.23", "AC:83:F3:00:12:7E"));
        // The toast and the started Intent are awaited rather than read at once, because the reply
        // arrives off the main thread. Daemon status keeps this thread from holding the test run
        // open.
        sdk.setDaemon(true);
        sdk.start();
        TestBackend.await(() -> "配置成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent complete = next(wait);
        assertEquals(WifiConfigCompleteActivity.class.getName(), complete.getComponent().getClassName());
        // Both type and commond carry through to the completion screen.
        assertEquals(1, complete.getIntExtra("type", 0));
        assertEquals(COMMAND, complete.getStringExtra("commond"));
    }

    @Test
    public void completingTheChannelFlowAddsTheDeviceAtTheGateway() throws Exception {
        ActivityController<WifiConfigCompleteActivity> controller = Robolectric.buildActivity(WifiConfigCompleteActivity.class,
                new Intent().putExtra("commond", COMMAND).putExtra("type", 1)).setup();
        WifiConfigCompleteActivity complete = controller.get();
        complete.findViewById(R.id.btn_wificonfig_complete).performClick();
        // For type 1, the click toasts and then finishes the screen. Afterwards the gateway for
        // GW20003 holds house 10001 and four devices.
        TestBackend.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.await(complete::isFinishing);
        // HouseID 10001 and serial GW20003 are the values inside COMMAND, so the gateway record
        // reflects that command.
        assertEquals(10001, UdpGateway.gateway("GW20003").get("HouseID").getAsInt());
        assertEquals(4, UdpGateway.gateway("GW20003").getAsJsonArray("devices").size());
        Intent main = next(complete);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("FragmentPostion", 0));
    }

    @Test
    public void completingOtherFlowsGoesBackToTheMainScreen() {
        WifiConfigCompleteActivity complete = Robolectric.buildActivity(WifiConfigCompleteActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        complete.findViewById(R.id.btn_wificonfig_complete).performClick();
        // Checked at once, without awaiting, so for type 2 the screen finishes within the click
        // itself.
        assertTrue(complete.isFinishing());
        Intent main = next(complete);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Both completion branches open MainActivity with FragmentPostion 2.
        assertEquals(2, main.getIntExtra("FragmentPostion", 0));
    }
}
