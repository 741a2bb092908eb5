/*
 * Checks that a half-written room post survives in the local write backup and comes back on a new
 * write screen. The test types text, adds one hashtag and one gallery photo, inserts the draft row
 * itself, and passes the row's sequence to the screen, which writes the attachment rows under that
 * id. A second screen then gets the draft row and the attachment rows through its select callbacks
 * and must rebuild the text, the tag list and the media list. Every database call goes through
 * onWorker.
 */
package com.alvobex.handset.community;

import static com.alvobex.handset.AppTestSupport.*;
import static com.alvobex.handset.community.CommunityTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.binding2.BeautyRoomWriteBinding;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomWriteActivity;
import com.alvobex.handset.db.bak.WriteBakDatabase;
import com.alvobex.handset.db.bak.beautyroom.ReviewAttachRepo;
import com.alvobex.handset.db.bak.beautyroom.ReviewRepo;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A room post draft kept in the local write backup (bp_write_bak): the draft row is stored, the write
 * screen stores its attachments for it, and a new write screen fills its form back from the rows.
 * Nothing in the tree stores or reads the draft row itself (the screen only has the callbacks), so the
 * test does that part with the backup's own DAO, off the main thread as the app's tasks do.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomDraftBackupTest {

    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        serverWithMember("beauty01");
    }

    /**
     * Each call builds a new screen for room G1 in image upload mode ("I"), the same values the
     * draft row below stores in mRoomNo and mWriteType.
     */
    private static BeautyRoomWriteActivity open() {
        Intent i = new Intent().putExtra("roomCode", "G1").putExtra("uploadType", "I");
        return Robolectric.buildActivity(BeautyRoomWriteActivity.class, i).setup().get();
    }

    /**
     * Reads the attachment rows kept under one draft sequence. It runs on a worker so the
     * main-thread wait below can poll it.
     */
    private static List<ReviewAttachRepo> attachments(WriteBakDatabase db, int bakId) throws Exception {
        return onWorker(() -> db.beautyRoomAttachRepoDao().getRepos(bakId));
    }

    @Test
    public void draftIsKeptAndRestored() throws Exception {
        BeautyRoomWriteActivity write = open();
        BeautyRoomWriteBinding b = binding(write);
        b.brwInput.setText("Half written post");
        // A tag needs three steps: open the hashtag area, type the text, then tap the tag label.
        // The restored screen is later expected to show exactly this one tag.
        tap(b.brwHashtagArea);
        b.brwHashtagEt.setText("glow");
        tap(b.brwHashtagTv);
        tap(b.brwPictureBtn);
        // The picture button starts the gallery for a result. Passing that intent back to
        // receiveResult sends the picked path to the same request.
        ShadowActivity.IntentForResult gallery = shadowOf(write).getNextStartedActivityForResult();
        File photo = photo("draft1.jpg");
        shadowOf(write).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("imageList", new ArrayList<>(List.of(photo.getPath()))).putExtra("type", "image"));

        WriteBakDatabase db = WriteBakDatabase.getInstance(write);
        ReviewRepo draft = new ReviewRepo();
        draft.mUcstmId = "1";
        draft.mDate = "20261216";
        draft.mWriteType = "I";
        draft.mRoomNo = "G1";
        draft.mWriteNo = "";
        draft.mContents = b.brwInput.getText().toString();
        draft.mHashtags = "glow";
        draft.mImageYN = "Y";
        draft.mVideoYN = "N";
        draft.mYoutubeYN = "N";
        // The insert and getLastSeq share one worker call, so the sequence read back belongs to
        // the row just inserted. That sequence keys the attachments.
        int bakId = onWorker(() -> {
            db.beautyRoomRepoDao().insert(draft);
            return db.beautyRoomRepoDao().getLastSeq();
        });
        // This hands the new id to the screen. The screen writes its attachments in the
        // background, so the test polls until one row exists.
        write.onBeautyRoomRepoInsertCallback(bakId);
        waitFor("attachments stored", () -> {
            try {
                return attachments(db, bakId).size() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        ReviewAttachRepo stored = attachments(db, bakId).get(0);
        // The stored attachment type is "II", not the "image" value the gallery result carried.
        assertEquals("II", stored.mAttachType);
        assertEquals(photo.getPath(), stored.mAttachPath);

        BeautyRoomWriteActivity again = open();
        BeautyRoomWriteBinding b2 = binding(again);
        // The draft row goes in first and the attachments second. pass then lets the screen's
        // posted work finish before the form is checked.
        again.onBeautyRoomRepoSelectCallback(onWorker(() -> db.beautyRoomRepoDao().getRepos(bakId)));
        again.onBeautyRoomAttachSelectCallback(attachments(db, bakId));
        pass(500);

        assertEquals("Half written post", b2.brwInput.getText().toString());
        assertEquals(1, b2.brwHashtagList.getAdapter().getItemCount());
        assertEquals(1, b2.brwMediaGroupList.getAdapter().getItemCount());
    }
}
