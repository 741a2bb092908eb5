/*
 * Holds the JSON object HomeResponse reads from its forYouMap key: a handful of profile strings
 * plus forYouList, an array of entries that Gson builds through the nested static class
 * ForYouProduct. Gson fills every field from the key in its annotation, leaving absent ones null,
 * and the accessors read and replace fields without copying or checks.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * For You 추천
 */
public class ForYou {

    @SerializedName("ageGroup")
    private String ageGroup;

    /**
     * Gson matches keys exactly, so this field is filled only from "skinTruble", and
     * beautyTrubleYn only from "beautyTrubleYn".
     */
    @SerializedName("skinTruble")
    private String skinTruble;

    /**
     * Null when the key is absent or JSON null, empty for []; callers that loop over it need to
     * handle both. A JSON object here instead of an array makes Gson throw JsonSyntaxException.
     */
    @SerializedName("forYouList")
    private List<ForYouProduct> forYouList;

    @SerializedName("beautyTrubleYn")
    private String beautyTrubleYn;

    @SerializedName("skinType")
    private String skinType;

    @SerializedName("imgUrl")
    private String imgUrl;

    @SerializedName("nickName")
    private String nickName;


    /**
     * Stores the list reference passed in, not a copy, so later changes to that list show through
     * getForYouList.
     */
    public ForYou(String ageGroup, String skinTruble, List<ForYouProduct> forYouList, String beautyTrubleYn, String skinType, String imgUrl, String nickName) {
        this.ageGroup = ageGroup;
        this.skinTruble = skinTruble;
        this.forYouList = forYouList;
        this.beautyTrubleYn = beautyTrubleYn;
        this.skinType = skinType;
        this.imgUrl = imgUrl;
        this.nickName = nickName;
    }


    public String getAgeGroup() {
        return ageGroup;
    }

    public String getBeautyTrubleYn() {
        return beautyTrubleYn;
    }

    /**
     * Returns the stored list itself; adding or removing elements through it changes this ForYou's
     * contents.
     */
    public List<ForYouProduct> getForYouList() {
        return forYouList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSkinTruble() {
        return skinTruble;
    }

    public String getSkinType() {
        return skinType;
    }

    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public void setBeautyTrubleYn(String beautyTrubleYn) {
        this.beautyTrubleYn = beautyTrubleYn;
    }

    public void setForYouList(List<ForYouProduct> forYouList) {
        this.forYouList = forYouList;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSkinTruble(String skinTruble) {
        this.skinTruble = skinTruble;
    }

    public void setSkinType(String skinType) {
        this.skinType = skinType;
    }

    /**
     * Static, so code can build it with new ForYou.ForYouProduct(...) without a ForYou instance;
     * its seven keys match EditorProduct's, yet the two types are distinct.
     */
    public static class ForYouProduct {

        @SerializedName("productCd")
        private String productCd;

        @SerializedName("thumbnailPath")
        private String thumbnailPath;

        @SerializedName("brandNm")
        private String brandNm;

        @SerializedName("brandCd")
        private String brandCd;

        @SerializedName("productNm")
        private String productNm;

        @SerializedName("apYn")
        private String apYn;

        @SerializedName("categoryCd")
        private String categoryCd;

        /**
         * Gson does not run this constructor when reading JSON, since the class has no no-argument
         * constructor; it serves code that builds products directly, with parameters in field
         * order.
         */
        public ForYouProduct(String productCd, String thumbnailPath, String brandNm, String brandCd, String productNm, String apYn, String categoryCd) {
            this.productCd = productCd;
            this.thumbnailPath = thumbnailPath;
            this.brandNm = brandNm;
            this.brandCd = brandCd;
            this.productNm = productNm;
            this.apYn = apYn;
            this.categoryCd = categoryCd;
        }

        public String getApYn() {
            return apYn;
        }

        public String getBrandCd() {
            return brandCd;
        }

        public String getBrandNm() {
            return brandNm;
        }

        public String getCategoryCd() {
            return categoryCd;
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

        public void setApYn(String apYn) {
            this.apYn = apYn;
        }

        public void setBrandCd(String brandCd) {
            this.brandCd = brandCd;
        }

        public void setBrandNm(String brandNm) {
            this.brandNm = brandNm;
        }

        public void setCategoryCd(String categoryCd) {
            this.categoryCd = categoryCd;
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
}
