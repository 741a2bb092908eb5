// Stand-in for the Kakao SDK v1 (Kakao link). Not the real SDK: the SDK's logger, writing to android.util.Log.
package com.kakao.util.helper.log;

import android.util.Log;

public class Logger {

    private static final String TAG = "KakaoSDK";

    public static int e(String message) {
        return Log.e(TAG, String.valueOf(message));
    }
}
