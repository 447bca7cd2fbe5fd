// Stand-in for the Baidu Location SDK (com.baidu.location, not served by any registry): only the members this app calls.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Location client. start() and requestLocation() each report one result to the registered
 * listeners on the main thread; with no location service here that result is always
 * "unavailable" (see BDLocation).
 */
public class LocationClient {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public synchronized void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public synchronized void start() {
        started = true;
        report();
    }

    public synchronized void requestLocation() {
        if (started) {
            report();
        }
    }

    public synchronized void stop() {
        started = false;
        main.removeCallbacksAndMessages(null);
    }

    private void report() {
        main.post(() -> {
            List<BDAbstractLocationListener> targets;
            synchronized (LocationClient.this) {
                if (!started) {
                    return;
                }
                targets = new ArrayList<>(listeners);
            }
            BDLocation result = BDLocation.unavailable();
            for (BDAbstractLocationListener l : targets) {
                l.onReceiveLocation(result);
            }
        });
    }
}
