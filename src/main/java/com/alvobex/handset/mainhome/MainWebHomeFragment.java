/*
 * Shows the app's web home page in a WebView inside a pull-to-refresh layout, and keeps a spacer
 * view above it in step with the host activity's header. onViewCreated wires the chrome client,
 * the view client and three JavaScript bridges, builds the home URL, loads it and sizes the layout
 * once views are measured. Page commands in "toapp" URLs and WebView scroll callbacks both hide or
 * show the header through MainListener, paired with mainEmptyHide or mainEmptyShow. Those two
 * methods animate the spacer and resize the swipe layout, and the headerAnimating flag they set
 * keeps the scroll handler from starting a new toggle mid-animation. A loading dialog is shown on
 * each explicit load and closed by page progress or a 10-second timer.
 */
package com.alvobex.handset.mainhome;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alvobex.handset.MainApplication;
import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.binding2.MainHomeFragmentBinding;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.classes.review.activity.ReviewActivity;
import com.alvobex.handset.main.MainListener;
import com.alvobex.handset.selection.BrightnessState;
import com.alvobex.handset.selection.TaggingUrlHolder;
import com.alvobex.handset.webbridge.AndroidFuncBridge;
import com.alvobex.handset.webbridge.AndroidJsBridge;
import com.alvobex.handset.webbridge.WebViewCallback;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.CustomWebView;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.VideoEnabledWebChromeClient;
import com.google.android.gms.analytics.Tracker;

import io.imqa.mpm.network.webview.WebviewInterface;

import java.net.URLDecoder;

/**
 * Fragment backed by the data-bound layout fragment_main_web_home, and acting as the
 * WebViewCallback for its own JavaScript bridge.
 */
public class MainWebHomeFragment extends BaseDataBindingFragment<MainHomeFragmentBinding> implements WebViewCallback {
    /**
     * Taken from MainApplication's default tracker and handed to AndroidJsBridge.
     */
    private Tracker tracker;

    /**
     * URL of the last page loaded by onViewCreated or onLoginChanged.
     */
    private String homeUrl;

    /**
     * True while a spacer animation runs. It is set to false in onViewCreated before the scroll
     * listeners are bound, so unboxing it in onScroll finds a value.
     */
    private Boolean headerAnimating;
    /**
     * Spacer height measured after its first layout pass; it is 0 until that posted measurement
     * runs, and both spacer animations use it as the full height.
     */
    private int emptyHeight;
    /**
     * Swipe layout height as measured after its first layout pass.
     */
    private int swipeHeight;
    /**
     * True after a hideNavi or hideNaviReview command. While set, overscrolling at the top does
     * not bring the header back.
     */
    private boolean reviewMode;

    /**
     * Built in onViewCreated over the two video containers so fullscreen video toggles the window
     * mode.
     */
    private FullscreenWebChromeClient fullscreenClient;
    /**
     * Set to this fragment and passed to AndroidFuncBridge as its callback.
     */
    private WebViewCallback webHomeCallback;

    private LoadingDialog loadingDialog;

    /**
     * Host activity when it implements MainListener, otherwise null.
     */
    private MainListener mainActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_web_home;
    }

    /**
     * Chrome client declared as an inner class so it can close this fragment's loading dialog.
     */
    public class FullscreenWebChromeClient extends VideoEnabledWebChromeClient {
        public FullscreenWebChromeClient(View view, ViewGroup viewGroup) {
            super(view, viewGroup);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Closes the dialog once progress passes 85, so values 86 to 100, without waiting for
            // onPageFinished. It can fire several times per load, and dismissLoading catches any
            // failure.
            if (newProgress > 85) {
                dismissLoading();
            }
        }
    }

    /**
     * View client that reacts to "toapp" commands before deferring to BaseWebViewClient.
     */
    public class WebHomeViewClient extends BaseWebViewClient {
        public WebHomeViewClient(Context context) {
            super(context);
        }

        // Page commands arrive as "toapp:::<command>:::<args...>".
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            SLog.i("MainWebHomeFragment", "shouldOverrideUrlLoading Enter!!");
            try {
                String urlTemp = url;
                // The whole URL is decoded before splitting, so "toapp:::hideNavi" yields
                // ["toapp", "hideNavi"]. A bare "toapp" has no index 1 and throws, as does a
                // decode failure; the outer catch logs both. URLs not starting with "toapp" fall
                // straight through.
                String[] tArr = URLDecoder.decode(urlTemp, "utf-8").split(":::");

                SLog.d("@@@", "handleUriSub_MainWebHome:::" + URLDecoder.decode(url, "utf-8"));

                if ("toapp".equals(tArr[0])) {
                    // The header is hidden only when it is visible and getHeaderAnimYN is false,
                    // the mirror of the show test below. The review-write control is hidden either
                    // way, and pull-to-refresh is switched off.
                    if ("hideNaviReview".equals(tArr[1]) || "hideNavi".equals(tArr[1])) {
                        try {
                            if (mainActivity != null) {
                                if (mainActivity.getHeaderVisibility() == View.VISIBLE && !mainActivity.getHeaderAnimYN()) {
                                    mainActivity.onHeaderHide();
                                    mainEmptyHide();
                                }
                                mainActivity.onReviewWrtInvisible();

                                reviewMode = true;

                                binding.mainHomeSwipe.setEnabled(false);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    } else if ("showNaviReview".equals(tArr[1]) || "showNavi".equals(tArr[1])) {
                        try {
                            if (mainActivity != null) {
                                // Shows the header only when it is gone and getHeaderAnimYN is
                                // true, then restores the review-write control and pull-to-refresh
                                // and leaves review mode.
                                if (mainActivity.getHeaderVisibility() == View.GONE && mainActivity.getHeaderAnimYN()) {
                                    mainActivity.onHeaderShow();
                                    mainEmptyShow();
                                }
                                mainActivity.onReviewWrtVisible();
                                mainActivity.onReviewWrtBtnShow();

                                reviewMode = false;
                                binding.mainHomeSwipe.setEnabled(true);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    } else if ("reviewWrite".equals(tArr[1])) {
                        // With extra fields, indexes 2 to 8 are read unchecked (nine fields in
                        // all) and index 9 is optional. A command with 3 to 8 fields throws on the
                        // missing index, the outer catch logs it, and no screen opens.
                        // "toapp:::reviewWrite" alone opens "review_write_L".
                        if (tArr.length > 2) {
                            Intent reviewWriteIntent = new Intent(MainWebHomeFragment.this.context, ReviewActivity.class);
                            reviewWriteIntent.putExtra("reviewType", "review_write_V");
                            reviewWriteIntent.putExtra("productCode", tArr[2]);
                            reviewWriteIntent.putExtra("productName", tArr[3]);
                            reviewWriteIntent.putExtra("brandName", tArr[4]);
                            reviewWriteIntent.putExtra("productImage", tArr[5]);
                            reviewWriteIntent.putExtra("detailRationList", tArr[6]);
                            reviewWriteIntent.putExtra("hashTag", tArr[7]);
                            reviewWriteIntent.putExtra("protocolType", tArr[8]);
                            if (tArr.length > 9) {
                                reviewWriteIntent.putExtra("tempType", tArr[9]);
                            }
                            startActivityForResult(reviewWriteIntent, 5532);
                        } else {
                            Intent reviewWriteIntent = new Intent(MainWebHomeFragment.this.context, ReviewActivity.class);
                            reviewWriteIntent.putExtra("reviewType", "review_write_L");
                            startActivityForResult(reviewWriteIntent, 5532);
                        }
                    }
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
            // Every URL, handled commands included, is then passed to the base class, whose return
            // value decides whether the WebView loads it.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Ends the pull-to-refresh spinner started in initSwipeRefresh. It does not close the
            // loading dialog, which the progress callback and the timer handle.
            super.onPageFinished(view, url);
            SLog.i("MainWebHomeFragment", "onPageFinished Enter!!");
            if(binding.mainHomeSwipe.isRefreshing()){
                binding.mainHomeSwipe.setRefreshing(false);
            }
            binding.mainHomeWebview.javascriptStepCount();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFragment(this);

        SLog.i("MainWebHomeFragment", "onViewCreated Enter!!");
        try {
            // activity comes from the base fragment. When it does not implement MainListener,
            // mainActivity stays null and the header commands are ignored.
            if (activity instanceof MainListener) {
                mainActivity = (MainListener) activity;
            }
        } catch (Exception e) {
            SLog.e("MainWebHomeFragment", e.toString());
        }

        SLog.i("MainWebHomeFragment_onViewCreated", "TaggingURL : " + TaggingUrlHolder.getInstance().getTaggingURL());

        // Must exist before showLoading below and before the first progress callback calls
        // dismissLoading.
        loadingDialog = new LoadingDialog(context);

        emptyHeight = 0;

        homeUrl = "";

        // Requires context to be an Activity whose application is a MainApplication; otherwise the
        // casts throw.
        tracker = ((MainApplication) ((Activity) context).getApplication()).getDefaultTracker();
        webHomeCallback = this;
        headerAnimating = false;
        reviewMode = false;

        // webviewVideoNon and webviewVideoFull are passed as the VideoEnabledWebChromeClient's two
        // views, and toggling fullscreen switches the window between setMaximizeScreen and
        // setMinimizeScreen.
        fullscreenClient = new FullscreenWebChromeClient(binding.webviewVideoNon, binding.webviewVideoFull);
        fullscreenClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                if (fullscreen) {
                    setMaximizeScreen();
                } else {
                    setMinimizeScreen();
                }
            }
        });

        binding.mainHomeWebview.setWebChromeClient(fullscreenClient);
        binding.mainHomeWebview.setWebViewClient(new WebHomeViewClient(context));
        // Page script reaches these objects as window.AndroidFunc, window.Android and
        // window.ImqaBridge.
        binding.mainHomeWebview.addJavascriptInterface(new AndroidFuncBridge(webHomeCallback), "AndroidFunc");
        binding.mainHomeWebview.addJavascriptInterface(new AndroidJsBridge(tracker, context), "Android");
        binding.mainHomeWebview.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");

        // The common parameters are built with "?" as their separator, and a non-empty tagging
        // string is appended after "&". Tagging "a=1" gives ".../newMainDataList.do" plus the
        // common parameters plus "&a=1".
        if (TaggingUrlHolder.getInstance().getTaggingURL().isEmpty()) {
            homeUrl = ServerConfig.BASE_API_URL + "/renew/main/newMainDataList.do" + CommonUtils.getWebViewCommonParam(context, "?");
        } else {
            homeUrl = ServerConfig.BASE_API_URL + "/renew/main/newMainDataList.do" + CommonUtils.getWebViewCommonParam(context, "?") +
                    "&" + TaggingUrlHolder.getInstance().getTaggingURL();
        }
        SLog.i("MainWebHomeFragment","loadUrl :"+homeUrl);
        binding.mainHomeWebview.loadUrl(homeUrl);
        showLoading();

        // Posting defers the read until the spacer has been laid out, so its real height is
        // captured rather than 0.
        binding.mainEmpty.post(new Runnable() {
            @Override
            public void run() {
                emptyHeight = binding.mainEmpty.getHeight();
            }
        });

        // Subtracts emptyHeight, so it relies on the spacer runnable having run first. With a full
        // height of 2000 and a spacer of 150, the swipe layout becomes 1850 tall.
        binding.mainHomeSwipe.post(new Runnable() {
            @Override
            public void run() {
                swipeHeight = binding.mainHomeSwipe.getHeight();
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.height = BrightnessState.getInstance().getFullHeight() - emptyHeight;
                binding.mainHomeSwipe.setLayoutParams(params);
            }
        });

        bindScrollListeners();
        initSwipeRefresh();
    }

    /**
     * Binds the overscroll and scroll callbacks that drive header hide and show.
     */
    private void bindScrollListeners() {
        binding.mainHomeWebview.setOnOverScrolled(new CustomWebView.OnOverScrolledCallback() {
            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                if(!reviewMode) {
                    // A clamped scroll at y 0 means the user pulled past the top, which brings a
                    // hidden header back unless review mode is on.
                    if (scrollY == 0 && clampedY) {
                        if (mainActivity.getHeaderVisibility() == View.GONE && mainActivity.getHeaderAnimYN()) {
                            mainActivity.onHeaderShow();
                            mainEmptyShow();
                        }
                    }
                }
            }
        });

        binding.mainHomeWebview.setOnScrollChangedCallback(new CustomWebView.OnScrollChangedCallback() {

            @Override
            public void onScroll(int x, int y, int oldX, int oldY) {
                if (mainActivity != null) {
                    // Direction is judged only below twice the header height; with a header of
                    // 100, y must exceed 200. dy = oldY - y is positive when scrolling toward the
                    // top: oldY 500 and y 480 give dy 20 and show the header. dy below -10 hides
                    // it, and moves within 10 pixels either way do nothing.
                    if (y > mainActivity.getHeaderHeight() * 2) {
                        int dy = oldY - y;

                        if (10 < dy) {
                            if (!headerAnimating && mainActivity.getHeaderVisibility() == View.GONE && mainActivity.getHeaderAnimYN()) {
                                mainActivity.onHeaderShow();
                                mainEmptyShow();
                            }
                        } else if (-10 > dy) {
                            if (!headerAnimating && mainActivity.getHeaderVisibility() == View.VISIBLE && !mainActivity.getHeaderAnimYN()) {
                                mainActivity.onHeaderHide();
                                mainEmptyHide();
                            }
                        }
                    } else {
                        // Inside the top band a hidden header is always brought back, whatever the
                        // direction.
                        if (mainActivity.getHeaderVisibility() == View.GONE && mainActivity.getHeaderAnimYN()) {
                            mainActivity.onHeaderShow();
                            mainEmptyShow();
                        }
                    }
                }
            }
        });
    }

    // Intentionally empty.
    public void moveScrollTop() {
    }

    public void getScrollPosition() {
    }

    /**
     * Puts the window in fullscreen, keeps the screen on, lets the sensor pick the orientation and
     * dims system bars. Any failure, such as no attached activity, is swallowed.
     */
    public void setMaximizeScreen() {
        try {
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getActivity().getWindow().setAttributes(attrs);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reverses setMaximizeScreen and locks the screen to portrait.
     */
    public void setMinimizeScreen() {
        try {
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getActivity().getWindow().setAttributes(attrs);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    public void homeBarcodeHide() {
    }

    public void homeBarcodeShow() {
    }

    public void homeBarcodeHide(Animator.AnimatorListener listener) {
    }

    public void homeBarcodeScroll() {
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static MainWebHomeFragment newInstance() {
        MainWebHomeFragment fragment = new MainWebHomeFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the flag under "widgetYN" in the arguments.
     */
    public static MainWebHomeFragment newInstance(boolean widgetYN) {
        MainWebHomeFragment fragment = new MainWebHomeFragment();

        Bundle args = new Bundle();
        args.putBoolean("widgetYN", widgetYN);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes the tagging string into the shared TaggingUrlHolder singleton that onViewCreated
     * reads. The value stays there for instances later built with the no-argument constructor.
     */
    public MainWebHomeFragment(String taggingURL) {
        TaggingUrlHolder.getInstance().setTaggingURL(taggingURL);
        SLog.i("MainWebHomeFragment_Construct", "TaggingURL : " + taggingURL);
    }

    public MainWebHomeFragment() {
    }

    /**
     * These WebView helpers use binding, so they must be called only between onViewCreated and
     * onDestroyView.
     */
    public boolean canGoBackMainHomeWebview() {
        return binding.mainHomeWebview.canGoBack();
    }

    public void reviewPageReLoad() {
        binding.mainHomeWebview.reload();
    }

    public void goBackMainHomeWebview() {
        binding.mainHomeWebview.goBack();
    }

    /**
     * Unlike reviewPageReLoad, this also shows the loading dialog.
     */
    public void goReloadMainHomeWebview() {
        binding.mainHomeWebview.reload();
        showLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Switches the WebView to the review list with searchCntSort=2 and reshows the spacer and
     * review-write control. Requires mainActivity to be set.
     */
    public void onLoginChanged() {
        mainEmptyShow();
        mainActivity.onReviewWrtVisible();
        mainActivity.onReviewWrtBtnShow();

        this.homeUrl = ServerConfig.BASE_API_URL + "/renew/review/reviewList.do" + CommonUtils.getWebViewCommonParam(context, "?") + "&searchKind=&searchCntSort=2";
        binding.mainHomeWebview.loadUrl(this.homeUrl);
        showLoading();
    }

    /**
     * Passes the page's back-enable flag string to the host activity when there is one.
     */
    @Override
    public void enableBack(String enable) {
        if (mainActivity != null) {
            mainActivity.onBackYN(enable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaPlayer mediaPlayer = new MediaPlayer();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        // Pauses the WebView along with the fragment; onResume resumes it.
        binding.mainHomeWebview.onPause();
    }

    /**
     * Set in onCreateView and cleared by the first onResume, so only later resumes reload the
     * page.
     */
    private boolean firstResume = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        firstResume = true;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // The first resume after the view is created skips the reload.
    @Override
    public void onResume() {
        super.onResume();
        binding.mainHomeWebview.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            binding.mainHomeWebview.javascriptStepCount();
            binding.mainHomeWebview.reload();
        }
    }

    /**
     * Closes the dialog and tears down the WebView; binding-based methods must not run after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (binding.mainHomeWebview != null) {
                loadingDialog.dismiss();
                binding.mainHomeWebview.stopLoading();
                binding.mainHomeWebview.removeAllViews();
                binding.mainHomeWebview.destroy();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Each pull shows the loading dialog and reloads; onPageFinished stops the spinner.
     */
    public void initSwipeRefresh() {
        try {
            binding.mainHomeSwipe.setColorSchemeColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorAccent));
            binding.mainHomeSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    showLoading();
                    binding.mainHomeWebview.reload();
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Gives the swipe layout the full height with no room left for the spacer.
     */
    public void initSizeWebView() {
        int swipeHeigt = binding.mainHomeSwipe.getHeight();


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.height = BrightnessState.getInstance().getFullHeight();
        binding.mainHomeSwipe.setLayoutParams(params);
    }

    /**
     * Each call posts its own 10-second timer on the main looper, which closes the dialog if it is
     * still showing. A timer from an earlier load can therefore close a dialog opened by a later
     * load.
     */
    private void showLoading() {
        try {
            loadingDialog.show();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (loadingDialog.isShowing()) {
                            dismissLoading();
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            }, 10000);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    private void dismissLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Shrinks the spacer from emptyHeight to 0 over 200 ms. The swipe layout is grown to full
     * height at the start so content fills the space as the spacer collapses.
     */
    public void mainEmptyHide() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(emptyHeight, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.mainEmpty.getLayoutParams();
                layoutParams.height = animatedValue;
                binding.mainEmpty.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                headerAnimating = true;

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.height = BrightnessState.getInstance().getFullHeight();
                binding.mainHomeSwipe.setLayoutParams(params);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                headerAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                headerAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * Grows the spacer from 0 to emptyHeight over 200 ms. The swipe layout is shrunk to full
     * height minus the spacer only at the end or on cancel, so it keeps full height during the
     * animation.
     */
    public void mainEmptyShow() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, emptyHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.mainEmpty.getLayoutParams();
                layoutParams.height = animatedValue;
                binding.mainEmpty.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                headerAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                headerAnimating = false;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.height = BrightnessState.getInstance().getFullHeight() - emptyHeight;
                binding.mainHomeSwipe.setLayoutParams(params);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                headerAnimating = false;

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.height = BrightnessState.getInstance().getFullHeight() - emptyHeight;
                binding.mainHomeSwipe.setLayoutParams(params);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * Lets the host turn pull-to-refresh on or off directly.
     */
    public void setSwipeEnabled(boolean enable) {
        binding.mainHomeSwipe.setEnabled(enable);
    }

    /**
     * Runs page script that calls Mobile.showNaviReview and hides elements matching
     * '.layer_popup'; the result is ignored because the callback is null.
     */
    public void closeLayerPopup() {
        if (binding.mainHomeWebview != null) {
            binding.mainHomeWebview.evaluateJavascript("javascript:Mobile.showNaviReview(); Default.popupHide($('.layer_popup'));", null);
        }
    }
}
