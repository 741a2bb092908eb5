package com.alvobex.handset;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;
import com.alvobex.handset.utils.CommonDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the tests of several parts: the stand-in server, fresh preferences, a logged-in
 * member, waiting for network answers on the main looper, the server's request log and pages, dialogs,
 * photos, and database calls off the main thread.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Run from @BeforeClass, before the sandbox loads ServerConfig and Retrofit: starts the shared
     * stand-in server (ServerConfig reads its address once) and makes Retrofit pick its Android
     * platform, which delivers answers on the main looper as on a device (it checks java.vm.name).
     */
    public static void beforeApp() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        StubServer.shared();
    }

    /** The JVM's stand-in server with fresh data (the app reads its URL once, so tests share it). */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.shared();
        server.state().reset();
        return server;
    }

    /** Empty preferences, as on a fresh install: no preferences object and an empty "main" file. */
    public static Context clearPreferences() throws Exception {
        Field f = AppPreferences.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("main", 0).edit().clear().commit();
        return context;
    }

    /** The storage permissions the gallery and the photo pickers ask for. */
    public static void grantStoragePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Stores the seed member's id, member number, session key and login flag as a login would, and
     * has the server know the session.
     */
    public static StubState.Member storeSession(StubServer server, String cstmid) {
        StubState.Member m = server.state().members.get(cstmid);
        AppPreferences p = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        p.setPREF_APP_CSTMID(m.cstmid);
        p.setPREF_APP_UCSTMID(String.valueOf(m.ucstmid));
        p.setPREF_APP_SESSIONKEY("S-" + m.cstmid);
        p.setPREF_APP_LOGIN_YN("Y");
        synchronized (server.state()) {
            server.state().sessions.put("S-" + m.cstmid, m.cstmid);
        }
        return m;
    }

    /** Marks the seed member as logged in, name included, as the login screens would have stored it. */
    public static StubState.Member loginAs(StubServer server, String cstmid) {
        StubState.Member m = storeSession(server, cstmid);
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setPREF_APP_CSTMNM(m.name);
        return m;
    }

    /** Runs the main looper (frames and short delays included) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // The app's clock moves with the real one, so frames and short delays run as on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for: " + what, condition.getAsBoolean());
    }

    /** Lets the app's own delayed steps (postDelayed) and layout passes run. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper for the time with the window drawn at each frame, as the display does: a
     * scroll or page slide the screen started moves on as it is drawn, and a scroll still running takes a touch.
     */
    public static void frames(View inWindow, long millis) {
        View root = inWindow.getRootView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            pass(16);
            root.draw(canvas);
        }
    }

    /** Whether the server's request log holds a request to the path. */
    public static boolean requested(StubServer server, String path) {
        synchronized (server.state()) {
            for (String line : server.state().log) {
                if (line.endsWith(" " + path)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The data binding of a screen's content view. */
    public static <B extends ViewDataBinding> B binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The newest app dialog (CommonDialog) still on screen, or null. */
    public static CommonDialog shownCommonDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof CommonDialog && shown.get(i).isShowing()) {
                return (CommonDialog) shown.get(i);
            }
        }
        return null;
    }

    /** Taps the confirm button of the app dialog on screen. */
    public static void confirmDialog() {
        CommonDialog dialog = shownCommonDialog();
        assertNotNull("no dialog on screen", dialog);
        tap(dialog.findViewById(R.id.dg_ok_btn));
    }

    /**
     * A finger's tap at the centre of the view as it is on screen, scrolled into view first as a finger
     * would (clear of a header or floating button at the screen's edges where the list allows): a touch down and up sent through its window's root view, so the touch reaches whatever the
     * layout puts at that spot (a control hidden under a sibling or 0 px in size is missed). Runs the main
     * looper after, where the click is posted.
     */
    public static void tap(View view) {
        pass(50);
        view.requestRectangleOnScreen(new Rect(0, -96, view.getWidth(), view.getHeight() + 96), true);
        pass(50);
        View root = view.getRootView();
        int[] at = new int[2];
        int[] rootAt = new int[2];
        view.getLocationOnScreen(at);
        root.getLocationOnScreen(rootAt);
        assertTrue("not on screen: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        float x = at[0] - rootAt[0] + view.getWidth() / 2f;
        float y = at[1] - rootAt[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        root.dispatchTouchEvent(press);
        press.recycle();
        MotionEvent lift = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(lift);
        lift.recycle();
        pass(50);
    }

    /** A small JPEG photo file in the colour, as a camera would leave it. */
    public static File photo(String name, int color) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/Camera");
        dir.mkdirs();
        File f = new File(dir, name);
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** The page as the stand-in server serves it to a web view or a browser. */
    public static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    /** Runs the work on a worker thread (Room refuses the main thread) and waits up to 10 s for its result. */
    public static <T> T onWorker(Callable<T> work) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get(10, TimeUnit.SECONDS);
        } finally {
            worker.shutdown();
        }
    }
}
