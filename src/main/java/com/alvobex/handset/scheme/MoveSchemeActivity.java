/*
 * Routes a link whose query holds af_sub1 to af_sub4 straight to an in-app destination, without
 * waiting for AppsFlyer. onCreate prepares AppControl and the foreground time, reads the launching
 * URI and hands it to handleUri, which pulls the four parameters, decodes af_sub2 and calls
 * routeMove. routeMove uses the same rules as AFSchemeActivity.routeToLink. If af_sub1 or af_sub2
 * is missing, it opens MainActivity or IntroActivity depending on whether the main screen runs.
 * Otherwise it calls AppUtils.moveAppLink or passes the values to IntroActivity with
 * isAppsFlyer=Y.
 */
package com.alvobex.handset.scheme;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.R;
import com.alvobex.handset.classes.intro.IntroActivity;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.AppControl;
import com.alvobex.handset.selection.ReceiptFlags;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.SLog;

import java.net.URLDecoder;

// 링크의 af_sub 파라미터로 직접 앱링크 이동
public class MoveSchemeActivity extends AppCompatActivity {
    private Context context;

    /**
     * Null if the launching intent has no data, which sends handleUri to the empty-value fallback.
     */
    private Uri intentData;

    private void handleUri(Uri data) {
        try {
            if (data != null) {
                String afSub1;
                String afSub2;
                String afSub3;
                String afSub4;

                // A missing parameter yields null. An opaque URI such as mailto:x makes
                // getQueryParameter throw, which gives an empty string instead. Either value later
                // fails the af_sub1 and af_sub2 check in routeMove.
                try {
                    afSub1 = data.getQueryParameter("af_sub1");
                } catch (Exception e) {
                    SLog.e(e.toString());
                    afSub1 = "";
                }

                try {
                    afSub2 = data.getQueryParameter("af_sub2");
                } catch (Exception e) {
                    SLog.e(e.toString());
                    afSub2 = "";
                }

                try {
                    afSub3 = data.getQueryParameter("af_sub3");
                } catch (Exception e) {
                    SLog.e(e.toString());
                    afSub3 = "";
                }

                try {
                    afSub4 = data.getQueryParameter("af_sub4");
                } catch (Exception e) {
                    SLog.e(e.toString());
                    afSub4 = "";
                }

                // For example %2Fevent%3Fid%3D7 becomes /event?id=7. A null afSub2 makes decode
                // throw, so it becomes empty and routing falls back.
                try {
                    afSub2 = URLDecoder.decode(afSub2, "UTF-8");
                } catch (Exception e) {
                    SLog.e(e.toString());
                    afSub2 = "";
                }

                routeMove(afSub1, afSub2, afSub3, afSub4);

            } else {
                // 링크가 없으면 메인 또는 인트로로 이동
                routeMove("", "", "", "");
            }
        } catch (Exception e) {
            SLog.e(e.toString());
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Unlike AFSchemeActivity, a running main screen gets an empty event state in moveAppLink, so
     * af_sub4 reaches only IntroActivity.
     */
    private void routeMove(String afSub1, String afSub2, String afSub3, String afSub4) {
        try {
            SLog.d("MoveSchemeActivity:::" + afSub1 + ":::" + afSub2 + ":::" + afSub3);

            // An empty or missing link kind or URL means there is no usable link; the call with
            // four empty strings from handleUri always lands here.
            if (afSub1 == null || afSub2 == null || "".equals(afSub1) || "".equals(afSub2)) {
                if (ReceiptFlags.getInstance().getMainYN()) {
                    SLog.d("MoveSchemeActivity:::링크 비정상:::메인 있음");
                    finish();
                    overridePendingTransition(0, 0);

                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);
                } else {
                    SLog.d("MoveSchemeActivity:::링크 비정상:::메인 없음");
                    finish();
                    overridePendingTransition(0, 0);

                    Intent mainIntent = new Intent(this, IntroActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mainIntent);
                }
            } else {
                if (ReceiptFlags.getInstance().getMainYN()) {
                    SLog.d("MoveSchemeActivity:::링크 정상:::메인 있음");
                    // finish comes before starting the next screen; the close completes later, so
                    // the start still happens.
                    finish();
                    overridePendingTransition(0, 0);
                    AppUtils.moveAppLink(context, afSub1, afSub2, afSub3, "");
                } else {
                    SLog.d("MoveSchemeActivity:::링크 정상:::메인 없음");
                    finish();
                    overridePendingTransition(0, 0);

                    // AppsFlyer에서 넘어왔음을 알려야 한다.
                    Intent intent = new Intent(this, IntroActivity.class);
                    // The same keys AFSchemeActivity sends, so both entry points hand the intro
                    // identical extras.
                    intent.putExtra("isAppsFlyer", "Y");
                    intent.putExtra("af_sub1", afSub1);
                    intent.putExtra("af_sub2", afSub2);
                    intent.putExtra("af_sub3", afSub3);
                    intent.putExtra("af_sub4", afSub4);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());

            finish();
            overridePendingTransition(0, 0);

            // Any error falls back to MainActivity, even when the main screen was not running.
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Only logs; this class has no timer to stop.
        SLog.d("MoveSchemeActivity:::타임아웃:::종료:::onDestroy");

        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aamorepacific_handset_scheme_move);

        try {
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        context = this;
        intentData = null;

        AppControl.getInstance().initSingleton();

        AppPreferences.getInstance(context).setPREF_RE_FOREGROUND_TIME(System.currentTimeMillis());

        try {
            intentData = this.getIntent().getData();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Routing runs once, from the intent that created the activity.
        handleUri(intentData);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A later link delivered to a running instance is logged but not routed.
        super.onNewIntent(intent);

        SLog.d("MoveSchemeActivity_onNewIntent");
    }
}
