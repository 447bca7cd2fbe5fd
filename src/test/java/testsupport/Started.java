package testsupport;

import android.content.Intent;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.RuntimeEnvironment;

/** Screens started by the app, taken in order from the record Robolectric keeps. */
public final class Started {

    private Started() {
    }

    /** Waits for the app's next start of a screen and returns its intent. */
    public static Intent next() {
        TestBackend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Waits for the next start of that screen and returns its intent; starts of other screens and
     * implicit intents (camera, permission requests) before it are passed over.
     */
    public static Intent screen(Class<?> screen) {
        Intent[] found = new Intent[1];
        TestBackend.await(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
