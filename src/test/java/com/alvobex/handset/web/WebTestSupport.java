package com.alvobex.handset.web;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alvobex.handset.stub.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** The stand-in server the web tests talk to, and a wait that keeps the main looper running. */
final class WebTestSupport {
    private WebTestSupport() {
    }

    /**
     * The shared stand-in server (the app reads its address once), with fresh seed data. Retrofit
     * answers on the main looper, as on a device, when it sees the Android VM (it checks java.vm.name).
     */
    static String server() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        StubServer server = StubServer.shared();
        server.state().reset();
        return server.baseUrl();
    }

    /** Runs the main looper until the condition holds (network answers and worker threads arrive late). */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        assertTrue("timed out waiting for " + what, done.getAsBoolean());
    }

    /** What the WebView would have fetched: the page the screen loads, read from the stand-in server. */
    static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    /** The first link of the page whose href starts with the prefix, as the page's tap would open it. */
    static String link(String html, String prefix) {
        int at = html.indexOf("href=\"" + prefix);
        assertTrue("page has a link " + prefix + ":\n" + html, at >= 0);
        int start = at + 6;
        String href = html.substring(start, html.indexOf('"', start));
        return href.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }
}
