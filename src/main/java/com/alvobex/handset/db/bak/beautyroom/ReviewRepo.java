/*
 * Plain mutable record of one review: an int seq and ten public string fields, with no logic.
 */
package com.alvobex.handset.db.bak.beautyroom;

public class ReviewRepo {
    public int mSeq;
    public String mDate;
    public String mContents;
    public String mHashtags;
    public String mWriteType;
    public String mRoomNo;
    public String mUcstmId;
    public String mWriteNo;
    public String mVideoYN;
    public String mYoutubeYN;
    public String mImageYN;
}
