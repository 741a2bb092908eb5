/*
 * Gson data classes for a single-post reply: a result message and code, a flag string, and one
 * Post. Each Post holds its identifiers, flags, hashtags, counts and a list of PostDetail entries
 * for its attached media. Gson fills the fields by the keys in @SerializedName and does not call
 * the constructors shown. Absent keys leave String and List fields null and int fields 0. The
 * classes nest two levels deep, so a PostDetail always belongs to a Post, which belongs to a
 * PostResponse.
 */
package com.alvobex.handset.beauty.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * All accessors pass values through unchanged. Reading resultCode, tempYn or post gives exactly
 * what the JSON or a setter supplied, including null.
 */
public class PostResponse {
    @SerializedName("resultMsg")
    private String resultMsg;
    @SerializedName("resultCode")
    private String resultCode;
    @SerializedName("tempYn")
    private String tempYn;
    @SerializedName("post")
    private Post post;

    /**
     * Here the order is resultMsg, then resultCode, which is the reverse of the other response
     * classes. Both are Strings, so copying a call from another response compiles and swaps the
     * two values.
     */
    public PostResponse(String resultMsg, String resultCode, String tempYn, Post post) {
        this.resultMsg = resultMsg;
        this.resultCode = resultCode;
        this.tempYn = tempYn;
        this.post = post;
    }

    public Post getPost() {
        return post;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getTempYn() {
        return tempYn;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setTempYn(String tempYn) {
        this.tempYn = tempYn;
    }

    /**
     * Post is a non-static inner class, so manual creation needs an enclosing response, as in
     * response.new Post(...). Gson builds it from the "post" object.
     */
    public class Post {

        @SerializedName("groupNo")
        private String groupNo;
        @SerializedName("postNo")
        private String postNo;
        @SerializedName("details")
        private List<PostDetail> details;
        @SerializedName("adminYn")
        private String adminYn;
        @SerializedName("hashtags")
        private String hashtags;
        /**
         * arrayTotCnt is a String while addNumber is an int. A JSON count of 12 is stored here as
         * "12", so arithmetic on it needs parsing first.
         */
        @SerializedName("arrayTotCnt")
        private String arrayTotCnt;
        /**
         * addNumber reads as 0 when the key is missing. That 0 is indistinguishable from a real
         * value of zero.
         */
        @SerializedName("addNumber")
        private int addNumber;
        /**
         * noticeYn, adminYn and useYn are Strings rather than booleans. Tests on them must compare
         * text and must handle null when the key is absent.
         */
        @SerializedName("noticeYn")
        private String noticeYn;
        /**
         * posterCstmid, managerCstmid and ucstmid are read from three separate keys. Nothing here
         * links or checks them against each other.
         */
        @SerializedName("posterCstmid")
        private String posterCstmid;
        @SerializedName("managerCstmid")
        private String managerCstmid;
        @SerializedName("postKind")
        private String postKind;
        @SerializedName("ucstmid")
        private String ucstmid;
        @SerializedName("useYn")
        private String useYn;
        @SerializedName("description")
        private String description;

        /**
         * There are fourteen positional parameters, all Strings except details and addNumber. A
         * wrong order among the String parameters compiles and stores values in the wrong fields.
         */
        public Post(String groupNo, String postNo, List<PostDetail> details, String adminYn, String hashtags, String arrayTotCnt, int addNumber, String noticeYn, String posterCstmid, String managerCstmid, String postKind, String ucstmid, String useYn, String description) {
            this.groupNo = groupNo;
            this.postNo = postNo;
            this.details = details;
            this.adminYn = adminYn;
            this.hashtags = hashtags;
            this.arrayTotCnt = arrayTotCnt;
            this.addNumber = addNumber;
            this.noticeYn = noticeYn;
            this.posterCstmid = posterCstmid;
            this.managerCstmid = managerCstmid;
            this.postKind = postKind;
            this.ucstmid = ucstmid;
            this.useYn = useYn;
            this.description = description;
        }

        public int getAddNumber() {
            return addNumber;
        }

        public String getAdminYn() {
            return adminYn;
        }

        public String getArrayTotCnt() {
            return arrayTotCnt;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns the stored list directly, not a copy. It is null, not empty, when the JSON had
         * no details key.
         */
        public List<PostDetail> getDetails() {
            return details;
        }

        public String getGroupNo() {
            return groupNo;
        }

        public String getHashtags() {
            return hashtags;
        }

        public String getManagerCstmid() {
            return managerCstmid;
        }

        public String getNoticeYn() {
            return noticeYn;
        }

        public String getPostKind() {
            return postKind;
        }

        public String getPostNo() {
            return postNo;
        }

        public String getPosterCstmid() {
            return posterCstmid;
        }

        public String getUcstmid() {
            return ucstmid;
        }

        public String getUseYn() {
            return useYn;
        }

        public void setAddNumber(int addNumber) {
            this.addNumber = addNumber;
        }

        public void setAdminYn(String adminYn) {
            this.adminYn = adminYn;
        }

        public void setArrayTotCnt(String arrayTotCnt) {
            this.arrayTotCnt = arrayTotCnt;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDetails(List<PostDetail> details) {
            this.details = details;
        }

        public void setGroupNo(String groupNo) {
            this.groupNo = groupNo;
        }

        public void setHashtags(String hashtags) {
            this.hashtags = hashtags;
        }

        public void setManagerCstmid(String managerCstmid) {
            this.managerCstmid = managerCstmid;
        }

        public void setNoticeYn(String noticeYn) {
            this.noticeYn = noticeYn;
        }

        public void setPostKind(String postKind) {
            this.postKind = postKind;
        }

        public void setPostNo(String postNo) {
            this.postNo = postNo;
        }

        public void setPosterCstmid(String posterCstmid) {
            this.posterCstmid = posterCstmid;
        }

        public void setUcstmid(String ucstmid) {
            this.ucstmid = ucstmid;
        }

        public void setUseYn(String useYn) {
            this.useYn = useYn;
        }

        /**
         * PostDetail is nested inside Post, so manual creation needs both outer objects, as in
         * response.new Post(...) followed by post.new PostDetail(...).
         */
        public class PostDetail {
            @SerializedName("imgFileUrl")
            private String imgFileUrl;
            /**
             * Each detail carries its own postNo and cstmid from the JSON. Nothing checks that
             * postNo matches the enclosing Post's postNo.
             */
            @SerializedName("postNo")
            private String postNo;
            @SerializedName("detailNo")
            private int detailNo;
            @SerializedName("cstmid")
            private String cstmid;
            @SerializedName("contentsUrl")
            private String contentsUrl;
            /**
             * detailKind is an int and reads as 0 when missing. The code here gives no meaning to
             * any particular value.
             */
            @SerializedName("detailKind")
            private int detailKind;
            @SerializedName("videoId")
            private String videoId;

            /**
             * Seven arguments are stored by position. The two ints sit between Strings, so
             * swapping detailNo and detailKind compiles without error.
             */
            public PostDetail(String imgFileUrl, String postNo, int detailNo, String cstmid, String contentsUrl, int detailKind, String videoId) {
                this.imgFileUrl = imgFileUrl;
                this.postNo = postNo;
                this.detailNo = detailNo;
                this.cstmid = cstmid;
                this.contentsUrl = contentsUrl;
                this.detailKind = detailKind;
                this.videoId = videoId;
            }

            public String getContentsUrl() {
                return contentsUrl;
            }

            public String getCstmid() {
                return cstmid;
            }

            public int getDetailKind() {
                return detailKind;
            }

            public int getDetailNo() {
                return detailNo;
            }

            public String getImgFileUrl() {
                return imgFileUrl;
            }

            public String getPostNo() {
                return postNo;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setContentsUrl(String contentsUrl) {
                this.contentsUrl = contentsUrl;
            }

            public void setCstmid(String cstmid) {
                this.cstmid = cstmid;
            }

            public void setDetailKind(int detailKind) {
                this.detailKind = detailKind;
            }

            public void setDetailNo(int detailNo) {
                this.detailNo = detailNo;
            }

            public void setImgFileUrl(String imgFileUrl) {
                this.imgFileUrl = imgFileUrl;
            }

            public void setPostNo(String postNo) {
                this.postNo = postNo;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }
        }
    }
}
