/*
 * Contract for reading and writing ViewingAttach rows: a count, a full list, lookups by bak_id,
 * and bulk insert, delete and update.
 */
package com.alvobex.handset.db.bak.viewing;

import java.util.List;

public interface ViewingAttachDao {
    int getRowCount();

    List<ViewingAttach> getAllRepos();

    List<ViewingAttach> getRepos(final String bakId);

    List<ViewingAttach> getRepos(final int bakId);

    void insert(ViewingAttach... repos);

    void delete(ViewingAttach... repos);

    void update(ViewingAttach... repos);
}
