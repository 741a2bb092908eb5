// Stand-in for the Kakao SDK v1 (Kakao link). Not the real SDK: the result of sending a Kakao link message (the message that was built).
package com.kakao.kakaolink.v2;

import org.json.JSONObject;

public class KakaoLinkResponse {

    private final JSONObject templateMsg;

    public KakaoLinkResponse(JSONObject templateMsg) {
        this.templateMsg = templateMsg;
    }

    public JSONObject getTemplateMsg() {
        return templateMsg;
    }
}
