package com.elvelia.and.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The tracker's own preferences (file "elvelia_tracker").
 */
public final class PrefsUtil {

    private static final String FILE = "elvelia_tracker";
    private static final String KEY_COLLECT_APP_INFOS_LAST_TIME = "collectAppInfosLastTime";

    private PrefsUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Time (ms) of the last successful advertising-ID upload; 0 when never sent. */
    public static long getCollectAppInfosLastTime(Context context) {
        return prefs(context).getLong(KEY_COLLECT_APP_INFOS_LAST_TIME, 0L);
    }

    public static void setCollectAppInfosLastTime(Context context, long time) {
        prefs(context).edit().putLong(KEY_COLLECT_APP_INFOS_LAST_TIME, time).apply();
    }
}
