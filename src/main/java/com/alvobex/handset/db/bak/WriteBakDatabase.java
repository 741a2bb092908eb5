/*
 * Keeps one process-wide Room database, stored under the name "bp_write_bak", and hands out DAOs
 * for its Q&A, review, beauty-room and viewing tables. Callers get the database through
 * getInstance and then ask it for the DAO they need.
 */
package com.alvobex.handset.db.bak;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.alvobex.handset.db.bak.beautyroom.ReviewAttachRepoDao;
import com.alvobex.handset.db.bak.beautyroom.ReviewRepoDao;
import com.alvobex.handset.db.bak.qna.QnaAttachDao;
import com.alvobex.handset.db.bak.qna.QnaDao;
import com.alvobex.handset.db.bak.review.ReviewAttachDao;
import com.alvobex.handset.db.bak.review.ReviewDao;
import com.alvobex.handset.db.bak.review.ReviewSatisfactionDao;
import com.alvobex.handset.db.bak.viewing.ViewingAttachDao;
import com.alvobex.handset.db.bak.viewing.ViewingPostDao;
import com.alvobex.handset.db.bak.viewing.ViewingProductDao;

public abstract class WriteBakDatabase extends RoomDatabase {
    public abstract ReviewDao reviewRepoDao();
    public abstract ReviewSatisfactionDao reviewSatisfactionRepoDao();
    public abstract ReviewAttachDao reviewAttachRepoDao();
    public abstract QnaDao qnaRepoDao();
    public abstract QnaAttachDao qnaAttachRepoDao();
    public abstract ReviewRepoDao beautyRoomRepoDao();
    public abstract ReviewAttachRepoDao beautyRoomAttachRepoDao();
    public abstract ViewingPostDao viewingRepoDao();
    public abstract ViewingAttachDao viewingAttachRepoDao();
    public abstract ViewingProductDao viewingProductRepoDao();

    /**
     * Declared volatile so that a thread which sees a non-null instance also sees the fully built
     * database under the double-checked locking below.
     */
    private static volatile WriteBakDatabase instance = null;

    public static WriteBakDatabase getInstance(Context context) {
        // The first check skips the lock once the database exists; the second check, inside the
        // lock, stops two threads that both passed the first check from building two databases.
        if (instance == null) {
            synchronized (WriteBakDatabase.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity;
                    // fallbackToDestructiveMigration drops and recreates the tables when the
                    // schema version changes with no migration, so any stored rows are lost.
                    instance = Room.databaseBuilder(context.getApplicationContext(), WriteBakDatabase.class, "bp_write_bak").fallbackToDestructiveMigration().build();
                }
            }
        }

        return instance;
    }

    static final RoomDatabase.Callback ROOM_DATABASE_CALLBACK = new RoomDatabase.Callback() {
        @Override
        public void onOpen (SupportSQLiteDatabase db) {
            super.onOpen(db);
        }
    };
}
