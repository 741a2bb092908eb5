/*
 * The template activity forwards its lifecycle, key, click and result events here. onCreate must
 * run first, because it loads the intent extras, the template model and the shared WiseSingleton
 * session that the other methods read. A button click reads the button's action and submit strings
 * from the template model, may send packets over the session socket through sendPacketMsg, and may
 * start the template service for the next screen. Static state tracks the screen on top, so that
 * one wait dialog attaches to it. A finish broadcast closes every open screen at once.
 */
package kr.co.sellefen.wisemobile.common;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.ArrayList;

import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.barcode.integration.IntentIntegrator;
import kr.co.sellefen.wiseportal.library.common.TransparentProgressDialog;
import kr.co.sellefen.wiseportal.library.common.WMCommon;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;
import kr.co.sellefen.wiseportal.library.link.WMBaseTemplateInterface;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.DataXmlParsing;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;
import kr.co.sellefen.wiseportal.library.template.BaseTemplate;

/**
 * The work behind every template screen: reads the template and data XML the session service
 * named in the starting intent, builds the screen through the activity's templateInit and
 * displayTempalte, and handles its buttons (move to the next template, send data or DTMF to the
 * server, call, camera, barcode, close).
 *
 * Intent extras: PHONE_NUMBER, REQUEST_FILE_NAME, APP_STATE, SITE_DIR, DATA_FLG, DATA_FILE_NAME,
 * SERVICE_CODE.
 */
public class BaseTemplateExecute implements WMBaseTemplateInterface {

	private static final String TAG = BaseTemplateExecute.class.getSimpleName();

	/**
	 * Every template screen registers for this action in onCreate, so one broadcast finishes all
	 * open screens.
	 */
	public static final String ACTIVITY_FINISH = "wisemobile.wiseMobile.ACTIVITY_FINISH";
	/**
	 * Request code of the camera screen; onActivityResult tells it apart from
	 * IntentIntegrator.REQUEST_CODE.
	 */
	public static final int REQUEST_CAMERA = 0xFFDF;

	/** Session state shared with the service; set when the first template screen opens. */
	public static WiseSingleton wiseInstance;

	/**
	 * The screen the static wait dialog attaches to. It is weak, so a finished activity can still
	 * be collected, and it is empty until the first onCreate.
	 */
	private static WeakReference<Activity> sCurrentActivity = new WeakReference<Activity>(null);
	/**
	 * At most one wait dialog exists across screens, because showDialog dismisses the previous one
	 * first.
	 */
	private static TransparentProgressDialog sWaitDialog;

	private Activity mActivity;
	/**
	 * Receives data handed to applyData; it may be null.
	 */
	private OnApplyDataListener mApplyListener;
	private BroadcastReceiver mFinishReceiver;

	private String siteDir = "";
	private String resultActValue = "";
	private boolean backCk;
	/**
	 * True while onClick runs, so a second click during handling does nothing.
	 */
	private boolean buttonClickCk;
	/**
	 * Null until onCreate parses the template; while it is null, onClick ignores clicks.
	 */
	private TemplateXMLModel xmlModel;
	private boolean cancel;
	/**
	 * Filled by the screen's setSendDataValue during a click and used as that click's data when
	 * present.
	 */
	private String sendDataValue = "";
	private boolean inputFlg;
	private boolean inputCk;
	private boolean inputMinCk;
	private boolean locationFlg;
	private boolean encDataCk;
	/**
	 * Null until dataParsing succeeds or setDataList is called.
	 */
	private ArrayList<String> dataList;
	private DataXMLModel dataModel;
	private LinearLayout topLayout;
	private LinearLayout centerLayout;
	private TransparentProgressDialog progress;
	private String serviceCode = "";
	private DefalutTemplateLayout totalLayout;
	private WebView web;
	/**
	 * Starts true and changes only through setFinishFlg.
	 */
	private boolean finishFlg = true;
	private Socket socket;
	private String requestFileName = "";
	private String dataFileName = "";
	/**
	 * Starts empty, so the getter returns a list before dataParsing replaces it with a copy of the
	 * model's list.
	 */
	private ArrayList<String> codeDateList = new ArrayList<String>();
	private boolean dataXmlFlg;
	private String phoneNumber = "";
	private String photoImgName = "";
	/**
	 * Set by goCamera to the target photo file and read back in onActivityResult.
	 */
	private Uri imageUri;
	private String photoImgPath = "";
	private String videoThumbnail = "";
	private String templateId = "";
	private SharedPreferences prefs;
	private String appState = "";

	public BaseTemplateExecute() {
	}

	// =====================================================================
	// wait dialog of the screen on top
	// =====================================================================

	public static void showDialog() {
		Activity a = sCurrentActivity.get();
		// A missing screen, or one that is already finishing, gets no dialog.
		if (a == null || a.isFinishing()) {
			return;
		}
		// Closes any earlier wait dialog, so only one is ever shown.
		dismissDialog();
		try {
			sWaitDialog = TransparentProgressDialog.show(a, "", "", true, true, null);
		} catch (Exception e) {
			WiseLog.e(TAG, "wait dialog : " + e);
		}
	}

	public static void dismissDialog() {
		if (sWaitDialog != null) {
			try {
				sWaitDialog.dismiss();
			} catch (Exception e) {
				WiseLog.e(TAG, "wait dialog : " + e);
			}
			// Cleared even when dismiss throws, so the next call does not touch the dead dialog
			// again.
			sWaitDialog = null;
		}
	}

	// =====================================================================
	// life cycle
	// =====================================================================

	@Override
	public void onCreate(Context context, OnApplyDataListener onApplyDataListener) {
		// The context must be the template activity; it is cast to Activity here and to
		// BaseTemplate further down.
		mActivity = (Activity) context;
		mApplyListener = onApplyDataListener;
		// Makes this screen the one showDialog attaches to.
		sCurrentActivity = new WeakReference<Activity>(mActivity);
		wiseInstance = WiseSingleton.getInstance(context.getApplicationContext());
		WMCommon.setContext(context);
		prefs = context.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);

		Intent intent = mActivity.getIntent();
		// nz turns missing string extras into empty strings before they are compared or
		// concatenated.
		phoneNumber = nz(intent.getStringExtra("PHONE_NUMBER"));
		// With no number in the intent, the number from WMPCommon.getPhoneInfo is used.
		if (WMPCommon.isEmpty(phoneNumber)) {
			phoneNumber = WMPCommon.getPhoneInfo(context);
		}
		requestFileName = nz(intent.getStringExtra("REQUEST_FILE_NAME"));
		appState = nz(intent.getStringExtra("APP_STATE"));
		siteDir = nz(intent.getStringExtra("SITE_DIR"));
		dataXmlFlg = intent.getBooleanExtra("DATA_FLG", false);
		dataFileName = nz(intent.getStringExtra("DATA_FILE_NAME"));
		serviceCode = nz(intent.getStringExtra("SERVICE_CODE"));
		// Read after wiseInstance is set. sendPacketMsg asks wiseInstance for the socket again on
		// each send, so it does not depend on this copy.
		socket = wiseInstance.getWiseSocket();
		// Stored on the shared session; onClick also sets the current and next template names
		// there.
		wiseInstance.setAppState(appState);
		wiseInstance.setNowTemplateXml(requestFileName);

		// Finishes this screen on the ACTIVITY_FINISH broadcast, whether or not it is the top one.
		mFinishReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent i) {
				WiseLog.d(TAG, "finish broadcast : " + requestFileName);
				mActivity.finish();
			}
		};
		// Registered before the template loads, so a screen that finishes early below still has a
		// receiver for onDestroy to remove.
		mActivity.registerReceiver(mFinishReceiver, new IntentFilter(ACTIVITY_FINISH));

		File templateFile = WMCommonUtil.findTemplateFile(requestFileName, WMCommonUtil.workPath(siteDir));
		// A missing template, or one that fails to parse, finishes the screen and returns before
		// templateInit, leaving xmlModel null.
		if (templateFile == null) {
			WiseLog.e(TAG, "template file missing : " + requestFileName);
			mActivity.finish();
			return;
		}
		try {
			xmlModel = TemplateXMLModel.parse(templateFile.getAbsolutePath());
		} catch (Exception e) {
			WiseLog.e(TAG, "template parse error : " + e);
			mActivity.finish();
			return;
		}
		// The data XML is parsed only when the intent sets DATA_FLG and names a file; moveTemplate
		// always passes DATA_FLG false.
		if (dataXmlFlg && WMPCommon.isNotEmpty(dataFileName)) {
			dataParsing();
		}

		// templateInit runs before displayTempalte, and both run after xmlModel and any data model
		// are set, so the screen can read them through the getters.
		BaseTemplate template = (BaseTemplate) mActivity;
		template.templateInit();
		template.displayTempalte();
	}

	/**
	 * Maps null to an empty string and returns any other value unchanged.
	 */
	private static String nz(String s) {
		return s == null ? "" : s;
	}

	/**
	 * Returns false, so the event goes on to the activity's default handling.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return false;
	}

	/** Back closes the screen. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back sets backCk and cancel (read through isBackCk and getCancel), finishes the screen
		// and consumes the key; other keys return false for default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backCk = true;
			cancel = true;
			mActivity.finish();
			return true;
		}
		return false;
	}

	@Override
	public void onResume() {
		// Coming back to this screen makes it the top one again for the wait dialog.
		sCurrentActivity = new WeakReference<Activity>(mActivity);
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
		if (mFinishReceiver != null) {
			try {
				// Unregistering a receiver that is not registered throws IllegalArgumentException,
				// which is only logged here.
				mActivity.unregisterReceiver(mFinishReceiver);
			} catch (IllegalArgumentException e) {
				WiseLog.e(TAG, "receiver : " + e);
			}
			mFinishReceiver = null;
		}
		// The screen's own progress dialog is closed so that it does not outlive the window.
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
		// The shared wait dialog is closed only if this screen is still the top one, so a screen
		// closing underneath does not remove a newer screen's dialog.
		if (sCurrentActivity.get() == mActivity) {
			dismissDialog();
		}
	}

	/** Camera and barcode results. */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored for both request codes.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_CAMERA) {
			// A camera result keeps only the path of the file URI chosen in goCamera; the returned
			// intent is not read.
			WiseSingleton.g_str_ActionKind = "camera";
			if (imageUri != null) {
				photoImgPath = imageUri.getPath();
			}
		} else if (requestCode == IntentIntegrator.REQUEST_CODE && data != null) {
			// A non-empty scan is sent at once as a data packet of the current session kind; an
			// empty scan is dropped.
			String contents = data.getStringExtra("SCAN_RESULT");
			if (WMPCommon.isNotEmpty(contents)) {
				sendDataValue = contents;
				sendPacketMsg(dataPacket(contents));
			}
		}
	}

	// =====================================================================
	// buttons
	// =====================================================================

	/** Data packet of the current session kind (standalone C`1, IVR B`2, agent D`1). */
	private String dataPacket(String data) {
		// Any appState other than STANDALONE or AGENT, including an empty one, falls through to
		// the last packet. Only the STANDALONE packet also carries serviceCode and the session's
		// data XML.
		if ("STANDALONE".equals(appState)) {
			return WMCommonUtil.makePacket(phoneNumber, "1", "C", "1", serviceCode, wiseInstance.getDataXml(), data);
		} else if ("AGENT".equals(appState)) {
			return WMCommonUtil.makePacket(phoneNumber, "1", "D", "1", data);
		}
		return WMCommonUtil.makePacket(phoneNumber, "1", "B", "2", data);
	}

	/**
	 * Button i of the template: its action ("move`next.xml", "tel`number", "camera", "barcode",
	 * "close", "empty") and submit ("server`data", "server`dtmf", "local`data").
	 */
	@Override
	public void onClick(View v) {
		// Clicks do nothing before the template is loaded or while an earlier click is still being
		// handled.
		if (xmlModel == null || buttonClickCk) {
			return;
		}
		// Each button's view id is its index in the template model; ids outside 0 to
		// getButtonCount()-1 are ignored.
		int index = v.getId();
		if (index < 0 || index >= xmlModel.getButtonCount()) {
			return;
		}
		// Set here and cleared in finally, so every exit below, including the early return for
		// blocked input, releases the guard.
		buttonClickCk = true;
		try {
			String action = xmlModel.getButtonAction(index);
			String submit = xmlModel.getButtonSubmit(index);
			String actionKind = action;
			String actionData = "";
			// Both strings split at the first backtick. For example, "move`next.xml" gives kind
			// "move" and data "next.xml", while "close" with no backtick gives kind "close" and
			// empty data.
			int sep = action.indexOf('`');
			if (sep >= 0) {
				actionKind = action.substring(0, sep);
				actionData = action.substring(sep + 1);
			}
			String submitTarget = "";
			String submitData = "";
			// A submit string without a backtick leaves target and data empty, so nothing is sent
			// or stored.
			sep = submit.indexOf('`');
			if (sep >= 0) {
				submitTarget = submit.substring(0, sep);
				submitData = submit.substring(sep + 1);
			}

			wiseInstance.setNowTemplateXml(requestFileName);
			// The next template is the action data for every kind except "empty"; for
			// "move`next.xml" it is "next.xml".
			wiseInstance.setNextTemplateXml("empty".equals(actionKind) ? "" : actionData);

			// Cleared before the screen's setSendDataValue runs, so the input check below sees
			// only flags set during this click.
			inputCk = false;
			inputMinCk = false;
			((BaseTemplate) mActivity).setSendDataValue();
			String clickData = sendDataValue;
			// With no value from the screen, the button's code is used, or else its index. Button
			// 0 then gives "1" under IVR and "0" in any other state.
			if (WMPCommon.isNull(clickData)) {
				String code = xmlModel.getButtonCode(index);
				clickData = WMPCommon.isNotEmpty(code) ? code
						: String.valueOf("IVR".equals(appState) ? index + 1 : index);
			}
			// Hold is cleared on each click. Only a server data submit or blocked input sets it,
			// and a set hold stops a "move" action below.
			wiseInstance.setActivityHold(false);

			if ("server".equals(submitTarget)) {
				if ("data".equals(submitData)) {
					// When the screen has input and either input flag was raised, the send is
					// blocked: a toast shows, hold stays set, and finally releases the click
					// guard.
					if (inputFlg && (inputCk || inputMinCk)) {
						android.widget.Toast.makeText(mActivity, "값을 입력해 주십시오.", android.widget.Toast.LENGTH_SHORT).show();
						wiseInstance.setActivityHold(true);
						return;
					}
					// The click's data is added to the session total, and the whole total is sent,
					// not just this click's value.
					appendData(serviceCode, clickData);
					wiseInstance.setActivityHold(true);
					sendPacketMsg(dataPacket(wiseInstance.getTotalSendData()));
				} else if ("dtmf".equals(submitData)) {
					// DTMF uses the button code, or else the 1-based index; for example, button 2
					// with no code sends "3".
					String dtmf = xmlModel.getButtonCode(index);
					if (WMPCommon.isEmpty(dtmf)) {
						dtmf = String.valueOf(index + 1);
					}
					sendPacketMsg(WMCommonUtil.makePacket(phoneNumber, "1", "B", "1", dtmf));
				}
			} else if ("local".equals(submitTarget) && "data".equals(submitData)) {
				// Local data is only added to the session total, which a later server data submit
				// sends whole.
				appendData(serviceCode, clickData);
			}

			// The move happens only while hold is still false. After "server`data" it is skipped;
			// after "server`dtmf" or "local`data" it goes ahead.
			if ("move".equals(actionKind) && !wiseInstance.getActivityHold()) {
				moveTemplate(actionData);
			} else if ("close".equals(actionKind)) {
				setCloseSmartARs();
			} else if ("tel".equals(actionKind)) {
				// The dialer opens only in standalone sessions; in other states "tel" does
				// nothing.
				if ("STANDALONE".equals(appState)) {
					mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + actionData)));
				}
			} else if ("camera".equals(actionKind)) {
				goCamera();
			} else if ("barcode".equals(actionKind)) {
				goBarcode();
			}
		} finally {
			buttonClickCk = false;
		}
	}

	/** Opens the next template through the template service. */
	private void moveTemplate(String nextFile) {
		// If the next template is missing from the site's work path, the error is logged and the
		// current screen stays.
		if (!WMCommonUtil.isExistFile(nextFile, WMCommonUtil.workPath(siteDir))) {
			WiseLog.e(TAG, "next template missing : " + nextFile);
			return;
		}
		// setPackage keeps the service intent inside this app; the current screen is not finished
		// here.
		Intent i = new Intent(mActivity.getPackageName() + ".TEMPLATE_SERVICE");
		i.setPackage(mActivity.getPackageName());
		i.putExtra("PHONE_NUMBER", phoneNumber);
		i.putExtra("REQUEST_FILE_NAME", nextFile);
		i.putExtra("APP_STATE", appState);
		i.putExtra("SITE_DIR", siteDir);
		// DATA_FLG is false and no DATA_FILE_NAME is passed, so the next screen's onCreate skips
		// data parsing.
		i.putExtra("DATA_FLG", false);
		i.putExtra("SERVICE_CODE", serviceCode);
		WMCommonUtil.startService(mActivity, i);
	}

	// =====================================================================
	// actions
	// =====================================================================

	@Override
	public void sendPacketMsg(String packetMsg) {
		// A new WiseMobileSocket is made for each send and handed the session socket through
		// WVsock. A false return opens the connection error screen instead of sending.
		WiseMobileSocket s = new WiseMobileSocket();
		if (!s.WVsock(wiseInstance.getWiseSocket())) {
			Intent intent = new Intent(mActivity.getApplicationContext(), ConnectErrorActivity.class);
			// CLEAR_TOP brings an existing error screen forward and removes the activities above
			// it in its task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mActivity.startActivity(intent);
			return;
		}
		try {
			s.TCP_Send(mActivity.getApplicationContext(), packetMsg);
		} catch (Exception e) {
			WiseLog.e(TAG, "send failed : " + e);
			Intent intent = new Intent(mActivity.getApplicationContext(), ConnectErrorActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mActivity.startActivity(intent);
		}
	}

	/** Adds a value the screen collected to the session's total send data. */
	@Override
	public void appendData(String receiveMsg, String functionName) {
		// Only the second argument is appended; onClick passes serviceCode first and the click
		// data second.
		wiseInstance.appendTotalSendData(functionName);
	}

	@Override
	public boolean dataParsing() {
		// Returns false when no file is named, the file is absent or parsing throws.
		if (WMPCommon.isEmpty(dataFileName)) {
			return false;
		}
		// The file name is appended directly to the work path of "dataxml".
		String path = WMCommonUtil.workPath("dataxml") + dataFileName;
		if (!new File(path).isFile()) {
			WiseLog.e(TAG, "data xml missing : " + path);
			return false;
		}
		try {
			DataXmlParsing parsing = new DataXmlParsing(mActivity);
			parsing.xmlPullParsingResponseBody(mActivity, path);
			dataModel = parsing.getXmlModel();
			// The lists are copied into new ArrayLists, so changes made through the returned or
			// set list do not reach the model.
			dataList = new ArrayList<String>(dataModel.getDataList());
			codeDateList = new ArrayList<String>(dataModel.getCodeDataList());
			// Set here as well, so a call made outside onCreate also marks the data as loaded.
			dataXmlFlg = true;
			return true;
		} catch (Exception e) {
			WiseLog.e(TAG, "data xml parse error : " + e);
			return false;
		}
	}

	@Override
	public boolean checkGpsService() {
		LocationManager lm = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
		// False when there is no location service or the GPS provider is off.
		return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}

	/** Asks the app's camera screen (action "&lt;package&gt;.CAMERA") for a photo into imageUri. */
	@Override
	public void goCamera() {
		// Without CAMERA, the permission is requested with code 1 and nothing starts here.
		if (!cameraGranted(1)) {
			return;
		}
		// Names are built from the time to the second, so two photos taken in the same second get
		// the same file name.
		photoImgName = "photo_" + WMCommonUtil.currentSimpleDateFormat("yyyyMMddHHmmss") + ".jpg";
		imageUri = Uri.fromFile(new File(WMCommonUtil.rootPath(), photoImgName));
		Intent i = new Intent(mActivity.getPackageName() + ".CAMERA");
		i.setPackage(mActivity.getPackageName());
		// The target file goes in the OUT_PUT extra, and onActivityResult reads the same URI back.
		i.putExtra("OUT_PUT", imageUri);
		mActivity.startActivityForResult(i, REQUEST_CAMERA);
	}

	@Override
	public void goBarcode() {
		// Code 2 lets the permission result tell a barcode request from a camera request.
		if (cameraGranted(2)) {
			IntentIntegrator.initiateScan(mActivity);
		}
	}

	/**
	 * True when CAMERA is granted; otherwise asks for it with requestCode (1 camera, 2 barcode),
	 * and BaseTemplate.onRequestPermissionsResult goes on after a grant.
	 */
	private boolean cameraGranted(int requestCode) {
		// Before Android M, permissions are granted at install time, so no runtime check is made.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
				|| mActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		mActivity.requestPermissions(new String[] { Manifest.permission.CAMERA }, requestCode);
		return false;
	}

	/** Ends the Smart ARS session: stops the session service and closes the screen. */
	@Override
	public void setCloseSmartARs() {
		// stopService needs an explicit intent, so the package is set on the action intent before
		// the screen closes.
		Intent i = new Intent(mActivity.getPackageName() + ".WMSERVICE");
		i.setPackage(mActivity.getPackageName());
		mActivity.stopService(i);
		mActivity.finish();
	}

	@Override
	public SiteInfoXMLModel getSiteInfoXmlModel(String siteCode) {
		return WMCommon.getSiteInfoXmlModel(mActivity, siteCode);
	}

	@Override
	public Button getTemplateButton() {
		// Null when no layout is set or view id 0 is not a Button. Id 0 is the first button,
		// matching the index-based ids onClick reads.
		if (totalLayout == null) {
			return null;
		}
		View v = totalLayout.findViewById(0);
		return v instanceof Button ? (Button) v : null;
	}

	// =====================================================================
	// state
	// =====================================================================

	@Override
	public String getSiteDir() {
		return siteDir;
	}

	@Override
	public void setSiteDir(String siteDir) {
		this.siteDir = siteDir;
	}

	@Override
	public String getResultActValue() {
		return resultActValue;
	}

	@Override
	public void setResultActValue(String resultActValue) {
		this.resultActValue = resultActValue;
	}

	@Override
	public void setBackCk(boolean backCk) {
		this.backCk = backCk;
	}

	@Override
	public boolean isBackCk() {
		return backCk;
	}

	@Override
	public boolean isButtonClickCk() {
		return buttonClickCk;
	}

	@Override
	public void setButtonClickCk(boolean buttonClickCk) {
		this.buttonClickCk = buttonClickCk;
	}

	@Override
	public TemplateXMLModel getXmlModel() {
		return xmlModel;
	}

	@Override
	public void setXmlModel(TemplateXMLModel xmlModel) {
		this.xmlModel = xmlModel;
	}

	@Override
	public boolean getCancel() {
		return cancel;
	}

	@Override
	public void setSendDataValue(String sendDataValue) {
		this.sendDataValue = sendDataValue;
	}

	@Override
	public String getSendDataValue() {
		return sendDataValue;
	}

	@Override
	public boolean isInputFlg() {
		return inputFlg;
	}

	@Override
	public void setInputFlg(boolean inputFlg) {
		this.inputFlg = inputFlg;
	}

	@Override
	public boolean isInputCk() {
		return inputCk;
	}

	@Override
	public void setInputCk(boolean inputCk) {
		this.inputCk = inputCk;
	}

	@Override
	public boolean isInputMinCk() {
		return inputMinCk;
	}

	@Override
	public void setInputMinCk(boolean inputMinCk) {
		this.inputMinCk = inputMinCk;
	}

	@Override
	public boolean isLocationFlg() {
		return locationFlg;
	}

	@Override
	public void setLocationFlg(boolean locationFlg) {
		this.locationFlg = locationFlg;
	}

	@Override
	public boolean isEncDataCk() {
		return encDataCk;
	}

	@Override
	public void setEncDataCk(boolean encDataCk) {
		this.encDataCk = encDataCk;
	}

	@Override
	public ArrayList<String> getDataList() {
		return dataList;
	}

	@Override
	public void setDataList(ArrayList<String> dataList) {
		this.dataList = dataList;
	}

	@Override
	public DataXMLModel getDataModel() {
		return dataModel;
	}

	@Override
	public void setDataModel(DataXMLModel dataModel) {
		this.dataModel = dataModel;
	}

	@Override
	public LinearLayout getTopLayout() {
		return topLayout;
	}

	@Override
	public LinearLayout getCenterLayout() {
		return centerLayout;
	}

	@Override
	public void setTopLayout(LinearLayout topLayout) {
		this.topLayout = topLayout;
	}

	@Override
	public void setCenterLayout(LinearLayout centerLayout) {
		this.centerLayout = centerLayout;
	}

	@Override
	public TransparentProgressDialog getProgress() {
		return progress;
	}

	@Override
	public void setProgress(TransparentProgressDialog progress) {
		this.progress = progress;
	}

	@Override
	public String getServiceCode() {
		return serviceCode;
	}

	@Override
	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	@Override
	public DefalutTemplateLayout getTotalLayout() {
		return totalLayout;
	}

	@Override
	public void setTotalLayout(DefalutTemplateLayout totalLayout) {
		this.totalLayout = totalLayout;
		// The top and center layouts are looked up once here; a null layout leaves the earlier
		// ones in place.
		if (totalLayout != null) {
			topLayout = (LinearLayout) totalLayout.findViewById(DefalutTemplateLayout.TOP_LINEAR_LAYOUT);
			centerLayout = (LinearLayout) totalLayout.findViewById(DefalutTemplateLayout.CENTER_LINEAR_LAYOUT);
		}
	}

	@Override
	public WebView getWeb() {
		return web;
	}

	@Override
	public void setWeb(WebView web) {
		this.web = web;
	}

	@Override
	public boolean isFinishFlg() {
		return finishFlg;
	}

	@Override
	public void setFinishFlg(boolean b) {
		this.finishFlg = b;
	}

	@Override
	public Socket getSocket() {
		return socket;
	}

	@Override
	public void setSocket(Socket socket) {
		this.socket = socket;
	}

	@Override
	public String getRequestFileName() {
		return requestFileName;
	}

	@Override
	public void setRequestFileName(String requestFileName) {
		this.requestFileName = requestFileName;
	}

	@Override
	public String getDataFileName() {
		return dataFileName;
	}

	@Override
	public void setDataFileName(String dataFileName) {
		this.dataFileName = dataFileName;
	}

	@Override
	public ArrayList<String> getCodeDateList() {
		return codeDateList;
	}

	@Override
	public void setCodeDateList(ArrayList<String> codeDateList) {
		this.codeDateList = codeDateList;
	}

	@Override
	public boolean isDataXmlFlg() {
		return dataXmlFlg;
	}

	@Override
	public void setDataXmlFlg(boolean dataXmlFlg) {
		this.dataXmlFlg = dataXmlFlg;
	}

	@Override
	public String getPhoneNumber() {
		return phoneNumber;
	}

	@Override
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	@Override
	public String getPhotoImgName() {
		return photoImgName;
	}

	@Override
	public void setPhotoImgName(String photoImgName) {
		this.photoImgName = photoImgName;
	}

	@Override
	public Uri getImageUri() {
		return imageUri;
	}

	@Override
	public void setImageUri(Uri imageUri) {
		this.imageUri = imageUri;
	}

	@Override
	public String getPhotoImgPath() {
		return photoImgPath;
	}

	@Override
	public void setPhotoImgPath(String photoImgPath) {
		this.photoImgPath = photoImgPath;
	}

	@Override
	public String getVideoThumbnail() {
		return videoThumbnail;
	}

	@Override
	public void setVideoThumbnail(String videoThumbnail) {
		this.videoThumbnail = videoThumbnail;
	}

	@Override
	public String getTemplateId() {
		return templateId;
	}

	@Override
	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	@Override
	public SharedPreferences getPrefs() {
		return prefs;
	}

	@Override
	public void setPrefs(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	@Override
	public String getAppState() {
		return appState;
	}

	@Override
	public void setAppState(String appState) {
		this.appState = appState;
	}

	/** Called by the screen's apply listener owner when data for the screen arrives. */
	public void applyData(String data, int templateNo) {
		// Does nothing when onCreate received no listener.
		if (mApplyListener != null) {
			mApplyListener.onApplyData(data, templateNo);
		}
	}
}
