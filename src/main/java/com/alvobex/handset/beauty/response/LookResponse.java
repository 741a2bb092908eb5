/*
 * Gson data classes for one look's JSON reply. The outer object holds the reply's result code and
 * message, a flag string, the look itself, and two lists: linked products and content entries.
 * Gson fills each field from the JSON key named in its @SerializedName, and the three inner
 * classes describe the objects inside those keys. Gson does not run the constructors shown when it
 * fills these fields. A key missing from the JSON leaves its field at the Java default: null for
 * strings and lists, 0 for ints.
 */
package com.alvobex.handset.beauty.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The getters and setters only read and write their own field. None checks or changes a value, so
 * any rule about resultCode or tempYn has to live in the calling code.
 */
public class LookResponse {
    /**
     * The annotation fixes the JSON key. Renaming the Java field does not change how it is read or
     * written. Changing the annotation string does, and the field then stops filling from the old
     * key.
     */
    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("resultMsg")
    private String resultMsg;
    /**
     * tempYn is a String, not a boolean, so callers must compare its text. If the key is absent it
     * is null, and calling a method on it throws.
     */
    @SerializedName("tempYn")
    private String tempYn;
    @SerializedName("result")
    private Look result;
    @SerializedName("productList")
    private List<LookProduct> productList;
    @SerializedName("lookContentsList")
    private List<LookContents> lookContentsList;

    /**
     * The parameters are positional, and four are Strings in a row. Swapping resultCode and
     * resultMsg, for example, still compiles but stores each value in the wrong field.
     */
    public LookResponse(String resultCode, String resultMsg, String tempYn, Look result, List<LookProduct> productList, List<LookContents> lookContentsList) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.tempYn = tempYn;
        this.result = result;
        this.productList = productList;
        this.lookContentsList = lookContentsList;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes are seen by every
     * other holder of this response. It is null when the JSON had no lookContentsList key.
     */
    public List<LookContents> getLookContentsList() {
        return lookContentsList;
    }

    public List<LookProduct> getProductList() {
        return productList;
    }

    public Look getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getTempYn() {
        return tempYn;
    }

    public void setLookContentsList(List<LookContents> lookContentsList) {
        this.lookContentsList = lookContentsList;
    }

    public void setProductList(List<LookProduct> productList) {
        this.productList = productList;
    }

    public void setResult(Look result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setTempYn(String tempYn) {
        this.tempYn = tempYn;
    }

    /**
     * Look is a non-static inner class, so building one in code needs an existing LookResponse, as
     * in response.new Look(...). Gson creates it while reading the "result" object.
     */
    public class Look {
        @SerializedName("lookNo")
        private String lookNo;
        @SerializedName("lookCont")
        private String lookCont;
        @SerializedName("hashtags")
        private String hashtags;
        @SerializedName("inputCstmid")
        private String inputCstmid;
        @SerializedName("inputUcstmid")
        private String inputUcstmid;

        /**
         * The constructor only copies its five String arguments in order. There is no null or
         * format check, so an empty hashtags string is stored as is.
         */
        public Look(String lookNo, String lookCont, String hashtags, String inputCstmid, String inputUcstmid) {
            this.lookNo = lookNo;
            this.lookCont = lookCont;
            this.hashtags = hashtags;
            this.inputCstmid = inputCstmid;
            this.inputUcstmid = inputUcstmid;
        }

        public String getHashtags() {
            return hashtags;
        }

        public String getInputCstmid() {
            return inputCstmid;
        }

        public String getInputUcstmid() {
            return inputUcstmid;
        }

        public String getLookCont() {
            return lookCont;
        }

        public String getLookNo() {
            return lookNo;
        }

        public void setHashtags(String hashtags) {
            this.hashtags = hashtags;
        }

        public void setInputCstmid(String inputCstmid) {
            this.inputCstmid = inputCstmid;
        }

        public void setInputUcstmid(String inputUcstmid) {
            this.inputUcstmid = inputUcstmid;
        }

        public void setLookCont(String lookCont) {
            this.lookCont = lookCont;
        }

        public void setLookNo(String lookNo) {
            this.lookNo = lookNo;
        }
    }

    /**
     * LookProduct is one element of productList. Like Look, it is non-static, so manual creation
     * needs an enclosing LookResponse instance.
     */
    public class LookProduct {
        @SerializedName("productCd")
        private String productCd;
        @SerializedName("thumbnailPath")
        private String thumbnailPath;
        @SerializedName("brandNm")
        private String brandNm;
        @SerializedName("productNm")
        private String productNm;

        /**
         * The four arguments are all Strings and are stored by position. Passing brandNm and
         * productNm in swapped order compiles without error.
         */
        public LookProduct(String productCd, String thumbnailPath, String brandNm, String productNm) {
            this.productCd = productCd;
            this.thumbnailPath = thumbnailPath;
            this.brandNm = brandNm;
            this.productNm = productNm;
        }

        public String getBrandNm() {
            return brandNm;
        }

        public String getProductCd() {
            return productCd;
        }

        public String getProductNm() {
            return productNm;
        }

        public String getThumbnailPath() {
            return thumbnailPath;
        }

        public void setBrandNm(String brandNm) {
            this.brandNm = brandNm;
        }

        public void setProductCd(String productCd) {
            this.productCd = productCd;
        }

        public void setProductNm(String productNm) {
            this.productNm = productNm;
        }

        public void setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = thumbnailPath;
        }
    }
    /**
     * LookContents is one element of lookContentsList. It carries an image URL, two int fields,
     * two separate URL keys and a video id.
     */
    public class LookContents {
        @SerializedName("imgFileUrl")
        private String imgFileUrl;
        /**
         * detailNo and detailKind are ints. If either key is missing, the value reads as 0, so 0
         * cannot be told apart from an absent key.
         */
        @SerializedName("detailNo")
        private int detailNo;
        @SerializedName("detailKind")
        private int detailKind;
        @SerializedName("contentsUrl")
        private String contentsUrl;
        /**
         * contentsUrlView is read from its own JSON key, separate from contentsUrl. Nothing here
         * derives one from the other, so either one can be null while the other is set.
         */
        @SerializedName("contentsUrlView")
        private String contentsUrlView;
        @SerializedName("videoId")
        private String videoId;

        public LookContents(String imgFileUrl, int detailNo, int detailKind, String contentsUrl, String contentsUrlView, String videoId) {
            this.imgFileUrl = imgFileUrl;
            this.detailNo = detailNo;
            this.detailKind = detailKind;
            this.contentsUrl = contentsUrl;
            this.contentsUrlView = contentsUrlView;
            this.videoId = videoId;
        }

        public String getContentsUrl() {
            return contentsUrl;
        }

        public String getContentsUrlView() {
            return contentsUrlView;
        }

        public int getDetailKind() {
            return detailKind;
        }

        public int getDetailNo() {
            return detailNo;
        }

        public String getImgFileUrl() {
            return imgFileUrl;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setContentsUrl(String contentsUrl) {
            this.contentsUrl = contentsUrl;
        }

        public void setContentsUrlView(String contentsUrlView) {
            this.contentsUrlView = contentsUrlView;
        }

        public void setDetailKind(int detailKind) {
            this.detailKind = detailKind;
        }

        public void setDetailNo(int detailNo) {
            this.detailNo = detailNo;
        }

        public void setImgFileUrl(String imgFileUrl) {
            this.imgFileUrl = imgFileUrl;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }
}
