package testsupport;

import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.example.skuo.yuezhan.Base.UserSession;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for tests: started once, re-seeded for each test, with the app pointed at
 * it; and a wait for the app's asynchronous answers, which arrive on the main looper.
 */
public final class TestBackend {

    private TestBackend() {
    }

    /** Starts (once) and re-seeds the stand-in, points the app at it and clears the session. */
    public static String start() {
        String url = BackendServer.start();
        BackendServer.reset();
        System.setProperty("backend.user.url", url);
        System.setProperty("backend.app.url", url);
        System.setProperty("smarthome.api.url", url + "smarthome/");
        System.setProperty("smarthome.login.url", url);
        UserSession.getInstance().clear();
        // blankj's ActivityUtils starts screens from the application it first met; each test has a new one
        Utils.init(RuntimeEnvironment.getApplication());
        // FileProvider keeps the roots of the first test's application; each test has new folders
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return url;
    }

    /** The view binding of a screen built on BaseBindingActivity or BaseFragment. */
    @SuppressWarnings("unchecked")
    public static <T> T binding(Object screen) {
        Class<?> type = screen.getClass();
        while (type != null) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField("binding");
                field.setAccessible(true);
                return (T) field.get(screen);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no binding in " + screen.getClass());
    }

    /** Runs the main looper, its clock going forward, until the condition holds; fails after thirty seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            // the app's own timers (count-downs, delayed posts) run on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
