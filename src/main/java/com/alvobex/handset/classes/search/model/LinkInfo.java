/*
 * Immutable holder for one banner, filled once through the constructor and offering no setters.
 */
package com.alvobex.handset.classes.search.model;

/**
 * One search-home event banner: image, link kind, link value, title and display order.
 */
public class LinkInfo {
    private String imgFileUrl;
    private String linkPathKind;
    private String linkUrl;
    private String title;
    private String displayOrder;

    /**
     * All five values are stored as the strings given, displayOrder included, with no parsing or
     * checks.
     */
    public LinkInfo(String imgFileUrl, String linkPathKind, String linkUrl, String title, String displayOrder) {
        this.imgFileUrl = imgFileUrl;
        this.linkPathKind = linkPathKind;
        this.linkUrl = linkUrl;
        this.title = title;
        this.displayOrder = displayOrder;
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
}
