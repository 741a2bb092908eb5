/*
 * Shows one web page inside a native activity and connects that page to native screens, login,
 * file upload and payment apps. onCreate builds the Retrofit client, installs a chrome client for
 * video, popups, JavaScript dialogs and file choosers, installs a web client that reads "toapp:::"
 * protocol URLs, and loads either a deep-link payment result or the URL extra with shared query
 * parameters. Native screens started from the page report back through onActivityResult, which
 * mostly sets resultSuccess and reloads the page. When the screen closes, roomListReloaded and
 * resultSuccess decide whether the caller gets 200 (with or without a reload extra) or 400. The
 * url field is shared by navigation, analytics and lifecycle checks, and shouldOverrideUrlLoading
 * keeps it up to date.
 */
package com.alvobex.handset.classes.sub;

import com.alvobex.handset.R;
import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.MainApplication;
import com.alvobex.handset.analytics.FirebaseHelper;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseActivity;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.binding2.SubWebViewActivityBinding;
import com.alvobex.handset.classes.feed.CertificationActivity;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomWriteActivity;
import com.alvobex.handset.classes.main.community.viewing.ViewingWriteActivity;
import com.alvobex.handset.classes.qna.activity.QnaActivity;
import com.alvobex.handset.classes.qna.activity.QnaReplyActivity;
import com.alvobex.handset.classes.review.activity.ReviewActivity;
import com.alvobex.handset.healthcare.ContactListLoader;
import com.alvobex.handset.model.AttachFile;
import com.alvobex.handset.model.LoginInfo;
import com.alvobex.handset.model.LoginResponse;
import com.alvobex.handset.model.LoginResult;
import com.alvobex.handset.model.PopupResponse;
import com.alvobex.handset.model.StatusResult;
import com.alvobex.handset.navigation.NavigationFragment;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.webbridge.AndroidFuncBridge;
import com.alvobex.handset.webbridge.AndroidJsBridge;
import com.alvobex.handset.webbridge.WebViewCallback;
import com.alvobex.handset.utils.AnimationUtils;
import com.alvobex.handset.utils.AppPushCheckUtil;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.CustomWebView;
import com.alvobex.handset.utils.ImageUtils;
import com.alvobex.handset.utils.InfluePopUpDialog;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.VideoEnabledWebChromeClient;
import com.alvobex.handset.utils.VideoEnabledWebView;
import com.alvobex.handset.widget.WidgetLinkHelper;

import com.google.android.gms.analytics.Tracker;

import io.imqa.mpm.network.MPMInterceptor;
import io.imqa.mpm.network.webview.WebviewInterface;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Finishes with custom result codes rather than RESULT_OK: 200 means the caller should refresh,
 * 400 means a plain close. The callBack protocol also uses 400 to hand a JavaScript function name
 * and parameter to the caller through preferences.
 */
public class SubWebViewActivity extends BaseDataBindingActivity<SubWebViewActivityBinding>
        implements WebViewCallback {

    /**
     * Handles fullscreen video, popup windows, alert and confirm dialogs and file choosers for the
     * main WebView. onBackPressed asks it first, so it can consume back before any drawer or
     * history handling runs.
     */
    private SubChromeClient chromeClient;

    // HttpLoggingInterceptor
    private HttpLoggingInterceptor loggingInterceptor;
    // OkHttpClient
    private OkHttpClient httpClient;

    /**
     * Built once in onCreate on top of httpClient, and used for the contacts-agreement,
     * auto-login, popup and image-upload calls.
     */
    private Retrofit retrofit;
    private HandsetApiService apiService;

    /**
     * Shown by showLoadingWithTimeout and hidden by whichever comes first: page progress above 85
     * or the 10-second timer.
     */
    private LoadingDialog loadingDialog;
    /**
     * Always this activity. It is passed to AndroidFuncBridge so page JavaScript can reach
     * enableBack and refreshView.
     */
    private WebViewCallback webCallback;

    /**
     * Stays 0 until the posted runnable in onCreate measures the header after layout. The hide and
     * show header animations use this value.
     */
    private int headerHeight;

    /**
     * Starts as the URL extra. shouldOverrideUrlLoading replaces it on each valid http, https or
     * javascript navigation, and onResume rewrites it after a login change. Back handling,
     * analytics and the popup, quiz and feed checks all match substrings against it.
     */
    private String url;
    /**
     * Recognised values are "left", "right", "home" and "hidden". Any other non-empty value gets
     * the left-style header. The value also picks the close animation in closeSubWebView and in
     * the viewClose protocol.
     */
    private String headerType;
    private String title;
    private String versionFlag;
    /**
     * "Y" lets back close the drawer, step back in web history or close the screen. Any other
     * value, set by the page through enableBack, sends back to page-specific JavaScript calls
     * instead, so back may do nothing.
     */
    private String backButtonEnabled;
    /**
     * Set to false by the hideNavi protocol and to true by showNavi. onResume shows the header
     * again only when it is false and a login change is detected.
     */
    private Boolean headerVisible;
    /**
     * Set when a room screen asks for a list reload. From then on every close path returns 200
     * with the roomListReloadYN extra, whatever resultSuccess holds.
     */
    private boolean roomListReloaded;
    /**
     * Boxed, and unboxed directly in the close paths, so onCreate must set it before any close can
     * happen. true makes a plain close report 200 instead of 400.
     */
    private Boolean resultSuccess;
    /**
     * One-shot flag. onResume sets it before reloading after a login change, and the next
     * onPageFinished clears it and wipes the back history once.
     */
    private Boolean clearHistoryOnLoad;

    /**
     * Holds the last JavaScript alert or confirm dialog so onDestroy can dismiss it if it is still
     * open.
     */
    private CommonDialog alertDialog;
    /**
     * Created when the contacts page finishes loading. isContactPermission later reads the
     * contacts JSON from it, so that page must have loaded first.
     */
    private ContactListLoader myFriendsHelper;

    /**
     * Scroll position of the main WebView, saved when a popup window opens and restored when it
     * closes.
     */
    private int savedScrollY;
    private Tracker tracker;

    /**
     * Pending single-file callback from the legacy openFileChooser path. It is answered and
     * cleared in the FILECHOOSER_NORMAL_REQ_CODE result branch.
     */
    private ValueCallback<Uri> filePathCallback;
    /**
     * Pending callback from onShowFileChooser. It is answered with null before a newer request
     * replaces it, and is cleared after the FILECHOOSER_LOLLIPOP_REQ_CODE result.
     */
    private ValueCallback<Uri[]> filePathCallbackArray;

    /**
     * Where launchImageChooser asks the camera to write its picture. The result branch falls back
     * to it when the returned intent carries no data Uri.
     */
    private Uri cameraImageUri = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_webview;
    }

    /**
     * Sends the header button through onBackPressed, so a tap gets the same video, drawer, history
     * and close handling as the hardware back key.
     */
    public void clickFinishBtn(View view) {
        onBackPressed();
    }

    /**
     * Logs an analytics event chosen by the current url before jumping to the main screen with
     * AppUtils.moveAppLink.
     */
    public void clickHomeBtn(View view) {
        trackHomeClick();
        AppUtils.moveAppLink(context, "2", "MAIN", "", "");
    }

    /**
     * Toggles the drawer. When NavigationFragment.isOpen is set, onBackPressed closes the end
     * drawer and clears that flag; otherwise the drawer is opened.
     */
    public void clickMenuBtn(View view) {
        if (NavigationFragment.isOpen) {
            onBackPressed();
        } else {
            //open drawer
            setOpenDrawer(binding.subWebDrawer);
        }
    }

    /**
     * "right" and "hidden" headers close with the hold/close animation and every other type slides
     * left. A pending room-list reload wins over resultSuccess. Any exception still finishes the
     * screen, with no animation.
     */
    private void closeSubWebView() {

        try {
            if ("right".equals(headerType) || "hidden".equals(headerType)) {
                if (roomListReloaded) {
                    finishWithRoomReload(R.anim.anim_hold, R.anim.anim_close);
                } else {
                    if(resultSuccess){
                        setResult(200);
                    }else{
                        setResult(400); // 종료
                    }
                    this.finish();
                    overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
                }
            }else{
                if (roomListReloaded) {
                    finishWithRoomReload(R.anim.slide_left_in, R.anim.slide_left_out);
                } else {
                    if(resultSuccess){
                        setResult(200);
                    }else{
                        setResult(400); // 종료
                    }
                    this.finish();
                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                }
            }

        } catch (Exception e) {
            SLog.e(e.toString());
            this.finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void enableBack(final String type) {
        // Stores the page's choice; onBackPressed compares it with "Y" on every back press.
        this.backButtonEnabled = type;
    }

    @Override
    public void refreshView() {
        // Reloads the current page and shows the loader. The loader hides again when progress
        // passes 85 or after 10 seconds.
        binding.subWebview.reload();
        showLoadingWithTimeout();
    }

    public void reloadSubWebView() {
        // Runs the onResume logic again, so a login change found by checkLoginChange reloads the
        // page and shows the header again.
        onResume();
    }

    /**
     * Reports the user's contacts-permission answer to the server along with the stored customer
     * ids and login state. A failed preference read leaves an id empty, and a failed login check
     * sends "N". The loader is shown first and hidden on every outcome: response, failure or
     * exception while queuing.
     */
    public void isContactPermission(final Boolean contactPermission){
        SLog.i("@@@", "isContactPermission Enter!!! ::: ");
        Boolean contactsPermission = contactPermission;
        String contactsPermissionYN = contactsPermission ? "Y" : "N";
        String loginYN;
        String cstmId = "";
        String userCstmId = "";

        if(context != null) {
            ((BaseActivity)context).showLoading();
        }

        try {
            cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            userCstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            loginYN = AppUtils.isAppLogin(context) ? "Y" : "N";
        } catch (Exception e) {
            SLog.e(e.toString());
            loginYN = "N";
        }

        try {

            LoginInfo query = new LoginInfo(cstmId, userCstmId, loginYN, contactsPermissionYN);

            // Retrofit on Android delivers these callbacks on the main thread, so the WebView and
            // Toast calls inside are made from the UI thread.
            apiService.callMyFriendsContactAgree(query).enqueue(new Callback<StatusResult>() {
                @Override
                public void onResponse(Call<StatusResult> call, Response<StatusResult> response) {

                    if (response.isSuccessful()) {
                        SLog.d("MyFriendsContactObject ::: " + response.toString());
                        SLog.d("MyFriendsContactObject ::: " + response.body().toString());
                        final StatusResult statusResult = response.body();
                        // Only a body result code of exactly "200" counts. Any other code shows
                        // the network error toast and leaves the page where it is.
                        if(statusResult.getResultCode().equals("200")){
                            if (contactPermission) {
                                // The JSON text is spliced in as the raw argument of the page's
                                // contactsGet function, so it has to be a valid JavaScript
                                // literal.
                                final String constactsJson = myFriendsHelper.getMyFriendsContact();
                                if(!constactsJson.isEmpty()) {
                                    SLog.i("@@@", "Json ::: " + constactsJson);
                                    binding.subWebview.loadUrl("javascript:contactsGet(" + constactsJson + ")");
                                    // Clears the back history after handing over the contacts, so
                                    // back from here cannot step into earlier entries of this
                                    // WebView.
                                    binding.subWebview.clearHistory();
                                }else{
                                    Toast.makeText(SubWebViewActivity.this.context, "주소록에 연락처가 없습니다!", Toast.LENGTH_SHORT).show();
                                    // With no contacts, or with permission denied, the page steps
                                    // back one entry when it can, leaving the contacts page.
                                    if(binding.subWebview.canGoBack()){
                                        binding.subWebview.goBack();
                                    }
                                }
                            } else {
                                if(binding.subWebview.canGoBack()){
                                    binding.subWebview.goBack();
                                }
                            }
                        }else {
                            //UserObject Contacts Add Error!
                            Toast.makeText(SubWebViewActivity.this.context, getString(R.string.network_error_message), Toast.LENGTH_SHORT).show();
                        }
                    }

                    // 로딩 해제
                    if(context != null) {
                        ((BaseActivity)context).hideLoading();
                    }

                }

                @Override
                public void onFailure(Call<StatusResult> call, Throwable t) {
                    // 로딩 해제
                    if(context != null) {
                        ((BaseActivity)context).hideLoading();
                    }
                    SLog.e(t.getMessage());
                }
            });
        } catch (Exception e) {

            SLog.e(e.toString());
            // 로딩 해제
            if(context != null) {
                ((BaseActivity) context).hideLoading();
            }

        }

    }


    /**
     * Order matters here: the HTTP stack and field defaults come before the WebView setup, the
     * WebView setup before intent parsing, and header layout before the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding.setActivity(SubWebViewActivity.this);

        loadingDialog = new LoadingDialog(context);

        // Interceptor OFF/ON
        loggingInterceptor = new HttpLoggingInterceptor();
        // The logging interceptor is attached, but at Level.NONE it writes nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Mpm Interceptor Object
        final Interceptor interceptor = new MPMInterceptor();

        // Each of the connect, read and write timeouts is one minute. The MPM interceptor is a
        // network interceptor and sees each actual network request. The logging interceptor is an
        // application interceptor and runs once per call.
        httpClient = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES) // 1분
                .readTimeout(1, TimeUnit.MINUTES) // 1분
                .writeTimeout(1, TimeUnit.MINUTES) // 1분
                .addNetworkInterceptor(interceptor) // Mpm Interceptor
                .addInterceptor(loggingInterceptor) // Log Interceptor
                .build();

        // 어댑터 생성
        retrofit = new Retrofit.Builder().baseUrl(ServerConfig.BASE_API_URL).client(httpClient).addConverterFactory(GsonConverterFactory.create()) // Gson 변환기 사용
                .build();

        // 서버 api 생성
        apiService = retrofit.create(HandsetApiService.class);

        // Gives every field a non-null value before any intent extra or callback can read it. The
        // Boolean fields are unboxed later without null checks.
        url = "";
        headerType = "";
        title = "";
        headerHeight = 0;
        versionFlag = "";
        savedScrollY = 0;
        tracker = ((MainApplication) getApplication()).getDefaultTracker();
        webCallback = this;

        backButtonEnabled = "Y";
        headerVisible = true;
        resultSuccess = false;
        clearHistoryOnLoad = false;
        roomListReloaded = false;

        // The third constructor argument is the loading view, passed as null here. The WebView is
        // the one the chrome client manages.
        chromeClient = new SubChromeClient(
                binding.webviewVideoNon,
                binding.webviewVideoFull,
                null,
                binding.subWebview);

        // Entering fullscreen video unlocks rotation and hides system UI. Leaving it restores the
        // window flags and locks portrait.
        chromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                if (fullscreen) {

                    setMaximizeScreen();

                } else {

                    setMinimizeScreen();

                }
            }
        });

        // Each JavaScript interface name below becomes a global object in the page, for example
        // WebViewClose.closeView() runs closeSubWebView.
        binding.subWebview.setWebChromeClient(chromeClient);
        binding.subWebview.setWebViewClient(new SubWebViewClient(context));
        binding.subWebview.addJavascriptInterface(new AndroidJsBridge(tracker, context), "Android");
        binding.subWebview.addJavascriptInterface(new AndroidFuncBridge(webCallback), "AndroidFunc");
        binding.subWebview.addJavascriptInterface(new WebViewCloseBridge(context), "WebViewClose");
        binding.subWebview.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");

        // Lays the page out for a wide viewport scaled to fit, and allows pinch zoom without
        // on-screen zoom buttons.
        binding.subWebview.getSettings().setLoadWithOverviewMode(true);
        binding.subWebview.getSettings().setUseWideViewPort(true);
        binding.subWebview.getSettings().setBuiltInZoomControls(true);
        binding.subWebview.getSettings().setSupportZoom(true);
        binding.subWebview.getSettings().setDisplayZoomControls(false);


        // The default user agent is followed by ";", a fixed app token, "/", and the app version
        // from CommonUtils.getAppVersion.
        String userAgent = binding.subWebview.getSettings().getUserAgentString()
                + ";BeautyPoint/" + CommonUtils.getAppVersion(context);

        binding.subWebview.getSettings().setUserAgentString(userAgent);


        // Holds the deep-link Uri when the activity was opened from one. It decides between the
        // payment-result path and the URL-extra path below.
        Uri intentUri = null;
        try {
            intentUri = this.getIntent().getData();
        } catch (Exception e) {
            SLog.e(e.toString());
        }


        // Accepts cookies in general, and third-party cookies for this WebView. The third-party
        // setting only exists from API 21, hence the version guard.
        try {
            // 특에 5.0 이상에서 cooike 허용
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                final CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                cookieManager.setAcceptThirdPartyCookies(binding.subWebview, true);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }


        //BROADCAST
        try {
            // "Y" in the BROADCAST extra makes the screen open with the slide-right transition.
            final String isBroadCast = this.getIntent().getStringExtra("BROADCAST");
            if ("Y".equals(isBroadCast)) {
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }


        // Each extra may be missing and then stays null. url and headerType are null-checked
        // before use, and title may be null when set on the header text.
        try {
            url = this.getIntent().getStringExtra("URL");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            headerType = this.getIntent().getStringExtra("HEADER");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            title = this.getIntent().getStringExtra("TITLE");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            versionFlag = this.getIntent().getStringExtra("VERSION");
        } catch (Exception e) {
            SLog.e(e.toString());
        }


        initDrawer(binding.subWebDrawer, binding.btnNavMenuDotNew);
        // A null or empty header type skips this block, and the header keeps its layout defaults.
        if (headerType != null && !"".equals(headerType)) {

            if ("left".equals(headerType)) {
                binding.subWebviewHeader.setVisibility(View.VISIBLE);
                binding.subWebviewHaaderBack.setVisibility(View.VISIBLE);
                binding.subWebviewHaaderClose.setVisibility(View.GONE);
                binding.subWebviewHaaderHome.setVisibility(View.GONE);
                binding.subWebviewTitleBack.setText(title);
            } else if ("right".equals(headerType)) {
                binding.subWebviewHeader.setVisibility(View.VISIBLE);
                binding.subWebviewHaaderBack.setVisibility(View.GONE);
                binding.subWebviewHaaderClose.setVisibility(View.VISIBLE);
                binding.subWebviewHaaderHome.setVisibility(View.GONE);
                binding.subWebviewTitleClose.setText(title);
            } else if ("home".equals(headerType)) {
                binding.subWebviewHeader.setVisibility(View.VISIBLE);
                binding.subWebviewHaaderBack.setVisibility(View.GONE);
                binding.subWebviewHaaderClose.setVisibility(View.GONE);
                binding.subWebviewHaaderHome.setVisibility(View.VISIBLE);
                binding.subWebviewTitleHome.setText(title);
            } else if ("hidden".equals(headerType)) {
                binding.subWebviewHeader.setVisibility(View.GONE);
            } else {
                binding.subWebviewHeader.setVisibility(View.VISIBLE);
                binding.subWebviewHaaderBack.setVisibility(View.VISIBLE);
                binding.subWebviewHaaderClose.setVisibility(View.GONE);
                binding.subWebviewHaaderHome.setVisibility(View.GONE);
                binding.subWebviewTitleBack.setText(title);
            }
        }


        // Posting runs after the first layout pass, so getMeasuredHeight returns a real height.
        // Before that runs, headerHeight is still 0.
        binding.subWebviewHeader.post(new Runnable() {
            @Override
            public void run() {
                headerHeight = binding.subWebviewHeader.getMeasuredHeight();
            }
        });


        String intentUrl = "";
        if (intentUri != null) {
            try {
                intentUrl = intentUri.toString();
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }

        // A deep link with this scheme takes priority over the URL extra, and only the embedded
        // URL is loaded.
        if (!"".equals(intentUrl) && intentUrl.startsWith("beautypointinicis")) {

            // Drops the first 20 characters, which is the 17-character scheme plus "://", leaving
            // the embedded address.
            String resultParam = intentUrl.substring(20);
            // The payment result page is loaded only from the app's own server.
            if (BaseWebViewClient.isSameHost(resultParam, ServerConfig.BASE_API_URL)) {
                binding.subWebview.loadUrl(resultParam);
                showLoadingWithTimeout();
            }

        } else if (url != null && !"".equals(url)) {
            // A valid URL gets the shared query parameters, joined with "&" when it already has a
            // query and with "?" when it does not. When the VERSION extra is "Y", appVersion,
            // appOS and appDevice pairs follow, each with an "A " prefix except the device model,
            // and none URL-encoded.
            if (URLUtil.isValidUrl(url)) {
                try {
                    String appendArgument = "";

                    if ("Y".equals(versionFlag)) { //version argument
                        String appVersion = "";
                        try {
                            appVersion = "A " + CommonUtils.getAppVersion(context);
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        String appOS = "";
                        try {
                            appOS = "A " + android.os.Build.VERSION.RELEASE;
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        String appDeviceName = "";
                        try {
                            appDeviceName = Build.MODEL;
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }

                        appendArgument = "&appVersion=" + appVersion + "&appOS=" + appOS + "&appDevice=" + appDeviceName;
                    }

                    if (url.contains("?")) {
                        SLog.i("subwebView_url", url + CommonUtils.getWebViewCommonParam(context, "&") + appendArgument);
                        binding.subWebview.loadUrl(url + CommonUtils.getWebViewCommonParam(context, "&") + appendArgument);
                        showLoadingWithTimeout();
                    } else {
                        SLog.i("subwebView_url", url + CommonUtils.getWebViewCommonParam(context, "?") + appendArgument);
                        binding.subWebview.loadUrl(url + CommonUtils.getWebViewCommonParam(context, "?") + appendArgument);
                        showLoadingWithTimeout();
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            } else if (!url.startsWith("http://") || !url.startsWith("https://")) {
                try {

                    String httpUrl = "http://" + url;
                    if (URLUtil.isValidUrl(httpUrl)) {
                        binding.subWebview.loadUrl(httpUrl);
                        SLog.i(httpUrl);
                        showLoadingWithTimeout();
                    }

                } catch (Exception e) {
                    SLog.e(e.toString());
                }

            }
        }

        // 인플루언서 팝업 요청
        if (url != null && url.contains("/renew/copick/main.do")) {
            // Compares the stored popup close date with today as integers. No stored value gives
            // "0", so 0 minus today's value is negative and the popup is requested. A non-numeric
            // value throws NumberFormatException, which is caught, and no popup is shown.
            try {
                String closeDate;
                if (AppPreferences.getInstance(context).getPREF_APP_INFLUE_POPUP_CLOSE_DATE().isEmpty() || AppPreferences.getInstance(context).getPREF_APP_INFLUE_POPUP_CLOSE_DATE() == null) {
                    closeDate = "0";
                } else {
                    closeDate = AppPreferences.getInstance(context).getPREF_APP_INFLUE_POPUP_CLOSE_DATE();
                }
                String nowDate = AppUtils.getLocalDay();

                int diffDate = Integer.parseInt(closeDate) - Integer.parseInt(nowDate);

                SLog.i( "SubWebViewActivity_InfluPopUp_closeDay", ""+diffDate);
                if (diffDate < 0) {// 닫은 날짜가 지났을 때만 팝업 요청
                    showInfluPopUp();
                }

            } catch (Exception e) {
                SLog.e(e.toString());
            }

        }
    }


    /**
     * Handles a payment-result deep link delivered to a running instance. String.valueOf turns
     * missing data into "null", which fails the prefix check. Unlike onCreate, no loader is shown
     * here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {
            String resultUrl = String.valueOf(intent.getData());

            if (resultUrl.startsWith("beautypointinicis")) {

                // Same 20-character prefix strip and host check as the deep-link path in onCreate.
                String resultParam = resultUrl.substring(20);
                if (BaseWebViewClient.isSameHost(resultParam, ServerConfig.BASE_API_URL)) {
                    binding.subWebview.loadUrl(resultParam);
                }
            }

        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }


    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayer mPlayer = new MediaPlayer();

        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        mPlayer.release();
        // Pauses the WebView's extra processing while the screen is hidden; onResume resumes it.
        binding.subWebview.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both outcomes report to the server through isContactPermission, so the agreement flag is
        // sent even when permission is denied.
        if (requestCode == PERMISSION_REQUEST_CONTACT) { // 주소록 권한
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isContactPermission(true);
            } else {
                isContactPermission(false);
                Toast.makeText(this, "앱의 주소록 액세스 권한이 필요합니다.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // Opens the camera only when camera, write and read are all granted, matching the
            // three permissions requestPermissionCamera asks for, in the same order.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                launchImageChooser(true);
            }
        } else if (requestCode == PERMISSION_REQUEST_ALBUM) {
            // The album request comes from requestPermissionAlbum, so a grant continues into
            // runGallery and the WebView file-chooser result.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                runGallery();
            }
        } else if (requestCode == PERMISSION_REQUEST_STORAGE) {
            // The storage request comes from checkStoragePermissionAndPick, the FileUpload
            // protocol path, so a grant continues into openGalleryPicker and the server upload.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openGalleryPicker();
            } else {
                SLog.d("PERMISSION:::거부");
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        //QUIZ 또는 BINGO 화면에서 복귀 시 REFRESH
        if (url != null && (url.contains("/renew/quiz/main.do") || url.contains("/renew/event/bingo/main.do"))) {
            SLog.i("SubWebActivity_TAG", "bingo or quiz event return!");
            refreshView();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The WebView resumes before the login check, so any reload below runs on a live WebView.
        binding.subWebview.onResume();

        //LOGIN CHANGE CHECK
        final boolean loginCheck = checkLoginChange();

        // A login change tells MainActivity through its static globalContext, rewrites url with
        // CommonUtils.getReplaceURL, and reloads with the shared parameters but without the
        // version arguments. It also shows the header again if the page hid it.
        if (loginCheck) {

            ((MainActivity)MainActivity.globalContext).setLoginChangedLogic();

            url = CommonUtils.getReplaceURL(url);

            SLog.d("@@@ SubWebView onResume ", url);

            if (url != null && !"".equals(url)) {
                // 로드 후 히스토리 초기화
                clearHistoryOnLoad = true;

                // The cleared history takes effect in the next onPageFinished, so back cannot
                // return to pages from the old login state.
                if (URLUtil.isValidUrl(url)) {
                    if (url.contains("?")) {
                        binding.subWebview.loadUrl(url + CommonUtils.getWebViewCommonParam(context, "&"));
                        showLoadingWithTimeout();
                    } else {
                        binding.subWebview.loadUrl(url + CommonUtils.getWebViewCommonParam(context, "?"));
                        showLoadingWithTimeout();
                    }
                } else if (!url.startsWith("http://") && !url.startsWith("https://")) {

                    String httpUrl = "http://" + url;
                    if (URLUtil.isValidUrl(httpUrl)) {
                        binding.subWebview.loadUrl(httpUrl);
                        showLoadingWithTimeout();
                    }
                }

            }

            if (!headerVisible) {
                AnimationUtils.showHeader(headerHeight, binding.subWebviewHeader);
                backButtonEnabled = "Y";
            }

        }

    }

    @Override
    public void onBackPressed() {
        // The chrome client gets the first chance to use back. When it reports back as handled, no
        // analytics, drawer, history or close logic runs.
        if (!chromeClient.onBackPressed()) {
            try {
                // Analytics runs before the navigation decision, so every back press that the
                // chrome client does not consume is logged, including presses that only close the
                // drawer.
                trackBackEvent();
            } catch (Exception e) {
                SLog.e(e.toString());
            }

            try {
                if ("Y".equals(backButtonEnabled)) {
                    // An open end drawer is closed first, and the shared open flag is reset so
                    // clickMenuBtn treats the next tap as an open.
                    if (binding.subWebDrawer.isDrawerOpen(Gravity.END)) {
                        binding.subWebDrawer.closeDrawers();
                        if (NavigationFragment.isOpen) {
                            NavigationFragment.isOpen = false;
                        }
                    } else {
                        boolean finishView = true;
                        if (binding.subWebview != null) {
                            String currentUrl = binding.subWebview.getUrl();
                            if (currentUrl != null && !"".equals(currentUrl)) {
                                // 서비스 도메인 페이지는 TheZoom 페이지일 때만 웹뷰 뒤로가기
                                boolean serviceUrl = currentUrl.contains("www.member-mall.example")
                                        || currentUrl.contains("dev.member-mall.example:8212")
                                        || currentUrl.contains("10.155.8.16:8212")
                                        || currentUrl.contains("response.digital-lab.example")
                                        || currentUrl.contains("survey.cosmetics-corp.example");
                                boolean goBack = serviceUrl
                                        ? currentUrl.contains(ServerConfig.TheZoomURL) && binding.subWebview.canGoBack()
                                        : binding.subWebview.canGoBack();
                                if (goBack) {
                                    finishView = false;
                                }
                            }
                        }

                        if (finishView) {
                            SLog.i("SubWebViewFinish", "subWebViewFinish");
                            closeSubWebView();
                        } else {
                            SLog.i("SubWebViewFinish", "goBack");
                            binding.subWebview.goBack();
                        }
                    }
                } else {
                    // With back disabled by the page, only three known pages react, each through
                    // its own JavaScript call. On any other URL the back press does nothing.
                    String currentUrl = binding.subWebview.getUrl();
                    if (currentUrl != null && !"".equals(currentUrl)) {
                        if (currentUrl.contains("/renew/mypage/agreePersonalSensitive.do")) {
                            binding.subWebview.evaluateJavascript("javascript:Agree.agreeClose();", null);
                        } else if (currentUrl.contains("/renew/mypage/like.do") || currentUrl.contains("/renew/mypage/myPoint.do")) {
                            binding.subWebview.evaluateJavascript("javascript:Mobile.showNavi(); Default.popupHide($('.layer_popup'));", null);
                        } else if (currentUrl.contains("/renew/mypage/benefits/tv/detail.do")) {
                            binding.subWebview.evaluateJavascript("javascript:tv_moveWarning();", null);
                        }
                    }
                }
            } catch (Exception e) {
                // An exception anywhere in the back handling finishes the screen with no animation
                // and skips the result-code logic.
                SLog.e(e.toString());
                finish();
                overridePendingTransition(0, 0);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onDestroy() {
        // Stops loading, removes child views such as popup windows added by onCreateWindow, then
        // destroys the WebView. The last alert or confirm dialog is cancelled too.
        super.onDestroy();

        try {
            if (binding.subWebview != null) {
                binding.subWebview.stopLoading();
                binding.subWebview.removeAllViews();
                binding.subWebview.destroy();
            }
            if (alertDialog != null) {
                alertDialog.cancel();
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }

    /**
     * Starts a messaging activity with the recipient in the "address" extra and the text in the
     * "sms_body" extra. sendMMS turns "<br>" into newlines before calling this.
     */
    private void sendSms(final String tel, final String msg) {
        Uri smsUri = Uri.parse("tel:" + tel);
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsUri);
        sendIntent.putExtra("address", tel);
        sendIntent.putExtra("sms_body", msg);
        sendIntent.setType("vnd.android-dir/mms-sms");
        startActivity(sendIntent);
    }


    /**
     * Extends the video-capable chrome client with popup windows, native alert and confirm
     * dialogs, loader dismissal and image choosers.
     */
    public class SubChromeClient extends VideoEnabledWebChromeClient {

        public SubChromeClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView,
                               VideoEnabledWebView webView) {
            super(nonVideoLayout, videoLayout, null, webView);

        }

        //窗口对关闭事件
        @Override
        public void onCloseWindow(WebView window) {

            // Hides, detaches and destroys the popup WebView, then scrolls the main WebView back
            // to where it was when the popup opened.
            window.setVisibility(View.GONE);
            binding.subWebview.removeView(window);
            window.destroy();
            binding.subWebview.scrollTo(0, savedScrollY);
            savedScrollY = binding.subWebview.getScrollY();

        }

        //处理网页弹出新窗口
        @Override
        public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message resultMsg) {

            // The popup is a full-size child of the calling WebView and shares the same chrome and
            // web clients. Of the four JavaScript interfaces, only the ImqaBridge interface is
            // added to it.
            CustomWebView newWebView = new CustomWebView(view.getContext());
            newWebView.setWebChromeClient(chromeClient);
            newWebView.setWebViewClient(new SubWebViewClient(context));
            newWebView.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");
            final LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            newWebView.setLayoutParams(linearLayoutParams);
            view.addView(newWebView);

            // Handing the new WebView back through the transport and sending the message lets the
            // page's window.open get the popup as its window.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);

            resultMsg.sendToTarget();

            // Saves the main scroll position for onCloseWindow, then scrolls to the top so the
            // full-size child starts at the visible origin.
            savedScrollY = binding.subWebview.getScrollY();
            binding.subWebview.scrollTo(0, 0);

            return true;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            try {

                int okResId = android.R.string.ok;

                // A message containing "?" reads as a question, so the single button gets the yes
                // label instead of OK.
                if (message.contains("?")) {
                    okResId = R.string.android_yes;
                }

                final CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
                builder.setCancelAble(false);
                builder.setMsg(message);
                builder.setPositiveBtn(okResId, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming the JsResult lets the page's alert call return. Dismissal
                        // alone would leave the page waiting.
                        result.confirm();
                        builder.setDismiss();
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();

            } catch (Exception e) {
                SLog.e(e.toString());
                // If the dialog cannot be built or shown, the alert is confirmed at once so the
                // page does not stay blocked.
                result.confirm();
            }

            // Returning true tells the WebView the app shows its own dialog and will complete the
            // JsResult.
            return true;

        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

            try {

                int cancelResId = android.R.string.cancel;
                int okResId = android.R.string.ok;

                // Questions get yes and no labels, other messages get OK and Cancel. In both cases
                // positive confirms and negative cancels.
                if (message.contains("?")) {
                    cancelResId = R.string.android_no;
                    okResId = R.string.android_yes;
                }

                final CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
                builder.setCancelAble(false);
                builder.setMsg(message);
                builder.setNegativeBtn(cancelResId, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        result.cancel();
                        builder.setDismiss();
                    }
                });
                builder.setPositiveBtn(okResId, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        result.confirm();
                        builder.setDismiss();
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();

            } catch (Exception e) {
                SLog.e(e.toString());
                // A failure cancels, so the page's confirm() sees false.
                result.cancel();
            }

            return true;

        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // Hides the loader once progress passes 85, for example at 86 but not at 85, without
            // waiting for the page to finish completely.
            if(progress>85)
                dismissLoading();
        }

        /**
         * Legacy single-file chooser entry; an empty accept type is passed to the two-argument
         * form.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg){
            openFileChooser(uploadMsg, "");
        }

        /**
         * Stores the single-Uri callback and opens a system chooser for any image. The result
         * comes back under FILECHOOSER_NORMAL_REQ_CODE.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType){
            SubWebViewActivity.this.filePathCallback = uploadMsg;
            // 갤러리 열기
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_NORMAL_REQ_CODE);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture){
            // The capture hint is not passed on; this takes the same gallery path as the
            // two-argument form.
            openFileChooser(uploadMsg, acceptType);
        }

        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // A pending callback is answered with null before the new one replaces it, so the
            // earlier request still gets a value.
            if (filePathCallbackArray != null) {
                filePathCallbackArray.onReceiveValue(null);
                filePathCallbackArray = null;
            }
            filePathCallbackArray = filePathCallback;
            boolean isCapture = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                isCapture = fileChooserParams.isCaptureEnabled();
            }
            SLog.i("SubWebView_onShowFileChooser",isCapture+"");

            // 카메라
            if (isCapture) {
                if ( requestPermissionCamera() ) {
                    launchImageChooser(true);
                }

            } else {
                requestPermissionAlbum();
            }

            // Returning true means the app now owns filePathCallbackArray and must answer it in
            // onActivityResult.
            return true;
        }


    }

    /**
     * Request codes for the three image pick flows. runGallery starts with the literal 2, which
     * equals FILECHOOSER_LOLLIPOP_REQ_CODE, so its result lands in the multi-Uri branch.
     */
    private static final int PICK_FROM_GALLERY = 10002;
    private static final int FILECHOOSER_NORMAL_REQ_CODE = 1;
    private static final int FILECHOOSER_LOLLIPOP_REQ_CODE = 2;
    /**
     * From API 23, read and write storage are checked at runtime. Missing permission is requested
     * under PERMISSION_REQUEST_ALBUM, whose grant continues to runGallery. Below API 23 the
     * gallery opens directly.
     */
    public void requestPermissionAlbum() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheckRead = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            int permissionCheckWrite = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheckRead == PackageManager.PERMISSION_GRANTED
                    && permissionCheckWrite == PackageManager.PERMISSION_GRANTED){
                runGallery();
            } else {
                requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_ALBUM);
            }
        }else {
            runGallery();
        }

    }

    /**
     * Serves the FileUpload protocol. When storage permission is missing, an explanation dialog
     * appears first, and its OK button asks for permission under PERMISSION_REQUEST_STORAGE.
     * Granted permission opens the picker, whose pick is uploaded by uploadSelectedImage.
     */
    @TargetApi(23)
    private void checkStoragePermissionAndPick() {
        int permissionCheckRead = 0;
        int permissionCheckWrite = 0;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            permissionCheckRead = context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionCheckWrite = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permissionCheckRead == PackageManager.PERMISSION_GRANTED &&
                    permissionCheckWrite == PackageManager.PERMISSION_GRANTED) {
                openGalleryPicker();

            } else {
                CommonDialog.Builder builder = new CommonDialog.Builder(context);
                CommonUtils.showDialog(builder, false, R.string.img_permission_text_simple, android.R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.setDismiss();
                        requestPermissions(new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_STORAGE);
                    }
                });
            }
        } else {
            openGalleryPicker();
        }

    }

    /**
     * The result comes back under PICK_FROM_GALLERY and is uploaded to the server, not handed to a
     * WebView file callback.
     */
    private void openGalleryPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_FROM_GALLERY);
    }


    /**
     * Feeds the onShowFileChooser callback through request code 2. Any exception while starting
     * the chooser is swallowed.
     */
    public void runGallery() {
        try {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), 2);
        } catch (Exception e) {
        }
    }

    /**
     * From API 23, asks for camera, write and read together under CAMERA_PERMISSION_REQUEST when
     * any of them is missing.
     */
    public boolean requestPermissionCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionCheckCamera = checkSelfPermission(Manifest.permission.CAMERA);
            int permissionCheckWrite = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionCheckRead = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionCheckCamera == PackageManager.PERMISSION_GRANTED
                    && permissionCheckWrite == PackageManager.PERMISSION_GRANTED
                    && permissionCheckRead == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSION_REQUEST);
            }
        }else {
            return true;
        }
        return true;
    }

    /**
     * Each capture targets the same "sample.png" in the app's private files directory, so a new
     * photo overwrites the last one. From API 24 the file is shared through a FileProvider whose
     * authority is the package name plus ".provider"; older versions pass a file Uri.
     */
    private void launchImageChooser(boolean capture) {
        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File solderPicsDir;
            File photoFile;

            solderPicsDir = getFilesDir();
            photoFile = new File(solderPicsDir, "sample.png");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cameraImageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photoFile);
            } else {
                cameraImageUri = Uri.fromFile(photoFile);
            }

            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

            // capture opens the camera directly. Otherwise a gallery picker is offered with the
            // camera as an extra choice. Both return under FILECHOOSER_LOLLIPOP_REQ_CODE, where a
            // result without data falls back to cameraImageUri.
            if (capture) {
                startActivityForResult(takePictureIntent, FILECHOOSER_LOLLIPOP_REQ_CODE);
            } else {
                Intent pickIntent = new Intent(Intent.ACTION_PICK);
                pickIntent.setType("vnd.android.cursor.dir/image");
                pickIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                String pickTitle = "사진 가져올 방법을 선택하세요.";
                Intent chooserIntent = Intent.createChooser(pickIntent, pickTitle);
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{takePictureIntent});

                startActivityForResult(chooserIntent, FILECHOOSER_LOLLIPOP_REQ_CODE);
            }
        } catch (Exception e) {
            SLog.e("SubWebView_onShowFileChooser", "Error!! : "+e.getMessage());
        }
    }

    /**
     * Reacts to finished pages by URL and turns "toapp:::" URLs into native actions; all other
     * navigation goes to BaseWebViewClient.
     */
    public class SubWebViewClient extends BaseWebViewClient {

        public SubWebViewClient(Context _context) {
            super(_context);
        }


        @Override
        public void onPageFinished(WebView view, String url) {

            try {
                // Consumes the one-shot flag set in onResume, so only the first page finished
                // after a login-change reload clears history.
                if (clearHistoryOnLoad) {
                    clearHistoryOnLoad = false;
                    view.clearHistory();
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }

            // Step donation and benefits pages get the step count pushed in through the
            // CustomWebView, so the view must be a CustomWebView.
            if (url.contains(ServerConfig.stepDonation) || url.contains("/renew/mypage/benefits/main.do")) { //step 기부 완료 페이지 or 마이혜택 페이지
                SLog.d("@@@", "SubWebView javascriptStepCount Enter!!!");
                ((CustomWebView) view).javascriptStepCount();
            }

            // Each load of the contacts page creates a new loader and starts its permission check.
            // The loader stays in myFriendsHelper for isContactPermission.
            if (url.contains("/renew/step/counter/event/myContacts.do")) {

                SLog.i("@@@", "친구초대 클릭 Catch!!!!");

                //권한 체크
                myFriendsHelper = new ContactListLoader(view.getContext(), SubWebViewActivity.this);
                myFriendsHelper.checkVerify();
            }

            // History is cleared on these pages, so back from them closes the screen or follows
            // the host rules in onBackPressed, never older entries.
            if (url.contains("/renew/copick/mycopickList.do") || url.contains("/renew/copick/mycopickProfile.do") || url.contains("/renew/copick/mycopickHistory.do")) {
                binding.subWebview.clearHistory();
            }

            // A logout seen on the session-check page clears stored login data, logs MainActivity
            // out, and moves to the main screen.
            if (url.contains("https://sso.cosmetics-corp.example/sso/sessioncheck.jsp") && url.contains("logout.do")) {
                AppUtils.resetPrefData(SubWebViewActivity.this.context);
                ((MainActivity)MainActivity.globalContext).setLogout();
                AppUtils.moveAppLink(SubWebViewActivity.this.context, "2", "MAIN", "", "");
            }

            SLog.d("@@@ SubWebView onPageFinish", url);

            // The base client runs after the local handling, so every branch above has already
            // seen the URL.
            super.onPageFinished(view, url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            SLog.i("@@@ SubWebView shouldoverride", url);

            String[] arrUrl = null;

            try {

                // The whole URL is UTF-8 decoded once and then split on ":::". For example
                // "toapp:::setTitle:::Hello%2520World" becomes ["toapp", "setTitle",
                // "Hello%20World"], and setTitle decodes again to "Hello World". A malformed
                // escape makes decode throw, and the raw URL is split instead.
                arrUrl = URLDecoder.decode(url, "utf-8").split(":::");
                SLog.d("@@@", "handleUri:::" + URLDecoder.decode(url, "utf-8"));

            } catch (Exception e) {
                SLog.e("subWebView_error", e.getMessage());
                arrUrl = url.split(":::");
            }

            if ("toapp".equals(arrUrl[0])) {

                if ("viewClose".equals(arrUrl[1])) {


                    try {
                        // Note the reverse default from closeSubWebView: only "left" and "home"
                        // slide here, and every other type, including unknown ones, uses
                        // hold/close.
                        if ("left".equals(headerType) || "home".equals(headerType)) {
                            if (roomListReloaded) {
                                finishWithRoomReload(R.anim.slide_left_in, R.anim.slide_left_out);
                            } else {
                                if (resultSuccess) {
                                    setResult(200);
                                } else {
                                    setResult(400); // 종료
                                }
                                finish();
                                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                            }

                        } else {
                            if (roomListReloaded) {
                                finishWithRoomReload(R.anim.anim_hold, R.anim.anim_close);
                            } else {
                                if (resultSuccess) {
                                    setResult(200);
                                } else {
                                    setResult(400); // 종료
                                }
                                finish();
                                overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
                            }

                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else if ("hideNavi".equals(arrUrl[1])) {
                    // Hides the header with the measured headerHeight and records the state for
                    // onResume.
                    try {
                        headerVisible = false;
                        AnimationUtils.hideHeader(headerHeight, binding.subWebviewHeader);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else if ("showNavi".equals(arrUrl[1])) {
                    try {
                        headerVisible = true;
                        AnimationUtils.showHeader(headerHeight, binding.subWebviewHeader);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else if ("setTitle".equals(arrUrl[1])) {
                    try {
                        // The title is decoded a second time and goes to the title view that
                        // matches the header type. "hidden" and other types ignore the request.
                        if ("left".equals(headerType)) {
                            if (arrUrl[2] != null) {
                                binding.subWebviewTitleBack.setText(URLDecoder.decode(arrUrl[2], "utf-8"));
                            }
                        } else if ("right".equals(headerType)) {
                            if (arrUrl[2] != null) {
                                binding.subWebviewTitleClose.setText(URLDecoder.decode(arrUrl[2], "utf-8"));
                            }
                        } else if ("home".equals(headerType)) {
                            if (arrUrl[2] != null) {
                                final String title = URLDecoder.decode(arrUrl[2], "utf-8");
                                binding.subWebviewTitleHome.setText(URLDecoder.decode(arrUrl[2], "utf-8"));
                            }
                        }
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                } else if ("reviewWrite".equals(arrUrl[1])) {
                    // The full form fills ReviewActivity from positions 2 to 8, with position 9 as
                    // an optional temp type. A bare "toapp:::reviewWrite" goes through
                    // ReviewActivity.goReviewWrite instead.
                    if (arrUrl.length > 2) {
                        //리뷰작성 화면으로 이동
                        Intent intent = new Intent(SubWebViewActivity.this.context, ReviewActivity.class);
                        intent.putExtra("reviewType", "review_write_V");
                        intent.putExtra("productCode", arrUrl[2]);
                        intent.putExtra("productName", arrUrl[3]);
                        intent.putExtra("brandName", arrUrl[4]);
                        intent.putExtra("productImage", arrUrl[5]);
                        intent.putExtra("detailRationList", arrUrl[6]);
                        intent.putExtra("hashTag", arrUrl[7]);
                        intent.putExtra("protocolType", arrUrl[8]);
                        if (arrUrl.length > 9) {
                            intent.putExtra("tempType", arrUrl[9]);
                        }
                        startActivityForResult(intent, REQ_REVIEW_WRITE);
                        ((Activity) SubWebViewActivity.this.context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                    }
                    else
                        ReviewActivity.goReviewWrite(SubWebViewActivity.this.context,apiService,loadingDialog);
                } else if ("reviewUpdate".equals(arrUrl[1])) {
                    if (arrUrl[2] != null) {
                        Intent intent = new Intent(SubWebViewActivity.this, ReviewActivity.class);
                        intent.putExtra("reviewType", "review_update");
                        intent.putExtra("reviewNumber", arrUrl[2]);
                        startActivityForResult(intent, REQ_REVIEW_WRITE);
                    }
                } else if ("custReviewWrite".equals(arrUrl[1])) {
                    // Positions 2 to 4 are the product code, store kind and customer sale code,
                    // and all must be non-empty. The protocol type is always "V".
                    if (!arrUrl[2].isEmpty() && !arrUrl[3].isEmpty() && !arrUrl[4].isEmpty()) {

                        Intent intent = new Intent(SubWebViewActivity.this.context, ReviewActivity.class);
                        intent.putExtra("reviewType", "review_write_C");
                        intent.putExtra("productCode", arrUrl[2]);
                        intent.putExtra("storeKind", arrUrl[3]);
                        intent.putExtra("custSalCode", arrUrl[4]);
                        intent.putExtra("protocolType", "V");
                        startActivityForResult(intent, REQ_REVIEW_WRITE);
                        ((Activity) SubWebViewActivity.this.context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                    }
                }else if("appReload".equals(arrUrl[1])){
                    SLog.d(":::RELOAD PROTOCOL");
                    // Only marks success, so a later close returns 200; the page is not reloaded
                    // here.
                    resultSuccess = true;
                }

                // 뷰티QnA
                else if ("AppViewMove".equals(arrUrl[1])) {
                    // Each Q&A action passes its sequence ids only when enough parts are present:
                    // QuestionWrite needs 5 or more parts for sSeq, AnswerWrite and QuestionEdit
                    // need 6 or more for sSeq and qSeq, and AnswerEdit needs 7 or more for aSeq
                    // too. Writes return under REQ_QNA_WRITE and replies under REQ_QNA_REPLY.
                    if ("BeautyQnA".equals(arrUrl[2])) {

                        // 질문하기
                        if ("QuestionWrite".equals(arrUrl[3])) {

                            Intent it = new Intent(SubWebViewActivity.this.context, QnaActivity.class);

                            if (arrUrl.length >= 5) {
                                it.putExtra("sSeq", arrUrl[4]);
                            }

                            it.putExtra("qnaType", "qna_write");
                            startActivityForResult(it, REQ_QNA_WRITE);
                            ((Activity) SubWebViewActivity.this.context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);


                        }

                        // 답변하기
                        else if ("AnswerWrite".equals(arrUrl[3])) {

                            Intent it = new Intent(SubWebViewActivity.this.context, QnaReplyActivity.class);

                            if (arrUrl.length >= 6) {
                                it.putExtra("sSeq", arrUrl[4]);
                                it.putExtra("qSeq", arrUrl[5]);
                            }

                            it.putExtra("qnaType", "qna_reply_write");
                            startActivityForResult(it, REQ_QNA_REPLY);
                            ((Activity) SubWebViewActivity.this.context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);

                        }

                        // 질문수정
                        else if ("QuestionEdit".equals(arrUrl[3])) {

                            Intent it = new Intent(SubWebViewActivity.this.context, QnaActivity.class);

                            if (arrUrl.length >= 6) {
                                it.putExtra("sSeq", arrUrl[4]);
                                it.putExtra("qSeq", arrUrl[5]);
                            }

                            it.putExtra("qnaType", "qna_update");
                            startActivityForResult(it, REQ_QNA_WRITE);
                            ((Activity) SubWebViewActivity.this.context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);

                        }

                        // 답변 수정
                        else if ("AnswerEdit".equals(arrUrl[3])) {

                            Intent it = new Intent(SubWebViewActivity.this.context, QnaReplyActivity.class);

                            if (arrUrl.length >= 7) {
                                it.putExtra("sSeq", arrUrl[4]);
                                it.putExtra("qSeq", arrUrl[5]);
                                it.putExtra("aSeq", arrUrl[6]);

                            }

                            it.putExtra("qnaType", "qna_reply_update");
                            startActivityForResult(it, REQ_QNA_REPLY);
                            ((Activity) SubWebViewActivity.this.context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);

                        }

                    }
                } else if ("AppFunction".equals(arrUrl[1])) {
                    if ("FileUpload".equals(arrUrl[2])) {
                        try {
                            checkStoragePermissionAndPick();
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }else if("AutoAppLogin".equals(arrUrl[2]) && isSameHost(view.getUrl(), getIntent().getStringExtra("URL"))){
                        // URLDecoder turned each "+" into a space, so spaces are turned back into
                        // "+" before the value is stored.
                        arrUrl[3] = arrUrl[3].replace(" ", "+");
                        AppPreferences.getInstance(SubWebViewActivity.this.context).setPREF_APP_IPINAUTHCI(arrUrl[3]);
                        AppPreferences.getInstance(SubWebViewActivity.this.context).setPREF_APP_AUTO_LOGIN_YN("Y");
                        autoLogin();
                    }else if("AppLogin".equals(arrUrl[2])){
                        // Closes without calling setResult here, so the caller gets whatever
                        // result was last set, if any.
                        finish();
                        overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
                    }
                } else if ("Openevent".equals(arrUrl[1])) {
                    // Opens the partner app's deep link when its package has a launch intent, and
                    // a fixed web link otherwise. Any exception also falls back to the web link.
                    if ("GoJamLive".equals(arrUrl[2])) {
                        final String PACKAGE_JAMLIVE = "jamlive.tv";
                        try {
                            //앱이 설치되어있다면..
                            if (getPackageManager().getLaunchIntentForPackage(PACKAGE_JAMLIVE) != null) {
                                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("jamlive://home"));
                                startActivity(intent);
                            } else //없다면..
                            {
                                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://jamlive.onelink.me/aJpW/13d4732c"));
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://jamlive.onelink.me/aJpW/13d4732c"));
                            startActivity(intent);
                        }
                    }
                } else if ("lookUpdate".equals(arrUrl[1])) {

                    String uploadNo = "";

                    try {
                        uploadNo = arrUrl[2];
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    // Opens the writer in update mode for the given upload number. A 200 result
                    // logs an event, marks success and reloads.
                    if (uploadNo != null && !"".equals(uploadNo)) {
                        Intent intent = new Intent(SubWebViewActivity.this.context, ViewingWriteActivity.class);
                        intent.putExtra("uploadType", "U");
                        intent.putExtra("uploadNo", uploadNo);
                        ((Activity) SubWebViewActivity.this.context).startActivityForResult(intent, REQ_BEAUIN_MAKE);
                        ((Activity) SubWebViewActivity.this.context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                    }
                } else if ("roomPostUpdate".equals(arrUrl[1])) {
                    try {

                        String uploadNo = arrUrl[2];
                        String roomCode = "";
                        if (arrUrl.length > 3) roomCode = arrUrl[3];

                        // Both the upload number and the room code must be present. The room code
                        // is optional in the URL, and without it nothing opens.
                        if (uploadNo != null && !"".equals(uploadNo)
                                && roomCode != null && !"".equals(roomCode)) {
                            Intent intent = new Intent(SubWebViewActivity.this.context, BeautyRoomWriteActivity.class);
                            intent.putExtra("roomCode", roomCode);
                            intent.putExtra("uploadType", "U");
                            intent.putExtra("uploadNo", uploadNo);
                            startActivityForResult(intent, REQ_BEAUTY_ROOM_POST_MODIFY);
                            overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                        }


                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                } else if ("sendMMS".equals(arrUrl[1])) {
                    //친구 초대
                    if (!arrUrl[2].isEmpty() && !arrUrl[3].isEmpty()) {
                        final String msg = arrUrl[3].replace("<br>","\n");
                        SLog.i("@@@", "TEL : " + arrUrl[2] + "MSG : " + msg);
                        sendSms(arrUrl[2], msg);
                    }

                } else if ("feedWrite".equals(arrUrl[1])) {

                    // feedType gets arrUrl[1], the action name itself, so the certification screen
                    // sees "feedWrite" or "feedUpdate". feedUpdate also needs a fifth part for
                    // seq.
                    if (arrUrl.length > 3) {
                        Intent intent = new Intent(SubWebViewActivity.this.context, CertificationActivity.class);
                        intent.putExtra("feedType", arrUrl[1]);
                        intent.putExtra("eventId", arrUrl[2]);
                        intent.putExtra("totalText", arrUrl[3]);
                        startActivityForResult(intent, STEP_FEED_DETAIL);
                        overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                    }

                } else if ("feedUpdate".equals(arrUrl[1])) {

                    if (arrUrl.length > 4) {
                        Intent intent = new Intent(SubWebViewActivity.this.context, CertificationActivity.class);
                        intent.putExtra("feedType", arrUrl[1]);
                        intent.putExtra("eventId", arrUrl[2]);
                        intent.putExtra("totalText", arrUrl[3]);
                        intent.putExtra("seq", arrUrl[4]);
                        startActivityForResult(intent, STEP_FEED_DETAIL);
                        overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                    }

                } else if ("callBack".equals(arrUrl[1])) {
                    // Stores the function name and parameter in preferences and sets result 400. A
                    // caller handling 400 like the REQ_SUBWEBVIEW branch below can then read them
                    // and call the function once.
                    if (arrUrl.length > 3) {
                        if (arrUrl[2] != null && !arrUrl[2].isEmpty()){
                            AppPreferences.getInstance(SubWebViewActivity.this.context).setPREF_APP_JAVASCRIPT_FUC_NAME(arrUrl[2]);
                        }
                        if (arrUrl[3] != null && !arrUrl[3].isEmpty()){
                            AppPreferences.getInstance(SubWebViewActivity.this.context).setPREF_APP_JAVASCRIPT_FUC_PARAMETER(arrUrl[3]);
                        }
                        setResult(400);
                        SLog.i( "SubWebViewActivity_callBack", "Enter!!");

                    }
                }
            } else if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:")) {
                // Records the navigation target in url, so later checks and analytics see the page
                // being opened, not the one first loaded.
                if (!"".equals(url) && url != null && URLUtil.isValidUrl(url)) {
                    SubWebViewActivity.this.url = url;
                }
            } else { 	//LINK TO OTHER APPS
                Intent intent = null;
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    Uri uri = Uri.parse(intent.getDataString());
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));

                } catch (URISyntaxException e) {
                    SLog.e(e.getMessage());
                    // An unparsable URL returns false, so the WebView tries to load it itself.
                    return false;
                } catch (ActivityNotFoundException e) {
                    SLog.e(e.getMessage());
                    // No application can handle this request.
                    if (intent == null)    return false;

                    final String scheme = intent.getScheme();
                    final String packName = intent.getPackage();

                    //카드사, 캐피탈사, 뱅크사 체크

                    if (scheme != null && handleCardAppScheme(scheme, packName))
                        return true;

                    // For "intent" URLs the data Uri is retried. If that throws, the store page
                    // for the intent's package is opened, and true is returned either way.
                    if (url.startsWith("intent")) {

                        try {
                            Intent intentMarket = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                            String dataString = intentMarket.getDataString();

                            Intent appIntent = new Intent(Intent.ACTION_VIEW);
                            appIntent.setData(Uri.parse(dataString));
                            startActivity(appIntent);
                            return true;
                        } catch (Exception e2) {
                            e2.printStackTrace();

                            try {
                                Intent oIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                marketIntent.setData(Uri.parse("market://details?id=" + oIntent.getPackage()));
                                startActivity(marketIntent);

                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                            return true;
                        }
                    }

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
            return super.shouldOverrideUrlLoading(view, url);

        }

    }

    /**
     * Matches case-insensitively. Most schemes need the intent's package to show the install
     * prompt and return false without it. ISP uses a fixed package when none is given. "cloudpay"
     * returns true with no prompt. "lpayapp" without a package and any unknown scheme return
     * false.
     */
    protected boolean handleCardAppScheme(final String scheme, final String packName) {
        final String CARDAPPSCHEME_HYNDAI = "hdcardappcardansimclick";  //현대
        final String CARDAPPSCEHEM_SAMSUNG = "mpocket.online.ansimclick"; //삼성

        SLog.d("@@@@@@@@:::" + scheme);

        //카드사
        if (CARDAPPSCHEME_HYNDAI.equalsIgnoreCase(scheme)) {
            if (packName != null) {
                showAppInstallDialog("현대카드 앱카드", packName);
                return true;
            }
            return false;

        } else if (CARDAPPSCEHEM_SAMSUNG.equalsIgnoreCase(scheme)) {
            if (packName != null) {
                showAppInstallDialog("삼성앱카드", packName);
                return true;
            }
            return false;

        }

        // 국민
        else if ("kb-acp".equalsIgnoreCase(scheme)) {
            if (packName != null) {
                showAppInstallDialog("KB국민 앱카드", packName);
                return true;
            }
            return false;
        }

        // ISP
        else if ("ispmobile".equalsIgnoreCase(scheme)) {
            if (packName != null) {
                showAppInstallDialog("모바일 ISP", packName);
                return true;
            } else {
                showAppInstallDialog("모바일 ISP", "kvp.jjy.MispAndroid320");
                return true;
            }
        }

        //신한
        else if ("shinhan-sr-ansimclick".equalsIgnoreCase(scheme)) {
            if (packName != null) {
                showAppInstallDialog("신한 앱카드", packName);
                return true;
            }
            return false;
        }
        // 농협
        else if ("nhallonepayansimclick".equalsIgnoreCase(scheme)) {
            if (packName != null) {
                showAppInstallDialog("농협 앱카드", packName);
                return true;
            }
            return false;
        }
        // LG
        else if ("cloudpay".equalsIgnoreCase(scheme)) {
            return true; //logic 제외
        }
        // 롯데카드
        else if ("lotteappcard".equalsIgnoreCase(scheme)) {
            if (packName != null) {
                showAppInstallDialog("롯데 앱카드", packName);
                return true;
            }
            return false;
        }
        // 롯데 moblile 결제
        else if ("lottesmartpay".equalsIgnoreCase(scheme)) {
            if (packName != null) {
                showAppInstallDialog("롯데 모바일 결제", packName);
                return true;
            }
            return false;
        }
        // L.pay
        else if ("lpayapp".equalsIgnoreCase(scheme)) {
            if (packName != null) {
                showAppInstallDialog("L.pay", packName);
                return true;
            }
        }

        return false;
    }


    private void showAppInstallDialog(String sendStr, final String packName) {
        final CommonDialog.Builder builder = new CommonDialog.Builder(context);
        String sendMsg = sendStr + " 애플리케이션이 설치되어 있지 않습니다. \n설치를 눌러 진행 해 주십시요.";
        CommonUtils.showDialog(builder, false, sendMsg, R.string.pg_yes,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.setDismiss();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=" + packName));
                        startActivity(intent);
                    }
                }, R.string.pg_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.setDismiss();
                    }

                });
    }


    /**
     * The first matching URL fragment decides the event, and pages that match none send nothing.
     * Labels use the intent title, or the review number taken from the URL.
     */
    private void trackHomeClick() {
        SLog.d("title :::::: " + title);
        SLog.d("URL :::::: " + url);

        if (url.contains("product/productDetailNew")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("제품상세", "APP_PRODUCT_DETAIL", "홈이동", title + "_홈이동");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("review/reviewDetail")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("리뷰^상세", "APP_REVIEW_DETAIL", "홈이동", extractReviewNo(url) + "_홈이동");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("content/contentDetail")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("채널^콘텐츠상세", "APP_CONTENT_DETAIL", "홈이동", title + "_홈이동");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("mypage/userMain")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("유저프로필페이지", "APP_USER_PROFILE", "홈이동", "유저프로필 홈이동");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }


    /**
     * Checks run in order and the first substring match wins. A more specific fragment must stay
     * above a broader one that also matches it, such as "mypage/review".
     */
    private void trackBackEvent() {
        SLog.d("title :::::: " + title);
        SLog.d("URL :::::: " + url);

        if (url.contains("product/productDetailNew")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("제품상세", "APP_PRODUCT_DETAIL", "뒤로가기", title + "_뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("product/reviewListAll")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("제품상세", "APP_PRODUCT_DETAIL", "리뷰 더보기_뒤로가기", title + "_뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("review/reviewDetail")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("리뷰^상세", "APP_REVIEW_DETAIL", "뒤로가기", extractReviewNo(url) + "_뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("review/commentList")) {
            try {
                // Builds the label from the values of query parameters 3, 4 and 0. For
                // "?a=1&b=2&c=3&d=4&e=5" the label starts "4_5_1_". Fewer parameters throw, and
                // the fallback event is sent without ids.
                String[] parts = url.split("\\?");
                String paramUrl = parts[1];
                String[] paramParts = paramUrl.split("&");
                new GoogleAnalyticsHelper(context).sendEvent("리뷰^상세^댓글상세", "APP_REVIEW_DETAIL", "댓글 더보기_뒤로가기", paramParts[3].split("=")[1] + "_" + paramParts[4].split("=")[1] + "_" + paramParts[0].split("=")[1] + "_댓글더보기뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
                new GoogleAnalyticsHelper(context).sendEvent("리뷰^상세^댓글상세", "APP_REVIEW_DETAIL", "댓글 더보기_뒤로가기", "댓글더보기뒤로가기");
            }
        } else if (url.contains("content/seriesDetail")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("채널^채널상세", "APP_CHANNEL_LIST", "채널상세_뒤로가기", "채널상세_뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("content/contentDetail")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("채널^콘텐츠상세", "APP_CONTENT_DETAIL", "뒤로가기", title + "_뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("content/commentListAll")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("채널^콘텐츠상세^댓글상세", "APP_CONTENT_DETAIL", "댓글 더보기_뒤로가기", title + "_댓글더보기뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("mypage/myPoint")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("마이페이지^나의뷰티포인트^뷰티포인트상세내역조회", "APP_MYPAGE_POINT_DETAIL", "뷰티포인트 상세내역_뒤로가기", "뷰티포인트 상세내역_뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("mypage/myPurchaseHistory")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("마이페이지^나의뷰티포인트^구매내역조회", "APP_MYPAGE_POINT_DETAIL", "구매내역 조회_뒤로가기", "구매내역 조회_뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("mypage/like")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("마이페이지^나의뷰티활동^나의좋아요", "APP_MYPAGE_ACTION_DETAIL", "나의 좋아요_뒤로가기", "나의 좋아요_뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("mypage/subscriptionContents")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("마이페이지^나의뷰티활동^나의구독채널", "APP_MYPAGE_ACTION_DETAIL", "나의 구독 채널_뒤로가기", "나의 구독 채널_뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("mypage/review")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("마이페이지^나의뷰티활동^내가쓴리뷰", "APP_MYPAGE_ACTION_DETAIL", "내가 쓴 리뷰_뒤로가기", "내가 쓴 리뷰_뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("customer/service/main")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("마이페이지^의견및문의", "APP_MYPAGE_CUSTOMER_CENTER", "의견 및 문의 뒤로가기", "의견 및 문의 뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("customer/faq/faqList")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("마이페이지^FAQ", "APP_MYPAGE_CUSTOMER_CENTER", "FAQ 뒤로가기", "FAQ 뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("customer/appevent/eventList")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("마이페이지^이벤트", "APP_MYPAGE_CUSTOMER_CENTER", "이벤트 뒤로가기", "이벤트 뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("customer/notice/noticeList")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("마이페이지^공지사항", "APP_MYPAGE_CUSTOMER_CENTER", "공지사항 뒤로가기", "공지사항 뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("mypage/userMain")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("유저프로필페이지", "APP_USER_PROFILE", "뒤로가기", "유저프로필 뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("search/unifiedSearchTagReviewNew")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("통합검색^검색결과페이지", "APP_SEARCH_RESULT", "태그탭_태그상세_뒤로가기", "검색 태그상세 뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("beautyqna/mainList")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("뷰티Q&A^리스트", "APP_Q&A_LIST", "뒤로가기", "뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("beautyqna/qstView")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("뷰티Q&A^상세", "APP_Q&A_DETAIL", "뒤로가기", title + "_뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("beautyqna/myList")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("뷰티Q&A^마이페이지", "APP_Q&A_MY", "뒤로가기", "나의 뷰티 Q&A 뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (url.contains("beautyqna/expertList")) {
            try {
                new GoogleAnalyticsHelper(context).sendEvent("뷰티Q&A^전문가솔루션", "APP_Q&A_EXPERT", "뒤로가기", "전문가 솔루션 뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }


    /**
     * Returns the text between the first "reviewNo=" and the next one, or to the end. For example
     * "detail?reviewNo=42&x=1" gives "42&x=1", since later parameters are not cut off.
     */
    private String extractReviewNo(String url) {
        String reviewNo = "";

        if (url.contains("reviewNo")) {
            String[] parts = url.split("reviewNo=");
            reviewNo = parts[1];
        }

        return reviewNo;
    }


    /**
     * Each call posts its own 10-second timer on the main looper. A timer only dismisses the
     * loader if it is still showing, so an early dismissal by onProgressChanged makes the timer do
     * nothing.
     */
    private void showLoadingWithTimeout() {

        try {

            loadingDialog.show();

            //로딩 타임아웃
            final Handler handler = new Handler(Looper.getMainLooper());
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
            }, 10000);// 10초 후 로딩 해제

        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }


    /**
     * Shared by the progress callback and the timeout. Errors from dismissing are logged and
     * swallowed.
     */
    private void dismissLoading() {

        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }


    /**
     * Exposed to the page as "WebViewClose". Its closeView method runs the same close logic as the
     * header button.
     */
    class WebViewCloseBridge {
        public WebViewCloseBridge(Context context) {
        }

        @JavascriptInterface
        public void closeView() {
            closeSubWebView();
        }
    }


    /**
     * Request codes for screens started from here. BAD_REQUEST is the 400 result the close paths
     * and the callBack protocol set.
     */
    private final static int REQ_SUBWEBVIEW = 411;

    private final static int STEP_FEED_DETAIL = 623;
    private final static int BAD_REQUEST = 400;
    private final static int PERMISSION_REQUEST_ALBUM = 2705;
    private final static int PERMISSION_REQUEST_CONTACT = 1208;
    private final static int CAMERA_PERMISSION_REQUEST = 2511;
    private final static int PERMISSION_REQUEST_STORAGE = 6767;
    private final static int REQ_BEAUTY_ROOM = 133;
    private final static int REQ_BEAUTY_ROOM_POST_MODIFY = 1233;
    private final static int REQ_BEAUIN_MAKE = 3342;
    private final static int REQ_REVIEW_NORMAL_WRITE = 5532;
    private final static int REQ_REVIEW_WRITE = 5534;
    private final static int REQ_QNA_WRITE = 9893;
    private final static int REQ_QNA_REPLY = 9894;

    /**
     * Results are routed by request code. Everything sits in one try block, so an error in any
     * branch is logged and the rest of the method is skipped.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {

        try {
            super.onActivityResult(requestCode, resultCode, data);

            SLog.i("@@@ SubWebView_ActivityResult", url);
            SLog.i("@@@ SubWebView_ActivityResult", "requestCode : " +requestCode +"resultCode : "+resultCode);


            if (requestCode == FILECHOOSER_NORMAL_REQ_CODE) {
                try{
                    if (filePathCallback == null) return;
                    // A cancelled pick or missing data answers the legacy callback with null, and
                    // the callback is cleared so it is answered only once.
                    Uri result = (data == null || resultCode != RESULT_OK) ? null : data.getData();
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                }catch(Exception e){
                    SLog.e(e.toString());
                }
            } else if (requestCode == FILECHOOSER_LOLLIPOP_REQ_CODE) {
                SLog.i("SubWebView_ActivityResult","FILECHOOSER_LOLLIPOP_REQ_CODE Enter!!");
                try{
                    if (filePathCallbackArray == null) return;
                    // A camera capture often returns no data, so cameraImageUri is put in its
                    // place. parseResult then yields that Uri for RESULT_OK and null for other
                    // codes.
                    if(data == null){
                        data = new Intent();
                    }
                    if(data.getData() == null){
                        data.setData(cameraImageUri);
                    }
                    filePathCallbackArray.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    filePathCallbackArray = null;
                }catch(Exception e){
                    SLog.e(e.toString());
                }

            }else if (requestCode == REQ_BEAUTY_ROOM) {
                //대담 소담 리로드 판단

                if (resultCode != 300 || data == null) return;

                String roomListReloadYN = "";
                String roomWriteReloadYN = "";

                if (data != null) {
                    roomListReloadYN = data.getStringExtra("roomListReloadYN");
                    roomWriteReloadYN = data.getStringExtra("roomWriteReloadYN");
                }

                if ("Y".equals(roomListReloadYN)) {
                    roomListReloaded = true;
                    binding.subWebview.reload();
                } else if("Y".equals(roomWriteReloadYN)) {
                    resultSuccess = true;
                    binding.subWebview.reload();
                }

            }else if( requestCode == REQ_SUBWEBVIEW ) {
                if (resultCode == 200) { //200
                    SLog.i("SubWebViewActivity_REQ_SUBWEBVIEW", "resultCode 200!");
                    try {
                        resultSuccess = true;
                        binding.subWebview.reload();
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else if (resultCode == BAD_REQUEST) { //400

                    String func = AppPreferences.getInstance(context).getPREF_APP_JAVASCRIPT_FUC_NAME();
                    String param = AppPreferences.getInstance(context).getPREF_APP_JAVASCRIPT_FUC_PARAMETER();

                    // The stored call runs once and is then cleared, even when the name fails the
                    // pattern. For example name "Page.refresh" with parameter a'b runs
                    // javascript:Page.refresh("a'b").
                    if (func != null && !func.isEmpty()) {
                        SLog.i("SubWebViewActivity_callBack", "resultCode Enter!! call " + func + ", " + param);
                        if (func.matches("[\\w$.]+")) { // a function name, and the parameter as a quoted string
                            binding.subWebview.loadUrl("javascript:" + func + "(" + JSONObject.quote(param) + ")");
                        }
                        AppPreferences.getInstance(context).setPREF_APP_JAVASCRIPT_FUC_NAME("");
                        AppPreferences.getInstance(context).setPREF_APP_JAVASCRIPT_FUC_PARAMETER("");
                    }

                    SLog.i("SubWebViewActivity_callBack", "resultCode Enter!! call end : " + func + ", " + param);

                }

            }else if(requestCode == STEP_FEED_DETAIL){
                if(resultCode == RESULT_OK){

                    // On the feed list page the list reloads in place. Elsewhere the feed list for
                    // the returned EVENT_ID opens through moveAppLink.
                    if (url.contains("/renew/step/counter/feed/list.do")) {
                        binding.subWebview.loadUrl("javascript:FEEDS.reload();");
                    }else{
                        final String feed_id = data.getStringExtra("EVENT_ID");
                        if(feed_id != null){
                            AppUtils.moveAppLink(context, "1", ServerConfig.BASE_API_URL + "/renew/step/counter/feed/list.do?event_id=" + feed_id +"&listType=my", "인증 피드", "");
                        }
                    }
                }

            }else if (requestCode == REQ_BEAUTY_ROOM_POST_MODIFY){ // 수정 했을때 리로드

                if(resultCode == 200) {
                    resultSuccess = true;
                    binding.subWebview.reload();
                }

            }

            else if (requestCode == REQ_REVIEW_WRITE) {
                // A successful review write is logged and marks success, so closing this screen
                // later reports 200.
                if (resultCode != RESULT_OK) return;
                try {
                    new FirebaseHelper(context).sendLogEvent("review_write");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                try {
                    //리뷰작성완료
                    resultSuccess = true;
                    binding.subWebview.reload();
                } catch (Exception e) {
                    SLog.e(e.toString());
                }

            } else if(requestCode == REQ_REVIEW_NORMAL_WRITE) {
                // The normal review path reloads without changing resultSuccess.
                if (resultCode != RESULT_OK) return;
                try {
                    new FirebaseHelper(context).sendLogEvent("review_write");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                try {
                    //리뷰작성완료
                    binding.subWebview.reload();
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }else if ( requestCode == PICK_FROM_GALLERY) {
                try {
                    // resultCode is not checked here; any returned data Uri is uploaded.
                    if (data != null && data.getData() != null) {
                        uploadSelectedImage(data);
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            } else if (requestCode == REQ_QNA_WRITE) {

                if (resultCode != RESULT_OK) return;

                try {
                    new FirebaseHelper(context).sendLogEvent("beautyqna_write");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                try {
                    resultSuccess = true;
                    binding.subWebview.reload();
                } catch (Exception e) {
                    SLog.e(e.toString());
                }

            }
            else if (requestCode == REQ_QNA_REPLY) {
                // Replies only reload; unlike question writes they neither log an event nor set
                // resultSuccess.
                if (resultCode == RESULT_OK) {
                    try {
                        binding.subWebview.reload();
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            }
            else if (requestCode == REQ_BEAUIN_MAKE){ // 저장 했을때 리로드
                if (resultCode == 200) {
                    try {
                        new FirebaseHelper(context).sendLogEvent("beauing_write");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    try {
                        resultSuccess = true;
                        binding.subWebview.reload();
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            }

        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }


    /**
     * Reads the stored CI and session key, sets by the AutoAppLogin protocol, and calls the
     * auto-login API. On success it saves the whole login profile and finishes with RESULT_OK.
     * Every failure path clears login data with resetPrefDataIntro and shows a toast.
     */
    private void autoLogin() {

        String appIpinAuthCi = "";
        String sessionKey = "";

        try {
            appIpinAuthCi = AppPreferences.getInstance(context).getPREF_APP_IPINAUTHCI();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        apiService.callAutoLogin("", appIpinAuthCi, sessionKey, "Y", "A").enqueue(new Callback<LoginResponse>() {
            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {

                SLog.e(t.toString());

                //로그인 데이터 초기화
                AppUtils.resetPrefDataIntro(context);
                Toast.makeText(context, R.string.login_fail, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                try {

                    SLog.d(call.request().toString());

                    if (response.isSuccessful()) {

                        final LoginResponse query = response.body();

                        if ("200".equals(query.getResultCode())) {

                            String id = query.getCstmid();
                            String cstmNm = query.getCstmNm();
                            String sessionKey = query.getSessionKey();
                            String eventChk = query.getEventChk();
                            String sxclCd = query.getSxclCd();
                            String cardNo = query.getCardNo();
                            String infoAgreeYn = query.getAppinfoAgreeYn();
                            String brthDate = query.getBrthDate();
                            String gradeCd = query.getGradeCd();
                            String firstLogin = query.getFirstLogin();
                            String ucstmid = query.getUcstmid();
                            String appIpinAuthCi = query.getIpinAuthCi();
                            String age = query.getAge();
                            String beautyLv = query.getBeautyLv();
                            String beautyScore = query.getBeautyScore();
                            String skinTone = query.getSkinTone();
                            String skinTrouble = query.getSkinTrouble();
                            String skinType = query.getSkinType();
                            String skinBright = query.getSkinBright();
                            String appSensiAgreeYn = query.getAppSensiAgreeYn();
                            String eventMsg = query.getEventMsg();
                            int vmCouponExist = query.getVmCouponExist();
                            int vmCouponCount = query.getVmCouponCount();
                            String appSmartReceiptAgreeYn = query.getAppReceiptAgreeYn();
                            String appStepcntAgreeYn = query.getAppStepcntAgreeYn();


                            //앱 스텝 카운팅 정보 동의 여부
                            if(appStepcntAgreeYn != null){
                                // The step-count consent is stored as a boolean: "Y" becomes true
                                // and any other non-null value false.
                                AppPreferences.getInstance(context).setPREF_APP_STEP_COUNT_YN(appStepcntAgreeYn.equals("Y") ? true : false);
                            }

                            //스마트 영수증 동의 여부
                            if(appSmartReceiptAgreeYn != null){
                                AppPreferences.getInstance(context).setPREF_APP_SMART_RECEIPT_AGREE_YN(appSmartReceiptAgreeYn);
                            }

                            //로그인 데이터 저장
                            AppPreferences.getInstance(context).setPREF_APP_CSTMID(id);
                            AppPreferences.getInstance(context).setPREF_APP_CSTMNM(cstmNm);
                            AppPreferences.getInstance(context).setPREF_APP_SESSIONKEY(sessionKey);
                            AppPreferences.getInstance(context).setPREF_APP_EVENTCHK(eventChk);
                            AppPreferences.getInstance(context).setPREF_APP_SXCLCD(sxclCd);
                            AppPreferences.getInstance(context).setPREF_APP_CARDNO(cardNo);
                            AppPreferences.getInstance(context).setPREF_APP_INFOAGREEYN(infoAgreeYn);
                            AppPreferences.getInstance(context).setPREF_APP_BRTHDATE(brthDate);
                            AppPreferences.getInstance(context).setPREF_APP_GRADECD(gradeCd);
                            AppPreferences.getInstance(context).setPREF_APP_UCSTMID(ucstmid);
                            AppPreferences.getInstance(context).setPREF_APP_FIRSTLOGIN(firstLogin);
                            AppPreferences.getInstance(context).setPREF_APP_IPINAUTHCI(appIpinAuthCi);
                            AppPreferences.getInstance(context).setPREF_APP_AGE(age);
                            AppPreferences.getInstance(context).setPREF_APP_BEAUTYLV(beautyLv);
                            AppPreferences.getInstance(context).setPREF_APP_BEAUTY_SCORE(beautyScore);
                            AppPreferences.getInstance(context).setPREF_APP_SKIN_TROUBLE(skinTrouble);
                            AppPreferences.getInstance(context).setPREF_APP_SKIN_TONE(skinTone);
                            AppPreferences.getInstance(context).setPREF_APP_SKIN_TYPE(skinType);
                            AppPreferences.getInstance(context).setPREF_APP_SKIN_BRIGHT(skinBright);
                            AppPreferences.getInstance(context).setPREF_APP_SENSI_AGREE(appSensiAgreeYn);
                            AppPreferences.getInstance(context).setPREF_APP_EVENTMSG(eventMsg);
                            AppPreferences.getInstance(context).setPREF_APP_VM_COUPON_EXIST(vmCouponExist);
                            AppPreferences.getInstance(context).setPREF_APP_VM_COUPON_COUNT(vmCouponCount);
                            // The login and auto-login flags are written after the profile fields.
                            AppPreferences.getInstance(context).setPREF_APP_LOGIN_YN("Y");

                            //로그인 성공후 자동로그인 체크값 설정
                            AppPreferences.getInstance(context).setPREF_APP_AUTO_LOGIN_YN("Y");

                            //push agree check
                            try {
                                final String appPushAgreeYn = query.getAppPushAgreeYn();
                                final String appPushMarketingAgreeYn = query.getAppPushMarketingAgreeYn();

                                // Push consent and widget updates have their own try blocks, so a
                                // failure in either still lets the screen finish.
                                final AppPushCheckUtil appPushCheckUtil = new AppPushCheckUtil(context, appPushAgreeYn, appPushMarketingAgreeYn);
                                appPushCheckUtil.stateCheck();

                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }

                            //위젯정보 업데이트
                            try {
                                WidgetLinkHelper.updateWidget(context);
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }

                            finishWithResultOk();

                        } else {

                            // A non-200 login result shows the server message twice, once before
                            // and once after clearing login data.
                            Toast.makeText(context, response.body().getResultMsg(), Toast.LENGTH_SHORT).show();

                            //로그인 데이터 초기화
                            AppUtils.resetPrefDataIntro(context);
                            Toast.makeText(context, query.getResultMsg(), Toast.LENGTH_SHORT).show();
                        }

                    } else {

                        AppUtils.resetPrefDataIntro(context);
                        Toast.makeText(context, R.string.login_fail, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {

                    SLog.e(e.toString());

                    //로그인 데이터 초기화
                    AppUtils.resetPrefDataIntro(context);
                    Toast.makeText(context, R.string.login_fail, Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    /**
     * Sends the login flag and the stored customer ids, and shows a non-cancelable popup only when
     * the result code is "200", popYn is "Y" and popMap is present. The loader is hidden on
     * response, failure and exception.
     */
    private void showInfluPopUp() {
        showLoading();

        String cstmId = "";
        String userCstmId = "";

        try {
            cstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            userCstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        boolean loginFlag;
        try {
            loginFlag = AppUtils.isAppLogin(context);
        } catch (Exception e) {
            loginFlag = false;
            SLog.e(e.toString());

        }


        try {
            LoginResult query = new LoginResult(loginFlag ? "Y" : "N", cstmId, userCstmId);

            apiService.callInfluPopUp(query).enqueue(new Callback<PopupResponse>() {



                @Override
                public void onFailure(Call<PopupResponse> call, Throwable t) {

                    SLog.e( "SubWebViewActivity_InfluPopUp",t.getMessage());
                    // 로딩 해제
                    hideLoading();

                }

                @Override
                public void onResponse(Call<PopupResponse> call, Response<PopupResponse> response) {
                    SLog.i( "SubWebViewActivity_InfluPopUp", call.request().toString());
                    if (response.isSuccessful()) {

                        SLog.i( "SubWebViewActivity_InfluPopUp", response.body().toString());
                        PopupResponse result = response.body();

                        if(result.getResultCode().equals("200")){
                            if(result.getPopYn().equals("Y")){
                                if (result.getPopMap() != null) {

                                    Dialog dialog = new InfluePopUpDialog(context,
                                            result.getPopMap().getImgFileUrl(),
                                            result.getPopMap().getLinkKindPath(),
                                            result.getPopMap().getLinkUrl(),
                                            result.getPopMap().getTitle()
                                    );
                                    dialog.setCancelable(false);
                                    dialog.show();

                                }
                            }
                        }

                    } else {
                        SLog.i( "SubWebViewActivity_InfluPopUp", response.errorBody().toString());
                    }

                    // 로딩 해제
                    hideLoading();

                }
            });

        } catch (Exception e) {

            SLog.e( "SubWebViewActivity_InfluPopUp",e.getMessage());

            // 로딩 해제
            hideLoading();

        }

    }

    /**
     * Resolves the picked Uri to a file path and writes the image to a file through ImageUtils. It
     * uploads the file as the "imgfile" multipart part, then passes the returned attachment id to
     * the page's Agree.albumImageSelect. Upload failures are only printed.
     */
    private void uploadSelectedImage(Intent data) {

        Uri selectedImageUri = data.getData();
        // 선택한 이미지의 실제 경로
        final String imagePath = ImageUtils.getRealPathFromURI(context, selectedImageUri);
        try {

            //bitmap -> file
            File file = ImageUtils.bitmapToFile(context, imagePath);
            // create RequestBody instance from file
            final RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            final MultipartBody.Part body = MultipartBody.Part.createFormData("imgfile", file.getName(), requestFile);
            apiService.callCommonImgUpload(body).enqueue(new Callback<AttachFile>() {
                @Override
                public void onFailure(Call<AttachFile> call, Throwable t) {

                    t.printStackTrace();

                }

                @Override
                public void onResponse(Call<AttachFile> call, Response<AttachFile> response) {
                    if (response.isSuccessful()) {
                        final AttachFile result = response.body();

                        if ("200".equals(result.getResultCode())) {

                            //업로드 성공 처리
                            binding.subWebview.loadUrl("javascript:Agree.albumImageSelect('" + result.getAtchFileId() + "')");
                        }
                    }
                }
            });

        } catch (Exception e) {

            SLog.e(e.toString());
        }
    }


    /**
     * Used after a successful auto login; the caller receives RESULT_OK rather than the 200/400
     * codes used by the other close paths.
     */
    private void finishWithResultOk(){
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
    }

    /**
     * Always returns 200 with roomListReloadYN "Y", the extra name the REQ_BEAUTY_ROOM branch
     * reads.
     */
    private void finishWithRoomReload(final int startAnim, final int endAnim) {
        Intent intent = new Intent();
        intent.putExtra("roomListReloadYN", "Y");
        setResult(200, intent);
        finish();
        overridePendingTransition(startAnim, endAnim);
    }

    /**
     * Fullscreen video turns on fullscreen and keep-screen-on, lets the sensor choose orientation,
     * and dims the system bars. Errors are ignored.
     */
    public void setMaximizeScreen() {

        try {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attrs);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Reverses setMaximizeScreen: clears both window flags, locks portrait, shows the system bars
     * again and removes focus from the focused view.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public void setMinimizeScreen() {

        try {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attrs);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 세로 방향으로 고정(회전 고정 할때)

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }

        } catch (Exception e) {
        }

        View view = this.getCurrentFocus();
        if (view != null)
            view.clearFocus();

    }

}
