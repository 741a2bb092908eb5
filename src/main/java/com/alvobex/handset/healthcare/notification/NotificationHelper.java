/*
 * Registers the app's notification channels, reports whether notifications are allowed, and posts
 * notifications that open the main activity when tapped. createChannel builds one group holding
 * four channels with the ids "message", "comment", "notice" and "service". sendNotification is for
 * API 26 and later and must be given one of those ids, so createChannel has to run first.
 * sendNotificationOlder uses the compat builder with no channel, for earlier releases. No state is
 * kept between calls: each method looks up the NotificationManager from the Context it is passed.
 */
package com.alvobex.handset.healthcare.notification;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.alvobex.handset.healthcare.HealthCareMainActivity;
import com.alvobex.handset.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotificationHelper {

    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void createChannel(Context context) {
        // Channel group shared by all channels
        String name = "amore pacific";
        // The group id and its label are the same string, and each channel below joins the group
        // by passing that id to setGroup.
        NotificationChannelGroup channelGroup = new NotificationChannelGroup(name, name);
        // Creating a group or channel that already exists is allowed, but for an existing channel
        // the system only updates its name and description, so importance changes made here do not
        // reach existing installs.
        getNotificationManager(context).createNotificationChannelGroup(channelGroup);

        String channelName = context.getString(R.string.message);
        String description = context.getString(R.string.channel_description_default);
        // Default importance makes a sound but does not pop up as a heads-up notification.
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        // Channel 1: message
        NotificationChannel messageChannel = new NotificationChannel("message", channelName, importance);
        messageChannel.setDescription(description);
        messageChannel.setGroup(name);
        messageChannel.setLightColor(Color.GREEN);
        // Private visibility shows only a redacted version on a secure lock screen, while the
        // comment and notice channels show full content.
        messageChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getNotificationManager(context).createNotificationChannel(messageChannel);

        // Channel 2: comment
        channelName = context.getString(R.string.comment);
        description = context.getString(R.string.channel_description_comment);
        importance = NotificationManager.IMPORTANCE_DEFAULT;

        NotificationChannel commentChannel = new NotificationChannel("comment", channelName, importance);
        commentChannel.setDescription(description);
        commentChannel.setGroup(name);
        commentChannel.setLightColor(Color.BLUE);
        commentChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getNotificationManager(context).createNotificationChannel(commentChannel);

        // Channel 3: notice
        channelName = context.getString(R.string.notice);
        description = context.getString(R.string.channel_description_noti);
        // High importance allows heads-up display, unlike the two channels above.
        importance = NotificationManager.IMPORTANCE_HIGH;

        NotificationChannel notificationChannel = new NotificationChannel("notice", channelName, importance);
        notificationChannel.setDescription(description);
        notificationChannel.setGroup(name);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getNotificationManager(context).createNotificationChannel(notificationChannel);

        // Channel 4: service
        channelName = context.getString(R.string.service);
        description = context.getString(R.string.channel_description_service);
        // With no importance, notifications posted to this channel are not shown; the badge is
        // also turned off below.
        importance = NotificationManager.IMPORTANCE_NONE;

        NotificationChannel serviceChannel = new NotificationChannel("service", channelName, importance);
        serviceChannel.setDescription(description);
        serviceChannel.setGroup(name);
        serviceChannel.setLightColor(Color.GREEN);
        serviceChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        serviceChannel.setShowBadge(false);
        getNotificationManager(context).createNotificationChannel(serviceChannel);

    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void deleteChannel(Context context, String channelId) {
        // If a channel with the same id is created again later, the system restores the deleted
        // channel's settings rather than using the new ones.
        getNotificationManager(context).deleteNotificationChannel(channelId);
    }

    public static boolean isNotificationEnabled(@NonNull Context context) {
        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        Class appOpsClass;
        try {
            // Checks the hidden OP_POST_NOTIFICATION app op through reflection
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // The field is static, so the argument passed to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);

            // invoke returns a boxed Integer, which the cast unboxes. Only MODE_ALLOWED counts as
            // enabled; any other mode gives false.
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Reached after any caught reflection exception, so a failed check reads as notifications
        // being disabled.
        return false;
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void sendNotification(Context context, int notiId, String channelId, String title, String content) {
        // On API 26 and later, a notification whose channel id has not been created is not shown.
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(getNotificationIcon())
                .setContentIntent(PendingIntent.getActivity(
                        context,
                        0,
                        new Intent(context, HealthCareMainActivity.class),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true);

        // Posting again with the same notiId replaces the notification already shown under that
        // id.
        getNotificationManager(context).notify(notiId, builder.build());
    }

    @SuppressLint("ServiceCast")
    public static void sendNotificationOlder(Context context, int notiId, String title, String content) {
        getNotificationManager(context);

        // Opens the main screen when tapped
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                new Intent(context, HealthCareMainActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);

        // notification builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(getNotificationIcon());
        builder.setTicker(title);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(title);
        builder.setContentText(content);
        // Only the default sound is requested, not default vibration or lights.
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);

        getNotificationManager(context).notify(notiId, builder.build());
    }

    private static int getNotificationIcon() {
        // Both send methods use this one small icon.
        return R.drawable.ic_survey;
    }
}
