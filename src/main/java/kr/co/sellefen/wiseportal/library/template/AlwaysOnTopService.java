/*
 * Shows a layout, looked up by name at run time, as a non-focusable overlay window pinned to the
 * top right of the screen while the service runs. Each start command replaces any overlay view
 * already added with a freshly inflated one. onDestroy takes the current view off the screen. Both
 * steps use the same WindowManager and view fields, which onStartCommand fills in.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;

public class AlwaysOnTopService extends Service {

    private WindowManager mWindowManager;
    private View mPopupView;
    private WindowManager.LayoutParams mParams;

    @Override
    public void onCreate() {
        super.onCreate();
        this.stopService(new Intent(this, AlwaysOnTopService.class));
    }

    @Override
    public void onDestroy() {
        //서비스 종료시 작업을 처리하는 부분.
        if (mWindowManager != null) {//서비스 실행중 인경우.
            mPopupView.setVisibility(View.GONE);
            mPopupView.invalidate();
            mWindowManager.removeView(mPopupView); //화면에서 삭제
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    //새로운 호출이 이뤄진 경우에 대한 콜백 함수
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WiseLog.e("AlwaysOnTopService", "Receiver Not Finish() ");
        // From API 26 on, app overlays must use TYPE_APPLICATION_OVERLAY, so the window type is
        // picked by SDK level. FLAG_NOT_FOCUSABLE leaves key input with whatever window is
        // underneath.
        mParams = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        mParams.gravity = Gravity.TOP | Gravity.RIGHT;

        // Removing the earlier view first keeps repeated starts from stacking overlays. The field
        // is then reassigned, so onDestroy removes only the newest view.
        if (mWindowManager != null && mPopupView != null) {
            mWindowManager.removeView(mPopupView);
        }
        mPopupView = inflate.inflate(WMPCommon.getResourseIdByName(getPackageName(), "layout", "d_intro"), null);

        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mWindowManager.addView(mPopupView, mParams);

        // START_STICKY asks the system to recreate the service if it is killed while started.
        return START_STICKY;
    }
}
