/*
 * Opens the main screen on a chosen community page through an app-link intent and finds that
 * page's fragment inside the community tab. It then checks what the page's links, lists and
 * buttons start, and what the page does with the started screen's result. Helpers walk the
 * fragment's views for the first web view, or the first list with a given adapter type. Others
 * wait for a URL to load, or take the next started activity and check its class. Each test starts
 * from a fresh server with beauty01 logged in and two singletons reset; after each test, the main
 * screen's static references are cleared.
 */
package com.alvobex.handset.community;

import static com.alvobex.handset.AppTestSupport.*;
import static com.alvobex.handset.community.CommunityTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.MainActivity;
import com.alvobex.handset.R;
import com.alvobex.handset.binding2.BeautyRoomDetailBinding;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomAllActivity;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomReqActivity;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomPageFragment;
import com.alvobex.handset.classes.main.community.beautyroom.ImageFadeAdapter;
import com.alvobex.handset.classes.main.community.beautyroom.SimpleItemAdapter;
import com.alvobex.handset.classes.main.community.viewing.ViewingPageFragment;
import com.alvobex.handset.classes.main.community.viewing.ViewingWriteActivity;
import com.alvobex.handset.classes.qna.activity.QnaActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.look.LookListAdapter;
import com.alvobex.handset.look.LookListFragment;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.qna.tab.page.BeautyQnaPageFragment;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.selection.PromotionPopup;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.survey.SurveyPageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.net.URL;

/**
 * The pages of the main screen's community tab: looks, beauty rooms, beauty Q&A and survey. A web view
 * loads no page here, so where a page's link starts a job the test plays the page: it hands the link to
 * the page's web view client, or answers the script call the app makes.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabPagesTest {

    /**
     * Set in setUp; count reads its request log to tell a reload from the first load.
     */
    private StubServer server;

    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        server = serverWithMember("beauty01");
        // Both singletons hold state across tests, so they are re-initialised before each test
        // builds a main screen.
        PromotionPopup.getInstance().initSingleton();
        MainDataHolder.getInstance().initSingleton();
    }

    @After
    public void leaveNoMainScreen() {
        // Clears the main flag and the static main-screen references this test's screen left
        // behind, so the next test starts as if no main screen were open.
        com.alvobex.handset.selection.ReceiptFlags.getInstance().setMainYN(false);
        MainActivity.globalContext = null;
        MainActivity.mGlobalContext = null;
    }

    /**
     * appLink with a linkUrl such as LOOK, ROOMLINK, BEAUTYQNA or SURVEY opens the main screen
     * straight on that community page; setup takes the activity through resume.
     */
    private static MainActivity mainOn(String link) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("appLink", true).putExtra("linkUrl", link);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F page(MainActivity main, Class<F> type) throws Exception {
        Fragment[] found = new Fragment[1];
        waitFor(type.getSimpleName() + " in the community tab", () -> {
            if (!(main.getCurrentFragment() instanceof CommunityFragment)) {
                return false;
            }
            for (Fragment f : main.getCurrentFragment().getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return (F) found[0];
    }

    /**
     * Depth first, in child order, returning the first WebView met, or null when the tree has
     * none; loaded turns a null into a failed assert.
     */
    private static WebView webViewOf(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webViewOf(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /**
     * Same walk as webViewOf, but only a RecyclerView whose adapter is of the given type matches.
     * isInstance is false for a null adapter, so a list not yet given one is passed over and the
     * search goes on.
     */
    private static RecyclerView list(View v, Class<?> adapter) {
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i), adapter);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Finds the page's web view and waits until its last loaded URL contains path; a URL with a
     * query after the path still matches.
     */
    private static WebView loaded(Fragment page, String path) throws Exception {
        WebView web = webViewOf(page.getView());
        assertNotNull(web);
        waitFor(path + " loaded", () -> shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().contains(path));
        return web;
    }

    /**
     * Waits with peek so nothing is consumed, then takes the request. Each call therefore uses up
     * one started activity, and the next call sees the one after it.
     */
    private static ShadowActivity.IntentForResult started(Activity from, Class<?> cls) throws Exception {
        waitFor(cls.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    @Test
    public void lookPageLinkOpensTheLookWriterAndAPostedLookReloadsTheList() throws Exception {
        MainActivity main = mainOn("LOOK");
        ViewingPageFragment looks = page(main, ViewingPageFragment.class);
        WebView web = loaded(looks, "/renew/look/lookList.do");
        String html = fetch(shadowOf(web).getLastLoadedUrl());
        // The served list page must carry the toapp:::lookWrite link, which the test then plays by
        // hand.
        assertTrue(html, html.contains("toapp:::lookWrite"));

        // shouldOverrideUrlLoading returning true means the client handled the link itself instead
        // of letting the web view load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "toapp:::lookWrite"));
        ShadowActivity.IntentForResult write = started(main, ViewingWriteActivity.class);
        assertEquals(3342, write.requestCode);
        assertEquals("I", write.intent.getStringExtra("uploadType"));

        // Reloads are counted before the result, so the check below asks for exactly one more,
        // whatever happened during the first load.
        int reloads = shadowOf(web).getReloadInvocations();
        // Result code 200 with no data is fed back; pass gives the reload time to run.
        shadowOf(main).receiveResult(write.intent, 200, null);
        pass(300);
        assertEquals(reloads + 1, shadowOf(web).getReloadInvocations());
    }

    @Test
    public void roomPageEntersARecommendedRoomAndReloadsAfterAJoin() throws Exception {
        MainActivity main = mainOn("ROOMLINK");
        BeautyRoomPageFragment rooms = page(main, BeautyRoomPageFragment.class);
        // The recommended rooms are the list whose adapter is an ImageFadeAdapter; the list is
        // found first, and its items arrive from the server later.
        RecyclerView recommended = list(rooms.getView(), ImageFadeAdapter.class);
        assertNotNull(recommended);
        // Both an item count and a bound holder at position 0 are needed, since the tap below goes
        // to that holder's view.
        waitFor("recommended rooms shown", () -> recommended.getAdapter() != null
                && recommended.getAdapter().getItemCount() > 0 && recommended.findViewHolderForAdapterPosition(0) != null);
        // beauty01 is in G1 only, so G2 is recommended
        assertEquals(1, recommended.getAdapter().getItemCount());
        tap(recommended.findViewHolderForAdapterPosition(0).itemView);
        ShadowActivity.IntentForResult room = started(main, BeautyRoomDetailActivity.class);
        // The room opened from the list is started with request code 133, and its result comes
        // back through the same intent below.
        assertEquals(133, room.requestCode);
        assertEquals("G2", room.intent.getStringExtra("roomCode"));

        // entered with the list image's animation: Back plays it in reverse and closes the room
        BeautyRoomDetailActivity detail = Robolectric.buildActivity(BeautyRoomDetailActivity.class, room.intent).setup().get();
        BeautyRoomDetailBinding d = binding(detail);
        waitFor("room shown", () -> d.getData() != null);
        // Lets the room finish entering before Back is pressed.
        pass(1500);
        detail.onBackPressed();
        waitFor("room closed", detail::isFinishing);

        // mainJson.do calls are counted before the result, so a later higher count can only come
        // from the reload the result asks for.
        int loads = count(server, "/renew/room/mainJson.do");
        // Result 300 with roomListReloadYN Y is the case that makes the page ask the server for
        // its room lists again.
        shadowOf(main).receiveResult(room.intent, 300, new Intent().putExtra("roomListReloadYN", "Y"));
        waitFor("room lists reloaded", () -> count(server, "/renew/room/mainJson.do") > loads);

        // beauty01's own room, from the my-rooms row
        RecyclerView mine = list(rooms.getView(), SimpleItemAdapter.class);
        waitFor("my rooms shown", () -> mine.findViewHolderForAdapterPosition(0) != null);
        tap(mine.findViewHolderForAdapterPosition(0).itemView);
        // G1 is beauty01's only room, so it is the first row of the my-rooms list.
        assertEquals("G1", started(main, BeautyRoomDetailActivity.class).intent.getStringExtra("roomCode"));

        // the page's buttons: all rooms (its result comes back as 156) and the room request
        tap(rooms.getView().findViewById(R.id.brSeeAllBtn));
        assertEquals(156, started(main, BeautyRoomAllActivity.class).requestCode);
        tap(rooms.getView().findViewById(R.id.brReqBtn));
        // The request screen is checked with getNextStartedActivity rather than started, so no
        // request code is asserted for it.
        assertEquals(BeautyRoomReqActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qnaWriteButtonAsksThePageForItsBoardAndReloadsIt() throws Exception {
        MainActivity main = mainOn("BEAUTYQNA");
        BeautyQnaPageFragment qna = page(main, BeautyQnaPageFragment.class);
        WebView web = loaded(qna, "/renew/beautyqna/mainList.do");
        // The served board page carries the script link for board 1; handing that link to the
        // client makes the page report 1 as its board.
        assertTrue(fetch(shadowOf(web).getLastLoadedUrl()).contains("toapp:::beautyQnaSeq:::1"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "toapp:::beautyQnaSeq:::1");
        assertEquals("1", qna.getQnASeq());

        // The write button sits on the main screen, not on the page: it asks the page's script
        // seqSend() for its board and acts on the answer.
        tap(((com.alvobex.handset.binding2.MainBinding) binding(main)).btnReviewWrtie);
        assertEquals("seqSend()", shadowOf(web).getLastEvaluatedJavascript());
        // Answering the script call with 1 is what starts the question screen with sSeq 1.
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("1");
        ShadowActivity.IntentForResult write = started(main, QnaActivity.class);
        // The question screen is started with request code 9893, and qnaType qna_write is the same
        // new-question mode QnaWriteTest opens.
        assertEquals(9893, write.requestCode);
        assertEquals("qna_write", write.intent.getStringExtra("qnaType"));
        assertEquals("1", write.intent.getStringExtra("sSeq"));

        // An OK result carrying sSeq 1 makes the page load its board list with that sSeq as the
        // query.
        shadowOf(main).receiveResult(write.intent, Activity.RESULT_OK, new Intent().putExtra("sSeq", "1"));
        waitFor("board reloaded", () -> shadowOf(web).getLastLoadedUrl().contains("/renew/beautyqna/mainList.do?sSeq=1"));
    }

    @Test
    public void surveyPageLoadsAndHidesTheTabsWhileThePageAsks() throws Exception {
        MainActivity main = mainOn("SURVEY");
        SurveyPageFragment survey = page(main, SurveyPageFragment.class);
        WebView web = loaded(survey, "/renew/survey/mainNew.do");
        // The tab row belongs to the community fragment, so it is looked up in the current
        // fragment's view rather than the page's.
        View tabs = main.getCurrentFragment().getView().findViewById(R.id.communityTabArea);
        assertNotNull(tabs);
        assertEquals(View.VISIBLE, tabs.getVisibility());

        // hideNavi and showNavi are links the page's script would send; the client hides the tab
        // row on the first.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "toapp:::hideNavi");
        assertEquals(View.GONE, tabs.getVisibility());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "toapp:::showNavi");
        // After showNavi, the test only checks that the main screen stays open; the tabs'
        // visibility is not asserted.
        pass(500);
        assertFalse(main.isFinishing());
    }

    @Test
    public void surveyPullToRefreshWorksAgainAfterALogout() throws Exception {
        MainActivity main = mainOn("SURVEY");
        WebView web = loaded(page(main, SurveyPageFragment.class), "/renew/survey/mainNew.do");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "toapp:::hideNavi");
        // hideNavi leaves the web view's parent disabled, and setLogout must enable it again.
        assertFalse(((View) web.getParent()).isEnabled());
        main.setLogout();
        assertTrue(((View) web.getParent()).isEnabled());
    }

    @Test
    public void homeLookStripOpensTheLooksPage() throws Exception {
        // The A/B preference is set to A before the main screen is built, so the home screen it
        // opens carries the look strip.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setPREF_APP_AB_TEST("A");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Same search as page, but over the home fragment's children, with no wait for the
        // community tab.
        LookListFragment[] strip = new LookListFragment[1];
        waitFor("look strip on the home", () -> {
            for (Fragment f : main.getCurrentFragment().getChildFragmentManager().getFragments()) {
                if (f instanceof LookListFragment && f.getView() != null) {
                    strip[0] = (LookListFragment) f;
                }
            }
            return strip[0] != null;
        });
        // The strip's list can appear after the fragment, so each poll looks the list up again
        // until a first row is bound.
        waitFor("looks listed", () -> list(strip[0].getView(), LookListAdapter.class) != null
                && list(strip[0].getView(), LookListAdapter.class).findViewHolderForAdapterPosition(0) != null);
        RecyclerView looks = list(strip[0].getView(), LookListAdapter.class);
        // The first key of the server's looks map is taken as the look in the first row, so the
        // opened URL must name it.
        String lookNo = server.state().looks.keySet().iterator().next();
        tap(looks.findViewHolderForAdapterPosition(0).itemView);
        // A look opens in a plain web view screen, not for a result, and its URL extra carries the
        // look number.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SubWebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("URL"), detail.getStringExtra("URL").contains("/renew/look/lookDetail.do?lookNo=" + lookNo));
    }

    /**
     * Counts log lines that end in a space followed by the path, holding the state's lock while
     * walking the log. With path /renew/room/mainJson.do, a line X /renew/room/mainJson.do counts,
     * but one with a query after the path does not.
     */
    private static int count(StubServer server, String path) {
        int n = 0;
        synchronized (server.state()) {
            for (String line : server.state().log) {
                n += line.endsWith(" " + path) ? 1 : 0;
            }
        }
        return n;
    }
}
