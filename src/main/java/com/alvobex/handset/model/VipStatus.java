/*
 * Maps a reply carrying a result code and message, a vipYn value, a savePoint amount and a popMsg
 * text. All are Gson-bound Strings with plain accessors.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

public class VipStatus {
    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("resultMsg")
    private String resultMsg;
    /**
     * vipYn is a String and not a boolean, so checks compare its text and must allow for null.
     */
    @SerializedName("vipYn")
    private String vipYn;
    /**
     * savePoint is text, so adding it to other point values needs parsing and a guard for null or
     * non-numeric content.
     */
    @SerializedName("savePoint")
    private String savePoint;
    @SerializedName("popMsg")
    private String popMsg;

    /**
     * The five String parameters follow field-declaration order, so a swapped pair compiles
     * without complaint.
     */
    public VipStatus(String resultCode, String resultMsg, String vipYn, String savePoint, String popMsg) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.vipYn = vipYn;
        this.savePoint = savePoint;
        this.popMsg = popMsg;
    }

    public String getPopMsg() {
        return popMsg;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getSavePoint() {
        return savePoint;
    }

    public String getVipYn() {
        return vipYn;
    }

    public void setPopMsg(String popMsg) {
        this.popMsg = popMsg;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setSavePoint(String savePoint) {
        this.savePoint = savePoint;
    }

    public void setVipYn(String vipYn) {
        this.vipYn = vipYn;
    }
}
