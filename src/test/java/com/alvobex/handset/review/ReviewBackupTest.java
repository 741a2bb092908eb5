/*
 * Checks the local draft backup of the review write screen against a real Room database. It fills
 * a write screen from the stub server and a picked photo, inserts the review row itself on a
 * worker thread, then passes the row's id to the screen's insert callback so the screen stores its
 * detail ratings and attachments. Those rows are read back and passed, along with the review row,
 * to a second write screen through its three select callbacks, which must restore every field. The
 * database singleton is reset by reflection before and after each test, and the rating singleton
 * is reset before the second screen.
 */
package com.alvobex.handset.review;

import static com.alvobex.handset.AppTestSupport.binding;
import static com.alvobex.handset.AppTestSupport.loginAs;
import static com.alvobex.handset.AppTestSupport.pass;
import static com.alvobex.handset.AppTestSupport.photo;
import static com.alvobex.handset.AppTestSupport.waitFor;
import static com.alvobex.handset.review.ReviewTestSupport.addToMediaStore;
import static com.alvobex.handset.review.ReviewTestSupport.freshInstall;
import static com.alvobex.handset.review.ReviewTestSupport.pickPhotos;
import static com.alvobex.handset.review.ReviewTestSupport.startWriter;
import static com.alvobex.handset.review.ReviewTestSupport.tapOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.R;
import com.alvobex.handset.binding2.ReviewBinding;
import com.alvobex.handset.classes.review.activity.ReviewActivity;
import com.alvobex.handset.classes.review.media.MediaOrderAdapter;
import com.alvobex.handset.db.bak.WriteBakDatabase;
import com.alvobex.handset.db.bak.review.Review;
import com.alvobex.handset.db.bak.review.ReviewAttach;
import com.alvobex.handset.db.bak.review.ReviewSatisfaction;
import com.alvobex.handset.selection.RatingData;
import com.alvobex.handset.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The local review backup (job 13.1): once the review row of a draft is stored, the write screen
 * stores its detail ratings and attachments under the same backup id, and a write screen handed
 * those rows back shows the draft again.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewBackupTest {

    /**
     * The stub server from freshInstall; startWriter uses it so the screen can load the product.
     */
    private StubServer server;
    private WriteBakDatabase db;

    /**
     * Runs once for the class, before any test's application is built.
     */
    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        loginAs(server, "beauty01");
        // A fresh install: the database singleton of an earlier test belongs to another application.
        Field f = WriteBakDatabase.class.getDeclaredField("instance");
        // Nulling the private static instance field makes getInstance build a new database bound
        // to this test's application.
        f.setAccessible(true);
        f.set(null, null);
        db = WriteBakDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Leaves no database of this test's application behind for later tests.
        db.close();
        // The closed database is also removed from the singleton, so a later getInstance cannot
        // return it.
        Field f = WriteBakDatabase.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Room refuses the main thread; the app's tasks use a worker too. */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        // A new single-thread executor for each call, always shut down in finally; get() blocks
        // and rethrows a failure from the work as an ExecutionException.
        ExecutorService ex = Executors.newSingleThreadExecutor();
        try {
            return ex.submit(work).get();
        } finally {
            ex.shutdown();
        }
    }

    private ReviewActivity openWriter(String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class);
        // The first screen opens as "review_write_V" and the restoring screen as "review_write_L".
        intent.putExtra("reviewType", type);
        intent.putExtra("productCode", "P1001");
        intent.putExtra("protocolType", "V");
        ReviewActivity writer = startWriter(server, intent);
        return writer;
    }

    /**
     * Product and text fields come from the screen and the rest are fixed; the star rating is
     * stored as the float's string, for example 2.5 becomes "2.5".
     */
    private static Review reviewRow(ReviewBinding b) {
        Review r = new Review();
        r.mUcstmId = "100001";
        r.mDate = "20261216";
        r.mWriteType = "I";
        r.mWriteNo = "";
        r.mProductCd = "P1001";
        r.mProductCtgr = "C11";
        r.mProductAp = "Y";
        r.mProductBrand = b.reviewProductBrand.getText().toString();
        r.mProductName = b.reviewProductName.getText().toString();
        r.mProductImg = "";
        r.mStoreKind = "Online mall";
        r.mStatisfaction = String.valueOf(b.ratingBarStar.getRating());
        r.mReviewStrength = b.reviewMiddle.reviewMiddleEdt1.getText().toString();
        r.mReviewWeakness = b.reviewMiddle.reviewMiddleEdt2.getText().toString();
        r.mReviewEtc = "";
        r.mHashtags = "";
        r.mImageYN = "Y";
        r.mVideoYN = "N";
        r.mYoutubeYN = "N";
        return r;
    }

    @Test
    public void draftBackedUpLocallyIsRestoredIntoANewWriteScreen() throws Exception {
        File shot = photo("IMG_0701.jpg", Color.DKGRAY);
        addToMediaStore("Camera", shot);
        ReviewActivity writer = openWriter("review_write_V");
        ReviewBinding b = binding(writer);
        waitFor("product loaded", () -> "Aurora Hydra Toner".equals(b.reviewProductName.getText().toString()));
        // Picks grid item 0, the single photo added above, which becomes the one attachment.
        pickPhotos(writer, 0);
        // A touch at the middle of the five stars gives about half of them.
        tapOnScreen(b.ratingBarStar);
        // The rating is kept so the restored screen can be compared against it.
        float stars = b.ratingBarStar.getRating();
        assertTrue(String.valueOf(stars), stars >= 2f && stars <= 3f);
        pass(200);
        // One tap in the detail rating rows; the backed-up values below reflect what the screen
        // holds after it.
        tapOnScreen(writer.findViewById(R.id.lnr_RowThird_Item1));
        b.reviewMiddle.reviewMiddleEdt1.setText("Calming");
        b.reviewMiddle.reviewMiddleEdt2.setText("Sticky in summer");

        // The review row is stored; the screen then backs up its ratings and attachments under its id.
        Review row = reviewRow(b);
        // Insert and getLastSeq run in one task on one worker, so the id returned belongs to the
        // row just inserted.
        int bakId = onWorker(() -> {
            db.reviewRepoDao().insert(row);
            return db.reviewRepoDao().getLastSeq();
        });
        // Passes the id to the screen as the insert callback would, starting the backup of ratings
        // and attachments.
        writer.onReviewRepoInsertCallback(bakId);
        // Each poll queries on a fresh worker; a checked exception is wrapped in AssertionError
        // because the condition cannot throw it.
        waitFor("ratings and attachments backed up", () -> {
            try {
                // Backup is done once there is one attachment row and three rating rows under the
                // id.
                return onWorker(() -> db.reviewAttachRepoDao().getRepos(bakId).size() == 1
                        && db.reviewSatisfactionRepoDao().getRepos(bakId).size() == 3);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        List<ReviewSatisfaction> ratings = onWorker(() -> db.reviewSatisfactionRepoDao().getRepos(bakId));
        assertEquals("Moisture", ratings.get(0).mSatisfactionType);
        assertEquals("1", ratings.get(0).mSatisfactionVal);
        assertEquals("3", ratings.get(1).mSatisfactionVal);
        List<ReviewAttach> attaches = onWorker(() -> db.reviewAttachRepoDao().getRepos(bakId));
        // The attachment keeps the picked file's full path, which the restored media list must
        // show again.
        assertEquals("II", attaches.get(0).mAttachType);
        assertEquals(shot.getPath(), attaches.get(0).mAttachPath);

        // A new write screen is handed the three backed-up parts.
        RatingData.getInstance().initSingleton();
        // The rating singleton was reset first, so the second screen's detail ratings can only
        // come from the callbacks below.
        ReviewActivity later = openWriter("review_write_L");
        ReviewBinding lb = binding(later);
        Review stored = onWorker(() -> db.reviewRepoDao().getRepos(bakId));
        // The three backed-up parts are passed in order: review row, then ratings, then
        // attachments.
        later.onReviewRepoSelectCallback(stored);
        later.onReviewSatisSelectCallback(ratings);
        later.onReviewAttachSelectCallback(attaches);
        // Gives the screen time to apply the restored values before they are read.
        pass(300);

        assertEquals("Aurora Hydra Toner", lb.reviewProductName.getText().toString());
        assertEquals("Online mall", lb.reviewPlaceSelectTitle.getText().toString());
        assertEquals(stars, lb.ratingBarStar.getRating(), 0.01f);
        assertEquals("Calming", lb.reviewMiddle.reviewMiddleEdt1.getText().toString());
        assertEquals("Sticky in summer", lb.reviewMiddle.reviewMiddleEdt2.getText().toString());
        // The stored rating text "1" must come back as the Integer 1 in the first slot.
        assertEquals(Integer.valueOf(1), RatingData.getInstance().getRatingDataValueList().get(0));
        MediaOrderAdapter media = (MediaOrderAdapter) lb.reviewUploadItemsRV.getAdapter();
        assertEquals(1, media.getItemCount());
        assertEquals(shot.getPath(), media.getItem(0).getPath());
    }
}
