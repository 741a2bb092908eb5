/*
 * Runs the SMS verification step of a phone-number login. It shows the name and number passed in
 * through the Intent, counts down a three-minute window, lets the user ask for more codes, and
 * submits the typed code. Each request goes through one Retrofit service built in onCreate and
 * sends the session key read from AppPreferences. A successful check stores the returned CI value
 * in AppPreferences, and requestAutoLogin then reads it back to log in, saves the returned profile
 * and finishes with RESULT_OK. The remainingSeconds field is shared by the timer, the resend
 * callback and the confirm button, which refuses to verify once the field reaches zero.
 */
package com.alvobex.handset.classes.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.ActivityHpLoginSimpleCheckBinding;
import com.alvobex.handset.model.CiCheckResult;
import com.alvobex.handset.model.LoginResponse;
import com.alvobex.handset.model.RandomStrResult;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppPushCheckUtil;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.KeyboardUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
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
 * Extends the data-binding base class: binding and context are not declared here and come from
 * that base, and the layout is the one named in getLayoutId.
 */
public class HPLoginSimpleCheckActivity extends BaseDataBindingActivity<ActivityHpLoginSimpleCheckBinding> {
    /**
     * Counts resend clicks. The post-increment test in onClicks lets the values 0 and 1 through,
     * so only the first two clicks request a new code.
     */
    private int resendCount = 0;
    private HttpLoggingInterceptor loggingInterceptor;
    private OkHttpClient httpClient;
    private Retrofit retrofit;
    /**
     * Created once in onCreate; every server call on this screen goes through it, so it must exist
     * before any click handler or callback runs.
     */
    private HandsetApiService apiService;

    /**
     * These four fields are filled from Intent extras in onCreate. All four are sent unchanged
     * with the resend and verify requests, and userName is also the name used for auto login.
     */
    private String userName;
    private String phone1;
    private String phone2;
    private String phone3;

    private LoadingDialog loadingDialog;
    private CountDownTimer countDownTimer;
    private Boolean resendSent;
    private String timerText;
    /**
     * Seconds left in the current verification window. It starts at 180 and drops by one per tick.
     * It goes back to 180 after a successful resend and is forced to 0 when the timer finishes.
     * The confirm button only verifies while it is above zero.
     */
    private int remainingSeconds;
    /**
     * Both are derived from remainingSeconds by sum() and are only used to build the mm분 ss초
     * label.
     */
    private int remainingMinutes;
    private int remainingSecondsPart;
    boolean timerRunning;
    /**
     * Main-looper handler that performs the same one-second step as the CountDownTimer for
     * messages whose what is 0. At zero it clears timerRunning and resendSent and drops any queued
     * what-0 messages. It never posts messages itself, so it only advances when something else
     * sends it one.
     */
    Handler timerHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (remainingSeconds > 0) {
                    remainingSeconds--;
                    sum();
                    timerText = String.format("%02d분 %02d초", remainingMinutes, remainingSecondsPart);
                    binding.timerTv.setText(timerText);
                    timerRunning = true;
                } else {
                    timerRunning = false;
                    resendSent = false;
                    timerHandler.removeMessages(0);
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Finishes without calling setResult, so the caller receives the default RESULT_CANCELED,
        // then plays the slide-left transition.
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gives the generated binding a reference to this activity, so layout expressions can call
        // its public methods.
        binding.setActivity(this);

        loggingInterceptor = new HttpLoggingInterceptor();
        // With level NONE the interceptor passes requests through without logging them.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Connect, read and write each time out after one minute. MPMInterceptor is added as a
        // network interceptor, so it sees each request as it goes on the wire. The logging
        // interceptor is added at application level.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();

        // Gson turns the response bodies into RandomStrResult, CiCheckResult and LoginResponse for
        // the callbacks below.
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(HandsetApiService.class);

        loadingDialog = new LoadingDialog(context);
        // Empty defaults in case reading an extra throws. Each extra is read in its own try, so
        // one failure does not skip the others.
        userName = "";
        phone1 = "";
        phone2 = "";
        phone3 = "";
        try {
            userName = getIntent().getStringExtra("name");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            phone1 = getIntent().getStringExtra("phone1");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            phone2 = getIntent().getStringExtra("phone2");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            phone3 = getIntent().getStringExtra("phone3");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // The name gets the suffix 님, and the number is shown as three parts joined by dashes,
        // e.g. 010, 1234 and 5678 become 010-1234-5678.
        binding.hpCheckName.setText(userName + "님");
        binding.hpCheckNumber.setText(phone1 + "-" + phone2 + "-" + phone3);
        // Opens the window at 180 seconds. sum() turns that into 3 minutes and 0 seconds, so the
        // label reads 03분 00초 before the first tick.
        remainingSeconds = 3 * 60;
        sum();
        timerText = String.format("%02d분 %02d초", remainingMinutes, remainingSecondsPart);
        binding.timerTv.setText(timerText);
        startCountdown();

        // Tapping anywhere on the root layout hides the keyboard that was opened for the code
        // field.
        binding.hploginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideKeyboard(HPLoginSimpleCheckActivity.this.context, binding.hploginAuth);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hplogin_simple_check;
    }

    /**
     * Click dispatcher that branches on the view id: back, resend and confirm. Ids not listed fall
     * through and do nothing.
     */
    public void onClicks(View v) {
        int id = v.getId();

        if (id == R.id.back) {
            this.onBackPressed();
        } else if (id == R.id.btn_reSend) {
            try {
                // 인증번호 SMS 최대 3회 전송
                if (resendCount++ < 2) {
                    // The button stays disabled until the resend callback enables it again, so a
                    // second tap cannot start an overlapping request. The code field is cleared so
                    // the old code is not submitted against the new one.
                    binding.btnReSend.setEnabled(false);

                    binding.hploginAuth.setText("");
                    resendAuthCode();

                } else {
                    Toast.makeText(context, "인증번호 SMS 재전송 3회를 초과하였습니다.", Toast.LENGTH_SHORT).show();
                    // Past the limit only the background turns grey. The button stays enabled, and
                    // each further tap shows this toast again.
                    binding.btnReSend.setBackgroundColor(Color.parseColor("#e6e6e6"));
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        } else if (id == R.id.btn_auth_ok) {
            try {
                // Verification is allowed only while the window is open. At zero, a dialog with
                // hp_overtime_msg is shown instead and nothing is sent.
                if (remainingSeconds > 0) {
                    String authCode;
                    try {
                        authCode = binding.hploginAuth.getText().toString().trim();
                    } catch (Exception e) {
                        SLog.e(e.toString());
                        authCode = "";
                    }
                    // Codes of zero or one character are rejected here with a toast, and no
                    // request is sent. For example "7" is rejected, while "72" is passed to
                    // verifyAuthCode.
                    if (authCode == null || "".equals(authCode) || authCode.length() <= 1) {
                        Toast.makeText(context, "인증번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
                    } else {
                        verifyAuthCode(authCode);
                    }
                } else {
                    CommonDialog.Builder builder = new CommonDialog.Builder(context);
                    CommonUtils.showDialog(builder, false, getResources().getString(R.string.hp_overtime_msg), android.R.string.ok, new View.OnClickListener() {
                        public void onClick(View v) {
                            builder.setDismiss();
                        }
                    });
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }

    /**
     * Splits remainingSeconds into whole minutes and leftover seconds. The % 3600 drops whole
     * hours, which the 180-second window never reaches. Example: 125 gives 125 / 60 = 2 and 125 %
     * 60 = 5, which shows as 02분 05초.
     */
    public void sum() {
        remainingMinutes = remainingSeconds % 3600 / 60;
        remainingSecondsPart = remainingSeconds % 3600 % 60;
    }

    /**
     * Starts a fresh 180-second CountDownTimer that ticks every second. It is kept in
     * countDownTimer so the resend callback and onDestroy can cancel it. If creating or starting
     * it throws, the exception is swallowed and the label stops updating.
     */
    private void startCountdown() {
        try {
            countDownTimer = new CountDownTimer(3 * 60 * 1000, 1000) { // 3분, 1초 간격
                // Each tick takes one from the shared counter and ignores millisUntilFinished, so
                // the label counts down from whatever remainingSeconds holds. The guard keeps the
                // counter from going below zero.
                public void onTick(long millisUntilFinished) {
                    if (remainingSeconds > 0) {
                        remainingSeconds--;
                        sum();
                        timerText = String.format("%02d분 %02d초", remainingMinutes, remainingSecondsPart);
                        binding.timerTv.setText(timerText);
                    }
                }

                // Forces the counter to zero, so the confirm button switches to the overtime
                // dialog even if some ticks were missed.
                public void onFinish() {
                    remainingSeconds = 0;
                    binding.timerTv.setText("00분 00초");
                }
            }.start();
        } catch (Exception e) {
        }
    }

    /**
     * Asks the server to send a new SMS code for the same name and number. On result code 200 it
     * cancels the running timer, resets the window to 180 seconds and starts a new timer. Any
     * other result code shows the server message and leaves the old timer running. On every path,
     * including HTTP errors and network failure, the loading dialog is dismissed and the resend
     * button is enabled again.
     */
    private void resendAuthCode() {
        showLoading5();

        String sessionKey;
        try {
            // If the session key cannot be read, it is sent as an empty string and the request
            // still goes out.
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
            sessionKey = "";
        }

        Call<RandomStrResult> reSendCall = apiService.callHPLoginSimpleReq(sessionKey, userName, phone1, phone2, phone3);
        reSendCall.enqueue(new Callback<RandomStrResult>() {
            @Override
            public void onResponse(Call<RandomStrResult> call, Response<RandomStrResult> response) {
                try {
                    SLog.d(call.request().toString());
                    if (response.isSuccessful()) {
                        RandomStrResult data = response.body();
                        if (data != null) {
                            if ("200".equals(data.getResultCode())) {
                                resendSent = false;
                                // The old timer is cancelled first because startCountdown creates
                                // a new one. If the old timer kept running, both would take from
                                // remainingSeconds on every tick.
                                countDownTimer.cancel();
                                remainingSeconds = 3 * 60;
                                sum();
                                timerText = String.format("%02d분 %02d초", remainingMinutes, remainingSecondsPart);
                                binding.timerTv.setText(timerText);
                                resendSent = true;
                                startCountdown();
                            } else {
                                Toast.makeText(context, data.getResultMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        dismissLoading();
                        binding.btnReSend.setEnabled(true);
                    } else {
                        dismissLoading();
                        binding.btnReSend.setEnabled(true);
                        Toast.makeText(context, R.string.hp_req_error, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                    dismissLoading();
                    binding.btnReSend.setEnabled(true);
                    Toast.makeText(context, R.string.hp_req_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RandomStrResult> call, Throwable t) {
                SLog.e(t.toString());
                dismissLoading();
                binding.btnReSend.setEnabled(true);
                Toast.makeText(context, R.string.hp_req_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the typed code with the name and number, and disables the confirm button while the
     * request runs. A 200 result with a non-empty CI value stores that value and hands over to
     * requestAutoLogin. A 200 result with an empty or null CI value, another result code, an HTTP
     * error or a network failure each show a toast and keep the user on this screen.
     */
    private void verifyAuthCode(String authCode) {
        binding.btnAuthOk.setEnabled(false);
        showLoading5();

        String sessionKey;
        try {
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
            sessionKey = "";
        }

        Call<CiCheckResult> checkCall = apiService.callHPLoginSimpleCheck(sessionKey, userName, phone1, phone2, phone3, authCode);
        checkCall.enqueue(new Callback<CiCheckResult>() {
            @Override
            public void onResponse(Call<CiCheckResult> call, Response<CiCheckResult> response) {
                try {
                    SLog.d(call.request().toString());
                    if (response.isSuccessful()) {
                        CiCheckResult data = response.body();
                        if (data != null) {
                            if ("200".equals(data.getResultCode())) {
                                String ciNo;
                                try {
                                    // getCiNo is read in its own try, and a failure there is
                                    // handled the same way as an empty value.
                                    ciNo = data.getCiNo();
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                    ciNo = "";
                                }
                                if (ciNo != null && !"".equals(ciNo)) {
                                    dismissLoading();

                                    // The CI value must be saved before requestAutoLogin runs,
                                    // because that method reads it from AppPreferences and does
                                    // not take it as a parameter.
                                    AppPreferences.getInstance(context).setPREF_APP_IPINAUTHCI(data.getCiNo());

                                    requestAutoLogin();
                                } else {
                                    dismissLoading();
                                    Toast.makeText(context, R.string.hp_check_error, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                dismissLoading();
                                Toast.makeText(context, data.getResultMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        dismissLoading();
                        Toast.makeText(context, R.string.hp_check_error, Toast.LENGTH_SHORT).show();
                    }
                    // Enabled again after every successful HTTP response, including the path that
                    // goes on to auto login.
                    binding.btnAuthOk.setEnabled(true);
                } catch (Exception e) {
                    SLog.e(e.toString());
                    dismissLoading();
                    binding.btnAuthOk.setEnabled(true);
                    Toast.makeText(context, R.string.hp_check_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CiCheckResult> call, Throwable t) {
                SLog.e(t.toString());
                dismissLoading();
                binding.btnAuthOk.setEnabled(true);
                Toast.makeText(context, R.string.hp_check_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Logs in with the user name, the stored CI value and session key, plus the fixed arguments
     * "Y" and "A", and branches on the result code. 200 saves the returned profile and finishes
     * with success. 400 and 201 offer the join page, and "407TEST" offers the restore page. Any
     * other code, an HTTP error or a network failure clears stored data through
     * AppUtils.resetPrefDataIntro and shows a toast.
     */
    private void requestAutoLogin() {
        showLoading5();

        String name;
        try {
            name = userName;
        } catch (Exception e) {
            SLog.e(e.toString());
            name = "";
        }

        String ipinAuthCi;
        try {
            ipinAuthCi = AppPreferences.getInstance(context).getPREF_APP_IPINAUTHCI();
        } catch (Exception e) {
            SLog.e(e.toString());
            ipinAuthCi = "";
        }

        String sessionKey;
        try {
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
            sessionKey = "";
        }

        Call<LoginResponse> loginCall = apiService.callAutoLogin(name, ipinAuthCi, sessionKey, "Y", "A");
        loginCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                try {
                    SLog.d("ok : " + call.request().toString());
                    if (response.isSuccessful()) {
                        LoginResponse data = response.body();
                        // A null body makes data.getResultCode() throw. That lands in the catch
                        // below, which resets the stored data and shows login_fail.
                        if ("200".equals(data.getResultCode())) {
                            String cstmid = data.getCstmid();
                            String cstmNm = data.getCstmNm();
                            // The session key returned here replaces the one that was sent, so
                            // later requests use the new value.
                            String sessionKey = data.getSessionKey();
                            String eventChk = data.getEventChk();
                            String sxclCd = data.getSxclCd();
                            String cardNo = data.getCardNo();
                            String appinfoAgreeYn = data.getAppinfoAgreeYn();
                            String brthDate = data.getBrthDate();
                            String gradeCd = data.getGradeCd();
                            String firstLogin = data.getFirstLogin();
                            String ucstmid = data.getUcstmid();
                            String ipinAuthCi = data.getIpinAuthCi();

                            String age = data.getAge();
                            String beautyLv = data.getBeautyLv();
                            String beautyScore = data.getBeautyScore();
                            String skinTrouble = data.getSkinTrouble();
                            String skinTone = data.getSkinTone();
                            String skinType = data.getSkinType();
                            String skinBright = data.getSkinBright();
                            String appSensiAgreeYn = data.getAppSensiAgreeYn();
                            String eventMsg = data.getEventMsg();
                            int vmCouponExist = data.getVmCouponExist();
                            int vmCouponCount = data.getVmCouponCount();
                            String appReceiptAgreeYn = data.getAppReceiptAgreeYn();

                            String appStepcntAgreeYn = data.getAppStepcntAgreeYn();

                            // Each profile field is written as returned, null included. Step-count
                            // and receipt consent are the exceptions: they are only written when
                            // present, so a value stored earlier is kept when the response omits
                            // them.
                            AppPreferences.getInstance(context).setPREF_APP_CSTMID(cstmid);
                            AppPreferences.getInstance(context).setPREF_APP_CSTMNM(cstmNm);
                            AppPreferences.getInstance(context).setPREF_APP_SESSIONKEY(sessionKey);
                            AppPreferences.getInstance(context).setPREF_APP_EVENTCHK(eventChk);
                            AppPreferences.getInstance(context).setPREF_APP_SXCLCD(sxclCd);
                            AppPreferences.getInstance(context).setPREF_APP_CARDNO(cardNo);
                            AppPreferences.getInstance(context).setPREF_APP_INFOAGREEYN(appinfoAgreeYn);
                            AppPreferences.getInstance(context).setPREF_APP_BRTHDATE(brthDate);
                            AppPreferences.getInstance(context).setPREF_APP_GRADECD(gradeCd);
                            AppPreferences.getInstance(context).setPREF_APP_UCSTMID(ucstmid);
                            AppPreferences.getInstance(context).setPREF_APP_FIRSTLOGIN(firstLogin);
                            AppPreferences.getInstance(context).setPREF_APP_IPINAUTHCI(ipinAuthCi);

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
                            if (appStepcntAgreeYn != null) {
                                // Stored as a boolean, and only the exact string "Y" gives true.
                                AppPreferences.getInstance(context).setPREF_APP_STEP_COUNT_YN(appStepcntAgreeYn.equals("Y"));
                            }
                            if (appReceiptAgreeYn != null) {
                                AppPreferences.getInstance(context).setPREF_APP_SMART_RECEIPT_AGREE_YN(appReceiptAgreeYn);
                            }

                            // The login and auto-login flags are set only after the profile has
                            // been saved.
                            AppPreferences.getInstance(context).setPREF_APP_LOGIN_YN("Y");
                            AppPreferences.getInstance(context).setPREF_APP_AUTO_LOGIN_YN("Y");

                            // Push-consent sync and the widget refresh each have their own try, so
                            // a failure in either one is logged and success still follows.
                            try {
                                String appPushAgreeYn = data.getAppPushAgreeYn();
                                String appPushMarketingAgreeYn = data.getAppPushMarketingAgreeYn();
                                (new AppPushCheckUtil(context, appPushAgreeYn, appPushMarketingAgreeYn)).stateCheck();
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }

                            try {
                                WidgetLinkHelper.updateWidget(HPLoginSimpleCheckActivity.this.context);
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }

                            dismissLoading();
                            finishWithSuccess();
                        } else if ("400".equals(data.getResultCode())) {
                            dismissLoading();
                            CommonDialog.Builder builder = new CommonDialog.Builder(context);
                            CommonUtils.showDialog(builder, false, HPLoginSimpleCheckActivity.this.getResources().getString(R.string.hp_resultCode400), android.R.string.ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.setDismiss();
                                    Intent intent = new Intent(HPLoginSimpleCheckActivity.this, LoginWebViewActivity.class);
                                    intent.putExtra("url", ServerConfig.JoinOn);
                                    intent.putExtra("TITLE", "회원가입");
                                    // Request code 2424 is checked in onActivityResult. A
                                    // RESULT_OK from the web view then finishes this screen with
                                    // success.
                                    startActivityForResult(intent, 2424);

                                    overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                                }
                            }, android.R.string.cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.setDismiss();
                                    finishWithFailure();
                                }
                            });
                        } else if ("201".equals(data.getResultCode())) {
                            dismissLoading();
                            CommonDialog.Builder builder = new CommonDialog.Builder(context);
                            CommonUtils.showDialog(builder, false, HPLoginSimpleCheckActivity.this.getResources().getString(R.string.hp_resultCode201), android.R.string.ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.setDismiss();
                                    Intent intent = new Intent(HPLoginSimpleCheckActivity.this, LoginWebViewActivity.class);
                                    intent.putExtra("url", ServerConfig.JoinOn);
                                    intent.putExtra("TITLE", "회원가입");
                                    startActivityForResult(intent, 2424);

                                    overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                                }
                            }, android.R.string.cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.setDismiss();
                                    finishWithFailure();
                                }
                            });
                        } else if ("407TEST".equals(data.getResultCode())) {
                            dismissLoading();
                            CommonDialog.Builder builder = new CommonDialog.Builder(context);
                            CommonUtils.showDialog(builder, false, HPLoginSimpleCheckActivity.this.getResources().getString(R.string.hp_resultCode407), android.R.string.ok, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.setDismiss();
                                    Intent intent = new Intent(HPLoginSimpleCheckActivity.this, LoginWebViewActivity.class);
                                    intent.putExtra("url", ServerConfig.serverUrl("http://203.0.113.16:8212/header/restore.do?ucstmid=0&returnUrl=toapp:::AppFunction:::AppLogin"));
                                    intent.putExtra("TITLE", "휴면계정 복구");
                                    startActivityForResult(intent, 2424);

                                    overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                                }
                            }, android.R.string.cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.setDismiss();
                                    finishWithFailure();
                                }
                            });
                        } else {
                            // Codes not handled above clear stored data and show the server
                            // message. The activity stays open, so the user can enter a code
                            // again.
                            dismissLoading();
                            AppUtils.resetPrefDataIntro(context);
                            Toast.makeText(context, data.getResultMsg(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        dismissLoading();
                        AppUtils.resetPrefDataIntro(context);
                        Toast.makeText(context, R.string.login_fail, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    dismissLoading();
                    AppUtils.resetPrefDataIntro(context);
                    Toast.makeText(context, R.string.login_fail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                SLog.e(t.toString());
                dismissLoading();
                AppUtils.resetPrefDataIntro(context);
                Toast.makeText(context, R.string.login_fail, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Exceptions from the dialog are logged and not rethrown, so the callbacks always go on to
     * their next step.
     */
    private void dismissLoading() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Each network method calls this first. verifyAuthCode dismisses the dialog before
     * requestAutoLogin shows it again for the login call.
     */
    private void showLoading5() {
        try {
            loadingDialog.show();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * RESULT_OK tells the caller that login finished. finishWithFailure sets the literal 400
     * instead, which differs from both RESULT_OK and RESULT_CANCELED.
     */
    private void finishWithSuccess() {
        hideLoading();
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    private void finishWithFailure() {
        hideLoading();
        setResult(400);
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2424 with RESULT_OK closes this screen. Any other result leaves the user
        // here.
        if (requestCode == 2424 && resultCode == RESULT_OK) {
            finishWithSuccess();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so no tick updates the binding after the activity is destroyed. If
        // countDownTimer was never created, the resulting exception is caught and logged.
        try {
            countDownTimer.cancel();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        super.onDestroy();
    }
}
