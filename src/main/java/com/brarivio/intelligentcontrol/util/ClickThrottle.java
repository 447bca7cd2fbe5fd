/*
 * Debounces clicks by comparing the current time against one static timestamp shared by both
 * methods, so a call from any screen moves the window for the next call anywhere.
 */
package com.brarivio.intelligentcontrol.util;

/**
 * 防抖
 */
public class ClickThrottle {
    private static long lastClickTime;

    public static boolean isFastClick(){
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) < 250) {
            flag = true;
        } else {
            flag = false;
        }
        // The timestamp is updated even when a click is rejected, so taps that keep coming faster
        // than the interval stay rejected.
        lastClickTime = currentClickTime;
        return flag;
    }

    public static boolean isFastClickWithin(int intervalTime) {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) < intervalTime) {
            flag = true;
        } else {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }
}
