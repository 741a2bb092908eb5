/*
 * Shows the beauty Q&A list in a WebView and relays page state to the host activity, which
 * onViewCreated casts to QnaTabListener and MainListener. The list URL is built from
 * ServerConfig.BASE_API_URL, with an sSeq query parameter added when qnaSeq is non-empty. Loading
 * is deferred: fragmentVisible issues the first load only once tabStartFlag is "Y" and urlLoaded
 * is not yet "Y", and initFlag re-arms it. Scroll, overscroll and touch callbacks, plus "toapp:::"
 * URLs the page navigates to, drive header, tab, empty-view, write-button and pager-swipe changes.
 * The page can call back through the bridges registered as "Android", "AndroidFunc" and
 * "ImqaBridge", and writeBeautyQnA asks the page for a sequence before opening QnaActivity.
 */
package com.alvobex.handset.qna.tab.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.handset.MainApplication;
import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.AppWebChromeClient;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.binding2.QnaWebBinding;
import com.alvobex.handset.classes.qna.activity.QnaActivity;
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

public class BeautyQnaPageFragment extends BaseDataBindingFragment<QnaWebBinding> implements WebViewCallback {

    /**
     * Holds "Y" once a visible call may load; it starts from the "tabStartYN" argument, and a
     * visible call that finds any other value only sets it to "Y" without loading.
     */
    private String tabStartFlag;
    /**
     * Holds "Y" once fragmentVisible or onLoginChanged has issued a load, so later visible calls
     * skip loading; initFlag resets it to "N".
     */
    private String urlLoaded;
    private String currentUrl;
    private QnaTabListener tabListener;
    private MainListener tabHost;
    private Tracker tracker;
    private WebViewCallback pageActions;
    /**
     * Comes from the "qnaSeq" argument and is replaced by onLoginChanged or by a "beautyQnaSeq"
     * message from the page; when non-empty, every later list load carries it as sSeq.
     */
    private String qnaSeq;
    /**
     * True while the page has asked to hide navigation; the overscroll handler ignores events
     * until a "showNavi" message or onLoginChanged clears it.
     */
    private boolean scrollBlocked;

    /**
     * The two arguments stored here are read back under the same keys in onViewCreated.
     */
    public static BeautyQnaPageFragment newInstance(String startYN, String qnaSeq) {
        BeautyQnaPageFragment fragment = new BeautyQnaPageFragment();
        Bundle args = new Bundle();
        args.putString("tabStartYN", startYN);
        args.putString("qnaSeq", qnaSeq);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Acts only after the page has scrolled past twice the header height, and only when
     * getEmptyBool is non-null and false. yTerm is oldt minus t, so it is positive when moving
     * toward the top. For example, oldt 500 and t 480 give 20, which is above 10, so the hidden
     * header is shown and the write button revealed; oldt 480 and t 500 give -20, so the visible
     * header is hidden. Changes within plus or minus 10 do nothing, which filters small jitter.
     */
    private void attachScrollListener() {
        binding.qnaWebview.setOnScrollChangedCallback(new CustomWebView.OnScrollChangedCallback() {
            public void onScroll(int l, int t, int oldl, int oldt) {
                if ((tabHost != null) && (tabListener != null)) {
                    if (t > (tabHost.getHeaderHeight() * 2)) {
                        int yTerm = oldt - t;
                        if (10 < yTerm) {
                            if ((tabListener.getEmptyBool() != null) && (!tabListener.getEmptyBool())) {
                                if ((tabHost.getHeaderVisibility() == View.GONE) && (tabHost.getHeaderAnimYN())) {
                                    tabHost.onHeaderShow();
                                    tabListener.onEmptyShow();
                                }
                                if (tabHost.getFABAnimYN()) {
                                    tabHost.onReviewWrtBtnShow();
                                }
                            }
                        } else if (-10 > yTerm) {
                            if ((tabListener.getEmptyBool() != null) && (!tabListener.getEmptyBool())) {
                                if ((tabHost.getHeaderVisibility() == View.VISIBLE) && (!tabHost.getHeaderAnimYN())) {
                                    tabListener.onEmptyHide();
                                    tabHost.onHeaderHide();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Pager swiping is turned off while a finger is down on the page and turned back on at
     * ACTION_UP. It is also turned back on at any overscroll while scrollBlocked is false.
     */
    private void attachTouchListeners() {
        binding.qnaWebview.setOnOverScrolled(new CustomWebView.OnOverScrolledCallback() {

            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                if (!scrollBlocked) {
                    if (tabListener != null) {
                        tabListener.onSwipeViewPager(true);
                    }
                    // Being clamped at scrollY 0 means the user pulled past the top, so the header
                    // and write button are brought back as in the scroll-up case.
                    if (scrollY == 0 && clampedY) {
                        if ((tabListener != null) && (tabListener.getEmptyBool() != null) && !tabListener.getEmptyBool()) {
                            if ((tabHost.getHeaderVisibility() == View.GONE) && (tabHost.getHeaderAnimYN())) {
                                tabHost.onHeaderShow();
                                tabListener.onEmptyShow();
                            }
                            if (tabHost.getFABAnimYN()) {
                                tabHost.onReviewWrtBtnShow();
                            }
                        }
                    }
                }
            }
        });

        binding.qnaWebview.setOnTouchEvent(new CustomWebView.OnTouchEventCallback() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (tabListener != null) {
                        tabListener.onSwipeViewPager(false);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (tabListener != null) {
                        tabListener.onSwipeViewPager(true);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_beauty_qna_page;
    }

    @Override
    public void enableBack(String yn) {
        if (tabHost != null)
            tabHost.onBackYN(yn);
    }

    /**
     * Called with true from onViewCreated and onResume, and with false from onPause. With a
     * "tabStartYN" of "Y", the load happens in onViewCreated and onResume then finds urlLoaded "Y"
     * and does nothing. With "N", onViewCreated only sets the flag to "Y", and the load happens at
     * onResume. A false call only arms tabStartFlag.
     */
    public void fragmentVisible(boolean visible) {
        if (binding != null) {
            SLog.d("COM:::BeautyQnAPageFragment:::TAB:::setUserVisibleHint:::" + visible);
            if (visible) {
                if (!"Y".equals(urlLoaded)) {
                    if ("Y".equals(tabStartFlag)) {
                        SLog.d("COM:::BeautyQnAPageFragment:::TAB:::LOAD");
                        // The sSeq URL already contains "?", so the common parameters are joined
                        // with "&"; without sSeq they start the query with "?".
                        if ((qnaSeq != null) && !"".equals(qnaSeq)) {
                            currentUrl = ServerConfig.BASE_API_URL + "/renew/beautyqna/mainList.do?sSeq=" + qnaSeq + CommonUtils.getWebViewCommonParam(context, "&");
                        } else {
                            currentUrl = ServerConfig.BASE_API_URL + "/renew/beautyqna/mainList.do" + CommonUtils.getWebViewCommonParam(context, "?");
                        }
                        // Marked before loading so repeated resume or visible calls do not reload
                        // the page.
                        urlLoaded = "Y";
                        tabListener.onShowCommunityLoading();
                        binding.qnaWebview.loadUrl(currentUrl);
                    } else {
                        tabStartFlag = "Y";
                    }
                }
            } else {
                tabStartFlag = "Y";
            }
        }
    }

    public String getQnASeq() {
        return qnaSeq;
    }

    /**
     * Lets the next fragmentVisible(true) reload the page, since both gates in that method are
     * reopened.
     */
    public void initFlag() {
        urlLoaded = "N";
        tabStartFlag = "Y";
    }

    /**
     * A pull to refresh rebuilds the URL from the current qnaSeq and reloads it; the spinner is
     * stopped in onPageFinished. ACTION_UP on the refresh layout re-enables pager swiping, like
     * the WebView's own touch callback. Any exception during setup is only logged.
     */
    public void initSwipeRefresh() {
        try {
            binding.tabQnaSwipe.setColorSchemeColors(getResources().getColor(R.color.color558AD1), getResources().getColor(R.color.color8361B0));
            binding.tabQnaSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    tabListener.onShowCommunityLoading();
                    if ((qnaSeq != null) && !"".equals(qnaSeq)) {
                        currentUrl = ServerConfig.BASE_API_URL + "/renew/beautyqna/mainList.do?sSeq=" + qnaSeq + CommonUtils.getWebViewCommonParam(context, "&");
                    } else {
                        currentUrl = ServerConfig.BASE_API_URL + "/renew/beautyqna/mainList.do" + CommonUtils.getWebViewCommonParam(context, "?");
                    }
                    binding.qnaWebview.loadUrl(currentUrl);
                }
            });

            binding.tabQnaSwipe.setOnTouchEvent(new RefreshLayoutExIntercepter.OnTouchEventCallback() {
                @Override
                public void onTouchEvent(MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (tabListener != null) {
                            tabListener.onSwipeViewPager(true);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            SLog.e(ex.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The WebView is stopped and destroyed after super.onDestroyView, and the host's loading
        // indicator is hidden so it does not outlive this page.
        super.onDestroyView();
        try {
            if (binding.qnaWebview != null) {
                tabListener.onHideCommunityLoading();
                binding.qnaWebview.stopLoading();
                binding.qnaWebview.removeAllViews();
                binding.qnaWebview.destroy();
            }
        } catch (Exception ex) {
            SLog.e(ex.toString());
        }
    }

    /**
     * Always reloads with the new sequence, shows header and tabs, clears scrollBlocked and enables
     * the refresh layout again.
     */
    public void onLoginChanged(String qnaSeq) {
        this.qnaSeq = qnaSeq;
        if ((qnaSeq != null) && !"".equals(qnaSeq)) {
            currentUrl = ServerConfig.BASE_API_URL + "/renew/beautyqna/mainList.do?sSeq=" + qnaSeq + CommonUtils.getWebViewCommonParam(context, "&");
        } else {
            currentUrl = ServerConfig.BASE_API_URL + "/renew/beautyqna/mainList.do" + CommonUtils.getWebViewCommonParam(context, "?");
        }
        // Marked as loaded so the fragmentVisible call on the next resume does not issue a second
        // load.
        urlLoaded = "Y";
        tabListener.onShowCommunityLoading();
        binding.qnaWebview.loadUrl(currentUrl);
        tabListener.onEmptyShow();
        tabListener.onTabShow();
        // Undoes what a "hideNavi" message sets, so overscroll handling and pull to refresh work
        // again on the new page.
        scrollBlocked = false;
        binding.tabQnaSwipe.setEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing false only sets tabStartFlag to "Y"; it never loads.
        fragmentVisible(false);
        binding.qnaWebview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        fragmentVisible(true);
        binding.qnaWebview.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFragment(this);
        // Defaults used if reading the arguments throws; each read is in its own try so one
        // failure does not skip the rest.
        tabStartFlag = "";
        urlLoaded = "";
        qnaSeq = "";
        try {
            tabStartFlag = getArguments().getString("tabStartYN");
            SLog.d("COM:::TAB:::BeautyQnAPageFragment:::startYN:::" + tabStartFlag);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            qnaSeq = getArguments().getString("qnaSeq");
            SLog.d("COM:::TAB:::BeautyQnAPageFragment:::qnaSeq:::" + qnaSeq);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            // If the activity does not implement an interface, the field stays null; several
            // callbacks check for null, but onLoginChanged, onDestroyView and the refresh listener
            // call tabListener directly.
            if (activity instanceof QnaTabListener) {
                tabListener = (QnaTabListener) activity;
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
        SLog.d("COM:::TAB:::onViewCreated:::BeautyQnAPageFragment");
        currentUrl = "";
        // Requires context to be an Activity whose Application is MainApplication; otherwise the
        // cast throws.
        tracker = ((MainApplication) ((Activity) context).getApplication()).getDefaultTracker();
        pageActions = this;
        scrollBlocked = false;
        binding.qnaWebview.setWebChromeClient(new QnaWebChromeClient());
        binding.qnaWebview.setWebViewClient(new QnaWebViewClient(context));
        binding.qnaWebview.addJavascriptInterface(new AndroidJsBridge(tracker, context), "Android");
        binding.qnaWebview.addJavascriptInterface(new AndroidFuncBridge(pageActions), "AndroidFunc");
        binding.qnaWebview.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");
        fragmentVisible(true);
        attachScrollListener();
        attachTouchListeners();
        initSwipeRefresh();
    }

    /**
     * Lets the host turn pull to refresh on or off without touching scrollBlocked.
     */
    public void setSwipeEnabled(boolean enabled) {
        binding.tabQnaSwipe.setEnabled(enabled);
    }

    /**
     * Runs seqSend() in the page. evaluateJavascript hands back the JSON form of the result, so an
     * undefined or null result arrives as "null" and is ignored, like an empty or null string. Any
     * other value is passed as "sSeq" with qnaType "qna_write" to QnaActivity, started for a
     * result.
     */
    public void writeBeautyQnA() {
        binding.qnaWebview.evaluateJavascript("seqSend()",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if ((s != null) && !"".equals(s) && !"null".equals(s)) {
                            Intent intent = new Intent(context, QnaActivity.class);
                            intent.putExtra("sSeq", s);
                            intent.putExtra("qnaType", "qna_write");
                            ((Activity) context).startActivityForResult(intent, 9893);
                            ((Activity) context).overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_nothing);
                        }
                    }
                });
    }

    /**
     * Reveals the header and write button as a scroll-up would, then loads the list with the given
     * seq as sSeq, even if it is empty. The two steps are in separate try blocks, so a failure in
     * the first still lets the reload run.
     */
    public void writeBeautyQnAReload(String seq) {
        try {
            if ((tabListener.getEmptyBool() != null) && !tabListener.getEmptyBool()) {
                if ((tabHost.getHeaderVisibility() == View.GONE) && (tabHost.getHeaderAnimYN())) {
                    tabHost.onHeaderShow();
                    tabListener.onEmptyShow();
                }
                if (tabHost.getFABAnimYN()) {
                    tabHost.onReviewWrtBtnShow();
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            String url = ServerConfig.BASE_API_URL + "/renew/beautyqna/mainList.do?sSeq=" + seq + CommonUtils.getWebViewCommonParam(context, "&");
            binding.qnaWebview.loadUrl(url);
            tabListener.onShowCommunityLoading();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * The host's loading indicator is hidden once progress passes 85, before the page fully
     * finishes.
     */
    public class QnaWebChromeClient extends AppWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            if (progress > 85) {
                if (tabListener != null) {
                    tabListener.onHideCommunityLoading();
                }
            }
        }
    }

    public class QnaWebViewClient extends BaseWebViewClient {
        public QnaWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the pull-to-refresh spinner that initSwipeRefresh's listener left running.
            if (binding.tabQnaSwipe.isRefreshing()) {
                binding.tabQnaSwipe.setRefreshing(false);
            }
        }

        /**
         * The URL is UTF-8 decoded and split on ":::". For example, "toapp:::hideNavi" yields
         * ["toapp","hideNavi"], and "toapp:::beautyQnaSeq:::12" stores "12" in qnaSeq. Missing
         * segments or decode errors raise exceptions that are silently caught. The return value
         * always comes from BaseWebViewClient, so whether the load is overridden is decided there.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                String[] arrSp = URLDecoder.decode(url, "utf-8").split(":::");
                SLog.d("@@@", "handleUriSub:::" + URLDecoder.decode(url, "utf-8"));
                if ("toapp".equals(arrSp[0])) {
                    if ("hideNaviReview".equals(arrSp[1])
                            || "hideNavi".equals(arrSp[1])) {
                        try {
                            if ((tabHost != null) && (tabListener != null)) {
                                // If the header is visible and not animating, the empty view,
                                // header and tabs are hidden together; if the header is already
                                // hidden, only the tabs are.
                                if (tabHost.getHeaderVisibility() == View.VISIBLE) {
                                    if (!tabHost.getHeaderAnimYN()) {
                                        tabListener.onEmptyHide();
                                        tabHost.onHeaderHide();
                                        tabListener.onTabHide();
                                    }
                                } else {
                                    tabListener.onTabHide();
                                }
                                // Hides the write button and blocks overscroll handling and pull
                                // to refresh until a show message arrives.
                                tabHost.onReviewWrtInvisible();
                                scrollBlocked = true;
                                binding.tabQnaSwipe.setEnabled(false);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    } else if ("showNaviReview".equals(arrSp[1])
                            || "showNavi".equals(arrSp[1])) {
                        try {
                            if ((tabHost != null) && (tabListener != null)) {
                                // Mirrors the hide branch: tabs, header and empty view return only
                                // if the header is hidden and getHeaderAnimYN is true. The write
                                // button, overscroll handling and pull to refresh are restored in
                                // every case.
                                if ((tabHost.getHeaderVisibility() == View.GONE) && (tabHost.getHeaderAnimYN())) {
                                    tabListener.onTabShow();
                                    tabHost.onHeaderShow();
                                    tabListener.onEmptyShow();
                                }
                                tabHost.onReviewWrtVisible();
                                tabHost.onReviewWrtBtnShow();
                                scrollBlocked = false;
                                binding.tabQnaSwipe.setEnabled(true);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    } else if ("beautyQnaSeq".equals(arrSp[1])) {
                        try {
                            // The stored sequence is used by the next refresh, visible-load or
                            // login reload URL.
                            qnaSeq = arrSp[2];
                        } catch (Exception e3) {
                            SLog.e(e3.toString());
                        }
                    }
                }
            } catch (Exception e) {
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

    }
}
