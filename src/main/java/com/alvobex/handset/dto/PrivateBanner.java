/*
 * Holds one banner entry from HomeResponse's beautyPrivateBannerList, read by Gson. It carries the
 * keys of TopBanner and BottomBanner except displayOrder, so entries of this type have no order
 * value of their own.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

public class PrivateBanner {

    @SerializedName("imgFileUrl")
    private String imgFileUrl;

    @SerializedName("linkPathKind")
    private int linkPathKind;

    @SerializedName("linkUrl")
    private String linkUrl;

    @SerializedName("bannerNo")
    private int bannerNo;

    @SerializedName("title")
    private String title;

    /**
     * bannerNo comes before title here, unlike TopBanner and BottomBanner, where title comes
     * fourth; int fields whose JSON key is missing read as 0.
     */
    public PrivateBanner(String imgFileUrl, int linkPathKind, String linkUrl, int bannerNo, String title) {

        this.imgFileUrl = imgFileUrl;
        this.linkPathKind = linkPathKind;
        this.linkUrl = linkUrl;
        this.bannerNo = bannerNo;
        this.title = title;

    }

    public int getBannerNo() {
        return bannerNo;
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
