package com.elvelia.and.base.tracker.repository;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Room database of the tracker's kept-back hits (file "elvelia_tagging.db").
 */
@Database(entities = {TaggingData.class}, version = 1, exportSchema = false)
public abstract class TaggingDatabase extends RoomDatabase {

    private static volatile TaggingDatabase instance;

    public abstract TaggingDao taggingDao();

    public static TaggingDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (TaggingDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), TaggingDatabase.class,
                            "elvelia_tagging.db").fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }
}
