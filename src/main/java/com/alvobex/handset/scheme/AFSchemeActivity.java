/*
 * Resolves an AppsFlyer deep link into an in-app destination, then closes itself without a
 * transition animation. onCreate registers a conversion listener, asks the SDK for deep link data
 * and starts a two-second timer. Whichever of onAppOpenAttribution or onAttributionFailure arrives
 * first, guarded by attributionDone, stops the timer and calls routeToLink. routeToLink chooses by
 * whether af_sub1 and af_sub2 are usable and whether ReceiptFlags reports a running main screen,
 * then starts MainActivity or IntroActivity or makes an app-link move. The af_sub fields are
 * shared between the listener and routeToLink.
 */
package com.alvobex.handset.scheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.classes.intro.IntroActivity;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.AppControl;
import com.alvobex.handset.selection.ReceiptFlags;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.SLog;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * ###### 상태별 처리(isAppsFlyer가 들어올때)
 * 1. 메인이 없는 상태 : 인트로로 isAppsFlyer를 Y로 넘기고 af_sub1 ~ af_sub4를 전달.
 * 2. 메인이 있는 상태 : 앱링크 이동으로 분기.
 *
 * ###### 앱링크 루틴
 * 1. 메인이 없는 상태 : 인트로 > af_sub1로 이동 라우팅(MoveSchemeActivity 에서도 동일하게 처리)
 * 2. 메인이 있는 상태 : 현재 플로우로 다시 라우팅
 *
 * */
public class AFSchemeActivity extends Activity {
    private Context context;

    /**
     * Launching URI, read in onCreate and only logged; routing uses the AppsFlyer callback data
     * instead.
     */
    private Uri intentData;
    /**
     * Routing values passed to routeToLink as link kind path, link URL, header title and event
     * state; af_sub3 is also the GA screen name. They are reset to empty strings in onCreate.
     */
    private String afSub1;
    private String afSub2;
    private String afSub3;
    private String afSub4;

    /**
     * Null when not running, so cancelTimeout can be called any number of times.
     */
    private CountDownTimer timeoutTimer;

    /**
     * Raw deep_link_value from the attribution map, searched only for a utm_campaign pair to
     * report to GA.
     */
    private String deepLinkValue;

    /**
     * Set by the first of onAppOpenAttribution or onAttributionFailure, so finishing and starting
     * the next screen happen at most once per instance.
     */
    private boolean attributionDone;

    // 어트리뷰션 리스너 등록
    private void registerAttributionListener() {
        // Registered in onCreate just before sendDeepLinkData; the open-attribution and failure
        // callbacks drive routing, and the conversion callbacks only log.
        AppsFlyerLib.getInstance().registerConversionListener(this, new AppsFlyerConversionListener() {
            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                try {
                    // A later duplicate callback, or a failure after a success, returns here
                    // without routing again.
                    if (attributionDone) return;
                    attributionDone = true;

                    SLog.d("AppsFlyer:::타임아웃:::종료:::onAppOpenAttribution");
                    cancelTimeout();

                    // Each pass reads the same keys, so the result equals one lookup: a key absent
                    // from a non-empty map gives null, while an empty map skips the loop and
                    // leaves the empty strings from onCreate and value null.
                    String value = null;
                    for (String attrName : attributionData.keySet()) {
                        SLog.d("AppsFlyer:::", "onAppOpen_attribute: " + attrName + " = " + attributionData.get(attrName));
                        afSub1 = attributionData.get("af_sub1");
                        afSub2 = attributionData.get("af_sub2");
                        afSub3 = attributionData.get("af_sub3");
                        afSub4 = attributionData.get("af_sub4");
                        value = attributionData.get("link");
                        deepLinkValue = attributionData.get("deep_link_value");
                    }

                    // The value is URL-decoded and split on &, and the last =-part of any piece
                    // containing utm_campaign is sent as dimension54. For example
                    // utm_source%3Dapp%26utm_campaign%3Dspring decodes to
                    // utm_source=app&utm_campaign=spring and reports spring. af_sub3 here is still
                    // the map value, before the link override below. Errors are swallowed so they
                    // do not stop routing.
                    if(deepLinkValue!=null){
                        try{
                            String uriDecoding = URLDecoder.decode(deepLinkValue,"UTF8");

                            SLog.i("AppsFlyer:::","Decode_URL : "+uriDecoding);

                            List<String> donatePathArray = Arrays.asList(uriDecoding.split("&"));

                            for(int j  =0; j <donatePathArray.size();j++){
                                SLog.i("AppsFlyer:::","LIST"+j+" : "+donatePathArray.get(j));

                                if(donatePathArray.get(j).contains("utm_campaign")){
                                    String[] tempstr = donatePathArray.get(j).split("=");
                                    String campainStr = tempstr[tempstr.length-1];
                                    SLog.i("AppsFlyer:::","campaign : "+campainStr);
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("dimension54", campainStr);
                                    GoogleAnalyticsHelper googleGA = new GoogleAnalyticsHelper(context);
                                    googleGA.sendScreenName(afSub3, jsonObject);
                                }
                            }
                        }catch (Exception e){}


                    }

                    // link 파라미터에 af_sub1, af_sub2가 있으면 그 값을 우선 사용
                    if (value != null) {
                        // All four fields are replaced only when both af_sub1 and af_sub2 are
                        // present; af_sub3 and af_sub4 are then copied even if null.
                        Uri anotherUri = Uri.parse(value);
                        String anotherSub1 = anotherUri.getQueryParameter("af_sub1");
                        String anotherSub2 = anotherUri.getQueryParameter("af_sub2");
                        String anotherSub3 = anotherUri.getQueryParameter("af_sub3");
                        String anotherSub4 = anotherUri.getQueryParameter("af_sub4");
                        if (anotherSub1 != null && anotherSub2 != null) {
                            afSub1 = anotherSub1;
                            afSub2 = anotherSub2;
                            afSub3 = anotherSub3;
                            afSub4 = anotherSub4;
                        }
                    }

                    // Decoding turns %2F into / and + into a space. A null afSub2 makes decode
                    // throw, so it becomes empty and routeToLink takes its fallback branch.
                    try {
                        afSub2 = URLDecoder.decode(afSub2, "UTF-8");
                    } catch (Exception e) {
                        afSub2 = "";
                        SLog.e(e.toString());
                    }

                    /********************
                     * 앱링크 라우팅
                     ********************/
                    routeToLink(afSub1, afSub2, afSub3, afSub4);
                } catch (Exception e) {
                    SLog.e(e.toString());

                    finish();
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                try {
                    SLog.d("AppsFlyer:::", "error onAttributionFailure : " + errorMessage);
                    // Shares the guard with onAppOpenAttribution; routing with nulls sends the
                    // user to MainActivity or IntroActivity without a link.
                    if (attributionDone) return;
                    attributionDone = true;
                    cancelTimeout();
                    routeToLink(null, null, null, null);
                } catch (Exception e) {
                    SLog.e(e.toString());

                    finish();
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                try {
                    // Neither conversion callback sets attributionDone or routes.
                    SLog.d("AppsFlyer:::", "error onAttributionFailure : " + errorMessage);
                } catch (Exception e) {
                    SLog.e(e.toString());

                    finish();
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onConversionDataSuccess(Map<String, Object> attributionData) {
                try {
                    for (String attrName : attributionData.keySet()) {
                        SLog.d("AppsFlyer:::", "conversion_attribute: " + attrName + " = " + attributionData.get(attrName));
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());

                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });
    }

    /**
     * With af_sub1 or af_sub2 null or empty, it opens MainActivity when ReceiptFlags reports the
     * main screen is up, otherwise IntroActivity. With both present, it calls AppUtils.moveAppLink
     * when main is up, otherwise it opens IntroActivity with isAppsFlyer=Y and all four values. An
     * exception falls back to MainActivity.
     */
    private void routeToLink(String linkKindPath, String linkUrl, String headerTitle, String eventState) {
        try {
            SLog.d("AppsFlyer:::AFSchemeActivity", "linkKindPath : " + linkKindPath + ", linkURL : " + linkUrl + ", headerTitle : " + headerTitle);

            if (linkKindPath == null || linkUrl == null || "".equals(linkKindPath) || "".equals(linkUrl)) {
                if (ReceiptFlags.getInstance().getMainYN()) {
                    SLog.d("AppsFlyer_4.9.0:::링크 비정상:::메인 있음");
                    // finish comes before startActivity; finishing completes later, so the next
                    // screen still starts, and the zero transition hides the close.
                    finish();
                    overridePendingTransition(0, 0);

                    Intent mainIntent = new Intent(this, MainActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task,
                    // delivering the intent to its onNewIntent rather than stacking a second copy.
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);
                } else {
                    SLog.d("AppsFlyer_4.9.0:::링크 비정상:::메인 없음");
                    finish();
                    overridePendingTransition(0, 0);

                    Intent mainIntent = new Intent(this, IntroActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);
                }
            } else {
                if (ReceiptFlags.getInstance().getMainYN()) {
                    SLog.d("AppsFlyer_4.9.0:::링크 정상:::메인 있음");
                    finish();
                    overridePendingTransition(0, 0);

                    AppUtils.moveAppLink(context, linkKindPath, linkUrl, headerTitle, eventState);
                } else {
                    SLog.d("AppsFlyer_4.9.0:::링크 정상:::메인 없음");
                    finish();
                    overridePendingTransition(0, 0);

                    // AppsFlyer에서 넘어왔음을 알려야 한다.
                    Intent intent = new Intent(this, IntroActivity.class);
                    // The same extra keys that MoveSchemeActivity sends for its intro hand-off.
                    intent.putExtra("isAppsFlyer", "Y");
                    intent.putExtra("af_sub1", linkKindPath);
                    intent.putExtra("af_sub2", linkUrl);
                    intent.putExtra("af_sub3", headerTitle);
                    intent.putExtra("af_sub4", eventState);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());

            finish();
            overridePendingTransition(0, 0);

            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
        }

    }

    /**
     * Clearing the field after cancel makes later calls from onDestroy or the timer do nothing.
     */
    private void cancelTimeout() {
        try {
            if (timeoutTimer != null) {
                SLog.d("AppsFlyer:::타임아웃:::종료");
                timeoutTimer.cancel();
                timeoutTimer = null;
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        SLog.d("AppsFlyer:::타임아웃:::종료:::onDestroy");
        // Stops the timer so its callbacks do not run after the activity is gone.
        cancelTimeout();

        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aamorepacific_handset_scheme);

        timeoutTimer = null;

        try {
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        context = this;
        intentData = null;
        afSub1 = "";
        afSub2 = "";
        afSub3 = "";
        afSub4 = "";
        attributionDone = false;

        // 기초 설정
        registerAttributionListener();
        // Results for this launch arrive through the listener registered just above.
        AppsFlyerLib.getInstance().sendDeepLinkData(this);

        AppControl.getInstance().initSingleton();

        AppPreferences.getInstance(context).setPREF_RE_FOREGROUND_TIME(System.currentTimeMillis());

        try {
            intentData = this.getIntent().getData();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            SLog.d("AppsFlyer:::AFSchemeActivity_onCreate");
            SLog.d("AppsFlyer:::AFSchemeActivity:::getIntent.getData:::" + intentData);
        } catch (Exception e) {
            SLog.e(e.toString());
        }


        // setup 2sec.
        if (timeoutTimer == null) {
            // 2000 ms in total with 1000 ms ticks. On finish without an attribution result it only
            // logs and clears itself; it neither routes nor finishes the activity.
            timeoutTimer = new CountDownTimer(1000 * 2, 1000) {
                @Override
                public void onFinish() {
                    SLog.d("AppsFlyer:::타임아웃");
                    if (!attributionDone) {
                        SLog.d("AppsFlyer:::타임아웃:::종료:::onFinish");
                        cancelTimeout();
                    }
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    SLog.d("AppsFlyer:::타임아웃:::" + millisUntilFinished);
                }
            }.start();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A link delivered to a running instance is logged but not routed.
        super.onNewIntent(intent);

        // 여기는 그냥 무시하도록 한다.
        SLog.d("AppsFlyer_onNewIntent");
    }
}
