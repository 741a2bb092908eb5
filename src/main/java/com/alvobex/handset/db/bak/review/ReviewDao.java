package com.alvobex.handset.db.bak.review;

import java.util.List;

/**
 * deleteRow takes a bare int id, while delete, update and insert take whole Review objects.
 */
public interface ReviewDao {
    
    // DB모든내용 조회
    List<Review> getAllRepos();
    
    // DB내용 개수
    int getRowCount();
    
    // 리뷰 조회
    Review getRepos(int seq);
    
    // 마지막 순번
    int getLastSeq();
    
    // 마지막 리뷰 조회
    Review getLastRepos();
    
    // 데이타 추가
    void insert(Review... repoMetajsons);
    
    // 데이타 업데이트
    void update(Review... repoMetajsons);
    
    // 데이타 삭제
    void delete(Review... repoMetajsons);
    
    // 데이타 삭제
    void deleteRow(int id);
}
