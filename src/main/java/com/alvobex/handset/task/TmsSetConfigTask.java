/*
 * Sends the push and marketing agreement flags to TMS. On success it copies the flags the TMS
 * instance then holds into preferences, stamps agreement dates and, for a first login, clears the
 * first-login marker. The constructors decide the extras. firstLoginYn comes only from the
 * four-argument form, which TmsLoginTask uses. The listener and configType come only from the
 * five-argument form.
 */
package com.alvobex.handset.task;

import android.content.Context;
import android.os.AsyncTask;

import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.SLog;
import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.SetConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class TmsSetConfigTask extends AsyncTask<Void, Void, Void> {
    private Context context = null;
    private String notiFlag = "";
    private String mktFlag = "";
    private String firstLoginYn = "";

    /**
     * "noti" or "mkt" picks which agreement date may be restamped; it is null with the first two
     * constructors, so those calls stamp no date here.
     */
    private String configType;

    private TmsCallback listener = null;

    private TMS tms = null;

    /**
     * TMS 푸시 동의
     *
     * @param context
     * @param notiFlag
     * @param mktFlag
     */
    public TmsSetConfigTask(Context context, String notiFlag, String mktFlag) {
        this.context = context;
        this.notiFlag = notiFlag;
        this.mktFlag = mktFlag;
    }

    /**
     * 최초 로그인시
     *
     * @param context
     * @param notiFlag
     * @param mktFlag
     */
    public TmsSetConfigTask(Context context, String notiFlag, String mktFlag, String firstLoginYn) {
        this.context = context;
        this.notiFlag = notiFlag;
        this.mktFlag = mktFlag;
        this.firstLoginYn = firstLoginYn;
    }

    /**
     * TMS 푸시 동의
     *
     * @param context
     * @param notiFlag
     * @param mktFlag
     */
    public TmsSetConfigTask(Context context, String notiFlag, String mktFlag, TmsCallback listener, String configType) {
        this.context = context;
        this.notiFlag = notiFlag;
        this.mktFlag = mktFlag;
        this.listener = listener;
        this.configType = configType;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Taken on the main thread before the request, because the response callback reads the
        // resulting flags from it.
        this.tms = TMS.getInstance(context);

        SLog.i("TMSSetConfigTask:::" + "시작");
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        new SetConfig(context).request(notiFlag, mktFlag, new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject json) {
                if ("000".equals(code)) {
                    SLog.i("TMSSetConfigTask:::" + "성공");
                    SLog.i("TMSSetConfigTask:::" + json.toString());

                    // The stored values come from the TMS instance after the call, not straight
                    // from notiFlag and mktFlag.
                    AppPreferences.getInstance(context).setPREF_APP_PUSH(tms.getNotiFlag());
                    AppPreferences.getInstance(context).setPREF_APP_PUSH_MARKETING(tms.getMktFlag());

                    long now = System.currentTimeMillis();
                    Date date = new Date(now);
                    SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMddHHmmss");
                    final String formatDate = sdfNow.format(date);

                    // Unlike TmsLoginTask, this overwrites an existing date, so each successful
                    // "noti" call with the flag at "Y" renews it.
                    if("noti".equals(configType) && "Y".equals(AppPreferences.getInstance(context).getPREF_APP_PUSH())) {
                        //푸시 알림 동의 정보 설정.
                        AppPreferences.getInstance(context).setPREF_APP_PUSH_DATE(formatDate);
                    }

                    if("mkt".equals(configType) && "Y".equals(AppPreferences.getInstance(context).getPREF_APP_PUSH_MARKETING())) {
                        //마케팅 수신 동의 정보 설정.
                        AppPreferences.getInstance(context).setPREF_APP_PUSH_MARKETING_DATE(formatDate);
                    }



                    // Clearing the marker sends later logins into TmsLoginTask's branch that
                    // copies the server's flags down; a failure code leaves it "Y", so the next
                    // login uploads again.
                    if ("Y".equals(firstLoginYn)) {
                        SLog.i("TMSSetConfigTask:::" + "최초 로그인");
                        //최초 로그인 시 동의 정보 설정 완료 표시.
                        //이 값을 바꾸지 않으면 PREF_APP_FIRST_UMS_INFO_YN 값이 그대로 유지된다.
                        AppPreferences.getInstance(context).setPREF_APP_FIRST_UMS_INFO_YN("N");
                    }

                    if (listener != null) {
                        listener.onTMSSetConfig(true);
                    }

                } else {
                    // Failure is only logged; the listener is not called and no preference
                    // changes.
                    SLog.i("TMSSetConfigTask:::" + "실패");
                }
            }
        });

        return null;
    }
}
