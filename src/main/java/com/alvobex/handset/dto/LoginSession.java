/*
 * Keeps login state read from JSON, namely a session key, a login flag and two customer
 * identifiers, all Strings stored exactly as the constructor or setters receive them.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

public class LoginSession {

  /**
   * These fields have package access rather than private, so other classes in this package can
   * read and change them without going through the accessors.
   */
  @SerializedName("sessionKey")
  String sessionKey;

  @SerializedName("loginYn")
  String loginYn;

  @SerializedName("cstmid")
  String cstmid;

  @SerializedName("ucstmid")
  String ucstmid;

  public LoginSession(String sessionKey, String loginYn, String cstmid, String ucstmid) {
    this.sessionKey = sessionKey;
    this.loginYn = loginYn;
    this.cstmid = cstmid;
    this.ucstmid = ucstmid;
  }

  public String getCstmid() {
    return cstmid;
  }

  public String getLoginYn() {
    return loginYn;
  }

  public String getSessionKey() {
    return sessionKey;
  }

  public String getUcstmid() {
    return ucstmid;
  }

  public void setCstmid(String cstmid) {
    this.cstmid = cstmid;
  }

  public void setLoginYn(String loginYn) {
    this.loginYn = loginYn;
  }

  public void setSessionKey(String sessionKey) {
    this.sessionKey = sessionKey;
  }

  public void setUcstmid(String ucstmid) {
    this.ucstmid = ucstmid;
  }
}
