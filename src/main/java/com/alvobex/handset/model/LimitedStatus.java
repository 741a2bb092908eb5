/*
 * Carries a result code and message plus limitedYn, which Gson reads from the key of that name.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
* Title      :   제한 여부 결과 모델
 */
public class LimitedStatus
{
    @SerializedName("resultCode") private String resultCode;
    @SerializedName("resultMsg") private String resultMsg;
    /**
     * limitedYn is kept as unchecked text and a missing key leaves it null, so a comparison should
     * put the constant first or test for null before calling methods on it.
     */
    @SerializedName("limitedYn") private String limitedYn;

    public LimitedStatus(String resultCode, String resultMsg, String limitedYn)
    {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.limitedYn = limitedYn;
    }

    public String getLimitedYn()
    {
        return limitedYn;
    }

    public String getResultCode()
    {
        return resultCode;
    }

    public String getResultMsg()
    {
        return resultMsg;
    }


    public void setLimitedYn(String limitedYn)
    {
        this.limitedYn = limitedYn;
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
