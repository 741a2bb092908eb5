/*
 * Holds a response's resultCode and resultMsg strings with plain accessors, the same two JSON keys
 * as ResultMessage and StatusResult, so one body parses into any of them, and this class adds no
 * checks.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
 * Title      :   요청 처리 결과 상태 모델
 * Description:   간단한 형식의 처리 결과값
 */
public class SimpleResult
{
    @SerializedName("resultCode") private String resultCode;
    @SerializedName("resultMsg") private String resultMsg;

    public SimpleResult(String resultCode, String resultMsg)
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
