/*
 * Pairs a resultCode and resultMsg with a goUrl string, each read or written by Gson under its own
 * key. Nothing here checks that goUrl is non-null or well-formed.
 */
package com.alvobex.handset.model;

public class ResultWithUrl {

    @com.google.gson.annotations.SerializedName("resultCode")
    private String resultCode;

    @com.google.gson.annotations.SerializedName("resultMsg")
    private String resultMsg;

    @com.google.gson.annotations.SerializedName("goUrl")
    private String goUrl;

    /**
     * Stores the three Strings in order; swapping two of them still compiles.
     */
    public ResultWithUrl(String resultCode, String resultMsg, String goUrl) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.goUrl = goUrl;
    }

    public String getGoUrl() {
        return goUrl;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
