package com.example.skuo.yuezhan.util;

import android.util.Log;

/**
 * Log lines tagged with the calling class.
 */
public class LogUtils {

    private static String callerTag() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // skip the frames before and inside LogUtils; the next frame is its caller
        int i = 0;
        while (i < stack.length && !stack[i].getClassName().equals(LogUtils.class.getName())) {
            i++;
        }
        while (i < stack.length && stack[i].getClassName().equals(LogUtils.class.getName())) {
            i++;
        }
        StackTraceElement caller = i < stack.length ? stack[i] : stack[stack.length - 1];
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
        // a Throwable's trace starts at this method on every runtime; 1 is its caller
        StackTraceElement[] stack = new Throwable().getStackTrace();
        if (stack.length > 1) {
            StackTraceElement caller = stack[1];
            Log.d(callerTag(), caller.getClassName() + "." + caller.getMethodName() + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ")");
        }
    }
}
