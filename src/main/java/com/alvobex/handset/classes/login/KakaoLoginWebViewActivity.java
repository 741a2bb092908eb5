/*
 * Runs the member site's SNS page for a Kakao login. Like the phone login screen, it ends in
 * LoginApi.requestAutoLogin once LoginReturnWebViewClient receives a CI from a page on the start
 * URL's host. goKakao builds the intent, and onCreate loads the "url" extra or falls back to
 * ServerConfig.JoinOnSNS. A successful auto login also records PREF_KAKAOLOGIN_YN as "Y" before
 * returning RESULT_OK.
 */
package com.alvobex.handset.classes.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.KakaoLoginWebViewBinding;
import com.alvobex.handset.prefs.AppPreferences;

/**
 * Kakao account login on the member site's SNS login page. Opened by goKakao from LoginActivity
 * (result under request code 335) and from the app link command KAKAO. The page returns the CI
 * through "toapp:::AppFunction:::AutoAppLogin:::CI"; the auto login with it ends the screen with
 * RESULT_OK.
 */
public class KakaoLoginWebViewActivity extends BaseDataBindingActivity<KakaoLoginWebViewBinding> {

    public static void goKakao(Context context) {
        Intent intent = new Intent(context, KakaoLoginWebViewActivity.class);
        intent.putExtra("url", ServerConfig.JoinOnSNS);
        intent.putExtra("TITLE", "카카오 계정 로그인");
        // From an Activity, the screen starts for a result under ACTIVITY_RESULT_KAKAOLOGIN with
        // the open animation. Any other context cannot receive a result, so the screen starts
        // plainly.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, ServerConfig.ACTIVITY_RESULT_KAKAOLOGIN);
            ((Activity) context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
        } else {
            // On Android, starting an activity from a non-Activity context needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void clickFinishBtn(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kakao_login_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        String title = getIntent().getStringExtra("TITLE");
        binding.subWebviewTitleClose.setText(title == null ? "" : title);

        String url = getIntent().getStringExtra("url");
        // Covers intents with no "url" extra. The URL chosen here also becomes the start URL that
        // the web client compares hosts against.
        if (url == null) {
            url = ServerConfig.JoinOnSNS;
        }
        binding.loginWebview.setWebViewClient(new LoginReturnWebViewClient(this, url, new Runnable() {
            @Override
            public void run() {
                LoginApi.requestAutoLogin(context, "", new Runnable() {
                    @Override
                    public void run() {
                        // Set only after the server accepted the login, so a failed attempt leaves
                        // the flag as it was.
                        AppPreferences.getInstance(context).setPREF_KAKAOLOGIN_YN("Y");
                        setResult(RESULT_OK);
                        finish();
                        overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
                    }
                });
            }
        }));
        binding.loginWebview.loadUrl(url);
    }

    @Override
    public void refreshView() {
    }
}
