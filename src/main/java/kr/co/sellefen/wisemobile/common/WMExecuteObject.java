/*
 * Implements the library's template and file entry points for a host screen. Templates 14 and 24
 * are handed to two separate Template14Execute instances. Template 24 also remembers its last
 * display arguments so that receiveForServiceMessage can redraw it. Template 25 builds a photo
 * strip and starts the app's camera screen, and onActivityResult25 adds each new photo to the list
 * and reports the updated list. Templates 27 and 28 build an image view or a web view and notify
 * their listeners. Uploads run on an AsyncTask and downloads are handed to
 * DownLoadFileTaskDataXML, and each init method must run before its display method.
 */
package kr.co.sellefen.wisemobile.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.link.OnFlagListener;
import kr.co.sellefen.wiseportal.library.link.OnUploadListener;
import kr.co.sellefen.wiseportal.library.link.WMInterface;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;
import kr.co.sellefen.wiseportal.library.template.DownLoadFileTaskDataXML;

/**
 * The library's feature object behind WMInterface: the map/address templates (14, 24) through
 * Template14Execute, the photo template (25), image and web templates (27, 28), file download
 * and upload tasks, and the push and call-state entry points.
 */
public class WMExecuteObject implements WMInterface {

	/**
	 * Log tag for the upload failure message.
	 */
	private static final String TAG = WMExecuteObject.class.getSimpleName();

	/**
	 * Request code that takePhoto25 passes to startActivityForResult; onActivityResult25 ignores
	 * results that carry any other code.
	 */
	private static final int REQUEST_CAMERA_25 = 0xFFDE;
	private static final int REQUEST_PICK_28 = 0xFFDD;

	/**
	 * Two instances keep the map state of template 14 apart from that of template 24, so lifecycle
	 * calls for one never reach the other.
	 */
	private Template14Execute mTemplate14;
	private Template14Execute mTemplate24;

	// template 24 state, kept so a data update can redraw it
	private Activity mActivity24;
	/**
	 * These hold the arguments of the last displayTemplate24 call, possibly replaced later by the
	 * setters, and receiveForServiceMessage redraws from them.
	 */
	private LinearLayout mLayout24;
	private String mSiteDir24;
	private View.OnClickListener mListener24;
	/**
	 * Starts as the backCk value from template24Init and then follows every changeFlag report from
	 * the template.
	 */
	private boolean mLocation24;
	private boolean mDataXmlFlg24;
	private ArrayList<String> mDataList24;
	private DataXMLModel mDataModel24;

	// template 25 state
	private OnApplyDataListener mApply25;
	private Activity mActivity25;
	private LinearLayout mPhotos25;
	/**
	 * Paths build up for the life of this object, and nothing here removes them, so a new display
	 * of template 25 shows every earlier photo.
	 */
	private final ArrayList<String> mPhotoPaths25 = new ArrayList<String>();
	/**
	 * File that the camera was asked to write, used when the result arrives without a URI.
	 */
	private File mPendingPhoto25;

	private OnApplyDataListener mApply27;
	private OnApplyDataListener mApply28;
	private OnFlagListener mFlag28;

	public WMExecuteObject() {
	}

	// =====================================================================
	// template 14 (map and address)
	// =====================================================================

	@Override
	public void template14Init(Activity activity, OnFlagListener onFlagListener, TemplateXMLModel xmlModel, boolean backCk) {
		// Each call replaces the previous instance; calling displayTemplate14 before any init
		// throws a NullPointerException because mTemplate14 is still null.
		mTemplate14 = new Template14Execute(activity, onFlagListener, xmlModel);
	}

	@Override
	public void displayTemplate14(Context context, LinearLayout centerLayout, String recvMsg,
			View.OnClickListener onBackListener, boolean selFinishFlg, boolean locationFlg,
			ArrayList<String> templateList, DataXMLModel dataModel) {
		mTemplate14.displayTemplate(context, centerLayout, recvMsg, onBackListener, selFinishFlg, locationFlg,
				templateList, dataModel);
	}

	@Override
	public String findAddressTemplate14() {
		// Returns an empty string rather than failing when template14Init has not run.
		return mTemplate14 == null ? "" : mTemplate14.findAddress();
	}

	@Override
	public void onStopTemplate14() {
		if (mTemplate14 != null) {
			mTemplate14.onStop();
		}
	}

	@Override
	public void onDestroyTemplate14() {
		if (mTemplate14 != null) {
			mTemplate14.onDestroy();
		}
	}

	// =====================================================================
	// template 24 (address with the map of template 14)
	// =====================================================================

	@Override
	public void template24Init(Activity activity, TemplateXMLModel xmlModel, boolean backCk, String phoneNumber,
			String serviceCode, String functionName, Socket socket) {
		mActivity24 = activity;
		mLocation24 = backCk;
		// The listener writes the template's flag changes back into mLocation24, so the next
		// redraw uses the latest value.
		mTemplate24 = new Template14Execute(activity, new OnFlagListener() {
			@Override
			public void changeFlag(boolean changedFlg) {
				mLocation24 = changedFlg;
			}
		}, xmlModel);
	}

	@Override
	public void displayTemplate24(Context context, LinearLayout centerLayout, String recvMsg,
			View.OnClickListener onBackListener, boolean selFinishFlg, ArrayList<String> templateList,
			DataXMLModel dataModel) {
		// Saved before drawing so that a later receiveForServiceMessage can rebuild the same
		// layout with the same data.
		mLayout24 = centerLayout;
		mSiteDir24 = recvMsg;
		mListener24 = onBackListener;
		mDataXmlFlg24 = selFinishFlg;
		mDataList24 = templateList;
		mDataModel24 = dataModel;
		mTemplate24.displayTemplate(context, centerLayout, recvMsg, onBackListener, mLocation24, selFinishFlg,
				templateList, dataModel);
	}

	@Override
	public String findAddressTemplate24() {
		return mTemplate24 == null ? "" : mTemplate24.findAddress();
	}

	@Override
	public void setDataModel24(DataXMLModel dataModel) {
		// The setters only replace stored values; the screen stays as it is until
		// receiveForServiceMessage redraws it.
		mDataModel24 = dataModel;
	}

	@Override
	public void setDataList24(ArrayList<String> dataList) {
		mDataList24 = dataList;
	}

	@Override
	public void setDataXmlFlg24(boolean dataXmlFlg) {
		mDataXmlFlg24 = dataXmlFlg;
	}

	@Override
	public void onStopTemplate24() {
		if (mTemplate24 != null) {
			mTemplate24.onStop();
		}
	}

	/** Redraws template 24 with the data that arrived. */
	@Override
	public void receiveForServiceMessage() {
		// Returns quietly if template 24 was never initialised or displayed.
		if (mTemplate24 == null || mLayout24 == null) {
			return;
		}
		// Old views are cleared first, otherwise the redraw would stack a second copy under the
		// first.
		mLayout24.removeAllViews();
		// Uses the stored activity as the context, not the context given to displayTemplate24.
		mTemplate24.displayTemplate(mActivity24, mLayout24, mSiteDir24, mListener24, mLocation24, mDataXmlFlg24,
				mDataList24, mDataModel24);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Always returns false, so no key event is consumed here.
		return false;
	}

	// =====================================================================
	// template 25 (photos)
	// =====================================================================

	@Override
	public void template25Init(OnApplyDataListener onApplyDataListener) {
		mApply25 = onApplyDataListener;
	}

	/**
	 * Title, the photos taken so far, an add-photo button (opens the app's camera screen) and the
	 * template's buttons.
	 */
	@Override
	public void displayTemplate25(Context context, LinearLayout centerLayout, String recvMsg, String title,
			View.OnClickListener gridviewOnClickListener, TemplateXMLModel xmlModel) {
		// The context must be an Activity or this cast throws a ClassCastException; the activity
		// later launches the camera and builds the photo views.
		mActivity25 = (Activity) context;
		final String siteDir = recvMsg;
		for (int i = 0; i < xmlModel.getTextViewCount(); i++) {
			TextView tv = new TextView(context);
			tv.setText(xmlModel.getTextViewContent(i));
			tv.setTextColor(WMCommonUtil.convertColorResource(xmlModel.getTextViewColor(i)));
			tv.setGravity(Gravity.CENTER);
			centerLayout.addView(tv);
		}
		// The strip is 100 dp high, and showPhotos25 fills it at once from photos already in the
		// list.
		mPhotos25 = new LinearLayout(context);
		mPhotos25.setOrientation(LinearLayout.HORIZONTAL);
		centerLayout.addView(mPhotos25, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				WMCommonUtil.dipToPixel(context, 100)));
		showPhotos25();

		Button add = new Button(context);
		add.setText("+");
		add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				takePhoto25();
			}
		});
		centerLayout.addView(add);

		for (int i = 0; i < xmlModel.getButtonCount(); i++) {
			Button b = new Button(context);
			// The id is the button's index and the tag is its action, so the one shared
			// gridviewOnClickListener can tell the buttons apart.
			b.setId(i);
			b.setTag(xmlModel.getButtonAction(i));
			b.setText(xmlModel.getButtonText(i));
			b.setTextColor(WMCommonUtil.convertColorResource(xmlModel.getButtonTextColor(i)));
			// A background image is set only when the template names an off image; otherwise the
			// default button look stays.
			if (WMCommonUtil.isNotEmpty(xmlModel.getButtonOffImge(i))) {
				WMCommonUtil.setBackground(b, WMCommonUtil.setUserImg(siteDir, context.getContentResolver(),
						xmlModel.getButtonOffImge(i), context.getResources()));
			}
			b.setOnClickListener(gridviewOnClickListener);
			centerLayout.addView(b);
		}
	}

	private void takePhoto25() {
		// The name has one-second precision, so two photos taken within the same second would get
		// the same file name.
		String name = "photo_" + WMCommonUtil.currentSimpleDateFormat("yyyyMMddHHmmss") + ".jpg";
		File dir = new File(WMCommonUtil.workPath("temp"));
		// The result is ignored; the directory may already exist.
		dir.mkdirs();
		mPendingPhoto25 = new File(dir, name);
		if (mApply25 != null) {
			// Before the camera opens, the listener gets the target path with code 0; the finished
			// list arrives later with code 1.
			mApply25.onApplyData(mPendingPhoto25.getAbsolutePath(), 0);
		}
		// The action is the app's package name plus ".CAMERA", and setPackage keeps the intent
		// inside this app; the OUT_PUT extra carries the file URI to write to.
		Intent i = new Intent(mActivity25.getPackageName() + ".CAMERA");
		i.setPackage(mActivity25.getPackageName());
		i.putExtra("OUT_PUT", Uri.fromFile(mPendingPhoto25));
		// The result goes to the host activity, which must pass it on to onActivityResult25.
		mActivity25.startActivityForResult(i, REQUEST_CAMERA_25);
	}

	private void showPhotos25() {
		if (mPhotos25 == null) {
			return;
		}
		// The whole strip is rebuilt on every call.
		mPhotos25.removeAllViews();
		for (String path : mPhotoPaths25) {
			ImageView iv = new ImageView(mActivity25);
			BitmapFactory.Options o = new BitmapFactory.Options();
			// A sample size of 4 decodes a quarter of the width and height, so a 4000x3000 photo
			// becomes 1000x750.
			o.inSampleSize = 4;
			Bitmap bm = BitmapFactory.decodeFile(path, o);
			// A file that fails to decode still takes an empty 90 dp slot.
			if (bm != null) {
				iv.setImageBitmap(bm);
			}
			mPhotos25.addView(iv, new LinearLayout.LayoutParams(WMCommonUtil.dipToPixel(mActivity25, 90),
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	/** A photo taken: it joins the list and the list ('#'-joined paths) goes to the screen. */
	@Override
	public void onActivityResult25(int requestCode, int resultCode, Intent data, Uri imageUri) {
		if (requestCode != REQUEST_CAMERA_25 || resultCode != Activity.RESULT_OK) {
			return;
		}
		// Prefers the URI supplied by the caller and falls back to the pending file from
		// takePhoto25.
		String path = imageUri != null ? imageUri.getPath()
				: mPendingPhoto25 != null ? mPendingPhoto25.getAbsolutePath() : null;
		// Nothing is added when the camera did not produce a file at that path.
		if (path == null || !new File(path).isFile()) {
			return;
		}
		// A path is added even if it is already in the list.
		mPhotoPaths25.add(path);
		StringBuilder sb = new StringBuilder();
		// The paths are joined with '#' and no trailing separator: /a.jpg and /b.jpg give
		// "/a.jpg#/b.jpg".
		for (String p : mPhotoPaths25) {
			if (sb.length() > 0) {
				sb.append('#');
			}
			sb.append(p);
		}
		if (mApply25 != null) {
			mApply25.onApplyData(sb.toString(), 1);
		}
		showPhotos25();
	}

	// =====================================================================
	// templates 27 (image) and 28 (web page)
	// =====================================================================

	@Override
	public void template27Init(OnApplyDataListener onApplyDataListener) {
		mApply27 = onApplyDataListener;
	}

	/** Shows the image named in recvMsg (a site resource) with a back button. */
	@Override
	public ImageView displayTemplate27(Context context, LinearLayout centerLayout, String recvMsg,
			View.OnClickListener onBackListener, TemplateXMLModel xmlModel, DataXMLModel dataModel, boolean inputMinumCk) {
		ImageView iv = new ImageView(context);
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Only the first image entry and the first button text of the template are used.
		String img = xmlModel.getImageViewSrc(0);
		Bitmap bm = WMCommonUtil.setUserImgBitmap(recvMsg, context.getContentResolver(), img);
		if (bm != null) {
			iv.setImageBitmap(bm);
		}
		// Zero height with weight 1 gives the image all the space left above the back button.
		centerLayout.addView(iv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		Button back = new Button(context);
		back.setText(xmlModel.getButtonText(0));
		back.setOnClickListener(onBackListener);
		centerLayout.addView(back);
		if (mApply27 != null) {
			// The listener gets the image name with code 27 after the view is built.
			mApply27.onApplyData(img, 27);
		}
		return iv;
	}

	@Override
	public void tempalte28Init(OnApplyDataListener onApplyDataListener, OnFlagListener onFlagListener) {
		mApply28 = onApplyDataListener;
		mFlag28 = onFlagListener;
	}

	/** Opens the page recvMsg names in a web view with the template's buttons under it. */
	@Override
	public WebView displayTemplate28(Context context, LinearLayout centerLayout, String recvMsg,
			TemplateXMLModel xmlModel, DataXMLModel dataModel, View.OnClickListener buttonOnClickListener,
			View.OnTouchListener webViewOnTouchListener, boolean locationFlg) {
		WebView web = new WebView(context);
		// Touches on the page go to the caller's listener.
		web.setOnTouchListener(webViewOnTouchListener);
		centerLayout.addView(web, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		// An empty recvMsg leaves the web view blank.
		if (WMCommonUtil.isNotEmpty(recvMsg)) {
			web.loadUrl(recvMsg);
		}
		for (int i = 0; i < xmlModel.getButtonCount(); i++) {
			Button b = new Button(context);
			// The button's index becomes its id so the shared buttonOnClickListener can tell which
			// one was pressed.
			b.setId(i);
			b.setText(xmlModel.getButtonText(i));
			b.setOnClickListener(buttonOnClickListener);
			centerLayout.addView(b);
		}
		if (mFlag28 != null) {
			// Reports locationFlg on every display.
			mFlag28.changeFlag(locationFlg);
		}
		return web;
	}

	/** A file picked on the web page goes to the screen as its path. */
	@Override
	public void onActivityResult28(int requestCode, int resultCode, Intent data) {
		// The request code is not checked: any successful result with a data URI is reported as
		// its string with code 28.
		if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && mApply28 != null) {
			mApply28.onApplyData(String.valueOf(data.getData()), 28);
		}
	}

	@Override
	public void setSendDataValue() {
	}

	// =====================================================================
	// files
	// =====================================================================

	/**
	 * Uploads filePath to serverUrl (POST, the file as body; phone number, type, request type and
	 * size as query parameters); the listener hears the server's answer or the cancel.
	 */
	@Override
	public AsyncTask<String, String, String> startUploadFileTask(final Context context, final Socket socket,
			final OnUploadListener onUploadListener, final String serverUrl, final String filePath, final String mtype,
			final String req_type, final String filesize) {
		AsyncTask<String, String, String> task = new AsyncTask<String, String, String>() {
			@Override
			protected String doInBackground(String... params) {
				HttpURLConnection conn = null;
				OutputStream os = null;
				InputStream in = null;
				InputStream rs = null;
				try {
					// Appends with '&' if serverUrl already has a query, otherwise starts one with
					// '?'; each value is URL-encoded as UTF-8, and the file's base name is added
					// as filename.
					String url = serverUrl + (serverUrl.contains("?") ? "&" : "?") + "phonekey="
							+ URLEncoder.encode(WMCommonUtil.getPhoneInfo(context), "UTF-8") + "&mtype="
							+ URLEncoder.encode(mtype, "UTF-8") + "&req_type=" + URLEncoder.encode(req_type, "UTF-8")
							+ "&filesize=" + URLEncoder.encode(filesize, "UTF-8") + "&filename="
							+ URLEncoder.encode(new File(filePath).getName(), "UTF-8");
					conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					// The body is the raw file bytes.
					conn.setRequestProperty("Content-Type", "application/octet-stream");
					os = conn.getOutputStream();
					in = new FileInputStream(filePath);
					byte[] buf = new byte[4096];
					int n;
					while ((n = in.read(buf)) != -1) {
						// Cancellation is checked once per 4096-byte chunk; after cancel(),
						// AsyncTask calls onCancelled instead of onPostExecute.
						if (isCancelled()) {
							return null;
						}
						os.write(buf, 0, n);
					}
					// Closing the output ends the request body before the response code is read;
					// the finally block closes the streams again, which closeQuietly tolerates.
					in.close();
					os.close();
					// A status other than 200 returns null, which reaches the listener as
					// onCancel.
					if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
						return null;
					}
					rs = conn.getInputStream();
					// The whole response is held in memory and decoded as UTF-8.
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					while ((n = rs.read(buf)) != -1) {
						out.write(buf, 0, n);
					}
					rs.close();
					return out.toString("UTF-8");
				} catch (Exception e) {
					WiseLog.e(TAG, "upload failed : " + e);
					return null;
				} finally {
					closeQuietly(in);
					closeQuietly(os);
					closeQuietly(rs);
					if (conn != null) {
						conn.disconnect();
					}
				}
			}

			@Override
			protected void onPostExecute(String result) {
				// With no listener the upload still runs; only the report is skipped.
				if (onUploadListener == null) {
					return;
				}
				if (result == null) {
					onUploadListener.onCancel();
				} else {
					onUploadListener.onResult(result);
				}
			}

			@Override
			protected void onCancelled() {
				if (onUploadListener != null) {
					onUploadListener.onCancel();
				}
			}
		};
		// Runs on the thread pool rather than AsyncTask's serial default, and the task is returned
		// so the caller can cancel it.
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		return task;
	}

	/**
	 * Close errors are dropped because this runs in finally blocks on streams that may be null or
	 * already closed.
	 */
	private static void closeQuietly(Closeable c) {
		if (c == null) {
			return;
		}
		try {
			c.close();
		} catch (IOException ignored) {
		}
	}

	/**
	 * Fetches the named files over the update socket (phone number, server IP, update port and site
	 * code in the url, version, saveFileName and dirName places).
	 */
	@Override
	public void startDownLoadFileTask(Context context, OnDownLoadListener downLoadListener, String url,
			String version, String saveFileName, String dirName, ArrayList<String> codeDateList) {
		// All arguments are passed through unchanged; executor() starts the download.
		new DownLoadFileTaskDataXML(context, downLoadListener, url, version, saveFileName, dirName, codeDateList)
				.executor();
	}

	/** The library draws no overlay of its own; nothing to clear. */
	@Override
	public void clearOverlayHere() {
	}

	// =====================================================================
	// entry points
	// =====================================================================

	/** A Smart ARS push (or a ".CALL_GCM"/".APS_SEND" broadcast). */
	@Override
	public void GCMReceiver(Context context, Intent intent) {
		// A fresh receiver instance handles each intent.
		new GCMBroadcastReceiver().onReceive(context, intent);
	}

	/** Call state: when the call ends, the session and template services stop. */
	@Override
	public void CallReceiver(Context context, Intent intent) {
		String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
		// Only the idle state acts; ringing, off-hook and a missing state all return here.
		if (!TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
			return;
		}
		// Stops both services with intents limited to this app's package, so the action names
		// resolve only to this app's own services.
		Intent service = new Intent(context.getPackageName() + ".WMSERVICE");
		service.setPackage(context.getPackageName());
		context.stopService(service);
		Intent template = new Intent(context.getPackageName() + ".TEMPLATE_SERVICE");
		template.setPackage(context.getPackageName());
		context.stopService(template);
	}
}
