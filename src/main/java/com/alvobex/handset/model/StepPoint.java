/*
 * Holds a step-count record mapped to JSON by Gson through @SerializedName keys. It carries
 * customer identifiers, a login value, a point value, a start and end date, a weekly count and a
 * single date. Every field is a String, counts and dates included. Arithmetic or date comparison
 * therefore needs parsing first, and no format is enforced here.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

public class StepPoint {


    @SerializedName("stepPoint")
    private String stepPoint;

    @SerializedName("stepDateStart")
    private String stepDateStart;

    @SerializedName("stepDateEnd")
    private String stepDateEnd;

    @SerializedName("stepCountWeek")
    private String stepCountWeek;

    @SerializedName("stepDate")
    private String stepDate;

    @SerializedName("cstmid")
    private String cstmid;

    @SerializedName("ucstmid")
    private String ucstmid;

    @SerializedName("loginYn")
    private String loginYn;

    /**
     * The identifiers and login value come first, then stepPoint, stepDateStart, stepDateEnd,
     * stepCountWeek, stepDate. This differs from the field order, and all eight are Strings, so
     * swapped arguments still compile.
     */
    public StepPoint(String cstmid, String ucstmid, String loginYn, String stepPoint, String stepDateStart, String stepDateEnd, String stepCountWeek, String stepDate) {
        this.cstmid = cstmid;
        this.ucstmid = ucstmid;
        this.loginYn = loginYn;
        this.stepPoint = stepPoint;
        this.stepDateStart = stepDateStart;
        this.stepDateEnd = stepDateEnd;
        this.stepCountWeek = stepCountWeek;
        this.stepDate = stepDate;
    }

    /**
     * The accessor is spelled getCstmId with a capital I, while the field and JSON key are cstmid.
     * Gson maps through the field, so this spelling has no effect on parsing.
     */
    public String getCstmId() {
        return cstmid;
    }

    public String getLoginYn() {
        return loginYn;
    }

    public String getStepCountWeek() {
        return stepCountWeek;
    }

    public String getStepDate() {
        return stepDate;
    }

    public String getStepDateEnd() {
        return stepDateEnd;
    }

    public String getStepDateStart() {
        return stepDateStart;
    }

    public String getStepPoint() {
        return stepPoint;
    }

    public String getUcstmid() {
        return ucstmid;
    }

    public void setCstmId(String cstmid) {
        this.cstmid = cstmid;
    }

    public void setLoginYn(String loginYn) {
        this.loginYn = loginYn;
    }

    public void setStepCountWeek(String stepCountWeek) {
        this.stepCountWeek = stepCountWeek;
    }

    public void setStepDate(String stepDate) {
        this.stepDate = stepDate;
    }

    public void setStepDateEnd(String stepDateEnd) {
        this.stepDateEnd = stepDateEnd;
    }

    public void setStepDateStart(String stepDateStart) {
        this.stepDateStart = stepDateStart;
    }

    public void setStepPoint(String stepPoint) {
        this.stepPoint = stepPoint;
    }

    public void setUcstmid(String ucstmid) {
        this.ucstmid = ucstmid;
    }
}
