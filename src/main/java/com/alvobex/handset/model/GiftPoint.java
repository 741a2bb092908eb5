/*
 * Holds a gift value and a point value returned with a result code and message; all four are
 * strings bound from the keys in the annotations.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
* Title      :   선물 및 포인트 결과 모델
 */
public class GiftPoint
{
    /**
     * These fields are package-private, so code in the same package can change them without the
     * setters; the constructor order is gift, resultCode, point, resultMsg, and since every
     * parameter is a String a swapped argument still compiles.
     */
    @SerializedName("gift") String gift;
    @SerializedName("resultCode") String resultCode;
    @SerializedName("point") String point;
    @SerializedName("resultMsg") String resultMsg;

    public GiftPoint(String gift, String resultCode, String point, String resultMsg)
    {
        this.gift = gift;
        this.resultCode = resultCode;
        this.point = point;
        this.resultMsg = resultMsg;
    }

    public String getGift()
    {
        return gift;
    }

    public String getPoint()
    {
        return point;
    }

    public String getResultCode()
    {
        return resultCode;
    }

    public String getResultMsg()
    {
        return resultMsg;
    }


    public void setGift(String gift)
    {
        this.gift = gift;
    }

    public void setPoint(String point)
    {
        this.point = point;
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
