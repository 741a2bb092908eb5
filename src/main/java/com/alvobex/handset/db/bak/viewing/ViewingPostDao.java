/*
 * Contract for ViewingPost rows. It adds, to the usual count, list and bulk writes, a lookup by
 * seq, the last row and its seq, and a delete by seq.
 */
package com.alvobex.handset.db.bak.viewing;

import java.util.List;

public interface ViewingPostDao {
    int getRowCount();

    List<ViewingPost> getAllRepos();

    ViewingPost getRepos(final int seq);

    ViewingPost getLastRepos();

    int getLastSeq();

    void insert(ViewingPost... repos);

    void delete(ViewingPost... repos);

    void deleteRow(final int seq);

    void update(ViewingPost... repos);
}
