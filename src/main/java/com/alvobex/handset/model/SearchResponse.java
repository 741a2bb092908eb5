/*
 * Models a search reply that Gson fills by @SerializedName key: a result code, a message and three
 * lists. autoItemList holds AutoItem rows, each with a tab name, category depth, two names, a code
 * and an image URL. productNmList holds ProductName wrappers, and brandNmList is left untyped. The
 * three lists are independent, so nothing links an entry in one list to an entry in another.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {

    @SerializedName("autoItemList")
    private List<AutoItem> autoItemList;

    /**
     * Declared as List<Object>, so each element's type is set only at run time by how Gson reads
     * it. Callers must check or cast every element before use.
     */
    @SerializedName("brandNmList")
    private List<Object> brandNmList;

    @SerializedName("productNmList")
    private List<ProductName> productNmList;

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("resultMsg")
    private String resultMsg;

    /**
     * Like ProductName, this is a non-static inner class, so building one in code needs an outer
     * SearchResponse instance, as in response.new AutoItem(...).
     */
    public class AutoItem {
        @SerializedName("categoryDepth")
        private String categoryDepth;
        @SerializedName("code")
        private String code;
        @SerializedName("imageUrl")
        private String imageUrl;
        @SerializedName("name")
        private String name;
        @SerializedName("name2")
        private String name2;
        @SerializedName("tabNm")
        private String tabNm;

        /**
         * Arguments run tabNm, categoryDepth, name, name2, code, imageUrl, which is not the field
         * order. All six are Strings, so a swap compiles and misplaces values.
         */
        public AutoItem(String tabNm, String categoryDepth, String name, String name2, String code, String imageUrl) {
            this.tabNm = tabNm;
            this.categoryDepth = categoryDepth;
            this.name = name;
            this.name2 = name2;
            this.code = code;
            this.imageUrl = imageUrl;
        }

        public String getCategoryDepth() {
            return categoryDepth;
        }

        public String getCode() {
            return code;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getName2() {
            return name2;
        }

        public String getTabNm() {
            return tabNm;
        }

        public void setCategoryDepth(String categoryDepth) {
            this.categoryDepth = categoryDepth;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setName2(String name2) {
            this.name2 = name2;
        }

        public void setTabNm(String tabNm) {
            this.tabNm = tabNm;
        }
    }

    /**
     * Wraps one string under the key productNm, so productNmList expects JSON objects such as
     * {"productNm": "..."} rather than bare strings.
     */
    public class ProductName {
        @SerializedName("productNm")
        private String productNm;

        public ProductName(String productNm) {
            this.productNm = productNm;
        }

        public String getProductNm() {
            return productNm;
        }

        public void setProductNm(String productNm) {
            this.productNm = productNm;
        }
    }


    /**
     * Takes resultMsg before resultCode, then the three lists in the order brand, product, auto.
     * Each list is stored by reference, so later changes to the caller's list show through the
     * getters.
     */
    public SearchResponse(String resultMsg, String resultCode, List<Object> brandNmList, List<ProductName> productNmList, List<AutoItem> autoItemList) {
            this.resultMsg = resultMsg;
            this.resultCode = resultCode;
        this.brandNmList = brandNmList;
        this.productNmList = productNmList;
        this.autoItemList = autoItemList;

    }

    public List<AutoItem> getAutoItemList() {
        return autoItemList;
    }

    public List<Object> getBrandNmList() {
        return brandNmList;
    }

    public List<ProductName> getProductNmList() {
        return productNmList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setAutoItemList(List<AutoItem> autoItemList) {
        this.autoItemList = autoItemList;
    }

    public void setBrandNmList(List<Object> brandNmList) {
        this.brandNmList = brandNmList;
    }

    public void setProductNmList(List<ProductName> productNmList) {
        this.productNmList = productNmList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

}
