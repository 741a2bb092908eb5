/*
 * Gson data classes for a member-list reply: a result code, a result message and a list of
 * members. Each Member holds profile strings read from the JSON keys named in @SerializedName. The
 * list and every field are stored and returned exactly as given, with no checks. Keys missing from
 * the JSON leave their fields null.
 */
package com.alvobex.handset.beauty.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MemberListResponse {
    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("resultMsg")
    private String resultMsg;
    /**
     * This holds the list reference received from Gson or the constructor. It is null, not empty,
     * when the JSON had no memberList key.
     */
    @SerializedName("memberList")
    private List<Member> memberList;

    /**
     * The arguments are stored by position in the order resultCode, resultMsg, memberList.
     */
    public MemberListResponse(String resultCode, String resultMsg, List<Member> memberList) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.memberList = memberList;
    }

    /**
     * Returns the stored list without copying, so edits by a caller change this response's list.
     */
    public List<Member> getMemberList() {
        return memberList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setMemberList(List<Member> memberList) {
        this.memberList = memberList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Member is static, unlike the inner classes in the other responses, so it can be created with
     * new MemberListResponse.Member(...) without an enclosing response.
     */
    public static class Member {

        @SerializedName("nickName")
        private String nickName;
        @SerializedName("cstmid")
        private String cstmid;
        @SerializedName("memberImgUrl")
        private String memberImgUrl;
        /**
         * The JSON key and field are beautyBadgeImg, but the accessors are getBadgeImgUrl and
         * setBadgeImgUrl. Code looking for this value by its key name will not find a matching
         * getter name.
         */
        @SerializedName("beautyBadgeImg")
        private String beautyBadgeImg;
        /**
         * beautyLv, ageGroup, skinType and skinBright are all Strings. A numeric JSON value
         * arrives as its text, so level 3 reads as "3", and callers must parse it themselves.
         */
        @SerializedName("beautyLv")
        private String beautyLv;
        @SerializedName("ageGroup")
        private String ageGroup;
        @SerializedName("skinType")
        private String skinType;
        @SerializedName("skinBright")
        private String skinBright;

        /**
         * Eight String parameters are stored by position. Because every type is the same, a
         * misordered call compiles and silently mixes up the fields.
         */
        public Member(String nickName, String cstmid, String memberImgUrl, String beautyBadgeImg, String beautyLv, String ageGroup, String skinType, String skinBright) {
            this.nickName = nickName;
            this.cstmid = cstmid;
            this.memberImgUrl = memberImgUrl;
            this.beautyBadgeImg = beautyBadgeImg;
            this.beautyLv = beautyLv;
            this.ageGroup = ageGroup;
            this.skinType = skinType;
            this.skinBright = skinBright;
        }

        public String getAgeGroup() {
            return ageGroup;
        }

        /**
         * Returns the value read from the JSON key beautyBadgeImg.
         */
        public String getBadgeImgUrl() {
            return beautyBadgeImg;
        }

        public String getBeautyLv() {
            return beautyLv;
        }

        public String getCstmid() {
            return cstmid;
        }

        public String getMemberImgUrl() {
            return memberImgUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSkinBright() {
            return skinBright;
        }

        public String getSkinType() {
            return skinType;
        }

        public void setAgeGroup(String ageGroup) {
            this.ageGroup = ageGroup;
        }

        /**
         * Writes the beautyBadgeImg field. If Gson serializes the object, it is written under the
         * key beautyBadgeImg.
         */
        public void setBadgeImgUrl(String beautyBadgeImg) {
            this.beautyBadgeImg = beautyBadgeImg;
        }

        public void setBeautyLv(String beautyLv) {
            this.beautyLv = beautyLv;
        }

        public void setCstmid(String cstmid) {
            this.cstmid = cstmid;
        }

        public void setMemberImgUrl(String memberImgUrl) {
            this.memberImgUrl = memberImgUrl;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSkinBright(String skinBright) {
            this.skinBright = skinBright;
        }

        public void setSkinType(String skinType) {
            this.skinType = skinType;
        }
    }
}
