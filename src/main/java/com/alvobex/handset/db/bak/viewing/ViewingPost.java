/*
 * Public mutable holder for one viewing post: an int mSeq followed by nine string fields.
 */
package com.alvobex.handset.db.bak.viewing;

public class ViewingPost {
    public int mSeq;
    public String mUcstmId;
    public String mWriteNo;
    public String mWriteType;
    public String mContents;
    public String mImageYN;
    public String mVideoYN;
    public String mYoutubeYN;
    public String mHashtags;
    public String mDate;
}
