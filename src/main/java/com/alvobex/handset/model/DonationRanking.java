/*
 * Holds a donation summary as Gson reads it: myRanking, weekly and total amounts, a total text,
 * and the resultCode and resultMsg status pair, all kept as the strings sent. Apart from the
 * status pair, the same keys appear in StepCheckObject.DonationEvent, so both can be filled from
 * matching JSON.
 */
package com.alvobex.handset.model;

public class DonationRanking {

    /**
     * These fields have package access, so other classes in this package can read or write them
     * directly, without the accessors below.
     */
    @com.google.gson.annotations.SerializedName("myWeekDonation")
    String myWeekDonation;

    @com.google.gson.annotations.SerializedName("myTotalDonation")
    String myTotalDonation;

    @com.google.gson.annotations.SerializedName("myTotalText")
    String myTotalText;

    @com.google.gson.annotations.SerializedName("resultCode")
    String resultCode;

    @com.google.gson.annotations.SerializedName("myRanking")
    String myRanking;

    @com.google.gson.annotations.SerializedName("resultMsg")
    String resultMsg;

    /**
     * Stores the six arguments as given. Gson does not call it while parsing, since there is no
     * no-argument constructor; because all six are Strings, swapped arguments still compile.
     */
    public DonationRanking(String myWeekDonation, String myTotalDonation, String myTotalText, String resultCode, String myRanking, String resultMsg) {
        this.myWeekDonation = myWeekDonation;
        this.myTotalDonation = myTotalDonation;
        this.myTotalText = myTotalText;
        this.resultCode = resultCode;
        this.myRanking = myRanking;
        this.resultMsg = resultMsg;
    }

    public String getMyRanking() {
        return myRanking;
    }

    public String getMyTotalDonation() {
        return myTotalDonation;
    }

    public String getMyTotalText() {
        return myTotalText;
    }

    public String getMyWeekDonation() {
        return myWeekDonation;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setMyRanking(String myRanking) {
        this.myRanking = myRanking;
    }

    public void setMyTotalDonation(String myTotalDonation) {
        this.myTotalDonation = myTotalDonation;
    }

    public void setMyTotalText(String myTotalText) {
        this.myTotalText = myTotalText;
    }

    public void setMyWeekDonation(String myWeekDonation) {
        this.myWeekDonation = myWeekDonation;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
