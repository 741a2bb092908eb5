/*
 * Holds a reply carrying a randomStr value alongside a result code and message, all three strings
 * bound by @SerializedName and read through getters.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

public class RandomStrResult {

    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("resultMsg")
    private String resultMsg;

    @SerializedName("randomStr")
    private String randomStr;

    /**
     * Order is resultCode, resultMsg, randomStr; all three are strings, so a swapped argument
     * still compiles.
     */
    public RandomStrResult(String resultCode, String resultMsg, String randomStr) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.randomStr = randomStr;
    }

    public String getRandomStr() {
        return randomStr;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
