/*
 * Holds one set of consent and login flags that Gson maps to and from JSON, each field bound to
 * the key named in its @SerializedName annotation. There is no logic: callers read through the
 * getters, change values through the setters, and the object is written back with whatever the
 * setters left. Booleans and strings are mixed, so a missing key behaves differently from field to
 * field.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

public class AgreementSettings {

    @SerializedName("cstmid")
    private String cstmid;
    /**
     * Primitive booleans cannot be null, so a reply that omits the key reads as false, the same as
     * an explicit false.
     */
    @SerializedName("autoLogin")
    private boolean autoLogin;
    @SerializedName("agreePush")
    private boolean agreePush;
    @SerializedName("agreeMarketing")
    private boolean agreeMarketing;
    /**
     * Unlike its boolean neighbours this agreement is a String, so it is null when absent and
     * callers must compare its text.
     */
    @SerializedName("appLocAgree")
    private String appLocAgree;
    @SerializedName("appSensiAgree")
    private boolean appSensiAgree;
    @SerializedName("appInfoAgree")
    private boolean appInfoAgree;
    @SerializedName("infoProfileAgree")
    private boolean infoProfileAgree;
    @SerializedName("beautyProfileAgree")
    private boolean beautyProfileAgree;
    @SerializedName("myActionAgree")
    private boolean myActionAgree;
    @SerializedName("appVersion")
    private String appVersion;
    /**
     * appReceiptAgreeYn and stepCounterAgreeYn keep the raw text; nothing here checks it, so any
     * string a setter gets is stored and sent back unchanged.
     */
    @SerializedName("appReceiptAgreeYn")
    private String appReceiptAgreeYn;
    @SerializedName("stepCounterAgreeYn")
    private String stepCounterAgreeYn;

    public String getAppLocAgree() {
        return appLocAgree;
    }

    public String getAppReceiptAgreeYn() {
        return appReceiptAgreeYn;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCstmid() {
        return cstmid;
    }

    public String getStepCounterAgreeYn() {
        return stepCounterAgreeYn;
    }

    public boolean isAgreeMarketing() {
        return agreeMarketing;
    }

    public boolean isAgreePush() {
        return agreePush;
    }

    public boolean isAppInfoAgree() {
        return appInfoAgree;
    }

    public boolean isAppSensiAgree() {
        return appSensiAgree;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public boolean isBeautyProfileAgree() {
        return beautyProfileAgree;
    }

    public boolean isInfoProfileAgree() {
        return infoProfileAgree;
    }

    public boolean isMyActionAgree() {
        return myActionAgree;
    }

    public void setAgreeMarketing(boolean agreeMarketing) {
        this.agreeMarketing = agreeMarketing;
    }

    public void setAgreePush(boolean agreePush) {
        this.agreePush = agreePush;
    }

    public void setAppInfoAgree(boolean appInfoAgree) {
        this.appInfoAgree = appInfoAgree;
    }

    public void setAppLocAgree(String appLocAgree) {
        this.appLocAgree = appLocAgree;
    }

    public void setAppReceiptAgreeYn(String appReceiptAgreeYn) {
        this.appReceiptAgreeYn = appReceiptAgreeYn;
    }

    public void setAppSensiAgree(boolean appSensiAgree) {
        this.appSensiAgree = appSensiAgree;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setBeautyProfileAgree(boolean beautyProfileAgree) {
        this.beautyProfileAgree = beautyProfileAgree;
    }

    public void setCstmid(String cstmid) {
        this.cstmid = cstmid;
    }

    public void setInfoProfileAgree(boolean infoProfileAgree) {
        this.infoProfileAgree = infoProfileAgree;
    }

    public void setMyActionAgree(boolean myActionAgree) {
        this.myActionAgree = myActionAgree;
    }

    public void setStepCounterAgreeYn(String stepCounterAgreeYn) {
        this.stepCounterAgreeYn = stepCounterAgreeYn;
    }


}
