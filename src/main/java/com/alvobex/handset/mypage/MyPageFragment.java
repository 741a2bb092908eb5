/*
 * Hosts a web page in a WebView inside a swipe-to-refresh layout, and keeps a spacer view above it
 * in step with a header owned by the host activity. onViewCreated builds the page URL from the
 * fragment argument, registers the chrome client, the web view client and three JavaScript
 * bridges, then loads the page and shows a loading dialog. The dialog closes once progress passes
 * 85 or after ten seconds. Scroll callbacks and "toapp:::" URLs from the page ask the activity to
 * show or hide its header, and each request is paired with an animation of the spacer height plus
 * a resize of the swipe area. The animating, swipeLocked and emptyHeight fields are shared by
 * these paths, and onViewCreated sets them before registering any callback.
 */
package com.alvobex.handset.mypage;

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
import com.alvobex.handset.binding2.MyWebViewBinding;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.classes.review.activity.ReviewActivity;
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

public class MyPageFragment extends BaseDataBindingFragment<MyWebViewBinding> implements WebViewCallback {

    /**
     * URL loaded into the web view; it is built in onViewCreated and rebuilt in onLoginChanged.
     */
    private String webUrl;
    private String menuCode;

    private LoadingDialog loadingDialog;
    private Tracker tracker;

    private WebViewCallback fragmentCallback;

    /**
     * True while a spacer animation runs, so the direction checks in onScroll skip header changes
     * meanwhile. It is a boxed Boolean unboxed by !animating, so it must be set before the scroll
     * callbacks fire, which onViewCreated does.
     */
    private Boolean animating;
    /**
     * Set by hideNavi URLs and cleared by showNavi URLs. While set, overscrolling at the top does
     * not bring the header back.
     */
    private boolean swipeLocked;
    /**
     * Measured height of the myEmpty spacer. It stays 0 until the post in onViewCreated runs, so
     * an animation started before then runs from 0 to 0.
     */
    private int emptyHeight;

    @Override
    public void enableBack(String back_yn) {
        if(headerHost != null) {
            headerHost.onBackYN(back_yn);
        }
    }

    /**
     * The host activity when it implements MainListener, otherwise null, which is why every header
     * call checks it first.
     */
    private MainListener headerHost;

    private void setupScrollCallbacks() {
        binding.mainMyWebview.setOnOverScrolled(new CustomWebView.OnOverScrolledCallback() {
            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                /** top of webview  && touch scroll **/
                if (headerHost != null && !swipeLocked && scrollY == 0 && clampedY) {
                    // Showing always needs the header GONE with getHeaderAnimYN true, and hiding
                    // needs it VISIBLE with the flag false; the same pair of checks appears in
                    // every path.
                    if((headerHost.getHeaderVisibility() == View.GONE)&&(headerHost.getHeaderAnimYN())){
                        headerHost.onHeaderShow();
                        myPageEmptyShow();
                    }
                }
            }
        });

        binding.mainMyWebview.setOnScrollChangedCallback(new CustomWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int x,int y,int old_x,int old_y) {
                if(headerHost != null) {
                    // Direction is judged only past twice the header height. Example: with a
                    // header height of 50 the threshold is 100; going from old_y 320 to y 300
                    // gives dif 20, which is over 10, so the header shows. Going from 320 to 340
                    // gives -20 and hides it. Moves of 10 px or less either way change nothing.
                    if (y > (headerHost.getHeaderHeight() * 2)) {
                        int dif = old_y - y;
                        if (10 < dif) {
                            if (!animating && (headerHost.getHeaderVisibility() == View.GONE) && (headerHost.getHeaderAnimYN())) {
                                headerHost.onHeaderShow();
                                myPageEmptyShow();
                            }
                        } else if (-10 > dif) {
                            if (!animating && (headerHost.getHeaderVisibility() == View.VISIBLE) && (!headerHost.getHeaderAnimYN())) {
                                headerHost.onHeaderHide();
                                myPageEmptyHide();
                            }
                        }
                    } else {
                        // At or above the threshold the header is shown whatever the direction,
                        // and the animating flag is not checked here.
                        if ((headerHost.getHeaderVisibility() == View.GONE) && (headerHost.getHeaderAnimYN())) {
                            headerHost.onHeaderShow();
                            myPageEmptyShow();
                        }
                    }
                }
            }
        });
    }

    /**
     * Dismiss errors, such as a dialog whose window is gone, are only logged.
     */
    private void dismissLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Each call posts its own ten-second main-thread check, and none of these checks is cancelled.
     * A check from an earlier call can therefore close a dialog that a later call showed again.
     */
    private void showLoadingWithTimeout() {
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
            }, 1000 * 10);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Stores the selection under "menuCd"; only the value "point" changes the URL chosen in
     * onViewCreated.
     */
    public static MyPageFragment newInstance(String select) {
        MyPageFragment fragment = new MyPageFragment();
        Bundle arg = new Bundle();
        arg.putString("menuCd", select);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Sets the swipe area to the full height without subtracting the spacer, as myPageEmptyHide
     * does at its start.
     */
    public void initSizeWebView(){
        LinearLayout.LayoutParams swipeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        swipeParams.height = BrightnessState.getInstance().getFullHeight();
        binding.mainMySwipe.setLayoutParams(swipeParams);
    }

    /**
     * A pull shows the loading dialog and reloads the page, and the spinner is stopped again in
     * onPageFinished.
     */
    public void initSwipeRefresh(){
        try {
            binding.mainMySwipe.setColorSchemeColors(getResources().getColor(R.color.swipeStart), getResources().getColor(R.color.swipeEnd));
            binding.mainMySwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    showLoadingWithTimeout();
                    binding.mainMyWebview.reload();
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Shrinks the spacer from emptyHeight to 0 over 200 ms. The swipe area is grown to the full
     * height when the animation starts, so the web view already has the room the spacer gives up.
     */
    public void myPageEmptyHide() {
        ValueAnimator animator = ValueAnimator.ofInt(emptyHeight, 0);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = binding.myEmpty.getLayoutParams();
                params.height = value;
                binding.myEmpty.setLayoutParams(params);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = Boolean.TRUE;
                LinearLayout.LayoutParams swipeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                swipeParams.height = BrightnessState.getInstance().getFullHeight();
                binding.mainMySwipe.setLayoutParams(swipeParams);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = Boolean.FALSE;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                animating = Boolean.FALSE;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Grows the spacer from 0 to emptyHeight over 200 ms. The swipe area keeps its height until
     * the animation ends or is cancelled, and only then shrinks. Example: with a full height of
     * 2000 and a spacer of 150, it becomes 1850.
     */
    public void myPageEmptyShow() {
        ValueAnimator animator = ValueAnimator.ofInt(0, emptyHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer)animation.getAnimatedValue();
                ViewGroup.LayoutParams params = binding.myEmpty.getLayoutParams();
                params.height = value;
                binding.myEmpty.setLayoutParams(params);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = Boolean.TRUE;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = Boolean.FALSE;
                LinearLayout.LayoutParams swipeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                swipeParams.height = BrightnessState.getInstance().getFullHeight() - emptyHeight;
                binding.mainMySwipe.setLayoutParams(swipeParams);
            }
            @Override
            public void onAnimationCancel(Animator animator) {
                animating = Boolean.FALSE;
                LinearLayout.LayoutParams swipeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                swipeParams.height = BrightnessState.getInstance().getFullHeight() - emptyHeight ;
                binding.mainMySwipe.setLayoutParams(swipeParams);
            }
            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    /**
     * Runs after super, and only when the binding still holds the web view. It closes the dialog,
     * stops loading, removes child views and destroys the web view, and any exception along the
     * way is logged.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if(binding.mainMyWebview != null) {
                loadingDialog.dismiss();
                binding.mainMyWebview.stopLoading();
                binding.mainMyWebview.removeAllViews();
                binding.mainMyWebview.destroy();
            }
        } catch(Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Always loads the base page without menuCd=point, even when the fragment was created with
     * "point".
     */
    public void onLoginChanged(){
        myPageEmptyShow();
        webUrl = ServerConfig.BASE_API_URL + "/renew/mypage/mainNew.do" + CommonUtils.getWebViewCommonParam(context, "?");
        binding.mainMyWebview.loadUrl(webUrl);
        showLoadingWithTimeout();
    }

    /**
     * Pauses and resumes the web view together with the fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.mainMyWebview.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        binding.mainMyWebview.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The common parameters are requested with "?", so the "point" selection is appended with
        // "&". A missing argument bundle and any other menu code both give the plain URL.
        if (getArguments() != null){
            menuCode = getArguments().getString("menuCd");
            if("point".equals(menuCode)){
                webUrl = ServerConfig.BASE_API_URL + "/renew/mypage/mainNew.do" + CommonUtils.getWebViewCommonParam(context, "?") + "&menuCd=point";
            }else {
                webUrl = ServerConfig.BASE_API_URL + "/renew/mypage/mainNew.do" + CommonUtils.getWebViewCommonParam(context, "?");
            }
        }else {
            webUrl = ServerConfig.BASE_API_URL + "/renew/mypage/mainNew.do" + CommonUtils.getWebViewCommonParam(context, "?");
        }

        binding.setFragment(this);
        try {
            // If the activity does not implement MainListener, headerHost stays null and header
            // requests are ignored.
            if (activity instanceof MainListener) {
                headerHost = (MainListener) activity;
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        loadingDialog = new LoadingDialog(context);
        tracker = ((MainApplication) ((Activity) context).getApplication()).getDefaultTracker();
        // This fragment is handed to AndroidFuncBridge as its WebViewCallback, so calls from page
        // script reach methods such as enableBack.
        fragmentCallback = this;

        // These fields must be set before setupScrollCallbacks, because onScroll unboxes
        // animating.
        animating = Boolean.FALSE;
        swipeLocked = false;
        emptyHeight = 0;

        binding.mainMyWebview.setWebChromeClient(new MyPageChromeClient());
        binding.mainMyWebview.setWebViewClient(new MyPageWebViewClient(context));
        // Page script reaches these objects under the names "Android", "AndroidFunc" and
        // "ImqaBridge".
        binding.mainMyWebview.addJavascriptInterface(new AndroidJsBridge(tracker, context), "Android");
        binding.mainMyWebview.addJavascriptInterface(new AndroidFuncBridge(fragmentCallback), "AndroidFunc");
        binding.mainMyWebview.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");
        SLog.i(webUrl);
        binding.mainMyWebview.loadUrl(webUrl);

        showLoadingWithTimeout();
        // once laid out, shrink the swipe area by the spacer's height
        binding.myEmpty.post(new Runnable() {
            @Override
            public void run() {
                // getHeight is read after the post, once layout has given the spacer its size.
                emptyHeight = binding.myEmpty.getHeight();
                LinearLayout.LayoutParams swipeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                swipeParams.height = BrightnessState.getInstance().getFullHeight() - emptyHeight;
                binding.mainMySwipe.setLayoutParams(swipeParams);
            }
        });
        setupScrollCallbacks();
        initSwipeRefresh();
    }

    /**
     * Reloads the current page, unlike onLoginChanged, which rebuilds the URL.
     */
    public void pageReLoad(){
        binding.mainMyWebview.reload();
        showLoadingWithTimeout();
    }

    /**
     * Does not change swipeLocked, so a later showNavi URL enables the swipe again regardless of
     * this call.
     */
    public void setSwipeEnabled(boolean is_enable){
        binding.mainMySwipe.setEnabled(is_enable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_my;
    }

    /**
     * Every progress update above 85 calls dismissLoading again, and dismissLoading logs any error
     * rather than throwing.
     */
    public class MyPageChromeClient extends AppWebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress > 85) { //webView loading finish
                dismissLoading();
            }
        }
    }

    public class MyPageWebViewClient extends BaseWebViewClient {
        public MyPageWebViewClient(Context c) {
            super(c);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            try {
                // The URL is decoded before splitting on ":::", so field values must be sent
                // URL-encoded. Any exception in this block is caught and logged, and every URL, handled or
                // not, still goes to the base client's decision.
                String check = URLDecoder.decode(url, "utf-8");
                // Example: "toapp:::reviewWrite:::P1" splits into "toapp", "reviewWrite" and "P1".
                // Any ":::" inside a decoded value would add fields and shift the indexes below.
                String[] uri = check.split(":::");

                SLog.d("@@@", "handleUriSub:::" + URLDecoder.decode(url, "utf-8"));
                // URLs whose first field is not "toapp" skip every branch, and a bare "toapp"
                // fails on uri[1], which is caught below.
                if("toapp".equals(uri[0])){
                    if("hideNaviReview".equals(uri[1]) || "hideNavi".equals(uri[1])){
                        try {
                            if(headerHost != null) {
                                if ((headerHost.getHeaderVisibility() == View.VISIBLE) && (!headerHost.getHeaderAnimYN())) {
                                    headerHost.onHeaderHide();
                                    myPageEmptyHide();
                                }
                                // The lock and the disabled swipe are applied even when the header
                                // was already hidden.
                                swipeLocked = true;
                                binding.mainMySwipe.setEnabled(false);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    } else if("showNaviReview".equals(uri[1]) || "showNavi".equals(uri[1])){
                        try {
                            if(headerHost != null) {
                                if((headerHost.getHeaderVisibility()==View.GONE)&&(headerHost.getHeaderAnimYN())){
                                    headerHost.onHeaderShow();
                                    myPageEmptyShow();
                                }
                                swipeLocked = false;
                                binding.mainMySwipe.setEnabled(true);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    } else if ("reviewWrite".equals(uri[1])){
                        // With product fields, indexes 2 to 8 fill the extras, index 9 is
                        // optional, and the type is "review_write_V". With only
                        // "toapp:::reviewWrite" the activity opens as "review_write_L" with no
                        // product extras.
                        if(uri.length>2){
                            Intent reviewIntent = new Intent(context, ReviewActivity.class);
                            reviewIntent.putExtra("reviewType", "review_write_V");
                            reviewIntent.putExtra("productCode", uri[2]);
                            reviewIntent.putExtra("productName", uri[3]);
                            reviewIntent.putExtra("brandName", uri[4]);
                            reviewIntent.putExtra("productImage", uri[5]);
                            reviewIntent.putExtra("detailRationList", uri[6]);
                            reviewIntent.putExtra("hashTag", uri[7]);
                            reviewIntent.putExtra("protocolType", uri[8]);
                            if(uri.length>9){
                                reviewIntent.putExtra("tempType", uri[9]);
                            }
                            // Started for a result with request code 5533, so the result comes
                            // back to this fragment's onActivityResult.
                            startActivityForResult(reviewIntent,5533);
                            ((Activity)context).overridePendingTransition(R.anim.modal_pop_in , R.anim.modal_pop_out);
                        }else {
                            Intent reviewIntent = new Intent(context, ReviewActivity.class);
                            reviewIntent.putExtra("reviewType", "review_write_L");
                            startActivityForResult(reviewIntent,5533);
                            ((Activity)context).overridePendingTransition(R.anim.modal_pop_in , R.anim.modal_pop_out);
                        }
                    }

                }


            } catch (Exception e) {
                SLog.e(e.toString());
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Stops the refresh spinner that a pull started; the loading dialog itself is closed
            // by the chrome client.
            super.onPageFinished(view, url);

            if (binding.mainMySwipe.isRefreshing()) {
                binding.mainMySwipe.setRefreshing(false);
            }
        }
    }
}
