// Stand-in for the JPush client SDK (not served by any registry): only the members this app calls.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * The app subclasses this and overrides the callbacks. The stand-in SDK only produces alias/tag
 * operation results (broadcast by JPushInterface, action {@link #ACTION_RESULT}); the other
 * callbacks would need a push server and are never called here.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RESULT = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_OP = "cn.jpush.android.standin.OP";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.standin.MESSAGE";
    public static final String OP_ALIAS = "alias";
    public static final String OP_TAGS = "tags";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_RESULT.equals(intent.getAction())) {
            return;
        }
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (!(message instanceof JPushMessage)) {
            return;
        }
        String op = intent.getStringExtra(EXTRA_OP);
        if (OP_ALIAS.equals(op)) {
            onAliasOperatorResult(context, (JPushMessage) message);
        } else if (OP_TAGS.equals(op)) {
            onTagOperatorResult(context, (JPushMessage) message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
