package com.alvobex.handset.classes.login;

import android.app.Activity;
import android.webkit.WebView;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.SLog;

import java.net.URLDecoder;

/**
 * Web client of the member web screens (phone login, Kakao login): the member site returns to the
 * app with "toapp:::viewClose", "toapp:::AppFunction:::AppLogin" or
 * "toapp:::AppFunction:::AutoAppLogin:::CI", the last one handing over the CI that the auto login
 * sends, taken only from a page on the host of the screen's start URL. Any other URL goes through
 * BaseWebViewClient.
 */
class LoginReturnWebViewClient extends BaseWebViewClient {

    private final Activity activity;
    private final Runnable autoLogin;
    private final String startUrl;

    LoginReturnWebViewClient(Activity activity, String startUrl, Runnable autoLogin) {
        super(activity);
        this.activity = activity;
        this.startUrl = startUrl;
        this.autoLogin = autoLogin;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            String[] split = URLDecoder.decode(url, "utf-8").split(":::");
            if ("toapp".equals(split[0])) {
                if ("viewClose".equals(split[1])) {
                    close();
                } else if ("AppFunction".equals(split[1])) {
                    if ("AutoAppLogin".equals(split[2]) && isSameHost(view.getUrl(), startUrl)) {
                        AppPreferences.getInstance(activity).setPREF_APP_IPINAUTHCI(split[3].replace(" ", "+"));
                        AppPreferences.getInstance(activity).setPREF_APP_AUTO_LOGIN_YN("Y");
                        autoLogin.run();
                    } else if ("AppLogin".equals(split[2])) {
                        close();
                    }
                }
                return true;
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    private void close() {
        activity.finish();
        activity.overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
    }
}
