/*
 * Handles an event deep link by logging its URI, then sending the user to MainActivity if
 * ReceiptFlags reports the main screen is running, otherwise to IntroActivity. It finishes itself
 * first with no transition. Nothing from the URI is passed on, and both intents carry only the
 * reuse flags. onCreate sets up AppControl and the foreground-time preference before routing.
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

public class EventSchemeActivity extends Activity {

    private Context context;

    private void routeEvent() {
        // Routing runs only when an intent is present; without one the activity stays open.
        if(getIntent() != null){

            SLog.d("EventSchemeActivity:::" + getIntent().getData().toString());

            try {
                if (ReceiptFlags.getInstance().getMainYN()) {
                    SLog.d("EventSchemeActivity:::메인 있음");
                    finish();
                    overridePendingTransition(0, 0);

                    Intent intent = new Intent(this, MainActivity.class);
                    // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward instead of
                    // stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    SLog.d("EventSchemeActivity:::메인 없음");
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

    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aamorepacific_handset_scheme_event);

        try {
            // Suppresses the opening animation so this pass-through screen does not visibly
            // appear.
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        context = this;

        AppControl.getInstance().initSingleton();

        AppPreferences.getInstance(context).setPREF_RE_FOREGROUND_TIME(System.currentTimeMillis());

        routeEvent();
    }
}
