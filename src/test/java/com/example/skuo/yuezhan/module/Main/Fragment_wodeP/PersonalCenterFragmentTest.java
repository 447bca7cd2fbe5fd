/*
 * Opens MainActivity signed in, switches to the personal-center tab and exercises that fragment:
 * the profile and its links, logging out, and the version check. There is no @Before here. Each
 * test starts the backend itself, because two of them first replace text in the seed file through
 * the backend.seed system property. openMe() must run after the backend has started; it finds
 * PersonalCenterFragment among the activity's fragments and waits until the nickname is drawn. The
 * last test calls UpdateManager.compareVersion directly and needs neither backend nor screen.
 */
package com.example.skuo.yuezhan.module.Main.Fragment_wodeP;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.example.skuo.yuezhan.Base.UserSession;
import com.example.skuo.yuezhan.module.Login.LoginActivity;
import com.example.skuo.yuezhan.module.Main.MainActivity;
import com.example.skuo.yuezhan.module.Update.UpdateManager;
import com.example.skuo.yuezhan.module.house.MyHouseActivity;

import org.brarivio.happyvalley.R;
import org.brarivio.happyvalley.binding.ListItemBinding;
import org.brarivio.happyvalley.binding.MenuPanelBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import testsupport.OnScreen;
import testsupport.SignedIn;
import testsupport.TestBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {

    private MainActivity main;
    private MenuPanelBinding me;

    private void openMe() {
        SignedIn.as("13800000001", "abc123");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListItemBinding tabs = TestBackend.binding(main);
        // Tapping the middle tab is what adds the personal-center fragment; findFirst().get()
        // throws if it is absent.
        OnScreen.tap(tabs.layoutMiddle);
        me = TestBackend.binding(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonalCenterFragment).findFirst().get());
        // The nickname arrives from the backend, and later clicks assume the profile is already
        // loaded.
        TestBackend.await(() -> "阿伟".contentEquals(me.addressText.getText()));
    }

    private static String latestDialogText(int id) {
        // Throws if there is no dialog or the view is missing or not a TextView.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfileAndOpensItsLinks() {
        TestBackend.start();
        openMe();
        assertEquals("13800000001", me.idText.getText().toString());

        // Each getNextStartedActivity consumes its Intent, so the second read sees only the start
        // made by bankLayout.
        me.orderLayout.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyHouseActivity.class.getName(), next.getComponent().getClassName());
        me.bankLayout.performClick();
        assertEquals(PersonalInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutClearsTheSessionAndShowsTheLogin() {
        TestBackend.start();
        openMe();
        me.submitButton.performClick();
        // No await follows, so the session is expected to be cleared and the login screen started
        // as soon as the user confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        assertFalse(UserSession.getInstance().isLoggedIn());
        // Login is started through the application, so the application's shadow is read.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void logOutForgetsTheAccountId() {
        TestBackend.start();
        openMe();
        assertTrue(UserSession.getInstance().getAccountId() > 0);
        me.submitButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        // While signed in the account id is positive; after logout it reads 0.
        assertEquals(0, (int) UserSession.getInstance().getAccountId());
    }

    @Test
    public void checkUpdateOffersANewerVersion() {
        TestBackend.start();
        openMe();
        // bodyLayout starts the version check. The reply is asynchronous, so the test waits for a
        // dialog that is actually showing.
        me.bodyLayout.performClick();

        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // With the unmodified seed, the backend reports a newer version and the update dialog
        // appears.
        assertEquals("检测到新版本", latestDialogText(R.id.title));
    }

    /** Starts the backend with one text of its seed replaced. */
    private static void startWithSeedChanged(String from, String to) throws IOException {
        // The seed is copied to a temporary file with the replacement applied, so the file under
        // stubs stays unchanged.
        Path seed = Files.createTempFile("seed", ".json");
        String data = Files.readString(Path.of("stubs/data/backend-seed.json"), StandardCharsets.UTF_8);
        Files.writeString(seed, data.replace(from, to));
        // TestBackend.start takes the seed path from this property. Clearing it in finally makes
        // later tests in the same JVM load the default seed, even if start throws.
        System.setProperty("backend.seed", seed.toString());
        try {
            TestBackend.start();
        } finally {
            System.clearProperty("backend.seed");
        }
    }

    @Test
    public void checkUpdateSaysSoWhenThisIsTheNewestVersion() throws IOException {
        // With the published version lowered to 1.0, the check must report that the app is already
        // current.
        startWithSeedChanged("\"version\": \"2.1.0\"", "\"version\": \"1.0\"");
        openMe();
        me.bodyLayout.performClick();
        TestBackend.await(() -> "目前已是最新版本！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDownloadThatCannotStartSaysSo() throws IOException {
        // The download URL becomes a bare file name with no scheme or host, and external storage
        // is reported as mounted before the download is started.
        startWithSeedChanged("https://download.example.com/app-2.1.0.apk", "app-2.1.0.apk");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openMe();
        me.bodyLayout.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // Confirming the update dialog starts the download, which must fail with the connection
        // message.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestBackend.await(() -> "连接服务器失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void versionsCompareNumberByNumber() {
        // Parts compare as numbers, so 10 beats 9 although "10" sorts before "9" as text. A
        // shorter version is lower than a longer one with the same prefix ("1.2" < "1.2.0"), and
        // equal strings give 0.
        assertTrue(UpdateManager.compareVersion("1.2.10", "1.2.9") > 0);
        assertTrue(UpdateManager.compareVersion("1.2", "1.2.0") < 0);
        assertEquals(0, UpdateManager.compareVersion("2.1.0", "2.1.0"));
    }
}
