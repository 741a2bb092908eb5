/*
 * Implements ReviewAttachRepoDao with Room over the TB_ROOM_ATTACH table, mapping each column to
 * one field of ReviewAttachRepo. The constructor builds three reusable statement adapters, for
 * insert, delete and update. The write methods run their adapter inside one transaction, so a
 * whole varargs batch commits or rolls back together. The read methods acquire a pooled query,
 * bind any argument, copy each cursor row into a new ReviewAttachRepo, and close the cursor and
 * release the query in a finally block, even when mapping throws.
 */
package com.alvobex.handset.db.bak.beautyroom;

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
public final class ReviewAttachRepoDaoImpl implements ReviewAttachRepoDao {
  /**
   * Database that every adapter and query runs against; it also owns the transactions begun by the
   * write methods.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReviewAttachRepo> __insertionAdapterOfReviewAttachRepo;

  private final EntityDeletionOrUpdateAdapter<ReviewAttachRepo> __deletionAdapterOfReviewAttachRepo;

  private final EntityDeletionOrUpdateAdapter<ReviewAttachRepo> __updateAdapterOfReviewAttachRepo;

  /**
   * Only builds the adapters; no SQL runs until a DAO method is called.
   */
  public ReviewAttachRepoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReviewAttachRepo = new EntityInsertionAdapter<ReviewAttachRepo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a seq of 0 into NULL, so an unset int field is not stored as a literal 0:
        // mSeq 0 binds NULL, mSeq 5 binds 5; OR ABORT makes a constraint conflict throw.
        return "INSERT OR ABORT INTO `TB_ROOM_ATTACH` (`seq`,`bak_id`,`attach_type`,`attach_path`,`attach_thumbnail`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewAttachRepo value) {
        // Bind order must match the five placeholders in createQuery, with seq first.
        stmt.bindLong(1, value.mSeq);
        // Null strings go through bindNull because bindString does not accept null.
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
    this.__deletionAdapterOfReviewAttachRepo = new EntityDeletionOrUpdateAdapter<ReviewAttachRepo>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by seq alone.
        return "DELETE FROM `TB_ROOM_ATTACH` WHERE `seq` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewAttachRepo value) {
        // Only mSeq is read, so the other fields of a repo being deleted may hold anything.
        stmt.bindLong(1, value.mSeq);
      }
    };
    this.__updateAdapterOfReviewAttachRepo = new EntityDeletionOrUpdateAdapter<ReviewAttachRepo>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, and the row to change is found by its current seq.
        return "UPDATE OR ABORT `TB_ROOM_ATTACH` SET `seq` = ?,`bak_id` = ?,`attach_type` = ?,`attach_path` = ?,`attach_thumbnail` = ? WHERE `seq` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReviewAttachRepo value) {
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
        // Parameter 6 gets the same mSeq as parameter 1, so seq itself never changes; a repo whose
        // seq matches no row updates nothing and raises no error.
        stmt.bindLong(6, value.mSeq);
      }
    };
  }

  @Override
  public void insert(ReviewAttachRepo... repos) {
    // Room checks the calling thread's transaction state before any work, and by default also
    // rejects these calls on the main thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is bound and executed in turn; if one fails, setTransactionSuccessful is
      // skipped, so endTransaction rolls back the rows already inserted by this call.
      __insertionAdapterOfReviewAttachRepo.insert(repos);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only when the transaction was marked successful; otherwise it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ReviewAttachRepo... repos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple adds up the affected row counts, but that total is dropped here; repos with
      // an unknown seq are simply skipped.
      __deletionAdapterOfReviewAttachRepo.handleMultiple(repos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ReviewAttachRepo... repos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReviewAttachRepo.handleMultiple(repos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ReviewAttachRepo> getAllRepos() {
    final String _sql = "SELECT * FROM TB_ROOM_ATTACH";
    // Takes a statement from Room's shared pool with zero arguments; it must be released
    // afterwards, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly and not copied into memory first; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfMBakId = CursorUtil.getColumnIndexOrThrow(_cursor, "bak_id");
      final int _cursorIndexOfMAttachType = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_type");
      final int _cursorIndexOfMAttachPath = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_path");
      final int _cursorIndexOfMAttachThumbNail = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_thumbnail");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<ReviewAttachRepo> _result = new ArrayList<ReviewAttachRepo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReviewAttachRepo _item;
        _item = new ReviewAttachRepo();
        _item.mSeq = _cursor.getInt(_cursorIndexOfSeq);
        // getString returns null for a NULL column, so nullable fields round-trip as null.
        _item.mBakId = _cursor.getString(_cursorIndexOfMBakId);
        _item.mAttachType = _cursor.getString(_cursorIndexOfMAttachType);
        _item.mAttachPath = _cursor.getString(_cursorIndexOfMAttachPath);
        _item.mAttachThumbNail = _cursor.getString(_cursorIndexOfMAttachThumbNail);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception: the cursor is closed before the pooled statement is
      // returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReviewAttachRepo> getRepos(int bakId) {
    final String _sql = "SELECT * FROM TB_ROOM_ATTACH WHERE bak_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bakId is bound as an integer, so 12 queries bak_id = 12.
    _statement.bindLong(_argIndex, bakId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfMBakId = CursorUtil.getColumnIndexOrThrow(_cursor, "bak_id");
      final int _cursorIndexOfMAttachType = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_type");
      final int _cursorIndexOfMAttachPath = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_path");
      final int _cursorIndexOfMAttachThumbNail = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_thumbnail");
      final List<ReviewAttachRepo> _result = new ArrayList<ReviewAttachRepo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReviewAttachRepo _item;
        _item = new ReviewAttachRepo();
        _item.mSeq = _cursor.getInt(_cursorIndexOfSeq);
        _item.mBakId = _cursor.getString(_cursorIndexOfMBakId);
        _item.mAttachType = _cursor.getString(_cursorIndexOfMAttachType);
        _item.mAttachPath = _cursor.getString(_cursorIndexOfMAttachPath);
        _item.mAttachThumbNail = _cursor.getString(_cursorIndexOfMAttachThumbNail);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ReviewAttachRepo> getRepos(String bakId) {
    final String _sql = "SELECT * FROM TB_ROOM_ATTACH WHERE bak_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQL NULL never equals anything under =, so a null bakId returns an empty list.
    if (bakId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bakId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfMBakId = CursorUtil.getColumnIndexOrThrow(_cursor, "bak_id");
      final int _cursorIndexOfMAttachType = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_type");
      final int _cursorIndexOfMAttachPath = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_path");
      final int _cursorIndexOfMAttachThumbNail = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_thumbnail");
      final List<ReviewAttachRepo> _result = new ArrayList<ReviewAttachRepo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ReviewAttachRepo _item;
        _item = new ReviewAttachRepo();
        _item.mSeq = _cursor.getInt(_cursorIndexOfSeq);
        _item.mBakId = _cursor.getString(_cursorIndexOfMBakId);
        _item.mAttachType = _cursor.getString(_cursorIndexOfMAttachType);
        _item.mAttachPath = _cursor.getString(_cursorIndexOfMAttachPath);
        _item.mAttachThumbNail = _cursor.getString(_cursorIndexOfMAttachThumbNail);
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
    // COUNT(*) returns exactly one row, even for an empty table.
    final String _sql = "SELECT COUNT (*) FROM TB_ROOM_ATTACH";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch is only a fallback; for an empty table the single row holds 0 anyway.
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
}
