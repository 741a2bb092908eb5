/*
 * Shows one search category's product list in a WebView and connects the page to native features.
 * onCreate reads the category code and name from the launching intent and builds a Retrofit client
 * for image uploads. It then binds the views, configures the WebView with three JavaScript
 * objects, and loads the URL from buildUrl. The page controls the screen through "toapp:::" links,
 * which SearchWebViewClient turns into an image upload, closing the screen, or hiding and showing
 * the header. Picked files come back through onActivityResult, keyed by request code. onResume
 * reloads currentUrl when checkLoginChange reports a change, and clearHistoryPending tells
 * onPageFinished to clear history after that reload.
 */
package com.alvobex.handset.classes.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alvobex.handset.MainApplication;
import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseActivity;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.model.AttachFile;
import com.alvobex.handset.navigation.NavigationFragment;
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
 * Implements WebViewCallback so that the instance can hand itself to AndroidFuncBridge, which lets
 * page script reach enableBack and refreshView.
 */
public class SearchAllCtgrDetailActivity extends BaseActivity implements View.OnClickListener, WebViewCallback {
    /**
     * Set to this in onCreate before setupWebView, because the AndroidFuncBridge is built from
     * this field.
     */
    private WebViewCallback callback;
    private ConstraintLayout backLayout;
    /**
     * Only "Y" lets onBackPressed act. Any other value, null included, makes both the hardware
     * back key and the header back button do nothing.
     */
    private String backEnabled;
    /**
     * Height of the system navigation bar in pixels. It stays 0 when the platform has no such
     * dimension resource.
     */
    private int navBarHeight;
    private LinearLayout contentLayout;
    /**
     * Set by onResume just before a reload. The next onPageFinished clears it and clears the
     * WebView history, so goBack cannot return to pages from before the reload.
     */
    private Boolean clearHistoryPending;
    /**
     * Starts as the built category URL and is then replaced by each valid non-command URL seen in
     * shouldOverrideUrlLoading. onResume reloads it.
     */
    private String currentUrl;
    private String categoryName;
    private DrawerLayout drawerLayout;
    private ConstraintLayout headerLayout;
    /**
     * Stays 0 until the post in initViews runs after layout. AnimationUtils receives it to slide
     * the header.
     */
    private int headerHeight;
    private Boolean headerVisible;
    /**
     * 0 until the first system UI visibility change. It becomes 1 if contentHeight was measured
     * with the navigation bar shown, or 2 if measured with it hidden.
     */
    private int headerState;
    private LoadingDialog loadingDialog;
    private ConstraintLayout menuLayout;
    private ImageView navIcon;
    /**
     * Content area height, measured once at the first visibility change and used as the baseline
     * for every later resize.
     */
    private int contentHeight;
    private Context context;
    private String categoryCode;
    /**
     * Pending callback from onShowFileChooser (request code 2). It is nulled after a result is
     * delivered.
     */
    private ValueCallback<Uri[]> uploadCallbackMulti;
    /**
     * Pending callback from openFileChooser (request code 1). It is nulled after a result is
     * delivered.
     */
    private ValueCallback<Uri> uploadCallback;
    private HandsetApiService apiService;
    private HttpLoggingInterceptor logInterceptor;
    private OkHttpClient httpClient;
    private Retrofit retrofit;
    private Tracker tracker;
    private TextView titleView;
    private WebView webView;

    /**
     * On API 23 and above, the picker opens only if both storage permissions are granted
     * (checkSelfPermission returns 0). Otherwise a non-cancelable dialog explains why, and its OK
     * button requests both under code 6767, which onRequestPermissionsResult matches before
     * opening the picker. Older releases go straight to the picker.
     */
    @TargetApi(23)
    private void checkPermissionAndPickImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") != 0
                    || context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                final CommonDialog.Builder builder = new CommonDialog.Builder(context);
                CommonUtils.showDialog(builder, Boolean.valueOf(false), R.string.permission_photo_denied, android.R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.setDismiss();
                        requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 6767);
                    }
                });
            } else {
                openImagePicker();
            }
        } else {
            openImagePicker();
        }
    }

    /**
     * onProgressChanged calls this on every progress step above 85, so it can run several times
     * per page. Any exception is logged rather than thrown.
     */
    private void dismissLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Example: code "C01" and name "Skin" give BASE_API_URL +
     * "/renew/search/categoryProductNew.do" + common params (with "?" as separator) +
     * "&categoryCd=C01&categoryNm=Skin". The code is appended as given, the name URL-encoded.
     */
    private String buildUrl(String str, String str2) {
        // Any exception gives an empty string, which onCreate still stores in currentUrl and
        // loads. A null name adds "categoryNm=null" through string concatenation.
        try {
            String str3 = ServerConfig.BASE_API_URL + "/renew/search/categoryProductNew.do" +
                    CommonUtils.getWebViewCommonParam(context, "?") + "&categoryCd=" + str + "&categoryNm=" + (str2 != null ? URLEncoder.encode(str2, "utf-8") : str2);
            SLog.d("@@@", "loadURL:::" + str3);
            return str3;
        } catch (Exception e) {
            SLog.e(e.toString());
            return "";
        }
    }

    /**
     * Must run before setClickListeners and setupWebView, which use the view fields assigned here.
     * Measurements wait for a post because views have no size until the first layout pass.
     */
    private void initViews() {
        backLayout = (ConstraintLayout) findViewById(R.id.ll_back_button);
        titleView = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.wv_contents);
        headerLayout = (ConstraintLayout) findViewById(R.id.cl_header);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        menuLayout = (ConstraintLayout) findViewById(R.id.ll_category_menu);
        drawerLayout = (DrawerLayout) findViewById(R.id.mainContent);
        navIcon = (ImageView) findViewById(R.id.iv_navi);
        initDrawer(drawerLayout, navIcon);
        try {
            if (categoryName != null) {
                titleView.setText(categoryName);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        // Before this runnable runs, headerHeight stays 0, so a hideNavi arriving earlier animates
        // with a zero height.
        headerLayout.post(new Runnable() {
            @Override
            public void run() {
                headerHeight = headerLayout.getMeasuredHeight();
            }
        });
        contentLayout.post(new Runnable() {
            @Override
            public void run() {
                navBarHeight = 0;
                // An identifier of 0 means the platform has no navigation_bar_height dimension,
                // and navBarHeight then stays 0.
                int identifier = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                if (identifier > 0) {
                    navBarHeight = getResources().getDimensionPixelSize(identifier);
                }
                // Resize the web view when the system navigation bar is shown or hidden
                getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int i) {
                        // Bit 2 is View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, so a zero result means the
                        // navigation bar is visible.
                        if ((i & 2) == 0) {
                            // The first event records the content height and whether it was
                            // measured with the bar shown (1) or hidden (2). Example: content
                            // 1800, header 150, nav bar 126. A first "shown" event sets state 1
                            // and gives 1650. A later "hidden" event fails the state-2 test and
                            // gives 1800 + 126 - 150 = 1776.
                            if (headerState == 0) {
                                headerState = 1;
                                contentHeight = contentLayout.getHeight();
                            }
                            if (headerState == 1) {
                                initSizeWebView(contentHeight - headerLayout.getMeasuredHeight());
                            } else {
                                // The baseline was taken with the bar hidden (state 2), so a
                                // visible bar takes its height back off.
                                initSizeWebView(contentHeight - navBarHeight - headerLayout.getMeasuredHeight());
                            }
                        } else {
                            if (headerState == 0) {
                                headerState = 2;
                                contentHeight = contentLayout.getHeight();
                            }
                            if (headerState == 2) {
                                initSizeWebView(contentHeight - headerLayout.getMeasuredHeight());
                            } else {
                                initSizeWebView(contentHeight + navBarHeight - headerLayout.getMeasuredHeight());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Replaces the layout params with match-parent width and an explicit pixel height.
     * LinearLayout.LayoutParams fits because the WebView sits in the LinearLayout content area.
     */
    public void initSizeWebView(int i) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        layoutParams.height = i;
        webView.setLayoutParams(layoutParams);
    }

    /**
     * Must run after onCreate has set tracker and callback, since the bridge objects take them
     * when they are constructed.
     */
    private void setupWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(false);
        // Every load goes to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setTextZoom(100);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A secure page loads no plain-http script.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new SearchChromeClient());
        webView.setWebViewClient(new SearchWebViewClient(context));
        // Page script reaches these objects under the names "Android", "AndroidFunc" and
        // "ImqaBridge". AndroidFuncBridge gets this activity as its callback.
        webView.addJavascriptInterface(new AndroidJsBridge(tracker, context), "Android");
        webView.addJavascriptInterface(new AndroidFuncBridge(callback), "AndroidFunc");
        webView.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");
    }

    private void setClickListeners() {
        backLayout.setOnClickListener(this);
        menuLayout.setOnClickListener(this);
    }

    /**
     * Called at every onPageStarted and after each onResume reload. onProgressChanged dismisses it
     * once progress passes 85.
     */
    public void showLoading() {
        try {
            loadingDialog.show();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void enableBack(String enabled) {
        backEnabled = enabled;
    }

    @Override
    public void refreshView() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != 1) {
                if (requestCode != 2) {
                    if (requestCode == 10002) {
                        try {
                            // A cancelled pick returns no data, so nothing is uploaded.
                            if (data != null && data.getData() != null) {
                                uploadImageFromIntent(data);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }
                } else {
                    try {
                        if (uploadCallbackMulti == null) {
                            return;
                        }
                        // parseResult turns the result code and intent into a URI array, or null
                        // on cancel. Nulling the field afterwards lets the next chooser request
                        // start fresh.
                        uploadCallbackMulti.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                        uploadCallbackMulti = null;
                    } catch (Exception e2) {
                        SLog.e(e2.toString());
                    }
                }
            } else {
                try {
                    if (uploadCallback == null) {
                        return;
                    }
                    // A cancelled or empty result passes null.
                    uploadCallback.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
                    uploadCallback = null;
                } catch (Exception e3) {
                    SLog.e(e3.toString());
                }
            }
        } catch (Exception e4) {
            SLog.e(e4.toString());
        }
    }

    /**
     * Result arrives in onActivityResult under 10002, which then hands it to
     * uploadImageFromIntent.
     */
    private void openImagePicker() {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 10002);
    }

    /**
     * Resolves the picked URI to a file through ImageUtils and posts it asynchronously as the
     * multipart part "imgfile". Only an HTTP success whose body carries resultCode "200" reaches
     * the page, through Agree.albumImageSelect with the attachment id. A failure is only printed,
     * and the page gets no call.
     */
    private void uploadImageFromIntent(Intent intent) {
        Uri data = intent.getData();
        String realPathFromURI = ImageUtils.getRealPathFromURI(context, data);
        try {
            File bitmapToFile = ImageUtils.bitmapToFile(context, realPathFromURI);
            RequestBody create = RequestBody.create(MediaType.parse("image/*"), bitmapToFile);
            MultipartBody.Part createFormData = MultipartBody.Part.createFormData("imgfile", bitmapToFile.getName(), create);
            apiService.callCommonImgUpload(createFormData).enqueue(new Callback<AttachFile>() {
                @Override
                public void onResponse(Call<AttachFile> call, Response<AttachFile> response) {
                    if (response.isSuccessful()) {
                        AttachFile attachFile = response.body();
                        if ("200".equals(attachFile.getResultCode())) {
                            // Retrofit on Android delivers callbacks on the main thread, so
                            // calling loadUrl here stays on the UI thread.
                            webView.loadUrl("javascript:Agree.albumImageSelect('" + attachFile.getAtchFileId() + "')");
                        }
                    }
                }

                @Override
                public void onFailure(Call<AttachFile> call, Throwable th) {
                    th.printStackTrace();
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        if ("Y".equals(backEnabled)) {
            WebView webView2 = webView;
            if (webView2 != null) {
                if (webView2.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                    overridePendingTransition(R.anim.anim_left_to_center, R.anim.anim_center_to_right);
                }
            } else {
                finish();
                overridePendingTransition(R.anim.anim_left_to_center, R.anim.anim_center_to_right);
            }
            try {
                // The label is the category name plus a back suffix. A tracking failure is logged
                // and does not affect navigation.
                new GoogleAnalyticsHelper(context).sendEvent("카테고리^상세", "APP_CATEGORY_DETAIL", "뒤로가기", categoryName + "_뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search_all_ctgr_detail);
        context = this;
        try {
            categoryName = getIntent().getStringExtra("categoryNm");
            categoryCode = getIntent().getStringExtra("categoryCd");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            getIntent().getIntExtra("expandPosition", -1);
        } catch (Exception e2) {
            SLog.e(e2.toString());
        }
        loadingDialog = new LoadingDialog(context);
        logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // One-minute connect, read and write timeouts. MPMInterceptor is a network interceptor,
        // and the logging interceptor is set to level NONE, so it logs nothing.
        httpClient = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES).readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).addNetworkInterceptor(new MPMInterceptor()).addInterceptor(logInterceptor).build();
        // Gson parses the upload response into AttachFile.
        retrofit = new Retrofit.Builder().baseUrl(ServerConfig.BASE_API_URL).client(httpClient).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
        apiService = retrofit.create(HandsetApiService.class);
        headerHeight = 0;
        headerState = 0;
        tracker = ((MainApplication) getApplication()).getDefaultTracker();
        callback = this;
        // Back starts enabled and the header starts shown. onResume and the toapp commands change
        // these later.
        backEnabled = "Y";
        currentUrl = "";
        headerVisible = Boolean.valueOf(true);
        clearHistoryPending = Boolean.valueOf(false);
        initViews();
        setClickListeners();
        setupWebView();
        // Seeding currentUrl means an onResume reload has a target even if the page never
        // navigates.
        String buildUrl = buildUrl(categoryCode, categoryName);
        currentUrl = buildUrl;
        webView.loadUrl(buildUrl);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView with the activity, and onResume resumes it.
        webView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 6767) {
            if (iArr.length <= 0 || iArr[0] != 0 || iArr[1] != 0) {
                SLog.d("PERMISSION:::거부");
            } else {
                openImagePicker();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        if (checkLoginChange()) {
            currentUrl = CommonUtils.getReplaceURL(currentUrl);
            SLog.d("LoadFinish:::" + currentUrl);
            if (currentUrl != null && !"".equals(currentUrl)) {
                clearHistoryPending = Boolean.valueOf(true);
                if (URLUtil.isValidUrl(currentUrl)) {
                    if (currentUrl.contains("?")) {
                        webView.loadUrl(currentUrl + CommonUtils.getWebViewCommonParam(context, "&"));
                        showLoading();
                        SLog.d("search:::" + currentUrl + CommonUtils.getWebViewCommonParam(context, "&"));
                    } else {
                        webView.loadUrl(currentUrl + CommonUtils.getWebViewCommonParam(context, "?"));
                        showLoading();
                        SLog.d("search:::" + currentUrl + CommonUtils.getWebViewCommonParam(context, "?"));
                    }
                } else if (!currentUrl.startsWith("http://") && !currentUrl.startsWith("https://")) {
                    String httpUrl = "http://" + currentUrl;
                    if (URLUtil.isValidUrl(httpUrl)) {
                        webView.loadUrl(httpUrl);
                        showLoading();
                        SLog.d("search:::" + httpUrl);
                    }
                }
            }
            // Restores a header that hideNavi hid and re-enables back, so the screen does not stay
            // in the page's full-screen state after a reload.
            if (!headerVisible.booleanValue()) {
                AnimationUtils.showHeader(headerHeight, headerLayout, webView);
                backEnabled = "Y";
            }
        }
    }

    @Override
    protected void onDestroy() {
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
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.ll_back_button) {
            if (id == R.id.ll_category_menu) {
                if (NavigationFragment.isOpen) {
                    onBackPressed();
                } else {
                    setOpenDrawer(drawerLayout);
                }
            }
        } else {
            onBackPressed();
        }
    }

    /**
     * Turns page alerts and confirms into CommonDialog, launches image choosers for file inputs,
     * and dismisses the loading dialog late in each load.
     */
    public class SearchChromeClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            openFileChooser(valueCallback, "");
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            uploadCallback = valueCallback;
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/*");
            // Request code 1 ties the pick to uploadCallback in onActivityResult.
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1);
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            openFileChooser(valueCallback, acceptType);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, final JsResult jsResult) {
            try {
                int okTextId = android.R.string.ok;
                if (message.contains("?")) {
                    okTextId = R.string.text_txt_OK;
                }
                final CommonDialog.Builder builder = new CommonDialog.Builder(webView.getContext());
                builder.setCancelAble(Boolean.valueOf(false));
                builder.setMsg(message);
                builder.setPositiveBtn(okTextId, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jsResult.confirm();
                        builder.setDismiss();
                    }
                });
                builder.create().show();
            } catch (Exception e) {
                SLog.e(e.toString());
                jsResult.confirm();
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, final JsResult jsResult) {
            int okTextId = android.R.string.ok;
            int cancelTextId = android.R.string.cancel;
            try {
                if (message.contains("?")) {
                    cancelTextId = R.string.text_cancel;
                    okTextId = R.string.text_txt_OK;
                }
                final CommonDialog.Builder builder = new CommonDialog.Builder(webView.getContext());
                builder.setCancelAble(Boolean.valueOf(false));
                builder.setMsg(message);
                builder.setNegativeBtn(cancelTextId, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jsResult.cancel();
                        builder.setDismiss();
                    }
                });
                builder.setPositiveBtn(okTextId, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jsResult.confirm();
                        builder.setDismiss();
                    }
                });
                builder.create().show();
            } catch (Exception e) {
                SLog.e(e.toString());
                jsResult.cancel();
            }
            return true;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            if (uploadCallbackMulti != null) {
                uploadCallbackMulti.onReceiveValue(null);
                uploadCallbackMulti = null;
            }
            uploadCallbackMulti = valueCallback;
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), 2);
            return true;
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Progress runs from 0 to 100, so the loading dialog closes shortly before the page
            // fully loads.
            if (newProgress > 85) {
                dismissLoading();
            }
        }
    }

    /**
     * Shows loading at each page start, clears history once after an onResume reload, and parses
     * "toapp" commands. Each override still defers to BaseWebViewClient.
     */
    public class SearchWebViewClient extends BaseWebViewClient {
        public SearchWebViewClient(Context context) {
            super(context);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            showLoading();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            try {
                // The flag is consumed on the first finished page after the reload, so only that
                // load clears history.
                if (clearHistoryPending.booleanValue()) {
                    clearHistoryPending = Boolean.valueOf(false);
                    webView.clearHistory();
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
            SLog.d("@@@", "LoadFinish:::" + url);
            super.onPageFinished(webView, url);
        }

        // App commands arrive as "toapp:::<group>:::<action>"
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // The URL is decoded first so that percent-encoded separators still match, and a
            // decoding exception falls back to splitting the raw string. Example:
            // "toapp:::AppFunction:::FileUpload" splits into three parts and starts the permission
            // check, while "toapp:::hideNavi" needs only two.
            String[] strArr;
            try {
                strArr = URLDecoder.decode(str, "utf-8").split(":::");
                SLog.d("@@@", "handleUri:::" + URLDecoder.decode(str, "utf-8"));
            } catch (Exception unused) {
                strArr = str.split(":::");
            }
            if ("toapp".equals(strArr[0])) {
                if ("AppFunction".equals(strArr[1])) {
                    if ("FileUpload".equals(strArr[2])) {
                        try {
                            checkPermissionAndPickImage();
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }
                } else if ("viewClose".equals(strArr[1])) {
                    try {
                        // The caller receives result code 301 before the screen closes.
                        setResult(301);
                        finish();
                        overridePendingTransition(R.anim.anim_left_to_center, R.anim.anim_center_to_right);
                    } catch (Exception e2) {
                        SLog.e(e2.toString());
                    }
                } else if ("hideNavi".equals(strArr[1])) {
                    try {
                        headerVisible = Boolean.valueOf(false);
                        // The explicit outer reference is needed because the webView parameter
                        // shadows the activity field.
                        AnimationUtils.hideHeader(headerHeight, headerLayout, SearchAllCtgrDetailActivity.this.webView);
                    } catch (Exception e3) {
                        SLog.e(e3.toString());
                    }
                } else if ("showNavi".equals(strArr[1])) {
                    try {
                        headerVisible = Boolean.valueOf(true);
                        AnimationUtils.showHeader(headerHeight, headerLayout, SearchAllCtgrDetailActivity.this.webView);
                    } catch (Exception e4) {
                        SLog.e(e4.toString());
                    }
                }
            } else if (!"".equals(str) && str != null && URLUtil.isValidUrl(str)) {
                currentUrl = str;
            }
            return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}
