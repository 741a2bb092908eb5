/*
 * Maps a reply with a result code, a message and two room lists. myRoomList holds short MyRoom
 * entries with number, name and icon, and recommendRoomList holds fuller RecommendRoom entries.
 * RecommendRoom extends the data-binding BaseObservable so bound layouts can observe it. Of its
 * setters, only setJoinCnt and setPostCnt raise a change notice. Everything else is plain Gson
 * field mapping with pass-through accessors.
 */
package com.alvobex.handset.beauty.response;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomListResult {

    @SerializedName("resultCode")
    private String resultCode;
    /**
     * The key is spelled resutMsg, as in RoomDetailResult. Gson binds only the exact key, so this
     * field is null if the reply spells it differently.
     */
    @SerializedName("resutMsg")
    private String resutMsg;
    /**
     * Both lists are stored and returned by reference. Each is null, not empty, when its key is
     * missing, so check before iterating.
     */
    @SerializedName("myRoomList")
    private List<MyRoom> myRoomList;
    @SerializedName("recommendRoomList")
    private List<RecommendRoom> recommendRoomList;

    public RoomListResult(String resultCode, String resutMsg, List<MyRoom> myRoomList, List<RecommendRoom> recommendRoomList) {
        this.resultCode = resultCode;
        this.resutMsg = resutMsg;
        this.myRoomList = myRoomList;
        this.recommendRoomList = recommendRoomList;
    }

    public List<MyRoom> getMyRoomList() {
        return myRoomList;
    }

    public List<RecommendRoom> getRecommendRoomList() {
        return recommendRoomList;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResutMsg() {
        return resutMsg;
    }

    public void setMyRoomList(List<MyRoom> myRoomList) {
        this.myRoomList = myRoomList;
    }

    public void setRecommendRoomList(List<RecommendRoom> recommendRoomList) {
        this.recommendRoomList = recommendRoomList;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResutMsg(String resutMsg) {
        this.resutMsg = resutMsg;
    }


    /**
     * MyRoom, like RecommendRoom, is a non-static inner class, so direct construction needs an
     * enclosing RoomListResult instance, as in list.new MyRoom(no, name, icon).
     */
    public class MyRoom {
        @SerializedName("groupNo")
        private String groupNo;
        @SerializedName("groupNm")
        private String groupNm;
        @SerializedName("iconImgUrl")
        private String iconImgUrl;

        public MyRoom(String groupNo, String groupNm, String iconImgUrl) {
            this.groupNo = groupNo;
            this.groupNm = groupNm;
            this.iconImgUrl = iconImgUrl;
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

        public void setGroupNm(String groupNm) {
            this.groupNm = groupNm;
        }

        public void setGroupNo(String groupNo) {
            this.groupNo = groupNo;
        }

        public void setIconImgUrl(String iconImgUrl) {
            this.iconImgUrl = iconImgUrl;
        }
    }

    /**
     * BaseObservable keeps observer registrations per instance. A view bound to one RecommendRoom
     * is not told about changes made to a different object, even one with the same groupNo.
     */
    public class RecommendRoom extends BaseObservable {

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
        /**
         * joinCnt and postCnt are Strings; parse them before any numeric comparison, since "10"
         * sorts before "9" as text.
         */
        @SerializedName("joinCnt")
        private String joinCnt;
        @SerializedName("postCnt")
        private String postCnt;
        @SerializedName("beautyBadgeImg")
        private String beautyBadgeImg;
        @SerializedName("managerImgUrl")
        private String managerImgUrl;
        @SerializedName("managerCstmid")
        private String managerCstmid;
        @SerializedName("managerNickName")
        private String managerNickName;

        /**
         * The eleven String parameters follow field-declaration order and, unlike RoomDetail, have
         * no joinYn. A swapped pair compiles and only shows up as wrong data.
         */
        public RecommendRoom(String groupNo, String groupNm, String iconImgUrl, String thumbnailPath, String description, String joinCnt, String postCnt, String beautyBadgeImg, String managerImgUrl, String managerCstmid, String managerNickName) {
            this.groupNo = groupNo;
            this.groupNm = groupNm;
            this.iconImgUrl = iconImgUrl;
            this.thumbnailPath = thumbnailPath;
            this.description = description;
            this.joinCnt = joinCnt;
            this.postCnt = postCnt;
            this.beautyBadgeImg = beautyBadgeImg;
            this.managerImgUrl = managerImgUrl;
            this.managerCstmid = managerCstmid;
            this.managerNickName = managerNickName;
        }

        /**
         * Exposes beautyBadgeImg under the name BadgeImgUrl, as RoomDetail does. The JSON key
         * remains beautyBadgeImg.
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

        /**
         * Assigns the field before notifying, so any observer that reads the property while
         * handling the notice gets the value just set.
         */
        public void setJoinCnt(String joinCnt) {
            this.joinCnt = joinCnt;
            // generated data binding id of the joinCnt property
            notifyPropertyChanged(18);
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

        /**
         * Follows the same order as setJoinCnt: it assigns first, then notifies with the postCnt
         * id so bound views re-read the new value.
         */
        public void setPostCnt(String postCnt) {
            this.postCnt = postCnt;
            // generated data binding id of the postCnt property
            notifyPropertyChanged(19);
        }

        /**
         * Like the other setters without a notice, this updates only the field. A view already
         * bound to thumbnailPath is not told of the change by this call.
         */
        public void setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = thumbnailPath;
        }
    }
}
