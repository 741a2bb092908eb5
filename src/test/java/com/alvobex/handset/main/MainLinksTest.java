/*
 * Robolectric tests for the ways the app starts and the links the main screen follows. Intro tests
 * build IntroActivity and wait for the intent it starts next, then check it and the stored
 * preferences. Link tests put extras or a view URI on an intent, start the main screen or the
 * scheme activity with it, and read the next started activity or the URL the current tab's WebView
 * loaded. A chain of screens is driven by hand: each recorded intent is passed to the next
 * activity that is built, because Robolectric does not launch started activities itself.
 */
package com.alvobex.handset.main;

import static com.alvobex.handset.main.MainTestSupport.mainIntent;
import static com.alvobex.handset.main.MainTestSupport.prefs;
import static com.alvobex.handset.main.MainTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.Launch;
import com.alvobex.handset.MainActivity;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.classes.coupon.CouponActivity;
import com.alvobex.handset.classes.intro.IntroActivity;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity;
import com.alvobex.handset.classes.search.UnifiedSearchActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.main.channel.ChannelFragment;
import com.alvobex.handset.mainhome.MainWebHomeFragment;
import com.alvobex.handset.review.main.MainReviewFragment;
import com.alvobex.handset.scheme.CouponSchemeActivity;
import com.alvobex.handset.selection.TaggingUrlHolder;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Start paths and the links the main screen takes: auto login, rooting block, shared room link,
 * push, widget, the web home with a campaign link, and the web tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainLinksTest {

    /**
     * Runs once, before any test in this class, to prepare the application.
     */
    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    /**
     * Runs after every test so that no main screen from this test stays around for the next.
     */
    @After
    public void leaveNoMainScreen() {
        MainTestSupport.leaveNoMainScreen();
    }

    @Before
    public void freshState() throws Exception {
        MainTestSupport.freshState();
        // The tagging URL holder is reached through getInstance and keeps its value between tests,
        // so it is reset here. Without this a campaign value from one test could change the URLs
        // another test expects.
        TaggingUrlHolder.getInstance().setTaggingURL("");
    }

    private static String loadedUrl(WebView webView) {
        // The shadow records the last URL passed to the WebView. It is null if nothing was loaded,
        // and callers then fail on the string checks.
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * Depth-first search that returns the view itself if it is a WebView, otherwise the first
     * WebView among its descendants in child order, or null.
     */
    private static WebView firstWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = firstWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void autoLoginStoresTheMemberTheServerKnows() throws Exception {
        StubState.Member m = StubServer.shared().state().members.get("beauty01");
        // Auto login is driven only by these three stored values: the flag, the name and the
        // identity value. The intro must get the member id and card number from the server.
        prefs().setPREF_APP_AUTO_LOGIN_YN("Y");
        prefs().setPREF_APP_CSTMNM(m.name);
        prefs().setPREF_APP_IPINAUTHCI(m.ci);

        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Polls for up to 20 seconds for the intro's next started activity, because the intro
        // waits on several server calls before it moves on.
        Intent next = Launch.waitForStart(intro, 20_000);

        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("beauty01", prefs().getPREF_APP_CSTMID());
        assertEquals(m.cardNo, prefs().getPREF_APP_CARDNO());
        assertEquals("Y", prefs().getPREF_APP_LOGIN_YN());
    }

    @Test
    public void autoLoginWithAnIdentityTheServerRefusesStartsLoggedOut() throws Exception {
        prefs().setPREF_APP_AUTO_LOGIN_YN("Y");
        prefs().setPREF_APP_CSTMNM("Nobody");
        prefs().setPREF_APP_IPINAUTHCI("CI-unknown");

        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent next = Launch.waitForStart(intro, 20_000);

        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Written as a negation so that any value other than Y passes, including empty or null.
        assertTrue(!"Y".equals(prefs().getPREF_APP_LOGIN_YN()));
        // The member id is expected to be an empty string after the refused login, not null.
        assertEquals("", prefs().getPREF_APP_CSTMID());
    }

    @Test
    public void rootedDeviceIsStoppedAtTheIntro() throws Exception {
        PackageInfo su = new PackageInfo();
        su.packageName = "eu.chainfire.supersu";
        // Installs a package into the shadow package manager so that the intro's rooting check
        // finds it on this device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(su);

        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // A fixed wait and not a poll, because success here is an absence: after three seconds a
        // dialog must be showing and no activity may have been started.
        Launch.idleFor(3_000);

        assertNotNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void sharedRoomLinkOnColdStartOpensTheRoom() throws Exception {
        // The %3A sequences are encoded colons, so the share_info value reads toapp:::room:::R200.
        // The intro is expected to pass R200 on as the room code.
        Intent start = new Intent(Intent.ACTION_VIEW, Uri.parse("handset://share?share_info=toapp%3A%3A%3Aroom%3A%3A%3AR200"));
        Activity intro = Robolectric.buildActivity(IntroActivity.class, start).setup().get();
        Intent next = Launch.waitForStart(intro, 20_000);
        assertEquals("Y", next.getStringExtra("mIsShare"));
        assertEquals("R200", next.getStringExtra("share_ROOMCODE"));

        // The intro's intent is handed to the main screen by hand, and the main screen itself must
        // then open the room detail.
        MainActivity main = startMain(next);
        Intent room = shadowOf(main).getNextStartedActivity();
        assertEquals(BeautyRoomDetailActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("R200", room.getStringExtra("roomCode"));
    }

    @Test
    public void couponLinkOnColdStartEndsOnTheCouponScreen() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("handset://coupon"));
        // The scheme activity does not open the coupon screen itself. It sends the start through
        // the intro, and each hop below is built from the intent the previous screen recorded.
        Activity scheme = Robolectric.buildActivity(CouponSchemeActivity.class, link).setup().get();
        Intent toIntro = shadowOf(scheme).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), toIntro.getComponent().getClassName());
        Activity intro = Robolectric.buildActivity(IntroActivity.class, toIntro).setup().get();
        Intent next = Launch.waitForStart(intro, 20_000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = startMain(next);
        Intent coupon = shadowOf(main).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), coupon.getComponent().getClassName());
    }

    @Test
    public void pushAndWidgetLinksOpenTheirScreensOverMain() throws Exception {
        Intent push = mainIntent();
        push.putExtra("pushMove", "Y");
        push.putExtra("linkData", "/renew/customer/notice/noticeList.do");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, push).setup();
        Launch.idleFor(500);
        // The push's page opens over the main screen. Its URL is the server base joined with the
        // path given in linkData.
        Intent page = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SubWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ServerConfig.BASE_API_URL + "/renew/customer/notice/noticeList.do", page.getStringExtra("URL"));
        controller.recreate(); // a rotation: the push's page does not open again
        Launch.idleFor(500);
        // After the rebuild the new instance must not start the page a second time, so nothing is
        // recorded for it.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        Intent widget = mainIntent();
        widget.putExtra("isWidgetLink", "Y");
        widget.putExtra("widgetLinkType", "LINK_SEARCH");
        // A separate main screen built from a widget intent; LINK_SEARCH is expected to open the
        // unified search.
        MainActivity second = startMain(widget);
        Intent search = shadowOf(second).getNextStartedActivity();
        assertEquals(UnifiedSearchActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void campaignLinkOpensTheWebHomeWithItsParameters() throws Exception {
        Intent intent = mainIntent();
        intent.putExtra("appLink", true);
        intent.putExtra("linkUrl", "/renew/main/newMainDataList.do?utm_campaign=spring");
        MainActivity main = startMain(intent);

        assertTrue(main.getCurrentFragment() instanceof MainWebHomeFragment);
        WebView web = firstWebView(main.getCurrentFragment().getView());
        assertNotNull(web);
        String url = loadedUrl(web);
        // The web home builds its URL from the server base and the link's path with appYn=Y as the
        // first parameter. The campaign parameter from the link is expected after it, joined with
        // an ampersand.
        assertTrue(url, url.startsWith(ServerConfig.BASE_API_URL + "/renew/main/newMainDataList.do?appYn=Y"));
        assertTrue(url, url.endsWith("&utm_campaign=spring"));
    }

    @Test
    public void reviewAndChannelTabsLoadTheirServerPages() throws Exception {
        Intent review = mainIntent();
        review.putExtra("appLink", true);
        review.putExtra("linkUrl", "REVIEW");
        MainActivity main = startMain(review);
        assertTrue(main.getCurrentFragment() instanceof MainReviewFragment);
        // The review tab is a web page. Only the start of its URL is checked, so extra parameters
        // the tab adds do not matter.
        String reviewUrl = loadedUrl(firstWebView(main.getCurrentFragment().getView()));
        assertTrue(reviewUrl, reviewUrl.startsWith(ServerConfig.BASE_API_URL + "/renew/review/reviewList.do"));

        // The home's channel module asks the main screen for the channel tab.
        main.setMainChannel();
        Launch.idleFor(500);
        assertTrue(main.getCurrentFragment() instanceof ChannelFragment);
        String channelUrl = loadedUrl(firstWebView(main.getCurrentFragment().getView()));
        assertTrue(channelUrl, channelUrl.startsWith(ServerConfig.BASE_API_URL + "/renew/content/main.do"));
    }
}
