/*
 * Static date, display and notification helpers. Dates are formatted with SimpleDateFormat in the
 * device's default time zone, and the variants that take a timestamp return null instead of
 * throwing when formatting fails. The day and week helpers truncate or move Calendar fields in
 * local time: HealthCareMainActivity.openChart uses findDaysDiff and isTheSameWeek, and
 * getAllWeeksFromTimestamp yields the seven days of a Monday-first week. The other methods open
 * system notification settings, convert dp to pixels and pass notifications to NotificationHelper
 * according to the API level.
 */
package com.alvobex.handset.healthcare;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.alvobex.handset.healthcare.notification.NotificationHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HealthCommonHelper {
    public static String TAG="Common";
    public static String PreferenceTAG="alvobex";

    /**
     * Formats timestamp with the pattern "yyyy-MM-dd HH:mm:ss" (24-hour clock). Returns null if
     * formatting throws.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getDate(long timestamp) {
        String date = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dates = new Date(timestamp);
            date = sdf.format(dates);
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    /**
     * Current local time in the same pattern as getDate(long), without the null fallback.
     */
    public static String getDate() {
        Calendar calendar=Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(calendar.getTime());
    }

    /**
     * An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException,
     * which this method does not catch.
     */
    public static String getDate(String format) {
        Calendar calendar=Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(calendar.getTime());
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDateYMD(long timestamp) {
        String date = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date dates = new Date(timestamp);
            date = sdf.format(dates);
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDateYMD(long timestamp, String dateFormat) {
        String date = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            Date dates = new Date(timestamp);
            date = sdf.format(dates);
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDateYMD(long timestamp, String format, Locale locale) {
        String date = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
            Date dates = new Date(timestamp);
            date = sdf.format(dates);
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    /**
     * Parses date with format and returns epoch milliseconds. If parsing fails or the pattern is
     * invalid, the exception is caught and the current time is returned instead.
     */
    public static long getDateTimestamp(String date,String format){
        long timestamp=System.currentTimeMillis();
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            try {
                timestamp=simpleDateFormat.parse(date).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return timestamp;
    }

    /**
     * Reads the year by formatting the current time as "yyyy" and parsing that text back to an
     * int.
     */
    public static int getYear() {
        Calendar calendar=Calendar.getInstance();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");
        int year=Integer.parseInt(sdf.format(calendar.getTime()));
        return year;
    }

    /**
     * Opens this app's notification settings screen; this Settings action exists from API 26.
     */
    public static void goToNotificationSettings(final Activity context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * Opens the settings of one notification channel. The TAG argument is used as the channel id
     * and is not the class's TAG field.
     */
    public static void goToNotificationSettings(final Activity context, String TAG) {
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, TAG);
        context.startActivity(intent);
    }

    /**
     * The result of TypedValue is cast to int before it is returned as float, so the fraction is
     * dropped: 10 dp at density 2.625 gives 26.25 and returns 26.0.
     */
    public static float convertDpToPixel(Context c, float dp) {
        Resources resources = c.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return px;
    }

    /**
     * Days from timestamp to timestampToday, after both are cut to local midnight. The result is
     * positive when timestamp is the earlier one and negative otherwise.
     */
    public static int findDaysDiff(long timestamp, long timestampToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        calendar.set(Calendar.HOUR_OF_DAY,0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND,0);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(timestampToday);
        calendar2.set(Calendar.HOUR_OF_DAY,0);
        calendar2.set(Calendar.MINUTE,0);
        calendar2.set(Calendar.SECOND,0);
        calendar2.set(Calendar.MILLISECOND,0);

        long diffMilliseconds = calendar2.getTimeInMillis() -calendar.getTimeInMillis();

        // Whole minutes are divided by 1440.0 and rounded, so days of 23 or 25 hours still count
        // as one: two midnights 47 hours apart give 2820 / 1440 = 1.96, which rounds to 2.
        long diffDays = Math.round((diffMilliseconds/60000)/(24*60.0));

        return (int)diffDays;
    }

    /**
     * True when date and now have the same year and week number. Both calendars are first set to
     * the Monday inside their own week, and week boundaries follow the default locale's first day
     * of the week, unlike the fixed Monday start in getAllWeeksFromTimestamp.
     */
    public static boolean isTheSameWeek(Date date) {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        int year = currentCalendar.get(Calendar.YEAR);
        int week = currentCalendar.get(Calendar.WEEK_OF_YEAR);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        int dataItemYear = calendar.get(Calendar.YEAR);
        int dataItemWeek = calendar.get(Calendar.WEEK_OF_YEAR);

        return (year == dataItemYear) && (week == dataItemWeek);
    }

    private static LocalDateTime toLocalDateTime(Date date) {
        return LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
    }

    private static Date toDate(LocalDateTime localDateTime) {
        ZonedDateTime zonedDateTime = localDateTime.atZone(ZoneId.systemDefault());
        return Date.from(zonedDateTime.toInstant());
    }

    /**
     * Local midnight of the day that holds date. The java.time path runs on API 26 and above, the
     * Calendar path below it, and both give the same instant.
     */
    public static Date atStartOfDay(Date date) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime localDateTime = toLocalDateTime(date);
            LocalDateTime startOfDay = localDateTime.with(LocalTime.MIN);
            return toDate(startOfDay);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        }
    }

    /**
     * LocalTime.MAX carries nanoseconds, but Date keeps only milliseconds, so both branches end at
     * 23:59:59.999.
     */
    public static Date atEndOfDay(Date date) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime localDateTime = toLocalDateTime(date);
            LocalDateTime endOfDay = localDateTime.with(LocalTime.MAX);
            return toDate(endOfDay);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            return calendar.getTime();
        }
    }

    /**
     * Returns seven timestamps, Monday through Sunday, of the Monday-first week that holds
     * timestamp, each keeping the input's time of day. The first day is set before the time, so a
     * Sunday input maps back to the preceding Monday.
     */
    public static long[] getAllWeeksFromTimestamp(long timestamp){
        int DAYS_IN_A_WEEK = 7;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);

        calendar.setTimeInMillis(timestamp);

        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        long[] mWeekDays = new long[DAYS_IN_A_WEEK];
        for(int i=0; i<DAYS_IN_A_WEEK; i++){
            mWeekDays[i] = calendar.getTimeInMillis();
            calendar.add(Calendar.DATE, 1);
        }
        return mWeekDays;
    }

    /**
     * On API 26 and above, workType 1 to 4 picks the string passed to
     * NotificationHelper.sendNotification, and any other value sends nothing. Below API 26,
     * workType goes unchanged to sendNotificationOlder.
     */
    public static void showNotification(Context context, final int workType, String title, String msg) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            switch (workType) {
                case 1:
                    NotificationHelper.sendNotification(context, workType, "message",title, msg);
                    break;
                case 2:
                    NotificationHelper.sendNotification(context, workType, "comment", title, msg);
                    break;
                case 3:
                    NotificationHelper.sendNotification(context, workType, "notice", title, msg);
                    break;
                case 4:
                    NotificationHelper.sendNotification(context, workType, "service",title, msg);
                    break;
            }
        } else {
            NotificationHelper.sendNotificationOlder(context, workType, title, msg);
        }
    }
}
