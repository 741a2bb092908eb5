/*
 * The single-id form wraps TMSUtil.getReadParam(msgId) in a one-element array and delegates to the
 * array form. The array form updates TMSDB for each entry before building and sending the body. As
 * a result, the local read mark neither waits for the server's answer nor depends on it.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * readMsg.m: tells the push server which messages were read ({"reads":[{"msgId","workday"}]}).
 * The messages are marked read in the local store at once.
 */
public class ReadMsg extends BaseRequest {

    public ReadMsg(Context context) {
        super(context);
    }

    public void request(String msgId, APIManager.APICallback callback) {
        JSONArray reads = new JSONArray();
        reads.put(TMSUtil.getReadParam(msgId));
        request(reads, callback);
    }

    public void request(JSONArray reads, APIManager.APICallback callback) {
        TMSDB db = TMSDB.getInstance(context);
        // A null array skips the loop and sends an empty reads list. Entries that are not objects,
        // or that lack msgId, are still sent unchanged but are not marked in the local store.
        for (int i = 0; reads != null && i < reads.length(); i++) {
            JSONObject read = reads.optJSONObject(i);
            String msgId = read != null ? read.optString("msgId", null) : null;
            if (msgId != null) {
                db.updateReadMsgWhereMsgId(msgId);
            }
        }
        JSONObject params = new JSONObject();
        try {
            params.put("reads", reads == null ? new JSONArray() : reads);
        } catch (JSONException e) {
            CLog.e(e.getMessage());
        }
        send(API_READ_MSG, params, callback);
    }
}
