/*
 * Represents one inbox entry as thirteen strings, covering display text, dates, ids, an event
 * type, a link target and a view type, each bound to a JSON key by @SerializedName. Entries arrive
 * inside InboxResponse's inboxList and are read through getters; nothing here interprets the
 * values, so dates, seq and kinds stay as raw text.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

public class InboxItem {

    @SerializedName("colorText")
    private String colorText;
    @SerializedName("subTitle")
    private String subTitle;
    /**
     * orderRegDate and regDate are separate keys and both stay as text; ordering by either
     * compares strings unless the caller parses them.
     */
    @SerializedName("orderRegDate")
    private String orderRegDate;
    @SerializedName("today")
    private String today;
    @SerializedName("cstmid")
    private String cstmid;
    /**
     * seq is a String here, unlike the Integer seq in FeedUpdateResponse, so numeric comparison
     * needs an explicit parse.
     */
    @SerializedName("seq")
    private String seq;
    @SerializedName("title")
    private String title;
    @SerializedName("eventType")
    private String eventType;
    /**
     * linkPathKind and linkUrl are stored side by side but nothing checks them against each other;
     * either is null if its key is absent.
     */
    @SerializedName("linkPathKind")
    private String linkPathKind;
    @SerializedName("linkUrl")
    private String linkUrl;
    @SerializedName("regDate")
    private String regDate;
    @SerializedName("category")
    private String category;
    @SerializedName("viewType")
    private String viewType;

    /**
     * Thirteen String parameters in the fixed order colorText through viewType; since all share
     * one type, a transposed pair compiles silently, so match call sites against this list.
     */
    public InboxItem(String colorText, String subTitle, String orderRegDate, String today, String cstmid,
                     String seq, String title, String eventType, String linkPathKind, String linkUrl,
                     String regDate, String category, String viewType) {

        this.colorText = colorText;
        this.subTitle = subTitle;
        this.orderRegDate = orderRegDate;
        this.today = today;
        this.cstmid = cstmid;
        this.seq = seq;
        this.title = title;
        this.eventType = eventType;
        this.linkPathKind = linkPathKind;
        this.linkUrl = linkUrl;
        this.regDate = regDate;
        this.category = category;
        this.viewType = viewType;
    }

    public String getCategory() {
        return category;
    }

    public String getColorText() {
        return colorText;
    }

    public String getCstmid() {
        return cstmid;
    }

    public String getEventType() {
        return eventType;
    }

    public String getLinkPathKind() {
        return linkPathKind;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getOrderRegDate() {
        return orderRegDate;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getSeq() {
        return seq;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getToday() {
        return today;
    }

    public String getViewType() {
        return viewType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setColorText(String colorText) {
        this.colorText = colorText;
    }

    public void setCstmid(String cstmid) {
        this.cstmid = cstmid;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setLinkPathKind(String linkPathKind) {
        this.linkPathKind = linkPathKind;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setOrderRegDate(String orderRegDate) {
        this.orderRegDate = orderRegDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
