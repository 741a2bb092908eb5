/*
 * Lists all brands grouped by initial, with a side index bar, and opens a brand's detail screen on
 * tap. onCreate builds its own Retrofit client, binds views, attaches listeners, creates the
 * adapter, shows a loading dialog and then requests the list. The response fills both the adapter
 * and the letters field. The side bar, the sticky-header listener and the scroll listener then
 * read these to keep the highlighted letter in step with the list. Tapping a brand, the root
 * layout or back finishes this activity with a zoom transition.
 */
package com.alvobex.handset.classes.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.handset.R;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.base.BaseActivity;
import com.alvobex.handset.classes.search.adapter.BrandAdapter;
import com.alvobex.handset.classes.search.model.BrandInfo;
import com.alvobex.handset.model.BrandListResponse;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.SideBar;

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

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SearchAllBndActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, SideBar.OnTouchingLetterChangedListener {

    private StickyListHeadersListView listView;

    private SideBar sideBar;

    private ConstraintLayout rootLayout;

    private BrandAdapter adapter;

    private LoadingDialog loadingDialog;

    /**
     * Distinct brand group names in first-seen order, built from the server response; the side bar
     * shows them and the scroll listener takes the last one.
     */
    private List<String> letters;

    private Context activityContext;

    private static final String[] initialLetters = new String[] { "ㄱ", "ㄴ", "ㄷ", "ㄹ", "ㅁ", "ㅂ", "ㅅ", "ㅇ", "ㅈ", "ㅊ", "ㅋ", "ㅌ", "ㅍ",
            "ㅎ", "A", "Z", "1", "#" };

    private HttpLoggingInterceptor loggingInterceptor;
    private OkHttpClient httpClient;
    private Retrofit retrofit;
    private HandsetApiService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all_bnd);

        activityContext = this;

        // Logging is set to NONE, so the logging interceptor records nothing; connect, read and
        // write timeouts are each one minute.
        loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(1L, TimeUnit.MINUTES)
                .readTimeout(1L, TimeUnit.MINUTES)
                .writeTimeout(1L, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(httpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        api = retrofit.create(HandsetApiService.class);

        loadingDialog = new LoadingDialog(activityContext);
        letters = new ArrayList<String>();
        // bindViews must run before setupListeners and setupListView, which dereference listView
        // and sideBar, and setupListView must create the adapter before loadBrandList's callback
        // calls updateList.
        bindViews();
        setupListeners();
        setupListView();
        showLoading14();
        loadBrandList();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs asynchronously, so the callback fires after onCreate returns. Every path dismisses the
     * loading dialog: failure, an unsuccessful response, an exception while handling, and success
     * before parsing.
     */
    private void loadBrandList() {
        try {
            api.callAllBrandList().enqueue(new Callback<BrandListResponse>() {

                @Override
                public void onFailure(Call<BrandListResponse> call, Throwable t) {
                    dismissLoading();
                }

                @Override
                public void onResponse(Call<BrandListResponse> call, Response<BrandListResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            dismissLoading();
                            BrandListResponse resultItem = response.body();
                            String result = resultItem.getResultCode();

                            SLog.d("callAllBrandList", call.request().toString());

                            // Only a result code of "200" fills the list; any other code leaves
                            // the list and side bar untouched.
                            if ("200".equals(result)) {
                                List<BrandInfo> brandList = new ArrayList<BrandInfo>();
                                List<BrandListResponse.BrandItem> itemList = resultItem.getBrandList();
                                List<String> groups = new ArrayList<String>();

                                if (itemList != null) {
                                    for (int i = 0; i < itemList.size(); i++) {
                                        // The BrandInfo gets the item's image value as its first
                                        // argument and the item's brand code as its third;
                                        // onItemClick later sends getBrandSeq as the "brandCd"
                                        // extra.
                                        String brandCd = itemList.get(i).getBrandImage();
                                        String brandNm = itemList.get(i).getBrandNm();
                                        String brandSeq = itemList.get(i).getBrandCd();
                                        String brandGroup = itemList.get(i).getNmGroup();

                                        brandList.add(brandList.size(), new BrandInfo(brandCd, brandNm, brandSeq, brandGroup));

                                        // A non-null group is appended only when it differs from
                                        // the last one appended, so a run of items in one group
                                        // adds it once; the check repeats per initialLetters
                                        // entry, but after the first pass the group is already
                                        // last. Groups A, A, B, A give [A, B, A].
                                        for (int j = 0; j < initialLetters.length; j++) {
                                            if (brandGroup != null) {
                                                if (groups.size() == 0) {
                                                    groups.add(groups.size(), brandGroup);
                                                } else {
                                                    if (!groups.get(groups.size() - 1).equals(brandGroup)) {
                                                        groups.add(groups.size(), brandGroup);
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }

                                // Merges groups into letters without duplicates, keeping
                                // first-seen order: [A, B, A] becomes [A, B].
                                for (int i = 0; i < groups.size(); i++) {
                                    if (!letters.contains(groups.get(i))) {
                                        letters.add(groups.get(i));
                                    }
                                }

                                adapter.updateList(brandList);

                                // The side bar is filled and shown only when at least one group
                                // was found, and starts on the first group.
                                if (letters != null && letters.size() > 0) {
                                    sideBar.setLetters(letters);
                                    sideBar.setVisibility(View.VISIBLE);
                                    sideBar.setChooseItem(letters.get(0));
                                }

                            }
                        } else {
                            dismissLoading();
                        }
                    } catch (Exception e) {
                        dismissLoading();
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            SLog.e(e.toString());
            dismissLoading();
        }
    }

    private void dismissLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    private void setupListView() {
        try {
            adapter = new BrandAdapter(activityContext);
            listView.setVerticalScrollBarEnabled(false);
            listView.setDivider(null);
            listView.setAdapter(adapter);
            // When the sticky header changes, the side bar highlights the group of the item at
            // that position, keeping bar and list in step while scrolling.
            listView.setOnStickyHeaderChangedListener(new StickyListHeadersListView.OnStickyHeaderChangedListener() {

                @Override
                public void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition,
                                                  long headerId) {
                    try {
                        sideBar.setChooseItem(((BrandInfo) adapter.getItem(itemPosition)).getBrandGroup());
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }

            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    try {
                        if (letters != null && letters.size() > 0) {
                            // A positive direction asks whether the list can still scroll down. At
                            // the bottom and idle, the last letter is highlighted, since the final
                            // groups' headers may never reach the sticky position.
                            if (!view.canScrollList(2) && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                                sideBar.setChooseItem(letters.get(letters.size() - 1));
                            }
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    private void setupListeners() {
        rootLayout.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        sideBar.setOnTouchingLetterChangedListener(this);
    }

    private void bindViews() {
        rootLayout = (ConstraintLayout) findViewById(R.id.main_container);
        listView = (StickyListHeadersListView) findViewById(R.id.bnd_listt);
        sideBar = (SideBar) findViewById(R.id.sidrbar);
    }

    /**
     * Maps the touched letter to a list position through the adapter's first-character lookup; -1
     * leaves the list where it is, and an empty string makes charAt throw, which is caught and
     * logged.
     */
    @Override
    public void onTouchingLetterChanged(final String s) {
        try {
            int position = adapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                listView.setSelection(position);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Analytics is sent in its own try, so a failure there does not block navigation. finish()
     * runs first, so going back from the detail screen does not return to this list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            new GoogleAnalyticsHelper(activityContext).sendEvent("브랜드", "APP_BRAND_LIST", "브랜드 보기", ((BrandInfo) adapter.getItem(position)).getBrandNm());
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            finish();

            Intent i=new Intent(this,SearchAllBndDetailActivity.class);
            i.putExtra("brandCd",((BrandInfo) adapter.getItem(position)).getBrandSeq());
            i.putExtra("brandNm",((BrandInfo) adapter.getItem(position)).getBrandNm());

            startActivity(i);
            overridePendingTransition(R.anim.zoom_forward_in,R.anim.zoom_forward_out);



        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Only a click on the root container is handled, and it acts like the back button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_container:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void showLoading14() {
        try {
            loadingDialog.show();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Logs a close event, then finishes with the backward zoom instead of the forward one used
     * when opening a brand.
     */
    @Override
    public void onBackPressed() {
        try{
            new GoogleAnalyticsHelper(activityContext).sendEvent("브랜드", "APP_BRAND_LIST", "브랜드 닫기", "브랜드 닫기");
        } catch (Exception e){
            SLog.e(e.toString());
        }
        finish();

        overridePendingTransition(R.anim.zoom_backward_in,R.anim.zoom_backward_out);

    }
}
