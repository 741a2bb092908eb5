/*
 * Shows unified search results in a WebView for a text passed through the fragment arguments.
 * newInstance stores the text and onViewCreated reads it, creates the loading dialog, configures
 * the WebView and loads a URL built from the stored customer ids and the encoded text. The nested
 * WebViewClient shows the loading dialog when a page starts, and the chrome client dismisses it
 * once progress passes 85; the chrome client also turns JavaScript alert and confirm calls into
 * app dialogs. The pause, resume and destroy callbacks forward to the WebView, which is only
 * assigned in onViewCreated.
 */
package com.alvobex.handset.classes.search.suggest;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.net.URLEncoder;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;

import io.imqa.mpm.network.webview.WebviewInterface;

public class SearchWebFragment extends Fragment {

    private WebView webView;
    /**
     * Stays null when the arguments are missing; String.valueOf then turns it into the text
     * "null", which is what gets searched.
     */
    private String searchText;
    /**
     * Set in onAttach and used for the loading dialog, the preferences and the WebViewClient.
     */
    private Context hostContext;
    private LoadingDialog loadingDialog;

    /**
     * The "searchText" key must match the key read in onViewCreated.
     */
    public static SearchWebFragment newInstance(String text) {
        SearchWebFragment fragment = new SearchWebFragment();
        Bundle args = new Bundle();
        args.putString("searchText", text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_search_web, parent, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops any pending load before the WebView is destroyed.
        webView.stopLoading();
        webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        webView.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // getArguments is null when the fragment was not made through newInstance; the
            // resulting exception is logged and searchText stays null.
            searchText = getArguments().getString("searchText");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Created before the WebView is configured and loaded, because the client's onPageStarted
        // calls showLoading, which uses this dialog.
        loadingDialog = new LoadingDialog(hostContext);

        findWebView(view);
        initViews();
        configureWebView();

        // Loads an empty string if building the URL failed.
        webView.loadUrl(buildSearchUrl(searchText));
    }

    private void findWebView(View view) {
        webView = (WebView) view.findViewById(R.id.search_web_view);
    }

    private void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // This later call overrides the earlier true, so the app cache ends up disabled.
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setWebChromeClient(new SearchChromeClient());
        webView.setWebViewClient(new SearchWebViewClient(hostContext));

        // Exposes this object to page scripts under the given bridge name.
        webView.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");
    }

    private void initViews() {

    }

    /**
     * Only the search text is URL-encoded, e.g. "a b" becomes "a+b"; both customer ids are
     * appended as stored, and tabCode is fixed to all.
     */
    private String buildSearchUrl(String text) { // 웹뷰 통합검색
        try {
            String url = ServerConfig.BASE_API_URL + "/renew/search/unifiedSearchNew.do?" +
                    "ucstmid=" + AppPreferences.getInstance(hostContext).getPREF_APP_UCSTMID() +
                    "&cstmid=" + AppPreferences.getInstance(hostContext).getPREF_APP_CSTMID() +
                    "&searchText=" + URLEncoder.encode(String.valueOf(text), "UTF-8") +
                    "&tabCode=all";

            SLog.d("@@@", "loadURL:::" + url);
            return url;

        } catch (Exception e) {
            SLog.e(e.toString());
        }
        // Reached only when reading the preferences or encoding throws.
        return "";
    }

    public class SearchWebViewClient extends BaseWebViewClient { // 웹뷰 통합검색
        public SearchWebViewClient(Context context) {
            super(context);
        }

        /**
         * Returning true tells the WebView that the app handled the URL, so link navigations from
         * a loaded page are logged but not loaded.
         */
        public boolean handleUri(final WebView view, final String url) {
            SLog.d("@@@", "handleUri:::" + url);

            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUri(view, url);
        }

        /**
         * The WebResourceRequest overload is only called from API 24 on; both overloads route to
         * handleUri.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUri(view, request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Runs for every page start; the dialog is dismissed from onProgressChanged.
            showLoading();
        }
    }

    private void showLoading() {
        try {
            loadingDialog.show();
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

    public class SearchChromeClient extends WebChromeClient { // 웹뷰 통합검색

        /**
         * Returning true means the app owns the dialog, so the JsResult must be confirmed or the
         * page script keeps waiting. For that reason the catch also confirms, for instance when
         * message is null. A message such as "Delete?" swaps the button label to the app's
         * alert_positive string.
         */
        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
            int positiveTextId = android.R.string.ok;

            try {
                if(message.contains("?")) {
                    positiveTextId = R.string.alert_positive;
                }

                final CommonDialog.Builder dialog = new CommonDialog.Builder(webView.getContext());
                // Not cancelable, so the only way to close the dialog is a button that resolves
                // the result.
                dialog.setCancelAble(false);
                dialog.setMsg(message);

                dialog.setPositiveBtn(positiveTextId, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        result.confirm();
                        dialog.setDismiss();
                    }
                });
                dialog.create().show();
            } catch (Exception e) {
                SLog.e(e.toString());
                result.confirm();
            }

            return true;
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
            int negativeTextId = android.R.string.cancel;
            int positiveTextId = android.R.string.ok;

            try {
                if(message.contains("?")) {
                    negativeTextId = R.string.alert_negative;
                    positiveTextId = R.string.alert_positive;
                }

                final CommonDialog.Builder dialog = new CommonDialog.Builder(webView.getContext());
                dialog.setCancelAble(false);
                dialog.setMsg(message);

                dialog.setNegativeBtn(negativeTextId, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        result.cancel();
                        dialog.setDismiss();
                    }
                });

                dialog.setPositiveBtn(positiveTextId, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        result.confirm();
                        dialog.setDismiss();
                    }
                });

                dialog.create().show();
            } catch (Exception e) {
                SLog.e(e.toString());
                result.cancel();
            }

            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Strictly greater than 85, so 86 through 100 dismiss and 85 does not; each later
            // progress update calls dismiss again.
            if (newProgress > 85) {
                dismissLoading();
            }
        }
    }
}
