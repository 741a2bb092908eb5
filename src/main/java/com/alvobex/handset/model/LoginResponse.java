/*
 * Carries the login reply as Gson reads it through each @SerializedName key. It includes the
 * result code and message, a session key, customer identifiers and name, birth date, age and
 * grade, and a card number. It also holds several consent flags, skin and beauty values, an event
 * check with its message, and coupon figures. All fields are Strings except vmCouponExist and
 * vmCouponCount, which are ints. The class only stores values and never derives one field from
 * another, so age and brthDate, for instance, can disagree without notice.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
 * 로그인 데이터
 */

public class LoginResponse {
    /**
     * Read from the key cstmid and exposed as getCstmid and setCstmid. StepPoint exposes the same
     * key as getCstmId instead.
     */
    @SerializedName("cstmid")
    private String cstmid;

    @SerializedName("resultMsg")
    private String resultMsg;

    @SerializedName("cstmNm")
    private String cstmNm;

    /**
     * Stored exactly as received; nothing in this class checks or clears it.
     */
    @SerializedName("sessionKey")
    private String sessionKey;

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("eventChk")
    private String eventChk;

    @SerializedName("sxclCd")
    private String sxclCd;

    @SerializedName("cardNo")
    private String cardNo;

    @SerializedName("appinfoAgreeYn")
    private String appinfoAgreeYn;


    @SerializedName("brthDate")
    private String brthDate;

    @SerializedName("gradeCd")
    private String gradeCd;

    @SerializedName("firstLogin")
    private String firstLogin;

    /**
     * Filled from its own key, separate from cstmid. The two fields are independent and no link
     * between them is enforced here.
     */
    @SerializedName("ucstmid")
    private String ucstmid;

    @SerializedName("ipinAuthCi")
    private String ipinAuthCi;


    /**
     * Held as a String, so numeric comparisons need parsing first. Compared as text, "9" sorts
     * after "10".
     */
    @SerializedName("age")
    private String age;

    /**
     * beautyLv and beautyScore are independent String fields; nothing here derives the level from
     * the score.
     */
    @SerializedName("beautyLv")
    private String beautyLv;

    @SerializedName("beautyScore")
    private String beautyScore;

    @SerializedName("skinTrouble")
    private String skinTrouble;

    @SerializedName("skinTone")
    private String skinTone;

    @SerializedName("skinType")
    private String skinType;

    @SerializedName("skinBright")
    private String skinBright;

    @SerializedName("appSensiAgreeYn")
    private String appSensiAgreeYn;

    @SerializedName("eventMsg")
    private String eventMsg;

    /**
     * vmCouponExist and vmCouponCount are primitive ints, so unlike the String fields they can
     * never be null. Code cannot tell an absent value from 0 by reading them.
     */
    @SerializedName("vmCouponExist")
    private int vmCouponExist;

    @SerializedName("vmCouponCount")
    private int vmCouponCount;

    @SerializedName("appReceiptAgreeYn")
    private String appReceiptAgreeYn;

    @SerializedName("appStepcntAgreeYn")
    private String appStepcntAgreeYn;

    /**
     * appPushMarketingAgreeYn and appPushAgreeYn are not constructor parameters, so an instance
     * built with the constructor leaves both null until their setters run. Gson fills them from
     * JSON like the other fields.
     */
    @SerializedName("appPushMarketingAgreeYn")
    private String appPushMarketingAgreeYn;

    @SerializedName("appPushAgreeYn")
    private String appPushAgreeYn;

    /**
     * Takes 27 arguments in field declaration order, from cstmid through appStepcntAgreeYn, with
     * resultMsg second and resultCode fifth. Twenty-five are Strings, so two String arguments
     * passed in swapped positions still compile and end up in the wrong fields.
     */
    public LoginResponse(String cstmid, String resultMsg, String cstmNm, String sessionKey, String resultCode,
                         String eventChk, String sxclCd, String cardNo, String appinfoAgreeYn, String brthDate,
                         String gradeCd, String firstLogin, String ucstmid, String ipinAuthCi, String age, String beautyLv,
                         String beautyScore, String skinTrouble, String skinTone, String skinType, String skinBright, String appSensiAgreeYn,
                         String eventMsg, int vmCouponExist, int vmCouponCount, String appReceiptAgreeYn, String appStepcntAgreeYn) {
        this.cstmid = cstmid;
        this.resultMsg = resultMsg;
        this.cstmNm = cstmNm;
        this.sessionKey = sessionKey;
        this.resultCode = resultCode;
        this.eventChk = eventChk;
        this.sxclCd = sxclCd;
        this.cardNo = cardNo;
        this.appinfoAgreeYn = appinfoAgreeYn;
        this.brthDate = brthDate;
        this.gradeCd = gradeCd;
        this.firstLogin = firstLogin;
        this.ucstmid = ucstmid;
        this.ipinAuthCi = ipinAuthCi;
        this.age = age;
        this.beautyLv = beautyLv;
        this.beautyScore = beautyScore;
        this.skinTrouble = skinTrouble;
        this.skinTone = skinTone;
        this.skinType = skinType;
        this.skinBright = skinBright;
        this.appSensiAgreeYn = appSensiAgreeYn;
        this.eventMsg = eventMsg;
        this.vmCouponExist = vmCouponExist;
        this.vmCouponCount = vmCouponCount;
        this.appReceiptAgreeYn = appReceiptAgreeYn;
        this.appStepcntAgreeYn = appStepcntAgreeYn;
    }

    /**
     * The accessors below run in alphabetical order of name rather than field order, with every
     * getter listed before every setter.
     */
    public String getAge() {
        return age;
    }

    public String getAppPushAgreeYn() {
        return appPushAgreeYn;
    }

    public String getAppPushMarketingAgreeYn() {
        return appPushMarketingAgreeYn;
    }

    public String getAppReceiptAgreeYn() {
        return appReceiptAgreeYn;
    }

    public String getAppSensiAgreeYn() {
        return appSensiAgreeYn;
    }

    public String getAppStepcntAgreeYn() {
        return appStepcntAgreeYn;
    }

    public String getAppinfoAgreeYn() {
        return appinfoAgreeYn;
    }

    public String getBeautyLv() {
        return beautyLv;
    }

    public String getBeautyScore() {
        return beautyScore;
    }

    public String getBrthDate() {
        return brthDate;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCstmNm() {
        return cstmNm;
    }

    public String getCstmid() {
        return cstmid;
    }

    public String getEventChk() {
        return eventChk;
    }

    public String getEventMsg() {
        return eventMsg;
    }

    public String getFirstLogin() {
        return firstLogin;
    }

    public String getGradeCd() {
        return gradeCd;
    }

    public String getIpinAuthCi() {
        return ipinAuthCi;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getSkinBright() {
        return skinBright;
    }

    public String getSkinTone() {
        return skinTone;
    }

    public String getSkinTrouble() {
        return skinTrouble;
    }

    public String getSkinType() {
        return skinType;
    }

    public String getSxclCd() {
        return sxclCd;
    }

    public String getUcstmid() {
        return ucstmid;
    }

    /**
     * Returns the primitive as stored, so callers need no null check here, unlike with the String
     * getters.
     */
    public int getVmCouponCount() {
        return vmCouponCount;
    }

    public int getVmCouponExist() {
        return vmCouponExist;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Apart from JSON parsing, this setter and setAppPushMarketingAgreeYn are the only way to give
     * these two fields a value, since the constructor leaves them out.
     */
    public void setAppPushAgreeYn(String appPushAgreeYn) {
        this.appPushAgreeYn = appPushAgreeYn;
    }

    public void setAppPushMarketingAgreeYn(String appPushMarketingAgreeYn) {
        this.appPushMarketingAgreeYn = appPushMarketingAgreeYn;
    }

    public void setAppReceiptAgreeYn(String appReceiptAgreeYn) {
        this.appReceiptAgreeYn = appReceiptAgreeYn;
    }

    public void setAppSensiAgreeYn(String appSensiAgreeYn) {
        this.appSensiAgreeYn = appSensiAgreeYn;
    }

    public void setAppStepcntAgreeYn(String appStepcntAgreeYn) {
        this.appStepcntAgreeYn = appStepcntAgreeYn;
    }

    public void setAppinfoAgreeYn(String appinfoAgreeYn) {
        this.appinfoAgreeYn = appinfoAgreeYn;
    }

    public void setBeautyLv(String beautyLv) {
        this.beautyLv = beautyLv;
    }

    public void setBeautyScore(String beautyScore) {
        this.beautyScore = beautyScore;
    }

    public void setBrthDate(String brthDate) {
        this.brthDate = brthDate;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCstmNm(String cstmNm) {
        this.cstmNm = cstmNm;
    }

    public void setCstmid(String cstmid) {
        this.cstmid = cstmid;
    }

    public void setEventChk(String eventChk) {
        this.eventChk = eventChk;
    }

    public void setEventMsg(String eventMsg) {
        this.eventMsg = eventMsg;
    }

    public void setFirstLogin(String firstLogin) {
        this.firstLogin = firstLogin;
    }

    public void setGradeCd(String gradeCd) {
        this.gradeCd = gradeCd;
    }

    public void setIpinAuthCi(String ipinAuthCi) {
        this.ipinAuthCi = ipinAuthCi;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setSkinBright(String skinBright) {
        this.skinBright = skinBright;
    }

    public void setSkinTone(String skinTone) {
        this.skinTone = skinTone;
    }

    public void setSkinTrouble(String skinTrouble) {
        this.skinTrouble = skinTrouble;
    }

    public void setSkinType(String skinType) {
        this.skinType = skinType;
    }

    public void setSxclCd(String sxclCd) {
        this.sxclCd = sxclCd;
    }

    public void setUcstmid(String ucstmid) {
        this.ucstmid = ucstmid;
    }

    public void setVmCouponCount(int vmCouponCount) {
        this.vmCouponCount = vmCouponCount;
    }

    public void setVmCouponExist(int vmCouponExist) {
        this.vmCouponExist = vmCouponExist;
    }

}
