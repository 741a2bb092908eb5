/*
 * Holds one rating entry with an integer order number, a display string and a value string;
 * instances fill the satisfaction lists of ReviewDetail and ProductSatisfaction.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
 * Title      :   후기 작성 평가 정보 모델
 */
public class Satisfaction
{
    /**
     * orderNo is an int, so an absent key leaves 0 after Gson binding; nothing here sorts entries
     * by it, so a list keeps the response order.
     */
    @SerializedName("orderNo")
    private int orderNo;

    @SerializedName("satisfactionStr")
    private String satisfactionStr;

    @SerializedName("satisfactionVal")
    private String satisfactionVal;

    public Satisfaction(int orderNo, String satisfactionStr, String satisfactionVal)
    {
        this.orderNo = orderNo;
        this.satisfactionStr = satisfactionStr;
        this.satisfactionVal = satisfactionVal;
    }

    public int getOrderNo()
    {
        return orderNo;
    }

    public String getSatisfactionStr()
    {
        return satisfactionStr;
    }

    public String getSatisfactionVal()
    {
        return satisfactionVal;
    }

    public void setOrderNo(int orderNo)
    {
        this.orderNo = orderNo;
    }

    public void setSatisfactionStr(String satisfactionStr)
    {
        this.satisfactionStr = satisfactionStr;
    }

    public void setSatisfactionVal(String satisfactionVal)
    {
        this.satisfactionVal = satisfactionVal;
    }
}
