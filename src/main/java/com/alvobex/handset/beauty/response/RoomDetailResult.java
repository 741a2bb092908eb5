/*
 * Maps a reply holding a result code, a message and the detail of one room, which is a RoomDetail
 * nested under the key room. Gson fills each field from the key in its annotation, and the
 * accessors pass values through unchanged. RoomDetail carries the room's own fields plus manager
 * details and the joinYn and userLinkYn values.
 */
package com.alvobex.handset.beauty.response;

import com.google.gson.annotations.SerializedName;

public class RoomDetailResult {
    @SerializedName("resultCode")
    private String resultCode;
    /**
     * Both the field and its JSON key are spelled resutMsg, unlike resultMsg in ResultReply and
     * AllRoomResult. Gson binds only an exact key match, so a reply whose key is spelled resultMsg
     * leaves this field null.
     */
    @SerializedName("resutMsg")
    private String resutMsg;
    /**
     * room is null when the reply has no room key, so callers must check getRoom() before reading
     * its fields.
     */
    @SerializedName("room")
    private RoomDetail room;

    public RoomDetailResult(String resultCode, String resutMsg, RoomDetail room) {
        this.resultCode = resultCode;
        this.resutMsg = resutMsg;
        this.room = room;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResutMsg() {
        return resutMsg;
    }

    public RoomDetail getRoom() {
        return room;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResutMsg(String resutMsg) {
        this.resutMsg = resutMsg;
    }

    public void setRoom(RoomDetail room) {
        this.room = room;
    }

    /**
     * RoomDetail is a non-static inner class, so direct construction needs an enclosing
     * RoomDetailResult instance, as in detail.new RoomDetail(...).
     */
    public class RoomDetail {
        @SerializedName("groupNo")
        private String groupNo;
        @SerializedName("groupNm")
        private String groupNm;
        @SerializedName("iconImgUrl")
        private String iconImgUrl;
        @SerializedName("thumbnailPath")
        private String thumbnailPath;
        @SerializedName("description")
        private String description;
        @SerializedName("joinCnt")
        private String joinCnt;
        /**
         * joinCnt and postCnt are Strings, so numeric use needs parsing and a guard for null or
         * non-numeric text.
         */
        @SerializedName("postCnt")
        private String postCnt;
        @SerializedName("beautyBadgeImg")
        private String beautyBadgeImg;
        @SerializedName("managerImgUrl")
        private String managerImgUrl;
        /**
         * joinYn, like userLinkYn, is a String and not a boolean, so checks compare text and must
         * allow for null.
         */
        @SerializedName("joinYn")
        private String joinYn;
        @SerializedName("managerCstmid")
        private String managerCstmid;
        @SerializedName("managerNickName")
        private String managerNickName;
        @SerializedName("userLinkYn")
        private String userLinkYn;

        /**
         * All thirteen parameters are Strings in field-declaration order, from groupNo through
         * userLinkYn. The compiler cannot catch two swapped arguments, which surface only as wrong
         * data.
         */
        public RoomDetail(String groupNo, String groupNm, String iconImgUrl, String thumbnailPath, String description, String joinCnt, String postCnt, String beautyBadgeImg, String managerImgUrl, String joinYn, String managerCstmid, String managerNickName, String userLinkYn) {
            this.groupNo = groupNo;
            this.groupNm = groupNm;
            this.iconImgUrl = iconImgUrl;
            this.thumbnailPath = thumbnailPath;
            this.description = description;
            this.joinCnt = joinCnt;
            this.postCnt = postCnt;
            this.beautyBadgeImg = beautyBadgeImg;
            this.managerImgUrl = managerImgUrl;
            this.joinYn = joinYn;
            this.managerCstmid = managerCstmid;
            this.managerNickName = managerNickName;
            this.userLinkYn = userLinkYn;
        }

        /**
         * Returns the beautyBadgeImg field under the accessor name BadgeImgUrl. The JSON key is
         * still beautyBadgeImg, so search for that name when tracing the wire format.
         */
        public String getBadgeImgUrl() {
            return beautyBadgeImg;
        }

        public String getDescription() {
            return description;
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

        public String getManagerCstmid() {
            return managerCstmid;
        }

        public String getManagerImgUrl() {
            return managerImgUrl;
        }

        public String getManagerNickName() {
            return managerNickName;
        }

        public String getPostCnt() {
            return postCnt;
        }

        public String getThumbnailPath() {
            return thumbnailPath;
        }

        public String getUserLinkYn() {
            return userLinkYn;
        }

        /**
         * Writes the same beautyBadgeImg field that getBadgeImgUrl returns. The pair matches the
         * one in RoomListResult.RecommendRoom.
         */
        public void setBadgeImgUrl(String badgeImgUrl) {
            this.beautyBadgeImg = badgeImgUrl;
        }

        public void setDescription(String description) {
            this.description = description;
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

        public void setManagerCstmid(String managerCstmid) {
            this.managerCstmid = managerCstmid;
        }

        public void setManagerImgUrl(String managerImgUrl) {
            this.managerImgUrl = managerImgUrl;
        }

        public void setManagerNickName(String managerNickName) {
            this.managerNickName = managerNickName;
        }

        public void setPostCnt(String postCnt) {
            this.postCnt = postCnt;
        }

        public void setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = thumbnailPath;
        }

        public void setUserLinkYn(String userLinkYn) {
            this.userLinkYn = userLinkYn;
        }
    }
}
