package kr.co.sellefen.wiseportal.library.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in the library's preference file "wisemobile_preference".
 */
public class SharedPreferenceUtil {

	public static final String PREF_NAME = "wisemobile_preference";

	private SharedPreferenceUtil() {
	}

	/** The stored value, or "" when none is stored. */
	public static String getStringPreference(Context context, String key) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		return pref.getString(key, "");
	}

	public static void putStringPreference(Context context, String key, String value) {
		SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
		pref.edit().putString(key, value).commit();
	}
}
