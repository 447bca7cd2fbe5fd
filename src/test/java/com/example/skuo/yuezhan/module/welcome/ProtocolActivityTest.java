/*
 * Robolectric tests of the first-launch flow. ProtocolActivity shows a privacy dialog until
 * "isReadPrivacyPolicy" is true in the "intro_shared_data" preferences: accepting opens IntroPage,
 * and declining exits the process. IntroPage sets "IntroViewed" when skipped on to login. setUp
 * starts the test backend and keeps the preferences file so tests can seed flags before building
 * an activity and read them afterwards. ExitTrap turns System.exit into a recorded status.
 */
package com.example.skuo.yuezhan.module.welcome;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.example.skuo.yuezhan.module.Login.LoginActivity;

import org.brarivio.happyvalley.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        TestBackend.start();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("intro_shared_data", Context.MODE_PRIVATE);
    }

    @Test
    public void firstRunShowsThePrivacyDialogAndAcceptingOpensTheIntro() {
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Confirming must start IntroPage, store the acceptance flag, and finish the activity.
        dialog.findViewById(R.id.btn_confirm).performClick();

        assertEquals(IntroPage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs.getBoolean("isReadPrivacyPolicy", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void decliningThePrivacyDialogEndsTheApp() {
        Robolectric.buildActivity(ProtocolActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The current manager is saved so finally can restore it. Leaving the trap in place would
        // turn every later exit check in this JVM into an exception.
        SecurityManager previous = System.getSecurityManager();
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            // Cancel leads to System.exit. The trap throws from checkExit, so the JVM keeps
            // running, and the exception is caught below.
            dialog.findViewById(R.id.btn_cancel).performClick();
        } catch (SecurityException expected) {
            // the trap stops the exit so that the test can see it
        } finally {
            System.setSecurityManager(previous);
        }
        // Exit status 0 was recorded, and the flag stays unset, so the dialog would show again on
        // the next launch.
        assertEquals(Integer.valueOf(0), trap.status);
        assertTrue(!prefs.getBoolean("isReadPrivacyPolicy", false));
    }

    @Test
    public void theIntroSlidesEndOnTheLoginScreen() {
        // commit writes synchronously, so the activity sees the flag as soon as it is created.
        prefs.edit().putBoolean("isReadPrivacyPolicy", true).commit();
        IntroPage intro = Robolectric.buildActivity(IntroPage.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());

        // Jumps to the second and last slide without animation, then idles the looper so the page
        // change settles before Skip is tapped.
        pager.setCurrentItem(1, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        intro.findViewById(R.id.buttonSkip).performClick();

        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs.getBoolean("IntroViewed", false));
    }

    @Test
    public void laterRunsGoStraightToLoginWhenLoggedOut() {
        // With both flags set, no dialog may show and login opens at once.
        prefs.edit().putBoolean("isReadPrivacyPolicy", true).putBoolean("IntroViewed", true).commit();
        ProtocolActivity activity = Robolectric.buildActivity(ProtocolActivity.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Turns System.exit into a SecurityException that records the status. */
    private static final class ExitTrap extends SecurityManager {
        /**
         * Stays null until checkExit runs, so the comparison with Integer 0 fails if no exit
         * happened.
         */
        Integer status;

        @Override
        public void checkExit(int status) {
            this.status = status;
            throw new SecurityException("exit " + status);
        }

        /**
         * Every other permission check is allowed, which lets the test install this manager and
         * later restore the previous one.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }
    }
}
