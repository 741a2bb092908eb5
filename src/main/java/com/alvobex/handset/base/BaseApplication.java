/*
 * Base application class that loads multidex before anything else and records once, in onCreate,
 * whether the installed package is debuggable, in the static DEBUG flag.
 */
package com.alvobex.handset.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public abstract class BaseApplication extends MultiDexApplication {
	public static boolean DEBUG;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex.install is needed here, before any class from a secondary dex file is loaded.
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		DEBUG = isDebuggable(this);
	}

	private boolean isDebuggable(Context context) {
		boolean debuggable = false;

		PackageManager pm = context.getPackageManager();
		try {
			ApplicationInfo appinfo = pm.getApplicationInfo(context.getPackageName(), 0);
			// The flag comes from the manifest-level FLAG_DEBUGGABLE bit. If the package lookup
			// fails, DEBUG stays false.
			debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
		} catch (PackageManager.NameNotFoundException e) {
			/* debuggable variable will remain false */
		}

		return debuggable;
	}
}
