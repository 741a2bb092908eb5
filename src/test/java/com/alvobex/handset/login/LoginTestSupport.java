package com.alvobex.handset.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the member-screen tests: the stand-in server (one port for the whole JVM, because
 * ServerConfig reads its URL once), fresh preferences, waiting for network answers on the main
 * looper, and following the activity a screen starts.
 */
final class LoginTestSupport {

    private LoginTestSupport() {
    }

    /**
     * Run from @BeforeClass, before the first application of the sandbox loads ServerConfig: starts the
     * shared stand-in server (ServerConfig reads its address once), and makes Retrofit pick its Android
     * platform, which delivers answers on the main looper as on a device (it checks java.vm.name).
     */
    static void beforeApp() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        StubServer.shared();
    }

    /** The JVM's stand-in server with fresh data (the app reads its URL once, so tests share it). */
    static StubServer startServer() throws Exception {
        StubServer server = StubServer.shared();
        server.state().reset();
        return server;
    }

    /** The app's preference singleton bound to this test's application, emptied. */
    static Context freshApp() throws Exception {
        Field f = AppPreferences.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("main", 0).edit().clear().commit();
        return context;
    }

    static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Marks the seed member as logged in, as a login would have stored it. */
    static StubState.Member loginAs(StubServer server, String cstmid) {
        StubState.Member m = server.state().members.get(cstmid);
        AppPreferences p = prefs();
        p.setPREF_APP_CSTMID(m.cstmid);
        p.setPREF_APP_UCSTMID(String.valueOf(m.ucstmid));
        p.setPREF_APP_CSTMNM(m.name);
        p.setPREF_APP_SESSIONKEY("S-" + m.cstmid);
        p.setPREF_APP_IPINAUTHCI(m.ci);
        p.setPREF_APP_LOGIN_YN("Y");
        server.state().sessions.put("S-" + m.cstmid, m.cstmid);
        return m;
    }

    /** Runs the main looper until the condition holds (network answers arrive on it). */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting for: " + what, condition.getAsBoolean());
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

    static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The activity the screen started for a result, built and shown; its request code is kept. */
    static ShadowActivity.IntentForResult nextForResult(Activity from, Class<? extends Activity> expected) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertTrue("no activity started from " + from, next != null);
        assertTrue("started " + next.intent.getComponent(), expected.getName().equals(next.intent.getComponent().getClassName()));
        return next;
    }

    /** The page of a web screen returning to the app through one of its toapp::: URLs. */
    static void pageReturns(WebView webView, String url) {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.shouldOverrideUrlLoading(webView, url);
    }

    /** Hands a finished child's result back to its parent, as the system does. */
    static void deliverResult(Activity parent, ShadowActivity.IntentForResult request, Activity child) {
        ShadowActivity c = shadowOf(child);
        shadowOf(parent).receiveResult(request.intent, c.getResultCode(), c.getResultIntent());
    }

    /** The data binding of a screen's content view. */
    static <B extends ViewDataBinding> B binding(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return DataBindingUtil.getBinding(content.getChildAt(0));
    }
}
