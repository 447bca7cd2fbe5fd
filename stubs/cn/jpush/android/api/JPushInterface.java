// Stand-in for the JPush client SDK (not served by any registry): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the alias and tags in memory. There is no push server behind it, so no registration id is
 * ever issued and no message arrives. Each alias/tag operation is reported back to the app's
 * {@link JPushMessageReceiver} subclasses by a package-local broadcast, as the SDK does.
 */
public class JPushInterface {

    private static final String TAG = "JPushStandIn";

    private static volatile boolean debugMode;
    private static volatile boolean initialized;
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        if (debugMode) {
            Log.d(TAG, "init: no push server in this build; no registration id will be issued");
        }
    }

    /** Empty until the device has registered with the push server, which never happens here. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        synchronized (JPushInterface.class) {
            alias = newAlias;
        }
        report(context, JPushMessageReceiver.OP_ALIAS, sequence, newAlias, null);
    }

    public static void deleteAlias(Context context, int sequence) {
        synchronized (JPushInterface.class) {
            alias = null;
        }
        report(context, JPushMessageReceiver.OP_ALIAS, sequence, null, null);
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        Set<String> copy;
        synchronized (JPushInterface.class) {
            tags.clear();
            if (newTags != null) {
                tags.addAll(newTags);
            }
            copy = new LinkedHashSet<>(tags);
        }
        report(context, JPushMessageReceiver.OP_TAGS, sequence, null, copy);
    }

    public static void cleanTags(Context context, int sequence) {
        synchronized (JPushInterface.class) {
            tags.clear();
        }
        report(context, JPushMessageReceiver.OP_TAGS, sequence, null, Collections.emptySet());
    }

    private static void report(Context context, String op, int sequence, String alias, Set<String> tags) {
        if (context == null) {
            return;
        }
        if (debugMode) {
            Log.d(TAG, op + " #" + sequence + " alias=" + alias + " tags=" + tags + " (initialized=" + initialized + ")");
        }
        Intent intent = new Intent(JPushMessageReceiver.ACTION_RESULT);
        intent.setPackage(context.getPackageName());
        intent.putExtra(JPushMessageReceiver.EXTRA_OP, op);
        intent.putExtra(JPushMessageReceiver.EXTRA_MESSAGE, new JPushMessage(sequence, 0, alias, tags));
        context.sendBroadcast(intent);
    }
}
