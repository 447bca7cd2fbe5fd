/*
 * Turns notifyAction broadcasts back into NotificationMessage objects with Gson and hands each one
 * to the registered listener.
 */
package com.example.skuo.yuezhan.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

import com.google.gson.Gson;

public class MessageBroadcastReceiver extends BroadcastReceiver {
    /**
     * The field is public, static and not final, so the sender and this receiver both use whatever
     * value it holds at the time of the call.
     */
    public static String notifyAction = "NotifyMessageArrived";

    public interface MessageListener {
        public void onNotificationArrived(NotificationMessage message);
    }


    MessageListener listener;

    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (notifyAction.equals(action)) {
            NotificationMessage message = new Gson().fromJson(intent.getStringExtra("message"), NotificationMessage.class);
            // setListener must be called before such a broadcast arrives, or this line throws
            // NullPointerException.
            listener.onNotificationArrived(message);
        }

    }

}
