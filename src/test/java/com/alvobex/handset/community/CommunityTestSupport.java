package com.alvobex.handset.community;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvobex.handset.R;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;
import com.alvobex.handset.utils.CommonDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the community tests: server, a logged-in member, waiting, dialogs, photos. */
final class CommunityTestSupport {

    private CommunityTestSupport() {
    }

    /**
     * Run from @BeforeClass, before the sandbox's first application loads ServerConfig: starts the shared
     * stand-in server and makes Retrofit pick its Android platform (answers on the main looper).
     */
    static void beforeApp() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        StubServer.shared();
    }

    /** The JVM's stand-in server with fresh data and a member logged in with fresh preferences. */
    static StubServer serverWithMember(String cstmid) throws Exception {
        StubServer server = StubServer.shared();
        server.state().reset();
        Field f = AppPreferences.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        RuntimeEnvironment.getApplication().getSharedPreferences("main", 0).edit().clear().commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginAs(server, cstmid);
        return server;
    }

    /** Stores the member's login as the login screens would. */
    static void loginAs(StubServer server, String cstmid) {
        StubState.Member m = server.state().members.get(cstmid);
        AppPreferences p = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        p.setPREF_APP_CSTMID(m.cstmid);
        p.setPREF_APP_UCSTMID(String.valueOf(m.ucstmid));
        p.setPREF_APP_CSTMNM(m.name);
        p.setPREF_APP_SESSIONKEY("S-" + m.cstmid);
        p.setPREF_APP_LOGIN_YN("Y");
        synchronized (server.state()) {
            server.state().sessions.put("S-" + m.cstmid, m.cstmid);
        }
    }

    /** Runs the main looper (short delays included) until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for: " + what, condition.getAsBoolean());
    }

    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static boolean requested(StubServer server, String path) {
        synchronized (server.state()) {
            for (String line : server.state().log) {
                if (line.endsWith(" " + path)) {
                    return true;
                }
            }
        }
        return false;
    }

    static <B extends ViewDataBinding> B binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }

    static CommonDialog shownCommonDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof CommonDialog && shown.get(i).isShowing()) {
                return (CommonDialog) shown.get(i);
            }
        }
        return null;
    }

    /** Taps the confirm button of the app dialog on screen. */
    static void confirmDialog() {
        CommonDialog dialog = shownCommonDialog();
        assertNotNull("no dialog on screen", dialog);
        assertTrue(dialog.findViewById(R.id.dg_ok_btn).performClick());
    }

    /** A small JPEG photo as the gallery hands it back. */
    static File photo(String name) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/Camera");
        dir.mkdirs();
        File f = new File(dir, name);
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
