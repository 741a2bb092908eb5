/*
 * Holds a customer's profile summary as Gson binds it: identifier, point balance, level, grade
 * name, card number and two coupon counters. Point and level arrive as strings while the two
 * coupon fields are long, so arithmetic on points needs parsing first but the coupon values can be
 * compared directly.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
* Title      :   고객 정보 모델
 */
public class CustomerInfo
{
    @SerializedName("cstmid") private String cstmid;
    /**
     * point is a String, so a value such as "1200" is stored exactly as sent, and converting it to
     * a number is left to the caller.
     */
    @SerializedName("point") private String point;
    @SerializedName("beautyLv") private String beautyLv;
    @SerializedName("gradeNm") private String gradeNm;
    @SerializedName("cardNo") private String cardNo;
    /**
     * Both coupon fields are long; with no no-argument constructor, a response that omits either
     * key leaves it at 0 after Gson binding.
     */
    @SerializedName("vmCouponExist") private long vmCouponExist;
    @SerializedName("vmCouponCnt") private long vmCouponCnt;

    public CustomerInfo(String cstmid, String point, String beautyLv, String gradeNm, String cardNo, long vmCouponExist, long vmCouponCnt)
    {
        this.cstmid = cstmid;
        this.point = point;
        this.beautyLv = beautyLv;
        this.gradeNm = gradeNm;
        this.cardNo = cardNo;
        this.vmCouponExist = vmCouponExist;
        this.vmCouponCnt = vmCouponCnt;
    }


    public String getBeautyLv()
    {
        return beautyLv;
    }

    public String getCardNo()
    {
        return cardNo;
    }

    public String getCstmid()
    {
        return cstmid;
    }

    public String getGradeNm()
    {
        return gradeNm;
    }

    public String getPoint()
    {
        return point;
    }

    public long getVmCouponCnt()
    {
        return vmCouponCnt;
    }

    public long getVmCouponExist()
    {
        return vmCouponExist;
    }


    public void setBeautyLv(String beautyLv)
    {
        this.beautyLv = beautyLv;
    }

    public void setCardNo(String cardNo)
    {
        this.cardNo = cardNo;
    }

    public void setCstmid(String cstmid)
    {
        this.cstmid = cstmid;
    }

    public void setGradeNm(String gradeNm)
    {
        this.gradeNm = gradeNm;
    }

    public void setPoint(String point)
    {
        this.point = point;
    }

    public void setVmCouponCnt(long vmCouponCnt)
    {
        this.vmCouponCnt = vmCouponCnt;
    }

    public void setVmCouponExist(long vmCouponExist)
    {
        this.vmCouponExist = vmCouponExist;
    }
}
