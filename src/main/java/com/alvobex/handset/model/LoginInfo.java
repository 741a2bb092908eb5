/*
 * Maps login state as four Gson-bound String fields with plain accessors. The fields have package
 * access, so other classes in the same package can read or write them without going through the
 * accessors.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

public class LoginInfo {
    @SerializedName("cstmid")
    String cstmid;
    @SerializedName("ucstmid")
    String ucstmid;
    @SerializedName("loginYn")
    String loginYn;
    /**
     * The Java name appContractsAgreeYn differs from its JSON key appContactsAgreeYn. Gson reads
     * the annotation, so keep the key text unchanged when renaming the field or its accessors.
     */
    @SerializedName("appContactsAgreeYn")
    String appContractsAgreeYn;

    public LoginInfo(String cstmid, String ucstmid, String loginYn, String appContractsAgreeYn) {
        this.cstmid = cstmid;
        this.ucstmid = ucstmid;
        this.loginYn = loginYn;
        this.appContractsAgreeYn = appContractsAgreeYn;
    }

    public String getAppContractsAgreeYn() {
        return appContractsAgreeYn;
    }

    public void setAppContractsAgreeYn(String appContractsAgreeYn) {
        this.appContractsAgreeYn = appContractsAgreeYn;
    }

    public String getCstmid() {
        return cstmid;
    }

    public void setCstmid(String cstmid) {
        this.cstmid = cstmid;
    }

    public String getLoginYn() {
        return loginYn;
    }

    public void setLoginYn(String loginYn) {
        this.loginYn = loginYn;
    }

    public String getUcstmid() {
        return ucstmid;
    }

    public void setUcstmid(String ucstmid) {
        this.ucstmid = ucstmid;
    }
}
