/*
 * Runs a short-lived background service that schedules a daily alarm, makes sure the site info XML
 * is on local storage, and compares its versions with those saved in SharedPreferences. Each start
 * re-arms a five-minute self-stop, copies the intent extras into fields, then calls startFront.
 * startFront either downloads the XML or, when the file exists and its versions are unchanged,
 * starts the separate WMSERVICE with those extras. Downloads are counted in mDownLoadCnt;
 * onSuccess and onFail count them back down and stop the service at zero. A change in stored
 * device details can also trigger a user info upload.
 */
package kr.co.sellefen.wiseportal.library.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.LibraryInfomationSendTask;
import kr.co.sellefen.wiseportal.library.SiteInfoUpdateReceiver;
import kr.co.sellefen.wiseportal.library.WebServerTask;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoParsing;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;

public class WMCenterService extends BaseService implements OnDownLoadListener {
    private static final String TAG = WMCenterService.class.getSimpleName();
    /**
     * What the stop handler receives; onStartCommand and onDestroy both remove it by this value
     * before re-posting or shutting down.
     */
    private static final int STOP_CENTER_SERVICE = 0;
    private SharedPreferences mPref;
    private WiseSingleton wiseInstance;
    private boolean mIsServerRunning = false;
    /**
     * Download tasks started and not yet finished: raised in startFront and compareLibraryVersion,
     * lowered in onSuccess and onFail, and the service stops when it reaches zero.
     */
    private int mDownLoadCnt = 0;

    private boolean mIsAppMode = false;
    private boolean mIsApsMode = false;
    private String mSiteCode = "";
    private String mSiteIp = "";
    private String mSitePort = "";
    private String mSiteUpdatePort = "";
    private String mServiceCode = "";
    private String mApsTempate = "";
    private String mSiteSSLPort = "";
    private String mAppState = "";
    private String mSSOData = "";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Calls stopSelf when the delayed message from onStartCommand comes due, so an idle service
     * ends on its own.
     */
    Handler stopCenterService = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        WiseLog.v(TAG, "----- WMC service onCreate -----");
        // Preference instance
        mPref = getSharedPreferences("wisemobile_preference", MODE_PRIVATE);
        wiseInstance = WiseSingleton.getInstance(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        WiseLog.v(TAG, "----- WMC service onDestroy -----");
        // 서비스 종료 플래그
        mIsServerRunning = false;
        // Drops any pending stop message so the handler does not call stopSelf on a service that
        // is already being destroyed.
        stopCenterService.removeMessages(STOP_CENTER_SERVICE);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 업데이트 알람
        setUpdateSchedule(this);

        // 현재 라이브러리 버전
        WMPCommon.getLibraryVersion();
        // Built from the singleton's site values rather than this intent's extras; only used for
        // the user info upload below.
        String insertUrl = "https://" + wiseInstance.getSiteIp() + ":" + wiseInstance.getSiteSSLPort() +
                            File.separator + "center" + File.separator + "insert";

        // 미디어 마운트 체크
        if (WMPCommon.mediaMount()) {
            WiseLog.v(TAG, "UPDATE NOMEDIA");
            WMCommonUtil.createRootDirectory();
        }
        WiseLog.v(TAG, "startId = " + startId);
        WiseLog.v(TAG, "(intent != null) = " + (intent != null));

        // 아무것도 하지 않으면 5분 후 서비스 종료
        stopCenterService.removeMessages(STOP_CENTER_SERVICE);
        // 300000 ms is five minutes; removing first means each new start restarts the countdown
        // instead of stacking several stops.
        stopCenterService.sendEmptyMessageDelayed(STOP_CENTER_SERVICE, 300000);

        // With a null intent the fields keep whatever an earlier start stored, and startFront runs
        // on those.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            mIsAppMode = extras.getBoolean("APP_MODE", false);
            mSiteCode = extras.getString("SITE_CODE");
            mSiteIp = extras.getString("SITE_IP");
            mSitePort = extras.getString("SITE_PORT");
            mSiteUpdatePort = extras.getString("SITE_UPDATE_PORT");
            mServiceCode = extras.getString("SERVICE_CODE");
            mIsApsMode = extras.getBoolean("APS_MODE", false);
            mApsTempate = extras.getString("APS_TEMPLATE");
            mAppState = extras.getString("APP_STATE");
            mSiteSSLPort = extras.getString("SITE_SSL_PORT");
            mSSOData = extras.getString("SSO_DATA");
        }

//		Download site info file and compareing update 
        startFront();

        // Only runs when a stored device detail changed, e.g. on first run all four stored values
        // are empty, so this returns false and the upload may start.
        if(!comparePhoneInfomation()) {
        	// 디바이스 버전이 변경되면 다시 사용자 정보 업데이트 되도록
        	boolean personalInfoSendFlg = mPref.getBoolean("personal_infomation_send_flag2.0.4", false);
        	WiseLog.d(TAG, "========> PersonalInfoSendFlg : " + personalInfoSendFlg);
        	
        	// The upload runs only while this versioned flag key is false or absent; this method
        	// never sets it.
        	if(personalInfoSendFlg == false) {
        		// 유저 정보를 업데이트 하는 프로세스
        		LibraryInfomationSendTask task = new LibraryInfomationSendTask(this, null);
        		task.executor(insertUrl);
        	}
        }

        // Asks the system to restart the service with the same intent if it is killed, so the
        // extras are read again.
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * 사이트 아이디 유효성 체크
     *
     * @return true/false
     */
    public boolean checkSiteInfo(String... args) {
        // Returns false at the first argument WMPCommon.isEmpty rejects; with no arguments the
        // loop does nothing and the result is true.
        for (String s : args) {
            if (WMPCommon.isEmpty(s)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 디바이스 정보가 변경되었음을 체크, true일경우 디바이스 정보가 변경되지 않음을 의미
     */
    private boolean comparePhoneInfomation() {
        // All four checks write into one editor that is committed once, so new values are stored
        // even when the method reports a change.
        SharedPreferences.Editor editor = mPref.edit();

        String phone_number = mPref.getString("phone_number", "");
        String app_version = mPref.getString("app_version", "");
        String compact_version = mPref.getString("compact_version", "");
        String package_name = mPref.getString("package_name", "");

        boolean update_flg = false;
        String COMPACT_VERSION = WMPCommon.getLibraryVersion();
        if (WMPCommon.isEmpty(COMPACT_VERSION)) {
            // Falls back to a fixed version string so the comparison below never runs against an
            // empty library version.
            COMPACT_VERSION = "1.0.0.1";
        }

        if (!phone_number.equals(WMPCommon.getPhoneInfo(this))) {
            editor.putString("phone_number", WMPCommon.getPhoneInfo(this));
            update_flg = true;
        }
        if (!app_version.equals(WMPCommon.getAppVersionName(this))) {
            editor.putString("app_version", WMPCommon.getAppVersionName(this));
            update_flg = true;
        }
        if (!compact_version.equals(COMPACT_VERSION)) {
            editor.putString("compact_version", COMPACT_VERSION);
            update_flg = true;
        }
        if (!package_name.equals(getPackageName())) {
            editor.putString("package_name", getPackageName());
            update_flg = true;
        }
        editor.commit();

        // Inverted, so true means nothing differed from the stored values.
        return !update_flg;
    }

    /**
     * 라이브러리 버전 비교.
     */
    private boolean compareLibraryVersion() {
        try {
            SiteInfoParsing parsePasing = new SiteInfoParsing();
            // Reads the copy that startFront downloads into the siteinfo folder named by the site
            // code.
            parsePasing.xmlPullParsingResponseBody(WMConst.STORAGE_PAHT + File.separator + "/wisemobile" + File.separator + "siteinfo" + File.separator + wiseInstance.getSiteCode() + File.separator + "m_site_info.xml");

            ArrayList<SiteInfoXMLModel> siteInfoList = parsePasing.getSiteList();
            SharedPreferences.Editor editor = mPref.edit();
            if (siteInfoList != null) {
                WiseLog.d(TAG, "==> Site Info Parsing success");

                // new site version
                String newVersion = parsePasing.getLogicVersion();
                // old site version
                String oldVersion = mPref.getString("library_version", "");

                // Stores the parsed list in the singleton before asking it for the dex version, so
                // that version comes from the file just read.
                wiseInstance.setSiteInfoXMLModel(siteInfoList);
                String assetNewVersion = wiseInstance.getDexVersion();
                String assetOldVersion = mPref.getString("assets_dex_version", "");

                WiseLog.i(TAG, "-----> newVersion : " + newVersion + " || oldVersion : " + oldVersion + " || assetNewVersion : " + assetNewVersion + " || assetOldVersion : " + assetOldVersion);
                // no stored version yet: save the current ones
                if ((oldVersion == null) || (oldVersion.length() == 0)) {
                    editor.putString("library_version", newVersion);
                    editor.putString("assets_dex_version", assetNewVersion);
                    editor.commit();
                } else {
                    // Example: stored library version matches but the stored dex version differs,
                    // so the XML is downloaded again, both new versions are saved and false is
                    // returned.
                    if (!oldVersion.equals(newVersion) || !assetOldVersion.equals(assetNewVersion)) {
                    	
                        if(!assetOldVersion.equals(assetNewVersion)) {
                    		String siteInfoListFileUrl = "https://" + wiseInstance.getSiteIp() + ":" + wiseInstance.getSiteSSLPort() +
                          		  File.separator + wiseInstance.getSiteCode() + File.separator + "m_site_info.xml";
                    		String siteInfoDownPahtUrl = WMConst.STORAGE_PAHT + File.separator + "/wisemobile" + File.separator + "siteinfo" + 
                          			  File.separator + wiseInstance.getSiteCode();
                    		
    						WebServerTask siteInfoTask = new WebServerTask(this);
    						siteInfoTask.executor(siteInfoListFileUrl, String.valueOf(1), siteInfoDownPahtUrl);
    						// Counted so onSuccess or onFail can tell when this extra download has
    						// finished.
    						++mDownLoadCnt;
                    	}
                        
                        editor.putString("library_version", newVersion);
                        editor.putString("assets_dex_version", assetNewVersion);
                        editor.commit();

                        return false;
                    }
                }
                // Reached on a matching pair of versions or after saving a first baseline.
                return true;
            } else {
                WiseLog.e(TAG, "==> Site Info Parsing Error <==");
                // No parsed list is treated like a version change: startFront will not start the
                // server.
                return false;
            }
        } catch (Exception e) {
            WiseLog.e(TAG, e.getMessage() + "\n" + e.getCause());
        }
        // Any exception while parsing or saving also yields false.
        return false;
    }

    /**
     * 업데이트 스케줄링.
     */
    private void setUpdateSchedule(Context context) {
        // 3시 ~ 3시 59분 랜덤으로 설정한다.
        int randomSecond = (int) (Math.random() * 60);
        // The value is 0 to 59 and is used as the minute within the 3 o'clock hour.
        WiseLog.i(TAG, "==== update minute = " + randomSecond);

        // Using a fixed request code with FLAG_CANCEL_CURRENT replaces any alarm set on an earlier
        // start, so only one is pending.
        PendingIntent sender = PendingIntent
                .getBroadcast(context, 2040,
                        new Intent(context, SiteInfoUpdateReceiver.class),
                        PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(sender);

        Calendar calendar = Calendar.getInstance();
        // Example: at 14:10 the hour is 14, so one day is added and the alarm falls at 03:mm
        // tomorrow; at 01:30 it stays at 03:mm today.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // 새벽 3시를 넘기면
        if (hour > 2) {
            // 내일로 지정
            calendar.setTimeInMillis(calendar.getTimeInMillis() + 24 * 60 * 60 * 1000);
        }
        // Only hour and minute are set, so the seconds and milliseconds of the current time carry
        // over.
        calendar.set(Calendar.HOUR_OF_DAY, 3);
        calendar.set(Calendar.MINUTE, randomSecond);
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);
        WiseLog.i(TAG, "==== update date = " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime()));
    }

    /**
     * 프론트 플로우 셋팅 작업.
     */
	private void startFront() {
        String siteInfoListFileUrl = "https://" + wiseInstance.getSiteIp() + ":" + wiseInstance.getSiteSSLPort() +
        		  File.separator + wiseInstance.getSiteCode() + File.separator + "m_site_info.xml";
        String siteInfoDownPahtUrl = WMConst.STORAGE_PAHT + File.separator + "/wisemobile" + File.separator + "siteinfo" + 
        			  File.separator + wiseInstance.getSiteCode();
        // Same folder and file name that compareLibraryVersion parses.
        File localPath = new File(siteInfoDownPahtUrl, "m_site_info.xml");

        // 1. 단말 내 site_info.xml 파일 체크
        if(localPath.exists()) { // 파일이 존재하면
            // 2. site_info.xml 버전 비교 및 dex 파일 유무 체크
            if(compareLibraryVersion()) {// 업데이트 유무 확인
            	// Reached only when the local XML exists and its versions match the stored ones.
            	WiseLog.d(TAG, "-------- Front Flow Success start Wisemobile Server --------");
            	//서비스 동작 시킨다.
            	stopSelf();
            	// stopSelf only requests the stop; this method keeps running, so in app mode
            	// nothing more is done, otherwise WMSERVICE may be started below.
            	if (mIsAppMode == false) {
	                WiseLog.d(TAG, "========> Wisemobile update service start : SITE_CODE = " + mSiteCode
	                        + " // SITE_IP = " + mSiteIp + " // SITE_PORT = " + mSitePort
	                        + " // SITE_UPDATE_PORT = " + mSiteUpdatePort + " // APS_MODE = " + mIsAppMode
	                        + " // SERVICE_CODE = " + mServiceCode+ " // APS_TEMPLATE = " + mApsTempate
	                        + " // APP_STATE = " + mAppState + " // SSL_UPDATE_PORT = " + mSiteSSLPort);
	
	                // The result is turned to text and back, so only the exact text "true" (any
	                // case) counts as running.
	                boolean isService = Boolean.parseBoolean(String.valueOf(WMCommonUtil.getService(this)));
	                WiseLog.d(TAG, "service run : " + isService);
	                // Starting is skipped when the service is already running, so repeated starts
	                // of this one do not restart it.
	                if (!isService) {
	                    Intent intent = new Intent(getPackageName() + ".WMSERVICE");
	                    intent.setPackage(getPackageName());
	                    intent.putExtra("SITE_CODE", mSiteCode);
	                    intent.putExtra("SITE_IP", mSiteIp);
	                    intent.putExtra("SITE_PORT", mSitePort);
	                    intent.putExtra("SITE_UPDATE_PORT", mSiteUpdatePort);
	                    intent.putExtra("APP_STATE", mAppState);
	                    intent.putExtra("SITE_SSL_PORT", mSiteSSLPort);
	                    String PHONE_NUMBER = WMPCommon.getPhoneInfo(this);
	                    String PREMIUM_VALUE = String.valueOf(WMCommonUtil.makePacket(PHONE_NUMBER, "1", "A", "3", ""));
	                    if (mIsApsMode) {
	                        // In APS mode the packet built above is replaced by one from the
	                        // service code.
	                        PREMIUM_VALUE = String.valueOf(WMCommonUtil.makeAPSPacket(PHONE_NUMBER, mServiceCode));
	                    }
	                    intent.setPackage(getPackageName());
	                    intent.putExtra("APS_TEMPLATE", mApsTempate);
	                    intent.putExtra("APS_MODE", mIsApsMode);
	                    intent.putExtra("PACKET", PREMIUM_VALUE);
	                    intent.putExtra("SSO_DATA", mSSOData);
	                    intent.putExtra("RETURN_FLG", true);
	                    // Passes on the site values taken from this service's own start intent.
	                    WMCommonUtil.startService(getApplicationContext(), intent);
	                }
            	}
            }
        }else {
    		//파일이 없으면 다운로드한다.
    		WebServerTask siteInfoTask = new WebServerTask(this);
    		// First run path: no version check or server start happens here; the download result
    		// arrives through onSuccess or onFail.
    		siteInfoTask.executor(siteInfoListFileUrl, String.valueOf(1), siteInfoDownPahtUrl);
    		++mDownLoadCnt;
    	}
    }

    /**
	 * 다운받을 라이브러리 파일 갯수를 줄임.
	 *
	 * sucInt 다운로드 성공 ID fileInt 파일 타입(str, dat, dex)
	 */
	@Override
	public void onSuccess(int sucInt, int fileInt) {
		// Lowered before the checks below so the zero test sees this download as finished.
		--mDownLoadCnt;
		WiseLog.d(TAG, "sucInt = " + sucInt + " || fileInt = " + fileInt + " || download cnt = " + mDownLoadCnt);
		
		
		// This pair raises the count back, so it leaves the total as it was and never stops the
		// service.
		if ((sucInt == 10) && (fileInt == 2)) {
			++mDownLoadCnt;
			return;
		}
	      
		// Re-reads the newly downloaded XML to save its versions; if the dex version differs it
		// starts another download and raises the count, e.g. 1 goes to 0 here and back to 1, so
		// the service stays up.
		if ((sucInt == 10) && (fileInt == 1)) {
			//다운로드 받은파일을 shared 에 업데이트한다.
			compareLibraryVersion();
		}
		
		//모든 다운로드가 완료 됐을 시 서비스를 종료한다.
		if(mDownLoadCnt == 0) {
			// Only stops here; starting WMSERVICE happens in startFront on a later start.
			WiseLog.d(TAG, "======== Front Flow Success start Wisemobile Server =======");
			//서비스의 시작은 startFront 메소드로 통일한다.
        	stopSelf();
		}
	}

	@Override
	public void onFail(int sucInt, int fileInt) {
		// A failed download counts the same as a finished one, so the service still stops once
		// none remain.
		--mDownLoadCnt;
		if(mDownLoadCnt == 0) {
        	stopSelf();
		}
	}
}
