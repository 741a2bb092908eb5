package com.tms.sdk.api;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.tms.sdk.ITMSConsts;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls the push server: POSTs a JSON object to {server url}{api name} (e.g. ".../deviceCert.m")
 * through the SDK's Volley queue and hands the result code ("code" of the response, "000" =
 * success) and the response JSON to the callback on the main thread. The server url and app key
 * are the ones the app gave TMS.Builder; timeout and retries come from NetworkConfig.
 */
public class APIManager implements ITMSConsts {

    public interface APICallback {
        void response(String code, JSONObject json);
    }

    private final Context context;

    public APIManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Sends {@code params} (the app key and device uuid are added) to {@code api}.
     */
    public void call(final String api, JSONObject params, final APICallback callback) {
        String serverUrl = TMSUtil.getServerUrl(context);
        if (StringUtil.isEmpty(serverUrl)) {
            CLog.e("server url is not set");
            deliver(callback, CODE_URL_IS_NULL, error(CODE_URL_IS_NULL, "server url is null"));
            return;
        }
        if (params == null) {
            deliver(callback, CODE_PARAMS_IS_NULL, error(CODE_PARAMS_IS_NULL, "params is null"));
            return;
        }
        final String url = serverUrl.endsWith("/") ? serverUrl + api : serverUrl + "/" + api;
        try {
            params.put("appKey", TMSUtil.getApplicationKey(context));
            params.put("uuid", TMSUtil.getUUID(context));
        } catch (JSONException e) {
            deliver(callback, CODE_PARSING_JSON_ERROR, error(CODE_PARSING_JSON_ERROR, e.getMessage()));
            return;
        }
        CLog.i("request " + url + " " + params);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        CLog.i("response " + api + " " + response);
                        String code = response.optString(KEY_API_CODE, CODE_NOT_RESPONSE);
                        deliver(callback, code, response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        NetworkResponse nr = volleyError.networkResponse;
                        String detail = nr != null ? "http " + nr.statusCode : String.valueOf(volleyError);
                        CLog.e("request " + api + " failed: " + detail);
                        deliver(callback, CODE_CONNECTION_ERROR, error(CODE_CONNECTION_ERROR, detail));
                    }
                });
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(TMSUtil.getNetworkTimeout(context),
                TMSUtil.getNetworkRetryCount(context), TMSUtil.getNetworkBackoffMultiplier(context)));
        QueueManager.getInstance().getRequestQueue().add(request);
    }

    private static JSONObject error(String code, String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_API_CODE, code);
            json.put(KEY_API_MSG, msg);
        } catch (JSONException ignored) {
            // keys and values are plain strings
        }
        return json;
    }

    private static void deliver(APICallback callback, String code, JSONObject json) {
        if (callback != null) {
            callback.response(code, json);
        }
    }
}
