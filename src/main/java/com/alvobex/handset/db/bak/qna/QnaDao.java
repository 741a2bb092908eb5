/*
 * Declares the reads and writes on stored Qna rows keyed by seq, including fetching the last row
 * or seq and counting rows.
 */
package com.alvobex.handset.db.bak.qna;

import java.util.List;

public interface QnaDao {
    void insert(Qna... repo);

    void update(Qna... repo);

    void delete(Qna... repo);

    List<Qna> getAllRepos();

    Qna getRepos(int seq);

    Qna getLastRepos();

    int getRowCount();

    int getLastSeq();

    void deleteRow(int seq);
}
