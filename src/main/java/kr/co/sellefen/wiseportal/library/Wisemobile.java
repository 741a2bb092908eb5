/*
 * Acts as the library's entry point that registers the device for push messages, records the
 * visitor-ID consent state and starts the companion service. init(Context) must run first, because
 * it sets mContext and mPref, which the instance methods read. Registration runs on a background
 * thread and reports back through registerIDreceiver. Either that path or a stored registration id
 * leads to startWiseMobile, which queues mHandler messages. Those messages send device info to the
 * site, refresh the site info file, and poll the send flag every 100 ms until it is true. Every
 * state flag lives in the "wisemobile_preference" SharedPreferences file, which the static helpers
 * also read.
 */
package kr.co.sellefen.wiseportal.library;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wisemobile.common.WMExecuteObject;
import kr.co.sellefen.wiseportal.library.common.WMCommon;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.link.WMInterface;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Wisemobile extends Activity implements OnDownLoadListener
{
	/**
	 * Log tag used by every WiseLog call in this class.
	 */
	private static final String TAG = Wisemobile.class.getSimpleName();

	/**
	 * Action of the broadcast sent by startProccess; it carries the registration id and the
	 * SmartARS flag when they are known.
	 */
	public static final String SUCCESS_ACTION = "kr.co.sellefen.wiseportal.FLOW_SUCCESS";
	/**
	 * Action broadcast by checkSmartArsApp with "exist" false when the site package is not
	 * installed.
	 */
	public static final String SMARTARS_APP_EXIST = "kr.co.sellefen.wiseportal.SMARTARS_APP_EXIST";
	/**
	 * Same as SMARTARS_APP_EXIST, but used by checkSmartArsAppOnStart.
	 */
	public static final String SMARTARS_APP_EXIST_ON_START = "kr.co.sellefen.wiseportal.SMARTARS_APP_EXIST_ON_START";
	public static final String SMARTARS_CALLBACK_ACTION = "kr.co.sellefen.wiseportal.library.START_SERVICE";
	/**
	 * Created lazily on the worker thread in registerInBackground and reused on later
	 * registrations.
	 */
	private GoogleCloudMessaging _gcm;
	/**
	 * Assigned only in init(Context), so any instance method that reads it needs init to have run
	 * first.
	 */
	private SharedPreferences mPref;
	private Context mContext;

	/**
	 * Becomes true from the registration receiver's extra, or directly in init when a registration
	 * id is already stored.
	 */
	private boolean mIsSuccessRegister = false;
	/**
	 * Set when the user agrees in setPersonalAgree or when setSmartArsAction turns the action on;
	 * the receiver starts the flow only when this is also true.
	 */
	private boolean mIsPersonalAgree = false;
	/**
	 * Keeps registerIDreceiver from being registered twice and makes registStop unregister it only
	 * once.
	 */
	private boolean receiverRegisterFlg = false;

	/**
	 * True when the registration id is new or changed, or when the stored phone number was first
	 * saved or changed; it forces device info to be sent again.
	 */
	boolean isChangeToken = false;

	private static final int PERSONAL_INFOMATION_REQUEST_CODE = 0;
	/**
	 * Message code that runs the send-and-site-info step in mHandler.
	 */
	private static final int PERSONAL_INFOMATION_SEND_CODE = 1;
	/**
	 * Message code for the polling step; any message other than the send code takes that branch.
	 */
	private static final int PERSONAL_INFOMATION_RESPONSE_WAIT_CODE = 2;

	//  GCM 등록 id 수신 Receiver
	BroadcastReceiver registerIDreceiver = new BroadcastReceiver()
	{
		// RECEIVE_SUCCESS defaults to true when the extra is missing, so a bare broadcast counts
		// as success.
		@Override
		public void onReceive(Context context, Intent intent) {
			WiseLog.v(TAG, "======= registerIDreceiver : " + mIsPersonalAgree);

			mIsSuccessRegister = intent.getBooleanExtra("RECEIVE_SUCCESS", true);
			if (mIsSuccessRegister && mIsPersonalAgree) {
				startWiseMobile();
			}
		}
	};

	/**
	 * The no-argument Handler binds to the looper of the thread that builds this object, so every
	 * message is handled there.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == PERSONAL_INFOMATION_SEND_CODE) {
				WiseSingleton wiseSingleton = WiseSingleton.getInstance(mContext);
				String siteCode = wiseSingleton.getSiteCode();
				String siteInfoPath = WMConst.STORAGE_PAHT+ File.separator+"/wisemobile"+File.separator+"siteinfo"+File.separator+siteCode+File.separator+"m_site_info.xml";
				File siteInfoFile = new File(siteInfoPath);

				// This key is the "already sent" marker: the send step posts device info when it
				// is false, or again when the token changed.
				boolean personalInfoSendFlg = mPref.getBoolean("personal_infomation_send_flag2.0.4", false);
				WiseLog.d(TAG, "========> PersonalInfoSendFlg : " + personalInfoSendFlg);
				WiseLog.d(TAG, "========> isChangeToken : " + isChangeToken);

				if (!personalInfoSendFlg) {
					String SITE_PROTOCOL = "https://";
					String SITE_IP = wiseSingleton.getSiteIp();
					String SITE_PORT = wiseSingleton.getSiteSSLPort();
					String strSite = File.separator;
					String strCenter = "center";
					String strInsert = "insert";
					String url = SITE_PROTOCOL + SITE_IP + ":" + SITE_PORT + strSite + strCenter + strSite + strInsert;

					WiseLog.e("123", "url " + url);

					LibraryInfomationSendTask libraryInfomationSendTask = new LibraryInfomationSendTask(mContext, null);
					libraryInfomationSendTask.executor(url);
				} else if (isChangeToken) {
					WiseLog.d(TAG, "token is changed. insertinfo Update start.");
					String SITE_PROTOCOL = "https://";
					String SITE_IP = wiseSingleton.getSiteIp();
					String SITE_PORT = wiseSingleton.getSiteSSLPort();
					String strSite = File.separator;
					String strCenter = "center";
					String strInsert = "insert";
					String url = SITE_PROTOCOL + SITE_IP + ":" + SITE_PORT + strSite + strCenter + strSite + strInsert;

					LibraryInfomationSendTask libraryInfomationSendTask = new LibraryInfomationSendTask(mContext, null);
					libraryInfomationSendTask.executor(url);
				}

				// With the site info file present, the file is downloaded again only when the
				// stored dex version is empty or differs from the singleton's; without the file,
				// it is always downloaded.
				if (siteInfoFile.exists()) {
					if (WMPCommon.isNotEmpty(siteCode)) {
						String packageName = WMPCommon.getSitePackageName(mContext, siteCode);
						boolean isPackageExist = WMPCommon.isPackageInstalled(mContext, packageName);

						if (!isPackageExist) {
							checkResourceClear(mContext);
						}
					} else {
						WiseLog.e(TAG, "======= SiteInfo Error ======");
					}

					// Mode 0 is MODE_PRIVATE.
					SharedPreferences pref = mContext.getSharedPreferences("dex_preference", 0);
					String dexVersion = pref.getString("DEX_VERSION", "");

					if (dexVersion.equals("") || !dexVersion.equals(wiseSingleton.getDexVersion())) {
						String dexVerstion = wiseSingleton.getDexVersion();
						setUpdateSiteInfo(wiseSingleton, siteCode);
					}

					// The current dex version is stored after the comparison. If the stored value
					// was "" and the singleton reports X, a download starts, X is saved, and the
					// next run finds a match and skips the download.
					SharedPreferences.Editor editor = pref.edit();
					editor.putString("DEX_VERSION", wiseSingleton.getDexVersion());
					editor.commit();
				} else {
					setUpdateSiteInfo(wiseSingleton, siteCode);
				}
			} else {
				// Polling branch: once the send flag is true, the service is started in app mode
				// and pending polls are removed. Until then the same message is posted again every
				// 100 ms. This class never writes true to that flag itself.
				boolean personalInfoSendFlg = mPref.getBoolean("personal_infomation_send_flag2.0.4", false);

				if (personalInfoSendFlg) {
					Intent startIntent = new Intent(mContext.getPackageName() + ".WMCSERVICE");
					startIntent.setPackage(mContext.getPackageName());
					startIntent.putExtra("APP_MODE", true);
					WMCommonUtil.startService(mContext, startIntent);

					clearHandler();
				} else {
					mHandler.sendEmptyMessageDelayed(PERSONAL_INFOMATION_RESPONSE_WAIT_CODE, 100);
				}
			}
		}
	};

	/**
	 * Public no-argument constructor, so the class can be created directly as a plain object and
	 * init called on it.
	 */
	public Wisemobile() {
	}

	//WISEPORTAL INIT
	//최초 한번 호출
	public void init(Context context)
	{
		// Registration is needed only when no registration id is stored. An empty id makes
		// isGcmFlag true, and the private init then starts registration and the receiver.
		WMCommon.setContext(context);
		WiseLog.e(TAG, "20160929");
		mPref = context.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);

		String registrationId = mPref.getString("REGISTRATION_ID", "");
		boolean isGcmFlag = WMPCommon.isEmpty(registrationId);

		init(context, isGcmFlag);
	}

	/**
	 * Picks the start path from three stored values: consent, the refusal timestamp (-1 when never
	 * refused), and the SmartARS visibility string ("", "true" or "false").
	 */
	private void init(Context context, boolean isCheckReceive) {
		boolean personalInfomation;
		long reconfirmDate;
		String activityVisiblity;

		mContext = context;

		// Without a network connection the success broadcast goes out at once and nothing else is
		// set up.
		if (! WMPCommon.isConnectNetwork(mContext)) {
			startProccess();
			return;
		}

		SharedPreferences.Editor editor = mPref.edit();

		personalInfomation = mPref.getBoolean("personal_infomation_flag", false);
		reconfirmDate = mPref.getLong("personal_infomation_reconfirm", -1);
		activityVisiblity = mPref.getString("personal_activity_visible", "");

		// First run, with no registration id. A background registration starts and the receiver
		// waits for its result. If visibility was already set to "false", the off report is sent
		// and the success broadcast is sent right away.
		if (isCheckReceive) {
			registerInBackground();
			registReceiver();

			if (WMPCommon.isNotEmpty(activityVisiblity)) {
				boolean isArsAction = Boolean.parseBoolean(activityVisiblity);

				if (!isArsAction) {
					smartArsOffInsertSend(context);
					startProccess();
				}
			}
		} else {
			// A registration id already exists, so registration counts as done and the flow can
			// start below without waiting.
			mIsSuccessRegister = true;
		}

		WiseLog.e(TAG, "=== info agree = " + personalInfomation + " || disagreeDate = " + reconfirmDate + " || visible = " + activityVisiblity + " || Gcm Flg = " + isCheckReceive);

		boolean smartArsAction = false;
		if (WMPCommon.isEmpty(activityVisiblity)) {
			// Consent or an earlier refusal date means wait mode. Only a registered, consenting
			// user starts now; on a first run mIsSuccessRegister is still false, so the start
			// waits for the receiver or the background task.
			if (personalInfomation || reconfirmDate != -1) {
				// 수신 대기 모드
				if(mIsSuccessRegister && personalInfomation) {
					startWiseMobile();
				}
			} else {
				startProccess();
			}
		} else {
			// On a first run with visibility set, nothing is done here. The "false" case was
			// handled above, and the "true" case waits for registration to finish.
			if (!isCheckReceive) {
				smartArsAction = Boolean.parseBoolean(activityVisiblity);

				if (smartArsAction) {
					// 집계모드
					startWiseMobile();
				} else {
					// 노 집계모드
					smartArsOffInsertSend(context);
					startProccess();
				}
			}
		}

		editor.commit();
	}


	/**
	 * Stores regiId in every case. isChangeToken is set when no id was stored or the stored one
	 * differs, and cleared when they match. A phone number that is saved for the first time or has
	 * changed also sets it.
	 */
	public void setRegistrationId(Context context, String regiId) {
		SharedPreferences pref = context.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);

		String prefRegiId = pref.getString("REGISTRATION_ID", "");

		String realRegId = null;

		if (TextUtils.isEmpty(prefRegiId)) {
			WiseLog.d(TAG, "setRegistrationId() => Preference REGISTRATION_ID is not exist");
			isChangeToken = true;
			realRegId = regiId;
		} else {
			if (prefRegiId.equals(regiId)) {
				WiseLog.d(TAG, "setRegistrationId() => regiId == WMPConst.REGISTRATION_ID ");
				isChangeToken = false;

				realRegId = regiId;
			} else {
				WiseLog.d(TAG, "setRegistrationId() => regiId != WMPConst.REGISTRATION_ID ");
				isChangeToken = true;
				realRegId = regiId;
			}
		}

		// From Android M on, READ_PHONE_STATE is granted at run time, so the number is read only
		// when the permission is held; otherwise the token state depends only on the id.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

				WiseLog.d(TAG, "checkCallNumber");

				String callNumber = "";
				try {
					callNumber = WMPCommon.getPhoneInfo(context);
				} catch (Exception e) {
					e.printStackTrace();
					WiseLog.d(TAG, "callNumber Exction");
				}


				SharedPreferences st = context.getSharedPreferences("wisemobile_preference", MODE_PRIVATE);
				String SavedPhoneNumber = st.getString("ars_phonenumber", "");

				// An empty number, including one left empty after getPhoneInfo threw, stores
				// nothing and leaves isChangeToken as the id check set it.
				if (callNumber.equals("")) {
					WiseLog.d(TAG, "phone number is equal null");
				}
				//	Saved phoneNumber is not
				else if (SavedPhoneNumber.equals("")) {
					WiseLog.d(TAG, "savedNumber is not");
					SharedPreferences.Editor storageEditor = st.edit();
					storageEditor.putString("ars_phonenumber", Base64.encodeToString(callNumber.getBytes(), Base64.NO_WRAP));
					storageEditor.commit();
					isChangeToken = true;
				} else {
					// PhoneNumber is Change..
					String encodedCallNumber = Base64.encodeToString(callNumber.getBytes(), Base64.NO_WRAP);
					if (!encodedCallNumber.equals(SavedPhoneNumber)) {
						WiseLog.d(TAG, "phone number not match");
						SharedPreferences.Editor storageEditor = st.edit();
						storageEditor.putString("ars_phonenumber", encodedCallNumber);
						storageEditor.commit();
						isChangeToken = true;
					} else {
						WiseLog.d(TAG, "phone Number Match");
					}
				}
			} else {
				WiseLog.d(TAG, "permission not granted");
			}

		} else {
			// Below Android M the permission is granted at install time, so the same number check
			// runs without a run-time check.
			WiseLog.d(TAG, "checkCallNumber");

			String callNumber = "";
			try {
				callNumber = WMPCommon.getPhoneInfo(context);
			} catch (Exception e) {
				e.printStackTrace();
				WiseLog.d(TAG, "callNumber Exction");
			}

			SharedPreferences st = context.getSharedPreferences("wisemobile_preference", MODE_PRIVATE);
			String SavedPhoneNumber = st.getString("ars_phonenumber", "");

			if (callNumber.equals("")) {
				WiseLog.d(TAG, "phone number is equal null");
			}
			//	Saved phoneNumber is not
			else if (SavedPhoneNumber.equals("")) {
				WiseLog.d(TAG, "savedNumber is not");
				SharedPreferences.Editor storageEditor = st.edit();
				storageEditor.putString("ars_phonenumber", Base64.encodeToString(callNumber.getBytes(), Base64.NO_WRAP));
				storageEditor.commit();
				isChangeToken = true;
			} else {
				// PhoneNumber is Change..
				String encodedCallNumber = Base64.encodeToString(callNumber.getBytes(), Base64.NO_WRAP);
				if (!encodedCallNumber.equals(SavedPhoneNumber)) {
					WiseLog.d(TAG, "phone number not match");
					SharedPreferences.Editor storageEditor = st.edit();
					storageEditor.putString("ars_phonenumber", encodedCallNumber);
					storageEditor.commit();
					isChangeToken = true;
				} else {
					WiseLog.d(TAG, "phone Number Match");
				}
			}
		}

		WiseLog.d(TAG, "setRegistrationId() => realRegId : " + realRegId);

		SharedPreferences.Editor editor = pref.edit();

		editor.putString("REGISTRATION_ID", realRegId);

		// apply() updates the in-memory preferences at once, so the reads of REGISTRATION_ID that
		// follow in startProccess already see the new id.
		editor.apply();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode and data are not checked, so any activity result is taken as the consent
		// answer.
		boolean isCheck = false;

		// Any other result, including cancel, is recorded as refusal.
		if (resultCode == RESULT_OK)
			isCheck = true;
		setPersonalAgree(isCheck);
	}

	/**
	 * Agreement stores the consent flag. It starts the flow right away if a registration id
	 * already exists, and registers the receiver so a later registration can start it. Refusal
	 * stores the current time, which init later reads as wait mode, and sends the success
	 * broadcast.
	 */
	private void setPersonalAgree(boolean isCheck) {
		SharedPreferences.Editor editor = mPref.edit();

		if (isCheck) {
			// 방문자ID 정책에 동의하였을 경우,
			editor.putBoolean("personal_infomation_flag", true);
			editor.commit();
			mIsPersonalAgree = true;

			String regiId = mPref.getString("REGISTRATION_ID", "");
			WiseLog.d(TAG, "regiId = " + regiId);
			if (regiId.length() > 0) {
				startWiseMobile();
			}

			registReceiver();
		} else {
			// 방문자ID 정책에 동의하지 않았을 경우,
			// 현재 시간
			long currentTime = Calendar.getInstance().getTimeInMillis();
			editor.putLong("personal_infomation_reconfirm", currentTime);
			editor.commit();
			startProccess();
		}
	}

	/**
	 * Listens for "<package>.REGISTRATION_RECEIVE" on mContext until registStop is called.
	 */
	private void registReceiver() {
		if (!receiverRegisterFlg) {
			IntentFilter filter = new IntentFilter();
			filter.addAction(mContext.getPackageName() + ".REGISTRATION_RECEIVE");
			mContext.registerReceiver(registerIDreceiver, filter);

			receiverRegisterFlg = true;
		}
	}

	/**
	 * Registers with GCM on a worker thread, using the sender id that setProjectId stored; an
	 * empty project id is passed as is. The new id goes through setRegistrationId, and a
	 * consenting user is started from this thread. Exceptions are caught and only logged, and
	 * onPostExecute ignores the result.
	 */
	private void registerInBackground() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				String msg = "";
				try {
					if (_gcm == null) {
						_gcm = GoogleCloudMessaging.getInstance(mContext);
					}
					SharedPreferences st = mContext.getSharedPreferences("wisemobile_preference", MODE_PRIVATE);
					String regId = st.getString("project_id", "");
					String err = regId;
					WiseLog.d(TAG, "===== project id = " + err);
					// register takes an array of sender ids and blocks until the registration id
					// is returned.
					regId = _gcm.register(new String[]{regId});
					Log.e("123", "_regId " + regId);

					setRegistrationId(mContext, regId);
					// Together with registerIDreceiver, this is one of the two paths that start
					// the flow once registration is done.
					if (mPref.getBoolean("personal_infomation_flag", false)) {
						startWiseMobile();
					}


				} catch (Exception e) {
					msg = "Error :" + e.getMessage();
					e.printStackTrace();
				}
				return msg;
			}

			@Override
			protected void onPostExecute(String msg) {
			}
		}.execute(null, null, null);
	}

	/**
	 * Unregisters the registration receiver; the flag makes repeated calls unregister only once.
	 */
	public void registStop() {

		WiseLog.e(TAG, "unregistReceiver");
		if (receiverRegisterFlg) {
			mContext.unregisterReceiver(registerIDreceiver);
			receiverRegisterFlg = false;
		}
	}

	/**
	 * Sends the success broadcast first. With consent, already-sent info and no token change, it
	 * starts the service directly; otherwise it queues a poll. The send message is queued last in
	 * every case. Messages run in order, so a queued poll runs before the send step and keeps
	 * re-posting itself every 100 ms until the send flag is true.
	 */
	private void startWiseMobile() {
		startProccess();
		boolean isPersonalInfoAgreeFlg = mPref.getBoolean("personal_infomation_flag", false);
		boolean isPersonalInfoSendFlg = mPref.getBoolean("personal_infomation_send_flag2.0.4", false);

		WiseLog.d(TAG, "isPersonalInfoAgreeFlg = " + isPersonalInfoAgreeFlg + " || isPersonalInfoSendFlg = " + isPersonalInfoSendFlg + " || isChangeToken : " + isChangeToken);

		// 방문자ID 수집 동의를 한 경우.
		if (isPersonalInfoAgreeFlg) {
			if (isPersonalInfoSendFlg && ! isChangeToken) {
				Intent intent = new Intent(mContext.getPackageName() + ".WMCSERVICE");
				intent.setPackage(mContext.getPackageName());
				intent.putExtra("APP_MODE", true);
				WMCommonUtil.startService(mContext, intent);
				clearHandler();
				checkResourceClear(mContext);
			} else {
				mHandler.sendEmptyMessage(PERSONAL_INFOMATION_RESPONSE_WAIT_CODE);
			}
		}

		mHandler.sendEmptyMessage(PERSONAL_INFOMATION_SEND_CODE);
	}

	/**
	 * Stops the 100 ms polling loop by removing its pending messages.
	 */
	private void clearHandler() {
		mHandler.removeMessages(PERSONAL_INFOMATION_RESPONSE_WAIT_CODE);
	}

	private void setUpdateSiteInfo(WiseSingleton wiseSingleton, String siteCode) {
		String SITE_PROTOCOL = "https://";
		String SITE_IP = wiseSingleton.getSiteIp();
		String SITE_PORT = wiseSingleton.getSiteSSLPort();
		String strSite = File.separator;

		String siteInfoFilePath = SITE_PROTOCOL + SITE_IP + ":" + SITE_PORT + strSite + siteCode + strSite + "m_site_info.xml";
		String downloadPath = WMConst.STORAGE_PAHT + strSite + "/wisemobile" + strSite +"siteinfo"+strSite+siteCode;
		WebServerTask webServerTask = new WebServerTask(this);
		webServerTask.executor(siteInfoFilePath, String.valueOf(1), downloadPath);
	}

	/**
	 * Extras are added only when present, so receivers can tell an unknown value from an empty
	 * one. The visibility string becomes a boolean: "true" gives true, and any other non-empty
	 * value gives false.
	 */
	private void startProccess() {
		String registrationId = mPref.getString("REGISTRATION_ID", "");
		String activityVisible = mPref.getString("personal_activity_visible", "");

		Intent intent = new Intent(SUCCESS_ACTION);

		if (WMPCommon.isNotEmpty(registrationId)) {
			intent.putExtra("registration_id", registrationId);
		}

		if (WMPCommon.isNotEmpty(activityVisible)) {
			intent.putExtra("smartars_flg", Boolean.parseBoolean(activityVisible));
		}

		mContext.sendBroadcast(intent);
	}


	/**
	 * Reads the site code from index 4 of the site server info and returns silently when it is
	 * empty. If the site package is installed, it hands off with the SMARTARS_APP_EXIST payload;
	 * otherwise it broadcasts exist=false.
	 */
	public static void checkSmartArsApp(Context context) {
		String siteCode = WMPCommon.getSiteServerInfo(context, 4);

		if (WMPCommon.isEmpty(siteCode)) {
			WiseLog.e(TAG, "======= SiteInfo Error ======");
			return;
		}

		String packageName = WMPCommon.getSitePackageName(context,siteCode);
		WiseLog.d(TAG, "======= SITE package Name = " + packageName);

		if (WMPCommon.isPackageInstalled(context, packageName)) {
			startDeleteActivity(context, packageName);
		} else {
			Intent intent = new Intent(SMARTARS_APP_EXIST);
			intent.putExtra("exist", false);
			context.sendBroadcast(intent);
		}
	}

	/**
	 * Same check as checkSmartArsApp, but with the on-start action for both the hand-off payload
	 * and the broadcast.
	 */
	public static void checkSmartArsAppOnStart(Context context) {
		String siteCode = WMPCommon.getSiteServerInfo(context, 4);

		if (WMPCommon.isEmpty(siteCode)) {
			WiseLog.e(TAG, "======= SiteInfo Error ======");
			return;
		}

		String packageName = WMPCommon.getSitePackageName(context,siteCode);
		WiseLog.d(TAG, "======= SITE package Name = " + packageName);

		if (WMPCommon.isPackageInstalled(context, packageName)) {
			startDeleteActivity(context, packageName, SMARTARS_APP_EXIST_ON_START);
		} else {
			Intent intent = new Intent(SMARTARS_APP_EXIST_ON_START);
			intent.putExtra("exist", false);
			context.sendBroadcast(intent);
		}
	}

	private static void startDeleteActivity(Context context, String packageName) {
		startDeleteActivity(context, packageName, SMARTARS_APP_EXIST);
	}

	private static void startDeleteActivity(Context context, String packageName, final String payload) {
	}

	/**
	 * An explicit non-"true" visibility value always gives false. Otherwise the result is true
	 * when the user consented or a registration id is stored. For example, visibility "", no
	 * consent and id "" gives false.
	 */
	public static boolean isSmartArsAction(Context context) {
		SharedPreferences st = context.getSharedPreferences("wisemobile_preference", MODE_PRIVATE);
		boolean personalInfomation = st.getBoolean("personal_infomation_flag", false);
		String registrationId = st.getString("REGISTRATION_ID", "");

		String activityVisiable = st.getString("personal_activity_visible", "");

		if (WMPCommon.isNotEmpty(activityVisiable)) {
			if (!Boolean.parseBoolean(activityVisiable)) {
				return false;
			}
		}

		if (personalInfomation || ! WMPCommon.isEmpty(registrationId)) {
			return true;
		}

		return false;
	}

	/**
	 * Returns early unless isSmartArsAction holds; index 4 of the site server info is the site
	 * code.
	 */
	private static void checkResourceClear(Context context) {
		if (!isSmartArsAction(context))
			return;

		String siteCode = WMPCommon.getSiteServerInfo(context, 4); //SITE_CODE

		if (WMPCommon.isEmpty(siteCode)) {
			WiseLog.e(TAG, "======= SiteInfo Error ======");
		}
	}

	/**
	 * The stored id is read by registerInBackground at the time it runs, so it must be saved
	 * before registration starts.
	 */
	public void setProjectId(Context context, String projectId) {
		WiseLog.d(TAG, "===== setProjectId = " + projectId);
		SharedPreferences pref = context.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("project_id", projectId);
		editor.commit();
	}

	/**
	 * If both the property value and the stored preference are set and they differ, the property
	 * value wins. Otherwise the caller's isVisible is used. Example: stored "true", property
	 * "false", isVisible true gives false. The result is written to both the preferences and the
	 * properties.
	 */
	public void setSmartArsAction(Context context, boolean isVisible) {
		SharedPreferences pref = context.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
		String prefAction = pref.getString("personal_activity_visible", "");
		boolean isReceive = false;

		String propAction = WMPCommon.getSmartArsProperties();

		if (WMPCommon.isNotEmpty(propAction) && WMPCommon.isNotEmpty(prefAction)) {
			if (!propAction.equals(prefAction)) {
				isReceive = Boolean.parseBoolean(propAction);
			} else {
				WiseLog.d(TAG, "==== Properties equals ====");
				isReceive = isVisible;
			}
		} else {
			isReceive = isVisible;
		}

		SharedPreferences.Editor editor = pref.edit();

		String activityVisible = null;

		if (isReceive) {
			activityVisible = "true";
		} else {
			activityVisible = "false";
		}

		WiseLog.d(TAG, "======= Smart Ars Action = " + activityVisible);
		editor.putString("personal_activity_visible", activityVisible);

		// Turning the action on grants consent and clears the off-report flag, so a later switch
		// off reports again. Turning it off clears consent and the send flag, so device info is
		// sent again after it is switched back on.
		if (Boolean.parseBoolean(activityVisible)) {
			editor.putBoolean("personal_infomation_flag", true);
			editor.putBoolean("personal_infomation_invisible_send_flag", false);
			mIsPersonalAgree = true;
		} else {
			editor.putBoolean("personal_infomation_flag", false);
			editor.putBoolean("personal_infomation_send_flag2.0.4", false);
		}

		editor.commit();
		WMPCommon.writeProperties(context, isReceive);
	}

	/**
	 * The off report is sent at most once. The flag is set only after the server accepts the
	 * report, so a failed send is retried on the next call.
	 */
	public void smartArsOffInsertSend(Context context) {
		boolean isSend = false;

		SharedPreferences pref = context.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
		isSend = pref.getBoolean("personal_infomation_invisible_send_flag", false);

		if (! isSend) {
			new SmartArsOffInsertTask(context).execute();
		}
	}

	/**
	 * Runs the off report on a background thread and marks the flag only when sendSiteServer
	 * returns true.
	 */
	private class SmartArsOffInsertTask extends AsyncTask<String, String, String> {

		private Context mTaskContext;
		public SmartArsOffInsertTask(Context context) {
			mTaskContext = context;
		}

		@Override
		protected String doInBackground(String... str) {
			if (sendSiteServer(mTaskContext.getPackageName())) {
				SharedPreferences st = mTaskContext.getSharedPreferences("wisemobile_preference", MODE_PRIVATE);
				SharedPreferences.Editor storageEditor = st.edit();
				storageEditor.putBoolean("personal_infomation_invisible_send_flag",true);
				storageEditor.commit();
			}

			return null;
		}

		private boolean sendSiteServer(String packageName) {
			// url 설정
			String SITE_IP = WMPCommon.getSiteServerInfo(mTaskContext, 0);						//Site IP
			String SITE_PORT = WMPCommon.getSiteServerInfo(mTaskContext, 3);		//Site SSL PORT
			String phoneKey = WMPCommon.getPhoneInfo(mTaskContext);												//phoneKey
			String libVersion = WMPCommon.getLibraryVersion();														//library Version
			String deviceKey = "smartars_off";
			String packName = mTaskContext.getPackageName();															//packageName

			if (WMPCommon.isEmpty(libVersion)) {
				libVersion = "1.0.0.1";
			}

			String url = null;
			if (WMPCommon.isNotEmpty(SITE_IP)) {
				if (WMPCommon.isNotEmpty(SITE_PORT)) {
					url = "https://" + SITE_IP + ":" + SITE_PORT + "/cipher/pageID";
					WiseLog.v(TAG, "====== SITE INSERT INFO = " + url);

					List<NameValuePair> nVPList = new ArrayList<NameValuePair>();
					nVPList.add(new BasicNameValuePair("phonekey", phoneKey));		// Phone Key
					nVPList.add(new BasicNameValuePair("device_kind", "android"));		// device_kind
					nVPList.add(new BasicNameValuePair("device_token", deviceKey));		// device_token
					nVPList.add(new BasicNameValuePair("lib_version", libVersion));	// Lib Version
					nVPList.add(new BasicNameValuePair("package_name", packageName));	// package Name

					List <NameValuePair> params = WMCommonUtil.getAESEncodeValue(nVPList, WMPCommon.HTTP_AES_KEY);

					return  WMPCommon.sendReport(mTaskContext, url, params);
				}
			}

			return  false;
		}
	}

	/**
	 * Does nothing without consent or with null data. Otherwise, on the main thread, it copies the
	 * eight known keys into an Intent. The Intent is passed directly to a WMInterface created from
	 * WMExecuteObject by reflection, not broadcast.
	 */
	public static void sendFCMMessage(final Context context, final Map data) {
		WiseLog.d(TAG, "call sendFCMMessage:");
		SharedPreferences preferences = context.getSharedPreferences("wisemobile_preference", MODE_PRIVATE);
		boolean personalInfomation = preferences.getBoolean("personal_infomation_flag", false);

		if (! personalInfomation) {
			WiseLog.e(TAG, "sendFCMMessage ===== SmartARS Off =====");
			return;
		}

		if (data == null) {
			WiseLog.e(TAG, "sendFCMMessage ===== data is null =====");
			return;
		}

		try {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					Intent k = new Intent();
					k.setAction(context.getPackageName() + ".CALL_GCM");
					k.putExtra("k", WMCommonUtil.getStringFromObj(data.get("k")));
					k.putExtra("mode", WMCommonUtil.getStringFromObj(data.get("mode")));
					k.putExtra("server_ip", WMCommonUtil.getStringFromObj(data.get("server_ip")));
					k.putExtra("mobile_port", WMCommonUtil.getStringFromObj(data.get("mobile_port")));
					k.putExtra("update_port", WMCommonUtil.getStringFromObj(data.get("update_port")));
					k.putExtra("site", WMCommonUtil.getStringFromObj(data.get("site")));
					k.putExtra("ssl_port", WMCommonUtil.getStringFromObj(data.get("ssl_port")));
					k.putExtra("phoneNumber", WMCommonUtil.getStringFromObj(data.get("phoneNumber")));

					WiseLog.d(TAG, "sendFCMMessage run()");
					WMInterface wmi = null;

					try {
						// newInstance needs an accessible no-argument constructor. If
						// instantiation fails, wmi stays null and the message is dropped after
						// logging.
						wmi = (WMInterface)WMExecuteObject.class.newInstance();
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}

					if (wmi == null) {
						WiseLog.e(TAG, "=====> WMInterface Object null <====");
						return;
					}

					WiseLog.e(TAG, "=====> WMInterface Link success <====");
					wmi.GCMReceiver(context, k);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Forwards the received GCM extras to this package's ".CALL_GCM" receiver.
	public void sendGCMMessage(Context context, Intent intent) {
		WiseLog.d(TAG, "call sendGCMMessage:");
		SharedPreferences preferences = context.getSharedPreferences("wisemobile_preference", MODE_PRIVATE);
		boolean personalInfomation = preferences.getBoolean("personal_infomation_flag", false);

		if (! personalInfomation) {
			WiseLog.e(TAG, "sendGCMMessage ===== SmartARS Off =====");
			return;
		}

		// The broadcast is limited to this app through setPackage, and every extra of the incoming
		// intent is forwarded unchanged.
		Bundle bundle = intent.getExtras();

		Intent wmIntent = new Intent(context.getPackageName() + ".CALL_GCM");
		wmIntent.setPackage(context.getPackageName());

		wmIntent.putExtras(bundle);

		context.sendBroadcast(wmIntent);
	}

	@Override
	public void onFail(int result, int onStep) {
	}

	/**
	 * Download listener callback. For step 1, the site info download, it checks whether the site
	 * package is installed. In every case it then queues a poll so the flow goes on.
	 */
	@Override
	public void onSuccess(int result, int onStep) {
		WiseSingleton wiseSingleton = WiseSingleton.getInstance(mContext);

		switch(onStep)
		{
		case 1:
		{
			String siteCode = wiseSingleton.getSiteCode();

			if (WMPCommon.isNotEmpty(siteCode)) {
				String packageName = WMPCommon.getSitePackageName(mContext, siteCode);
				boolean isPackageExist = WMPCommon.isPackageInstalled(mContext, packageName);

				if (!isPackageExist) {
					checkResourceClear(mContext);
				}
			} else {
				WiseLog.e(TAG, "======= SiteInfo Error ======");
			}

		}
		break;
		}

		mHandler.sendEmptyMessage(PERSONAL_INFOMATION_RESPONSE_WAIT_CODE);
	}

	/**
	 * Calls made before init set mContext are dropped without storing anything.
	 */
	public void setGlobalException(boolean isGlobal) {
		if (mContext != null) {
			SharedPreferences pref = mContext.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("global_exception_flag", isGlobal);
			editor.commit();
		}
	}


	/**
	 * Joins the parts with '#', so ("a", "b", "c") becomes "a#b#c". The call below resolves to the
	 * single-String overload because it is more specific, so it does not recurse. An empty array
	 * yields "", which that overload rejects.
	 */
	public static void sendSSOData(Context context, String... ssoData) {

		if (ssoData == null) {
			return;
		}

		StringBuffer sb = new StringBuffer("");

		for (int i = 0 ; i < ssoData.length ; i++) {
			if (i == 0) {
				sb.append(ssoData[i]);
			} else {
				sb.append("#").append(ssoData[i]);
			}
		}

		sendSSOData(context, sb.toString());
	}

	/**
	 * Requires non-empty data and an active SmartARS state. Starts the service in IVR state with
	 * the site values and the SSO data, with APP_MODE false, unlike the app-mode start in the
	 * handler.
	 */
	public static void sendSSOData(Context context, String ssoData) {
		WiseLog.d(TAG, "========== SSO DATA = " + ssoData);

		if (WMPCommon.isEmpty(ssoData)) {
			return;
		}

		if (!isSmartArsAction(context)) {
			return;
		}

		String[] siteStr = WMPCommon.getSiteServerInfo(context);
		String packageName  = null;

		// The site info array must have exactly five entries: 0 IP, 1 port, 2 update port, 3 SSL
		// port and 4 site code, as the extras below map them.
		if (siteStr != null && siteStr.length == 5) {
			String siteCode = siteStr[4];

			if (WMPCommon.isNotEmpty(siteCode)) {
				packageName = WMPCommon.getSitePackageName(context, siteCode);
				boolean isPackageExist = WMPCommon.isPackageInstalled(context, packageName);

				if (!isPackageExist) {
					checkResourceClear(context);
				}
			}

			Intent intent = new Intent(context.getPackageName() + ".WMCSERVICE");
			intent.setPackage(context.getPackageName());

			intent.putExtra("SITE_CODE", siteStr[4]);
			intent.putExtra("SITE_IP", siteStr[0]);
			intent.putExtra("SITE_PORT", siteStr[1]);
			intent.putExtra("SITE_UPDATE_PORT", siteStr[2]);
			intent.putExtra("SITE_SSL_PORT", siteStr[3]);
			intent.putExtra("SSO_DATA", ssoData);
			intent.putExtra("APP_STATE", "IVR");
			intent.putExtra("RETURN_FLG", true);
			intent.putExtra("APP_MODE", false);

			WMCommonUtil.startService(context, intent);
		} else {
			WiseLog.e(TAG, "======= SiteInfo Error ======");
		}
	}
}
