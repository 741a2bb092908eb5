/*
 * Holds a parsed brand-list reply. Gson fills each field through its @SerializedName key, so the
 * JSON key, not the Java name, decides where a value lands. The outer object carries a result
 * code, a message and a list of BrandItem entries. Each entry has a code, an image, a display name
 * and a group string. Every value is a String, and the getters and setters pass it through
 * unchanged with no validation.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandListResponse {

    @SerializedName("brandList")
    private List<BrandItem> brandList;

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("resultMsg")
    private String resultMsg;

    /**
     * BrandItem is a non-static inner class, so code that builds one needs an enclosing
     * BrandListResponse instance, as in response.new BrandItem(...).
     */
    public class BrandItem {
        @SerializedName("brandCd")
        private String brandCd;
        @SerializedName("brandImage")
        private String brandImage;
        @SerializedName("brandNm")
        private String brandNm;
        @SerializedName("nmGroup")
        private String nmGroup;

        /**
         * Arguments come in the order name, code, group, image, which is not the field order. All
         * four are Strings, so swapping two of them still compiles.
         */
        public BrandItem(String brandNm, String brandCd, String nmGroup, String brandImage) {
            this.brandNm = brandNm;
            this.brandCd = brandCd;
            this.nmGroup = nmGroup;
            this.brandImage = brandImage;
        }

        public String getBrandCd() {
            return brandCd;
        }

        public String getBrandImage() {
            return brandImage;
        }

        public String getBrandNm() {
            return brandNm;
        }

        public String getNmGroup() {
            return nmGroup;
        }

        public void setBrandCd(String brandCd) {
            this.brandCd = brandCd;
        }

        public void setBrandImage(String brandImage) {
            this.brandImage = brandImage;
        }

        public void setBrandNm(String brandNm) {
            this.brandNm = brandNm;
        }

        public void setNmGroup(String nmGroup) {
            this.nmGroup = nmGroup;
        }
    }


    /**
     * Takes resultCode, then resultMsg, then the list. The list reference is stored as given, so
     * later changes to that list show through getBrandList.
     */
    public BrandListResponse(String resultCode, String resultMsg, List<BrandItem> brandList) {
            this.resultCode = resultCode;
            this.resultMsg = resultMsg;
        this.brandList = brandList;

    }

    public List<BrandItem> getBrandList() {
        return brandList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setBrandList(List<BrandItem> brandList) {
        this.brandList = brandList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

}
