/*
 * Handles a wake-up deep link by finishing itself at once without animation and bringing the app
 * forward. The target is MainActivity when ReceiptFlags reports the main screen exists, otherwise
 * IntroActivity. onCreate sets up the app singleton and stores the foreground time before routing;
 * the intent's URI is not read.
 */
package com.alvobex.handset.scheme;

import com.alvobex.handset.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.classes.intro.IntroActivity;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.AppControl;
import com.alvobex.handset.selection.ReceiptFlags;
import com.alvobex.handset.utils.SLog;

public class WakeAppSchemeActivity extends Activity
{
    private Context mContext;

    /**
     * Both branches finish first and start the target with NEW_TASK, CLEAR_TOP and SINGLE_TOP, so
     * an existing instance is reused with the screens above it removed. If anything throws, the
     * activity still closes, but no other screen is started.
     */
    private void handleIntent() {
        try {
            if (ReceiptFlags.getInstance().getMainYN()) {
                SLog.d("WakeAppSchemeActivity:::메인 있음");
                finish();
                overridePendingTransition(0, 0);

                Intent intent = new Intent(WakeAppSchemeActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                SLog.d("WakeAppSchemeActivity:::메인 없음");
                finish();
                overridePendingTransition(0, 0);

                Intent intent = new Intent(WakeAppSchemeActivity.this, IntroActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
            finish();
            overridePendingTransition(0, 0);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wake_app_scheme);
        try {
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        
        mContext = this;
        
        // Runs before handleIntent, so the singleton exists before any screen is started.
        AppControl.getInstance().initSingleton(); //앱초기화 인스턴스 생성 

        AppPreferences mPreference = AppPreferences.getInstance(mContext);
        mPreference.setPREF_RE_FOREGROUND_TIME(System.currentTimeMillis());
        handleIntent();
    }

    @Override
    public void onBackPressed() {    	
    	// 뒤로가기 시 애니메이션 없이 종료
    	finish();
        overridePendingTransition(0, 0);
    }
}
