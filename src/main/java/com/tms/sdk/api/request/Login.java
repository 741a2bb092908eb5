package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * login.m: ties the member id (custId) to this device. On success the id and the logged-in state
 * are stored, and the member's consent flags from the answer become the device's.
 */
public class Login extends BaseRequest {

    private String custId;

    public Login(Context context) {
        super(context);
    }

    public void request(String custId, JSONObject userData, APIManager.APICallback callback) {
        this.custId = custId;
        JSONObject params = new JSONObject();
        try {
            params.put("custId", custId);
            if (userData != null) {
                params.put("userData", userData);
            }
        } catch (JSONException e) {
            CLog.e(e.getMessage());
        }
        send(API_LOGIN, params, callback);
    }

    @Override
    protected void onSuccess(JSONObject json) {
        TMSUtil.setCustId(context, custId);
        DataKeyUtil.setDBKey(context, DB_LOGINED_CUST_ID, custId == null ? "" : custId);
        DataKeyUtil.setDBKey(context, DB_LOGINED_STATE, FLAG_Y);
        storeFlags(json);
    }
}
