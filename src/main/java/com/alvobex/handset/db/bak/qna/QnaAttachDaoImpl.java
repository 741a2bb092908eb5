/*
 * Implements QnaAttachDao with hand-written SQL over a RoomDatabase, mapping QnaAttach fields to
 * the columns seq, bak_id, attach_type, attach_path and attach_thumbnail. Three statement adapters
 * built once in the constructor bind those fields by position. Each write method runs its whole
 * varargs batch in one transaction, so a failure part way through keeps no row from that batch.
 * Each read acquires a pooled query, copies every cursor row into a new QnaAttach, and closes the
 * cursor and releases the query in a finally block.
 */
package com.alvobex.handset.db.bak.qna;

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

public final class QnaAttachDaoImpl implements QnaAttachDao {
  private final RoomDatabase __db;

  /**
   * Built once and reused by every insert call, so its INSERT statement is shared rather than
   * rebuilt for each row.
   */
  private final EntityInsertionAdapter<QnaAttach> __insertionAdapterOfQnaAttach;

  private final EntityDeletionOrUpdateAdapter<QnaAttach> __deletionAdapterOfQnaAttach;

  private final EntityDeletionOrUpdateAdapter<QnaAttach> __updateAdapterOfQnaAttach;

  public QnaAttachDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQnaAttach = new EntityInsertionAdapter<QnaAttach>(__db) {
      // OR ABORT makes a duplicate seq throw a constraint error; because insert() then never marks
      // its transaction successful, the rows inserted earlier in the same batch are rolled back
      // too.
      @Override
      public String createQuery() {
        // a seq of 0 is stored as NULL so that SQLite assigns the next id
        return "INSERT OR ABORT INTO `TB_QNA_ATTACH` (`seq`,`bak_id`,`attach_type`,`attach_path`,`attach_thumbnail`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QnaAttach value) {
        // For example, mSeq 7 stores the row with seq 7, and inserting a second object with mSeq 7
        // aborts.
        stmt.bindLong(1, value.mSeq);
        // Null fields go through bindNull because bindString does not accept null; the stored
        // column then reads back as null.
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
    this.__deletionAdapterOfQnaAttach = new EntityDeletionOrUpdateAdapter<QnaAttach>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on seq alone, so the other fields of the passed object are ignored, and
        // an object whose seq is not in the table deletes nothing.
        return "DELETE FROM `TB_QNA_ATTACH` WHERE `seq` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QnaAttach value) {
        stmt.bindLong(1, value.mSeq);
      }
    };
    this.__updateAdapterOfQnaAttach = new EntityDeletionOrUpdateAdapter<QnaAttach>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause uses the same mSeq that SET writes, so an update cannot move a row to a
        // new seq; it rewrites the other four columns of the row that already has that seq.
        return "UPDATE OR ABORT `TB_QNA_ATTACH` SET `seq` = ?,`bak_id` = ?,`attach_type` = ?,`attach_path` = ?,`attach_thumbnail` = ? WHERE `seq` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QnaAttach value) {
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
        // Position 6 is the WHERE key and is bound to mSeq again; for mSeq 7 only row 7 changes,
        // and no row changes when seq 7 does not exist.
        stmt.bindLong(6, value.mSeq);
      }
    };
  }

  @Override
  public void insert(QnaAttach... repo) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only after every row is inserted; if any row throws,
    // endTransaction in the finally block rolls back the whole batch. An empty batch commits an
    // empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQnaAttach.insert(repo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(QnaAttach... repo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element; the count of affected rows it returns is
      // not used here.
      __deletionAdapterOfQnaAttach.handleMultiple(repo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(QnaAttach... repo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfQnaAttach.handleMultiple(repo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<QnaAttach> getAllRepos() {
    final String _sql = "SELECT * FROM TB_QNA_ATTACH";
    // Taken from a shared pool with zero arguments; the release in the finally block returns it,
    // so it must not be used after this method ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, and a missing column throws
      // instead of reading the wrong column.
      final int _cursorIndexOfMSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfMBakId = CursorUtil.getColumnIndexOrThrow(_cursor, "bak_id");
      final int _cursorIndexOfMAttachType = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_type");
      final int _cursorIndexOfMAttachPath = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_path");
      final int _cursorIndexOfMAttachThumbNail = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_thumbnail");
      // The list is sized from the cursor count, so an empty table yields an empty list and never
      // null.
      final List<QnaAttach> _result = new ArrayList<QnaAttach>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QnaAttach _item;
        _item = new QnaAttach();
        _item.mSeq = _cursor.getInt(_cursorIndexOfMSeq);
        // getString returns null for NULL cells, so fields stored through bindNull come back as
        // null.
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
  public List<QnaAttach> getRepos(int bakId) {
    final String _sql = "SELECT * FROM TB_QNA_ATTACH WHERE bak_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bakId is bound as an integer, for example 12 as the number 12, while insert and update
    // always write bak_id through bindString or bindNull.
    _statement.bindLong(_argIndex, bakId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfMBakId = CursorUtil.getColumnIndexOrThrow(_cursor, "bak_id");
      final int _cursorIndexOfMAttachType = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_type");
      final int _cursorIndexOfMAttachPath = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_path");
      final int _cursorIndexOfMAttachThumbNail = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_thumbnail");
      final List<QnaAttach> _result = new ArrayList<QnaAttach>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QnaAttach _item;
        _item = new QnaAttach();
        _item.mSeq = _cursor.getInt(_cursorIndexOfMSeq);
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
  public List<QnaAttach> getRepos(String bakId) {
    final String _sql = "SELECT * FROM TB_QNA_ATTACH WHERE bak_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bakId binds NULL, and "bak_id = NULL" is never true in SQL, so this case always
    // returns an empty list rather than the rows whose bak_id is null.
    if (bakId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bakId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfMBakId = CursorUtil.getColumnIndexOrThrow(_cursor, "bak_id");
      final int _cursorIndexOfMAttachType = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_type");
      final int _cursorIndexOfMAttachPath = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_path");
      final int _cursorIndexOfMAttachThumbNail = CursorUtil.getColumnIndexOrThrow(_cursor, "attach_thumbnail");
      final List<QnaAttach> _result = new ArrayList<QnaAttach>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QnaAttach _item;
        _item = new QnaAttach();
        _item.mSeq = _cursor.getInt(_cursorIndexOfMSeq);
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
    // COUNT always produces exactly one row, so the fallback value of 0 below applies only if the
    // cursor is empty.
    final String _sql = "SELECT COUNT (*) FROM TB_QNA_ATTACH";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
