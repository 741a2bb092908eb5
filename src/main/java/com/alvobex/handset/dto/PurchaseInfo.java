/*
 * Pairs a nickname with a purchase count from JSON; the count is a String, so callers must parse
 * it before any arithmetic, and a missing key leaves either field null.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

public class PurchaseInfo {

  @SerializedName("purchaseCnt")
  private String purchaseCnt;

  @SerializedName("nickName")
  private String nickName;

  public PurchaseInfo(String purchaseCnt, String nickName) {
    this.purchaseCnt = purchaseCnt;
    this.nickName = nickName;
  }

  public String getNickName() {
    return nickName;
  }

  public String getPurchaseCnt() {
    return purchaseCnt;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setPurchaseCnt(String purchaseCnt) {
    this.purchaseCnt = purchaseCnt;
  }
}
