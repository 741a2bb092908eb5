/*
 * Data access contract for ReviewRepo rows: batch writes, reads of all rows, by seq or the last
 * row, deletion by seq, and counts.
 */
package com.alvobex.handset.db.bak.beautyroom;

import java.util.List;

public interface ReviewRepoDao {

    public void insert(ReviewRepo... repos);

    public void update(ReviewRepo... repos);

    public void delete(ReviewRepo... repos);

    public List<ReviewRepo> getAllRepos();

    public ReviewRepo getRepos(int seq);

    public ReviewRepo getLastRepos();

    public int getLastSeq();

    public void deleteRow(int _seq);

    public int getRowCount();
}
