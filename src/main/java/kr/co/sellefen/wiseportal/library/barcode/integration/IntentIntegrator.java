package kr.co.sellefen.wiseportal.library.barcode.integration;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

/**
 * Asks a barcode scanner app for a scan. The result comes back to the activity's
 * onActivityResult with REQUEST_CODE; the scanned text is the "SCAN_RESULT" extra and its format
 * the "SCAN_RESULT_FORMAT" extra.
 */
public final class IntentIntegrator {

	public static final int REQUEST_CODE = 0x0000c0de;

	public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

	private IntentIntegrator() {
	}

	/** False (with a notice) when no scanner app is installed. */
	public static boolean initiateScan(Activity activity) {
		Intent intent = new Intent(ACTION_SCAN);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		try {
			activity.startActivityForResult(intent, REQUEST_CODE);
			return true;
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "바코드 스캐너 앱이 없습니다.", Toast.LENGTH_SHORT).show();
			return false;
		}
	}
}
