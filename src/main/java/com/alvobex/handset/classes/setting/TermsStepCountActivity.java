package com.alvobex.handset.classes.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.TermsStepCountBinding;
import com.alvobex.handset.healthcare.fit.StepCountHelper;

/**
 * Step-count ("Let's Walk") consent, opened by StepCountHelper.moveHealth (request code 1019 or
 * directly). Agreeing first asks the activity-recognition permission (answer under 6769) and the
 * Google Fit consent (answer under 1009), then saves stepCounterAgreeYn=Y through
 * StepCountHelper.agreeHealthCareSave (from here, or from BaseActivity's handlers of those answers),
 * which stores the flag, confirms it and then returns RESULT_OK to the caller or opens the
 * step-count main screen.
 */
public class TermsStepCountActivity extends BaseDataBindingActivity<TermsStepCountBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terms_step_count;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
    }

    public void stepCountAgreeClick(View v) {
        if (StepCountHelper.checkActivityPermission(this, true) && StepCountHelper.googleFitPermissionAgreement(this, true)) {
            StepCountHelper.agreeHealthCareSave(this, "Y");
        }
    }

    public void backView(View v) {
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void clickHomeBtn(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        backView(null);
    }

    @Override
    public void refreshView() {
    }
}
