/*
 * Implements the attachment DAO on a Room database with hand-written SQL for TB_VIEWING_ATTACH.
 * The constructor builds three statement adapters once, and insert, delete and update reuse them.
 * Each write runs in its own transaction, which commits only if the adapter call returns normally.
 * Each read acquires a pooled query and runs it through DBUtil. It copies every cursor row field
 * by field into a new ViewingAttach, then closes the cursor and releases the query in finally.
 * Every public method first calls assertNotSuspendingTransaction.
 */
package com.alvobex.handset.db.bak.viewing;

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

@SuppressWarnings("unchecked")
public final class ViewingAttachDaoImpl implements ViewingAttachDao {
    /**
     * Database behind every adapter and query; all transactions begin and end on it.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and shared by every insert call.
     */
    private final EntityInsertionAdapter<ViewingAttach> __insertionAdapterOfViewingAttach;

    /**
     * Matches rows by seq alone, so the other fields of a passed object play no part in which row
     * is removed.
     */
    private final EntityDeletionOrUpdateAdapter<ViewingAttach> __deletionAdapterOfViewingAttach;

    /**
     * Writes every column, seq included, to the row whose seq equals the object's mSeq.
     */
    private final EntityDeletionOrUpdateAdapter<ViewingAttach> __updateAdapterOfViewingAttach;

    public ViewingAttachDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfViewingAttach = new EntityInsertionAdapter<ViewingAttach>(__db) {
            @Override
            public String createQuery() {
                // a seq of 0 becomes NULL so that SQLite assigns a new one
                return "INSERT OR ABORT INTO `TB_VIEWING_ATTACH` (`seq`,`bak_id`,`attach_type`,`attach_path`,`attach_thumbnail`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            // Binding positions must follow the column order in createQuery, and null strings
            // become SQL NULL. For example, mSeq 5 with a null mAttachThumbNail binds 5 at
            // position 1 and NULL at position 5. A nonzero mSeq is stored as given.
            @Override
            public void bind(SupportSQLiteStatement stmt, ViewingAttach value) {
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
        // One statement is reused for every object passed to delete.
        this.__deletionAdapterOfViewingAttach = new EntityDeletionOrUpdateAdapter<ViewingAttach>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TB_VIEWING_ATTACH` WHERE `seq` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ViewingAttach value) {
                // Only the key is bound; for example, an object with mSeq 9 removes the row with
                // seq 9 whatever its other fields hold.
                stmt.bindLong(1, value.mSeq);
            }
        };
        this.__updateAdapterOfViewingAttach = new EntityDeletionOrUpdateAdapter<ViewingAttach>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `TB_VIEWING_ATTACH` SET `seq` = ?,`bak_id` = ?,`attach_type` = ?,`attach_path` = ?,`attach_thumbnail` = ? WHERE `seq` = ?";
            }

            // Binds the six placeholders of the UPDATE: five SET values, then the WHERE key.
            @Override
            public void bind(SupportSQLiteStatement stmt, ViewingAttach value) {
                // mSeq is bound here and again at position 6, so the SET writes back the same seq
                // that the WHERE matched; the row key never changes through update.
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
                stmt.bindLong(6, value.mSeq);
            }
        };
    }

    /**
     * Either all rows from one call are kept or none are. If insert(a, b, c) throws on b, the
     * transaction ends without being marked successful, so a is rolled back too.
     */
    @Override
    public void insert(ViewingAttach... repos) {
        // Checked before the transaction opens, so a disallowed call fails without touching the
        // database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfViewingAttach.insert(repos);
            // Must stay the last statement in try; a throw above it skips the commit.
            __db.setTransactionSuccessful();
        } finally {
            // In finally so the transaction is always closed. It commits if marked successful and
            // rolls back otherwise.
            __db.endTransaction();
        }
    }

    /**
     * Objects whose seq matches no row are passed over. handleMultiple returns a count of affected
     * rows, and that count is dropped here, so callers can't tell whether anything was deleted.
     */
    @Override
    public void delete(ViewingAttach... repos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All deletes of one call share the transaction opened above, so a failure undoes the
            // earlier ones.
            __deletionAdapterOfViewingAttach.handleMultiple(repos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same transaction pattern as delete; an object whose seq matches no row changes nothing, and
     * no count is returned.
     */
    @Override
    public void update(ViewingAttach... repos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfViewingAttach.handleMultiple(repos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns every row in table order as SQLite yields it. An empty table gives an empty list,
     * not null.
     */
    @Override
    public List<ViewingAttach> getAllRepos() {
        final String _sql = "SELECT * FROM TB_VIEWING_ATTACH";
        // The zero argument count matches the query's lack of placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws if
            // a column is absent, so a schema mismatch fails here rather than reading the wrong
            // column.
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfBakId = CursorUtil.getColumnIndexOrThrow(_cursor, "bak_id");
            final int _cursorIndexOfAttachType = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_type");
            final int _cursorIndexOfAttachPath = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_path");
            final int _cursorIndexOfAttachThumbNail = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_thumbnail");
            // The cursor's row count sizes the list so it need not grow while filling.
            final List<ViewingAttach> _result = new ArrayList<ViewingAttach>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop body runs once per row and not
            // at all for an empty result.
            while(_cursor.moveToNext()) {
                final ViewingAttach _item;
                _item = new ViewingAttach();
                final int _tmpSeq;
                _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
                _item.mSeq = _tmpSeq;
                final String _tmpBakId;
                _tmpBakId = _cursor.getString(_cursorIndexOfBakId);
                _item.mBakId = _tmpBakId;
                final String _tmpAttachType;
                _tmpAttachType = _cursor.getString(_cursorIndexOfAttachType);
                _item.mAttachType = _tmpAttachType;
                final String _tmpAttachPath;
                _tmpAttachPath = _cursor.getString(_cursorIndexOfAttachPath);
                _item.mAttachPath = _tmpAttachPath;
                final String _tmpAttachThumbNail;
                _tmpAttachThumbNail = _cursor.getString(_cursorIndexOfAttachThumbNail);
                _item.mAttachThumbNail = _tmpAttachThumbNail;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor is closed before the query goes back to the pool, on both the normal and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same query and mapping as the String overload, but bakId is bound as an integer. Whether it
     * equals a stored bak_id follows SQLite's comparison rules for that column's type affinity.
     */
    @Override
    public List<ViewingAttach> getRepos(int bakId) {
        final String _sql = "SELECT * FROM TB_VIEWING_ATTACH WHERE bak_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Placeholder positions in SQLite start at 1.
        _statement.bindLong(_argIndex, bakId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfBakId = CursorUtil.getColumnIndexOrThrow(_cursor, "bak_id");
            final int _cursorIndexOfAttachType = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_type");
            final int _cursorIndexOfAttachPath = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_path");
            final int _cursorIndexOfAttachThumbNail = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_thumbnail");
            final List<ViewingAttach> _result = new ArrayList<ViewingAttach>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ViewingAttach _item;
                _item = new ViewingAttach();
                final int _tmpSeq;
                _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
                _item.mSeq = _tmpSeq;
                final String _tmpBakId;
                _tmpBakId = _cursor.getString(_cursorIndexOfBakId);
                _item.mBakId = _tmpBakId;
                final String _tmpAttachType;
                _tmpAttachType = _cursor.getString(_cursorIndexOfAttachType);
                _item.mAttachType = _tmpAttachType;
                final String _tmpAttachPath;
                _tmpAttachPath = _cursor.getString(_cursorIndexOfAttachPath);
                _item.mAttachPath = _tmpAttachPath;
                final String _tmpAttachThumbNail;
                _tmpAttachThumbNail = _cursor.getString(_cursorIndexOfAttachThumbNail);
                _item.mAttachThumbNail = _tmpAttachThumbNail;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows whose bak_id equals the given text, or an empty list when none match.
     */
    @Override
    public List<ViewingAttach> getRepos(String bakId) {
        final String _sql = "SELECT * FROM TB_VIEWING_ATTACH WHERE bak_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null bakId is bound as NULL. In SQL, bak_id = NULL is never true, so the result is an
        // empty list, not the rows with a null bak_id.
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
            final List<ViewingAttach> _result = new ArrayList<ViewingAttach>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ViewingAttach _item;
                _item = new ViewingAttach();
                final int _tmpSeq;
                _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
                _item.mSeq = _tmpSeq;
                final String _tmpBakId;
                _tmpBakId = _cursor.getString(_cursorIndexOfBakId);
                _item.mBakId = _tmpBakId;
                final String _tmpAttachType;
                _tmpAttachType = _cursor.getString(_cursorIndexOfAttachType);
                _item.mAttachType = _tmpAttachType;
                final String _tmpAttachPath;
                _tmpAttachPath = _cursor.getString(_cursorIndexOfAttachPath);
                _item.mAttachPath = _tmpAttachPath;
                final String _tmpAttachThumbNail;
                _tmpAttachThumbNail = _cursor.getString(_cursorIndexOfAttachThumbNail);
                _item.mAttachThumbNail = _tmpAttachThumbNail;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * COUNT(*) yields exactly one row, even for an empty table, where the value is 0.
     */
    @Override
    public int getRowCount() {
        final String _sql = "SELECT COUNT (*) FROM TB_VIEWING_ATTACH";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // The else branch gives 0 only if the cursor has no row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Released in finally so an exception while reading the count still frees the cursor
            // and the pooled query.
            _cursor.close();
            _statement.release();
        }
    }
}
