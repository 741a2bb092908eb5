/*
 * Holds a login reply as three strings, loginYn, cstmid and ucstmid, mapped by @SerializedName and
 * set through the constructor, Gson or the setters.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

public class LoginResult {

    /**
     * These fields have package access rather than private, so other classes in
     * com.alvobex.handset.model can read or write them without the accessors.
     */
    @SerializedName("loginYn")
    String loginYn;

    @SerializedName("cstmid")
    String cstmid;

    @SerializedName("ucstmid")
    String ucstmid;

    public LoginResult(String loginYn, String cstmid, String ucstmid) {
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

    public String getUcstmid() {
        return ucstmid;
    }

    public void setCstmid(String cstmid) {
        this.cstmid = cstmid;
    }

    public void setLoginYn(String loginYn) {
        this.loginYn = loginYn;
    }

    public void setUcstmid(String ucstmid) {
        this.ucstmid = ucstmid;
    }
}
