package kr.co.sellefen.wiseportal.library.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Current network state.
 */
public class NetworkConnectionCheck {

	private NetworkConnectionCheck() {
	}

	/** The active network, or null when there is none. */
	public static NetworkInfo getNewworkInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return null;
		}
		return cm.getActiveNetworkInfo();
	}

	/** True when the given network is connected. */
	public static boolean CheckNetwork(NetworkInfo info) {
		return info != null && info.isConnected();
	}
}
