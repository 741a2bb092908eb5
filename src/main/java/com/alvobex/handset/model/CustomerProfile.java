/*
 * Holds one customer record as Gson reads or writes it. Each field uses the key in its
 * SerializedName annotation, which here is always the field's own name, so renaming a Java field
 * keeps its key but editing an annotation changes the JSON format. Every value stays as the text
 * the server sends, except three int fields, and nothing is checked or converted on the way in or
 * out. The class is a plain mutable holder, so code that parses it and code that reads it share
 * the same instance state through the getters and setters.
 */
package com.alvobex.handset.model;

public class CustomerProfile {

    @com.google.gson.annotations.SerializedName("cstmid")
    private String cstmid;

    /**
     * resultMsg and resultCode arrive in the same object as the customer data, so a response's
     * status and its payload come together; this class never checks the code itself.
     */
    @com.google.gson.annotations.SerializedName("resultMsg")
    private String resultMsg;

    @com.google.gson.annotations.SerializedName("cstmNm")
    private String cstmNm;

    @com.google.gson.annotations.SerializedName("sessionKey")
    private String sessionKey;

    @com.google.gson.annotations.SerializedName("resultCode")
    private String resultCode;

    @com.google.gson.annotations.SerializedName("eventChk")
    private String eventChk;

    @com.google.gson.annotations.SerializedName("sxclCd")
    private String sxclCd;

    @com.google.gson.annotations.SerializedName("cardNo")
    private String cardNo;

    @com.google.gson.annotations.SerializedName("friendEventYn")
    private String friendEventYn;

    @com.google.gson.annotations.SerializedName("appinfoAgreeYn")
    private String appinfoAgreeYn;

    @com.google.gson.annotations.SerializedName("brthDate")
    private String brthDate;

    @com.google.gson.annotations.SerializedName("gradeCd")
    private String gradeCd;

    @com.google.gson.annotations.SerializedName("ucstmid")
    private int ucstmid;

    @com.google.gson.annotations.SerializedName("firstLogin")
    private String firstLogin;

    @com.google.gson.annotations.SerializedName("ipinAuthCi")
    private String ipinAuthCi;

    @com.google.gson.annotations.SerializedName("age")
    private String age;

    @com.google.gson.annotations.SerializedName("beautyLv")
    private String beautyLv;

    @com.google.gson.annotations.SerializedName("beautyScore")
    private String beautyScore;

    @com.google.gson.annotations.SerializedName("skinTrouble")
    private String skinTrouble;

    @com.google.gson.annotations.SerializedName("skinTone")
    private String skinTone;

    @com.google.gson.annotations.SerializedName("skinType")
    private String skinType;

    @com.google.gson.annotations.SerializedName("skinBright")
    private String skinBright;

    @com.google.gson.annotations.SerializedName("appSensiAgreeYn")
    private String appSensiAgreeYn;

    @com.google.gson.annotations.SerializedName("eventMsg")
    private String eventMsg;

    @com.google.gson.annotations.SerializedName("vmCouponExist")
    private int vmCouponExist;

    @com.google.gson.annotations.SerializedName("vmCouponCount")
    private int vmCouponCount;

    @com.google.gson.annotations.SerializedName("appPushAgreeYn")
    private String appPushAgreeYn;

    @com.google.gson.annotations.SerializedName("appPushMarketingAgreeYn")
    private String appPushMarketingAgreeYn;

    @com.google.gson.annotations.SerializedName("appReceiptAgreeYn")
    private String appReceiptAgreeYn;

    @com.google.gson.annotations.SerializedName("appStepcntAgreeYn")
    private String appStepcntAgreeYn;

    /**
     * Copies its 28 arguments straight into the fields of the same names, with no checks, so any
     * String argument may be null. Gson does not run this constructor when parsing, because the
     * class has no no-argument constructor; it allocates the object and writes the fields by
     * reflection, so logic added here would affect only objects built in code.
     */
    public CustomerProfile(String cstmid, String resultMsg, String cstmNm, String sessionKey, String resultCode, String eventChk, String sxclCd, String cardNo, String friendEventYn, String appinfoAgreeYn, String brthDate, String gradeCd, int ucstmid, String firstLogin, String ipinAuthCi, String age, String beautyLv, String beautyScore, String skinTrouble, String skinTone, String skinType, String skinBright, String appSensiAgreeYn, String eventMsg, int vmCouponExist, int vmCouponCount, String appReceiptAgreeYn, String appStepcntAgreeYn) {
        this.cstmid = cstmid;
        this.resultMsg = resultMsg;
        this.cstmNm = cstmNm;
        this.sessionKey = sessionKey;
        this.resultCode = resultCode;
        this.eventChk = eventChk;
        this.sxclCd = sxclCd;
        this.cardNo = cardNo;
        this.friendEventYn = friendEventYn;
        this.appinfoAgreeYn = appinfoAgreeYn;
        this.brthDate = brthDate;
        this.gradeCd = gradeCd;
        this.ucstmid = ucstmid;
        this.firstLogin = firstLogin;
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
     * The getters below only return a field; none validates, trims or copies it, so null or empty
     * values pass through unchanged.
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

    public String getFriendEventYn() {
        return friendEventYn;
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

    /**
     * Returns a primitive, so callers never get null here; 0 covers both a missing key and an
     * explicit 0.
     */
    public int getUcstmid() {
        return ucstmid;
    }

    public int getVmCouponCount() {
        return vmCouponCount;
    }

    public int getVmCouponExist() {
        return vmCouponExist;
    }

    /**
     * Each setter changes this instance in place, so every holder of the same reference sees the
     * new value. For objects built with the constructor, setters are how the two push fields get a
     * value.
     */
    public void setAge(String age) {
        this.age = age;
    }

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

    public void setFriendEventYn(String friendEventYn) {
        this.friendEventYn = friendEventYn;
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

    /**
     * Takes an int to match the field, so a String id from MemberInfo or StepCountRecord must be
     * parsed first, and Integer.parseInt throws on non-numeric text.
     */
    public void setUcstmid(int ucstmid) {
        this.ucstmid = ucstmid;
    }

    public void setVmCouponCount(int vmCouponCount) {
        this.vmCouponCount = vmCouponCount;
    }

    public void setVmCouponExist(int vmCouponExist) {
        this.vmCouponExist = vmCouponExist;
    }

    
}
