package com.tms.sdk;

import android.content.Context;

import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.TMSUtil;

/**
 * Older popup setting of the SDK: whether a push also opens a popup, and which activity it is
 * (class name; empty keeps the stored one). Kept by TMS.setPopupSetting.
 */
public class TMSPopup implements ITMSConsts {

    private static TMSPopup instance;

    private final String packageName;

    private TMSPopup(String packageName) {
        this.packageName = packageName;
    }

    public static synchronized TMSPopup getInstance(Context context, String packageName, Boolean popupFlag, String popupName) {
        if (instance == null || !instance.packageName.equals(packageName)) {
            instance = new TMSPopup(packageName);
        }
        instance.apply(context, popupFlag != null && popupFlag, popupName);
        return instance;
    }

    private void apply(Context context, boolean flag, String name) {
        DataKeyUtil.setDBKey(context, DB_ALERT_FLAG, flag ? FLAG_Y : FLAG_N);
        if (name != null && name.length() > 0) {
            String className = name.startsWith(".") ? packageName + name : name;
            try {
                TMSUtil.setPopupActivity(context, Class.forName(className));
            } catch (ClassNotFoundException e) {
                CLog.e("popup activity not found: " + className);
            }
        }
    }
}
