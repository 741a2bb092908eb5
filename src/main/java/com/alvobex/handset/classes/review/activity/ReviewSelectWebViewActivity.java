package com.alvobex.handset.classes.review.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.alvobex.handset.MainApplication;
import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.AppWebChromeClient;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.binding2.ReviewSelectWebViewBinding;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.webbridge.AndroidJsBridge;
import com.google.android.gms.analytics.Tracker;

import io.imqa.mpm.network.webview.WebviewInterface;

import java.net.URLDecoder;

public class ReviewSelectWebViewActivity extends BaseDataBindingActivity<ReviewSelectWebViewBinding> {
    /**
     * Both stay empty strings unless a reviewWrite URL supplies them, and they keep earlier values
     * if a later URL lacks the fields.
     */
    private String protocolType = "";
    private String productCode = "";
    /**
     * Pieces of the most recent navigated URL, split on ":::" by handleUri.
     */
    private String[] urlParts;
    private String title;
    private String type;
    private Tracker tracker;

    @Override
    public void refreshView() {

    }

    public void clickFinishBtn(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // 5223 is set as the result before the default back handling runs.
        setResult(5223);
        super.onBackPressed();
        try {
            // Only the review and look types send a close event; qna and any other type send none.
            if ("review".equals(type)) {
                GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                googleAnalyticsHelper.sendEvent("리뷰^쓰기^제품검색", "APP_REVIEW_WRITE", "리뷰제품 선택_닫기", "리뷰제품 선택 닫기");
            } else if ("look".equals(type)) {
                try {
                    GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                    googleAnalyticsHelper.sendEvent("커뮤니티^뷰잉^게시글등록","APP_COMMUNITY_VIEWING_WRITE","뷰잉제품 선택_닫기","뷰잉제품 선택 닫기");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        setResult(5223);
        finish();
        overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        // TYPE is compared with the literal on the left, so a null extra matches no branch instead
        // of throwing.
        type = "";
        tracker = ((MainApplication) getApplication()).getDefaultTracker();
        try {
            title = getIntent().getStringExtra("TITLE");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            type = getIntent().getStringExtra("TYPE");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        binding.reviewSelectWebview.setWebViewClient(new UrlHandlingWebViewClient(context));
        binding.reviewSelectWebview.setWebChromeClient(new AppWebChromeClient());
        // The loaded page can call into the app through the names Android and ImqaBridge.
        binding.reviewSelectWebview.addJavascriptInterface(new AndroidJsBridge(tracker,context), "Android");
        binding.reviewSelectWebview.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");

        try {
            // TYPE picks the menuCd query value; any other value, including null, loads no page.
            // If a branch throws, the page is loaded without menuCd.
            if ("review".equals(type)) {
                binding.reviewSelectWebview.loadUrl(ServerConfig.BASE_API_URL+"/renew/review/searchProduct.do?menuCd=review");

                try {
                    GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                    googleAnalyticsHelper.sendScreenName("리뷰^쓰기^제품검색");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }

            }else if("qna".equals(type)) {
                binding.reviewSelectWebview.loadUrl(ServerConfig.BASE_API_URL+"/renew/review/searchProduct.do?menuCd=qna");

                try {
                    GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                    googleAnalyticsHelper.sendScreenName("커뮤니티^뷰티Q&A^답변쓰기^제품검색");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }else if("look".equals(type)){
                binding.reviewSelectWebview.loadUrl(ServerConfig.BASE_API_URL+"/renew/review/searchProduct.do?menuCd=look");
            }
        } catch (Exception e) {
            binding.reviewSelectWebview.loadUrl(ServerConfig.BASE_API_URL+"/renew/review/searchProduct.do");
            SLog.e(e.toString());
        }
        binding.subWebviewHeader.setVisibility(View.VISIBLE);
        binding.subWebviewHaaderClose.setVisibility(View.VISIBLE);
        binding.subWebviewTitleClose.setText(title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_select_web_view;
    }

    class UrlHandlingWebViewClient extends BaseWebViewClient {

		public UrlHandlingWebViewClient(Context context) {
			super(context);
		}

		/**
		 * Splits the URL on ":::" after UTF-8 decoding, or splits the raw URL if decoding throws.
		 * Returning true stops the WebView from loading the URL itself.
		 */
		public boolean handleUri(WebView view, String url) {
            SLog.d("@@@","handleUri:::" + url);
			try{
				urlParts = URLDecoder.decode(url, "utf-8").split(":::");
			}
			catch(Exception e) {
				e.printStackTrace();
				urlParts = url.split(":::");
			}

			if("toapp".equals(urlParts[0])){

				// Fields are read from the raw URL: index 2 is the product code and index 8 the
				// protocol type. With fewer parts the exception is swallowed. For example,
				// "toapp:::reviewWrite:::P1" sets productCode to P1 and leaves protocolType
				// unchanged before the result is returned.
				if("reviewWrite".equals(urlParts[1])){
                    SLog.d("@@@","handleUri:::" + url);
					String urlstr[] = url.split(":::");
					setResult(5223);
					try{
						productCode = urlstr[2];
						protocolType = urlstr[8];
					} catch(Exception e){
						e.printStackTrace();
					}

                    Intent intent = getIntent();
                    intent.putExtra("productCode",productCode);
                    intent.putExtra("protocolType", protocolType);
                    setResult(Activity.RESULT_OK, intent);

                    finish();
                    overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);

                    return true;
				}

			}
			else if(url.startsWith("app://back")){
				return true;
			}

			// Any other URL, including toapp URLs with a different second part, gets the base
			// client's handling.
			return super.shouldOverrideUrlLoading(view, url);

		}

		/**
		 * Both overloads route to handleUri; the WebResourceRequest one is called on API 24 and
		 * later.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return handleUri(view, url);
		}

		@TargetApi(24)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request){
			String url = request.getUrl().toString();
			return handleUri(view, url);
		}

	}
}
