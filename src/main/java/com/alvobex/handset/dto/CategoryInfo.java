/*
 * Carries one category entry as three Strings bound by Gson to the JSON keys mainType, categoryNm
 * and categoryCd, with an all-fields constructor and accessors that store and return values
 * unchanged.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

public class CategoryInfo {

  @SerializedName("mainType")
  private String mainType;

  @SerializedName("categoryNm")
  private String categoryNm;

  @SerializedName("categoryCd")
  private String categoryCd;

  /**
   * Argument order matches field order; all three are Strings, so a swapped code and name compile
   * without error.
   */
  public CategoryInfo(String mainType, String categoryNm, String categoryCd) {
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
