package com.example.skuo.yuezhan.Util;

import android.util.Log;

/**
 * Debug log lines of the older screens, tagged with the calling class and method.
 */
public class Logger {

    public static void d() {
        log("");
    }

    public static void d(String msg) {
        log(msg);
    }

    private static void log(String msg) {
        // 0 log, 1 d, 2 the caller
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String cls = caller.getClassName();
        Log.d(cls.substring(cls.lastIndexOf('.') + 1), caller.getMethodName() + " " + msg);
    }
}
