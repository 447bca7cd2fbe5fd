/*
 * Tests the decoration application form. openWithPermitPhoto builds the form, waits for the
 * owner's phone to show, picks a photo from the album through the popup, feeds the pick result
 * back and waits until the empty-photo placeholder is hidden. One test submits and expects the
 * result page for DECORATION; the other removes the photo first and expects no screen to start.
 */
package com.example.skuo.yuezhan.module.decoration;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.util.ResultEnum;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.TitleBarLayoutBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.NavScreens;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DecorationRegistActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
    }

    @Test
    public void appliesWithThePermitPhoto() {
        DecorationRegistActivity activity = openWithPermitPhoto();
        TitleBarLayoutBinding page = TestBackend.binding(activity);

        OnScreen.tap(page.submitButton);
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ResultEnum.DECORATION, shadowOf(activity).getNextStartedActivity().getSerializableExtra(ResultActivity.EXTRA_TYPE));
    }

    @Test
    public void aRemovedPermitPhotoIsNotSent() {
        DecorationRegistActivity activity = openWithPermitPhoto();
        TitleBarLayoutBinding page = TestBackend.binding(activity);

        // the user deletes the photo, then applies: the server is asked for no permit photo
        OnScreen.tap(page.closeButton);
        OnScreen.tap(page.submitButton);
        // The wait ends on either outcome, the refusal toast or a started screen, so the null
        // check below decides which happened instead of a timeout doing so.
        TestBackend.await(() -> "请上传装修许可证照片".equals(ShadowToast.getTextOfLatestToast())
                || shadowOf(activity).peekNextStartedActivity() != null);
        // peek leaves the queue untouched, and null means the submit never reached the result
        // page.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    /** Opens the form for the signed-in owner and uploads a permit photo from the album. */
    private DecorationRegistActivity openWithPermitPhoto() {
        DecorationRegistActivity activity = Robolectric.buildActivity(DecorationRegistActivity.class).setup().get();
        // Storage permission is granted after the build but before the photo tap that needs it.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        TitleBarLayoutBinding page = TestBackend.binding(activity);
        TestBackend.await(() -> "13800000001".contentEquals(page.titleText.getText()));

        OnScreen.tap(page.emptyLayout);
        // The photo tap opens a popup window, and its content view holds the button that picks
        // from the album.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.btn_pick_photo).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // receiveResult hands the activity RESULT_OK with the picture data from
        // NavScreens.pickedPicture, as the album would on return.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, NavScreens.pickedPicture(activity.getCacheDir()));
        // The placeholder disappears once the photo is accepted, which is the sign that the upload
        // step succeeded.
        TestBackend.await(() -> page.emptyLayout.getVisibility() == View.GONE);
        return activity;
    }
}
