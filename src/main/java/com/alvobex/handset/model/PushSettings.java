/*
 * Carries a customer's push setting together with two customer identifiers, a grade code and a
 * step count, all strings bound from the keys in the annotations.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
* Title      :   푸시 수신 여부 정보 관리 모델
 */
public class PushSettings
{
    /**
     * These fields are package-private and can be assigned directly from this package, skipping
     * the setters.
     */
    @SerializedName("cstmid") String cstmid;
    @SerializedName("ucstmid") String ucstmid;
    @SerializedName("gradeCd") String gradeCd;
    /**
     * stepCount is held as a String, so a count like "1200" must be parsed before any arithmetic,
     * and an absent key leaves it null rather than 0.
     */
    @SerializedName("stepCount") String stepCount;
    @SerializedName("pushYn") String pushYn;

    public PushSettings(String cstmid, String ucstmid, String gradeCd, String stepCount, String pushYn)
    {
        this.cstmid = cstmid;
        this.ucstmid = ucstmid;
        this.gradeCd = gradeCd;
        this.stepCount = stepCount;
        this.pushYn = pushYn;
    }

    public String getCstmid()
    {
        return cstmid;
    }

    public String getGradeCd()
    {
        return gradeCd;
    }

    public String getPushYn()
    {
        return pushYn;
    }

    public String getStepCount()
    {
        return stepCount;
    }

    public String getUcstmid()
    {
        return ucstmid;
    }


    public void setCstmid(String cstmid)
    {
        this.cstmid = cstmid;
    }

    public void setGradeCd(String gradeCd)
    {
        this.gradeCd = gradeCd;
    }

    public void setPushYn(String pushYn)
    {
        this.pushYn = pushYn;
    }

    public void setStepCount(String stepCount)
    {
        this.stepCount = stepCount;
    }

    public void setUcstmid(String ucstmid)
    {
        this.ucstmid = ucstmid;
    }
}
