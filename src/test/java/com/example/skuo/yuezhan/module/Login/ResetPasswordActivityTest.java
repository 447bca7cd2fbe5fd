/*
 * Resets a password through the SMS flow. The test types a phone number, asks for a code, reads
 * the code the backend recorded for that number through BackendServer.lastSmsCode, and submits it
 * with a new password. Success is judged on screen by the activity finishing with RESULT_OK and
 * the phone in its result. It is also judged in the backend by the new password logging in and the
 * old one being refused.
 */
package com.example.skuo.yuezhan.module.Login;

import android.app.Activity;

import org.brarivio.happyvalley.binding.EditInputBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void anSmsCodeSetsANewPasswordThatLogsIn() {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        EditInputBinding binding = TestBackend.binding(activity);

        OnScreen.type(binding.phoneEdit, "13800000002");
        OnScreen.tap(binding.sendCodeButton);
        // Sending is asynchronous, and lastSmsCode stays null until the backend has a code on
        // record for that number.
        TestBackend.await(() -> BackendServer.lastSmsCode("13800000002") != null);
        OnScreen.type(binding.verifyCodeEdit, BackendServer.lastSmsCode("13800000002"));
        OnScreen.type(binding.passwordEdit, "newpass1");
        OnScreen.tap(binding.resetButton);

        // Finishing signals that the reset reply arrived; checking the result any earlier would
        // find none set.
        TestBackend.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13800000002", shadowOf(activity).getResultIntent().getStringExtra("phone"));
        assertTrue(SignedIn.canLogIn("13800000002", "newpass1"));
        // The account's previous password must no longer work.
        assertFalse(SignedIn.canLogIn("13800000002", "pass123"));
    }
}
