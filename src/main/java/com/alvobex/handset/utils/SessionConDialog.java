package com.alvobex.handset.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.alvobex.handset.R;
import com.alvobex.handset.classes.login.LoginApi;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.task.SessionKeyListener;
import com.alvobex.handset.task.SessionKeyTask;

/**
 * Shown when a logged-in member comes back after the session time (15 minutes): tells the member
 * the session is connected again and, on OK, fetches a new session key, stores it and logs the
 * member in again on it with the stored identity (CI), storing the profile.
 */
public class SessionConDialog extends CommonDialog {

    public SessionConDialog(final Context context) {
        super(context);
        setMessage(context.getString(R.string.core_session_reconnect_msg));
        setPositiveBtn(context.getString(R.string.core_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SessionKeyTask(new SessionKeyListener() {
                    @Override
                    public void onSessionKey(Boolean result, String sessionkey, Boolean checkET) {
                        if (Boolean.TRUE.equals(result)) {
                            AppPreferences.getInstance(context).setPREF_APP_SESSIONKEY(sessionkey);
                            LoginApi.requestAutoLogin(context, AppPreferences.getInstance(context).getPREF_APP_CSTMNM(), new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        } else {
                            SLog.e("SessionConDialog", "session key not received");
                        }
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                dismiss();
            }
        });
    }
}
