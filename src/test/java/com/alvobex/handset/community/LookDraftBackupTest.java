/*
 * Fills a new look screen with text, a tag, a product and a photo, then creates a draft row
 * through the backup database. The draft row's id goes to the screen's insert callback, so the
 * screen stores its products and photos under it. The stored rows are read back and fed to a
 * second look screen through its select callbacks, which must rebuild the same form. Each database
 * call goes through onWorker.
 */
package com.alvobex.handset.community;

import static com.alvobex.handset.AppTestSupport.*;
import static com.alvobex.handset.community.CommunityTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.binding2.ViewingWriteBinding;
import com.alvobex.handset.classes.main.community.viewing.ViewingWriteActivity;
import com.alvobex.handset.db.bak.WriteBakDatabase;
import com.alvobex.handset.db.bak.viewing.ViewingAttach;
import com.alvobex.handset.db.bak.viewing.ViewingPost;
import com.alvobex.handset.db.bak.viewing.ViewingProduct;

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
 * A look draft kept in the local write backup (bp_write_bak): the look screen stores its products and
 * photos for a draft row, and a new look screen fills its form back from the rows. Nothing in the tree
 * stores or reads the draft row itself (the screen only has the callbacks), so the test does
 * that part with the backup's own DAOs, off the main thread as the app's tasks do.
 */
@RunWith(RobolectricTestRunner.class)
public class LookDraftBackupTest {

    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        // The returned server is not kept; this test reads only the local backup rows.
        serverWithMember("beauty01");
    }

    /**
     * A new-look screen; the first screen and the restoring one are both opened this way.
     */
    private static ViewingWriteActivity open() {
        return Robolectric.buildActivity(ViewingWriteActivity.class, new Intent().putExtra("uploadType", "I")).setup().get();
    }

    @Test
    public void lookDraftIsKeptAndRestored() throws Exception {
        ViewingWriteActivity write = open();
        ViewingWriteBinding b = binding(write);
        b.vwInput.setText("Half written look");
        tap(b.vwHashtagArea);
        b.vwHashtagEt.setText("coral");
        tap(b.vwHashtagTv);
        pass(600); // 0.3 s after a tag is added the page scrolls down; a touch while it moves only stops the scroll
        tap(b.vwUsePrdtInfoArea);
        // Tapping the product area starts the product search for a result; answering with
        // productCode P1001 is how a product gets picked.
        ShadowActivity.IntentForResult search = shadowOf(write).getNextStartedActivityForResult();
        shadowOf(write).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("productCode", "P1001"));
        // The product is added after the result arrives, so the test waits on the product list's
        // count.
        waitFor("product added", () -> b.vwUsePrdtInfoList.getAdapter().getItemCount() == 1);
        tap(b.vwPictureBtn);
        ShadowActivity.IntentForResult gallery = shadowOf(write).getNextStartedActivityForResult();
        File photo = photo("lookdraft.jpg");
        shadowOf(write).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("imageList", new ArrayList<>(List.of(photo.getPath()))).putExtra("type", "image"));

        WriteBakDatabase db = WriteBakDatabase.getInstance(write);
        // The draft row's fields are filled by hand from the screen: mWriteNo stays empty for a
        // new look, and the Y/N flags mark an attached photo and no video.
        ViewingPost draft = new ViewingPost();
        draft.mUcstmId = "1";
        draft.mDate = "20261216";
        draft.mWriteType = "I";
        draft.mWriteNo = "";
        draft.mContents = b.vwInput.getText().toString();
        draft.mHashtags = "coral";
        draft.mImageYN = "Y";
        draft.mVideoYN = "N";
        draft.mYoutubeYN = "N";
        // insert and getLastSeq run together on a worker, and the returned sequence is taken as
        // the new draft row's id.
        int bakId = onWorker(() -> {
            db.viewingRepoDao().insert(draft);
            return db.viewingRepoDao().getLastSeq();
        });
        // Given that id, the screen writes its one product and one photo under it later, so the
        // check below polls.
        write.onViewingRepoInsertCallback(bakId);
        waitFor("products and photos stored", () -> {
            // A failure of the worker call is rethrown as an AssertionError, so it fails the test
            // instead of counting as a false poll.
            try {
                return onWorker(() -> db.viewingProductRepoDao().getRepos(bakId).size() == 1
                        && db.viewingAttachRepoDao().getRepos(bakId).size() == 1);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        List<ViewingProduct> products = onWorker(() -> db.viewingProductRepoDao().getRepos(bakId));
        List<ViewingAttach> photos = onWorker(() -> db.viewingAttachRepoDao().getRepos(bakId));
        assertEquals("P1001", products.get(0).mProductCode);
        assertEquals("II", photos.get(0).mAttachType);
        // The photo row keeps the path the gallery handed back.
        assertEquals(photo.getPath(), photos.get(0).mAttachPath);

        ViewingWriteActivity again = open();
        ViewingWriteBinding b2 = binding(again);
        // The restoring screen is fed the post row, then products, then photos; pass lets it apply
        // them before the counts are read.
        again.onViewingRepoSelectCallback(onWorker(() -> db.viewingRepoDao().getRepos(bakId)));
        again.onViewingProductSelectCallback(products);
        again.onViewingAttachSelectCallback(photos);
        pass(500);
        assertEquals("Half written look", b2.vwInput.getText().toString());
        // One tag, one product and one photo: the restored form matches what was stored.
        assertEquals(1, b2.vwHashtagList.getAdapter().getItemCount());
        assertEquals(1, b2.vwUsePrdtInfoList.getAdapter().getItemCount());
        assertEquals(1, b2.vwMediaGroupList.getAdapter().getItemCount());
    }
}
