package com.elvelia.and.base.tracker.repository;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Access to the kept-back tracking hits, oldest first.
 */
@Dao
public interface TaggingDao {

    @Insert
    void insert(TaggingData taggingData);

    @Query("SELECT * FROM tagging_data ORDER BY id ASC LIMIT :limit")
    List<TaggingData> getTaggingDataListByLimit(int limit);

    @Delete
    void deleteDataList(List<TaggingData> taggingDatas);

    @Query("SELECT COUNT(*) FROM tagging_data")
    int getTaggingRowCount();
}
