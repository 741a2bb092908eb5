/*
 * Keeps ReviewSatisfaction objects, each a type and value pair tied to a bak_id, in the SQLite
 * table TB_REVIEW_SATISFACTION through a Room database. Insert, delete and update each run a
 * prebuilt adapter over every passed object inside a single transaction, so one failure undoes the
 * whole batch. The read methods map each cursor row to a new ReviewSatisfaction by column name,
 * and they free the cursor and pooled query in finally blocks. seq keys delete and update, while
 * both getRepos overloads filter on bak_id.
 */
package com.alvobex.handset.db.bak.review;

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
 * Holds only the database and three adapters fixed at construction, so its methods can be called
 * in any order.
 */
public final class ReviewSatisfactionDaoImpl implements ReviewSatisfactionDao {
    private final RoomDatabase __db;
    
    /**
     * Binds seq, bak_id, satisfaction_type and satisfaction_val to the INSERT.
     */
    private final EntityInsertionAdapter<ReviewSatisfaction> __insertionAdapterOfReviewSatisfaction;
    
    /**
     * Binds only mSeq, so deletes match on the key alone.
     */
    private final EntityDeletionOrUpdateAdapter<ReviewSatisfaction> __deletionAdapterOfReviewSatisfaction;
    
    /**
     * Binds all four fields, then mSeq again as the WHERE key.
     */
    private final EntityDeletionOrUpdateAdapter<ReviewSatisfaction> __updateAdapterOfReviewSatisfaction;
    
    public ReviewSatisfactionDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReviewSatisfaction =
                new EntityInsertionAdapter<ReviewSatisfaction>(__db) {
                    @Override
                    public String createQuery() {
                        // nullif(?, 0) turns an mSeq of 0 into NULL, so an object never given a
                        // key does not store seq 0; mSeq 3 is stored as 3. OR ABORT throws on a
                        // constraint conflict.
                        return "INSERT OR ABORT INTO `TB_REVIEW_SATISFACTION` (`seq`,`bak_id`,`satisfaction_type`,`satisfaction_val`) VALUES (nullif(?, 0),?,?,?)";
                    }
                    
                    @Override
                    public void bind(SupportSQLiteStatement stmt, ReviewSatisfaction value) {
                        // mSeq is always bound as a number; each string field is bound as NULL
                        // when null and as text otherwise.
                        stmt.bindLong(1, value.mSeq);
                        if (value.mBakId == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, value.mBakId);
                        }
                        if (value.mSatisfactionType == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, value.mSatisfactionType);
                        }
                        if (value.mSatisfactionVal == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, value.mSatisfactionVal);
                        }
                    }
                };
        this.__deletionAdapterOfReviewSatisfaction =
                new EntityDeletionOrUpdateAdapter<ReviewSatisfaction>(__db) {
                    @Override
                    public String createQuery() {
                        return "DELETE FROM `TB_REVIEW_SATISFACTION` WHERE `seq` = ?";
                    }
                    
                    @Override
                    public void bind(SupportSQLiteStatement stmt, ReviewSatisfaction value) {
                        // Deletes the row whose seq equals mSeq; the other fields may hold
                        // anything.
                        stmt.bindLong(1, value.mSeq);
                    }
                };
        this.__updateAdapterOfReviewSatisfaction =
                new EntityDeletionOrUpdateAdapter<ReviewSatisfaction>(__db) {
                    @Override
                    public String createQuery() {
                        // Matches on seq, so the object must carry the stored key; setting seq to
                        // the same bound value keeps the key unchanged.
                        return "UPDATE OR ABORT `TB_REVIEW_SATISFACTION` SET `seq` = ?,`bak_id` = ?,`satisfaction_type` = ?,`satisfaction_val` = ? WHERE `seq` = ?";
                    }
                    
                    @Override
                    public void bind(SupportSQLiteStatement stmt, ReviewSatisfaction value) {
                        stmt.bindLong(1, value.mSeq);
                        if (value.mBakId == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, value.mBakId);
                        }
                        if (value.mSatisfactionType == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, value.mSatisfactionType);
                        }
                        if (value.mSatisfactionVal == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, value.mSatisfactionVal);
                        }
                        // Parameter 5 is the WHERE key and repeats the mSeq bound as parameter 1.
                        stmt.bindLong(5, value.mSeq);
                    }
                };
    }
    
    @Override
    public void insert(ReviewSatisfaction... repoMetajsons) {
        // Room's guard against calling this blocking method from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // All objects in the varargs share this transaction, so a conflict on any one of them
        // rolls back every row already inserted in this call.
        __db.beginTransaction();
        try {
            __insertionAdapterOfReviewSatisfaction.insert(repoMetajsons);
            // Skipped when the insert throws, which leaves the transaction unmarked so
            // endTransaction rolls it back.
            __db.setTransactionSuccessful();
        } finally {
            // Ends the transaction on every path and commits only if it was marked successful.
            __db.endTransaction();
        }
    }
    
    @Override
    public void delete(ReviewSatisfaction... repoMetajsons) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One DELETE per object; the count of removed rows is discarded.
            __deletionAdapterOfReviewSatisfaction.handleMultiple(repoMetajsons);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public void update(ReviewSatisfaction... repoMetajsons) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One UPDATE per object; objects whose mSeq matches no row change nothing and raise no
            // error.
            __updateAdapterOfReviewSatisfaction.handleMultiple(repoMetajsons);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public List<ReviewSatisfaction> getAllRepos() {
        // Returns every row with no ORDER BY, so the order is not fixed by this query.
        final String _sql = "SELECT * FROM TB_REVIEW_SATISFACTION";
        // Pooled query with no bind arguments; it is released in the finally block so the pool can
        // reuse it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Looks up column positions by name once; a missing column throws rather than mapping
            // the wrong value.
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfBakId = CursorUtil.getColumnIndexOrThrow(_cursor, "bak_id");
            final int _cursorIndexOfSatisfactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfaction_type");
            final int _cursorIndexOfSatisfactionVal = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfaction_val");
            // Presized to the cursor's row count; an empty table gives an empty list, never null.
            final List<ReviewSatisfaction> _result = new ArrayList<ReviewSatisfaction>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReviewSatisfaction _item;
                _item = new ReviewSatisfaction();
                _item.mSeq = _cursor.getInt(_cursorIndexOfSeq);
                // NULL text columns come back as null in the object.
                _item.mBakId = _cursor.getString(_cursorIndexOfBakId);
                _item.mSatisfactionType = _cursor.getString(_cursorIndexOfSatisfactionType);
                _item.mSatisfactionVal = _cursor.getString(_cursorIndexOfSatisfactionVal);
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
        // Counts every row in the table.
        final String _sql = "SELECT COUNT (*) FROM TB_REVIEW_SATISFACTION";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // The COUNT row is normally present; the fallback returns 0 if the cursor is empty.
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
    public List<ReviewSatisfaction> getRepos(final String bakId) {
        final String _sql = "SELECT * FROM TB_REVIEW_SATISFACTION WHERE bak_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null bakId binds NULL, and since bak_id = NULL matches nothing in SQL, the call then
        // returns an empty list.
        if (bakId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bakId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfBakId = CursorUtil.getColumnIndexOrThrow(_cursor, "bak_id");
            final int _cursorIndexOfSatisfactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfaction_type");
            final int _cursorIndexOfSatisfactionVal = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfaction_val");
            final List<ReviewSatisfaction> _result = new ArrayList<ReviewSatisfaction>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReviewSatisfaction _item;
                _item = new ReviewSatisfaction();
                _item.mSeq = _cursor.getInt(_cursorIndexOfSeq);
                _item.mBakId = _cursor.getString(_cursorIndexOfBakId);
                _item.mSatisfactionType = _cursor.getString(_cursorIndexOfSatisfactionType);
                _item.mSatisfactionVal = _cursor.getString(_cursorIndexOfSatisfactionVal);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    @Override
    public List<ReviewSatisfaction> getRepos(final int bakId) {
        final String _sql = "SELECT * FROM TB_REVIEW_SATISFACTION WHERE bak_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the id as an integer even though bak_id is read as a String; whether it equals
        // stored text depends on the column's type affinity.
        _statement.bindLong(_argIndex, bakId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfBakId = CursorUtil.getColumnIndexOrThrow(_cursor, "bak_id");
            final int _cursorIndexOfSatisfactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfaction_type");
            final int _cursorIndexOfSatisfactionVal = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfaction_val");
            final List<ReviewSatisfaction> _result = new ArrayList<ReviewSatisfaction>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReviewSatisfaction _item;
                _item = new ReviewSatisfaction();
                _item.mSeq = _cursor.getInt(_cursorIndexOfSeq);
                _item.mBakId = _cursor.getString(_cursorIndexOfBakId);
                _item.mSatisfactionType = _cursor.getString(_cursorIndexOfSatisfactionType);
                _item.mSatisfactionVal = _cursor.getString(_cursorIndexOfSatisfactionVal);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Frees the cursor and returns the query to the pool even when row mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
