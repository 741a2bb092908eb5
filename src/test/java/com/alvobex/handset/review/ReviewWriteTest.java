/*
 * Runs the review write screen end to end under Robolectric against the StubServer, for a
 * logged-in member on a fresh install. openWriter opens the writer for a product given by the
 * caller and waits until the product is loaded and the write limit has been checked. pickPlace and
 * pickPhotos drive the purchase list, gallery and preview screens, handing each result back from
 * child to parent. The full test fills every part, confirms the save and then reads the stored
 * review, including the uploaded image bytes, out of server.state() under its lock. The other
 * three tests check the refusals for a missing rating, texts under 300 characters and a word the
 * server forbids. Native graphics mode lets the test decode real bitmaps from the photo files and
 * the uploads.
 */
package com.alvobex.handset.review;

import static com.alvobex.handset.AppTestSupport.binding;
import static com.alvobex.handset.AppTestSupport.confirmDialog;
import static com.alvobex.handset.AppTestSupport.loginAs;
import static com.alvobex.handset.AppTestSupport.pass;
import static com.alvobex.handset.AppTestSupport.photo;
import static com.alvobex.handset.AppTestSupport.requested;
import static com.alvobex.handset.AppTestSupport.waitFor;
import static com.alvobex.handset.review.ReviewTestSupport.addToMediaStore;
import static com.alvobex.handset.review.ReviewTestSupport.deliverResult;
import static com.alvobex.handset.review.ReviewTestSupport.freshInstall;
import static com.alvobex.handset.review.ReviewTestSupport.near;
import static com.alvobex.handset.review.ReviewTestSupport.nextForResult;
import static com.alvobex.handset.review.ReviewTestSupport.open;
import static com.alvobex.handset.review.ReviewTestSupport.repeat;
import static com.alvobex.handset.review.ReviewTestSupport.tapInRow;
import static com.alvobex.handset.review.ReviewTestSupport.tapOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.R;
import com.alvobex.handset.binding2.CustomGalleryBinding;
import com.alvobex.handset.binding2.ReviewBinding;
import com.alvobex.handset.binding2.ReviewImagePreviewActivityBinding;
import com.alvobex.handset.binding2.ReviewPurchaseListBinding;
import com.alvobex.handset.classes.review.activity.CustomGalleryActivity;
import com.alvobex.handset.classes.review.activity.ReviewActivity;
import com.alvobex.handset.classes.review.activity.ReviewImagePreviewActivity;
import com.alvobex.handset.classes.review.activity.ReviewPurchaseListActivity;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Writing a product review (job 6.1 with the pickers 6.3, 6.5 and 6.6): the product comes from the
 * caller, the purchase place from its list, two photos from the gallery through the preview, a star
 * rating and a detail rating, the two texts; the stand-in server keeps what the app sent. Also the
 * checks the screen makes before it sends anything.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReviewWriteTest {

    /**
     * 64 characters with the trailing space, so repeat(GOOD, 3) trims to 191; WEAK is 65, so
     * repeat(WEAK, 2) trims to 129, and 191 + 129 = 320 clears the 300-character rule.
     */
    private static final String GOOD = "The toner sinks in quickly and my skin stays soft all day long. ";
    private static final String WEAK = "The bottle is small for the price and the cap is a little loose. ";

    private StubServer server;
    /**
     * Set from loginAs; its cstmid finds the member's review among the server's reviews, and its
     * name must come back as the reviewer.
     */
    private StubState.Member member;

    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        server = freshInstall();
        member = loginAs(server, "beauty01");
    }

    private ReviewActivity openWriter() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReviewActivity.class);
        // Unlike the empty writer of the picker tests, this intent fixes product P1001 through
        // productCode, with type review_write_V and protocolType V.
        intent.putExtra("reviewType", "review_write_V");
        intent.putExtra("productCode", "P1001");
        intent.putExtra("protocolType", "V");
        ReviewActivity activity = Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
        ReviewBinding b = binding(activity);
        // Both the product load and the limit request run in the background, so the writer is
        // usable only after both waits and the 100 ms pause.
        waitFor("product loaded", () -> "Aurora Hydra Toner".equals(b.reviewProductName.getText().toString()));
        waitFor("write limit checked", () -> requested(server, "/renew/review/limitedYnJson.do"));
        pass(100);
        return activity;
    }

    /** Picks the place at the row through the purchase place list and hands it back. */
    private void pickPlace(ReviewActivity activity, int row) throws Exception {
        // Row is an adapter position in the place list; the row's frame selects the place, and
        // constraintLayout2 must then finish the list, because deliverResult asserts that it is
        // finishing.
        tapOnScreen(binding(activity).getRoot().findViewById(R.id.reviewSelectPurchasePlace));
        ShadowActivity.IntentForResult req = nextForResult(activity, ReviewPurchaseListActivity.class);
        ReviewPurchaseListActivity list = open(ReviewPurchaseListActivity.class, req);
        ReviewPurchaseListBinding lb = binding(list);
        waitFor("places listed", () -> lb.rvPurchase.findViewHolderForAdapterPosition(row) != null);
        tapInRow(lb.rvPurchase, row, R.id.frame);
        tapOnScreen(list.findViewById(R.id.constraintLayout2));
        deliverResult(activity, req, list);
    }

    /** Opens the gallery from the photo button, taps the photos at the positions and passes the preview. */
    private void pickPhotos(ReviewActivity activity, int... positions) throws Exception {
        tapOnScreen(binding(activity).getRoot().findViewById(R.id.reviewAddPhoto));
        ShadowActivity.IntentForResult galleryReq = nextForResult(activity, CustomGalleryActivity.class);
        // The photo button asks the gallery for images only.
        assertEquals("image", galleryReq.intent.getStringExtra("type"));
        CustomGalleryActivity gallery = open(CustomGalleryActivity.class, galleryReq);
        CustomGalleryBinding gb = binding(gallery);
        RecyclerView grid = gb.customGalleryRecyclerview;
        // Every test here puts exactly three photos in the media store, across two buckets in the
        // first test, so the grid must hold three cells; the wait also needs the last position to
        // be laid out before tapping.
        waitFor("gallery lists the media store", () -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3
                && grid.findViewHolderForAdapterPosition(positions[positions.length - 1]) != null);
        for (int p : positions) {
            tapInRow(grid, p, R.id.image_thumbanil);
            pass(50);
        }
        // The gallery's counter shows how many cells were tapped.
        assertEquals(String.valueOf(positions.length), gb.customGallerySelectCount.getText().toString());
        tapOnScreen(gb.btnPhotoSelectDone);

        ShadowActivity.IntentForResult previewReq = nextForResult(gallery, ReviewImagePreviewActivity.class);
        // The preview receives one path per picked photo and shows that count as its total, as in
        // "/2".
        assertEquals(positions.length, previewReq.intent.getStringArrayListExtra("selectImages").size());
        ReviewImagePreviewActivity preview = open(ReviewImagePreviewActivity.class, previewReq);
        ReviewImagePreviewActivityBinding pb = binding(preview);
        assertEquals("/" + positions.length, pb.previewMaxImageCount.getText().toString());
        tapOnScreen(pb.btnDone);
        // Results go back innermost first: the preview to the gallery, then the gallery to the
        // writer, each child having to be finishing by then.
        deliverResult(gallery, previewReq, preview);
        deliverResult(activity, galleryReq, gallery);
    }

    @Test
    public void reviewWithTwoGalleryPhotosARatingAndAProductIsSavedOnTheServer() throws Exception {
        File first = photo("IMG_0001.jpg", Color.RED);
        File second = photo("IMG_0002.jpg", Color.GREEN);
        File third = photo("IMG_0003.jpg", Color.BLUE);
        // Rows get _id 1, 2, 3 in the order added, and the provider walks them from the end, so
        // the grid lists blue, green, red at positions 0, 1, 2.
        addToMediaStore("Camera", first, second);
        addToMediaStore("Screenshots", third);

        ReviewActivity activity = openWriter();
        ReviewBinding b = binding(activity);
        // The product's satisfaction items become the detail rating page.
        assertEquals(View.VISIBLE, b.reviewRatingDetailLayout.getVisibility());

        // Position 1 in the seeded place list is the department store, checked by the title.
        pickPlace(activity, 1);
        assertEquals("Department store", b.reviewPlaceSelectTitle.getText().toString());

        // The media store lists newest first: positions 1 and 2 are the second and first photo.
        pickPhotos(activity, 1, 2);
        assertEquals(2, b.reviewUploadItemsRV.getAdapter().getItemCount());

        // Setting the bar directly updates the number label, and that text is what the server
        // later stores as satisfaction.
        b.ratingBarStar.setRating(4.5f);
        assertEquals("4.5", b.ratingNumber.getText().toString());
        // The pause gives the detail rating page time to lay out its options before one is looked
        // up.
        pass(200);
        // First detail item ("Moisture") rated with the first option.
        View option = activity.findViewById(R.id.lnr_RowThird_Item1);
        assertNotNull("detail rating page shown", option);
        tapOnScreen(option);

        b.reviewMiddle.reviewMiddleEdt1.setText(repeat(GOOD, 3));
        b.reviewMiddle.reviewMiddleEdt2.setText(repeat(WEAK, 2));
        // The hashtag row opens the tag field and its add button.
        tapOnScreen(b.reviewMiddle.reviewTagLayout);
        b.etCustomReviewHashtag.setText("glowy");
        tapOnScreen(b.tvCustomReviewHashtag);
        // The keyboard's Done adds a tag too.
        b.etCustomReviewHashtag.setText("dewy");
        b.etCustomReviewHashtag.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        // The emptied field shows that Done took the tag, so the two tags are saved in the order
        // added, "glowy,dewy".
        assertEquals("", b.etCustomReviewHashtag.getText().toString());

        tapOnScreen(b.btnReviewSave);
        // The save button only asks for confirmation; nothing is sent until the dialog is
        // confirmed.
        confirmDialog();

        // The server writes its state on another thread, so every read locks server.state(); the
        // wait ends once any review belongs to this member.
        waitFor("review saved", () -> {
            synchronized (server.state()) {
                for (StubState.Review r : server.state().reviews.values()) {
                    if (r.cstmid.equals(member.cstmid)) {
                        return true;
                    }
                }
                return false;
            }
        });
        // Should several reviews match, the last one in iteration order is kept.
        StubState.Review saved = null;
        synchronized (server.state()) {
            for (StubState.Review r : server.state().reviews.values()) {
                if (r.cstmid.equals(member.cstmid)) {
                    saved = r;
                }
            }
        }
        assertEquals("P1001", saved.productCd);
        assertEquals("Department store", saved.storeKind);
        assertEquals("4.5", saved.satisfaction);
        assertEquals(repeat(GOOD, 3), saved.strength);
        assertEquals(repeat(WEAK, 2), saved.weakness);
        assertEquals("glowy,dewy", saved.hashtags);
        assertEquals(member.name, saved.reviewer);
        // The product has three detail items; the test tapped only the first item's first option,
        // which is sent as "1".
        assertEquals(3, saved.satisfactions.size());
        assertEquals("Moisture", saved.satisfactions.get(0)[0]);
        assertEquals("1", saved.satisfactions.get(0)[1]);
        assertEquals("3", saved.satisfactions.get(1)[1]);
        assertEquals(2, saved.attachments.size());
        // Attachments keep picking order: position 1 (green) first, then position 2 (red).
        int[] colours = {Color.GREEN, Color.RED};
        for (int i = 0; i < 2; i++) {
            StubState.Attachment a = saved.attachments.get(i);
            assertEquals("0", a.detailKind);
            assertTrue(a.imgFileUrl, a.imgFileUrl.contains("/files/"));
            // The photo went up decoded and written again: the picked picture itself.
            byte[] sent;
            synchronized (server.state()) {
                // The pattern keeps the path segment after /files/ as the key into the server's
                // file map, e.g. ".../files/ab12/x.jpg" gives "ab12".
                sent = server.state().files.get(a.imgFileUrl.replaceAll(".*/files/([^/]+)/.*", "$1")).data;
            }
            Bitmap picture = BitmapFactory.decodeByteArray(sent, 0, sent.length);
            assertNotNull(a.imgFileUrl, picture);
            // The upload must be 64 pixels wide; the colour at (32, 24) has to match within near's
            // tolerance, less than 24 per channel.
            assertEquals(64, picture.getWidth());
            assertTrue(near(picture.getPixel(32, 24), colours[i]));
        }

        // A first review earns the server's welcome message; confirming it closes the screen.
        waitFor("first review message", () -> AppTestSupport.shownCommonDialog() != null);
        // Only after this second confirmation does the screen finish with RESULT_OK.
        confirmDialog();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void missingStarRatingIsCaughtBeforeAnythingIsSent() throws Exception {
        File first = photo("IMG_0101.jpg", Color.RED);
        // Three photos again, so the gallery's wait for three cells holds; position 0 is the
        // newest, the cyan one.
        addToMediaStore("Camera", first, photo("IMG_0102.jpg", Color.GRAY), photo("IMG_0103.jpg", Color.CYAN));
        ReviewActivity activity = openWriter();
        ReviewBinding b = binding(activity);
        pickPlace(activity, 0);
        pickPhotos(activity, 0);
        b.reviewMiddle.reviewMiddleEdt1.setText(repeat(GOOD, 3));
        b.reviewMiddle.reviewMiddleEdt2.setText(repeat(WEAK, 2));

        tapOnScreen(b.btnReviewSave);
        // With no star rating set the screen stops with a toast and shows no confirmation dialog.
        assertEquals("별점과 상세평가항목을 선택해주세요.", ShadowToast.getTextOfLatestToast());
        assertNull(AppTestSupport.shownCommonDialog());
        pass(300);
        // After 300 ms the save address must still be untouched, proving the check ran before any
        // request.
        assertFalse(requested(server, "/renew/review/reviewSaveJson.do"));
    }

    @Test
    public void reviewTextUnder300CharactersIsRejected() throws Exception {
        addToMediaStore("Camera", photo("IMG_0201.jpg", Color.RED), photo("IMG_0202.jpg", Color.GRAY),
                photo("IMG_0203.jpg", Color.CYAN));
        ReviewActivity activity = openWriter();
        ReviewBinding b = binding(activity);
        pickPlace(activity, 0);
        // Position 2 is the oldest of the three, the red photo.
        pickPhotos(activity, 2);
        b.ratingBarStar.setRating(5f);
        // 199 + 99 characters: two short of the 300 the two texts need together.
        b.reviewMiddle.reviewMiddleEdt1.setText(repeat("a", 199));
        b.reviewMiddle.reviewMiddleEdt2.setText(repeat("b", 99));

        tapOnScreen(b.btnReviewSave);
        assertEquals("구매후기(좋은점, 아쉬운점)은 최소 300자를 입력해주세요.", ShadowToast.getTextOfLatestToast());
        pass(300);
        assertFalse(requested(server, "/renew/review/reviewSaveJson.do"));

        // One more character on the weak points brings it to 299: still one short.
        b.reviewMiddle.reviewMiddleEdt2.setText(repeat("b", 100));
        tapOnScreen(b.btnReviewSave);
        assertEquals("구매후기(좋은점, 아쉬운점)은 최소 300자를 입력해주세요.", ShadowToast.getTextOfLatestToast());

        // At 300 the screen asks for confirmation instead.
        b.reviewMiddle.reviewMiddleEdt2.setText(repeat("b", 101));
        tapOnScreen(b.btnReviewSave);
        // The latest toast is the failure message, so a refusal at 300 characters would name what
        // blocked it.
        assertNotNull(ShadowToast.getTextOfLatestToast(), AppTestSupport.shownCommonDialog());
    }
    @Test
    public void forbiddenWordIsNamedByTheServerAndNothingIsSaved() throws Exception {
        addToMediaStore("Camera", photo("IMG_0301.jpg", Color.RED), photo("IMG_0302.jpg", Color.GRAY),
                photo("IMG_0303.jpg", Color.CYAN));
        ReviewActivity activity = openWriter();
        ReviewBinding b = binding(activity);
        pickPlace(activity, 0);
        pickPhotos(activity, 0);
        b.ratingBarStar.setRating(4f);
        // The appended word keeps both texts over 300 characters, so the local checks pass and the
        // review is sent.
        b.reviewMiddle.reviewMiddleEdt1.setText(repeat(GOOD, 3) + " badword");
        b.reviewMiddle.reviewMiddleEdt2.setText(repeat(WEAK, 2));
        tapOnScreen(b.btnReviewSave);
        confirmDialog();
        // The toast naming the word comes only with the server's answer, so the wait needs both
        // the request and that text.
        waitFor("server answered", () -> requested(server, "/renew/review/reviewSaveJson.do")
                && String.valueOf(ShadowToast.getTextOfLatestToast()).contains("badword"));
        assertEquals("금칙어가 포함되어있는 경우 게시글 등록이 불가능합니다.\n해당되는 금칙어 : [badword]",
                ShadowToast.getTextOfLatestToast());
        // After the refusal the screen stays open and the server holds no review from this member.
        assertFalse(activity.isFinishing());
        synchronized (server.state()) {
            for (StubState.Review r : server.state().reviews.values()) {
                assertFalse(r.cstmid.equals(member.cstmid));
            }
        }
    }
}
