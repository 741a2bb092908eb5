/*
 * Holds one media entry read from JSON by Gson: a kind string, an image URL, a content URL and a
 * video id, all Strings stored and returned unchanged. ImageListResponse and TempImageResponse
 * both use it as the element type of their imgFileList.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

public class ContentItem {

    @SerializedName("detailKind")
    private String detailKind;

    @SerializedName("imgFileUrl")
    private String imgFileUrl;

    @SerializedName("contentsUrl")
    private String contentsUrl;

    @SerializedName("videoId")
    private String videoId;

    /**
     * Parameter order matches the field order: detailKind, imgFileUrl, contentsUrl, videoId.
     */
    public ContentItem(String detailKind, String imgFileUrl, String contentsUrl, String videoId) {
        this.detailKind = detailKind;
        this.imgFileUrl = imgFileUrl;
        this.contentsUrl = contentsUrl;
        this.videoId = videoId;
    }

    public String getDetailKind() {
        return detailKind;
    }

    public String getImgFileUrl() {
        return imgFileUrl;
    }

    public String getContentsUrl() {
        return contentsUrl;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setDetailKind(String detailKind) {
        this.detailKind = detailKind;
    }

    public void setImgFileUrl(String imgFileUrl) {
        this.imgFileUrl = imgFileUrl;
    }

    public void setContentsUrl(String contentsUrl) {
        this.contentsUrl = contentsUrl;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
