/*
 * Plain holder for one stored Q&A post row: its seq, writer and type codes, text, flag strings
 * such as mImageYN, and hashtags.
 */
package com.alvobex.handset.db.bak.qna;

public class Qna {

    public int mSeq;

    public String mWriteNo;

    public String mWriteType;

    public String mUcstmId;

    public String mDate;

    public String mTitle;

    public String mContents;

    public String mImageYN;

    public String mYoutubeYN;

    public String mVideoYN;
    
    public String mHashtags;

    public Qna() {
    }
}
