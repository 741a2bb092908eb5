/*
 * Shows the look list page in a WebView inside a community tab and ties the page's scrolling to
 * the host activity's header, tab and write button. The list URL loads lazily: onViewCreated,
 * onResume, onPause and initFlag change the loadedYN and startYN flags, which fragmentVisible
 * checks before loading. The page talks back through toapp::: URLs caught in ViewingWebViewClient,
 * which hide or restore the navigation and set swipeDisabled. The overscroll handler reads that
 * flag and stays quiet while the page has hidden its navigation. Both listeners come from the host
 * activity in onViewCreated and stay null if it doesn't implement them; the WebView scroll, touch
 * and client callbacks check them first.
 */
package com.alvobex.handset.classes.main.community.viewing;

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
import com.alvobex.handset.base.AppWebChromeClient;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.binding2.ViewingBinding;
import com.alvobex.handset.webbridge.AndroidFuncBridge;
import com.alvobex.handset.webbridge.AndroidJsBridge;
import com.alvobex.handset.webbridge.WebViewCallback;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.main.MainListener;
import com.alvobex.handset.community.QnaTabListener;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.CustomWebView;
import com.alvobex.handset.utils.RefreshLayoutExIntercepter;
import com.alvobex.handset.utils.SLog;
import com.google.android.gms.analytics.Tracker;

import io.imqa.mpm.network.webview.WebviewInterface;

import java.net.URLDecoder;

/**
 * 뷰잉 탭 웹뷰 프래그먼트
 */

public class ViewingPageFragment extends BaseDataBindingFragment<ViewingBinding> implements WebViewCallback {
    //--------------------------------------------//
    //----------------[ variables ]---------------//
    //--------------------------------------------//
    private String currentUrl; //현재 페이지 URL
    /**
     * Default tracker from the application, handed to the "Android" JavaScript bridge.
     */
    private Tracker mTracker; //google analytics tracker
    /**
     * Set to this fragment in onViewCreated and handed to the "AndroidFunc" bridge as its
     * WebViewCallback.
     */
    private WebViewCallback funcCallback; //javascript interface callback
    /**
     * True while the page has hidden its navigation through a hideNavi or hideNaviReview URL; the
     * overscroll handler ignores events while it is set.
     */
    private boolean swipeDisabled;

    private String loadedYN; //페이지 로딩 여부
    private String startYN; //탭 시작 여부
    private QnaTabListener communityListener; //커뮤니티 상위 액티비티 이벤트 콜백
    private MainListener headerListener; //메인 상위 액티비티 이벤트 콜백


    //--------------------------------------------//
    //------------------[ UI ]--------------------//
    //--------------------------------------------//
    //스크롤링 시 탭 & 게시글 작성버튼 사라지게 설정
    private void setupScrollCallback(){
        // Reactions start only once the page is scrolled past twice the header height. With a
        // header height of 100, nothing changes until t exceeds 200.
        binding.viewingWebview.setOnScrollChangedCallback(new CustomWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if(headerListener != null && communityListener != null){
                    //사용자가 스크롤링시 애니
                    if(t > headerListener.getHeaderHeight() * 2){
                        // A positive offset means scrolling back toward the top. Going from oldt
                        // 500 to t 480 gives 20 and shows; going from 480 to 500 gives -20 and
                        // hides. Moves within 10 either way are ignored.
                        int offset = oldt - t;
                        if(offset > 10){
                            // The null check comes first because comparing a null Boolean with
                            // false would unbox it and throw.
                            if(communityListener.getEmptyBool() != null && communityListener.getEmptyBool() == false) {
                                //스크롤 올라갈 때 기본 헤더가 Visible 이면 상위로 애니
                                if (headerListener.getHeaderVisibility() == View.GONE &&
                                        headerListener.getHeaderAnimYN()) {
                                    headerListener.onHeaderShow();
                                    communityListener.onEmptyShow();
                                }

                                //제품추가, 리뷰등록 버튼 애니메이션
                                if (headerListener.getFABAnimYN()) {
                                    headerListener.onReviewWrtBtnShow();
                                }
                            }
                        }
                        else if(offset < -10){
                            if(communityListener.getEmptyBool() != null && communityListener.getEmptyBool() == false) {
                                // Hiding needs the opposite state to showing: the header is
                                // visible and getHeaderAnimYN is false.
                                if (headerListener.getHeaderVisibility() == View.VISIBLE &&
                                        headerListener.getHeaderAnimYN() == false) {
                                    communityListener.onEmptyHide();
                                    headerListener.onHeaderHide();
                                }
                            }
                        }
                    }
                }
            }
        });
    }
    private void setupTouchCallbacks(){
        // At the very top (t is 0 and clampedY is set), an overscroll restores the header and
        // write button like an upward scroll. Any overscroll also re-enables the view pager swipe
        // that a touch-down turned off.
        binding.viewingWebview.setOnOverScrolled(new CustomWebView.OnOverScrolledCallback() {
            @Override
            public void onOverScrolled(int l, int t, boolean clampedX, boolean clampedY) {
                if(!swipeDisabled) {
                    //사용자가 스크롤링시 애니
                    if(communityListener != null) {
                        communityListener.onSwipeViewPager(true);
                    }

                    if (t == 0) {
                        if(clampedY ) {
                            // Boolean.FALSE.equals returns false for a null getEmptyBool, so a
                            // null value skips the block.
                            if(headerListener != null && communityListener != null &&
                                    Boolean.FALSE.equals(communityListener.getEmptyBool())) {
                                //스크롤 올라갈 때 기본 헤더가 Visible 이면 상위로 애니
                                if (headerListener.getHeaderVisibility() == View.GONE &&
                                        headerListener.getHeaderAnimYN()) {
                                    headerListener.onHeaderShow();
                                    communityListener.onEmptyShow();
                                }

                                //제품추가, 리뷰등록 버튼 애니메이션
                                if (headerListener.getFABAnimYN()) {
                                    headerListener.onReviewWrtBtnShow();
                                }
                            }
                        }
                    }
                }
            }
        });
        // A touch-down stops the parent view pager from swiping while a finger is in the page, and
        // a touch-up releases it; other actions change nothing.
        binding.viewingWebview.setOnTouchEvent(new CustomWebView.OnTouchEventCallback() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    //viewpager swipe disable
                    if(communityListener != null) {
                        communityListener.onSwipeViewPager(false);
                    }
                }
                else if(event.getAction() == MotionEvent.ACTION_UP) {
                    //viewpager swipe enable
                    if(communityListener != null) {
                        communityListener.onSwipeViewPager(true);
                    }
                }
            }
        });
    }

    //탭 시작
    public static ViewingPageFragment newInstance(String start) {
        // tabStartYN is read back into startYN in onViewCreated. With "Y" the page loads on the
        // first visible call; anything else waits for the second.
        ViewingPageFragment fragment = new ViewingPageFragment();
        Bundle args = new Bundle();
        args.putString("tabStartYN", start);
        fragment.setArguments(args);
        return fragment;
    }

    //카테고리 팝업 닫기 (다른 탭에서 호출하기위해 필요)
    public void closeLayerPopup() {
        if(binding.viewingWebview != null) {
            // Calls the loaded page's Mobile.showNaviReview, and Default.popupHide on elements
            // with class layer_popup. The null callback drops any result.
            binding.viewingWebview.evaluateJavascript("javascript:Mobile.showNaviReview(); Default.popupHide($('.layer_popup'));", null);
        }
    }

    //--------------------------------------------//
    //------------------[ webview ]---------------//
    //--------------------------------------------//
    public class ViewingWebChromeClient extends AppWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The loading image is hidden once progress passes 85, before the page fully finishes.
            // It can be hidden again on later updates above 85 during the same load.
            if(newProgress > 85) {
                if(communityListener != null) {
                    communityListener.onHideCommunityLoading();
                }
            }
        }
    }
    public class ViewingWebViewClient extends BaseWebViewClient {
        @SuppressWarnings("deprecation")
        public ViewingWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This is the only place that turns off the pull-to-refresh spinner started in
            // initSwipeRefresh.
            if(binding.tabViewingSwipe.isRefreshing()) {
                binding.tabViewingSwipe.setRefreshing(false);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // The URL is decoded as UTF-8 and split on ":::", so toapp:::hideNavi gives
                // [toapp, hideNavi]. An ordinary URL never matches toapp. A bare toapp makes
                // paramArr[1] throw into the empty outer catch.
                String[] paramArr = URLDecoder.decode(url, "utf-8").split(":::");
                SLog.d("@@@", "handleUriSub:::"+ URLDecoder.decode(url, "utf-8"));

                if ("toapp".equals(paramArr[0])) {
                    if("hideNaviReview".equals(paramArr[1]) || "hideNavi".equals(paramArr[1])) {
                        try {
                            // A visible header is hidden together with the tab only when
                            // getHeaderAnimYN is false; when the header is already hidden, only
                            // the tab is hidden. Either way the write button goes invisible, and
                            // pull-to-refresh and overscroll handling are locked.
                            if(headerListener != null && communityListener != null) {
                                //헤더와 탭 숨김
                                if(headerListener.getHeaderVisibility() == View.VISIBLE) {
                                    if(headerListener.getHeaderAnimYN() == false) {
                                        communityListener.onEmptyHide();
                                        headerListener.onHeaderHide();
                                        communityListener.onTabHide();
                                    }
                                }
                                else {
                                    communityListener.onTabHide();
                                }
                                //리뷰등록 버튼 숨김
                                headerListener.onReviewWrtInvisible();

                                //조작 금지
                                swipeDisabled = true;
                                binding.tabViewingSwipe.setEnabled(false);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }
                    else if ("showNaviReview".equals(paramArr[1]) || "showNavi".equals(paramArr[1])) {
                        try {
                            if(headerListener != null && communityListener != null) {
                                // The tab, header and onEmptyShow come back only when the header
                                // is GONE and getHeaderAnimYN is true. The write button and the
                                // unlock happen on every show URL.
                                if(headerListener.getHeaderVisibility() == View.GONE &&
                                        headerListener.getHeaderAnimYN()) {
                                    communityListener.onTabShow();
                                    headerListener.onHeaderShow();
                                    communityListener.onEmptyShow();
                                }

                                //리뷰등록 버튼 표시
                                headerListener.onReviewWrtVisible();
                                headerListener.onReviewWrtBtnShow();

                                //조작 허용
                                swipeDisabled = false;
                                binding.tabViewingSwipe.setEnabled(true);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }
                }
            } catch (Exception e) {
            }

            // Every URL, toapp ones included, still goes to the base client, which decides whether
            // the WebView loads it.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Part of the WebViewCallback given to the AndroidFunc bridge. Passes the page's flag to the
     * header listener, or does nothing when there is no listener.
     */
    @Override
    public void enableBack(String yn) {
        if(headerListener != null){
            headerListener.onBackYN(yn);
        }
    }

    //탭 가시유무 체크하여 웹뷰 loadUrl
    public void fragmentVisible(boolean isVisible) {
        // The page loads only while loadedYN isn't "Y" and startYN is "Y"; a visible call that
        // finds startYN unset just sets it. So newInstance("N") is armed in onViewCreated and
        // loads in onResume. newInstance("Y") loads in onViewCreated, and onResume then does
        // nothing.
        if (binding != null) {
            SLog.d("COM:::ViewingPageFragment:::TAB:::setUserVisibleHint:::" + isVisible);
            if (isVisible) {
                // 최초 1회 호출
                if ("Y".equals(loadedYN) == false) {
                    if("Y".equals(startYN)) {
                        SLog.d("COM:::ViewingPageFragment:::TAB:::LOAD");
                        StringBuilder urlBuilder = new StringBuilder();
                        urlBuilder.append(ServerConfig.BASE_API_URL + "/renew/look/lookList.do");
                        urlBuilder.append(CommonUtils.getWebViewCommonParam(context, "?"));

                        currentUrl = urlBuilder.toString();
                        // Set before loadUrl so that repeated visible calls from onResume don't
                        // reload; initFlag or a new view clears it.
                        loadedYN = "Y";

                        if(communityListener != null) {
                            communityListener.onShowCommunityLoading(); //로딩 이미지 표시
                        }

                        binding.viewingWebview.loadUrl(currentUrl); //페이지 로드
                    }
                    else {
                        startYN = "Y";
                    }
                }
            } else {
                // fragment 넘어갈 때 startYN "Y"으로 설정
                startYN = "Y";
            }
        }
    }

    /**
     * Lets the next fragmentVisible(true) load the page again, since loadedYN is no longer "Y" and
     * startYN already is.
     */
    public void initFlag() {
        loadedYN = "N";
        startYN = "Y";
    }

    public void initSwipeRefresh() {
        try{
            binding.tabViewingSwipe.setColorSchemeColors(getResources().getColor(R.color.amore_main_red), getResources().getColor(R.color.amore_main_point));
            // A pull shows the loading image and reloads the current page; onPageFinished stops
            // the spinner.
            binding.tabViewingSwipe.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            communityListener.onShowCommunityLoading();
                            binding.viewingWebview.reload();
                        }
                    }
            );
            // Lifting a finger on the refresh layout re-enables the view pager swipe, just as the
            // WebView's touch-up does.
            binding.tabViewingSwipe.setOnTouchEvent(new RefreshLayoutExIntercepter.OnTouchEventCallback() {
                @Override
                public void onTouchEvent(MotionEvent event) {
                    if(event.getAction() == MotionEvent.ACTION_UP) {
                        //viewpager swipe enable
                        if(communityListener != null) {
                            communityListener.onSwipeViewPager(true);
                        }
                    }
                }
            });
        }
        catch(Exception e){
            SLog.e(e.toString());
        }
    }

    //--------------------------------------------//
    //--------------[ LifeSycle Cycle ]-------------//
    //--------------------------------------------//
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_viewing_page; // 뷰페이지
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Runs after super.onDestroyView. It hides the loading image in case a load was still
            // running, then stops, empties and destroys the WebView, which can't be used after
            // this.
            if(binding.viewingWebview != null) { //레퍼런스 해제
                if(communityListener != null) {
                    communityListener.onHideCommunityLoading();
                }
                binding.viewingWebview.stopLoading();
                binding.viewingWebview.removeAllViews();
                binding.viewingWebview.destroy();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFragment(this);

        // Both flags start empty; fragmentVisible only compares them with "Y", so empty counts as
        // not set.
        startYN = "";
        loadedYN = "";

        try {
            Bundle args = getArguments();
            // Without arguments this throws, the error is logged and startYN stays empty, so
            // loading waits for the second visible call.
            startYN = args.getString("tabStartYN");
            SLog.d("COM:::TAB:::ViewingPageFragment:::startYN:::"+startYN);
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            // If the activity implements neither listener, both stay null and the guarded header
            // and tab reactions do nothing.
            if (activity instanceof QnaTabListener) { //상위 액티비티 이벤트 설정
                communityListener = (QnaTabListener) activity;
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            if(activity instanceof MainListener) { //상위 액티비티 이벤트 설정
                headerListener = (MainListener) activity;
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        SLog.d("COM:::TAB:::onViewCreated:::ViewingPageFragment");

        currentUrl = "";

        //google analytics tracker 얻기
        mTracker = ((MainApplication) ((Activity)context).getApplication()).getDefaultTracker();
        funcCallback = this;
        swipeDisabled = false;

        //웹뷰 셋팅
        binding.viewingWebview.setWebChromeClient(new ViewingWebChromeClient());
        // Clients and JavaScript interfaces are installed before fragmentVisible(true) can call
        // loadUrl, because added interfaces appear in the page only from the next load.
        binding.viewingWebview.setWebViewClient(new ViewingWebViewClient(context));
        binding.viewingWebview.addJavascriptInterface(new AndroidJsBridge(mTracker, context), "Android");
        binding.viewingWebview.addJavascriptInterface(new AndroidFuncBridge(funcCallback), "AndroidFunc");
        binding.viewingWebview.addJavascriptInterface(new WebviewInterface(),"ImqaBridge");

        fragmentVisible(true);

        //스크롤 시 헤더 사라지게
        setupScrollCallback();
        setupTouchCallbacks();

        initSwipeRefresh(); //swipe refresh
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing arms startYN before the WebView itself is paused.
        fragmentVisible(false);
        binding.viewingWebview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Usually does nothing because loadedYN is already "Y". It loads only after an unarmed
        // first visit or after initFlag.
        fragmentVisible(true);
        binding.viewingWebview.onResume();
    }

    //--------------------------------------------//
    //---------------[ login & logout ]-------------//
    //--------------------------------------------//
    //로그인, 로그아웃 후 호출
    public void onLoginChanged() {
        // Loads the list URL regardless of startYN so the page is fetched again. It sets loadedYN
        // so fragmentVisible won't load it a second time.
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(ServerConfig.BASE_API_URL + "/renew/look/lookList.do");
        urlBuilder.append(CommonUtils.getWebViewCommonParam(context, "?"));

        currentUrl = urlBuilder.toString();
        loadedYN = "Y";

        communityListener.onShowCommunityLoading(); //로딩 이미지 표시
        binding.viewingWebview.loadUrl(currentUrl); //페이지 로드

        //상단 애니메이션 처리
        communityListener.onEmptyShow();
        communityListener.onTabShow();

        // Also lifts any lock left by a hideNavi URL, re-enabling overscroll handling and
        // pull-to-refresh.
        swipeDisabled = false;
        binding.tabViewingSwipe.setEnabled(true);
    }

    //--------------------------------------------//
    //-----------------[ main tap ]-----------------//
    //--------------------------------------------//
    public void setReloadPage() {
        //헤더가 숨겨져 있으면 다시 표시
        if(headerListener.getHeaderVisibility() == View.GONE &&
                headerListener.getHeaderAnimYN()) {
            headerListener.onHeaderShow();
            communityListener.onEmptyShow();
        }
        //제품추가, 리뷰등록 버튼 애니메이션
        if(headerListener.getFABAnimYN()) {
            headerListener.onReviewWrtBtnShow();
        }
        // Reloads the current page, not the list URL, after the header and write button are
        // restored under the same conditions as an upward scroll.
        binding.viewingWebview.reload();
    }

    //--------------------------------------------//
    //---------------[ Custom method ]--------------//
    //--------------------------------------------//
    public void setSwipeEnabled(boolean isEnabled) {
        // Only the refresh layout changes; swipeDisabled, which gates overscroll handling, stays
        // as it is.
        binding.tabViewingSwipe.setEnabled(isEnabled);
    }
}
