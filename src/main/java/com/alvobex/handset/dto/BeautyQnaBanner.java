/*
 * Holds a single JSON object of two text values, which HomeResponse reads from its beautyQnaMap
 * key; Gson fills each field from its annotated key and leaves it null when that key is missing.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

public class BeautyQnaBanner {

    @SerializedName("beautyQnaBanner")
    private String beautyQnaBanner;

    @SerializedName("linkUrl")
    private String linkUrl;

    public BeautyQnaBanner(String beautyQnaBanner, String linkUrl) {
        this.beautyQnaBanner = beautyQnaBanner;
        this.linkUrl = linkUrl;
    }

    public String getBeautyQnaBanner() {
        return beautyQnaBanner;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setBeautyQnaBanner(String beautyQnaBanner) {
        this.beautyQnaBanner = beautyQnaBanner;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
