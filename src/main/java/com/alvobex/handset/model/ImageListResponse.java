/*
 * Models an image-list reply that Gson fills by @SerializedName key: a result code, a message read
 * from the key resutMsg, an untyped result map and a list of ContentItem entries.
 * TempImageResponse repeats this shape with one extra field.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class ImageListResponse {

    @SerializedName("resultCode")
    private String resultCode;

    /**
     * Only the JSON key spelled resutMsg fills this field, and its accessors keep that spelling as
     * getResutMsg and setResutMsg.
     */
    @SerializedName("resutMsg")
    private String resutMsg;

    /**
     * Declared as a raw Map, so keys and values carry no compile-time type and callers must cast
     * them.
     */
    @SerializedName("result")
    private Map result;

    @SerializedName("imgFileList")
    private ArrayList<ContentItem> imgFileList;

    public ImageListResponse(String resultCode, String resutMsg, Map result, ArrayList<ContentItem> imgFileList) {
        this.resultCode = resultCode;
        this.resutMsg = resutMsg;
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
}
