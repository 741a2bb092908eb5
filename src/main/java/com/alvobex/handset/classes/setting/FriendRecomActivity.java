/*
 * Shows the page in a web view under a title bar, and steps back through the page's own history
 * before the activity closes.
 */
package com.alvobex.handset.classes.setting;

import android.os.Bundle;
import android.view.View;

import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.binding2.FriendRecomActivityBinding;

/**
 * Friend recommendation event page (ServerConfig.FriendsRecom, or the "url" extra) in a web view.
 */
public class FriendRecomActivity extends BaseDataBindingActivity<FriendRecomActivityBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_recom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        String title = getIntent().getStringExtra("TITLE");
        // A missing "TITLE" extra falls back to the string resource.
        binding.frTitle.setText(title != null ? title : getString(R.string.friend_recom_title_1));
        // The client is set and JavaScript is enabled before loadUrl, so the first page already
        // loads with both.
        binding.frWebview.setWebViewClient(new BaseWebViewClient(context));
        binding.frWebview.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra("url");
        // The "url" extra, when present, replaces the default address built from BASE_API_URL and
        // FriendsRecom.
        binding.frWebview.loadUrl(url != null ? url : ServerConfig.BASE_API_URL + ServerConfig.FriendsRecom);
    }

    public void onClicks(View v) {
        if (v == binding.frBack) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the back button first step through the web view's history. The
        // activity finishes with the slide-out animation only once that history has no earlier
        // page.
        if (binding.frWebview.canGoBack()) {
            binding.frWebview.goBack();
            return;
        }
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    public void refreshView() {
    }
}
