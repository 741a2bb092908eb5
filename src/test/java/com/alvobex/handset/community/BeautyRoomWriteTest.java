/*
 * Drives the beauty room write screen under Robolectric against the test server, then reads what
 * the app saved from the server's state. Each test starts from a fresh server with beauty01 logged
 * in. A new post is started from the room detail screen's write button. An edit opens the write
 * screen directly on an existing post number. The empty case checks that nothing is sent. Screens
 * meet only through intents: the test takes each intent the shadow activity recorded and builds or
 * feeds the next screen with it.
 */
package com.alvobex.handset.community;

import static com.alvobex.handset.AppTestSupport.*;
import static com.alvobex.handset.community.CommunityTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.binding2.BeautyRoomDetailBinding;
import com.alvobex.handset.binding2.BeautyRoomWriteBinding;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomWriteActivity;
import com.alvobex.handset.classes.review.activity.CustomGalleryActivity;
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

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** A member writes a post with a photo and a hashtag in a beauty room they belong to; the room shows it. */
@RunWith(RobolectricTestRunner.class)
public class BeautyRoomWriteTest {

    /**
     * Set fresh in setUp; its state() is where each test reads what the app stored.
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
     * A new-post write screen for room G1, built without going through the detail screen; only the
     * empty-post test uses it.
     */
    private BeautyRoomWriteActivity open() {
        Intent i = new Intent().putExtra("roomCode", "G1").putExtra("uploadType", "I");
        return Robolectric.buildActivity(BeautyRoomWriteActivity.class, i).setup().get();
    }

    @Test
    public void postWithPhotoAndHashtagReachesTheRoom() throws Exception {
        BeautyRoomDetailActivity detail = Robolectric.buildActivity(BeautyRoomDetailActivity.class,
                new Intent().putExtra("roomCode", "G1")).setup().get();
        BeautyRoomDetailBinding d = binding(detail);
        // Waits until the room's web view has loaded a URL, so the detail screen is past its first
        // load before the write button is tapped.
        waitFor("room shown", () -> shadowOf(d.brDetailWebview).getLastLoadedUrl() != null);
        tap(d.btnBrDetailWrtie);
        // Waiting with peek leaves the started intent queued, so the next line can take it.
        waitFor("write screen opened", () -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toWrite = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(BeautyRoomWriteActivity.class.getName(), toWrite.intent.getComponent().getClassName());

        // The write screen is built from the very intent the detail screen sent, so it gets the
        // same extras it would get in the app.
        BeautyRoomWriteActivity write = Robolectric.buildActivity(BeautyRoomWriteActivity.class, toWrite.intent).setup().get();
        BeautyRoomWriteBinding b = binding(write);
        b.brwInput.setText("My winter routine");
        // Tapping the tag area opens the tag input; the typed word becomes a tag only when the
        // text next to the input is tapped.
        tap(b.brwHashtagArea);
        b.brwHashtagEt.setText("glow");
        tap(b.brwHashtagTv);

        tap(b.brwPictureBtn);
        // The picture button must start the gallery for a result; the test answers as the gallery
        // would, with one file path under imageList and type image.
        ShadowActivity.IntentForResult gallery = shadowOf(write).getNextStartedActivityForResult();
        assertEquals(CustomGalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        File photo = photo("room1.jpg");
        ArrayList<String> picked = new ArrayList<>(List.of(photo.getPath()));
        shadowOf(write).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("imageList", picked).putExtra("type", "image"));

        tap(b.brwSaveBtn);
        confirmDialog();
        // Saving asks for confirmation first; the screen finishing is taken as the sign that the
        // post was saved.
        waitFor("post saved", write::isFinishing);

        // The new post is read from index 0 of G1's post list, so the test relies on the newest
        // post sitting first there.
        StubState.Post post = server.state().rooms.get("G1").posts.get(0);
        assertEquals("beauty01", post.cstmid);
        assertEquals("My winter routine", post.description);
        assertTrue(post.hashtags, post.hashtags.contains("glow"));
        assertEquals(1, post.attachments.size());

        // the room takes the write screen's result and reloads its post list
        d.brDetailWebview.loadUrl("about:blank");
        // The blank page loaded just above clears the last URL, so the wait below can only pass on
        // a load made after this result. The code and data passed are the ones the write screen
        // really set.
        shadowOf(detail).receiveResult(toWrite.intent, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        waitFor("post list reloaded", () -> shadowOf(d.brDetailWebview).getLastLoadedUrl().contains("/renew/room/listPost.do"));
        // fetch asks the server for the reloaded list page itself, so this proves the new text is
        // served, not just that some URL was loaded.
        assertTrue(fetch(shadowOf(d.brDetailWebview).getLastLoadedUrl()).contains("My winter routine"));
    }

    @Test
    public void editedPostKeepsItsTagsAndUploadedPhoto() throws Exception {
        // an own post with two tags and a photo uploaded with it
        StubState.Post post = new StubState.Post();
        // nextId gives the post number that the edit screen is later opened with through uploadNo.
        post.postNo = server.state().nextId();
        post.groupNo = "G1";
        post.cstmid = "beauty01";
        post.type = "I";
        post.description = "Morning routine";
        post.hashtags = "glow,dewy";
        post.regDate = StubState.today();
        StubState.Attachment photo = new StubState.Attachment();
        photo.detailKind = "0";
        // The photo is stored on the server first, so the post points at a real file URL that the
        // edit is expected to keep.
        photo.imgFileUrl = server.state().storeFile("routine.jpg", "image/jpeg", Files.readAllBytes(photo("routine.jpg").toPath()));
        post.attachments.add(photo);
        // Inserted at index 0 of G1's posts, the same place the first test reads a new post from.
        server.state().rooms.get("G1").posts.add(0, post);

        BeautyRoomWriteActivity write = Robolectric.buildActivity(BeautyRoomWriteActivity.class, new Intent()
                .putExtra("roomCode", "G1").putExtra("uploadType", "U").putExtra("uploadNo", post.postNo)).setup().get();
        BeautyRoomWriteBinding b = binding(write);
        // The form fills in from the server after setup, so the test waits for the loaded text
        // before counting the lists.
        waitFor("post loaded", () -> "Morning routine".equals(b.brwInput.getText().toString()));
        // Two tags come from the comma-separated glow,dewy, and one media item comes from the
        // single attachment.
        assertEquals(2, b.brwHashtagList.getAdapter().getItemCount());
        assertEquals(1, b.brwMediaGroupList.getAdapter().getItemCount());
        b.brwInput.setText("Morning routine with sunscreen");
        AppTestSupport.tap(b.brwSaveBtn);
        confirmDialog();
        waitFor("post saved", write::isFinishing);

        // These asserts read the same Post object the test created, so they pass only if saving
        // updated that object in place.
        assertEquals("Morning routine with sunscreen", post.description);
        assertEquals("glow,dewy", post.hashtags);
        assertEquals(1, post.attachments.size());
        assertEquals("0", post.attachments.get(0).detailKind);
        // The same URL as stored means the edit kept the photo the post already had.
        assertEquals(photo.imgFileUrl, post.attachments.get(0).imgFileUrl);
    }

    @Test
    public void emptyPostIsNotSent() throws Exception {
        BeautyRoomWriteActivity write = open();
        BeautyRoomWriteBinding b = binding(write);
        tap(b.brwSaveBtn);
        // No request should start here, so there is nothing to wait on; half a second gives a
        // stray request or finish time to show.
        pass(500);

        assertEquals("내용을 입력해주세요.", ShadowToast.getTextOfLatestToast());
        // requested checks the server's log, so false here means the add-post call was never made.
        assertFalse(requested(server, "/renew/room/addPostJson.do"));
        assertFalse(write.isFinishing());
    }
}
