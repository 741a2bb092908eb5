/*
 * Requests TMS inbox messages and reports success or failure to the listener. A stored first-run
 * flag picks the request. The first run asks with type "P" from "-1". Later runs ask with type
 * "N", starting from the TMS instance's highest user message id. Both requests share the same
 * trailing arguments.
 */
package com.alvobex.handset.task;

import android.content.Context;
import android.os.AsyncTask;

import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.SLog;
import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.api.request.NewMsg;

import org.json.JSONObject;

public class TmsNewMsgTask extends AsyncTask<Void, Void, Void> {
    private Context context = null;
    private TmsCallback listener = null;

    /**
     * TMS 읽지않은 메세지 목록
     *
     * @param context
     */
    public TmsNewMsgTask(Context context, TmsCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Obtains the TMS instance on the main thread before the background step reads from it.
        TMS.getInstance(context);
        SLog.i("TMSNewMsgTask:::" + "시작");
    }

    @Override
    protected Void doInBackground(Void... arg0) {


        // Any value other than "Y" counts as the first run.
        if("Y".equals(AppPreferences.getInstance(context).getPREF_APP_INBOX_PUSH_FIRST_YN())) {
            new NewMsg(context).request("N", TMS.getInstance(context).getMaxUserMsgId(), "-1", "1", "50", new APIManager.APICallback() {
                @Override
                public void response(String code, JSONObject json) {
                    if ("000".equals(code)) {
                        SLog.i("TMSNewMsgTask:::N:::" + "성공");

                        if (listener != null) {
                            listener.onTMSNewMsg(true);
                        }

                    } else {
                        SLog.i("TMSNewMsgTask:::N:::" + "실패");
                        if (listener != null) {
                            listener.onTMSNewMsg(false);
                        }
                    }
                }
            });
        } else {
            // The flag flips before the result arrives, so even a failed first request sends all
            // later runs into the "N" branch.
            AppPreferences.getInstance(context).setPREF_APP_INBOX_PUSH_FIRST_YN("Y");

            new NewMsg(context).request("P", "-1", "-1", "1", "50", new APIManager.APICallback() {
                @Override
                public void response(String code, JSONObject json) {
                    if ("000".equals(code)) {
                        SLog.i("TMSNewMsgTask:::P:::" + "성공");

                        if (listener != null) {
                            listener.onTMSNewMsg(true);
                        }

                    } else {
                        SLog.i("TMSNewMsgTask:::P:::" + "실패");
                        if (listener != null) {
                            listener.onTMSNewMsg(false);
                        }
                    }
                }
            });
        }


        return null;
    }
}
