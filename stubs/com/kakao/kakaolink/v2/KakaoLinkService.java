// Stand-in for the Kakao SDK v1 (Kakao link). Not the real SDK: it builds the message from the template and reports
// success to the callback; nothing leaves the device. Sent messages are kept in memory (getSentMessages).
package com.kakao.kakaolink.v2;

import android.content.Context;

import com.kakao.message.template.FeedTemplate;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class KakaoLinkService {

    private static final KakaoLinkService INSTANCE = new KakaoLinkService();

    private final List<JSONObject> sentMessages = new ArrayList<>();

    public static KakaoLinkService getInstance() {
        return INSTANCE;
    }

    public void sendDefault(Context context, FeedTemplate template, ResponseCallback<KakaoLinkResponse> callback) {
        if (context == null || template == null) {
            if (callback != null) {
                callback.onFailure(new ErrorResult(-1, context == null ? "context is null" : "template is null"));
            }
            return;
        }
        JSONObject message;
        try {
            message = template.toJSONObject();
        } catch (JSONException e) {
            if (callback != null) {
                callback.onFailure(new ErrorResult(-2, e.toString()));
            }
            return;
        }
        synchronized (sentMessages) {
            sentMessages.add(message);
        }
        if (callback != null) {
            callback.onSuccess(new KakaoLinkResponse(message));
        }
    }

    /** The messages built so far, oldest first. */
    public List<JSONObject> getSentMessages() {
        synchronized (sentMessages) {
            return new ArrayList<>(sentMessages);
        }
    }
}
