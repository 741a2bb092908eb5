/*
 * Takes a name and phone number, asks the server to send the SMS code and moves on to the check
 * screen with the same four values. The first prefix is preselected from PHONE_PREFIXES, which
 * HPLoginActivity also uses; the other two parts must be typed. The login button is disabled while
 * a request is pending and re-enabled in both callbacks.
 */
package com.alvobex.handset.classes.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.HpLoginSimpleBinding;
import com.alvobex.handset.model.RandomStrResult;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.KeyboardUtils;
import com.alvobex.handset.utils.SLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Simple phone login, first step: name and phone number, then /front/phoneAuth.do sends the SMS
 * code and HPLoginSimpleCheckActivity (request code 334) checks it and logs in. Its result is
 * passed on to the caller: RESULT_OK after a login, 400 when the member declined to join.
 */
public class HPLoginSimpleActivity extends BaseDataBindingActivity<HpLoginSimpleBinding> {

    /**
     * Mobile prefixes offered in the prefix picker, shared with HPLoginActivity; index 0 is the
     * default.
     */
    static final String[] PHONE_PREFIXES = {"010", "011", "016", "017", "018", "019"};

    private HandsetApiService apiService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hplogin_simple;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        apiService = LoginApi.create();
        binding.hpSimplePhone1.setText(PHONE_PREFIXES[0]);
    }

    public void onClicks(View v) {
        if (v == binding.btnNavBack) {
            onBackPressed();
        } else if (v == binding.hpSimpleArea) {
            // Tapping the background area calls hideKeyboard for each of the three text fields.
            KeyboardUtils.hideKeyboard(context, binding.hpSimpleName);
            KeyboardUtils.hideKeyboard(context, binding.hpSimplePhone2);
            KeyboardUtils.hideKeyboard(context, binding.hpSimplePhone3);
        } else if (v == binding.hpSimplePhone1) {
            new AlertDialog.Builder(context).setItems(PHONE_PREFIXES, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the index of the tapped row in PHONE_PREFIXES.
                    binding.hpSimplePhone1.setText(PHONE_PREFIXES[which]);
                }
            }).show();
        } else if (v == binding.hpSimpleLogin) {
            requestAuthCode();
        }
    }

    private void requestAuthCode() {
        final String name = binding.hpSimpleName.getText().toString().trim();
        // The prefix comes from the picker list, so only the typed parts are trimmed.
        final String phone1 = binding.hpSimplePhone1.getText().toString();
        final String phone2 = binding.hpSimplePhone2.getText().toString().trim();
        final String phone3 = binding.hpSimplePhone3.getText().toString().trim();
        // The prefix is set in onCreate and by the picker, so only the name and the typed parts
        // are checked here.
        if (name.isEmpty() || phone2.isEmpty() || phone3.isEmpty()) {
            Toast.makeText(context, R.string.app_hp_blank, Toast.LENGTH_SHORT).show();
            return;
        }
        binding.hpSimpleLogin.setEnabled(false);
        showLoading();
        apiService.callHPLoginSimpleReq(AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY(), name, phone1, phone2, phone3)
                .enqueue(new Callback<RandomStrResult>() {
                    @Override
                    public void onResponse(Call<RandomStrResult> call, Response<RandomStrResult> response) {
                        hideLoading();
                        binding.hpSimpleLogin.setEnabled(true);
                        RandomStrResult data = response.body();
                        // A non-2xx status or a missing body gives the general request error.
                        if (!response.isSuccessful() || data == null) {
                            Toast.makeText(context, R.string.hp_req_error, Toast.LENGTH_SHORT).show();
                        } else if ("200".equals(data.getResultCode())) {
                            Intent intent = new Intent(HPLoginSimpleActivity.this, HPLoginSimpleCheckActivity.class);
                            intent.putExtra("name", name);
                            intent.putExtra("phone1", phone1);
                            intent.putExtra("phone2", phone2);
                            intent.putExtra("phone3", phone3);
                            startActivityForResult(intent, 334);
                            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        } else {
                            // Any other code shows the server's resultMsg as it is.
                            Toast.makeText(context, data.getResultMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RandomStrResult> call, Throwable t) {
                        SLog.e(t.toString());
                        hideLoading();
                        binding.hpSimpleLogin.setEnabled(true);
                        Toast.makeText(context, R.string.hp_req_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK and 400 are both passed upward and close this screen; any other result, such
        // as a cancel, keeps the form open.
        if (requestCode == 334 && (resultCode == RESULT_OK || resultCode == 400)) {
            setResult(resultCode);
            finish();
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    public void refreshView() {
    }
}
