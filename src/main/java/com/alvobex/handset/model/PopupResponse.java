/*
 * Models a popup reply: a result code and message, a popupYn string, and one PopupItem read from
 * the popupMap object. Callers check popupYn and the result fields, then take the title, image URL
 * and link data from getPopMap. Both classes override toString so a reply can be logged with all
 * its fields.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

public class PopupResponse {
    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("resultMsg")
    private String resultMsg;
    @SerializedName("popupYn")
    private String popupYn;
    /**
     * Despite its key name this holds one PopupItem object, not a Map; an absent key leaves it
     * null.
     */
    @SerializedName("popupMap")
    private PopupItem popupMap;

    public PopupItem getPopMap() {
        return popupMap;
    }

    public String getPopYn() {
        return popupYn;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setPopMap(PopupItem popupMap) {
        this.popupMap = popupMap;
    }

    public void setPopYn(String popupYn) {
        this.popupYn = popupYn;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * The label InfluePopUpResObject and the names popYn and popMap are fixed text here; popMap
     * prints through PopupItem.toString, so its fields appear too.
     */
    @Override
    public String toString() {
        return "InfluePopUpResObject{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", popYn='" + popupYn + '\'' +
                ", popMap=" + popupMap +
                '}';
    }

    /**
     * Non-static inner class holding the popup content; its key is linkKindPath, the reverse word
     * order of InboxItem's linkPathKind, so the two cannot share one mapping.
     */
    public class PopupItem {
        @SerializedName("seqVar")
        private String seqVar;
        @SerializedName("imgFileUrl")
        private String imgFileUrl;
        @SerializedName("linkKindPath")
        private String linkKindPath;
        @SerializedName("linkUrl")
        private String linkUrl;
        @SerializedName("title")
        private String title;

        public String getImgFileUrl() {
            return imgFileUrl;
        }

        public String getLinkKindPath() {
            return linkKindPath;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getSeqVar() {
            return seqVar;
        }

        public String getTitle() {
            return title;
        }

        public void setImgFileUrl(String imgFileUrl) {
            this.imgFileUrl = imgFileUrl;
        }

        public void setLinkKindPath(String linkKindPath) {
            this.linkKindPath = linkKindPath;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setSeqVar(String seqVar) {
            this.seqVar = seqVar;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "PopMap{" +
                    "seqVar='" + seqVar + '\'' +
                    ", imgFileUrl='" + imgFileUrl + '\'' +
                    ", linkKindPath='" + linkKindPath + '\'' +
                    ", linkUrl='" + linkUrl + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
