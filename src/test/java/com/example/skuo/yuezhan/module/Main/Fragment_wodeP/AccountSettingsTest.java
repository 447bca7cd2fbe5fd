/*
 * Checks three account changes against the test backend: a new phone number confirmed with a code
 * sent to that number, a password change through the three-field form, and deleting the account of
 * a resident with no house. Codes are read back with BackendServer.lastSmsCode after the send
 * button is tapped. Results are judged on screen (result code and extra, toasts, the started login
 * screen) and in the backend through SignedIn.canLogIn. setUp only starts the backend, and each
 * test signs in its own account.
 */
package com.example.skuo.yuezhan.module.Main.Fragment_wodeP;

import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.module.Login.LoginActivity;

import org.brarivio.happyvalley.binding.FormBinding;
import org.brarivio.happyvalley.binding.TwoInputBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the phone number and the password, and deleting the account (PersonalInfoActivity's links). */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void thePhoneNumberChangesWithTheCodeSentToTheNewNumber() {
        SignedIn.as("13800000001", "abc123");
        ResetPhoneNumActivity activity = Robolectric.buildActivity(ResetPhoneNumActivity.class).setup().get();
        TwoInputBinding form = TestBackend.binding(activity);
        // The new number is entered before the send button is tapped, and the test then waits for
        // a code recorded under that new number.
        form.secondInput.setText("13700000009");
        form.firstButton.performClick();
        TestBackend.await(() -> BackendServer.lastSmsCode("13700000009") != null);
        form.firstInput.setText(BackendServer.lastSmsCode("13700000009"));
        form.secondButton.performClick();

        TestBackend.await(activity::isFinishing);
        // On success this screen finishes with result code 101 rather than RESULT_OK, and passes
        // the new number back in "phone".
        assertEquals(101, shadowOf(activity).getResultCode());
        assertEquals("13700000009", shadowOf(activity).getResultIntent().getStringExtra("phone"));
        // The session and the backend must both hold the new number, and the password stays
        // unchanged.
        assertEquals("13700000009", UserSession.getInstance().getUserData().getMobile());
        assertTrue(SignedIn.canLogIn("13700000009", "abc123"));
    }

    /**
     * Shared form filler. The current password is the parameter, and the new one is entered twice
     * identically, so only the current-password check can fail.
     */
    private FormBinding changePassword(String old) {
        SignedIn.as("13800000001", "abc123");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        FormBinding form = TestBackend.binding(activity);
        form.firstInput.setText(old);
        form.secondInput.setText("newpw9");
        form.thirdInput.setText("newpw9");
        form.submitButton.performClick();
        return form;
    }

    @Test
    public void thePasswordChanges() {
        changePassword("abc123");
        // The change is asynchronous, so the test waits until the new password logs in and then
        // requires the old one to fail.
        TestBackend.await(() -> SignedIn.canLogIn("13800000001", "newpw9"));
        assertFalse(SignedIn.canLogIn("13800000001", "abc123"));
    }

    @Test
    public void aWrongCurrentPasswordChangesNothing() {
        FormBinding form = changePassword("wrong1");
        // The backend's message is shown, the button is usable again and the stored password is
        // untouched.
        TestBackend.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.submitButton.isEnabled());
        assertTrue(SignedIn.canLogIn("13800000001", "abc123"));
    }

    @Test
    public void aResidentWhoOwnsNoHouseDeletesTheAccount() {
        // This account is expected to own no house, so deletion is allowed to go through.
        SignedIn.as("13800000002", "pass123");
        DeleteAccountActivity activity = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        TwoInputBinding form = TestBackend.binding(activity);
        // No number is typed, and the test waits for a code recorded under the signed-in account's
        // own phone.
        form.firstButton.performClick();
        TestBackend.await(() -> BackendServer.lastSmsCode("13800000002") != null);
        form.firstInput.setText(BackendServer.lastSmsCode("13800000002"));
        form.secondButton.performClick();

        // The login screen's start is recorded on the application, not the activity, so the
        // application's shadow is polled.
        TestBackend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserSession.getInstance().isLoggedIn());
        // The account is gone from the backend, so its old credentials fail.
        assertFalse(SignedIn.canLogIn("13800000002", "pass123"));
    }
}
