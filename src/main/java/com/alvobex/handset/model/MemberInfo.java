/*
 * Carries a member's cstmid and ucstmid, loginYn, inviteYn, and a second id pair under f_cstmid
 * and f_ucstmid, with Gson keys equal to the field names. Every value is a String, including
 * ucstmid, which is an int in CustomerProfile.
 */
package com.alvobex.handset.model;

public class MemberInfo {

    @com.google.gson.annotations.SerializedName("cstmid")
    private String cstmid;

    @com.google.gson.annotations.SerializedName("ucstmid")
    private String ucstmid;

    @com.google.gson.annotations.SerializedName("loginYn")
    private String loginYn;

    @com.google.gson.annotations.SerializedName("inviteYn")
    private String inviteYn;

    /**
     * Uses the same key names as the ids in StepCheckObject.InvitePopup, so values read there can
     * be copied here without conversion.
     */
    @com.google.gson.annotations.SerializedName("f_cstmid")
    private String f_cstmid;

    @com.google.gson.annotations.SerializedName("f_ucstmid")
    private String f_ucstmid;

    /**
     * Assigns the arguments in the order given. The plain ids and the f_ ids are all Strings, so a
     * swapped pair compiles without error.
     */
    public MemberInfo(String cstmid, String ucstmid, String loginYn, String inviteYn, String f_cstmid, String f_ucstmid) {
        this.cstmid = cstmid;
        this.ucstmid = ucstmid;
        this.loginYn = loginYn;
        this.inviteYn = inviteYn;
        this.f_cstmid = f_cstmid;
        this.f_ucstmid = f_ucstmid;
    }

    public String getCstmid() {
        return cstmid;
    }

    public String getF_cstmid() {
        return f_cstmid;
    }

    public String getF_ucstmid() {
        return f_ucstmid;
    }

    public String getInviteYn() {
        return inviteYn;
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

    public void setF_cstmid(String f_cstmid) {
        this.f_cstmid = f_cstmid;
    }

    public void setF_ucstmid(String f_ucstmid) {
        this.f_ucstmid = f_ucstmid;
    }

    public void setInviteYn(String inviteYn) {
        this.inviteYn = inviteYn;
    }

    public void setLoginYn(String loginYn) {
        this.loginYn = loginYn;
    }

    public void setUcstmid(String ucstmid) {
        this.ucstmid = ucstmid;
    }
}
