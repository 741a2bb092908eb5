package com.tms.sdk.common.util;

import android.content.Context;
import android.util.Log;

/**
 * Logger of the push SDK. The tag and the debug switch are set through TMS for the running
 * process; debug and info lines are written only while debug mode is on, errors always.
 */
public class CLog {

    private static volatile boolean debugMode = true;
    private static volatile String tag = "TMS";

    public static void setDebugMode(Context context, boolean isDebug) {
        debugMode = isDebug;
    }

    public static void setDebugName(Context context, String name) {
        if (!StringUtil.isEmpty(name)) {
            tag = name;
        }
    }

    public static void d(String msg) {
        if (debugMode) {
            Log.d(tag, where() + String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (debugMode) {
            Log.i(tag, where() + String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        Log.e(tag, where() + String.valueOf(msg));
    }

    /** "Class.method() " of the caller of d/i/e. */
    private static String where() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length > 2) {
            StackTraceElement caller = trace[2];
            String cls = caller.getClassName();
            return cls.substring(cls.lastIndexOf('.') + 1) + "." + caller.getMethodName() + "() ";
        }
        return "";
    }
}
