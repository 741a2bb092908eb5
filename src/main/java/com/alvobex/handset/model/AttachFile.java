/*
 * Holds one file-attachment response as Gson binds it: the JSON key named in each annotation fills
 * one of the three string fields, and the setters let callers change the values after
 * construction.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
 * Title      :   첨부 파일 정보 모델
 */
public class AttachFile {
    @SerializedName("atchFileId")
    private String atchFileId;
    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("resultMsg")
    private String resultMsg;

    public AttachFile(String atchFileId, String resultCode, String resultMsg) {
        this.atchFileId = atchFileId;
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public String getAtchFileId() {
        return atchFileId;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }


    public void setAtchFileId(String atchFileId) {
        this.atchFileId = atchFileId;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
