/*
 * Keeps rows of the TB_VIEWING_BAK table in step with ViewingPost objects by reading and writing
 * them through a RoomDatabase. Ten object fields map, in a fixed order, to ten columns, and seq is
 * the key used to find, update and delete rows. The three adapters and the shared delete statement
 * are built once in the constructor, and each write method then reuses them inside its own
 * transaction. The read methods each build a pooled query and look up column indexes by name. They
 * copy cursor rows into new ViewingPost objects, then close the cursor and release the query in a
 * finally block.
 */
package com.alvobex.handset.db.bak.viewing;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Each public method checks that it is not called inside a suspending transaction, so callers use
 * these blocking methods from ordinary threaded code.
 */
public final class ViewingBakDaoImpl implements ViewingPostDao {
    private final RoomDatabase database;
    /**
     * Turns each ViewingPost into one INSERT row, binding fields to placeholders 1 to 10 in the
     * same order as the column list in its query.
     */
    private final EntityInsertionAdapter<ViewingPost> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ViewingPost> deletionAdapter;
    /**
     * Rewrites every column of the row whose seq equals the object's mSeq.
     */
    private final EntityDeletionOrUpdateAdapter<ViewingPost> updateAdapter;
    /**
     * A compiled DELETE by seq that deleteRow reuses across calls through acquire and release.
     */
    private final SharedSQLiteStatement deleteRowStatement;

    public ViewingBakDaoImpl(RoomDatabase _database) {
        this.database = _database;
        // Built once per DAO so the SQL text and binding logic are not rebuilt on each insert.
        this.insertionAdapter = new EntityInsertionAdapter<ViewingPost>(_database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ViewingPost viewingPost) {
                // Placeholder 1 goes through nullif in the query, so an mSeq of 0 is stored as
                // NULL rather than 0. For example, mSeq 0 binds NULL and mSeq 7 binds 7.
                statement.bindLong(1, viewingPost.mSeq);
                // Each text field binds NULL when the field is null, so a null field reads back as
                // null rather than as an empty string.
                if (viewingPost.mUcstmId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, viewingPost.mUcstmId);
                }
                if (viewingPost.mDate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, viewingPost.mDate);
                }
                if (viewingPost.mWriteType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, viewingPost.mWriteType);
                }
                if (viewingPost.mWriteNo == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, viewingPost.mWriteNo);
                }
                if (viewingPost.mContents == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, viewingPost.mContents );
                }
                if (viewingPost.mHashtags == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, viewingPost.mHashtags);
                }
                if (viewingPost.mImageYN == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, viewingPost.mImageYN);
                }
                if (viewingPost.mVideoYN == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, viewingPost.mVideoYN);
                }
                if (viewingPost.mYoutubeYN == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, viewingPost.mYoutubeYN);
                }
            }

            @Override 
            public String createQuery() {
                // OR ABORT makes a constraint conflict throw; because insert() runs inside a
                // transaction it never marks successful in that case, every row of that call is
                // rolled back.
                return "INSERT OR ABORT INTO `TB_VIEWING_BAK` (`seq`,`ucstmid`,`date`,`write_type`,`write_no`,`contents`,`hashtags`,`image_yn`,`video_yn`,`youtube_yn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ViewingPost>(_database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ViewingPost viewingPost) {
                // Only the key is bound, so the other fields of the passed object are ignored when
                // matching the row to delete.
                statement.bindLong(1, viewingPost.mSeq);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `TB_VIEWING_BAK` WHERE `seq` = ?";
            }
        };
        // Binds the same ten values in the same order as the insert adapter, plus a final key for
        // the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ViewingPost>(_database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ViewingPost viewingPost) {
                statement.bindLong(1, viewingPost.mSeq);
                if (viewingPost.mUcstmId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, viewingPost.mUcstmId);
                }
                if (viewingPost.mDate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, viewingPost.mDate);
                }
                if (viewingPost.mWriteType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, viewingPost.mWriteType);
                }
                if (viewingPost.mWriteNo == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, viewingPost.mWriteNo);
                }
                if (viewingPost.mContents == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, viewingPost.mContents );
                }
                if (viewingPost.mHashtags == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, viewingPost.mHashtags);
                }
                if (viewingPost.mImageYN == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, viewingPost.mImageYN);
                }
                if (viewingPost.mVideoYN == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, viewingPost.mVideoYN);
                }
                if (viewingPost.mYoutubeYN == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, viewingPost.mYoutubeYN);
                }
                // mSeq is bound twice, once for SET seq and once for WHERE seq, so the key is
                // rewritten with its own value and the row keeps its seq.
                statement.bindLong(11, viewingPost.mSeq);
            }

            @Override
            public String createQuery() {
                // A row is matched only by seq; an object whose mSeq has no row changes nothing
                // and raises no error.
                return "UPDATE OR ABORT `TB_VIEWING_BAK` SET `seq` = ?,`ucstmid` = ?,`date` = ?,`write_type` = ?,`write_no` = ?,`contents` = ?,`hashtags` = ?,`image_yn` = ?,`video_yn` = ?,`youtube_yn` = ? WHERE `seq` = ?";
            }
        };
        // A SharedSQLiteStatement hands out one compiled statement, so a caller must release it
        // before another call can reuse it.
        this.deleteRowStatement = new SharedSQLiteStatement(_database) {
            @Override
            public String createQuery() {
                return "DELETE FROM TB_VIEWING_BAK WHERE seq = ?";
            }
        };
    }

    @Override
    public void delete(ViewingPost... viewingPostArr) {
        // Every object in the array is deleted in one transaction, so either all matching rows go
        // or none do.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count of deleted rows that handleMultiple returns is not passed back to the
            // caller.
            this.deletionAdapter.handleMultiple(viewingPostArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteRow(int i) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction opens; the release in finally
        // returns it even if the delete throws.
        SupportSQLiteStatement acquire = this.deleteRowStatement.acquire();
        acquire.bindLong(1, i);
        this.database.beginTransaction();
        try {
            // A seq with no row deletes nothing and is not reported.
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release comes after endTransaction so the statement stays held for the whole
            // transaction.
            this.deleteRowStatement.release(acquire);
        }
    }

    @Override
    public List<ViewingPost> getAllRepos() {
        // The query object comes from Room's pool with zero arguments and is returned to the pool
        // in the finally block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM TB_VIEWING_BAK", 0);
        this.database.assertNotSuspendingTransaction();
        // The cursor is read without a cancellation signal, so this call runs until the whole
        // result is read.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        List<ViewingPost> arrayList;
        try {
            // Column indexes are looked up once by name, so the select order does not matter, but
            // a missing column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "seq");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ucstmid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "write_type");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "write_no");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "contents");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "hashtags");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "image_yn");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "video_yn");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "youtube_yn");
            // The list is sized from the cursor's row count; an empty table yields an empty list,
            // never null.
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                ViewingPost viewingPost = new ViewingPost();
                // seq is read with getInt, so stored values are treated as 32-bit ints.
                viewingPost.mSeq = query.getInt(columnIndexOrThrow);
                viewingPost.mUcstmId = query.getString(columnIndexOrThrow2);
                viewingPost.mDate = query.getString(columnIndexOrThrow3);
                viewingPost.mWriteType = query.getString(columnIndexOrThrow4);
                viewingPost.mWriteNo = query.getString(columnIndexOrThrow5);
                viewingPost.mContents = query.getString(columnIndexOrThrow6);
                viewingPost.mHashtags = query.getString(columnIndexOrThrow7);
                viewingPost.mImageYN = query.getString(columnIndexOrThrow8);
                viewingPost.mVideoYN = query.getString(columnIndexOrThrow9);
                viewingPost.mYoutubeYN = query.getString(columnIndexOrThrow10);
                arrayList.add(viewingPost);
            }
        } finally {
            // The cursor is closed and the query released even if a column lookup throws.
            query.close();
            acquire.release();
        }
        return arrayList;
    }

    @Override
    public ViewingPost getLastRepos() {
        // Ordering by seq descending and keeping one row gives the row with the highest seq, which
        // may differ from the row inserted last.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM TB_VIEWING_BAK ORDER BY seq DESC LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        RoomDatabase _database = this.database;
        ViewingPost viewingPost = null;
        Cursor query = DBUtil.query(_database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "seq");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ucstmid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "write_type");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "write_no");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "contents");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "hashtags");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "image_yn");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "video_yn");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "youtube_yn");
            // An empty table leaves viewingPost null, so callers must check for null.
            if (query.moveToFirst()) {
                viewingPost = new ViewingPost();
                viewingPost.mSeq = query.getInt(columnIndexOrThrow);
                viewingPost.mUcstmId = query.getString(columnIndexOrThrow2);
                viewingPost.mDate = query.getString(columnIndexOrThrow3);
                viewingPost.mWriteType = query.getString(columnIndexOrThrow4);
                viewingPost.mWriteNo = query.getString(columnIndexOrThrow5);
                viewingPost.mContents = query.getString(columnIndexOrThrow6);
                viewingPost.mHashtags = query.getString(columnIndexOrThrow7);
                viewingPost.mImageYN = query.getString(columnIndexOrThrow8);
                viewingPost.mVideoYN = query.getString(columnIndexOrThrow9);
                viewingPost.mYoutubeYN = query.getString(columnIndexOrThrow10);
            }
        } finally {
            query.close();
            acquire.release();
        }
        return viewingPost;
    }

    @Override
    public int getLastSeq() {
        // Only the seq column is selected, so the value is read by position 0 instead of by name.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT seq FROM TB_VIEWING_BAK ORDER BY seq DESC LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // An empty table returns 0; with rows seq 3, 9 and 5 the descending order puts 9 first
            // and it is returned.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public ViewingPost getRepos(int i) {
        // One placeholder is reserved and then bound to the requested seq.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM TB_VIEWING_BAK WHERE seq = ?", 1);
        acquire.bindLong(1, i);
        this.database.assertNotSuspendingTransaction();
        RoomDatabase _database = this.database;
        ViewingPost viewingPost = null;
        Cursor query = DBUtil.query(_database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "seq");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "ucstmid");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "date");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "write_type");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "write_no");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "contents");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "hashtags");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "image_yn");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "video_yn");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "youtube_yn");
            // seq is matched by value, so at most the first returned row is copied; no match
            // returns null.
            if (query.moveToFirst()) {
                viewingPost = new ViewingPost();
                viewingPost.mSeq = query.getInt(columnIndexOrThrow);
                viewingPost.mUcstmId = query.getString(columnIndexOrThrow2);
                viewingPost.mDate = query.getString(columnIndexOrThrow3);
                viewingPost.mWriteType = query.getString(columnIndexOrThrow4);
                viewingPost.mWriteNo = query.getString(columnIndexOrThrow5);
                viewingPost.mContents = query.getString(columnIndexOrThrow6);
                viewingPost.mHashtags = query.getString(columnIndexOrThrow7);
                viewingPost.mImageYN = query.getString(columnIndexOrThrow8);
                viewingPost.mVideoYN = query.getString(columnIndexOrThrow9);
                viewingPost.mYoutubeYN = query.getString(columnIndexOrThrow10);
            }
        } finally {
            query.close();
            acquire.release();
        }
        return viewingPost;
    }

    @Override
    public int getRowCount() {
        // COUNT always yields one row, so the 0 fallback applies only if the cursor has no rows at
        // all.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT (*) FROM TB_VIEWING_BAK", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public void insert(ViewingPost... viewingPostArr) {
        this.database.assertNotSuspendingTransaction();
        // All objects are inserted in one transaction, so one failing row undoes the rows inserted
        // before it in the same call.
        this.database.beginTransaction();
        try {
            // The insert adapter's insert call discards generated row ids, so callers learn a new
            // row's seq only through a later read such as getLastSeq.
            this.insertionAdapter.insert(viewingPostArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(ViewingPost... viewingPostArr) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All objects are updated in one transaction; the count of changed rows is discarded,
            // so a call where no seq matched looks the same as a successful one.
            this.updateAdapter.handleMultiple(viewingPostArr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
