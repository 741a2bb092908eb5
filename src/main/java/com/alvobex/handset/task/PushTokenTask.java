/*
 * Fetches the Firebase push token off the main thread. Then, on the main thread, it hands a
 * non-empty token to Wisemobile to turn on the Smart ARS action and marks settings as done in the
 * SettingFlag singleton. Failures at either step are only logged.
 */
package com.alvobex.handset.task;

import android.content.Context;
import android.os.AsyncTask;

import com.alvobex.handset.selection.SettingFlag;
import com.alvobex.handset.utils.SLog;
import com.google.firebase.iid.FirebaseInstanceId;

import kr.co.sellefen.wiseportal.library.Wisemobile;

public class PushTokenTask extends AsyncTask<Void, Void, String> {
    private Context context = null;

    public PushTokenTask(Context context) {
        this.context = context;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            return FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        return null;
    }

    @Override
    protected void onPostExecute(String pushToken) {
        super.onPostExecute(pushToken);
        try { // 스마트 ARS 서비스 활성화
            SLog.d("SmartARSTask:::" + pushToken);

            // A null or empty token leaves Wisemobile untouched and the setting flag unchanged.
            if(pushToken != null && !"".equals(pushToken)) {
                Wisemobile wisemobile = new Wisemobile();
                wisemobile.setSmartArsAction(context, true);

                wisemobile.setRegistrationId(context, pushToken);
                wisemobile.init(context);

                SettingFlag.getInstance().setSettingYN(true);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }
}
