/*
 * Drives the review writer under Robolectric against a fresh stub server. One test fills a write
 * screen: product P2001, the third place row, one gallery photo passed through the preview, a
 * rating and two texts. It then takes a temporary save, checks the draft stored under the member's
 * id plus ":R", opens a second write screen with no product and loads the draft back. The other
 * test loads when nothing is stored. setUp gives each test a fresh install and a logged-in member,
 * openWriter builds the intent both tests use, and server state is read only while holding the
 * state object's monitor.
 */
package com.alvobex.handset.review;

import static com.alvobex.handset.AppTestSupport.binding;
import static com.alvobex.handset.AppTestSupport.confirmDialog;
import static com.alvobex.handset.AppTestSupport.loginAs;
import static com.alvobex.handset.AppTestSupport.photo;
import static com.alvobex.handset.AppTestSupport.requested;
import static com.alvobex.handset.AppTestSupport.shownCommonDialog;
import static com.alvobex.handset.AppTestSupport.waitFor;
import static com.alvobex.handset.review.ReviewTestSupport.addToMediaStore;
import static com.alvobex.handset.review.ReviewTestSupport.deliverResult;
import static com.alvobex.handset.review.ReviewTestSupport.freshInstall;
import static com.alvobex.handset.review.ReviewTestSupport.nextForResult;
import static com.alvobex.handset.review.ReviewTestSupport.open;
import static com.alvobex.handset.review.ReviewTestSupport.startWriter;
import static com.alvobex.handset.review.ReviewTestSupport.tapInRow;
import static com.alvobex.handset.review.ReviewTestSupport.tapOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.R;
import com.alvobex.handset.binding2.CustomGalleryBinding;
import com.alvobex.handset.binding2.ReviewBinding;
import com.alvobex.handset.binding2.ReviewPurchaseListBinding;
import com.alvobex.handset.classes.main.community.viewing.UploadItem;
import com.alvobex.handset.classes.review.activity.CustomGalleryActivity;
import com.alvobex.handset.classes.review.activity.ReviewActivity;
import com.alvobex.handset.classes.review.activity.ReviewImagePreviewActivity;
import com.alvobex.handset.classes.review.activity.ReviewPurchaseListActivity;
import com.alvobex.handset.classes.review.media.MediaOrderAdapter;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The review draft (job 6.1, temporary save): a half-written review is kept on the server with its
 * photo, and a later write screen restores product, place, rating, texts and photo from it; with no
 * draft kept the screen says so and stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewDraftTest {

    /**
     * Recreated by setUp before each test, so drafts and recorded requests from one test never
     * reach the next.
     */
    private StubServer server;
    /**
     * The logged-in member; its cstmid plus ":R" is the key of the draft entry checked below.
     */
    private StubState.Member member;

    @BeforeClass
    public static void beforeApp() throws Exception {
        // Runs once per class, before any setUp.
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        // Order matters: loginAs needs the server that freshInstall has just created.
        server = freshInstall();
        member = loginAs(server, "beauty01");
    }

    /**
     * Builds the write-screen intent. With a product code it also sets protocolType "V"; with null
     * it leaves both extras out, which gives the later draft screen an empty product that only the
     * restore can fill. Returns the activity that startWriter started against this server.
     */
    private ReviewActivity openWriter(String type, String productCode) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class);
        intent.putExtra("reviewType", type);
        if (productCode != null) {
            intent.putExtra("productCode", productCode);
            intent.putExtra("protocolType", "V");
        }
        ReviewActivity activity = startWriter(server, intent);
        return activity;
    }

    @Test
    public void draftKeptOnTheServerIsRestoredIntoANewWriteScreen() throws Exception {
        // The photo must be in the media store before the gallery opens, or the grid's first row
        // would never appear.
        addToMediaStore("Camera", photo("IMG_0301.jpg", Color.MAGENTA));
        ReviewActivity writer = openWriter("review_write_V", "P2001");
        ReviewBinding b = binding(writer);
        // The product name appearing shows the product request has answered; tapping earlier could
        // race that load.
        waitFor("product loaded", () -> "Bloom Velvet Lip".equals(b.reviewProductName.getText().toString()));

        // Place, one photo, a rating and the first lines of the texts.
        tapOnScreen(b.getRoot().findViewById(R.id.reviewSelectPurchasePlace));
        // Each picker is started for a result: the test opens it from the recorded intent and
        // hands its result back by hand with deliverResult.
        ShadowActivity.IntentForResult placeReq = nextForResult(writer, ReviewPurchaseListActivity.class);
        ReviewPurchaseListActivity places = open(ReviewPurchaseListActivity.class, placeReq);
        ReviewPurchaseListBinding pl = binding(places);
        waitFor("places listed", () -> pl.rvPurchase.findViewHolderForAdapterPosition(2) != null);
        // Row 2 is the place later stored and shown as "Road shop"; the tap inside the row's frame
        // selects it and the layout tap confirms.
        tapInRow(pl.rvPurchase, 2, R.id.frame);
        tapOnScreen(pl.constraintLayout2);
        deliverResult(writer, placeReq, places);

        tapOnScreen(b.getRoot().findViewById(R.id.reviewAddPhoto));
        ShadowActivity.IntentForResult galleryReq = nextForResult(writer, CustomGalleryActivity.class);
        CustomGalleryActivity gallery = open(CustomGalleryActivity.class, galleryReq);
        CustomGalleryBinding gb = binding(gallery);
        RecyclerView grid = gb.customGalleryRecyclerview;
        waitFor("gallery listed", () -> grid.findViewHolderForAdapterPosition(0) != null);
        tapInRow(grid, 0, R.id.image_thumbanil);
        tapOnScreen(gb.btnPhotoSelectDone);
        // Finishing the gallery with a photo opens the preview, so the preview's result must reach
        // the gallery before the gallery's result reaches the writer; the two deliverResult calls
        // run in that order.
        ShadowActivity.IntentForResult previewReq = nextForResult(gallery, ReviewImagePreviewActivity.class);
        ReviewImagePreviewActivity preview = open(ReviewImagePreviewActivity.class, previewReq);
        tapOnScreen(preview.findViewById(R.id.preview_next_btn));
        deliverResult(gallery, previewReq, preview);
        deliverResult(writer, galleryReq, gallery);

        // The rating 4f reaches the server as the string "4.0", as asserted below.
        b.ratingBarStar.setRating(4f);
        b.reviewMiddle.reviewMiddleEdt1.setText("Soft matte colour that lasts");
        b.reviewMiddle.reviewMiddleEdt2.setText("Dries the lips");

        // Temporary save: asked, sent, and confirmed by the written notice.
        tapOnScreen(b.btnReviewEmptySave);
        // This confirm answers the save question; a second confirm further down dismisses the
        // notice that follows.
        confirmDialog();
        waitFor("draft kept", () -> {
            synchronized (server.state()) {
                // Polls until the draft key exists, so the reads below see the finished save.
                return server.state().drafts.containsKey(member.cstmid + ":R");
            }
        });
        StubState.Draft draft;
        synchronized (server.state()) {
            draft = server.state().drafts.get(member.cstmid + ":R");
        }
        assertEquals("P2001", draft.fields.get("productCd"));
        assertEquals("Road shop", draft.fields.get("storeKind"));
        assertEquals("4.0", draft.fields.get("satisfaction"));
        // Exactly one attachment: the single photo picked above.
        assertEquals(1, draft.attachments.size());
        waitFor("written notice", () -> shownCommonDialog() != null);
        confirmDialog();
        // Unlike a full save, the temporary save leaves the writer open.
        assertFalse("a draft keeps the screen open", writer.isFinishing());

        // Later: a new, empty write screen loads the draft.
        ReviewActivity later = openWriter("review_write_L", null);
        ReviewBinding lb = binding(later);
        assertEquals(View.VISIBLE, lb.reviewEmptySaveGet.getVisibility());
        assertEquals("", lb.reviewProductName.getText().toString());
        tapOnScreen(lb.reviewEmptySaveGet);
        // Confirms the load question before the draft is fetched.
        confirmDialog();
        waitFor("draft restored", () -> "Bloom Velvet Lip".equals(lb.reviewProductName.getText().toString()));

        assertEquals("Soft matte colour that lasts", lb.reviewMiddle.reviewMiddleEdt1.getText().toString());
        assertEquals("Dries the lips", lb.reviewMiddle.reviewMiddleEdt2.getText().toString());
        assertEquals(4f, lb.ratingBarStar.getRating(), 0.01f);
        assertEquals("Road shop", lb.reviewPlaceSelectTitle.getText().toString());
        assertEquals(View.VISIBLE, lb.reviewPlaceSelectLayout.getVisibility());
        MediaOrderAdapter media = (MediaOrderAdapter) lb.reviewUploadItemsRV.getAdapter();
        assertEquals(1, media.getItemCount());
        UploadItem restored = media.getItem(0);
        // The restored photo is typed "IU", and its path must contain "/files/"; on failure the
        // path itself is printed as the message.
        assertEquals("IU", restored.getType());
        assertTrue(restored.getPath(), restored.getPath().contains("/files/"));
        assertEquals(View.VISIBLE, lb.reviewRatingDetailLayout.getVisibility());
    }

    @Test
    public void loadingWithoutADraftSaysSoAndLeavesTheFormEmpty() throws Exception {
        ReviewActivity later = openWriter("review_write_L", null);
        ReviewBinding lb = binding(later);
        tapOnScreen(lb.reviewEmptySaveGet);
        confirmDialog();
        // Waiting for the request first ensures the empty-field checks run after the load has been
        // asked for, not before it started.
        waitFor("draft asked for", () -> requested(server, "/renew/community/tempDetailJson.do"));
        waitFor("no-draft notice", () -> shownCommonDialog() != null);
        assertNotNull(shownCommonDialog());
        assertEquals("", lb.reviewProductName.getText().toString());
        assertEquals(0, lb.reviewUploadItemsRV.getAdapter().getItemCount());
    }
}
