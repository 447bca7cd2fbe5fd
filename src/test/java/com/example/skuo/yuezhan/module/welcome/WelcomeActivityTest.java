/*
 * Robolectric tests of WelcomeActivity, which reads the user session at launch and starts login,
 * the main screen or estate choice, finishing itself in each case. setUp starts the test backend
 * and clears the session so each test begins signed out. routeOf checks that the activity is
 * finishing and returns the next intent it started.
 */
package com.example.skuo.yuezhan.module.welcome;

import android.content.Intent;

import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.module.Login.LoginActivity;
import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.module.Register.RegisterStepEstateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older launch gate: it routes by the session and always closes itself. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        // UserSession is a singleton shared across tests, so a sign-in left from an earlier test
        // would otherwise change the route.
        UserSession.getInstance().clear();
    }

    private Intent routeOf(WelcomeActivity activity) {
        // The finishing check comes first, so every route test also proves the activity closes
        // itself.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aVisitorWhoIsNotSignedInIsSentToLogin() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), routeOf(activity).getComponent().getClassName());
    }

    @Test
    public void aSignedInResidentWithAnEstateGoesToTheMainScreen() {
        SignedIn.as("13800000001", "abc123");

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), routeOf(activity).getComponent().getClassName());
    }

    @Test
    public void aSignedInUserWithoutAHouseIsSentToChooseAnEstate() {
        // This account has no house. The estate screen must open with isLogin set to true.
        SignedIn.as("13800000003", "wang888");

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        Intent next = routeOf(activity);
        assertEquals(RegisterStepEstateActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isLogin", false));
    }
}
