/*
 * Sets up the process-wide monitoring, attribution, analytics and push SDKs when the application
 * starts, and tracks whether any activity is visible. onCreate runs each SDK setup in its own try
 * block, so a failure in one is logged and the later ones still run. The Google Analytics instance
 * must be stored before getDefaultTracker is first called, which onCreate does before handing a
 * tracker to AmoreTracker. The lifecycle callbacks registered near the end count started
 * activities and write appStatus, which getAppStatus and isForeground read.
 */
package com.alvobex.handset;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.provider.CollectUserAdidProvider;
import com.elvelia.and.base.tracker.provider.GATrackerProvider;
import com.alvobex.handset.analytics.FirebaseHelper;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseApplication;
import com.alvobex.handset.fcm.PushNotiReceiver;
import com.alvobex.handset.selection.AppControl;
import com.alvobex.handset.utils.SLog;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tms.sdk.DefaultDialog;
import com.tms.sdk.TMS;
import com.tms.sdk.common.util.BadgeConfig;
import com.tms.sdk.common.util.NotificationConfig;

import io.imqa.core.IMQAOption;
import io.imqa.mpm.IMQAMpmAgent;

import java.util.Map;

public class MainApplication extends BaseApplication {

    /**
     * Held in static fields, so once created, one tracker and one Firebase instance serve the
     * whole process; both getters are synchronized so concurrent first calls create only one.
     */
    private static Tracker defaultTracker;
    private static FirebaseAnalytics defaultFirebaseAnalytics;
    private static GoogleAnalytics gaInstance;
    /**
     * Starts as FOREGROUND before any activity has started; AppLifecycleCallbacks is the only code
     * that changes it.
     */
    private AppStatus appStatus = AppStatus.FOREGROUND;

    /**
     * App가 Foreground / Background 인지 판단
     *
     * @return ::: AppStatus
     */
    public AppStatus getAppStatus() {
        return appStatus;
    }

    /**
     * Google Firebase Analytics Tracker를 불러온다.
     *
     * @return ::: Google Firebase Analytics Tracker
     */
    public synchronized FirebaseAnalytics getDefaultFirebaseAnalytics() {
        // Created from this application context on the first call and reused after that.
        if (defaultFirebaseAnalytics == null)
            defaultFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        return defaultFirebaseAnalytics;
    }

    /**
     * Google Analytics Tracker를 불러온다.
     *
     * @return ::: Google Analytics Tracker
     */
    public synchronized Tracker getDefaultTracker() {
        // Chooses the production or development tracker resource by ServerConfig.appOpState, but
        // only on the first call; a later change to that flag does not affect the cached tracker.
        // gaInstance must already have been set by onCreate, or newTracker is called on null.
        if (defaultTracker == null) {
            // 트래커 설정 XML 리소스
            if (ServerConfig.appOpState) {
                defaultTracker = gaInstance.newTracker(R.xml.global_tracker);
            } else {
                defaultTracker = gaInstance.newTracker(R.xml.global_tracker_dev);
            }
        }
        return defaultTracker;
    }

    /**
     * App의 생존단계를 판단
     *
     * @return ::: true(FOREGROUND)/false(BACKGROUND)
     */
    public boolean isForeground() {
        // Compares enum positions, so RETURNED_TO_FOREGROUND (1) and FOREGROUND (2) both count as
        // foreground and only BACKGROUND (0) returns false.
        return appStatus.ordinal() > AppStatus.BACKGROUND.ordinal();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // IMQA Init === Start
        IMQAOption option = new IMQAOption();
        option.setWebViewHttp(true);
        option.setBuildType(false);
        option.setUploadPeriod(true);
        option.setKeepFileAtUploadFail(true);
        option.setDumpInterval(20000);
        option.setFileInterval(5);
        option.setHttpTracing(true);
        option.setServerUrl("http://imqa-collector.example");
        option.setCrashServerUrl("http://imqa-collector.example");

        // The chain applies the options, then the context with its tag, then the project key, and
        // calls init last so that init sees all of them.
        IMQAMpmAgent.getInstance().setOption(option).setContext(this, "opAws").setProjectKey("YOUR_IMQA_PROJECT_KEY").init();
        // IMQA Init === End

        // AppsFlyer Init === Start
        try {
            // Every callback is left empty, so conversion and attribution results are received but
            // not used.
            AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> conversionData) {

                }

                @Override
                public void onConversionDataFail(String errorMessage) {

                }

                @Override
                public void onAppOpenAttribution(Map<String, String> attributionData) {

                }

                @Override
                public void onAttributionFailure(String errorMessage) {

                }
            };
            AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, getApplicationContext());
            AppsFlyerLib.getInstance().startTracking(this);
            // Stores the attribution UID in a static field; FirebaseHelper.sendLogEvent skips
            // logging while it is null or empty, so an exception earlier in this block leaves
            // Firebase events unsent.
            FirebaseHelper.appsFlyerID = AppsFlyerLib.getInstance().getAppsFlyerUID(this);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        // AppsFlyer Init === End

        // Google Analytics === Start
        gaInstance = GoogleAnalytics.getInstance(this);
        try {
            // This is the first call to getDefaultTracker, which is why gaInstance is assigned
            // just before this block; a failure is only logged, so getInstance may later return
            // null.
            AmoreTracker.init(this, new com.elvelia.and.base.tracker.provider.GATrackerProvider(getDefaultTracker(), true), new CollectUserAdidProvider());
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            // Guards against the init above having failed.
            if (AmoreTracker.getInstance() != null) {
                AmoreTracker.getInstance().sendUserBehaviorData(null);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        // Google Analytics === End

        registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());

        try {
            // TMS setup runs last and in its own try so exceptions from its builders do not escape
            // onCreate.
            configureTms();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * TMS SDK 초기화
     */
    private void configureTms() {
        // SDK 앱 초기화
        TMS.Builder builder = new TMS.Builder()
                .setDebugEnabled(true)
                .setDebugTag("TMS")
                .setPrivateEnabled(false)
                .setFirebaseSenderId("YOUR_FIREBASE_SENDER_ID")
                .setServerAppKey("YOUR_TMS_APP_KEY")
                .setServerUrl(System.getProperty("handset.push.server", "https://203.0.113.10/msg/"));

        // SDK 액션 알림 초기화
        NotificationConfig notiConfig = new NotificationConfig.Builder()
                .setColor("#549cf5")
                .setSound(0)
                .setRing(true)
                .setVibrate(true)
                .setStackable(true)
                .setGroupable(true)
                .setWakeLockScreen(true)
                .setExpandable(true, "두손가락을 이용해 아래로 당겨주세요.")
                .setSmallIcon(R.drawable.notification_small_icon)
                .setLargeIcon(R.drawable.notification_large_icon)
                .setClickListener("clickAction", PushNotiReceiver.class)
                .setChannelName("")
                .setChannelDescription("")
                .setCanModifyChannelByUser(true)
                .setPopupActivity(DefaultDialog.class)
                .setShowPopupActivity(false, false)
                .create();

        // SDK 배지관련 초기화
        BadgeConfig badgeConfig = new BadgeConfig.Builder()
                .setLauncherBadgeEnabled(false)
                .setLauncherBadgeAutoUpdateEnabled(false)
                .setNotificationBadgeEnabled(false)
                .create();

        // TMS 설정값 설정
        builder.setNotificationConfig(notiConfig)
                .setBadgeConfig(badgeConfig)
                .build(getApplicationContext());
    }

    /**
     * Declaration order matters: isForeground compares ordinals and treats any value after
     * BACKGROUND as foreground.
     */
    public enum AppStatus {
        BACKGROUND,             // 백그라운드
        RETURNED_TO_FOREGROUND, // 포그라운드 복귀
        FOREGROUND;             // 포그라운드
    }

    /**
     * Inner (non-static) class, so it writes the enclosing application's appStatus directly; only
     * the started and stopped callbacks do any work.
     */
    public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

        /**
         * Number of activities currently started; it reaches 0 only when every started activity
         * has stopped.
         */
        private int startedCount = 0;
        /**
         * Set by a stop whose activity is being recreated and cleared by the next start, so a
         * recreation is not reported as leaving and returning.
         */
        private boolean changingConfigurations = false;

        public AppLifecycleCallbacks() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            // Example: the first start moves the count from 0 to 1 and, unless the activity is
            // being recreated, sets RETURNED_TO_FOREGROUND. Starting a second activity moves it
            // to 2, and a recreated one to 1; both set FOREGROUND. A stop that leaves the count at
            // 1 does not change the status.
            if (startedCount == 1 && !changingConfigurations) {
                appStatus = AppStatus.RETURNED_TO_FOREGROUND;
                SLog.as(appStatus);
            } else {
                appStatus = AppStatus.FOREGROUND;
                SLog.as(appStatus);
            }
            // Cleared after each start so that only the start directly following a recreating stop
            // is affected.
            changingConfigurations = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Read before the decrement so the check below can tell a recreation from the app
            // leaving; for example, a single activity being recreated drops the count to 0 with
            // the flag true, so the status stays unchanged.
            changingConfigurations = activity.isChangingConfigurations();
            if (--startedCount == 0 && !changingConfigurations) {
                // This is the last activity
                appStatus = AppStatus.BACKGROUND;
                // Records in AppControl the time the app went to background, only on the stop that
                // brings the count to 0 without a configuration change.
                AppControl.getInstance().setAppControlTime(System.currentTimeMillis());
                SLog.i("AppCycle_TAG", "Background_Time : " + AppControl.getInstance().getAppControlTime());
                SLog.as(appStatus);
            }

        }
    }
}
