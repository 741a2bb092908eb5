/*
 * Collects the identity data that the SMS certification request needs and checks that every part
 * is filled before calling it. The click handlers fill shared state: the chosen carrier index, the
 * three birth date strings and two pairs of exclusive check boxes. requestSms reads all of that
 * state at once. On a "200" answer it starts the code check screen and waits for its result,
 * closing itself only when that screen reports success.
 */
package com.alvobex.handset.classes.login;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.HPLoginBinding;
import com.alvobex.handset.model.CheckResponse;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.SLog;

import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Certified phone login, first step: name, birth date, sex, nationality, mobile carrier and phone
 * number go to /front/smsReq.do, which sends the SMS code; HPLoginCertifiedActivity (request code
 * 334) checks the code with the check_1..3 values the request answered and logs in. RESULT_OK is
 * passed on to the caller.
 */
public class HPLoginActivity extends BaseDataBindingActivity<HPLoginBinding> {

    /** The mobileCorp values of the six carrier views serviceBrand1..6, in that order. */
    static final String[] MOBILE_CORPS = {"SKT", "KT", "LGU", "SKT_MVNO", "KT_MVNO", "LGU_MVNO"};

    private HandsetApiService apiService;
    /**
     * Index into MOBILE_CORPS and the six carrier views. It stays -1 until a carrier is tapped,
     * and requestSms treats -1 as not filled.
     */
    private int serviceIndex = -1;
    /**
     * Empty until a date is picked. setBirthDate sets all three strings together, so requestSms
     * checks only the year.
     */
    private String birthYear = "";
    private String birthMonth = "";
    private String birthDay = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hplogin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        apiService = LoginApi.create();
        // Defaults the prefix to the first entry and the nationality to local; sex has no default
        // and must be chosen.
        binding.hploginTvPhone1.setText(HPLoginSimpleActivity.PHONE_PREFIXES[0]);
        binding.hploginNationCheckLocal.setChecked(true);
        // With serviceIndex still -1, this hides all six carrier check marks.
        updateServiceChecks();
    }

    public void itemClick(View v) {
        if (v == binding.btnNavBack) {
            onBackPressed();
        } else if (v == binding.btnHplogin) {
            requestSms();
        } else if (v == binding.hploginTvPhone1) {
            new AlertDialog.Builder(context).setItems(HPLoginSimpleActivity.PHONE_PREFIXES, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    binding.hploginTvPhone1.setText(HPLoginSimpleActivity.PHONE_PREFIXES[which]);
                }
            }).show();
        } else if (v == binding.hploginTvYear || v == binding.hploginTvMonth || v == binding.hploginTvDay) {
            // Tapping any of the three date fields opens the picker on January 1 of the year
            // twenty years before the current one.
            Calendar c = Calendar.getInstance();
            new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months run from 0 to 11, hence the +1.
                    setBirthDate(year, month + 1, dayOfMonth);
                }
            }, c.get(Calendar.YEAR) - 20, 0, 1).show();
        }
    }

    void setBirthDate(int year, int month, int day) {
        birthYear = String.valueOf(year);
        // Zero-pads to two digits with a fixed locale so the digits stay ASCII; for example 2001,
        // 3, 7 becomes "2001", "03", "07".
        birthMonth = String.format(Locale.US, "%02d", month);
        birthDay = String.format(Locale.US, "%02d", day);
        binding.hploginTvYear.setText(birthYear);
        binding.hploginTvMonth.setText(birthMonth);
        binding.hploginTvDay.setText(birthDay);
    }

    /** Nationality and sex are pairs: checking one side unchecks the other. */
    public void checkedClick(View v) {
        if (v == binding.hploginNationCheckLocal || v == binding.hploginNationCheckForeigner) {
            // Each box is set to whether it is the tapped one, so a tap leaves exactly the tapped
            // side of the pair checked.
            binding.hploginNationCheckLocal.setChecked(v == binding.hploginNationCheckLocal);
            binding.hploginNationCheckForeigner.setChecked(v == binding.hploginNationCheckForeigner);
        } else if (v == binding.hploginSexCheckFemale || v == binding.hploginSexCheckMale) {
            binding.hploginSexCheckFemale.setChecked(v == binding.hploginSexCheckFemale);
            binding.hploginSexCheckMale.setChecked(v == binding.hploginSexCheckMale);
        }
    }

    public void serviceClick(View v) {
        View[] brands = {binding.serviceBrand1, binding.serviceBrand2, binding.serviceBrand3,
                binding.serviceBrand4, binding.serviceBrand5, binding.serviceBrand6};
        // A view that is not one of the six leaves serviceIndex unchanged.
        for (int i = 0; i < brands.length; i++) {
            if (brands[i] == v) {
                serviceIndex = i;
            }
        }
        updateServiceChecks();
    }

    private void updateServiceChecks() {
        ImageView[] checks = {binding.hploginServiceCheck1, binding.hploginServiceCheck2, binding.hploginServiceCheck3,
                binding.hploginServiceCheck4, binding.hploginServiceCheck5, binding.hploginServiceCheck6};
        for (int i = 0; i < checks.length; i++) {
            // INVISIBLE keeps each mark's space in the layout, so only the shown mark changes.
            checks[i].setVisibility(i == serviceIndex ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * True when either box of a pair is checked; requestSms uses it to demand one choice per pair.
     */
    private static boolean checked(CheckedTextView a, CheckedTextView b) {
        return a.isChecked() || b.isChecked();
    }

    private void requestSms() {
        final String name = binding.hploginName.getText().toString().trim();
        // The prefix comes from the fixed list and is not trimmed; the two typed parts are.
        String phone1 = binding.hploginTvPhone1.getText().toString();
        String phone2 = binding.hploginTvPhone2.getText().toString().trim();
        String phone3 = binding.hploginTvPhone3.getText().toString().trim();
        if (name.isEmpty() || phone2.isEmpty() || phone3.isEmpty() || birthYear.isEmpty() || serviceIndex < 0
                || !checked(binding.hploginSexCheckFemale, binding.hploginSexCheckMale)
                || !checked(binding.hploginNationCheckLocal, binding.hploginNationCheckForeigner)) {
            Toast.makeText(context, R.string.app_hp_blank, Toast.LENGTH_SHORT).show();
            return;
        }
        // Local maps to "1" and foreigner to "2". Gender is "M" only when male is checked,
        // otherwise "F"; the check above ensures "F" means female is checked.
        String nation = binding.hploginNationCheckLocal.isChecked() ? "1" : "2";
        String gender = binding.hploginSexCheckMale.isChecked() ? "M" : "F";
        // The button stays disabled until a callback runs, so repeated taps cannot send a second
        // SMS request in the meantime.
        binding.btnHplogin.setEnabled(false);
        showLoading();
        apiService.callSmsReq(name, MOBILE_CORPS[serviceIndex], phone1, phone2, phone3, birthYear, birthMonth, birthDay,
                nation, gender, AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY(), "Y")
                .enqueue(new Callback<CheckResponse>() {
                    @Override
                    public void onResponse(Call<CheckResponse> call, Response<CheckResponse> response) {
                        hideLoading();
                        binding.btnHplogin.setEnabled(true);
                        // The result sits in resObj. A missing body, a non-2xx status or a missing
                        // resObj all give the general request error.
                        CheckResponse.CheckResult result = response.body() == null ? null : response.body().getResObj();
                        if (!response.isSuccessful() || result == null) {
                            Toast.makeText(context, R.string.hp_req_error, Toast.LENGTH_SHORT).show();
                        } else if (HPLoginCertifiedActivity.SUCCESS.equals(result.getResultCode())) {
                            Intent intent = new Intent(HPLoginActivity.this, HPLoginCertifiedActivity.class);
                            intent.putExtra("name", name);
                            // The three check values go to the code screen, which sends them with
                            // its code check and resend requests.
                            intent.putExtra("check_1", result.getCheck_1());
                            intent.putExtra("check_2", result.getCheck_2());
                            intent.putExtra("check_3", result.getCheck_3());
                            startActivityForResult(intent, 334);
                            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        } else {
                            // Any other resultCode is shown through errorText, which looks up a
                            // text for that code.
                            Toast.makeText(context, HPLoginCertifiedActivity.errorText(context, result.getResultCode()), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckResponse> call, Throwable t) {
                        SLog.e(t.toString());
                        hideLoading();
                        binding.btnHplogin.setEnabled(true);
                        Toast.makeText(context, R.string.hp_req_error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful check closes this screen and reports RESULT_OK upward; any other
        // result leaves the form open for another try.
        if (requestCode == 334 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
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
