/*
 * Shows one check box preset from the caller's state. On OK it saves the choice with the server
 * first. Only a "200" answer goes on to the push server and closes the screen. Any other answer,
 * or a failed call, shows a toast and keeps the screen open so the user can try again.
 */
package com.alvobex.handset.classes.setting;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.TermsMarketingBinding;
import com.alvobex.handset.classes.login.LoginApi;
import com.alvobex.handset.model.ErrorResult2;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.task.TmsSetConfigTask;
import com.alvobex.handset.utils.SLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Marketing push consent (from SettingActivity, extra "state" = the label shown there, "켜짐" when
 * on). OK sends the choice as appPushMarketingAgreeYn to /renew/setting/memberAgreeSave.do and to
 * the push server (TmsSetConfigTask, which stores the flags and the consent date), then closes.
 */
public class TermsMarketingActivity extends BaseDataBindingActivity<TermsMarketingBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terms_marketing;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        CharSequence state = getIntent().getCharSequenceExtra("state");
        // The extra is read as a CharSequence, so contentEquals compares its text; a missing extra
        // or any other value leaves the box unchecked.
        binding.termsAppCheck1.setChecked(state != null && ("켜짐".contentEquals(state) || "Y".contentEquals(state)));
    }

    public void termsOk(View v) {
        // Final so that the callback below sends the push server the same value that went to the
        // server.
        final String mktYn = binding.termsAppCheck1.isChecked() ? "Y" : "N";
        final AppPreferences prefs = AppPreferences.getInstance(context);
        showLoading();
        LoginApi.create().callMemberAgreeSaveNew(prefs.getPREF_APP_CSTMID(), prefs.getPREF_APP_UCSTMID(),
                "", "", "", "", "", "", "", "", "", mktYn).enqueue(new Callback<ErrorResult2>() {
            @Override
            public void onResponse(Call<ErrorResult2> call, Response<ErrorResult2> response) {
                hideLoading();
                ErrorResult2 result = response.body();
                if (response.isSuccessful() && result != null && "200".equals(result.getResultCode())) {
                    // The push server gets both flags. The general push flag comes from
                    // preferences, and any stored value other than "Y" becomes "N".
                    String notiYn = "Y".equals(prefs.getPREF_APP_PUSH()) ? "Y" : "N";
                    // The task runs on the thread pool, and the screen closes without waiting for
                    // it.
                    new TmsSetConfigTask(context, notiYn, mktYn, null, "mkt").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    backView(null);
                } else {
                    // Shows the server's message when a body came back, and the generic network
                    // error otherwise.
                    Toast.makeText(context, result != null ? result.getResultMsg() : getString(R.string.error_network), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ErrorResult2> call, Throwable t) {
                SLog.e(t.toString());
                hideLoading();
                Toast.makeText(context, R.string.error_network, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void backView(View v) {
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    public void onBackPressed() {
        backView(null);
    }

    @Override
    public void refreshView() {
    }
}
