/*
 * Keeps ReviewAttach objects in the SQLite table TB_REVIEW_ATTACH through the Room database passed
 * to the constructor. The constructor builds three statement adapters once, for insert, delete and
 * update. The matching public methods run an adapter over every object in their varargs inside one
 * transaction, so a batch is stored fully or not at all. Each read method takes a pooled query,
 * copies every cursor row into a new ReviewAttach by column name, and closes the cursor and
 * releases the query in a finally block. seq is the row key for delete and update, and bak_id is
 * the column the lookups filter on.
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

public final class ReviewAttachDaoImpl implements ReviewAttachDao {
    /**
     * Database handle shared by every method; all transactions and queries go through it.
     */
    private final RoomDatabase __db;
    
    /**
     * Binds all five ReviewAttach fields to the INSERT and is reused by every insert call.
     */
    private final EntityInsertionAdapter<ReviewAttach> __insertionAdapterOfReviewAttach;
    
    /**
     * Binds only mSeq, so a delete matches by key alone and ignores the other fields of the passed
     * object.
     */
    private final EntityDeletionOrUpdateAdapter<ReviewAttach> __deletionAdapterOfReviewAttach;
    
    /**
     * Binds every field, then mSeq a second time for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<ReviewAttach> __updateAdapterOfReviewAttach;
    
    /**
     * Builds the adapters once, so each later call reuses the same SQL text and binding code.
     */
    public ReviewAttachDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReviewAttach =
                new EntityInsertionAdapter<ReviewAttach>(__db) {
                    @Override
                    public String createQuery() {
                        // nullif(?, 0) stores an mSeq of 0 as NULL and an mSeq of 7 as 7. OR ABORT
                        // makes a constraint conflict, such as a row whose seq already exists,
                        // fail the statement with an exception.
                        return "INSERT OR ABORT INTO `TB_REVIEW_ATTACH` (`seq`,`bak_id`,`attach_type`,`attach_path`,`attach_thumbnail`) VALUES (nullif(?, 0),?,?,?,?)";
                    }
                    
                    @Override
                    public void bind(SupportSQLiteStatement stmt, ReviewAttach value) {
                        // mSeq is an int and is always bound as a number; each string field below
                        // is bound as NULL when the Java field is null and as text otherwise.
                        stmt.bindLong(1, value.mSeq);
                        if (value.mBakId == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, value.mBakId);
                        }
                        if (value.mAttachType == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, value.mAttachType);
                        }
                        if (value.mAttachPath == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, value.mAttachPath);
                        }
                        if (value.mAttachThumbNail == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindString(5, value.mAttachThumbNail);
                        }
                    }
                };
        this.__deletionAdapterOfReviewAttach =
                new EntityDeletionOrUpdateAdapter<ReviewAttach>(__db) {
                    @Override
                    public String createQuery() {
                        return "DELETE FROM `TB_REVIEW_ATTACH` WHERE `seq` = ?";
                    }
                    
                    @Override
                    public void bind(SupportSQLiteStatement stmt, ReviewAttach value) {
                        // Removes the row whose seq equals mSeq; an object whose mSeq matches no
                        // row deletes nothing and raises no error.
                        stmt.bindLong(1, value.mSeq);
                    }
                };
        this.__updateAdapterOfReviewAttach =
                new EntityDeletionOrUpdateAdapter<ReviewAttach>(__db) {
                    @Override
                    public String createQuery() {
                        // Rows are found by seq, so mSeq must name an existing row for anything to
                        // change; SET seq = ? gets the same value as the WHERE key and so leaves
                        // the key unchanged.
                        return "UPDATE OR ABORT `TB_REVIEW_ATTACH` SET `seq` = ?,`bak_id` = ?,`attach_type` = ?,`attach_path` = ?,`attach_thumbnail` = ? WHERE `seq` = ?";
                    }
                    
                    @Override
                    public void bind(SupportSQLiteStatement stmt, ReviewAttach value) {
                        stmt.bindLong(1, value.mSeq);
                        if (value.mBakId == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, value.mBakId);
                        }
                        if (value.mAttachType == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, value.mAttachType);
                        }
                        if (value.mAttachPath == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, value.mAttachPath);
                        }
                        if (value.mAttachThumbNail == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindString(5, value.mAttachThumbNail);
                        }
                        // Parameter 6 fills the WHERE clause with the same mSeq bound as parameter
                        // 1.
                        stmt.bindLong(6, value.mSeq);
                    }
                };
    }
    
    @Override
    public void insert(ReviewAttach... repoMetajsons) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // One transaction covers every object passed, so if the third of five objects fails, the
        // first two are rolled back as well.
        __db.beginTransaction();
        try {
            // Runs the INSERT once per object in argument order; the new row ids are not returned
            // to the caller.
            __insertionAdapterOfReviewAttach.insert(repoMetajsons);
            // Reached only after all inserts ran; if insert throws, this line is skipped and
            // endTransaction rolls the batch back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on every path, committing only when marked successful, so no transaction is
            // left open.
            __db.endTransaction();
        }
    }
    
    @Override
    public void delete(ReviewAttach... repoMetajsons) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the DELETE once per object; the number of rows removed is discarded.
            __deletionAdapterOfReviewAttach.handleMultiple(repoMetajsons);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public void update(ReviewAttach... repoMetajsons) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Updates each object by its mSeq; objects matching no row are skipped silently and
            // the affected count is not returned.
            __updateAdapterOfReviewAttach.handleMultiple(repoMetajsons);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    @Override
    public List<ReviewAttach> getAllRepos() {
        // Reads the whole table with no ORDER BY, so the list order is whatever SQLite returns.
        final String _sql = "SELECT * FROM TB_REVIEW_ATTACH";
        // Takes a query from Room's pool with no bind arguments; it must be released afterwards,
        // which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once before the loop; a missing column throws
            // instead of filling the wrong field.
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfBakId = CursorUtil.getColumnIndexOrThrow(_cursor, "bak_id");
            final int _cursorIndexOfAttachType = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_type");
            final int _cursorIndexOfAttachPath = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_path");
            final int _cursorIndexOfAttachThumbNail = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_thumbnail");
            // Sized to the row count so the list does not grow while filling; an empty table
            // yields an empty list, never null.
            final List<ReviewAttach> _result = new ArrayList<ReviewAttach>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReviewAttach _item;
                _item = new ReviewAttach();
                _item.mSeq = _cursor.getInt(_cursorIndexOfSeq);
                // getString returns null for a NULL column, so unset text fields read back as
                // null.
                _item.mBakId = _cursor.getString(_cursorIndexOfBakId);
                _item.mAttachType = _cursor.getString(_cursorIndexOfAttachType);
                _item.mAttachPath = _cursor.getString(_cursorIndexOfAttachPath);
                _item.mAttachThumbNail = _cursor.getString(_cursorIndexOfAttachThumbNail);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor close and query release run even when mapping throws, returning the query
            // object to the pool for reuse.
            _cursor.close();
            _statement.release();
        }
    }
    
    @Override
    public int getRowCount() {
        final String _sql = "SELECT COUNT (*) FROM TB_REVIEW_ATTACH";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) returns one row; the else branch still yields 0 if the cursor comes back
            // empty.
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
    public List<ReviewAttach> getRepos(final String bakId) {
        final String _sql = "SELECT * FROM TB_REVIEW_ATTACH WHERE bak_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null bakId is bound as NULL, and because bak_id = NULL is never true in SQL, the
        // result is then an empty list rather than the rows whose bak_id is NULL.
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
            final int _cursorIndexOfAttachType = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_type");
            final int _cursorIndexOfAttachPath = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_path");
            final int _cursorIndexOfAttachThumbNail = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_thumbnail");
            // Each matching row becomes one new ReviewAttach; no match gives an empty list.
            final List<ReviewAttach> _result = new ArrayList<ReviewAttach>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReviewAttach _item;
                _item = new ReviewAttach();
                _item.mSeq = _cursor.getInt(_cursorIndexOfSeq);
                _item.mBakId = _cursor.getString(_cursorIndexOfBakId);
                _item.mAttachType = _cursor.getString(_cursorIndexOfAttachType);
                _item.mAttachPath = _cursor.getString(_cursorIndexOfAttachPath);
                _item.mAttachThumbNail = _cursor.getString(_cursorIndexOfAttachThumbNail);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    @Override
    public List<ReviewAttach> getRepos(final int bakId) {
        final String _sql = "SELECT * FROM TB_REVIEW_ATTACH WHERE bak_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the number as an integer rather than text, although mBakId is read back as a
        // String; whether it matches stored text depends on the column's type affinity.
        _statement.bindLong(_argIndex, bakId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfBakId = CursorUtil.getColumnIndexOrThrow(_cursor, "bak_id");
            final int _cursorIndexOfAttachType = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_type");
            final int _cursorIndexOfAttachPath = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_path");
            final int _cursorIndexOfAttachThumbNail = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_thumbnail");
            final List<ReviewAttach> _result = new ArrayList<ReviewAttach>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ReviewAttach _item;
                _item = new ReviewAttach();
                _item.mSeq = _cursor.getInt(_cursorIndexOfSeq);
                _item.mBakId = _cursor.getString(_cursorIndexOfBakId);
                _item.mAttachType = _cursor.getString(_cursorIndexOfAttachType);
                _item.mAttachPath = _cursor.getString(_cursorIndexOfAttachPath);
                _item.mAttachThumbNail = _cursor.getString(_cursorIndexOfAttachThumbNail);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
