package kr.co.sellefen.wiseportal.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kr.co.sellefen.wisemobile.common.GCMBroadcastReceiver;

/**
 * Receives the library's push relay "&lt;package&gt;.CALL_GCM" (sent by
 * Wisemobile.sendGCMMessage) and the notification tap "&lt;package&gt;.APS_SEND", and hands them to
 * GCMBroadcastReceiver.
 */
public class CallGcmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null || intent.getAction() == null) {
			return;
		}
		new GCMBroadcastReceiver().onReceive(context, intent);
	}
}
