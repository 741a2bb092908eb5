/*
 * Holds one item of HomeResponse's beautyQnaList, read by Gson: linkUrl and title are filled from
 * their annotated keys and stay null when a key is absent.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

public class BeautyQna {
    @SerializedName("linkUrl")
    private String linkUrl;

    @SerializedName("title")
    private String title;

    public BeautyQna(String linkUrl, String title) {
        this.linkUrl = linkUrl;
        this.title = title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
