/*
 * Acts as a thin relay to the device camera app: it launches the system image capture intent once,
 * passing on the caller's output Uri, and when the capture returns it reports the outcome to its
 * own caller and finishes.
 */
package kr.co.sellefen.wiseportal.library.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.common.WiseLog;

/**
 * Camera screen of the templates (action "&lt;package&gt;.CAMERA"): takes one photo with the
 * device camera into the "OUT_PUT" Uri and answers RESULT_OK with that Uri, or RESULT_CANCELED.
 */
public class WiseCamera extends Activity {

	private static final String TAG = WiseCamera.class.getSimpleName();
	private static final int REQUEST_CAPTURE = 1;

	private Uri mOutput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mOutput = getIntent().getParcelableExtra("OUT_PUT");
		// When the activity is recreated the capture request has already been started, so
		// launching it again would open a second camera; mOutput is still read from the intent
		// first so the result can carry it.
		if (savedInstanceState != null) {
			return;
		}
		Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (mOutput != null) {
			capture.putExtra(MediaStore.EXTRA_OUTPUT, mOutput);
		}
		try {
			startActivityForResult(capture, REQUEST_CAPTURE);
		} catch (ActivityNotFoundException e) {
			WiseLog.e(TAG, "no camera app : " + e);
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CAPTURE) {
			if (resultCode == RESULT_OK) {
				// Records "camera" as the last action kind in the shared singleton before
				// answering the caller.
				WiseSingleton.g_str_ActionKind = "camera";
				Intent result = new Intent();
				result.putExtra("OUT_PUT", mOutput);
				result.setData(mOutput);
				setResult(RESULT_OK, result);
			} else {
				setResult(RESULT_CANCELED);
			}
			finish();
		}
	}
}
