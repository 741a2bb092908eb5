/*
 * Drives the search screens under Robolectric against a StubServer and checks the intents each
 * screen starts, the URLs its web views load and the recent words stored in AppPreferences. Each
 * test starts from setUp's server, empty preferences and no cached categories. Most tests go
 * through openSearch, which fires the search app link from a plain activity and builds
 * UnifiedSearchActivity from the intent it started. The usual order is to act, give the app time
 * with pass or waitFor, and then read the shadow's next started activity or the stored list.
 * Results, brands and categories each end on a web page whose loaded URL is asserted.
 */
package com.alvobex.handset.search;

import static com.alvobex.handset.AppTestSupport.frames;
import static com.alvobex.handset.AppTestSupport.pass;
import static com.alvobex.handset.AppTestSupport.requested;
import static com.alvobex.handset.AppTestSupport.tap;
import static com.alvobex.handset.AppTestSupport.waitFor;
import static com.alvobex.handset.search.SearchTestSupport.find;
import static com.alvobex.handset.search.SearchTestSupport.freshApp;
import static com.alvobex.handset.search.SearchTestSupport.rows;
import static com.alvobex.handset.search.SearchTestSupport.startServer;
import static com.alvobex.handset.search.SearchTestSupport.started;
import static com.alvobex.handset.search.SearchTestSupport.tapInRow;
import static com.alvobex.handset.search.SearchTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.classes.search.SearchAllBndActivity;
import com.alvobex.handset.classes.search.SearchAllBndDetailActivity;
import com.alvobex.handset.classes.search.SearchAllCtgrActivity;
import com.alvobex.handset.classes.search.SearchAllCtgrDetailActivity;
import com.alvobex.handset.classes.search.SearchRstListActivity;
import com.alvobex.handset.classes.search.UnifiedSearchActivity;
import com.alvobex.handset.classes.search.suggest.RecentSearchFragment;
import com.alvobex.handset.classes.search.suggest.RecommendSearchFragment;
import com.alvobex.handset.classes.search.suggest.SearchTabsFragment;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.utils.AppUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The search jobs as a user reaches them: the main screen's search link (app link "SEARCH") opens
 * the unified search, whose home lists categories and banners, whose keyword box autocompletes,
 * recommends and remembers words, and whose result, brand and category screens load their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Used by requested() to check which server paths the app has called.
     */
    private StubServer server;
    /**
     * The Robolectric application, used for preferences, the cache dir and permission grants.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Fresh preferences and a reset CategoryManager instance mean words and categories from an
        // earlier test don't carry into this one.
        server = startServer();
        freshApp();
        app = RuntimeEnvironment.getApplication();
    }

    /** The main screen's search button: app link 2/SEARCH, then the screen it starts. */
    private UnifiedSearchActivity openSearch() throws Exception {
        // A plain Activity is enough as the caller: moveAppLink only needs a context to start the
        // search screen from.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.moveAppLink(main, "2", "SEARCH", "", "");
        // started pops the next started activity and asserts its class; clearing afterwards drops
        // anything else main may have queued.
        Intent open = started(main, UnifiedSearchActivity.class);
        shadowOf(main).clearNextStartedActivities();
        // Built from the captured intent so the screen gets whatever extras the app link put
        // there.
        UnifiedSearchActivity search = Robolectric.buildActivity(UnifiedSearchActivity.class, open).setup().get();
        // The home counts as loaded once the event banner list has been requested; tests that need
        // category or banner rows still wait for them separately.
        waitFor("search home loaded", () -> requested(server, "/renew/search/eventBannerListJson.do"));
        return search;
    }

    /** Taps the keyword box of the search home, which brings up the recommended / recent tabs. */
    private SearchTabsFragment openKeywordTabs(UnifiedSearchActivity search) throws Exception {
        // The container's tap swaps the keyword tabs into the main container, which shownTabs then
        // waits for.
        tap(search.findViewById(R.id.act_search_container_tab));
        return shownTabs(search);
    }

    /** The keyword tabs the search screen shows now, once attached. */
    private static SearchTabsFragment shownTabs(UnifiedSearchActivity search) throws Exception {
        // tabsNow is null until the fragment is attached, so this waits for the transaction to
        // land before returning it.
        waitFor("keyword tabs shown", () -> tabsNow(search) != null);
        return tabsNow(search);
    }

    private static SearchTabsFragment tabsNow(UnifiedSearchActivity search) {
        Fragment f = search.getSupportFragmentManager().findFragmentById(R.id.activity_search_main_container);
        // A fragment that is added but already being removed is not returned, so a tabs fragment
        // on its way out is never handed back.
        return f instanceof SearchTabsFragment && f.isAdded() && !f.isRemoving() ? (SearchTabsFragment) f : null;
    }

    private static <T extends Fragment> T child(SearchTabsFragment tabs, Class<T> cls) {
        // Returns the first child of the class, or null while that tab's fragment doesn't exist
        // yet; callers poll with waitFor.
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    private static EditText box(UnifiedSearchActivity search) {
        return search.findViewById(R.id.search_result_field_text);
    }

    private List<String> recent() {
        // The stored list is oldest first: submitting "toner" then "lip" gives ["toner", "lip"],
        // while the recent tab shows "lip" on top.
        return AppPreferences.getInstance(app).getPREF_RECENT_SEARCH_LIST();
    }

    @Test
    public void searchHomeListsCategoriesAndEventBanners() throws Exception {
        UnifiedSearchActivity search = openSearch();
        RecyclerView categories = search.findViewById(R.id.rv_shsf_ctgr);
        // The seed data has three categories, so the list is ready at exactly three rows.
        waitFor("categories shown", () -> rows(categories) == 3);
        ViewPager banners = search.findViewById(R.id.bgp_shsf_banner_pager);
        // The pager only gets its adapter once the banner answer has arrived.
        waitFor("banners shown", () -> banners.getAdapter() != null);
        assertEquals(View.VISIBLE, search.findViewById(R.id.cl_shsf_banner).getVisibility());

        // A first-level category opens the category list expanded at it.
        tapRow(categories, 1);
        Intent all = started(search, SearchAllCtgrActivity.class);
        // The extra carries the tapped row's index, here 1.
        assertEquals(1, all.getIntExtra("expandPosition", -1));
    }

    @Test
    public void typedWordsAreAutocompletedAndABrandHitOpensTheBrandPage() throws Exception {
        UnifiedSearchActivity search = openSearch();
        openKeywordTabs(search);

        // Typing alone, with no search action, triggers autocomplete; "aurora" yields one row in
        // the product hit list and two in the name list.
        box(search).setText("aurora");
        RecyclerView hits = search.findViewById(R.id.search_result_field_auto_product_list);
        RecyclerView names = search.findViewById(R.id.search_result_field_auto_list);
        waitFor("autocomplete shown", () -> rows(hits) == 1 && rows(names) == 2);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_result_field_auto).getVisibility());

        // Tapping the hit stores its display name "Aurora Skin", not the typed "aurora", as a
        // recent word and opens brand B001.
        tapInRow(hits, 0, R.id.main_container);
        Intent brand = started(search, SearchAllBndDetailActivity.class);
        assertEquals("B001", brand.getStringExtra("brandCd"));
        assertTrue(recent().contains("Aurora Skin"));
    }

    @Test
    public void recommendedWordStartsASearch() throws Exception {
        UnifiedSearchActivity search = openSearch();
        SearchTabsFragment tabs = openKeywordTabs(search);
        // The recommend tab's fragment appears asynchronously inside the tabs, so it is polled
        // for.
        waitFor("recommend tab", () -> child(tabs, RecommendSearchFragment.class) != null);
        RecyclerView words = child(tabs, RecommendSearchFragment.class).getView().findViewById(R.id.recyclerViewRecommendSearch);
        waitFor("recommended words shown", () -> rows(words) == 3);

        // Row 1 is "cushion": the screen starts SearchRstListActivity for result with request code
        // 51 and tagYn "Y", and copies the word into the box.
        tapRow(words, 1);
        // The start is only asserted after this pause, so it must happen within 300 ms of the tap.
        pass(300);
        ShadowActivity.IntentForResult result = shadowOf(search).getNextStartedActivityForResult();
        assertNotNull(result);
        assertEquals(SearchRstListActivity.class.getName(), result.intent.getComponent().getClassName());
        assertEquals(51, result.requestCode);
        assertEquals("cushion", result.intent.getStringExtra("searchText"));
        assertEquals("Y", result.intent.getStringExtra("tagYn"));
        assertEquals("cushion", box(search).getText().toString());
    }

    @Test
    public void recentSearchesAreKeptNewestFirstAndCleared() throws Exception {
        UnifiedSearchActivity search = openSearch();
        openKeywordTabs(search);
        // Each word is submitted with the keyboard's search action, which starts the result page
        // for result with the word as searchText.
        for (String word : new String[]{"toner", "lip"}) {
            box(search).setText(word);
            box(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            pass(300);
            ShadowActivity.IntentForResult opened = shadowOf(search).getNextStartedActivityForResult();
            assertEquals(word, opened.intent.getStringExtra("searchText"));
            // The result page is closed with its back key: the keyword tabs come back.
            shadowOf(search).receiveResult(opened.intent, 301, null);
        }
        // Both submitted words are stored, in the order they were typed.
        assertEquals(List.of("toner", "lip"), recent());

        // Fetched again because the tabs come back after the result page, and the earlier
        // reference may be a replaced fragment.
        SearchTabsFragment tabs = shownTabs(search);
        // The user taps the "recent" tab.
        SmartTabLayout tabRow = tabs.getView().findViewById(R.id.stl_hsft_tabs);
        // Tab index 1 is the recent tab; index 0 holds the recommendations.
        tap(tabRow.getTabAt(1));
        // The view is waited for too, since the list is looked up inside it right after.
        waitFor("recent tab", () -> child(tabs, RecentSearchFragment.class) != null
                && child(tabs, RecentSearchFragment.class).getView() != null);
        View page = child(tabs, RecentSearchFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recyclerViewRecentSearch);
        // Two rows, one per stored word.
        waitFor("recent words shown", () -> rows(list) == 2);
        // The page slides in as the screen is drawn.
        frames(search.getWindow().getDecorView(), 600);
        // Row 0 is "lip", the newest word, so tapping its text starts a search for "lip".
        tapInRow(list, 0, R.id.item_keyword_text);
        pass(150);
        pass(300);
        assertEquals("lip", shadowOf(search).getNextStartedActivityForResult().intent.getStringExtra("searchText"));

        // The older word's delete button removes that word alone.
        tapInRow(list, 1, R.id.item_keyword_delete_button);
        // Deleting row 1, "toner", leaves ["lip"] stored and one row shown, so the store and the
        // list are updated together.
        pass(300);
        assertEquals(List.of("lip"), recent());
        assertEquals(1, rows(list));

        // Clear-all empties the store and makes the empty text visible in place of the list.
        tap(page.findViewById(R.id.clearAllLayout));
        pass(150);
        assertTrue(recent().isEmpty());
        assertEquals(View.VISIBLE, page.findViewById(R.id.emptyText).getVisibility());
    }

    @Test
    public void blankKeywordStartsNoSearch() throws Exception {
        UnifiedSearchActivity search = openSearch();
        openKeywordTabs(search);
        // Only spaces: the assertions below require that nothing is searched, stored or sent for
        // autocomplete.
        box(search).setText("   ");
        box(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pass(500);
        assertNull(shadowOf(search).getNextStartedActivityForResult());
        assertTrue(recent().isEmpty());
        // Neither the typed spaces nor the search action may query autocomplete.
        assertTrue(!requested(server, "/renew/search/productNmAutoCompleteJson.do"));
    }

    @Test
    public void resultListLoadsTheSearchPageAndUploadsAPickedImage() throws Exception {
        // resultsFor goes through the keyword box, so this URL is the one the search action
        // produces.
        SearchRstListActivity results = resultsFor("toner");
        WebView web = results.findViewById(R.id.webView);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(ServerConfig.BASE_API_URL + "/renew/search/unifiedSearchNew.do?"));
        // searchText comes after another parameter (it is preceded by "&") and is followed by
        // tabCode=all.
        assertTrue(loaded, loaded.contains("&searchText=toner&tabCode=all"));

        // The page asks for a photo; the picked image is uploaded and handed back to the page.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The WebViewClient is called directly with the app URL the page would navigate to.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "toapp:::AppFunction:::FileUpload");
        ShadowActivity.IntentForResult pick = shadowOf(results).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File photo = new File(app.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40x30 JPEG is written so the upload has an image file that decodes.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picked file is returned as a file Uri with RESULT_OK, as a gallery app would return
        // it.
        shadowOf(results).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The page is answered by loading a javascript: URL that calls Agree.albumImageSelect;
        // String.valueOf covers the moment when no URL has been loaded yet.
        waitFor("upload answered", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:Agree.albumImageSelect('"));
        // The upload itself must reach the server, not only the page callback.
        assertTrue(requested(server, "/renew/product/insertRequestFileUpload.do"));
    }

    @Test
    public void allBrandsListOpensTheBrandPage() throws Exception {
        UnifiedSearchActivity search = openSearch();
        tap(search.findViewById(R.id.cl_shsf_brand));
        Intent open = started(search, SearchAllBndActivity.class);
        SearchAllBndActivity brands = Robolectric.buildActivity(SearchAllBndActivity.class, open).setup().get();
        // The ListView is looked up as the first ListView under bnd_listt.
        ListView list = find(brands.findViewById(R.id.bnd_listt), ListView.class);
        // The seed data has four brands.
        waitFor("brands listed", () -> list.getAdapter() != null && list.getAdapter().getCount() == 4);

        pass(100);
        // getChildAt counts from the first visible row, so adapter row 1 is child 1 minus first
        // visible; with row 0 on top that is child 1, Bloom Lab B002.
        tap(list.getChildAt(1 - list.getFirstVisiblePosition()));
        pass(200);
        Intent detail = started(brands, SearchAllBndDetailActivity.class);
        assertEquals("B002", detail.getStringExtra("brandCd"));
        assertEquals("Bloom Lab", detail.getStringExtra("brandNm"));
        SearchAllBndDetailActivity page = Robolectric.buildActivity(SearchAllBndDetailActivity.class, detail).setup().get();
        String loaded = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(ServerConfig.BASE_API_URL + "/renew/search/brandDetailNew.do?"));
        // The brand code is the last query parameter of the brand page URL.
        assertTrue(loaded, loaded.endsWith("&brandCd=B002"));
    }

    @Test
    public void allCategoriesListOpensTheCategoryPage() throws Exception {
        UnifiedSearchActivity search = openSearch();
        RecyclerView categories = search.findViewById(R.id.rv_shsf_ctgr);
        waitFor("categories shown", () -> rows(categories) == 3);
        tapRow(categories, 1);
        Intent open = started(search, SearchAllCtgrActivity.class);
        SearchAllCtgrActivity all = Robolectric.buildActivity(SearchAllCtgrActivity.class, open).setup().get();
        RecyclerView groups = all.findViewById(R.id.category_recyclerView);
        // Three groups, the second ("Make-up") expanded with its two children.
        waitFor("groups shown", () -> rows(groups) == 5);

        // Rows run group 1, group 2 ("Make-up"), its two children, group 3; row 3 is the second
        // child, C22 "Cushion".
        tapRow(groups, 3);
        Intent detail = started(all, SearchAllCtgrDetailActivity.class);
        assertEquals("C22", detail.getStringExtra("categoryCd"));
        assertEquals("Cushion", detail.getStringExtra("categoryNm"));
        SearchAllCtgrDetailActivity page = Robolectric.buildActivity(SearchAllCtgrDetailActivity.class, detail).setup().get();
        String loaded = shadowOf((WebView) page.findViewById(R.id.wv_contents)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(ServerConfig.BASE_API_URL + "/renew/search/categoryProductNew.do?"));
        // The category name is appended after the code, unencoded for a plain word like "Cushion".
        assertTrue(loaded, loaded.endsWith("&categoryCd=C22&categoryNm=Cushion"));
    }

    /** Searches the keyword from the search field and opens the result page it asks for. */
    private SearchRstListActivity resultsFor(String keyword) throws Exception {
        UnifiedSearchActivity search = openSearch();
        openKeywordTabs(search);
        box(search).setText(keyword);
        box(search).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        pass(300);
        // The intent is taken as given; callers assert on what the result page loads.
        Intent open = shadowOf(search).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SearchRstListActivity.class, open).setup().get();
    }

    @Test
    public void resultPageGetsAKeywordWithAnAmpersandWhole() throws Exception {
        // Passes only if the "&" in the keyword is encoded in the URL; a raw "&" would split the
        // query so searchText read back as "lip ".
        SearchRstListActivity results = resultsFor("lip & cushion");
        String loaded = shadowOf((WebView) results.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("lip & cushion", Uri.parse(loaded).getQueryParameter("searchText"));
        assertEquals("all", Uri.parse(loaded).getQueryParameter("tabCode"));
    }

    @Test
    public void twoQuickDeletesRemoveTheTappedRecentWords() throws Exception {
        for (String word : new String[]{"toner", "lip", "cream"}) {
            // Seeded through the preferences before the screen opens, so the list shows cream,
            // lip, toner from the top.
            AppPreferences.getInstance(app).addRecentSearch(word);
        }
        UnifiedSearchActivity search = openSearch();
        SearchTabsFragment tabs = openKeywordTabs(search);
        SmartTabLayout tabRow = tabs.getView().findViewById(R.id.stl_hsft_tabs);
        tap(tabRow.getTabAt(1));
        waitFor("recent tab", () -> child(tabs, RecentSearchFragment.class) != null
                && child(tabs, RecentSearchFragment.class).getView() != null);
        RecyclerView list = child(tabs, RecentSearchFragment.class).getView().findViewById(R.id.recyclerViewRecentSearch);
        // Three rows, one per seeded word.
        waitFor("recent words shown", () -> rows(list) == 3);
        frames(search.getWindow().getDecorView(), 600);

        // "cream" and "lip", the two newest, are deleted with two taps quicker than the 150 ms the
        // first deletion waits.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_keyword_delete_button).performClick();
        // No time passes between the two clicks, so the second click acts on position 1 ("lip") as
        // shown before the first deletion has landed; only "toner" may remain.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_keyword_delete_button).performClick();
        pass(300);
        assertEquals(List.of("toner"), recent());
    }

    @Test
    public void brandPageOpensThePickerOnceStorageIsAllowed() throws Exception {
        // Built straight from an intent with a brand code and name, skipping the brand list.
        Intent open = new Intent(app, SearchAllBndDetailActivity.class).putExtra("brandCd", "B002").putExtra("brandNm", "Bloom Lab");
        SearchAllBndDetailActivity page = Robolectric.buildActivity(SearchAllBndDetailActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // Storage isn't granted here, so the FileUpload call leads to a permission request rather
        // than the picker.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "toapp:::AppFunction:::FileUpload");

        // The user allows storage in the system dialog the page's request brought up.
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        // Cleared so the picker read below can only come from the permission result.
        shadowOf(page).clearNextStartedActivities();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, which is PackageManager.PERMISSION_GRANTED for every
        // requested permission.
        int[] granted = new int[asked.requestedPermissions.length];
        // Called by hand, as the system would after the user allows; the page is expected to open
        // the picker in response.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
    }
}
