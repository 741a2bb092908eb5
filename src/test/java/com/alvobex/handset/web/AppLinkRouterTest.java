/*
 * Drives AppUtils.moveAppLink from a bare activity and checks the next intent that activity
 * started: which screen each link type and command reaches, and with which extras. setUp resets
 * the member to logged out with no card number before each test, so the login-dependent commands
 * start from the logged-out branch. The last tests then switch the member to logged in part way
 * through. route pairs each call with one getNextStartedActivity read, so each assertion sees only
 * the intent its own call produced, and null means nothing was started.
 */
package com.alvobex.handset.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.classes.barcode.BarcodeActivity;
import com.alvobex.handset.classes.coupon.CouponActivity;
import com.alvobex.handset.classes.login.KakaoLoginWebViewActivity;
import com.alvobex.handset.classes.login.LoginActivity;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity;
import com.alvobex.handset.classes.search.UnifiedSearchActivity;
import com.alvobex.handset.classes.setting.SettingActivity;
import com.alvobex.handset.classes.setting.TermsSmartReceiptActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app-link router (AppUtils.moveAppLink) that links from pages, pushes, banners, widgets and deep
 * links go through: type 1 opens a server page in the web screen, type 2 runs an app command, type 3
 * hands a URL to the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLinkRouterTest {
    /**
     * A fresh activity for each test; every routed link starts its intent from here, and its
     * shadow queues those intents.
     */
    private Activity host;
    private AppPreferences prefs;

    @BeforeClass
    public static void startServer() throws Exception {
        WebTestSupport.server();
    }

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        prefs = AppPreferences.getInstance(host);
        // Logged out with an empty card number: BARCODE then leads to login, and REVIEW_LIST_ALL
        // goes to MainActivity instead of opening the page.
        prefs.setPREF_APP_LOGIN_YN("N");
        prefs.setPREF_APP_CARDNO("");
    }

    private Intent route(String type, String value, String title, String code) {
        AppUtils.moveAppLink(host, type, value, title, code);
        // Pops the next started intent not yet read, or null when the link started nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Every page link must have this shape: the sub web view screen with the full URL, the title
     * and the header value home.
     */
    private static void assertPage(Intent next, String url, String title) {
        assertEquals(SubWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("URL"));
        assertEquals(title, next.getStringExtra("TITLE"));
        assertEquals("home", next.getStringExtra("HEADER"));
    }

    private static void assertScreen(Class<?> cls, Intent next) {
        assertNotNull(next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
    }

    @Test
    public void webLinksOpenTheWebScreenOrTheBrowser() {
        // A relative path gets BASE_API_URL put in front, while an absolute URL on the web host
        // passes through unchanged.
        assertPage(route("1", "/renew/mypage/myPoint.do", "Points", ""), ServerConfig.BASE_API_URL + "/renew/mypage/myPoint.do", "Points");
        assertPage(route("1", ServerConfig.BASE_WEB_URL + "/beautypoint/membership.do", "Grade", ""),
                ServerConfig.BASE_WEB_URL + "/beautypoint/membership.do", "Grade");
        Intent browser = route("3", "www.example.org/news", "", "");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.org/news", browser.getDataString());
        assertNull("an unknown link type opens nothing", route("9", "/renew/mypage/myPoint.do", "", ""));
        // startSubWebView is called directly and must build the same page intent as a type-1 link.
        CommonUtils.startSubWebView(host, "/renew/customer/faq/faqList.do", "FAQ", "home");
        assertPage(shadowOf(host).getNextStartedActivity(), ServerConfig.BASE_API_URL + "/renew/customer/faq/faqList.do", "FAQ");
    }

    @Test
    public void appCommandsOpenTheirScreens() {
        // REVIEW is not opened directly: MainActivity receives it with appLink true and the
        // command in linkUrl.
        Intent main = route("2", "REVIEW", "", "");
        assertScreen(MainActivity.class, main);
        assertTrue(main.getBooleanExtra("appLink", false));
        assertEquals("REVIEW", main.getStringExtra("linkUrl"));
        // The part after the ::: separator is passed on as the roomCode extra.
        assertEquals("R0001", route("2", "ROOMVIEW:::R0001", "", "").getStringExtra("roomCode"));
        assertPage(route("2", "EVENT", "", ""), ServerConfig.BASE_API_URL + "/renew/customer/appevent/eventList.do", "이벤트");
        assertPage(route("2", "NOTICE", "", ""), ServerConfig.BASE_API_URL + "/renew/customer/notice/noticeList.do", "공지사항");
        assertScreen(UnifiedSearchActivity.class, route("2", "SEARCH", "", ""));
        assertScreen(CouponActivity.class, route("2", "COUPON", "", ""));
        assertScreen(SettingActivity.class, route("2", "SETTING", "", ""));
        // The stored agreement flag is copied into the state extra of the receipt terms screen.
        prefs.setPREF_APP_SMART_RECEIPT_AGREE_YN("Y");
        Intent receipt = route("2", "SMART_RECEIPT_SETTING", "", "");
        assertScreen(TermsSmartReceiptActivity.class, receipt);
        assertEquals("Y", receipt.getStringExtra("state"));
        assertScreen(KakaoLoginWebViewActivity.class, route("2", "KAKAO", "", ""));
        // A full server URL sent as type 2 also goes to MainActivity, and its query is kept in
        // linkUrl.
        Intent campaign = route("2", ServerConfig.BASE_API_URL + "/renew/main/newMainDataList.do?utm_campaign=spring", "", "");
        assertScreen(MainActivity.class, campaign);
        assertTrue(campaign.getStringExtra("linkUrl").endsWith("utm_campaign=spring"));
        assertNull("an unknown command opens nothing", route("2", "NO_SUCH_COMMAND", "", ""));
    }

    @Test
    public void barcodeAndReviewLinksDependOnTheMember() {
        // Logged out, BARCODE opens the login screen. REVIEW_LIST_ALL goes to MainActivity with
        // the command and the review URL built from code P100 in the loginAppLink extras.
        assertScreen(LoginActivity.class, route("2", "BARCODE", "", ""));
        Intent review = route("2", "REVIEW_LIST_ALL", "Toner reviews", "P100");
        assertScreen(MainActivity.class, review);
        assertEquals("REVIEW_LIST_ALL", review.getStringExtra("loginAppLinkType"));
        assertEquals(ServerConfig.BASE_API_URL + "/renew/product/reviewListAll.do?productCd=P100", review.getStringExtra("loginAppLinkUrl"));

        // Logged in with a card number, both commands open directly; the title argument becomes
        // the page title, and the code is appended as productCd or prdId.
        prefs.setPREF_APP_LOGIN_YN("Y");
        prefs.setPREF_APP_CARDNO("9410123412341234");
        assertScreen(BarcodeActivity.class, route("2", "BARCODE", "", ""));
        assertPage(route("2", "REVIEW_LIST_ALL", "Toner reviews", "P100"),
                ServerConfig.BASE_API_URL + "/renew/product/reviewListAll.do?productCd=P100", "Toner reviews");
        assertPage(route("2", "REWARD_PALLETE", "", "RP7"), ServerConfig.TheZoomDetail + "?prdId=RP7", "리워드 팔레트");
    }

    @Test
    public void stepLinksGoToTheClosingPageAfterTheEventEnded() {
        // STEP_COUNT is expected to land on the closeLetswalk page rather than on a counter
        // screen.
        assertPage(route("2", "STEP_COUNT", "", ""),
                ServerConfig.BASE_API_URL + "/renew/step/counter/event/closeLetswalk.do", "렛츠워크");
    }
}
