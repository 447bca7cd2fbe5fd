// Stand-in for the toast library ToastUtils (com.hjq.toast, JitPack only) under its obfuscated name f.f.a.k: only the members this app calls.
package f.f.a;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class k {

    private static Context appContext;
    private static Handler mainHandler;
    private static Toast current;

    private k() {
    }

    /** init(Application): keeps the application context used for every toast. */
    public static void e(Application application) {
        appContext = application.getApplicationContext();
        if (appContext == null) {
            appContext = application;
        }
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /** show(@StringRes int). */
    public static void l(int resId) {
        Context context = requireContext();
        CharSequence text;
        try {
            text = context.getResources().getText(resId);
        } catch (Resources.NotFoundException e) {
            text = String.valueOf(resId);
        }
        m(text);
    }

    /** show(CharSequence): empty text shows nothing. */
    public static void m(CharSequence text) {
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

    /** show(Object): an Integer naming a string resource shows that string, anything else its toString(). */
    public static void n(Object object) {
        if (object instanceof Integer) {
            int id = (Integer) object;
            try {
                m(requireContext().getResources().getText(id));
                return;
            } catch (Resources.NotFoundException ignored) {
                // not a resource id: fall through and show the number
            }
        }
        m(object == null ? "null" : object.toString());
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
            throw new IllegalStateException("f.f.a.k.e(Application) has not been called");
        }
        return appContext;
    }
}
