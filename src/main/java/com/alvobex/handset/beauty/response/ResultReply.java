/*
 * Carries only a result code and a result message, each bound by @SerializedName to a JSON key of
 * the same name. A field whose key is missing from the JSON stays null.
 */
package com.alvobex.handset.beauty.response;

import com.google.gson.annotations.SerializedName;

public class ResultReply {
    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("resultMsg")
    private String resultMsg;

    public ResultReply(String resultCode, String resultMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
