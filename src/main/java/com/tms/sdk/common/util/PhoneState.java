package com.tms.sdk.common.util;

import android.os.Build;

/**
 * Device capability checks of the push SDK.
 */
public class PhoneState {

    /** Expanded (big picture / big text) notification styles exist from Android 4.1 (API 16). */
    public static boolean isNotificationNewStyle() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
