package com.brarivio.intelligentcontrol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.brarivio.intelligentcontrol.activity.ICFragmentActivity;
import com.brarivio.intelligentcontrol.bean.ICPhysicalDeviceModel;
import com.brarivio.intelligentcontrol.device.DeviceManager;
import com.brarivio.intelligentcontrol.request.ICMyRequest;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.gateway.HomeState;
import standin.gateway.SmartHomeStandin;

import static org.robolectric.Shadows.shadowOf;

/**
 * The smart-home part's stand-ins for tests (the backend with the smart-home API, the MQTT broker
 * and the gateway), the entry the main screen takes (IC.init with the session's tokens), and waits
 * for the answers, which arrive on the main looper. Screens started here are destroyed by
 * {@link #finish()}, so that no screen of one test is left registered on EventBus or the broker.
 */
public final class SmartHomeTests {

    /** 张伟: owner of house 10001 (smart control) and family member in 20001 (none). */
    public static final String OWNER = "13800000001";
    public static final String OWNER_PASSWORD_MD5 = "E99A18C428CB38D5F260853678922E03";

    private static final List<ActivityController<?>> started = new ArrayList<>();

    private SmartHomeTests() {
    }

    /** Starts (once) and re-seeds the stand-ins and points the smart-home part at them. */
    public static String start() {
        String base = BackendServer.start();
        BackendServer.reset();
        HomeState.reset();
        SmartHomeStandin.start();
        System.setProperty("smarthome.api.url", base + "smarthome/");
        System.setProperty("smarthome.login.url", base);
        ICMyRequest.BASE_URL = base + "smarthome/";
        ICMyRequest.LOGIN_URL = base;
        ICMyRequest.getInstance().clear();
        SPUtils.getInstance().clear();
        return base;
    }

    /** Signs in on the backend as the main app does and hands the session to the smart-home part. */
    public static void enter(String mobile, String passwordMd5, int houseId) {
        String base = BackendServer.start();
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(base + "api/account/login"))
                    .header("Content-Type", "application/json")
                    .POST(HttpRequest.BodyPublishers.ofString("{\"phoneNumber\":\"" + mobile + "\",\"password\":\"" + passwordMd5 + "\"}"))
                    .build();
            String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
            var data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
            IC.getInstance().init(data.get("accessToken").getAsString(), data.get("refreshToken").getAsString(), houseId, false);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The smart-home screen of house 10001 for its owner, once its devices are shown. */
    public static ICFragmentActivity openHome() {
        start();
        enter(OWNER, OWNER_PASSWORD_MD5, 10001);
        ICFragmentActivity home = launch(ICFragmentActivity.class, null);
        await(() -> DeviceManager.getInstance().getCategoryIds() != null
                && !DeviceManager.getInstance().getPhysicalDevices().isEmpty()
                && findText(home.getWindow().getDecorView(), "客厅") != null);
        return home;
    }

    /** A physical device of the current house as the home grid hands it to a device screen. */
    public static ICPhysicalDeviceModel.DataBean device(String physicalGuid) {
        for (ICPhysicalDeviceModel.DataBean device : DeviceManager.getInstance().getPhysicalDevices()) {
            if (device.getGuid().equals(physicalGuid)) {
                return device;
            }
        }
        throw new AssertionError("no device " + physicalGuid);
    }

    /** Opens a device screen as the home grid does. */
    public static <T extends Activity> T openDevice(Class<T> type, ICPhysicalDeviceModel.DataBean device) {
        return launch(type, new Intent().putExtra("HOUSE_DEVICE", device));
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        Intent start = intent == null ? new Intent() : intent;
        start.setClassName("org.brarivio.happyvalley", type.getName());
        ActivityController<T> controller = Robolectric.buildActivity(type, start).setup();
        started.add(controller);
        return controller.get();
    }

    /** Starts the screen the given one has just asked for. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no screen started from " + from.getClass().getSimpleName());
        }
        try {
            return launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the result a finished screen set back to the screen that started it for one. */
    public static void returnResult(Activity child, Activity parent) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list at the position: the view in it that takes taps (a swipe row wraps it). */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        View tappable = tappable(item);
        return tappable == null ? item : tappable;
    }

    private static View tappable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Destroys the screens started by this test, newest first. */
    public static void finish() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = started.get(i);
            try {
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            } catch (RuntimeException e) {
                // a screen that finished itself
            }
        }
        started.clear();
        idle(100);
    }

    /**
     * Runs the main looper until the condition holds, for at most thirty seconds. Its clock goes on
     * about as fast as real time, so the screens' own timers (the home grid's one-second refresh,
     * the three-second wait for a device's answer) run as they would on a device.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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

    /** Lets the screens' own timers (the 500 ms click delay, ...) run: moves the clock on. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A tap as the user makes it: on the view, or on the row holding it when the view itself does
     * not take taps; switches and check boxes act only on pressed taps.
     */
    public static void tap(View view) {
        while (!view.hasOnClickListeners() && !(view instanceof android.widget.CompoundButton)
                && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible view showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the dialog that shows it now (the newest such dialog). */
    public static View dialogView(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        throw new AssertionError("no dialog showing the view");
    }

    /** Whether no dialog showing this view is open any more. */
    public static boolean dialogClosed(int id) {
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.findViewById(id) != null);
    }

    /** A device's state as the gateway keeps it. */
    public static HomeState.Device gatewayDevice(int houseId, String guid) {
        HomeState state = HomeState.current();
        synchronized (state) {
            return state.device(state.house(houseId), guid);
        }
    }
}
