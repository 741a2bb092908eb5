/*
 * Wraps an inbox reply: a result message and code plus the InboxItem entries Gson builds from the
 * inboxList array. Callers check the result fields, then iterate getInboxList.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InboxResponse {

    @SerializedName("resultMsg")
    private String resultMsg;
    @SerializedName("resultCode")
    private String resultCode;
    /**
     * Null when the reply has no inboxList key; the getter returns this same list object, so
     * changes made through it show up in this response.
     */
    @SerializedName("inboxList")
    private List<InboxItem> inboxList;

    public InboxResponse(String resultMsg, String resultCode, List<InboxItem> inboxList) {
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
        this.inboxList = inboxList;
    }

    public List<InboxItem> getInboxList() {
        return inboxList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setInboxList(List<InboxItem> inboxList) {
        this.inboxList = inboxList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
