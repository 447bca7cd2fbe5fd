package testsupport;

import android.app.Activity;
import android.content.Intent;

import com.example.skuo.yuezhan.Base.UserSession;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.udpgateway.UdpGateway;

/** The older smart home's gateway stand-in, answering on this machine, for tests. */
public final class UdpGatewayRunning {

    private UdpGatewayRunning() {
    }

    /**
     * Points the app at this machine; call before the application starts (in @BeforeClass). Each
     * test JVM takes its own loopback address (from its process id), so test runs side by side on
     * one machine don't answer each other's commands on port 9992.
     */
    public static void pointTheApp() {
        long pid = ProcessHandle.current().pid();
        System.setProperty("gateway.udp.host", "127." + (pid >> 16 & 255) + "." + (pid >> 8 & 255) + "." + (pid & 255));
    }

    /** Re-seeds and starts the stand-in, with the backend stand-in and that user signed in. */
    public static void start(String phone, String password) {
        TestBackend.start();
        SignedIn.as(phone, password);
        UdpGateway.stop();
        UdpGateway.reset();
        UdpGateway.start();
    }

    /** Opens that screen (created, started, resumed) with these extras, as the app starts it. */
    public static <T extends Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Whether a thread running that screen's code (one of its inner classes) is still alive. */
    public static boolean workerAlive(Class<? extends Activity> screen) {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(screen.getName() + "$")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Makes the signed-in user's current house another one (the seed's houses have different gateways). */
    public static void inHouse(int houseId) {
        UserSession.getInstance().getUserData().getLastHouseStatus().setHouseId(houseId);
    }
}
