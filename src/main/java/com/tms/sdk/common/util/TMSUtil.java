/*
 * Reads and writes the push SDK's settings as text through DataKeyUtil.getDBKey and setDBKey, with
 * private helpers turning that text into typed values: booleans as FLAG_Y or FLAG_N, ints and
 * floats as decimal strings, classes as their full names. Each typed public getter supplies its
 * own default, used when nothing usable is stored, so empty, "null" or unparsable text reads the
 * same as a missing key. No value is cached in this class, so settings need no order of calls. The
 * remaining methods read facts about the host app from the PackageManager or build one readMsg
 * JSON entry.
 */
package com.tms.sdk.common.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.tms.sdk.ITMSConsts;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Typed access to the push SDK's stored settings (all kept through DataKeyUtil), plus a few app
 * facts (name, target SDK). Flags are stored as "Y"/"N", numbers and classes as text.
 */
public class TMSUtil implements ITMSConsts {

    // keys that have no constant in ITMSConsts
    private static final String KEY_GCM_PROJECT_ID = "gcm_project_id";
    private static final String KEY_DEVICECERT_STATUS = "pref_devicecert_status";
    private static final String KEY_NOTI_EXPANDABLE = "noti_expandable";
    private static final String KEY_NOTI_GROUPABLE = "noti_groupable";
    private static final String KEY_BIG_NOTI_CONTEXT_MSG = "big_noti_context_msg";
    private static final String KEY_SHOW_POPUP_FOREGROUND = "show_popup_activity_when_foreground";
    private static final String KEY_WAKE_LOCK_SCREEN = "wake_lock_screen";
    private static final String KEY_POPUP_ACTIVITY = "popup_activity";
    private static final String KEY_ICON_ID = "noti_icon_id";
    private static final String KEY_LARGE_ICON_ID = "noti_large_icon_id";
    private static final String KEY_NOTI_BACK_COLOR = "noti_back_color";
    private static final String KEY_NOTI_SOUND = "noti_sound";
    private static final String KEY_CLICK_ACTION = "noti_click_listener_action";
    private static final String KEY_CLICK_CLASS = "noti_click_listener_class";
    private static final String KEY_EVENT_ACTION = "noti_event_listener_action";
    private static final String KEY_EVENT_CLASS = "noti_event_listener_class";
    private static final String KEY_NOTIFICATION_BADGE_ENABLED = "notification_badge_enabled";
    /**
     * These strings are the stored key names; renaming one leaves values written under the old
     * name unread, and the matching getter falls back to its default.
     */
    private static final String KEY_MQTT_FLAG = "mqtt_flag";

    /**
     * The typed helpers below test this result with StringUtil.isEmpty, so null, an empty string
     * and the text "null" all count as unset.
     */
    private static String get(Context context, String key) {
        return DataKeyUtil.getDBKey(context, key);
    }

    private static void set(Context context, String key, String value) {
        // A null value is stored as an empty string, which every typed getter then reads as unset
        // and answers with its default.
        DataKeyUtil.setDBKey(context, key, value == null ? "" : value);
    }

    private static void setFlag(Context context, String key, boolean value) {
        set(context, key, value ? FLAG_Y : FLAG_N);
    }

    /**
     * Only a stored FLAG_Y reads as true; any other non-empty text, FLAG_N included, reads as
     * false. So a flag whose default is true turns false once setFlag(false) has written FLAG_N.
     */
    private static boolean getFlag(Context context, String key, boolean defaultValue) {
        String value = get(context, key);
        if (StringUtil.isEmpty(value)) {
            return defaultValue;
        }
        return FLAG_Y.equals(value);
    }

    private static void setInt(Context context, String key, int value) {
        set(context, key, String.valueOf(value));
    }

    /**
     * Text that does not parse also gives defaultValue, so "12a" or "1.5" yields the default
     * instead of an exception, while "-1" parses to -1.
     */
    private static int getInt(Context context, String key, int defaultValue) {
        try {
            String value = get(context, key);
            return StringUtil.isEmpty(value) ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Passing null writes an empty string, which getClassName turns back into null, so null clears
     * the setting.
     */
    private static void setClass(Context context, String key, Class<?> cls) {
        set(context, key, cls == null ? "" : cls.getName());
    }

    /** Stored class name, or null when none is stored. */
    private static String getClassName(Context context, String key) {
        String value = get(context, key);
        return StringUtil.isEmpty(value) ? null : value;
    }

    // ---------------------------------------------------------------- server, keys, identity

    public static String getGCMProjectId(Context context) {
        // Returned as stored, with no default applied; the caller has to handle an empty or null
        // result.
        return get(context, KEY_GCM_PROJECT_ID);
    }

    public static void setGCMProjectId(Context context, String projectId) {
        set(context, KEY_GCM_PROJECT_ID, projectId);
    }

    public static String getGCMToken(Context context) {
        return get(context, DB_GCM_TOKEN);
    }

    public static void setGCMToken(Context context, String token) {
        set(context, DB_GCM_TOKEN, token);
    }

    public static String getApplicationKey(Context context) {
        return get(context, DB_APP_KEY);
    }

    public static void setApplicationKey(Context context, String appKey) {
        set(context, DB_APP_KEY, appKey);
    }

    public static String getServerUrl(Context context) {
        return get(context, DB_SERVER_URL);
    }

    public static void setServerUrl(Context context, String serverUrl) {
        set(context, DB_SERVER_URL, serverUrl);
    }

    public static void setDeviceCertStatus(Context context, String status) {
        set(context, KEY_DEVICECERT_STATUS, status);
    }

    /** The device's SDK id: made once (random UUID) and kept. */
    public static synchronized String getUUID(Context context) {
        // The class lock keeps two threads of this process from each making a different id; once
        // one is stored, later calls return it instead of generating another.
        String uuid = get(context, DB_UUID);
        if (StringUtil.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            set(context, DB_UUID, uuid);
        }
        return uuid;
    }

    public static String getCustId(Context context) {
        return get(context, DB_CUST_ID);
    }

    public static void setCustId(Context context, String custId) {
        set(context, DB_CUST_ID, custId);
    }

    // ---------------------------------------------------------------- private (MQTT) server

    public static void setMQTTFlag(Context context, boolean isPrivate) {
        // Stored as a flag, but getMQTTFlag hands back the raw FLAG_Y or FLAG_N text rather than a
        // boolean.
        setFlag(context, KEY_MQTT_FLAG, isPrivate);
    }

    public static String getMQTTFlag(Context context) {
        return get(context, KEY_MQTT_FLAG);
    }

    public static String getPrivateFlag(Context context) {
        // Raw stored text of DB_PRIVATE_FLAG with no default applied; it is a separate key from
        // KEY_MQTT_FLAG.
        return get(context, DB_PRIVATE_FLAG);
    }

    /**
     * Both URLs are written one after the other; a null one is stored as an empty string.
     */
    public static void setMQTTServerUrl(Context context, String sslUrl, String tcpUrl) {
        set(context, DB_MQTT_SERVER_SSL_URL, sslUrl);
        set(context, DB_MQTT_SERVER_TCP_URL, tcpUrl);
    }

    // ---------------------------------------------------------------- notification look

    public static void setNotiOrPopup(Context context, Boolean isNoti) {
        // A null Boolean is stored as false, the same as Boolean.FALSE, so this setting cannot be
        // put back to unset here.
        setFlag(context, DB_NOTIORPOPUP_SETTING, isNoti != null && isNoti);
    }

    /** True when a text message is shown as a toast instead of the popup activity. */
    public static boolean getNotiOrPopup(Context context) {
        return getFlag(context, DB_NOTIORPOPUP_SETTING, false);
    }

    public static void setNotificationToExpandable(Context context, boolean value) {
        setFlag(context, KEY_NOTI_EXPANDABLE, value);
    }

    public static boolean isNotificationToExpandable(Context context) {
        return getFlag(context, KEY_NOTI_EXPANDABLE, false);
    }

    public static void setNotificationToGroupable(Context context, boolean value) {
        setFlag(context, KEY_NOTI_GROUPABLE, value);
    }

    public static boolean isNotificationToGroupable(Context context) {
        // Unlike expandability, grouping reads as on until false has been stored.
        return getFlag(context, KEY_NOTI_GROUPABLE, true);
    }

    public static void setNotificationToStackable(Context context, boolean value) {
        setFlag(context, DB_NOTIFICATION_STACKABLE, value);
    }

    public static boolean isNotificationToStackable(Context context) {
        return getFlag(context, DB_NOTIFICATION_STACKABLE, true);
    }

    public static void setBigNotiContextMsg(Context context, String msg) {
        set(context, KEY_BIG_NOTI_CONTEXT_MSG, msg);
    }

    public static String getBigNotiContextMsg(Context context) {
        return get(context, KEY_BIG_NOTI_CONTEXT_MSG);
    }

    public static void setShowPopupActivityWhenForeground(Context context, Boolean value) {
        setFlag(context, KEY_SHOW_POPUP_FOREGROUND, value != null && value);
    }

    public static boolean isShowPopupActivityWhenForeground(Context context) {
        // The default is true, but setShowPopupActivityWhenForeground(null) stores false, so
        // passing null does not restore the default.
        return getFlag(context, KEY_SHOW_POPUP_FOREGROUND, true);
    }

    public static void setWakeLockScreen(Context context, boolean value) {
        setFlag(context, KEY_WAKE_LOCK_SCREEN, value);
    }

    public static boolean isWakeLockScreen(Context context) {
        return getFlag(context, KEY_WAKE_LOCK_SCREEN, true);
    }

    public static void setPopupActivity(Context context, Class<?> popupActivity) {
        setClass(context, KEY_POPUP_ACTIVITY, popupActivity);
    }

    /** Class name of the popup activity, or null when none is set. */
    public static String getPopupActivity(Context context) {
        return getClassName(context, KEY_POPUP_ACTIVITY);
    }

    public static void setIconId(Context context, int resId) {
        setInt(context, KEY_ICON_ID, resId);
    }

    /** Small icon resource; without a stored one, the app's own icon. */
    public static int getIconId(Context context) {
        // 0 covers both a never-set and an unparsable value, and a negative id is treated as unset
        // too. Example: with nothing stored id is 0, so the icon declared in the app's
        // ApplicationInfo is used.
        int id = getInt(context, KEY_ICON_ID, 0);
        if (id <= 0) {
            id = context.getApplicationInfo().icon;
        }
        return id;
    }

    public static void setLargeIconId(Context context, int resId) {
        setInt(context, KEY_LARGE_ICON_ID, resId);
    }

    public static int getLargeIconId(Context context) {
        // No fallback to the app icon here: unset or unparsable means NOTIFICATION_NO_LARGE_ICON.
        return getInt(context, KEY_LARGE_ICON_ID, NOTIFICATION_NO_LARGE_ICON);
    }

    /**
     * Kept as eight hex digits, alpha first; %X prints an int's 32 bits unsigned, so 0xFF3366CC, a
     * negative int, becomes "#FF3366CC" without a minus sign.
     */
    public static void setNotiBackColor(Context context, int color) {
        set(context, KEY_NOTI_BACK_COLOR, String.format(Locale.US, "#%08X", color));
    }

    /** Notification accent colour as "#AARRGGBB" (Color.parseColor form). */
    public static String getNotiBackColor(Context context) {
        String value = get(context, KEY_NOTI_BACK_COLOR);
        if (StringUtil.isEmpty(value)) {
            // The default goes through the same format, so callers get "#AARRGGBB" text whether or
            // not a colour was set.
            value = String.format(Locale.US, "#%08X", NOTIFICATION_DEFAULT_COLOR);
        }
        return value;
    }

    public static void setNotiSound(Context context, int resId) {
        setInt(context, KEY_NOTI_SOUND, resId);
    }

    /** Raw sound resource of the notification; 0 or less means the default ringtone. */
    public static int getNotiSound(Context context) {
        // Unset or unparsable text falls back to NOTIFICATION_DEFAULT_SOUND.
        return getInt(context, KEY_NOTI_SOUND, NOTIFICATION_DEFAULT_SOUND);
    }

    // ---------------------------------------------------------------- channel, priority

    public static void setNotificationChannelName(Context context, String name) {
        set(context, DB_NOTIFICATION_CHANNEL_NAME, name);
    }

    /** Channel name; an empty setting gives the application name (a channel needs a name). */
    public static String getNotificationChannelName(Context context) {
        String name = get(context, DB_NOTIFICATION_CHANNEL_NAME);
        // The empty check covers null, "" and "null", so setNotificationChannelName(null) brings
        // back the application-name fallback.
        return StringUtil.isEmpty(name) ? getApplicationName(context) : name;
    }

    public static void setNotificationChannelDescription(Context context, String description) {
        set(context, DB_NOTIFICATION_CHANNEL_DESCRIPTION, description);
    }

    public static String getNotificationChannelDescription(Context context) {
        // No fallback here: the description may come back empty or null.
        return get(context, DB_NOTIFICATION_CHANNEL_DESCRIPTION);
    }

    public static void setCanModifyNotificationChannelByUser(Context context, boolean value) {
        setFlag(context, DB_CAN_MODIFY_NOTIFICATION_CHANNEL_BY_USER, value);
    }

    public static boolean isCanModifyNotificationChannelByUser(Context context) {
        return getFlag(context, DB_CAN_MODIFY_NOTIFICATION_CHANNEL_BY_USER, true);
    }

    public static void setNotificationPriority(Context context, int priority) {
        setInt(context, DB_NOTIFICATION_PRIORITY, priority);
    }

    public static int getNotificationPriority(Context context) {
        // Unset or unparsable text gives 2.
        return getInt(context, DB_NOTIFICATION_PRIORITY, 2);
    }

    public static void setNotificationChannelImportance(Context context, int importance) {
        setInt(context, DB_NOTIFICATION_IMPORTANCE, importance);
    }

    public static int getNotificationChannelImportance(Context context) {
        // The stored int is returned as it was written, without any range check; unset gives
        // IMPORTANCE_HIGH.
        return getInt(context, DB_NOTIFICATION_IMPORTANCE, NotificationManager.IMPORTANCE_HIGH);
    }

    // ---------------------------------------------------------------- listeners

    public static void setNotificationClickListenerAction(Context context, String action) {
        set(context, KEY_CLICK_ACTION, action);
    }

    public static String getNotificationClickListenerAction(Context context) {
        // Action and receiver class are stored under separate keys and read back independently.
        return get(context, KEY_CLICK_ACTION);
    }

    public static void setNotificationClickListenerClass(Context context, Class<?> receiver) {
        setClass(context, KEY_CLICK_CLASS, receiver);
    }

    public static String getNotificationClickListenerClass(Context context) {
        // Gives the class name, not a Class object, or null when none was set or null was stored.
        return getClassName(context, KEY_CLICK_CLASS);
    }

    public static void setNotificationEventListenerAction(Context context, String action) {
        set(context, KEY_EVENT_ACTION, action);
    }

    public static String getNotificationEventListenerAction(Context context) {
        return get(context, KEY_EVENT_ACTION);
    }

    public static void setNotificationEventListenerClass(Context context, Class<?> receiver) {
        setClass(context, KEY_EVENT_CLASS, receiver);
    }

    public static String getNotificationEventListenerClass(Context context) {
        return getClassName(context, KEY_EVENT_CLASS);
    }

    // ---------------------------------------------------------------- badges

    public static void setNotificationBadgeEnabled(Context context, boolean value) {
        // Each badge switch reads as on until its setter writes FLAG_N.
        setFlag(context, KEY_NOTIFICATION_BADGE_ENABLED, value);
    }

    public static boolean isNotificationBadgeEnabled(Context context) {
        return getFlag(context, KEY_NOTIFICATION_BADGE_ENABLED, true);
    }

    public static void setLauncherBadgeEnabled(Context context, boolean value) {
        setFlag(context, DB_LAUNCHER_BADGE_ENABLED, value);
    }

    public static boolean isLauncherBadgeEnabled(Context context) {
        return getFlag(context, DB_LAUNCHER_BADGE_ENABLED, true);
    }

    public static void setLauncherBadgeAutoUpdateEnabled(Context context, boolean value) {
        setFlag(context, DB_LAUNCHER_BADGE_AUTO_UPDATE_ENABLED, value);
    }

    public static boolean isLauncherBadgeAutoUpdateEnabled(Context context) {
        return getFlag(context, DB_LAUNCHER_BADGE_AUTO_UPDATE_ENABLED, true);
    }

    public static void setLauncherBadgeAutoClearEnabled(Context context, boolean value) {
        setFlag(context, DB_LAUNCHER_BADGE_AUTO_CLEAR_ENABLED, value);
    }

    // ---------------------------------------------------------------- network

    public static void setNetworkTimeout(Context context, int timeoutMs) {
        // The timeout is in milliseconds; getNetworkTimeout falls back to 10000 when nothing
        // usable is stored.
        setInt(context, DB_NETWORK_TIMEOUT, timeoutMs);
    }

    public static int getNetworkTimeout(Context context) {
        return getInt(context, DB_NETWORK_TIMEOUT, 10000);
    }

    public static void setNetworkRetryCount(Context context, int count) {
        setInt(context, DB_NETWORK_RETRY_COUNT, count);
    }

    public static int getNetworkRetryCount(Context context) {
        // One retry when nothing usable is stored.
        return getInt(context, DB_NETWORK_RETRY_COUNT, 1);
    }

    /**
     * String.valueOf writes 1.5f as "1.5", which Float.parseFloat reads back to the same float.
     */
    public static void setNetworkBackoffMultiplier(Context context, float multiplier) {
        set(context, DB_NETWORK_BACKOFF_MULTIPLIER, String.valueOf(multiplier));
    }

    public static float getNetworkBackoffMultiplier(Context context) {
        try {
            String value = get(context, DB_NETWORK_BACKOFF_MULTIPLIER);
            // Empty or unparsable text gives 1f, a multiplier that leaves a value unchanged.
            return StringUtil.isEmpty(value) ? 1f : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return 1f;
        }
    }

    // ---------------------------------------------------------------- default dialog

    public static void setCancellable(Context context, boolean value) {
        // Default-dialog settings follow; each getter has a fixed default used until its setter
        // runs.
        setFlag(context, DB_DEFAULT_DIALOG_IS_CANCELLABLE, value);
    }

    public static boolean isCancellable(Context context) {
        return getFlag(context, DB_DEFAULT_DIALOG_IS_CANCELLABLE, true);
    }

    public static void setCornerStyle(Context context, int radiusDp) {
        setInt(context, DB_DEFAULT_DIALOG_CORNER_STYLE, radiusDp);
    }

    public static int getCornerStyle(Context context) {
        // 0 when nothing usable is stored.
        return getInt(context, DB_DEFAULT_DIALOG_CORNER_STYLE, 0);
    }

    public static void setHasShadow(Context context, boolean value) {
        setFlag(context, DB_DEFAULT_DIALOG_HAS_SHADOW, value);
    }

    public static boolean isHasShadow(Context context) {
        return getFlag(context, DB_DEFAULT_DIALOG_HAS_SHADOW, true);
    }

    public static void setDimOnOutside(Context context, boolean value) {
        setFlag(context, DB_DEFAULT_DIALOG_IS_DIM_ON_OUTSIDE, value);
    }

    public static boolean isDimOnOutside(Context context) {
        return getFlag(context, DB_DEFAULT_DIALOG_IS_DIM_ON_OUTSIDE, true);
    }

    public static void setHasTransition(Context context, boolean value) {
        setFlag(context, DB_DEFAULT_DIALOG_HAS_TRANSITION, value);
    }

    public static boolean isHasTransition(Context context) {
        return getFlag(context, DB_DEFAULT_DIALOG_HAS_TRANSITION, true);
    }

    public static void setShowOnLockScreen(Context context, boolean value) {
        setFlag(context, DB_DEFAULT_DIALOG_SHOW_ON_LOCK_SCREEN, value);
    }

    public static boolean isShowOnLockScreen(Context context) {
        // Among the dialog flags only this one defaults to false.
        return getFlag(context, DB_DEFAULT_DIALOG_SHOW_ON_LOCK_SCREEN, false);
    }

    public static void setBackgroundColor(Context context, int color) {
        // Dialog colours are stored as decimal ints, not hex text: 0xFFFFFFFF is written as "-1"
        // and parsed back to the same ARGB value.
        setInt(context, DB_DEFAULT_DIALOG_BACKGROUND_COLOR, color);
    }

    public static int getBackgroundColor(Context context) {
        // The default 0xFFFFFFFF is opaque white in ARGB.
        return getInt(context, DB_DEFAULT_DIALOG_BACKGROUND_COLOR, 0xFFFFFFFF);
    }

    public static void setTitleTextColor(Context context, int color) {
        setInt(context, DB_DEFAULT_DIALOG_TITLE_TEXT_COLOR, color);
    }

    public static int getTitleTextColor(Context context) {
        // The default 0xFF000000 is opaque black.
        return getInt(context, DB_DEFAULT_DIALOG_TITLE_TEXT_COLOR, 0xFF000000);
    }

    public static void setTitleTextSize(Context context, int sp) {
        setInt(context, DB_DEFAULT_DIALOG_TITLE_TEXT_SIZE, sp);
    }

    public static int getTitleTextSize(Context context) {
        // 18 when nothing usable is stored.
        return getInt(context, DB_DEFAULT_DIALOG_TITLE_TEXT_SIZE, 18);
    }

    public static void setContentTextColor(Context context, int color) {
        setInt(context, DB_DEFAULT_DIALOG_CONTENT_TEXT_COLOR, color);
    }

    public static int getContentTextColor(Context context) {
        // The default 0xFF333333 is an opaque dark grey.
        return getInt(context, DB_DEFAULT_DIALOG_CONTENT_TEXT_COLOR, 0xFF333333);
    }

    public static void setContentTextSize(Context context, int sp) {
        setInt(context, DB_DEFAULT_DIALOG_CONTENT_TEXT_SIZE, sp);
    }

    public static int getContentTextSize(Context context) {
        // Content text and both buttons share TEXT_DEFAULT_SIZE as their default size.
        return getInt(context, DB_DEFAULT_DIALOG_CONTENT_TEXT_SIZE, TEXT_DEFAULT_SIZE);
    }

    public static void setLeftButtonText(Context context, String text) {
        set(context, DB_DEFAULT_DIALOG_LEFT_BUTTON_TEXT, text);
    }

    public static String getLeftButtonText(Context context) {
        // Button texts have no default here; null or empty comes back as stored.
        return get(context, DB_DEFAULT_DIALOG_LEFT_BUTTON_TEXT);
    }

    public static void setLeftButtonTextColor(Context context, int color) {
        setInt(context, DB_DEFAULT_DIALOG_LEFT_BUTTON_TEXT_COLOR, color);
    }

    public static int getLeftButtonTextColor(Context context) {
        return getInt(context, DB_DEFAULT_DIALOG_LEFT_BUTTON_TEXT_COLOR, 0xFF333333);
    }

    public static void setLeftButtonTextSize(Context context, int sp) {
        setInt(context, DB_DEFAULT_DIALOG_LEFT_BUTTON_TEXT_SIZE, sp);
    }

    public static int getLeftButtonTextSize(Context context) {
        return getInt(context, DB_DEFAULT_DIALOG_LEFT_BUTTON_TEXT_SIZE, TEXT_DEFAULT_SIZE);
    }

    public static void setLeftButtonBackgroundColor(Context context, int color) {
        setInt(context, DB_DEFAULT_DIALOG_LEFT_BUTTON_BACKGROUND_COLOR, color);
    }

    public static int getLeftButtonBackgroundColor(Context context) {
        // The default 0xFFEEEEEE is an opaque light grey.
        return getInt(context, DB_DEFAULT_DIALOG_LEFT_BUTTON_BACKGROUND_COLOR, 0xFFEEEEEE);
    }

    public static void setLeftButtonClickListenerAction(Context context, String action) {
        set(context, DB_DEFAULT_DIALOG_LEFT_BUTTON_CLICK_LISTENER_ACTION, action);
    }

    public static String getLeftButtonClickListenerAction(Context context) {
        return get(context, DB_DEFAULT_DIALOG_LEFT_BUTTON_CLICK_LISTENER_ACTION);
    }

    public static void setLeftButtonClickListenerReceiver(Context context, Class<?> receiver) {
        setClass(context, DB_DEFAULT_DIALOG_LEFT_BUTTON_CLICK_LISTENER_RECEIVER, receiver);
    }

    public static String getLeftButtonClickListenerReceiver(Context context) {
        // Receiver classes come back as names, or null when unset.
        return getClassName(context, DB_DEFAULT_DIALOG_LEFT_BUTTON_CLICK_LISTENER_RECEIVER);
    }

    public static void setRightButtonText(Context context, String text) {
        set(context, DB_DEFAULT_DIALOG_RIGHT_BUTTON_TEXT, text);
    }

    public static String getRightButtonText(Context context) {
        return get(context, DB_DEFAULT_DIALOG_RIGHT_BUTTON_TEXT);
    }

    public static void setRightButtonTextColor(Context context, int color) {
        setInt(context, DB_DEFAULT_DIALOG_RIGHT_BUTTON_TEXT_COLOR, color);
    }

    public static int getRightButtonTextColor(Context context) {
        return getInt(context, DB_DEFAULT_DIALOG_RIGHT_BUTTON_TEXT_COLOR, 0xFFFFFFFF);
    }

    public static void setRightButtonTextSize(Context context, int sp) {
        setInt(context, DB_DEFAULT_DIALOG_RIGHT_BUTTON_TEXT_SIZE, sp);
    }

    public static int getRightButtonTextSize(Context context) {
        return getInt(context, DB_DEFAULT_DIALOG_RIGHT_BUTTON_TEXT_SIZE, TEXT_DEFAULT_SIZE);
    }

    public static void setRightButtonBackgroundColor(Context context, int color) {
        setInt(context, DB_DEFAULT_DIALOG_RIGHT_BUTTON_BACKGROUND_COLOR, color);
    }

    public static int getRightButtonBackgroundColor(Context context) {
        // The right button's background defaults to NOTIFICATION_DEFAULT_COLOR, the same constant
        // behind the notification accent, unlike the left button's light grey.
        return getInt(context, DB_DEFAULT_DIALOG_RIGHT_BUTTON_BACKGROUND_COLOR, NOTIFICATION_DEFAULT_COLOR);
    }

    public static void setRightButtonClickListenerAction(Context context, String action) {
        set(context, DB_DEFAULT_DIALOG_RIGHT_BUTTON_CLICK_LISTENER_ACTION, action);
    }

    public static String getRightButtonClickListenerAction(Context context) {
        return get(context, DB_DEFAULT_DIALOG_RIGHT_BUTTON_CLICK_LISTENER_ACTION);
    }

    public static void setRightButtonClickListenerReceiver(Context context, Class<?> receiver) {
        setClass(context, DB_DEFAULT_DIALOG_RIGHT_BUTTON_CLICK_LISTENER_RECEIVER, receiver);
    }

    public static String getRightButtonClickListenerReceiver(Context context) {
        return getClassName(context, DB_DEFAULT_DIALOG_RIGHT_BUTTON_CLICK_LISTENER_RECEIVER);
    }

    // ---------------------------------------------------------------- app facts, API params

    public static String getApplicationName(Context context) {
        // If the label lookup throws, the error is logged and label stays null, so the return line
        // falls back.
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = null;
        try {
            label = context.getPackageManager().getApplicationLabel(info);
        } catch (Exception e) {
            CLog.e(e.getMessage());
        }
        // A null or empty label gives the package name, so getNotificationChannelName receives a
        // usable channel name.
        return label == null || label.length() == 0 ? context.getPackageName() : label.toString();
    }

    public static int getTargetVersion(Context context) {
        // The targetSdkVersion declared by the app, not the SDK level of the device.
        return context.getApplicationInfo().targetSdkVersion;
    }

    public static String getAppVersion(Context context) {
        try {
            // Flags 0 asks for no extra package data; only versionName is read.
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A missing versionName and any lookup failure both give "", so callers need not check
            // for null.
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** One entry of a readMsg request: the message id and the time it was read. */
    public static JSONObject getReadParam(String msgId) {
        // A new SimpleDateFormat per call, since that class is not thread-safe; workday is device
        // local time as 14 digits from year down to seconds.
        JSONObject read = new JSONObject();
        try {
            read.put("msgId", msgId);
            read.put("workday", new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
        } catch (JSONException e) {
            // A JSONException is logged and the object is returned as built so far, possibly
            // without workday.
            CLog.e(e.getMessage());
        }
        return read;
    }

    public static String getOsVersion() {
        // The user-visible Android release string of the device.
        return Build.VERSION.RELEASE;
    }
}
