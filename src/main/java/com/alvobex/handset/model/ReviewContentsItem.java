/*
 * Describes one content entry of a review: a detail kind, an image file URL, a contents URL and a
 * video id, all strings bound by Gson, with toString printing all four for logging.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

/**
 * Title      :   리뷰 리스트 컨텐츠 모델
 * Description:   리뷰 리스트 컨텐츠 정보
 */
public class ReviewContentsItem
{
    /**
     * detailKind is free text; nothing here checks it against imgFileUrl or videoId, so any mix of
     * filled and empty fields is accepted.
     */
    @SerializedName("detailKind")
    private String detailKind;

    @SerializedName("imgFileUrl")
    private String imgFileUrl;

    @SerializedName("contentsUrl")
    private String contentsUrl;

    @SerializedName("videoId")
    private String videoId;

    public ReviewContentsItem(String detailKind, String imgFileUrl, String contentsUrl, String videoId)
    {
        this.detailKind = detailKind;
        this.imgFileUrl = imgFileUrl;
        this.contentsUrl = contentsUrl;
        this.videoId = videoId;
    }

    public String getContentsUrl() {
        return contentsUrl;
    }

    public String getDetailKind() {
        return detailKind;
    }

    public String getImgFileUrl() {
        return imgFileUrl;
    }

    public String getVideoId() {
        return videoId;
    }


    public void setContentsUrl(String contentsUrl)
    {
        this.contentsUrl = contentsUrl;
    }

    public void setDetailKind(String detailKind) {
        this.detailKind = detailKind;
    }

    public void setImgFileUrl(String imgFileUrl) {
        this.imgFileUrl = imgFileUrl;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }


    /**
     * Labels the output ReviewContentsListItem rather than the class name, and a null field prints
     * as the text null: detailKind "img" with the rest unset gives
     * ReviewContentsListItem{detailKind='img', imgFileUrl='null', contentsUrl='null',
     * videoId='null'}.
     */
    @Override
    public String toString()
    {
        return "ReviewContentsListItem{" +
                "detailKind='" + detailKind + '\'' +
                ", imgFileUrl='" + imgFileUrl + '\'' +
                ", contentsUrl='" + contentsUrl + '\'' +
                ", videoId='" + videoId + '\'' +
                '}';
    }
}
