/*
 * Tests face registration for door access. open signs a user in, builds DoorFaceMainActivity,
 * finds its NavHostFragment and taps the start button on the first page; current() gives the
 * fragment shown by the navigation host. The verified resident reaches FaceCaptureFragment, where
 * the test writes a small file and calls the private uploadImage through reflection in place of
 * the shutter. The resident without an id card gets a dialog whose confirm opens IdcardActivity
 * with type FACE.
 */
package com.example.skuo.yuezhan.module.doorface;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.module.doorface.capture.FaceCaptureFragment;
import com.example.skuo.yuezhan.module.idcard.IdcardActivity;
import com.example.skuo.yuezhan.util.ResultEnum;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.CameraPreviewBinding;
import org.brarivio.happyvalley.binding.TitleActionBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.Started;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * CameraX has no camera in Robolectric: the capture page is reached with the camera permission
 * granted and starts the camera, and the job is followed on from the photo the shutter would have
 * saved (uploadImage).
 */
@RunWith(RobolectricTestRunner.class)
public class DoorFaceMainActivityTest {

    private DoorFaceMainActivity host;
    private NavHostFragment nav;

    @Before
    public void setUp() {
        TestBackend.start();
    }

    private void open(String phone, String password) {
        SignedIn.as(phone, password);
        host = Robolectric.buildActivity(DoorFaceMainActivity.class).setup().get();
        // The nav host is looked up by its container id in the host activity's fragment manager.
        nav = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.activity_door_face_main_nav_host);
        TitleActionBinding tip = TestBackend.binding(current());
        assertEquals("开始录入", tip.actionButton.getText().toString());
        OnScreen.tap(tip.actionButton);
    }

    private Fragment current() {
        // The primary navigation fragment is the one for the current destination.
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aVerifiedResidentCapturesUploadsAndRegistersTheFace() throws Exception {
        // Camera permission is granted before open, so the capture page starts the camera instead
        // of asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        open("13800000001", "abc123");
        // The destination id is awaited first and the fragment with its view second, because the
        // destination changes before the new fragment's view is created.
        TestBackend.await(() -> nav.getNavController().getCurrentDestination().getId() == R.id.faceCaptureFragment);
        TestBackend.await(() -> current() instanceof FaceCaptureFragment && current().getView() != null);
        // the camera starts (CameraX configured from the manifest; no camera here, so nothing is bound)
        OnScreen.shown(((CameraPreviewBinding) TestBackend.binding(current())).actionButton);

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.jpg");
        // The bytes begin with 0xFF 0xD8 and end with 0xFF 0xD9, the JPEG start and end markers,
        // around three filler bytes.
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        // getDeclaredMethod finds the private method, and setAccessible lets invoke call it from
        // the test.
        Method saved = FaceCaptureFragment.class.getDeclaredMethod("uploadImage", String.class);
        saved.setAccessible(true);
        saved.invoke(current(), photo.getPath());

        Intent result = Started.screen(ResultActivity.class);
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(ResultEnum.FACE_UPLOAD, result.getSerializableExtra(ResultActivity.EXTRA_TYPE));
        // After starting the result page, the host activity is finishing.
        assertTrue(host.isFinishing());
    }

    @Test
    public void aResidentWithoutIdCardIsSentToVerifyItFirst() {
        open("13800000002", "pass123");
        // Both the dialog and its btn_confirm are awaited, since the latest dialog may be null or
        // a different dialog until the check finishes.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        Intent verify = Started.screen(IdcardActivity.class);
        assertEquals(IdcardActivity.class.getName(), verify.getComponent().getClassName());
        // FromTypes.FACE in the "type" extra records that verification was started from face
        // registration.
        assertEquals(IdcardActivity.FromTypes.FACE, verify.getSerializableExtra("type"));
    }
}
