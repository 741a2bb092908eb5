/*
 * Stores, updates, deletes and reads Qna records in the TB_QNA_BAK table through Room, with seq as
 * the key for every lookup, update and delete. The constructor builds one insert adapter, one
 * delete adapter, one update adapter and one shared delete statement, all bound to the same
 * database handle, and each write method reuses one of them. Writes run inside a database
 * transaction, so a batch either commits in full or rolls back. Reads take a pooled query, map
 * cursor columns to Qna fields by column name, and close the cursor and release the query in a
 * finally block. Every public method first asserts that it is not running inside a suspending
 * transaction.
 */
package com.alvobex.handset.db.bak.qna;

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
 * Implements QnaDao against TB_QNA_BAK; every SQL string in this class targets that single table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RepoDaoImpl implements QnaDao {
    // Database handle shared by all adapters and queries; it supplies the transactions and the
    // suspending-transaction assertion used by every method.
    private final RoomDatabase __db;

    // Built once in the constructor and reused for every insert call.
    private final EntityInsertionAdapter<Qna> __insertionAdapterOfQna;

    // Deletes rows by matching only the seq of each passed Qna.
    private final EntityDeletionOrUpdateAdapter<Qna> __deletionAdapterOfQna;

    // Rewrites every column of the row whose seq matches the passed Qna.
    private final EntityDeletionOrUpdateAdapter<Qna> __updateAdapterOfQna;

    // Statement for deleteRow, taken with acquire and handed back with release on each call so it
    // can be reused.
    private final SharedSQLiteStatement __preparedStmtOfDeleteRow;

    // Only builds the adapters and the shared statement; no SQL runs until one of the methods
    // below is called.
    public RepoDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfQna = new EntityInsertionAdapter<Qna>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a seq of 0 into NULL, so the caller supplies no seq value for
                // that row: mSeq 0 is written as NULL, while mSeq 7 is written as 7. OR ABORT
                // makes a constraint conflict fail the statement with an exception.
                return "INSERT OR ABORT INTO `TB_QNA_BAK` (`seq`,`ucstmid`,`date`,`write_type`,`write_no`,`title`,`contents`,`hashtags`,`image_yn`,`video_yn`,`youtube_yn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Qna value) {
                // Placeholder numbers follow the column order in the INSERT text. Each string
                // field is null-checked so that bindNull, not bindString, is used for a null
                // value.
                stmt.bindLong(1, value.mSeq);
                if (value.mUcstmId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.mUcstmId);
                }
                if (value.mDate == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.mDate);
                }
                if (value.mWriteType == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.mWriteType);
                }
                if (value.mWriteNo == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.mWriteNo);
                }
                if (value.mTitle == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.mTitle);
                }
                if (value.mContents == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.mContents);
                }
                if (value.mHashtags == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.mHashtags);
                }
                if (value.mImageYN == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.mImageYN);
                }
                if (value.mVideoYN == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.mVideoYN);
                }
                if (value.mYoutubeYN == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.mYoutubeYN);
                }
            }
        };
        this.__deletionAdapterOfQna = new EntityDeletionOrUpdateAdapter<Qna>(__db) {
            @Override
            public String createQuery() {
                // Only seq identifies the row. A Qna whose seq matches no row deletes nothing and
                // raises no error.
                return "DELETE FROM `TB_QNA_BAK` WHERE `seq` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Qna value) {
                // The other fields of the passed Qna are ignored for deletion.
                stmt.bindLong(1, value.mSeq);
            }
        };
        this.__updateAdapterOfQna = new EntityDeletionOrUpdateAdapter<Qna>(__db) {
            @Override
            public String createQuery() {
                // seq appears both in SET and in WHERE. Both get the same mSeq value, so the key
                // stays the same and only the other ten columns change.
                return "UPDATE OR ABORT `TB_QNA_BAK` SET `seq` = ?,`ucstmid` = ?,`date` = ?,`write_type` = ?,`write_no` = ?,`title` = ?,`contents` = ?,`hashtags` = ?,`image_yn` = ?,`video_yn` = ?,`youtube_yn` = ? WHERE `seq` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Qna value) {
                // Indexes 1 to 11 fill the SET list in column order; index 12 fills the WHERE
                // clause.
                stmt.bindLong(1, value.mSeq);
                if (value.mUcstmId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.mUcstmId);
                }
                if (value.mDate == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.mDate);
                }
                if (value.mWriteType == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.mWriteType);
                }
                if (value.mWriteNo == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.mWriteNo);
                }
                if (value.mTitle == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.mTitle);
                }
                if (value.mContents == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.mContents);
                }
                if (value.mHashtags == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.mHashtags);
                }
                if (value.mImageYN == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.mImageYN);
                }
                if (value.mVideoYN == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.mVideoYN);
                }
                if (value.mYoutubeYN == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.mYoutubeYN);
                }
                // Same mSeq as index 1, so the update targets the row that already has this seq; a
                // seq with no matching row updates nothing.
                stmt.bindLong(12, value.mSeq);
            }
        };
        this.__preparedStmtOfDeleteRow = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes by a plain int seq, for callers that have no Qna object.
                final String _query = "DELETE FROM TB_QNA_BAK WHERE seq = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(Qna... qnas) {
        // Fails fast if called from inside a suspending transaction; the same check opens every
        // method in this class.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole varargs array is inserted in one transaction. If any row throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every row of the
            // batch. An empty array commits an empty transaction.
            __insertionAdapterOfQna.insert(qnas);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs even on failure. Without it the transaction would stay open on
            // this connection.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(Qna... qnas) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple returns the number of deleted rows, but that count is discarded here,
            // so callers cannot tell whether any row matched.
            __deletionAdapterOfQna.handleMultiple(qnas);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(Qna... qnas) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // As with delete, the affected-row count is dropped. Rows whose seq is absent are
            // skipped silently within the single transaction.
            __updateAdapterOfQna.handleMultiple(qnas);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteRow(final int seq) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts. It must be released
        // in the finally block, or the shared statement would not be returned for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRow.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, seq);
        __db.beginTransaction();
        try {
            // The affected-row count is ignored, so a seq that matches no row is a silent no-op.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction, so the statement is returned on both the success
            // path and the exception path.
            __preparedStmtOfDeleteRow.release(_stmt);
        }
    }

    @Override
    public Qna getRepos(final int seq) {
        final String _sql = "SELECT * FROM TB_QNA_BAK WHERE seq = ?";
        // Acquires a pooled query sized for one bind argument; it must be released after use,
        // which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, seq);
        __db.assertNotSuspendingTransaction();
        // The false flag asks DBUtil not to copy the cursor, and null means no cancellation
        // signal, so the cursor is read directly and closed below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once before reading. With SELECT *, the table's
            // column order does not matter, but a missing column throws at this point.
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfUcstmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ucstmid");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfWriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "write_type");
            final int _cursorIndexOfWriteNo = CursorUtil.getColumnIndexOrThrow(_cursor, "write_no");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
            final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
            final int _cursorIndexOfImageYN = CursorUtil.getColumnIndexOrThrow(_cursor, "image_yn");
            final int _cursorIndexOfVideoYN = CursorUtil.getColumnIndexOrThrow(_cursor, "video_yn");
            final int _cursorIndexOfYoutubeYN = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_yn");
            final Qna _result;
            // Only the first row is read. Because seq is matched exactly, any further rows with
            // the same seq would be ignored.
            if(_cursor.moveToFirst()) {
                _result = new Qna();
                _result.mSeq = _cursor.getInt(_cursorIndexOfSeq);
                _result.mUcstmId = _cursor.getString(_cursorIndexOfUcstmId);
                _result.mDate = _cursor.getString(_cursorIndexOfDate);
                _result.mWriteType = _cursor.getString(_cursorIndexOfWriteType);
                _result.mWriteNo = _cursor.getString(_cursorIndexOfWriteNo);
                _result.mTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.mContents = _cursor.getString(_cursorIndexOfContents);
                _result.mHashtags = _cursor.getString(_cursorIndexOfHashtags);
                _result.mImageYN = _cursor.getString(_cursorIndexOfImageYN);
                _result.mVideoYN = _cursor.getString(_cursorIndexOfVideoYN);
                _result.mYoutubeYN = _cursor.getString(_cursorIndexOfYoutubeYN);
            } else {
                // No matching seq gives null rather than an exception, so callers must check the
                // result.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled query is released, and both happen even if
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Qna> getAllRepos() {
        final String _sql = "SELECT * FROM TB_QNA_BAK";
        // No bind arguments, so the pooled query is acquired with a count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfUcstmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ucstmid");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfWriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "write_type");
            final int _cursorIndexOfWriteNo = CursorUtil.getColumnIndexOrThrow(_cursor, "write_no");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
            final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
            final int _cursorIndexOfImageYN = CursorUtil.getColumnIndexOrThrow(_cursor, "image_yn");
            final int _cursorIndexOfVideoYN = CursorUtil.getColumnIndexOrThrow(_cursor, "video_yn");
            final int _cursorIndexOfYoutubeYN = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_yn");
            // The list is pre-sized from the row count. An empty table yields an empty list, never
            // null.
            final List<Qna> _result = new ArrayList<Qna>(_cursor.getCount());
            // moveToNext starts from before the first row, so the first call lands on row one and
            // the loop visits each row exactly once.
            while(_cursor.moveToNext()) {
                final Qna _item;
                _item = new Qna();
                _item.mSeq = _cursor.getInt(_cursorIndexOfSeq);
                _item.mUcstmId = _cursor.getString(_cursorIndexOfUcstmId);
                _item.mDate = _cursor.getString(_cursorIndexOfDate);
                _item.mWriteType = _cursor.getString(_cursorIndexOfWriteType);
                _item.mWriteNo = _cursor.getString(_cursorIndexOfWriteNo);
                _item.mTitle = _cursor.getString(_cursorIndexOfTitle);
                _item.mContents = _cursor.getString(_cursorIndexOfContents);
                _item.mHashtags = _cursor.getString(_cursorIndexOfHashtags);
                _item.mImageYN = _cursor.getString(_cursorIndexOfImageYN);
                _item.mVideoYN = _cursor.getString(_cursorIndexOfVideoYN);
                _item.mYoutubeYN = _cursor.getString(_cursorIndexOfYoutubeYN);
                // Rows are added in the order the cursor returns them; the query has no ORDER BY
                // clause.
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
        // COUNT(*) returns one row even for an empty table, so the else branch returning 0 is only
        // a fallback.
        final String _sql = "SELECT COUNT (*) FROM TB_QNA_BAK";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                // The count is read as an int from column 0, the only column in the result.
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
    public Qna getLastRepos() {
        // Sorting by seq descending and keeping one row gives the row with the largest seq. For
        // example, with seqs 3, 5 and 9, the row with seq 9 is returned.
        final String _sql = "SELECT * FROM TB_QNA_BAK ORDER BY seq DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfUcstmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ucstmid");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfWriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "write_type");
            final int _cursorIndexOfWriteNo = CursorUtil.getColumnIndexOrThrow(_cursor, "write_no");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfContents = CursorUtil.getColumnIndexOrThrow(_cursor, "contents");
            final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
            final int _cursorIndexOfImageYN = CursorUtil.getColumnIndexOrThrow(_cursor, "image_yn");
            final int _cursorIndexOfVideoYN = CursorUtil.getColumnIndexOrThrow(_cursor, "video_yn");
            final int _cursorIndexOfYoutubeYN = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_yn");
            final Qna _result;
            if(_cursor.moveToFirst()) {
                _result = new Qna();
                _result.mSeq = _cursor.getInt(_cursorIndexOfSeq);
                _result.mUcstmId = _cursor.getString(_cursorIndexOfUcstmId);
                _result.mDate = _cursor.getString(_cursorIndexOfDate);
                _result.mWriteType = _cursor.getString(_cursorIndexOfWriteType);
                _result.mWriteNo = _cursor.getString(_cursorIndexOfWriteNo);
                _result.mTitle = _cursor.getString(_cursorIndexOfTitle);
                _result.mContents = _cursor.getString(_cursorIndexOfContents);
                _result.mHashtags = _cursor.getString(_cursorIndexOfHashtags);
                _result.mImageYN = _cursor.getString(_cursorIndexOfImageYN);
                _result.mVideoYN = _cursor.getString(_cursorIndexOfVideoYN);
                _result.mYoutubeYN = _cursor.getString(_cursorIndexOfYoutubeYN);
            } else {
                // An empty table returns null, as getRepos does for a missing seq.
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
        // Reads only the seq column, so no Qna is built; the same ordering as getLastRepos picks
        // the largest seq.
        final String _sql = "SELECT seq FROM TB_QNA_BAK ORDER BY seq DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                // An empty table returns 0. With seqs 3, 5 and 9 the result is 9; with no rows it
                // is 0, the same value that insert maps to NULL through nullif.
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
