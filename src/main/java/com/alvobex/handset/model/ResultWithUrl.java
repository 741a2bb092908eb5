package com.alvobex.handset.model;

/**
 * goUrl is stored as given. Nothing here checks that it is present, non-empty or well formed
 * before a caller uses it.
 */
public class ResultWithUrl {

    @c.d.b.x.c_2("resultCode")
    private String resultCode;

    @c.d.b.x.c_2("resultMsg")
    private String resultMsg;

    @c.d.b.x.c_2("goUrl")
    private String goUrl;

    public ResultWithUrl(String resultCode, String resultMsg, String goUrl) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.goUrl = goUrl;
    }

    public String getGoUrl() {
        return goUrl;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
