package com.example.skuo.yuezhan.util;

import android.util.Log;

/**
 * Log lines tagged with the calling class.
 */
public class LogUtils {

    private static String callerTag() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // 0 getStackTrace, 1 callerTag, 2 the LogUtils method, 3 its caller
        StackTraceElement caller = stack.length > 3 ? stack[3] : stack[stack.length - 1];
        String className = caller.getClassName();
        return className.substring(className.lastIndexOf('.') + 1);
    }

    public static void logDebug(String message) {
        Log.d(callerTag(), message);
    }

    public static void logError(String message) {
        Log.e(callerTag(), message);
    }

    public static void logCallerLocation() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        if (stack.length > 2) {
            StackTraceElement caller = stack[2];
            Log.d(callerTag(), caller.getClassName() + "." + caller.getMethodName() + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")");
        }
    }
}
