/*
 * Sorts incoming push messages by payload. Data carrying the key "k" goes to a separate library's
 * handler. Any other message first records its receipt time for the inbox and is then passed to
 * the base push service. Each branch catches and logs its own exceptions.
 */
package com.alvobex.handset.fcm;

import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.SLog;
import com.google.firebase.messaging.RemoteMessage;
import com.tms.sdk.push.FCMPushService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import kr.co.sellefen.wiseportal.library.Wisemobile;

public class FirebaseMessagingService extends FCMPushService {

    @Override
    public void onMessageReceived(RemoteMessage messageData) {
        SLog.e("FirebaseMessagingService:::onMessageReceived");
        if (messageData != null) {
            Map<String, String> data = messageData.getData();
            // Only the presence of "k" is checked, not its value, and such messages never reach
            // the base service.
            if (data.containsKey("k")) {
                try {
                    SLog.d("onMessageReceived:::스마트 ARS ");
                    Wisemobile.sendFCMMessage(getApplicationContext(), data);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            } else {
                try {
                    SLog.d("onMessageReceived::: UMS");
                    long time = System.currentTimeMillis();
                    Date date = new Date(time);
                    // The pattern yields a 14-digit local timestamp from year down to second,
                    // which sorts in time order as plain text.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                    AppPreferences mPrefs = AppPreferences.getInstance(getApplicationContext());
                    mPrefs.setPREF_NAV_INBOX_PUSH_TIME(sdf.format(date));
                    // Runs inside the same try as the preference write, so the time is stored
                    // before the base service handles the message.
                    super.onMessageReceived(messageData);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }

        }
    }

}
