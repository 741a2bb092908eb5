/*
 * Wraps a reply whose payload sits under the JSON key resObj; callers call getResObj and then read
 * the DI, CI and result strings from the nested CertResult, which is null when the reply has no
 * resObj.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

public class CertResponse {

    @SerializedName("resObj")
    private CertResult resObj;

    public CertResult getResObj() {
        return resObj;
    }

    public void setResObj(CertResult resObj) {
        this.resObj = resObj;
    }

    /**
     * CertResult is a non-static inner class, so creating one in code needs an enclosing instance,
     * as in outer.new CertResult(...).
     */
    public class CertResult {

        /**
         * Keys are the upper-case DI and CI; Gson matches names exactly, so lower-case di or ci in
         * a reply would leave these fields null.
         */
        @SerializedName("DI")
        private String di;
        @SerializedName("CI")
        private String ci;
        @SerializedName("resultCode")
        private String resultCode;
        @SerializedName("result")
        private String result;

        public CertResult(String di, String ci, String resultCode, String result) {
            this.di = di;
            this.ci = ci;
            this.resultCode = resultCode;
            this.result = result;
        }

        public String getCI() {
            return ci;
        }

        public String getDI() {
            return di;
        }

        public String getResult() {
            return result;
        }

        public String getResultCode() {
            return resultCode;
        }

        public void setCI(String ci) {
            this.ci = ci;
        }

        public void setDI(String di) {
            this.di = di;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }
    }
}
