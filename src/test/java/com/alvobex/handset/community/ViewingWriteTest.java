/*
 * Drives the look write screen against the test server and checks what the server recorded. The
 * first test builds a look from text, two hashtags, a product picked on the search screen and a
 * gallery photo. The second saves a draft on the server, loads it into a new screen and saves it,
 * checking that the photo goes out with the draft's stored URL. The third checks that a look with
 * no photo never reaches the server. Each screen started for a result is answered through
 * receiveResult, using the intent the screen itself launched.
 */
package com.alvobex.handset.community;

import static com.alvobex.handset.AppTestSupport.*;
import static com.alvobex.handset.community.CommunityTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.binding2.ViewingWriteBinding;
import com.alvobex.handset.classes.main.community.viewing.ViewingWriteActivity;
import com.alvobex.handset.classes.review.activity.CustomGalleryActivity;
import com.alvobex.handset.classes.review.activity.ReviewSelectWebViewActivity;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A member writes a look with a photo, a product picked from the search screen and hashtags. */
@RunWith(RobolectricTestRunner.class)
public class ViewingWriteTest {

    /**
     * setUp builds a new one for each test with member beauty01. Its state holds the looks and
     * drafts the screen sends.
     */
    private StubServer server;

    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        server = serverWithMember("beauty01");
    }

    /**
     * Takes the next activity the screen started for a result. It fails unless there is one and it
     * targets cls. The returned intent is then used to deliver the result.
     */
    private static ShadowActivity.IntentForResult started(Activity from, Class<?> cls) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    @Test
    public void lookWithProductAndTagsIsSaved() throws Exception {
        ViewingWriteActivity write = Robolectric.buildActivity(ViewingWriteActivity.class,
                new Intent().putExtra("uploadType", "I")).setup().get();
        ViewingWriteBinding b = binding(write);
        // The count is taken before saving, so the later check expects exactly one more look, not
        // a fixed total.
        int looksBefore = server.state().looks.size();
        b.vwInput.setText("Soft coral for spring");
        tap(b.vwHashtagArea);
        b.vwHashtagEt.setText("coral");
        tap(b.vwHashtagTv);
        // The area is reopened before each tag, repeating the same three steps for "spring".
        tap(b.vwHashtagArea);
        b.vwHashtagEt.setText("spring");
        tap(b.vwHashtagTv);

        tap(b.vwUsePrdtInfoArea);
        ShadowActivity.IntentForResult search = started(write, ReviewSelectWebViewActivity.class);
        // The search screen answers with only a product code. The product list fills in the
        // background, so the test waits for one item.
        shadowOf(write).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("productCode", "P1001"));
        waitFor("product added", () -> b.vwUsePrdtInfoList.getAdapter().getItemCount() == 1);

        tap(b.vwPictureBtn);
        ShadowActivity.IntentForResult gallery = started(write, CustomGalleryActivity.class);
        ArrayList<String> picked = new ArrayList<>(List.of(photo("look1.jpg").getPath()));
        shadowOf(write).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("imageList", picked).putExtra("type", "image"));

        tap(b.vwSaveBtn);
        // Saving first asks for confirmation. The screen finishes after the save, and the wait
        // uses that as its signal.
        confirmDialog();
        waitFor("look saved", write::isFinishing);

        assertEquals(looksBefore + 1, server.state().looks.size());
        // The loop keeps the last value the looks map yields. The assertions below treat it as the
        // look just saved.
        StubState.Look look = null;
        for (StubState.Look l : server.state().looks.values()) {
            look = l;
        }
        assertEquals("beauty01", look.cstmid);
        assertEquals("Soft coral for spring", look.lookCont);
        // The hashtags field is one string. The assertion message shows it if either tag is
        // missing.
        assertTrue(look.hashtags, look.hashtags.contains("coral") && look.hashtags.contains("spring"));
        assertEquals(List.of("P1001"), look.productCds);
        assertEquals(1, look.attachments.size());
    }

    @Test
    public void lookDraftComesBackWithItsTagsAndKeepsItsPhoto() throws Exception {
        ViewingWriteActivity write = Robolectric.buildActivity(ViewingWriteActivity.class,
                new Intent().putExtra("uploadType", "I")).setup().get();
        ViewingWriteBinding b = binding(write);
        b.vwInput.setText("Coral for a spring picnic");
        for (String tag : new String[]{"coral", "picnic"}) {
            AppTestSupport.tap(b.vwHashtagArea);
            b.vwHashtagEt.setText(tag);
            AppTestSupport.tap(b.vwHashtagTv);
        }
        AppTestSupport.tap(b.vwPictureBtn);
        ShadowActivity.IntentForResult gallery = started(write, CustomGalleryActivity.class);
        shadowOf(write).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("imageList", new ArrayList<>(List.of(photo("picnic.jpg").getPath()))).putExtra("type", "image"));
        // The empty-save button stores a draft on the server. The wait needs both the tempSave
        // request and the result dialog before that dialog is confirmed.
        AppTestSupport.tap(b.vwEmptySaveBtn);
        confirmDialog();
        waitFor("draft saved", () -> requested(server, "/renew/community/tempSaveJson.do") && shownCommonDialog() != null);
        confirmDialog();
        // Drafts are keyed by member id and kind, here "beauty01:L". The stored photo URL is kept
        // so the final look can be compared with it.
        String photoUrl = server.state().drafts.get("beauty01:L").attachments.get(0).imgFileUrl;

        ViewingWriteActivity again = Robolectric.buildActivity(ViewingWriteActivity.class,
                new Intent().putExtra("uploadType", "I")).setup().get();
        ViewingWriteBinding b2 = binding(again);
        // On the new screen the load-draft button asks for confirmation and then fills the form in
        // the background. The wait is on the restored text.
        AppTestSupport.tap(b2.viewingEmptySaveGet);
        confirmDialog();
        waitFor("draft loaded", () -> "Coral for a spring picnic".equals(b2.vwInput.getText().toString()));
        assertEquals(2, b2.vwHashtagList.getAdapter().getItemCount());
        assertEquals(1, b2.vwMediaGroupList.getAdapter().getItemCount());

        AppTestSupport.tap(b2.vwSaveBtn);
        confirmDialog();
        waitFor("look saved", again::isFinishing);
        StubState.Look look = null;
        for (StubState.Look l : server.state().looks.values()) {
            look = l;
        }
        assertEquals("Coral for a spring picnic", look.lookCont);
        // The restored photo is sent with detailKind "0" and the same URL the draft stored.
        assertEquals("0", look.attachments.get(0).detailKind);
        assertEquals(photoUrl, look.attachments.get(0).imgFileUrl);
    }

    @Test
    public void lookWithoutPhotoIsNotSent() throws Exception {
        ViewingWriteActivity write = Robolectric.buildActivity(ViewingWriteActivity.class,
                new Intent().putExtra("uploadType", "I")).setup().get();
        ViewingWriteBinding b = binding(write);
        b.vwInput.setText("Words only");
        tap(b.vwSaveBtn);
        // pass gives the screen time to react. The save must stop at the photo check and show the
        // toast asking for at least one photo.
        pass(500);

        assertEquals("사진은 최소 한 개 이상 등록해주세요.", ShadowToast.getTextOfLatestToast());
        // With no photo, there is no save request and the screen stays open.
        assertFalse(requested(server, "/renew/look/lookSaveJson.do"));
        assertFalse(write.isFinishing());
    }
}
