package com.alvobex.handset.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.RuntimeEnvironment;

import com.alvobex.handset.MainApplication;
import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.classes.coupon.CouponActivity;
import com.alvobex.handset.classes.login.LoginActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.webbridge.AndroidFuncBridge;
import com.alvobex.handset.webbridge.AndroidJsBridge;
import com.google.android.gms.analytics.Tracker;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The generic web screen: it loads a server page with the app's common parameters; the page's links
 * (toapp::: commands) open the app screens they name, and the page's scripts reach the app through
 * the JavaScript bridges. Robolectric's WebView runs no page, so the test reads the page the screen
 * loaded from the stand-in server and plays its part: it follows the page's link through the
 * screen's WebViewClient, or calls the bridge method the page's script calls.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {
    private Application app;

    /** The app reads the server setting when it starts, so the stand-in server runs before the first test. */
    @BeforeClass
    public static void startServer() throws Exception {
        WebTestSupport.server();
    }

    @Before
    public void setUp() throws Exception {
        WebTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        AppPreferences.getInstance(app).setPREF_APP_LOGIN_YN("N");
        AppPreferences.getInstance(app).setPREF_APP_SESSIONKEY("");
    }

    private SubWebViewActivity open(String path, String title, String header) {
        Intent intent = new Intent(app, SubWebViewActivity.class)
                .putExtra("URL", ServerConfig.BASE_API_URL + path).putExtra("TITLE", title).putExtra("HEADER", header);
        SubWebViewActivity screen = Robolectric.buildActivity(SubWebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static WebView web(SubWebViewActivity screen) {
        return screen.findViewById(R.id.subWebview);
    }

    @Test
    public void pageLinkOpensTheLinkedPageInANewWebScreen() throws Exception {
        SubWebViewActivity screen = open("/renew/customer/appevent/eventList.do", "Events", "home");
        WebView web = web(screen);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(ServerConfig.BASE_API_URL + "/renew/customer/appevent/eventList.do?appYn=Y"));

        String href = WebTestSupport.link(WebTestSupport.fetch(loaded), "toapp:::viewMove:::");
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, href));

        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(next);
        assertEquals(411, next.requestCode);
        assertEquals(SubWebViewActivity.class.getName(), next.intent.getComponent().getClassName());
        String[] parts = href.split(":::");
        assertEquals(parts[2], next.intent.getStringExtra("TITLE"));
        assertEquals(parts[3], next.intent.getStringExtra("HEADER"));
        assertEquals(ServerConfig.BASE_API_URL + parts[4], next.intent.getStringExtra("URL"));
    }

    @Test
    public void appCommandsOfAPageReachTheirScreens() {
        SubWebViewActivity screen = open("/renew/mypage/myPoint.do", "Points", "home");
        WebView web = web(screen);
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(web, "toapp:::appMove:::COUPON"));
        assertEquals(CouponActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        assertTrue(client.shouldOverrideUrlLoading(web, ServerConfig.BASE_API_URL + "/renew/mypage/main.do?appLogin=Y"));
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1010, login.requestCode);

        assertFalse(screen.isFinishing());
        client.shouldOverrideUrlLoading(web, "toapp:::viewClose");
        assertTrue(screen.isFinishing());
        assertEquals(400, shadowOf(screen).getResultCode());
    }

    @Test
    public void pageDecidesWhetherBackLeavesTheScreen() {
        SubWebViewActivity screen = open("/renew/mypage/myPoint.do", "Points", "home");
        WebView web = web(screen);
        ShadowWebView shadowWeb = shadowOf(web);
        AndroidFuncBridge func = (AndroidFuncBridge) shadowWeb.getJavascriptInterface("AndroidFunc");

        func.enableBack("N");
        shadowOf(Looper.getMainLooper()).idle();
        screen.onBackPressed();
        assertFalse("the page keeps the back key", screen.isFinishing());
        assertTrue(shadowWeb.getLastEvaluatedJavascript(), shadowWeb.getLastEvaluatedJavascript().contains("Mobile.showNavi()"));

        func.enableBack("Y");
        shadowOf(Looper.getMainLooper()).idle();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pageClosesTheScreenThroughItsBridge() throws Exception {
        SubWebViewActivity screen = open("/renew/customer/notice/noticeList.do", "Notices", "right");
        Object close = shadowOf(web(screen)).getJavascriptInterface("WebViewClose");
        Method closeView = close.getClass().getDeclaredMethod("closeView");
        closeView.setAccessible(true);
        closeView.invoke(close);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pageAnalyticsReachTheTracker() throws Exception {
        SubWebViewActivity screen = open("/renew/mypage/myPoint.do", "Points", "home");
        AndroidJsBridge ga = (AndroidJsBridge) shadowOf(web(screen)).getJavascriptInterface("Android");
        Tracker tracker = ((MainApplication) app).getDefaultTracker();
        int before = tracker.getSentHits().size();

        String json = "{\"type\":\"P\",\"dimension1\":\"\",\"dimension2\":\"\",\"dimension14\":\"MY POINT\",\"dimension20\":\"a+b\"}";
        // the page encodes its data as encodeURIComponent does (a space becomes %20, a plus %2B)
        ga.GA_DATA(URLEncoder.encode(json, StandardCharsets.UTF_8.name()).replace("+", "%20"));
        shadowOf(Looper.getMainLooper()).idle();

        List<Map<String, String>> hits = tracker.getSentHits();
        assertEquals(before + 1, hits.size());
        Map<String, String> hit = hits.get(hits.size() - 1);
        assertEquals("MY POINT", hit.get("&cd"));
        assertEquals("MY POINT", hit.get("&cd14"));
        assertEquals("N", hit.get("&cd4"));
        assertEquals("a+b", hit.get("&cd20"));
    }
}
