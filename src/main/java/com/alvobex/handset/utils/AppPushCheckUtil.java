package com.alvobex.handset.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.task.TmsSetConfigTask;

/**
 * After a login, brings the push consent of this device in line with the member's consent held
 * by the server: when the server's notification or marketing flag differs from the stored one,
 * both flags are sent to the push server (which stores them on success).
 */
public class AppPushCheckUtil {

    private final Context context;
    private final String serverPushAgreeYn;
    private final String serverPushMarketingAgreeYn;

    public AppPushCheckUtil(Context context, String serverPushAgreeYn, String serverPushMarketingAgreeYn) {
        this.context = context;
        this.serverPushAgreeYn = serverPushAgreeYn;
        this.serverPushMarketingAgreeYn = serverPushMarketingAgreeYn;
    }

    /** Sends the server's flags when they differ from the stored ones; returns nothing. */
    public void stateCheck() {
        if (!isFlag(serverPushAgreeYn) || !isFlag(serverPushMarketingAgreeYn)) {
            SLog.i("AppPushCheckUtil", "no consent flags from the server");
            return;
        }
        AppPreferences prefs = AppPreferences.getInstance(context);
        boolean same = serverPushAgreeYn.equals(prefs.getPREF_APP_PUSH())
                && serverPushMarketingAgreeYn.equals(prefs.getPREF_APP_PUSH_MARKETING());
        if (same) {
            return;
        }
        SLog.i("AppPushCheckUtil", "push consent differs: noti " + serverPushAgreeYn + ", mkt " + serverPushMarketingAgreeYn);
        new TmsSetConfigTask(context, serverPushAgreeYn, serverPushMarketingAgreeYn)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static boolean isFlag(String value) {
        return "Y".equals(value) || "N".equals(value);
    }
}
