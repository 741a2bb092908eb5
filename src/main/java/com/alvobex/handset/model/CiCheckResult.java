/*
 * Holds a reply of four strings, ciNo, cstmid, resultCode and resultMsg, each bound to its JSON
 * key by @SerializedName, filled by Gson or the four-argument constructor and read through
 * getters.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

public class CiCheckResult {

    @SerializedName("ciNo")
    private String ciNo;

    @SerializedName("cstmid")
    private String cstmid;

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("resultMsg")
    private String resultMsg;

    /**
     * Arguments follow field order ciNo, cstmid, resultCode, resultMsg; all are strings, so the
     * compiler cannot catch two swapped at a call site.
     */
    public CiCheckResult(String ciNo, String cstmid, String resultCode, String resultMsg) {
        this.ciNo = ciNo;
        this.cstmid = cstmid;
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
    }

    public String getCiNo() {
        return ciNo;
    }

    public String getCstmid() {
        return cstmid;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setCiNo(String ciNo) {
        this.ciNo = ciNo;
    }

    public void setCstmid(String cstmid) {
        this.cstmid = cstmid;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
