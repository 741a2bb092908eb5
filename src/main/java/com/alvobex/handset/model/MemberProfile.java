/*
 * Maps one member-profile reply into fourteen Gson-bound String fields, among them the result code
 * and message, point and level values, counts, a photo path, links and nickname. The constructor
 * and setters only assign, and nothing converts or checks values. Numbers such as point and the
 * counts therefore stay as text. toString joins every field into one line for logging.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

public class MemberProfile {
    @SerializedName("point")
    private String point;
    /**
     * beautyQnaLink, like youtubeReceiptUrl, is kept as given; nothing here checks that it forms a
     * usable link or is non-null.
     */
    @SerializedName("beautyQnaLink")
    private String beautyQnaLink;
    @SerializedName("cstmid")
    private String cstmid;
    @SerializedName("resultMsg")
    private String resultMsg;
    @SerializedName("beautyLv")
    private String beautyLv;
    /**
     * The status fields and the profile data live in one object, so callers read resultCode from
     * the same instance as the data. Any field whose key is missing stays null.
     */
    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("myphotoPath")
    private String myphotoPath;
    /**
     * inboxYn is a String and not a boolean, so tests compare its text and must allow for null.
     */
    @SerializedName("inboxYn")
    private String inboxYn;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("youtubeReceiptUrl")
    private String youtubeReceiptUrl;
    @SerializedName("gradeNm")
    private String gradeNm;

    /**
     * joinCount, videoCount and couponCount are text. Since "10" sorts before "9" as strings,
     * parse them before comparing or adding.
     */
    @SerializedName("joinCount")
    private String joinCount;
    @SerializedName("videoCount")
    private String videoCount;
    @SerializedName("couponCount")
    private String couponCount;
    /**
     * The fourteen String parameters run in field-declaration order from point to couponCount. A
     * swapped pair compiles and only shows up as wrong data.
     */
    public MemberProfile(String point, String beautyQnaLink, String cstmid, String resultMsg, String beautyLv, String resultCode, String myphotoPath, String inboxYn, String nickName, String youtubeReceiptUrl, String gradeNm, String joinCount, String videoCount, String couponCount) {
        this.point = point;
        this.beautyQnaLink = beautyQnaLink;
        this.cstmid = cstmid;
        this.resultMsg = resultMsg;
        this.beautyLv = beautyLv;
        this.resultCode = resultCode;
        this.myphotoPath = myphotoPath;
        this.inboxYn = inboxYn;
        this.nickName = nickName;
        this.youtubeReceiptUrl = youtubeReceiptUrl;
        this.gradeNm = gradeNm;
        this.joinCount = joinCount;
        this.videoCount = videoCount;
        this.couponCount = couponCount;
    }

    public String getBeautyLv() {
        return beautyLv;
    }

    public String getBeautyQnaLink() {
        return beautyQnaLink;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public String getCstmid() {
        return cstmid;
    }

    public String getGradeNm() {
        return gradeNm;
    }

    public String getInboxYn() {
        return inboxYn;
    }

    public String getJoinCount() {
        return joinCount;
    }

    public String getMyphotoPath() {
        return myphotoPath;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPoint() {
        return point;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getYoutubeReceiptUrl() {
        return youtubeReceiptUrl;
    }

    public void setBeautyLv(String beautyLv) {
        this.beautyLv = beautyLv;
    }

    public void setBeautyQnaLink(String beautyQnaLink) {
        this.beautyQnaLink = beautyQnaLink;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public void setCstmid(String cstmid) {
        this.cstmid = cstmid;
    }

    public void setGradeNm(String gradeNm) {
        this.gradeNm = gradeNm;
    }

    public void setInboxYn(String inboxYn) {
        this.inboxYn = inboxYn;
    }

    public void setJoinCount(String joinCount) {
        this.joinCount = joinCount;
    }

    public void setMyphotoPath(String myphotoPath) {
        this.myphotoPath = myphotoPath;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public void setYoutubeReceiptUrl(String youtubeReceiptUrl) {
        this.youtubeReceiptUrl = youtubeReceiptUrl;
    }

    @Override
    public String toString() {
        // The printed label is NavigationDataObject, not MemberProfile, so a log search by class
        // name misses these lines. Each value is wrapped in single quotes, and a null prints as
        // the text null, for example point='null'.
        return "NavigationDataObject{" +
                "point='" + point + '\'' +
                ", beautyQnaLink='" + beautyQnaLink + '\'' +
                ", cstmid='" + cstmid + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", beautyLv='" + beautyLv + '\'' +
                ", resultCode='" + resultCode + '\'' +
                ", myphotoPath='" + myphotoPath + '\'' +
                ", inboxYn='" + inboxYn + '\'' +
                ", nickName='" + nickName + '\'' +
                ", youtubeReceiptUrl='" + youtubeReceiptUrl + '\'' +
                ", gradeNm='" + gradeNm + '\'' +
                ", joinCount='" + joinCount + '\'' +
                ", videoCount='" + videoCount + '\'' +
                ", couponCount='" + couponCount + '\'' +
                '}';
    }
}
