/*
 * Models an image-file reply with the same shape as ImageListResponse: a result code, a message
 * under the key resutMsg, an untyped result map and a list of ContentItem entries. It adds one
 * more field, a tempYn string. Gson fills each field by its @SerializedName key, and the class
 * only stores and returns values.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class TempImageResponse {
    @SerializedName("resultCode")
    private String resultCode;

    @SerializedName("resutMsg")
    private String resutMsg;

    @SerializedName("tempYn")
    private String tempYn;

    /**
     * Raw Map, so its keys and values have no compile-time type and must be cast by callers.
     */
    @SerializedName("result")
    private Map result;

    @SerializedName("imgFileList")
    private ArrayList<ContentItem> imgFileList;


    /**
     * Parameter order follows the field order, with tempYn third, between the message and the map.
     */
    public TempImageResponse(String resultCode, String resutMsg, String tempYn, Map result, ArrayList<ContentItem> imgFileList) {
        this.resultCode = resultCode;
        this.resutMsg = resutMsg;
        this.tempYn = tempYn;
        this.result = result;
        this.imgFileList = imgFileList;
    }

    public ArrayList<ContentItem> getImgFileList() {
        return imgFileList;
    }

    public Map getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResutMsg() {
        return resutMsg;
    }

    public String getTempYn() {
        return tempYn;
    }

    public void setImgFileList(ArrayList<ContentItem> imgFileList) {
        this.imgFileList = imgFileList;
    }

    public void setResult(Map result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResutMsg(String resutMsg) {
        this.resutMsg = resutMsg;
    }

    public void setTempYn(String tempYn) {
        this.tempYn = tempYn;
    }
}
