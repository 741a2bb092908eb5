/*
 * Shows the survey page in a web view inside a tabbed host activity and keeps that host's header,
 * tab bar, empty spacer and write button in step with the page. The page loads lazily: the "Y"/""
 * strings startYN and loaded gate fragmentVisible, which lifecycle callbacks, initFlag and
 * onLoginChanged drive. Scroll, overscroll and touch callbacks on the web view show or hide the
 * header and turn view-pager swiping on or off. Page links of the form "toapp:::hideNavi" or
 * "toapp:::showNavi" set swipeLocked, and while it is true the overscroll path no longer
 * re-enables pager swiping. Pull-to-refresh reloads the page, and the refresh spinner is stopped
 * in onPageFinished.
 */
package com.alvobex.handset.survey;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.handset.MainApplication;
import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.AppWebChromeClient;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.binding2.SurveyBinding;
import com.alvobex.handset.main.MainListener;
import com.alvobex.handset.community.QnaTabListener;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.CustomWebView;
import com.alvobex.handset.utils.RefreshLayoutExIntercepter;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.webbridge.AndroidFuncBridge;
import com.alvobex.handset.webbridge.AndroidJsBridge;
import com.alvobex.handset.webbridge.WebViewCallback;
import com.google.android.gms.analytics.Tracker;

import io.imqa.mpm.network.webview.WebviewInterface;

import java.net.URLDecoder;

/**
 * 설문 탭 웹뷰 화면
 */
public class SurveyPageFragment extends BaseDataBindingFragment<SurveyBinding> implements WebViewCallback {

    private String startYN; // 시작여부
    /**
     * Set to "Y" once a load has been issued so later visible calls do not load again; initFlag
     * resets it to "N".
     */
    private String loaded; // 로딩 여부
    private String surveyUrl;
    /**
     * Both listeners are taken from the hosting activity in onViewCreated and stay null when it
     * does not implement them; most callbacks check for null first.
     */
    private MainListener tabHost;
    private QnaTabListener communityListener; // 커뮤니티 리스너
    private Tracker tracker;
    /**
     * Holds this fragment, handed to the page-facing bridge so page script can reach enableBack.
     */
    private WebViewCallback bridgeTarget;
    /**
     * True between a "hideNavi" and a "showNavi" request from the page; while set, overscroll does
     * not give swiping back to the pager.
     */
    private boolean swipeLocked;

    /**
     * Header reaction to vertical scrolling, only once the page is scrolled more than twice the
     * header height.
     */
    private void setupScrollListener() {
        viewBinding.surveyWebview.setOnScrollChangedCallback(new CustomWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (tabHost != null && communityListener != null) {
                    if (t > (tabHost.getHeaderHeight()*2)) {
                        int downLimit = 10;
                        int upLimit = -10;

                        // Positive when the offset shrinks: oldt 500 and t 480 give 20, which
                        // exceeds 10 and shows the header; oldt 480 and t 500 give -20, below -10,
                        // and hide it. Moves of -10 to 10 do nothing.
                        int movement = oldt - t;

                        if (downLimit < movement) { // down
                            // getEmptyBool is a Boolean that may be null, and null skips both
                            // branches.
                            if (communityListener.getEmptyBool() != null) {
                                if (!communityListener.getEmptyBool()) {
                                    // 헤더가 없을때만 작동
                                    if (tabHost.getHeaderVisibility() == View.GONE && tabHost.getHeaderAnimYN()) {
                                        tabHost.onHeaderShow();
                                        communityListener.onEmptyShow();
                                    }

                                    if (tabHost.getFABAnimYN()) {
                                        tabHost.onReviewWrtBtnShow();
                                    }
                                }
                            }
                        } else {
                            if (upLimit > movement) {   //up
                                if (communityListener.getEmptyBool() != null) {
                                    if (!communityListener.getEmptyBool()) {
                                        // 헤더가 있을때만 작동
                                        if (tabHost.getHeaderVisibility() == View.VISIBLE && !tabHost.getHeaderAnimYN()) {
                                            communityListener.onEmptyHide();
                                            tabHost.onHeaderHide();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * Wires the overscroll and touch hooks that share view-pager swiping between the web view and
     * the host.
     */
    private void setupWebViewCallbacks() {
        viewBinding.surveyWebview.setOnOverScrolled(new CustomWebView.OnOverScrolledCallback() {
            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                // While the page has locked navigation, the pager is left disabled.
                if (!swipeLocked) {
                    if (communityListener != null)
                        communityListener.onSwipeViewPager(true);
                    // Overscroll at offset zero with a clamped Y means the user pulled past the
                    // top, so the header and button come back.
                    if (scrollY == 0 && clampedY) {
                        if (tabHost != null && communityListener != null && Boolean.FALSE.equals(communityListener.getEmptyBool())) {
                            // 헤더가 없을때만 작동
                            if (tabHost.getHeaderVisibility() == View.GONE && tabHost.getHeaderAnimYN()) {
                                tabHost.onHeaderShow();
                                communityListener.onEmptyShow();
                            }

                            if (tabHost.getFABAnimYN()) {
                                tabHost.onReviewWrtBtnShow();
                            }
                        }
                    }
                }
            }
        });
        viewBinding.surveyWebview.setOnTouchEvent(new CustomWebView.OnTouchEventCallback() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                // Pager swiping is off while a finger is down on the page and back on when it
                // lifts, so the pager does not take gestures meant for the page.
                if(event.getAction()==MotionEvent.ACTION_DOWN) {
                    if (communityListener != null)
                        communityListener.onSwipeViewPager(false);
                }else if(event.getAction()==MotionEvent.ACTION_UP) {
                    if (communityListener != null)
                        communityListener.onSwipeViewPager(true);
                }
            }
        });
    }

    /**
     * The YN value becomes the initial startYN; "Y" loads the page when the view is created,
     * anything else delays the load to the next visible call.
     */
    public static SurveyPageFragment newInstance(String YN) {
        SurveyPageFragment fragment = new SurveyPageFragment();
        Bundle args = new Bundle();
        args.putString("tabStartYN", YN);
        fragment.setArguments(args);
        return fragment;
    }

    public SurveyPageFragment() {
        // Required empty public constructor
    }

    /**
     * Reached from page script through AndroidFuncBridge; passes the page's back-enable flag to
     * the host.
     */
    @Override
    public void enableBack(String yn) {
        if(tabHost != null){
            tabHost.onBackYN(yn);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_survey_page;
    }

    /**
     * The first visible call with startYN not "Y" only arms the flag, and the next visible call
     * loads. With "N", onViewCreated arms it and onResume loads; with "Y", onViewCreated loads and
     * onResume skips because loaded is "Y". Going hidden also arms the flag.
     */
    public void fragmentVisible(boolean isVisibleToUser) {
        if (viewBinding != null) {
            SLog.d("COM:::SurveyPageFragment:::TAB:::setUserVisibleHint:::" + isVisibleToUser);
            if(isVisibleToUser) {
                if(!"Y".equals(loaded)) {
                    if ("Y".equals(startYN)) {
                        SLog.d("COM:::SurveyPageFragment:::TAB:::LOAD");
                        // The URL is rebuilt on each load so the common parameters are current.
                        surveyUrl = ServerConfig.BASE_API_URL + "/renew/survey/mainNew.do" + CommonUtils.getWebViewCommonParam(context, "?");
                        loaded = "Y";
                        communityListener.onShowCommunityLoading();
                        viewBinding.surveyWebview.loadUrl(surveyUrl);
                    }else{
                        startYN = "Y";
                    }
                }
            }else{
                startYN = "Y";
            }
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinding.setFragment(this);
        startYN = "";
        loaded = "";
        try {
            // A missing arguments bundle is caught and logged, leaving startYN empty.
            startYN = getArguments().getString("tabStartYN");
            SLog.d("COM:::TAB:::SurveyPageFragment:::startYN:::" + startYN);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            if (activity instanceof QnaTabListener) {
                communityListener = (QnaTabListener) activity;
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            if (activity instanceof MainListener) {
                tabHost = (MainListener) activity;
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        SLog.d("COM:::TAB:::onViewCreated:::SurveyPageFragment");
        surveyUrl = "";
        // Assumes the context is an Activity whose application is MainApplication; otherwise the
        // cast throws.
        tracker  = ((MainApplication)((Activity) context).getApplication()).getDefaultTracker();
        bridgeTarget = this;
        swipeLocked = false;

        viewBinding.surveyWebview.setWebChromeClient(new SurveyWebChromeClient());
        viewBinding.surveyWebview.setWebViewClient(new SurveyWebViewClient(context));

        // Three script objects are exposed to the page under the names Android, AndroidFunc and
        // ImqaBridge; these names are what page script calls.
        viewBinding.surveyWebview.addJavascriptInterface(new AndroidJsBridge(tracker, context), "Android");
        viewBinding.surveyWebview.addJavascriptInterface(new AndroidFuncBridge(bridgeTarget), "AndroidFunc");
        viewBinding.surveyWebview.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");
        // Runs the load check right away, so a fragment created with "Y" starts loading before
        // onResume.
        fragmentVisible(true);
        setupScrollListener();

        setupWebViewCallbacks();
        initSwipeRefresh();
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Makes the next fragmentVisible(true) load the page again.
     */
    public void initFlag() {
        loaded  = "N";
        startYN = "Y";
    }

    /**
     * Loads regardless of the flags and restores the tab, spacer and pull-to-refresh the page may
     * have hidden.
     */
    public void onLoginChanged() {
        surveyUrl = ServerConfig.BASE_API_URL + "/renew/survey/mainNew.do" + CommonUtils.getWebViewCommonParam(context, "?");
        loaded = "Y";
        communityListener.onShowCommunityLoading();
        viewBinding.surveyWebview.loadUrl(surveyUrl);
        communityListener.onEmptyShow();
        communityListener.onTabShow();
        swipeLocked = false;
        viewBinding.tabSurveySwipe.setEnabled(true);
    }

    @Override public void onPause() {
        super.onPause();
        // Passing false only arms startYN, so resuming never triggers a second load once loaded is
        // "Y".
        fragmentVisible(false);
        viewBinding.surveyWebview.onPause();
    }

    @Override public void onResume() {
        super.onResume();
        fragmentVisible(true);
        viewBinding.surveyWebview.onResume();
    }

    /**
     * Hides the host's loading indicator, then stops and destroys the web view; any exception is
     * logged so teardown continues.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        try {
            if (viewBinding.surveyWebview != null) {
                communityListener.onHideCommunityLoading();
                viewBinding.surveyWebview.stopLoading();
                viewBinding.surveyWebview.removeAllViews();
                viewBinding.surveyWebview.destroy();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    // swipe
    public void initSwipeRefresh() {
        try {
            viewBinding.tabSurveySwipe.setColorSchemeColors(getResources().getColor(R.color.ap_strong_pink), getResources().getColor(R.color.ap_main_pink));
            // A pull shows the host's loading indicator and reloads; the spinner is cleared in
            // onPageFinished and the indicator in onProgressChanged.
            viewBinding.tabSurveySwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    communityListener.onShowCommunityLoading();
                    viewBinding.surveyWebview.reload();
                }
            });

            viewBinding.tabSurveySwipe.setOnTouchEvent(new RefreshLayoutExIntercepter.OnTouchEventCallback() {
                @Override
                public void onTouchEvent(MotionEvent event) {
                    // Lifting a finger over the refresh layout also gives swiping back to the
                    // pager, matching the web view's own touch hook.
                    if(event.getAction()==MotionEvent.ACTION_UP) {
                        if (communityListener != null)
                            communityListener.onSwipeViewPager(true);
                    }
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Brings the header and write button back before reloading so the page is not left under a
     * hidden header.
     */
    public void setReloadPage() {
        if (tabHost.getHeaderVisibility() == View.GONE && tabHost.getHeaderAnimYN()) {
            tabHost.onHeaderShow();
            communityListener.onEmptyShow();
        }

        if (tabHost.getFABAnimYN()) {
            tabHost.onReviewWrtBtnShow();
        }

        viewBinding.surveyWebview.reload();
    }

    public void setSwipeEnabled(boolean b) {
        viewBinding.tabSurveySwipe.setEnabled(b);
    }

    public class SurveyWebViewClient extends BaseWebViewClient {

        public SurveyWebViewClient(Context context) {
            super(context);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // The URL is decoded as UTF-8 and split on ":::", so "toapp:::hideNaviReview"
                // gives "toapp" and "hideNaviReview". Any exception, such as a "toapp" URL with no
                // second part, is swallowed, and the URL always goes on to the base client.
                String[] handleUri = URLDecoder.decode(url, "utf-8").split(":::");
                SLog.d("@@@", "handleUriSub:::" + URLDecoder.decode(url, "utf-8"));

                if ("toapp".equals(handleUri[0])) {
                    if ("hideNaviReview".equals(handleUri[1]) || "hideNavi".equals(handleUri[1])) {
                        try {
                            if (tabHost != null && communityListener != null) {
                                // 탭 숨김 & 헤더 숨김 & 빈공간 숨김 & FAB 숨김
                                if (tabHost.getHeaderVisibility() == View.VISIBLE) {
                                    if (!tabHost.getHeaderAnimYN()) {
                                        communityListener.onEmptyHide();
                                        tabHost.onHeaderHide();
                                        communityListener.onTabHide();
                                    }
                                }else{
                                    communityListener.onTabHide();
                                }

                                tabHost.onReviewWrtInvisible();
                                // Locks pager swiping and disables pull-to-refresh until the page
                                // sends a show request.
                                swipeLocked  = true;
                                viewBinding.tabSurveySwipe.setEnabled(false);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    } else if ("showNaviReview".equals(handleUri[1]) || "showNavi".equals(handleUri[1])) {
                        try {
                            if (tabHost != null && communityListener != null) {

                                // The tab, header and spacer return only when the header is gone
                                // and its animation flag allows it; the write button and swiping
                                // always return.
                                if (tabHost.getHeaderVisibility() == View.GONE && tabHost.getHeaderAnimYN()) {
                                    communityListener.onTabShow();
                                    tabHost.onHeaderShow();
                                    communityListener.onEmptyShow();
                                }
                                tabHost.onReviewWrtVisible();
                                tabHost.onReviewWrtBtnShow();
                                swipeLocked = false;
                                viewBinding.tabSurveySwipe.setEnabled(true);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }
                }
            } catch (Exception e) {
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends a pull-to-refresh spinner once the reloaded page finishes.
            if(viewBinding.tabSurveySwipe.isRefreshing()) {
                viewBinding.tabSurveySwipe.setRefreshing(false);
            }
        }

    }

    public class SurveyWebChromeClient extends AppWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The host's loading indicator is dropped once progress passes 85, before the page
            // fully finishes.
            if (newProgress > 85 && communityListener != null)
                communityListener.onHideCommunityLoading();
        }
    }

}
