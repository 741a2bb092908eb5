/*
 * Wraps a check reply whose payload sits under resObj: three check values plus a result code and
 * result text, all strings. Callers fetch getResObj and read the nested CheckResult, which is null
 * when the reply has no resObj.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

public class CheckResponse {

    @SerializedName("resObj")
    private CheckResult resObj;

    public CheckResult getResObj() {
        return resObj;
    }

    public void setResObj(CheckResult resObj) {
        this.resObj = resObj;
    }

    /**
     * Non-static inner class: building one outside deserialization needs an enclosing
     * CheckResponse, and the constructor takes check1 to check3 before resultCode and result.
     */
    public class CheckResult {

        /**
         * Wire keys use underscores (check_1) while the fields drop them (check1); only the
         * annotation value decides the JSON key.
         */
        @SerializedName("check_1")
        private String check1;
        @SerializedName("check_2")
        private String check2;
        @SerializedName("check_3")
        private String check3;
        @SerializedName("resultCode")
        private String resultCode;
        @SerializedName("result")
        private String result;

        public CheckResult(String check1, String check2, String check3, String resultCode, String result) {
            this.check1 = check1;
            this.check2 = check2;
            this.check3 = check3;
            this.resultCode = resultCode;
            this.result = result;
        }

        /**
         * Accessor names keep the underscore form, so getCheck_1 reads field check1; renaming
         * either side leaves the JSON untouched.
         */
        public String getCheck_1() {
            return check1;
        }

        public String getCheck_2() {
            return check2;
        }

        public String getCheck_3() {
            return check3;
        }

        public String getResult() {
            return result;
        }

        public String getResultCode() {
            return resultCode;
        }

        public void setCheck_1(String check1) {
            this.check1 = check1;
        }

        public void setCheck_2(String check2) {
            this.check2 = check2;
        }

        public void setCheck_3(String check3) {
            this.check3 = check3;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }
    }
}
