/*
 * Stores the resultCode and resultMsg strings of a response; missing keys leave the fields null
 * after Gson binding, since no no-argument constructor supplies defaults, so callers must
 * null-check before comparing.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
* Title      :   요청 처리 결과 상태 모델
 */
public class ResultSummary
{
    @SerializedName("resultCode") private String resultCode;
    @SerializedName("resultMsg") private String resultMsg;

    public ResultSummary(String resultCode, String resultMsg)
    {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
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
