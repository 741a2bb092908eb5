/*
 * Holds the networking and login steps the member screens share. create builds a Retrofit
 * HandsetApiService each time it is called. requestAutoLogin reads the CI and session key from
 * AppPreferences and posts the auto login; on a 200 or 460 answer it hands the body to saveProfile
 * and then runs the caller's onSuccess. saveProfile writes into the same preferences
 * requestAutoLogin reads, so the session key it stores is the one the next auto login sends.
 */
package com.alvobex.handset.classes.login;

import android.content.Context;
import android.widget.Toast;

import com.alvobex.handset.R;

import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.model.LoginResponse;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppPushCheckUtil;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.widget.WidgetLinkHelper;

import java.util.concurrent.TimeUnit;

import io.imqa.mpm.network.MPMInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What the member screens of this package and of classes.setting share: the API client each screen
 * builds the same way, and the profile an auto login (/front/webserviceMember.do) answers, stored
 * in the preferences as LoginWebViewActivity stores it (the session reconnect dialog logs in again
 * through it too).
 */
public final class LoginApi {

    private LoginApi() {
    }

    /**
     * Nothing is cached: each call makes a new OkHttpClient and service, with one-minute connect,
     * read and write timeouts.
     */
    public static HandsetApiService create() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor is attached but writes nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // MPMInterceptor is a network interceptor, so it sees each request as it goes on the wire,
        // redirects included. The logging interceptor runs once per call at the application level.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HandsetApiService.class);
    }

    /** Stores the member of a successful auto login and marks the app logged in. */
    static void saveProfile(Context context, LoginResponse r) {
        AppPreferences p = AppPreferences.getInstance(context);
        // These two agreements are written only when the server sends them, so a missing field
        // keeps the stored value. For the step count, "Y" becomes true and any other text becomes
        // false.
        if (r.getAppStepcntAgreeYn() != null) {
            p.setPREF_APP_STEP_COUNT_YN("Y".equals(r.getAppStepcntAgreeYn()));
        }
        if (r.getAppReceiptAgreeYn() != null) {
            p.setPREF_APP_SMART_RECEIPT_AGREE_YN(r.getAppReceiptAgreeYn());
        }
        // The fields from here on go to the setters exactly as they arrive, nulls included.
        p.setPREF_APP_CSTMID(r.getCstmid());
        p.setPREF_APP_CSTMNM(r.getCstmNm());
        p.setPREF_APP_SESSIONKEY(r.getSessionKey());
        p.setPREF_APP_EVENTCHK(r.getEventChk());
        p.setPREF_APP_SXCLCD(r.getSxclCd());
        p.setPREF_APP_CARDNO(r.getCardNo());
        p.setPREF_APP_INFOAGREEYN(r.getAppinfoAgreeYn());
        p.setPREF_APP_BRTHDATE(r.getBrthDate());
        p.setPREF_APP_GRADECD(r.getGradeCd());
        p.setPREF_APP_UCSTMID(r.getUcstmid());
        p.setPREF_APP_FIRSTLOGIN(r.getFirstLogin());
        p.setPREF_APP_IPINAUTHCI(r.getIpinAuthCi());
        p.setPREF_APP_AGE(r.getAge());
        p.setPREF_APP_BEAUTYLV(r.getBeautyLv());
        p.setPREF_APP_BEAUTY_SCORE(r.getBeautyScore());
        p.setPREF_APP_SKIN_TROUBLE(r.getSkinTrouble());
        p.setPREF_APP_SKIN_TONE(r.getSkinTone());
        p.setPREF_APP_SKIN_TYPE(r.getSkinType());
        p.setPREF_APP_SKIN_BRIGHT(r.getSkinBright());
        p.setPREF_APP_SENSI_AGREE(r.getAppSensiAgreeYn());
        p.setPREF_APP_EVENTMSG(r.getEventMsg());
        p.setPREF_APP_VM_COUPON_EXIST(r.getVmCouponExist());
        p.setPREF_APP_VM_COUPON_COUNT(r.getVmCouponCount());
        // Both flags are set only after the profile is written, so the app is marked logged in
        // with its member data already in place.
        p.setPREF_APP_LOGIN_YN("Y");
        p.setPREF_APP_AUTO_LOGIN_YN("Y");
        // The push-state check and the widget update each sit in their own try. A failure in one
        // is logged, does not block the other and does not undo the stored login.
        try {
            new AppPushCheckUtil(context, r.getAppPushAgreeYn(), r.getAppPushMarketingAgreeYn()).stateCheck();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            WidgetLinkHelper.updateWidget(context);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Auto login with the CI stored in the preferences (set by the page or the phone check before
     * this runs). Success (200, or 460 for a password due, which also raises the old-password
     * alert) stores the member and runs onSuccess; any other answer clears the login data and shows
     * the server's message or the API error text.
     */
    public static void requestAutoLogin(final Context context, String name, final Runnable onSuccess) {
        AppPreferences p = AppPreferences.getInstance(context);
        // The CI and session key are read when the call is made, so the caller must store the CI
        // in the preferences first. LoginReturnWebViewClient does this before it runs its
        // runnable.
        create().callAutoLogin(name, p.getPREF_APP_IPINAUTHCI(), p.getPREF_APP_SESSIONKEY(), "Y", "A")
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        try {
                            SLog.d(call.request().toString());
                            LoginResponse body = response.body();
                            // A null body makes getResultCode throw, and the catch below then
                            // resets the data and shows the API error text. Example: HTTP 200 with
                            // resultCode "460" stores the profile, sets the old-password alert and
                            // still runs onSuccess.
                            if (response.isSuccessful() && ("200".equals(body.getResultCode()) || "460".equals(body.getResultCode()))) {
                                saveProfile(context, body);
                                if ("460".equals(body.getResultCode())) {
                                    AppPreferences.getInstance(context).setPREF_APP_OLD_PASSWORD_ALERT(true);
                                }
                                onSuccess.run();
                                return;
                            }
                            AppUtils.resetPrefDataIntro(context);
                            if (response.isSuccessful()) {
                                Toast.makeText(context, body.getResultMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, R.string.error_rest_api, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                            AppUtils.resetPrefDataIntro(context);
                            Toast.makeText(context, R.string.error_rest_api, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        SLog.e(t.toString());
                        // Network failures take the same reset-and-toast path as a rejected login,
                        // so onSuccess never runs.
                        AppUtils.resetPrefDataIntro(context);
                        Toast.makeText(context, R.string.error_rest_api, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
