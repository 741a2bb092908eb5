/*
 * Drives the write screen's product and link pickers under Robolectric, each test starting from a
 * fresh install with a logged-in member and an empty writer. The flow is the same in both tests:
 * tap a control on the writer, take the request it started with nextForResult, build the child
 * screen from that request with open, act in the child, then pass the child's result back with
 * deliverResult and check what the writer shows. The product test fetches the real search page
 * from the StubServer over HTTP, pulls the app link out of its HTML and hands the link to the
 * WebView's client in place of a tap. The link test walks the link screen through an empty field,
 * a refused address and an accepted one.
 */
package com.alvobex.handset.review;

import static com.alvobex.handset.AppTestSupport.binding;
import static com.alvobex.handset.AppTestSupport.fetch;
import static com.alvobex.handset.AppTestSupport.loginAs;
import static com.alvobex.handset.AppTestSupport.waitFor;
import static com.alvobex.handset.review.ReviewTestSupport.deliverResult;
import static com.alvobex.handset.review.ReviewTestSupport.freshInstall;
import static com.alvobex.handset.review.ReviewTestSupport.nextForResult;
import static com.alvobex.handset.review.ReviewTestSupport.open;
import static com.alvobex.handset.review.ReviewTestSupport.startWriter;
import static com.alvobex.handset.review.ReviewTestSupport.tapOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.R;
import com.alvobex.handset.binding2.ReviewAddLinkBinding;
import com.alvobex.handset.binding2.ReviewBinding;
import com.alvobex.handset.binding2.ReviewSelectWebViewBinding;
import com.alvobex.handset.classes.review.activity.ReviewActivity;
import com.alvobex.handset.classes.review.activity.ReviewAddLinkActivity;
import com.alvobex.handset.classes.review.activity.ReviewSelectWebViewActivity;
import com.alvobex.handset.classes.review.media.MediaOrderAdapter;
import com.alvobex.handset.stub.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The pickers of the write screen: the product search page (job 6.2) hands its product back
 * through its toapp:::reviewWrite link, and the link screen (job 6.4) accepts a YouTube address
 * and refuses others.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewPickersTest {

    /**
     * Made afresh in each setUp; loginAs and startWriter both use it, so the writer's requests
     * reach this server.
     */
    private StubServer server;

    @BeforeClass
    public static void beforeApp() throws Exception {
        // Class-wide preparation shared with the other app tests, run once before the per-test
        // fresh install in setUp.
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        // freshInstall starts the server, clears preferences, grants the storage permissions and
        // empties the media store, so login must come after it.
        server = freshInstall();
        loginAs(server, "beauty01");
    }

    private ReviewActivity openEmptyWriter() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReviewActivity.class);
        // No productCode extra is given, so the writer opens without a product and shows its
        // select layout, as the first test asserts.
        intent.putExtra("reviewType", "review_write_L");
        // startWriter returns only once the writer has requested limitedYnJson.do and 100 ms more
        // have passed, so the tests begin after the write limit check.
        ReviewActivity activity = startWriter(server, intent);
        return activity;
    }

    @Test
    public void productChosenOnTheSearchPageFillsTheReviewProduct() throws Exception {
        ReviewActivity writer = openEmptyWriter();
        ReviewBinding b = binding(writer);
        assertEquals(View.VISIBLE, b.reviewObjectSelectLayout.getVisibility());
        tapOnScreen(b.getRoot().findViewById(R.id.reviewSelectProduct));

        // Fails unless the tap started the search screen for a result; the returned request
        // carries the intent that open builds the screen from and deliverResult later answers.
        ShadowActivity.IntentForResult req = nextForResult(writer, ReviewSelectWebViewActivity.class);
        assertEquals("review", req.intent.getStringExtra("TYPE"));
        ReviewSelectWebViewActivity search = open(ReviewSelectWebViewActivity.class, req);
        ReviewSelectWebViewBinding sb = binding(search);
        WebView web = sb.reviewSelectWebview;
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/renew/review/searchProduct.do?menuCd=review"));

        // The user searches for "cielo" and taps the row: the page answers with its app link.
        String page = fetch(url + "&searchText=cielo");
        // Takes the first href whose value starts with toapp:::reviewWrite:::, up to the closing
        // double quote.
        Matcher m = Pattern.compile("href=\"(toapp:::reviewWrite:::[^\"]+)\"").matcher(page);
        assertTrue(page, m.find());
        // The link was read from an HTML attribute, so the three entities it may carry are turned
        // back into characters before the WebView client sees it.
        String link = m.group(1).replace("&amp;", "&").replace("&#39;", "'").replace("&quot;", "\"");
        // Calling the client directly acts as the tap on the row: it must claim the link and, as
        // the next asserts show, finish the search screen with RESULT_OK and productCode P3001.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("P3001", shadowOf(search).getResultIntent().getStringExtra("productCode"));
        // deliverResult first asserts the search screen is finishing, then feeds its result code
        // and intent to the writer through receiveResult.
        deliverResult(writer, req, search);

        // The writer loads P3001's details after the result arrives, so the test waits for the
        // name instead of reading it at once.
        waitFor("product loaded", () -> "Cielo Body Lotion".equals(b.reviewProductName.getText().toString()));
        assertEquals("Cielo", b.reviewProductBrand.getText().toString());
        assertEquals(View.GONE, b.reviewObjectSelectLayout.getVisibility());
        assertEquals(View.VISIBLE, b.reviewSelectDetail.getVisibility());
        // Picked from the search page (not fixed by the caller), so the product can be changed again.
        assertEquals(View.VISIBLE, b.reviewProductChangeIcon.getVisibility());
        assertEquals(View.VISIBLE, b.reviewRatingDetailLayout.getVisibility());
    }

    @Test
    public void youtubeLinkIsAddedAndOtherAddressesAreRefused() throws Exception {
        ReviewActivity writer = openEmptyWriter();
        ReviewBinding b = binding(writer);
        // The link button starts the link screen for a result in the same way the product picker
        // does.
        tapOnScreen(b.getRoot().findViewById(R.id.reviewAddLink));
        ShadowActivity.IntentForResult req = nextForResult(writer, ReviewAddLinkActivity.class);
        ReviewAddLinkActivity linkScreen = open(ReviewAddLinkActivity.class, req);
        ReviewAddLinkBinding lb = binding(linkScreen);
        View done = linkScreen.findViewById(R.id.review_link_complete);
        assertNotNull(done);

        tapOnScreen(done);
        // With the field empty the screen answers with a toast and does not finish.
        assertEquals("URL을 입력해주세요", ShadowToast.getTextOfLatestToast());

        // A well-formed address on another host is refused with a different toast, and the screen
        // stays open.
        lb.reviewMiddleEdt1.setText("https://video.example.org/watch/123");
        tapOnScreen(done);
        assertEquals("잘못된 링크입니다. 다시 입력해주세요", ShadowToast.getTextOfLatestToast());
        assertFalse(linkScreen.isFinishing());

        // The accepted address keeps its extra query parameter, and the result below holds it
        // whole.
        lb.reviewMiddleEdt1.setText("https://www.youtube.com/watch?v=Ab3dE5gH7jK&t=12");
        tapOnScreen(done);
        assertTrue(linkScreen.isFinishing());
        Intent result = shadowOf(linkScreen).getResultIntent();
        assertEquals("youtube", result.getStringExtra("type"));
        // The link travels back in the same imageList extra that photos use, marked by type
        // "youtube".
        assertEquals("https://www.youtube.com/watch?v=Ab3dE5gH7jK&t=12", result.getStringArrayListExtra("imageList").get(0));
        deliverResult(writer, req, linkScreen);

        MediaOrderAdapter media = (MediaOrderAdapter) b.reviewUploadItemsRV.getAdapter();
        assertEquals(1, media.getItemCount());
        // On the writer the link becomes one media item of type "UI" whose path is the address
        // unchanged.
        assertEquals("UI", media.getItem(0).getType());
        assertEquals("https://www.youtube.com/watch?v=Ab3dE5gH7jK&t=12", media.getItem(0).getPath());
    }
}
