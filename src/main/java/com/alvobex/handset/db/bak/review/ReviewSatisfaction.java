package com.alvobex.handset.db.bak.review;

/**
 * Row of TB_REVIEW_SATISFACTION. An mSeq of 0 means the row is not stored yet.
 */
public class ReviewSatisfaction {
    
    // 순번(자동증가)
    public int mSeq;
    
    // 리뷰 ID
    public String mBakId;
    
    // 만족도유형
    public String mSatisfactionType;
    
    // 만족도값
    public String mSatisfactionVal;
}
