/*
 * Implements the product DAO on a Room database with hand-written SQL for TB_VIEWING_PRODUCT,
 * mirroring the attachment DAO with six columns. Three adapters are created once in the
 * constructor. insert, delete and update each wrap one adapter call in its own transaction, which
 * is marked successful only if the call returns. Each read acquires a pooled query, binds any
 * bak_id argument, and copies each cursor row into a new ViewingProduct. A finally block then
 * closes the cursor and releases the query. Every public method begins with
 * assertNotSuspendingTransaction.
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
public final class ViewingProductDaoImpl implements ViewingProductDao {
    /**
     * Single database used by the adapters, the transactions and the read queries.
     */
    private final RoomDatabase __db;

    /**
     * Created once and reused by every insert; its statement has six placeholders.
     */
    private final EntityInsertionAdapter<ViewingProduct> __insertionAdapterOfViewingProduct;

    /**
     * Deletes by seq only; the other fields of each passed object are not consulted.
     */
    private final EntityDeletionOrUpdateAdapter<ViewingProduct> __deletionAdapterOfViewingProduct;

    /**
     * Its WHERE clause keys on seq, and the same seq is also written back in the SET list.
     */
    private final EntityDeletionOrUpdateAdapter<ViewingProduct> __updateAdapterOfViewingProduct;

    public ViewingProductDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfViewingProduct = new EntityInsertionAdapter<ViewingProduct>(__db) {
            @Override
            public String createQuery() {
                // a seq of 0 becomes NULL so that SQLite assigns a new one
                return "INSERT OR ABORT INTO `TB_VIEWING_PRODUCT` (`seq`,`bak_id`,`product_name`,`product_brand`,`product_image`,`product_code`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            // Positions 1 to 6 follow the column list in createQuery: seq, bak_id, product_name,
            // product_brand, product_image, product_code. Any null string is bound as SQL NULL.
            @Override
            public void bind(SupportSQLiteStatement stmt, ViewingProduct value) {
                // An mSeq of 0 is what the nullif in createQuery turns into NULL; any other value
                // is inserted as the row's seq.
                stmt.bindLong(1, value.mSeq);
                if (value.mBakId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.mBakId);
                }
                if (value.mProductName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.mProductName);
                }
                if (value.mProductBrand == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.mProductBrand);
                }
                if (value.mProductImage == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.mProductImage);
                }
                if (value.mProductCode == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.mProductCode);
                }
            }
        };
        // Shared across every object passed to one delete call.
        this.__deletionAdapterOfViewingProduct = new EntityDeletionOrUpdateAdapter<ViewingProduct>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TB_VIEWING_PRODUCT` WHERE `seq` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ViewingProduct value) {
                // Only mSeq is bound, so an object with mSeq 4 removes the row with seq 4
                // regardless of its name or code.
                stmt.bindLong(1, value.mSeq);
            }
        };
        this.__updateAdapterOfViewingProduct = new EntityDeletionOrUpdateAdapter<ViewingProduct>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `TB_VIEWING_PRODUCT` SET `seq` = ?,`bak_id` = ?,`product_name` = ?,`product_brand` = ?,`product_image` = ?,`product_code` = ? WHERE `seq` = ?";
            }

            // Fills seven placeholders: six SET values, then the WHERE key.
            @Override
            public void bind(SupportSQLiteStatement stmt, ViewingProduct value) {
                // Bound at 1 and again at 7 with the same mSeq. For mSeq 12 the statement sets seq
                // = 12 where seq = 12, so the key stays fixed.
                stmt.bindLong(1, value.mSeq);
                if (value.mBakId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.mBakId);
                }
                if (value.mProductName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.mProductName);
                }
                if (value.mProductBrand == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.mProductBrand);
                }
                if (value.mProductImage == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.mProductImage);
                }
                if (value.mProductCode == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.mProductCode);
                }
                // The WHERE key; an mSeq with no matching row makes this object's update change
                // nothing.
                stmt.bindLong(7, value.mSeq);
            }
        };
    }

    /**
     * Writes all given products in one transaction. If the third of five fails, the exception
     * leaves the transaction unmarked and the first two are rolled back.
     */
    @Override
    public void insert(ViewingProduct... repos) {
        // Runs before beginTransaction, so a disallowed call opens no transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfViewingProduct.insert(repos);
            // Reached only when every insert succeeded; this is what makes endTransaction commit.
            __db.setTransactionSuccessful();
        } finally {
            // Always runs. It commits a marked transaction and otherwise rolls back.
            __db.endTransaction();
        }
    }

    /**
     * Objects that match no row by seq are passed over. The affected-row count from handleMultiple
     * is discarded, so callers get no sign of how many rows went.
     */
    @Override
    public void delete(ViewingProduct... repos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All deletes share the one transaction, so a failure partway undoes those before it.
            __deletionAdapterOfViewingProduct.handleMultiple(repos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same commit-or-rollback pattern as insert and delete. No count of changed rows reaches the
     * caller.
     */
    @Override
    public void update(ViewingProduct... repos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each object runs the shared UPDATE with its own bindings inside the same
            // transaction.
            __updateAdapterOfViewingProduct.handleMultiple(repos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reads the whole table. An empty table yields an empty list, not null.
     */
    @Override
    public List<ViewingProduct> getAllRepos() {
        final String _sql = "SELECT * FROM TB_VIEWING_PRODUCT";
        // The acquire count of 0 matches a query with no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are found by name once, before the loop. A missing column makes
            // getColumnIndexOrThrow throw, so a schema change fails here instead of mapping the
            // wrong data.
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfBakId = CursorUtil.getColumnIndexOrThrow(_cursor, "bak_id");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
            final int _cursorIndexOfProductBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "product_brand");
            final int _cursorIndexOfProductImage = CursorUtil.getColumnIndexOrThrow(_cursor, "product_image");
            final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "product_code");
            // Pre-sized to the cursor's row count.
            final List<ViewingProduct> _result = new ArrayList<ViewingProduct>(_cursor.getCount());
            // The cursor starts before the first row, so the body runs once per row and never for
            // an empty result.
            while(_cursor.moveToNext()) {
                final ViewingProduct _item;
                _item = new ViewingProduct();
                final int _tmpSeq;
                _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
                _item.mSeq = _tmpSeq;
                final String _tmpBakId;
                _tmpBakId = _cursor.getString(_cursorIndexOfBakId);
                _item.mBakId = _tmpBakId;
                final String _tmpProductName;
                _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                _item.mProductName = _tmpProductName;
                final String _tmpProductBrand;
                _tmpProductBrand = _cursor.getString(_cursorIndexOfProductBrand);
                _item.mProductBrand = _tmpProductBrand;
                final String _tmpProductImage;
                _tmpProductImage = _cursor.getString(_cursorIndexOfProductImage);
                _item.mProductImage = _tmpProductImage;
                final String _tmpProductCode;
                _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
                _item.mProductCode = _tmpProductCode;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed, and then the query goes back to the pool. Both happen even
            // when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The same mapping as the String overload, but bakId is bound as an integer. Matching it
     * against stored bak_id values depends on SQLite's type-affinity rules for that column.
     */
    @Override
    public List<ViewingProduct> getRepos(int bakId) {
        final String _sql = "SELECT * FROM TB_VIEWING_PRODUCT WHERE bak_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Placeholder positions start at 1, so the only argument goes at 1.
        _statement.bindLong(_argIndex, bakId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
            final int _cursorIndexOfBakId = CursorUtil.getColumnIndexOrThrow(_cursor, "bak_id");
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
            final int _cursorIndexOfProductBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "product_brand");
            final int _cursorIndexOfProductImage = CursorUtil.getColumnIndexOrThrow(_cursor, "product_image");
            final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "product_code");
            final List<ViewingProduct> _result = new ArrayList<ViewingProduct>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ViewingProduct _item;
                _item = new ViewingProduct();
                final int _tmpSeq;
                _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
                _item.mSeq = _tmpSeq;
                final String _tmpBakId;
                _tmpBakId = _cursor.getString(_cursorIndexOfBakId);
                _item.mBakId = _tmpBakId;
                final String _tmpProductName;
                _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                _item.mProductName = _tmpProductName;
                final String _tmpProductBrand;
                _tmpProductBrand = _cursor.getString(_cursorIndexOfProductBrand);
                _item.mProductBrand = _tmpProductBrand;
                final String _tmpProductImage;
                _tmpProductImage = _cursor.getString(_cursorIndexOfProductImage);
                _item.mProductImage = _tmpProductImage;
                final String _tmpProductCode;
                _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
                _item.mProductCode = _tmpProductCode;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the products whose bak_id equals the given text, or an empty list if there are none.
     */
    @Override
    public List<ViewingProduct> getRepos(String bakId) {
        final String _sql = "SELECT * FROM TB_VIEWING_PRODUCT WHERE bak_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null bakId becomes SQL NULL. Because bak_id = NULL is never true, null returns an
        // empty list rather than the rows with no bak_id.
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
            final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
            final int _cursorIndexOfProductBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "product_brand");
            final int _cursorIndexOfProductImage = CursorUtil.getColumnIndexOrThrow(_cursor, "product_image");
            final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "product_code");
            final List<ViewingProduct> _result = new ArrayList<ViewingProduct>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ViewingProduct _item;
                _item = new ViewingProduct();
                final int _tmpSeq;
                _tmpSeq = _cursor.getInt(_cursorIndexOfSeq);
                _item.mSeq = _tmpSeq;
                final String _tmpBakId;
                _tmpBakId = _cursor.getString(_cursorIndexOfBakId);
                _item.mBakId = _tmpBakId;
                final String _tmpProductName;
                _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
                _item.mProductName = _tmpProductName;
                final String _tmpProductBrand;
                _tmpProductBrand = _cursor.getString(_cursorIndexOfProductBrand);
                _item.mProductBrand = _tmpProductBrand;
                final String _tmpProductImage;
                _tmpProductImage = _cursor.getString(_cursorIndexOfProductImage);
                _item.mProductImage = _tmpProductImage;
                final String _tmpProductCode;
                _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
                _item.mProductCode = _tmpProductCode;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * COUNT(*) returns a single row; for an empty table its value is 0.
     */
    @Override
    public int getRowCount() {
        final String _sql = "SELECT COUNT (*) FROM TB_VIEWING_PRODUCT";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // The fallback of 0 covers only a cursor with no row at all.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Freed in finally so an error while reading still releases the cursor and the pooled
            // query.
            _cursor.close();
            _statement.release();
        }
    }
}
