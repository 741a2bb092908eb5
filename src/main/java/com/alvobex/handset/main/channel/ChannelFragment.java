/*
 * Shows a main content page in a WebView inside a swipe-to-refresh layout, and grows or shrinks a
 * spacer view above it in step with the host activity's header. onViewCreated wires up the WebView
 * clients and JavaScript bridges and loads the page. It also shows a loading dialog that closes
 * once progress passes 85 or after ten seconds, and measures the spacer once layout is done.
 * Scroll callbacks and toapp::: URLs check the MainListener's header state, then call onHeaderShow
 * or onHeaderHide together with channelEmptyShow or channelEmptyHide. The isAnimating and
 * swipeLocked flags gate these calls.
 */
package com.alvobex.handset.main.channel;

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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.handset.MainApplication;
import com.alvobex.handset.R;
import com.alvobex.handset.base.AppWebChromeClient;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.classes.review.activity.ReviewActivity;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.binding2.ChannelBinding;
import com.alvobex.handset.main.MainListener;
import com.alvobex.handset.selection.BrightnessState;
import com.alvobex.handset.webbridge.AndroidFuncBridge;
import com.alvobex.handset.webbridge.AndroidJsBridge;
import com.alvobex.handset.webbridge.WebViewCallback;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.CustomWebView;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.google.android.gms.analytics.Tracker;

import io.imqa.mpm.network.webview.WebviewInterface;

import java.net.URLDecoder;

/**
 * Implements WebViewCallback so it can hand itself to AndroidFuncBridge; enableBack is the
 * callback it supplies.
 */
public class ChannelFragment extends BaseDataBindingFragment<ChannelBinding> implements WebViewCallback {

    /**
     * Created in onViewCreated; showLoadingWithTimeout, hideLoading and onDestroyView all act on
     * this one dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Measured height of the spacer view, set by the runnable posted in onViewCreated. It is 0
     * until then, so a show or hide animation that runs earlier animates from 0 to 0.
     */
    private int channelEmptyHeight;

    /**
     * Shows the dialog and posts a main-thread check ten seconds later that dismisses it if it is
     * still showing. This covers pages that never report progress above 85. Each call posts its
     * own timer.
     */
    private void showLoadingWithTimeout() {
        try {
            loadingDialog.show();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (loadingDialog.isShowing()) {
                            hideLoading();
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            }, 10 * 1000L);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Sets an empty Bundle as the arguments; the fragment reads nothing from it.
     */
    public static ChannelFragment newInstance(){
        ChannelFragment channelFragment = new ChannelFragment();

        Bundle bundle = new Bundle();


        channelFragment.setArguments(bundle);

        return channelFragment;
    }

    /**
     * True while a spacer animation runs, so onScroll makes no header change mid-animation. It
     * starts as false in onViewCreated, before any callback is installed.
     */
    private Boolean isAnimating;
    private Tracker tracker;
    /**
     * This fragment itself, passed to AndroidFuncBridge as its WebViewCallback.
     */
    private WebViewCallback fragmentListener;
    private String currentUrl;
    /**
     * Set by the hideNavi commands and cleared by the showNavi commands. While it is true,
     * reaching the top by over-scroll does not bring the header back.
     */
    private boolean swipeLocked;

    @Override
    protected int getLayoutId(){
        return R.layout.fragment_main_channel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // default binding setup
        binding.setFragment(this);

        try {
            // If the activity is not a MainListener, mainListener stays null, and the null checks
            // in onScroll, enableBack and the URL handler skip their work.
            if (activity instanceof MainListener) {
                mainListener = (MainListener) activity;
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        loadingDialog = new LoadingDialog(context);
        channelEmptyHeight = 0;
        currentUrl = "";

        // The casts require the context to be an Activity whose Application is MainApplication.
        tracker = ((MainApplication) ((Activity) context).getApplication()).getDefaultTracker();
        fragmentListener = this;

        isAnimating = false;
        swipeLocked = false;

        binding.mainChannelWebview.setWebChromeClient(new MainWebChromeClient());
        binding.mainChannelWebview.setWebViewClient(new MainWebViewClient(context));
        // Page scripts reach the three bridges by the names Android, AndroidFunc and ImqaBridge,
        // so renaming one breaks the calls that use it.
        binding.mainChannelWebview.addJavascriptInterface(new AndroidJsBridge(tracker , context), "Android");
        binding.mainChannelWebview.addJavascriptInterface(new AndroidFuncBridge(fragmentListener), "AndroidFunc");
        binding.mainChannelWebview.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");

        // The URL is the server base, then the page path, then the common WebView parameters, with
        // "?" passed as the leading separator. onLoginChanged rebuilds the URL the same way.
        currentUrl = ServerConfig.BASE_API_URL + "/renew/content/main.do" + CommonUtils.getWebViewCommonParam(context, "?");
        SLog.i(currentUrl);
        binding.mainChannelWebview.loadUrl(currentUrl);
        // The dialog is closed either by MainWebChromeClient once progress exceeds 85, or by the
        // ten-second timer.
        showLoadingWithTimeout();

        // Posting defers the work until after layout, so getHeight returns the measured spacer
        // height. The swipe layout then gets whatever is left: for example, a full height of 1800
        // with a spacer of 150 gives 1650.
        binding.channelEmpty.post(new Runnable() {
            @Override
            public void run() {
                channelEmptyHeight = binding.channelEmpty.getHeight();

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.height = BrightnessState.getInstance().getFullHeight() - channelEmptyHeight;
                binding.mainChannelSwipe.setLayoutParams(params);
            }
        });

        // Both callbacks use binding and mainListener, so they must be installed after those are
        // set above.
        setupScrollCallbacks();
        initSwipeRefresh();
    }

    private void setupScrollCallbacks() {

        // scrollY 0 with clampedY means the WebView has hit its top edge. The header returns only
        // if it is GONE, getHeaderAnimYN is true and no hideNavi command has locked the swipe.
        binding.mainChannelWebview.setOnOverScrolled(new CustomWebView.OnOverScrolledCallback() {
            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                // 상단에 도달하여야 화면이 변경될 수 있다.
                if (!swipeLocked) {
                    if (scrollY == 0 && clampedY) {
                        if (mainListener.getHeaderVisibility() == View.GONE && mainListener.getHeaderAnimYN()) {
                            mainListener.onHeaderShow();
                            channelEmptyShow();
                        }
                    }
                }
            }
        });

        // Above twice the header height, only the scroll direction matters. dy is oldt minus t,
        // positive when scrolling up, and moves of 10 px or less either way are ignored. Example:
        // a header of 100, oldt 520 and t 500 gives dy 20, so the header is shown. Within twice
        // the header height, a hidden header is always shown.
        binding.mainChannelWebview.setOnScrollChangedCallback(new CustomWebView.OnScrollChangedCallback() {
            // Kept as a field of the anonymous callback, but recomputed on every scroll event
            // before use.
            int dy;
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (mainListener != null) {
                    if (t > mainListener.getHeaderHeight() * 2) {
                        dy = oldt - t;


                        if (10 < dy) {
                            // scroll up
                            if (!isAnimating) {
                                if (mainListener.getHeaderVisibility() == View.GONE && mainListener.getHeaderAnimYN()) {
                                    mainListener.onHeaderShow();
                                    channelEmptyShow();
                                }
                            }
                        } else if (-10 > dy) {
                            // scroll down

                            if (!isAnimating) {
                                // Hiding needs the header VISIBLE and getHeaderAnimYN false, while
                                // showing needs GONE and true. This keeps a repeated event in the
                                // same direction from re-running an animation.
                                if (mainListener.getHeaderVisibility() == View.VISIBLE && !mainListener.getHeaderAnimYN()) {
                                    mainListener.onHeaderHide();
                                    channelEmptyHide();
                                }
                            }
                        }


                    } else {
                        // Near the top this branch ignores isAnimating, so it can start a show
                        // while another animation is still running.
                        if (mainListener.getHeaderVisibility() == View.GONE && mainListener.getHeaderAnimYN()) {
                            mainListener.onHeaderShow();
                            channelEmptyShow();
                        }
                    }
                }
            }

        });
    }

    /**
     * Set in onViewCreated only when the activity implements MainListener.
     */
    private MainListener mainListener;

    /**
     * Exceptions from dismiss are logged rather than thrown, so the timer and progress callbacks
     * need no handling of their own.
     */
    private void hideLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Forwards the fragment's resume and pause to the WebView so its own lifecycle follows the
        // fragment.
        binding.mainChannelWebview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        binding.mainChannelWebview.onPause();
    }

    @Override
    public void onDestroyView() {
        // Closes the dialog, stops loading, removes child views and destroys the WebView, in that
        // order. Any exception is logged.
        super.onDestroyView();
        try {
            if (binding.mainChannelWebview != null) {
                loadingDialog.dismiss();
                binding.mainChannelWebview.stopLoading();
                binding.mainChannelWebview.removeAllViews();


                binding.mainChannelWebview.destroy();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Animates the spacer height from 0 up to channelEmptyHeight over 200 ms, for example through
     * 0 to 150. Only when the animation ends or is cancelled is the swipe layout shrunk to full
     * height minus the spacer.
     */
    public void channelEmptyShow() {
        ValueAnimator slideAnimator = ValueAnimator
                .ofInt(0, channelEmptyHeight);

        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.channelEmpty.getLayoutParams();
                layoutParams.height = value;
                binding.channelEmpty.setLayoutParams(layoutParams);
            }
        });

        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;

                // The end and cancel paths apply the same size, so a cancelled show still leaves
                // the layout consistent with the spacer's target.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.height = BrightnessState.getInstance().getFullHeight() - channelEmptyHeight;
                binding.mainChannelSwipe.setLayoutParams(params);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.height = BrightnessState.getInstance().getFullHeight() - channelEmptyHeight;
                binding.mainChannelSwipe.setLayoutParams(params);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        slideAnimator.setDuration(200);
        slideAnimator.start();
    }

    /**
     * Reverses channelEmptyShow: the spacer goes from channelEmptyHeight down to 0 over 200 ms.
     * Here the swipe layout is grown to full height at the start, rather than at the end.
     */
    public void channelEmptyHide() {
        ValueAnimator slideAnimator = ValueAnimator
                .ofInt(channelEmptyHeight, 0);

        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.channelEmpty.getLayoutParams();
                layoutParams.height = value;
                binding.channelEmpty.setLayoutParams(layoutParams);
            }
        });

        slideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimating = true;

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.height = BrightnessState.getInstance().getFullHeight();
                binding.mainChannelSwipe.setLayoutParams(params);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        slideAnimator.setDuration(200);
        slideAnimator.start();
    }

    /**
     * Restores the spacer, then reloads the page with freshly built common parameters and shows
     * the loading dialog again.
     */
    public void onLoginChanged() {
        channelEmptyShow();
        currentUrl = ServerConfig.BASE_API_URL + "/renew/content/main.do" + CommonUtils.getWebViewCommonParam(context, "?");
        binding.mainChannelWebview.loadUrl(currentUrl);
        showLoadingWithTimeout();
    }

    @Override
    public void enableBack(String enableYN) {
        if (mainListener != null) {
            mainListener.onBackYN(enableYN);
        }
    }

    /**
     * Dismisses the loading dialog once progress reaches 86 or more. This can fire several times
     * per load, each time calling dismiss again.
     */
    public class MainWebChromeClient extends AppWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);

            if (progress > 85) {
                hideLoading();
            }
        }
    }

    /**
     * Layers the app's command handling on BaseWebViewClient: the commands run as side effects,
     * and the base class still decides what happens to each URL.
     */
    public class MainWebViewClient extends BaseWebViewClient {
        public MainWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the pull-to-refresh spinner that onRefresh started once the reloaded page
            // finishes.
            if (binding.mainChannelSwipe.isRefreshing()) binding.mainChannelSwipe.setRefreshing(false);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                // App commands arrive as URLs of the form toapp:::command:::arguments and are
                // URL-decoded before splitting. Any exception, including too few parts, is
                // caught and logged.
                String decodeUrl = URLDecoder.decode(url, "utf-8");

                String[] handleUri = decodeUrl.split(":::");
                SLog.d("@@@", "handleUriSub:::" + URLDecoder.decode(url, "utf-8"));
                if ("toapp".equals(handleUri[0])) {

                    // Hides the header and spacer if they are shown, then locks swiping. The lock
                    // is set even when the header was already hidden.
                    if ("hideNaviReview".equals(handleUri[1]) || "hideNavi".equals(handleUri[1])) {
                        try {
                            if (mainListener != null) {

                                if (mainListener.getHeaderVisibility() == View.VISIBLE && !mainListener.getHeaderAnimYN()) {
                                    mainListener.onHeaderHide();
                                    channelEmptyHide();
                                }
                                swipeLocked = true;
                                binding.mainChannelSwipe.setEnabled(false);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }
                    else if ("showNaviReview".equals(handleUri[1]) || "showNavi".equals(handleUri[1])) {
                        // Mirrors the hide branch: it shows the header and spacer if they are
                        // hidden, then unlocks and re-enables swiping.
                        try {
                            if (mainListener != null) {
                                if (mainListener.getHeaderVisibility() == View.GONE && mainListener.getHeaderAnimYN()) {
                                    mainListener.onHeaderShow();
                                    channelEmptyShow();
                                }
                                swipeLocked = false;
                                binding.mainChannelSwipe.setEnabled(true);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }
                    else if ("reviewWrite".equals(handleUri[1])) {

                        // Product fields are read by position from 2 to 8. With exactly 10 parts,
                        // a tempType is read from position 9. From 3 to 8 parts throws before the
                        // activity starts, and the exception is caught below.
                        if (handleUri.length > 2) {
                            Intent rwIntent = new Intent(ChannelFragment.this.context, ReviewActivity.class);
                            rwIntent.putExtra("reviewType","review_write_V");
                            rwIntent.putExtra("productCode",handleUri[2]);
                            rwIntent.putExtra("productName",handleUri[3]);
                            rwIntent.putExtra("brandName",handleUri[4]);
                            rwIntent.putExtra("productImage",handleUri[5]);
                            rwIntent.putExtra("detailRationList",handleUri[6]);
                            rwIntent.putExtra("hashTag",handleUri[7]);
                            rwIntent.putExtra("protocolType",handleUri[8]);
                            if(handleUri.length==10){
                                rwIntent.putExtra("tempType",handleUri[9]);
                            }
                            // Both review paths use request code 5532, so a result handler cannot
                            // tell them apart by that code.
                            startActivityForResult(rwIntent, 5532);
                        }
                        else {
                            // With two parts or fewer, such as toapp:::reviewWrite, ReviewActivity
                            // opens as review_write_L with no product extras.
                            Intent rwIntent = new Intent(ChannelFragment.this.context, ReviewActivity.class);
                            rwIntent.putExtra("reviewType","review_write_L");
                            startActivityForResult(rwIntent, 5532);
                        }

                    }
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }


            return super.shouldOverrideUrlLoading(view, url);
        }



    }

    /**
     * Gives the swipe layout the full height with no room for the spacer, the same size
     * channelEmptyHide sets at its start.
     */
    public void initSizeWebView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.height = BrightnessState.getInstance().getFullHeight();
        binding.mainChannelSwipe.setLayoutParams(params);
    }

    /**
     * Pulling to refresh shows the loading dialog and reloads the WebView, and
     * MainWebViewClient.onPageFinished then stops the spinner. A failure while setting up is
     * logged, and the swipe layout is left without a listener.
     */
    public void initSwipeRefresh() {
        try {
            binding.mainChannelSwipe.setColorSchemeColors(
                    getResources().getColor(R.color.App_MainRed),
                    getResources().getColor(R.color.App_Main));
            binding.mainChannelSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    showLoadingWithTimeout();
                    binding.mainChannelWebview.reload();
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }

    /**
     * Changes only the layout's enabled state and leaves swipeLocked as it is, so the next
     * showNavi or hideNavi command overrides it.
     */
    public void setSwipeEnabled(boolean enabled) {
        binding.mainChannelSwipe.setEnabled(enabled);
    }
}
