/*
 * Hosts a sign-up and login web page in a WebView, loading the launching intent's "url" extra by
 * POST when a "post" extra is present and by GET otherwise. Navigations shaped as
 * "toapp:::command:::..." are turned into app actions by LoginWebViewClient. An AutoAppLogin
 * command from the same host stores the credential value and calls requestAutoLogin, which posts
 * through a Retrofit service built in onCreate. A "200" result copies the profile into
 * AppPreferences and finishes with RESULT_OK; any other outcome resets stored data and shows a
 * toast. Pop-up windows become child WebViews in LoginWebChromeClient, which shares isDialog,
 * dialogWebView and scrollY with onBackPressed.
 */
package com.alvobex.handset.classes.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alvobex.handset.MainApplication;
import com.alvobex.handset.R;
import com.alvobex.handset.analytics.FirebaseHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.AppWebChromeClient;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.binding2.LoginWebViewBinding;
import com.alvobex.handset.model.LoginResponse;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppPushCheckUtil;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CustomWebView;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.webbridge.AndroidJsBridge;
import com.alvobex.handset.widget.WidgetLinkHelper;
import com.google.android.gms.analytics.Tracker;

import io.imqa.mpm.network.MPMInterceptor;
import io.imqa.mpm.network.webview.WebviewInterface;

import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 회원가입 - WebView
 */
public class LoginWebViewActivity extends BaseDataBindingActivity<LoginWebViewBinding> {

	/**
	 * Analytics tracker from the application, handed to the JavaScript bridge exposed as
	 * "Android".
	 */
	private Tracker tracker;

	/**
	 * URL first loaded from the intent, also the reference host for accepting AutoAppLogin
	 * commands.
	 */
	private String url;
	private String title= "";
	/**
	 * When non-null, sent as the POST body of the first load instead of a plain GET.
	 */
	private String postData;
	/**
	 * Main page scroll offset saved when a pop-up opens and restored when it closes.
	 */
	private int scrollY;

	/**
	 * Built once in onCreate; requestAutoLogin is its only user here.
	 */
	private HandsetApiService apiService;
	private OkHttpClient httpClient;
	private HttpLoggingInterceptor loggingInterceptor;

	private Retrofit retrofit;
	/**
	 * True from onCreateWindow until Back or onCloseWindow, so Back closes the pop-up before the
	 * screen.
	 */
	boolean isDialog = false;
	/**
	 * Holds only the most recently opened pop-up; an earlier one is no longer reachable from here.
	 */
	CustomWebView dialogWebView;

	/**
	 * Reached from the layout through binding.setActivity, so the button behaves exactly like the
	 * Back key.
	 */
	public void clickFinishBtn(View v) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		if (isDialog) {
			if (dialogWebView != null) {
				// Asks the pop-up's own page to close, letting the WebView run its close path
				// instead of removing the view directly.
				dialogWebView.loadUrl("javascript:window.close();");
			}
			// Cleared at once, so a second Back finishes the screen even if the pop-up has not
			// been removed yet.
			isDialog = false;
		} else {
			finish();
			overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_login_web_view;
	}

	/**
	 * 자동로그인 로직에 들어가야할 것.
	 */
	private void requestAutoLogin(){

		// Falls back to an empty string when the stored value cannot be read; the request is still
		// sent.
		String ipinautci = "";
		try {
			ipinautci = AppPreferences.getInstance(context).getPREF_APP_IPINAUTHCI();
		} catch (Exception e) {
			SLog.e(e.toString());
		}

		String sessionKey = "";

		try {
			sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
		} catch (Exception e) {
			SLog.e(e.toString());
		}

		// Both flags are fixed constants sent with every auto-login request.
		String autoLoginYn = "Y";

		String userOsType = "A";

		// Reads the credential that shouldOverrideUrlLoading stored just before, so that store
		// must happen first.
		Call<LoginResponse> loginResponseCall = apiService.callAutoLogin("", ipinautci, sessionKey, autoLoginYn, userOsType);

		// Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread,
		// which the toasts and finish need.
		loginResponseCall.enqueue(new Callback<LoginResponse>() {

			@Override
			public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
				try {
					SLog.d(call.request().toString());

					if (response.isSuccessful()) {

						LoginResponse loginResponse = response.body();

						// Only the string result code "200" counts as success; any other code
						// takes the reset-and-toast path.
						if ("200".equals(loginResponse.getResultCode())) {

							String cstmId = loginResponse.getCstmid();
							String cstmNm = loginResponse.getCstmNm();
							String sessionKey = loginResponse.getSessionKey();
							String eventChk = loginResponse.getEventChk();
							String sxclCd = loginResponse.getSxclCd();
							String cardNo = loginResponse.getCardNo();
							String appInfoAgreeYn = loginResponse.getAppinfoAgreeYn();
							String brthDate = loginResponse.getBrthDate();
							String gradeCd = loginResponse.getGradeCd();
							String firstLogin = loginResponse.getFirstLogin();
							String uCstmId = loginResponse.getUcstmid();
							String ipinAuthCi = loginResponse.getIpinAuthCi();
							String age = loginResponse.getAge();
							String beautyLv = loginResponse.getBeautyLv();
							String apsBeautyScore = loginResponse.getBeautyScore();
							String appSkinTrouble = loginResponse.getSkinTrouble();
							String appSkinTone = loginResponse.getSkinTone();
							String appSkinType = loginResponse.getSkinType();
							String appSkinBright = loginResponse.getSkinBright();
							String appSensiAgree = loginResponse.getAppSensiAgreeYn();
							String eventMsg = loginResponse.getEventMsg();
							int vmCouponExist = loginResponse.getVmCouponExist();
							int vmCouponCount = loginResponse.getVmCouponCount();

							String appReceiptAgreeYn = loginResponse.getAppReceiptAgreeYn();

							String appStepCntAgreeYn = loginResponse.getAppStepcntAgreeYn();

							// A null flag leaves the stored step-count setting untouched; "Y"
							// stores true and any other value stores false.
							if (appStepCntAgreeYn != null) {
								AppPreferences.getInstance(context).setPREF_APP_STEP_COUNT_YN(appStepCntAgreeYn.equals("Y") ? true : false);
							}
							if (appReceiptAgreeYn != null) {
								AppPreferences.getInstance(context).setPREF_APP_SMART_RECEIPT_AGREE_YN(appReceiptAgreeYn);
							}

							// Unlike the two flags above, these fields are written without a null
							// check, replacing the previous session's profile.
							AppPreferences.getInstance(context).setPREF_APP_CSTMID(cstmId);
							AppPreferences.getInstance(context).setPREF_APP_CSTMNM(cstmNm);
							AppPreferences.getInstance(context).setPREF_APP_SESSIONKEY(sessionKey);
							AppPreferences.getInstance(context).setPREF_APP_EVENTCHK(eventChk);
							AppPreferences.getInstance(context).setPREF_APP_SXCLCD(sxclCd);
							AppPreferences.getInstance(context).setPREF_APP_CARDNO(cardNo);
							AppPreferences.getInstance(context).setPREF_APP_INFOAGREEYN(appInfoAgreeYn);
							AppPreferences.getInstance(context).setPREF_APP_BRTHDATE(brthDate);
							AppPreferences.getInstance(context).setPREF_APP_GRADECD(gradeCd);
							AppPreferences.getInstance(context).setPREF_APP_UCSTMID(uCstmId);
							AppPreferences.getInstance(context).setPREF_APP_FIRSTLOGIN(firstLogin);
							AppPreferences.getInstance(context).setPREF_APP_IPINAUTHCI(ipinAuthCi);
							AppPreferences.getInstance(context).setPREF_APP_AGE(age);
							AppPreferences.getInstance(context).setPREF_APP_BEAUTYLV(beautyLv);
							AppPreferences.getInstance(context).setPREF_APP_BEAUTY_SCORE(apsBeautyScore);
							AppPreferences.getInstance(context).setPREF_APP_SKIN_TROUBLE(appSkinTrouble);
							AppPreferences.getInstance(context).setPREF_APP_SKIN_TONE(appSkinTone);
							AppPreferences.getInstance(context).setPREF_APP_SKIN_TYPE(appSkinType);
							AppPreferences.getInstance(context).setPREF_APP_SKIN_BRIGHT(appSkinBright);
							AppPreferences.getInstance(context).setPREF_APP_SENSI_AGREE(appSensiAgree);
							AppPreferences.getInstance(context).setPREF_APP_EVENTMSG(eventMsg);
							AppPreferences.getInstance(context).setPREF_APP_VM_COUPON_EXIST(vmCouponExist);
							AppPreferences.getInstance(context).setPREF_APP_VM_COUPON_COUNT(vmCouponCount);

							// Login flags are set only after the profile fields are written.
							AppPreferences.getInstance(context).setPREF_APP_LOGIN_YN("Y");
							AppPreferences.getInstance(context).setPREF_APP_AUTO_LOGIN_YN("Y");

							// Push-state and widget updates each have their own catch, so a
							// failure in either is logged and still reaches finishWithSuccess.
							try {
								String appPushAgreeYn = loginResponse.getAppPushAgreeYn();
								String appPushMarketingAgreeYn = loginResponse.getAppPushMarketingAgreeYn();

								new AppPushCheckUtil(context, appPushAgreeYn, appPushMarketingAgreeYn).stateCheck();
							} catch (Exception e) {
								SLog.e(e.toString());
							}

							try {
								WidgetLinkHelper.updateWidget(context);
							} catch (Exception e) {
								SLog.e(e.toString());
							}

							finishWithSuccess();

						} else {

							// 에러코드 처리
							AppUtils.resetPrefDataIntro(context);
							Toast.makeText(context, loginResponse.getResultMsg(), Toast.LENGTH_SHORT).show();
						}
					} else {
						// A non-2xx HTTP status is handled like a rejected login: stored data is
						// reset and a generic error is shown.
						AppUtils.resetPrefDataIntro(context);
						Toast.makeText(context, R.string.error_rest_api, Toast.LENGTH_SHORT).show();
					}

				} catch (Exception e) {
					// Any exception while reading the response also resets stored data and shows
					// the generic error.
					SLog.e(e.toString());
					// 세션 에러 처리
					AppUtils.resetPrefDataIntro(context);
					Toast.makeText(context, R.string.error_rest_api, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<LoginResponse> call, Throwable t) {
				// Network or conversion failure gets the same reset as a server error.
				SLog.e(t.toString());
				// 세션 에러 처리
				AppUtils.resetPrefDataIntro(context);
				Toast.makeText(context, R.string.error_rest_api, Toast.LENGTH_SHORT).show();
			}
		});

	}

	/*** 로그인 완료시 New Activity Clear 해주기(덕분에 액티비티 for result로 리쿼스트 호출해야함) */
	private void finishWithSuccess() {
		// Result is set before finish so the launching activity receives RESULT_OK.
		setResult(Activity.RESULT_OK);
		finish();
		overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		SLog.d("@@@ LoginWebViewActivity", "onCreate:::");
		tracker = ((MainApplication)(getApplication())).getDefaultTracker();

		loggingInterceptor = new HttpLoggingInterceptor();
		// Level NONE means this interceptor logs no request or response content.
		loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

		// Each of connect, read and write gets a one-minute timeout; MPMInterceptor sees network
		// traffic while the logging interceptor wraps the whole call.
		httpClient = new OkHttpClient.Builder()
				.connectTimeout(1, TimeUnit.MINUTES)
				.readTimeout(1, TimeUnit.MINUTES)
				.writeTimeout(1, TimeUnit.MINUTES)
				.addNetworkInterceptor(new MPMInterceptor())
				.addInterceptor(loggingInterceptor)
				.build();

		// Responses are converted from JSON by Gson into model classes such as LoginResponse.
		retrofit = new Retrofit.Builder()
				.baseUrl(ServerConfig.BASE_API_URL)
				.client(httpClient)
				.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
				.build();

		this.apiService = retrofit.create(HandsetApiService.class);

		scrollY = 0;
		// Exposes this activity to the layout so clickFinishBtn can be bound.
		binding.setActivity(this);

		try {
			this.url = getIntent().getStringExtra("url");
			this.postData = getIntent().getStringExtra("post");
		} catch (Exception e) {
			SLog.e(e.toString());
		}
		
		// Stored in a field so pop-up WebViews reuse the same chrome client and nested pop-ups go
		// through onCreateWindow too.
		webChromeClient = new LoginWebChromeClient();
		binding.loginWebview.setWebChromeClient(webChromeClient);
		binding.loginWebview.setWebViewClient(new LoginWebViewClient(context));
		// Page scripts reach the bridge as window.Android; the next line adds a second interface
		// under the name ImqaBridge.
		binding.loginWebview.addJavascriptInterface(new AndroidJsBridge(tracker, context), "Android");
		binding.loginWebview.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");
        if(postData != null) {
            // String.getBytes() uses the platform default charset for the POST body.
            binding.loginWebview.postUrl(url, postData.getBytes());
        }
        else {
            binding.loginWebview.loadUrl(url);
        }
		// Without multiple-window support the WebView never calls onCreateWindow, so pop-ups would
		// not open as child views.
		binding.loginWebview.getSettings().setSupportMultipleWindows(true);		

		try {
			this.title = getIntent().getStringExtra("TITLE");
		}catch (Exception e) {
			SLog.e(e.toString());
		}
		// Title comes from the "TITLE" extra and stays empty only if reading the intent throws.
		binding.subWebviewTitleClose.setText(title);
	}
	
	@Override
	public void refreshView() {}
	
	/**
	 * Parses each navigation URL: "toapp" commands drive the app, web schemes load with pop-up
	 * tweaks, and other schemes go to external apps.
	 */
	class LoginWebViewClient extends BaseWebViewClient {

		private final String TAG = "@@@ LoginWebViewActivity";

		public LoginWebViewClient(Context context) {
			super(context);
		}

		// "toapp:::" 형식의 URL은 앱 기능으로 처리
		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
	        try {
                // The URL is decoded before splitting, so
                // "toapp:::AppFunction:::AutoAppLogin:::abc" yields four parts; fewer parts throw,
                // are caught below and fall through to the base client.
                String[] split = URLDecoder.decode(url, "utf-8").split(":::");
                
                SLog.d(TAG, "handleUriSub:::" + URLDecoder.decode(url, "utf-8"));
                
                if( "toapp".equals(split[0]) ) { 
                    if( "viewClose".equals(split[1]) ) { // 화면 종료
                        finish();
                        overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
                    } else  if( "AppFunction".equals(split[1]) ) { // 앱 기능  
                        // The command is accepted only when the current page's host matches the
                        // URL this screen opened.
                        if( "AutoAppLogin".equals(split[2]) && isSameHost(view.getUrl(), LoginWebViewActivity.this.url) ) { //인증 완료 (only from the site that this screen opened)
                            // URL decoding turns "+" into a space, so a credential sent as "a+b"
                            // arrives as "a b" and is restored to "a+b" here.
                            split[3] =  split[3].replace(" ","+");
                        	AppPreferences.getInstance(context).setPREF_APP_IPINAUTHCI(split[3]);
                        	AppPreferences.getInstance(context).setPREF_APP_AUTO_LOGIN_YN("Y");

                            requestAutoLogin();
                        } else if("AppLogin".equals(split[2])) {
                            finish();
                            overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
                        }
                    }
                } else {
					// Re-enabled on every web navigation so leaving one of the agreement pages
					// below restores pop-up support.
					view.getSettings().setSupportMultipleWindows(true);
					if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:")) {

                		try {
                			// Firebase "sign_up" is logged only for URLs containing the final
                			// sign-up step path.
                			if(url.contains("/member/step5.do")) {
								// 회원가입 시에만 sign_up 이벤트 발생
								FirebaseHelper firebaseHelper = new FirebaseHelper(context);
								firebaseHelper.sendLogEvent("sign_up");
                			} else if(url.contains("pop_agree1_1.jsp") || url.contains("pop_agree1_2.jsp") || url.contains("pop_agree1_5.jsp") || url.contains("pop_agree1_6.jsp")) {
								// These agreement pages load without new-window support.
								view.getSettings().setSupportMultipleWindows(false);
							}
                		} catch (Exception e) {
                			SLog.e(e.toString());
                		}
                	
                	} else {

                		// Non-web schemes are parsed as intent URIs, but only their data string is
                		// reused in a plain ACTION_VIEW intent; other intent fields are dropped.
                		Intent intent = null;
						try {
                			intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                			Uri uri = Uri.parse(intent.getDataString());
                			Intent newIntent = new Intent(Intent.ACTION_VIEW, uri);
                			startActivity(newIntent);
                		} catch (URISyntaxException e) {
                			SLog.e(e.getMessage());
                			// Returning false lets the WebView try to load the unparseable URL
                			// itself.
                			return false;
                		} catch (ActivityNotFoundException e) {
                			SLog.e(e.getMessage());
                			if (intent == null) {
                				return false;
                			}
                			// When no app handles the link and the intent named a package, the
                			// store page for that package is opened instead.
                			String packName = intent.getPackage();
                			if (packName != null) {
                				Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packName));
                				startActivity(marketIntent);
                				return true;
                			}
							return false;
                		}
                	}
                	
                }
            } catch (Exception e) {
                url.split(":::");
            }
	        // Paths that did not return earlier, including handled "toapp" commands, end in the
	        // base client's decision.
	        return super.shouldOverrideUrlLoading(view, url);
		}
		
	}
	
	private LoginWebChromeClient webChromeClient;
	
	/**
	 * Turns window.open requests into child WebViews inside the main page and removes them again
	 * on close.
	 */
	public class LoginWebChromeClient extends AppWebChromeClient {
		
		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			SLog.d("@@@ LoginWebViewActivity", "Dialog : " + isDialog + ", onCreateWindow:::" + view.getUrl());
			LoginWebViewActivity.this.isDialog = true;
			
			// The pop-up fills the main WebView as a child view, with the same clients, and only
			// the ImqaBridge interface rather than the Android bridge.
			dialogWebView = new CustomWebView(view.getContext());
			dialogWebView.setWebChromeClient(webChromeClient);
			dialogWebView.setWebViewClient(new LoginWebViewClient(context));
			dialogWebView.addJavascriptInterface(new WebviewInterface(), "ImqaBridge");
			dialogWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
			view.addView(dialogWebView);
		    
			// Handing the new view back through the transport message completes window creation;
			// without sendToTarget the page's window.open gets no window.
			WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
		    transport.setWebView(dialogWebView);
		    resultMsg.sendToTarget();
		    
		    // Saves the current offset and scrolls to the top so the child pop-up, laid out at the
		    // top, is in view.
		    scrollY = binding.loginWebview.getScrollY();
		    binding.loginWebview.scrollTo(0, 0);
		  
			return true;
		}
		
		@Override
		public void onCloseWindow(WebView window) {
			// The pop-up is hidden, detached and destroyed before the main page returns to the
			// saved offset.
			window.setVisibility(View.GONE);
			binding.loginWebview.removeView(window);
			window.destroy();
			isDialog = false;
		    binding.loginWebview.scrollTo(0, scrollY);
			// Re-reads the offset because scrollTo may clamp it when the page is shorter than
			// before.
			scrollY = binding.loginWebview.getScrollY();
		}
		
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}
	}
}
