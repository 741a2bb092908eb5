/*
 * A Gson reply holding a result code and a list of room categories. Each category is a pair of
 * name and code strings. Gson fills the fields from the keys in @SerializedName, and a missing key
 * leaves its field null.
 */
package com.alvobex.handset.beauty.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the other responses, this one has no resultMsg field. A resultMsg key in the JSON is
 * ignored when Gson reads it.
 */
public class RoomCategoryResponse {
    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("roomCategoryList")
    private List<RoomCategory> roomCategoryList;

    public RoomCategoryResponse(String resultCode, List<RoomCategory> roomCategoryList) {
        this.resultCode = resultCode;
        this.roomCategoryList = roomCategoryList;
    }

    public String getResultCode() {
        return resultCode;
    }

    /**
     * Returns the list Gson or a setter supplied, without copying. It is null when
     * roomCategoryList was absent.
     */
    public List<RoomCategory> getRoomCategoryList() {
        return roomCategoryList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setRoomCategoryList(List<RoomCategory> roomCategoryList) {
        this.roomCategoryList = roomCategoryList;
    }

    /**
     * RoomCategory is non-static, so manual creation needs response.new RoomCategory(...). Its
     * constructor takes the name first, then the code.
     */
    public class RoomCategory {
        @SerializedName("codeNm")
        private String codeNm;
        @SerializedName("codeCd")
        private String codeCd;

        /**
         * Both parameters are Strings, so passing codeCd first compiles but stores the code as the
         * name.
         */
        public RoomCategory(String codeNm, String codeCd) {
            this.codeNm = codeNm;
            this.codeCd = codeCd;
        }

        public String getCodeCd() {
            return codeCd;
        }
        public String getCodeNm() {
            return codeNm;
        }

        public void setCodeCd(String codeCd) {
            this.codeCd = codeCd;
        }

        public void setCodeNm(String codeNm) {
            this.codeNm = codeNm;
        }
    }
}
