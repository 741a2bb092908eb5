/*
 * Wraps a result code and message bound from resultCode and resultMsg; the constructor stores the
 * references as given, so null arguments yield null getters, and nothing here interprets the code.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
* Title      :   요청 처리 결과 상태 모델
 */
public class ResultStatus
{
    @SerializedName("resultCode") private String resultCode;
    @SerializedName("resultMsg") private String resultMsg;

    public ResultStatus(String resultCode, String resultMsg)
    {
        this.resultCode= resultCode;
        this.resultMsg= resultMsg;
    }

    public String getResultCode()
    {
        return resultCode;
    }

    public String getResultMsg()
    {
        return resultMsg;
    }

    public void setResultCode(String resultCode)
    {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg)
    {
        this.resultMsg = resultMsg;
    }
}
