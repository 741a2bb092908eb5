/*
 * Reacts to push broadcasts and to an internal send action by starting, reusing or notifying the
 * app's services and refreshing cached site files. onReceive acts on the push action only when a
 * phone number is available, the stored consent flag is set and the phone is off-hook. It copies
 * the push extras into static and instance fields, then either refreshes the site-info XML or
 * calls startWiseMobile. startWiseMobile reads those fields, starts downloads with this object as
 * listener, and then sends a packet on the shared socket, posts a notification or starts a
 * service. onSuccess handles the download results, and the APS_SEND action reuses the static
 * service_code left by an earlier push.
 */
package kr.co.sellefen.wisemobile.common;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Socket;

import kr.co.sellefen.wiseportal.library.WebServerTask;
import kr.co.sellefen.wiseportal.library.common.SharedPreferenceUtil;
import kr.co.sellefen.wiseportal.library.common.WMCommon;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;


/**
 * Implements only the download listener interface, so onReceive is an ordinary public method here;
 * onSuccess and onFail receive results from every WebServerTask created with this as listener.
 */
public class GCMBroadcastReceiver implements OnDownLoadListener{

	private static final String TAG = "GCMBroadcastReceiver";

    Context mContext;
	private WiseSingleton 		wiseInstance;

	/**
	 * Static, so values from the last push outlive this instance: the APS_SEND branch reads
	 * service_code and setAPSNotification reads c2dm_msg even when the current intent set neither.
	 */
	static  String c2dm_msg = "";
	static  String app_mode = "";
	static  String service_code = "";
	static  String template_id = "";
	/**
	 * Per-instance site values copied from the push extras; startWiseMobile and onSuccess build
	 * URLs and service extras from them, and they stay null on an instance that never handled a
	 * push.
	 */
	private String  siteIp;
	private String  siteCode;
	private String  sitePort;
	private String  siteUpdatePort;
	private String siteSSLPort;
	private String myPhoneNumber;
    private SharedPreferences prefs;
	
    /**
     * Dispatches on the intent action: the push action or this package's CALL_GCM action runs the
     * push path, this package's APS_SEND action sends an APS packet on the existing socket, and
     * any other action is ignored.
     */
    public void onReceive(Context context, Intent intent)
    {
    	this.mContext = context;


		// Scoped by package name, e.g. package a.b gives a.b.CALL_GCM, so each app answers only to
		// its own action.
		String callGcm = context.getPackageName()+".CALL_GCM";
    	
    	WiseLog.e(TAG, "===== GCMBroadcastReceiver ===== onReceive ");
    	
    	if(intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE") || intent.getAction().equals(callGcm))
    	{
            wiseInstance = WiseSingleton.getInstance(context);

            // getPhoneInfo also caches myPhoneNumber, which the packet builders below need; an
            // empty number ends processing with no log beyond the number itself.
            if(getPhoneInfo())
            {
                prefs = context.getSharedPreferences("wisemobile_preference", context.MODE_PRIVATE);
                boolean play_agree = prefs.getBoolean("personal_infomation_flag", false);

                // The consent flag defaults to false, so a device that never stored it only gets
                // the log line in the else branch.
                if(play_agree)
                {
                    // isCallState is true only while off-hook, so a ringing or idle phone returns
                    // here and the push is processed only during an active call.
                    if(!isCallState(context)) {
                        WiseLog.d(TAG, "not Calling");
                        return;
                    }
                    WMCommon.setContext(context);
                    // Bundle.getString returns null for an absent key, so any extra missing from
                    // the push leaves its field null.
                    c2dm_msg = intent.getExtras().getString("msg");
                    app_mode = intent.getExtras().getString("mode");
                    template_id = intent.getExtras().getString("template_id");
                    service_code = intent.getExtras().getString("service_code");
                    siteIp = intent.getExtras().getString("server_ip");
                    sitePort = intent.getExtras().getString("mobile_port");
                    siteUpdatePort = intent.getExtras().getString("update_port");
                    siteCode = intent.getExtras().getString("site");
                    siteSSLPort = intent.getExtras().getString("ssl_port");
                    String info_update = intent.getExtras().getString("info_update");
                    WiseLog.d(TAG,"pushProcess------------------------------------");
                    WiseLog.d(TAG,"c2dm_msg: " + c2dm_msg);
                    WiseLog.d(TAG,"app_mode: " + app_mode);
                    WiseLog.d(TAG,"template_id: " + template_id);
                    WiseLog.d(TAG,"service_code: " + service_code);
                    WiseLog.d(TAG,"siteIp: " + siteIp);
                    WiseLog.d(TAG,"sitePort: " + sitePort);
                    WiseLog.d(TAG,"siteUpdatePort: " + siteUpdatePort);
                    WiseLog.d(TAG,"siteCode: " + siteCode);
                    WiseLog.d(TAG,"siteSSLPort: " + siteSSLPort);
                    WiseLog.d(TAG,"info_update: " + info_update);
                    WiseLog.d(TAG,"pushProcess------------------------------------");
                    WiseLog.e(TAG, "c2dm_msg======>"+c2dm_msg +" || app_mode ======>"+ app_mode+" || template_id ======>"+ template_id+" || service_code ======>"+ service_code+" || info_update = "+info_update);

                    if(WMCommonUtil.isNotEmpty(info_update)){
                        WiseSingleton wiseSocketInstance = WiseSingleton.getInstance(context);
                        String wisemobileIP = wiseSocketInstance.getSiteIp();
                        String sslPort = wiseSocketInstance.getSiteSSLPort();
                        String siteInfoAddr = "https://"+wisemobileIP+":"+sslPort+ File.separator+ wiseSocketInstance.getSiteCode()+File.separator+"m_site_info.xml";
                        // Yields STORAGE_PAHT//wisemobile/siteinfo/<site>; java.io.File collapses
                        // the repeated separator.
                        String siteInfoFolder = WMConst.STORAGE_PAHT + File.separator + "/wisemobile" + File.separator + "siteinfo" + File.separator+wiseSocketInstance.getSiteCode();
                        new WebServerTask(null).executor(siteInfoAddr, String.valueOf(1), siteInfoFolder);
                    }else{
                        WiseLog.i(TAG,"사이트 정보 : "+siteCode+" // "+siteIp+" // "+sitePort+" // "+siteUpdatePort+" // "+siteSSLPort);
                        startWiseMobile();
                    }

                }
                else
                {
                    WiseLog.e(TAG, "===== PersonalInfoAgree empty =====");
                }
            }
    	}
    	else if(intent.getAction().equals(context.getPackageName()+".APS_SEND")){
            if(getPhoneInfo()) {
                String packet = WMCommonUtil.makeAPSPacket(myPhoneNumber, service_code);
                wiseInstance = WiseSingleton.getInstance(this.mContext);
                Socket sock = wiseInstance.getWiseSocket();
                WiseMobileSocket wvScoket = new WiseMobileSocket();
                if (sock == null || !sock.isConnected()){
                    return;
                }else {
                    wvScoket.WVsock(sock);
                    try {
                        // Packets ending in that suffix get a timestamp appended: the first send
                        // stores WMPCommon.getTimeSocket() under SMART_ARS_PACKET_TIME, and every
                        // later send reuses the stored value while it is kept, e.g. a stored value
                        // T gives packet + "`" + T.
                        if (packet.endsWith("A`3")) {
                            String str_packet = SharedPreferenceUtil.getStringPreference(mContext, "SMART_ARS_PACKET_TIME");
                            Log.e("123", "s\ttr_packet " + str_packet);
                            if (str_packet.equals("")) {
                                String timeSocket = WMPCommon.getTimeSocket();
                                packet += "`" + timeSocket;
                                SharedPreferenceUtil.putStringPreference(mContext, "SMART_ARS_PACKET_TIME", timeSocket);
                                Log.e("123", "str_packeㅇㅇㅇㅇㅇㅇㅇt " + str_packet);
                            } else {
                                Log.e("123", "str_ㄴㄴㄴㄴpackeㅇㅇㅇㅇㅇㅇㅇt " + str_packet);
                                packet += "`" + str_packet;
                            }
                        }
                        wvScoket.TCP_Send(mContext, packet);

                        // After the send, broadcasts this package's CALL_ACTIVITY action and
                        // forwards this intent's APS_TEMPLATE extra as START_ACTIVITY.
                        Intent i = new Intent();
                        i.setAction(mContext.getPackageName() + ".CALL_ACTIVITY");
                        i.putExtra("START_ACTIVITY", intent.getStringExtra("APS_TEMPLATE"));
                        PendingIntent callTemplate = PendingIntent.getBroadcast(
                                mContext, 0, i, 0);
                        callTemplate.send();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
    	}

    }

	/**
	 * Stops the main service, plus the template service when it is running, only if getService
	 * reports the main service running; the update service is checked and stopped on its own.
	 * startWiseMobile calls this before restarting the main service when no socket is connected.
	 */
	private void closeService(){
		if( WMCommonUtil.getService(mContext) == true )
		{
			WiseLog.i(TAG, "통화 종료 .. 서비스 종료호출!");

			Intent serveice = new Intent(mContext.getPackageName()+".WMSERVICE");
			// The explicit package makes stopService target this app's own service component.
			serveice.setPackage(mContext.getPackageName());
			mContext.stopService(serveice);

			if(WMCommonUtil.getResourceCheckService(mContext)){
				Intent template_service = new Intent(mContext.getPackageName()+".TEMPLATE_SERVICE");
				template_service.setPackage(mContext.getPackageName());
				mContext.stopService(template_service);
			}
		}

		if( WMCommonUtil.getUpdateService(mContext) == true )
		{
			WiseLog.i(TAG, "통화 종료 .. 업데이트서비스 종료호출!");
			Intent serveice = new Intent(mContext.getPackageName()+".WMUPDATESERVICE");
			serveice.setPackage(mContext.getPackageName());
			mContext.stopService(serveice);
		}
	}

	/**
	 * Copies in 1024-byte chunks and overwrites destPath. Returns false when srcFile is null
	 * or absent, or when the copy fails; a failed copy leaves no destPath.
	 */
	private boolean copyFile(File srcFile, String destPath){
		// Stays false unless the copy loop finishes without an exception.
		boolean result = false;
		if(srcFile != null && srcFile.exists()){
			try (FileInputStream fis = new FileInputStream(srcFile);
				 FileOutputStream fos = new FileOutputStream(destPath)) {
				byte[] buffer = new byte[1024];
				int read;
				while((read = fis.read(buffer, 0, 1024)) != -1){
					fos.write(buffer, 0, read);
				}
				fos.close();
				fis.close();
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
				new File(destPath).delete();
			}
		}
		return result;
	}

	/**
	 * Stores the number in myPhoneNumber as a side effect; both onReceive branches rely on it
	 * before building packets.
	 */
	private boolean getPhoneInfo(){
		myPhoneNumber = WMCommonUtil.getPhoneInfo(mContext);
		WiseLog.e(TAG, "=================> myPhoneNumber : " + myPhoneNumber);
		return WMCommonUtil.isNotEmpty(myPhoneNumber);
	}

	/**
	 * Creates dirPath and its parents when missing; the mkdirs result is not checked, so the
	 * returned File may still not exist.
	 */
	private File makeDirectory(String dirPath){
		File dir = new File(dirPath);
		if(!dir.exists()){
			WiseLog.i(TAG, "dir_path " + dirPath);
			WiseLog.i(TAG, "!dir.exists");
			dir.mkdirs();
		}else{
			WiseLog.i(TAG, "dir.exists");
		}
		return dir;
	}

	private void setAPSNotification(PendingIntent pendingIntent){
		WiseLog.d(TAG, "----- APS Notification -----");
		NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		// Fixed id 5555, so a newer APS notification replaces the previous one instead of
		// stacking. The text is the static c2dm_msg, and a tap fires the given PendingIntent and
		// cancels the notification.
		nm.notify(5555, new NotificationCompat.Builder(mContext)
				.setContentTitle("SMART ARS")
				.setContentText(c2dm_msg)
				.setContentIntent(pendingIntent)
				.setAutoCancel(true)
				.setSmallIcon(android.R.color.transparent)
				.setVibrate(new long[]{0, 500})
				.setOngoing(false)
				.build());
	}

	/**
	 * Acts only on a null model: it deletes any cached m_site_info.xml and downloads it again with
	 * this as listener, so both branches end in the same download.
	 */
	private void setInitMsiteInfo(SiteInfoXMLModel xmlModel){
		if(xmlModel == null){
			String siteInfoFolder = WMConst.STORAGE_PAHT + File.separator + "/wisemobile" + File.separator + "siteinfo" + File.separator + wiseInstance.getSiteCode();
			String siteInfoDir = WMConst.STORAGE_PAHT + File.separator + "/wisemobile" + File.separator + "siteinfo" + File.separator + wiseInstance.getSiteCode() + File.separator + "m_site_info.xml";
			WiseLog.d(TAG, "==========siteInfoDir ==========>> " + siteInfoDir);
			File mSiteInfoFile = new File(siteInfoDir);
			if(mSiteInfoFile.exists()){
				WiseLog.d(TAG, "========== GCM 팝업 생성 ==========>> mSiteInfoFile Delete" + siteInfoDir);
				mSiteInfoFile.delete();
				String siteAddr = "https://"+wiseInstance.getSiteIp()+":"+wiseInstance.getSiteSSLPort()+File.separator+wiseInstance.getSiteCode()+File.separator+"m_site_info.xml";
				new WebServerTask(this).executor(siteAddr, String.valueOf(1), siteInfoFolder);
			}else{
				String siteAddr = "https://"+wiseInstance.getSiteIp()+":"+wiseInstance.getSiteSSLPort()+File.separator+wiseInstance.getSiteCode()+File.separator+"m_site_info.xml";
				new WebServerTask(this).executor(siteAddr, String.valueOf(1), siteInfoFolder);
			}
		}
	}


    /**
     * Runs only when mediaMount reports storage available. It first starts a refresh: with a
     * parsed site model it requests the version XML, otherwise it downloads m_site_info.xml when
     * absent. Then it picks by service state: a running main service leads to a socket send or
     * notification, a running update service stops here, and with neither it starts WMCSERVICE.
     */
    private void startWiseMobile()
    {

        if(WMCommonUtil.mediaMount()){
            // The reconnect branch below reads this flag back through getIvrFlg.
            wiseInstance.setIvrFlg(true);
            // Service state is sampled once, before the downloads below begin, and the final
            // branch choice uses this value.
            boolean service = WMCommonUtil.getService(mContext);

            SiteInfoXMLModel xmlModel = WMPCommon.getSiteInfo(mContext);

            WiseLog.d(TAG, "======  xmlModel is null ? "+(xmlModel == null));

            if(xmlModel != null){
                WiseLog.e(TAG, "xmlModel is not null");

                String versionXmlUrl = WMPCommon.getVersionXmlUrl(siteIp, siteSSLPort, siteCode);
                WiseLog.e(TAG, "isConnectNetwork "+ WMPCommon.isConnectNetwork(mContext));
                // When offline it waits one second on this thread and requests anyway; the second
                // attempt does not recheck connectivity.
                if(WMPCommon.isConnectNetwork(mContext)){
                    // With this as listener, completion reaches onSuccess, whose status-0 branch
                    // compares version files.
                    new WebServerTask(this).executor(versionXmlUrl, String.valueOf(0));
                }else{
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    WiseLog.e(TAG, "isConnectNetwork "+ WMPCommon.isConnectNetwork(mContext)+" reTry ");
                    new WebServerTask(this).executor(versionXmlUrl, String.valueOf(0));
                }
			}else{
                WiseLog.e(TAG, "xmlModel null");
				// The site code comes from getSiteServerInfo here, while the download host and
				// port come from the singleton.
				String site = WMPCommon.getSiteServerInfo(mContext,4);
				String siteInfoDir = WMConst.STORAGE_PAHT + File.separator + "/wisemobile" + File.separator + "siteinfo" + File.separator+site;

                String siteInfoFile = "m_site_info.xml";
                File file = new File(siteInfoDir, siteInfoFile);

                if(!file.exists()){
                    String siteAddr = "https://"+wiseInstance.getSiteIp()+":"+wiseInstance.getSiteSSLPort()+File.separator+site+File.separator+"m_site_info.xml";
                    new WebServerTask(this).executor(siteAddr, String.valueOf(1), siteInfoDir);
                }
			}

            if (service)
            {
                WiseLog.i(TAG, "서비스 이미 실행중...");

                // onReceive normally sets prefs before calling here; this reopens the same
                // preference file if it has not.
                if(prefs == null)
                    prefs = mContext.getSharedPreferences("wisemobile_preference", mContext.MODE_PRIVATE);

                String data = prefs.getString("sso_data", "");

                // Stored SSO data ends the running-service path before any packet is built or
                // sent.
                if(WMCommonUtil.isNotEmpty(data))
                {
                    WiseLog.d(TAG, "====== SSO DATA is not empty : "+data);
                    return;
                }

                // The default packet uses the phone number and fixed fields; APS mode replaces it
                // with the APS packet built from service_code.
                String packet = WMCommonUtil.makePacket(myPhoneNumber, "1", "A", "3", "");

                if(WMCommonUtil.toUpperCase(app_mode).equals("APS"))
                    packet = WMCommonUtil.makeAPSPacket(myPhoneNumber, service_code);

                Socket sock = wiseInstance.getWiseSocket();


                WiseMobileSocket wvScoket = new WiseMobileSocket();
                // No live socket: stop the running services, then restart the main service with
                // the site extras and the prebuilt packet unless the IVR check below returns
                // first.
                if (sock == null || !sock.isConnected()){
                    WiseLog.d(TAG, "========== socket reconnect");
                    closeService();

                    // Returns when the push is in IVR mode with the IVR flag off, or when the
                    // singleton's IVR-close flag is set; the close flag is cleared here, so it
                    // suppresses a single restart.
                    if((!wiseInstance.getIvrFlg() && WMCommonUtil.toUpperCase(app_mode).equals("IVR")) || wiseInstance.getivrGcmClose()){
                        wiseInstance.setivrGcmClose(false);
                        return;
                    }

                    WiseLog.d(TAG, "========== GCM 팝업 생성 ==========>> "+(!(WMCommonUtil.toUpperCase(app_mode).equals("AGENT")) && xmlModel == null));

                    Intent wmservice = new Intent(mContext.getPackageName()+".WMSERVICE");
                    wmservice.setPackage(mContext.getPackageName());
                    wmservice.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    wmservice.putExtra("SITE_CODE", siteCode);
                    wmservice.putExtra("SITE_IP", siteIp);
                    wmservice.putExtra("SITE_PORT", sitePort);
                    wmservice.putExtra("SITE_UPDATE_PORT", siteUpdatePort);
                    wmservice.putExtra("SITE_SSL_PORT", siteSSLPort);
                    wmservice.putExtra("APS_TEMPLATE", template_id);

                    // Mode mapping: IVR gives APP_STATE IVR, APS gives APP_STATE AGENT plus
                    // APS_MODE true, and any other mode gives AGENT.
                    if(WMCommonUtil.toUpperCase(app_mode).equals("IVR")){
                        wmservice.putExtra("APP_STATE", "IVR");
                    }else if(WMCommonUtil.toUpperCase(app_mode).equals("APS")){
                        wmservice.putExtra("APS_MODE", true);
                        wmservice.putExtra("APP_STATE", "AGENT");
                    }else{
                        wmservice.putExtra("APP_STATE", "AGENT");
                    }
                    wmservice.putExtra("RETURN_FLG", true);
                    wmservice.putExtra("PACKET", packet);

                    // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 0
                    // for this intent, so the notification carries these extras.
                    PendingIntent servicePi = PendingIntent.getService(mContext, 0, wmservice, PendingIntent.FLAG_CANCEL_CURRENT);

                    try
                    {
                        // In APS mode the service is not started directly; it starts when the user
                        // taps the notification. Other modes start it immediately.
                        if(WMCommonUtil.toUpperCase(app_mode).equals("APS"))
                        {
                            setAPSNotification(servicePi);
                        }
                        else
                        {
                            WMCommonUtil.startService(mContext, wmservice);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                } else  {
                    // Socket connected: hand it to a new WiseMobileSocket and send over it.
                    wvScoket.WVsock(sock);

                    try
                    {
                        // APS mode sends nothing yet: tapping the notification broadcasts APS_SEND
                        // with the template id, and the APS_SEND branch of onReceive performs the
                        // send.
                        if(WMCommonUtil.toUpperCase(app_mode).equals("APS"))
                        {
                            Intent i = new Intent();
                            i.setAction(mContext.getPackageName() + ".APS_SEND");
                            i.putExtra("APS_TEMPLATE", template_id);
                            PendingIntent callTemplate = PendingIntent.getBroadcast(
                                    mContext, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
                            setAPSNotification(callTemplate);
                        }
                        else
                        {
                            Log.e("123","접속 요청 "+packet);
                            // Same timestamp rule as the APS_SEND branch: the first packet stores
                            // the time and later packets reuse it.
                            if (packet.endsWith("A`3")) {
                                String str_packet = SharedPreferenceUtil.getStringPreference(mContext, "SMART_ARS_PACKET_TIME");
                                Log.e("123", "str_packet " + str_packet);
                                if (str_packet.equals("")) {
                                    String timeSocket = WMPCommon.getTimeSocket();
                                    packet += "`" + timeSocket;
                                    SharedPreferenceUtil.putStringPreference(mContext, "SMART_ARS_PACKET_TIME", timeSocket);
                                    Log.e("123","str_packeㅇㅇㅇㅇㅇㅇㅇt " + str_packet);
                                } else {
                                    Log.e("123","str_ㄴㄴㄴㄴpackeㅇㅇㅇㅇㅇㅇㅇt " + str_packet);
                                    packet += "`" + str_packet;
                                }
                            }
                            wvScoket.TCP_Send(mContext, packet);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                }

            }
            else if (WMCommonUtil.getUpdateService(mContext) == true)	 {
                // Reached only when the main service is not running but the update service is; the
                // push is dropped after this log.
                WiseLog.e(TAG, "업데이트 서비스 실행중....");
                return;
            }

            else
            {
                WiseLog.d(TAG, "========== GCM 팝업 생성 ==========>> "+(!(WMCommonUtil.toUpperCase(app_mode).equals("AGENT")) && xmlModel == null));

                // Starts WMCSERVICE only when the push carried both site IP and port; unlike the
                // reconnect path, it passes SERVICE_CODE and no packet or RETURN_FLG.
                if(siteIp!= null && sitePort!=null) {

                    WiseLog.i(TAG, "======= service start ======");
                    Intent wmcservice = new Intent(mContext.getPackageName()+".WMCSERVICE");
                    wmcservice.setPackage(mContext.getPackageName());
                    wmcservice.putExtra("SITE_CODE", siteCode);
                    wmcservice.putExtra("SITE_IP", siteIp);
                    wmcservice.putExtra("SITE_PORT", sitePort);
                    wmcservice.putExtra("SITE_UPDATE_PORT", siteUpdatePort);
                    wmcservice.putExtra("APS_TEMPLATE", template_id);
                    wmcservice.putExtra("SITE_SSL_PORT", siteSSLPort);

                    if(WMCommonUtil.toUpperCase(app_mode).equals("IVR")){
                        wmcservice.putExtra("APP_STATE", "IVR");
                    }else if(WMCommonUtil.toUpperCase(app_mode).equals("APS")){
                        wmcservice.putExtra("APS_MODE", true);
                        wmcservice.putExtra("APP_STATE", "AGENT");
                    }else{
                        wmcservice.putExtra("APP_STATE", "AGENT");
                    }
                    wmcservice.putExtra("SERVICE_CODE", service_code);

                    PendingIntent servicePi = PendingIntent.getService(mContext, 0, wmcservice, PendingIntent.FLAG_CANCEL_CURRENT);

                    try
                    {
                        if(WMCommonUtil.toUpperCase(app_mode).equals("APS"))
                        {
                            setAPSNotification(servicePi);
                        }
                        else
                        {
                            WMCommonUtil.startService(mContext, wmcservice);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                } else {
                    WiseLog.e(TAG, "===== SITE INFO null");
                }
            }
        }
    }

	/**
	 * Uses its parameter, which shadows the mContext field, and returns true only for
	 * CALL_STATE_OFFHOOK.
	 */
	public boolean isCallState(Context mContext){

		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		int state = tm.getCallState();
		return state == TelephonyManager.CALL_STATE_OFFHOOK;
	}

	@Override
	public void onSuccess(int order, int statusCode) {
		// Status 1 only logs the site-info download, status 0 handles the version XML, and any
		// other status is ignored; order is not read.
		if(statusCode == 1){
			WiseLog.d(TAG, "======== mSiteinfo Xml download Success");
		}else if(statusCode == 0){
			WiseLog.d(TAG, "======== Version compare ======= " + siteCode);
			String wisemobileBase = String.format("%s%s", WMConst.STORAGE_PAHT, "/wisemobile");
			// siteCode must resolve to a folder strictly inside STORAGE_PAHT/wisemobile, or no
			// file is touched.
			if(!isInsideFolder(wisemobileBase, String.format("%s%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", siteCode))){
				WiseLog.e(TAG, "invalid siteCode " + siteCode);
				return;
			}
			String oldVersionXmlPath = String.format("%s%s/%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", siteCode, "version.xml");
			String newVersionXmlPath = String.format("%s%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", "version.xml");
			File oldVersionXmlFile = new File(oldVersionXmlPath);
			File newVersionXmlFile = new File(newVersionXmlPath);

			// With both the site's stored version.xml and the newly downloaded top-level
			// version.xml present, ResourceCompare runs. With only the stored copy, the version
			// XML is requested again.
			if(oldVersionXmlFile.exists()){
				WiseLog.d(TAG, "oldVersionXmlFile exists");
				if(newVersionXmlFile.exists()){
					WiseLog.d(TAG, "newVersionXmlFile exists");
					new ResourceCompare().startCompare(siteCode);
				}else{
					String versionXmlUrl = WMPCommon.getVersionXmlUrl(siteIp, siteSSLPort, siteCode);
					new WebServerTask(this).executor(versionXmlUrl, String.valueOf(12));
					WiseLog.e(TAG, "newVersionXmlFile non exists");
				}
			}else{
				WiseLog.e(TAG, "oldVersionXmlFile non exists");
				String siteCodePath = String.format("%s%s/%s", WMConst.STORAGE_PAHT, "/wisemobile", siteCode);
				WiseLog.e(TAG, "siteCodePath " + siteCodePath);
				File siteCodeDir = new File(siteCodePath);
				// No stored copy: the site folder is cleared first, so the copied version.xml
				// becomes its only file.
				if(siteCodeDir.exists()){
					WiseLog.e(TAG, "Version 이미지 삭제 DeleteRecursive ");
					WMPCommon.DeleteRecursive(siteCodeDir);
				}
				// keep the downloaded version.xml as the site's reference copy
				if(newVersionXmlFile.exists()){
					WiseLog.e(TAG, "Version.xml 파일 복사 시작");
					// Recreates the site folder before the copy, since the recursive delete above
					// can leave it absent.
					makeDirectory(siteCodePath);
					// The false result is not checked; a failed copy leaves no stored version.xml,
					// so the next status-0 result takes this branch again.
					copyFile(newVersionXmlFile, oldVersionXmlPath);
					WiseLog.e(TAG, "Version.xml 파일 복사 끝");
				}
			}
		}
	}

	@Override
	public void onFail(int order, int statusCode) {
	}

	/**
	 * Compares canonical paths, which resolve ".." and symlinks, and requires a strict descendant:
	 * base /s/wisemobile with siteCode "../x" gives /s/x and fails, and an empty siteCode resolves
	 * to the base itself and fails because of the added separator. An IOException counts as
	 * outside.
	 */
	private boolean isInsideFolder(String basePath, String targetPath){
		try {
			String base = new File(basePath).getCanonicalPath();
			String target = new File(targetPath).getCanonicalPath();
			return target.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}
}
