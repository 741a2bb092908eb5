package com.alvobex.handset.db.bak.review;

/**
 * 리뷰정보
 */
public class Review {
    
    // 순번
    public int mSeq;
    
    // 고객ID
    public String mUcstmId;
    
    // 제품코드
    public String mProductCd;
    
    // 제품 이미지
    public String mProductImg;
    
    /**
     * Every field except mSeq is a String, and none is checked. The Y/N flags and the date are
     * kept exactly as given.
     */
    public String mProductAp;
    
    // 제품브랜드
    public String mProductBrand;
    
    // 제품이름
    public String mProductName;
    
    // 제품카테고리
    public String mProductCtgr;
    
    // 제품만족도
    public String mStatisfaction;
    
    // 리뷰쓰는 방법
    public String mWriteType;
    
    public String mWriteNo;
    
    // 해시태그
    public String mHashtags;
    
    // 구매매장종류
    public String mStoreKind;
    
    // 강점
    public String mReviewStrength;
    
    // 약점
    public String mReviewWeakness;
    
    // 기타
    public String mReviewEtc;
    
    // 이미지여부 (Y/N)
    public String mImageYN;
    
    // 동영상여부 (Y/N)
    public String mVideoYN;
    
    // 유투브첨부여부 (Y/N)
    public String mYoutubeYN;
    
    // 일자
    public String mDate;
}
