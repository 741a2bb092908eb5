/*
 * Acts as a pass-through for its scheme. Without reading the launch URI, it finishes itself with
 * no animation and starts MainActivity when ReceiptFlags reports the main screen is running,
 * otherwise IntroActivity. onCreate initializes AppControl and stores the current time as the
 * foreground time before routing.
 */
package com.alvobex.handset.scheme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.R;
import com.alvobex.handset.classes.intro.IntroActivity;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.AppControl;
import com.alvobex.handset.selection.ReceiptFlags;
import com.alvobex.handset.utils.SLog;

public class KaKaoSchemeActivity extends Activity {
    private Context context;

    // 메인 유무에 따라 메인 또는 인트로로 라우팅
    private void routeKakao() {
        try {
            if (ReceiptFlags.getInstance().getMainYN()) {
                SLog.d("KaKaoSchemeActivity:::메인 있음");
                // finish is called before startActivity; the close completes later, so the next
                // screen still starts.
                finish();
                overridePendingTransition(0, 0);

                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity rather than adding a
                // second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                SLog.d("KaKaoSchemeActivity:::메인 없음");
                finish();
                overridePendingTransition(0, 0);

                Intent intent = new Intent(this, IntroActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } catch (Exception e) {
            SLog.e(e.toString());

            // Errors close the screen without opening another.
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aamorepacific_handset_scheme_kakao);

        try {
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        context = this;

        AppControl.getInstance().initSingleton();

        AppPreferences.getInstance(context).setPREF_RE_FOREGROUND_TIME(System.currentTimeMillis());

        routeKakao();
    }
}
