/*
 * A minimal Gson reply holding only a result code and a result message. Both are Strings, read
 * from their @SerializedName keys and null when a key is absent.
 */
package com.alvobex.handset.beauty.response;

import com.google.gson.annotations.SerializedName;

public class ResultResponse {

    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("resultMsg")
    private String resultMsg;

    /**
     * The arguments are stored in the order resultCode, then resultMsg, with no checks.
     */
    public ResultResponse(String resultCode, String resultMsg) {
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
