/*
 * Holds the outcome of a point-earning request as Gson reads it from the upper-case keys RESULT,
 * CODE, GAIN_POINT, LEFT_POINT and MESSAGE. The getters and setters use camel-case names that
 * differ from the fields, so renaming a field leaves the accessors as they are, while changing an
 * annotation changes which key is read.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
 * Title      :   포인트 획득 결과 모델
 */
public class PointResult
{
    @SerializedName("RESULT") private String RESULT;
    @SerializedName("CODE") private String CODE;
    @SerializedName("GAIN_POINT") private String GAIN_POINT;
    /**
     * GAIN_POINT and LEFT_POINT are strings, so any numeric use requires parsing and must handle
     * null when the key is absent.
     */
    @SerializedName("LEFT_POINT") private String LEFT_POINT;
    @SerializedName("MESSAGE") private String MESSAGE;

    public PointResult(String RESULT, String CODE, String GAIN_POINT, String LEFT_POINT, String MESSAGE)
    {
        this.RESULT = RESULT;
        this.CODE = CODE;
        this.GAIN_POINT = GAIN_POINT;
        this.LEFT_POINT = LEFT_POINT;
        this.MESSAGE = MESSAGE;
    }

    public String getCode()
    {
        return CODE;
    }

    public String getGainPoint()
    {
        return GAIN_POINT;
    }

    public String getLeftPoint()
    {
        return LEFT_POINT;
    }

    public String getMessage()
    {
        return MESSAGE;
    }

    public String getResult()
    {
        return RESULT;
    }


    public void setCode(String CODE)
    {
        this.CODE = CODE;
    }

    public void setGainPoint(String GAIN_POINT)
    {
        this.GAIN_POINT = GAIN_POINT;
    }

    public void setLeftPoint(String LEFT_POINT)
    {
        this.LEFT_POINT = LEFT_POINT;
    }

    public void setMessage(String MESSAGE)
    {
        this.MESSAGE = MESSAGE;
    }

    public void setResult(String RESULT)
    {
        this.RESULT = RESULT;
    }
}
