/*
 * Passes the app's events through the default EventBus: subscribers register and unregister here,
 * and post delivers a TypedValue to the subscribers of its type.
 */
package com.example.skuo.yuezhan.util;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's events (TypedValue) go through the default EventBus.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // The check stops a second register call from throwing, because EventBus rejects a
        // subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(TypedValue<?> value) {
        EventBus.getDefault().post(value);
    }
}
