/*
 * Wraps a single sessionKey string so Gson writes it as a JSON object with one sessionKey key; the
 * constructor sets it and the setter can replace it.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

public class SessionRequest {

    @SerializedName("sessionKey")
    private String sessionKey;

    public SessionRequest(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
