/*
 * Holds the single recommended video that HomeResponse reads from its editorRecom key, as one JSON
 * object rather than an array. Gson fills seven String fields and the int contentNo from the keys
 * in their annotations; absent keys leave null or 0.
 */
package com.alvobex.handset.dto;

import com.google.gson.annotations.SerializedName;

/**
 * 에디터가 추천하는 동영상
 */
public class EditorRecom {

    @SerializedName("thumbnailPath")
    private String thumbnailPath;

    @SerializedName("fileDownPath")
    private String fileDownPath;

    /**
     * An absent or null contentNo reads as 0, and a string such as "42" is parsed to 42; text that
     * is not a whole number makes Gson throw a JsonSyntaxException.
     */
    @SerializedName("contentNo")
    private int contentNo;

    @SerializedName("contentTitle")
    private String contentTitle;

    /**
     * Only a key spelled "seriesNm" fills this field; ChannelPick's counterpart reads "siriesNm".
     */
    @SerializedName("seriesNm")
    private String seriesNm;

    @SerializedName("seriesCd")
    private String seriesCd;

    @SerializedName("editorFstTitle")
    private String editorFstTitle;

    @SerializedName("editorScdTitle")
    private String editorScdTitle;

    /**
     * The parameters run in field order; the Strings after contentNo sit side by side, so a swap
     * of, say, editorFstTitle and editorScdTitle compiles but stores each in the other's field.
     */
    public EditorRecom(String thumbnailPath, String fileDownPath, int contentNo, String contentTitle, String seriesNm, String seriesCd, String editorFstTitle, String editorScdTitle) {
        this.thumbnailPath = thumbnailPath;
        this.fileDownPath = fileDownPath;
        this.contentNo = contentNo;
        this.contentTitle = contentTitle;
        this.seriesNm = seriesNm;
        this.seriesCd = seriesCd;
        this.editorFstTitle = editorFstTitle;
        this.editorScdTitle = editorScdTitle;
    }


    public int getContentNo() {
        return contentNo;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getEditorFstTitle() {
        return editorFstTitle;
    }

    public String getEditorScdTitle() {
        return editorScdTitle;
    }

    public String getFileDownPath() {
        return fileDownPath;
    }

    public String getSeriesCd() {
        return seriesCd;
    }

    public String getSeriesNm() {
        return seriesNm;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setContentNo(int contentNo) {
        this.contentNo = contentNo;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setEditorFstTitle(String editorFstTitle) {
        this.editorFstTitle = editorFstTitle;
    }

    public void setEditorScdTitle(String editorScdTitle) {
        this.editorScdTitle = editorScdTitle;
    }

    public void setFileDownPath(String fileDownPath) {
        this.fileDownPath = fileDownPath;
    }

    public void setSeriesCd(String seriesCd) {
        this.seriesCd = seriesCd;
    }

    public void setSeriesNm(String seriesNm) {
        this.seriesNm = seriesNm;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
