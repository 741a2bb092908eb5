/*
 * Holds one step record that links the member ids and loginYn to an event_id, a stepCountWeek and
 * a stepDate, all as Strings under Gson keys equal to the field names. The ids and loginYn share
 * their keys with MemberInfo and StepQueryRequest, and event_id matches
 * StepCheckObject.DonationEvent.
 */
package com.alvobex.handset.model;

public class StepCountRecord {

    /**
     * These fields have package access, so classes in this package can set them directly and
     * bypass the setters.
     */
    @com.google.gson.annotations.SerializedName("cstmid")
    String cstmid;

    @com.google.gson.annotations.SerializedName("ucstmid")
    String ucstmid;

    @com.google.gson.annotations.SerializedName("loginYn")
    String loginYn;

    @com.google.gson.annotations.SerializedName("event_id")
    String event_id;

    @com.google.gson.annotations.SerializedName("stepCountWeek")
    String stepCountWeek;

    @com.google.gson.annotations.SerializedName("stepDate")
    String stepDate;

    /**
     * Stores six Strings in order. The class never parses stepDate or stepCountWeek, so their
     * format is whatever the caller supplies.
     */
    public StepCountRecord(String cstmid, String ucstmid, String loginYn, String event_id, String stepCountWeek, String stepDate) {
        this.cstmid = cstmid;
        this.ucstmid = ucstmid;
        this.loginYn = loginYn;
        this.event_id = event_id;
        this.stepCountWeek = stepCountWeek;
        this.stepDate = stepDate;
    }

    public String getCstmid() {
        return cstmid;
    }

    public String getEvent_id() {
        return event_id;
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

    public String getUcstmid() {
        return ucstmid;
    }

    public void setCstmid(String cstmid) {
        this.cstmid = cstmid;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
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

    public void setUcstmid(String ucstmid) {
        this.ucstmid = ucstmid;
    }
}
