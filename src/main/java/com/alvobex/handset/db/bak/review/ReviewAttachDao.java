package com.alvobex.handset.db.bak.review;

import java.util.List;

/**
 * Update and delete find rows by mSeq only. The getRepos lookups select by bak_id, bound as text
 * or as an integer.
 */
public interface ReviewAttachDao {
    
    // DB모든내용 조회
    List<ReviewAttach> getAllRepos();
    
    // DB내용 개수
    int getRowCount();
    
    // 리뷰ID로 정보 조회
    List<ReviewAttach> getRepos(String bakId);
    
    // 리뷰ID로 정보 조회
    List<ReviewAttach> getRepos(int bakId);
    
    // 데이타 추가
    void insert(ReviewAttach... repoMetajsons);
    
    // 데이타 업데이트
    void update(ReviewAttach... repoMetajsons);
    
    // 데이타 삭제
    void delete(ReviewAttach... repoMetajsons);
}
