/*
 * Holds one review record from JSON as twenty-one Strings: the reviewed product's code, name,
 * brand and thumbnail, the reviewer's profile attributes and badge image, and the review's own
 * number, image count, image path, rank and ratings. The constructor sets every field and each
 * getter and setter touches a single field, with no validation or conversion. Keys such as
 * productCd, brandNm, thumbnailPath, categoryCd and apYn match ProductItem's, and ageGroup,
 * skinType, skinBright, beautyLv, inputCstmid and beautyBadgeImg match BeautyProfile's, so values
 * can be copied across field by field.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

public class ReviewItem {

  @SerializedName("reviewNo")
  private String reviewNo;

  @SerializedName("productCd")
  private String productCd;

  @SerializedName("productNm")
  private String productNm;

  @SerializedName("brandCd")
  private String brandCd;

  @SerializedName("brandNm")
  private String brandNm;

  @SerializedName("thumbnailPath")
  private String thumbnailPath;

  @SerializedName("reviewStrength")
  private String reviewStrength;

  /**
   * satisfaction and reviewStrength are free text too; no range or allowed set of values is
   * checked.
   */
  @SerializedName("satisfaction")
  private String satisfaction;

  @SerializedName("sex")
  private String sex;

  @SerializedName("ageGroup")
  private String ageGroup;

  @SerializedName("skinType")
  private String skinType;

  @SerializedName("inputCstmid")
  private String inputCstmid;

  @SerializedName("profileImg")
  private String profileImg;

  /**
   * reviewImgCnt is a count held as text and reviewImg is a single String; nothing here ties the
   * two together, so a caller must parse the count itself and cannot assume it matches reviewImg.
   */
  @SerializedName("reviewImgCnt")
  private String reviewImgCnt;

  @SerializedName("reviewImg")
  private String reviewImg;

  /**
   * rnk is a String here, unlike ProductItem's int; Gson reads a JSON number into this field as
   * its text, so 3 becomes "3", and sorting on it compares text unless parsed first, which puts
   * "10" before "9".
   */
  @SerializedName("rnk")
  private String rnk;

  @SerializedName("categoryCd")
  private String categoryCd;

  @SerializedName("beautyLv")
  private String beautyLv;

  @SerializedName("skinBright")
  private String skinBright;

  @SerializedName("beautyBadgeImg")
  private String beautyBadgeImg;

  @SerializedName("apYn")
  private String apYn;

  /**
   * Twenty-one String parameters in field order; because all share one type, a swapped pair
   * compiles silently, so keep the argument order in step with the assignments below. Gson fills
   * instances by reflection and does not call this constructor.
   */
  public ReviewItem(String reviewNo, String productCd, String productNm, String brandCd,
      String brandNm,
      String thumbnailPath, String reviewStrength, String satisfaction, String sex, String ageGroup,
      String skinType, String inputCstmid, String profileImg, String reviewImgCnt,
      String reviewImg, String rnk, String categoryCd, String beautyLv, String skinBright,
      String beautyBadgeImg, String apYn) {
    this.reviewNo = reviewNo;
    this.productCd = productCd;
    this.productNm = productNm;
    this.brandCd = brandCd;
    this.brandNm = brandNm;
    this.thumbnailPath = thumbnailPath;
    this.reviewStrength = reviewStrength;
    this.satisfaction = satisfaction;
    this.sex = sex;
    this.ageGroup = ageGroup;
    this.skinType = skinType;
    this.inputCstmid = inputCstmid;
    this.profileImg = profileImg;
    this.reviewImgCnt = reviewImgCnt;
    this.reviewImg = reviewImg;
    this.rnk = rnk;
    this.categoryCd = categoryCd;
    this.beautyLv = beautyLv;
    this.skinBright = skinBright;
    this.beautyBadgeImg = beautyBadgeImg;
    this.apYn = apYn;
  }

  /**
   * Each getter returns the stored value as is; null means the field was never set or its key was
   * absent from the JSON.
   */
  public String getAgeGroup() {
    return ageGroup;
  }

  public String getApYn() {
    return apYn;
  }

  public String getBeautyBadgeImg() {
    return beautyBadgeImg;
  }

  public String getBeautyLv() {
    return beautyLv;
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

  public String getInputCstmid() {
    return inputCstmid;
  }

  public String getProductCd() {
    return productCd;
  }

  public String getProductNm() {
    return productNm;
  }

  public String getProfileImg() {
    return profileImg;
  }

  public String getReviewImg() {
    return reviewImg;
  }

  public String getReviewImgCnt() {
    return reviewImgCnt;
  }

  public String getReviewNo() {
    return reviewNo;
  }

  public String getReviewStrength() {
    return reviewStrength;
  }

  public String getRnk() {
    return rnk;
  }

  public String getSatisfaction() {
    return satisfaction;
  }

  public String getSex() {
    return sex;
  }

  public String getSkinBright() {
    return skinBright;
  }

  public String getSkinType() {
    return skinType;
  }

  public String getThumbnailPath() {
    return thumbnailPath;
  }

  /**
   * Setters replace one field with no checks; null is accepted and clears the field.
   */
  public void setAgeGroup(String ageGroup) {
    this.ageGroup = ageGroup;
  }

  public void setApYn(String apYn) {
    this.apYn = apYn;
  }

  public void setBeautyBadgeImg(String beautyBadgeImg) {
    this.beautyBadgeImg = beautyBadgeImg;
  }

  public void setBeautyLv(String beautyLv) {
    this.beautyLv = beautyLv;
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

  public void setInputCstmid(String inputCstmid) {
    this.inputCstmid = inputCstmid;
  }

  public void setProductCd(String productCd) {
    this.productCd = productCd;
  }

  public void setProductNm(String productNm) {
    this.productNm = productNm;
  }

  public void setProfileImg(String profileImg) {
    this.profileImg = profileImg;
  }

  public void setReviewImg(String reviewImg) {
    this.reviewImg = reviewImg;
  }

  public void setReviewImgCnt(String reviewImgCnt) {
    this.reviewImgCnt = reviewImgCnt;
  }

  public void setReviewNo(String reviewNo) {
    this.reviewNo = reviewNo;
  }

  public void setReviewStrength(String reviewStrength) {
    this.reviewStrength = reviewStrength;
  }

  public void setRnk(String rnk) {
    this.rnk = rnk;
  }

  public void setSatisfaction(String satisfaction) {
    this.satisfaction = satisfaction;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }

  public void setSkinBright(String skinBright) {
    this.skinBright = skinBright;
  }

  public void setSkinType(String skinType) {
    this.skinType = skinType;
  }

  public void setThumbnailPath(String thumbnailPath) {
    this.thumbnailPath = thumbnailPath;
  }
}
