/*
 * Holds the same three JSON-bound Strings as CategoryInfo under identical keys, so one JSON object
 * can be read into either type; the two share no supertype, so moving data between them means
 * copying each field.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

public class CategoryNode {

  @SerializedName("mainType")
  private String mainType;

  @SerializedName("categoryNm")
  private String categoryNm;

  @SerializedName("categoryCd")
  private String categoryCd;

  public CategoryNode(String mainType, String categoryNm, String categoryCd) {
    this.mainType = mainType;
    this.categoryNm = categoryNm;
    this.categoryCd = categoryCd;
  }

  public String getCategoryCd() {
    return categoryCd;
  }

  public String getCategoryNm() {
    return categoryNm;
  }

  public String getMainType() {
    return mainType;
  }

  public void setCategoryCd(String categoryCd) {
    this.categoryCd = categoryCd;
  }

  public void setCategoryNm(String categoryNm) {
    this.categoryNm = categoryNm;
  }

  public void setMainType(String mainType) {
    this.mainType = mainType;
  }
}
