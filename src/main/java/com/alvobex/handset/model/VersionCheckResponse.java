/*
 * Models a version-check reply that Gson fills by @SerializedName key. It carries two version
 * strings, an update flag with its date, a result code and message, an app hash, and a popup title
 * and content. It also holds receipt and redirect settings and a list of NativeUpdate entries.
 * Every scalar value is a String, so version comparison needs parsing by the caller, since as text
 * "1.10" sorts before "1.9". toString gives a readable dump for logging, and each NativeUpdate
 * adds its own text through the list.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 버전 체크 응답 데이터
 */
public class VersionCheckResponse {

    /**
     * andVersion and andNowVersion come from separate keys into separate fields; nothing here
     * compares them or decides which is newer.
     */
    @SerializedName("andVersion")
    private String andVersion;
    @SerializedName("andUpdateYn")
    private String andUpdateYn;
    @SerializedName("updateDate")
    private String updateDate;
    @SerializedName("resultCode")
    private String resultCode;
    /**
     * Read from the key resultMSG with upper-case MSG, unlike the resultMsg key used by the other
     * responses in this package, and exposed as getResultMSG.
     */
    @SerializedName("resultMSG")
    private String resultMSG;
    @SerializedName("appHash")
    private String appHash;
    @SerializedName("popupYn")
    private String popupYn;
    @SerializedName("title")
    private String title;
    @SerializedName("content")
    private String content;
    @SerializedName("receiptUrl")
    private String receiptUrl;
    @SerializedName("receiptYn")
    private String receiptYn;
    @SerializedName("andNowVersion")
    private String andNowVersion;
    /**
     * Each NativeUpdate entry has its own andVersion, separate from the top-level andVersion field
     * of this class.
     */
    @SerializedName("nativeUpdateList")
    private List<NativeUpdate> nativeUpdateList;
    @SerializedName("redirectYn")
    private String redirectYn;
    @SerializedName("redirectUrl")
    private String redirectUrl;


    /**
     * Takes all fifteen fields in declaration order, and fourteen of them are Strings. A swapped
     * pair of String arguments therefore compiles and lands in the wrong fields.
     */
    public VersionCheckResponse(String andVersion, String andUpdateYn, String updateDate,
                                String resultCode, String resultMSG, String appHash,
                                String popupYn, String title, String content,
                                String receiptUrl, String receiptYn, String andNowVersion,
                                List<NativeUpdate> nativeUpdateList, String redirectYn, String redirectUrl) {
        this.andVersion = andVersion;
        this.andUpdateYn = andUpdateYn;
        this.updateDate = updateDate;
        this.resultCode = resultCode;
        this.resultMSG = resultMSG;
        this.appHash = appHash;
        this.popupYn = popupYn;
        this.title = title;
        this.content = content;
        this.receiptUrl = receiptUrl;
        this.receiptYn = receiptYn;
        this.andNowVersion = andNowVersion;
        this.nativeUpdateList = nativeUpdateList;
        this.redirectYn = redirectYn;
        this.redirectUrl = redirectUrl;
    }

    public String getAndNowVersion() {
        return andNowVersion;
    }

    public String getAndUpdateYn() {
        return andUpdateYn;
    }

    public String getAndVersion() {
        return andVersion;
    }

    public String getAppHash() {
        return appHash;
    }

    public String getContent() {
        return content;
    }

    public List<NativeUpdate> getNativeUpdateList() {
        return nativeUpdateList;
    }

    public String getPopupYn() {
        return popupYn;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public String getReceiptYn() {
        return receiptYn;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getRedirectYn() {
        return redirectYn;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMSG() {
        return resultMSG;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setAndNowVersion(String andNowVersion) {
        this.andNowVersion = andNowVersion;
    }

    public void setAndUpdateYn(String andUpdateYn) {
        this.andUpdateYn = andUpdateYn;
    }

    public void setAndVersion(String andVersion) {
        this.andVersion = andVersion;
    }

    public void setAppHash(String appHash) {
        this.appHash = appHash;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNativeUpdateList(List<NativeUpdate> nativeUpdateList) {
        this.nativeUpdateList = nativeUpdateList;
    }

    public void setPopupYn(String popupYn) {
        this.popupYn = popupYn;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public void setReceiptYn(String receiptYn) {
        this.receiptYn = receiptYn;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setRedirectYn(String redirectYn) {
        this.redirectYn = redirectYn;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMSG(String resultMSG) {
        this.resultMSG = resultMSG;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        // Prints the fields from andVersion through nativeUpdateList under the label
        // VersionCheckObject. nativeUpdateList prints through List.toString, which calls
        // NativeUpdate.toString on each entry, and a null list prints as null.
        return "VersionCheckObject{" +
                "andVersion='" + andVersion + '\'' +
                ", andUpdateYn='" + andUpdateYn + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", resultCode='" + resultCode + '\'' +
                ", resultMSG='" + resultMSG + '\'' +
                ", appHash='" + appHash + '\'' +
                ", popupYn='" + popupYn + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", receiptUrl='" + receiptUrl + '\'' +
                ", receiptYn='" + receiptYn + '\'' +
                ", andNowVersion='" + andNowVersion + '\'' +
                ", nativeUpdateList=" + nativeUpdateList +
                '}';
    }


    /**
     * Has no declared constructor, so the compiler supplies a no-argument one. As a non-static
     * inner class it still needs an outer VersionCheckResponse instance when built in code.
     */
    public class NativeUpdate {
        @SerializedName("native")
        private String appNative;
        @SerializedName("andVersion")
        private String andVersion;

        public String getAndVersion() {
            return andVersion;
        }

        public String getAppNative() {
            return appNative;
        }

        public void setAndVersion(String andVersion) {
            this.andVersion = andVersion;
        }

        public void setAppNative(String appNative) {
            this.appNative = appNative;
        }

        @Override
        public String toString() {
            // Each entry prints under the label NativeUpdateList, so a list of two entries shows
            // that label twice inside the outer brackets.
            return "NativeUpdateList{" +
                    "appNative='" + appNative + '\'' +
                    ", andVersion='" + andVersion + '\'' +
                    '}';
        }
    }
}
