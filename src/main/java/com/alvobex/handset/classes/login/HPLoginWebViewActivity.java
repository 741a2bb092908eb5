/*
 * Runs the member site's phone login page in a web view and turns its answer into an app login.
 * onCreate picks the release or debug login URL by ServerConfig.appOpState and passes it to
 * LoginReturnWebViewClient as the start URL, whose host a CI hand-over must match. When the page
 * hands over a CI, the client stores it and runs the runnable built here, which calls
 * LoginApi.requestAutoLogin. Only that call's success callback sets RESULT_OK and closes the
 * screen.
 */
package com.alvobex.handset.classes.login;

import android.os.Bundle;
import android.view.View;

import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.LoginWebViewBinding2;
import com.alvobex.handset.utils.SLog;

/**
 * Phone-number login on the member site (LoginActivity, request code 334). The page returns the
 * member's CI through "toapp:::AppFunction:::AutoAppLogin:::CI"; the auto login with it ends the
 * screen with RESULT_OK.
 */
public class HPLoginWebViewActivity extends BaseDataBindingActivity<LoginWebViewBinding2> {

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
        return R.layout.activity_hplogin_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        String title = getIntent().getStringExtra("TITLE");
        // A missing TITLE extra shows an empty title instead of null text.
        binding.subWebviewTitleClose.setText(title == null ? "" : title);

        String url = ServerConfig.serverUrl(ServerConfig.appOpState ? ServerConfig.RELEASE_WEB_LOGIN_URL : ServerConfig.DEBUG_WEB_LOGIN_URL);
        binding.loginWebview.setWebViewClient(new LoginReturnWebViewClient(this, url, new Runnable() {
            @Override
            public void run() {
                // The name goes empty, and the CI and session key come from the preferences. If
                // the auto login fails, the screen stays open under the toast that LoginApi shows.
                LoginApi.requestAutoLogin(context, "", new Runnable() {
                    @Override
                    public void run() {
                        setResult(RESULT_OK);
                        finish();
                        overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
                    }
                });
            }
        }));
        SLog.d("HPLoginWebViewActivity", url);
        binding.loginWebview.loadUrl(url);
    }

    @Override
    public void refreshView() {
    }
}
