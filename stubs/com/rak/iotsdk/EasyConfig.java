// Stand-in for the RAK IoT EasyConfig Wi-Fi provisioning SDK (vendor SDK, not served by any registry): only the members this app calls.
package com.rak.iotsdk;

import android.content.Context;
import android.util.Log;

/**
 * Sends Wi-Fi credentials to an unconfigured RAK module and reports the module's reply. No
 * module can be reached from this build, so start() reports once, from a worker thread, that
 * provisioning is unavailable: onData(CODE_UNAVAILABLE, null, null). stop() ends the session and
 * calls the stop listener.
 */
public class EasyConfig {

    /** Code passed to onData when provisioning cannot run. */
    public static final int CODE_UNAVAILABLE = -1;

    public interface OnProgressListener {
        void onData(int code, String ip, String mac);
    }

    public interface OnStopListener {
        void onStop();
    }

    private final String module;
    private OnProgressListener progressListener;
    private OnStopListener stopListener;
    private boolean running;

    public EasyConfig(Context context, String module) {
        this.module = module;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    public void setOnStopListener(OnStopListener listener) {
        this.stopListener = listener;
    }

    public synchronized void start(String ssid, String psk) {
        running = true;
        Log.i("EasyConfig", "provisioning " + module + " for SSID '" + ssid + "': unavailable in this build");
        final OnProgressListener listener = progressListener;
        if (listener != null) {
            Thread worker = new Thread(() -> listener.onData(CODE_UNAVAILABLE, null, null), "EasyConfig");
            worker.setDaemon(true);
            worker.start();
        }
    }

    public void stop() {
        OnStopListener listener;
        synchronized (this) {
            if (!running) {
                return;
            }
            running = false;
            listener = stopListener;
        }
        if (listener != null) {
            listener.onStop();
        }
    }
}
