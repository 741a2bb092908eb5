/*
 * Certifies the device with the TMS server, then either reports the outcome to a TmsCallback or,
 * when there is no callback, starts a TMS login or logout chosen by the action string.
 * doInBackground only issues the request and returns. The decision is made later in the response
 * callback, which reads and updates the shared LoginState singleton and the stored TMS login flag.
 */
package com.alvobex.handset.task;

import android.content.Context;
import android.os.AsyncTask;

import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.LoginState;
import com.alvobex.handset.utils.SLog;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.DeviceCert;

import org.json.JSONObject;

public class DeviceCertTask extends AsyncTask<Void, Void, Void> {

    private Context context = null;
    private TmsCallback listener = null;
    private String action = "";

    /**
     * 기기 인증
     *
     * @param context
     */
    public DeviceCertTask(Context context, TmsCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 기기 인증
     *
     * @param context
     * @param action
     */
    public DeviceCertTask(Context context, String action) {
        this.context = context;
        this.action = action;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        SLog.i("DeviceCertTask:::시작");
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        new DeviceCert(context).request(new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject json) {
                if ("000".equals(code)) {
                    SLog.i("DeviceCertTask:::" + "성공");
                    SLog.i("DeviceCertTask:::" + json.toString());

                    LoginState.getInstance().setDeviceCertYN(true);

                    // A listener takes precedence: when one is set, action is ignored and only
                    // onDeviceCert is called.
                    if (listener == null) {
                        if ("login".equals(action)) {
                            // Login starts only when LoginState says the user is logged out, so a
                            // repeated certification does not log in twice.
                            if (!LoginState.getInstance().getLoginYN()) {
                                SLog.i("DeviceCertTask:::" + "로그인" + LoginState.getInstance().getLoginYN());
                                new TmsLoginTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        } else if ("logout".equals(action)) {
                            if (LoginState.getInstance().getLoginYN()) {
                                SLog.i("DeviceCertTask:::" + "로그아웃" + LoginState.getInstance().getLoginYN());
                                new TmsLogoutTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            } else {
                                // The stored flag is a second source, so a logout is still sent
                                // when memory says logged out but preferences still say "Y".
                                if ("Y".equals(AppPreferences.getInstance(context).getPREF_APP_TMS_LOGIN_YN())) {
                                    SLog.i("DeviceCertTask:::" + "로그아웃2" + LoginState.getInstance().getLoginYN());
                                    new TmsLogoutTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            }
                        }
                    } else {
                        listener.onDeviceCert(true);
                    }
                } else {
                    // On failure only a listener is told; in the action mode nothing else happens
                    // and the cert flag is not set.
                    SLog.i("DeviceCertTask:::" + "실패");
                    if (listener != null) {
                        listener.onDeviceCert(false);
                    }
                }
            }
        });

        // Returns before the response arrives, so the end of this task says nothing about the
        // certification result.
        return null;
    }
}
