/*
 * Maps a step-count record holding login identifiers and a list of StepCount entries, each with a
 * count, a distance and a date kept as text. The four-argument constructor fills every field. The
 * list-only constructor leaves cstmid, ucstmid and loginYn null.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StepCountData {
    @SerializedName("cstmid")
    private String cstmid;
    @SerializedName("ucstmid")
    private String ucstmid;
    @SerializedName("loginYn")
    private String loginYn;
    /**
     * The list is stored and returned by reference and is null when its key is missing from the
     * JSON or the constructor was given null.
     */
    @SerializedName("stepCountList")
    private List<StepCount> stepCountList;

    public StepCountData(String cstmid, String ucstmid, String loginYn, List<StepCount> stepCountList) {
        this.cstmid = cstmid;
        this.ucstmid = ucstmid;
        this.loginYn = loginYn;
        this.stepCountList = stepCountList;
    }

    /**
     * The accessor names use CstmId and uCstmId casing, unlike the field and JSON keys cstmid and
     * ucstmid. Gson reads the fields by their annotations, so renaming these methods does not
     * change the wire format.
     */
    public String getCstmId() {
        return cstmid;
    }

    public String getLoginYn() {
        return loginYn;
    }

    public List<StepCount> getStepCountList() {
        return stepCountList;
    }

    public String getuCstmId() {
        return ucstmid;
    }

    public void setCstmId(String cstmid) {
        this.cstmid = cstmid;
    }

    public void setLoginYn(String loginYn) {
        this.loginYn = loginYn;
    }

    public void setStepCountList(List<StepCount> stepCountList) {
        this.stepCountList = stepCountList;
    }

    public void setuCstmId(String ucstmid) {
        this.ucstmid = ucstmid;
    }

    /**
     * Only stepCountList is set here. Callers using this constructor must fill the identifiers
     * through the setters if anything reads them later.
     */
    public StepCountData(List<StepCount> stepCountList) {
        this.stepCountList = stepCountList;
    }

    /**
     * StepCount is static, unlike the nested room classes in the response package, so it can be
     * built without an outer instance. Its no-argument constructor leaves all three values null.
     */
    public static class StepCount {
        @SerializedName("preStepCount")
        private String preStepCount;
        @SerializedName("preStepKm")
        private String preStepKm;
        @SerializedName("preStepDate")
        private String preStepDate;

        public StepCount(String preStepCount, String preStepKm, String preStepDate) {
            this.preStepCount = preStepCount;
            this.preStepKm = preStepKm;
            this.preStepDate = preStepDate;
        }

        public String getPreStepCount() {
            return preStepCount;
        }

        public String getPreStepDate() {
            return preStepDate;
        }

        public String getPreStepKm() {
            return preStepKm;
        }

        public void setPreStepCount(String preStepCount) {
            this.preStepCount = preStepCount;
        }

        public void setPreStepDate(String preStepDate) {
            this.preStepDate = preStepDate;
        }

        public void setPreStepKm(String preStepKm) {
            this.preStepKm = preStepKm;
        }

        public StepCount() {
        }
    }
}
