/*
 * Holds one Gson-mapped reply with a result code, a result message and a list of rooms, each
 * described by an AllRoomItem. Each field is bound to the JSON key named in its @SerializedName
 * annotation. Renaming a Java field therefore leaves the wire format alone, but editing an
 * annotation string changes which key is read. Getters and setters only read and write the fields.
 * Nothing here validates or copies the values, or checks them for null.
 */
package com.alvobex.handset.beauty.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllRoomResult {
    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("resultMsg")
    private String resultMsg;
    @SerializedName("allRoomList")
    private List<AllRoomItem> allRoomList;

    public AllRoomResult(String resultCode, String resultMsg, List<AllRoomItem> allRoomList) {
        this.resultCode = resultCode;
        this.resultMsg = resultMsg;
        this.allRoomList = allRoomList;
    }

    public List<AllRoomItem> getAllRoomList() {
        return allRoomList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setAllRoomList(List<AllRoomItem> allRoomList) {
        this.allRoomList = allRoomList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * AllRoomItem is a non-static inner class. Java code that builds one with its constructor
     * needs an enclosing AllRoomResult instance, as in result.new AllRoomItem(...).
     */
    public class AllRoomItem {
        @SerializedName("groupInitial")
        private String groupInitial;
        @SerializedName("groupNo")
        private String groupNo;
        @SerializedName("iconImgUrl")
        private String iconImgUrl;
        @SerializedName("thumbnailPath")
        private String thumbnailPath;
        @SerializedName("groupNm")
        private String groupNm;
        /**
         * joinCnt and postCnt are kept as Strings, so numeric use needs parsing first. Compared as
         * text, "10" sorts before "9".
         */
        @SerializedName("joinCnt")
        private String joinCnt;

        @SerializedName("postCnt")
        private String postCnt;
        @SerializedName("description")
        private String description;
        /**
         * joinYn is a String rather than a boolean, so tests compare its exact text and must allow
         * for null.
         */
        @SerializedName("joinYn")
        private String joinYn;

        /**
         * All nine parameters are Strings in field-declaration order, so two swapped arguments
         * still compile and only show up as wrong data.
         */
        public AllRoomItem(String groupInitial, String groupNo, String iconImgUrl, String thumbnailPath, String groupNm, String joinCnt, String postCnt, String description, String joinYn) {

            this.groupInitial = groupInitial;
            this.groupNo = groupNo;
            this.iconImgUrl = iconImgUrl;
            this.thumbnailPath = thumbnailPath;
            this.groupNm = groupNm;
            this.joinCnt = joinCnt;
            this.postCnt = postCnt;
            this.description = description;
            this.joinYn = joinYn;
        }

        public String getDescription() {
            return description;
        }

        public String getGroupInitial() {
            return groupInitial;
        }

        public String getGroupNm() {
            return groupNm;
        }

        public String getGroupNo() {
            return groupNo;
        }

        public String getIconImgUrl() {
            return iconImgUrl;
        }

        public String getJoinCnt() {
            return joinCnt;
        }

        public String getJoinYn() {
            return joinYn;
        }

        public String getPostCnt() {
            return postCnt;
        }

        public String getThumbnailPath() {
            return thumbnailPath;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGroupInitial(String groupInitial) {
            this.groupInitial = groupInitial;
        }

        public void setGroupNm(String groupNm) {
            this.groupNm = groupNm;
        }

        public void setGroupNo(String groupNo) {
            this.groupNo = groupNo;
        }

        public void setIconImgUrl(String iconImgUrl) {
            this.iconImgUrl = iconImgUrl;
        }

        public void setJoinCnt(String joinCnt) {
            this.joinCnt = joinCnt;
        }

        public void setJoinYn(String joinYn) {
            this.joinYn = joinYn;
        }

        public void setPostCnt(String postCnt) {
            this.postCnt = postCnt;
        }

        public void setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = thumbnailPath;
        }
    }
}
