/*
 * Runs the unified search screen: a home view, an autocomplete view and the hand-off to the result
 * list activity. The three states are tracked in currentPage (40, 41, 42), and showFragment places
 * the matching fragment in the main container. Typing in the search field fires requestAutoSearch
 * through the text watcher; its Retrofit response fills two adapters via updateAutoResults and
 * sets panel visibility via showAutoResults. Submitting, tapping a keyword or calling goSearch
 * records a recent search, cancels pending autocomplete calls and launches the result list after a
 * short delay, whose result codes in onActivityResult decide how the screen is restored. onCreate
 * must build the network client and pendingCalls and bind the views before listeners and adapters
 * are set up, since those steps read them.
 */
package com.alvobex.handset.classes.search;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseActivity;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.classes.search.adapter.KeywordAdapter;
import com.alvobex.handset.classes.search.adapter.SearchItemAdapter;
import com.alvobex.handset.classes.search.model.CategoryInfo;
import com.alvobex.handset.classes.search.model.CategoryManager;
import com.alvobex.handset.classes.search.model.ItemInfo;
import com.alvobex.handset.classes.search.model.SearchName;
import com.alvobex.handset.classes.search.suggest.SearchHomeFragment;
import com.alvobex.handset.classes.search.suggest.SearchTabsFragment;
import com.alvobex.handset.classes.search.suggest.SearchWebFragment;
import com.alvobex.handset.model.SearchResponse;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.security.CryptoHelper;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.KeyboardUtils;
import com.alvobex.handset.utils.SLog;

import io.imqa.mpm.network.MPMInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Adapters receive this activity at construction as their SearchBridge, so keyword and item taps
 * come back through goSearch, getSearchKeyword, moveBrandStore and moveCategory; it also receives
 * the clicks of the views registered in setListeners.
 */
public class UnifiedSearchActivity
        extends BaseActivity
        implements View.OnClickListener, SearchBridge {

    /**
     * Set to this activity in onCreate and passed to keyboard, preference, analytics and adapter
     * calls; it is null until onCreate runs.
     */
    private Context context;

    // search
    private List<Call<SearchResponse>> pendingCalls;
    /**
     * The API service, Retrofit instance, HTTP client and logging interceptor are each built once
     * in onCreate and reused for every autocomplete request; pendingCalls, declared above, holds
     * the calls issued since the result screen last cleared it.
     */
    private HandsetApiService apiService;
    private Retrofit retrofit;
    private OkHttpClient httpClient;
    private HttpLoggingInterceptor loggingInterceptor;


    // views
    private ConstraintLayout backButton;
    private ConstraintLayout cancelButton;
    private ConstraintLayout searchHomeLayout;
    private ConstraintLayout searchResultLayout;
    private ConstraintLayout clearButton;
    private ConstraintLayout actionLayout;
    private ConstraintLayout bottomLayout;
    private EditText searchEditText;
    private View keywordSearchButton;


    /**
     * Written by the text watcher on each edit and read by the autocomplete response handler, so a
     * reply that arrives after the field was emptied is dropped.
     */
    private Boolean hasSearchText;
    /**
     * Kept current by the toggle listener from setListeners; the keyboard is only shown when this
     * reads false and only hidden by the guarded calls when it reads true.
     */
    private Boolean keyboardShown;           //키보드 보여지고있는지 여부


    /**
     * Holds 40, 41 or 42, which showFragment maps to SearchHomeFragment, SearchTabsFragment and
     * SearchWebFragment; showSearchHome and showAutoSearch do nothing when the value already
     * matches their page.
     */
    private int currentPage;          //화면보기

    /**
     * True only until the first SearchHomeFragment is created, which receives the flag; every
     * later return to the home page passes false.
     */
    private boolean isFirstEntry;

    // auto search
    private LinearLayout dimLayout;
    /**
     * Panel holding both suggestion lists; its visibility is also sent to the result screen as the
     * autoViewYN extra.
     */
    private NestedScrollView autoScrollView;
    /**
     * productList shows the SearchItemAdapter rows built from autoItems, while autoRecycler shows
     * the KeywordAdapter rows built from productItems; showAutoResults toggles each list by its
     * matching count.
     */
    private RecyclerView productList;
    private RecyclerView autoRecycler;
    private View autoDivider;
    private View productDivider;




    /**
     * Replaced by each accepted autocomplete response; productItems is read by index in the
     * keyword click listener, so it has to stay the list last handed to productAdapter.
     */
    private List<ItemInfo> autoItems;
    private List<SearchName> productItems;

    private SearchItemAdapter autoAdapter;
    private KeywordAdapter productAdapter;

    /**
     * Gate for the text watcher: goSearch turns it off while writing text itself, so that setText
     * does not start an autocomplete request.
     */
    private Boolean autoSearchEnabled;
    /**
     * Set true inside the delayed runnable, once the result list activity has been started.
     */
    private Boolean searchStarted;


    /**
     * Wires each adapter to its list; it must run after bindViews because it dereferences
     * productList and autoRecycler, and an exception here is logged, leaving the remaining lists
     * without adapters.
     */
    private void initAdapters() {
        try {


            autoAdapter = new SearchItemAdapter(context, this);
            productList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                public boolean canScrollHorizontally() {
                    // Below Lollipop both scroll directions report as unavailable; from Lollipop
                    // on the default LinearLayoutManager answer is used. The same override is
                    // repeated for autoRecycler.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                        return false;
                    else
                        return super.canScrollHorizontally();
                }

                @Override
                public boolean canScrollVertically() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                        return false;
                    else
                        return super.canScrollVertically();
                }
            });
            productList.setAdapter(autoAdapter);



            productAdapter = new KeywordAdapter(context, this);
            autoRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                public boolean canScrollHorizontally() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                        return false;
                    else
                        return super.canScrollHorizontally();
                }

                @Override
                public boolean canScrollVertically() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
                        return false;
                    else
                        return super.canScrollVertically();
                }
            });
            autoRecycler.setAdapter(productAdapter);

            // A keyword tap reads productItems at the tapped position and runs a full search with
            // its name; an out-of-range position is caught and logged.
            productAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        goSearch(productItems.get(position).getSearchNm());
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            });

        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * The keyboard search key calls submitSearch and consumes the event; any other editor action
     * returns false so the default handling proceeds. The text watcher added below drives
     * autocomplete.
     */
    private void initSearchBox() {
        try {
            searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
            searchEditText.setTypeface(ResourcesCompat.getFont(context, R.font.notokr_regular));
            searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        submitSearch();
                        return true;
                    }
                    return false;
                }
            });

            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Whitespace-only text counts as empty: for "  " the trimmed string is "",
                        // so the clear button is hidden and the suggestion panel closed; for " ab"
                        // the request is made with "ab". The text size is set to 13.5 dp in every
                        // branch.
                        if ("".equals(s.toString().trim())) {
                            clearButton.setVisibility(View.INVISIBLE);
                            searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 13.5);
                            hasSearchText = false;
                            hideAutoResults();
                        } else {
                            if (s.length() > 0) {
                                clearButton.setVisibility(View.VISIBLE);
                                searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 13.5);
                                hasSearchText = true;


                                // Each keystroke issues one request while autoSearchEnabled is
                                // true; requestAutoSearch cancels the earlier calls first, so
                                // normally only the latest reply reaches the lists.
                                if (autoSearchEnabled) {
                                    SLog.d("http:::@@@:::" + s.toString().trim());
                                    requestAutoSearch(s.toString().trim(), 0);
                                }
                            } else {
                                clearButton.setVisibility(View.INVISIBLE);
                                searchEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (float) 13.5);
                                hasSearchText = false;
                                hideAutoResults();
                            }

                        }

                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Switches to page 42 and hides the keyboard at once, but starts SearchRstListActivity 300 ms
     * later on the main looper, after the layout change and call cancellation. The result comes
     * back in onActivityResult under request code 51.
     */
    private void openSearchResult(String keyword, int enterAnim, int exitAnim) {
        try {
            currentPage = 42;
            searchHomeLayout.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.VISIBLE);
            // The pending autocomplete calls are cancelled and forgotten, so a call still in
            // flight cannot update the lists after the result screen has been requested.
            for (Call<SearchResponse> pendingCall : pendingCalls) {
                pendingCall.cancel();
            }
            pendingCalls.clear();

            if (keyboardShown) {
                KeyboardUtils.hideKeyboard(context, searchEditText);
            }

            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(UnifiedSearchActivity.this, SearchRstListActivity.class);
                    intent.putExtra("searchText", keyword);
                    // Visibility is read when the runnable runs, so a change during the 300 ms
                    // delay is what the result screen receives.
                    intent.putExtra("autoViewYN", autoScrollView.getVisibility() == View.VISIBLE);
                    startActivityForResult(intent, 51);
                    overridePendingTransition(enterAnim, exitAnim);
                    searchStarted = true;
                }
            }, 300);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Follows the same sequence as openSearchResult and adds the tagYn extra to the intent; in
     * this class it is called only from goSearch(String, String).
     */
    private void openSearchResultWithTag(String keyword, int enterAnim, int exitAnim, String tagYn) {
        try {
            currentPage = 42;
            searchHomeLayout.setVisibility(View.GONE);
            searchResultLayout.setVisibility(View.VISIBLE);
            // As in openSearchResult, in-flight autocomplete calls are cancelled and dropped, so
            // they cannot refill the lists after the hand-off.
            for (Call<SearchResponse> pendingCall : pendingCalls) {
                pendingCall.cancel();
            }
            pendingCalls.clear();

            if (keyboardShown) {
                KeyboardUtils.hideKeyboard(context, searchEditText);
            }

            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(UnifiedSearchActivity.this, SearchRstListActivity.class);
                    intent.putExtra("searchText", keyword);
                    intent.putExtra("autoViewYN", autoScrollView.getVisibility() == View.VISIBLE);
                    intent.putExtra("tagYn", tagYn);
                    startActivityForResult(intent, 51);
                    overridePendingTransition(enterAnim, exitAnim);
                    searchStarted = true;
                }
            }, 300);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }


    //검색홈
    private void showSearchHome() {
        // Acts only when not already on page 40. Clearing the text fires the text watcher, which
        // hides the suggestions and sets hasSearchText to false before the home fragment replaces
        // the current one.
        try {
            if (currentPage != 40) {
                currentPage = 40;
                searchEditText.setText("");
                searchHomeLayout.setVisibility(View.VISIBLE);
                searchResultLayout.setVisibility(View.GONE);

                if (keyboardShown) {
                    KeyboardUtils.hideKeyboard(context, searchEditText);
                }

                hideAutoResults();
                showFragment();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    //자동완성
    private void showAutoSearch() {
        // Moves to page 41, focuses the field and shows the keyboard unless it is reported shown;
        // the suggestion panel starts hidden and the tabs fragment is swapped in. When already on
        // 41 nothing happens, so after the clear button empties the field there only the text
        // changes.
        try {
            if (currentPage != 41) {
                currentPage = 41;
                searchHomeLayout.setVisibility(View.GONE);
                searchResultLayout.setVisibility(View.VISIBLE);
                searchEditText.requestFocus();
                if (!keyboardShown) {
                    KeyboardUtils.showKeyboard(context, searchEditText);
                }
                hideAutoResults();
                showFragment();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }


    /**
     * Looks up every view the other methods touch; it must run before setListeners, initSearchBox
     * and initAdapters, which dereference these fields.
     */
    private void bindViews() {
        keywordSearchButton = findViewById(R.id.act_search_container_tab);
        backButton = findViewById(R.id.search_home_back);
        searchHomeLayout = findViewById(R.id.act_search_container_home);
        searchResultLayout = findViewById(R.id.act_search_container_result);
        cancelButton = findViewById(R.id.search_result_cancel);
        actionLayout = findViewById(R.id.search_result_action_layout);

        clearButton = findViewById(R.id.search_result_field_clear_view);
        searchEditText = findViewById(R.id.search_result_field_text);

        bottomLayout = findViewById(R.id.search_bottom_layout);
        autoScrollView = findViewById(R.id.search_result_field_auto);
        dimLayout = findViewById(R.id.search_result_field_dim);
        productList = findViewById(R.id.search_result_field_auto_product_list);
        autoRecycler = findViewById(R.id.search_result_field_auto_list);
        autoDivider = findViewById(R.id.search_result_field_divider1);
        productDivider = findViewById(R.id.search_result_field_divider2);
    }


    /**
     * Opens the panel and shows each list only when its count is positive, while autoDivider is
     * visible whenever the panel opens. Example: counts (3, 0) show productList and autoDivider
     * and hide productDivider and autoRecycler; counts (0, 2) hide productList and productDivider
     * and show autoDivider and autoRecycler.
     */
    private void showAutoResults(int autoCount, int productCount) {
        try {
            autoScrollView.setVisibility(View.VISIBLE);

            if (autoCount > 0) {
                productList.setVisibility(View.VISIBLE);
                autoDivider.setVisibility(View.VISIBLE);

                if (productCount > 0) {
                    productDivider.setVisibility(View.VISIBLE);
                } else {
                    productDivider.setVisibility(View.GONE);
                }

            } else {
                productList.setVisibility(View.GONE);
                autoDivider.setVisibility(View.VISIBLE);
                productDivider.setVisibility(View.GONE);
            }

            if (productCount > 0) {
                autoRecycler.setVisibility(View.VISIBLE);
            } else {
                autoRecycler.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Cancels every call in pendingCalls, then enqueues one autocomplete call for the keyword and
     * records it; cancelled calls stay in the list until openSearchResult clears it.
     */
    private void requestAutoSearch(String keyword, int page) {
        try {
            for (int i = 0; i < pendingCalls.size(); i++) {
                pendingCalls.get(i).cancel();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }


        try {
            Call<SearchResponse> recmCall = apiService.callAutoSearchKwd(
                    keyword);
            pendingCalls.add(recmCall);

            // Retrofit on Android delivers this callback on the main thread, which is why the
            // handler can update views directly.
            recmCall.enqueue(new Callback<SearchResponse>() {
                @Override
                public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            SearchResponse autoResponse = response.body();
                            String result = autoResponse.getResultCode();

                            SLog.d("http:::" + "callRecmSearchKwd", call.request().toString());

                            List<ItemInfo> autoItems = new ArrayList<ItemInfo>();
                            List<SearchName> productItems = new ArrayList<SearchName>();

                            // Lists are built only when the server result code is "200" and the
                            // field still holds text; otherwise, as with an unsuccessful HTTP
                            // response, the previous suggestions stay on screen.
                            if ("200".equals(result) && hasSearchText) {
                              List<SearchResponse.AutoItem> autoList = autoResponse.getAutoItemList();
                              if (null != autoList && autoResponse.getAutoItemList().size() > 0) {
                                for (int i = 0; i < autoResponse.getAutoItemList().size(); i++) {
                                  String imageUrl = autoResponse.getAutoItemList().get(i).getImageUrl();
                                  String name = autoResponse.getAutoItemList().get(i).getName();
                                  String tabNm = autoResponse.getAutoItemList().get(i).getTabNm();
                                  String code = autoResponse.getAutoItemList().get(i).getCode();
                                  String name2 = autoResponse.getAutoItemList().get(i).getName2();
                                  String categoryDepth = autoResponse.getAutoItemList().get(i).getCategoryDepth();


                                  ItemInfo item = new ItemInfo(imageUrl, name, tabNm, code, name2, categoryDepth);
                                  autoItems.add(item);
                                }
                              }

                                List<SearchResponse.ProductName> productNmList = autoResponse.getProductNmList();
                                if (null != productNmList && productNmList.size() > 0) {
                                    for (int j = 0; j < productNmList.size(); j++) {
                                        String productNm = autoResponse.getProductNmList().get(j).getProductNm();
                                        SearchName name = new SearchName(productNm);
                                        productItems.add(name);
                                    }
                                }

                                // The panel opens only if either list has entries, but the
                                // adapters are refreshed either way, so an empty reply empties
                                // both lists without reopening a closed panel.
                                if (autoItems.size() > 0 || productItems.size() > 0) {
                                    showAutoResults(autoItems.size(), productItems.size());
                                }

                                updateAutoResults(autoItems, productItems);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<SearchResponse> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }


    /**
     * Uses the trimmed field text and does nothing for an empty or whitespace-only value. When
     * logged in, the recent search is stored under the AES_Encode result of the saved customer id;
     * if encoding throws, the key stays "recentSearch". Logged-out users go through the
     * one-argument addRecentSearch.
     */
    private void submitSearch() {
        try {
            String keyword = searchEditText.getText().toString().trim();
            if (keyword.length() > 0) {


                if (AppUtils.isAppLogin(context)) {
                    String cstmId = "recentSearch";

                    try {
                        CryptoHelper cry = CryptoHelper.getInstance();
                        cstmId = cry.AES_Encode(AppPreferences.getInstance(context).getPREF_APP_CSTMID());
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    // preference 최근 검색어 저장
                    AppPreferences.getInstance(context).addRecentSearch(keyword, cstmId);

                } else {
                    // preference 최근 검색어 저장
                    AppPreferences.getInstance(context).addRecentSearch(keyword);
                }


                // The keyboard is hidden again after openSearchResult returns, whether or not that
                // method already hid it through the keyboardShown check.
                openSearchResult(keyword, R.anim.anim_slide_in_bottom, R.anim.anim_stay);

                KeyboardUtils.hideKeyboard(context, searchEditText);

            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Hides the panel, both lists and both dividers; list contents are kept, so a later
     * showAutoResults shows the old rows until new ones arrive.
     */
    private void hideAutoResults() {
        try {
            autoScrollView.setVisibility(View.GONE);
            productList.setVisibility(View.GONE);
            autoRecycler.setVisibility(View.GONE);
            autoDivider.setVisibility(View.GONE);
            productDivider.setVisibility(View.GONE);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Stores the given lists as the current ones and hands each to its adapter; a null list is
     * stored but not passed on, leaving that adapter's rows as they were.
     */
    private void updateAutoResults(List<ItemInfo> autoItems, List<SearchName> productItems) {
        try {
            this.autoItems = new ArrayList<ItemInfo>();
            this.autoItems = autoItems;
            if (null != autoItems) {
                autoAdapter.updateItems(autoItems);
            }

            this.productItems = new ArrayList<SearchName>();
            this.productItems = productItems;
            if (null != productItems) {
                productAdapter.updateItems(productItems);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Replaces the content of activity_search_main_container according to currentPage; any other
     * page value leaves the current fragment in place. The transaction is committed with commit(),
     * so it is applied asynchronously.
     */
    private void showFragment() {
        // Create a new Fragment to be placed in the activity layout
        Fragment firstFragment = null;

        try {
            switch (currentPage) {
                case 40:
                    firstFragment = SearchHomeFragment.newInstance(isFirstEntry);
                    // Cleared after the first home fragment is built, so only that one receives
                    // true during this activity's lifetime.
                    isFirstEntry = false;
                    break;
                case 41:
                    firstFragment = SearchTabsFragment.newInstance(0);
                    break;
                case 42:
                    firstFragment = SearchWebFragment.newInstance("");
                    break;
                default:
                    break;
            }

            if (null != firstFragment) {
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_search_main_container, firstFragment).commit();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Routes clicks on seven views to onClick and registers the keyboard toggle listener that
     * keeps keyboardShown current; onDestroy clears the toggle listeners.
     */
    private void setListeners() {
        backButton.setOnClickListener(this);
        keywordSearchButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        actionLayout.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        dimLayout.setOnClickListener(this);

        try {
            KeyboardUtils.addKeyboardToggleListener(this,
                    new KeyboardUtils.SoftKeyboardToggleListener() {
                        @Override
                        public void onToggleSoftKeyboard(boolean isVisible) {
                            keyboardShown = isVisible;
                        }
                    });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }


    // ########## function ##########
    @Override
    public String getSearchKeyword() {
        // Returns the field text trimmed, which is the SearchBridge view of the current query.
        return searchEditText.getText().toString().trim();
    }

    /**
     * Runs a search for a keyword chosen outside the field, such as a keyword list tap. It writes
     * the keyword into the field with the cursor at the end, records it as a recent search the
     * same way submitSearch does, and opens the result screen. For " shoes " the field, the stored
     * search and the intent all get "shoes"; an empty trimmed keyword does nothing, and a null
     * keyword throws on trim and is logged.
     */
    public void goSearch(String keyword) {
        try {

            String str1 = keyword.trim();
            if (str1.length() > 0) {
                // autoSearchEnabled is off around setText, which fires the text watcher
                // synchronously, so no autocomplete request is issued for text this method writes
                // itself; it is turned back on right after.
                autoSearchEnabled = false;
                searchEditText.setText(str1);
                try {
                    searchEditText.setSelection(str1.length());
                } catch (IndexOutOfBoundsException e) {
                    SLog.e(e.toString());
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                autoSearchEnabled = true;

                if (AppUtils.isAppLogin(context)) {
                    String cstmId = "recentSearch";

                    try {
                        CryptoHelper cry = CryptoHelper.getInstance();
                        cstmId = cry.AES_Encode(AppPreferences.getInstance(context).getPREF_APP_CSTMID());
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    // preference 최근 검색어 저장
                    AppPreferences.getInstance(context).addRecentSearch(str1, cstmId);

                } else {
                    // preference 최근 검색어 저장
                    AppPreferences.getInstance(context).addRecentSearch(str1);
                }

                openSearchResult(str1, R.anim.anim_slide_in_bottom, R.anim.anim_stay);
                KeyboardUtils.hideKeyboard(context, searchEditText);


            }

        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Hides the keyboard without checking keyboardShown; the dimmed background click uses it.
     */
    public void hideKeyBoard() {
        try {
            KeyboardUtils.hideKeyboard(context, searchEditText);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Logs the brand, sends an analytics event and opens SearchAllBndDetailActivity with brandCd
     * and brandNm; each step has its own try block, so a failing log or analytics call does not
     * stop the navigation.
     */
    @Override
    public void moveBrandStore(String brandCd, String brandNm) {
        try {
            SLog.d("검색:::자동:::브랜드:::" + brandCd + "/" + brandNm);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            GoogleAnalyticsHelper gaHelper = new GoogleAnalyticsHelper(context);
            gaHelper.sendEvent("앱^검색^AOS", "APP_SEARCH_AOS", "브랜드관", brandNm + "_브랜드관");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            Intent intent = new Intent(UnifiedSearchActivity.this, SearchAllBndDetailActivity.class);
            intent.putExtra("brandCd", brandCd);
            intent.putExtra("brandNm", brandNm);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_stay);
        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }

    /**
     * Logs and reports the category tap, then navigates by level. "1" opens SearchAllCtgrActivity
     * with the index of ctgrCd in the first-depth list, "2" opens SearchAllCtgrDetailActivity with
     * the name and code, and a null or other level opens nothing.
     */
    @Override
    public void moveCategory(String lvl, String ctgrCd, String ctgrnm, String ctgrTag) {
        try {
            SLog.d("검색:::자동:::카테고리:::" + lvl + "/" + ctgrCd + "/" + ctgrnm + "/" + ctgrTag);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            GoogleAnalyticsHelper gaHelper = new GoogleAnalyticsHelper(context);
            gaHelper.sendEvent("앱^검색^AOS", "APP_SEARCH_AOS", "카테고리 바로가기", ctgrTag + "_카테고리");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        if (null == lvl) {
            return;
        }
        try {
            if ("1".equals(lvl)) {
                List<CategoryInfo> infoList = CategoryManager.getInstacne().getCtgr1DepthList();
                // Stays -1 when the list is null, ctgrCd is null or no code matches. Example:
                // codes [A, B, C] with ctgrCd "B" give expandPosition 1.
                int expandPosition = -1;
                if (infoList != null) {
                    for (int i = 0; i < infoList.size(); i++) {
                        if (ctgrCd != null && ctgrCd.equals(infoList.get(i).getCategoryCd())) {
                            expandPosition = i;
                            break;
                        }
                    }
                }
                Intent intent = new Intent(context, SearchAllCtgrActivity.class);
                intent.putExtra("expandPosition", expandPosition);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_stay);
            } else if ("2".equals(lvl)) {
                Intent intent = new Intent(context, SearchAllCtgrDetailActivity.class);
                intent.putExtra("categoryNm", ctgrnm);
                intent.putExtra("categoryCd", ctgrCd);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_bottom, R.anim.anim_stay);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void refreshView() {

    }


    // ########## activity callbacks ##########
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 51, used by both openSearchResult methods, is handled. Result 301
        // empties the field and returns to autocomplete; the page is 42 at that point, so
        // showAutoSearch runs in full. Result 302 sets page 41 without swapping the fragment and
        // restores the suggestion panel according to the mAutoViewYN extra.
        try {
            super.onActivityResult(requestCode, resultCode, data);

            switch (requestCode) {
                case 51:
                    if (resultCode == 301) {
                        hideAutoResults();
                        searchEditText.setText("");
                        showAutoSearch();
                    } else if (resultCode == 302) {
                        currentPage = 41;
                        searchHomeLayout.setVisibility(View.GONE);
                        searchResultLayout.setVisibility(View.VISIBLE);

                        // If the result screen reports the panel was open and it is now hidden,
                        // suggestions are requested again for the current field text. A false flag
                        // hides the panel, and a null intent leaves it as it is.
                        if (null != data) {
                            Boolean autoViewYN = data.getBooleanExtra("mAutoViewYN", false);
                            if (autoViewYN) {
                                if (autoScrollView.getVisibility() != View.VISIBLE) {
                                    String keyword = searchEditText.getText().toString().trim();
                                    requestAutoSearch(keyword, 0);
                                }
                            } else {
                                hideAutoResults();
                            }
                        }

                        // Focus and keyboard are restored 500 ms later on the main looper, and
                        // keyboardShown is read at that moment.
                        Handler mHandler = new Handler(Looper.getMainLooper());
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    searchEditText.requestFocus();
                                    if (!keyboardShown) {
                                        KeyboardUtils.showKeyboard(context, searchEditText);
                                    }
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            }
                        }, 500);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Finishes the activity before playing the slide animation and sending the back event; both
     * still run because finish only schedules the close.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        try {
            GoogleAnalyticsHelper gaHelper = new GoogleAnalyticsHelper(context);
            gaHelper.sendEvent("통합검색", "APP_SEARCH_BEGIN", "뒤로가기", "뒤로가기");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Dispatches by view id. Clicks on the bottom layout and the action layout take no action, but
     * since a listener is attached, those views still consume the tap.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_home_back:
                onBackPressed();
                break;
            case R.id.search_bottom_layout:
                break;
            case R.id.act_search_container_tab:
                showAutoSearch();
                try {
                    GoogleAnalyticsHelper gaHelper = new GoogleAnalyticsHelper(context);
                    gaHelper.sendEvent("통합검색", "APP_SEARCH_BEGIN", "키워드검색", "키워드검색");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;
            case R.id.search_result_field_dim:
                try {
                    hideKeyBoard();
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;

            case R.id.search_result_cancel:
                showSearchHome();
                try {
                    GoogleAnalyticsHelper gaHelper = new GoogleAnalyticsHelper(context);
                    gaHelper.sendEvent("통합검색^탭", "APP_SEARCH_TAB", "검색취소", "검색취소");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }

                break;

            // Emptying the field fires the text watcher, which hides the suggestions;
            // showAutoSearch then changes page only if not already on 41.
            case R.id.search_result_field_clear_view:
                searchEditText.setText("");
                showAutoSearch();
                break;


            default:
                // do nothing!
                break;
        }
    }


    // ########## base activity callbacks ##########
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Flags are set first. The HTTP stack and pendingCalls exist before
        // initSearchBox attaches the text watcher that uses them. Views are bound before listeners
        // and adapters. showFragment runs last with currentPage 40 and isFirstEntry true, so the
        // first home fragment is shown.
        super.onCreate(savedInstanceState);

        // 화면 rendering
        setContentView(R.layout.activity_unified_search);

        context = UnifiedSearchActivity.this;

        currentPage = 40;
        keyboardShown = false;
        autoSearchEnabled = true;
        hasSearchText = false;
        isFirstEntry = true;

        loggingInterceptor = new HttpLoggingInterceptor();                    // 로깅 인터셉터를 생성한다.
        // Level NONE makes the logging interceptor pass traffic through without writing anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);                // 로깅레벨을 결정한다. HEADER, BASIC, BODY
        // Connect, read and write timeouts are one minute each; MPMInterceptor is added as a
        // network interceptor and the logging one as an application interceptor.
        httpClient = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).addNetworkInterceptor(new MPMInterceptor()).addInterceptor(loggingInterceptor)
            .build();

        // Responses are parsed from JSON with Gson, relative to ServerConfig.BASE_API_URL.
        retrofit = new Retrofit.Builder().baseUrl(ServerConfig.BASE_API_URL).client(httpClient).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
        apiService = retrofit.create(HandsetApiService.class);
        pendingCalls = new ArrayList<Call<SearchResponse>>();

        // find views by ids
        bindViews();

        // set listeners
        setListeners();


        initSearchBox();
        initAdapters();


        showFragment();
    }

    /**
     * After the base teardown, keyboard toggle listeners are cleared through KeyboardUtils; a
     * failure there is logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            KeyboardUtils.removeAllKeyboardToggleListeners();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Hides the keyboard when the activity leaves the foreground, but only if keyboardShown says
     * it is up.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (keyboardShown) {
                KeyboardUtils.hideKeyboard(context, searchEditText);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Same flow as goSearch(String), except the result intent also carries tagYn through
     * openSearchResultWithTag.
     */
    public void goSearch(String keyword, String tagYn) {
        try {

            String str1 = keyword.trim();
            if (str1.length() > 0) {
                // As in goSearch(String), autocomplete is paused while the keyword is written into
                // the field, so the watcher sends no request for it.
                autoSearchEnabled = false;
                searchEditText.setText(str1);
                try {
                    searchEditText.setSelection(str1.length());
                } catch (IndexOutOfBoundsException e) {
                    SLog.e(e.toString());
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                autoSearchEnabled = true;

                if (AppUtils.isAppLogin(context)) {
                    String cstmId = "recentSearch";

                    try {
                        CryptoHelper cry = CryptoHelper.getInstance();
                        cstmId = cry.AES_Encode(AppPreferences.getInstance(context).getPREF_APP_CSTMID());
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    // preference 최근 검색어 저장
                    AppPreferences.getInstance(context).addRecentSearch(str1, cstmId);

                } else {
                    // preference 최근 검색어 저장
                    AppPreferences.getInstance(context).addRecentSearch(str1);
                }

                openSearchResultWithTag(str1, R.anim.anim_slide_in_bottom, R.anim.anim_stay, tagYn);
                KeyboardUtils.hideKeyboard(context, searchEditText);


            }

        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

}
