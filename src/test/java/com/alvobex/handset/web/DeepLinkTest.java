package com.alvobex.handset.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.MainApplication;
import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.classes.coupon.CouponActivity;
import com.alvobex.handset.classes.intro.IntroActivity;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.scheme.AFSchemeActivity;
import com.alvobex.handset.scheme.CouponSchemeActivity;
import com.alvobex.handset.scheme.EventSchemeActivity;
import com.alvobex.handset.scheme.KaKaoSchemeActivity;
import com.alvobex.handset.scheme.MoveSchemeActivity;
import com.alvobex.handset.scheme.ShareSchemeActivity;
import com.alvobex.handset.scheme.WakeAppSchemeActivity;
import com.alvobex.handset.selection.ReceiptFlags;

import com.appsflyer.AppsFlyerConversionListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * The deep links: a VIEW intent for each handset:// link resolves through the manifest to its scheme
 * activity, which routes to the screen the link names (main screen running) or hands the link's data
 * to IntroActivity (cold start).
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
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
        // ReceiptFlags is shared across tests and is set up again before each one; tests that
        // never set the main flag expect the cold-start branch.
        ReceiptFlags.getInstance().initSingleton();
        AppPreferences.getInstance(app).setPREF_APP_LOGIN_YN("N");
    }

    /** Resolves the link as the system would and runs the activity the manifest names for it. */
    private Intent follow(String link, Class<? extends Activity> expected) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // CATEGORY_BROWSABLE and the app's own package make the intent look like a link opened
        // from a browser and keep resolution inside this app.
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull("no activity for " + link, ri);
        // The manifest picks the activity, and it must match the scheme class the test expects.
        assertEquals(expected.getName(), ri.activityInfo.name);
        view.setClassName(app, ri.activityInfo.name);
        Activity scheme = Robolectric.buildActivity(expected, view).setup().get();
        // Flushes work posted to the main thread, so the scheme screen has routed and finished
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the scheme screen closes itself", scheme.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(link + " started nothing", next);
        return next;
    }

    private static void assertScreen(Class<?> cls, Intent next) {
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    @Test
    public void moveLinkOpensItsAppCommandWhenMainRuns() {
        ReceiptFlags.getInstance().setMainYN(true);
        // af_sub1 2 with af_sub2 COUPON is routed like app link type 2 with COUPON, opening the
        // coupon screen.
        Intent next = follow("handset://move?af_sub1=2&af_sub2=COUPON", MoveSchemeActivity.class);
        assertScreen(CouponActivity.class, next);
    }

    @Test
    public void moveLinkHandsItsDataToIntroOnColdStart() {
        // On cold start the query values reach IntroActivity decoded, so
        // %2Frenew%2Fmypage%2FmyPoint.do arrives as /renew/mypage/myPoint.do, together with
        // isAppsFlyer Y.
        Intent next = follow("handset://move?af_sub1=1&af_sub2=%2Frenew%2Fmypage%2FmyPoint.do&af_sub3=Points",
                MoveSchemeActivity.class);
        assertScreen(IntroActivity.class, next);
        assertEquals("Y", next.getStringExtra("isAppsFlyer"));
        assertEquals("1", next.getStringExtra("af_sub1"));
        assertEquals("/renew/mypage/myPoint.do", next.getStringExtra("af_sub2"));
        assertEquals("Points", next.getStringExtra("af_sub3"));
    }

    @Test
    public void moveLinkWithoutTargetJustOpensMain() {
        ReceiptFlags.getInstance().setMainYN(true);
        // With no query at all, the link still starts MainActivity.
        assertScreen(MainActivity.class, follow("handset://move", MoveSchemeActivity.class));
    }

    @Test
    public void shareLinkOpensTheSharedPageInTheWebScreen() throws Exception {
        ReceiptFlags.getInstance().setMainYN(true);
        // share_info holds a ::: separated command, encoded so its colons and slashes survive as
        // one query value. Its title, header and path reappear as TITLE, HEADER and the full URL.
        String share = Uri.encode("toapp:::viewMove:::My points:::home:::/renew/mypage/myPoint.do");
        Intent next = follow("handset://share?share_info=" + share, ShareSchemeActivity.class);
        assertScreen(SubWebViewActivity.class, next);
        String page = ServerConfig.BASE_API_URL + "/renew/mypage/myPoint.do";
        assertEquals(page, next.getStringExtra("URL"));
        assertEquals("My points", next.getStringExtra("TITLE"));
        assertEquals("home", next.getStringExtra("HEADER"));

        // Building the web screen from that intent shows what it really loads: the page with
        // appYn=Y and a sessionKey appended. That URL is then fetched, and its body must contain
        // Points.
        SubWebViewActivity web = Robolectric.buildActivity(SubWebViewActivity.class, next).setup().get();
        WebView webView = web.findViewById(R.id.subWebview);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(page + "?appYn=Y&sessionKey="));
        assertTrue(WebTestSupport.fetch(loaded).contains("Points"));
    }

    @Test
    public void paymentReturnLinkLoadsItsPageInTheWebScreen() {
        String page = ServerConfig.BASE_API_URL + "/renew/mypage/myPoint.do?orderNo=7";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("beautypointinicis://" + page));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().resolveActivity(view, 0);
        assertNotNull(ri);
        assertEquals(SubWebViewActivity.class.getName(), ri.activityInfo.name);
        view.setClassName(app, ri.activityInfo.name);
        ActivityController<SubWebViewActivity> screen = Robolectric.buildActivity(SubWebViewActivity.class, view).setup();
        WebView web = screen.get().findViewById(R.id.subWebview);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // The payment app hands a later result to the running screen; a page of another site is not loaded.
        screen.pause().stop();
        String later = ServerConfig.BASE_API_URL + "/renew/mypage/myPoint.do?orderNo=8";
        // The new intent arrives while the screen is stopped; its URL is expected to be loaded
        // once the screen resumes.
        screen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("beautypointinicis://" + later)));
        screen.restart().start().resume();
        assertEquals(later, shadowOf(web).getLastLoadedUrl());
        screen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("beautypointinicis://https://elsewhere.example/pay.do")));
        assertEquals(later, shadowOf(web).getLastLoadedUrl());
        // The earlier intent is reused with only its data changed, so it still names
        // SubWebViewActivity.
        view.setData(Uri.parse("beautypointinicis://https://elsewhere.example/pay.do"));
        SubWebViewActivity other = Robolectric.buildActivity(SubWebViewActivity.class, view).setup().get();
        assertNull(shadowOf((WebView) other.findViewById(R.id.subWebview)).getLastLoadedUrl());
    }

    @Test
    public void shareLinkOfARoomIsKeptForIntroOnColdStart() {
        // On cold start the room share is kept for IntroActivity as the mIsShare, share_ROOMYN and
        // share_ROOMCODE extras.
        String share = Uri.encode("toapp:::room:::R0001");
        Intent next = follow("handset://share?share_info=" + share, ShareSchemeActivity.class);
        assertScreen(IntroActivity.class, next);
        assertEquals("Y", next.getStringExtra("mIsShare"));
        assertEquals("Y", next.getStringExtra("share_ROOMYN"));
        assertEquals("R0001", next.getStringExtra("share_ROOMCODE"));
    }

    @Test
    public void shareLinkOfARoomOpensTheRoomWhenMainRuns() {
        ReceiptFlags.getInstance().setMainYN(true);
        Intent next = follow("handset://share?share_info=" + Uri.encode("toapp:::room:::R0001"), ShareSchemeActivity.class);
        assertScreen(BeautyRoomDetailActivity.class, next);
        assertEquals("R0001", next.getStringExtra("roomCode"));
    }

    @Test
    public void shareLinkOfAnUnknownKindStillBringsTheAppUp() {
        // event is not a share kind the router routes, yet the link still brings up IntroActivity.
        assertScreen(IntroActivity.class, follow("handset://share?share_info=" + Uri.encode("toapp:::event:::11"), ShareSchemeActivity.class));
    }

    @Test
    public void shareLinkToAnotherHostOpensNothing() {
        // Put after the base URL, a path starting with @ would make elsewhere.example the host, so
        // the scheme screen must finish without starting anything.
        ReceiptFlags.getInstance().setMainYN(true);
        String share = Uri.encode("toapp:::viewMove:::x:::home:::@elsewhere.example/page");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("handset://share?share_info=" + share));
        // The class is set directly and follow is not used, because follow fails when no screen is
        // started.
        view.setClass(app, ShareSchemeActivity.class);
        Activity scheme = Robolectric.buildActivity(ShareSchemeActivity.class, view).setup().get();
        assertTrue(scheme.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void couponLinkAsksMainForTheCouponBox() {
        ReceiptFlags.getInstance().setMainYN(true);
        Intent next = follow("handset://coupon", CouponSchemeActivity.class);
        assertScreen(MainActivity.class, next);
        // couponMove Y is passed in both branches; only the target differs, MainActivity while
        // main runs and IntroActivity otherwise.
        assertEquals("Y", next.getStringExtra("couponMove"));

        ReceiptFlags.getInstance().setMainYN(false);
        next = follow("handset://coupon", CouponSchemeActivity.class);
        assertScreen(IntroActivity.class, next);
        assertEquals("Y", next.getStringExtra("couponMove"));
    }

    @Test
    public void wakeUpLinksBringTheAppForward() {
        ReceiptFlags.getInstance().setMainYN(true);
        // Each of these three links only brings the app forward; the eventSeq of the event link
        // does not change which screen opens.
        assertScreen(MainActivity.class, follow("handset://kakaolink", KaKaoSchemeActivity.class));
        assertScreen(MainActivity.class, follow("handset://event?eventSeq=11", EventSchemeActivity.class));
        assertScreen(MainActivity.class, follow("handset://wakeapp", WakeAppSchemeActivity.class));

        ReceiptFlags.getInstance().setMainYN(false);
        assertScreen(IntroActivity.class, follow("handset://kakaolink", KaKaoSchemeActivity.class));
        assertScreen(IntroActivity.class, follow("handset://event?eventSeq=11", EventSchemeActivity.class));
        assertScreen(IntroActivity.class, follow("handset://wakeapp", WakeAppSchemeActivity.class));
    }

    /** The listener AFSchemeActivity registered with the AppsFlyer SDK (the SDK keeps it in a static field). */
    private static AppsFlyerConversionListener registeredListener() throws Exception {
        // Finds the SDK's listener by looking for the first static field of that exact type, not
        // by name, and throws an AssertionError if there is none.
        for (Field f : Class.forName("com.appsflyer.AppsFlyerLibCore").getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == AppsFlyerConversionListener.class) {
                f.setAccessible(true);
                return (AppsFlyerConversionListener) f.get(null);
            }
        }
        throw new AssertionError("no conversion listener field in the AppsFlyer SDK");
    }

    /**
     * The AppsFlyer link: the SDK reports the link's attribution to the listener the scheme screen
     * registered; the test plays the SDK and reports what it reads from the link.
     */
    @Test
    public void appsFlyerLinkRoutesItsAttribution() throws Exception {
        // Cold start, so the attribution must end at IntroActivity.
        ReceiptFlags.getInstance().setMainYN(false);
        String link = "handset://af?af_sub1=2&af_sub2=EVENT&af_sub3=Events";
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.setPackage(app.getPackageName());
        assertEquals(AFSchemeActivity.class.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        view.setClass(app, AFSchemeActivity.class);
        Activity scheme = Robolectric.buildActivity(AFSchemeActivity.class, view).setup().get();

        // Built like the SDK's report: every query parameter of the link, plus link and an encoded
        // deep_link_value that holds utm_campaign=spring.
        Map<String, String> attribution = new HashMap<>();
        Uri uri = Uri.parse(link);
        for (String name : uri.getQueryParameterNames()) {
            attribution.put(name, uri.getQueryParameter(name));
        }
        attribution.put("link", link);
        attribution.put("deep_link_value", Uri.encode("page=event&utm_campaign=spring"));
        // The listener is called on the test thread, then the main looper is idled so that any
        // routing posted to the main thread runs.
        registeredListener().onAppOpenAttribution(attribution);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(scheme.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertScreen(IntroActivity.class, next);
        assertEquals("Y", next.getStringExtra("isAppsFlyer"));
        assertEquals("2", next.getStringExtra("af_sub1"));
        assertEquals("EVENT", next.getStringExtra("af_sub2"));
        assertEquals("Events", next.getStringExtra("af_sub3"));
        boolean campaign = false;
        // Any sent analytics hit whose &cd54 dimension is spring counts; it does not matter which
        // hit carries it.
        for (Map<String, String> hit : ((MainApplication) app).getDefaultTracker().getSentHits()) {
            campaign |= "spring".equals(hit.get("&cd54"));
        }
        assertTrue("the link's campaign reaches analytics", campaign);
    }
}
