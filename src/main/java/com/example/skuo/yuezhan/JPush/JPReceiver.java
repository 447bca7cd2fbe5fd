/*
 * Receives push events from the JPush SDK and logs each one under the JIGUANG tag after the
 * superclass handler has run. When a notification arrives, it turns the NotificationMessage into
 * JSON with Gson and broadcasts it under MessageBroadcastReceiver.notifyAction, restricted to this
 * app's package. MessageBroadcastReceiver then parses it back and passes it to its listener. When
 * a notification is opened, it launches ProtocolActivity as a main launcher entry. The other
 * callbacks only log.
 */
package com.example.skuo.yuezhan.JPush;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.example.skuo.yuezhan.Base.YueZhanApplication;
import com.example.skuo.yuezhan.broadcast.MessageBroadcastReceiver;
import com.example.skuo.yuezhan.module.welcome.ProtocolActivity;
import com.google.gson.Gson;

public class JPReceiver extends JPushMessageReceiver {
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jHishMessage) {
        super.onAliasOperatorResult(context, jHishMessage);
        String str = "[onAliasOperatorResult]:";
        // String concatenation calls toString on the message and prints null when the message is
        // null.
        Log.d("JIGUANG", str + jHishMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jHishMessage) {
        super.onCheckTagOperatorResult(context, jHishMessage);
        String str = "[onCheckTagOperatorResult]:";
        Log.d("JIGUANG", str + jHishMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
        String str = "[onConnected]:";
        Log.d("JIGUANG", str + b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        String str = "[onMessage]自定义消息:";
        Log.d("JIGUANG", str + customMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        String str = "[onNotifyMessageArrived]收到通知:";
        Log.d("JIGUANG", str + notificationMessage.toString());
        Intent intent = new Intent();
        intent.setAction(MessageBroadcastReceiver.notifyAction);
        intent.setPackage(YueZhanApplication.getAppContext().getPackageName());
        // The message travels as a JSON string under the "message" key, so the receiving side must
        // read the same key and decode into the same NotificationMessage class.
        intent.putExtra("message", new Gson().toJson(notificationMessage));

        // Because the package is set above, only components in this app's package can receive the
        // broadcast.
        YueZhanApplication.getAppContext().sendBroadcast(intent);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        String str = "[onNotifyMessageOpened]点击通知:";
        Log.d("JIGUANG", str + notificationMessage.toString());
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The target is built from the package name and ProtocolActivity's canonical class name,
        // so the intent names that activity explicitly instead of being resolved from the launcher
        // action.
        ComponentName componentName = new ComponentName(context.getPackageName(),ProtocolActivity.class.getCanonicalName());
        intent.setComponent(componentName);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called with a Context that
        // is not an Activity, such as the one a receiver gets.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        String str = "[onRegister]:";
        Log.d("JIGUANG", str + s);

    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jHishMessage) {
        super.onTagOperatorResult(context, jHishMessage);
        String str = "[onTagOperatorResult]:";
        Log.d("JIGUANG", str + jHishMessage);
    }


}
