/*
 * Models an event-banner reply that Gson fills by @SerializedName key: a result code, a message
 * and a list of EventBanner entries. Each banner carries an image URL, a link URL with a link-kind
 * string, a title and a display order. All of these are Strings, and none is checked.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventBannerResponse {

    @SerializedName("eventBannerList")
    private List<EventBanner> eventBannerList;

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("resultMsg")
    private String resultMsg;

    /**
     * Non-static inner class, so code that builds one needs an outer instance, as in response.new
     * EventBanner(...).
     */
    public class EventBanner {
        /**
         * Kept as text, so sorting banners by this string puts "10" ahead of "9". Parse it to a
         * number when banners must show in numeric order.
         */
        @SerializedName("displayOrder")
        private String displayOrder;
        @SerializedName("imgFileUrl")
        private String imgFileUrl;
        @SerializedName("linkPathKind")
        private String linkPathKind;
        @SerializedName("linkUrl")
        private String linkUrl;
        @SerializedName("title")
        private String title;

        /**
         * displayOrder is declared first but passed last here. The other four follow the order
         * imgFileUrl, linkPathKind, linkUrl, title.
         */
        public EventBanner(String imgFileUrl, String linkPathKind, String linkUrl, String title, String displayOrder) {
            this.imgFileUrl = imgFileUrl;
            this.linkPathKind = linkPathKind;
            this.linkUrl = linkUrl;
            this.title = title;
            this.displayOrder = displayOrder;
        }

        public String getDisplayOrder() {
            return displayOrder;
        }

        public String getImgFileUrl() {
            return imgFileUrl;
        }

        public String getLinkPathKind() {
            return linkPathKind;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setDisplayOrder(String displayOrder) {
            this.displayOrder = displayOrder;
        }

        public void setImgFileUrl(String imgFileUrl) {
            this.imgFileUrl = imgFileUrl;
        }

        public void setLinkPathKind(String linkPathKind) {
            this.linkPathKind = linkPathKind;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    /**
     * Unlike BrandListResponse and CategoryResponse, this constructor takes resultMsg before
     * resultCode. Both are Strings, so passing them the other way round compiles and silently
     * swaps them.
     */
    public EventBannerResponse(String resultMsg, String resultCode, List<EventBanner> eventBannerList) {
            this.resultMsg = resultMsg;
            this.resultCode = resultCode;
        this.eventBannerList = eventBannerList;

    }

    public List<EventBanner> getEventBannerList() {
        return eventBannerList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setEventBannerList(List<EventBanner> eventBannerList) {
        this.eventBannerList = eventBannerList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

}
