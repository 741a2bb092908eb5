package com.tms.sdk.push;

import com.google.firebase.messaging.RemoteMessage;
import com.tms.sdk.bean.PushMsg;

/**
 * Set through NotificationConfig; sees each FCM message before it is shown. Returning true lets
 * the SDK show the notification, false drops the message.
 */
public interface NotificationInterceptor {

    boolean intercept(RemoteMessage message, PushMsg pushMsg);
}
