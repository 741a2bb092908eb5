/*
 * Holds one notice entry from JSON: a registration date and a title as Strings, plus a numeric
 * sequence number.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

public class Notice {

  @SerializedName("regDate")
  private String regDate;

  @SerializedName("title")
  private String title;

  /**
   * notiSeq is a primitive int, so it can never be null; a JSON object lacking this key leaves it
   * at 0 when Gson builds the object.
   */
  @SerializedName("notiSeq")
  private int notiSeq;

  public Notice(String regDate, String title, int notiSeq) {
    this.regDate = regDate;
    this.title = title;
    this.notiSeq = notiSeq;
  }

  public int getNotiSeq() {
    return notiSeq;
  }

  public String getRegDate() {
    return regDate;
  }

  public String getTitle() {
    return title;
  }

  public void setNotiSeq(int notiSeq) {
    this.notiSeq = notiSeq;
  }

  public void setRegDate(String regDate) {
    this.regDate = regDate;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
