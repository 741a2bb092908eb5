/*
 * Wraps a JSON reply made of resultCode, resultMsg and mainModulList, where each list entry
 * carries only a typeCd string; Gson fills the outer object and its list of MainModulItem entries.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MainModulResult {

  @SerializedName("resultCode")
  private String resultCode;

  @SerializedName("resultMsg")
  private String resultMsg;

  @SerializedName("mainModulList")
  private List<MainModulItem> mainModulList;

  public MainModulResult(String resultCode, String resultMsg, List<MainModulItem> mainModulList) {
    this.resultCode = resultCode;
    this.resultMsg = resultMsg;
    this.mainModulList = mainModulList;
  }

  /**
   * Non-static inner class, so building one in code needs an enclosing instance, as in result.new
   * MainModulItem(code).
   */
  public class MainModulItem {

    @SerializedName("typeCd")
    private String typeCd;

    public MainModulItem(String typeCd) {
      this.typeCd = typeCd;
    }

    public String getTypeCd() {
      return typeCd;
    }

    public void setTypeCd(String typeCd) {
      this.typeCd = typeCd;
    }
  }

  public List<MainModulItem> getMainModulList() {
    return mainModulList;
  }

  public String getResultCode() {
    return resultCode;
  }

  public String getResultMsg() {
    return resultMsg;
  }

  public void setMainModulList(List<MainModulItem> mainModulList) {
    this.mainModulList = mainModulList;
  }

  public void setResultCode(String resultCode) {
    this.resultCode = resultCode;
  }

  public void setResultMsg(String resultMsg) {
    this.resultMsg = resultMsg;
  }

  /**
   * Calls toString on the list itself, so it throws NullPointerException when mainModulList is
   * null, and items print in Object's default form since MainModulItem has no toString. With
   * resultCode A, resultMsg ok and an empty list it returns resultCode : A , resultMsg : ok ,
   * mainModulList : [].
   */
  @Override
  public String toString() {
    return "resultCode : " + resultCode + " , resultMsg : " + resultMsg + " , mainModulList : "
        + mainModulList.toString();
  }
}
