/*
 * Fetches an FCM registration token on a background thread for one or more sender ids and reports
 * the outcome to a Callback after the task completes. doInBackground joins the ids with commas and
 * asks FirebaseInstanceId for a token with scope "FCM". It stores a usable token under
 * "registration_id" and packs the outcome into a Result, which onPostExecute passes to the
 * callback. On success the callback message is the token itself; on failure it is the error text.
 */
package com.tms.sdk.push;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;

import java.util.ArrayList;
import java.util.List;

public class FCMRequestToken extends AsyncTask<String, FCMRequestToken.Result, FCMRequestToken.Result> {
    private Context context;
    private Callback callback;

    /**
     * The single-id constructor wraps its id in a new one-element list, while the list constructor
     * keeps the caller's list reference.
     */
    private List<String> fcmSenderIdList;

    public FCMRequestToken(Context context, String fcmSenderId, Callback callback) {
        this.context = context;

        this.fcmSenderIdList = new ArrayList<>();
        this.fcmSenderIdList.add(fcmSenderId);

        this.callback = callback;
    }

    public FCMRequestToken(Context context, List<String> fcmSenderIdList, Callback callback) {
        this.context = context;
        this.fcmSenderIdList = fcmSenderIdList;
        this.callback = callback;
    }

    @Override
    protected Result doInBackground(String... params) {
        FCMRequestToken.Result result = new FCMRequestToken.Result();

        String message = "";

        // sender ids joined with ","
        String senderId = "";
        // For ["111","222"] the loop yields "111,222"; a single id is used unchanged, and both a
        // null list and an empty list leave senderId as "".
        if(null != fcmSenderIdList) {
            StringBuilder str = new StringBuilder();
            for(int i = 0; i < fcmSenderIdList.size(); i ++) {
                str.append(fcmSenderIdList.get(i));
                if(i != fcmSenderIdList.size() - 1) {
                    str.append(",");
                }
            }
            senderId = str.toString();
        }

        String token = null;
        try {
            token = FirebaseInstanceId.getInstance().getToken(senderId, "FCM");
            message = "success";
        } catch (Exception e) {
            // The exception's text becomes the failure message, with a fixed fallback text when
            // that is empty.
            if(!TextUtils.isEmpty(e.toString())) {
                message = e.toString();
            } else {
                message = "FirebaseInstanceId getToken error";
            }
        }

        CLog.i("[FCMRequestToken]" +
                " senderId : " + String.valueOf(fcmSenderIdList) +
                " token : " + token +
                " message : " + message);

        // Success is assumed first and reset below; if getToken returned normally but gave an
        // empty token, the failure message is "success", because message was set before the check.
        result.setSuccess(true);
        result.setMessage(token);

        if (TextUtils.isEmpty(token) || "SERVICE_NOT_AVAILABLE".equals(token)) {
            result.setSuccess(false);
            result.setMessage(message);
        } else {
            // Only a token that passed the empty and "SERVICE_NOT_AVAILABLE" checks is persisted.
            DataKeyUtil.setDBKey(context, "registration_id", token);
        }

        return result;
    }

    @Override
    protected void onPostExecute(FCMRequestToken.Result result) {
        super.onPostExecute(result);
        // With a null callback the result is discarded, although a valid token has already been
        // stored.
        if (callback != null) {
            callback.callback(result.isSuccess(), result.getMessage());
        }
    }

    public interface Callback {
        void callback(boolean isSuccess, String msg);
    }

    public static class Result {
        private boolean isSuccess;
        private String message;

        public Result() {
        }

        public String getMessage() {
            return message;
        }

        public boolean isSuccess() {
            return isSuccess;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setSuccess(boolean success) {
            isSuccess = success;
        }
    }
}
