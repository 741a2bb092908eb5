/*
 * Holds a generic reply: a result code and message plus an untyped resultMap whose keys and values
 * each caller interprets for itself.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ResultMapResponse {

    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("resultMsg")
    private String resultMsg;
    /**
     * A raw Map gives Gson no element types, so it fills it with its default types, for example
     * JSON numbers arrive as Double, and callers must cast each value they read.
     */
    @SerializedName("resultMap")
    private Map resultMap;

    public ResultMapResponse(String resultCode, String resultMsg, Map resultMap) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.resultMap = resultMap;
    }

    public String getResultCode() {
        return resultCode;
    }

    public Map getResultMap() {
        return resultMap;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMap(Map resultMap) {
        this.resultMap = resultMap;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
