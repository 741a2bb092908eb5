/*
 * Holds a popup reply read by Gson: result code and message, a text flag, one PopupLink object
 * under popupMap and a list of PersonalPop entries under personalPopList. Both nested types are
 * inner, not static, classes, so building one in code needs an enclosing MainPopup, as in
 * popup.new PopupLink(...). The accessors only read and replace fields, and toString joins all
 * five fields into one line.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 팝업 객체
 */
public class MainPopup {

    /**
     * The JSON key is "resltCode" while the field is resultCode. The annotation decides which keys
     * are read, so "resultCode" is accepted as well.
     */
    @SerializedName(value = "resltCode", alternate = {"resultCode"})
    private String resultCode;

    /**
     * When Gson writes this object back to JSON, resultCode goes out under "resltCode", the
     * annotation's main name, never under its alternate; if a reply carries both keys, the one
     * read last wins.
     */
    @SerializedName("resultMsg")
    private String resultMsg;

    /**
     * popupYn is kept as the text sent; Gson turns a JSON boolean into "true" or "false", and
     * nothing here maps it to a boolean.
     */
    @SerializedName("popupYn")
    private String popupYn;

    @SerializedName("popupMap")
    private PopupLink popupMap;

    /**
     * Inner class: each instance holds a hidden reference to a MainPopup, which the constructor
     * below takes implicitly, so callers write outerPopup.new PopupLink(subTitle, linkUrl, seqVar,
     * linkKindPath, imgFileUrl).
     */
    public class PopupLink {

        @SerializedName("subTitle")
        private String subTitle;

        @SerializedName("linkUrl")
        private String linkUrl;

        /**
         * Integer rather than int, so a missing key or JSON null stays null and can be told apart
         * from 0; unboxing it while null throws NullPointerException.
         */
        @SerializedName("seqVar")
        private Integer seqVar;

        @SerializedName("linkKindPath")
        private String linkKindPath;

        @SerializedName("imgFileUrl")
        private String imgFileUrl;

        public PopupLink(String subTitle, String linkUrl, Integer seqVar, String linkKindPath, String imgFileUrl) {
            this.subTitle = subTitle;
            this.linkUrl = linkUrl;
            this.seqVar = seqVar;
            this.linkKindPath = linkKindPath;
            this.imgFileUrl = imgFileUrl;
        }

        public String getImgFileUrl() {
            return imgFileUrl;
        }

        public String getLinkKindPath() {
            return linkKindPath;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public Integer getSeqVar() {
            return seqVar;
        }

        public String getSubTitle() {
            return subTitle;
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

        public void setSeqVar(Integer seqVar) {
            this.seqVar = seqVar;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }

    /**
     * Gson reads this field by its key "personalPopList"; the accessors are named
     * getPersonalPopListItems and setPersonalPopListItems, which has no effect on the JSON key
     * because Gson uses fields, not getters.
     */
    @SerializedName("personalPopList")
    private List<PersonalPop> personalPopList;

    /**
     * Declares no constructor, so it gets the default one, which still needs an enclosing
     * MainPopup instance when called from code.
     */
    public class PersonalPop {

        @SerializedName("subTitle")
        private String subTitle;

        @SerializedName("linkUrl")
        private String linkUrl;

        @SerializedName("category")
        private String category;

        @SerializedName("imgFileUrl")
        private String imgFileUrl;

        @SerializedName("type")
        private String type;

        @SerializedName("userName")
        private String userName;

        public String getCategory() {
            return category;
        }

        public String getImgFileUrl() {
            return imgFileUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getType() {
            return type;
        }

        public String getUserName() {
            return userName;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setImgFileUrl(String imgFileUrl) {
            this.imgFileUrl = imgFileUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }


    public List<PersonalPop> getPersonalPopListItems() {
        return personalPopList;
    }

    public PopupLink getPopupMap() {
        return popupMap;
    }

    public String getPopupYn() {
        return popupYn;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setPersonalPopListItems(List<PersonalPop> personalPopList) {
        this.personalPopList = personalPopList;
    }

    public void setPopupMap(PopupLink popupMap) {
        this.popupMap = popupMap;
    }

    public void setPopupYn(String popupYn) {
        this.popupYn = popupYn;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    @Override
    public String toString() {
        // Prints popupMap and personalPopList with Object's default form, since PopupLink and
        // PersonalPop do not override toString, and null fields print as "null". The label is a
        // fixed literal, not taken from the class name.
        return "MainNewPopUpObject{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", popupYn='" + popupYn + '\'' +
                ", popupMap=" + popupMap +
                ", personalPopListItems=" + personalPopList +
                '}';
    }
}
