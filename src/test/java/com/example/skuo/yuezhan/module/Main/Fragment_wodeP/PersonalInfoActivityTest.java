/*
 * Exercises the personal-info screen for an account expected to own a house: editing the nickname
 * in a dialog, taking a camera photo as the avatar, the storage permission that gates the camera,
 * and the account-deletion link. open() starts the backend, signs in and waits until the phone
 * number is shown, so every test acts on a loaded screen. Changes are verified in the backend
 * through SignedIn.details() and SignedIn.canLogIn, not only on screen.
 */
package com.example.skuo.yuezhan.module.Main.Fragment_wodeP;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.PaymentInfoBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.upload.picker.ImagePicker;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    private PersonalInfoActivity activity;
    private PaymentInfoBinding info;

    private void open(String phone, String password) {
        TestBackend.start();
        SignedIn.as(phone, password);
        activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        info = TestBackend.binding(activity);
        // valueTwo shows the phone once the profile reply has been drawn.
        TestBackend.await(() -> info.valueTwo.getText().toString().equals(phone));
    }

    @Test
    public void theNicknameIsChanged() {
        open("13800000001", "abc123");
        // sectionThree opens the nickname dialog, where the new name is typed and confirmed.
        info.sectionThree.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.nickname_edit)).setText("老张");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        TestBackend.await(() -> "老张".contentEquals(info.valueOne.getText()));
        // The backend's copy must change too, not only the label.
        assertEquals("老张", SignedIn.details().getNickName());
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheAvatar() throws IOException {
        open("13800000001", "abc123");
        // Both permissions are granted up front, so the photo item can go straight to the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        info.sectionTwo.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.str_pop_photo_item).performClick();

        // The camera Intent is kept so the result can be delivered against the same request.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // No camera runs, so the test writes an 8x8 JPEG itself into temp_take_photo.jpg in
        // ImagePicker's cache directory, where the screen is expected to look for the photo.
        File photo = new File(ImagePicker.getCacheDirPath(activity), "temp_take_photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // An empty result Intent is enough, because the photo comes from the file written above.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());

        // The upload has completed once the stored avatar path points into uploads/.
        TestBackend.await(() -> {
            String avatar = SignedIn.details().getAvatar();
            return avatar != null && avatar.contains("uploads/");
        });
    }

    @Test
    public void takePhotoGoesOnToTheCameraOnceStorageIsGranted() {
        open("13800000001", "abc123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        info.sectionTwo.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.str_pop_photo_item).performClick();
        // With only CAMERA granted, the screen requests storage first, and that request is
        // recorded as a start for result with code 2222.
        assertEquals(2222, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric does not answer permission requests, so the grant is recorded and the
        // callback is invoked by hand with the same code.
        activity.onRequestPermissionsResult(2222, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // After the grant, the screen goes on to start the image-capture Intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void anOwnerIsToldToAskThePropertyOfficeInsteadOfDeleting() {
        open("13800000001", "abc123");
        // sectionFour is the delete link. For this owner account the screen shows a message dialog
        // instead of moving on to deletion.
        info.sectionFour.performClick();

        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        assertEquals("产权人注销请致电物业办公室",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Confirming only closes the dialog: nothing starts, the account still logs in and the
        // screen stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(SignedIn.canLogIn("13800000001", "abc123"));
        assertFalse(activity.isFinishing());
    }
}
