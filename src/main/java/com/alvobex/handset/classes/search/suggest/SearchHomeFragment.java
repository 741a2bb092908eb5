/*
 * Builds the search home screen. On view creation it sets up a Retrofit client, takes product
 * categories from the CategoryManager cache or the server, and then requests event banners. From
 * these it fills a category list and a looping banner pager. The banner request starts once the
 * category step ends, whether that step succeeded or failed, and both steps share one loading
 * dialog through the pendingRequests counter, which showLoading and hideLoading keep in step.
 * Banner autoscroll starts and stops with the fragment's resume and pause, and taps on categories,
 * banners or the brand area log an analytics event before opening another screen or an app link.
 */
package com.alvobex.handset.classes.search.suggest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseRecyclerAdapter;
import com.alvobex.handset.classes.search.SearchAllBndActivity;
import com.alvobex.handset.classes.search.SearchAllCtgrActivity;
import com.alvobex.handset.classes.search.adapter.BannerPagerAdapter;
import com.alvobex.handset.classes.search.adapter.CategoryAdapter;
import com.alvobex.handset.classes.search.model.CategoryInfo;
import com.alvobex.handset.classes.search.model.CategoryManager;
import com.alvobex.handset.classes.search.model.LinkInfo;
import com.alvobex.handset.model.CategoryResponse;
import com.alvobex.handset.model.EventBannerResponse;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CustomIndicator;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.LoopViewPager;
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

public class SearchHomeFragment extends Fragment implements View.OnClickListener {

    // category and banner requests share one loading dialog
    private int pendingRequests = 2;

    /**
     * Both are set in onAttach; mActivity stays null unless the host context is an Activity, and
     * the click handlers use mActivity to start screens.
     */
    private Context mContext;
    private Activity mActivity;

    /**
     * All four are built in onViewCreated; after that only searchApi is used, and it serves both
     * the category and the banner request.
     */
    private HttpLoggingInterceptor logInterceptor;
    private OkHttpClient httpClient;
    private Retrofit retrofit;
    private HandsetApiService searchApi;

    private ConstraintLayout brandLayout;
    private ConstraintLayout bannerLayout;
    private NestedScrollView scrollView;

    private LoopViewPager bannerPager;       //배너
    private CustomIndicator bannerIndicator;
    private RecyclerView categoryRecycler;   //카테고리
    private FrameLayout bannerContainer;
    private View bannerClickView;

    private CategoryAdapter categoryAdapter;
    private BannerPagerAdapter bannerAdapter;

    /**
     * Recreated empty in onViewCreated and appended to by loadEventBanners; the pager adapter, the
     * timers in onPause and onResume, and the banner click handler all index into this same list.
     */
    private List<LinkInfo> bannerItems;

    private LoadingDialog loadingDialog;

    /**
     * Read from the "animYN" argument in onViewCreated and handed to CategoryAdapter; false when
     * the argument is absent.
     */
    private boolean animateYN;

    public SearchHomeFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mContext = context;

        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    /**
     * Stores the flag in the arguments bundle, so it survives the system recreating the fragment;
     * onViewCreated reads it back under the same key.
     */
    public static SearchHomeFragment newInstance(boolean animateYN) {
        SearchHomeFragment f = new SearchHomeFragment();

        Bundle args = new Bundle();
        args.putBoolean("animYN",animateYN);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment_search_basic, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            // bannerAdapter is set only in showBanners, so nothing happens before banners load;
            // the timer is used only with two or more banners, matching showBanners, where a
            // single banner gets no indicator.
            if (bannerAdapter != null && bannerItems.size() > 1) {
                bannerPager.stopTimer();
            }
        } catch (Exception ex) {
            SLog.e(ex.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Mirrors onPause: autoscroll restarts only once banners are shown and there are at
            // least two.
            if (bannerAdapter != null && bannerItems.size() > 1) {
                bannerPager.startTimer();
            }
        } catch (Exception ex) {
            SLog.e(ex.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bannerItems = new ArrayList<LinkInfo>();

        logInterceptor = new HttpLoggingInterceptor();
        // Level NONE keeps the logging interceptor in the chain while it records nothing.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // One-minute connect, read and write timeouts; MPMInterceptor is added at the network
        // level and so sees each actual network request, while the logging interceptor is an
        // application-level one.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES) //min
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(logInterceptor)
                .build();

        // Gson parses responses into the model classes, and paths resolve against
        // ServerConfig.BASE_API_URL.
        retrofit = new Retrofit.Builder().baseUrl(ServerConfig.BASE_API_URL).client(httpClient).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();

        searchApi = retrofit.create(HandsetApiService.class);

        // Must exist before loadCategories runs, because its first step shows this dialog.
        loadingDialog = new LoadingDialog(mContext);

        animateYN = false;
        // getArguments() is null when the fragment was not made through newInstance; the catch
        // then keeps the default false.
        try {
            animateYN = getArguments().getBoolean("animYN", false);
        } catch(Exception e) {
            SLog.e(e.toString());
        }

        // Views must be bound before listeners are set and before loading starts, because the
        // listeners and the network callbacks both use these fields.
        bindViews(view);
        setClickListeners();

        // Starts the category step, which in turn starts the banner request.
        loadCategories();

        // 스크롤 최상단으로 자동 이동
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Posted, so it runs after the pending layout pass once the content is measured;
                // the smooth scroll is followed by scrollTo, which sets the position directly.
                scrollView.smoothScrollTo(0, 0);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Asks the server only when CategoryManager holds neither depth list, and otherwise reuses the
     * cached lists. Every path here makes one hideLoading call and then one loadEventBanners call,
     * so the counter drops from 2 to 1 before the banner request shows the dialog again.
     */
    private void loadCategories() {
        showLoading();

        try {

            // getInstacne is the singleton accessor as named; because the request needs both lists
            // to be null, a cache holding only one list also skips it.
            if (CategoryManager.getInstacne().getCtgr1DepthList() == null && CategoryManager.getInstacne().getCtgr2DepthList() == null) {
                searchApi.callPrdtCategoryList()
                        .enqueue(new Callback<CategoryResponse>() {
                            @Override
                            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                                // Records whether hideLoading already ran, so the catch below
                                // cannot decrement pendingRequests a second time for this request.
                                boolean loadingHidden = false;
                                try {

                                    if (response.isSuccessful()) {
                                        hideLoading();
                                        loadingHidden = true;
                                        CategoryResponse result = response.body();

                                        // A successful response with a null body throws here; the
                                        // catch still releases the dialog share if needed and
                                        // moves on to the banners.
                                        String resultCode = result.getResultCode();
                                        SLog.d("callPrdtCategory", call.request().toString());

                                        // Only the result code "200" fills the lists; any other
                                        // code leaves the cache and the category list untouched,
                                        // but banners still load.
                                        if ("200".equals(resultCode)) {
                                            List<CategoryResponse.CategoryItem> info = response.body().getCategoryList();

                                            if (info != null && info.size() > 0) {

                                                List<CategoryInfo> dep1List = new ArrayList<CategoryInfo>();
                                                List<CategoryInfo> dep2List = new ArrayList<CategoryInfo>();

                                                // Splits items by brandLevel: "1" goes to the
                                                // first-depth list, "2" to the second, and any other
                                                // value is dropped. For example, levels "1", "2" and
                                                // "3" put one entry in each list and skip the third.
                                                for (int i = 0; i < info.size(); i++) {
                                                    String cnt = info.get(i).getCnt();
                                                    String brandLevel = info.get(i).getBrandLevel();
                                                    String brandOrder = info.get(i).getBrandOrder();
                                                    String categoryCd = info.get(i).getCategoryCd();
                                                    String categoryNm = info.get(i).getCategoryNm();
                                                    String uCategoryCd = info.get(i).getuCategoryCd();

                                                    if ("1".equals(brandLevel)) {
                                                        dep1List.add(new CategoryInfo(cnt, brandLevel, brandOrder, categoryCd, categoryNm, uCategoryCd));
                                                    } else if ("2".equals(brandLevel)) {
                                                        dep2List.add(new CategoryInfo(cnt, brandLevel, brandOrder, categoryCd, categoryNm, uCategoryCd));
                                                    }
                                                }

                                                // Both lists are stored even when one is empty; a
                                                // non-null empty list counts as cached, so the next
                                                // visit skips the request.
                                                CategoryManager.getInstacne().setCtgr1DepthList(dep1List);
                                                CategoryManager.getInstacne().setCtgr2DepthList(dep2List);

                                                // Only the first-depth list is displayed.
                                                setupCategoryList();
                                            }
                                        }

                                    } else {
                                        hideLoading();
                                        loadingHidden = true;
                                    }

                                    loadEventBanners();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (!loadingHidden) {
                                        hideLoading();
                                    }

                                    loadEventBanners();
                                }
                            }

                            // On network or parsing failure the callback still gives back this
                            // request's share of the dialog and continues to the banners.
                            @Override
                            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                                hideLoading();
                                loadEventBanners();
                            }
                        });


            } else {
                // Cached path: the categories show at once, and the counter still gets the
                // decrement for the category step.
                hideLoading();
                setupCategoryList();
                loadEventBanners();

            }
        } catch (Exception ex) {
            hideLoading();

            loadEventBanners();

            SLog.e(ex.toString());
        }
    }

    /**
     * The dialog is normally still open here, since the counter stands at 1 after the category
     * step. Whichever callback runs, it makes one hideLoading call for this request, which brings
     * the counter to zero and closes the dialog.
     */
    private void loadEventBanners() {
        showLoading();

        try {
            searchApi.callUSEventBanner().enqueue(new Callback<EventBannerResponse>() {
                @Override
                public void onResponse(Call<EventBannerResponse> call, Response<EventBannerResponse> response) {
                    boolean loadingHidden = false;
                    try {
                        if (response.isSuccessful()) {
                            hideLoading();
                            loadingHidden = true;

                            EventBannerResponse result = response.body();
                            String resultCode = result.getResultCode();

                            SLog.d("callEventBanner", call.request().toString());

                            // Entries are appended in the order the server sends them;
                            // displayOrder is stored but not used for sorting.
                            if ("200".equals(resultCode)) {
                                if (result.getEventBannerList() != null && result.getEventBannerList().size() > 0) {
                                    for (int i = 0; i < result.getEventBannerList().size(); i++) {
                                        String imgFileUrl = result.getEventBannerList().get(i).getImgFileUrl();
                                        String linkPathKind = result.getEventBannerList().get(i).getLinkPathKind();
                                        String linkUrl = result.getEventBannerList().get(i).getLinkUrl();
                                        String title = result.getEventBannerList().get(i).getTitle();
                                        String displayOrder = result.getEventBannerList().get(i).getDisplayOrder();

                                        bannerItems.add(new LinkInfo(imgFileUrl, linkPathKind, linkUrl, title, displayOrder));
                                    }

                                    showBanners();
                                } else {
                                    // With an empty banner list, both the banner section and its
                                    // container are hidden; a non-200 code leaves their visibility
                                    // as the layout defines it.
                                    bannerLayout.setVisibility(View.GONE);
                                    bannerContainer.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            hideLoading();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (!loadingHidden) {
                            hideLoading();
                        }
                    }
                }

                @Override
                public void onFailure(Call<EventBannerResponse> call, Throwable t) {
                    hideLoading();
                }
            });
        } catch (Exception ex) {
            hideLoading();
            SLog.e(ex.toString());
        }
    }

    /**
     * Decrements the shared counter and dismisses the dialog only at zero, then resets it to 2.
     * Trace: the category step takes it from 2 to 1 and the dialog stays; the banner step takes it
     * from 1 to 0, the dialog closes and the counter goes back to 2.
     */
    private void hideLoading() {
        try {
            pendingRequests--;

            if (pendingRequests == 0) {
                pendingRequests = 2;
                loadingDialog.dismiss();
            }
        } catch (Exception ex) {
            SLog.e(ex.toString());
        }
    }

    /**
     * Runs after bannerItems is filled. It builds the adapter over that same list, passes the list
     * size to the looping pager, and sets the offscreen limit to that size so every banner page
     * stays in memory.
     */
    private void showBanners() {

        try {
            bannerLayout.setVisibility(View.VISIBLE);
            bannerContainer.setVisibility(View.VISIBLE);

            bannerAdapter = new BannerPagerAdapter(mContext, bannerItems);
            bannerPager.setAdapter(bannerAdapter, true, bannerItems.size());

            bannerPager.setBoundaryCaching(true);
            bannerPager.setOffscreenPageLimit(bannerItems.size());

            // The indicator and the banner click view are attached to the pager only when there
            // are two or more banners; a single banner gets no indicator and, through onResume and
            // onPause, no autoscroll.
            if (bannerItems.size() > 1) {
                bannerIndicator.setVisibility(View.VISIBLE);
                bannerIndicator.setViewPager(bannerPager);
                bannerIndicator.setClickView(bannerClickView);

            } else {
                bannerIndicator.setVisibility(View.GONE);
                bannerPager.beginFakeDrag();
            }

            bannerPager.setOnItemClickListener(new LoopViewPager.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    try {
                        try {
                            // The analytics label is the 1-based position joined to the title; for
                            // example, position 0 with title "Sale" gives "1_Sale". Failures here
                            // are only logged, so the link still opens.
                            new GoogleAnalyticsHelper(mContext).sendEvent("통합검색", "APP_SEARCH_BEGIN", "검색_배너", (position + 1) + "_" + bannerItems.get(position).getTitle());
                        } catch (Exception ex) {
                            SLog.e(ex.toString());
                        }

                        // Empty strings stand in for a missing link kind, URL or title, and
                        // AppUtils.moveAppLink receives them as they are.
                        String linkKey = "";
                        String linkValue = "";
                        String linkDescription = "";

                        if (bannerItems != null && bannerItems.size() > 0) {
                            try {
                                linkKey = bannerItems.get(position).getLinkPathKind();
                            } catch(Exception ex) {
                                SLog.e(ex.toString());
                                linkKey = "";
                            }

                            if (bannerItems.get(position).getLinkUrl() != null) {
                                linkValue = bannerItems.get(position).getLinkUrl();
                            }
                            if (bannerItems.get(position).getTitle() != null) {
                                linkDescription = bannerItems.get(position).getTitle();
                            }
                        }

                        AppUtils.moveAppLink(mContext, linkKey, linkValue, linkDescription, "");

                    } catch (Exception ex) {
                        SLog.e(ex.toString());
                    }
                }
            });

        } catch (Exception ex) {
            SLog.e(ex.toString());
        }
    }

    /**
     * Both views report to onClick, which acts only on the brand area's id, so a tap on
     * bannerClickView matches no branch there.
     */
    private void setClickListeners() {
        brandLayout.setOnClickListener(this);
        bannerClickView.setOnClickListener(this);
    }

    /**
     * Reads the first-depth categories from CategoryManager, so it must run after they are cached;
     * each call builds a fresh adapter.
     */
    private void setupCategoryList() {
        try {
            List<CategoryInfo> categories = CategoryManager.getInstacne().getCtgr1DepthList();
            categoryAdapter = new CategoryAdapter(mContext, animateYN);
            categoryAdapter.updateItems(categories);
            categoryRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    // Below API 21 the list reports that it cannot scroll in either direction; on
                    // newer versions the default LinearLayoutManager answer applies.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        return false;
                    }

                    return super.canScrollHorizontally();
                }

                @Override
                public boolean canScrollVertically() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        return false;
                    }

                    return super.canScrollVertically();
                }
            });

            categoryRecycler.setAdapter(categoryAdapter);

            // Captured for the click handler; the clicked position indexes this list, so it must
            // follow the adapter's item order.
            final List<CategoryInfo> finalCategories = categories;
            categoryAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        try {
                            new GoogleAnalyticsHelper(mContext).sendEvent("통합검색", "APP_SEARCH_BEGIN", "카테고리 보기", finalCategories.get(position).getCategoryNm());
                        } catch (Exception ex) {
                            SLog.e(ex.toString());
                        }

                        Intent intent = new Intent(mActivity, SearchAllCtgrActivity.class);
                        // The tapped position goes to the all-categories screen as expandPosition.
                        intent.putExtra("expandPosition", position);
                        mActivity.startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.anim_slide_right_in, R.anim.anim_slide_right_out);
                    } catch (Exception ex) {
                        SLog.e(ex.toString());
                    }
                }
            });
        } catch (Exception ex) {
            SLog.e(ex.toString());
        }
    }

    /**
     * Ids come from home_fragment_search_basic; bannerClickView is kept as a plain View and later
     * handed to the indicator.
     */
    private void bindViews(View view) {
        categoryRecycler = (RecyclerView) view.findViewById(R.id.rv_shsf_ctgr);
        brandLayout = (ConstraintLayout) view.findViewById(R.id.cl_shsf_brand);
        bannerLayout = (ConstraintLayout) view.findViewById(R.id.cl_shsf_banner);
        bannerPager = (LoopViewPager) view.findViewById(R.id.bgp_shsf_banner_pager);
        bannerClickView = view.findViewById(R.id.v_shsf_banner_pager_click);

        bannerIndicator = (CustomIndicator) view.findViewById(R.id.ci_shsf_banner_indicator);
        scrollView = (NestedScrollView) view.findViewById(R.id.nsv_shsf_scroll ) ;
        bannerContainer = (FrameLayout) view.findViewById(R.id.fl_shsf_banner);
    }

    /**
     * A failure to show is only logged; the counter is not touched here and changes only in
     * hideLoading.
     */
    private void showLoading() {
        try {
            loadingDialog.show();
        } catch (Exception ex) {
            SLog.e(ex.toString());
        }
    }

    /**
     * Handles only the brand area's id: it logs an analytics event, then opens the all-brands
     * screen with the slide-right transition.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cl_shsf_brand) {
            try {
                try {
                    new GoogleAnalyticsHelper(mContext).sendEvent("통합검색", "APP_SEARCH_BEGIN", "전체 브랜드 보기", "전체 브랜드 보기");
                } catch (Exception ex) {
                    SLog.e(ex.toString());
                }

                Intent intent = new Intent(mActivity, SearchAllBndActivity.class);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(R.anim.anim_slide_right_in, R.anim.anim_slide_right_out);
            } catch (Exception ex) {
                SLog.e(ex.toString());
            }
        }
    }

}
