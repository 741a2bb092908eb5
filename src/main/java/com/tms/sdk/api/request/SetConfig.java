/*
 * request remembers both flags in fields and then sends them. onSuccess writes those remembered
 * values through DataKeyUtil, so the stored consent changes only after a successful answer.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * setConfig.m: sends the push consent (notiFlag: notifications, mktFlag: marketing, "Y"/"N").
 * On success the sent flags are stored as the device's.
 */
public class SetConfig extends BaseRequest {

    /**
     * These are set by request and read by onSuccess. A later request on the same instance
     * replaces them.
     */
    private String notiFlag;
    private String mktFlag;

    public SetConfig(Context context) {
        super(context);
    }

    public void request(String notiFlag, String mktFlag, APIManager.APICallback callback) {
        this.notiFlag = notiFlag;
        this.mktFlag = mktFlag;
        JSONObject params = new JSONObject();
        try {
            params.put("notiFlag", notiFlag);
            params.put("mktFlag", mktFlag);
        } catch (JSONException e) {
            CLog.e(e.getMessage());
        }
        send(API_SET_CONFIG, params, callback);
    }

    @Override
    protected void onSuccess(JSONObject json) {
        // With Android's JSONObject, putting null removes the key, so a null flag is left out of
        // the body. It also leaves the stored value unchanged.
        if (notiFlag != null) {
            DataKeyUtil.setDBKey(context, DB_NOTI_FLAG, notiFlag);
        }
        if (mktFlag != null) {
            DataKeyUtil.setDBKey(context, DB_MKT_FLAG, mktFlag);
        }
    }
}
