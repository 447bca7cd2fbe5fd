package testsupport;

import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Lists lay out their rows only when a frame is drawn, and frames come with the main looper's
 * clock: this lets a frame pass, then counts the rows on screen.
 */
public final class Drawn {

    private Drawn() {
    }

    public static int rows(ViewGroup list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.getChildCount();
    }
}
