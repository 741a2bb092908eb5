/*
 * Carries one server reply that pairs a result code and message with an appSensiAgreeYn string and
 * three appBlackUser fields, all raw strings bound by @SerializedName. It is built whole through
 * the six-argument constructor or filled by Gson, then read through getters, and the setters let
 * callers overwrite single fields afterward.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

public class BlackUserStatus {

    @SerializedName("appSensiAgreeYn")
    private String appSensiAgreeYn;
    @SerializedName("resultMsg")
    private String resultMsg;
    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("appBlackUserYn")
    private String appBlackUserYn;
    /**
     * The date stays as received text; nothing here parses it, so callers that compare dates must
     * parse it themselves.
     */
    @SerializedName("appBlackUserDate")
    private String appBlackUserDate;
    @SerializedName("appBlackUserRes")
    private String appBlackUserRes;

    /**
     * Arguments run appSensiAgreeYn, resultMsg, resultCode, then the three appBlackUser values;
     * resultMsg comes before resultCode, and since all are strings a swapped pair still compiles.
     */
    public BlackUserStatus(String appSensiAgreeYn, String resultMsg, String resultCode, String appBlackUserYn, String appBlackUserDate, String appBlackUserRes) {
        this.appSensiAgreeYn = appSensiAgreeYn;
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
        this.appBlackUserYn = appBlackUserYn;
        this.appBlackUserDate = appBlackUserDate;
        this.appBlackUserRes = appBlackUserRes;
    }

    public String getAppBlackUserDate() {
        return appBlackUserDate;
    }

    public String getAppBlackUserRes() {
        return appBlackUserRes;
    }

    public String getAppBlackUserYn() {
        return appBlackUserYn;
    }

    public String getAppSensiAgreeYn() {
        return appSensiAgreeYn;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setAppBlackUserDate(String appBlackUserDate) {
        this.appBlackUserDate = appBlackUserDate;
    }

    public void setAppBlackUserRes(String appBlackUserRes) {
        this.appBlackUserRes = appBlackUserRes;
    }

    public void setAppBlackUserYn(String appBlackUserYn) {
        this.appBlackUserYn = appBlackUserYn;
    }

    public void setAppSensiAgreeYn(String appSensiAgreeYn) {
        this.appSensiAgreeYn = appSensiAgreeYn;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
