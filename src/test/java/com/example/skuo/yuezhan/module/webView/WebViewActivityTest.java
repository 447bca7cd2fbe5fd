/*
 * Robolectric tests of WebViewActivity's JavaScript bridge. setUp opens the activity on an H5
 * address and takes the object registered as "WebViewJavascriptBridge" from the shadow WebView.
 * call invokes a bridge method as a page would, idles the main looper, and returns the last
 * JavaScript the WebView evaluated, which carries any reply to the named callback. The tests cover
 * the token, the title, a toast, going home and the user info.
 */
package com.example.skuo.yuezhan.module.webView;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.module.Main.MainActivity;

import org.brarivio.happyvalley.binding.WebViewBinding3;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 pages can't be had: the page's side is played by calling the bridge as a page does. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private WebViewBinding3 binding;
    private JsBridge bridge;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "https://h5.example/#/notice/detail/1");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        binding = TestBackend.binding(page);
        // getJavascriptInterface returns what the activity registered under that name, and the
        // cast expects it to be a JsBridge.
        bridge = (JsBridge) shadowOf(binding.webView).getJavascriptInterface("WebViewJavascriptBridge");
    }

    private String call(String method, String data, String callback) {
        bridge.call("JSBridge", method, data, callback);
        // Idling runs any work the bridge posted to the main looper before the evaluated script is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(binding.webView).getLastEvaluatedJavascript();
    }

    @Test
    public void thePageAsksForTheTokenSetsTheTitleAndGoesHome() {
        WebView web = binding.webView;
        assertEquals("https://h5.example/#/notice/detail/1", shadowOf(web).getLastLoadedUrl());

        String answer = call("getToken", "{}", "onToken");
        // The reply calls onToken with a JSON object whose code is 0 and which contains the
        // session's current access token.
        assertTrue(answer.startsWith("javascript:onToken({") && answer.contains("\"code\":0"));
        assertTrue(answer.contains(UserSession.getInstance().getAccessToken()));

        call("setTitle", "{\"title\":\"停水通知\"}", null);
        // A setTitle call with no callback still changes the title bar text.
        assertEquals("停水通知", binding.titleLayout.titleText.getText().toString());

        call("showToast", "{\"text\":\"已报名\"}", null);
        assertEquals("已报名", ShadowToast.getTextOfLatestToast());

        call("navigateHome", "{}", null);
        // navigateHome starts MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUserInfoIsAnsweredOnce() {
        String answer = call("getUserInfo", "{}", "onUser");
        assertTrue(answer.contains("阿伟"));
        // Counts the "jsbridge" log entries starting with "onUser " to prove the callback was
        // answered exactly once, not just that an answer arrived.
        long answers = ShadowLog.getLogsForTag("jsbridge").stream().filter(log -> log.msg.startsWith("onUser ")).count();
        assertEquals(1, answers);
    }
}
