/*
 * Runs the launch screen's startup chain and then hands off to the main screen. onCreate builds
 * the HTTP client, reads hand-off extras from the launching intent and starts the chain, and
 * onStart parses a deep-link URI into the share fields. The chain runs a rooting check, then a
 * version check, a session key fetch and a main popup fetch, and ends in decideNextStep.
 * decideNextStep either runs auto-login or opens MainActivity directly, and most network failures
 * let the chain continue instead of stopping it. Results go to AppPreferences and the
 * PromotionPopup singleton, while intent values travel in fields to startMainActivity. A rooted
 * device, an emergency notice or an update prompt can instead end the launch by finishing the
 * activity.
 */
package com.alvobex.handset.classes.intro;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.IntroActivityBinding;
import com.alvobex.handset.task.SessionKeyListener;
import com.alvobex.handset.model.LoginResponse;
import com.alvobex.handset.model.SessionRequest;
import com.alvobex.handset.model.VersionCheckResponse;
import com.alvobex.handset.dto.LoginSession;
import com.alvobex.handset.dto.MainPopup;
import com.alvobex.handset.selection.PromotionPopup;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.security.RootingChecker;
import com.alvobex.handset.widget.WidgetLinkHelper;
import com.alvobex.handset.utils.AppPushCheckUtil;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.StringUtils;
import com.alvobex.handset.utils.UpdateDialog;
import com.alvobex.handset.utils.UpdateDialogCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.imqa.mpm.network.MPMInterceptor;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements SessionKeyListener so onSessionKey can feed a fetched key into the popup step.
 * Implements UpdateDialogCallback so the forced-update dialog reports the user's choice back
 * through onMoveStore.
 */
public class IntroActivity extends BaseDataBindingActivity<IntroActivityBinding> implements SessionKeyListener, UpdateDialogCallback {

    /**
     * Hand-off values for MainActivity. onCreate first sets each one to an empty string and may
     * then overwrite it with an intent extra, which can be null. parseIntentUri can overwrite the
     * share values again, and startMainActivity forwards all of them unchanged.
     */
    private String pushMove, linkData, isShare, shareUrl, shareTitle, shareHeader, shareRoomCode, shareRoomYn, shareSurveyYn, isAppsFlyer, afSub1, afSub2, afSub3, afSub4;
    /**
     * Set once in onCreate. decideNextStep measures elapsed time from it to keep the intro on
     * screen for a minimum time.
     */
    private long startTime; //인트로 시간 체크

    //인트로에서도 api를 사용한다
    private Retrofit retrofit;
    /**
     * Built once by initCommonComponents in onCreate. Every request method here calls through it,
     * so it must exist before checkDeviceRooting starts the chain.
     */
    private HandsetApiService apiService;
    private HttpLoggingInterceptor loggingInterceptor;
    private OkHttpClient httpClient;
    /**
     * Session key for the current launch only. onCreate sets it to null, requestSessionKey or
     * onSessionKey fill it, and hasSessionKey reads it. The auto-login and popup requests read the
     * stored preference copy instead of this field.
     */
    private String sessionKey;
    /**
     * Becomes "Y" once onCreate has copied the launching intent's extras into the hand-off fields.
     */
    private String intentHandled;
    private String isWidgetLink;
    private String widgetLinkType;
    private String couponMove;
    /**
     * Filled by the version check when an emergency notice is shown. They are read later by
     * emergencyNotice, when the user presses the dialog's button.
     */
    private String redirectYn;
    private String redirectUrl;

    //AB Test Group
    private String[] abTestGroups = {
            "A", "B"
    };

    //1. 이전에 로그인했던 유저이고 설정에서 로그인 유지를 선택했다면 로그인을 요청한다.
    private void requestAutoLogin() {

        // Each stored value is read in its own try, so a getter that throws leaves only that value
        // empty and the request is still sent. This method is reached only from decideNextStep,
        // when a session key exists and auto-login is enabled.
        String loginId = "";
        String password = "";
        String sessionKey = "";

        try {
            loginId = AppPreferences.getInstance(context).getPREF_APP_CSTMNM();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            password = AppPreferences.getInstance(context).getPREF_APP_IPINAUTHCI();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Set to "NON" before the request. A successful result does not write this value again
        // below, so it stays "NON" whatever the outcome.
        AppPreferences.getInstance(context).setPREF_GA_LOGIN_TYPE("NON");

        // Every outcome of this callback ends in startMainActivity. Codes "200" and "460" store
        // the profile first. Any other code, a non-successful HTTP status, an exception while
        // storing or a network failure clears intro data with resetPrefDataIntro first.
        apiService.callAutoLogin(loginId, password, sessionKey, "Y", "A").enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                try {
                    SLog.d("IntroActivity_자동로그인 ::: ", call.request().toString());
                    if (response.isSuccessful()) {
                        final LoginResponse lr = response.body();
                        final String resultCode = lr.getResultCode();
                        // "460" is handled as a successful login. The only extra step it gets is
                        // the old-password flag set near the end of this block.
                        if ("200".equals(resultCode) || "460".equals(resultCode)) {
                            final String cstmid = lr.getCstmid();
                            final String cstmNm = lr.getCstmNm();

                            // Replaces the session key fetched by requestSessionKey with the one returned by
                            // login. Later screens read this stored value.
                            final String sessionKey = lr.getSessionKey();
                            final String eventChk = lr.getEventChk();
                            final String sxclCd = lr.getSxclCd();
                            final String cardNo = lr.getCardNo();

                            final String appinfoAgreeYn = lr.getAppinfoAgreeYn();

                            final String brthDate = lr.getBrthDate();
                            final String gradeCd = lr.getGradeCd();
                            final String firstLogin = lr.getFirstLogin();
                            final String ucstmid = lr.getUcstmid();
                            final String ipinAuthCi = lr.getIpinAuthCi();

                            final String age = lr.getAge();
                            final String beautyLv = lr.getBeautyLv();
                            final String beautyScore = lr.getBeautyScore();
                            final String skinTrouble = lr.getSkinTrouble();
                            final String skinTone = lr.getSkinTone();
                            final String skinType = lr.getSkinType();
                            final String skinBright = lr.getSkinBright();
                            final String appSensiAgreeYn = lr.getAppSensiAgreeYn();
                            final String eventMsg = lr.getEventMsg();

                            final int vmCouponExist = lr.getVmCouponExist();
                            final int vmCouponCount = lr.getVmCouponCount();
                            final String appReceiptAgreeYn = lr.getAppReceiptAgreeYn();
                            final String appStepcntAgreeYn = lr.getAppStepcntAgreeYn();//만보기

                            // Copies the login profile into preferences one value at a time.
                            // Values missing from the response are handed to the setters
                            // unchanged, so the response decides every one of these fields.
                            AppPreferences.getInstance(context).setPREF_APP_CSTMID(cstmid);
                            AppPreferences.getInstance(context).setPREF_APP_CSTMNM(cstmNm);
                            AppPreferences.getInstance(context).setPREF_APP_SESSIONKEY(sessionKey);
                            AppPreferences.getInstance(context).setPREF_APP_EVENTCHK(eventChk);
                            AppPreferences.getInstance(context).setPREF_APP_SXCLCD(sxclCd);
                            AppPreferences.getInstance(context).setPREF_APP_CARDNO(cardNo);

                            AppPreferences.getInstance(context).setPREF_APP_INFOAGREEYN(appinfoAgreeYn);

                            AppPreferences.getInstance(context).setPREF_APP_BRTHDATE(brthDate);
                            AppPreferences.getInstance(context).setPREF_APP_GRADECD(gradeCd);
                            AppPreferences.getInstance(context).setPREF_APP_UCSTMID(ucstmid);
                            AppPreferences.getInstance(context).setPREF_APP_FIRSTLOGIN(firstLogin);
                            AppPreferences.getInstance(context).setPREF_APP_IPINAUTHCI(ipinAuthCi);

                            AppPreferences.getInstance(context).setPREF_APP_AGE(age);
                            AppPreferences.getInstance(context).setPREF_APP_BEAUTYLV(beautyLv);
                            AppPreferences.getInstance(context).setPREF_APP_BEAUTY_SCORE(beautyScore);
                            AppPreferences.getInstance(context).setPREF_APP_SKIN_TROUBLE(skinTrouble);
                            AppPreferences.getInstance(context).setPREF_APP_SKIN_TONE(skinTone);
                            AppPreferences.getInstance(context).setPREF_APP_SKIN_TYPE(skinType);
                            AppPreferences.getInstance(context).setPREF_APP_SKIN_BRIGHT(skinBright);
                            AppPreferences.getInstance(context).setPREF_APP_SENSI_AGREE(appSensiAgreeYn);
                            AppPreferences.getInstance(context).setPREF_APP_EVENTMSG(eventMsg);

                            AppPreferences.getInstance(context).setPREF_APP_VM_COUPON_EXIST(vmCouponExist);
                            AppPreferences.getInstance(context).setPREF_APP_VM_COUPON_COUNT(vmCouponCount);
                            //만보기
                            if (appStepcntAgreeYn != null) {
                                AppPreferences.getInstance(context).setPREF_APP_STEP_COUNT_YN(appStepcntAgreeYn.equals("Y"));
                            }
                            //스마트 영수증
                            if (appReceiptAgreeYn != null) {
                                AppPreferences.getInstance(context).setPREF_APP_SMART_RECEIPT_AGREE_YN(appReceiptAgreeYn);
                            }

                            //로그인여부 체크
                            AppPreferences.getInstance(context).setPREF_APP_LOGIN_YN("Y");
                            AppPreferences.getInstance(context).setPREF_APP_AUTO_LOGIN_YN("Y");
                            // Push consent sync and the widget refresh each have their own try. A
                            // failure in either is only logged, so the login still completes and
                            // the main screen still opens.
                            try {
                                String serverPushAgreeYn = lr.getAppPushAgreeYn();// 푸시 수신동의
                                String serverPushMktAgreeYn = lr.getAppPushMarketingAgreeYn();
                                SLog.i("IntroActivity_TAG", "serverPushAgreeYn : " + serverPushAgreeYn + ", serverPushMktAgreeYn : " + serverPushMktAgreeYn);
                                // Both consent values from the response go to AppPushCheckUtil,
                                // and stateCheck runs at once, before the main screen is started.
                                AppPushCheckUtil util = new AppPushCheckUtil(context, serverPushAgreeYn, serverPushMktAgreeYn);
                                util.stateCheck();
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            try {
                                WidgetLinkHelper.updateWidget(context);
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }

                            // Only a "460" result sets this flag. A "200" result leaves any value
                            // stored earlier untouched.
                            if ("460".equals(resultCode)) {
                                AppPreferences.getInstance(context).setPREF_APP_OLD_PASSWORD_ALERT(true);
                            }

                            startMainActivity();
                        } else {
                            // A successful HTTP response with any result code other than "200" or
                            // "460" counts as a failed login. Stored intro data is cleared, then
                            // the main screen opens.
                            AppUtils.resetPrefDataIntro(context);
                            startMainActivity();
                        }
                    } else {
                        AppUtils.resetPrefDataIntro(context);
                        startMainActivity();
                    }

                } catch (Exception e) {
                    // An exception anywhere above, for example from a null body, still clears
                    // intro data and opens the main screen, so this path does not leave the user
                    // on the intro.
                    SLog.e(e.toString());
                    AppUtils.resetPrefDataIntro(context);
                    startMainActivity();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                SLog.e(t.toString());
                AppUtils.resetPrefDataIntro(context);
                startMainActivity();
            }
        });
    }

    //2. 버전체크를 통해 강제 업데이트가 필요한지 확인한다.
    private void requestVersionCheck() {
        // Second step, after the rooting check. An emergency notice or a forced update stops the
        // chain at a dialog. A declined recommended update continues it. A non-"200" code, an HTTP
        // error or a network failure continues straight to requestSessionKey.
        apiService.callVersionCheck().enqueue(new Callback<VersionCheckResponse>() {
            @Override
            public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                SLog.d("IntroActivity_강제_업데이트_통신 ::: ", call.request().toString());
                if (response.isSuccessful()) {
                    final VersionCheckResponse vcr = response.body();
                    SLog.d("IntroActivity_강제_업데이트_통신 ::: ", vcr.toString());
                    if ("200".equals(vcr.getResultCode())) {

                        // Receipt settings and the native update list are saved on every "200"
                        // result, before the notice decision. They are therefore stored even when
                        // an emergency notice ends the launch. The list is written only when the
                        // server sends one.
                        AppPreferences.getInstance(context).setPREF_RECEIPT_YN(vcr.getReceiptYn());
                        AppPreferences.getInstance(context).setPREF_RECEIPT_URL(vcr.getReceiptUrl());

                        //Native update list value
                        if (vcr.getNativeUpdateList() != null) {
                            AppPreferences.getInstance(context).setPREF_APP_NATIVE_UPDATE_LIST(vcr.getNativeUpdateList());
                        }

                        if ("Y".equals(vcr.getPopupYn())) {
                            SLog.d("IntroActivity_강제_업데이트_통신 ::: ", "앱 긴급 공지 있음");
                            //앱 긴급 공지 있음
                            redirectYn = vcr.getRedirectYn();
                            redirectUrl = vcr.getRedirectUrl();
                            CommonUtils.showDialog(context, false, vcr.getTitle(), vcr.getContent(), android.R.string.ok, emergencyNotice);
                        } else {
                            //앱 긴급 공지 없음
                            SLog.d("IntroActivity_강제_업데이트_통신 ::: ", "앱 긴급 공지 없음");
                            // 최신버전 플래그 저장
                            String nowVersion = "";
                            // nowVersion stays empty if the server sends null or an empty string.
                            // An empty string splits into one part, so saveNewVersionFlag then
                            // stores "N".
                            if (vcr.getAndNowVersion() != null && !"".equals(vcr.getAndNowVersion())) {
                                try {
                                    nowVersion = vcr.getAndNowVersion().trim();
                                    SLog.d("IntroActivity_강제_업데이트_통신 ::: ", "nowVersion : " + nowVersion);
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            }
                            // Runs before the update decision on every non-notice "200" result, so
                            // the new-version flag is saved even when no update prompt follows.
                            saveNewVersionFlag(nowVersion);

                            String version = "";

                            // Same fallback for the required version. With an empty string
                            // isVersionOlder returns false, and the chain goes straight to
                            // requestSessionKey.
                            if (vcr.getAndVersion() != null && !"".equals(vcr.getAndVersion())) {
                                try {
                                    version = vcr.getAndVersion().trim();
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            }

                            //최신 버전이 아닐 경우
                            if (isVersionOlder(version)) {
                                //강제 업데이트 있음
                                if ("Y".equals(vcr.getAndUpdateYn())) {
                                    // Forced update: the dialog cannot be cancelled and no next
                                    // step is called here. The launch waits for onMoveStore, which
                                    // arrives through the UpdateDialogCallback this activity
                                    // implements.
                                    SLog.d("IntroActivity_강제_업데이트_통신 ::: ", "강제 업데이트 있음");
                                    try {
                                        // This activity is passed as the dialog's callback. If
                                        // creating or showing the dialog throws, the exception is
                                        // only logged.
                                        UpdateDialog updateDialog = new UpdateDialog(context, IntroActivity.this);
                                        updateDialog.setCancelable(false);
                                        updateDialog.show();
                                    } catch (Exception e) {
                                        SLog.e(e.toString());
                                    }
                                }
                                //강제 업데이트 없음
                                else if ("N".equals(vcr.getAndUpdateYn())) {
                                    // Recommended update: OK opens the store page and finishes the
                                    // intro. Cancel dismisses the dialog and continues the chain
                                    // with requestSessionKey.
                                    SLog.d("권장 업데이트 있음");

                                    final CommonDialog.Builder builder = new CommonDialog.Builder(context);
                                    CommonUtils.showDialog(builder, true, R.string.push_pop_title, android.R.string.ok, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 대화상자를 내린다.
                                            builder.setDismiss();

                                            // Opens the app's store listing through a market URI.
                                            // finish then removes the intro, so the chain is not
                                            // resumed when the user comes back.
                                            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alvobex.handset"));
                                            startActivity(intent);
                                            finish();
                                        }
                                    }, android.R.string.cancel, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // 대화상자를 내린다.
                                            builder.setDismiss();
                                            requestSessionKey();
                                        }
                                    });
                                }
                                //버전 정보 이상함
                                else {
                                    // Any update flag other than "Y" or "N", including null,
                                    // continues the chain as if no update were offered.
                                    SLog.d("강제,권장 업데이트 없음");
                                    requestSessionKey();
                                }
                            } else {
                                SLog.d("IntroActivity_강제_업데이트_통신 ::: ", "강제 업데이트 없음");
                                requestSessionKey();
                            }
                        }
                    } else {
                        // A result code other than "200" skips every version rule and continues
                        // the chain.
                        requestSessionKey();
                    }
                } else {
                    requestSessionKey();
                }
            }

            @Override
            public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                SLog.e(t.toString());
                // A network failure does not block the launch. The chain continues without any
                // version data, and the receipt and update-list preferences keep their earlier
                // values.
                requestSessionKey();
            }
        });
    }

    //3. 메인 화면 진입에 필요한 세션키를 가져온다.
    private void requestSessionKey() {
        //세션키 가져오기가 실패한다면 로그인 요청도 하지 않고 바로 메인화면으로 이동한다.
        try {
            // Third step. On an HTTP success the key is stored in the field and in preferences,
            // then the popup step follows. An HTTP error, a network failure or an exception while
            // enqueuing clears the field and skips the popup step. decideNextStep then opens the
            // main screen without auto-login.
            apiService.callSessionKey().enqueue(new Callback<SessionRequest>() {
                @Override
                public void onResponse(Call<SessionRequest> call, Response<SessionRequest> response) {
                    SLog.d("IntroActivity_세션키_가져오기 ::: ", call.request().toString());
                    if (response.isSuccessful()) {
                        // A successful body with a null key still leads to requestMainPopup.
                        // hasSessionKey will later report false, so auto-login is skipped.
                        sessionKey = response.body().getSessionKey();
                        // Logs only whether a key exists, masking its value.
                        SLog.i("IntroActivity_TAG", "sessionKey : " + (sessionKey != null ? "****" : null));
                        AppPreferences.getInstance(context).setPREF_APP_SESSIONKEY(sessionKey);

                        requestMainPopup();

                    } else {
                        // A null field here is what makes decideNextStep skip auto-login.
                        sessionKey = null;
                        decideNextStep();
                    }
                }

                @Override
                public void onFailure(Call<SessionRequest> call, Throwable t) {
                    sessionKey = null;
                    decideNextStep();
                }
            });
        } catch (Exception e) {
            sessionKey = null;
            decideNextStep();
        }
    }

    // 메인팝업 호출
    private void requestMainPopup() {
        // Builds the popup request from stored values, not from the sessionKey field. Each read
        // falls back to false or an empty string if its getter throws, so the request is always
        // sent.
        boolean mIsAppLogin;
        String sessionKey, cstmno, ucstmno;
        try {
            mIsAppLogin = AppUtils.isAppLogin(context);
        } catch (Exception e) {
            mIsAppLogin = false;
            SLog.e(e.toString());
        }
        try {
            cstmno = AppPreferences.getInstance(context).getPREF_APP_CSTMID(); // cstmno
        } catch (Exception e) {
            cstmno = "";
            SLog.e(e.toString());
        }
        try {
            ucstmno = AppPreferences.getInstance(context).getPREF_APP_UCSTMID(); // ucstmno
        } catch (Exception e) {
            ucstmno = "";
            SLog.e(e.toString());
        }
        try {
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY(); // SessionKey
        } catch (Exception e) {
            sessionKey = "";
            SLog.e(e.toString());
        }

        SLog.i("IntroActivity_Mainpopup", "sessionKey : " + (sessionKey != null ? "****" : null) + "appLogin ," + mIsAppLogin + ", cstmid : " + cstmno + ", ucstmid : " + ucstmno);

        // The login state is sent as "Y" or "N" next to the stored key and the two customer ids.
        LoginSession loginSession = new LoginSession(sessionKey, (mIsAppLogin ? "Y" : "N"), cstmno, ucstmno);

        apiService.callNewMainPopUp(loginSession).enqueue(new Callback<MainPopup>() {
            @Override
            public void onResponse(Call<MainPopup> call, Response<MainPopup> response) {
                try {
                    SLog.d("IntroActivity_메인팝업 ::: ", call.request().toString());
                    if (response.isSuccessful()) {

                        // apiCallYN records whether the popup request succeeded at the HTTP level.
                        // popUpYN separately records whether a popup should be shown.
                        PromotionPopup.getInstance().setApiCallYN(true);
                        MainPopup mainPopup = response.body();

                        SLog.d("IntroActivity_Mainpopup", mainPopup.toString());
                        if (mainPopup != null) {
                            if ("Y".equals(mainPopup.getPopupYn())) {
                                PromotionPopup.getInstance().setPopUpYN(true);

                                //맞춤 팝업 리스트
                                List<MainPopup.PersonalPop> personalPopList = new ArrayList<>();

                                //공통 팝업 내용
                                String linkUrl = "", linkKindPath = "", imgFileUrl = "", subTitle = "";
                                // Popup content is copied into PromotionPopup only when popupMap
                                // is present. When popupYn is "Y" but there is no map, the
                                // singleton keeps the values it already holds. Each missing field
                                // becomes an empty string, so these four setters never receive
                                // null from here.
                                if (mainPopup.getPopupMap() != null) {
                                    if (mainPopup.getPopupMap().getLinkUrl() != null) {
                                        linkUrl = mainPopup.getPopupMap().getLinkUrl();
                                    }
                                    if (mainPopup.getPopupMap().getLinkKindPath() != null) {
                                        linkKindPath = mainPopup.getPopupMap().getLinkKindPath();
                                    }
                                    if (mainPopup.getPopupMap().getImgFileUrl() != null) {
                                        imgFileUrl = mainPopup.getPopupMap().getImgFileUrl();
                                    }
                                    if (mainPopup.getPopupMap().getSubTitle() != null) {
                                        subTitle = mainPopup.getPopupMap().getSubTitle();
                                    }

                                    //맞춤 팝업 내용
                                    if (mainPopup.getPersonalPopListItems().size() != 0) {
                                        personalPopList = mainPopup.getPersonalPopListItems();
                                        for (int i = 0; i < mainPopup.getPersonalPopListItems().size(); i++) {
                                            SLog.i("IntroActivity_Mainpopup", "Category : " + mainPopup.getPersonalPopListItems().get(i).getCategory());
                                            SLog.i("IntroActivity_Mainpopup", "SubTitle : " + mainPopup.getPersonalPopListItems().get(i).getSubTitle());
                                            SLog.i("IntroActivity_Mainpopup", "imgFileUrl : " + mainPopup.getPersonalPopListItems().get(i).getImgFileUrl());
                                            SLog.i("IntroActivity_Mainpopup", "linkUrl : " + mainPopup.getPersonalPopListItems().get(i).getLinkUrl());
                                            SLog.i("IntroActivity_Mainpopup", "type : " + mainPopup.getPersonalPopListItems().get(i).getType());
                                            SLog.i("IntroActivity_Mainpopup", "userName : " + mainPopup.getPersonalPopListItems().get(i).getUserName());
                                        }
                                    }

                                    PromotionPopup.getInstance().setLinkUrl(linkUrl);
                                    PromotionPopup.getInstance().setLinkKindPath(linkKindPath);
                                    PromotionPopup.getInstance().setImgUrl(imgFileUrl);
                                    PromotionPopup.getInstance().setHeaderTitle(subTitle);
                                    PromotionPopup.getInstance().setPersonalPopList(personalPopList);
                                }
                            } else {
                                // A popupYn other than "Y", including null, means no popup is
                                // shown.
                                PromotionPopup.getInstance().setPopUpYN(false);
                            }
                        } else {
                            PromotionPopup.getInstance().setPopUpYN(false);
                        }

                    } else {
                        PromotionPopup.getInstance().setApiCallYN(false);
                    }
                    // Every path of this callback, successful or not, moves on to decideNextStep.
                    decideNextStep();
                } catch (Exception e) {
                    // The catch marks the call as failed and still continues, so a response that
                    // cannot be read does not halt the launch.
                    SLog.e(e.toString());
                    PromotionPopup.getInstance().setApiCallYN(false);
                    decideNextStep();
                }
            }

            @Override
            public void onFailure(Call<MainPopup> call, Throwable t) {
                SLog.e(t.toString());

                // A network failure still leads on to decideNextStep and marks the popup call as
                // not made.
                decideNextStep();
                PromotionPopup.getInstance().setApiCallYN(false);
            }
        });

    }

    //4. 루팅체크를 실시한다.
    private void checkDeviceRooting() {

        //루팅체크 하고 실패하면 팝업보여주고 앱 종료
        if (isDeviceRooted()) {
            // Rooted device: the dialog's only button dismisses it and finishes the activity. No
            // network step runs, and the main screen is never opened.
            SLog.d("IntroActivity_루팅체크 ::: ", "루팅 된 디바이스");

            final CommonDialog.Builder builder = new CommonDialog.Builder(context);
            CommonUtils.showDialog(builder, false, R.string.root_pop, android.R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 대화상자를 내린다.
                    builder.setDismiss();
                    finish();
                }
            });
        } else {
            SLog.d("IntroActivity_루팅체크 ::: ", "루팅 되지 않은 디바이스");
            // Only a device that passes the check starts the network chain.
            requestVersionCheck();
        }
    }


    //7. 메인 통신에 필요한 공통값을 선언 후 초기화한다.
    private void initCommonComponents() {
        // Level NONE, so this interceptor writes nothing to the log even though it is in the
        // chain.
        loggingInterceptor = new HttpLoggingInterceptor(); // 클라이언트의 로그 레벨 설정
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Connect, read and write timeouts are one minute each. The header interceptor is added
        // before the logging interceptor, and the network interceptor sits at the connection level
        // after both.
        httpClient = // 커넥션 생성시 설정
                new OkHttpClient.Builder()
                        .connectTimeout(1, TimeUnit.MINUTES)
                        .readTimeout(1, TimeUnit.MINUTES)
                        .writeTimeout(1, TimeUnit.MINUTES)
                        .addNetworkInterceptor(new MPMInterceptor())
                        .addInterceptor(new Interceptor() {
                            @Override
                            public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                                Request original = chain.request();
                                // addHeader appends a USER-AGENT header of the form OS
                                // release;device model;fixed app label/app version, for example
                                // "Android 13;ModelX;<label>/2.5.1".
                                Request request = original.newBuilder()
                                        .addHeader("USER-AGENT", "Android "
                                                + android.os.Build.VERSION.RELEASE
                                                + ";"
                                                + android.os.Build.MODEL
                                                + ";BeautyPoint/"
                                                + CommonUtils.getAppVersion(context))
                                        .build();
                                return chain.proceed(request);
                            }
                        })
                        .addInterceptor(loggingInterceptor)
                        .build();
        // Base URL comes from ServerConfig. The Gson converter maps response bodies onto model
        // classes such as LoginResponse and MainPopup.
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(httpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        // Creates the request interface that every step of the chain uses.
        apiService = retrofit.create(HandsetApiService.class);
    }

    //8. 인텐트 URI를 처리한다.
    private void parseIntentUri() {
        // Called from onStart, so it runs after onCreate has set the share fields and may
        // overwrite them from the deep-link URI. It runs again whenever the activity is started
        // again.
        Intent zIntent = getIntent();
        //앱 실행
        if (zIntent != null) {
            Uri uri = zIntent.getData();
            if (uri != null) {
                SLog.d("uri : " + uri.toString());
                // share_info holds parts separated by ":::". Nothing happens unless
                // StringUtils.isValidString accepts it.
                String share_info = uri.getQueryParameter("share_info");
                if (StringUtils.isValidString(share_info)) {
                    String[] decode;
                    try {
                        // Decodes as UTF-8 before splitting. If decoding throws, the raw string is
                        // split instead.
                        decode = URLDecoder.decode(share_info, "utf-8").split(":::");
                        SLog.d("@@@", "handleUri:::" + URLDecoder.decode(share_info, "utf-8"));
                    } catch (Exception e) {
                        //URLDecoder.decode 오류 발생할 경우
                        decode = share_info.split(":::");
                    }

                    // Only values whose first part is "toapp" and that have a second part are
                    // used, and the second part picks the share type. For example
                    // "toapp:::room:::R1" sets isShare and shareRoomYn to "Y" and shareRoomCode to
                    // "R1".
                    if (decode.length > 1 && "toapp".equals(decode[0])) {
                        if ("viewMove".equals(decode[1])) {

                            // The URL is taken from the undecoded split, so any encoding it
                            // carries reaches MainActivity as received. Title and header come from
                            // the decoded parts.
                            String[] mFixShareInfo = null; //디코딩하지 않은 값

                            try {
                                mFixShareInfo = share_info.split(":::");
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            try {
                                isShare = "Y"; //공유하기
                                shareUrl = "";
                                shareTitle = "";
                                shareHeader = "";
                                // 공유하기 페이지
                                try {
                                    if (decode[2] != null) {
                                        shareTitle = decode[2];
                                    }
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                                try {
                                    if (decode[3] != null) {
                                        shareHeader = decode[3];
                                    }
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                                try {
                                    if (decode[4] != null) {
                                        shareUrl = mFixShareInfo[4];
                                    }
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }

                        } else if ("room".equals(decode[1])) {
                            // A room share takes the room code from the third part. shareRoomYn is
                            // "Y" even when that part is missing and the code stays empty.
                            try {
                                isShare = "Y"; //공유하기
                                shareRoomCode = "";
                                shareRoomYn = "Y";
                                // 공유하기 페이지
                                try {
                                    if (decode[2] != null) {
                                        shareRoomCode = decode[2];
                                    }
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }

                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }

                        } else if ("survey".equals(decode[1])) {
                            // A survey share only sets its two flags; no further parts are read.
                            try {
                                isShare = "Y"; //공유하기
                                shareSurveyYn = "Y";
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                        }
                    }
                }
            }
        }
    }

    // 현재 앱 버전이 서버의 버전보다 낮은지 확인한다.
    private Boolean isVersionOlder(String versionString) {

        // Compares major, minor and patch numerically, not as text. For installed "2.3.9" against
        // "2.3.10", the majors tie, the minors tie and 9 < 10, so the result is true. Equal
        // versions return false.
        Boolean isOlder = false;
        String currentVersion = CommonUtils.getAppVersion(context);

        // Only the server string is checked for three parts; for example "2.4" or an empty string
        // returns false. Once it has three, the installed version must also split into at least
        // three numeric parts, or indexing or parseInt throws out of this method.
        String[] saCurVersion = currentVersion.split("\\.");
        String[] saLatestVersion = versionString.split("\\.");

        if (saLatestVersion.length == 3) {
            if (Integer.parseInt(saCurVersion[0]) < Integer.parseInt(saLatestVersion[0])) {
                isOlder = true;
            } else if (Integer.parseInt(saCurVersion[0]) > Integer.parseInt(saLatestVersion[0])) {
                isOlder = false;
            } else {
                if (Integer.parseInt(saCurVersion[1]) < Integer.parseInt(saLatestVersion[1])) {
                    isOlder = true;
                } else if (Integer.parseInt(saCurVersion[1]) > Integer.parseInt(saLatestVersion[1])) {
                    isOlder = false;
                } else {
                    if (Integer.parseInt(saCurVersion[2]) < Integer.parseInt(saLatestVersion[2])) {
                        isOlder = true;
                    } else if (Integer.parseInt(saCurVersion[2]) > Integer.parseInt(saLatestVersion[2])) {
                        isOlder = false;
                    }
                }
            }
        }

        return isOlder;
    }

    private Boolean isDeviceRooted() {
        Boolean isRooted = false;

        RootingChecker rootingChecker = new RootingChecker(this);
        isRooted = rootingChecker.isRooting();

        return isRooted;
    }

    private Boolean hasSessionKey() {
        Boolean hasSessionKey = false;
        // Only null counts as missing. An empty string from the server still counts as a key.
        hasSessionKey = (sessionKey == null ? false : true);
        return hasSessionKey;
    }

    // 서버의 최신 버전과 비교하여 최신버전 여부 플래그를 저장한다.
    private void saveNewVersionFlag(String versionString) {

        try {

            // Uses the same three-part comparison as isVersionOlder but stores the answer. It
            // stores "Y" when the installed version is lower than the server's. It stores "N" when
            // the installed version is equal or higher, or when the server string does not have
            // three parts. Installed 2.3.9 against 2.4.0 stores "Y"; installed 2.4.0 against 2.3.9
            // stores "N".
            String currentVersion = CommonUtils.getAppVersion(context);

            String[] saCurVersion = currentVersion.split("\\.");
            String[] saLatestVersion = versionString.split("\\.");

            if (saLatestVersion.length == 3) {
                if (Integer.parseInt(saCurVersion[0]) < Integer.parseInt(saLatestVersion[0])) {
                    AppPreferences.getInstance(context).setPREF_APP_NEW_VERSION_YN("Y");//최신버전 아님
                    SLog.d("최신버전" + AppPreferences.getInstance(context).getPREF_APP_NEW_VERSION_YN());
                } else if (Integer.parseInt(saCurVersion[0]) > Integer.parseInt(saLatestVersion[0])) {
                    AppPreferences.getInstance(context).setPREF_APP_NEW_VERSION_YN("N");//최신버전
                    SLog.d("최신버전" + AppPreferences.getInstance(context).getPREF_APP_NEW_VERSION_YN());
                } else {
                    if (Integer.parseInt(saCurVersion[1]) < Integer.parseInt(saLatestVersion[1])) {
                        AppPreferences.getInstance(context).setPREF_APP_NEW_VERSION_YN("Y");//최신버전 아님
                        SLog.d("최신버전" + AppPreferences.getInstance(context).getPREF_APP_NEW_VERSION_YN());
                    } else if (Integer.parseInt(saCurVersion[1]) > Integer.parseInt(saLatestVersion[1])) {
                        AppPreferences.getInstance(context).setPREF_APP_NEW_VERSION_YN("N");//최신버전
                        SLog.d("최신버전" + AppPreferences.getInstance(context).getPREF_APP_NEW_VERSION_YN());
                    } else {
                        if (Integer.parseInt(saCurVersion[2]) < Integer.parseInt(saLatestVersion[2])) {
                            AppPreferences.getInstance(context).setPREF_APP_NEW_VERSION_YN("Y");//최신버전 아님
                            SLog.d("최신버전" + AppPreferences.getInstance(context).getPREF_APP_NEW_VERSION_YN());
                        } else if (Integer.parseInt(saCurVersion[2]) > Integer.parseInt(saLatestVersion[2])) {
                            AppPreferences.getInstance(context).setPREF_APP_NEW_VERSION_YN("N");//최신버전
                            SLog.d("최신버전" + AppPreferences.getInstance(context).getPREF_APP_NEW_VERSION_YN());
                        } else {
                            AppPreferences.getInstance(context).setPREF_APP_NEW_VERSION_YN("N");//최신버전
                            SLog.d("최신버전" + AppPreferences.getInstance(context).getPREF_APP_NEW_VERSION_YN());
                        }
                    }
                }
            } else {
                AppPreferences.getInstance(context).setPREF_APP_NEW_VERSION_YN("N");//최신버전
                SLog.d("최신버전" + AppPreferences.getInstance(context).getPREF_APP_NEW_VERSION_YN());
            }



        } catch (Exception ex) {
            // A part that is not a number makes parseInt throw. The catch only logs, so the stored
            // flag keeps its earlier value.
            SLog.e(ex.toString());
        }

    }

    // 다음 프로세스 체크
    private void decideNextStep() {

        //세션키가 없을 경우 자동로그인을 아예 하지 않는다.
        if (hasSessionKey()) {
            // With a key, auto-login runs only if the user chose it. requestAutoLogin then opens
            // the main screen itself once its response arrives.
            SLog.d("세션키 있음");
            if (AppUtils.isAppAutoLogin(context)) {
                SLog.d("자동로그인 진행");

                requestAutoLogin();

            } else {
                SLog.d("자동로그인 미진행");
                //인트로 최소시간을 지켜주고 화면이동을 진행한다.
                if (500L > (System.currentTimeMillis() - startTime)) {
                    // Minimum intro time: if less than 500 ms have passed since onCreate, the move
                    // waits a fixed 300 ms, not the remainder. At 200 ms elapsed the screen
                    // changes at about 500 ms, at 450 ms it changes at about 750 ms, and at 600 ms
                    // it changes at once.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        public void run() {
                            // Stored intro data is reset on this path too, just before the main
                            // screen opens.
                            AppUtils.resetPrefDataIntro(context);
                            startMainActivity();
                        }
                    }, 300);
                } else {
                    AppUtils.resetPrefDataIntro(context);
                    startMainActivity();
                }
            }
        } else {
            SLog.d("세션키 없음");
            //자동로그인 분석
            if (AppUtils.isAppAutoLogin(context)) {
                // Without a key an auto-login user cannot be logged in. A FAIL value is therefore
                // sent under dimension55 with the intro screen name. The analytics call is wrapped
                // so that its failure does not stop the move below.
                SLog.i("IntroActivity_TAG", "sessionKey : " + sessionKey + ", 자동로그인 선택자 ");
                try {
                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("dimension55", "FAIL");

                    GoogleAnalyticsHelper helper = new GoogleAnalyticsHelper(context);
                    helper.sendScreenName("인트로", jsonObject);
                } catch (Exception ex) {
                    SLog.e(ex.getMessage());
                }
            }

            //인트로 최소시간을 지켜주고 화면이동을 진행한다.
            if (500L > (System.currentTimeMillis() - startTime)) {
                // Same minimum-time rule as the branch above, used whether or not the analytics
                // event was sent.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        AppUtils.resetPrefDataIntro(context);
                        startMainActivity();
                    }
                }, 300);
            } else {
                AppUtils.resetPrefDataIntro(context);
                startMainActivity();
            }
        }
    }


    //9. 메인화면으로 이동한다.
    private void startMainActivity() {
        // MainActivity receives the intro's push, share, AppsFlyer, widget and coupon values under
        // these exact keys. Any of them may be null if the launching intent lacked it.
        Intent intent = new Intent(this, MainActivity.class);

        //인트로에서 최종적으로 수신한 PUSH 데이터를 메인 화면에 전달해준다.
        intent.putExtra("pushMove", pushMove);
        intent.putExtra("linkData", linkData);
        intent.putExtra("mIsShare", isShare); //공유하기
        intent.putExtra("share_URL", shareUrl);
        intent.putExtra("share_TITLE", shareTitle);
        intent.putExtra("share_HEADER", shareHeader);
        intent.putExtra("share_ROOMCODE", shareRoomCode);
        intent.putExtra("share_ROOMYN", shareRoomYn);
        intent.putExtra("share_SURVEYYN", shareSurveyYn);
        //앱스플라이어
        intent.putExtra("isAppsFlyer", isAppsFlyer);
        intent.putExtra("af_sub1", afSub1);
        intent.putExtra("af_sub2", afSub2);
        intent.putExtra("af_sub3", afSub3);
        intent.putExtra("af_sub4", afSub4);
        intent.putExtra("isWidgetLink", isWidgetLink);
        intent.putExtra("widgetLinkType", widgetLinkType);
        intent.putExtra("couponMove", couponMove);

        startActivity(intent);
        // Replaces the default transition with long fade animations. finish then removes the
        // intro, so Back from MainActivity does not return here.
        overridePendingTransition(R.anim.fade_in_longtime, R.anim.fade_out_longtime);
        finish();
    }

    //*** OnClickListener ***//

    // 앱 긴급 공지 확인: 리다이렉트 링크가 있으면 이동한 뒤 앱을 종료한다.
    public DialogInterface.OnClickListener emergencyNotice = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int whichButton) {
            //확인버튼
            if ("Y".equals(redirectYn)) {
                //redirectYn Y - redirectUrl 있을 때 해당 링크로 이동
                if (redirectUrl != null) {
                    // Opens redirectUrl only when redirectYn is "Y" and a URL is present. In every
                    // case the dialog closes and the activity finishes, ending the launch without
                    // opening the main screen.
                    AppUtils.moveAppLink(context, "3", redirectUrl, "", "");
                }
            }
            dialog.dismiss();
            finish();
        }
    };

    //*** onBackPressed ***//
    @Override
    public void onBackPressed() {

    }

    //***************** Activity life circle methods *****************//
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must already be set when super.onCreate returns, since it is used right away.
        binding.setActivity(this);
        // Intro_Image
        try {
            // Images load through Glide with full disk caching. If Glide throws, the same
            // drawables are set directly so the images still appear.
            Glide.with(context).load(R.drawable.intro_roding).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivIntroImg);
            Glide.with(context).load(R.drawable.intro_logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivIntroTxt);
        } catch (Exception e) {
            SLog.e(e.toString());
            binding.ivIntroImg.setImageResource(R.drawable.intro_roding);
            binding.ivIntroTxt.setImageResource(R.drawable.intro_logo);
        }

        //초기화
        startTime = System.currentTimeMillis();
        //팝업 세션 초기화
        try {
            // Clears popup state left from an earlier launch before requestMainPopup fills it again.
            PromotionPopup.getInstance().initSingleton();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        //AB Test
        try {
            // A group is drawn only when the stored value is neither "A" nor "B", so a user keeps
            // the same group on later launches. Math.random() is below 1, so with two groups
            // random is 0 or 1 and picks "A" or "B".
            String ab_test = AppPreferences.getInstance(context).getPREF_APP_AB_TEST();
            if (!"A".equals(ab_test) && !"B".equals(ab_test)) {

                int random = (int) (Math.random() * abTestGroups.length);
                SLog.d("ABTest:::Random:::" + random);
                if (random < abTestGroups.length) {
                    AppPreferences.getInstance(context).setPREF_APP_AB_TEST(abTestGroups[random]);
                } else {
                    AppPreferences.getInstance(context).setPREF_APP_AB_TEST("A");
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        // Must run before checkDeviceRooting below, because every request in the chain uses
        // apiService.
        initCommonComponents();

        //초기값 공백 할당
        pushMove = "";
        linkData = "";
        isShare = "";
        shareUrl = "";
        shareTitle = "";
        shareHeader = "";
        shareRoomCode = "";
        shareRoomYn = "";
        shareSurveyYn = "";
        intentHandled = "";
        isAppsFlyer = "";//앱스플라이어
        afSub1 = "";
        afSub2 = "";
        afSub3 = "";
        afSub4 = "";
        isWidgetLink = "";
        widgetLinkType = "";
        couponMove = "";

        //세션키
        sessionKey = null;

        try {
            if (getIntent() != null) {
                // Extras are read only when the flags equal exactly NEW_TASK, CLEAR_TOP and
                // SINGLE_TOP together. Any other combination leaves every hand-off value empty. An
                // absent extra returns null and replaces the empty default.
                if (getIntent().getFlags() == (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)) {
                    if (!"Y".equals(intentHandled)) {
                        try {
                            pushMove = getIntent().getStringExtra("pushMove");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            linkData = getIntent().getStringExtra("linkData");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            isShare = getIntent().getStringExtra("mIsShare");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            shareUrl = getIntent().getStringExtra("share_URL");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            shareTitle = getIntent().getStringExtra("share_TITLE");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            shareHeader = getIntent().getStringExtra("share_HEADER");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            shareRoomCode = getIntent().getStringExtra("share_ROOMCODE");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            shareRoomYn = getIntent().getStringExtra("share_ROOMYN");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            shareSurveyYn = getIntent().getStringExtra("share_SURVEYYN");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            isAppsFlyer = getIntent().getStringExtra("isAppsFlyer");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            afSub1 = getIntent().getStringExtra("af_sub1");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            afSub2 = getIntent().getStringExtra("af_sub2");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            afSub3 = getIntent().getStringExtra("af_sub3");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            afSub4 = getIntent().getStringExtra("af_sub4");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        //위젯 링크 필드값
                        try {
                            isWidgetLink = getIntent().getStringExtra("isWidgetLink");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            widgetLinkType = getIntent().getStringExtra("widgetLinkType");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }
                        try {
                            couponMove = getIntent().getStringExtra("couponMove");
                        } catch (Exception e) {
                            SLog.e(e.toString());
                        }

                        //해당 인텐트에 대한 핸들링 완료 표시
                        intentHandled = "Y";
                    }
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            // Every branch, including the catch, starts the chain with checkDeviceRooting. The
            // first-launch check only records that the app has now been launched.
            if (!"N".equals(AppPreferences.getInstance(context).getPREF_APP_FIRST_LAUNCH())) {
                SLog.d("IntroActivity_AppsFlyer ::: ", "최초실행");
                AppPreferences.getInstance(context).setPREF_APP_FIRST_LAUNCH("N");

                checkDeviceRooting();
            } else {
                SLog.d("IntroActivity_AppsFlyer ::: ", "최초실행 X");

                checkDeviceRooting();
            }
        } catch (Exception e) {
            SLog.e(e.toString());
            checkDeviceRooting();
        }

        SLog.d("인트로:::onCreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Retrofit on Android delivers callbacks on the main thread. The deep-link values set here
        // are therefore in place before any callback from the chain started in onCreate can reach
        // startMainActivity.
        parseIntentUri();
    }

    /**
     * 인트로 화면의 레이아웃을 반환한다.
     *
     * @return R.layout값
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void onSessionKey(Boolean isSuccess, String sessionKey, Boolean isUpadted) {
        // Success stores the key as requestSessionKey does, and failure clears the field. Unlike
        // requestSessionKey, both outcomes go on to requestMainPopup, which reads the stored
        // preference rather than this field.
        if (isSuccess) {
            SLog.d("세션키 성공 :::" + (sessionKey != null ? "****" : null));
            this.sessionKey = sessionKey;
            AppPreferences.getInstance(context).setPREF_APP_SESSIONKEY(this.sessionKey);
        } else {
            this.sessionKey = null;
        }

        requestMainPopup();
    }

    @Override
    public void onMoveStore(boolean isYn) {
        // Only true opens the store and finishes. false does nothing here, so after a
        // forced-update dialog this method neither continues the chain nor closes the intro. If
        // starting the store activity throws, the exception is logged and the activity stays open.
        if (isYn) {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alvobex.handset"));
                startActivity(intent);
                finish();
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }
}
