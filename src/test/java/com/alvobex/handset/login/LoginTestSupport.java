package com.alvobex.handset.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

/**
 * Steps of the member-screen tests on top of AppTestSupport: fresh preferences, a member logged in
 * with an identity key, waiting for network answers on the main looper, and following the activity
 * a screen starts.
 */
final class LoginTestSupport {

    private LoginTestSupport() {
    }

    /** The app's preference singleton bound to this test's application, emptied. */
    static Context freshApp() throws Exception {
        return AppTestSupport.clearPreferences();
    }

    static AppPreferences prefs() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Marks the seed member as logged in, as a login would have stored it. */
    static StubState.Member loginAs(StubServer server, String cstmid) {
        StubState.Member m = AppTestSupport.loginAs(server, cstmid);
        prefs().setPREF_APP_IPINAUTHCI(m.ci);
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
}
