/*
 * Holds a response result code and message together with firstYn and firstMsg, which Gson fills
 * from the keys of the same names.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
* Title      :   최초 여부 결과 모델
 */
public class FirstStatus
{
    @SerializedName("resultCode") private String resultCode;
    @SerializedName("resultMsg") private String resultMsg;
    /**
     * firstYn is stored as raw text; nothing here trims it, changes its case or checks its value,
     * so getFirstYn returns exactly what the response carried, or null if the key was absent.
     */
    @SerializedName("firstYn") private String firstYn;
    @SerializedName("firstMsg") private String firstMsg;

    public FirstStatus(String resultCode, String resultMsg, String firstYn, String firstMsg)
    {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.firstYn = firstYn;
        this.firstMsg = firstMsg;
    }

    public String getFirstMsg()
    {
        return firstMsg;
    }

    public String getFirstYn()
    {
        return firstYn;
    }

    public String getResultCode()
    {
        return resultCode;
    }

    public String getResultMsg()
    {
        return resultMsg;
    }


    public void setFirstMsg(String firstMsg)
    {
        this.firstMsg = firstMsg;
    }

    public void setFirstYn(String firstYn)
    {
        this.firstYn = firstYn;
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
