/*
 * Models a reply to a feed update: a result code and message, one FeedUpdateResult describing the
 * stored feed entry, and a list of FeedContent attachments. Gson fills the outer object and both
 * inner types by their @SerializedName keys; callers read result for the entry's counters and ids
 * and walk feedContentsList for its attachments. toString renders the whole reply for logging.
 */
package com.alvobex.handset.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedUpdateResponse {

    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("result")
    private FeedUpdateResult result;
    @SerializedName("resultMsg")
    private String resultMsg;
    /**
     * The explicit null only restates the default; a reply without feedContentsList leaves it null
     * rather than empty, so loops over getFeedContentsList need a null check.
     */
    @SerializedName("feedContentsList")
    private List<FeedContent> feedContentsList = null;

    public List<FeedContent> getFeedContentsList() {
        return feedContentsList;
    }

    public FeedUpdateResult getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setFeedContentsList(List<FeedContent> feedContentsList) {
        this.feedContentsList = feedContentsList;
    }

    public void setResult(FeedUpdateResult result) {
        this.result = result;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    /**
     * Fields print in the order resultCode, result, feedContentsList, resultMsg under the fixed
     * label FeedUpdateResObject. FeedUpdateResult and FeedContent do not override toString, so
     * result and each list element print in Object's class-name-and-hash form, not as their
     * fields.
     */
    @Override
    public String toString() {
        return "FeedUpdateResObject{" +
                "resultCode='" + resultCode + '\'' +
                ", result=" + result +
                ", feedContentsList=" + feedContentsList +
                ", resultMsg='" + resultMsg + '\'' +
                '}';
    }

    /**
     * Non-static inner class holding one feed entry; its wire keys use snake_case such as reg_date
     * and like_cnt while the fields use camelCase.
     */
    public class FeedUpdateResult {
        @SerializedName("reg_date")
        private String regDate;
        /**
         * Numeric fields are Integer wrappers: an absent or null key leaves them null, and
         * unboxing that into an int, as in getLikeCnt() + 1, throws NullPointerException.
         */
        @SerializedName("event_id")
        private Integer eventId;
        @SerializedName("contents")
        private String contents;
        /**
         * ucstmid is numeric here while cstmid below stays a String, so the two ids need different
         * handling when copied into other models.
         */
        @SerializedName("ucstmid")
        private Integer ucstmid;
        @SerializedName("recommend")
        private Integer recommend;
        @SerializedName("seq")
        private Integer seq;
        @SerializedName("cstmid")
        private String cstmid;
        @SerializedName("like_cnt")
        private Integer likeCnt;
        /**
         * Both dates stay as received text; no parsing happens in this class.
         */
        @SerializedName("update_date")
        private String updateDate;
        @SerializedName("comment_cnt")
        private Integer commentCnt;
        @SerializedName("del_yn")
        private String delYn;

        public Integer getCommentCnt() {
            return commentCnt;
        }

        public String getContents() {
            return contents;
        }

        public String getCstmid() {
            return cstmid;
        }

        public String getDelYn() {
            return delYn;
        }

        public Integer getEventId() {
            return eventId;
        }

        public Integer getLikeCnt() {
            return likeCnt;
        }

        public Integer getRecommend() {
            return recommend;
        }

        public String getRegDate() {
            return regDate;
        }

        public Integer getSeq() {
            return seq;
        }

        public Integer getUcstmid() {
            return ucstmid;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setCommentCnt(Integer commentCnt) {
            this.commentCnt = commentCnt;
        }

        public void setContents(String contents) {
            this.contents = contents;
        }

        public void setCstmid(String cstmid) {
            this.cstmid = cstmid;
        }

        public void setDelYn(String delYn) {
            this.delYn = delYn;
        }

        public void setEventId(Integer eventId) {
            this.eventId = eventId;
        }

        public void setLikeCnt(Integer likeCnt) {
            this.likeCnt = likeCnt;
        }

        public void setRecommend(Integer recommend) {
            this.recommend = recommend;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public void setSeq(Integer seq) {
            this.seq = seq;
        }

        public void setUcstmid(Integer ucstmid) {
            this.ucstmid = ucstmid;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }

    /**
     * One attachment in feedContentsList: a detail kind, an attachment file id, an image URL and a
     * contents URL, all strings that stay null when the reply omits them.
     */
    public class FeedContent {
        @SerializedName("detail_kind")
        private String detailKind;
        @SerializedName("atch_file_id")
        private String atchFileId;
        @SerializedName("imgFileUrl")
        private String imgFileUrl;
        @SerializedName("contents_url")
        private String contentsUrl;

        public String getAtchFileId() {
            return atchFileId;
        }

        public String getContentsUrl() {
            return contentsUrl;
        }

        public String getDetailKind() {
            return detailKind;
        }

        public String getImgFileUrl() {
            return imgFileUrl;
        }

        public void setAtchFileId(String atchFileId) {
            this.atchFileId = atchFileId;
        }

        public void setContentsUrl(String contentsUrl) {
            this.contentsUrl = contentsUrl;
        }

        public void setDetailKind(String detailKind) {
            this.detailKind = detailKind;
        }

        public void setImgFileUrl(String imgFileUrl) {
            this.imgFileUrl = imgFileUrl;
        }
    }
}
