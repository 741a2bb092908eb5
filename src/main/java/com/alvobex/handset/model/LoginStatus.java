/*
 * Holds a login-state reply of four strings, cstmid, ucstmid, loginYn and autoDonationYn, bound to
 * matching JSON keys; it shares three keys with LoginResult and adds autoDonationYn.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

public class LoginStatus {

    @SerializedName("cstmid")
    private String cstmid;
    @SerializedName("ucstmid")
    private String ucstmid;
    @SerializedName("loginYn")
    private String loginYn;
    @SerializedName("autoDonationYn")
    private String autoDonationYn;

    /**
     * Order here is cstmid, ucstmid, loginYn, autoDonationYn, whereas LoginResult's constructor
     * puts loginYn first, so copying values between the two needs the arguments reordered.
     */
    public LoginStatus(String cstmid, String ucstmid, String loginYn, String autoDonationYn) {
        this.cstmid = cstmid;
        this.ucstmid = ucstmid;
        this.loginYn = loginYn;
        this.autoDonationYn = autoDonationYn;
    }

    public String getAutoDonationYn() {
        return autoDonationYn;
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

    public void setAutoDonationYn(String autoDonationYn) {
        this.autoDonationYn = autoDonationYn;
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
