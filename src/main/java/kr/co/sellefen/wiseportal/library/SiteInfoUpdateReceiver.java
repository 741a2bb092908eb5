/*
 * On every broadcast it increments the "CountThisThis" counter in the shared preferences and
 * schedules itself again as a one-shot wake-up alarm at a random minute between 03:00 and 03:59.
 * Each firing sets up the next one, so the chain repeats daily.
 */
package kr.co.sellefen.wiseportal.library;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import kr.co.sellefen.wiseportal.library.common.WiseLog;

public class SiteInfoUpdateReceiver extends BroadcastReceiver {
    private static final String TAG = SiteInfoUpdateReceiver.class.getSimpleName();

    // 3시부터 4시까지 랜덤으로 AlarmManager 등록
    private void setUpdateSchedule(Context context) {
        // Math.random() is below 1, so the minute ranges from 0 to 59.
        int minute = (int)(Math.random() * 60);
        WiseLog.i(TAG,"==== update minute = "+minute);

        Intent siteInfoIntent = new Intent(context, SiteInfoUpdateReceiver.class);
        // The same component and request code 0 always give the same PendingIntent identity, so
        // FLAG_CANCEL_CURRENT and the cancel call drop any alarm set earlier.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, siteInfoIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        //이전에 등록한 alarm을 취소합니다.
        am.cancel(sender);

        // At 14:20 the hour is above 2, so a day is added and the alarm is set for 03:mm tomorrow.
        // At 01:10 it stays on today's 03:mm. Seconds and milliseconds are kept from the current
        // time.
        Calendar cal = Calendar.getInstance();
        // 3시부터 4시까지 랜덤으로 AlarmManager 등록
        if(cal.get(Calendar.HOUR_OF_DAY) > 2){
            // 3시 이후에 등록되면 다음날 3시로 변경
            cal.setTimeInMillis(cal.getTimeInMillis() + AlarmManager.INTERVAL_DAY);
        }
        cal.set(Calendar.HOUR_OF_DAY, 3);
        cal.set(Calendar.MINUTE, minute);

        // 매일 업데이트
        am.set(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), sender);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        WiseLog.d(TAG, "==== site info receiver action = "+action);
        SharedPreferences preferences =  context.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
        // The counter starts from 0 when the key is absent and is written synchronously with
        // commit().
        int curCount = preferences.getInt("CountThisThis", 0);
        curCount = curCount + 1;

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("CountThisThis", curCount);
        editor.commit();

        setUpdateSchedule(context);
    }
}
