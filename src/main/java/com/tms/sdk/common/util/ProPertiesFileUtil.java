package com.tms.sdk.common.util;

import android.content.Context;

import com.tms.sdk.ITMSConsts;

import java.io.InputStream;
import java.util.Properties;

/**
 * Reads optional SDK settings from the app's assets/tms.properties. A missing file or key gives
 * null, and callers then use their defaults.
 */
public class ProPertiesFileUtil {

    private static Properties properties;

    public static synchronized String getString(Context context, String key) {
        if (properties == null) {
            Properties loaded = new Properties();
            try (InputStream in = context.getAssets().open(ITMSConsts.TMS_PROPERY_NAME)) {
                loaded.load(in);
            } catch (Exception e) {
                CLog.d(ITMSConsts.TMS_PROPERY_NAME + " not read: " + e.getMessage());
            }
            properties = loaded;
        }
        String value = properties.getProperty(key);
        return value == null ? null : value.trim();
    }
}
