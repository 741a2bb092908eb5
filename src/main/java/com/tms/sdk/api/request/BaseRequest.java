package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.ITMSConsts;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.CLog;

import org.json.JSONObject;

/**
 * Common part of the push server requests: the context, the APIManager, and the call that runs
 * the request's own success step before the caller's callback.
 */
abstract class BaseRequest implements ITMSConsts {

    protected final Context context;
    protected final APIManager apiManager;

    BaseRequest(Context context) {
        this.context = context;
        this.apiManager = new APIManager(context);
    }

    /** Runs on a "000" answer, before the caller's callback. */
    protected void onSuccess(JSONObject json) {
    }

    protected void send(String api, JSONObject params, final APIManager.APICallback callback) {
        apiManager.call(api, params, new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject json) {
                if (CODE_SUCCESS.equals(code)) {
                    try {
                        onSuccess(json);
                    } catch (Exception e) {
                        CLog.e(e.getMessage());
                    }
                }
                if (callback != null) {
                    callback.response(code, json);
                }
            }
        });
    }

    /** Stores notiFlag / mktFlag of a server answer, when present, as the device's push consent. */
    protected void storeFlags(JSONObject json) {
        String notiFlag = json.optString("notiFlag", "");
        String mktFlag = json.optString("mktFlag", "");
        if (notiFlag.length() > 0) {
            com.tms.sdk.common.util.DataKeyUtil.setDBKey(context, DB_NOTI_FLAG, notiFlag);
        }
        if (mktFlag.length() > 0) {
            com.tms.sdk.common.util.DataKeyUtil.setDBKey(context, DB_MKT_FLAG, mktFlag);
        }
    }
}
