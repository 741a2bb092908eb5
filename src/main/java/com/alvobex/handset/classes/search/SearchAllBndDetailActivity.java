/*
 * Shows a brand detail web page in a WebView, loading a server URL built from the brand code in
 * the launching intent, and lets the page drive the native screen through "toapp:::" URL commands,
 * JavaScript dialogs and file choosers. onCreate builds the HTTP client and API service, wires the
 * views, configures the WebView and loads the first URL. BrandWebViewClient records ordinary URLs
 * in currentUrl and shows the loading dialog as pages start, and BrandChromeClient hides it once
 * progress passes 85. Picked images come back through onActivityResult, either to the WebView's
 * pending file callbacks or, for the native picker, as an upload whose file id is passed back to
 * the page by script. onResume reloads currentUrl when checkLoginChange reports a change, and
 * backMode, headerVisible and clearHistoryOnFinish carry state between these callbacks.
 */
package com.alvobex.handset.classes.search;

import android.Manifest;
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alvobex.handset.MainApplication;
import com.alvobex.handset.R;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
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

import io.imqa.mpm.network.MPMInterceptor;
import io.imqa.mpm.network.webview.WebviewInterface;

import java.io.File;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements WebViewCallback so the activity can hand itself to AndroidFuncBridge; enableBack and
 * refreshView are the methods that interface requires.
 */
public class SearchAllBndDetailActivity extends BaseActivity implements View.OnClickListener, WebViewCallback {
    /**
     * "Y" makes back go through WebView history or close the screen; any other value makes back
     * run page script instead. Reset to "Y" in onCreate and in onResume when the header is
     * restored.
     */
    private String backMode;
    private DrawerLayout drawerLayout;
    private ImageView menuIcon;
    private String currentUrl;
    /**
     * The activity itself, assigned first in onCreate; the loading dialog, URL building, bridges
     * and permission checks all read it, so it must be set before any of them run.
     */
    private Context context3;
    /**
     * Pending callback from openFileChooser, answered under request code 1 and cleared after one
     * value.
     */
    private ValueCallback<Uri> uploadCallback;
    /**
     * Pending callback from onShowFileChooser, answered under request code 2 and cleared after one
     * value.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private ConstraintLayout backButtonLayout, headerLayout, menuLayout;
    private WebView webView;
    private LinearLayout contentLayout;
    /**
     * Stays 0 until the posted runnable in initViews reads the measured header after layout;
     * header animations started earlier receive 0.
     */
    private int headerHeight;
    private HttpLoggingInterceptor loggingInterceptor;
    private OkHttpClient httpClient;
    private Retrofit retrofit;
    private HandsetApiService apiService;
    private LoadingDialog loadingDialog;
    private Boolean headerVisible, clearHistoryOnFinish;
    /**
     * uiVisibilityState is 0 until the first system UI change, then 1 if the navigation bar was
     * shown at that moment or 2 if hidden; contentHeight is captured at that same moment.
     */
    private int uiVisibilityState, contentHeight, navigationBarHeight;
    private WebViewCallback androidFuncListener;
    private String brandCode, brandName;
    private Tracker tracker;

    /**
     * Uses "?" for the common parameters because the path has no query yet, then joins brandCd
     * with "&". A null brandCd becomes the text "null" through string concatenation; if building
     * throws, the empty string is returned.
     */
    private String buildUrl(String brandCd) {
        String strUrl = "";
        try {
            strUrl = ServerConfig.BASE_API_URL + "/renew/search/brandDetailNew.do"
                    + CommonUtils.getWebViewCommonParam(context3, "?")
                    + "&brandCd=" + brandCd;
            SLog.d("@@@", "loadURL:::" + strUrl);
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        return strUrl;
    }

    /**
     * Failures are logged rather than thrown, so a dialog problem cannot escape the WebView
     * progress callback that calls this.
     */
    private void dismissLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void enableBack(String _flag) {
        // Only the value "Y" enables native back handling in onBackPressed.
        backMode = _flag;
    }

    @Override
    public void refreshView() {

    }

    /**
     * Resolves the picked content Uri to a file path, converts it with ImageUtils.bitmapToFile and
     * posts it as the multipart part "imgfile" under the file's own name. The page is told only
     * when the upload succeeds; a network failure is printed and a non-"200" result is dropped, so
     * the page gets no reply in those cases.
     */
    private void uploadSelectedImage(Intent intent) {
        Uri selectedImageUri = intent.getData();
        String path = ImageUtils.getRealPathFromURI(context3, selectedImageUri);
        try {
            File file = ImageUtils.bitmapToFile(context3, path);
            RequestBody filePart = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part uploadFile = MultipartBody.Part.createFormData("imgfile", file.getName(), filePart);
            apiService.callCommonImgUpload(uploadFile).enqueue(new Callback<AttachFile>() {
                @Override
                public void onResponse(Call<AttachFile> call, Response<AttachFile> response) {
                    if (response.isSuccessful()) {
                        AttachFile obj = response.body();
                        // The body's own result code, compared as the string "200", is checked
                        // apart from the HTTP status tested by isSuccessful.
                        if ("200".equals(obj.getResultCode())) {
                            // A javascript: URL runs the script in the current page; the
                            // attachment id is placed inside single quotes as the function's
                            // argument.
                            webView.loadUrl("javascript:Agree.albumImageSelect('" + obj.getAtchFileId() + "')");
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
     * Both views route to onClick; this must run after initViews, which assigns the fields.
     */
    private void setClickListeners() {
        backButtonLayout.setOnClickListener(this);
        menuLayout.setOnClickListener(this);
    }

    private void initViews() {
        backButtonLayout = findViewById(R.id.back_button_layout);
        webView = findViewById(R.id.webview);
        headerLayout = findViewById(R.id.header_layout);
        contentLayout = findViewById(R.id.content_layout);
        menuLayout = findViewById(R.id.menu_layout);
        drawerLayout = findViewById(R.id.drawer_layout);
        menuIcon = findViewById(R.id.menu_iv);
        // Hands the drawer and its menu icon to BaseActivity's drawer setup.
        initDrawer(drawerLayout, menuIcon);

        // getMeasuredHeight is 0 before the first layout pass, so reading is deferred with post
        // until the header has been measured.
        headerLayout.post(new Runnable() {
            @Override
            public void run() {
                headerHeight = headerLayout.getMeasuredHeight();
            }
        });

        // Registered after layout so that contentLayout.getHeight reflects the laid-out size when
        // the first visibility change arrives.
        contentLayout.post(new Runnable() {
            @Override
            public void run() {
                navigationBarHeight = 0;
                // Looks up the platform dimension "navigation_bar_height"; an id of 0 means it is
                // absent and the bar height stays 0.
                int idNavigationBar = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                if (idNavigationBar > 0) {
                    navigationBarHeight = getResources().getDimensionPixelSize(idNavigationBar);
                }
                getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                    @Override
                    public void onSystemUiVisibilityChange(int visibility) {
                        // Example with content 1800, bar 120, header 150: first event shown sets
                        // state 1 and the WebView to 1650; a later hidden event takes the else
                        // branch below and gives 1800 + 120 - 150 = 1770, as the content grew by
                        // the bar.
                        if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) { //Shown
                            if (uiVisibilityState == 0) {
                                uiVisibilityState = 1;
                                contentHeight = contentLayout.getHeight();
                            }

                            if (uiVisibilityState == 1) {
                                initSizeWebView(contentHeight - headerLayout.getMeasuredHeight());
                            } else {
                                initSizeWebView(contentHeight - navigationBarHeight - headerLayout.getMeasuredHeight());
                            }

                        } else { //Hidden
                            // Mirror of the shown case: if the first event has the bar hidden, the
                            // larger height is recorded and a later shown event subtracts the bar
                            // from it.
                            if (uiVisibilityState == 0) {
                                uiVisibilityState = 2;
                                contentHeight = contentLayout.getHeight();
                            }

                            if (uiVisibilityState == 2) {
                                initSizeWebView(contentHeight - headerLayout.getMeasuredHeight());
                            } else {
                                initSizeWebView(contentHeight + navigationBarHeight - headerLayout.getMeasuredHeight());
                            }

                        }
                    }
                });

            }
        });


    }

    /**
     * Replaces the WebView's layout params with full width and a fixed height in pixels, as
     * computed by the visibility listener.
     */
    public void initSizeWebView(int _height) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params.height = _height;
        webView.setLayoutParams(params);
    }

    private void setupWebView() {
        // JavaScript is needed for the bridges below and for the javascript: URLs this activity
        // loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(false);
        // No cache, so each load is fetched from the server.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportMultipleWindows(false);
        // Fixed at 100 so the system font size setting does not scale the page text.
        webView.getSettings().setTextZoom(100);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebChromeClient(new BrandChromeClient());
        webView.setWebViewClient(new BrandWebViewClient(context3));
        // Exposes three objects to page script under the names "Android", "AndroidFunc" and
        // "ImqaBridge"; AndroidFuncBridge receives this activity as its WebViewCallback.
        webView.addJavascriptInterface(new AndroidJsBridge(tracker, context3), "Android");
        webView.addJavascriptInterface(new AndroidFuncBridge(androidFuncListener), "AndroidFunc");
        webView.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        try {
            super.onActivityResult(requestCode, resultCode, intent);

            // Request codes match their senders: 1 from openFileChooser, 2 from onShowFileChooser,
            // 10002 from openImagePicker. A return inside a case leaves the whole method.
            switch (requestCode) {
                case 1:
                    try {
                        if (uploadCallback == null)
                            return;

                        // A cancelled pick or missing intent still delivers null, so the WebView
                        // is not left waiting; clearing the field afterwards lets the next chooser
                        // start.
                        Uri result = null;

                        if (intent != null) {
                            if (resultCode == RESULT_OK) {
                                result = intent.getData();
                            }
                        }
                        uploadCallback.onReceiveValue(result);
                        uploadCallback = null;

                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    break;
                case 2:
                    try {
                        if (filePathCallback == null)
                            return;

                        // parseResult yields null on cancel and an array of Uris otherwise, in the
                        // form the WebView callback expects.
                        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                        filePathCallback = null;
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    break;
                case 10002:
                    try {
                        // A cancelled pick has no intent or no data, and nothing is uploaded.
                        if (intent == null || intent.getData() == null)
                            return;

                        uploadSelectedImage(intent);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    break;
            }

        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button_layout:
                onBackPressed();
                break;
            case R.id.menu_layout:
                // When NavigationFragment.isOpen is set, the menu button goes through
                // onBackPressed instead of opening the drawer again.
                if (NavigationFragment.isOpen) {
                    onBackPressed();
                } else {
                    setOpenDrawer(drawerLayout);
                }
                break;
        }
    }

    /**
     * Picks one image from external storage; the result arrives as request code 10002 and is
     * uploaded in onActivityResult.
     */
    private void openImagePicker() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, 10002);
    }

    /**
     * Runtime permissions exist only from API 23, so older versions open the picker directly. Both
     * read and write must already be granted; otherwise both are requested under code 6767 and the
     * flow resumes in onRequestPermissionsResult.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context3.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && context3.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 6767);
            }
        } else {
            openImagePicker();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as with an interrupted request, is ignored.
        if (requestCode != 6767 || grantResults.length == 0) {
            return;
        }
        // The picker opens only if every requested permission was granted; a denial ends the flow
        // with no reply to the page.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        openImagePicker();
    }

    /**
     * Guarded like dismissLoading; called on each page start and on reloads in onResume.
     */
    private void showLoading15() {
        try {
            loadingDialog.show();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all_bnd_detail);

        // Order matters here: context3 first for the dialog and URL, views before setupWebView
        // because it uses webView, and tracker and androidFuncListener before setupWebView because
        // the bridges receive them.
        context3 = this;
        try {
            // A missing extra yields null, which reaches the URL and the analytics label as the
            // text "null".
            brandCode = getIntent().getStringExtra("brandCd");
            brandName = getIntent().getStringExtra("brandNm");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        loadingDialog = new LoadingDialog(context3);
        loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor record nothing; connect, read and write each
        // time out after one minute.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();

        // The API uses the same base URL as the page, and Gson parses responses such as
        // AttachFile.
        retrofit = new Retrofit.Builder().baseUrl(ServerConfig.BASE_API_URL).client(httpClient).addConverterFactory(GsonConverterFactory.create()).build();
        apiService = retrofit.create(HandsetApiService.class);

        headerHeight = 0;
        uiVisibilityState = 0;
        tracker = ((MainApplication) getApplication()).getDefaultTracker();
        androidFuncListener = this;
        backMode = "Y";
        currentUrl = "";
        headerVisible = true;
        clearHistoryOnFinish = false;

        initViews();
        setClickListeners();
        setupWebView();

        currentUrl = buildUrl(brandCode);
        webView.loadUrl(currentUrl);
    }

    public class BrandChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The dialog closes once progress passes 85, before the page fully finishes;
            // onPageStarted shows it again for the next navigation.
            if(newProgress > 85){
                dismissLoading();
            }
        }

        /**
         * Returning true tells the WebView the app shows the alert, and the page script waits
         * until result is confirmed. A message containing "?" uses the app's confirm label instead
         * of the platform OK; if the dialog cannot be built, the alert is confirmed at once so the
         * page continues.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            try {
                int btnStrYes = android.R.string.ok;
                if (message.contains("?")) {
                    btnStrYes = R.string.btn_confirm;
                }

                final CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(view.getContext());
                dialogBuilder.setCancelAble(false);
                dialogBuilder.setMsg(message);
                dialogBuilder.setPositiveBtn(btnStrYes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        result.confirm();
                        dialogBuilder.setDismiss();
                    }
                });
                dialogBuilder.create().show();
            } catch (Exception e) {
                SLog.e(e.toString());
                result.confirm();
            }

            return true;
        }

        /**
         * The dialog cannot be dismissed by tapping outside, so one of the two buttons settles the
         * result: cancel gives false to the page's confirm() and the positive button gives true.
         * If building fails, the result is cancelled.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, final String message, final JsResult result) {
            try {
                int btnStrCancel = android.R.string.cancel;
                int btnStrYes = android.R.string.ok;
                if (message.contains("?")) {
                    btnStrCancel = R.string.btn_cancel;
                    btnStrYes = R.string.btn_confirm;
                }

                final CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(view.getContext());
                dialogBuilder.setCancelAble(false);
                dialogBuilder.setMsg(message);
                dialogBuilder.setNegativeBtn(btnStrCancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        result.cancel();
                        dialogBuilder.setDismiss();
                    }
                });
                dialogBuilder.setPositiveBtn(btnStrYes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        result.confirm();
                        dialogBuilder.setDismiss();
                    }
                });
                dialogBuilder.create().show();
            } catch (Exception e) {
                SLog.e(e.toString());
                result.cancel();
            }
            return true;
        }

        /**
         * Not an override of the public API; it asks for images whatever acceptType says, and the
         * result returns under request code 1.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            uploadCallback = uploadMsg;

            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
        }

        /**
         * A callback still pending from an earlier chooser receives null first so that request
         * ends before it is replaced. fileChooserParams is not read; images only are offered, and
         * returning true means the app shows the chooser.
         */
        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            if (SearchAllBndDetailActivity.this.filePathCallback != null) {
                SearchAllBndDetailActivity.this.filePathCallback.onReceiveValue(null);
                SearchAllBndDetailActivity.this.filePathCallback = null;
            }

            SearchAllBndDetailActivity.this.filePathCallback = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            Intent intentChooser = Intent.createChooser(intent, "File Chooser");
            startActivityForResult(intentChooser, 2);
            return true;
        }

        /**
         * The capture argument is dropped and the call forwarded to the two-argument version.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "");
        }
    }

    public class BrandWebViewClient extends BaseWebViewClient {

        public BrandWebViewClient(Context context) {
            super(context);
        }

        /**
         * onResume sets the flag before reloading; clearing history once that page finishes drops
         * the pages from before the reload, so back does not return to them. The flag is reset so
         * this happens only once per reload.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                if (clearHistoryOnFinish) {
                    clearHistoryOnFinish = false;
                    view.clearHistory();
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
            SLog.d("@@@", "LoadFinish:::" + url);
            super.onPageFinished(view, url);
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The String overload routes every navigation through handleUri.
            return handleUri(view, url);
        }

        // Handles "toapp:::..." commands from the page; other valid URLs are remembered for reloads
        private boolean handleUri(WebView view, String url) {
            // Decodes as UTF-8 and splits on ":::", using the raw URL if decoding throws. Example:
            // "toapp:::AppFunction:::FileUpload" splits into "toapp", "AppFunction" and
            // "FileUpload", which starts the permission check and then the image picker.
            String[] splitUrl;
            try {
                splitUrl = URLDecoder.decode(url, "utf-8").split(":::");
                SLog.d("@@@", "handleUri:::" + URLDecoder.decode(url, "utf-8"));
            } catch (Exception e) {
                splitUrl = url.split(":::");
            }
            if ("toapp".equals(splitUrl[0])) {
                if ("AppFunction".equals(splitUrl[1])) {
                    if ("FileUpload".equals(splitUrl[2])) {
                        try {
                            requestStoragePermission();
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                    }
                } else if ("viewClose".equals(splitUrl[1])) {
                    try {
                        // Result code 301 is returned to the launching activity before the screen
                        // closes with the slide-out animation.
                        setResult(301);
                        finish();
                        overridePendingTransition(R.anim.left_out, R.anim.right_out);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else if ("hideNavi".equals(splitUrl[1])) {
                    try {
                        // headerVisible lets onResume know the header is hidden and must be shown
                        // again; the animation uses the measured headerHeight.
                        headerVisible = false;
                        AnimationUtils.hideHeader(headerHeight, headerLayout, webView);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else if ("showNavi".equals(splitUrl[1])) {
                    try {
                        headerVisible = true;
                        AnimationUtils.showHeader(headerHeight, headerLayout, webView);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            } else {
                // Only valid non-command URLs are stored, so onResume reloads the last real page
                // and never a "toapp" command.
                if (!"".equals(url) && url != null && URLUtil.isValidUrl(url)) {
                    currentUrl = url;
                }
            }

            // Whether the navigation is overridden is left to BaseWebViewClient for commands and
            // plain URLs alike.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Paired with the progress threshold in BrandChromeClient, which closes this dialog.
            showLoading15();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Stopping, removing child views and destroying the WebView releases it with the
            // activity; errors are logged.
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
    protected void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the WebView pause and resume its own work along with
        // the activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Only when checkLoginChange reports a change is the page reloaded, after currentUrl is
        // rewritten by CommonUtils.getReplaceURL.
        if (checkLoginChange()) {

            currentUrl = CommonUtils.getReplaceURL(currentUrl);
            SLog.d("LoadFinish:::" + currentUrl);
            if (currentUrl != null && !"".equals(currentUrl)) {
                clearHistoryOnFinish = true;
                if (URLUtil.isValidUrl(currentUrl)) {
                    if (currentUrl.contains("?")) {
                        webView.loadUrl(currentUrl + CommonUtils.getWebViewCommonParam(context3, "&"));
                        showLoading15();
                        SLog.d("search:::" + currentUrl + CommonUtils.getWebViewCommonParam(context3, "&"));
                    } else {
                        webView.loadUrl(currentUrl + CommonUtils.getWebViewCommonParam(context3, "?"));
                        showLoading15();
                        SLog.d("search:::" + currentUrl + CommonUtils.getWebViewCommonParam(context3, "?"));
                    }

                } else {
                    if (!currentUrl.startsWith("http://") && !currentUrl.startsWith("https://")) {
                        String httpUrl = "http://" + currentUrl;
                        if (URLUtil.isValidUrl(httpUrl)) {
                            webView.loadUrl(httpUrl);
                            showLoading15();
                            SLog.d("search:::" + httpUrl);
                        }
                    }
                }
            }

            // A header hidden by the page's hideNavi command is shown again and back handling
            // returns to "Y".
            if (!headerVisible) {
                AnimationUtils.showHeader(headerHeight, headerLayout, webView);
                backMode = "Y";

            }
        }
    }

    @Override
    public void onBackPressed() {
        // With "Y", back walks WebView history first and closes the screen only when there is
        // none; the analytics event with brandName is sent in either case.
        if ("Y".equals(backMode)) {
            if (webView == null) {
                finish();
                overridePendingTransition(R.anim.left_out, R.anim.right_out);
            } else {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                    overridePendingTransition(R.anim.left_out, R.anim.right_out);
                }
            }
            try {
                GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context3);
                googleAnalyticsHelper.sendEvent("브랜드^상세", "APP_BRAND_DETAIL", "뒤로가기", brandName + "_뒤로가기");
            } catch (Exception e) {
                SLog.e(e.toString());
            }

        } else {
            // Runs page script instead, telling the page to show its navigation and hide elements
            // with class layer_popup; the null callback ignores the script's result.
            webView.evaluateJavascript("javascript:Mobile.showNavi(); Default.popupHide($('.layer_popup'));", null);
        }
    }
}
