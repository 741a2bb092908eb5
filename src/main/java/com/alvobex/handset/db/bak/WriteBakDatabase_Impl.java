/*
 * Keeps a local SQLite store through Room made of four parent tables (TB_REVIEW_BAK,
 * TB_VIEWING_BAK, TB_ROOM_BAK, TB_QNA_BAK) and six child tables whose bak_id column points at a
 * parent's seq with ON DELETE CASCADE. createOpenHelper gives Room a version 1 delegate that
 * creates, drops, opens and checks that schema. createInvalidationTracker registers the same ten
 * tables so observers hear about changes to them. The DAO getters each build one implementation
 * lazily and cache it, passing this database to it. clearAllTables empties all ten tables in a
 * single transaction and then compacts the file.
 */
package com.alvobex.handset.db.bak;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.alvobex.handset.db.bak.beautyroom.ReviewAttachRepoDao;
import com.alvobex.handset.db.bak.beautyroom.ReviewAttachRepoDaoImpl;
import com.alvobex.handset.db.bak.beautyroom.ReviewRepoDao;
import com.alvobex.handset.db.bak.beautyroom.RoomBakDaoImpl;
import com.alvobex.handset.db.bak.qna.QnaAttachDao;
import com.alvobex.handset.db.bak.qna.QnaAttachDaoImpl;
import com.alvobex.handset.db.bak.qna.QnaDao;
import com.alvobex.handset.db.bak.qna.RepoDaoImpl;
import com.alvobex.handset.db.bak.review.ReviewAttachDao;
import com.alvobex.handset.db.bak.review.ReviewAttachDaoImpl;
import com.alvobex.handset.db.bak.review.ReviewBakDaoImpl;
import com.alvobex.handset.db.bak.review.ReviewDao;
import com.alvobex.handset.db.bak.review.ReviewSatisfactionDao;
import com.alvobex.handset.db.bak.review.ReviewSatisfactionDaoImpl;
import com.alvobex.handset.db.bak.viewing.ViewingAttachDao;
import com.alvobex.handset.db.bak.viewing.ViewingAttachDaoImpl;
import com.alvobex.handset.db.bak.viewing.ViewingBakDaoImpl;
import com.alvobex.handset.db.bak.viewing.ViewingPostDao;
import com.alvobex.handset.db.bak.viewing.ViewingProductDao;
import com.alvobex.handset.db.bak.viewing.ViewingProductDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Extends WriteBakDatabase and supplies what RoomDatabase calls on: the open helper, the
 * invalidation tracker, the ten DAO getters and the table wipe. Every DAO built here receives this
 * instance as its only constructor argument, so all of them share one connection and one
 * transaction state.
 */
public final class WriteBakDatabase_Impl extends WriteBakDatabase {
    /**
     * Each of these ten fields caches one DAO, and null means it has not been built yet. volatile
     * lets the unlocked first null check in each getter see an instance that another thread
     * published inside the synchronized block.
     */
    private volatile ReviewAttachRepoDao _beautyRoomAttachRepo;
    private volatile ReviewRepoDao _beautyRoomRepo;
    private volatile QnaAttachDao _qnaAttachRepo;
    private volatile QnaDao _qnaRepo;
    private volatile ReviewAttachDao _reviewAttachRepo;
    private volatile ReviewDao _reviewRepo;
    private volatile ReviewSatisfactionDao _reviewSatisfactionRepo;
    private volatile ViewingAttachDao _viewingAttachRepo;
    private volatile ViewingProductDao _viewingProductRepo;
    private volatile ViewingPostDao _viewingRepo;

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Builds the SupportSQLiteOpenHelper through the factory held in the configuration, using
        // its context and file name, with a RoomOpenHelper as callback that wraps the delegate
        // below. Delegate(1) declares schema version 1. The first of the two trailing hash strings
        // must equal the one that createAllTables writes into room_master_table, because
        // RoomOpenHelper compares them when it decides whether the file's schema matches.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs when the file has no schema yet. IF NOT EXISTS makes each statement do
                // nothing if its table or index is already there. Every column is NOT NULL, so
                // every insert must supply a value for each TEXT field. Each parent table is
                // created before the child tables that reference it.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TB_REVIEW_BAK` (`seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ucstmid` TEXT NOT NULL, `date` TEXT NOT NULL, `write_type` TEXT NOT NULL, `write_no` TEXT NOT NULL, `product_cd` TEXT NOT NULL, `product_ctgr` TEXT NOT NULL, `product_ap` TEXT NOT NULL, `product_brand` TEXT NOT NULL, `product_name` TEXT NOT NULL, `product_img` TEXT NOT NULL, `store_kind` TEXT NOT NULL, `satisfaction` TEXT NOT NULL, `review_strength` TEXT NOT NULL, `review_weakness` TEXT NOT NULL, `review_etc` TEXT NOT NULL, `hashtags` TEXT NOT NULL, `image_yn` TEXT NOT NULL, `video_yn` TEXT NOT NULL, `youtube_yn` TEXT NOT NULL)");
                // Attachment rows link to a TB_REVIEW_BAK row through bak_id. ON DELETE CASCADE
                // removes them along with their parent, but only while foreign-key enforcement is
                // on for the connection, which onOpen switches on.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TB_REVIEW_ATTACH` (`seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bak_id` TEXT NOT NULL, `attach_type` TEXT NOT NULL, `attach_path` TEXT NOT NULL, `attach_thumbnail` TEXT NOT NULL, FOREIGN KEY(`bak_id`) REFERENCES `TB_REVIEW_BAK`(`seq`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexing bak_id lets lookups of one parent's children, and the search for
                // children during a cascade, use the index instead of scanning the whole child
                // table.
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_TB_REVIEW_ATTACH_bak_id` ON `TB_REVIEW_ATTACH` (`bak_id`)");
                // Satisfaction rows are a second child of TB_REVIEW_BAK. Deleting one review
                // parent therefore clears both its attachment rows and its satisfaction rows.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TB_REVIEW_SATISFACTION` (`seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bak_id` TEXT NOT NULL, `satisfaction_type` TEXT NOT NULL, `satisfaction_val` TEXT NOT NULL, FOREIGN KEY(`bak_id`) REFERENCES `TB_REVIEW_BAK`(`seq`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_TB_REVIEW_SATISFACTION_bak_id` ON `TB_REVIEW_SATISFACTION` (`bak_id`)");
                // The viewing parent has two children, TB_VIEWING_ATTACH and TB_VIEWING_PRODUCT,
                // and both cascade from it.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TB_VIEWING_BAK` (`seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ucstmid` TEXT NOT NULL, `date` TEXT NOT NULL, `write_type` TEXT NOT NULL, `write_no` TEXT NOT NULL, `contents` TEXT NOT NULL, `hashtags` TEXT NOT NULL, `image_yn` TEXT NOT NULL, `video_yn` TEXT NOT NULL, `youtube_yn` TEXT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TB_VIEWING_ATTACH` (`seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bak_id` TEXT NOT NULL, `attach_type` TEXT NOT NULL, `attach_path` TEXT NOT NULL, `attach_thumbnail` TEXT NOT NULL, FOREIGN KEY(`bak_id`) REFERENCES `TB_VIEWING_BAK`(`seq`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_TB_VIEWING_ATTACH_bak_id` ON `TB_VIEWING_ATTACH` (`bak_id`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TB_VIEWING_PRODUCT` (`seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bak_id` TEXT NOT NULL, `product_name` TEXT NOT NULL, `product_brand` TEXT NOT NULL, `product_image` TEXT NOT NULL, `product_code` TEXT NOT NULL, FOREIGN KEY(`bak_id`) REFERENCES `TB_VIEWING_BAK`(`seq`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_TB_VIEWING_PRODUCT_bak_id` ON `TB_VIEWING_PRODUCT` (`bak_id`)");
                // Same shape as the viewing parent, plus a room_no column between write_type and
                // write_no. TB_ROOM_ATTACH is its only child.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TB_ROOM_BAK` (`seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ucstmid` TEXT NOT NULL, `date` TEXT NOT NULL, `write_type` TEXT NOT NULL, `room_no` TEXT NOT NULL, `write_no` TEXT NOT NULL, `contents` TEXT NOT NULL, `hashtags` TEXT NOT NULL, `image_yn` TEXT NOT NULL, `video_yn` TEXT NOT NULL, `youtube_yn` TEXT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TB_ROOM_ATTACH` (`seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bak_id` TEXT NOT NULL, `attach_type` TEXT NOT NULL, `attach_path` TEXT NOT NULL, `attach_thumbnail` TEXT NOT NULL, FOREIGN KEY(`bak_id`) REFERENCES `TB_ROOM_BAK`(`seq`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_TB_ROOM_ATTACH_bak_id` ON `TB_ROOM_ATTACH` (`bak_id`)");
                // Adds a title column to the common parent layout. TB_QNA_ATTACH is its only
                // child.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TB_QNA_BAK` (`seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ucstmid` TEXT NOT NULL, `date` TEXT NOT NULL, `write_type` TEXT NOT NULL, `write_no` TEXT NOT NULL, `title` TEXT NOT NULL, `contents` TEXT NOT NULL, `hashtags` TEXT NOT NULL, `image_yn` TEXT NOT NULL, `video_yn` TEXT NOT NULL, `youtube_yn` TEXT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TB_QNA_ATTACH` (`seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bak_id` TEXT NOT NULL, `attach_type` TEXT NOT NULL, `attach_path` TEXT NOT NULL, `attach_thumbnail` TEXT NOT NULL, FOREIGN KEY(`bak_id`) REFERENCES `TB_QNA_BAK`(`seq`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_TB_QNA_ATTACH_bak_id` ON `TB_QNA_ATTACH` (`bak_id`)");
                // room_master_table holds one row with id 42 that carries the schema identity
                // hash. The INSERT OR REPLACE overwrites that row instead of adding a second one.
                // The string here and the first hash passed at the end of createOpenHelper must
                // stay identical, or later opens will report a schema mismatch.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91bf0996dbef054f0383bfad64c6b66f')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Used when the store is reset by a destructive migration. All ten data tables are
                // dropped and room_master_table is left in place. Then each registered callback is
                // told about the reset.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TB_REVIEW_BAK`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TB_REVIEW_ATTACH`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TB_REVIEW_SATISFACTION`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TB_VIEWING_BAK`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TB_VIEWING_ATTACH`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TB_VIEWING_PRODUCT`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TB_ROOM_BAK`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TB_ROOM_ATTACH`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TB_QNA_BAK`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `TB_QNA_ATTACH`");
                // mCallbacks is null when no callback was registered, hence the guard. The size is
                // read once and callbacks run in list order.
                if (WriteBakDatabase_Impl.this.mCallbacks != null) {
                    int size = WriteBakDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) WriteBakDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs after createAllTables on a fresh file. It only forwards the event to each
                // registered callback, in list order.
                if (WriteBakDatabase_Impl.this.mCallbacks != null) {
                    int size = WriteBakDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) WriteBakDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Saves the connection in mDatabase before anything else touches it. It then turns
                // on foreign keys for this connection, because SQLite leaves them off per
                // connection by default and the CASCADE clauses would otherwise never fire. This
                // happens before the tracker and callbacks run, so they already see enforcement
                // on.
                WriteBakDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                supportSQLiteDatabase.execSQL("PRAGMA foreign_keys = ON");
                // Sets up invalidation tracking on this connection for the tables listed in
                // createInvalidationTracker.
                WriteBakDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (WriteBakDatabase_Impl.this.mCallbacks != null) {
                    int size = WriteBakDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) WriteBakDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops any FTS sync triggers before a migration runs. None of the tables created
                // above are FTS tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Builds the expected TableInfo for each table and compares it with what
                // TableInfo.read finds in the file. On the first table that differs it returns a
                // failed result holding the expected and found dumps. A success result comes only
                // after all ten tables match. The Column arguments are name, declared type,
                // not-null flag, primary key position, default value and a trailing flag that is 1
                // for every column. Here seq has position 1 and every other column has 0. The
                // initial capacity of 20 matches TB_REVIEW_BAK's 20 columns.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(20);
                hashMap.put("seq", new TableInfo.Column("seq", "INTEGER", true, 1, null, 1));
                hashMap.put("ucstmid", new TableInfo.Column("ucstmid", "TEXT", true, 0, null, 1));
                hashMap.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                hashMap.put("write_type", new TableInfo.Column("write_type", "TEXT", true, 0, null, 1));
                hashMap.put("write_no", new TableInfo.Column("write_no", "TEXT", true, 0, null, 1));
                hashMap.put("product_cd", new TableInfo.Column("product_cd", "TEXT", true, 0, null, 1));
                hashMap.put("product_ctgr", new TableInfo.Column("product_ctgr", "TEXT", true, 0, null, 1));
                hashMap.put("product_ap", new TableInfo.Column("product_ap", "TEXT", true, 0, null, 1));
                hashMap.put("product_brand", new TableInfo.Column("product_brand", "TEXT", true, 0, null, 1));
                hashMap.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, 1));
                hashMap.put("product_img", new TableInfo.Column("product_img", "TEXT", true, 0, null, 1));
                hashMap.put("store_kind", new TableInfo.Column("store_kind", "TEXT", true, 0, null, 1));
                hashMap.put("satisfaction", new TableInfo.Column("satisfaction", "TEXT", true, 0, null, 1));
                hashMap.put("review_strength", new TableInfo.Column("review_strength", "TEXT", true, 0, null, 1));
                hashMap.put("review_weakness", new TableInfo.Column("review_weakness", "TEXT", true, 0, null, 1));
                hashMap.put("review_etc", new TableInfo.Column("review_etc", "TEXT", true, 0, null, 1));
                hashMap.put("hashtags", new TableInfo.Column("hashtags", "TEXT", true, 0, null, 1));
                hashMap.put("image_yn", new TableInfo.Column("image_yn", "TEXT", true, 0, null, 1));
                hashMap.put("video_yn", new TableInfo.Column("video_yn", "TEXT", true, 0, null, 1));
                hashMap.put("youtube_yn", new TableInfo.Column("youtube_yn", "TEXT", true, 0, null, 1));
                // Parent tables declare no foreign keys or indices, so both sets are empty.
                // TableInfo.equals also compares these sets, so adding an index to a parent in
                // createAllTables without adding it here makes validation fail.
                TableInfo tableInfo = new TableInfo("TB_REVIEW_BAK", hashMap, new HashSet<>(0), new HashSet<>(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "TB_REVIEW_BAK");
                if (!tableInfo.equals(read)) {
                    // The class name in the message only helps a reader of the error. The
                    // comparison itself uses only the table name and its structure.
                    return new RoomOpenHelper.ValidationResult(false, "TB_REVIEW_BAK(com.alvobex.handset.db.bak.review.ReviewRepo).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                // Capacity 5 matches the five attachment columns. The same five-column layout
                // repeats for every attachment table below.
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(5);
                hashMap2.put("seq", new TableInfo.Column("seq", "INTEGER", true, 1, null, 1));
                hashMap2.put("bak_id", new TableInfo.Column("bak_id", "TEXT", true, 0, null, 1));
                hashMap2.put("attach_type", new TableInfo.Column("attach_type", "TEXT", true, 0, null, 1));
                hashMap2.put("attach_path", new TableInfo.Column("attach_path", "TEXT", true, 0, null, 1));
                hashMap2.put("attach_thumbnail", new TableInfo.Column("attach_thumbnail", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(1);
                // The ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE
                // action, local columns and referenced columns. The order mirrors the SQL above:
                // CASCADE on delete and NO ACTION on update, with bak_id pointing at seq.
                hashSet.add(new TableInfo.ForeignKey("TB_REVIEW_BAK", "CASCADE", "NO ACTION", Arrays.asList("bak_id"), Arrays.asList("seq")));
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(1);
                // The second argument false marks the index as non-unique, matching the plain
                // CREATE INDEX above. The name must match the SQL exactly, since a rename in only
                // one place fails validation.
                hashSet2.add(new TableInfo.Index("index_TB_REVIEW_ATTACH_bak_id", false, Arrays.asList("bak_id")));
                TableInfo tableInfo2 = new TableInfo("TB_REVIEW_ATTACH", hashMap2, hashSet, hashSet2);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "TB_REVIEW_ATTACH");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "TB_REVIEW_ATTACH(com.alvobex.handset.db.bak.review.ReviewAttachRepo).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                // Four columns: seq, the bak_id link, and a type and value pair. It has the same
                // cascade and index pattern as the review attachment table.
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(4);
                hashMap3.put("seq", new TableInfo.Column("seq", "INTEGER", true, 1, null, 1));
                hashMap3.put("bak_id", new TableInfo.Column("bak_id", "TEXT", true, 0, null, 1));
                hashMap3.put("satisfaction_type", new TableInfo.Column("satisfaction_type", "TEXT", true, 0, null, 1));
                hashMap3.put("satisfaction_val", new TableInfo.Column("satisfaction_val", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<>(1);
                hashSet3.add(new TableInfo.ForeignKey("TB_REVIEW_BAK", "CASCADE", "NO ACTION", Arrays.asList("bak_id"), Arrays.asList("seq")));
                HashSet<TableInfo.Index> hashSet4 = new HashSet<>(1);
                hashSet4.add(new TableInfo.Index("index_TB_REVIEW_SATISFACTION_bak_id", false, Arrays.asList("bak_id")));
                TableInfo tableInfo3 = new TableInfo("TB_REVIEW_SATISFACTION", hashMap3, hashSet3, hashSet4);
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "TB_REVIEW_SATISFACTION");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "TB_REVIEW_SATISFACTION(com.alvobex.handset.db.bak.review.ReviewSatisfactionRepo).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                // The viewing parent expects ten columns and, like every parent table, no keys or
                // indices.
                HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(10);
                hashMap4.put("seq", new TableInfo.Column("seq", "INTEGER", true, 1, null, 1));
                hashMap4.put("ucstmid", new TableInfo.Column("ucstmid", "TEXT", true, 0, null, 1));
                hashMap4.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                hashMap4.put("write_type", new TableInfo.Column("write_type", "TEXT", true, 0, null, 1));
                hashMap4.put("write_no", new TableInfo.Column("write_no", "TEXT", true, 0, null, 1));
                hashMap4.put("contents", new TableInfo.Column("contents", "TEXT", true, 0, null, 1));
                hashMap4.put("hashtags", new TableInfo.Column("hashtags", "TEXT", true, 0, null, 1));
                hashMap4.put("image_yn", new TableInfo.Column("image_yn", "TEXT", true, 0, null, 1));
                hashMap4.put("video_yn", new TableInfo.Column("video_yn", "TEXT", true, 0, null, 1));
                hashMap4.put("youtube_yn", new TableInfo.Column("youtube_yn", "TEXT", true, 0, null, 1));
                TableInfo tableInfo4 = new TableInfo("TB_VIEWING_BAK", hashMap4, new HashSet<>(0), new HashSet<>(0));
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "TB_VIEWING_BAK");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "TB_VIEWING_BAK(com.alvobex.handset.db.bak.viewing.ViewingRepo).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                // The viewing attachment table follows the same five-column, one-key, one-index
                // pattern, here pointing at TB_VIEWING_BAK.
                HashMap<String, TableInfo.Column> hashMap5 = new HashMap<>(5);
                hashMap5.put("seq", new TableInfo.Column("seq", "INTEGER", true, 1, null, 1));
                hashMap5.put("bak_id", new TableInfo.Column("bak_id", "TEXT", true, 0, null, 1));
                hashMap5.put("attach_type", new TableInfo.Column("attach_type", "TEXT", true, 0, null, 1));
                hashMap5.put("attach_path", new TableInfo.Column("attach_path", "TEXT", true, 0, null, 1));
                hashMap5.put("attach_thumbnail", new TableInfo.Column("attach_thumbnail", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet5 = new HashSet<>(1);
                hashSet5.add(new TableInfo.ForeignKey("TB_VIEWING_BAK", "CASCADE", "NO ACTION", Arrays.asList("bak_id"), Arrays.asList("seq")));
                HashSet<TableInfo.Index> hashSet6 = new HashSet<>(1);
                hashSet6.add(new TableInfo.Index("index_TB_VIEWING_ATTACH_bak_id", false, Arrays.asList("bak_id")));
                TableInfo tableInfo5 = new TableInfo("TB_VIEWING_ATTACH", hashMap5, hashSet5, hashSet6);
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "TB_VIEWING_ATTACH");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "TB_VIEWING_ATTACH(com.alvobex.handset.db.bak.viewing.ViewingAttachRepo).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                // Six columns: seq, bak_id and four product fields. It is the second child of
                // TB_VIEWING_BAK.
                HashMap<String, TableInfo.Column> hashMap6 = new HashMap<>(6);
                hashMap6.put("seq", new TableInfo.Column("seq", "INTEGER", true, 1, null, 1));
                hashMap6.put("bak_id", new TableInfo.Column("bak_id", "TEXT", true, 0, null, 1));
                hashMap6.put("product_name", new TableInfo.Column("product_name", "TEXT", true, 0, null, 1));
                hashMap6.put("product_brand", new TableInfo.Column("product_brand", "TEXT", true, 0, null, 1));
                hashMap6.put("product_image", new TableInfo.Column("product_image", "TEXT", true, 0, null, 1));
                hashMap6.put("product_code", new TableInfo.Column("product_code", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet7 = new HashSet<>(1);
                hashSet7.add(new TableInfo.ForeignKey("TB_VIEWING_BAK", "CASCADE", "NO ACTION", Arrays.asList("bak_id"), Arrays.asList("seq")));
                HashSet<TableInfo.Index> hashSet8 = new HashSet<>(1);
                hashSet8.add(new TableInfo.Index("index_TB_VIEWING_PRODUCT_bak_id", false, Arrays.asList("bak_id")));
                TableInfo tableInfo6 = new TableInfo("TB_VIEWING_PRODUCT", hashMap6, hashSet7, hashSet8);
                TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "TB_VIEWING_PRODUCT");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, "TB_VIEWING_PRODUCT(com.alvobex.handset.db.bak.viewing.ViewingProductRepo).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                // Eleven columns: the viewing parent's ten plus room_no.
                HashMap<String, TableInfo.Column> hashMap7 = new HashMap<>(11);
                hashMap7.put("seq", new TableInfo.Column("seq", "INTEGER", true, 1, null, 1));
                hashMap7.put("ucstmid", new TableInfo.Column("ucstmid", "TEXT", true, 0, null, 1));
                hashMap7.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                hashMap7.put("write_type", new TableInfo.Column("write_type", "TEXT", true, 0, null, 1));
                hashMap7.put("room_no", new TableInfo.Column("room_no", "TEXT", true, 0, null, 1));
                hashMap7.put("write_no", new TableInfo.Column("write_no", "TEXT", true, 0, null, 1));
                hashMap7.put("contents", new TableInfo.Column("contents", "TEXT", true, 0, null, 1));
                hashMap7.put("hashtags", new TableInfo.Column("hashtags", "TEXT", true, 0, null, 1));
                hashMap7.put("image_yn", new TableInfo.Column("image_yn", "TEXT", true, 0, null, 1));
                hashMap7.put("video_yn", new TableInfo.Column("video_yn", "TEXT", true, 0, null, 1));
                hashMap7.put("youtube_yn", new TableInfo.Column("youtube_yn", "TEXT", true, 0, null, 1));
                TableInfo tableInfo7 = new TableInfo("TB_ROOM_BAK", hashMap7, new HashSet<>(0), new HashSet<>(0));
                TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "TB_ROOM_BAK");
                if (!tableInfo7.equals(read7)) {
                    return new RoomOpenHelper.ValidationResult(false, "TB_ROOM_BAK(com.alvobex.handset.db.bak.room.BeautyRoomRepo).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                }
                // The room attachment table points at TB_ROOM_BAK with the same key and index
                // pattern.
                HashMap<String, TableInfo.Column> hashMap8 = new HashMap<>(5);
                hashMap8.put("seq", new TableInfo.Column("seq", "INTEGER", true, 1, null, 1));
                hashMap8.put("bak_id", new TableInfo.Column("bak_id", "TEXT", true, 0, null, 1));
                hashMap8.put("attach_type", new TableInfo.Column("attach_type", "TEXT", true, 0, null, 1));
                hashMap8.put("attach_path", new TableInfo.Column("attach_path", "TEXT", true, 0, null, 1));
                hashMap8.put("attach_thumbnail", new TableInfo.Column("attach_thumbnail", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet9 = new HashSet<>(1);
                hashSet9.add(new TableInfo.ForeignKey("TB_ROOM_BAK", "CASCADE", "NO ACTION", Arrays.asList("bak_id"), Arrays.asList("seq")));
                HashSet<TableInfo.Index> hashSet10 = new HashSet<>(1);
                hashSet10.add(new TableInfo.Index("index_TB_ROOM_ATTACH_bak_id", false, Arrays.asList("bak_id")));
                TableInfo tableInfo8 = new TableInfo("TB_ROOM_ATTACH", hashMap8, hashSet9, hashSet10);
                TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "TB_ROOM_ATTACH");
                if (!tableInfo8.equals(read8)) {
                    return new RoomOpenHelper.ValidationResult(false, "TB_ROOM_ATTACH(com.alvobex.handset.db.bak.room.BeautyRoomAttachRepo).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                // Eleven columns: the viewing parent's ten plus title.
                HashMap<String, TableInfo.Column> hashMap9 = new HashMap<>(11);
                hashMap9.put("seq", new TableInfo.Column("seq", "INTEGER", true, 1, null, 1));
                hashMap9.put("ucstmid", new TableInfo.Column("ucstmid", "TEXT", true, 0, null, 1));
                hashMap9.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                hashMap9.put("write_type", new TableInfo.Column("write_type", "TEXT", true, 0, null, 1));
                hashMap9.put("write_no", new TableInfo.Column("write_no", "TEXT", true, 0, null, 1));
                hashMap9.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap9.put("contents", new TableInfo.Column("contents", "TEXT", true, 0, null, 1));
                hashMap9.put("hashtags", new TableInfo.Column("hashtags", "TEXT", true, 0, null, 1));
                hashMap9.put("image_yn", new TableInfo.Column("image_yn", "TEXT", true, 0, null, 1));
                hashMap9.put("video_yn", new TableInfo.Column("video_yn", "TEXT", true, 0, null, 1));
                hashMap9.put("youtube_yn", new TableInfo.Column("youtube_yn", "TEXT", true, 0, null, 1));
                TableInfo tableInfo9 = new TableInfo("TB_QNA_BAK", hashMap9, new HashSet<>(0), new HashSet<>(0));
                TableInfo read9 = TableInfo.read(supportSQLiteDatabase, "TB_QNA_BAK");
                if (!tableInfo9.equals(read9)) {
                    return new RoomOpenHelper.ValidationResult(false, "TB_QNA_BAK(com.alvobex.handset.db.bak.qna.QnaRepo).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
                }
                // The last child table is checked the same way, pointing at TB_QNA_BAK.
                HashMap<String, TableInfo.Column> hashMap10 = new HashMap<>(5);
                hashMap10.put("seq", new TableInfo.Column("seq", "INTEGER", true, 1, null, 1));
                hashMap10.put("bak_id", new TableInfo.Column("bak_id", "TEXT", true, 0, null, 1));
                hashMap10.put("attach_type", new TableInfo.Column("attach_type", "TEXT", true, 0, null, 1));
                hashMap10.put("attach_path", new TableInfo.Column("attach_path", "TEXT", true, 0, null, 1));
                hashMap10.put("attach_thumbnail", new TableInfo.Column("attach_thumbnail", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet11 = new HashSet<>(1);
                hashSet11.add(new TableInfo.ForeignKey("TB_QNA_BAK", "CASCADE", "NO ACTION", Arrays.asList("bak_id"), Arrays.asList("seq")));
                HashSet<TableInfo.Index> hashSet12 = new HashSet<>(1);
                hashSet12.add(new TableInfo.Index("index_TB_QNA_ATTACH_bak_id", false, Arrays.asList("bak_id")));
                TableInfo tableInfo10 = new TableInfo("TB_QNA_ATTACH", hashMap10, hashSet11, hashSet12);
                TableInfo read10 = TableInfo.read(supportSQLiteDatabase, "TB_QNA_ATTACH");
                if (!tableInfo10.equals(read10)) {
                    return new RoomOpenHelper.ValidationResult(false, "TB_QNA_ATTACH(com.alvobex.handset.db.bak.qna.QnaAttachRepo).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
                }
                // Reached only when all ten tables matched. A null message is paired with success.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }
        }, "91bf0996dbef054f0383bfad64c6b66f", "38f250a93714e1ad09a0773de99f08fe")).build());
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views to map. The ten names
        // are the tables observers can watch. A table created in createAllTables but left out of
        // this list would not trigger invalidation when it changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "TB_REVIEW_BAK", "TB_REVIEW_ATTACH", "TB_REVIEW_SATISFACTION", "TB_VIEWING_BAK", "TB_VIEWING_ATTACH", "TB_VIEWING_PRODUCT", "TB_ROOM_BAK", "TB_ROOM_ATTACH", "TB_QNA_BAK", "TB_QNA_ATTACH");
    }

    /**
     * Uses double-checked lazy creation. The fast path returns the cached DAO without locking.
     * Otherwise, locking on this database ensures only one ReviewBakDaoImpl is kept even if two
     * threads arrive together. Copying the field into a local inside the lock avoids reading the
     * volatile field again after the lock is released.
     */
    @Override // com.alvobex.handset.db.bak.WriteBakDatabase
    public ReviewDao reviewRepoDao() {
        ReviewDao reviewDao;
        if (this._reviewRepo != null) {
            return this._reviewRepo;
        }
        synchronized (this) {
            if (this._reviewRepo == null) {
                this._reviewRepo = new ReviewBakDaoImpl(this);
            }
            reviewDao = this._reviewRepo;
        }
        return reviewDao;
    }

    /**
     * Same lazy pattern, building one ReviewAttachDaoImpl on first use and caching it in
     * _reviewAttachRepo.
     */
    @Override // com.alvobex.handset.db.bak.WriteBakDatabase
    public ReviewAttachDao reviewAttachRepoDao() {
        ReviewAttachDao reviewAttachDao;
        if (this._reviewAttachRepo != null) {
            return this._reviewAttachRepo;
        }
        synchronized (this) {
            if (this._reviewAttachRepo == null) {
                this._reviewAttachRepo = new ReviewAttachDaoImpl(this);
            }
            reviewAttachDao = this._reviewAttachRepo;
        }
        return reviewAttachDao;
    }

    /**
     * Same lazy pattern, building one ReviewSatisfactionDaoImpl on first use.
     */
    @Override // com.alvobex.handset.db.bak.WriteBakDatabase
    public ReviewSatisfactionDao reviewSatisfactionRepoDao() {
        ReviewSatisfactionDao reviewSatisfactionDao;
        if (this._reviewSatisfactionRepo != null) {
            return this._reviewSatisfactionRepo;
        }
        synchronized (this) {
            if (this._reviewSatisfactionRepo == null) {
                this._reviewSatisfactionRepo = new ReviewSatisfactionDaoImpl(this);
            }
            reviewSatisfactionDao = this._reviewSatisfactionRepo;
        }
        return reviewSatisfactionDao;
    }

    /**
     * Same lazy pattern. The ViewingPostDao is built as a ViewingBakDaoImpl and stored in
     * _viewingRepo.
     */
    @Override // com.alvobex.handset.db.bak.WriteBakDatabase
    public ViewingPostDao viewingRepoDao() {
        ViewingPostDao viewingPostDao;
        if (this._viewingRepo != null) {
            return this._viewingRepo;
        }
        synchronized (this) {
            if (this._viewingRepo == null) {
                this._viewingRepo = new ViewingBakDaoImpl(this);
            }
            viewingPostDao = this._viewingRepo;
        }
        return viewingPostDao;
    }

    /**
     * Same lazy pattern, building one ViewingAttachDaoImpl on first use.
     */
    @Override // com.alvobex.handset.db.bak.WriteBakDatabase
    public ViewingAttachDao viewingAttachRepoDao() {
        ViewingAttachDao viewingAttachDao;
        if (this._viewingAttachRepo != null) {
            return this._viewingAttachRepo;
        }
        synchronized (this) {
            if (this._viewingAttachRepo == null) {
                this._viewingAttachRepo = new ViewingAttachDaoImpl(this);
            }
            viewingAttachDao = this._viewingAttachRepo;
        }
        return viewingAttachDao;
    }

    /**
     * Same lazy pattern, building one ViewingProductDaoImpl on first use.
     */
    @Override // com.alvobex.handset.db.bak.WriteBakDatabase
    public ViewingProductDao viewingProductRepoDao() {
        ViewingProductDao viewingProductDao;
        if (this._viewingProductRepo != null) {
            return this._viewingProductRepo;
        }
        synchronized (this) {
            if (this._viewingProductRepo == null) {
                this._viewingProductRepo = new ViewingProductDaoImpl(this);
            }
            viewingProductDao = this._viewingProductRepo;
        }
        return viewingProductDao;
    }

    /**
     * Same lazy pattern. This getter returns a ReviewRepoDao built as a RoomBakDaoImpl and cached
     * in _beautyRoomRepo, so the type names do not match the getter name.
     */
    @Override // com.alvobex.handset.db.bak.WriteBakDatabase
    public ReviewRepoDao beautyRoomRepoDao() {
        ReviewRepoDao reviewRepoDao;
        if (this._beautyRoomRepo != null) {
            return this._beautyRoomRepo;
        }
        synchronized (this) {
            if (this._beautyRoomRepo == null) {
                this._beautyRoomRepo = new RoomBakDaoImpl(this);
            }
            reviewRepoDao = this._beautyRoomRepo;
        }
        return reviewRepoDao;
    }

    /**
     * Same lazy pattern. It returns a ReviewAttachRepoDao built as a ReviewAttachRepoDaoImpl and
     * cached in _beautyRoomAttachRepo.
     */
    @Override // com.alvobex.handset.db.bak.WriteBakDatabase
    public ReviewAttachRepoDao beautyRoomAttachRepoDao() {
        ReviewAttachRepoDao reviewAttachRepoDao;
        if (this._beautyRoomAttachRepo != null) {
            return this._beautyRoomAttachRepo;
        }
        synchronized (this) {
            if (this._beautyRoomAttachRepo == null) {
                this._beautyRoomAttachRepo = new ReviewAttachRepoDaoImpl(this);
            }
            reviewAttachRepoDao = this._beautyRoomAttachRepo;
        }
        return reviewAttachRepoDao;
    }

    /**
     * Same lazy pattern. The QnaDao is built as a RepoDaoImpl.
     */
    @Override // com.alvobex.handset.db.bak.WriteBakDatabase
    public QnaDao qnaRepoDao() {
        QnaDao qnaDao;
        if (this._qnaRepo != null) {
            return this._qnaRepo;
        }
        synchronized (this) {
            if (this._qnaRepo == null) {
                this._qnaRepo = new RepoDaoImpl(this);
            }
            qnaDao = this._qnaRepo;
        }
        return qnaDao;
    }

    /**
     * Same lazy pattern, building one QnaAttachDaoImpl on first use.
     */
    @Override // com.alvobex.handset.db.bak.WriteBakDatabase
    public QnaAttachDao qnaAttachRepoDao() {
        QnaAttachDao qnaAttachDao;
        if (this._qnaAttachRepo != null) {
            return this._qnaAttachRepo;
        }
        synchronized (this) {
            if (this._qnaAttachRepo == null) {
                this._qnaAttachRepo = new QnaAttachDaoImpl(this);
            }
            qnaAttachDao = this._qnaAttachRepo;
        }
        return qnaAttachDao;
    }

    /**
     * Deletes every row from all ten tables and keeps their structure. assertNotMainThread makes a
     * call from the main thread fail instead of blocking it.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        boolean supportsDeferForeignKeys;
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        // The flag is true on API 21 and later. There, foreign-key checks are deferred inside the
        // transaction. Below that, enforcement is switched off around the whole transaction
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            supportsDeferForeignKeys = true;
        } else {
            supportsDeferForeignKeys = false;
        }
        try {
            if (!supportsDeferForeignKeys) {
                writableDatabase.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (supportsDeferForeignKeys) {
                // Deferral works only inside a transaction and is reset when the transaction ends,
                // so it is set after beginTransaction. Constraint checks then wait until commit.
                writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // Parents are deleted before their children. With checks deferred, child rows briefly
            // left without a parent raise no error, and by commit the child tables are empty as
            // well. With enforcement on, the cascade may already have removed those children, and
            // the later DELETEs then find nothing.
            writableDatabase.execSQL("DELETE FROM `TB_REVIEW_BAK`");
            writableDatabase.execSQL("DELETE FROM `TB_REVIEW_ATTACH`");
            writableDatabase.execSQL("DELETE FROM `TB_REVIEW_SATISFACTION`");
            writableDatabase.execSQL("DELETE FROM `TB_VIEWING_BAK`");
            writableDatabase.execSQL("DELETE FROM `TB_VIEWING_ATTACH`");
            writableDatabase.execSQL("DELETE FROM `TB_VIEWING_PRODUCT`");
            writableDatabase.execSQL("DELETE FROM `TB_ROOM_BAK`");
            writableDatabase.execSQL("DELETE FROM `TB_ROOM_ATTACH`");
            writableDatabase.execSQL("DELETE FROM `TB_QNA_BAK`");
            writableDatabase.execSQL("DELETE FROM `TB_QNA_ATTACH`");
            // If any DELETE throws, this line is skipped, and endTransaction in the finally block
            // rolls back every deletion.
            super.setTransactionSuccessful();
        } finally {
            // The finally block runs whether or not a DELETE failed. It always closes the
            // transaction and, on older API levels, turns enforcement back on so later work on
            // this connection cascades again.
            super.endTransaction();
            if (!supportsDeferForeignKeys) {
                writableDatabase.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // A full WAL checkpoint writes the committed changes back into the main database file.
            // The returned cursor is closed immediately because only the side effect matters.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If clearAllTables was called while an outer
            // transaction is still open, the rows are cleared but the file is not compacted.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }
}
