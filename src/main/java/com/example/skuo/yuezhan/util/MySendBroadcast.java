package com.example.skuo.yuezhan.Util;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the smart-home screens that listen for the action "DeviceList" (YueJiaActivity,
 * DeviceControlActivity) that a gateway's devices changed.
 */
public class MySendBroadcast {

    /** The gateway's reply, a device list in the UDP envelope, under the extra "DeviceList". */
    public static void sendBroadcastString(Context context, String deviceList) {
        Intent intent = new Intent("DeviceList");
        intent.putExtra("DeviceList", deviceList);
        context.sendBroadcast(intent);
    }

    /** Asks the listeners to load their gateways again (the extra "Refresh"). */
    public static void sendBroadcastRefresh(Context context) {
        Intent intent = new Intent("DeviceList");
        intent.putExtra("Refresh", "Refresh");
        context.sendBroadcast(intent);
    }
}
