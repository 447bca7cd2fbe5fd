// Stand-in for the Umeng Share SDK (com.umeng.socialize, not served by any registry): only the members this app calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.utils.DeviceConfig;

/** Entry point; get(Context) also records the application context in DeviceConfig.context. */
public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            DeviceConfig.context = app != null ? app : context;
        }
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** No platform activity is ever started by this stand-in, so there is no result to route. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Drops any pending share callback. */
    public void release() {
        ShareAction.releasePending();
    }
}
