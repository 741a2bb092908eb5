/*
 * Checks the review part of the local write backup through its DAOs. A review row is inserted and
 * read back, and ReviewAttachInsertTask stores two attachments under the row's sequence, which are
 * then read back. Deleting the row returns the row count to its starting value. DAO calls run
 * through onWorker, and the task's completion is awaited while the main looper is pumped.
 */
package com.alvobex.handset.db;

import static com.alvobex.handset.AppTestSupport.onWorker;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.alvobex.handset.db.bak.WriteBakDatabase;
import com.alvobex.handset.db.bak.review.Review;
import com.alvobex.handset.db.bak.review.ReviewAttach;
import com.alvobex.handset.db.bak.review.ReviewSatisfaction;
import com.alvobex.handset.db.bak.review.task.ReviewAttachInsertTask;
import com.alvobex.handset.db.bak.review.task.ReviewCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The local write backup: a review draft and its attachments kept in WriteBakDatabase and read back. */
@RunWith(RobolectricTestRunner.class)
public class WriteBakDatabaseTest {

    @Test
    public void reviewDraftWithAttachmentsIsKeptAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WriteBakDatabase db = WriteBakDatabase.getInstance(context);

        // blank first sets every String field to empty text, so the insert fills each NOT NULL
        // column. Then only the fields the test checks are set.
        Review review = blank(new Review());
        review.mUcstmId = "C100";
        review.mProductCd = "P1";
        review.mReviewStrength = "soft";
        // The app touches the database off the main thread only (Room refuses the main thread).
        int before = onWorker(() -> db.reviewRepoDao().getRowCount());
        Review saved = onWorker(() -> {
            db.reviewRepoDao().insert(review);
            // The insert and the read-back share one worker call, so getLastRepos returns the row
            // just added. Its mSeq becomes the attachments' key.
            return db.reviewRepoDao().getLastRepos();
        });
        assertEquals("P1", saved.mProductCd);
        // Attachments hold the parent's sequence as text; for example, seq 5 becomes "5".
        String bakId = String.valueOf(saved.mSeq);

        ReviewAttach photo = blank(new ReviewAttach());
        photo.mBakId = bakId;
        photo.mAttachType = "image";
        photo.mAttachPath = "/sdcard/a.jpg";
        ReviewAttach video = blank(new ReviewAttach());
        video.mBakId = bakId;
        video.mAttachType = "video";
        video.mAttachPath = "/sdcard/b.mp4";
        CountDownLatch done = new CountDownLatch(1);
        // The test listens only for onReviewRepoInsertCompleted. The other callbacks are left
        // empty.
        new ReviewAttachInsertTask(context, Arrays.asList(photo, video), new ReviewCallback() {
            @Override public void onReviewSatisSelectCallback(List<ReviewSatisfaction> list) { }
            @Override public void onReviewAttachSelectCallback(List<ReviewAttach> list) { }
            @Override public void onReviewRepoSelectCallback(Review repo) { }
            @Override public void onReviewRepoInsertCallback(int seq) { }
            @Override public void onReviewRepoInsertCompleted() { done.countDown(); }
        }).execute();
        // The completion may arrive on the main looper, which Robolectric runs only when idled.
        // Each pass idles it and then waits up to 50 ms, for at most 100 passes, about 5 s in all.
        for (int i = 0; i < 100 && done.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            done.await(50, TimeUnit.MILLISECONDS);
        }
        assertEquals(0, done.getCount());

        List<ReviewAttach> attaches = onWorker(() -> db.reviewAttachRepoDao().getRepos(bakId));
        assertEquals(2, attaches.size());
        // The read-back order is not assumed, so either row may hold the photo.
        assertTrue(attaches.get(0).mAttachPath.endsWith("a.jpg") || attaches.get(1).mAttachPath.endsWith("a.jpg"));

        int left = onWorker(() -> {
            db.reviewRepoDao().deleteRow(saved.mSeq);
            return db.reviewRepoDao().getRowCount();
        });
        // Only review rows are counted. Deleting the one inserted by its sequence must bring the
        // count back to where it started.
        assertEquals(before, left);
    }

    /** Every column is NOT NULL, as the screens fill them: empty text where the draft has nothing. */
    private static <T> T blank(T row) throws IllegalAccessException {
        // getFields sees public fields only, including inherited ones. Fields that are not Strings
        // keep their default values.
        for (Field f : row.getClass().getFields()) {
            if (f.getType() == String.class) {
                f.set(row, "");
            }
        }
        return row;
    }
}
