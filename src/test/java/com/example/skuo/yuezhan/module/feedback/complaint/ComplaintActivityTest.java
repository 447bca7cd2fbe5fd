/*
 * Tests the complaint form hosted in ComplaintActivity, reaching its ComplaintFragment and the
 * ComplaintViewModel scoped to that fragment. addPhotos writes a small JPEG where the camera would
 * leave it and hands the photo result to the fragment, once per photo. One test submits text with
 * one photo, closes the finish dialog to reach the detail, and checks the text and the order
 * number prefix there. The other adds four photos and checks that the add tile hides and a fifth
 * photo is refused.
 */
package com.example.skuo.yuezhan.module.feedback.complaint;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.lifecycle.ViewModelProvider;

import app.upload.picker.ImagePicker;

import com.example.skuo.yuezhan.extension.ExtensionKt;
import com.example.skuo.yuezhan.module.feedback.complaint.viewmodel.ComplaintViewModel;

import org.brarivio.happyvalley.binding.ComplaintBinding;
import org.brarivio.happyvalley.binding.ComplaintDetailBinding;
import org.brarivio.happyvalley.binding.DialogButtonsBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;

import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ComplaintActivityTest {

    private ComplaintActivity activity;
    private ComplaintFragment form;
    private ComplaintViewModel model;

    @Before
    public void setUp() {
        TestBackend.start();
        SignedIn.as("13800000001", "abc123");
        activity = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        form = ExtensionKt.getFragment(activity, ComplaintFragment.class);
        // Owned by the fragment, so this is the same ViewModel the form fills when photos are
        // added.
        model = new ViewModelProvider(form).get(ComplaintViewModel.class);
    }

    @Test
    public void aComplaintWithAPhotoIsSubmittedAndItsDetailShowsIt() throws IOException {
        addPhotos(1);
        ComplaintBinding page = TestBackend.binding(form);
        OnScreen.type(page.inputEdit, "建议在小区里增加儿童游乐设施");
        OnScreen.tap(page.submitButton);

        TestBackend.await(() -> ExtensionKt.getFragment(activity, SubmitFinishFragment.class) != null);
        DialogButtonsBinding finish = TestBackend.binding(ExtensionKt.getFragment(activity, SubmitFinishFragment.class));
        OnScreen.tap(finish.cancelButton);
        TestBackend.await(() -> ExtensionKt.getFragment(activity, ComplaintDetailFragment.class) != null);
        ComplaintDetailBinding detail = TestBackend.binding(ExtensionKt.getFragment(activity, ComplaintDetailFragment.class));
        // The detail binding shows the complaint text in its field replyText and the order number in titleText.
        TestBackend.await(() -> "建议在小区里增加儿童游乐设施".contentEquals(detail.replyText.getText()));
        OnScreen.shown(detail.replyText);
        // The order number is expected to begin with "TS".
        assertTrue(OnScreen.shown(detail.titleText).getText().toString().startsWith("TS"));
    }

    @Test
    public void afterFourPhotosTheAddTileHidesAndAFifthIsRefused() throws IOException {
        addPhotos(4);
        // Four photos give five entries in all, and entry 0, the tile used to add photos, now has
        // its hide flag set.
        assertTrue(model.getUploadImgInfosData().getValue().get(0).getHide());
        // Invokes the tile callback as a tap on position 0 would; the expected toast and the
        // unchanged size of five show that the fifth photo is refused.
        model.getUploadImgCallback().invoke(0, "add_or_view");
        assertEquals("最多4张照片", ShadowToast.getTextOfLatestToast());
        assertEquals(5, model.getUploadImgInfosData().getValue().size());
    }

    /** Photos as the camera leaves them, handed to the form as ComplaintActivity does. */
    private void addPhotos(int count) throws IOException {
        for (int i = 0; i < count; i++) {
            // Every round writes the same file name, and the fragment's result handler runs before
            // the next write replaces it.
            try (FileOutputStream out = new FileOutputStream(ImagePicker.getCacheDirPath(activity) + "/temp_take_photo.jpg")) {
                // A 40 × 30 bitmap compressed as JPEG at quality 90 is enough for a real image
                // file.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The intent data is null, so the photo reaches the form only through the file written
            // above.
            form.handleActivityResult(161, Activity.RESULT_OK, null);
        }
    }
}
