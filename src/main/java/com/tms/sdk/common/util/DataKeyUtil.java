package com.tms.sdk.common.util;

import android.content.Context;

import com.tms.sdk.db.TMSDB;

/**
 * Key/value settings of the push SDK, kept in the data table of the SDK database (TMSDB). A key
 * that was never written reads as "".
 */
public class DataKeyUtil {

    public static String getDBKey(Context context, String key) {
        String value = TMSDB.getInstance(context).selectData(key);
        return value == null ? "" : value;
    }

    public static void setDBKey(Context context, String key, String value) {
        TMSDB.getInstance(context).upsertData(key, value);
    }
}
