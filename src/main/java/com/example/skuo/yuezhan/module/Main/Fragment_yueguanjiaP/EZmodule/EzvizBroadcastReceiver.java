/*
 * Receives broadcasts and tests whether the action is the SDK's OAuth success action.
 */
package com.example.skuo.yuezhan.Module.Main.Fragment_yueguanjiaP.EZmodule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EzvizBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getAction().equals("com.videogo.action.OAUTH_SUCCESS_ACTION")) {
		}
	}
}
