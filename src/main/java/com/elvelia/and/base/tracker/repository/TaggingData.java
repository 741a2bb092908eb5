package com.elvelia.and.base.tracker.repository;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One tracking hit kept back while it could not be sent; content is the hit as a JSON object.
 */
@Entity(tableName = "tagging_data")
public class TaggingData {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @NonNull
    @ColumnInfo(name = "content")
    public String content = "";
}
