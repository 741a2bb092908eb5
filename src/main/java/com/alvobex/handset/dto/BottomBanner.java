/*
 * Describes one banner entry read from JSON by Gson, with text fields for image, link and title
 * and int fields for link kind, order and number. HomeResponse holds a list of these under
 * bannerTopList's counterpart, bannerBottomList, and the fields, keys and constructor order match
 * TopBanner's one for one.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

/**
 * 하단 광고
 */
public class BottomBanner {

    @SerializedName("imgFileUrl")
    private String imgFileUrl;

    /**
     * Gson reads a JSON number, or a numeric string such as "3", into this int; a missing key or
     * JSON null leaves 0, so 0 cannot tell absence from a sent zero. The same holds for
     * displayOrder and bannerNo.
     */
    @SerializedName("linkPathKind")
    private int linkPathKind;

    @SerializedName("linkUrl")
    private String linkUrl;

    @SerializedName("title")
    private String title;

    @SerializedName("displayOrder")
    private int displayOrder;

    @SerializedName("bannerNo")
    private int bannerNo;


    public BottomBanner( String imgFileUrl, int linkPathKind, String linkUrl, String title, int displayOrder, int bannerNo) {

        this.imgFileUrl = imgFileUrl;
        this.linkPathKind = linkPathKind;
        this.linkUrl = linkUrl;
        this.title = title;
        this.displayOrder = displayOrder;
        this.bannerNo = bannerNo;

    }

    public int getBannerNo() {
        return bannerNo;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getImgFileUrl() {
        return imgFileUrl;
    }

    public int getLinkPathKind() {
        return linkPathKind;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerNo(int bannerNo) {
        this.bannerNo = bannerNo;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setImgFileUrl(String imgFileUrl) {
        this.imgFileUrl = imgFileUrl;
    }

    public void setLinkPathKind(int linkPathKind) {
        this.linkPathKind = linkPathKind;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
