/*
 * Runs the login screen, sending the user's id and password to the server and saving the returned
 * customer profile in AppPreferences. onCreate builds one Retrofit service that requestLogin uses,
 * and fetches a session key in the background if none is stored. A login request needs a stored
 * session key, so a login tap without one first runs SessionKeyTask, whose result comes back
 * through onSessionKey and then starts the login. On success the profile fields go into
 * preferences and the activity finishes with RESULT_OK. Phone, sign-up and other login screens run
 * as child activities, and onActivityResult applies their results the same way.
 */
package com.alvobex.handset.classes.login;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.LoginBinding;
import com.alvobex.handset.classes.barcode.BarcodeActivity;
import com.alvobex.handset.model.CustomerProfile;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.task.SessionKeyListener;
import com.alvobex.handset.task.SessionKeyTask;
import com.alvobex.handset.utils.AppPushCheckUtil;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.KeyboardUtils;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.UtilString;
import com.alvobex.handset.widget.WidgetLinkHelper;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import io.imqa.mpm.network.MPMInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements SessionKeyListener so a SessionKeyTask started here can report the fetched key back
 * through onSessionKey on this same instance.
 */
public class LoginActivity extends BaseDataBindingActivity<LoginBinding> implements SessionKeyListener {

    /**
     * Built once in onCreate with one-minute connect, read and write timeouts; retrofit and
     * apiService are derived from it, so requestLogin only works after onCreate has run.
     */
    private OkHttpClient httpClient;
    private Retrofit retrofit;
    private HandsetApiService apiService;
    private HttpLoggingInterceptor loggingInterceptor;

    /**
     * Set to this in onCreate and handed to each SessionKeyTask as the listener; it must be
     * assigned before requestSessionKey is first called.
     */
    private SessionKeyListener sessionView;

    /**
     * Each credential is trimmed and passed through UtilString.encrypt before sending, together
     * with the stored session key and the constant "A". The call runs asynchronously; callers show
     * the loading indicator first, and every path through both callbacks calls hideLoading at
     * least once.
     */
    private void requestLogin() {

        Call<CustomerProfile> call = apiService.callLogin(
                UtilString.encrypt(binding.loginTextId.getText().toString().trim()),
                UtilString.encrypt(binding.loginTextPass.getText().toString().trim()),
                AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY(),
                "A");

        call.enqueue(new Callback<CustomerProfile>() {
            // Hold the latest response's message and code; resultMsg is what the user sees as a
            // toast when the code is not accepted.
            public String resultMsg;
            public String resultCode;

            @Override
            public void onResponse(Call<CustomerProfile> call, Response<CustomerProfile> response) {

                try {
                    SLog.d(call.request().toString());

                    // Only HTTP 2xx reaches the profile handling; any other status gets the
                    // generic network-error toast with no server message. A null body makes the
                    // getter call below throw, which lands in the outer catch.
                    if (response.isSuccessful()) {

                        CustomerProfile customerProfile = response.body();
                        resultMsg = customerProfile.getResultMsg();
                        resultCode = customerProfile.getResultCode();
                        // Both "200" and "460" are accepted and store the full profile. For
                        // example, "460" runs every write below and then also sets the
                        // old-password alert flag before finishing; any other code shows resultMsg
                        // and leaves preferences untouched.
                        if ("200".equals(resultCode) || "460".equals(resultCode)) {
                            String Cstmid = customerProfile.getCstmid();
                            String CstmNm = customerProfile.getCstmNm();
                            String SessionKey = customerProfile.getSessionKey();
                            String EventChk = customerProfile.getEventChk();
                            String SxclCd = customerProfile.getSxclCd();
                            String CardNo = customerProfile.getCardNo();
                            String FriendEventYn = customerProfile.getFriendEventYn();
                            String AppInfoAgreeYn = customerProfile.getAppinfoAgreeYn();
                            String BrthDate = customerProfile.getBrthDate();
                            String GradeCd = customerProfile.getGradeCd();
                            // getUcstmid yields an int, so it is turned into a String to match the
                            // preference setter.
                            String Ucstmid = Integer.toString(customerProfile.getUcstmid());
                            String FirstLogin = customerProfile.getFirstLogin();
                            String IpinAuthCi = customerProfile.getIpinAuthCi();
                            String age = customerProfile.getAge();
                            String beautyLv = customerProfile.getBeautyLv();
                            String beautyScore = customerProfile.getBeautyScore();
                            String skinTrouble = customerProfile.getSkinTrouble();
                            String skinTone = customerProfile.getSkinTone();
                            String skinType = customerProfile.getSkinType();
                            String skinBright = customerProfile.getSkinBright();
                            String skinSensi = customerProfile.getAppSensiAgreeYn();
                            String EventMsg = customerProfile.getEventMsg();
                            int vm_couponExist = customerProfile.getVmCouponExist();            // vlst 쿠폰 리스트 존제여부
                            int vm_couponCount = customerProfile.getVmCouponCount();
                            String SmartReceiptYn = customerProfile.getAppReceiptAgreeYn();
                            String StepCountYn = customerProfile.getAppStepcntAgreeYn();
                            SLog.d(response.toString());

                            // The session key from the response replaces the one sent with the
                            // request. The login flag is set to "Y" only after all profile fields
                            // are written.
                            AppPreferences.getInstance(context).setPREF_APP_CSTMID(Cstmid);
                            AppPreferences.getInstance(context).setPREF_APP_CSTMNM(CstmNm);
                            AppPreferences.getInstance(context).setPREF_APP_SESSIONKEY(SessionKey);
                            AppPreferences.getInstance(context).setPREF_APP_EVENTCHK(EventChk);
                            AppPreferences.getInstance(context).setPREF_APP_SXCLCD(SxclCd);
                            AppPreferences.getInstance(context).setPREF_APP_CARDNO(CardNo);
                            AppPreferences.getInstance(context).setPREF_APP_FRIENDEVENTYN(FriendEventYn);
                            AppPreferences.getInstance(context).setPREF_APP_INFOAGREEYN(AppInfoAgreeYn);
                            AppPreferences.getInstance(context).setPREF_APP_BRTHDATE(BrthDate);
                            AppPreferences.getInstance(context).setPREF_APP_GRADECD(GradeCd);
                            AppPreferences.getInstance(context).setPREF_APP_UCSTMID(Ucstmid);
                            AppPreferences.getInstance(context).setPREF_APP_FIRSTLOGIN(FirstLogin);
                            AppPreferences.getInstance(context).setPREF_APP_IPINAUTHCI(IpinAuthCi);
                            AppPreferences.getInstance(context).setPREF_APP_AGE(age);
                            AppPreferences.getInstance(context).setPREF_APP_BEAUTYLV(beautyLv);
                            AppPreferences.getInstance(context).setPREF_APP_BEAUTY_SCORE(beautyScore);
                            AppPreferences.getInstance(context).setPREF_APP_SKIN_TROUBLE(skinTrouble);
                            AppPreferences.getInstance(context).setPREF_APP_SKIN_TONE(skinTone);
                            AppPreferences.getInstance(context).setPREF_APP_SKIN_TYPE(skinType);
                            AppPreferences.getInstance(context).setPREF_APP_SKIN_BRIGHT(skinBright);
                            AppPreferences.getInstance(context).setPREF_APP_SENSI_AGREE(skinSensi);
                            AppPreferences.getInstance(context).setPREF_APP_EVENTMSG(EventMsg);
                            AppPreferences.getInstance(context).setPREF_APP_VM_COUPON_EXIST(vm_couponExist);
                            AppPreferences.getInstance(context).setPREF_APP_VM_COUPON_COUNT(vm_couponCount);
                            AppPreferences.getInstance(context).setPREF_APP_LOGIN_YN("Y");
                            SLog.i("Barcode_LoginActivity","CouponExist : "+vm_couponExist+", CouponCount : "+vm_couponCount+", COUPON_NEW_SHOW : "+AppPreferences.getInstance(context).getPREF_APP_VM_COUPON_NEW_SHOW());

                            // 걸음수 및 스마트 영수증 서비스 관련 값 세팅
                            if (StepCountYn != null ) {
                                // Stored as a boolean: "Y" becomes true and any other non-null
                                // value becomes false. A null leaves the previously stored value
                                // as it was.
                                AppPreferences.getInstance(context).setPREF_APP_STEP_COUNT_YN(StepCountYn.equals("Y"));
                            }

                            if (SmartReceiptYn != null) {
                                AppPreferences.getInstance(context).setPREF_APP_SMART_RECEIPT_AGREE_YN(SmartReceiptYn);
                            }

                            // The checkbox is read when the response arrives, not when the button
                            // was tapped, so toggling it while the request is in flight still
                            // counts.
                            if (binding.loginCheckboxAutologin.isChecked()) {
                                AppPreferences.getInstance(context).setPREF_APP_AUTO_LOGIN_YN("Y");
                            } else {
                                AppPreferences.getInstance(context).setPREF_APP_AUTO_LOGIN_YN("N");
                            }
                            // Marks this id/password path as "NO"; onActivityResult stores "MO" or
                            // "KA" for the other login paths.
                            AppPreferences.getInstance(context).setPREF_GA_LOGIN_TYPE("NO");

                            // The push check and the widget update each have their own try block,
                            // so a failure in either is only logged and the login still finishes.
                            try {
                                String pushAgreeYn = customerProfile.getAppPushAgreeYn();
                                String pushMarketingAgreeYn = customerProfile.getAppPushMarketingAgreeYn();
                                new AppPushCheckUtil(context, pushAgreeYn, pushMarketingAgreeYn).stateCheck();
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }

                            try {
                                WidgetLinkHelper.updateWidget(context);
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }

                            // The alert flag is written before finishWithResult so it is already
                            // stored when the calling screen resumes.
                            if ("460".equals(resultCode)) {
                                AppPreferences.getInstance(context).setPREF_APP_OLD_PASSWORD_ALERT(true);
                            }
                            hideLoading();
                            finishWithResult();
                        } else {
                            // The server's message is shown for longer than the network error, and
                            // the screen stays open so the user can retry.
                            Toast.makeText(context, resultMsg, Toast.LENGTH_LONG).show();
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                        // TEXT NETWORK ERROR!!!
                        Toast.makeText(context, R.string.error_network, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Catches a null body or any runtime failure in the success branch. Preference
                    // writes made before the failure stay in place while the screen remains open.
                    e.printStackTrace();
                    hideLoading();
                    Toast.makeText(context, R.string.error_network, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerProfile> call, Throwable t) {
                // Reached on transport errors such as no connection or a timeout after the
                // one-minute limit, not on HTTP error statuses.
                SLog.e(t.toString());
                hideLoading();
                Toast.makeText(context, R.string.error_network, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs the task on the shared thread-pool executor so it does not wait behind other
     * AsyncTasks. extra is passed through unchanged to onSessionKey, where TRUE means log in as
     * soon as the key arrives. A failure to launch is only logged.
     */
    private void requestSessionKey(Boolean extra) {
        try {
            new SessionKeyTask(sessionView, extra).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * setResult must come before finish for the caller to receive RESULT_OK; the transition
     * override after finish applies the closing animation.
     */
    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
    }

    /**
     * Only sends an analytics event for the new checkbox state; the auto-login preference itself
     * is written only when a login succeeds.
     */
    public void autologinClick(View v) {
        if (binding.loginCheckboxAutologin.isChecked()) {   // 로그인 유지 체크했을 시
            new GoogleAnalyticsHelper(context).sendEvent("로그인",
                    "APP_LOGIN",
                    "자동로그인",
                    "자동로그인_선택");
        } else {                                           // 로그인 유지 체크 풀었을 시
            new GoogleAnalyticsHelper(context).sendEvent("로그인",
                    "APP_LOGIN",
                    "자동로그인",
                    "자동로그인_선택해제");
        }
    }

    /**
     * Dispatches on the clicked view's id; ids not listed here do nothing.
     */
    public void clickLoginBtn(View v) {
        switch (v.getId()) {
            case R.id.login_barcode:

                // With no stored card number the barcode tap does nothing. Otherwise a required
                // native update shows the update dialog in place of the barcode screen.
                if (!"".equals(AppPreferences.getInstance(context).getPREF_APP_CARDNO())) { //회원 바코드 존재 여부

                    if (AppUtils.isNativeUpdate(context, "BARCODE")) {
                        AppUtils.showUpdateDialog(context);
                    } else {
                        Intent intent = new Intent(LoginActivity.this, BarcodeActivity.class); // 바코드 페이지 이동
                        // Brings an existing BarcodeActivity to the front instead of stacking a
                        // second one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                    }
                }
                break;
            case R.id.login_close:  // 닫기 버튼
                new GoogleAnalyticsHelper(context).sendEvent("로그인",
                        "APP_LOGIN",
                        "로그인 닫기",
                        "로그인 닫기");
                // Closes without calling setResult, so the caller gets no RESULT_OK from this
                // path.
                finish();

                overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
                break;
            case R.id.login_btn_login: // 로그인 버튼

                // 세션키가 있으면 바로 로그인, 없으면 세션키를 먼저 받아온 뒤 로그인
                if (!"".equals(AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY())) {
                    // The loading indicator is shown before the request because the callbacks are
                    // what hide it. The analytics event is sent at tap time, whatever the outcome.
                    showLoading();
                    requestLogin();
                    new GoogleAnalyticsHelper(context).sendEvent("로그인",
                            "APP_LOGIN",
                            "로그인하기",
                            "로그인하기");
                } else {
                    // No loading is shown while the key is fetched; onSessionKey shows it and
                    // calls requestLogin once the key arrives with extra TRUE. If the fetch fails,
                    // the tap has no visible effect.
                    requestSessionKey(Boolean.TRUE);
                }
                break;

            case R.id.login_btn_agree: // 회원가입

                new GoogleAnalyticsHelper(context).sendEvent("로그인",
                        "APP_LOGIN",
                        "회원가입",
                        "회원가입");

                Intent intent = new Intent(LoginActivity.this, LoginWebViewActivity.class);
                intent.putExtra("url", ServerConfig.JoinOn);
                intent.putExtra("TITLE", "회원가입");
                intent.putExtra("multipleWindows", false);
                // Request code 2424 is matched in onActivityResult, which finishes this screen
                // when sign-up returns RESULT_OK or 400.
                startActivityForResult(intent, 2424);
                overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);

                break;
            case R.id.login_btn_find_id: //아이디 찾기
                new GoogleAnalyticsHelper(context).sendEvent("로그인",
                        "APP_LOGIN",
                        "아이디찾기",
                        "아이디찾기");
                Intent intentId = new Intent(LoginActivity.this, LoginWebViewActivity.class);
                intentId.putExtra("url", ServerConfig.serverUrl("https://members.example/member/findId.do?chCd=A"));
                intentId.putExtra("TITLE", "아이디 찾기");
                // Started without a request code, so whatever the id-lookup screen returns is
                // ignored; the password lookup below behaves the same way.
                startActivity(intentId);
                overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                break;
            case R.id.login_btn_find_pass: //비밀번호 찾기
                new GoogleAnalyticsHelper(context).sendEvent("로그인",
                        "APP_LOGIN",
                        "비밀번호찾기",
                        "비밀번호찾기");
                Intent intentPw = new Intent(LoginActivity.this, LoginWebViewActivity.class);
                intentPw.putExtra("url", ServerConfig.serverUrl("https://members.example/member/findPw.do?chCd=A"));
                intentPw.putExtra("TITLE", "비밀번호 찾기");
                startActivity(intentPw);
                overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                break;
            case R.id.login_btn_phone:
                new GoogleAnalyticsHelper(context).sendEvent("로그인",
                        "APP_LOGIN",
                        "휴대폰 번호 로그인",
                        "휴대폰 번호 로그인");
                Intent hpIntent = new Intent(LoginActivity.this, HPLoginWebViewActivity.class);
                hpIntent.putExtra("TITLE", "휴대폰 번호 로그인");
                // Request code 334 is matched in onActivityResult and records login type "MO" on
                // success.
                startActivityForResult(hpIntent, 334);
                overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
                break;
            case R.id.login_btn_kakao:
                new GoogleAnalyticsHelper(context).sendEvent("로그인",
                        "APP_LOGIN",
                        "카카오 계정 로그인",
                        "카카오 계정 로그인");
                // Receives this activity so it can start its screen from here.
                KakaoLoginWebViewActivity.goKakao(this);
                break;

        }
    }

    /**
     * Handles request codes 334, 2424 and 335 the same way with a different login type. RESULT_OK
     * stores the auto-login choice and the type, then finishes with RESULT_OK. Result code 400
     * finishes with RESULT_OK without writing preferences. Any other result leaves the screen
     * open. For example, 2424 with RESULT_OK and the box checked stores "Y" and "NO".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SLog.i("@@@ LoginActivity", "requestCode : " + requestCode + "resultCode : " + resultCode);
        if (requestCode == 334) {
            if (resultCode == RESULT_OK) {
                if (binding.loginCheckboxAutologin.isChecked()) {
                    AppPreferences.getInstance(context).setPREF_APP_AUTO_LOGIN_YN("Y");
                } else {
                    AppPreferences.getInstance(context).setPREF_APP_AUTO_LOGIN_YN("N");
                }
                AppPreferences.getInstance(context).setPREF_GA_LOGIN_TYPE("MO");
                finishWithResult();
            } else if (resultCode == 400) {
                finishWithResult();
            }
        } else if (requestCode == 2424) {
            if (resultCode == RESULT_OK) {
                if (binding.loginCheckboxAutologin.isChecked()) {
                    AppPreferences.getInstance(context).setPREF_APP_AUTO_LOGIN_YN("Y");
                } else {
                    AppPreferences.getInstance(context).setPREF_APP_AUTO_LOGIN_YN("N");
                }
                AppPreferences.getInstance(context).setPREF_GA_LOGIN_TYPE("NO");
                finishWithResult();
            } else if (resultCode == 400) {
                finishWithResult();
            }


        } else if (requestCode == 335) {
            if (resultCode == RESULT_OK) {
                if (binding.loginCheckboxAutologin.isChecked()) {
                    AppPreferences.getInstance(context).setPREF_APP_AUTO_LOGIN_YN("Y");
                } else {
                    AppPreferences.getInstance(context).setPREF_APP_AUTO_LOGIN_YN("N");
                }
                AppPreferences.getInstance(context).setPREF_GA_LOGIN_TYPE("KA");
                finishWithResult();
            } else if (resultCode == 400) {
                finishWithResult();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same analytics event and closing animation as the close button. super is not called, so
        // finishing here replaces the default back handling.
        new GoogleAnalyticsHelper(context).sendEvent("로그인",
                "APP_LOGIN",
                "로그인 닫기",
                "로그인 닫기");
        finish();

        overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is used right after super.onCreate, so it must already be set by then; this line
        // lets the layout reach this activity.
        binding.setActivity(this);

        // Used to verify HTTP Requests and Responses while Request is being made
        loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the interceptor passes requests through without logging anything.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // MPMInterceptor is added as a network interceptor, so it sees each request actually sent,
        // including redirects. The logging interceptor runs once per call at the application
        // level.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // retrofit build !!!

        apiService = retrofit.create(HandsetApiService.class);      // interface 설정
        // Must be set before requestSessionKey at the next step, which passes it to the task.
        sessionView = this;                                         // 클래스 자신

        // Fetches the key early with extra FALSE, which only stores it, so a later login tap can
        // usually skip the fetch step.
        if ("".equals(AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY())) { //세션키 없을 때
            requestSessionKey(Boolean.FALSE);
        }
        if (!"".equals(AppPreferences.getInstance(context).getPREF_APP_CARDNO())) {
            // Only ever made visible here; with no stored card number the layout keeps its default
            // visibility.
            binding.loginBarcodeLayout.setVisibility(View.VISIBLE);  //회원 바코드 존재시 보여줌
        }

        binding.loginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the background closes the keyboard for both input fields, whichever one
                // has focus.
                KeyboardUtils.hideKeyboard(context, binding.loginTextId);
                KeyboardUtils.hideKeyboard(context, binding.loginTextPass);
            }
        });

        try {
            // Shows loginKeyboardArea only while the soft keyboard is visible. A failure to
            // register the listener is only logged, and the area then keeps its default state.
            KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
                @Override
                public void onToggleSoftKeyboard(boolean isVisible) {
                    if (isVisible == false) {
                        binding.loginKeyboardArea.setVisibility(View.GONE);
                    } else {
                        binding.loginKeyboardArea.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Restores a previous "Y" choice; any other stored value leaves the checkbox in its layout
        // default.
        if ("Y".equals(AppPreferences.getInstance(context).getPREF_APP_AUTO_LOGIN_YN())) {
            binding.loginCheckboxAutologin.setChecked(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, including returns from child screens, so a single visit can log
        // the screen more than once.
        new GoogleAnalyticsHelper(context).sendScreenName("로그인"); // Tracking
    }

    @Override
    public void onSessionKey(Boolean success, String sessionKey, Boolean extra) {
        if (success) {
            SLog.d("세션키 성공");
            AppPreferences.getInstance(context).setPREF_APP_SESSIONKEY(sessionKey);       // 세션키 값을 가져와서 프리퍼런스에 세팅

            if (extra.booleanValue()) {
                showLoading();
                requestLogin();
            }
        }
    }

}
