/*
 * A Gson reply holding a result code, a result message and a list of tabs. Each tab pairs a type
 * code with a type name. The fields map to the JSON keys named in @SerializedName, and a missing
 * key leaves its field null.
 */
package com.alvobex.handset.beauty.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TabListResponse {
    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("resultMsg")
    private String resultMsg;
    /**
     * Holds the list exactly as received. An absent tabList key gives null rather than an empty
     * list, so iteration needs a null check.
     */
    @SerializedName("tabList")
    private List<Tab> tabList;

    /**
     * The arguments are stored by position: resultCode, resultMsg, tabList.
     */
    public TabListResponse(String resultCode, String resultMsg, List<Tab> tabList) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.tabList = tabList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public List<Tab> getTabList() {
        return tabList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setTabList(List<Tab> tabList) {
        this.tabList = tabList;
    }

    /**
     * Tab is static, so it can be built with new TabListResponse.Tab(code, name) without an
     * enclosing response.
     */
    public static class Tab {

        @SerializedName("typeCd")
        private String typeCd;
        @SerializedName("typeNm")
        private String typeNm;

        /**
         * The code comes before the name here, the reverse of RoomCategory's constructor. Both are
         * Strings, so a mix-up compiles silently.
         */
        public Tab(String typeCd, String typeNm) {
            this.typeCd = typeCd;
            this.typeNm = typeNm;
        }

        public String getTypeCd() {
            return typeCd;
        }

        public String getTypeNm() {
            return typeNm;
        }

        public void setTypeCd(String typeCd) {
            this.typeCd = typeCd;
        }

        public void setTypeNm(String typeNm) {
            this.typeNm = typeNm;
        }
    }
}
