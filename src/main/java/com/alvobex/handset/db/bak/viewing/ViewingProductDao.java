/*
 * Contract for reading and writing ViewingProduct rows: a count, a full list, lookups by bak_id,
 * and bulk insert, delete and update.
 */
package com.alvobex.handset.db.bak.viewing;

import java.util.List;

public interface ViewingProductDao {
    int getRowCount();

    List<ViewingProduct> getAllRepos();

    List<ViewingProduct> getRepos(final String bakId);

    List<ViewingProduct> getRepos(final int bakId);

    void insert(ViewingProduct... repos);

    void delete(ViewingProduct... repos);

    void update(ViewingProduct... repos);
}
