/*
 * Covers the camera-cloud screens: registration with an SMS code on EZregisterActivity, and the
 * empty camera list on EzDeviceListActivity. Each test starts TestBackend and signs in as PHONE,
 * the number the register screen must show. The sent code is read back with
 * BackendServer.lastSmsCode.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.EZmodule;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.journeyapps.barcodescanner.CaptureActivity;
import com.videogo.openapi.EZOpenSDK;

import org.brarivio.happyvalley.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EzCameraTest {

    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as(PHONE, "abc123");
    }

    /**
     * Opens the register screen, checks the shown phone, asks for a code and waits for the sent
     * toast. The code button must then be disabled, so no second request can follow at once.
     */
    private EZregisterActivity register() {
        EZregisterActivity screen = Robolectric.buildActivity(EZregisterActivity.class).setup().get();
        assertEquals(PHONE, ((TextView) screen.findViewById(R.id.tv_ezregister_phone)).getText().toString());
        screen.findViewById(R.id.btn_ezRegist_captcha).performClick();
        TestBackend.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.findViewById(R.id.btn_ezRegist_captcha).isEnabled());
        return screen;
    }

    @Test
    public void registeringWithTheSmsCodeOpensTheCameraList() {
        EZregisterActivity screen = register();
        ((EditText) screen.findViewById(R.id.et_ezRgst_catpcha)).setText(BackendServer.lastSmsCode(PHONE));
        screen.findViewById(R.id.btn_ezRegist_submit).performClick();
        TestBackend.await(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EzDeviceListActivity.class.getName(), next.getComponent().getClassName());
        // The token passed to the device list must equal the access token the SDK holds after
        // sign-in.
        assertEquals(next.getStringExtra("token"), EZOpenSDK.getInstance().getEZAccessToken().getAccessToken());
    }

    @Test
    public void aWrongCodeShowsTheCloudsMessage() {
        EZregisterActivity screen = register();
        ((EditText) screen.findViewById(R.id.et_ezRgst_catpcha)).setText("000000".equals(BackendServer.lastSmsCode(PHONE)) ? "111111" : "000000");
        screen.findViewById(R.id.btn_ezRegist_submit).performClick();
        TestBackend.await(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void noCodeSendsNothing() {
        EZregisterActivity screen = Robolectric.buildActivity(EZregisterActivity.class).setup().get();
        // With the code field empty, the missing-code toast appears at once, without waiting on
        // the backend.
        screen.findViewById(R.id.btn_ezRegist_submit).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCameraListShowsNoDevicesWhileTheCameraCloudIsUnavailable() throws Exception {
        // Setting a token directly lets the list screen load without registering. The sleep and
        // the await then wait until the empty view becomes visible.
        EZOpenSDK.getInstance().setAccessToken("at.test");
        EzDeviceListActivity screen = Robolectric.buildActivity(EzDeviceListActivity.class).setup().get();
        Thread.sleep(500);
        TestBackend.await(() -> screen.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("暂无设备哦~", ((TextView) screen.findViewById(R.id.tv_empty)).getText().toString());
        assertEquals(0, ((ListView) screen.findViewById(R.id.lv_ezdevicelist)).getAdapter().getCount());
        // The add icon on the empty list opens CaptureActivity, the barcode scan screen.
        screen.findViewById(R.id.iv_add_gateway).performClick();
        assertEquals(CaptureActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
