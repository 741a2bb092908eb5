/*
 * Holds one banner entry from HomeResponse's bannerTopList, read by Gson: image URL, link kind,
 * link URL, title, display order and banner number, each from its annotated key. BottomBanner has
 * the same fields, keys and constructor order, yet the two are separate types.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

/**
 * 상단 광고 특별관
 */
public class TopBanner {

    @SerializedName("imgFileUrl")
    private String imgFileUrl;

    /**
     * A missing key or JSON null leaves 0, and a numeric string like "2" is read as 2.
     */
    @SerializedName("linkPathKind")
    private int linkPathKind;

    @SerializedName("linkUrl")
    private String linkUrl;

    @SerializedName("title")
    private String title;

    /**
     * displayOrder is only stored; nothing here sorts by it, so any ordering must be applied by
     * callers, for example comparing 1 before 2 with Integer.compare.
     */
    @SerializedName("displayOrder")
    private int displayOrder;

    @SerializedName("bannerNo")
    private int bannerNo;

    public TopBanner( String imgFileUrl, int linkPathKind, String linkUrl, String title, int displayOrder, int bannerNo) {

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
