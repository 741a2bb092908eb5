/*
 * Holds one group entry from HomeResponse's roomList, as read by Gson. Each of its twelve fields
 * is a String, counts and numbers included, so callers that need arithmetic must parse them and
 * handle text that is not a number. Every field is filled from the key in its annotation and stays
 * null when that key is absent.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

/**
 * 뷰티룸
 */
public class CommunityRoom {

    /**
     * Kept as text: a JSON number such as 17 arrives here as "17", and equals compares the
     * strings, so "17" and "017" differ.
     */
    @SerializedName("groupNo")
    private String groupNo;

    @SerializedName("iconImgUrl")
    private String iconImgUrl;

    /**
     * postCnt and joinCnt are strings too, so "9" sorts after "10" in string order; parse them
     * with Integer.parseInt before comparing or adding, and expect NumberFormatException for empty
     * or non-numeric text.
     */
    @SerializedName("postCnt")
    private String postCnt;

    @SerializedName("badgeImgUrl")
    private String badgeImgUrl;

    @SerializedName("managerCstmid")
    private String managerCstmid;

    @SerializedName("thumbnailPath")
    private String thumbnailPath;

    @SerializedName("managerImgUrl")
    private String managerImgUrl;

    @SerializedName("managerNickName")
    private String managerNickName;

    @SerializedName("description")
    private String description;

    @SerializedName("groupNm")
    private String groupNm;

    @SerializedName("joinCnt")
    private String joinCnt;

    /**
     * joinYn is read as given, with no mapping to boolean; a JSON true here becomes the string
     * "true".
     */
    @SerializedName("joinYn")
    private String joinYn;


    /**
     * Takes the twelve values in the order groupNo, iconImgUrl, postCnt, badgeImgUrl,
     * managerCstmid, thumbnailPath, managerImgUrl, managerNickName, description, groupNm, joinCnt,
     * joinYn; since all are String, swapping two compiles silently. Gson does not call it when
     * reading JSON, as the class has no no-argument constructor.
     */
    public CommunityRoom(String groupNo, String iconImgUrl, String postCnt, String badgeImgUrl, String managerCstmid, String thumbnailPath, String managerImgUrl, String managerNickName, String description, String groupNm, String joinCnt, String joinYn) {

        this.groupNo = groupNo;
        this.iconImgUrl = iconImgUrl;
        this.postCnt = postCnt;
        this.badgeImgUrl = badgeImgUrl;
        this.managerCstmid = managerCstmid;
        this.thumbnailPath = thumbnailPath;
        this.managerImgUrl = managerImgUrl;
        this.managerNickName = managerNickName;
        this.description = description;
        this.groupNm = groupNm;
        this.joinCnt = joinCnt;
        this.joinYn = joinYn;

    }

    public String getBadgeImgUrl() {
        return badgeImgUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getGroupNm() {
        return groupNm;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public String getIconImgUrl() {
        return iconImgUrl;
    }

    public String getJoinCnt() {
        return joinCnt;
    }

    public String getJoinYn() {
        return joinYn;
    }

    public String getManagerCstmid() {
        return managerCstmid;
    }

    public String getManagerImgUrl() {
        return managerImgUrl;
    }

    public String getManagerNickName() {
        return managerNickName;
    }

    public String getPostCnt() {
        return postCnt;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setBadgeImgUrl(String badgeImgUrl) {
        this.badgeImgUrl = badgeImgUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGroupNm(String groupNm) {
        this.groupNm = groupNm;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }


    public void setIconImgUrl(String iconImgUrl) {
        this.iconImgUrl = iconImgUrl;
    }

    public void setJoinCnt(String joinCnt) {
        this.joinCnt = joinCnt;
    }

    public void setJoinYn(String joinYn) {
        this.joinYn = joinYn;
    }

    public void setManagerCstmid(String managerCstmid) {
        this.managerCstmid = managerCstmid;
    }

    public void setManagerImgUrl(String managerImgUrl) {
        this.managerImgUrl = managerImgUrl;
    }

    public void setManagerNickName(String managerNickName) {
        this.managerNickName = managerNickName;
    }

    public void setPostCnt(String postCnt) {
        this.postCnt = postCnt;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
