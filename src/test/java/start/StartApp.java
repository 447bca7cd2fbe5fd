/*
 * Launches the app's launcher activity the way the system resolves it, then reports what the first
 * screen shows. start resolves a MAIN/LAUNCHER intent limited to the app's package and builds the
 * first matching activity with that intent. It then prints the activity class, any showing dialog
 * and every visible non-empty text, and saves a PNG of the screen. collectTexts walks a view tree
 * depth-first, and save draws a view into a bitmap file.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import testsupport.TestBackend;

/**
 * The README's start command (`mvn test -Dtest=StartApp`; the normal test run leaves it out): starts
 * the backend stand-in, launches the launcher activity as Android would, prints the screen that
 * shows and saves it as target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Prints the value TestBackend.start returns.
        System.out.println("backend stand-in: " + TestBackend.start());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; an app without a launcher activity throws
        // IndexOutOfBoundsException here.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // asSubclass throws ClassCastException if the resolved name is not an Activity.
        Class<? extends Activity> activityClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setClassName makes the launcher intent explicit, so the activity receives the same
        // intent the system would hand it.
        Activity activity = Robolectric.buildActivity(activityClass, launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
        TestBackend.await(() -> true);

        // Only the most recent dialog is considered. When it is showing, its window is the screen
        // captured instead of the activity's.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View screen = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("activity: " + activity.getClass().getName() + (dialog != null && dialog.isShowing() ? " with dialog " + dialog.getClass().getName() : ""));
        List<String> texts = new ArrayList<>();
        // The activity's texts come first and a dialog's texts after them. The identity check
        // keeps the same tree from being walked twice.
        collectTexts(activity.getWindow().getDecorView(), texts);
        if (screen != activity.getWindow().getDecorView()) {
            collectTexts(screen, texts);
        }
        for (String text : texts) {
            System.out.println("  text: " + text);
        }
        System.out.println("screenshot: " + save(screen));
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so only text a user could read is listed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static File save(View view) throws IOException {
        // A view not yet laid out has width or height 0, so a 1080 by 1920 bitmap is used instead.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/start.png");
        // mkdirs creates target/screenshots relative to the working directory; its result is not
        // checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The absolute path is returned, so the printed location can be opened from anywhere.
        return file.getAbsoluteFile();
    }
}
