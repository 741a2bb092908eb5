/*
 * Shows search results for a keyword taken from the launching intent by loading a server page into
 * a WebView, and lets that page drive the native screen. onCreate builds the HTTP client, reads
 * the extras, wires the views and the WebView in that order, then loads the URL built by
 * buildSearchUrl. SearchWebViewClient records each valid navigated URL in currentUrl and handles
 * toapp::: links for image upload, closing and header hide/show. SearchChromeClient turns
 * JavaScript alerts, confirms and file inputs into native dialogs and pickers. Results come back
 * through onActivityResult, and onResume reloads currentUrl when checkLoginChange reports a
 * change.
 */
package com.alvobex.handset.classes.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvobex.handset.MainApplication;
import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseActivity;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.model.AttachFile;
import com.alvobex.handset.webbridge.AndroidFuncBridge;
import com.alvobex.handset.webbridge.AndroidJsBridge;
import com.alvobex.handset.webbridge.WebViewCallback;
import com.alvobex.handset.utils.AnimationUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.ImageUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.google.android.gms.analytics.Tracker;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import io.imqa.mpm.network.MPMInterceptor;
import io.imqa.mpm.network.webview.WebviewInterface;

import java.io.File;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements WebViewCallback so the AndroidFuncBridge exposed to the page can call enableBack and
 * refreshView on this activity.
 */
public class SearchRstListActivity extends BaseActivity implements View.OnClickListener, WebViewCallback {

    private Context context;
    private ConstraintLayout headerLayout;
    /**
     * Stays 0 until the header has been laid out; AnimationUtils receives this value when hiding
     * or showing the header.
     */
    private int headerHeight;
    private WebView webView;
    private String currentUrl;

    private LinearLayout webViewContainer;
    /**
     * The same activity instance, handed to AndroidFuncBridge so page scripts reach enableBack.
     */
    private WebViewCallback bridgeCallback;


    private HandsetApiService apiService;
    private OkHttpClient httpClient;
    private HttpLoggingInterceptor loggingInterceptor;
    private Retrofit retrofit;

    /**
     * Only "Y" lets a back press act; any other value set through enableBack makes onBackPressed
     * do nothing.
     */
    private String backEnabledFlag;
    /**
     * 0 until the first system UI change; then 1 if the navigation bar was visible at that moment
     * or 2 if it was hidden, which tells the listener which state webViewBaseHeight was measured
     * in.
     */
    private int uiVisibilityState;

    private int navigationBarHeight;
    /**
     * Container height captured once, on the first system UI visibility change, and reused for all
     * later resizes.
     */
    private int webViewBaseHeight;

    private Tracker analyticsTracker;
    /**
     * Becomes false after a hideNavi link so onResume knows to bring the header back.
     */
    private Boolean naviVisible;
    private LoadingDialog loadingDialog;
    /**
     * Set before a reload in onResume and consumed by onPageFinished, so history is cleared only
     * once, after the next page completes.
     */
    private Boolean clearHistoryPending;

    /**
     * Not used to load anything here; it is passed back to the caller under "mAutoViewYN" when the
     * right button closes the screen.
     */
    private Boolean autoViewYn;
    private String searchText;
    /**
     * Only "Y" or "A" add a tagYn parameter to the search URL; any other value, including null,
     * adds nothing.
     */
    private String tagYn;

    private ConstraintLayout backLayout;
    private View confirmButton;
    private TextView titleText;

    /**
     * Pending file-input callbacks; each is held until onActivityResult answers it, for request
     * code 1 (single Uri) or 2 (Uri array).
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_list);

        context = this;
        loadingDialog = new LoadingDialog(context);
        loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE means the logging interceptor is attached but writes nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // All three timeouts are one minute. MPMInterceptor runs as a network interceptor and so
        // sees each real network request, while the logging interceptor runs at application level.
        httpClient = new OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addNetworkInterceptor(new MPMInterceptor())
            .addInterceptor(loggingInterceptor)
            .build();


        // The API host and the search page host are the same constant, so uploads and page loads
        // go to one server.
        retrofit = new Retrofit.Builder()
            .baseUrl(ServerConfig.BASE_API_URL)
            .client(httpClient)
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build();

        apiService = retrofit.create(HandsetApiService.class);

        headerHeight = 0;
        uiVisibilityState = 0;
        analyticsTracker = ((MainApplication) getApplication()).getDefaultTracker();
        bridgeCallback = this;
        backEnabledFlag = "Y";
        currentUrl = "";
        naviVisible = true;
        clearHistoryPending = false;

        // Each extra is read in its own try so one failure still lets the others be read;
        // getBooleanExtra falls back to false when the extra is absent.
        try {
            searchText = getIntent().getStringExtra("searchText");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            autoViewYn = getIntent().getBooleanExtra("autoViewYN", false);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            tagYn = getIntent().getStringExtra("tagYn");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // initViews must run first because setupWebView and the title update below use the fields
        // it assigns.
        initViews();
        bindClickListeners();
        setupWebView();

        // A null or empty keyword leaves the title text from the layout.
        if (searchText != null && !"".equals(searchText)) {
            titleText.setText(searchText);
        }
        currentUrl = buildSearchUrl(searchText);
        webView.loadUrl(currentUrl);
    }
    private void initViews() {
        webView = (WebView) findViewById(R.id.webView);
        backLayout = (ConstraintLayout) findViewById(R.id.btn_left);
        titleText = (TextView) findViewById(R.id.title);
        confirmButton = findViewById(R.id.btn_right);
        headerLayout = (ConstraintLayout) findViewById(R.id.layout_header);
        webViewContainer = (LinearLayout) findViewById(R.id.fragment_base_ll);

        // post defers the read until after layout, when the measured height is real; until then
        // headerHeight stays 0.
        headerLayout.post(new Runnable() {
            @Override
            public void run() {
                headerHeight = headerLayout.getMeasuredHeight();
            }
        });

        // The navigation bar height comes from the platform dimen "navigation_bar_height" and
        // stays 0 if that resource is missing.
        webViewContainer.post(new Runnable() {
            @Override
            public void run() {
                navigationBarHeight = 0;
                int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
                }

                // Resizes the WebView each time the navigation bar is shown or hidden, so the page
                // fills the space below the header.
                getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int flags) {
                        // Example with container 1920, header 150 and bar 126: if the first event
                        // has the bar visible, the state becomes 1, the base is 1920 and the
                        // height is 1770. A later hidden event is not state 2, so it gives 1920 +
                        // 126 - 150 = 1896.
                        if ((flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
                            if (uiVisibilityState == 0) {
                                uiVisibilityState = 1;
                                webViewBaseHeight = webViewContainer.getHeight();
                            }

                            if (uiVisibilityState == 1) {
                                initSizeWebView(webViewBaseHeight - headerLayout.getMeasuredHeight());
                            } else {
                                initSizeWebView(webViewBaseHeight - navigationBarHeight - headerLayout.getMeasuredHeight());
                            }
                        } else {
                            // Mirror case: if the first event has the bar hidden, the state
                            // becomes 2 and the height is 1920 - 150 = 1770. A later visible event
                            // gives 1920 - 126 - 150 = 1644.
                            if (uiVisibilityState == 0) {
                                uiVisibilityState = 2;
                                webViewBaseHeight = webViewContainer.getHeight();
                            }

                            if (uiVisibilityState == 2) {
                                initSizeWebView(webViewBaseHeight - headerLayout.getMeasuredHeight());
                            } else {
                                initSizeWebView(webViewBaseHeight + navigationBarHeight - headerLayout.getMeasuredHeight());
                            }
                        }
                    }
                });
            }
        });
    }
    private void bindClickListeners() {
        backLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }
    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(false);
        // Pages are always fetched from the network and never served from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setTextZoom(100);

        // Mixed-content mode is only available from Lollipop; older versions keep their default
        // handling.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebChromeClient(new SearchChromeClient());
        webView.setWebViewClient(new SearchWebViewClient(context));
        // Page scripts reach these three objects by the names "Android", "AndroidFunc" and
        // "ImqaBridge".
        webView.addJavascriptInterface(new AndroidJsBridge(analyticsTracker, context), "Android");
        webView.addJavascriptInterface(new AndroidFuncBridge(bridgeCallback), "AndroidFunc");
        webView.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");
    }
    /**
     * Example: "#shoes" becomes "shoes", giving the base URL + "/renew/search/unifiedSearchNew.do"
     * + the common parameters introduced with "?" + "&searchText=shoes&tabCode=all". Any
     * exception, including one from a null keyword, is logged and returns an empty string.
     */
    private String buildSearchUrl(String keyword) {
        try {
            if (keyword.contains("#")) {
                // replace removes every '#', not just a leading one, so "#a#b" is searched as
                // "ab".
                keyword = keyword.replace("#", "");
            }

            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(ServerConfig.BASE_API_URL)
                .append("/renew/search/unifiedSearchNew.do")
                .append(CommonUtils.getWebViewCommonParam(context, "?"))
                .append("&searchText=")
                .append(URLEncoder.encode(keyword, "UTF-8"))
                .append("&tabCode=all");

            String builtUrl = urlBuilder.toString();
            if ("Y".equals(tagYn)) {
                builtUrl = builtUrl + "&tagYn=Y";
            } else if ("A".equals(tagYn)) {
                builtUrl = builtUrl + "&tagYn=A";
            }

            SLog.d("@@@", "loadURL:::" + builtUrl);
            return builtUrl;

        } catch (Exception e) {
            SLog.e(e.toString());
            return "";
        }
    }
    /**
     * The reload below happens only when checkLoginChange returns true; otherwise resuming only
     * resumes the WebView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();

        if (checkLoginChange()) {
            // The rewritten URL replaces currentUrl, so later reloads start from it.
            currentUrl = CommonUtils.getReplaceURL(currentUrl);
            SLog.d("LoadFinish:::" + currentUrl);

            if (currentUrl != null && !"".equals(currentUrl)) {
                // Set before the validity checks, so it stays pending even if no load starts here
                // and is then consumed by whatever page finishes next.
                clearHistoryPending = true;
                if (URLUtil.isValidUrl(currentUrl)) {
                    // The common parameters are joined with '&' when the URL already has a query
                    // and with '?' when it does not, so the result keeps a single '?'.
                    if (currentUrl.contains("?")) {
                        webView.loadUrl(currentUrl + CommonUtils.getWebViewCommonParam(context, "&"));
                        showLoading();
                        SLog.d("search:::" + currentUrl + CommonUtils.getWebViewCommonParam(context, "&"));
                    } else {
                        webView.loadUrl(currentUrl + CommonUtils.getWebViewCommonParam(context, "?"));
                        showLoading();
                        SLog.d("search:::" + currentUrl + CommonUtils.getWebViewCommonParam(context, "?"));
                    }
                } else {
                    if (!currentUrl.startsWith("http://") && !currentUrl.startsWith("https://")){
                        String url = "http://" + currentUrl;

                        if(URLUtil.isValidUrl(url)){
                            webView.loadUrl(url);
                            showLoading();
                            SLog.d("search:::" + url);
                        }
                    }
                }
            }

            // A header hidden by the page is shown again after the reload, and back navigation is
            // re-enabled.
            if(!naviVisible){
                AnimationUtils.showHeader(headerHeight, headerLayout, webView);
                backEnabledFlag = "Y";
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }
    @Override
    protected void onDestroy() {
        // Stops the load, removes child views and destroys the WebView; any exception during
        // teardown is logged rather than raised.
        super.onDestroy();
        try {
            if (webView != null) {
                webView.stopLoading();
                webView.removeAllViews();
                webView.destroy();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);

            // The request codes match the callers: 1 is openFileChooser, 2 is onShowFileChooser
            // and 10002 is openImagePicker.
            if (requestCode == 1) {
                try {
                    if (uploadMessage == null) {
                        return;
                    }
                    // On cancel, or when no data comes back, the page receives null so its file
                    // input is not left waiting. The callback is cleared so it is answered only
                    // once.
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            } else if (requestCode == 2) {
                try {
                    if (uploadMessageArray == null) {
                        return;
                    }
                    // parseResult gives null when the picker was cancelled, which also releases
                    // the page's waiting input.
                    uploadMessageArray.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    uploadMessageArray = null;
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            } else if (requestCode == 10002) {
                try {
                    if (data != null && data.getData() != null) {
                        uploadImageFromIntent(data);
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }

        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }
    @Override
    public void onBackPressed() {
        // When the flag is not "Y", the press is ignored entirely and no analytics event is sent.
        if ("Y".equals(backEnabledFlag)) {
            if (webView != null) {
                // Web history is used first; the screen closes with result 301 and a slide-out
                // animation only when there is nothing left to go back to.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    setResult(301);
                    finish();
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
                }
            } else {
                setResult(301);
                finish();
                overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
            }

            // Sent on every accepted press, whether it went back in web history or closed the
            // screen; a null keyword gives the label "null_" plus the suffix.
            try {
                new GoogleAnalyticsHelper(context).sendEvent(
                    "통합검색^검색결과페이지",
                    "APP_SEARCH_RESULT",
                    "뒤로가기",
                    searchText + "_뒤로가기"
                );
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }
    @Override
    public void enableBack(String enabled) {
        backEnabledFlag = enabled;
    }
    /**
     * Replaces the WebView's layout params with full width and the given pixel height.
     */
    public void initSizeWebView(int height) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.height = height;
        webView.setLayoutParams(params);
    }
    @Override
    public void refreshView() {
    }
    /**
     * Gallery pick whose result comes back to onActivityResult under request code 10002.
     */
    private void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 10002);
    }
    /**
     * Resolves the picked URI to a file path, has ImageUtils produce a file, and uploads it as
     * multipart field "imgfile". Retrofit delivers Android callbacks on the main thread, so the
     * WebView can be called directly from onResponse.
     */
    private void uploadImageFromIntent(Intent data) {
        Uri imageUri = data.getData();
        String imagePath = ImageUtils.getRealPathFromURI(context, imageUri);

        try {
            File file = ImageUtils.bitmapToFile(context, imagePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("imgfile", file.getName(), requestFile);

            apiService.callCommonImgUpload(body).enqueue(new Callback<AttachFile>() {
                @Override
                public void onResponse(Call<AttachFile> call, Response<AttachFile> response) {
                    if (response.isSuccessful()) {
                        AttachFile attachResult = response.body();
                        // Only a body result code of "200" passes the attachment id to the page
                        // through its Agree.albumImageSelect function; other codes and network
                        // failures leave the page unchanged.
                        if ("200".equals(attachResult.getResultCode())) {
                            webView.loadUrl("javascript:Agree.albumImageSelect('" + attachResult.getAtchFileId() + "')");
                        }
                    }
                }

                @Override
                public void onFailure(Call<AttachFile> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }
    /**
     * Errors from showing or dismissing the dialog are logged and ignored, so callers in page
     * callbacks never fail because of them.
     */
    public void showLoading() {
        try {
            loadingDialog.show();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }
    public void hideLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }
    /**
     * From Android M both storage permissions must be granted before picking. Otherwise an
     * explanatory dialog is shown, and its OK button requests them with code 6767. Older versions
     * pick straight away.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkPermissionAndPick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                CommonDialog.Builder builder = new CommonDialog.Builder(context);
                CommonUtils.showDialog(builder, false, R.string.check_permission,
                    android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.setDismiss();
                            requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"}, 6767);
                        }
                    });
            }
        } else {
            openImagePicker();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The picker opens only when both requested permissions are granted; a denial is only
        // logged.
        if (requestCode == 6767) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                SLog.d("PERMISSION:::거부");
            }
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                onBackPressed();
                break;

            // Closes with result 302 and returns the autoViewYN value received at launch to the
            // caller.
            case R.id.btn_right:
                try {
                    Intent intent = new Intent();
                    intent.putExtra("mAutoViewYN", autoViewYn);
                    setResult(302, intent);
                    finish();
                    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                break;

            default:
                break;
        }
    }

    public class SearchWebViewClient extends BaseWebViewClient {
        public SearchWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The loading dialog shown here is dismissed by onProgressChanged once progress passes
            // 85.
            SearchRstListActivity.this.showLoading();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                // Clearing after the reloaded page finishes makes it the first history entry, so a
                // back press then closes the screen instead of returning to earlier pages.
                if (clearHistoryPending) {
                    clearHistoryPending = false;
                    view.clearHistory();
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }

            SLog.d("@@@", "LoadFinish:::" + url);
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String[] action;
            try {
                // Links are URL-decoded and split on ":::", so "toapp:::AppFunction:::FileUpload"
                // gives ["toapp", "AppFunction", "FileUpload"]. If decoding fails, the raw URL is
                // split instead.
                action = URLDecoder.decode(url, "utf-8").split(":::");
                SLog.d("@@@", "handleUri:::" + URLDecoder.decode(url, "utf-8"));
            } catch (Exception e) {
                action = url.split(":::");
            }

            if ("toapp".equals(action[0])) {
                if ("AppFunction".equals(action[1])) {
                    if ("FileUpload".equals(action[2])) {
                        try {
                            checkPermissionAndPick();
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }
                } else if ("viewClose".equals(action[1])) {
                    try {
                        setResult(301);
                        finish();
                        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_right);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else if ("hideNavi".equals(action[1])) {
                    try {
                        naviVisible = false;
                        AnimationUtils.hideHeader(headerHeight, headerLayout, webView);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else if ("showNavi".equals(action[1])) {
                    try {
                        naviVisible = true;
                        AnimationUtils.showHeader(headerHeight, headerLayout, webView);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            } else if (!"".equals(url) && url != null && URLUtil.isValidUrl(url)) {
                currentUrl = url;
            }

            // Every URL, including toapp links, is finally passed to the base client, which
            // decides whether the WebView loads it.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    public class SearchChromeClient extends WebChromeClient {

        // Single-file chooser callbacks
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Passes an empty accept type; the picker below ignores it either way.
            openFileChooser(uploadMsg, "");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            uploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
        }

        /**
         * The capture hint is dropped.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The loading dialog closes once progress passes 85 rather than waiting for 100; later
            // progress calls simply dismiss it again.
            if (newProgress > 85) {
                hideLoading();
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // A message containing '?' gets the app's confirm text instead of the system OK label.
            int okTextResId = android.R.string.ok;
            try {
                if (message.contains("?")) {
                    okTextResId = R.string.confirm_btn_txt;
                }

                CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
                builder.setCancelAble(false);
                builder.setMsg(message);
                builder.setPositiveBtn(okTextResId, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        result.confirm();
                        builder.setDismiss();
                    }
                });
                builder.create().show();
            } catch (Exception e) {
                SLog.e(e.toString());
                // Returning true means the app owns this dialog, so the result is confirmed here
                // when the dialog cannot be shown; otherwise the page's script would stay blocked.
                result.confirm();
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            int cancelTextResId = android.R.string.cancel;
            int okTextResId = android.R.string.ok;
            try {
                // Messages containing '?' get the app's own cancel and confirm labels; all others
                // use the system labels.
                if (message.contains("?")) {
                    cancelTextResId = R.string.cancel_btn_txt;
                    okTextResId = R.string.confirm_btn_txt;
                }

                CommonDialog.Builder builder = new CommonDialog.Builder(view.getContext());
                builder.setCancelAble(false);
                builder.setMsg(message);
                builder.setNegativeBtn(cancelTextResId, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        result.cancel();
                        builder.setDismiss();
                    }
                });
                builder.setPositiveBtn(okTextResId, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        result.confirm();
                        builder.setDismiss();
                    }
                });
                builder.create().show();
            } catch (Exception e) {
                SLog.e(e.toString());
                // When the dialog cannot be shown, the confirm is cancelled, so the page's confirm
                // call returns false.
                result.cancel();
            }
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // A callback still pending from an earlier request is answered with null before being
            // replaced, so that input does not wait forever.
            if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(null);
                uploadMessageArray = null;
            }

            uploadMessageArray = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            // Returning true tells the WebView the result will be delivered later, through
            // onActivityResult under request code 2.
            startActivityForResult(Intent.createChooser(i, "File Chooser"), 2);
            return true;
        }
    }
}
