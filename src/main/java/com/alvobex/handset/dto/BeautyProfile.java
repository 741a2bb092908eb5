/*
 * Holds one beauty-profile record as eighteen String fields that Gson maps to and from JSON keys
 * of the same names, with a constructor that sets all of them and one plain getter and setter per
 * field. No method checks or converts a value, so whatever text the JSON or caller supplies, null
 * or empty included, is stored and returned unchanged. No field depends on another and there is no
 * required call order.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

public class BeautyProfile {

  @SerializedName("imgYn")
  private String imgYn;

  @SerializedName("videoYn")
  private String videoYn;

  @SerializedName("lookNo")
  private String lookNo;

  @SerializedName("lookCont")
  private String lookCont;

  @SerializedName("ageGroup")
  private String ageGroup;

  @SerializedName("skinBright")
  private String skinBright;

  @SerializedName("skinType")
  private String skinType;

  @SerializedName("skinTone")
  private String skinTone;

  @SerializedName("nickName")
  private String nickName;

  @SerializedName("myPhotoPath")
  private String myPhotoPath;

  /**
   * The four fields ending in AgreeYn, like imgYn and videoYn, are plain Strings rather than
   * booleans, so any text the server sends is kept as is and callers must compare the string
   * themselves.
   */
  @SerializedName("appSensiAgreeYn")
  private String appSensiAgreeYn;

  @SerializedName("appInfoAgreeYn")
  private String appInfoAgreeYn;

  @SerializedName("infoProfileAgreeYn")
  private String infoProfileAgreeYn;

  @SerializedName("beautyProfileAgreeYn")
  private String beautyProfileAgreeYn;

  /**
   * beautyLv is text, not a number, so any ordering or arithmetic on it needs an explicit parse by
   * the caller.
   */
  @SerializedName("beautyLv")
  private String beautyLv;

  @SerializedName("atchFileId")
  private String atchFileId;

  @SerializedName("inputCstmid")
  private String inputCstmid;

  @SerializedName("beautyBadgeImg")
  private String beautyBadgeImg;

  /**
   * Takes its eighteen arguments in the fields' declaration order; all are Strings, so swapped
   * arguments compile silently and matching each position to the assignment below is the only
   * guard. Gson does not call this constructor when building instances from JSON, since it sets
   * fields directly by reflection, and keys absent from the JSON leave their fields null.
   */
  public BeautyProfile(String imgYn, String videoYn, String lookNo, String lookCont,
      String ageGroup, String skinBright, String skinType, String skinTone,
      String nickName, String myPhotoPath, String appSensiAgreeYn, String appInfoAgreeYn,
      String infoProfileAgreeYn, String beautyProfileAgreeYn, String beautyLv, String atchFileId,
      String inputCstmid, String beautyBadgeImg) {
    this.imgYn = imgYn;
    this.videoYn = videoYn;
    this.lookNo = lookNo;
    this.lookCont = lookCont;
    this.ageGroup = ageGroup;
    this.skinBright = skinBright;
    this.skinType = skinType;
    this.skinTone = skinTone;
    this.nickName = nickName;
    this.myPhotoPath = myPhotoPath;
    this.appSensiAgreeYn = appSensiAgreeYn;
    this.appInfoAgreeYn = appInfoAgreeYn;
    this.infoProfileAgreeYn = infoProfileAgreeYn;
    this.beautyProfileAgreeYn = beautyProfileAgreeYn;
    this.beautyLv = beautyLv;
    this.atchFileId = atchFileId;
    this.inputCstmid = inputCstmid;
    this.beautyBadgeImg = beautyBadgeImg;
  }

  /**
   * Getters return the stored reference directly; a null here means the field was never set or the
   * JSON lacked its key.
   */
  public String getAgeGroup() {
    return ageGroup;
  }

  public String getAppInfoAgreeYn() {
    return appInfoAgreeYn;
  }

  public String getAppSensiAgreeYn() {
    return appSensiAgreeYn;
  }

  public String getAtchFileId() {
    return atchFileId;
  }

  public String getBeautyBadgeImg() {
    return beautyBadgeImg;
  }

  public String getBeautyLv() {
    return beautyLv;
  }

  public String getBeautyProfileAgreeYn() {
    return beautyProfileAgreeYn;
  }

  public String getImgYn() {
    return imgYn;
  }

  public String getInfoProfileAgreeYn() {
    return infoProfileAgreeYn;
  }

  public String getInputCstmid() {
    return inputCstmid;
  }

  public String getLookCont() {
    return lookCont;
  }

  public String getLookNo() {
    return lookNo;
  }

  public String getMyPhotoPath() {
    return myPhotoPath;
  }

  public String getNickName() {
    return nickName;
  }

  public String getSkinBright() {
    return skinBright;
  }

  public String getSkinTone() {
    return skinTone;
  }

  public String getSkinType() {
    return skinType;
  }

  public String getVideoYn() {
    return videoYn;
  }

  /**
   * Setters overwrite a single field with no validation, so passing null clears it.
   */
  public void setAgeGroup(String ageGroup) {
    this.ageGroup = ageGroup;
  }

  public void setAppInfoAgreeYn(String appInfoAgreeYn) {
    this.appInfoAgreeYn = appInfoAgreeYn;
  }

  public void setAppSensiAgreeYn(String appSensiAgreeYn) {
    this.appSensiAgreeYn = appSensiAgreeYn;
  }

  public void setAtchFileId(String atchFileId) {
    this.atchFileId = atchFileId;
  }

  public void setBeautyBadgeImg(String beautyBadgeImg) {
    this.beautyBadgeImg = beautyBadgeImg;
  }

  public void setBeautyLv(String beautyLv) {
    this.beautyLv = beautyLv;
  }

  public void setBeautyProfileAgreeYn(String beautyProfileAgreeYn) {
    this.beautyProfileAgreeYn = beautyProfileAgreeYn;
  }

  public void setImgYn(String imgYn) {
    this.imgYn = imgYn;
  }

  public void setInfoProfileAgreeYn(String infoProfileAgreeYn) {
    this.infoProfileAgreeYn = infoProfileAgreeYn;
  }

  public void setInputCstmid(String inputCstmid) {
    this.inputCstmid = inputCstmid;
  }

  public void setLookCont(String lookCont) {
    this.lookCont = lookCont;
  }

  public void setLookNo(String lookNo) {
    this.lookNo = lookNo;
  }

  public void setMyPhotoPath(String myPhotoPath) {
    this.myPhotoPath = myPhotoPath;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setSkinBright(String skinBright) {
    this.skinBright = skinBright;
  }

  public void setSkinTone(String skinTone) {
    this.skinTone = skinTone;
  }

  public void setSkinType(String skinType) {
    this.skinType = skinType;
  }

  public void setVideoYn(String videoYn) {
    this.videoYn = videoYn;
  }
}
