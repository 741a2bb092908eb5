/*
 * Models a step-count response as Gson parses it. At the top are the status pair and weekly step
 * totals, then a list of StepCheckCountListItem rows and three nested objects: filter,
 * donationEvent and invitePopup. FilterObject holds a DonationObject in turn, so the tree runs
 * StepCheckObject, FilterObject, DonationObject. Each toString calls those of its children, giving
 * one nested string for the whole response, and all counts and points arrive as Strings that must
 * be parsed before any arithmetic.
 */
package com.alvobex.handset.model;

import java.util.List;

public class StepCheckObject {

    @com.google.gson.annotations.SerializedName("resultCode")
    private String resultCode;

    @com.google.gson.annotations.SerializedName("resultMsg")
    private String resultMsg;

    @com.google.gson.annotations.SerializedName("stepCountWeek")
    private String stepCountWeek;

    @com.google.gson.annotations.SerializedName("stepCountKmWeek")
    private String stepCountKmWeek;

    @com.google.gson.annotations.SerializedName("stepPoint")
    private String stepPoint;

    /**
     * Null when the key is absent, and then getFilter().getDonation() throws a
     * NullPointerException, so callers must check each level.
     */
    @com.google.gson.annotations.SerializedName("filter")
    private FilterObject filter;

    @com.google.gson.annotations.SerializedName("donationEvent")
    private DonationEvent donationEvent;

    /**
     * Gson fills this with a java.util List of items. It stays null, not empty, when the key is
     * missing.
     */
    @com.google.gson.annotations.SerializedName("stepCountList")
    private List<StepCheckCountListItem> stepCountList;

    /**
     * Has a getter but no setter and is not a constructor parameter, so in this class only Gson
     * gives it a value; objects built with the constructor return null from getInvitePopup.
     */
    @com.google.gson.annotations.SerializedName("invitePopup")
    private InvitePopup invitePopup;

    /**
     * This field, stepPoint7 and autoDonationYn are also outside the constructor and start as
     * null, but unlike invitePopup each has a setter.
     */
    @com.google.gson.annotations.SerializedName("stepPoint3")
    private String stepPoint3;

    @com.google.gson.annotations.SerializedName("stepPoint7")
    private String stepPoint7;

    @com.google.gson.annotations.SerializedName("autoDonationYn")
    private String autoDonationYn;



    /**
     * Takes the list before filter and donationEvent, unlike the field order. It keeps the
     * caller's list reference, so later changes made through that list show up here; Gson does not
     * call this constructor while parsing.
     */
    public StepCheckObject(String resultCode, String resultMsg, String stepCountWeek, String stepCountKmWeek, String stepPoint, List<StepCheckCountListItem> stepCountList, FilterObject filter, DonationEvent donationEvent) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.stepCountWeek = stepCountWeek;
        this.stepCountKmWeek = stepCountKmWeek;
        this.stepPoint = stepPoint;
        this.stepCountList = stepCountList;
        this.filter = filter;
        this.donationEvent = donationEvent;
    }

    public String getAutoDonationYn() {
        return autoDonationYn;
    }

    public DonationEvent getDonationEvent() {
        return donationEvent;
    }

    public FilterObject getFilter() {
        return filter;
    }

    public InvitePopup getInvitePopup() {
        return invitePopup;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getStepCountKmWeek() {
        return stepCountKmWeek;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes rows changes this object's
     * data.
     */
    public List<StepCheckCountListItem> getStepCountList() {
        return stepCountList;
    }

    public String getStepCountWeek() {
        return stepCountWeek;
    }

    public String getStepPoint() {
        return stepPoint;
    }

    public String getStepPoint3() {
        return stepPoint3;
    }

    public String getStepPoint7() {
        return stepPoint7;
    }

    public void setAutoDonationYn(String autoDonationYn) {
        this.autoDonationYn = autoDonationYn;
    }

    public void setDonationEvent(DonationEvent donationEvent) {
        this.donationEvent = donationEvent;
    }

    public void setFilter(FilterObject filter) {
        this.filter = filter;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setStepCountKmWeek(String stepCountKmWeek) {
        this.stepCountKmWeek = stepCountKmWeek;
    }

    public void setStepCountList(List<StepCheckCountListItem> stepCountList) {
        this.stepCountList = stepCountList;
    }

    public void setStepCountWeek(String stepCountWeek) {
        this.stepCountWeek = stepCountWeek;
    }

    public void setStepPoint(String stepPoint) {
        this.stepPoint = stepPoint;
    }

    public void setStepPoint3(String stepPoint3) {
        this.stepPoint3 = stepPoint3;
    }

    public void setStepPoint7(String stepPoint7) {
        this.stepPoint7 = stepPoint7;
    }

    /**
     * A non-static inner class, so code that creates one must write outer.new InvitePopup() with
     * an existing StepCheckObject; it has only the default constructor. Its f_cstmid and f_ucstmid
     * keys match MemberInfo.
     */
    public class InvitePopup {
        @com.google.gson.annotations.SerializedName("openYN")
        private String openYN;
        @com.google.gson.annotations.SerializedName("f_cstmid")
        private String f_cstmid;
        @com.google.gson.annotations.SerializedName("f_ucstmid")
        private String f_ucstmid;
        @com.google.gson.annotations.SerializedName("message2")
        private String message2;
        @com.google.gson.annotations.SerializedName("message1")
        private String message1;

        public String getF_cstmid() {
            return f_cstmid;
        }

        public String getF_ucstmid() {
            return f_ucstmid;
        }

        public String getMessage1() {
            return message1;
        }

        public String getMessage2() {
            return message2;
        }
        
        /**
         * openYN is also a key in DonationObject and DonationEvent. Each class reads its own copy
         * from its own JSON object, so the three values are independent.
         */
        public String getOpenYN() {
            return openYN;
        }

        public void setF_cstmid(String f_cstmid) {
            this.f_cstmid = f_cstmid;
        }

        public void setF_ucstmid(String f_ucstmid) {
            this.f_ucstmid = f_ucstmid;
        }

        public void setMessage1(String message1) {
            this.message1 = message1;
        }

        public void setMessage2(String message2) {
            this.message2 = message2;
        }

        public void setOpenYN(String openYN) {
            this.openYN = openYN;
        }

        /**
         * Prints every field in quotes, and a missing one shows as 'null'; for example, with only
         * openYN set to A the result starts InvitePopup{openYN='A', f_cstmid='null', and so on.
         */
        @Override
        public String toString() {
            return "InvitePopup{" +
                    "openYN='" + openYN + '\'' +
                    ", f_cstmid='" + f_cstmid + '\'' +
                    ", f_ucstmid='" + f_ucstmid + '\'' +
                    ", message2='" + message2 + '\'' +
                    ", message1='" + message1 + '\'' +
                    '}';
        }
    }

    /**
     * A static nested class, so it needs no enclosing instance and can be built as new
     * StepCheckObject.StepCheckCountListItem(...). One item holds seven stepDataN and stepKmN
     * pairs as separate package-access fields, not a list, so code that reads all seven must call
     * each numbered getter.
     */
    public static class StepCheckCountListItem {
        @com.google.gson.annotations.SerializedName("stepData1")
        String stepData1;
        @com.google.gson.annotations.SerializedName("stepKm1")
        String stepKm1;
        @com.google.gson.annotations.SerializedName("stepData2")
        String stepData2;
        @com.google.gson.annotations.SerializedName("stepKm2")
        String stepKm2;
        @com.google.gson.annotations.SerializedName("stepData3")
        String stepData3;
        @com.google.gson.annotations.SerializedName("stepKm3")
        String stepKm3;
        @com.google.gson.annotations.SerializedName("stepData4")
        String stepData4;
        @com.google.gson.annotations.SerializedName("stepKm4")
        String stepKm4;
        @com.google.gson.annotations.SerializedName("stepData5")
        String stepData5;
        @com.google.gson.annotations.SerializedName("stepKm5")
        String stepKm5;
        @com.google.gson.annotations.SerializedName("stepData6")
        String stepData6;
        @com.google.gson.annotations.SerializedName("stepKm6")
        String stepKm6;
        @com.google.gson.annotations.SerializedName("stepData7")
        String stepData7;
        @com.google.gson.annotations.SerializedName("stepKm7")
        String stepKm7;

        /**
         * Arguments alternate data, then km, for each index 1 to 7, fourteen Strings in all.
         * Shifting one argument by one position pairs every later value with the wrong field and
         * still compiles.
         */
        public StepCheckCountListItem(String stepData1, String stepKm1, String stepData2, String stepKm2, String stepData3, String stepKm3, String stepData4, String stepKm4, String stepData5, String stepKm5, String stepData6, String stepKm6, String stepData7, String stepKm7) {
            this.stepData1 = stepData1;
            this.stepKm1 = stepKm1;
            this.stepData2 = stepData2;
            this.stepKm2 = stepKm2;
            this.stepData3 = stepData3;
            this.stepKm3 = stepKm3;
            this.stepData4 = stepData4;
            this.stepKm4 = stepKm4;
            this.stepData5 = stepData5;
            this.stepKm5 = stepKm5;
            this.stepData6 = stepData6;
            this.stepKm6 = stepKm6;
            this.stepData7 = stepData7;
            this.stepKm7 = stepKm7;
        }

        public String getStepData1() {
            return stepData1;
        }

        public String getStepData2() {
            return stepData2;
        }

        public String getStepData3() {
            return stepData3;
        }

        public String getStepData4() {
            return stepData4;
        }

        public String getStepData5() {
            return stepData5;
        }

        public String getStepData6() {
            return stepData6;
        }

        public String getStepData7() {
            return stepData7;
        }

        public String getStepKm1() {
            return stepKm1;
        }

        public String getStepKm2() {
            return stepKm2;
        }

        public String getStepKm3() {
            return stepKm3;
        }

        public String getStepKm4() {
            return stepKm4;
        }

        public String getStepKm5() {
            return stepKm5;
        }

        public String getStepKm6() {
            return stepKm6;
        }

        public String getStepKm7() {
            return stepKm7;
        }

        public void setStepData1(String stepData1) {
            this.stepData1 = stepData1;
        }

        public void setStepData2(String stepData2) {
            this.stepData2 = stepData2;
        }

        public void setStepData3(String stepData3) {
            this.stepData3 = stepData3;
        }

        public void setStepData4(String stepData4) {
            this.stepData4 = stepData4;
        }

        public void setStepData5(String stepData5) {
            this.stepData5 = stepData5;
        }

        public void setStepData6(String stepData6) {
            this.stepData6 = stepData6;
        }

        public void setStepData7(String stepData7) {
            this.stepData7 = stepData7;
        }

        public void setStepKm1(String stepKm1) {
            this.stepKm1 = stepKm1;
        }

        public void setStepKm2(String stepKm2) {
            this.stepKm2 = stepKm2;
        }

        public void setStepKm3(String stepKm3) {
            this.stepKm3 = stepKm3;
        }

        public void setStepKm4(String stepKm4) {
            this.stepKm4 = stepKm4;
        }

        public void setStepKm5(String stepKm5) {
            this.stepKm5 = stepKm5;
        }

        public void setStepKm6(String stepKm6) {
            this.stepKm6 = stepKm6;
        }

        public void setStepKm7(String stepKm7) {
            this.stepKm7 = stepKm7;
        }

        /**
         * Lists the fourteen fields in the same alternating order. StepCheckObject.toString
         * reaches it through the list's own toString, which for the ArrayList Gson creates joins
         * items as [item, item].
         */
        @Override
        public String toString() {
            return "StepCheckCountListItem{" +
                    "stepData1='" + stepData1 + '\'' +
                    ", stepKm1='" + stepKm1 + '\'' +
                    ", stepData2='" + stepData2 + '\'' +
                    ", stepKm2='" + stepKm2 + '\'' +
                    ", stepData3='" + stepData3 + '\'' +
                    ", stepKm3='" + stepKm3 + '\'' +
                    ", stepData4='" + stepData4 + '\'' +
                    ", stepKm4='" + stepKm4 + '\'' +
                    ", stepData5='" + stepData5 + '\'' +
                    ", stepKm5='" + stepKm5 + '\'' +
                    ", stepData6='" + stepData6 + '\'' +
                    ", stepKm6='" + stepKm6 + '\'' +
                    ", stepData7='" + stepData7 + '\'' +
                    ", stepKm7='" + stepKm7 + '\'' +
                    '}';
        }
    }

    /**
     * An inner class that only wraps one DonationObject under the key donation. Both types are
     * non-static, so building them in code takes outer.new FilterObject(outer.new
     * DonationObject(text, flag)).
     */
    public class FilterObject {
        @com.google.gson.annotations.SerializedName("donation")
        private DonationObject donation;

        public FilterObject(DonationObject donation) {
            this.donation = donation;
        }

        public DonationObject getDonation() {
            return donation;
        }

        public void setDonation(DonationObject donation) {
            this.donation = donation;
        }

        /**
         * Delegates to DonationObject.toString, and prints donation=null when no DonationObject is
         * set.
         */
        @Override
        public String toString() {
            return "FilterObject{" +
                    "donation=" + donation +
                    '}';
        }
    }

    /**
     * Holds myTotalText and openYN, the same keys used in DonationEvent. These are parsed from the
     * donation object under filter, so the two copies can differ.
     */
    public class DonationObject {
        @com.google.gson.annotations.SerializedName("myTotalText")
        private String myTotalText;
        @com.google.gson.annotations.SerializedName("openYN")
        private String openYN;

        public DonationObject(String myTotalText, String openYN) {
            this.myTotalText = myTotalText;
            this.openYN = openYN;
        }

        public String getMyTotalText() {
            return myTotalText;
        }

        public String getOpenYN() {
            return openYN;
        }

        public void setMyTotalText(String myTotalText) {
            this.myTotalText = myTotalText;
        }

        public void setOpenYN(String openYN) {
            this.openYN = openYN;
        }

        @Override
        public String toString() {
            return "DonationObject{" +
                    "myTotalText='" + myTotalText + '\'' +
                    ", openYN='" + openYN + '\'' +
                    '}';
        }
    }

    /**
     * Carries the event's titles, a second button's text and link, and two open flags, plus
     * myWeekDonation, myTotalDonation, myTotalText and myRanking, keys that DonationRanking also
     * maps. Its event_id key matches StepCountRecord, so a value read here can be copied there.
     */
    public class DonationEvent {
        @com.google.gson.annotations.SerializedName("myWeekDonation")
        private String myWeekDonation;
        @com.google.gson.annotations.SerializedName("event_id")
        private String event_id;
        @com.google.gson.annotations.SerializedName("myTotalDonation")
        private String myTotalDonation;
        @com.google.gson.annotations.SerializedName("myTotalText")
        private String myTotalText;
        @com.google.gson.annotations.SerializedName("button2Text")
        private String button2Text;
        @com.google.gson.annotations.SerializedName("title1")
        private String title1;
        @com.google.gson.annotations.SerializedName("title2")
        private String title2;
        @com.google.gson.annotations.SerializedName("openYN")
        private String openYN;
        @com.google.gson.annotations.SerializedName("eventopenYN")
        private String eventopenYN;
        @com.google.gson.annotations.SerializedName("myRanking")
        private String myRanking;
        @com.google.gson.annotations.SerializedName("button2Link")
        private String button2Link;

        /**
         * Stores eleven String parameters in the order given, which differs from the order of the
         * getters. All share one type, so mixed-up arguments still compile.
         */
        public DonationEvent(String myWeekDonation, String event_id, String myTotalDonation, String myTotalText, String button2Text, String title1, String title2, String openYN, String eventopenYN, String myRanking, String button2Link) {
            this.myWeekDonation = myWeekDonation;
            this.event_id = event_id;
            this.myTotalDonation = myTotalDonation;
            this.myTotalText = myTotalText;
            this.button2Text = button2Text;
            this.title1 = title1;
            this.title2 = title2;
            this.openYN = openYN;
            this.eventopenYN = eventopenYN;
            this.myRanking = myRanking;
            this.button2Link = button2Link;
        }

        public String getButton2Link() {
            return button2Link;
        }

        public String getButton2Text() {
            return button2Text;
        }

        public String getEvent_id() {
            return event_id;
        }

        public String getEventopenYN() {
            return eventopenYN;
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

        public String getOpenYN() {
            return openYN;
        }

        public String getTitle1() {
            return title1;
        }

        public String getTitle2() {
            return title2;
        }

        public void setButton2Link(String button2Link) {
            this.button2Link = button2Link;
        }

        public void setButton2Text(String button2Text) {
            this.button2Text = button2Text;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public void setEventopenYN(String eventopenYN) {
            this.eventopenYN = eventopenYN;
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

        public void setOpenYN(String openYN) {
            this.openYN = openYN;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }

        /**
         * Prints the fields in declaration order, each in quotes, so a null field appears as
         * 'null' rather than being left out.
         */
        @Override
        public String toString() {
            return "DonationEvent{" +
                    "myWeekDonation='" + myWeekDonation + '\'' +
                    ", event_id='" + event_id + '\'' +
                    ", myTotalDonation='" + myTotalDonation + '\'' +
                    ", myTotalText='" + myTotalText + '\'' +
                    ", button2Text='" + button2Text + '\'' +
                    ", title1='" + title1 + '\'' +
                    ", title2='" + title2 + '\'' +
                    ", openYN='" + openYN + '\'' +
                    ", eventopenYN='" + eventopenYN + '\'' +
                    ", myRanking='" + myRanking + '\'' +
                    ", button2Link='" + button2Link + '\'' +
                    '}';
        }
    }

    /**
     * Quotes the String fields but inlines the own toString output of filter, donationEvent,
     * stepCountList and invitePopup without quotes. With every field null, the output starts
     * StepCheckObject{resultCode='null', and later shows filter=null.
     */
    @Override
    public String toString() {
        return "StepCheckObject{" +
                "resultCode='" + resultCode + '\'' +
                ", resultMsg='" + resultMsg + '\'' +
                ", stepCountWeek='" + stepCountWeek + '\'' +
                ", stepCountKmWeek='" + stepCountKmWeek + '\'' +
                ", stepPoint='" + stepPoint + '\'' +
                ", filter=" + filter +
                ", donationEvent=" + donationEvent +
                ", stepCountList=" + stepCountList +
                ", invitePopup=" + invitePopup +
                ", stepPoint3='" + stepPoint3 + '\'' +
                ", stepPoint7='" + stepPoint7 + '\'' +
                ", autoDonationYn='" + autoDonationYn + '\'' +
                '}';
    }
}
