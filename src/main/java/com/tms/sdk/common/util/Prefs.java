/*
 * Wraps the SDK's private SharedPreferences file for int and long values, reading a missing key as
 * 0 unless another default is passed.
 */
package com.tms.sdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tms.sdk.ITMSConsts;

/**
 * The SDK's shared preferences file ("pref_tms"): badge counters and their timing.
 */
public class Prefs {

    private final SharedPreferences prefs;

    public Prefs(Context context) {
        prefs = context.getSharedPreferences(ITMSConsts.PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // commit() writes to disk before it returns, unlike apply(); its success result is
        // discarded here.
        prefs.edit().putInt(key, value).commit();
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).commit();
    }
}
