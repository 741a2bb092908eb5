/*
 * Opens SubWebViewActivity with URL, TITLE and HEADER extras and checks what the screen does with
 * each kind of input a page can give it: URLs passed to its WebViewClient, calls on the JavaScript
 * interfaces registered on its WebView, calls on its WebChromeClient, and results returned to it.
 * Every test starts logged out with an empty session key. Outcomes are read from Robolectric's
 * records of started activities, results, dialogs and loaded or evaluated JavaScript. Steps that
 * wait on the server's answer poll with WebTestSupport.await, and some checks read
 * StubServer.shared() state, such as its request log and member records.
 */
package com.alvobex.handset.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.widget.TextView;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.RuntimeEnvironment;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.MainApplication;
import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.AppWebChromeClient;
import com.alvobex.handset.binding2.SubWebViewActivityBinding;
import com.alvobex.handset.classes.coupon.CouponActivity;
import com.alvobex.handset.classes.login.LoginActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.Launch;
import com.alvobex.handset.navigation.NavigationFragment;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.InfluePopUpDialog;
import com.alvobex.handset.webbridge.AndroidFuncBridge;
import com.alvobex.handset.webbridge.AndroidJsBridge;
import com.google.android.gms.analytics.Tracker;
import com.kakao.kakaolink.v2.KakaoLinkService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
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
    /**
     * The Robolectric application for the current test, taken in setUp; preferences, permissions
     * and the analytics tracker are reached through it.
     */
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
        // Login flag N and an empty session key give each test the same logged-out start, whatever
        // an earlier test stored in AppPreferences.
        AppPreferences.getInstance(app).setPREF_APP_LOGIN_YN("N");
        AppPreferences.getInstance(app).setPREF_APP_SESSIONKEY("");
    }

    /**
     * The URL extra is the server base plus path; header is the header kind ('home', 'left' or
     * 'right' here). The main looper is idled so work queued during setup has run before the
     * caller inspects the WebView.
     */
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
        // The screen adds query parameters to the page it loads, so only the prefix up to ?appYn=Y
        // is checked.
        assertTrue(loaded, loaded.startsWith(ServerConfig.BASE_API_URL + "/renew/customer/appevent/eventList.do?appYn=Y"));

        // The link is taken from the page the server actually returns, so the test follows a real
        // viewMove link of that page.
        String href = WebTestSupport.link(WebTestSupport.fetch(loaded), "toapp:::viewMove:::");
        WebViewClient client = shadowOf(web).getWebViewClient();
        // true means the client handled the URL itself instead of letting the WebView navigate to
        // it.
        assertTrue(client.shouldOverrideUrlLoading(web, href));

        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(next);
        assertEquals(411, next.requestCode);
        assertEquals(SubWebViewActivity.class.getName(), next.intent.getComponent().getClassName());
        // The link has the form toapp:::viewMove:::TITLE:::HEADER:::path; for
        // toapp:::viewMove:::Detail:::right:::/x the split gives toapp, viewMove, Detail, right
        // and /x, and /x is appended to the base URL.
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

        // appMove:::COUPON starts CouponActivity with a plain start, not for a result.
        assertTrue(client.shouldOverrideUrlLoading(web, "toapp:::appMove:::COUPON"));
        assertEquals(CouponActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // An ordinary server URL carrying appLogin=Y is intercepted as well and opens
        // LoginActivity for result, request code 1010.
        assertTrue(client.shouldOverrideUrlLoading(web, ServerConfig.BASE_API_URL + "/renew/mypage/main.do?appLogin=Y"));
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1010, login.requestCode);

        assertFalse(screen.isFinishing());
        // viewClose finishes the screen with result code 400; the return value of this call is not
        // checked.
        client.shouldOverrideUrlLoading(web, "toapp:::viewClose");
        assertTrue(screen.isFinishing());
        assertEquals(400, shadowOf(screen).getResultCode());
    }

    @Test
    public void pageDecidesWhetherBackLeavesTheScreen() {
        SubWebViewActivity screen = open("/renew/mypage/myPoint.do", "Points", "home");
        WebView web = web(screen);
        ShadowWebView shadowWeb = shadowOf(web);
        // The page's script sees this object under the name AndroidFunc; calling it directly does
        // what that script would do.
        AndroidFuncBridge func = (AndroidFuncBridge) shadowWeb.getJavascriptInterface("AndroidFunc");

        SubWebViewActivityBinding header = AppTestSupport.binding(screen);

        // With 'N' the header's back tap stays inside the page: the screen stays open and
        // evaluates Mobile.showNavi() in the page instead.
        func.enableBack("N");
        // Idling lets any main-thread work started by the bridge call run before the header is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.tap(header.subWebviewBackHome);
        assertFalse("the page keeps the back key", screen.isFinishing());
        assertTrue(shadowWeb.getLastEvaluatedJavascript(), shadowWeb.getLastEvaluatedJavascript().contains("Mobile.showNavi()"));

        func.enableBack("Y");
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.tap(header.subWebviewBackHome);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void headerOfEachKindOpensTheMenuOrClosesTheScreen() {
        SubWebViewActivity home = open("/renew/mypage/myPoint.do", "Points", "home");
        // isOpen is a static flag on NavigationFragment, read here before and after the tap.
        assertFalse(NavigationFragment.isOpen);
        AppTestSupport.tap(((SubWebViewActivityBinding) AppTestSupport.binding(home)).subWebviewHome);
        // the drawer's slide does not advance under the test host; the menu marks itself open when asked
        assertTrue("the menu opens", NavigationFragment.isOpen);
        // Reset by hand because the static flag would otherwise carry over into later checks and
        // tests.
        NavigationFragment.isOpen = false;

        // A 'right' header offers a close button and a 'left' header a back button; each finishes
        // the screen.
        SubWebViewActivity right = open("/renew/customer/notice/noticeList.do", "Notices", "right");
        AppTestSupport.tap(((SubWebViewActivityBinding) AppTestSupport.binding(right)).subWebviewClose);
        assertTrue(right.isFinishing());

        SubWebViewActivity left = open("/renew/customer/notice/noticeList.do", "Notices", "left");
        AppTestSupport.tap(((SubWebViewActivityBinding) AppTestSupport.binding(left)).subWebviewBack);
        assertTrue(left.isFinishing());
    }

    @Test
    public void pageClosesTheScreenThroughItsBridge() throws Exception {
        SubWebViewActivity screen = open("/renew/customer/notice/noticeList.do", "Notices", "right");
        // The WebViewClose object's class is not referenced by type here, so closeView is found by
        // reflection and made accessible before it is invoked.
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
        // Hits are counted relative to the size before the call, so hits sent earlier in the run
        // do not matter.
        int before = tracker.getSentHits().size();

        String json = "{\"type\":\"P\",\"dimension1\":\"\",\"dimension2\":\"\",\"dimension14\":\"MY POINT\",\"dimension20\":\"a+b\"}";
        // the page encodes its data as encodeURIComponent does (a space becomes %20, a plus %2B)
        ga.GA_DATA(URLEncoder.encode(json, StandardCharsets.UTF_8.name()).replace("+", "%20"));
        shadowOf(Looper.getMainLooper()).idle();

        List<Map<String, String>> hits = tracker.getSentHits();
        assertEquals(before + 1, hits.size());
        Map<String, String> hit = hits.get(hits.size() - 1);
        // A page-view hit (type P) uses dimension14 as the screen name in &cd and also in &cd14;
        // &cd4 carries the login flag, N from setUp; &cd20 decoded back to 'a+b' shows the %2B
        // survives the screen's decoding.
        assertEquals("MY POINT", hit.get("&cd"));
        assertEquals("MY POINT", hit.get("&cd14"));
        assertEquals("N", hit.get("&cd4"));
        assertEquals("a+b", hit.get("&cd20"));

        // With the login flag now Y, an event hit (type E) maps category, action and label to &ec,
        // &ea and &el, and &cd4 follows the flag.
        AppPreferences.getInstance(app).setPREF_APP_LOGIN_YN("Y");
        String event = "{\"type\":\"E\",\"dimension1\":\"beauty01\",\"dimension2\":\"100001\",\"category\":\"Point\",\"action\":\"Tap\",\"label\":\"History\"}";
        ga.GA_DATA(URLEncoder.encode(event, StandardCharsets.UTF_8.name()).replace("+", "%20"));
        shadowOf(Looper.getMainLooper()).idle();
        hits = tracker.getSentHits();
        assertEquals(before + 2, hits.size());
        Map<String, String> tap = hits.get(hits.size() - 1);
        assertEquals("Point", tap.get("&ec"));
        assertEquals("Tap", tap.get("&ea"));
        assertEquals("History", tap.get("&el"));
        assertEquals("Y", tap.get("&cd4"));
        assertFalse("the member id is not sent in clear", "beauty01".equals(tap.get("&cd1")));
    }

    /**
     * Counts the server's log lines that end with the popup's path; the log is read while holding
     * the state object's monitor.
     */
    private static int popupRequests() throws Exception {
        int n = 0;
        Object state = StubServer.shared().state();
        synchronized (state) {
            for (String line : StubServer.shared().state().log) {
                n += line.endsWith("/renew/copick/influPopup.do") ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void influencerPageShowsItsPopupOnceAWeekAtMost() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.setPREF_APP_LOGIN_YN("Y");
        prefs.setPREF_APP_CSTMID("beauty01");
        prefs.setPREF_APP_UCSTMID("100001");
        // Logged in with member ids and no stored close date, the popup is due on the first visit.
        prefs.setPREF_APP_INFLUE_POPUP_CLOSE_DATE("");
        SubWebViewActivity screen = open("/renew/copick/main.do", "Copick", "home");
        // The popup shows only after the server answers, so the test polls for it instead of
        // idling once.
        WebTestSupport.await("the influencer popup",
                () -> ShadowDialog.getLatestDialog() instanceof InfluePopUpDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog popup = ShadowDialog.getLatestDialog();
        // Tapping the picture dismisses the popup and opens the event page, whose URL and title
        // come from the server's popup data.
        AppTestSupport.tap(popup.findViewById(R.id.main_image));
        assertFalse(popup.isShowing());
        ShadowActivity.IntentForResult event = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SubWebViewActivity.class.getName(), event.intent.getComponent().getClassName());
        assertEquals(ServerConfig.BASE_API_URL + "/renew/customer/appevent/eventDetail.do?eventSeq=13", event.intent.getStringExtra("URL"));
        assertEquals("Welcome event", event.intent.getStringExtra("TITLE"));

        // Tapping the picture did not silence the popup, so the next visit shows a new one.
        SubWebViewActivity again = open("/renew/copick/main.do", "Copick", "home");
        WebTestSupport.await("the second popup",
                () -> ShadowDialog.getLatestDialog() != popup && ShadowDialog.getLatestDialog() instanceof InfluePopUpDialog);
        Dialog second = ShadowDialog.getLatestDialog();
        // The week-close button stores the local day plus 7 days as the close date.
        AppTestSupport.tap(second.findViewById(R.id.tv_day_close));
        assertEquals(AppUtils.getLaterDay(AppUtils.getLocalDay(), 7), prefs.getPREF_APP_INFLUE_POPUP_CLOSE_DATE());

        // The request count taken after the week-close must not grow on the next visit: within the
        // week the screen does not even ask the server.
        int asked = popupRequests();
        open("/renew/copick/main.do", "Copick", "home");
        // Gives any request that should not happen 500 ms to arrive; the second popup stays the
        // latest dialog when no new one appears.
        Launch.idleFor(500);
        assertEquals("no popup within the week", asked, popupRequests());
        assertFalse(ShadowDialog.getLatestDialog() instanceof InfluePopUpDialog && ShadowDialog.getLatestDialog() != second);
    }

    @Test
    public void childPageCallbackRunsInTheParentPageOnReturn() {
        SubWebViewActivity parent = open("/renew/customer/appevent/eventList.do", "Events", "home");
        WebView parentWeb = web(parent);
        assertTrue(shadowOf(parentWeb).getWebViewClient().shouldOverrideUrlLoading(parentWeb,
                "toapp:::viewMove:::Detail:::right:::/renew/customer/appevent/eventDetail.do?eventSeq=11"));
        ShadowActivity.IntentForResult child = shadowOf(parent).getNextStartedActivityForResult();
        assertEquals(411, child.requestCode);

        SubWebViewActivity detail = Robolectric.buildActivity(SubWebViewActivity.class, child.intent).setup().get();
        WebView detailWeb = web(detail);
        WebViewClient detailClient = shadowOf(detailWeb).getWebViewClient();
        // callBack names a parent-page function and its argument; the following viewClose finishes
        // the detail with code 400 and a result intent.
        detailClient.shouldOverrideUrlLoading(detailWeb, "toapp:::callBack:::Events.applied:::it's 11");
        detailClient.shouldOverrideUrlLoading(detailWeb, "toapp:::viewClose");
        assertTrue(detail.isFinishing());
        assertEquals(400, shadowOf(detail).getResultCode());

        // On the result the parent loads javascript:Events.applied("it's 11"); the argument sits
        // in double quotes, so its apostrophe needs no escaping.
        shadowOf(parent).receiveResult(child.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals("javascript:Events.applied(\"it's 11\")", shadowOf(parentWeb).getLastLoadedUrl());
    }

    @Test
    public void eventPageInvitesAFriendByKakaoToTheEvent() throws Exception {
        SubWebViewActivity screen = open("/renew/customer/appevent/eventDetail.do?eventSeq=13", "Event", "home");
        WebView web = web(screen);
        String href = WebTestSupport.link(WebTestSupport.fetch(shadowOf(web).getLastLoadedUrl()), "toapp:::friendKakaoShare:::");
        // Messages are counted from the size before the tap, and the new one is read at index
        // before.
        int before = KakaoLinkService.getInstance().getSentMessages().size();

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, href));

        List<JSONObject> sent = KakaoLinkService.getInstance().getSentMessages();
        assertEquals(before + 1, sent.size());
        // The message's content links to the event page the screen shows and uses the banner image
        // under the server base URL.
        JSONObject content = sent.get(before).getJSONObject("content");
        assertEquals(ServerConfig.BASE_API_URL + "/renew/customer/appevent/eventDetail.do?eventSeq=13",
                content.getJSONObject("link").getString("mobile_web_url"));
        assertEquals(ServerConfig.BASE_API_URL + "/img/banner/popup1.png", content.getString("image_url"));
    }

    @Test
    public void pageSendsAnInvitationMessage() {
        SubWebViewActivity screen = open("/renew/step/counter/event/myContacts.do", "Invite", "home");
        WebView web = web(screen);
        // sendMMS:::number:::body; the body's <br> arrives as a newline in sms_body.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "toapp:::sendMMS:::01012345678:::Walk with me<br>today");
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        assertEquals("01012345678", sms.getStringExtra("address"));
        assertEquals("Walk with me\ntoday", sms.getStringExtra("sms_body"));
    }

    @Test
    @Config(shadows = FileChooserResultShadow.class)
    public void pageFileInputOpensThePickerAndGetsThePickedFile() {
        // Storage permissions are granted up front; the test expects the chooser to be the next
        // activity started for result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SubWebViewActivity screen = open("/renew/mypage/agreePersonalSensitive.do", "Consent", "home");
        WebView web = web(screen);
        // One-element arrays let the callback lambda store its answer, since a lambda can only
        // capture effectively final locals.
        Uri[][] picked = new Uri[1][];
        boolean[] answered = new boolean[1];
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        };
        // true means the chrome client took the request and will answer the callback later.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> {
            answered[0] = true;
            picked[0] = value;
        }, params));

        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent target = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, target.getAction());
        assertEquals("image/*", target.getType());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // With FileChooserResultShadow an OK result whose data is a single Uri becomes a
        // one-element array, which the screen hands to the callback.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(answered[0]);
        assertEquals(photo, picked[0][0]);
    }

    @Test
    public void pageAlertAndConfirmShowTheAppsDialog() {
        // A plain AppCompatActivity hosts a bare WebView and AppWebChromeClient is built directly,
        // so no web screen is involved.
        Activity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        WebView web = new WebView(host);
        AppWebChromeClient chrome = new AppWebChromeClient();
        Boolean[] answer = new Boolean[1];

        // The JsResult's receiver copies the outcome into answer; tapping the dialog's OK confirms
        // it, so the answer becomes TRUE.
        assertTrue(chrome.onJsAlert(web, "http://page", "Saved.", new JsResult(r -> answer[0] = r.getResult())));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Saved.", ((TextView) alert.findViewById(R.id.dg_msg)).getText().toString());
        AppTestSupport.tap(alert.findViewById(R.id.dg_ok_btn));
        assertEquals(Boolean.TRUE, answer[0]);

        // Robolectric's JsResult records a cancel instead of reporting it
        JsResult leave = new JsResult(r -> answer[0] = r.getResult());
        assertTrue(chrome.onJsConfirm(web, "http://page", "Leave this page?", leave));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Leave this page?", ((TextView) confirm.findViewById(R.id.dg_msg)).getText().toString());
        // The confirm dialog's no-button reads the cancel_for_member string.
        assertEquals(app.getString(R.string.cancel_for_member), ((TextView) confirm.findViewById(R.id.dg_no_txt)).getText().toString());
        AppTestSupport.tap(confirm.findViewById(R.id.dg_no_btn));
        assertTrue(shadowOf(leave).wasCancelled());
    }

    @Test
    public void pageAsksTheAppToLogInWithTheMembersIdentity() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.setPREF_APP_CSTMID("");
        SubWebViewActivity screen = open("/renew/mypage/myPoint.do", "Points", "home");
        WebView web = web(screen);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // An identity the server does not know is refused: the auto-login flag ends empty, the
        // screen stays open and the login flag is not Y.
        client.shouldOverrideUrlLoading(web, "toapp:::AppFunction:::AutoAppLogin:::CI-NOBODY");
        Launch.idleFor(300);
        WebTestSupport.await("the refused login", () -> "".equals(prefs.getPREF_APP_AUTO_LOGIN_YN()));
        assertFalse(screen.isFinishing());
        assertFalse("Y".equals(prefs.getPREF_APP_LOGIN_YN()));

        String ci = StubServer.shared().state().members.get("beauty01").ci;
        // The screen checks the page the WebView last loaded; from another site's page the
        // identity is not stored.
        web.loadUrl("https://elsewhere.example/event.do");
        client.shouldOverrideUrlLoading(web, "toapp:::AppFunction:::AutoAppLogin:::" + ci);
        assertFalse("a page of another site gives no identity", ci.equals(prefs.getPREF_APP_IPINAUTHCI()));

        web.loadUrl(ServerConfig.BASE_API_URL + "/renew/mypage/myPoint.do");
        // From the server's own page the same identity logs member beauty01 in, stores the card
        // number, and finishes the screen with RESULT_OK.
        client.shouldOverrideUrlLoading(web, "toapp:::AppFunction:::AutoAppLogin:::" + ci);
        WebTestSupport.await("the auto login", () -> "Y".equals(prefs.getPREF_APP_LOGIN_YN()));
        assertEquals("beauty01", prefs.getPREF_APP_CSTMID());
        assertEquals("9410123412341234", prefs.getPREF_APP_CARDNO());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    @Config(shadows = FileChooserResultShadow.class)
    public void pageCameraInputTakesAPhotoThroughTheAppsFileProvider() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SubWebViewActivity screen = open("/renew/mypage/agreePersonalSensitive.do", "Consent", "home");
        WebView web = web(screen);
        Uri[][] picked = new Uri[1][];
        WebChromeClient.FileChooserParams capture = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            // Capture on makes the screen ask the camera for a photo instead of opening the
            // chooser, which is why CAMERA is granted as well.
            @Override public boolean isCaptureEnabled() { return true; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT); }
        };
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, value -> picked[0] = value, capture));

        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the camera was not asked for a photo", camera);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The photo target is a content Uri under the app's file provider authority.
        assertEquals("com.alvobex.handset.provider", output.getAuthority());

        // With null data the shadow's parseResult returns null, so the Uri the callback gets is
        // the screen's own camera target.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(output, picked[0][0]);
    }
}
