/*
 * Holds one folder's thumbnail path, display name and item count as plain mutable fields;
 * FolderAdapter passes the whole object to the row binding and reads the thumbnail path for image
 * loading.
 */
package com.alvobex.handset.classes.review.media;

public class FolderItem {
    private String thumbnail;
    private String name;
    private int count;

    public FolderItem(String thumbnail, String name, int count) {
        this.thumbnail = thumbnail;
        this.name = name;
        this.count = count;
    }

    public int getFolderCount() {
        return count;
    }

    public String getFolderName() {
        return name;
    }

    public String getFolderThumbnail() {
        return thumbnail;
    }

    public void setFolderCount(int count) {
        this.count = count;
    }

    public void setFolderName(String name) {
        this.name = name;
    }

    public void setFolderThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

}
