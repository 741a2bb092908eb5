package com.alvobex.handset.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alvobex.handset.MainApplication;
import com.alvobex.handset.utils.SLog;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseHelper {

    /**
     * Static and shared by all instances. Events are logged only once it holds a non-empty value.
     */
    public static String appsFlyerID;

    private FirebaseAnalytics firebaseAnalytics;

    public FirebaseHelper(Context context) {
        // Requires an Activity whose application is MainApplication. Any other Context throws
        // ClassCastException.
        firebaseAnalytics = ((MainApplication) ((Activity) context).getApplication()).getDefaultFirebaseAnalytics();
    }

    /**
     * Firebase Analytics에 이벤트 기록 (AppsFlyer ID가 있을 때만)
     *
     * @param tracking ::: 화면 앱 추적을 위한 화면 APP 라벨링
     */
    public void sendLogEvent(String tracking) {
        Bundle bundle = new Bundle();
        // Without an AppsFlyer ID the event is dropped, not queued.
        if (appsFlyerID == null || "".equals(appsFlyerID)) {
        } else {
            bundle.putString("af_id", appsFlyerID);
            firebaseAnalytics.logEvent(tracking, bundle);

            try {
                SLog.i("FirebaseHelper:::af_id:::" + appsFlyerID);
                SLog.i("FirebaseHelper:::trigger:::" + tracking);
                SLog.i("FirebaseHelper:::bundle:::" + bundle.toString());
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }

    /**
     * Firebase Analytics에 이벤트 기록 (AppsFlyer ID가 있을 때만)
     *
     * @param tracking ::: 화면 앱 추적을 위한 화면 APP 라벨링
     * @param bundle   ::: 이벤트 파라미터 // Firebase Analytics
     */
    public void sendLogEvent(String tracking, Bundle bundle) {
        // A null bundle is replaced so af_id can still be attached.
        if (bundle == null) {
            bundle = new Bundle();
        }

        if (appsFlyerID == null || "".equals(appsFlyerID)) {
        } else {
            // Adds af_id to the caller's bundle, overwriting any existing af_id entry.
            bundle.putString("af_id", appsFlyerID);
            firebaseAnalytics.logEvent(tracking, bundle);
        }
    }
}
