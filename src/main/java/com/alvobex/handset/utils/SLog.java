package com.alvobex.handset.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.widget.Toast;

/**
 * App logger over {@link android.util.Log}. One-argument calls take the calling class as tag;
 * {@link #lc} logs lifecycle steps, {@link #as} logs the application status,
 * {@link #toast} shows a short message on debuggable builds only.
 */
public final class SLog {

    private static final String DEFAULT_TAG = "SLog";

    private SLog() {
    }

    private static String callerTag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // [0] callerTag, [1] SLog.x, [2] caller
        if (trace.length > 2) {
            String cls = trace[2].getClassName();
            int dot = cls.lastIndexOf('.');
            String simple = dot >= 0 ? cls.substring(dot + 1) : cls;
            int inner = simple.indexOf('$');
            if (inner > 0) {
                simple = simple.substring(0, inner);
            }
            return simple.isEmpty() ? DEFAULT_TAG : simple;
        }
        return DEFAULT_TAG;
    }

    private static String text(Object msg) {
        return String.valueOf(msg);
    }

    public static void d(Object msg) {
        Log.d(callerTag(), text(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, text(msg));
    }

    public static void e(Object msg) {
        Log.e(callerTag(), text(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, text(msg));
    }

    public static void i(Object msg) {
        Log.i(callerTag(), text(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, text(msg));
    }

    public static void v(Object msg) {
        Log.v(callerTag(), text(msg));
    }

    public static void v(String tag, Object msg) {
        Log.v(tag, text(msg));
    }

    /** Lifecycle step of a screen: tag is the screen's name, step the callback name. */
    public static void lc(String tag, String step) {
        Log.d("Lifecycle", tag + " :: " + step);
    }

    /** Application status change (foreground/background ...). */
    public static void as(Object status) {
        Log.d("AppStatus", text(status));
    }

    /** Developer toast: shown only when the application is debuggable, always logged. */
    public static void toast(Context context, String msg, int duration) {
        Log.d(callerTag(), text(msg));
        if (context == null) {
            return;
        }
        ApplicationInfo info = context.getApplicationInfo();
        if (info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Toast.makeText(context, msg, duration).show();
        }
    }
}
