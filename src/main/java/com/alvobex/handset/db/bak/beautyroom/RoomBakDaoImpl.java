/*
 * Maps ReviewRepo objects to rows of the SQLite table TB_ROOM_BAK through Room, for insert,
 * update, delete, count and lookup by seq. The constructor prepares three entity adapters and one
 * shared delete statement, all bound to the same RoomDatabase. The four write methods run inside a
 * database transaction that commits only if every statement succeeds. The read methods build a
 * pooled query, run it through DBUtil, copy each cursor row into a new ReviewRepo by column name,
 * and close the cursor and release the query in finally blocks. Insert and update bind the same
 * eleven columns in the same order, with seq as the key.
 */
package com.alvobex.handset.db.bak.beautyroom;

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
 * Implements ReviewRepoDao by holding one RoomDatabase and reusing its prepared statements, so
 * every instance must be built with the database that owns TB_ROOM_BAK.
 */
public final class RoomBakDaoImpl implements ReviewRepoDao {
    private final RoomDatabase database;

    /**
     * Writes all eleven columns of a ReviewRepo; a seq of 0 is sent as NULL (see the insert
     * query).
     */
    private final EntityInsertionAdapter<ReviewRepo> insertionAdapter;

    /**
     * Deletes by matching only the seq of each passed object, so the other fields may hold
     * anything.
     */
    private final EntityDeletionOrUpdateAdapter<ReviewRepo> deletionAdapter;

    /**
     * Rewrites every column of the row whose seq equals the object's seq.
     */
    private final EntityDeletionOrUpdateAdapter<ReviewRepo> updateAdapter;

    /**
     * Deletes by a bare seq value, for callers that have no ReviewRepo object at hand.
     */
    private final SharedSQLiteStatement deleteRowStatement;

    public RoomBakDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ReviewRepo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement,
                             ReviewRepo value) {
                // Placeholder positions 1 to 11 must follow the column list in createQuery
                // exactly; each String field binds NULL when it is null, because bindString cannot
                // take null.
                statement.bindLong(1, value.mSeq);
                if (value.mUcstmId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.mUcstmId);
                }
                if (value.mDate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.mDate);
                }
                if (value.mWriteType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.mWriteType);
                }
                if (value.mRoomNo == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.mRoomNo);
                }
                if (value.mWriteNo == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.mWriteNo);
                }
                if (value.mContents == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.mContents);
                }
                if (value.mHashtags == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.mHashtags);
                }
                if (value.mImageYN == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.mImageYN);
                }
                if (value.mVideoYN == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.mVideoYN);
                }
                if (value.mYoutubeYN == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.mYoutubeYN);
                }
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound seq of 0 into NULL, so an object whose seq was never
                // set is stored without an explicit key; if seq is the INTEGER PRIMARY KEY, SQLite
                // then assigns a new rowid. OR ABORT makes a duplicate key or other constraint
                // failure throw instead of replacing the row.
                return "INSERT OR ABORT INTO `TB_ROOM_BAK` (`seq`,`ucstmid`,`date`,`write_type`,`room_no`,`write_no`,`contents`,`hashtags`,`image_yn`,`video_yn`,`youtube_yn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ReviewRepo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement,
                             ReviewRepo value) {
                // Only the key is bound, matching the single placeholder in the DELETE.
                statement.bindLong(1, value.mSeq);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `TB_ROOM_BAK` WHERE `seq` = ?";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReviewRepo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement,
                             ReviewRepo value) {
                // Position 1 rewrites seq with the value it already has, and position 12 fills the
                // WHERE clause. An update therefore never changes a row's key: for example, an
                // object with seq 7 overwrites row 7 and leaves seq at 7. An object whose seq
                // matches no row changes nothing and raises no error.
                statement.bindLong(1, value.mSeq);
                if (value.mUcstmId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.mUcstmId);
                }
                if (value.mDate == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.mDate);
                }
                if (value.mWriteType == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.mWriteType);
                }
                if (value.mRoomNo == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.mRoomNo);
                }
                if (value.mWriteNo == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.mWriteNo);
                }
                if (value.mContents == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.mContents);
                }
                if (value.mHashtags == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.mHashtags);
                }
                if (value.mImageYN == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.mImageYN);
                }
                if (value.mVideoYN == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.mVideoYN);
                }
                if (value.mYoutubeYN == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.mYoutubeYN);
                }
                // This second binding of seq feeds the WHERE clause; without it the UPDATE would
                // have an unbound placeholder.
                statement.bindLong(12, value.mSeq);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `TB_ROOM_BAK` SET `seq` = ?,`ucstmid` = ?,`date` = ?,`write_type` = ?,`room_no` = ?,`write_no` = ?,`contents` = ?,`hashtags` = ?,`image_yn` = ?,`video_yn` = ?,`youtube_yn` = ? WHERE `seq` = ?";
            }
        };
        this.deleteRowStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The SQL is fixed when the statement is built; the seq is bound on each call in
                // deleteRow.
                final String _query = "DELETE FROM TB_ROOM_BAK WHERE seq = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ReviewRepo... reviewRepos) {
        // Room's check that rejects this blocking call when it is made inside a suspending
        // transaction; it comes before beginTransaction so nothing is opened when the check fails.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Every array element is inserted within the one transaction. If any insert aborts,
            // the exception skips setTransactionSuccessful, and endTransaction rolls back the rows
            // already written in this call. An empty array commits an empty transaction.
            insertionAdapter.insert(reviewRepos);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(final ReviewRepo... reviewRepos) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per element and returns the number of affected
            // rows. That count is discarded here, so callers cannot tell whether any row matched.
            deletionAdapter.handleMultiple(reviewRepos);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(final ReviewRepo... reviewRepos) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Runs the UPDATE once per element in array order. If the same seq appears twice, the
            // later element's values are the ones kept.
            updateAdapter.handleMultiple(reviewRepos);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteRow(final int seq) {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction starts. It must be
        // handed back through release, which sits in the finally block so it is returned even when
        // the delete throws.
        final SupportSQLiteStatement _stmt = deleteRowStatement.acquire();
        _stmt.bindLong(1, seq);
        database.beginTransaction();
        try {
            // Removes every row with this seq. A seq that does not exist deletes nothing and
            // throws nothing.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Release comes after endTransaction so the statement is not returned to the pool
            // while its transaction may still be open.
            deleteRowStatement.release(_stmt);
        }
    }

    @Override
    public List<ReviewRepo> getAllRepos() {
        final String _sql = "SELECT * FROM TB_ROOM_BAK";
        // The second argument is the number of bind arguments, 0 here because the query has no
        // placeholders. The query object comes from a pool and is given back in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // Passing false means no CancellationSignal is wired up and the cursor is not copied into
        // memory. The cursor is read directly and then closed.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up once by name, so the mapping does not depend on
            // column order in the table. A missing column makes getColumnIndexOrThrow throw before
            // any row is read.
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfUcstmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ucstmid");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfWriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "write_type");
            final int _cursorIndexOfRoomNo = CursorUtil.getColumnIndexOrThrow(_cursor, "room_no");
            final int _cursorIndexOfWriteNo = CursorUtil.getColumnIndexOrThrow(_cursor, "write_no");
            final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
            final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
            final int _cursorIndexOfImageYN = CursorUtil.getColumnIndexOrThrow(_cursor, "image_yn");
            final int _cursorIndexOfVideoYN = CursorUtil.getColumnIndexOrThrow(_cursor, "video_yn");
            final int _cursorIndexOfYoutubeYN = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_yn");
            // The list is presized to the row count. An empty table yields an empty list, never
            // null.
            final List<ReviewRepo> _result = new ArrayList<ReviewRepo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ReviewRepo _item;
                _item = new ReviewRepo();
                // A new object is filled for each row, so the list shares no instances between
                // rows. getString returns null for SQL NULL, which round-trips with the null
                // checks in the adapters.
                _item.mSeq = _cursor.getInt(_cursorIndexOfSeq);
                _item.mUcstmId = _cursor.getString(_cursorIndexOfUcstmId);
                _item.mDate = _cursor.getString(_cursorIndexOfDate);
                _item.mWriteType = _cursor.getString(_cursorIndexOfWriteType);
                _item.mRoomNo = _cursor.getString(_cursorIndexOfRoomNo);
                _item.mWriteNo = _cursor.getString(_cursorIndexOfWriteNo);
                _item.mContents = _cursor.getString(_cursorIndexOfContents);
                _item.mHashtags = _cursor.getString(_cursorIndexOfHashtags);
                _item.mImageYN = _cursor.getString(_cursorIndexOfImageYN);
                _item.mVideoYN = _cursor.getString(_cursorIndexOfVideoYN);
                _item.mYoutubeYN = _cursor.getString(_cursorIndexOfYoutubeYN);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getRowCount() {
        final String _sql = "SELECT COUNT (*) FROM TB_ROOM_BAK";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always returns exactly one row. The else branch is a fallback that gives 0
            // if no row comes back. For example, a table holding 3 rows returns 3.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ReviewRepo getRepos(int seq) {
        final String _sql = "SELECT * FROM TB_ROOM_BAK WHERE seq = ?";
        // One placeholder is reserved; it is filled at index 1 just below, before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, seq);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfUcstmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ucstmid");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfWriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "write_type");
            final int _cursorIndexOfRoomNo = CursorUtil.getColumnIndexOrThrow(_cursor, "room_no");
            final int _cursorIndexOfWriteNo = CursorUtil.getColumnIndexOrThrow(_cursor, "write_no");
            final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
            final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
            final int _cursorIndexOfImageYN = CursorUtil.getColumnIndexOrThrow(_cursor, "image_yn");
            final int _cursorIndexOfVideoYN = CursorUtil.getColumnIndexOrThrow(_cursor, "video_yn");
            final int _cursorIndexOfYoutubeYN = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_yn");
            final ReviewRepo _result;
            // Only the first matching row is read. When no row has this seq, the method returns
            // null, so callers must check for null before use.
            if (_cursor.moveToFirst()) {
                _result = new ReviewRepo();
                _result.mSeq = _cursor.getInt(_cursorIndexOfSeq);
                _result.mUcstmId = _cursor.getString(_cursorIndexOfUcstmId);
                _result.mDate = _cursor.getString(_cursorIndexOfDate);
                _result.mWriteType = _cursor.getString(_cursorIndexOfWriteType);
                _result.mRoomNo = _cursor.getString(_cursorIndexOfRoomNo);
                _result.mWriteNo = _cursor.getString(_cursorIndexOfWriteNo);
                _result.mContents = _cursor.getString(_cursorIndexOfContents);
                _result.mHashtags = _cursor.getString(_cursorIndexOfHashtags);
                _result.mImageYN = _cursor.getString(_cursorIndexOfImageYN);
                _result.mVideoYN = _cursor.getString(_cursorIndexOfVideoYN);
                _result.mYoutubeYN = _cursor.getString(_cursorIndexOfYoutubeYN);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    @Override
    public ReviewRepo getLastRepos() {
        // Sorting by seq in descending order and keeping one row picks the highest key, whatever
        // the insertion order. For example, seqs 3, 7 and 5 return the row with seq 7.
        final String _sql = "SELECT * FROM TB_ROOM_BAK ORDER BY seq DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfUcstmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ucstmid");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfWriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "write_type");
            final int _cursorIndexOfRoomNo = CursorUtil.getColumnIndexOrThrow(_cursor, "room_no");
            final int _cursorIndexOfWriteNo = CursorUtil.getColumnIndexOrThrow(_cursor, "write_no");
            final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
            final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
            final int _cursorIndexOfImageYN = CursorUtil.getColumnIndexOrThrow(_cursor, "image_yn");
            final int _cursorIndexOfVideoYN = CursorUtil.getColumnIndexOrThrow(_cursor, "video_yn");
            final int _cursorIndexOfYoutubeYN = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_yn");
            final ReviewRepo _result;
            // An empty table gives no first row, and null is returned.
            if (_cursor.moveToFirst()) {
                _result = new ReviewRepo();
                _result.mSeq = _cursor.getInt(_cursorIndexOfSeq);
                _result.mUcstmId = _cursor.getString(_cursorIndexOfUcstmId);
                _result.mDate = _cursor.getString(_cursorIndexOfDate);
                _result.mWriteType = _cursor.getString(_cursorIndexOfWriteType);
                _result.mRoomNo = _cursor.getString(_cursorIndexOfRoomNo);
                _result.mWriteNo = _cursor.getString(_cursorIndexOfWriteNo);
                _result.mContents = _cursor.getString(_cursorIndexOfContents);
                _result.mHashtags = _cursor.getString(_cursorIndexOfHashtags);
                _result.mImageYN = _cursor.getString(_cursorIndexOfImageYN);
                _result.mVideoYN = _cursor.getString(_cursorIndexOfVideoYN);
                _result.mYoutubeYN = _cursor.getString(_cursorIndexOfYoutubeYN);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getLastSeq() {
        // Reads only the seq column, so the cursor is read by position 0 instead of by name.
        final String _sql = "SELECT seq FROM TB_ROOM_BAK ORDER BY seq DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // For example, seqs 3, 7 and 5 give 7.
                _result = _cursor.getInt(0);
            } else {
                // An empty table gives 0, the same value a stored seq of 0 would give, so callers
                // cannot tell the two cases apart from the result alone.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
