/*
 * Handles the link type sent by the widget's buttons. onCreate resets transitions, initializes app
 * singletons and records the foreground time, then handleLinkType routes the link. If the main
 * screen is already running the link goes through WidgetLinkHelper, otherwise IntroActivity is
 * started with the link type so it can be acted on later. In both cases, and on any exception, the
 * activity then finishes without a transition animation.
 */
package com.alvobex.handset.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.alvobex.handset.R;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.AppControl;
import com.alvobex.handset.selection.LoginState;
import com.alvobex.handset.selection.ReceiptFlags;
import com.alvobex.handset.task.SessionKeyListener;
import com.alvobex.handset.task.TmsLogoutTask;
import com.alvobex.handset.classes.intro.IntroActivity;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.SLog;

public class WidgetGateActivity extends Activity implements SessionKeyListener {

    private Context context;

    /**
     * With no launching intent nothing is routed and the activity is not finished here.
     */
    private void handleLinkType() {
        if (getIntent() != null) {
            String linkType = getIntent().getStringExtra("linkType");

            try {
                if (ReceiptFlags.getInstance().getMainYN()) { // 메인 화면이 있으면
                    SLog.d("위젯:::메인있음");

                    if ("LINK_LOGIN".equals(linkType)) { // 로그인 링크의 경우 데이터 초기화 후 로그인 처리 진행
                        // Preference data is cleared before the TMS check below, so whether the
                        // stored TMS login flag still reads "Y" there depends on what
                        // resetPrefData clears.
                        AppUtils.resetPrefData(context);

                        if (LoginState.getInstance().getDeviceCertYN() && LoginState.getInstance().getLoginYN() && "Y".equals(AppPreferences.getInstance(context).getPREF_APP_TMS_LOGIN_YN())) { // 디바이스 인증이고 로그인이 되어있을 경우 tms 로그아웃 진행
                            TmsLogoutTask tmsLogoutTask = new TmsLogoutTask(context); // TMS 로그아웃
                            // The TMS logout runs asynchronously and is not awaited before moving
                            // to the login link.
                            tmsLogoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }

                        WidgetLinkHelper.onMoveWidgetLink(context, "LINK_LOGIN");
                    } else {
                        WidgetLinkHelper.onMoveWidgetLink(context, linkType);
                    }
                } else {
                    SLog.d("위젯:::메인없음");

                    Intent intent = new Intent(this, IntroActivity.class);
                    intent.putExtra("isWidgetLink", "Y"); // 위젯 링크로 들어왔는지 Y, N 체크
                    intent.putExtra("widgetLinkType", linkType);

                    // CLEAR_TOP and SINGLE_TOP bring an existing IntroActivity to the front
                    // instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }

                finish(); // 위젯 게이트 종료
                // Zero animations make this short-lived activity close without a visible
                // transition.
                overridePendingTransition(0, 0);
            } catch (Exception e) {
                SLog.e(e.toString());
                finish(); // 위젯 게이트 종료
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

        setContentView(R.layout.widget_gate_layout);

        // 화면 전환 없앰
        try {
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        context = this;

        // 싱글톤 초기화
        AppControl.getInstance().initSingleton();

        // foreground 시간 저장
        AppPreferences.getInstance(context).setPREF_RE_FOREGROUND_TIME(System.currentTimeMillis());

        // 위젯 링크 처리
        handleLinkType();
    }

    @Override
    public void onSessionKey(Boolean result, String sessionKey, Boolean isTimeout) {
        // Only a successful result stores the new session key; on failure or timeout the previous
        // key is kept.
        if (result) {
            SLog.d("세션키 성공");

            AppPreferences.getInstance(context).setPREF_APP_SESSIONKEY(sessionKey);
        }
    }
}
