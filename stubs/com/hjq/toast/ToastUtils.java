// Stand-in for the toast library ToastUtils (com.hjq.toast, JitPack only): only the members this app calls.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private static Context appContext;
    private static Handler mainHandler;
    private static Toast current;

    private ToastUtils() {
    }

    /** Keeps the application context used for every toast. */
    public static void init(Application application) {
        appContext = application.getApplicationContext();
        if (appContext == null) {
            appContext = application;
        }
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void show(int resId) {
        Context context = requireContext();
        CharSequence text;
        try {
            text = context.getResources().getText(resId);
        } catch (Resources.NotFoundException e) {
            text = String.valueOf(resId);
        }
        show(text);
    }

    /** Empty text shows nothing. */
    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        requireContext();
        final CharSequence shown = text;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(shown);
        } else {
            mainHandler.post(() -> showNow(shown));
        }
    }

    /** An Integer naming a string resource shows that string, anything else its toString(). */
    public static void show(Object object) {
        if (object instanceof Integer) {
            int id = (Integer) object;
            try {
                show(requireContext().getResources().getText(id));
                return;
            } catch (Resources.NotFoundException ignored) {
                // not a resource id: fall through and show the number
            }
        }
        show(object == null ? "null" : object.toString());
    }

    private static void showNow(CharSequence text) {
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(appContext, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        current.show();
    }

    private static Context requireContext() {
        if (appContext == null) {
            throw new IllegalStateException("ToastUtils.init(Application) has not been called");
        }
        return appContext;
    }
}
