/*
 * Checks resident ID verification. The screen takes a name, an ID number and photos of both card
 * sides, then submits after a confirm dialog. Photos come through the picker's popup menu and a
 * faked camera result, so the test writes the picture file itself where the picker reads it. Both
 * entry types must end at the result screen with the ID-card result type.
 */
package com.example.skuo.yuezhan.module.idcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.module.Result.ResultActivity;
import com.example.skuo.yuezhan.util.ResultEnum;

import net.garrobex.RetrofitFactory;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.IdcardBinding;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.io.FileOutputStream;
import java.io.IOException;

import app.upload.picker.ImagePicker;
import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.Started;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IdcardActivityTest {

    private IdcardActivity screen;
    private IdcardBinding binding;

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestBackend.start();
        SignedIn.as("13800000002", "pass123");
        // Camera and storage are granted up front so the picker does not stop to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // FileProvider keeps the roots it found in a static cache; each test has new directories
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache field is private, so it is opened by reflection before the map it holds is
        // emptied.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private void open(IdcardActivity.FromTypes from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdcardActivity.class).putExtra("type", from);
        screen = Robolectric.buildActivity(IdcardActivity.class, intent).setup().get();
        binding = TestBackend.binding(screen);
    }

    /** Taps an upload area, picks "take photo" and hands back the picture the camera took. */
    private void photograph(View uploadArea, View shown) throws IOException {
        OnScreen.tap(uploadArea);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        OnScreen.tap(menu.getContentView().findViewById(R.id.popup_menu_take_photo));
        // The camera request is never run; its intent is kept so it can be answered below.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picker reads the photo from this file in its cache directory, so the test fills it
        // with a 640 by 400 JPEG before answering.
        File picture = new File(ImagePicker.getCacheDirPath(screen), "temp_take_photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(640, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the screen can only find the picture through the
        // file above.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        TestBackend.await(() -> shown.getVisibility() == View.VISIBLE);
    }

    private void fillAndSubmit() throws IOException {
        OnScreen.type(binding.idNumberEdit, "李娜");
        OnScreen.type(binding.nameEdit, "43010219900202345X");
        // Each upload area is paired with the view that turns visible once its photo is in.
        photograph(binding.idNumberLayout, binding.backLayout);
        photograph(binding.nameLayout, binding.frontLayout);
        OnScreen.tap(binding.titleBar.findViewById(R.id.tv_right_text));
        // Submitting asks for confirmation first; the dialog's confirm button sends the
        // verification.
        OnScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
    }

    @Test
    public void nameNumberAndBothPhotosVerifyTheResident() throws IOException {
        open(IdcardActivity.FromTypes.FACE);
        fillAndSubmit();

        Intent result = Started.screen(ResultActivity.class);
        assertEquals(ResultEnum.ID_CARD, result.getSerializableExtra(ResultActivity.EXTRA_TYPE));
        // The backend now reports the signed-in user as verified.
        assertTrue(RetrofitFactory.createAppApi(UsersAPI.class).usersAuthAPI().blockingFirst().getData());
    }

    @Test
    public void verifyingFromPersonalInfoEndsAtTheResultPageNotTheVolunteerForm() throws IOException {
        open(IdcardActivity.FromTypes.USERINFO);
        fillAndSubmit();

        assertEquals(ResultEnum.ID_CARD, Started.screen(ResultActivity.class).getSerializableExtra(ResultActivity.EXTRA_TYPE));
        // When opened from personal info, the title button keeps its confirm label.
        assertEquals("确定", ((android.widget.TextView) binding.titleBar.findViewById(R.id.tv_right_text)).getText().toString());
    }
}
