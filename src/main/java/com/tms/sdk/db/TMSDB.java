/*
 * Keeps the push SDK's data in one SQLite file, tms.db, of three tables: key/value settings, inbox
 * messages keyed by a unique MSG_ID, and one summary row per message group. getInstance hands out
 * one helper per application context, and every public query or change method is synchronized on
 * it, so statements from different threads are issued one at a time. insertMsg writes a message
 * and refreshes its group row in the same transaction. Methods returning a Cursor leave it open
 * for the caller to close, while single-value lookups close their own. Deleting single messages
 * leaves group rows until deleteEmptyMsgGrp runs, which deleteExpireMsg does itself.
 */
package com.tms.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tms.sdk.bean.Msg;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SQLite store of the push SDK: its key/value settings (DataKeyUtil), the inbox messages and the
 * message groups. All statements take their values as bound parameters.
 */
public class TMSDB extends SQLiteOpenHelper {

    private static final String DB_NAME = "tms.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which drops and recreates all three
     * tables, settings included.
     */
    private static final int DB_VERSION = 1;

    public static final String TABLE_DATA = "TB_DATA";
    /**
     * DATA_KEY is the primary key, which is what lets upsertData replace a row by key.
     */
    public static final String COL_DATA_KEY = "DATA_KEY";
    public static final String COL_DATA_VALUE = "DATA_VALUE";

    public static final String TABLE_MSG = "TB_MSG";
    public static final String COL_ID = "_id";
    public static final String COL_USER_MSG_ID = "USER_MSG_ID";
    public static final String COL_MSG_GRP_NM = "MSG_GRP_NM";
    public static final String COL_APP_LINK = "APP_LINK";
    public static final String COL_ICON_NAME = "ICON_NAME";
    /**
     * MSG_ID is UNIQUE; insertMsg looks it up first so a second copy updates the stored row
     * instead of failing.
     */
    public static final String COL_MSG_ID = "MSG_ID";
    public static final String COL_PUSH_TITLE = "PUSH_TITLE";
    public static final String COL_PUSH_MSG = "PUSH_MSG";
    public static final String COL_MSG_TEXT = "MSG_TEXT";
    public static final String COL_MAP1 = "MAP1";
    public static final String COL_MAP2 = "MAP2";
    public static final String COL_MAP3 = "MAP3";
    public static final String COL_MSG_TYPE = "MSG_TYPE";
    public static final String COL_READ_YN = "READ_YN";
    public static final String COL_DEL_YN = "DEL_YN";
    /**
     * '0' means no expiry; deleteExpireMsg compares any other value as text against now().
     */
    public static final String COL_EXPIRE_DATE = "EXPIRE_DATE";
    /**
     * Compared as text everywhere; for values in the yyyyMMddHHmmss form now() writes, text order
     * matches time order.
     */
    public static final String COL_REG_DATE = "REG_DATE";
    public static final String COL_MSG_GRP_CD = "MSG_GRP_CD";

    public static final String TABLE_MSG_GRP = "TB_MSG_GRP";
    /**
     * Both tables name the group code column MSG_GRP_CD, which selectMsgGrpList's per-group count
     * matches on.
     */
    public static final String COL_GRP_ID = "_id";
    public static final String COL_GRP_CD = "MSG_GRP_CD";
    public static final String COL_GRP_NM = "MSG_GRP_NM";
    public static final String COL_GRP_LAST_MSG_ID = "LAST_MSG_ID";
    public static final String COL_GRP_LAST_TITLE = "LAST_PUSH_TITLE";
    public static final String COL_GRP_LAST_REG_DATE = "LAST_REG_DATE";

    /** Alias of the unread count column that selectMsgGrpList adds to each group row. */
    public static final String COL_GRP_UNREAD_CNT = "UNREAD_CNT";

    /**
     * The cached helper, replaced when getInstance receives a different application context.
     */
    private static TMSDB instance;

    private final Context appContext;

    /** One store per application; a new Application object (a new process or host) gets its own. */
    public static synchronized TMSDB getInstance(Context context) {
        // When getApplicationContext gives null, the given context is used instead.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Compared by identity: the same Application object reuses the helper, any other context
        // builds a new one over the same file name.
        if (instance == null || instance.appContext != app) {
            instance = new TMSDB(app);
        }
        return instance;
    }

    private TMSDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        appContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_DATA + " (" + COL_DATA_KEY + " TEXT PRIMARY KEY, " + COL_DATA_VALUE + " TEXT)");
        // READ_YN and DEL_YN default to 'N' and EXPIRE_DATE to '0', so a row inserted without them
        // counts as unread, not deleted and never expiring.
        db.execSQL("CREATE TABLE " + TABLE_MSG + " ("
                + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_USER_MSG_ID + " TEXT, "
                + COL_MSG_GRP_NM + " TEXT, "
                + COL_APP_LINK + " TEXT, "
                + COL_ICON_NAME + " TEXT, "
                + COL_MSG_ID + " TEXT UNIQUE, "
                + COL_PUSH_TITLE + " TEXT, "
                + COL_PUSH_MSG + " TEXT, "
                + COL_MSG_TEXT + " TEXT, "
                + COL_MAP1 + " TEXT, "
                + COL_MAP2 + " TEXT, "
                + COL_MAP3 + " TEXT, "
                + COL_MSG_TYPE + " TEXT, "
                + COL_READ_YN + " TEXT DEFAULT 'N', "
                + COL_DEL_YN + " TEXT DEFAULT 'N', "
                + COL_EXPIRE_DATE + " TEXT DEFAULT '0', "
                + COL_REG_DATE + " TEXT, "
                + COL_MSG_GRP_CD + " TEXT)");
        // One row per MSG_GRP_CD, kept by updateGroupOf with the newest message's id, title and
        // date.
        db.execSQL("CREATE TABLE " + TABLE_MSG_GRP + " ("
                + COL_GRP_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_GRP_CD + " TEXT UNIQUE, "
                + COL_GRP_NM + " TEXT, "
                + COL_GRP_LAST_MSG_ID + " TEXT, "
                + COL_GRP_LAST_TITLE + " TEXT, "
                + COL_GRP_LAST_REG_DATE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table is dropped, so an upgrade loses all stored settings and messages before
        // onCreate rebuilds them empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DATA);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MSG);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MSG_GRP);
        onCreate(db);
    }

    private static String now() {
        // A fresh formatter per call since SimpleDateFormat is not thread-safe; the fixed-width
        // digits make text order equal time order.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    // ---------------------------------------------------------------- key/value settings

    public synchronized String selectData(String key) {
        // Gives null when the key has no row, and also when its stored value is NULL.
        Cursor c = getReadableDatabase().query(TABLE_DATA, new String[]{COL_DATA_VALUE}, COL_DATA_KEY + "=?",
                new String[]{key}, null, null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    public synchronized void upsertData(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(COL_DATA_KEY, key);
        values.put(COL_DATA_VALUE, value);
        // CONFLICT_REPLACE deletes the old row with the same key and inserts the new one, so a key
        // never holds two rows.
        getWritableDatabase().insertWithOnConflict(TABLE_DATA, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // ---------------------------------------------------------------- messages

    /**
     * Stores a message. A message whose MSG_ID is already stored is updated with the non-null
     * fields of {@code msg} (a push stores the id first, the inbox download fills the rest).
     * A message without a registration date gets the current time. Returns the row id, or -1.
     */
    public synchronized long insertMsg(Msg msg) {
        SQLiteDatabase db = getWritableDatabase();
        // Only non-null fields of msg become columns, which is what leaves stored fields untouched
        // on update.
        ContentValues values = toValues(msg);
        long rowId = -1;
        db.beginTransaction();
        try {
            // Without an msgId there is nothing to match, so the message is always inserted as a
            // new row.
            Cursor c = msg.msgId == null ? null : db.query(TABLE_MSG, new String[]{COL_ID}, COL_MSG_ID + "=?",
                    new String[]{msg.msgId}, null, null, null);
            try {
                if (c != null && c.moveToFirst()) {
                    rowId = c.getLong(0);
                    // an update keeps the local read state unless the server says it was read
                    if ("N".equals(values.getAsString(COL_READ_YN))) {
                        values.remove(COL_READ_YN);
                    }
                    db.update(TABLE_MSG, values, COL_ID + "=?", new String[]{String.valueOf(rowId)});
                } else {
                    // Only new rows get a default date; an update without regDate keeps the stored
                    // one.
                    if (!values.containsKey(COL_REG_DATE)) {
                        values.put(COL_REG_DATE, now());
                    }
                    // insert returns -1 on failure, which then becomes the method's result.
                    rowId = db.insert(TABLE_MSG, null, values);
                }
            } finally {
                if (c != null) c.close();
            }
            // The group refresh runs inside the same transaction, so the message write and the
            // group row commit together or not at all.
            if (msg.msgGrpCd != null) {
                updateGroupOf(db, msg.msgGrpCd);
            }
            // Without this call endTransaction rolls back both the message write and the group
            // refresh.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return rowId;
    }

    private static ContentValues toValues(Msg msg) {
        ContentValues v = new ContentValues();
        putIf(v, COL_USER_MSG_ID, msg.userMsgId);
        putIf(v, COL_MSG_GRP_NM, msg.msgGrpNm);
        putIf(v, COL_APP_LINK, msg.appLink);
        putIf(v, COL_ICON_NAME, msg.iconName);
        putIf(v, COL_MSG_ID, msg.msgId);
        putIf(v, COL_PUSH_TITLE, msg.pushTitle);
        putIf(v, COL_PUSH_MSG, msg.pushMsg);
        putIf(v, COL_MSG_TEXT, msg.msgText);
        putIf(v, COL_MAP1, msg.map1);
        putIf(v, COL_MAP2, msg.map2);
        putIf(v, COL_MAP3, msg.map3);
        putIf(v, COL_MSG_TYPE, msg.msgType);
        putIf(v, COL_READ_YN, msg.readYn);
        putIf(v, COL_DEL_YN, msg.delYn);
        putIf(v, COL_EXPIRE_DATE, msg.expireDate);
        putIf(v, COL_REG_DATE, msg.regDate);
        putIf(v, COL_MSG_GRP_CD, msg.msgGrpCd);
        return v;
    }

    /**
     * Skipping nulls means insertMsg cannot clear a column to NULL.
     */
    private static void putIf(ContentValues v, String column, String value) {
        if (value != null) {
            v.put(column, value);
        }
    }

    /** Creates or refreshes the group row of msgGrpCd from its newest message. */
    private static void updateGroupOf(SQLiteDatabase db, String msgGrpCd) {
        // Newest by REG_DATE text, ties broken by the higher _id, i.e. the later insert; only one
        // row is read.
        Cursor c = db.query(TABLE_MSG, new String[]{COL_MSG_ID, COL_PUSH_TITLE, COL_REG_DATE, COL_MSG_GRP_NM},
                COL_MSG_GRP_CD + "=?", new String[]{msgGrpCd}, null, null, COL_REG_DATE + " DESC, " + COL_ID + " DESC", "1");
        try {
            // No message carries that code, so the group row is left as it is.
            if (!c.moveToFirst()) {
                return;
            }
            ContentValues v = new ContentValues();
            v.put(COL_GRP_CD, msgGrpCd);
            v.put(COL_GRP_LAST_MSG_ID, c.getString(0));
            v.put(COL_GRP_LAST_TITLE, c.getString(1));
            v.put(COL_GRP_LAST_REG_DATE, c.getString(2));
            // A null group name on the newest message keeps the name already in the group row
            // instead of blanking it.
            if (c.getString(3) != null) {
                v.put(COL_GRP_NM, c.getString(3));
            }
            // Update first and insert only when no row matched, so the UNIQUE group code is never
            // hit by a duplicate insert.
            if (db.update(TABLE_MSG_GRP, v, COL_GRP_CD + "=?", new String[]{msgGrpCd}) == 0) {
                db.insert(TABLE_MSG_GRP, null, v);
            }
        } finally {
            c.close();
        }
    }

    /**
     * Newest first, with _id as tie-breaker so equal dates still keep a fixed order across pages.
     */
    private static final String ORDER_NEWEST = COL_REG_DATE + " DESC, " + COL_ID + " DESC";

    /** Rows of page {@code page} (1 = newest), {@code limit} rows a page. */
    private static String pageLimit(int page, int limit) {
        int p = Math.max(page, 1);
        // Builds SQLite's "offset,count" LIMIT form: page 3 with limit 20 gives "40,20", rows 41
        // to 60; page 0 or below is treated as page 1.
        return ((p - 1) * limit) + "," + limit;
    }

    public synchronized Cursor selectMsgList(int page, int limit) {
        // The '<>' test drops rows marked 'Y'; a row whose DEL_YN is NULL is left out as well,
        // since NULL<>'Y' is not true in SQL.
        return getReadableDatabase().query(TABLE_MSG, null, COL_DEL_YN + "<>?", new String[]{"Y"}, null, null,
                ORDER_NEWEST, pageLimit(page, limit));
    }

    /**
     * All non-deleted messages of the group, without paging.
     */
    public synchronized Cursor selectMsgList(String msgGrpCode) {
        return getReadableDatabase().query(TABLE_MSG, null, COL_MSG_GRP_CD + "=? AND " + COL_DEL_YN + "<>?",
                new String[]{msgGrpCode, "Y"}, null, null, ORDER_NEWEST);
    }

    public synchronized Cursor selectMsgList(String msgGrpCode, int page, int limit) {
        return getReadableDatabase().query(TABLE_MSG, null, COL_MSG_GRP_CD + "=? AND " + COL_DEL_YN + "<>?",
                new String[]{msgGrpCode, "Y"}, null, null, ORDER_NEWEST, pageLimit(page, limit));
    }

    /**
     * Unlike selectMsgList, rows marked deleted are included.
     */
    public synchronized Cursor selectAllOfMsg() {
        return getReadableDatabase().query(TABLE_MSG, null, null, null, null, null, ORDER_NEWEST);
    }

    public synchronized Cursor selectAllOfMsgByMsgGrpCode(String msgGrpCode) {
        return getReadableDatabase().query(TABLE_MSG, null, COL_MSG_GRP_CD + "=?", new String[]{msgGrpCode},
                null, null, ORDER_NEWEST);
    }

    /**
     * Returns null when no row matches and closes its cursor itself; it holds no lock of its own,
     * its public callers do.
     */
    private Msg selectOne(String column, String value) {
        Cursor c = getReadableDatabase().query(TABLE_MSG, null, column + "=?", new String[]{value}, null, null, null, "1");
        try {
            return c.moveToFirst() ? new Msg(c) : null;
        } finally {
            c.close();
        }
    }

    public synchronized Msg selectMsgWhereMsgId(String msgId) {
        // A null id returns null without a query, because query does not accept null bind
        // arguments.
        return msgId == null ? null : selectOne(COL_MSG_ID, msgId);
    }

    public synchronized Msg selectMsgWhereUserMsgId(String userMsgId) {
        return userMsgId == null ? null : selectOne(COL_USER_MSG_ID, userMsgId);
    }

    /** Highest server message id (USER_MSG_ID, numeric) stored, or "-1" when none is. */
    public synchronized String selectLastUserMsgId() {
        // The CAST sorts numerically: "100" comes before "99", where text order would put "99"
        // first. Empty and NULL ids are excluded.
        Cursor c = getReadableDatabase().query(TABLE_MSG, new String[]{COL_USER_MSG_ID},
                COL_USER_MSG_ID + " IS NOT NULL AND " + COL_USER_MSG_ID + "<>?", new String[]{""}, null, null,
                "CAST(" + COL_USER_MSG_ID + " AS INTEGER) DESC", "1");
        try {
            // The text "-1" when nothing matches, never null.
            return c.moveToFirst() ? c.getString(0) : "-1";
        } finally {
            c.close();
        }
    }

    private Cursor search(String where, String[] args) {
        return getReadableDatabase().query(TABLE_MSG, null, where, args, null, null, ORDER_NEWEST);
    }

    public synchronized Cursor searchMsgListOnMsgTextWithGrpCode(String keyword, String msgGrpCode) {
        // The keyword is wrapped in % for a substring match, so a % or _ inside it acts as a LIKE
        // wildcard too; SQLite LIKE ignores case only for ASCII letters.
        return search(COL_MSG_GRP_CD + "=? AND " + COL_DEL_YN + "<>? AND " + COL_MSG_TEXT + " LIKE ?",
                new String[]{msgGrpCode, "Y", "%" + keyword + "%"});
    }

    public synchronized Cursor searchMsgListOnTitleWithGrpCode(String keyword, String msgGrpCode) {
        return search(COL_MSG_GRP_CD + "=? AND " + COL_DEL_YN + "<>? AND " + COL_PUSH_TITLE + " LIKE ?",
                new String[]{msgGrpCode, "Y", "%" + keyword + "%"});
    }

    public synchronized Cursor searchMsgListOnAllFieldWithGrpCode(String keyword, String msgGrpCode) {
        // The keyword is bound twice, once for each LIKE, in placeholder order.
        return search(COL_MSG_GRP_CD + "=? AND " + COL_DEL_YN + "<>? AND (" + COL_MSG_TEXT + " LIKE ? OR "
                        + COL_PUSH_TITLE + " LIKE ?)",
                new String[]{msgGrpCode, "Y", "%" + keyword + "%", "%" + keyword + "%"});
    }

    private long markRead(String where, String[] args) {
        ContentValues v = new ContentValues();
        v.put(COL_READ_YN, "Y");
        // Returns the number of rows changed; 0 means nothing matched.
        return getWritableDatabase().update(TABLE_MSG, v, where, args);
    }

    public synchronized long updateReadMsg(String msgGrpCode, String msgId, String userMsgId) {
        // A non-empty userMsgId takes precedence; msgGrpCode and msgId are used only when it is
        // null or empty.
        if (userMsgId != null && userMsgId.length() > 0) {
            return markRead(COL_USER_MSG_ID + "=?", new String[]{userMsgId});
        }
        return markRead(COL_MSG_GRP_CD + "=? AND " + COL_MSG_ID + "=?", new String[]{msgGrpCode, msgId});
    }

    public synchronized long updateReadMsgWhereMsgId(String msgId) {
        return markRead(COL_MSG_ID + "=?", new String[]{msgId});
    }

    public synchronized long updateReadMsgWhereUserMsgId(String userMsgId) {
        return markRead(COL_USER_MSG_ID + "=?", new String[]{userMsgId});
    }

    public synchronized int getAllOfUnreadMsgCount() {
        // Unread means READ_YN 'N' on a row not marked deleted.
        return count(COL_READ_YN + "=? AND " + COL_DEL_YN + "<>?", new String[]{"N", "Y"});
    }

    public synchronized int getUnreadMsgCountByMsgGrpCode(String msgGrpCode) {
        return count(COL_MSG_GRP_CD + "=? AND " + COL_READ_YN + "=? AND " + COL_DEL_YN + "<>?",
                new String[]{msgGrpCode, "N", "Y"});
    }

    private int count(String where, String[] args) {
        Cursor c = getReadableDatabase().query(TABLE_MSG, new String[]{"COUNT(*)"}, where, args, null, null, null);
        try {
            // COUNT(*) yields one row even when nothing matches, so the 0 fallback covers only an
            // empty cursor.
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    public synchronized long deleteMsgId(String msgId) {
        // Group rows are not touched; deleteEmptyMsgGrp removes a group once its last message is
        // gone.
        return getWritableDatabase().delete(TABLE_MSG, COL_MSG_ID + "=?", new String[]{msgId});
    }

    public synchronized long deleteUserMsgId(String userMsgId) {
        return getWritableDatabase().delete(TABLE_MSG, COL_USER_MSG_ID + "=?", new String[]{userMsgId});
    }

    public synchronized long deleteMsgGrp(String msgGrpCode) {
        SQLiteDatabase db = getWritableDatabase();
        // The count returned covers messages only, though the group row is removed too.
        long n = db.delete(TABLE_MSG, COL_MSG_GRP_CD + "=?", new String[]{msgGrpCode});
        db.delete(TABLE_MSG_GRP, COL_GRP_CD + "=?", new String[]{msgGrpCode});
        return n;
    }

    /** Deletes messages whose EXPIRE_DATE (yyyyMMddHHmmss, "0" = never) has passed. */
    public synchronized long deleteExpireMsg() {
        // Text comparison works because both sides are yyyyMMddHHmmss, so a date earlier than now
        // sorts lower. The '<>' test on '0' is needed, since '0' sorts below every date and would
        // otherwise be deleted.
        long n = getWritableDatabase().delete(TABLE_MSG,
                COL_EXPIRE_DATE + " IS NOT NULL AND " + COL_EXPIRE_DATE + "<>? AND " + COL_EXPIRE_DATE + "<?",
                new String[]{"0", now()});
        // Expired messages may have been the last ones of their group.
        deleteEmptyMsgGrp();
        return n;
    }

    public synchronized void deleteEmptyMsgGrp() {
        // The IS NOT NULL filter matters: if the subquery returned a NULL, NOT IN would be NULL
        // for every group and nothing would be deleted.
        getWritableDatabase().delete(TABLE_MSG_GRP, COL_GRP_CD + " NOT IN (SELECT DISTINCT " + COL_MSG_GRP_CD
                + " FROM " + TABLE_MSG + " WHERE " + COL_MSG_GRP_CD + " IS NOT NULL)", null);
    }

    public synchronized void deleteAll() {
        SQLiteDatabase db = getWritableDatabase();
        // Settings in TB_DATA are kept; only messages and groups are cleared.
        db.delete(TABLE_MSG, null, null);
        db.delete(TABLE_MSG_GRP, null, null);
    }

    public synchronized Cursor selectAllOfMsgGrp() {
        // Ordered by the text date of each group's newest message.
        return getReadableDatabase().query(TABLE_MSG_GRP, null, null, null, null, null, COL_GRP_LAST_REG_DATE + " DESC");
    }

    /** Groups, newest first, each with its unread message count in UNREAD_CNT. */
    public synchronized Cursor selectMsgGrpList() {
        // The unread count is a correlated subquery per group row, with the same unread rule as
        // getUnreadMsgCountByMsgGrpCode; the bound 'N' and 'Y' fill its two placeholders in order.
        return getReadableDatabase().rawQuery("SELECT g.*, (SELECT COUNT(*) FROM " + TABLE_MSG + " m WHERE m."
                + COL_MSG_GRP_CD + "=g." + COL_GRP_CD + " AND m." + COL_READ_YN + "=? AND m." + COL_DEL_YN
                + "<>?) AS " + COL_GRP_UNREAD_CNT + " FROM " + TABLE_MSG_GRP + " g ORDER BY g."
                + COL_GRP_LAST_REG_DATE + " DESC", new String[]{"N", "Y"});
    }

    public synchronized long updateMsgGrp(String msgGrpCode, ContentValues values) {
        // Returns rows changed; a code with no group row changes nothing, and no row is created.
        return getWritableDatabase().update(TABLE_MSG_GRP, values, COL_GRP_CD + "=?", new String[]{msgGrpCode});
    }
}
