/*
 * Exercises the review media paths with native graphics, so bitmaps are really decoded and
 * written. A video picked in video mode goes from the writer through the gallery into the media
 * list and is uploaded on save. The preview rotates a photo into a new file. The gallery caps
 * selection by the room the caller says is left. Media is put in place with addToMediaStore or
 * photo() before each screen opens, and each picker is opened from its recorded intent with its
 * result delivered to the caller by hand.
 */
package com.alvobex.handset.review;

import static com.alvobex.handset.AppTestSupport.binding;
import static com.alvobex.handset.AppTestSupport.confirmDialog;
import static com.alvobex.handset.AppTestSupport.loginAs;
import static com.alvobex.handset.AppTestSupport.pass;
import static com.alvobex.handset.AppTestSupport.photo;
import static com.alvobex.handset.AppTestSupport.requested;
import static com.alvobex.handset.AppTestSupport.shownCommonDialog;
import static com.alvobex.handset.AppTestSupport.waitFor;
import static com.alvobex.handset.review.ReviewTestSupport.addToMediaStore;
import static com.alvobex.handset.review.ReviewTestSupport.deliverResult;
import static com.alvobex.handset.review.ReviewTestSupport.freshInstall;
import static com.alvobex.handset.review.ReviewTestSupport.nextForResult;
import static com.alvobex.handset.review.ReviewTestSupport.open;
import static com.alvobex.handset.review.ReviewTestSupport.repeat;
import static com.alvobex.handset.review.ReviewTestSupport.shows;
import static com.alvobex.handset.review.ReviewTestSupport.tapInRow;
import static com.alvobex.handset.review.ReviewTestSupport.tapOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.R;
import com.alvobex.handset.binding2.CustomGalleryBinding;
import com.alvobex.handset.binding2.ReviewBinding;
import com.alvobex.handset.classes.review.activity.CustomGalleryActivity;
import com.alvobex.handset.classes.review.activity.ReviewActivity;
import com.alvobex.handset.classes.review.activity.ReviewImagePreviewActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The media pickers beyond photos: a video chosen in the gallery (job 6.5, video mode) is
 * compressed into the cache and uploaded with the review; a photo turned in the preview (job 6.6)
 * comes back as the turned copy.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReviewMediaTest {

    /**
     * Repeated 3 and 2 times for the two texts.
     */
    private static final String LINE = "Light texture, quick to absorb, and the scent fades after a minute. ";

    private StubServer server;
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

    /**
     * Writes a 4096-byte file under the app's external files DCIM/Camera folder; it has an .mp4
     * name but only counting bytes as content.
     */
    private static File video(String name) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/Camera");
        // Creates the folder if missing; when it already exists this does nothing.
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            byte[] frame = new byte[4096];
            for (int i = 0; i < frame.length; i++) {
                // The cast wraps every 256 values (127 is followed by -128), so the 256-byte
                // pattern repeats sixteen times.
                frame[i] = (byte) i;
            }
            out.write(frame);
        }
        return f;
    }

    @Test
    public void videoFromTheGalleryIsCompressedAndUploadedWithTheReview() throws Exception {
        File clip = video("VID_0001.mp4");
        addToMediaStore("Camera", clip);
        // A photo is added too, so the single grid row seen in video mode shows the photo was left
        // out.
        addToMediaStore("Camera", photo("IMG_0501.jpg", Color.RED));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class);
        intent.putExtra("reviewType", "review_write_V");
        intent.putExtra("productCode", "P3001");
        intent.putExtra("protocolType", "V");
        ReviewActivity writer = Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
        ReviewBinding b = binding(writer);
        waitFor("product loaded", () -> "Cielo Body Lotion".equals(b.reviewProductName.getText().toString()));
        waitFor("write limit checked", () -> requested(server, "/renew/review/limitedYnJson.do"));
        // A short pause after the limit answer, before the first tap.
        pass(100);

        // Place: the first of the list.
        tapOnScreen(writer.findViewById(R.id.reviewSelectPurchasePlace));
        // Taken straight from the shadow rather than through nextForResult; it must be the place
        // list's request.
        ShadowActivity.IntentForResult placeReq = shadowOf(writer).getNextStartedActivityForResult();
        android.app.Activity places = open(com.alvobex.handset.classes.review.activity.ReviewPurchaseListActivity.class, placeReq);
        RecyclerView rows = places.findViewById(R.id.rvPurchase);
        waitFor("places listed", () -> rows.findViewHolderForAdapterPosition(0) != null);
        // Row 0 chooses the first place.
        tapInRow(rows, 0, R.id.frame);
        tapOnScreen(places.findViewById(R.id.constraintLayout2));
        deliverResult(writer, placeReq, places);

        // Video button: the gallery in video mode lists only the clip and returns it directly.
        tapOnScreen(writer.findViewById(R.id.reviewAddVideo));
        ShadowActivity.IntentForResult galleryReq = nextForResult(writer, CustomGalleryActivity.class);
        // The writer asks for video mode and passes no chosen movies yet; the -1 default would
        // show the extra missing.
        assertEquals("video", galleryReq.intent.getStringExtra("type"));
        assertEquals(0, galleryReq.intent.getIntExtra("selectedMovieCount", -1));
        CustomGalleryActivity gallery = open(CustomGalleryActivity.class, galleryReq);
        CustomGalleryBinding gb = binding(gallery);
        RecyclerView grid = gb.customGalleryRecyclerview;
        waitFor("videos listed", () -> grid.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, grid.getAdapter().getItemCount());
        // The label is the room left: 3 videos at most minus 0 chosen gives "/3".
        assertEquals("/3", gb.imageMaxCount.getText().toString());
        tapInRow(grid, 0, R.id.image_thumbanil);
        tapOnScreen(gb.btnPhotoSelectDone);
        // Video mode has no preview step, so the gallery's result goes straight to the writer.
        deliverResult(writer, galleryReq, gallery);

        MediaOrderAdapter media = (MediaOrderAdapter) b.reviewUploadItemsRV.getAdapter();
        assertEquals(1, media.getItemCount());
        // Type "VI" marks the video in the media list.
        assertEquals("VI", media.getItem(0).getType());

        b.ratingBarStar.setRating(3.5f);
        b.reviewMiddle.reviewMiddleEdt1.setText(repeat(LINE, 3));
        b.reviewMiddle.reviewMiddleEdt2.setText(repeat(LINE, 2));
        tapOnScreen(b.btnReviewSave);
        confirmDialog();
        waitFor("saved and thanked", () -> shownCommonDialog() != null);

        // The upload went out from the compressed copy in the cache.
        File compressed = new File(RuntimeEnvironment.getApplication().getCacheDir(), "vId_0.mp4");
        assertTrue(compressed.exists());
        assertEquals(compressed.getPath(), media.getItem(0).getPath());
        synchronized (server.state()) {
            StubState.Review saved = null;
            for (StubState.Review r : server.state().reviews.values()) {
                if (r.cstmid.equals(member.cstmid)) {
                    saved = r;
                }
            }
            assertEquals(1, saved.attachments.size());
            // detailKind "2" is the value the stored video attachment must carry.
            assertEquals("2", saved.attachments.get(0).detailKind);
            assertTrue(saved.attachments.get(0).contentsUrl, saved.attachments.get(0).contentsUrl.contains("/vId_0.mp4?atchFileId="));
        }
    }

    @Test
    public void photoTurnedInThePreviewComesBackAsTheTurnedCopy() throws Exception {
        // External storage is marked mounted before the preview writes its turned copy.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File original = photo("IMG_0601.jpg", Color.BLUE);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(original.getPath());
        chosen.add(photo("IMG_0602.jpg", Color.GREEN).getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewImagePreviewActivity.class);
        intent.putStringArrayListExtra("selectImages", chosen);
        ReviewImagePreviewActivity preview = Robolectric.buildActivity(ReviewImagePreviewActivity.class, intent).setup().get();

        // One rotate turns the first photo; next returns the list as the result.
        tapOnScreen(preview.findViewById(R.id.preview_rotate_btn));
        tapOnScreen(preview.findViewById(R.id.preview_next_btn));
        ArrayList<String> back = shadowOf(preview).getResultIntent().getStringArrayListExtra("imageList");
        assertEquals(2, back.size());
        assertNotEquals(original.getPath(), back.get(0));
        // The returned path ends in _0_90.jpg, read as list index 0 and 90 degrees; the untouched
        // second photo keeps its original path.
        assertTrue(back.get(0), back.get(0).endsWith("_0_90.jpg"));
        // A non-empty file shows a bitmap was actually written, which relies on the native
        // graphics mode.
        assertTrue(new File(back.get(0)).length() > 0);
        assertEquals(chosen.get(1), back.get(1));
    }
    @Test
    public void galleryStopsAtTheRoomLeftInTheReview() throws Exception {
        addToMediaStore("Camera", photo("IMG_0801.jpg", Color.RED), photo("IMG_0802.jpg", Color.GREEN));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomGalleryActivity.class);
        intent.putExtra("viewname", "review");
        intent.putExtra("type", "image");
        intent.putExtra("selectedImagesCount", 9);
        intent.putExtra("selectedMovieCount", 0);
        CustomGalleryActivity gallery = Robolectric.buildActivity(CustomGalleryActivity.class, intent).setup().get();
        CustomGalleryBinding gb = binding(gallery);
        RecyclerView grid = gb.customGalleryRecyclerview;
        waitFor("photos listed", () -> grid.findViewHolderForAdapterPosition(1) != null);
        // The grid shows the photos themselves, decoded from their files (newest first).
        ImageView newest = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_thumbanil);
        // Green is the second photo added and is shown first, since the grid lists the newest
        // first.
        waitFor("newest photo shown", () -> shows(newest, Color.GREEN));
        assertEquals("/1", gb.imageMaxCount.getText().toString());
        tapInRow(grid, 0, R.id.image_thumbanil);
        // Pause between taps so the first selection is applied before the second.
        pass(50);
        tapInRow(grid, 1, R.id.image_thumbanil);
        // The latest toast must be exactly this text, and the selected count stays at 1.
        assertEquals("사진, 동영상은 최대 10개까지 등록 가능합니다.\n(동영상 최대 3개 포함가능)",
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("1", gb.customGallerySelectCount.getText().toString());
    }
}
