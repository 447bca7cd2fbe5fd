/*
 * Exercises the login screen against the test backend. The login helper fills phone and password
 * through the binding and taps the button, and each test then checks the started Intent, the
 * latest toast and the UserSession singleton. A correct password must open MainActivity with the
 * session filled in. A wrong one must show the backend's message and leave the button enabled. An
 * empty phone is refused with the screen's own required-field string. The last test checks that a
 * destroyed login screen is not finished by SysApplication.exit().
 */
package com.example.skuo.yuezhan.module.Login;

import android.content.Intent;

import com.example.skuo.yuezhan.Base.SysApplication;
import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.module.Main.MainActivity;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.EditTitleBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;
    private EditTitleBinding binding;

    @Before
    public void setUp() {
        // The backend is started before the screen is built, so every request made from the screen
        // has a server to reach.
        TestBackend.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        binding = TestBackend.binding(activity);
    }

    private void login(String phone, String password) {
        binding.phoneEdit.setText(phone);
        binding.passwordEdit.setText(password);
        binding.loginButton.performClick();
    }

    @Test
    public void aGoodPasswordOpensTheMainScreenWithTheSessionSaved() {
        login("13800000001", "abc123");

        // Login completes asynchronously. peek waits without consuming the Intent, so the next
        // line can still take it.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserSession session = UserSession.getInstance();
        assertTrue(session.isLoggedIn());
        // A logged-in session must also carry a non-empty access token, and the mobile number that
        // was entered.
        assertFalse(session.getAccessToken().isEmpty());
        assertEquals("13800000001", session.getUserData().getMobile());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        login("13800000001", "wrong1");

        // The wait is for any toast, and the text is compared afterwards, so a wrong message fails
        // with both texts shown.
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(UserSession.getInstance().isLoggedIn());
        // After a failed reply the button must be enabled again so the user can retry.
        assertTrue(binding.loginButton.isEnabled());
    }

    @Test
    public void anEmptyPhoneIsRefusedByTheScreen() {
        login("", "abc123");

        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        // The expected message is the app's own string resource, not text from the server.
        assertEquals(activity.getString(R.string.error_field_required0), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aClosedLoginScreenIsNoLongerHeldForExit() {
        // A second login screen, separate from the one built in setUp, is created and taken
        // through pause, stop and destroy before exit() runs.
        ActivityController<LoginActivity> closed = Robolectric.buildActivity(LoginActivity.class).setup();
        closed.pause().stop().destroy();

        // exit() finishes only the screens it still holds
        SysApplication.getInstance().exit();
        assertFalse(closed.get().isFinishing());
    }
}
