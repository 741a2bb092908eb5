package kr.co.sellefen.wiseportal.library;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;

/**
 * Downloads one file from the site web server (site info, version.xml) into a folder, by default
 * STORAGE_PAHT/wisemobile. The listener, when given, hears onSuccess(WEBSERVER, order) or
 * onFail(WEBSERVER, order) on the main thread, with the order the caller passed to executor.
 */
public class WebServerTask extends AsyncTask<String, Void, Boolean> {

	private static final String TAG = WebServerTask.class.getSimpleName();

	private final OnDownLoadListener mListener;
	private int mOrder;

	public WebServerTask(OnDownLoadListener listener) {
		mListener = listener;
	}

	public void executor(String url, String order) {
		executor(url, order, WMConst.STORAGE_PAHT + File.separator + "wisemobile");
	}

	public void executor(String url, String order, String downloadDir) {
		try {
			mOrder = Integer.parseInt(order);
		} catch (NumberFormatException e) {
			mOrder = 0;
		}
		executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url, downloadDir);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		String url = params[0];
		String dir = params[1];
		WiseLog.d(TAG, "download " + url + " -> " + dir);
		byte[] data = WMPCommon.readUrl(url, null);
		if (data == null) {
			return false;
		}
		String name = url.substring(url.lastIndexOf('/') + 1);
		File folder = new File(dir);
		folder.mkdirs();
		File target = new File(folder, new File(name).getName());
		try {
			// Written to a file of its own beside the target and renamed over it, so a reader
			// (a site push starting a session) never sees a half-written file.
			File temp = File.createTempFile(target.getName(), ".tmp", folder);
			FileOutputStream fos = new FileOutputStream(temp);
			try {
				fos.write(data);
				fos.close();
			} catch (Exception e) {
				try {
					fos.close();
				} finally {
					temp.delete();
				}
				throw e;
			}
			if (temp.renameTo(target)) {
				return true;
			}
			temp.delete();
			return false;
		} catch (Exception e) {
			WiseLog.e(TAG, "save failed " + target + " : " + e);
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean ok) {
		if (mListener == null) {
			return;
		}
		if (ok) {
			mListener.onSuccess(OnDownLoadListener.WEBSERVER, mOrder);
		} else {
			mListener.onFail(OnDownLoadListener.WEBSERVER, mOrder);
		}
	}
}
