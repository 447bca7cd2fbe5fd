/*
 * Robolectric tests of RequestPermissionActivity. It checks the eight permissions in REQUIRED,
 * requests any not held with request code 1, and on the answer either opens IntroPage and finishes
 * or shows an explanation dialog. That dialog's buttons lead on to the intro or to the app's
 * system settings with request code 2. Tests deliver the answer by calling
 * onRequestPermissionsResult themselves. nextScreen skips started intents with no component, and
 * all builds one result value per required permission.
 */
package com.example.skuo.yuezhan.module.welcome;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The permission screen: it asks for what is missing, then goes on to the intro or explains. */
@RunWith(RobolectricTestRunner.class)
public class RequestPermissionActivityTest {

    /**
     * Eight entries; arrays from all have the same length, so results line up index by index with
     * REQUIRED.
     */
    private static final String[] REQUIRED = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};

    private Application app;

    @Before
    public void setUp() {
        // The application's shadow is kept so each test can grant permissions before the activity
        // is built.
        app = RuntimeEnvironment.getApplication();
    }

    /** The next screen the activity opened; the system's permission request is passed over. */
    private static String nextScreen(RequestPermissionActivity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    /**
     * For example, all(PERMISSION_DENIED) gives eight denials, one for each entry of REQUIRED.
     */
    private static int[] all(int result) {
        int[] results = new int[REQUIRED.length];
        Arrays.fill(results, result);
        return results;
    }

    @Test
    public void withEveryPermissionHeldTheScreenGoesStraightToTheIntro() {
        shadowOf(app).grantPermissions(REQUIRED);

        RequestPermissionActivity activity = Robolectric.buildActivity(RequestPermissionActivity.class).setup().get();

        // Nothing is missing, so no request is made and the intro opens at once.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(IntroPage.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingPermissionsAreAskedForAndGrantingThemOpensTheIntro() {
        // Only two permissions are granted, so the other six must be requested.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        RequestPermissionActivity activity = Robolectric.buildActivity(RequestPermissionActivity.class).setup().get();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.CAMERA));
        assertFalse(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.INTERNET));
        // Until an answer arrives, no screen is opened.
        assertNull(nextScreen(activity));

        // new int[n] is all zeros, and PERMISSION_GRANTED is 0, so this answers every requested
        // permission as granted.
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[request.requestedPermissions.length]);

        assertEquals(IntroPage.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDeniedPermissionExplainsAndContinuingStillOpensTheIntro() {
        RequestPermissionActivity activity = Robolectric.buildActivity(RequestPermissionActivity.class).setup().get();
        int[] results = all(PackageManager.PERMISSION_GRANTED);
        // Only the last entry, CAMERA, is denied; a single denial is enough to bring up the
        // dialog.
        results[REQUIRED.length - 1] = PackageManager.PERMISSION_DENIED;

        activity.onRequestPermissionsResult(1, REQUIRED, results);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("当前应用缺少必要权限。请点击设置-权限管理，依次打开所有权限。",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The activity stays open while the explanation is shown.
        assertFalse(activity.isFinishing());

        // The negative button closes the dialog and carries on to the intro. Idling runs the work
        // it posts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(IntroPage.class.getName(), nextScreen(activity));
    }

    @Test
    public void aDeniedPermissionCanBeFixedInTheAppSettings() {
        RequestPermissionActivity activity = Robolectric.buildActivity(RequestPermissionActivity.class).setup().get();

        activity.onRequestPermissionsResult(1, REQUIRED, all(PackageManager.PERMISSION_DENIED));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Other intents started for a result may come first, so they are skipped until the
        // settings action appears.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.intent.getAction())) {
            settings = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The data URI is "package:" plus this app's package name, so settings opens this app's
        // page. Request code 2 keeps this separate from the permission request's code 1.
        assertEquals("package:" + app.getPackageName(), settings.intent.getData().toString());
        assertEquals(2, settings.requestCode);
    }

    @Test
    public void anAnswerToAnotherRequestIsIgnored() {
        RequestPermissionActivity activity = Robolectric.buildActivity(RequestPermissionActivity.class).setup().get();

        // Code 7 is not the activity's request code, so even an all-denied answer brings up
        // neither a dialog nor a next screen.
        activity.onRequestPermissionsResult(7, REQUIRED, all(PackageManager.PERMISSION_DENIED));

        assertNull(ShadowDialog.getLatestDialog());
        assertNull(nextScreen(activity));
    }
}
