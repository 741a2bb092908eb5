/*
 * Builds the paging request from the caller's arguments plus the stored custId, and sends it.
 * onSuccess walks the answer's msgs array and turns each JSON object into a Msg, which it inserts
 * through the TMSDB singleton. The opt helper leaves missing or JSON-null fields as null. A
 * message without msgId falls back to its userMsgId, so the id that ReadMsg uses to mark messages
 * read is filled whenever userMsgId is.
 */
package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * newMsg.m: downloads inbox messages into the local store. type "P" asks for a page of the
 * newest messages; "N" for those newer than reqUid (the highest userMsgId stored). msgGrpCd "-1"
 * means all groups; page (from 1) and row give the page.
 */
public class NewMsg extends BaseRequest {

    public NewMsg(Context context) {
        super(context);
    }

    public void request(String type, String reqUid, String msgGrpCd, String page, String row,
                        APIManager.APICallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("custId", TMSUtil.getCustId(context));
            params.put("type", type);
            params.put("reqUid", reqUid);
            params.put("msgGrpCd", msgGrpCd);
            params.put("page", page);
            params.put("row", row);
        } catch (JSONException e) {
            CLog.e(e.getMessage());
        }
        send(API_NEW_MSG, params, callback);
    }

    @Override
    protected void onSuccess(JSONObject json) {
        JSONArray msgs = json.optJSONArray("msgs");
        // An answer without a msgs array stores nothing and logs nothing. An empty array stores
        // nothing but still logs a count of 0.
        if (msgs == null) {
            return;
        }
        TMSDB db = TMSDB.getInstance(context);
        for (int i = 0; i < msgs.length(); i++) {
            JSONObject m = msgs.optJSONObject(i);
            // Entries that are not JSON objects are skipped, but they are still counted in the
            // logged total, because that total is msgs.length().
            if (m == null) {
                continue;
            }
            Msg msg = new Msg();
            msg.userMsgId = opt(m, "userMsgId");
            msg.msgGrpCd = opt(m, "msgGrpCd");
            msg.msgGrpNm = opt(m, "msgGrpNm");
            msg.appLink = opt(m, "appLink");
            msg.iconName = opt(m, "iconName");
            msg.msgId = opt(m, "msgId");
            msg.pushTitle = opt(m, "pushTitle");
            msg.pushMsg = opt(m, "pushMsg");
            msg.msgText = opt(m, "msgText");
            msg.map1 = opt(m, "map1");
            msg.map2 = opt(m, "map2");
            msg.map3 = opt(m, "map3");
            msg.msgType = opt(m, "msgType");
            msg.readYn = opt(m, "readYn");
            msg.expireDate = opt(m, "expireDate");
            msg.regDate = opt(m, "regDate");
            // Downloaded messages are always stored as not deleted, whatever the server sends.
            // readYn, by contrast, is copied as given.
            msg.delYn = "N";
            // Example: {"userMsgId":"57"} with no msgId key is stored with msgId "57". If both
            // keys are absent, both stay null.
            if (msg.msgId == null) {
                msg.msgId = msg.userMsgId;
            }
            db.insertMsg(msg);
        }
        CLog.i("newMsg stored " + msgs.length());
    }

    /**
     * isNull is true for both a missing key and JSON null, so both give null rather than the text
     * "null". Numbers come back as their string form, so 42 becomes "42".
     */
    private static String opt(JSONObject m, String key) {
        return m.isNull(key) ? null : m.optString(key, null);
    }
}
