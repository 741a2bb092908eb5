/*
 * Robolectric tests that start the main screen, let its native home add its module fragments, and
 * check each module against the data the shared stub server returned and where a tap on it leads.
 * homeWithModules builds and resumes the activity and polls until the home holds its modules.
 * module, bindingOf and find then reach into that home for one module, its data binding or a
 * nested view. Most tests tap a view and read the next intent the activity started; Robolectric
 * records that intent instead of launching it. Each test gets fresh shared state first and loses
 * its main screen after, so a test may change the server's state before it builds the activity.
 */
package com.alvobex.handset.main;

import static com.alvobex.handset.main.MainTestSupport.mainIntent;
import static com.alvobex.handset.main.MainTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.Launch;
import com.alvobex.handset.MainActivity;
import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.beautyroom.info.list.BeautyRoomListFragment;
import com.alvobex.handset.binding2.ChannelPickBinding;
import com.alvobex.handset.binding2.EditorRecommendBinding;
import com.alvobex.handset.binding2.ForYouBinding;
import com.alvobex.handset.binding2.HomeNoticeBinding;
import com.alvobex.handset.binding2.QnaBinding;
import com.alvobex.handset.binding2.ReviewTabBinding;
import com.alvobex.handset.binding2.ViewingHomeBinding;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.e.a.d.c.presenter.WeekBestReviewFragment2;
import com.alvobex.handset.editorrecom.view.EditorRecomFragment;
import com.alvobex.handset.look.LookListFragment;
import com.alvobex.handset.main.channel.ChannelFragment;
import com.alvobex.handset.mainhome.MainHomeFragment;
import com.alvobex.handset.notice.NoticeFragment;
import com.alvobex.handset.qna.QnaFragment;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;
import com.alvobex.handset.ui.channelpick.ChannelPickFragment;
import com.alvobex.handset.weekbest.WeekBestCategoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The native home (jobs 2.1 to 2.9): modules from the server's order and data, and their links. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeModulesTest {

    /**
     * Runs once, before any test in the class, so that every test starts from an application
     * prepared by the shared support code.
     */
    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    /**
     * Runs after every test, even a failed one, so a main screen left by one test cannot show up
     * in the next test's checks.
     */
    @After
    public void leaveNoMainScreen() {
        MainTestSupport.leaveNoMainScreen();
    }

    /**
     * Runs before every test; tests that change the server state, such as adding contents or
     * reviews, rely on this reset so the change does not reach later tests.
     */
    @Before
    public void freshState() throws Exception {
        MainTestSupport.freshState();
    }

    /** The main screen with its native home, once the home added its modules. */
    private static MainActivity homeWithModules() throws Exception {
        // setup() takes the activity through create, start and resume, so the home fragment exists
        // by the time the next line reads it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup().get();
        Fragment home = main.getCurrentFragment();
        assertTrue(home instanceof MainHomeFragment);
        // Polls for up to 15 seconds until the home holds at least 8 child fragments. The modules
        // come in after the server answers, so a fixed count is the signal that the order and data
        // have been applied. assertTrue fails the test if the count is never reached.
        assertTrue(Launch.until(() -> home.getChildFragmentManager().getFragments().size() >= 8, 15_000));
        // Gives the newly added modules half a second to bind their data and lay out their views
        // before the tests read or tap them.
        Launch.idleFor(500);
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T module(MainActivity main, Class<T> type) {
        for (Fragment f : main.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no module " + type.getSimpleName());
    }

    /** The data binding of a home module's view. */
    private static <B extends ViewDataBinding> B bindingOf(Fragment module) {
        // The caller's variable type picks B without a check, so asking for the wrong binding
        // class fails with a ClassCastException where the result is assigned.
        return DataBindingUtil.getBinding(module.getView());
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order, and
     * returns the first match. It returns null when nothing matches, and callers use the result
     * directly, so a missing view shows up as a NullPointerException.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void homeAddsTheModulesOfTheServersOrderWithTheirData() throws Exception {
        MainActivity main = homeWithModules();
        // Each module class is present once the server's order and data arrived.
        module(main, com.alvobex.handset.e.a.d.c.banner.BannerFragment.class);
        module(main, WeekBestCategoryFragment.class);
        module(main, EditorRecomFragment.class);
        module(main, WeekBestReviewFragment2.class);
        module(main, ChannelPickFragment.class);
        module(main, QnaFragment.class);
        module(main, LookListFragment.class);
        module(main, BeautyRoomListFragment.class);
        module(main, NoticeFragment.class);
        module(main, com.alvobex.handset.banner.BannerFragment.class);
        // The weekly best products have one tab per category the server sent.
        ViewPager products = find(module(main, WeekBestCategoryFragment.class).getView(), ViewPager.class);
        // The expected tab count is read from the same holder the home filled from the server's
        // answer. The check therefore follows whatever category list the seed holds instead of a
        // fixed number.
        assertEquals(MainDataHolder.getInstance().getMainDataObject().getProductBestCategoryList().size(),
                products.getAdapter().getCount());
    }

    @Test
    public void weeklyBestReviewsHaveATabPerCategoryAndLeadToTheReviewTab() throws Exception {
        MainActivity main = homeWithModules();
        WeekBestReviewFragment2 reviews = module(main, WeekBestReviewFragment2.class);
        ViewPager pager = find(reviews.getView(), ViewPager.class);
        assertEquals(MainDataHolder.getInstance().getMainDataObject().getReviewBestCategoryList().size(),
                pager.getAdapter().getCount());

        ReviewTabBinding reviewTab = bindingOf(reviews);
        // The title area does not open a review screen directly. It starts the main activity again
        // with the link name REVIEW, which the main screen resolves to its review tab.
        AppTestSupport.tap(reviewTab.wbrTitleArea);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("REVIEW", next.getStringExtra("linkUrl"));
    }

    @Test
    public void channelPickMoreOpensTheChannelTab() throws Exception {
        MainActivity main = homeWithModules();
        ChannelPickBinding channelPick = bindingOf(module(main, ChannelPickFragment.class));
        // A tap on this title switches the tab inside the same activity and starts no new one, so
        // the test checks the current fragment and tab after the transaction has had time to
        // commit.
        AppTestSupport.tap(channelPick.chnPickTitleArea);
        Launch.idleFor(500);
        assertTrue(main.getCurrentFragment() instanceof ChannelFragment);
        assertEquals(MainActivity.TAB_CHANNEL, main.getCurrentTab());
    }

    @Test
    public void noticeAndQnaModulesOpenTheirPages() throws Exception {
        MainActivity main = homeWithModules();
        HomeNoticeBinding homeNotice = bindingOf(module(main, NoticeFragment.class));
        AppTestSupport.tap(homeNotice.homeNotice);
        Intent notice = shadowOf(main).getNextStartedActivity();
        assertEquals(SubWebViewActivity.class.getName(), notice.getComponent().getClassName());
        String url = notice.getStringExtra("URL");
        // The prefix pins the server base and the notice detail path. The value after the equals
        // sign is checked on the next line.
        assertTrue(url, url.startsWith(ServerConfig.BASE_API_URL + "/renew/customer/notice/noticeDetail.do?noticeSeq="));
        // The notice's own number, not its place in the list.
        assertTrue(url, url.endsWith("noticeSeq=" + StubServer.shared().state().inbox.get(0).seq));

        QnaBinding qnaModule = bindingOf(module(main, QnaFragment.class));
        // getNextStartedActivity removes each intent it returns, so after the notice intent was
        // taken above, the next call returns the intent this tap starts.
        AppTestSupport.tap(qnaModule.qnaBanner);
        Intent qna = shadowOf(main).getNextStartedActivity();
        assertEquals("BEAUTYQNA", qna.getStringExtra("linkUrl"));
    }

    @Test
    public void editorAndChannelPicksOpenTheServersNewestContents() throws Exception {
        // The contents are added before the activity is built because the home asks the server for
        // its data while it starts. Content added later would not appear in this run.
        StubState st = StubServer.shared().state();
        StubState.Content editor = new StubState.Content();
        editor.contentNo = 411;
        editor.kind = "EDITOR";
        editor.contentTitle = "Sun care in winter";
        editor.seriesCd = "S9";
        editor.seriesNm = "Seasons";
        StubState.Content channel = new StubState.Content();
        channel.contentNo = 412;
        channel.kind = "CHANNEL";
        channel.contentTitle = "Night routine";
        channel.seriesNm = "Beauty talk";
        st.contents.add(editor);
        st.contents.add(channel);
        MainActivity main = homeWithModules();

        EditorRecomFragment pick = module(main, EditorRecomFragment.class);
        AppTestSupport.tap(pick.getView().findViewById(com.alvobex.handset.R.id.tidy_fragment_editor_recom_2));
        Intent content = shadowOf(main).getNextStartedActivity();
        assertEquals(ServerConfig.BASE_API_URL + "/renew/content/contentDetail.do?contentNo=411", content.getStringExtra("URL"));
        // The title extra is the series name, not the content title, so the series name is set on
        // the editor content above.
        assertEquals("Seasons", content.getStringExtra("TITLE"));

        ChannelPickFragment picks = module(main, ChannelPickFragment.class);
        AppTestSupport.tap(picks.getView().findViewById(com.alvobex.handset.R.id.chn_pick_item_1));
        Intent first = shadowOf(main).getNextStartedActivity();
        // Content 412 is the channel pick added above. It shows in the first item, so the newly
        // added content is placed ahead of the seed's channel contents.
        assertEquals(ServerConfig.BASE_API_URL + "/renew/content/contentDetail.do?contentNo=412", first.getStringExtra("URL"));
    }

    @Test
    public void bothOfTwoChannelPicksAreShownAndOpen() throws Exception {
        // The seed holds two channel contents: one row with both picks.
        MainActivity main = homeWithModules();
        ChannelPickFragment picks = module(main, ChannelPickFragment.class);
        AppTestSupport.tap(picks.getView().findViewById(com.alvobex.handset.R.id.chn_pick_item_2));
        Intent second = shadowOf(main).getNextStartedActivity();
        // Content 302 comes from the seed and is expected in the second item. The test depends on
        // the seed holding exactly these two channel contents.
        assertEquals(ServerConfig.BASE_API_URL + "/renew/content/contentDetail.do?contentNo=302", second.getStringExtra("URL"));
    }

    /** A member logged in as the login screen would have stored it. */
    private static StubState.Member loginAs(String cstmid) throws Exception {
        // Registers a session for the member on the shared server and stores it in the app's
        // preferences. The card number is then stored here as well, and the member is returned so
        // callers can read its other fields.
        StubState.Member m = AppTestSupport.storeSession(StubServer.shared(), cstmid);
        prefs().setPREF_APP_CARDNO(m.cardNo);
        return m;
    }

    @Test
    public void memberForYouModuleLeadsToReviewWritingAfterTheConsentCheck() throws Exception {
        loginAs("beauty01");
        // Every product reviewed: nothing left to recommend, so the module offers review writing.
        StubState st = StubServer.shared().state();
        // The lock on the shared state is held while the reviews map is filled, the same lock
        // other tests take around the state's maps, so a reader holding that lock never sees a
        // half-filled map.
        synchronized (st) {
            for (StubState.Product p : st.products.values()) {
                StubState.Review r = new StubState.Review();
                // Keys are built from the product code, for example product P1 gives R-P1, so each
                // product gets its own entry and no put replaces another.
                r.reviewNo = "R-" + p.productCd;
                r.productCd = p.productCd;
                r.cstmid = "beauty01";
                st.reviews.put(r.reviewNo, r);
            }
        }
        MainActivity main = homeWithModules();
        com.alvobex.handset.mainforyou.MainForYouFragment forYou = module(main, com.alvobex.handset.mainforyou.MainForYouFragment.class);

        AppTestSupport.tap(((com.alvobex.handset.binding2.ForYouBinding) bindingOf(forYou)).forYouNoBtn);
        // The server says the member agreed to the sensitive-data terms, so the write screen opens.
        Intent[] next = new Intent[1];
        // The consent check is a server call that finishes after the tap returns, so the test
        // polls for up to 10 seconds for the started activity. It does not read it once.
        assertTrue(Launch.until(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null, 10_000));
        assertEquals(com.alvobex.handset.classes.review.activity.ReviewActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("review_write_L", next[0].getStringExtra("reviewType"));
    }

    @Test
    public void memberForYouProductOpensItsPage() throws Exception {
        loginAs("beauty01");
        MainActivity main = homeWithModules();
        ForYouBinding forYou = bindingOf(module(main, com.alvobex.handset.mainforyou.MainForYouFragment.class));
        // Index 1 is the second recommended product, the one shown in forYouItem2. The URL carries
        // the product code in its index parameter.
        String second = MainDataHolder.getInstance().getMainDataObject().getForYouMap().getForYouList().get(1).getProductCd();

        AppTestSupport.tap(forYou.forYouItem2);

        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(SubWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ServerConfig.BASE_API_URL + "/renew/product/productDetailNew.do?index=" + second, page.getStringExtra("URL"));
    }

    @Test
    public void loggedInMemberOpensAndClosesTheHomeBarcode() throws Exception {
        loginAs("beauty01");
        MainActivity main = homeWithModules();
        // getDeclaredField looks only at the named class, so the field must be declared in
        // BaseDataBindingActivity and not in MainActivity.
        Field f = com.alvobex.handset.base.BaseDataBindingActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        com.alvobex.handset.binding2.MainBinding binding = (com.alvobex.handset.binding2.MainBinding) f.get(main);

        AppTestSupport.tap(binding.mainHeader.btnBarcode);
        Launch.idleFor(500);
        assertTrue(main.getBarcodeYN());

        // Back first closes the open barcode instead of leaving the screen, so the home stays
        // current and the barcode flag goes back to false.
        main.onBackPressed();
        Launch.idleFor(500);
        assertFalse(main.getBarcodeYN());
        assertTrue(main.getCurrentFragment() instanceof MainHomeFragment);
    }

    @Test
    public void memberWithPurchasesHasThePurchaseCardLeadingToTheHistory() throws Exception {
        loginAs("beauty01");
        MainActivity main = homeWithModules();
        View card = module(main, com.alvobex.handset.purchase.PurchaseHistoryFragment.class).getView();
        String count = ((android.widget.TextView) card.findViewById(com.alvobex.handset.R.id.tidy_fragment_review_wrt_banner_2)).getText().toString();
        // The pattern requires the count to start with a digit from 1 to 9, so a zero count or an
        // empty count fails. The whole text is passed as the message so a failure shows what was
        // displayed.
        assertTrue(count, count.matches("구매내역 [1-9][0-9]*건"));

        AppTestSupport.tap(card);
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(SubWebViewActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(ServerConfig.BASE_API_URL + "/renew/mypage/myPurchaseHistory.do", history.getStringExtra("URL"));
    }

    @Test
    public void editorAndLookModulesLeadToTheSeriesPageAndTheLookTab() throws Exception {
        MainActivity main = homeWithModules();
        EditorRecommendBinding editorRecommend = bindingOf(module(main, EditorRecomFragment.class));
        AppTestSupport.tap(editorRecommend.editorRecTitleArea);
        Intent series = shadowOf(main).getNextStartedActivity();
        assertEquals(SubWebViewActivity.class.getName(), series.getComponent().getClassName());
        // The series code is the one the server sent with the editor's pick.
        String seriesCd = MainDataHolder.getInstance().getMainDataObject().getEditorRecom().getSeriesCd();
        assertEquals(ServerConfig.BASE_API_URL + "/renew/content/seriesDetail.do?series=" + seriesCd, series.getStringExtra("URL"));

        ViewingHomeBinding viewingHome = bindingOf(module(main, LookListFragment.class));
        AppTestSupport.tap(viewingHome.viewingTitleArea);
        Intent look = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), look.getComponent().getClassName());
        // Like the review title, the look title hands off to the main activity through a link
        // name, LOOK, and does not open a screen of its own.
        assertEquals("LOOK", look.getStringExtra("linkUrl"));
    }
}
