/*
 * Shows the new-member page in a web view with JavaScript on and a VideoEnabledWebChromeClient for
 * full-screen video. The "url" extra is loaded as given; without it, the URL is BASE_API_URL plus
 * NewUserURL. The back press goes first to the chrome client, then to the web history, and only
 * after both does it close the screen.
 */
package com.alvobex.handset.classes.login;

import android.os.Bundle;

import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.binding2.NewUserActivityBinding;
import com.alvobex.handset.utils.VideoEnabledWebChromeClient;

/**
 * The new-member page (ServerConfig.NewUserURL, or the "url" extra) in a web view that can play
 * its videos full screen: the video takes webviewVideoFull while webviewVideoNon is hidden.
 */
public class NewUserActivity extends BaseDataBindingActivity<NewUserActivityBinding> {

    /**
     * Kept as a field because onBackPressed must ask it first.
     */
    private VideoEnabledWebChromeClient chromeClient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        chromeClient = new VideoEnabledWebChromeClient(binding.webviewVideoNon, binding.webviewVideoFull);
        binding.newUserWebview.setWebChromeClient(chromeClient);
        binding.newUserWebview.setWebViewClient(new BaseWebViewClient(context));
        // Set before loadUrl, so the first page already runs with JavaScript.
        binding.newUserWebview.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra("url");
        binding.newUserWebview.loadUrl(url != null ? url : ServerConfig.BASE_API_URL + ServerConfig.NewUserURL);
    }

    @Override
    public void onBackPressed() {
        // A true result means the chrome client used up the back press, so the page and the screen
        // stay as they are.
        if (chromeClient.onBackPressed()) {
            return;
        }
        if (binding.newUserWebview.canGoBack()) {
            binding.newUserWebview.goBack();
            return;
        }
        finish();
        overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
    }

    @Override
    public void refreshView() {
    }
}
