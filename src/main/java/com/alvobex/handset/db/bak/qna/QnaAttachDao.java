/*
 * Declares the row operations on TB_QNA_ATTACH: batch writes, full or bak_id-filtered listing, and
 * a row count.
 */
package com.alvobex.handset.db.bak.qna;

import java.util.List;

public interface QnaAttachDao {
    void insert(QnaAttach... repo);

    void update(QnaAttach... repo);

    void delete(QnaAttach... repo);

    List<QnaAttach> getAllRepos();

    List<QnaAttach> getRepos(int bakId);

    List<QnaAttach> getRepos(String bakId);

    int getRowCount();
}
