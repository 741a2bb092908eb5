/*
 * Holds the SMS code screen's state: the user name and three check values from the caller, and a
 * three-minute countdown in remainingSeconds. The confirm button refuses to send once the counter
 * reaches zero. Resending a code replaces the check values and restarts the counter, so later
 * checks use the new request. A correct code stores the CI and passes the name to
 * LoginApi.requestAutoLogin, whose callback closes the screen.
 */
package com.alvobex.handset.classes.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.HpLoginCertifiedBinding;
import com.alvobex.handset.model.CertResponse;
import com.alvobex.handset.model.CheckResponse;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Certified phone login, second step (from HPLoginActivity): the SMS code is checked with
 * /front/smsRes.do together with the check_1..3 values of the request; the answered CI is stored
 * and the auto login with it ends the screen with RESULT_OK. /front/reSmsReq.do sends a new code.
 * A code is valid for three minutes.
 */
public class HPLoginCertifiedActivity extends BaseDataBindingActivity<HpLoginCertifiedBinding> {

    /** resultCode of a successful SMS request or check. */
    static final String SUCCESS = "200";

    private HandsetApiService apiService;
    private String userName;
    private String check1;
    private String check2;
    private String check3;
    /**
     * Only one timer runs at a time: startCountdown cancels the previous one and onDestroy cancels
     * the last one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Seconds left for the current code. The timer counts it down, and onClicks reads it to decide
     * whether the code has expired.
     */
    private int remainingSeconds;

    /** The text of a certification error code: string hp_<code>, else the general one. */
    static String errorText(Context context, String code) {
        // getIdentifier returns 0 for a missing resource, so a null code or one without a matching
        // string falls back to hp_kish_all. For example, code "E01" is looked up as string hp_e01.
        int id = code == null ? 0 : context.getResources().getIdentifier("hp_" + code.toLowerCase(Locale.US), "string", context.getPackageName());
        return context.getString(id != 0 ? id : R.string.hp_kish_all);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hplogin_certified;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        apiService = LoginApi.create();
        userName = getIntent().getStringExtra("name");
        // The three check values from the request screen; a successful resend replaces them.
        check1 = getIntent().getStringExtra("check_1");
        check2 = getIntent().getStringExtra("check_2");
        check3 = getIntent().getStringExtra("check_3");
        // Starts the three minutes as soon as the screen opens.
        startCountdown();
    }

    public void onClicks(View v) {
        if (v == binding.btnNavBack) {
            onBackPressed();
        } else if (v == binding.btnReSend) {
            resendCode();
        } else if (v == binding.btnAuthOk) {
            String authNo = binding.hploginAuth.getText().toString().trim();
            // Expiry is checked before empty input, so once time has run out the dialog shows even
            // when the field is empty.
            if (remainingSeconds <= 0) {
                final CommonDialog.Builder builder = new CommonDialog.Builder(context);
                CommonUtils.showDialog(builder, false, R.string.hp_overtime_msg, android.R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.setDismiss();
                    }
                });
            } else if (authNo.isEmpty()) {
                Toast.makeText(context, "인증번호를 입력해주세요.", Toast.LENGTH_SHORT).show();
            } else {
                checkCode(authNo);
            }
        }
    }

    private void showTime() {
        // Splits the seconds into minutes and seconds, two digits each; 125 shows as 02분 05초.
        binding.timerTv.setText(String.format(Locale.US, "%02d분 %02d초", remainingSeconds / 60, remainingSeconds % 60));
    }

    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Resets the counter to 180 seconds before the new timer starts, so a resend gives the
        // full three minutes again.
        remainingSeconds = 3 * 60;
        showTime();
        countDownTimer = new CountDownTimer(3 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The counter is decremented once per tick rather than derived from
                // millisUntilFinished, and it never goes below zero.
                if (remainingSeconds > 0) {
                    remainingSeconds--;
                }
                showTime();
            }

            @Override
            public void onFinish() {
                // Forces zero at the end, so the confirm button then shows the overtime dialog
                // even if fewer ticks arrived than seconds passed.
                remainingSeconds = 0;
                showTime();
            }
        }.start();
    }

    private void resendCode() {
        binding.btnReSend.setEnabled(false);
        showLoading();
        // Sends the current check values; a successful answer returns new ones.
        apiService.callReSmsReq(check1, check2, check3, AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY(), "Y")
                .enqueue(new Callback<CheckResponse>() {
                    @Override
                    public void onResponse(Call<CheckResponse> call, Response<CheckResponse> response) {
                        hideLoading();
                        binding.btnReSend.setEnabled(true);
                        CheckResponse.CheckResult result = response.body() == null ? null : response.body().getResObj();
                        if (!response.isSuccessful() || result == null) {
                            Toast.makeText(context, R.string.hp_req_error, Toast.LENGTH_SHORT).show();
                        } else if (SUCCESS.equals(result.getResultCode())) {
                            check1 = result.getCheck_1();
                            check2 = result.getCheck_2();
                            check3 = result.getCheck_3();
                            // The field is cleared and the counter restarted for the new code.
                            binding.hploginAuth.setText("");
                            startCountdown();
                        } else {
                            Toast.makeText(context, errorText(context, result.getResultCode()), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckResponse> call, Throwable t) {
                        SLog.e(t.toString());
                        hideLoading();
                        binding.btnReSend.setEnabled(true);
                        Toast.makeText(context, R.string.hp_req_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void checkCode(String authNo) {
        // Disabled until a callback runs, so the same code cannot be sent twice at once.
        binding.btnAuthOk.setEnabled(false);
        showLoading();
        apiService.callSmsRes(authNo, check1, check2, check3, AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY(), "Y")
                .enqueue(new Callback<CertResponse>() {
                    @Override
                    public void onResponse(Call<CertResponse> call, Response<CertResponse> response) {
                        hideLoading();
                        binding.btnAuthOk.setEnabled(true);
                        CertResponse.CertResult result = response.body() == null ? null : response.body().getResObj();
                        if (!response.isSuccessful() || result == null) {
                            Toast.makeText(context, R.string.hp_check_error, Toast.LENGTH_SHORT).show();
                        } else if (SUCCESS.equals(result.getResultCode()) && result.getCI() != null && !result.getCI().isEmpty()) {
                            // Stores the CI first, then requests the auto login with the user
                            // name. Only the Runnable passed to it sets RESULT_OK and closes the
                            // screen.
                            AppPreferences.getInstance(context).setPREF_APP_IPINAUTHCI(result.getCI());
                            LoginApi.requestAutoLogin(context, userName, new Runnable() {
                                @Override
                                public void run() {
                                    setResult(RESULT_OK);
                                    finish();
                                    overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                                }
                            });
                        } else {
                            Toast.makeText(context, errorText(context, result.getResultCode()), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CertResponse> call, Throwable t) {
                        SLog.e(t.toString());
                        hideLoading();
                        binding.btnAuthOk.setEnabled(true);
                        Toast.makeText(context, R.string.hp_check_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks, so they no longer write to the timer view after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void refreshView() {
    }
}
