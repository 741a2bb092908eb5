package com.elvelia.and.base.tracker.repository;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of TaggingDao: writes run in a transaction; reads return a built list with
 * the cursor closed. Values are bound as statement parameters.
 */
public final class TaggingDao_Impl implements TaggingDao {

    private final RoomDatabase __db;
    private final EntityInsertionAdapter<TaggingData> __insertionAdapterOfTaggingData;
    private final EntityDeletionOrUpdateAdapter<TaggingData> __deletionAdapterOfTaggingData;

    public TaggingDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTaggingData = new EntityInsertionAdapter<TaggingData>(__db) {
            @Override
            public String createQuery() {
                // an id of 0 is stored as NULL so that SQLite assigns the next id
                return "INSERT OR ABORT INTO `tagging_data` (`id`,`content`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaggingData value) {
                stmt.bindLong(1, value.id);
                if (value.content == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.content);
                }
            }
        };
        this.__deletionAdapterOfTaggingData = new EntityDeletionOrUpdateAdapter<TaggingData>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tagging_data` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TaggingData value) {
                stmt.bindLong(1, value.id);
            }
        };
    }

    @Override
    public void insert(TaggingData taggingData) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTaggingData.insert(taggingData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteDataList(List<TaggingData> taggingDatas) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfTaggingData.handleMultiple(taggingDatas);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<TaggingData> getTaggingDataListByLimit(int limit) {
        final String _sql = "SELECT * FROM tagging_data ORDER BY id ASC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final List<TaggingData> _result = new ArrayList<TaggingData>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TaggingData _item = new TaggingData();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.content = _cursor.getString(_cursorIndexOfContent);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getTaggingRowCount() {
        final String _sql = "SELECT COUNT(*) FROM tagging_data";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
