/*
 * Holds a coupon number together with two customer identifiers, each bound from the JSON key in
 * its annotation and exposed through plain getters and setters.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
* Title      :   쿠폰 정보 모델
 */
public class CouponInfo
{
    @SerializedName("cpnNo") private String cpnNo;
    @SerializedName("cstmId") private String cstmId;
    /**
     * The uCstmId accessors are spelled getuCstmId and setuCstmId, keeping the lowercase u from
     * the field name.
     */
    @SerializedName("uCstmId") private String uCstmId;

    public CouponInfo(String cpnNo, String cstmId, String uCstmId)
    {
        this.cpnNo = cpnNo;
        this.cstmId = cstmId;
        this.uCstmId = uCstmId;
    }

    public String getCpnNo()
    {
        return cpnNo;
    }

    public String getCstmId()
    {
        return cstmId;
    }

    public String getuCstmId()
    {
        return uCstmId;
    }

    public void setCpnNo(String cpnNo)
    {
        this.cpnNo = cpnNo;
    }

    public void setCstmId(String cstmId)
    {
        this.cstmId = cstmId;
    }

    public void setuCstmId(String uCstmId)
    {
        this.uCstmId = uCstmId;
    }
}
