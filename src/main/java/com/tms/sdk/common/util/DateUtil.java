package com.tms.sdk.common.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers of the push SDK.
 */
public class DateUtil {

    /**
     * True when the time of day of {@code now} lies in the do-not-disturb window from {@code from}
     * to {@code to} (hours and minutes only). A window whose end is before its start runs over
     * midnight, e.g. 22:00-07:00. The start minute is inside the window, the end minute is not.
     */
    public static boolean isDoNotDisturb(Date from, Date to, Date now) {
        int start = minuteOfDay(from);
        int end = minuteOfDay(to);
        int cur = minuteOfDay(now);
        if (start == end) {
            return false;
        }
        if (start < end) {
            return cur >= start && cur < end;
        }
        return cur >= start || cur < end;
    }

    private static int minuteOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }
}
