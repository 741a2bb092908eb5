/*
 * Represents one product row from JSON, with codes, names, a thumbnail path, a rank and a category
 * code, plus an all-fields constructor and direct accessors that neither validate nor convert
 * values.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

public class ProductItem {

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
   * rnk is an int here but a String in ReviewItem, so comparing or copying ranks between the two
   * types needs a conversion; a missing JSON key leaves it at 0.
   */
  @SerializedName("rnk")
  private int rnk;

  @SerializedName("categoryCd")
  private String categoryCd;

  /**
   * apYn is kept as raw text, and callers compare the string themselves.
   */
  @SerializedName("apYn")
  private String apYn;

  /**
   * Parameter order follows field order, with the int rank sixth; the seven String parameters can
   * be swapped among themselves without a compile error.
   */
  public ProductItem(String productCd, String thumbnailPath, String brandNm, String brandCd,
      String productNm, int rnk, String categoryCd, String apYn) {
    this.productCd = productCd;
    this.thumbnailPath = thumbnailPath;
    this.brandNm = brandNm;
    this.brandCd = brandCd;
    this.productNm = productNm;
    this.rnk = rnk;
    this.categoryCd = categoryCd;
    this.apYn = apYn;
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

  public int getRnk() {
    return rnk;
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

  public void setRnk(int rnk) {
    this.rnk = rnk;
  }

  public void setThumbnailPath(String thumbnailPath) {
    this.thumbnailPath = thumbnailPath;
  }
}
