/*
 * Shows the notice that the password is old and sends the member either to the change page or
 * through the change-later request. All three buttons share one listener that dispatches by view
 * identity in onClicks. The stored old-password alert flag is cleared as soon as change now is
 * chosen. For change later it is cleared only after the server answers "200", so a failed request
 * leaves the alert set.
 */
package com.alvobex.handset.classes.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.ChangePasswordBinding;
import com.alvobex.handset.model.StatusResult;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.SLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Old-password notice (a login answered 460): "change now" opens the password page of the member
 * site (ServerConfig.changePwdUrl); "change later" tells /front/password/change.do with
 * changeLate=Y. Either way the stored alert is cleared and the screen closes.
 */
public class ChagePasswordActivity extends BaseDataBindingActivity<ChangePasswordBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chage_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three setOnClickListener calls below route every button through onClicks and replace
        // any listener set on them earlier.
        binding.setActivity(this);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicks(v);
            }
        };
        binding.btnNavBack.setOnClickListener(listener);
        binding.btnTermsOk.setOnClickListener(listener);
        binding.healthClose.setOnClickListener(listener);
    }

    public void onClicks(View v) {
        if (v == binding.btnNavBack) {
            onBackPressed();
        } else if (v == binding.btnTermsOk) {
            // The flag is already false before the web page opens, whether or not the password is
            // then changed there.
            AppPreferences.getInstance(context).setPREF_APP_OLD_PASSWORD_ALERT(false);
            Intent intent = new Intent(this, LoginWebViewActivity.class);
            intent.putExtra("url", ServerConfig.changePwdUrl);
            intent.putExtra("TITLE", getString(R.string.change_password_title));
            startActivity(intent);
            // finish comes before overridePendingTransition, so the open animation applies to this
            // switch.
            finish();
            overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
        } else if (v == binding.healthClose) {
            changeLater();
        }
    }

    private void changeLater() {
        AppPreferences prefs = AppPreferences.getInstance(context);
        // The loading indicator is hidden in both callbacks, whatever the outcome.
        showLoading();
        LoginApi.create().callChangePw(prefs.getPREF_APP_CSTMID(), "Y", prefs.getPREF_APP_SESSIONKEY(), "Y", "A")
                .enqueue(new Callback<StatusResult>() {
                    @Override
                    public void onResponse(Call<StatusResult> call, Response<StatusResult> response) {
                        hideLoading();
                        StatusResult result = response.body();
                        // Success needs an HTTP 2xx status, a body and resultCode "200". Retrofit
                        // gives no body for a non-2xx answer, so the server's message appears only
                        // for a 2xx answer with another code, and the network error appears
                        // otherwise.
                        if (response.isSuccessful() && result != null && "200".equals(result.getResultCode())) {
                            AppPreferences.getInstance(context).setPREF_APP_OLD_PASSWORD_ALERT(false);
                            onBackPressed();
                        } else if (result != null) {
                            Toast.makeText(context, result.getResultMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, R.string.error_network, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusResult> call, Throwable t) {
                        SLog.e(t.toString());
                        hideLoading();
                        Toast.makeText(context, R.string.error_network, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Closes without any request, so the alert flag keeps its current value.
        finish();
        overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
    }

    @Override
    public void refreshView() {
    }
}
