/*
 * Logs the user out of TMS and, on success, clears both the stored TMS login flag and the
 * in-memory LoginState. With both cleared, DeviceCertTask's logout action no longer starts another
 * logout for this user.
 */
package com.alvobex.handset.task;

import android.content.Context;
import android.os.AsyncTask;

import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.LoginState;
import com.alvobex.handset.utils.SLog;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.Logout;

import org.json.JSONObject;

public class TmsLogoutTask extends AsyncTask<Void, Void, Void> {
    private Context context = null;
    private TmsCallback listener = null;

    /**
     * TMS 로그아웃
     *
     * @param context
     */
    public TmsLogoutTask(Context context) {
        this.context = context;
    }

    /**
     * TMS 로그아웃
     *
     * @param context
     */
    public TmsLogoutTask(Context context, TmsCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        SLog.i("TMSLogoutTask:::" + "시작");
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        new Logout(context).request(new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject json) {
                if ("000".equals(code)) {
                    SLog.i("TMSLogoutTask:::" + "성공");
                    SLog.i("TMSLogoutTask:::" + json.toString());

                    AppPreferences.getInstance(context).setPREF_APP_TMS_LOGIN_YN("N");
                    LoginState.getInstance().setLoginYN(false);

                    if (listener != null) {
                        listener.onTMSLogout(true);
                    }

                } else {
                    // A failure code is only logged; both login markers stay set and any listener
                    // hears nothing.
                    SLog.i("TMSLogoutTask:::" + "실패");
                }
            }
        });

        // Returns before the response arrives, so the task's end does not mean the logout
        // finished.
        return null;
    }
}
