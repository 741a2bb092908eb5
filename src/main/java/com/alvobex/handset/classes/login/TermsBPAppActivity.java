/*
 * Collects the app terms choices and saves them. The check listeners keep the agree-all box (check
 * 1) in step with checks 2 to 4, and the syncing field stops their calls from feeding back into
 * each other. itemClick opens the full texts. On OK it requires check 2, then save sends checks 3
 * and 4 as "Y" or "N" along with the stored member IDs. On success only infoYn is written back to
 * the preferences.
 */
package com.alvobex.handset.classes.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.TermsBPAppBinding;
import com.alvobex.handset.model.ErrorResult2;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.SLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * App terms: check 1 agrees to all; check 2 the app service terms (required, full text: the app
 * service agreement page), check 3 the use of member information in the app (full text: privacy
 * page), check 4 push notices. OK saves them through /renew/setting/memberAgreeSave.do and closes
 * with RESULT_OK.
 */
public class TermsBPAppActivity extends BaseDataBindingActivity<TermsBPAppBinding> {

    /**
     * True while one listener is changing the other boxes; every listener returns at once while it
     * is set.
     */
    private boolean syncing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terms_bpapp;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        binding.termsAppCheck1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without this guard, ticking check 1 would tick check 2 while 3 and 4 are still
                // off. The shared listener would then untick check 1, and check 1's listener would
                // clear all the boxes again.
                if (syncing) return;
                syncing = true;
                binding.termsAppCheck2.setChecked(isChecked);
                binding.termsAppCheck3.setChecked(isChecked);
                binding.termsAppCheck4.setChecked(isChecked);
                syncing = false;
            }
        });
        CompoundButton.OnCheckedChangeListener one = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (syncing) return;
                syncing = true;
                // Check 1 follows the AND of the three boxes. For example, unticking check 3 while
                // all are on turns check 1 off; because syncing is set, checks 2 and 4 stay
                // ticked.
                binding.termsAppCheck1.setChecked(binding.termsAppCheck2.isChecked()
                        && binding.termsAppCheck3.isChecked() && binding.termsAppCheck4.isChecked());
                syncing = false;
            }
        };
        binding.termsAppCheck2.setOnCheckedChangeListener(one);
        binding.termsAppCheck3.setOnCheckedChangeListener(one);
        binding.termsAppCheck4.setOnCheckedChangeListener(one);
    }

    public void itemClick(View v) {
        if (v == binding.termsAppFullShow1) {
            AppUtils.startSubWebviewActivity(context, ServerConfig.AgreeAppService, binding.textView7.getText().toString(), "left");
        } else if (v == binding.termsAppFullShow2) {
            AppUtils.moveAppLink(context, "3", ServerConfig.NoticeUserInfo, "", "");
        } else if (v == binding.btnTermsOk) {
            // Check 2 is the required box; without it nothing is sent.
            if (!binding.termsAppCheck2.isChecked()) {
                Toast.makeText(context, R.string.dialog_terms_app_info1, Toast.LENGTH_SHORT).show();
                return;
            }
            save(binding.termsAppCheck3.isChecked() ? "Y" : "N", binding.termsAppCheck4.isChecked() ? "Y" : "N");
        }
    }

    private void save(final String infoYn, final String pushYn) {
        AppPreferences prefs = AppPreferences.getInstance(context);
        showLoading();
        LoginApi.create().callMemberAgreeSave(prefs.getPREF_APP_CSTMID(), prefs.getPREF_APP_UCSTMID(),
                "Y", pushYn, "", infoYn, "", "", "", "", "").enqueue(new Callback<ErrorResult2>() {
            @Override
            public void onResponse(Call<ErrorResult2> call, Response<ErrorResult2> response) {
                // Loading is hidden first in both callbacks, so every outcome clears it.
                hideLoading();
                ErrorResult2 result = response.body();
                if (response.isSuccessful() && result != null && "200".equals(result.getResultCode())) {
                    AppPreferences.getInstance(context).setPREF_APP_INFOAGREEYN(infoYn);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A rejected answer shows the server's message, and a null body shows the
                    // network error text; the screen stays open either way.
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

    @Override
    public void refreshView() {
    }
}
