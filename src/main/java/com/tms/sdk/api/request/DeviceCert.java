/*
 * Builds the device registration body from TMSUtil values and Build.MODEL, sends it through
 * BaseRequest.send, and tracks the outcome in the stored device-cert status. The status is set to
 * progress before the call goes out, to fail when the answer code is not a success, and to
 * complete in the onSuccess hook. The onSuccess hook also stores the answer's flags.
 */
package com.tms.sdk.api.request;

import android.content.Context;
import android.os.Build;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * deviceCert.m: registers this device (uuid, FCM token, user, OS and app versions) with the push
 * server. The answer carries the device's push consent flags, which are stored.
 */
public class DeviceCert extends BaseRequest {

    public DeviceCert(Context context) {
        super(context);
    }

    public void request(APIManager.APICallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("pushToken", TMSUtil.getGCMToken(context));
            params.put("custId", TMSUtil.getCustId(context));
            params.put("os", "A");
            params.put("osVer", TMSUtil.getOsVersion());
            params.put("appVer", TMSUtil.getAppVersion(context));
            params.put("device", Build.MODEL);
            params.put("sdkVer", TMS_VERSION);
        } catch (JSONException e) {
            CLog.e(e.getMessage());
        }
        // The status is set before send, so it already reads progress while the call is
        // outstanding.
        TMSUtil.setDeviceCertStatus(context, DEVICECERT_PROGRESS);
        send(API_DEVICE_CERT, params, new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject json) {
                // Any code other than CODE_SUCCESS is recorded as a failure. The caller's callback
                // is still told in every case, and a null callback is allowed.
                if (!CODE_SUCCESS.equals(code)) {
                    TMSUtil.setDeviceCertStatus(context, DEVICECERT_FAIL);
                }
                if (callback != null) {
                    callback.response(code, json);
                }
            }
        });
    }

    @Override
    protected void onSuccess(JSONObject json) {
        TMSUtil.setDeviceCertStatus(context, DEVICECERT_COMPLETE);
        storeFlags(json);
    }
}
