/*
 * Holds one product entry from HomeResponse's editorProductList, read by Gson into seven String
 * fields keyed by their annotations. The same seven keys appear in ForYou.ForYouProduct, but the
 * two types are unrelated, so a value of one cannot be passed where the other is expected.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

/**
 * 주요 제품
 */
public class EditorProduct {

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

    /**
     * apYn stays raw text; Gson turns a JSON boolean into "true" or "false" and a number into its
     * digits, and a missing key leaves null.
     */
    @SerializedName("apYn")
    private String apYn;

    @SerializedName("categoryCd")
    private String categoryCd;


    /**
     * Stores each argument as is, with no check for null or empty; callers must keep the order of
     * the seven String parameters, since the compiler cannot catch a swap.
     */
    public EditorProduct( String productCd, String thumbnailPath, String brandNm, String brandCd, String productNm, String apYn, String categoryCd) {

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
