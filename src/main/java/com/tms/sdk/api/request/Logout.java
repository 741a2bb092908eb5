package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * logout.m: unties the member from this device. On success the stored member id is cleared and
 * the logged-in state is "N".
 */
public class Logout extends BaseRequest {

    public Logout(Context context) {
        super(context);
    }

    public void request(APIManager.APICallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("custId", TMSUtil.getCustId(context));
        } catch (JSONException e) {
            CLog.e(e.getMessage());
        }
        send(API_LOGOUT, params, callback);
    }

    @Override
    protected void onSuccess(JSONObject json) {
        TMSUtil.setCustId(context, "");
        DataKeyUtil.setDBKey(context, DB_LOGINED_CUST_ID, "");
        DataKeyUtil.setDBKey(context, DB_LOGINED_STATE, FLAG_N);
    }
}
