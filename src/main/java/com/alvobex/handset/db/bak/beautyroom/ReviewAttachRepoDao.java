/*
 * Data access contract for ReviewAttachRepo rows: varargs insert, update and delete, reads of all
 * rows or by bak id (int or string), and a row count.
 */
package com.alvobex.handset.db.bak.beautyroom;

import java.util.List;

public interface ReviewAttachRepoDao {

    public void insert(ReviewAttachRepo... repos);

    public void update(ReviewAttachRepo... repos);

    public void delete(ReviewAttachRepo... repos);

    public List<ReviewAttachRepo> getAllRepos();

    public List<ReviewAttachRepo> getRepos(int bakId);

    public List<ReviewAttachRepo> getRepos(String bakId);

    public int getRowCount();
}
