package com.alvobex.handset.db.bak.review;

/**
 * Row of TB_REVIEW_ATTACH. An mSeq of 0 means the row is not stored yet.
 */
public class ReviewAttach {
    
    // 순번(자동증가)
    public int mSeq;
    
    // 리뷰 ID
    public String mBakId;
    
    // 첨부유형
    public String mAttachType;
    
    // 첨부경로
    public String mAttachPath;
    
    // 첨부섬네일
    public String mAttachThumbNail;
}
