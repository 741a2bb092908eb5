// Stand-in for the Kakao SDK v1 (Kakao link). Not the real SDK: a link target of a Kakao link message.
package com.kakao.message.template;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkObject {

    private final String mobileWebUrl;

    private LinkObject(Builder builder) {
        this.mobileWebUrl = builder.mobileWebUrl;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getMobileWebUrl() {
        return mobileWebUrl;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        if (mobileWebUrl != null) {
            json.put("mobile_web_url", mobileWebUrl);
        }
        return json;
    }

    public static class Builder {
        private String mobileWebUrl;

        public Builder setMobileWebUrl(String mobileWebUrl) {
            this.mobileWebUrl = mobileWebUrl;
            return this;
        }

        public LinkObject build() {
            return new LinkObject(this);
        }
    }
}
