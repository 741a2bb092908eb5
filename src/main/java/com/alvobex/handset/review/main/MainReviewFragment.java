/*
 * Hosts a web view showing the server's review list inside a swipe-to-refresh layout, and keeps a
 * spacer view (reviewEmpty) and the swipe layout's height in step with the host activity's header.
 * onViewCreated wires the web clients and three JavaScript interfaces, loads the list URL, shows a
 * loading dialog and measures the spacer once layout has run. Navigations of the form
 * "toapp:::command:::args" are parsed in ReviewWebViewClient to hide or show the header and
 * spacer, toggle swipe refresh, open the review writing screen or reload the page. The loading
 * dialog closes once page progress passes 85, or after ten seconds if it is still showing.
 */
package com.alvobex.handset.review.main;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.handset.MainApplication;
import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.AppWebChromeClient;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.binding2.MainReviewBinding;
import com.alvobex.handset.classes.review.activity.ReviewActivity;
import com.alvobex.handset.main.MainListener;
import com.alvobex.handset.selection.BrightnessState;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.CustomWebView;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.webbridge.AndroidFuncBridge;
import com.alvobex.handset.webbridge.AndroidJsBridge;
import com.alvobex.handset.webbridge.WebViewCallback;
import com.google.android.gms.analytics.Tracker;

import io.imqa.mpm.network.webview.WebviewInterface;

import java.net.URLDecoder;

/**
 * Fragment whose layout binding exposes the web view, the swipe layout and the spacer; it is also
 * the WebViewCallback handed to the page's "AndroidFunc" bridge.
 */
public class MainReviewFragment extends BaseDataBindingFragment<MainReviewBinding> implements WebViewCallback {

    /**
     * Measured height of the spacer, captured after the first layout; it is 0 until then, so both
     * spacer animations run from 0 to 0 and the swipe height equals the full height.
     */
    private int reviewEmptyHeight;
    private int swipeHeight;
    private String currentUrl;
    private LoadingDialog loadingDialog;
    /**
     * Bound to the main looper so the timeout runnable runs on the UI thread, where the dialog may
     * be touched.
     */
    private final Handler loadingHandler = new Handler(Looper.getMainLooper());

    private Tracker analyticsTracker; /* Analytics */
    private WebViewCallback bridge;

    private MainListener parentListener;
    /**
     * Boxed, so it stays null until the first spacer animation starts; the animator listeners set
     * it true on start and false on end or cancel.
     */
    private Boolean isAnimating;

    /**
     * Set true when the page asks to hide navigation and false when it asks to show it or reloads,
     * alongside enabling or disabling the swipe layout.
     */
    private boolean swipeDisabled = false;

    /**
     * Errors from dismissing, including a null dialog before onViewCreated has run, are logged
     * instead of thrown.
     */
    private void dismissLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    private void showLoading() {
        try {
            loadingDialog.show();
            // Clears any earlier timeout so only the latest show counts: showing at 0 s and again
            // at 6 s closes the dialog at 16 s, unless progress closes it sooner.
            loadingHandler.removeCallbacksAndMessages(null);
            loadingHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (loadingDialog.isShowing())
                            dismissLoading();
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            }, 10000);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public MainReviewFragment() {}

    public static MainReviewFragment newInstance() {
        MainReviewFragment fragment = new MainReviewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads whatever page the web view now holds; the "reviewReload" page command calls this.
     */
    public void reviewPageReLoad(){
        binding.mainReviewWebview.reload();
        SLog.i("MainReviewFragment", "reviewPageReLoad() Enter!!");
    }

    /**
     * Both callbacks are empty; registering them keeps CustomWebView from ever holding no
     * callback.
     */
    private void initWebViewScrollListeners() {
        binding.mainReviewWebview.setOnOverScrolled(new CustomWebView.OnOverScrolledCallback() {
            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) { }
        });
        binding.mainReviewWebview.setOnScrollChangedCallback(new CustomWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int lx, int ly, int oldLx, int oldLy) { }
        });
    }

    /**
     * Shrinks the spacer from its measured height to 0 over 200 ms; the swipe layout is enlarged
     * to the full height as soon as the animation starts, so the web area takes the space the
     * spacer gives up.
     */
    public void reviewEmptyHide(){
        ValueAnimator animation = ValueAnimator.ofInt(reviewEmptyHeight, 0);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                // ofInt yields Integer values, so the cast is safe; each frame rewrites the
                // spacer's layout height.
                int val = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.reviewEmpty.getLayoutParams();
                layoutParams.height = val;
                binding.reviewEmpty.setLayoutParams(layoutParams);
            }
        });
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                isAnimating = true;

                LinearLayout.LayoutParams swipParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
                swipParam.height = BrightnessState.getInstance().getFullHeight();
                binding.mainReviewSwipe.setLayoutParams(swipParam);
            }
            @Override
            public void onAnimationEnd(@NonNull Animator animation) { isAnimating = false; }
            @Override
            public void onAnimationCancel(@NonNull Animator animation) { isAnimating = false; }
            @Override
            public void onAnimationRepeat(@NonNull Animator animation) { }
        });
        animation.setDuration(200);
        animation.start();
    }

    /**
     * Grows the spacer from 0 to its measured height over 200 ms; the swipe layout is shrunk only
     * when the animation ends or is cancelled, e.g. full height 1800 and spacer 150 give a swipe
     * height of 1650.
     */
    public void reviewEmptyShow(){
        ValueAnimator animation = ValueAnimator.ofInt(0, reviewEmptyHeight);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.reviewEmpty.getLayoutParams();
                layoutParams.height = val;
                binding.reviewEmpty.setLayoutParams(layoutParams);
            }
        });
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) { isAnimating = true; }
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                isAnimating = false;

                LinearLayout.LayoutParams swipParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
                swipParam.height = BrightnessState.getInstance().getFullHeight() - reviewEmptyHeight;
                binding.mainReviewSwipe.setLayoutParams(swipParam);
            }
            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
                isAnimating = false;

                LinearLayout.LayoutParams swipParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
                swipParam.height = BrightnessState.getInstance().getFullHeight() - reviewEmptyHeight;
                binding.mainReviewSwipe.setLayoutParams(swipParam);
            }
            @Override
            public void onAnimationRepeat(@NonNull Animator animation) { }
        });
        animation.setDuration(200);
        animation.start();
    }

    /**
     * Shows the spacer and the write button again, then rebuilds and reloads the same list URL
     * that onViewCreated uses, with the loading dialog shown.
     */
    public void onLoginChanged() {
        reviewEmptyShow();
        parentListener.onReviewWrtVisible();
        parentListener.onReviewWrtBtnShow();

        // The common parameters are requested with a "?" prefix, and the fixed search parameters
        // follow with "&", so the helper's result has to open the query string.
        currentUrl = ServerConfig.BASE_API_URL + "/renew/review/reviewList.do" + CommonUtils.getWebViewCommonParam(context, "?") + "&searchKind=&searchCntSort=2";
        binding.mainReviewWebview.loadUrl(currentUrl);
        showLoading();
    }

    public void closeLayerPopup() {
        if (binding.mainReviewWebview != null) {
            // Runs page functions to show the review navigation and hide any open layer popup; the
            // null callback discards the script's result.
            binding.mainReviewWebview.evaluateJavascript("javascript:Mobile.showNaviReview(); Default.popupHide($('.layer_popup'));", null);
        }
    }

    /**
     * Sets the swipe layout to the full height with no room left for the spacer.
     */
    public void initSizeWebView() {
        int maxHeight = binding.mainReviewSwipe.getHeight();

        LinearLayout.LayoutParams swipParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        swipParam.height = BrightnessState.getInstance().getFullHeight();
        binding.mainReviewSwipe.setLayoutParams(swipParam);
    }

    /**
     * Sets the refresh indicator colours; a pull shows the loading dialog and reloads, and
     * onPageFinished stops the indicator.
     */
    public void initSwipeRefresh() {
        try {
            binding.mainReviewSwipe.setColorSchemeColors(
                    getResources().getColor(R.color.holo_red_light),
                    getResources().getColor(R.color.point_ac021b)
            );
            binding.mainReviewSwipe
                    .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            showLoading();
                            binding.mainReviewWebview.reload();
                        }
                    });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_review;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // After the base teardown, the dialog is dismissed and the web view is stopped, emptied of
        // child views and destroyed; any failure is logged rather than thrown.
        super.onDestroyView();
        try {
            if (binding.mainReviewWebview != null) {
                loadingDialog.dismiss();
                binding.mainReviewWebview.stopLoading();
                binding.mainReviewWebview.removeAllViews();
                binding.mainReviewWebview.destroy();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the web view suspend and restart its own processing
        // with the fragment.
        binding.mainReviewWebview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mainReviewWebview.onResume();
    }

    public void setSwipeEnabled(boolean enabled) {
        binding.mainReviewSwipe.setEnabled(enabled);
    }

    @Override
    public void enableBack(String enableBack) {
        if(parentListener != null) {
            parentListener.onBackYN(enableBack);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFragment(this);

        try {
            // The listener stays null if the activity does not implement MainListener, and the
            // page commands check for that before using it.
            if (activity instanceof MainListener) {
                parentListener = (MainListener) activity;
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        loadingDialog = new LoadingDialog(context);

        reviewEmptyHeight = 0;
        currentUrl = "";
        // Assumes the context is an Activity whose application is MainApplication, and takes the
        // analytics tracker from it for the "Android" bridge.
        analyticsTracker = ((MainApplication)((Activity)context).getApplication()).getDefaultTracker();
        bridge = this;

        binding.mainReviewWebview.setWebChromeClient(new ReviewWebChromeClient());
        binding.mainReviewWebview.setWebViewClient(new ReviewWebViewClient(context));
        // The page reaches these objects under the names "Android", "AndroidFunc" and
        // "ImqaBridge"; AndroidFuncBridge gets this fragment as its callback.
        binding.mainReviewWebview.addJavascriptInterface(new AndroidJsBridge(analyticsTracker, context), "Android");
        binding.mainReviewWebview.addJavascriptInterface(new AndroidFuncBridge(bridge), "AndroidFunc");
        binding.mainReviewWebview.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");

        currentUrl = ServerConfig.BASE_API_URL + "/renew/review/reviewList.do" + CommonUtils.getWebViewCommonParam(context, "?") + "&searchKind=&searchCntSort=2";
        SLog.i("MainReviewFragment", currentUrl);
        binding.mainReviewWebview.loadUrl(currentUrl);
        showLoading();

        // Posting defers the read until the view has been laid out; reading the height directly
        // here would give 0.
        binding.reviewEmpty.post(new Runnable() {
            @Override
            public void run() {
                reviewEmptyHeight = binding.reviewEmpty.getHeight();
            }
        });

        // Subtracts reviewEmptyHeight, which is the spacer's measured height only if the spacer's
        // posted task has already run; otherwise it is still 0 and the swipe layout takes the full
        // height.
        binding.mainReviewSwipe.post(new Runnable() {
            @Override
            public void run() {
                swipeHeight = binding.mainReviewSwipe.getHeight();

                LinearLayout.LayoutParams swipParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                );
                swipParam.height = BrightnessState.getInstance().getFullHeight() - reviewEmptyHeight;
                binding.mainReviewSwipe.setLayoutParams(swipParam);
            }
        });

        initWebViewScrollListeners();
        initSwipeRefresh();
    }

    /**
     * Closes the loading dialog once progress goes above 85, ahead of page completion.
     */
    public class ReviewWebChromeClient extends AppWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            if(newProgress > 85)
                dismissLoading();
        }
    }

    public class ReviewWebViewClient extends BaseWebViewClient {
        public ReviewWebViewClient(Context context) {
            super(context);
        }

        /**
         * Stops the swipe indicator when the page finishes, whether a pull or some other load
         * started it.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (binding.mainReviewSwipe.isRefreshing()) {
                binding.mainReviewSwipe.setRefreshing(false);
            }
        }

        /**
         * Decodes the URL as UTF-8 and splits it on ":::"; e.g. "toapp:::hideNavi" gives ["toapp",
         * "hideNavi"]. Whatever command runs, the method then returns the base client's decision,
         * and any parse or index error is logged and ignored.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try{
                String[] handleUri = URLDecoder.decode(url, "utf-8").split(":::");

                SLog.d("@@@", "handleUriSub:::" + URLDecoder.decode(url, "utf-8"));

                if ("toapp".equals(handleUri[0])) {
                    // The header and spacer are hidden only when the header is visible and
                    // getHeaderAnimYN is false; the write button is hidden and swipe disabled
                    // whenever a listener exists.
                    if ("hideNaviReview".equals(handleUri[1]) || "hideNavi".equals(handleUri[1])) {
                        try {
                            if(parentListener != null) {
                                if (parentListener.getHeaderVisibility() == View.VISIBLE
                                        && !parentListener.getHeaderAnimYN()) {
                                    parentListener.onHeaderHide();
                                    reviewEmptyHide();
                                }
                                parentListener.onReviewWrtInvisible();

                                swipeDisabled = true;
                                binding.mainReviewSwipe.setEnabled(false);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    } else if ("showNaviReview".equals(handleUri[1]) || "showNavi".equals(handleUri[1])) {
                        try {
                            if(parentListener != null) {
                                // The header and spacer come back only when the header is GONE and
                                // getHeaderAnimYN is true; the write button and swipe refresh are
                                // restored whenever a listener exists.
                                if (parentListener.getHeaderVisibility() == View.GONE
                                        && parentListener.getHeaderAnimYN()) {
                                    parentListener.onHeaderShow();
                                    reviewEmptyShow();
                                }
                                parentListener.onReviewWrtVisible();

                                swipeDisabled = false;
                                binding.mainReviewSwipe.setEnabled(true);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    } else if ("reviewWrite".equals(handleUri[1])) {
                        // With arguments, parts 2 to 8 become extras and part 9 is added as
                        // tempType if present, so "toapp:::reviewWrite" plus seven values yields
                        // nine parts and no tempType; with no arguments a "review_write_L" screen
                        // opens instead. Both use request code 5532.
                        if(handleUri.length > 2) {
                            Intent intent = new Intent(context, ReviewActivity.class);
                            intent.putExtra("reviewType", "review_write_V");
                            intent.putExtra("productCode", handleUri[2]);
                            intent.putExtra("productName", handleUri[3]);
                            intent.putExtra("brandName", handleUri[4]);
                            intent.putExtra("productImage", handleUri[5]);
                            intent.putExtra("detailRationList", handleUri[6]);
                            intent.putExtra("hashTag", handleUri[7]);
                            intent.putExtra("protocolType", handleUri[8]);
                            if(handleUri.length > 9) {
                                intent.putExtra("tempType", handleUri[9]);
                            }
                            startActivityForResult(intent, 5532);
                        }else{
                            Intent intent = new Intent(context, ReviewActivity.class);
                            intent.putExtra("reviewType", "review_write_L");
                            startActivityForResult(intent, 5532);
                        }
                    } else if ("reviewReload".equals(handleUri[1])) {
                        // Closes any layer popup, reloads the page, then restores the header,
                        // spacer, write button and swipe refresh under the same conditions as
                        // showNavi.
                        SLog.i("MainReviewFragment", "reviewReload Enter!!");
                        closeLayerPopup();
                        reviewPageReLoad();

                        try {
                            if(parentListener != null) {
                                if (parentListener.getHeaderVisibility() == View.GONE
                                        && parentListener.getHeaderAnimYN()) {
                                    parentListener.onHeaderShow();
                                    reviewEmptyShow();
                                }
                                parentListener.onReviewWrtVisible();

                                swipeDisabled = false;
                                binding.mainReviewSwipe.setEnabled(true);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }

            // Returns the base client's decision for every URL, including the "toapp" commands
            // handled above.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
