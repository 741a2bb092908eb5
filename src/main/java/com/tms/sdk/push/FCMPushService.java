/*
 * Receives Firebase Cloud Messaging callbacks: it stores each non-empty refreshed token under the
 * "registration_id" key, and for each incoming data message it lets an optional app-registered
 * interceptor veto the message before rebroadcasting the payload to PushReceiver. When the TMS
 * instance holds a NotificationInterceptor, a fixed subset of payload fields is copied into Intent
 * extras to build a PushMsg for it. A true return goes on to sendNotification, and false drops the
 * message. sendNotification forwards a message only when its sender matches the configured project
 * id. Upstream send results are only logged.
 */
package com.tms.sdk.push;

import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tms.sdk.ITMSConsts;
import com.tms.sdk.TMS;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONObject;

/**
 *
 * FCM Message Receiver
 *
 */
public class FCMPushService extends FirebaseMessagingService implements ITMSConsts {

	/**
	 * 새로운 토큰이 생성될 때마다 호출
	 * 토큰이 자생적으로 생성되어 호출 됨
	 */
	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);
		if (TextUtils.isEmpty(token)) {
			CLog.i("onNewToken() token is null");
		} else {
			// FCMRequestToken writes to the same "registration_id" key, so whichever path runs
			// last leaves its token stored.
			DataKeyUtil.setDBKey(getApplicationContext(), "registration_id", token);
			CLog.i("onNewToken, registration ID = " + token);
		}
	}
	
	/**
	 * Passes the payload to the interceptor (if set) before forwarding it to the push receiver
	 */
	@Override
	public void onMessageReceived(RemoteMessage message) {
		try {
			CLog.i("FCM OnMessageReceived From : " + message.getFrom() + "\npayload : " + message.getData());

            NotificationInterceptor notificationInterceptor = TMS.getInstance(getApplicationContext()).getNotificationInterceptor();
            if(notificationInterceptor != null) {

                // getData() is a string-to-string map, so each getString below returns the raw
                // value; keys missing from the payload are not added as extras.
                JSONObject object = new JSONObject(message.getData());
                Intent intent = new Intent();

                if(object.has("i")) intent.putExtra("i", object.getString("i"));
                if(object.has("notiTitle")) intent.putExtra("notiTitle", object.getString("notiTitle"));
                if(object.has("t")) intent.putExtra("t", object.getString("t"));
                if(object.has("notiMsg")) intent.putExtra("notiMsg", object.getString("notiMsg"));
                if(object.has("message")) intent.putExtra("message", object.getString("message"));
                if(object.has("sound")) intent.putExtra("sound", object.getString("sound"));
                if(object.has("notiImg")) intent.putExtra("notiImg", object.getString("notiImg"));
                if(object.has("d")) intent.putExtra("d", object.getString("d"));
                if(object.has("category")) intent.putExtra("category", object.getString("category"));
                if(object.has("c")) intent.putExtra("c", object.getString("c"));

                if(object.has("ft")) intent.putExtra("ft", object.getString("ft"));

                // The interceptor receives the full RemoteMessage plus a PushMsg built only from
                // the keys copied above; returning true lets the notification go ahead.
                if (notificationInterceptor.intercept(message, new PushMsg(intent.getExtras()))) {
                    sendNotification(message);
                } else {
                    CLog.i("Notification is intercepted! if you want to show notification, return \"true\" first");
                }

            } else {
                sendNotification(message);
            }

		} catch(Exception e) {
			// Any exception in lookup, parsing or broadcasting is caught here and printed, so the
			// message is dropped instead of propagating out of the callback.
			e.printStackTrace();
		}
	}

	// onSend, onSendError callback method is completed by upstream message.
	@Override
	public void onMessageSent(String msgId	) {
		CLog.e("onMessageSent() " + msgId);
		super.onMessageSent(msgId);
	}

	@Override
	public void onSendError(String msgId, Exception exception) {
		CLog.e("onSendError() " + msgId + ", " + exception.toString());
		super.onSendError(msgId, exception);
	}

	/**
     * Push Receiver 로 전달
     * (Intent Filter : AndroidManifest.xml)
     * (Push Message : Push Receiver)
 	 * @param message
	 */
	private void sendNotification(RemoteMessage message) {
		// check for gcm senderID
		if(TMSUtil.getGCMProjectId(FCMPushService.this).equals(message.getFrom())) {
			// Reached only when the project id from TMSUtil equals message.getFrom(); the intent
			// names PushReceiver explicitly and also carries the receive action and the app's
			// package as a category.
			Intent intent = new Intent(getApplicationContext(), PushReceiver.class);
			intent.setAction("com.google.android.fcm.intent.RECEIVE");
			intent.addCategory(getApplication().getPackageName());

			JSONObject payload = new JSONObject(message.getData());

			// 페이로드를 다른 형태로 옮겨 담는 작업
			intent.putExtra("org.mosquitto.android.mqtt.MSG", payload.toString());
			intent.putExtra("message_id", message.getMessageId());

			sendBroadcast(intent);
		} else {
			CLog.e("No Match SenderID");
		}
	}
}
