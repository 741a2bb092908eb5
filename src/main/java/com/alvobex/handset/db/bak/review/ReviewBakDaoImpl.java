/*
 * Reads and writes Review objects in the TB_REVIEW_BAK table through the RoomDatabase given to the
 * constructor. The constructor builds four reusable statement holders: insert, delete by entity,
 * update by entity, and delete by seq. The insert, delete, update and deleteRow methods run these
 * holders inside a transaction that commits only when the whole call succeeds. The five query
 * methods each acquire a pooled RoomSQLiteQuery, copy cursor columns into new Review objects or an
 * int, and close the cursor and release the query in finally. Deletes, updates and single-row
 * lookups find rows by the seq column, so bind positions must stay aligned with the column lists
 * in the SQL text.
 */
package com.alvobex.handset.db.bak.review;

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
 * Every method blocks until the database work is done and first calls
 * assertNotSuspendingTransaction, so none may be called from inside a coroutine-based Room
 * transaction. Apart from the shared deleteRow statement, whose use acquire and release control,
 * no state is kept between calls.
 */
public final class ReviewBakDaoImpl implements ReviewDao {
  /**
   * Database that every adapter and query runs against; it also provides the begin,
   * mark-successful and end transaction calls wrapped around each write method.
   */
  private final RoomDatabase __db;

  /**
   * Supplies and binds the INSERT used by insert(); as a Room shared statement, it is compiled on
   * first use and reused on later calls.
   */
  private final EntityInsertionAdapter<Review> __insertionAdapterOfReview;

  /**
   * Deletes by seq alone; every other field of the passed Review is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Review> __deletionAdapterOfReview;

  /**
   * Overwrites every column of the row whose seq equals the Review's seq.
   */
  private final EntityDeletionOrUpdateAdapter<Review> __updateAdapterOfReview;

  /**
   * Statement behind deleteRow(int); it takes a bare seq, so a caller can delete without building
   * a Review.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteRow;

  /**
   * Only creates the holders; none of their SQL runs until one of the public methods uses it.
   */
  public ReviewBakDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReview = new EntityInsertionAdapter<Review>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a seq of 0 into SQL NULL, so a Review whose mSeq is 0 never inserts
        // the literal key 0; the value the row then receives depends on how the table defines seq.
        // OR ABORT makes a constraint conflict throw, which the caller's transaction turns into a
        // rollback.
        return "INSERT OR ABORT INTO `TB_REVIEW_BAK` (`seq`,`ucstmid`,`date`,`write_type`,`write_no`,`product_cd`,`product_ctgr`,`product_ap`,`product_brand`,`product_name`,`product_img`,`store_kind`,`satisfaction`,`review_strength`,`review_weakness`,`review_etc`,`hashtags`,`image_yn`,`video_yn`,`youtube_yn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Review value) {
        // Position 1 is seq; positions 2 to 20 follow the column list in the INSERT text in the
        // same order. Adding or reordering a column therefore means changing both the SQL and this
        // sequence of binds.
        stmt.bindLong(1, value.mSeq);
        // A null field is bound with bindNull rather than passed to bindString; the same
        // null-or-text choice repeats for every String column up to position 20.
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
        if (value.mProductCd == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mProductCd);
        }
        if (value.mProductCtgr == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.mProductCtgr);
        }
        if (value.mProductAp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mProductAp);
        }
        if (value.mProductBrand == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.mProductBrand);
        }
        if (value.mProductName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.mProductName);
        }
        if (value.mProductImg == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.mProductImg);
        }
        if (value.mStoreKind == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.mStoreKind);
        }
        // Field mStatisfaction feeds the satisfaction column at position 13; the read methods
        // below copy that column back into the same field.
        if (value.mStatisfaction == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.mStatisfaction);
        }
        if (value.mReviewStrength == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.mReviewStrength);
        }
        if (value.mReviewWeakness == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.mReviewWeakness);
        }
        if (value.mReviewEtc == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.mReviewEtc);
        }
        if (value.mHashtags == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.mHashtags);
        }
        if (value.mImageYN == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.mImageYN);
        }
        if (value.mVideoYN == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.mVideoYN);
        }
        if (value.mYoutubeYN == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.mYoutubeYN);
        }
      }
    };
    // Deletion holder: a single placeholder taken from the Review's seq.
    this.__deletionAdapterOfReview = new EntityDeletionOrUpdateAdapter<Review>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TB_REVIEW_BAK` WHERE `seq` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Review value) {
        // Only seq is bound, so two Review objects with the same seq delete the same row.
        stmt.bindLong(1, value.mSeq);
      }
    };
    // Update holder with 21 placeholders: 20 for the SET list and one for the WHERE clause.
    this.__updateAdapterOfReview = new EntityDeletionOrUpdateAdapter<Review>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, and the transaction in update() then rolls
        // back every row of the call.
        return "UPDATE OR ABORT `TB_REVIEW_BAK` SET `seq` = ?,`ucstmid` = ?,`date` = ?,`write_type` = ?,`write_no` = ?,`product_cd` = ?,`product_ctgr` = ?,`product_ap` = ?,`product_brand` = ?,`product_name` = ?,`product_img` = ?,`store_kind` = ?,`satisfaction` = ?,`review_strength` = ?,`review_weakness` = ?,`review_etc` = ?,`hashtags` = ?,`image_yn` = ?,`video_yn` = ?,`youtube_yn` = ? WHERE `seq` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final Review value) {
        // Position 1 sets seq to the value that position 21 uses to find the row, so an update
        // never changes a row's seq. Positions 2 to 20 mirror the insert binding exactly.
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
        if (value.mProductCd == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.mProductCd);
        }
        if (value.mProductCtgr == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.mProductCtgr);
        }
        if (value.mProductAp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mProductAp);
        }
        if (value.mProductBrand == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.mProductBrand);
        }
        if (value.mProductName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.mProductName);
        }
        if (value.mProductImg == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.mProductImg);
        }
        if (value.mStoreKind == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.mStoreKind);
        }
        if (value.mStatisfaction == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.mStatisfaction);
        }
        if (value.mReviewStrength == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.mReviewStrength);
        }
        if (value.mReviewWeakness == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.mReviewWeakness);
        }
        if (value.mReviewEtc == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.mReviewEtc);
        }
        if (value.mHashtags == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.mHashtags);
        }
        if (value.mImageYN == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.mImageYN);
        }
        if (value.mVideoYN == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.mVideoYN);
        }
        if (value.mYoutubeYN == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.mYoutubeYN);
        }
        // The WHERE argument. A Review whose seq matches no row updates nothing and raises no
        // error.
        stmt.bindLong(21, value.mSeq);
      }
    };
    // Shared statement with one placeholder. acquire() hands out the compiled statement, and
    // release() must follow each use so the next call can reuse it.
    this.__preparedStmtOfDeleteRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the entity deletion holder, but driven by a plain int instead of a
        // Review.
        final String _query = "DELETE FROM TB_REVIEW_BAK WHERE seq = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given Reviews in one transaction. If any row throws, setTransactionSuccessful is
   * never reached and endTransaction rolls back every row of this call. An empty array commits an
   * empty transaction.
   */
  @Override
  public void insert(final Review... repos) {
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before the adapter loops over the array, which makes the batch
    // all-or-nothing instead of committing row by row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReview.insert(repos);
      // Reaching this line after every row has run is what makes endTransaction commit instead of
      // roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so no call leaves the transaction open.
      __db.endTransaction();
    }
  }

  /**
   * Deletes each Review's row by seq in one transaction. A Review with no matching row is skipped,
   * and the affected-row count that handleMultiple returns is discarded.
   */
  @Override
  public void delete(final Review... repos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReview.handleMultiple(repos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each Review's row by seq in one transaction. A failure in any row rolls back all of
   * them, and rows whose seq matches nothing are passed over silently.
   */
  @Override
  public void update(final Review... repos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReview.handleMultiple(repos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with the given seq; a seq that matches no row is not an error.
   */
  @Override
  public void deleteRow(final int seq) {
    __db.assertNotSuspendingTransaction();
    // The shared compiled statement is acquired and bound before the transaction opens. Binding
    // only sets the argument, and execution happens inside the transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRow.acquire();
    int _argIndex = 1;
    // The int seq widens to long for bindLong; index 1 is the only placeholder.
    _stmt.bindLong(_argIndex, seq);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method drops.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction inside finally, so the statement goes back for reuse even
      // when the delete throws.
      __preparedStmtOfDeleteRow.release(_stmt);
    }
  }

  /**
   * Returns every row as a new list. The SQL has no ORDER BY, so the order is whatever SQLite
   * scans. An empty table gives an empty list, never null.
   */
  @Override
  public List<Review> getAllRepos() {
    final String _sql = "SELECT * FROM TB_REVIEW_BAK";
    // Zero placeholders. The query object comes from Room's pool and must be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with maybeCopy set to false and no cancellation signal, so the live cursor is
    // read directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop. A missing column throws
      // IllegalArgumentException instead of silently reading the wrong index.
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfUcstmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ucstmid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "write_type");
      final int _cursorIndexOfWriteNo = CursorUtil.getColumnIndexOrThrow(_cursor, "write_no");
      final int _cursorIndexOfProductCd = CursorUtil.getColumnIndexOrThrow(_cursor, "product_cd");
      final int _cursorIndexOfProductCtgr = CursorUtil.getColumnIndexOrThrow(_cursor, "product_ctgr");
      final int _cursorIndexOfProductAp = CursorUtil.getColumnIndexOrThrow(_cursor, "product_ap");
      final int _cursorIndexOfProductBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "product_brand");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfProductImg = CursorUtil.getColumnIndexOrThrow(_cursor, "product_img");
      final int _cursorIndexOfStoreKind = CursorUtil.getColumnIndexOrThrow(_cursor, "store_kind");
      final int _cursorIndexOfStatisfaction = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfaction");
      final int _cursorIndexOfReviewStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "review_strength");
      final int _cursorIndexOfReviewWeakness = CursorUtil.getColumnIndexOrThrow(_cursor, "review_weakness");
      final int _cursorIndexOfReviewEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "review_etc");
      final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
      final int _cursorIndexOfImageYN = CursorUtil.getColumnIndexOrThrow(_cursor, "image_yn");
      final int _cursorIndexOfVideoYN = CursorUtil.getColumnIndexOrThrow(_cursor, "video_yn");
      final int _cursorIndexOfYoutubeYN = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_yn");
      // Sizes the list to the cursor's row count: for example, 12 rows give capacity 12, so the
      // list never grows during the loop.
      final List<Review> _result = new ArrayList<Review>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and skips the
      // loop entirely on an empty result.
      while (_cursor.moveToNext()) {
        final Review _item;
        _item = new Review();
        // A fresh Review is filled field by field for each row, and no object is shared between
        // rows.
        _item.mSeq = _cursor.getInt(_cursorIndexOfSeq);
        // String columns are copied straight into the matching fields, and SQL NULL comes back as
        // Java null.
        _item.mUcstmId = _cursor.getString(_cursorIndexOfUcstmId);
        _item.mDate = _cursor.getString(_cursorIndexOfDate);
        _item.mWriteType = _cursor.getString(_cursorIndexOfWriteType);
        _item.mWriteNo = _cursor.getString(_cursorIndexOfWriteNo);
        _item.mProductCd = _cursor.getString(_cursorIndexOfProductCd);
        _item.mProductCtgr = _cursor.getString(_cursorIndexOfProductCtgr);
        _item.mProductAp = _cursor.getString(_cursorIndexOfProductAp);
        _item.mProductBrand = _cursor.getString(_cursorIndexOfProductBrand);
        _item.mProductName = _cursor.getString(_cursorIndexOfProductName);
        _item.mProductImg = _cursor.getString(_cursorIndexOfProductImg);
        _item.mStoreKind = _cursor.getString(_cursorIndexOfStoreKind);
        _item.mStatisfaction = _cursor.getString(_cursorIndexOfStatisfaction);
        _item.mReviewStrength = _cursor.getString(_cursorIndexOfReviewStrength);
        _item.mReviewWeakness = _cursor.getString(_cursorIndexOfReviewWeakness);
        _item.mReviewEtc = _cursor.getString(_cursorIndexOfReviewEtc);
        _item.mHashtags = _cursor.getString(_cursorIndexOfHashtags);
        _item.mImageYN = _cursor.getString(_cursorIndexOfImageYN);
        _item.mVideoYN = _cursor.getString(_cursorIndexOfVideoYN);
        _item.mYoutubeYN = _cursor.getString(_cursorIndexOfYoutubeYN);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the query then returned to the pool; both steps run even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the Review with the largest seq, or null when the table is empty. Example: seqs 3, 9
   * and 5 yield the row with seq 9.
   */
  @Override
  public Review getLastRepos() {
    // ORDER BY seq DESC with LIMIT 1 means the database picks the row, so at most one row reaches
    // the cursor.
    final String _sql = "SELECT * FROM TB_REVIEW_BAK ORDER BY seq DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfUcstmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ucstmid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "write_type");
      final int _cursorIndexOfWriteNo = CursorUtil.getColumnIndexOrThrow(_cursor, "write_no");
      final int _cursorIndexOfProductCd = CursorUtil.getColumnIndexOrThrow(_cursor, "product_cd");
      final int _cursorIndexOfProductCtgr = CursorUtil.getColumnIndexOrThrow(_cursor, "product_ctgr");
      final int _cursorIndexOfProductAp = CursorUtil.getColumnIndexOrThrow(_cursor, "product_ap");
      final int _cursorIndexOfProductBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "product_brand");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfProductImg = CursorUtil.getColumnIndexOrThrow(_cursor, "product_img");
      final int _cursorIndexOfStoreKind = CursorUtil.getColumnIndexOrThrow(_cursor, "store_kind");
      final int _cursorIndexOfStatisfaction = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfaction");
      final int _cursorIndexOfReviewStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "review_strength");
      final int _cursorIndexOfReviewWeakness = CursorUtil.getColumnIndexOrThrow(_cursor, "review_weakness");
      final int _cursorIndexOfReviewEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "review_etc");
      final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
      final int _cursorIndexOfImageYN = CursorUtil.getColumnIndexOrThrow(_cursor, "image_yn");
      final int _cursorIndexOfVideoYN = CursorUtil.getColumnIndexOrThrow(_cursor, "video_yn");
      final int _cursorIndexOfYoutubeYN = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_yn");
      final Review _result;
      // moveToFirst is false only when the result is empty, which here means the table has no
      // rows.
      if (_cursor.moveToFirst()) {
        _result = new Review();
        _result.mSeq = _cursor.getInt(_cursorIndexOfSeq);
        _result.mUcstmId = _cursor.getString(_cursorIndexOfUcstmId);
        _result.mDate = _cursor.getString(_cursorIndexOfDate);
        _result.mWriteType = _cursor.getString(_cursorIndexOfWriteType);
        _result.mWriteNo = _cursor.getString(_cursorIndexOfWriteNo);
        _result.mProductCd = _cursor.getString(_cursorIndexOfProductCd);
        _result.mProductCtgr = _cursor.getString(_cursorIndexOfProductCtgr);
        _result.mProductAp = _cursor.getString(_cursorIndexOfProductAp);
        _result.mProductBrand = _cursor.getString(_cursorIndexOfProductBrand);
        _result.mProductName = _cursor.getString(_cursorIndexOfProductName);
        _result.mProductImg = _cursor.getString(_cursorIndexOfProductImg);
        _result.mStoreKind = _cursor.getString(_cursorIndexOfStoreKind);
        _result.mStatisfaction = _cursor.getString(_cursorIndexOfStatisfaction);
        _result.mReviewStrength = _cursor.getString(_cursorIndexOfReviewStrength);
        _result.mReviewWeakness = _cursor.getString(_cursorIndexOfReviewWeakness);
        _result.mReviewEtc = _cursor.getString(_cursorIndexOfReviewEtc);
        _result.mHashtags = _cursor.getString(_cursorIndexOfHashtags);
        _result.mImageYN = _cursor.getString(_cursorIndexOfImageYN);
        _result.mVideoYN = _cursor.getString(_cursorIndexOfVideoYN);
        _result.mYoutubeYN = _cursor.getString(_cursorIndexOfYoutubeYN);
      } else {
        // Callers must handle this null for an empty table.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one row by seq and returns it, or null when no row matches.
   */
  @Override
  public Review getRepos(final int seq) {
    final String _sql = "SELECT * FROM TB_REVIEW_BAK WHERE seq = ?";
    // The pooled query is sized for one argument, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound before DBUtil.query runs, because the statement must be complete when
    // it is executed.
    _statement.bindLong(_argIndex, seq);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfUcstmId = CursorUtil.getColumnIndexOrThrow(_cursor, "ucstmid");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfWriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "write_type");
      final int _cursorIndexOfWriteNo = CursorUtil.getColumnIndexOrThrow(_cursor, "write_no");
      final int _cursorIndexOfProductCd = CursorUtil.getColumnIndexOrThrow(_cursor, "product_cd");
      final int _cursorIndexOfProductCtgr = CursorUtil.getColumnIndexOrThrow(_cursor, "product_ctgr");
      final int _cursorIndexOfProductAp = CursorUtil.getColumnIndexOrThrow(_cursor, "product_ap");
      final int _cursorIndexOfProductBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "product_brand");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
      final int _cursorIndexOfProductImg = CursorUtil.getColumnIndexOrThrow(_cursor, "product_img");
      final int _cursorIndexOfStoreKind = CursorUtil.getColumnIndexOrThrow(_cursor, "store_kind");
      final int _cursorIndexOfStatisfaction = CursorUtil.getColumnIndexOrThrow(_cursor, "satisfaction");
      final int _cursorIndexOfReviewStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "review_strength");
      final int _cursorIndexOfReviewWeakness = CursorUtil.getColumnIndexOrThrow(_cursor, "review_weakness");
      final int _cursorIndexOfReviewEtc = CursorUtil.getColumnIndexOrThrow(_cursor, "review_etc");
      final int _cursorIndexOfHashtags = CursorUtil.getColumnIndexOrThrow(_cursor, "hashtags");
      final int _cursorIndexOfImageYN = CursorUtil.getColumnIndexOrThrow(_cursor, "image_yn");
      final int _cursorIndexOfVideoYN = CursorUtil.getColumnIndexOrThrow(_cursor, "video_yn");
      final int _cursorIndexOfYoutubeYN = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_yn");
      final Review _result;
      // seq is the key used by delete and update, so this method treats the first matching row as
      // the only one and maps just that row.
      if (_cursor.moveToFirst()) {
        _result = new Review();
        _result.mSeq = _cursor.getInt(_cursorIndexOfSeq);
        _result.mUcstmId = _cursor.getString(_cursorIndexOfUcstmId);
        _result.mDate = _cursor.getString(_cursorIndexOfDate);
        _result.mWriteType = _cursor.getString(_cursorIndexOfWriteType);
        _result.mWriteNo = _cursor.getString(_cursorIndexOfWriteNo);
        _result.mProductCd = _cursor.getString(_cursorIndexOfProductCd);
        _result.mProductCtgr = _cursor.getString(_cursorIndexOfProductCtgr);
        _result.mProductAp = _cursor.getString(_cursorIndexOfProductAp);
        _result.mProductBrand = _cursor.getString(_cursorIndexOfProductBrand);
        _result.mProductName = _cursor.getString(_cursorIndexOfProductName);
        _result.mProductImg = _cursor.getString(_cursorIndexOfProductImg);
        _result.mStoreKind = _cursor.getString(_cursorIndexOfStoreKind);
        _result.mStatisfaction = _cursor.getString(_cursorIndexOfStatisfaction);
        _result.mReviewStrength = _cursor.getString(_cursorIndexOfReviewStrength);
        _result.mReviewWeakness = _cursor.getString(_cursorIndexOfReviewWeakness);
        _result.mReviewEtc = _cursor.getString(_cursorIndexOfReviewEtc);
        _result.mHashtags = _cursor.getString(_cursorIndexOfHashtags);
        _result.mImageYN = _cursor.getString(_cursorIndexOfImageYN);
        _result.mVideoYN = _cursor.getString(_cursorIndexOfVideoYN);
        _result.mYoutubeYN = _cursor.getString(_cursorIndexOfYoutubeYN);
      } else {
        // No row has this seq.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the largest seq, or 0 on an empty table. Only that one column is read, so no Review is
   * built.
   */
  @Override
  public int getLastSeq() {
    // Selecting seq alone makes it column 0 of the result.
    final String _sql = "SELECT seq FROM TB_REVIEW_BAK ORDER BY seq DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Example: seqs 2, 4 and 11 give 11.
        _result = _cursor.getInt(0);
      } else {
        // With no rows the method returns 0, so this value alone does not tell an empty table
        // apart from a row whose seq is 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows in TB_REVIEW_BAK.
   */
  @Override
  public int getRowCount() {
    // COUNT(*) counts rows even when some of their columns are NULL.
    final String _sql = "SELECT COUNT (*) FROM TB_REVIEW_BAK";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // COUNT(*) yields exactly one row even on an empty table, so an empty table reads 0 here
        // rather than reaching the else branch.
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
