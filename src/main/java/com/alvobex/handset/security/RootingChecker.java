/*
 * Decides whether the device looks rooted by running three checks in order: the build tags, known
 * su file paths, and installed root-manager packages. The first check that finds a sign returns
 * true. Only the package check needs the context.
 */
package com.alvobex.handset.security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Tells whether the device looks rooted: a build signed with test keys, an "su" binary in one of
 * the usual places, or a root manager app installed.
 */
public class RootingChecker {

    /**
     * The device counts as rooted if any one of these paths exists, including the apk path.
     */
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/sbin/su",
            "/vendor/bin/su", "/su/bin/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/system/bin/failsafe/su", "/system/app/Superuser.apk"
    };

    private static final String[] ROOT_PACKAGES = {
            "com.noshufou.android.su", "eu.chainfire.supersu", "com.koushikdutta.superuser",
            "com.thirdparty.superuser", "com.topjohnwu.magisk", "com.yellowes.su"
    };

    private final Context context;

    public RootingChecker(Context context) {
        this.context = context;
    }

    public boolean isRooting() {
        // The || operator stops at the first true result, so the later checks then never run.
        return hasTestKeys() || hasSuBinary() || hasRootPackage();
    }

    private static boolean hasTestKeys() {
        String tags = Build.TAGS;
        // Null tags count as not signed with test keys.
        return tags != null && tags.contains("test-keys");
    }

    private static boolean hasSuBinary() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private boolean hasRootPackage() {
        PackageManager pm = context.getPackageManager();
        for (String pkg : ROOT_PACKAGES) {
            try {
                // getPackageInfo succeeds only for an installed package. NameNotFoundException
                // means it is absent, and the loop goes on.
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }
}
