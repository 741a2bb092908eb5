package com.alvobex.handset.db.bak.review;

import java.util.List;

/**
 * Update and delete find rows by mSeq only. The getRepos lookups select by bak_id, bound as text
 * or as an integer.
 */
public interface ReviewSatisfactionDao {
    
    // DB모든내용 조회
    List<ReviewSatisfaction> getAllRepos();
    
    // DB내용 개수
    int getRowCount();
    
    // 리뷰ID로 정보 조회
    List<ReviewSatisfaction> getRepos(String bakId);
    
    // 리뷰ID로 정보 조회
    List<ReviewSatisfaction> getRepos(int bakId);
    
    // 데이타 추가
    void insert(ReviewSatisfaction... repoMetajsons);
    
    // 데이타 업데이트
    void update(ReviewSatisfaction... repoMetajsons);
    
    // 데이타 삭제
    void delete(ReviewSatisfaction... repoMetajsons);
}
