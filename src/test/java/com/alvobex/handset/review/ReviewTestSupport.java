package com.alvobex.handset.review;

import static com.alvobex.handset.AppTestSupport.pass;
import static com.alvobex.handset.AppTestSupport.requested;
import static com.alvobex.handset.AppTestSupport.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.R;
import com.alvobex.handset.classes.review.activity.ReviewActivity;
import com.alvobex.handset.stub.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Steps of the review, gallery and camera tests on top of AppTestSupport: fresh preferences with the
 * storage permissions, the device's media store filled with photos the test makes, picking photos,
 * and handing a finished screen's result back to the screen that asked.
 */
final class ReviewTestSupport {

    private ReviewTestSupport() {
    }

    /** Empty preferences, as on a fresh install, and the storage permissions the gallery asks for. */
    static Context freshApp() throws Exception {
        Context context = AppTestSupport.clearPreferences();
        AppTestSupport.grantStoragePermissions();
        return context;
    }

    /** A fresh install: the stand-in server's seed data afresh, fresh preferences and an empty media store. */
    static StubServer freshInstall() throws Exception {
        StubServer server = AppTestSupport.startServer();
        freshApp();
        clearMediaStore();
        return server;
    }

    /** Builds and shows the review write screen for the intent, once it has checked the member's write limit. */
    static ReviewActivity startWriter(StubServer server, Intent intent) throws Exception {
        ReviewActivity writer = Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
        waitFor("write limit checked", () -> requested(server, "/renew/review/limitedYnJson.do"));
        pass(100);
        return writer;
    }

    /** The text repeated the times, trimmed: review texts of a wanted length. */
    static String repeat(String s, int times) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < times; i++) {
            b.append(s);
        }
        return b.toString().trim();
    }

    /** The screen the activity started for a result, checked against the expected class. */
    static ShadowActivity.IntentForResult nextForResult(Activity from, Class<? extends Activity> expected) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no activity started from " + from, next);
        assertTrue("started " + next.intent.getComponent(),
                expected.getName().equals(next.intent.getComponent().getClassName()));
        return next;
    }

    /** Builds and shows the screen a request started. */
    static <T extends Activity> T open(Class<T> cls, ShadowActivity.IntentForResult request) {
        return Robolectric.buildActivity(cls, request.intent).setup().get();
    }

    /** Hands a finished child's result back to its parent, as the system does. */
    static void deliverResult(Activity parent, ShadowActivity.IntentForResult request, Activity child) {
        assertTrue(child + " did not finish", child.isFinishing());
        ShadowActivity c = shadowOf(child);
        shadowOf(parent).receiveResult(request.intent, c.getResultCode(), c.getResultIntent());
    }

    /**
     * A finger's tap on a control of a screen that may be longer than the display: once the screen
     * has settled, the control is scrolled into sight, as the user would, then touched at its centre
     * (AppTestSupport.tap).
     */
    static void tapOnScreen(View v) {
        AppTestSupport.frames(v, 500);
        AppTestSupport.tap(v);
    }

    /** Taps the view with the id inside the row at the position of the list on screen. */
    static void tapInRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        AppTestSupport.pass(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not laid out", holder);
        View v = id == 0 ? holder.itemView : holder.itemView.findViewById(id);
        tapOnScreen(v);
    }

    /** From the write screen's photo button through the gallery and the preview, the photos at the positions. */
    static void pickPhotos(Activity writer, int... positions) throws Exception {
        tapOnScreen(writer.findViewById(R.id.reviewAddPhoto));
        ShadowActivity.IntentForResult galleryReq = nextForResult(writer,
                com.alvobex.handset.classes.review.activity.CustomGalleryActivity.class);
        Activity gallery = open(com.alvobex.handset.classes.review.activity.CustomGalleryActivity.class, galleryReq);
        RecyclerView grid = gallery.findViewById(R.id.customGalleryRecyclerview);
        waitFor("gallery listed", () -> grid.getAdapter() != null
                && grid.findViewHolderForAdapterPosition(positions[positions.length - 1]) != null);
        for (int p : positions) {
            tapInRow(grid, p, R.id.image_thumbanil);
            pass(50);
        }
        tapOnScreen(gallery.findViewById(R.id.btn_item_done));
        ShadowActivity.IntentForResult previewReq = nextForResult(gallery,
                com.alvobex.handset.classes.review.activity.ReviewImagePreviewActivity.class);
        Activity preview = open(com.alvobex.handset.classes.review.activity.ReviewImagePreviewActivity.class, previewReq);
        tapOnScreen(preview.findViewById(R.id.preview_next_btn));
        deliverResult(gallery, previewReq, preview);
        deliverResult(writer, galleryReq, gallery);
    }

    /** Whether the colour is the expected one, within the little that a JPEG's coding shifts it. */
    static boolean near(int colour, int expected) {
        return Math.abs(Color.red(colour) - Color.red(expected)) < 24
                && Math.abs(Color.green(colour) - Color.green(expected)) < 24
                && Math.abs(Color.blue(colour) - Color.blue(expected)) < 24;
    }

    /** Whether the image view shows a decoded picture with the colour at its centre. */
    static boolean shows(ImageView view, int colour) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return near(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2), colour);
    }

    /** Puts the files into the device's media store (content://media) under the bucket name. */
    static void addToMediaStore(String bucket, File... files) {
        if (!MediaStoreProvider.registered) {
            Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
            MediaStoreProvider.registered = true;
        }
        for (File f : files) {
            boolean video = f.getName().endsWith(".mp4");
            MediaStoreProvider.rows.add(new String[]{video ? "video" : "images", f.getPath(), bucket,
                    String.valueOf(MediaStoreProvider.rows.size() + 1)});
        }
    }

    /** An empty media store; call before each test (Robolectric forgets providers between tests). */
    static void clearMediaStore() {
        MediaStoreProvider.rows.clear();
        MediaStoreProvider.registered = false;
    }

    static int red() {
        return Color.RED;
    }

    /**
     * The device's media store as the gallery screens read it: rows of images and videos with
     * their file path and folder (bucket) name, newest first, and the "column='value'" selections
     * the screens use to list one folder.
     */
    public static class MediaStoreProvider extends ContentProvider {
        static final List<String[]> rows = new ArrayList<>();   // {kind, _data, bucket, _id}
        static boolean registered;
        private static final Pattern EQ = Pattern.compile("(\\w+)='((?:[^']|'')*)'");

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String kind = uri.getPath().contains("/video/") ? "video" : "images";
            String column = null;
            String value = null;
            if (selection != null) {
                Matcher m = EQ.matcher(selection);
                if (m.find()) {
                    column = m.group(1);
                    value = m.group(2).replace("''", "'");
                }
            }
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = rows.size() - 1; i >= 0; i--) {
                String[] r = rows.get(i);
                if (!r[0].equals(kind)) {
                    continue;
                }
                if (column != null && !value.equals(valueOf(r, column))) {
                    continue;
                }
                Object[] out = new Object[projection.length];
                for (int p = 0; p < projection.length; p++) {
                    out[p] = valueOf(r, projection[p]);
                }
                c.addRow(out);
            }
            return c;
        }

        private static String valueOf(String[] row, String column) {
            switch (column) {
                case MediaStore.MediaColumns.DATA:
                    return row[1];
                case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME:
                    return row[2];
                case MediaStore.MediaColumns._ID:
                    return row[3];
                case MediaStore.MediaColumns.MIME_TYPE:
                    return row[0].equals("video") ? "video/mp4" : "image/jpeg";
                default:
                    return row[3];
            }
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
