// Stand-in for the Umeng Share SDK (com.umeng.socialize, not served by any registry): only the members this app calls.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/** Per-platform app keys; kept in memory only. */
public class PlatformConfig {

    private static final Map<String, String> values = new HashMap<>();

    private PlatformConfig() {
    }

    public static synchronized void setWeixin(String appId, String appSecret) {
        values.put("weixin.appId", appId);
        values.put("weixin.appSecret", appSecret);
    }

    public static synchronized void setWXFileProvider(String authority) {
        values.put("weixin.fileProvider", authority);
    }

    public static synchronized void setQQZone(String appId, String appKey) {
        values.put("qq.appId", appId);
        values.put("qq.appKey", appKey);
    }

    public static synchronized void setQQFileProvider(String authority) {
        values.put("qq.fileProvider", authority);
    }
}
