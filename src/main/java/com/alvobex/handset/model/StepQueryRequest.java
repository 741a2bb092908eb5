/*
 * Builds a step query from the member ids, loginYn, and a stepDateStart to stepDateEnd range,
 * written by Gson under the annotated keys. Nothing here checks that both dates are set or that
 * the start comes before the end.
 */
package com.alvobex.handset.model;

public class StepQueryRequest {

    @com.google.gson.annotations.SerializedName("cstmid")
    private String cstmid;

    @com.google.gson.annotations.SerializedName("ucstmid")
    private String ucstmid;

    @com.google.gson.annotations.SerializedName("loginYn")
    private String loginYn;

    @com.google.gson.annotations.SerializedName("stepDateStart")
    private String stepDateStart;

    @com.google.gson.annotations.SerializedName("stepDateEnd")
    private String stepDateEnd;

    public StepQueryRequest(String cstmid, String ucstmid, String loginYn, String stepDateStart, String stepDateEnd) {
        this.cstmid = cstmid;
        this.ucstmid = ucstmid;
        this.loginYn = loginYn;
        this.stepDateStart = stepDateStart;
        this.stepDateEnd = stepDateEnd;
    }

    /**
     * These accessor names use cstmId and uCstmId, which differ in case from the fields. Gson
     * reads the fields, so the JSON keys stay cstmid and ucstmid whatever the methods are called.
     */
    public String getCstmId() {
        return cstmid;
    }

    public String getLoginYn() {
        return loginYn;
    }

    public String getStepDateEnd() {
        return stepDateEnd;
    }

    public String getStepDateStart() {
        return stepDateStart;
    }

    public String getuCstmId() {
        return ucstmid;
    }

    public void setCstmId(String cstmId) {
        this.cstmid = cstmId;
    }

    public void setLoginYn(String loginYn) {
        this.loginYn = loginYn;
    }

    public void setStepDateEnd(String stepDateEnd) {
        this.stepDateEnd = stepDateEnd;
    }

    public void setStepDateStart(String stepDateStart) {
        this.stepDateStart = stepDateStart;
    }

    /**
     * Writes the ucstmid field even though its parameter is spelled uCstmId; apart from the
     * constructor and Gson, this is how that id changes.
     */
    public void setuCstmId(String uCstmId) {
        this.ucstmid = uCstmId;
    }
}
