/*
 * Models a category-list reply: a result code, a message and a list of CategoryItem rows. Gson
 * fills each field by matching its @SerializedName key. Each row carries a category code and name,
 * a second code read from the key uCategoryCd, a count, and brand level and order values. Every
 * value stays a String, including the count and the order, so any numeric use needs parsing by the
 * caller.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryResponse {

    @SerializedName("categoryList")
    private List<CategoryItem> categoryList;

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("resultMsg")
    private String resultMsg;

    /**
     * Non-static inner class, so building one by hand needs an outer CategoryResponse, as in
     * response.new CategoryItem(...).
     */
    public class CategoryItem {
        @SerializedName("brandLevel")
        private String brandLevel;
        /**
         * Held as text, so sorting rows on this value as strings puts "10" before "2". Parse it to
         * a number first to get numeric order.
         */
        @SerializedName("brandOrder")
        private String brandOrder;
        @SerializedName("categoryCd")
        private String categoryCd;
        @SerializedName("categoryNm")
        private String categoryNm;
        @SerializedName("cnt")
        private String cnt;
        @SerializedName("uCategoryCd")
        private String uCategoryCd;

        /**
         * Parameters start with cnt, then run brandLevel, brandOrder, categoryCd, categoryNm,
         * uCategoryCd. All six are Strings, so a misplaced argument still compiles and fills the
         * wrong field.
         */
        public CategoryItem(String cnt, String brandLevel, String brandOrder, String categoryCd, String categoryNm, String uCategoryCd) {
            this.cnt = cnt;
            this.brandLevel = brandLevel;
            this.brandOrder = brandOrder;
            this.categoryCd = categoryCd;
            this.categoryNm = categoryNm;
            this.uCategoryCd = uCategoryCd;
        }

        public String getBrandLevel() {
            return brandLevel;
        }

        public String getBrandOrder() {
            return brandOrder;
        }

        public String getCategoryCd() {
            return categoryCd;
        }

        public String getCategoryNm() {
            return categoryNm;
        }

        public String getCnt() {
            return cnt;
        }

        /**
         * The accessor keeps the lower-case u of the field name, giving getuCategoryCd and
         * setuCategoryCd rather than getUCategoryCd.
         */
        public String getuCategoryCd() {
            return uCategoryCd;
        }

        public void setBrandLevel(String brandLevel) {
            this.brandLevel = brandLevel;
        }

        public void setBrandOrder(String brandOrder) {
            this.brandOrder = brandOrder;
        }

        public void setCategoryCd(String categoryCd) {
            this.categoryCd = categoryCd;
        }

        public void setCategoryNm(String categoryNm) {
            this.categoryNm = categoryNm;
        }

        public void setCnt(String cnt) {
            this.cnt = cnt;
        }

        public void setuCategoryCd(String uCategoryCd) {
            this.uCategoryCd = uCategoryCd;
        }

    }


    /**
     * Takes resultCode, resultMsg, then the list, and stores the list by reference.
     */
    public CategoryResponse(String resultCode, String resultMsg, List<CategoryItem> categoryList) {
            this.resultCode = resultCode;
            this.resultMsg = resultMsg;
        this.categoryList = categoryList;

    }

    public List<CategoryItem> getCategoryList() {
        return categoryList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setCategoryList(List<CategoryItem> categoryList) {
        this.categoryList = categoryList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

}
