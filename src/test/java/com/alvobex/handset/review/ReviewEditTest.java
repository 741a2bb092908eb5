/*
 * Covers two ways the writer opens other than a plain new review: review_update on a review the
 * member already owns, and a new review for a member flagged as over the limit. The update test
 * gives the seeded stub review exactly one stored photo and builds ReviewActivity directly. It
 * checks every loaded field, then saves longer texts and compares the review stored under the same
 * number. The limit test only sets the member flag before the screen is built, so the check runs
 * during start-up.
 */
package com.alvobex.handset.review;

import static com.alvobex.handset.AppTestSupport.binding;
import static com.alvobex.handset.AppTestSupport.confirmDialog;
import static com.alvobex.handset.AppTestSupport.loginAs;
import static com.alvobex.handset.AppTestSupport.pass;
import static com.alvobex.handset.AppTestSupport.requested;
import static com.alvobex.handset.AppTestSupport.shownCommonDialog;
import static com.alvobex.handset.AppTestSupport.waitFor;
import static com.alvobex.handset.review.ReviewTestSupport.freshInstall;
import static com.alvobex.handset.review.ReviewTestSupport.repeat;
import static com.alvobex.handset.review.ReviewTestSupport.tapOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.binding2.ReviewBinding;
import com.alvobex.handset.classes.review.activity.ReviewActivity;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;

/**
 * Editing an own review (job 6.1, review_update): the screen loads the review from the server,
 * locks its product, skips the monthly limit, and sends the changed texts as an update of the same
 * review; and a member over the monthly limit is turned away before writing.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewEditTest {

    /**
     * Repeated 3 and 2 times by repeat(), giving texts that differ from the seeded "Very
     * hydrating" and "Small bottle".
     */
    private static final String LINE = "Still my favourite toner after three bottles, it keeps the skin calm. ";

    private StubServer server;

    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
    }

    @Test
    public void ownReviewIsLoadedLockedAndSavedAsAnUpdate() throws Exception {
        // beauty02 owns a seeded review; if several match, the loop keeps the last one.
        StubState.Member writer = loginAs(server, "beauty02");
        StubState.Review seed = null;
        synchronized (server.state()) {
            for (StubState.Review r : server.state().reviews.values()) {
                if (r.cstmid.equals(writer.cstmid)) {
                    seed = r;
                }
            }
        }
        // Review count before the edit: an update must leave it unchanged, where a new insert
        // would raise it.
        int before = server.state().reviews.size();
        // The review carries one photo uploaded with it.
        StubState.Attachment photo = new StubState.Attachment();
        // detailKind "0" is the value this photo must still carry after the save.
        photo.detailKind = "0";
        photo.imgFileUrl = server.state().storeFile("toner.jpg", "image/jpeg",
                Files.readAllBytes(AppTestSupport.photo("toner.jpg", Color.CYAN).toPath()));
        // Replacing the seeded attachments makes the count exactly one, as the later asserts
        // expect.
        seed.attachments.clear();
        seed.attachments.add(photo);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class);
        intent.putExtra("reviewType", "review_update");
        intent.putExtra("reviewNumber", seed.reviewNo);
        // setup() runs create, start and resume, which starts the review load.
        ReviewActivity activity = Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
        ReviewBinding b = binding(activity);
        // Waiting on the first text shows the review detail has arrived before the other fields
        // are read.
        waitFor("review loaded", () -> "Very hydrating".equals(b.reviewMiddle.reviewMiddleEdt1.getText().toString()));
        assertEquals("Aurora Hydra Toner", b.reviewProductName.getText().toString());
        assertEquals("Small bottle", b.reviewMiddle.reviewMiddleEdt2.getText().toString());
        assertEquals(5f, b.ratingBarStar.getRating(), 0.01f);
        assertEquals(seed.storeKind, b.reviewPlaceSelectTitle.getText().toString());
        assertEquals(1, b.reviewUploadItemsRV.getAdapter().getItemCount());
        // An edit keeps its product and has no temporary save; the monthly limit is not asked.
        assertEquals(View.GONE, b.reviewProductChangeIcon.getVisibility());
        assertEquals(View.GONE, b.reviewEmptySaveGet.getVisibility());
        // The pause lets pending work run, so a late limit request could not slip past the check
        // below.
        pass(200);
        assertFalse(requested(server, "/renew/review/limitedYnJson.do"));

        b.reviewMiddle.reviewMiddleEdt1.setText(repeat(LINE, 3));
        b.reviewMiddle.reviewMiddleEdt2.setText(repeat(LINE, 2));
        // Save, then one confirm; the update finishes the screen with RESULT_OK, with no second
        // notice to dismiss.
        tapOnScreen(b.btnReviewSave);
        confirmDialog();
        waitFor("screen closed after the update", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        synchronized (server.state()) {
            assertEquals(before, server.state().reviews.size());
            // Looked up by the same review number, so the new texts must have replaced the seed's
            // in place.
            StubState.Review updated = server.state().reviews.get(seed.reviewNo);
            assertEquals(repeat(LINE, 3), updated.strength);
            assertEquals(repeat(LINE, 2), updated.weakness);
            assertEquals(1, updated.attachments.size());
            // still the same photo, not a link to it
            assertEquals("0", updated.attachments.get(0).detailKind);
            // Same stored file URL, so the kept photo was not sent again as a new file.
            assertEquals(photo.imgFileUrl, updated.attachments.get(0).imgFileUrl);
        }
    }

    @Test
    public void memberOverTheMonthlyLimitIsTurnedAway() throws Exception {
        StubState.Member m = loginAs(server, "beauty01");
        m.reviewLimited = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class);
        intent.putExtra("reviewType", "review_write_V");
        intent.putExtra("productCode", "P1001");
        intent.putExtra("protocolType", "V");
        ReviewActivity activity = Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
        waitFor("limit dialog", () -> shownCommonDialog() != null);
        // Showing the dialog does not close the writer; only confirming it does.
        assertFalse(activity.isFinishing());
        confirmDialog();
        assertTrue(activity.isFinishing());
    }
}
