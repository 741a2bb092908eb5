/*
 * Holds one mutable upload entry as three strings, a type code, a path and a thumbnail, which the
 * adapter reads to pick the preview image.
 */
package com.alvobex.handset.classes.main.community.viewing;

public class UploadItem {
    private String type;
    private String path;
    private String thumbNail;

    public UploadItem(String type, String path, String thumbNail) {
        this.type = type;
        this.path = path;
        this.thumbNail = thumbNail;
    }

    /**
     * Sets the thumbnail to empty, which the adapter treats as having none for types starting with
     * U.
     */
    public UploadItem(String type, String path) {
        this.type = type;
        this.path = path;
        this.thumbNail = "";
    }

    public String getPath() {
        return path;
    }
    public String getThumbNail() {
        return thumbNail;
    }
    public String getType() {
        return type;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setThumbNail(String thumbNail) {
        this.thumbNail = thumbNail;
    }

    public void setType(String type) {
        this.type = type;
    }
}
