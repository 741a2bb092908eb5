/*
 * Receives push broadcasts from FCM or an MQTT client, plus the badge intents it attaches to its
 * own notifications, and turns them into Android notifications, optional popups and launcher badge
 * counts. onReceive first copies fields of an MQTT JSON payload into the intent extras, then
 * either handles a badge action (cancel, click, update, clear) or passes the message to
 * onPushMessage. onPushMessage sends categories "A" and "S" to services; all other messages go
 * through checkImagePush, which may load an image with Volley before calling onMessage. onMessage
 * notifies an app listener, rejects incomplete or duplicate messages, applies notification flags
 * and do-not-disturb, then shows a notification and popup. The fields prefs, mbPushImage and
 * mPushImage are shared state: onReceive must assign prefs before any badge method runs, and the
 * image callback sets the image fields that showNotification reads.
 */
package com.tms.sdk.push;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.service.notification.StatusBarNotification;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import com.tms.sdk.ITMSConsts;
import com.tms.sdk.TMS;
import com.tms.sdk.api.QueueManager;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.bean.PushMsg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DateUtil;
import com.tms.sdk.common.util.PhoneState;
import com.tms.sdk.common.util.Prefs;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;
import com.tms.sdk.push.mqtt.RestartReceiver;
import com.tms.sdk.view.BitmapLruCache;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 FCM or mqtt -> push message receive receiver
 */
public class PushReceiver extends BroadcastReceiver implements ITMSConsts {

    /**
     * Action of the pending intents built by makePendingIntent. onReceive sends any intent with
     * this action to the badge switch, keyed by BADGE_TYPE; a missing or unknown type does nothing
     * there.
     */
    public static final String BADGE_ACTION = "pushreceiver.badge.action";
    /**
     * Carries an int count for BADGE_TYPE_UPDATE and a boolean cancel-all flag for
     * BADGE_TYPE_CLEAR, as read in onReceive.
     */
    public static final String BADGE_EXTRA = "pushreceiver.badge.extra";
    public static final String BADGE_TYPE = "pushreceiver.badge.type";
    /**
     * makePendingIntent adds the type to the notification id to form the request code, so the
     * delete and click intents of one notification get distinct codes (id + 1 and id + 2).
     */
    public static final int BADGE_TYPE_CANCELED = 1;
    public static final int BADGE_TYPE_CLICKED = 2;
    public static final int BADGE_TYPE_UPDATE = 3;
    public static final int BADGE_TYPE_CLEAR = 4;
    /**
     * Preference keys for throttling swipe-away cancels: the count of cancels within the current
     * window and the start time of that window, both used by the BADGE_TYPE_CANCELED case in
     * onReceive.
     */
    public static final String BADGE_TYPE_COUNT_INTIME = "pushreceiver.badge.update.countInTime";
    public static final String BADGE_TYPE_TIME = "pushreceiver.badge.type.time";

    /**
     * Compared in isOtherApp with the processState value read by reflection, to pick the
     * foreground process that counts as top.
     */
    private static final int START_TASK_TO_FRONT = 2;

    /**
     * Milliseconds the screen wake lock is held (30 000 ms) before finishRunnable releases it.
     */
    private static final int DEFAULT_SHOWING_TIME = 30 * 1000;
    /**
     * 노티피케이션 그룹 타입 설정
     */
    public static final String NOTIFICATION_GROUP = "com.tms.sdk.notification_type";
    /**
     * Fixed id of the group summary notification; updateNotificationSummary leaves it out of the
     * active count and out of the inbox lines.
     */
    private static final int NOTIFICATION_SUMMARY_ID = 30000;

    private static final String USE = "Y";
    /**
     * Created in onMessage only when wake-lock screen mode is enabled; wl is acquired only if the
     * screen is off and released later by finishRunnable.
     */
    private PowerManager pm;
    private PowerManager.WakeLock wl;
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that constructs
     * the receiver; finishRunnable is posted to it after the delay.
     */
    private final Handler mFinishHandler = new Handler();
    /**
     * Chooses image style over text style in showNotification; only the image load callbacks set
     * it, and it starts false.
     */
    private boolean mbPushImage = false;
    private Bitmap mPushImage;

    /**
     * Rebuilt at the start of every onReceive call; the badge methods dereference it, so they work
     * only after onReceive has run on this instance.
     */
    private Prefs prefs;

    /**
     * Releases only when the lock exists and is still held, so a run with no acquired lock, or a
     * second run, does nothing.
     */
    private final Runnable finishRunnable = new Runnable() {
        public void run() {
            if (wl != null && wl.isHeld()) {
                wl.release();
            }
        }
    };

    /**
     * Every path ends in one onMessage call: directly for non-image pushes, from the error
     * callback, from the catch block, or from onResponse once a bitmap is present. mbPushImage is
     * set before onMessage on the image paths, so the notification style follows the load result.
     */
    private void checkImagePush(final Context context, final Intent intent) {
        if (isImagePush(intent.getExtras())) {
            try {
                /** Volley 로 이미지 로드 */
                RequestQueue requestQueue = QueueManager.getInstance().getRequestQueue();
                // Clears the shared queue's cache before each load, so the image is fetched again
                // rather than served from a cached copy; this cache belongs to the queue, so other
                // requests using it lose their entries too.
                requestQueue.getCache().clear();

                // A new memory cache per push, so bitmaps are not reused between messages.
                BitmapLruCache cache = new BitmapLruCache();
                ImageLoader imageLoader = new ImageLoader(requestQueue, cache);
                imageLoader.get(intent.getStringExtra("notiImg"), new ImageLoader.ImageListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CLog.e("onErrorResponse:" + error.getMessage());
                        // On a load failure the flag is reset, so the message still appears, in
                        // text style.
                        mbPushImage = false;
                        onMessage(context, intent);
                    }

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        // Volley's ImageLoader can call onResponse immediately with no bitmap
                        // while the request is still in flight; returning here skips that call, so
                        // onMessage runs only once, when the real bitmap arrives.
                        if (response == null) {
                            CLog.e("response is null");
                            return;
                        }
                        if (response.getBitmap() == null) {
                            CLog.e("bitmap is null");
                            return;
                        }
                        // Both fields are set before onMessage, because showNotification reads
                        // them to choose the image style and showNotificationImageStyle passes
                        // mPushImage to the big picture.
                        mbPushImage = true;
                        mPushImage = response.getBitmap();

                        CLog.i("imageWidth:" + mPushImage.getWidth());
                        onMessage(context, intent);
                    }
                });

            } catch (Exception e) {
                // Any exception while setting up the load still delivers the message, with
                // mbPushImage left as it was.
                CLog.e(e.getMessage());
                onMessage(context, intent);
            }

        } else {
            onMessage(context, intent);
        }
    }

    // Badge Clear (All)
    private void clearLauncherBadge(Context context, boolean isCancelAll) {
        // When isCancelAll is true every notification of this app is removed before the badge goes
        // to 0; the throttled cancel path passes false and keeps the notifications.
        if (isCancelAll) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        }
        updateLauncherBadge(context, 0);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private String createNotiChannel(Context context, NotificationManager mNotificationManager, String currentChannel) {
        NotificationChannel mNotificationChannel = mNotificationManager.getNotificationChannel(currentChannel);

        boolean isShowBadge = TMSUtil.isNotificationBadgeEnabled(context);
        // Here sound and vibration count as enabled only when the flag is exactly "Y"; the
        // notification builders below also treat an empty flag as enabled.
        boolean isPlaySound = ("Y".equals(DataKeyUtil.getDBKey(context, "ring_flag")));
        boolean isEnableVibe = ("Y".equals(DataKeyUtil.getDBKey(context, "vibe_flag")));
        int importance = TMSUtil.getNotificationChannelImportance(context);

        CLog.d("AppSetting isShowBadge " + isShowBadge + " isPlaySound " + isPlaySound + " isEnableVibe " + isEnableVibe + " importance " + importance);

        if (mNotificationChannel == null) {
            CLog.d("notification initialized");
            mNotificationChannel = new NotificationChannel(currentChannel, TMSUtil.getNotificationChannelName(context), importance);
            mNotificationChannel.setShowBadge(isShowBadge);
            mNotificationChannel.setDescription(TMSUtil.getNotificationChannelDescription(context));
            mNotificationChannel.enableVibration(isEnableVibe);
            mNotificationChannel.enableLights(true);
            mNotificationChannel.setLightColor(1);
            mNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            if (isEnableVibe) {
                // Android vibration patterns start with a delay, so this waits 1000 ms and then
                // vibrates for 1000 ms.
                mNotificationChannel.setVibrationPattern(new long[]{1000, 1000});
            }

            if (isPlaySound) {
                Uri sound = null;
                try {
                    int sid = TMSUtil.getNotiSound(context);
                    // A positive id is a raw sound resource and becomes an android.resource URI;
                    // zero or less is thrown into the catch, which picks the default notification
                    // sound, as any exception from getNotiSound does.
                    if (sid > 0) {
                        sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + sid);
                        CLog.d("notiSound " + sid + " uri " + sound.toString());
                    } else {
                        throw new Exception("default ringtone is set");
                    }
                } catch (Exception e) {
                    sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    CLog.e(e.getMessage());
                }

                AudioAttributes att = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                mNotificationChannel.setSound(sound, att);
                CLog.d("setChannelSound ring with initialize notichannel");
            } else {
                // A null sound makes the new channel silent; it cannot be turned on later for this
                // channel id.
                mNotificationChannel.setSound(null, null);
                CLog.d("setChannelSound muted with initialize notichannel");
            }
            mNotificationManager.createNotificationChannel(mNotificationChannel);
            return currentChannel;
        } else {
            CLog.d("notification is exist");

            // Name and description are the only settings an app may change on an existing channel,
            // and createNotificationChannel on an existing id applies those two changes.
            mNotificationChannel.setName(TMSUtil.getNotificationChannelName(context));
            mNotificationChannel.setDescription(TMSUtil.getNotificationChannelDescription(context));

            // 사용자가 채널 설정을 수정할 수 없는 경우 앱 설정과 비교
            boolean canModify = TMSUtil.isCanModifyNotificationChannelByUser(context);
            // When the user can modify channels the existing channel is kept as is, so the user's
            // own changes are not overwritten by the app flags.
            if (!canModify) {
                mNotificationChannel.getImportance();
                boolean channelShowBadge = mNotificationChannel.canShowBadge();

                boolean channelSound = false;
                boolean channelSoundChanged = false;
                // A null channel sound means the channel is silent, so channelSound stays false
                // and no URI comparison is made.
                Uri dropSound = mNotificationChannel.getSound();
                if (dropSound != null) {
                    channelSound = true;

                    Uri setSound = null;
                    int sid = TMSUtil.getNotiSound(context);
                    if (sid > 0) {
                        setSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + sid);
                    } else {
                        setSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    }

                    CLog.d("channel : " + mNotificationChannel.getSound().toString() + " set : " + setSound.toString());
                    // URIs are compared as strings: if getNotiSound now returns a positive id but
                    // the channel holds the default notification URI, the strings differ and the
                    // channel is rebuilt even though sound is on in both.
                    if (!mNotificationChannel.getSound().toString().equals(setSound.toString())) {
                        channelSoundChanged = true;
                    }
                }
                boolean channelVibrate = mNotificationChannel.shouldVibrate();
                CLog.d("ChannelSetting isShowBadge " + (channelShowBadge ? "Y" : "N") + " isPlaySound " + (channelSound ? "Y" : "N") + " isEnableVibe " + (channelVibrate ? "Y" : "N"));

                // Any single mismatch, or a changed sound URI, triggers the rebuild; otherwise the
                // existing channel is re-registered.
                if (isShowBadge != channelShowBadge || isPlaySound != channelSound || isEnableVibe != channelVibrate || channelSoundChanged) {
                    CLog.d("notification setting is not matched");
                    // 기존 채널들을 삭제
                    for (NotificationChannel deleteChannel : mNotificationManager.getNotificationChannels()) {
                        mNotificationManager.deleteNotificationChannel(deleteChannel.getId());
                    }
                    for (NotificationChannelGroup deleteChannelGroup : mNotificationManager.getNotificationChannelGroups()) {
                        mNotificationManager.deleteNotificationChannelGroup(deleteChannelGroup.getId());
                    }

                    // 채널명 번경
                    int current = 0;
                    // The next id is the current one parsed as an integer plus one: "0" becomes
                    // "1", "3" becomes "4"; a non-numeric id fails to parse, keeps current at 0
                    // and yields "1".
                    try {
                        current = Integer.parseInt(currentChannel);
                    } catch (Exception e) {
                        CLog.d("currentChannel parsing " + e.getMessage());
                    }
                    String newchannelString = (current + 1) + "";
                    CLog.d("newchannelString : " + newchannelString);

                    // 변경설정으로 채널 재생성
                    mNotificationChannel = new NotificationChannel(newchannelString, TMSUtil.getNotificationChannelName(context), importance);
                    mNotificationChannel.enableLights(true);
                    mNotificationChannel.setDescription(TMSUtil.getNotificationChannelDescription(context));
                    mNotificationChannel.setShowBadge(isShowBadge);
                    mNotificationChannel.enableVibration(isEnableVibe);
                    mNotificationChannel.setLightColor(1);
                    mNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                    if (isEnableVibe) {
                        mNotificationChannel.setVibrationPattern(new long[]{1000, 1000});
                    }
                    if (isPlaySound) {
                        Uri sound = null;
                        try {
                            int sid = TMSUtil.getNotiSound(context);
                            if (sid > 0) {
                                sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + sid);
                                CLog.d("notiSound " + sid + " uri " + sound.toString());

                            } else {
                                throw new Exception("default ringtone is set");
                            }

                        } catch (Exception e) {
                            sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                            CLog.e(e.getMessage());

                        }

                        AudioAttributes att = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                        mNotificationChannel.setSound(sound, att);
                        CLog.d("setChannelSound ring with initialize notichannel");

                    } else {
                        mNotificationChannel.setSound(null, null);
                        CLog.d("setChannelSound muted with initialize notichannel");
                    }

                    // Saved before the channel is created, so later reads of "noti_channel_id" in
                    // the show methods and the summary start from the new id.
                    DataKeyUtil.setDBKey(context, "noti_channel_id", newchannelString);
                    mNotificationManager.createNotificationChannel(mNotificationChannel);
                    return newchannelString;

                } else {
                    mNotificationManager.createNotificationChannel(mNotificationChannel);
                    return currentChannel;
                }
            } else {
                mNotificationManager.createNotificationChannel(mNotificationChannel);
                return currentChannel;
            }
        }
    }

    // Badge decrease 1
    private void decreaseLauncherBadge(Context context) {
        // Works only when auto badge update is on; the count never goes below 0, so a stored 3
        // becomes 2 and a stored 0 stays 0.
        if (TMSUtil.isLauncherBadgeAutoUpdateEnabled(context)) {
            int badge = prefs.getInt("pref_badge_count", 0);
            if (badge > 0) badge--;
            else badge = 0;
            updateLauncherBadge(context, badge);
        }
    }

    // Badge Increase 1
    private void increaseLauncherBadge(Context context) {
        // No upper limit; with auto update on, a stored 5 becomes 6. Below Android O the new value
        // is stored and broadcast; from O on updateLauncherBadge does nothing.
        if (TMSUtil.isLauncherBadgeAutoUpdateEnabled(context)) {
            int badge = prefs.getInt("pref_badge_count", 0);
            badge++;
            updateLauncherBadge(context, badge);
        }
    }

    // Big Notification Type Check
    private boolean isImagePush(Bundle bundleExtra) {
        // Exceptions act as the false branch: an old notification style, a null, empty or non-http
        // notiImg, or a null bundle all end in the catch and return false. "http" may appear
        // anywhere in the string, so an https URL passes while "img.png" does not.
        try {
            if (!PhoneState.isNotificationNewStyle())
                throw new Exception("wrong os version");

            String notiImage = bundleExtra.getString("notiImg");
            CLog.i("notiImg:" + notiImage);
            if (notiImage == null || "".equals(notiImage) || notiImage.indexOf("http") == -1)
                throw new Exception("no image type");
        } catch (Exception e) {
            CLog.e("isImagePush:" + e.getMessage());
            return false;
        }
        return true;
    }

    // Check Top Activity
    @SuppressLint("DefaultLocale")
    private boolean isOtherApp(Context context) {
        String topActivity = null;
        boolean bLock = true;

        // 0. Check Screen Lock
        KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // isKeyguardLocked is used from Android 9; older versions use
        // inKeyguardRestrictedInputMode for the same locked check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { // Android 9
            if (myKM.isKeyguardLocked()) {
                CLog.d("screen is locked");
            } else {
                bLock = false;
                CLog.d("screen is unlocked");
            }

        } else {
            if (myKM.inKeyguardRestrictedInputMode()) {
                CLog.d("screen is locked");
            } else {
                bLock = false;
                CLog.d("screen is unlocked");
            }
        }

        if (!bLock) {

            // 1. Get Top Activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            int osVersion = Build.VERSION.SDK_INT;
            // From Lollipop on, the top process is the first foreground-importance process whose
            // processState, read from a declared field by reflection, equals START_TASK_TO_FRONT;
            // its process name is used as the top name.
            if (osVersion >= Build.VERSION_CODES.LOLLIPOP) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
                Field field = null;
                try {
                    field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
                } catch (NoSuchFieldException e) {
                    CLog.e(e.getMessage());
                }
                ActivityManager.RunningAppProcessInfo resultInfo = null;
                for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                    if (info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                        continue;
                    Integer state = null;
                    try {
                        state = field.getInt(info);
                    } catch (IllegalAccessException e) {
                        CLog.e(e.getMessage());
                    } catch (IllegalArgumentException e) {
                        CLog.e(e.getMessage());
                    }
                    if (state != null && state == START_TASK_TO_FRONT) {
                        resultInfo = info;
                        break;
                    }
                }
                topActivity = resultInfo.processName;
            } else {
                // Before Lollipop the package of the top activity of the first running task is
                // used instead.
                List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(10);
                ComponentName topActivity2 = (list.get(0)).topActivity;
                topActivity = topActivity2.getPackageName();
            }
            CLog.e("TOP Activity : " + topActivity);

            // 2. Check Launcher App
            boolean bActive = false;
            // The "launcher" and "locker" substring checks are case-insensitive through
            // toLowerCase, but the three exact package names must match exactly.
            if (topActivity.toLowerCase().indexOf("launcher") != -1 || topActivity.toLowerCase().indexOf("locker") != -1 || topActivity.equals("com.google.android.googlequicksearchbox") || topActivity.equals("com.cashslide") || topActivity.equals("com.kakao.home")) {
                bActive = true;
            }

            // 3. Check Myself App
            if (topActivity.equals(context.getPackageName())) {
                bActive = true;
            }

            if (bActive)
                return true;
            else
                return false;

        } else {
            return false;
        }
    }

    /**
     * Builds an explicit broadcast back to this receiver carrying all push extras and the badge
     * type. The request code is notificationId + type, so for id 1000 the delete intent uses 1001
     * and the click intent 1002; FLAG_UPDATE_CURRENT replaces the extras of any pending intent
     * that already matches.
     */
    private PendingIntent makePendingIntent(Context context, Bundle bundleExtra, int type, int notificationId) {
        Intent intent = new Intent(context, PushReceiver.class);
        intent.setAction(BADGE_ACTION);
        intent.putExtras(bundleExtra);
        intent.putExtra(BADGE_TYPE, type);

        return PendingIntent.getBroadcast(context, notificationId + type, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Runs after the optional image load. It notifies the app listener for every message, then
     * validates, deduplicates and stores the message, and finally shows it according to the
     * notification flags and the do-not-disturb window.
     */
    private synchronized void onMessage(Context context, Intent intent) {
        Bundle b = intent.getExtras();

        // The id is written into the bundle, so the listener broadcast, the pending intents and
        // the later click event all carry the same id that notify uses.
        int notificationId = getNotificationId();
        b.putInt("notificationId", notificationId);
        PushMsg pushMsg = new PushMsg(b);
        CLog.i("onMessage pushMsg : " + pushMsg.toString());

        Intent innerIntent = null;
        String PRO_PUSH_RECEIVER = TMSUtil.getNotificationEventListenerAction(context);
        String PRO_PUSH_RECEIVER_CLASS = TMSUtil.getNotificationEventListenerClass(context);
        CLog.i("PRO_PUSH_RECEIVER_CLASS " + PRO_PUSH_RECEIVER_CLASS);
        // With a configured class that loads, the listener broadcast is explicit to that class; a
        // missing or unloadable class falls back to an implicit broadcast for the configured
        // action, limited to this app's package.
        if (PRO_PUSH_RECEIVER_CLASS != null) {
            Class<?> actionClass = null;
            try {
                actionClass = Class.forName(PRO_PUSH_RECEIVER_CLASS);
                innerIntent = new Intent(context, actionClass).putExtras(b);
                innerIntent.setAction(PRO_PUSH_RECEIVER);
            } catch (ClassNotFoundException e) {
                CLog.e(e.getMessage());
            }
        }

        if (innerIntent == null) {
            innerIntent = new Intent(PRO_PUSH_RECEIVER).putExtras(b).setPackage(context.getPackageName());
        }

        if (innerIntent != null) {
            // Adding the package name as a category means only receivers whose intent filter lists
            // that category match this broadcast.
            innerIntent.addCategory(context.getPackageName());
            // Sent before validation, so listeners also get incomplete and duplicate messages.
            context.sendBroadcast(innerIntent);
        }

        boolean valid = false;

        // All four fields are required; any one empty makes the message invalid, and nothing is
        // stored or shown.
        if (StringUtil.isEmpty(pushMsg.msgId) == true ||
                StringUtil.isEmpty(pushMsg.notiTitle) == true ||
                StringUtil.isEmpty(pushMsg.notiMsg) == true ||
                StringUtil.isEmpty(pushMsg.msgType) == true) {
            CLog.i("msgId or notiTitle or notiMsg or msgType is null");

            // MQTT 사용 시 연결 재시작 요청
            if ("Y".equals(TMSUtil.getMQTTFlag(context)) && "Y".equals(TMSUtil.getPrivateFlag(context))) {
                Intent mqttIntent = new Intent(context, RestartReceiver.class);
                mqttIntent.setAction("MQTT.FORCE_START");
                context.sendBroadcast(mqttIntent);
            }

        } else {
            valid = true;
        }

        if (valid) { // pushMsg.msgId != null, pushMsg.notiTitle != null and pushMsg.notiMsg != null and pushMsg.msgType != null
            TMSDB tmsDB = TMSDB.getInstance(context);

            Msg msg = tmsDB.selectMsgWhereMsgId(pushMsg.msgId);
            // A message id already in TMSDB is dropped, so the same push arriving twice, for
            // example over FCM and MQTT, is shown once.
            if (msg != null && msg.msgId.equals(pushMsg.msgId)) { // 중복 수신 방지
                CLog.i("already exist msg");

            } else {
                CLog.i("msg inserted");
                // The row is inserted with fixed values before any display check, so the id is
                // recorded even when notifications are off or do-not-disturb hides the message.
                msg = new Msg();
                msg.readYn = "N";
                msg.delYn = "N";
                msg.msgGrpCd = "999999";
                msg.expireDate = "0";
                msg.msgId = pushMsg.msgId;

                tmsDB.insertMsg(msg);

                CLog.i("NOTI FLAG : " + DataKeyUtil.getDBKey(context, "noti_flag"));
                // Display happens only when the general or the marketing notification flag is "Y".
                if ("Y".equals(DataKeyUtil.getDBKey(context, "noti_flag")) || "Y".equals(DataKeyUtil.getDBKey(context, "mkt_flag"))) {

                    // DO NOT DISTURB
                    if (DataKeyUtil.getDBKey(context, "do_not_disturb_flag").equals(USE)) {

                        boolean boolDoNotDisturb = false;
                        try {
                            // The stored time is read as HHmmHHmm: for "22000700" the window runs
                            // from 22:00 to 07:00, both set on today's date, and DateUtil decides
                            // whether now lies inside it. A malformed value makes parsing throw,
                            // leaving boolDoNotDisturb false, so the message is shown.
                            final String dnd = DataKeyUtil.getDBKey(context, "do_not_disturb_time");
                            // from
                            int fromHour = Integer.parseInt(dnd.substring(0, 2));
                            final int fromMin = Integer.parseInt(dnd.substring(2, 4));
                            final Date fromDate = new Date();
                            fromDate.setHours(fromHour);
                            fromDate.setMinutes(fromMin);

                            // to
                            int toHour = Integer.parseInt(dnd.substring(4, 6));
                            final int toMin = Integer.parseInt(dnd.substring(6, 8));
                            final Date toDate = new Date();
                            toDate.setHours(toHour);
                            toDate.setMinutes(toMin);

                            Date date = new Date();
                            boolDoNotDisturb = DateUtil.isDoNotDisturb(fromDate, toDate, date);

                        } catch (Exception e) {
                            CLog.e(e.getMessage());
                        }

                        final boolean isPush = boolDoNotDisturb;
                        if (!isPush) {

                            // 화면이 꺼져있는 동안 실행되면 지정 시간 30초 동안 화면 켜짐
                            if (TMSUtil.isWakeLockScreen(context)) {
                                pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                                wl = pm.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "myapp:tag");

                                if (!pm.isScreenOn()) {
                                    wl.acquire();
                                    mFinishHandler.postDelayed(finishRunnable, DEFAULT_SHOWING_TIME);
                                }
                            }

                            // The notification is posted before the popup, so the popup follows a
                            // visible notification.
                            showNotification(context, b, notificationId);

                            // Popup
                            CLog.i("ALERT FLAG : " + DataKeyUtil.getDBKey(context, "alert_flag"));
                            // An empty alert flag counts as enabled, like "Y".
                            if ("Y".equals(DataKeyUtil.getDBKey(context, "alert_flag")) || StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "alert_flag"))) {
                                showPopup(context, b);
                            }
                        }

                    } else {

                        // 화면이 꺼져있는 동안 실행되면 지정 시간 30초 동안 화면 켜짐
                        if (TMSUtil.isWakeLockScreen(context)) {

                            pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                            wl = pm.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "myapp:tag");

                            if (!pm.isScreenOn()) {
                                wl.acquire();
                                mFinishHandler.postDelayed(finishRunnable, DEFAULT_SHOWING_TIME);
                            }
                        }

                        showNotification(context, b, notificationId);

                        // Popup
                        CLog.i("ALERT FLAG : " + DataKeyUtil.getDBKey(context, "alert_flag"));
                        if ("Y".equals(DataKeyUtil.getDBKey(context, "alert_flag")) || StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "alert_flag"))) {
                            showPopup(context, b);
                        }
                    }

                }
            }

        }
    }

    /**
     * Categories "A" and "S" go straight to their services and never reach onMessage, so those
     * messages are not deduplicated, not stored in TMSDB and not checked against the notification
     * flags here; the badge and summary are updated at once. Any other or missing category goes
     * through checkImagePush.
     */
    private synchronized void onPushMessage(Context context, Intent intent) {
        Bundle b = intent.getExtras();

        PushMsg pushMsg = new PushMsg(b);
        CLog.d("onPushMessage pushMsg : " + pushMsg.toString() + " category : " + pushMsg.category);

        if (!TextUtils.isEmpty(pushMsg.category)) {
            if ("A".equals(pushMsg.category)) {
                Intent i = new Intent(context, NotificationAnimatedService.class);
                i.putExtras(intent.getExtras());
                i.setAction("NotificationAnimatedService.ACTION_START");

                // From Android O a background start must use startForegroundService, and the
                // started service then has to call startForeground within the system's time limit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(i);
                } else {
                    context.startService(i);
                }

                // The summary update runs only above API 23.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    updateNotificationSummary(context);
                }

                increaseLauncherBadge(context);

            } else if ("S".equals(pushMsg.category)) {
                Intent i = new Intent(context, NotificationSlideService.class);
                i.putExtras(intent.getExtras());
                i.setAction("NotificationSlideService.ACTION_START");

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(i);
                } else {
                    context.startService(i);
                }

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    updateNotificationSummary(context);
                }

                increaseLauncherBadge(context);

            } else {
                checkImagePush(context, intent);
            }
        } else {
            checkImagePush(context, intent);
        }
    }

    /**
     * Delivers a notification click to the app's click listener using the same class-or-implicit
     * resolution as the listener broadcast in onMessage, but without the package category. The
     * extras include notificationId and BADGE_TYPE.
     */
    private void sendClickEvent(Context context, Bundle b) {
        Intent innerIntent = null;
        String PRO_NOTI_RECEIVER = TMSUtil.getNotificationClickListenerAction(context);
        String PRO_NOTI_RECEIVER_CLASS = TMSUtil.getNotificationClickListenerClass(context);
        if (PRO_NOTI_RECEIVER_CLASS != null) {
            CLog.i("PRO_NOTI_RECEIVER_CLASS " + PRO_NOTI_RECEIVER_CLASS);
            Class<?> actionClass = null;
            try {
                actionClass = Class.forName(PRO_NOTI_RECEIVER_CLASS);
                innerIntent = new Intent(context, actionClass).putExtras(b);
                innerIntent.setAction(PRO_NOTI_RECEIVER);
            } catch (ClassNotFoundException e) {
                CLog.e(e.getMessage());
            }
        }

        if (innerIntent == null) {
            CLog.d("innerIntent == null");
            innerIntent = new Intent(PRO_NOTI_RECEIVER).putExtras(b).setPackage(context.getPackageName());
        }

        CLog.i("sendClickEvent " + innerIntent.toString());
        context.sendBroadcast(innerIntent);
    }

    /**
     * Chooses the style from mbPushImage, which checkImagePush set for this message.
     */
    private synchronized void showNotification(Context context, Bundle b, int id) {
        CLog.i("showNotification");

        CLog.i("Push Image State ->" + mbPushImage);
        if (mbPushImage) {
            showNotificationImageStyle(context, b, id);

        } else {
            showNotificationTextStyle(context, b, id);
        }
    }

    @SuppressLint("NewApi")
    private synchronized void showNotificationImageStyle(Context context, Bundle b, int id) {
        CLog.i("showNotificationImageStyle");
        PushMsg pushMsg = new PushMsg(b);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The stored channel id defaults to "0"; on O and above createNotiChannel may replace it
        // with a newly created id.
        String currentChannel = DataKeyUtil.getDBKey(context, "noti_channel_id");
        if (StringUtil.isEmpty(currentChannel))
            currentChannel = "0";

        NotificationCompat.Builder notification_builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            currentChannel = createNotiChannel(context, mNotificationManager, currentChannel);

            notification_builder = new NotificationCompat.Builder(context, currentChannel);
            notification_builder.setNumber(1);
        } else {
            notification_builder = new NotificationCompat.Builder(context);
        }

        // The click and delete pending intents come back to onReceive as BADGE_TYPE_CLICKED and
        // BADGE_TYPE_CANCELED, and both lower the badge there.
        notification_builder.setContentIntent(makePendingIntent(context, b, BADGE_TYPE_CLICKED, id));
        notification_builder.setDeleteIntent(makePendingIntent(context, b, BADGE_TYPE_CANCELED, id));

        notification_builder.setAutoCancel(true);
        notification_builder.setTicker(pushMsg.notiMsg);
        // The light blinks 1000 ms on and 2000 ms off; from Android O, lights, sound and vibration
        // follow the channel settings instead of the builder.
        notification_builder.setLights(0xFF00FF00, 1000, 2000);
        notification_builder.setPriority(TMSUtil.getNotificationPriority(context));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            notification_builder.setGroup(NOTIFICATION_GROUP);
        }

        // Play Device Default Ringtone
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A builder sound is set only in normal ringer mode and when ring_flag is "Y" or empty; a
        // positive id selects a raw resource, anything else the default notification sound.
        if (am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {

            // get noti_flag & ring_flag from sdk
            if ("Y".equals(DataKeyUtil.getDBKey(context, "ring_flag")) || StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "ring_flag"))) {
                // We Can Play Music
                try {
                    int sid = TMSUtil.getNotiSound(context);
                    CLog.d("notiSound : " + sid);
                    if (sid > 0) {
                        notification_builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + sid));
                    } else {
                        notification_builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    }
                } catch (Exception e) {
                    CLog.e(e.getMessage());
                }
            } else {
                CLog.d("ring flag N");
            }
        }

        // check null large icon bitmap

        int smallId = TMSUtil.getIconId(context);
        CLog.i("small icon :" + smallId);
        if (smallId > 0)
            notification_builder.setSmallIcon(smallId);

        Bitmap largeBitmap = TMS.getInstance(context).getLargeIconBitmap();
        if (largeBitmap == null) {
            int largeId = TMSUtil.getLargeIconId(context);
            CLog.i("large icon :" + largeId);
            if (largeId > 0)
                largeBitmap = BitmapFactory.decodeResource(context.getResources(), largeId);
        }
        if (largeBitmap != null)
            notification_builder.setLargeIcon(largeBitmap);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification_builder.setColor(Color.parseColor(TMSUtil.getNotiBackColor(context)));
        }

        // setDefaults replaces the defaults with vibration only, when vibe_flag is "Y" or empty.
        if ("Y".equals(DataKeyUtil.getDBKey(context, "vibe_flag")) || StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "vibe_flag"))) {
            notification_builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }

        if (mPushImage == null) {
            CLog.e("mPushImage is null");
        }

        // HTML titles are parsed with FROM_HTML_MODE_LEGACY above API 24 and with the one-argument
        // fromHtml below that.
        if (StringUtil.isHtml(pushMsg.notiTitle)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                notification_builder.setContentTitle(Html.fromHtml(pushMsg.notiTitle, Html.FROM_HTML_MODE_LEGACY));
            } else {
                notification_builder.setContentTitle(Html.fromHtml(pushMsg.notiTitle));
            }
        } else {
            notification_builder.setContentTitle(pushMsg.notiTitle);
        }

        String contentText = null;
        if (StringUtil.isEmpty(TMSUtil.getBigNotiContextMsg(context))) {
            contentText = pushMsg.notiMsg;
        } else {
            contentText = TMSUtil.getBigNotiContextMsg(context);
        }

        if (StringUtil.isHtml(contentText)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                notification_builder.setContentText(Html.fromHtml(contentText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                notification_builder.setContentText(Html.fromHtml(contentText));
            }
        } else {
            notification_builder.setContentText(contentText);
        }

        // The style is bound to this builder and also set with setStyle below, and it carries the
        // same title and notiMsg as the summary.
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle(notification_builder);
        bigPictureStyle.bigPicture(mPushImage);

        //show contentTitle
        if (StringUtil.isHtml(pushMsg.notiTitle)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                bigPictureStyle.setBigContentTitle(Html.fromHtml(pushMsg.notiTitle, Html.FROM_HTML_MODE_LEGACY));
            } else {
                bigPictureStyle.setBigContentTitle(Html.fromHtml(pushMsg.notiTitle));
            }
        } else {
            bigPictureStyle.setBigContentTitle(pushMsg.notiTitle);
        }

        //show summaryText
        if (StringUtil.isHtml(pushMsg.notiMsg)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                bigPictureStyle.setSummaryText(Html.fromHtml(pushMsg.notiMsg, Html.FROM_HTML_MODE_LEGACY));
            } else {
                bigPictureStyle.setSummaryText(Html.fromHtml(pushMsg.notiMsg));
            }
        } else {
            bigPictureStyle.setSummaryText(pushMsg.notiMsg);
        }

        notification_builder.setStyle(bigPictureStyle);

        //when AppSetting > isNotificationToStackable false, Auto Launcher Badge Clear
        if (!TMSUtil.isNotificationToStackable(context)) {
            clearLauncherBadge(context, true);
        }

        // Posting before the summary update lets getActiveNotifications include the new
        // notification in the count.
        mNotificationManager.notify(id, notification_builder.build());

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            updateNotificationSummary(context);
        }

        increaseLauncherBadge(context);
    }

    @SuppressLint("InlinedApi")
    private synchronized void showNotificationTextStyle(Context context, Bundle b, int id) {
        CLog.i("showNotificationTextStyle");

        PushMsg pushMsg = new PushMsg(b);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String currentChannel = DataKeyUtil.getDBKey(context, "noti_channel_id");
        if (StringUtil.isEmpty(currentChannel))
            currentChannel = "0";

        NotificationCompat.Builder notification_builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            currentChannel = createNotiChannel(context, mNotificationManager, currentChannel);

            notification_builder = new NotificationCompat.Builder(context, currentChannel);
            notification_builder.setNumber(1);
        } else {
            notification_builder = new NotificationCompat.Builder(context);
        }

        notification_builder.setContentIntent(makePendingIntent(context, b, BADGE_TYPE_CLICKED, id));
        notification_builder.setDeleteIntent(makePendingIntent(context, b, BADGE_TYPE_CANCELED, id));
        notification_builder.setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            notification_builder.setGroup(NOTIFICATION_GROUP);
        }

        notification_builder.setTicker(pushMsg.notiMsg);
        notification_builder.setLights(1, 1000, 2000);
        notification_builder.setPriority(TMSUtil.getNotificationPriority(context));

        // Play Device Default Ringtone
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            ////get noti_flag & ring_flag from sdk

            if ("Y".equals(DataKeyUtil.getDBKey(context, "ring_flag")) || StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "ring_flag"))) {

                // We Can Play Music
                try {
                    int sid = TMSUtil.getNotiSound(context);
                    CLog.d("notiSound : " + sid);
                    if (sid > 0) {
                        notification_builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + sid));
                    } else {
                        notification_builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                    }
                } catch (Exception e) {
                    CLog.e(e.getMessage());
                }
            } else {
                CLog.d("ring flag N");
            }
        }

        // check null large icon bitmap

        int smallId = TMSUtil.getIconId(context);
        CLog.i("small icon :" + smallId);
        if (smallId > 0)
            notification_builder.setSmallIcon(smallId);

        Bitmap largeBitmap = TMS.getInstance(context).getLargeIconBitmap();
        if (largeBitmap == null) {
            int largeId = TMSUtil.getLargeIconId(context);
            CLog.i("large icon :" + largeId);
            if (largeId > 0)
                largeBitmap = BitmapFactory.decodeResource(context.getResources(), largeId);
        }
        if (largeBitmap != null)
            notification_builder.setLargeIcon(largeBitmap);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notification_builder.setColor(Color.parseColor(TMSUtil.getNotiBackColor(context)));
        }

        if ("Y".equals(DataKeyUtil.getDBKey(context, "vibe_flag")) || StringUtil.isEmpty(DataKeyUtil.getDBKey(context, "vibe_flag"))) {
            notification_builder.setDefaults(Notification.DEFAULT_VIBRATE);
        }

        //if isNotificationToExpandable true
        if (TMSUtil.isNotificationToExpandable(context)) {

            NotificationCompat.BigTextStyle bigTextStyle = null;
            String contentText = null;
            bigTextStyle = new NotificationCompat.BigTextStyle(notification_builder);

            //show contentTitle
            if (StringUtil.isHtml(pushMsg.notiTitle)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    bigTextStyle.setBigContentTitle(Html.fromHtml(pushMsg.notiTitle, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    bigTextStyle.setBigContentTitle(Html.fromHtml(pushMsg.notiTitle));
                }
            } else {
                bigTextStyle.setBigContentTitle(pushMsg.notiTitle);
            }

            //show summaryText
            if (StringUtil.isHtml(pushMsg.notiMsg)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    bigTextStyle.bigText(Html.fromHtml(pushMsg.notiMsg, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    bigTextStyle.bigText(Html.fromHtml(pushMsg.notiMsg));
                }
            } else {
                bigTextStyle.bigText(pushMsg.notiMsg);
            }

            // Just For Expandable Summary Text Style
            if (StringUtil.isEmpty(TMSUtil.getBigNotiContextMsg(context))) {
                contentText = pushMsg.notiMsg;
            } else {
                contentText = TMSUtil.getBigNotiContextMsg(context);
            }

            if (StringUtil.isHtml(contentText)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    notification_builder.setContentText(Html.fromHtml(contentText, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    notification_builder.setContentText(Html.fromHtml(contentText));
                }
            } else {
                notification_builder.setContentText(contentText);
            }

            notification_builder.setStyle(bigTextStyle);
            //if isNotificationToExpandable false
        } else {
            String contentText = pushMsg.notiMsg;
            if (StringUtil.isHtml(contentText)) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    notification_builder.setContentText(Html.fromHtml(contentText, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    notification_builder.setContentText(Html.fromHtml(contentText));
                }
            } else {
                notification_builder.setContentText(contentText);
            }
        }

        //show contentTitle
        if (StringUtil.isHtml(pushMsg.notiTitle)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                notification_builder.setContentTitle(Html.fromHtml(pushMsg.notiTitle, Html.FROM_HTML_MODE_LEGACY));
            } else {
                notification_builder.setContentTitle(Html.fromHtml(pushMsg.notiTitle));
            }
        } else {
            notification_builder.setContentTitle(pushMsg.notiTitle);
        }

        //when AppSetting > isNotificationToStackable false, Auto Launcher Badge Clear
        if (!TMSUtil.isNotificationToStackable(context)) {
            clearLauncherBadge(context, true);
        }

        mNotificationManager.notify(id, notification_builder.build());

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            updateNotificationSummary(context);
        }

        increaseLauncherBadge(context);
    }

    /**
     * Shows a Toast instead of an activity when notification-or-popup mode is on and msgType is
     * "T". Otherwise it starts the configured popup activity, or PushPopupActivity when that class
     * cannot be loaded; an empty class name shows nothing. Any exception is logged and swallowed.
     */
    private synchronized void showPopup(Context context, Bundle b) {
        try {
            PushMsg pushMsg = new PushMsg(b);

            // show notification Toast
            if (TMSUtil.getNotiOrPopup(context) && pushMsg.msgType.equals("T")) {
                Toast.makeText(context, pushMsg.notiMsg, Toast.LENGTH_SHORT).show();

            } else {

                String popupClassName = TMSUtil.getPopupActivity(context);
                if (StringUtil.isEmpty(popupClassName)) {
                    return;
                }

                Class<?> actionClass = null;
                try {
                    actionClass = Class.forName(popupClassName);
                } catch (ClassNotFoundException e) {
                    CLog.e(e.getMessage());
                    actionClass = PushPopupActivity.class;
                }

                String PRO_POPUP_CLASSNAME = popupClassName;
                CLog.i("pushPopupActivity :" + PRO_POPUP_CLASSNAME);
                Intent i = new Intent(context, actionClass);
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver context;
                // NO_HISTORY keeps the popup out of the back stack.
                i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                i.putExtras(b);

                // Popup Policy By Setting - Check Top Activity
                if (TMSUtil.isShowPopupActivityWhenForeground(context)) {

                    if (isOtherApp(context)) {
                        context.startActivity(i);
                    }

                } else {
                    context.startActivity(i);
                }
            }

        } catch (Exception e) {
            CLog.e(e.getMessage());
        }
    }

    /**
     * Current time in milliseconds modulo Integer.MAX_VALUE, so the id is non-negative; two pushes
     * in the same millisecond get the same id, and the later notification replaces the earlier
     * one.
     */
    public int getNotificationId() {
        return (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
    }

    /**
     * Acts only below Android O: stores the count, forced to 0 when launcher badges are disabled,
     * and broadcasts BADGE_COUNT_UPDATE for the launch activity. From O on nothing is stored or
     * sent, so increase and decrease keep reading the last stored value.
     */
    private void updateLauncherBadge(Context context, int count) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // LauncherBadge 미사용 시 badge count 0
            if (!TMSUtil.isLauncherBadgeEnabled(context)) {
                CLog.i("LauncherBadge is not enabled");
                count = 0;
            }

            // set Badge : count to shared preference
            prefs.putInt("pref_badge_count", count);

            // With no launch intent the count is still stored but not broadcast.
            Intent launcherIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launcherIntent != null) {

                ComponentName componentName = launcherIntent.getComponent();
                final Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count_package_name", componentName.getPackageName());
                intent.putExtra("badge_count_class_name", componentName.getClassName());
                intent.putExtra("badge_count", count);
                CLog.d("badge : " + count + " package : " + componentName.getPackageName() + " class : " + componentName.getClassName());

                Intent badgeIntent = new Intent(intent);
                context.sendBroadcast(badgeIntent);
            }
        }
    }

    @Override
    public synchronized void onReceive(Context context, Intent paramIntent) {
        CLog.i("onReceive() -> " + paramIntent.toString());

        prefs = new Prefs(context);

        if (!paramIntent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {

            try {
                // Only MQTT intents carry this payload; for FCM intents the extra is null, so the
                // JSON constructor throws, the catch logs it and the extras stay as delivered.
                String payload = paramIntent.getStringExtra("org.mosquitto.android.mqtt.MSG");
                CLog.i("onReceive() action : " + paramIntent.getAction() + " message : " + payload);
                JSONObject json = new JSONObject(payload);
                // Only the listed keys are copied, each as a string, overwriting an extra of the
                // same name; keys missing from the JSON leave existing extras unchanged.
                if (json.has("i"))
                    paramIntent.putExtra("i", json.getString("i"));
                if (json.has("notiTitle"))
                    paramIntent.putExtra("notiTitle", json.getString("notiTitle"));
                if (json.has("t"))
                    paramIntent.putExtra("t", json.getString("t"));
                if (json.has("notiMsg"))
                    paramIntent.putExtra("notiMsg", json.getString("notiMsg"));
                if (json.has("message"))
                    paramIntent.putExtra("message", json.getString("message"));
                if (json.has("sound"))
                    paramIntent.putExtra("sound", json.getString("sound"));
                if (json.has("notiImg"))
                    paramIntent.putExtra("notiImg", json.getString("notiImg"));
                if (json.has("d"))
                    paramIntent.putExtra("d", json.getString("d"));

                if (json.has("category"))
                    paramIntent.putExtra("category", json.getString("category"));
                if (json.has("c"))
                    paramIntent.putExtra("c", json.getString("c"));
                if (json.has("ft"))
                    paramIntent.putExtra("ft", json.getString("ft"));

            } catch (Exception e1) {
                CLog.e(e1.getMessage());
            }

            if (paramIntent.getAction().equals(BADGE_ACTION)) {

                int badgeType = paramIntent.getIntExtra(BADGE_TYPE, 0);
                switch (badgeType) {
                    case BADGE_TYPE_CANCELED:
                        // Throttles swipe-away cancels. A stored time of 0 is treated as the first
                        // cancel. Within 5000 ms of the window start each cancel lowers the badge,
                        // and once more than 40 have been counted the badge is cleared outright
                        // (notifications kept) and the window restarts. After 5000 ms a cancel
                        // lowers the badge and starts a new window with count 0.
                        long latestTime = prefs.getLong(BADGE_TYPE_TIME);
                        long currentTime = new Date().getTime();
                        int countInTime = prefs.getInt(BADGE_TYPE_COUNT_INTIME);
                        if (latestTime == 0) {
                            prefs.putLong(BADGE_TYPE_TIME, currentTime);
                            prefs.putInt(BADGE_TYPE_COUNT_INTIME, countInTime + 1);
                            decreaseLauncherBadge(context);
                        } else {
                            if (currentTime - latestTime < 5000) {
                                if (countInTime > 40) {
                                    clearLauncherBadge(context, false);
                                    prefs.putLong(BADGE_TYPE_TIME, currentTime);
                                    prefs.putInt(BADGE_TYPE_COUNT_INTIME, 0);
                                } else {
                                    decreaseLauncherBadge(context);
                                    prefs.putInt(BADGE_TYPE_COUNT_INTIME, countInTime + 1);
                                }
                            } else {
                                decreaseLauncherBadge(context);
                                prefs.putLong(BADGE_TYPE_TIME, currentTime);
                                prefs.putInt(BADGE_TYPE_COUNT_INTIME, 0);
                            }
                        }
                        break;
                    case BADGE_TYPE_CLICKED:
                        // The listener hears of the click before the badge is lowered; auto-cancel
                        // has already removed the notification.
                        sendClickEvent(context, paramIntent.getExtras());
                        decreaseLauncherBadge(context);
                        break;
                    case BADGE_TYPE_UPDATE:
                        updateLauncherBadge(context, paramIntent.getIntExtra(BADGE_EXTRA, 0));
                        break;
                    case BADGE_TYPE_CLEAR:
                        clearLauncherBadge(context, paramIntent.getBooleanExtra(BADGE_EXTRA, false));
                        break;
                }

            } else {
                // Both checks only log; any action other than BADGE_ACTION and the registration
                // action is treated as a push message.
                if (paramIntent.getAction().equals("org.mosquitto.android.mqtt.MSGRECVD")) {
                    CLog.i("onReceive:receive from private server");
                } else if (paramIntent.getAction().equals("com.google.android.fcm.intent.RECEIVE")) {
                    CLog.i("onReceive:receive from FCM(GCM)");
                }

                onPushMessage(context, paramIntent);
            }
        }
    }

    @TargetApi(23)
    protected void updateNotificationSummary(Context mContext) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] barNotifications = manager.getActiveNotifications();

        // get active notifications
        int currentCount = barNotifications.length;

        // summary notification 은 개수에서 제외
        for (StatusBarNotification barNotification : barNotifications) {
            if (barNotification.getId() == NOTIFICATION_SUMMARY_ID) {
                currentCount--;
            }
        }

        if (TMSUtil.isNotificationToGroupable(mContext)) {
            if (currentCount > 1) {

                String currentChannel = DataKeyUtil.getDBKey(mContext, "noti_channel_id");
                if (StringUtil.isEmpty(currentChannel))
                    currentChannel = "0";

                NotificationCompat.Builder builder;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 && TMSUtil.getTargetVersion(mContext) > Build.VERSION_CODES.N_MR1) {
                    currentChannel = createNotiChannel(mContext, manager, currentChannel);
                    builder = new NotificationCompat.Builder(mContext, currentChannel);
                } else {
                    builder = new NotificationCompat.Builder(mContext);
                }

                String title = TMSUtil.getApplicationName(mContext);
                String subTitle = "새로운 메시지가 있습니다";
                builder.setPriority(Notification.PRIORITY_LOW).setContentTitle(title).setContentText(subTitle).setGroup(NOTIFICATION_GROUP).setGroupSummary(true);

                NotificationCompat.InboxStyle textStyle = new NotificationCompat.InboxStyle();
                for (StatusBarNotification barNotification : barNotifications) {
                    if (barNotification.getId() != NOTIFICATION_SUMMARY_ID) {
                        // The show methods set tickerText to notiMsg, so each line repeats a
                        // message body; a notification with no ticker adds a null line.
                        textStyle.addLine(barNotification.getNotification().tickerText);
                    }
                }
                builder.setStyle(textStyle);

                int smallId = TMSUtil.getIconId(mContext);
                CLog.i("small icon :" + smallId);
                if (smallId > 0)
                    builder.setSmallIcon(smallId);

                Bitmap largeBitmap = TMS.getInstance(mContext).getLargeIconBitmap();
                if (largeBitmap == null) {
                    int largeId = TMSUtil.getLargeIconId(mContext);
                    CLog.i("large icon :" + largeId);
                    if (largeId > 0)
                        largeBitmap = BitmapFactory.decodeResource(mContext.getResources(), largeId);
                }
                if (largeBitmap != null)
                    builder.setLargeIcon(largeBitmap);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder.setColor(Color.parseColor(TMSUtil.getNotiBackColor(mContext)));
                }

                // Reusing NOTIFICATION_SUMMARY_ID updates the one summary in place instead of
                // adding another.
                manager.notify(NOTIFICATION_SUMMARY_ID, builder.build());

            } else {
                manager.cancel(NOTIFICATION_SUMMARY_ID);
            }
        }
    }
}
