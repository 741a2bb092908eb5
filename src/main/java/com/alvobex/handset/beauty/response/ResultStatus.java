/*
 * Has the same two Gson-bound fields as ResultReply, resultCode and resultMsg, with plain
 * accessors. The two are distinct types, so one cannot be passed where the other is expected.
 */
package com.alvobex.handset.beauty.response;

import com.google.gson.annotations.SerializedName;

public class ResultStatus {
    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("resultMsg")
    private String resultMsg;

    public ResultStatus(String resultCode, String resultMsg) {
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
