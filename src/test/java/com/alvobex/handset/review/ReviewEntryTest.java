/*
 * Starts the review writer from SubWebViewActivity pages the way the page's links would: openPage
 * loads a stub server page, and tap hands a toapp link to the page's web view client. The purchase
 * test reads the history HTML and splits its custReviewWrite link on ":::". It uses the parts to
 * check the writer's place and the stored review, then saves with one photo and fetches the
 * history again. The three write-link tests log in members whose consent and block answers differ
 * in the stub, and each checks which screen or dialog follows the same tap.
 */
package com.alvobex.handset.review;

import static com.alvobex.handset.AppTestSupport.binding;
import static com.alvobex.handset.AppTestSupport.confirmDialog;
import static com.alvobex.handset.AppTestSupport.fetch;
import static com.alvobex.handset.AppTestSupport.loginAs;
import static com.alvobex.handset.AppTestSupport.photo;
import static com.alvobex.handset.AppTestSupport.requested;
import static com.alvobex.handset.AppTestSupport.shownCommonDialog;
import static com.alvobex.handset.AppTestSupport.waitFor;
import static com.alvobex.handset.review.ReviewTestSupport.addToMediaStore;
import static com.alvobex.handset.review.ReviewTestSupport.freshInstall;
import static com.alvobex.handset.review.ReviewTestSupport.nextForResult;
import static com.alvobex.handset.review.ReviewTestSupport.pickPhotos;
import static com.alvobex.handset.review.ReviewTestSupport.repeat;
import static com.alvobex.handset.review.ReviewTestSupport.tapOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.binding2.ReviewBinding;
import com.alvobex.handset.binding2.SubWebViewActivityBinding;
import com.alvobex.handset.classes.review.activity.ReviewActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;
import com.alvobex.handset.utils.ActiveLimitDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * How the web pages start the review writer (job 6.1): a purchase in the purchase history opens a
 * review bound to that purchase (review_write_C), and the plain write link first asks the server
 * for the member's sensitive-information consent: consenting members write, others get the consent
 * page, blocked members the activity-limit notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewEntryTest {

    /**
     * Repeated 3 and 2 times for the two texts.
     */
    private static final String LINE = "Rich but not greasy, I use it every night and wake up with soft skin. ";

    private StubServer server;

    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        // Each test logs in its own member after the fresh install, since the member decides the
        // outcome.
        server = freshInstall();
    }

    private SubWebViewActivity openPage(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubWebViewActivity.class);
        // The page URL is the stub's base URL plus the given path.
        intent.putExtra("URL", ServerConfig.BASE_API_URL + path);
        intent.putExtra("TITLE", "");
        intent.putExtra("HEADER", "right");
        return Robolectric.buildActivity(SubWebViewActivity.class, intent).setup().get();
    }

    /** The page tapped: its link goes through the page's web view client as a tap would. */
    private static void tap(SubWebViewActivity page, String link) {
        SubWebViewActivityBinding b = binding(page);
        WebView web = b.subWebview;
        // Calling shouldOverrideUrlLoading directly routes the link to the app's handler without
        // loading anything in the web view.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
    }

    @Test
    public void purchaseFromTheHistoryIsReviewedWithItsStoreAndSaleCode() throws Exception {
        StubState.Member m = loginAs(server, "beauty01");
        addToMediaStore("Camera", photo("IMG_0401.jpg", Color.LTGRAY));
        SubWebViewActivity history = openPage("/renew/mypage/myPurchaseHistory.do");
        // The same page is fetched separately for this member so the first custReviewWrite link
        // can be read from its HTML.
        String html = fetch(ServerConfig.BASE_API_URL + "/renew/mypage/myPurchaseHistory.do?cstmid=" + m.cstmid);
        Matcher link = Pattern.compile("href=\"(toapp:::custReviewWrite:::[^\"]+)\"").matcher(html);
        assertTrue(html, link.find());
        // Split on ":::", index 0 is "toapp" and 1 is "custReviewWrite"; indexes 2, 3 and 4 are
        // checked below against the stored product code, store kind and sale code.
        String[] parts = link.group(1).split(":::");
        tap(history, link.group(1));

        ShadowActivity.IntentForResult req = nextForResult(history, ReviewActivity.class);
        assertEquals("review_write_C", req.intent.getStringExtra("reviewType"));
        // The history page started the writer for a result; the test builds the writer from that
        // recorded intent.
        ReviewActivity writer = Robolectric.buildActivity(ReviewActivity.class, req.intent).setup().get();
        ReviewBinding b = binding(writer);
        waitFor("purchased product loaded", () -> "Aurora Night Cream".equals(b.reviewProductName.getText().toString()));
        // The purchase fixes product and place: no change controls.
        assertEquals(parts[3], b.reviewPlaceSelectTitle.getText().toString());
        assertEquals(View.VISIBLE, b.reviewPlaceSelectLayout.getVisibility());
        assertEquals(View.GONE, b.reviewPlaceSelectIB.getVisibility());
        assertEquals(View.GONE, b.reviewProductChangeIcon.getVisibility());
        // Unlike an edit, a purchase review asks the write-limit endpoint.
        waitFor("write limit checked", () -> requested(server, "/renew/review/limitedYnJson.do"));

        pickPhotos(writer, 0);
        b.ratingBarStar.setRating(5f);
        b.reviewMiddle.reviewMiddleEdt1.setText(repeat(LINE, 3));
        b.reviewMiddle.reviewMiddleEdt2.setText(repeat(LINE, 2));
        tapOnScreen(b.btnReviewSave);
        confirmDialog();
        // The first confirm answers the save question; the thank-you notice needs a second confirm
        // before the writer finishes with RESULT_OK.
        waitFor("saved and thanked", () -> shownCommonDialog() != null);
        confirmDialog();
        assertTrue(writer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(writer).getResultCode());

        synchronized (server.state()) {
            StubState.Review saved = null;
            for (StubState.Review r : server.state().reviews.values()) {
                if (r.cstmid.equals(m.cstmid)) {
                    saved = r;
                }
            }
            assertNotNull(saved);
            // The stored review takes product, store kind and sale code from the link parts, which
            // the writer offered no way to change.
            assertEquals(parts[2], saved.productCd);
            assertEquals(parts[3], saved.storeKind);
            assertEquals(parts[4], saved.custSalCode);
            assertEquals(1, saved.attachments.size());
        }
        // Fetching the history again shows the purchase now marked as reviewed.
        assertTrue(fetch(ServerConfig.BASE_API_URL + "/renew/mypage/myPurchaseHistory.do?cstmid=" + m.cstmid)
                .contains("Aurora Night Cream (reviewed)"));
    }

    @Test
    public void writeLinkOpensTheWriterOnlyForConsentingMembers() throws Exception {
        loginAs(server, "beauty01");
        SubWebViewActivity page = openPage("/renew/review/reviewList.do");
        tap(page, "toapp:::reviewWrite");
        waitFor("consent asked", () -> requested(server, "/renew/review/appSensiAgreeYnJson.do"));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The array lets the lambda keep what it polled; getNextStartedActivityForResult removes
        // the entry it returns, so it must be kept from the call that finds it.
        waitFor("writer started", () -> (started[0] = shadowOf(page).getNextStartedActivityForResult()) != null);
        assertEquals(ReviewActivity.class.getName(), started[0].intent.getComponent().getClassName());
        assertEquals("review_write_L", started[0].intent.getStringExtra("reviewType"));
        assertEquals(5534, started[0].requestCode);
    }

    @Test
    public void memberWithoutConsentGetsTheConsentPage() throws Exception {
        loginAs(server, "beauty02");
        SubWebViewActivity page = openPage("/renew/review/reviewList.do");
        tap(page, "toapp:::reviewWrite");
        Intent[] started = new Intent[1];
        waitFor("consent page started", () -> (started[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(SubWebViewActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(ServerConfig.BASE_API_URL + "/renew/mypage/agreePersonalSensitive.do", started[0].getStringExtra("URL"));
    }

    @Test
    public void blockedMemberGetsTheActivityLimitNotice() throws Exception {
        loginAs(server, "blocked01");
        SubWebViewActivity page = openPage("/renew/review/reviewList.do");
        tap(page, "toapp:::reviewWrite");
        waitFor("limit notice", () -> ShadowDialog.getLatestDialog() instanceof ActiveLimitDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
