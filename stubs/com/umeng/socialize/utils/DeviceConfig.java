// Stand-in for the Umeng Share SDK (com.umeng.socialize, not served by any registry): only the members this app calls.
package com.umeng.socialize.utils;

import android.content.Context;

/** Holds the application context; set by UMShareAPI.get(Context). */
public class DeviceConfig {

    public static Context context;

    private DeviceConfig() {
    }
}
