/*
 * Logs the user into TMS with the stored member id. On success it records the login in memory and
 * in preferences, then reconciles the push and marketing agreement flags between device and
 * server. On a first login the local flags are sent up through TmsSetConfigTask; otherwise the
 * server's flags, read from the TMS instance, overwrite the local ones. In both branches an
 * agreement date is stamped only when none is stored yet and the matching flag is "Y".
 */
package com.alvobex.handset.task;

import android.content.Context;
import android.os.AsyncTask;

import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.LoginState;
import com.alvobex.handset.utils.SLog;
import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.Login;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class TmsLoginTask extends AsyncTask<Void, Void, Void> {
    private Context context = null;
    private TmsCallback listener = null;
    /**
     * Set in onPreExecute, so the task must be started through execute or executeOnExecutor before
     * the response callback reads it.
     */
    private TMS tms = null;

    /**
     * TMS 로그인
     * @param context
     */
    public TmsLoginTask(Context context) {
        this.context = context;
    }

    /**
     * TMS 로그인
     * @param context
     */
    public TmsLoginTask(Context context, TmsCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.tms = TMS.getInstance(context);

        SLog.i("TMSLoginTask:::" + "시작");
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        new Login(context).request(AppPreferences.getInstance(context).getPREF_APP_UCSTMID(), null, new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject json) {
                if ("000".equals(code)) {
                    SLog.i("TMSLoginTask:::" + "성공");
                    SLog.i("TMSLoginTask:::" + json.toString());

                    LoginState.getInstance().setLoginYN(true);
                    AppPreferences.getInstance(context).setPREF_APP_TMS_LOGIN_YN("Y");

                    long now = System.currentTimeMillis();
                    Date date = new Date(now);
                    // The stamp is local time as 14 digits, from year down to second.
                    SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMddHHmmss");
                    final String formatDate = sdfNow.format(date);

                    // This marker stays "Y" until TmsSetConfigTask with firstLoginYn "Y" succeeds
                    // and clears it, so a failed upload is retried on the next login.
                    if ("Y".equals(AppPreferences.getInstance(context).getPREF_APP_FIRST_UMS_INFO_YN())) {
                        SLog.i("TMSLoginTask:::" + "최초 로그인 사용자");
                        // That task runs in parallel, so the dates below are stamped from the
                        // local flags as they are now, not from what the server returns.
                        new TmsSetConfigTask(context, AppPreferences.getInstance(context).getPREF_APP_PUSH(), AppPreferences.getInstance(context).getPREF_APP_PUSH_MARKETING(), "Y").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        if("".equals(AppPreferences.getInstance(context).getPREF_APP_PUSH_DATE()) && "Y".equals(AppPreferences.getInstance(context).getPREF_APP_PUSH())) {
                            //푸시 알림 동의 정보 최초 로그인 시 설정.
                            AppPreferences.getInstance(context).setPREF_APP_PUSH_DATE(formatDate);
                        }

                        if("".equals(AppPreferences.getInstance(context).getPREF_APP_PUSH_MARKETING_DATE()) && "Y".equals(AppPreferences.getInstance(context).getPREF_APP_PUSH_MARKETING())) {
                            //마케팅 수신 동의 정보 최초 로그인 시 설정.
                            AppPreferences.getInstance(context).setPREF_APP_PUSH_MARKETING_DATE(formatDate);
                        }


                    } else {
                        // The server's flags replace the local ones first, so the date checks
                        // below see the server's values.
                        AppPreferences.getInstance(context).setPREF_APP_PUSH(tms.getNotiFlag());
                        AppPreferences.getInstance(context).setPREF_APP_PUSH_MARKETING(tms.getMktFlag());

                        if("".equals(AppPreferences.getInstance(context).getPREF_APP_PUSH_DATE()) && "Y".equals(AppPreferences.getInstance(context).getPREF_APP_PUSH())) {
                            //푸시 알림 동의 정보 최초 로그인 시 설정.
                            AppPreferences.getInstance(context).setPREF_APP_PUSH_DATE(formatDate);
                        }

                        if("".equals(AppPreferences.getInstance(context).getPREF_APP_PUSH_MARKETING_DATE()) && "Y".equals(AppPreferences.getInstance(context).getPREF_APP_PUSH_MARKETING())) {
                            //마케팅 수신 동의 정보 최초 로그인 시 설정.
                            AppPreferences.getInstance(context).setPREF_APP_PUSH_MARKETING_DATE(formatDate);
                        }
                    }

                    // The listener hears only success; a failure code is only logged and login
                    // state is left as it was.
                    if (listener != null) {
                        listener.onTMSLogin(true);
                    }

                } else {
                    SLog.i("TMSLoginTask:::" + "실패");
                }
            }
        });

        return null;
    }
}
