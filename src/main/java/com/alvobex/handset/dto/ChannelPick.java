/*
 * Holds one video entry from HomeResponse's channelPickList, read by Gson: four text fields and
 * the int contentNo, each filled from the JSON key in its annotation.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

/**
 * 채널 동영상
 */
public class ChannelPick {

    @SerializedName("thumbnailPath")
    private String thumbnailPath;

    /**
     * Gson matches keys exactly, so this field is filled only from a key spelled "siriesNm";
     * EditorRecom reads a key spelled "seriesNm" instead.
     */
    @SerializedName("siriesNm")
    private String siriesNm;

    @SerializedName("contentNo")
    private int contentNo;

    @SerializedName("contentTitle")
    private String contentTitle;

    /**
     * runningTime stays text as sent; a JSON number here, such as 95, is read as the string "95".
     */
    @SerializedName("runningTime")
    private String runningTime;

    public ChannelPick(String thumbnailPath, String siriesNm, int contentNo, String contentTitle, String runningTime) {

        this.thumbnailPath = thumbnailPath;
        this.siriesNm = siriesNm;
        this.contentNo = contentNo;
        this.contentTitle = contentTitle;
        this.runningTime = runningTime;
    }

    public int getContentNo() {
        return contentNo;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getRunningTime() {
        return runningTime;
    }

    public String getSiriesNm() {
        return siriesNm;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setContentNo(int contentNo) {
        this.contentNo = contentNo;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setRunningTime(String runningTime) {
        this.runningTime = runningTime;
    }

    public void setSiriesNm(String siriesNm) {
        this.siriesNm = siriesNm;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
