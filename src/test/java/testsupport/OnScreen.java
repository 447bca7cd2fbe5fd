package testsupport;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a user can reach on the default screen: a view is shown, has a size and lies inside its
 * window once the scrolling parents around it have brought it into view, as a user's swipe would.
 */
public final class OnScreen {

    private OnScreen() {
    }

    /** Fails unless a user sees the view; scrolls it into view first where a parent scrolls. */
    public static <T extends View> T shown(T view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        String name = name(view);
        assertTrue(name + " is hidden", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Rect visible = new Rect();
        assertTrue(name + " lies outside the window", view.getGlobalVisibleRect(visible)
                && visible.width() >= Math.min(view.getWidth(), 8) && visible.height() >= Math.min(view.getHeight(), 8));
        return view;
    }

    /** Taps the view as a user would: only where it is shown. */
    public static void tap(View view) {
        shown(view).performClick();
    }

    /** Types into the field as a user would: only where it is shown. */
    public static void type(TextView field, CharSequence text) {
        shown(field).setText(text);
    }

    private static String name(View view) {
        try {
            return view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }
}
