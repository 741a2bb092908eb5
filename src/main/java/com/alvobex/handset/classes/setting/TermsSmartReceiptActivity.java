/*
 * Saves the receipt consent in up to two server calls: termsOk sends the choice, and
 * requestReceiptKey follows only when the choice is "Y" and the server accepted it. The loading
 * indicator spans both calls, so every path that ends the flow hides it. A refused or failed save
 * keeps the screen open with a toast. Every path after an accepted save closes the screen.
 */
package com.alvobex.handset.classes.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.TermsSmartReceiptBinding;
import com.alvobex.handset.classes.login.LoginApi;
import com.alvobex.handset.model.ErrorResult2;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.SLog;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Smart (electronic) receipt consent. Opened from SettingActivity (extra "state" = "켜짐"/"꺼짐") and
 * from the app link SMART_RECEIPT_SETTING (extra "state" = the stored "Y"/"N"). OK sends
 * appReceiptAgreeYn to /renew/setting/memberAgreeSave.do and stores it; on consent the receipt key
 * is fetched from /renew/main/receiptJson.do, on refusal the stored key is dropped.
 */
public class TermsSmartReceiptActivity extends BaseDataBindingActivity<TermsSmartReceiptBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terms_smart_receipt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        String state = getIntent().getStringExtra("state");
        // Accepts both forms of the extra; null or any other value leaves the box unchecked.
        binding.termsSmartReceiptCheck.setChecked("켜짐".equals(state) || "Y".equals(state));
    }

    public void termsOk(View v) {
        final String receiptYn = binding.termsSmartReceiptCheck.isChecked() ? "Y" : "N";
        AppPreferences prefs = AppPreferences.getInstance(context);
        showLoading();
        // receiptYn is the tenth argument, and every other agreement argument is an empty string.
        LoginApi.create().callMemberAgreeSave(prefs.getPREF_APP_CSTMID(), prefs.getPREF_APP_UCSTMID(),
                "", "", "", "", "", "", "", receiptYn, "").enqueue(new Callback<ErrorResult2>() {
            @Override
            public void onResponse(Call<ErrorResult2> call, Response<ErrorResult2> response) {
                ErrorResult2 result = response.body();
                if (response.isSuccessful() && result != null && "200".equals(result.getResultCode())) {
                    // The choice is stored locally only after the server answered "200".
                    AppPreferences.getInstance(context).setPREF_APP_SMART_RECEIPT_AGREE_YN(receiptYn);
                    if ("Y".equals(receiptYn)) {
                        // Loading stays on because requestReceiptKey hides it. The return keeps
                        // the screen open until the key call ends.
                        requestReceiptKey();
                        return;
                    }
                    // Refusal drops the stored key and its flag, so no earlier key remains after
                    // consent is withdrawn.
                    AppPreferences.getInstance(context).setPREF_RECEIPT_KEY_YN("N");
                    AppPreferences.getInstance(context).setPREF_RECEIPT_KEY("");
                    hideLoading();
                    backView(null);
                } else {
                    hideLoading();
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

    /** The answer is a JSON object: resultCode and, on "200", receiptKey. */
    private void requestReceiptKey() {
        AppPreferences prefs = AppPreferences.getInstance(context);
        // The key request also needs the stored session key.
        LoginApi.create().callReceiptKey(prefs.getPREF_APP_CSTMID(), prefs.getPREF_APP_UCSTMID(), prefs.getPREF_APP_SESSIONKEY())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        // Loading is hidden before the body is read, so even a parse failure
                        // cannot leave it on screen.
                        hideLoading();
                        try {
                            // The body arrives as an untyped object and is cast to a Map; a body
                            // of any other shape throws, and the exception is only logged.
                            Map map = (Map) response.body();
                            // Nothing is stored unless resultCode equals the string "200".
                            if (response.isSuccessful() && map != null && "200".equals(map.get("resultCode"))) {
                                AppPreferences.getInstance(context).setPREF_RECEIPT_KEY(String.valueOf(map.get("receiptKey")));
                                AppPreferences.getInstance(context).setPREF_RECEIPT_KEY_YN("Y");
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        // The screen closes whatever the key answer was, and the consent stays
                        // saved even when no key was stored.
                        backView(null);
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        SLog.e(t.toString());
                        hideLoading();
                        // A failed key call also closes the screen, leaving the stored key flag as
                        // it was.
                        backView(null);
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
