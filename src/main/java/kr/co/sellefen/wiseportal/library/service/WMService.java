package kr.co.sellefen.wiseportal.library.service;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import c.a.a.a.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wisemobile.common.WMExecuteObject;
import kr.co.sellefen.wisemobile.common.WiseMobileSocket;
import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.WebServerTask;
import kr.co.sellefen.wiseportal.library.common.NetworkConnectionCheck;
import kr.co.sellefen.wiseportal.library.common.SharedPreferenceUtil;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.link.WMInterface;
import kr.co.sellefen.wiseportal.library.link.WMSocketInterface;

/*****************************************************
 * 소켓연결과 수신에 대한 이벤트를 처리하는 서비스이다.
 */

public class WMService extends BaseService implements Runnable, OnDownLoadListener {

    // service id, intent Handler 에 쓰임
    private int wm_nstartid = 0;
    // service 이용 여부
    private boolean wm_bservice = false;
    // socket 연결 여부
    private boolean wm_bconnect = false;
    // socket connect timeout 여부
    private boolean wm_btimeout = true;

    // 수신 데이터를 저장하는 파일 핸들
    private FileOutputStream m_fos = null;
    /* 소켓연결할 IP주소 */
    private String site_ip = null;
    /* 소켓연결할 Port Number */
    private String site_port = null;
    /* 파일 업데이트 포트 번호 */
    private String site_update_port = null;
    /* 현재 연결할 서버 코드 */
    private String site_code = null;
    /* 파일 저장 디렉토리 */
    private String site_dir;
    /* 폰번호 */
    private String phoneNumber;
    /*download filename*/
    private String m_downloadfilename;

    // Wiseportal 전역 변수
    protected WiseSingleton wiseInstance;
    /* socket 처리를 위한 객체 */
    private WMSocketInterface wvSocket;
    /* 액티비티 실행하라는 패킷 호출을 받았을 경우 Flag */
    public boolean callActionFlg;
    /* 보내야 하는 패킷 */
    public String packetStr = "";
    /* 통신 보내야 할 경우 */
    public boolean returnFlg = false;
    /* 현재 어떤 액티비티가 사용자 컨트롤 되었는지 파악 */
    private String app_state;
    /* 파일 수신이 완료되었는지 파악 */
    public boolean receiveFileEnd = false;
    /* 수신 중인 파일 종류 (TEMPLATE / DATA) */
    private String fileType;
    /* 데이터 파일 이름을 담고 있는 변수 */
    public String dataFileName;
    /* 데이타 파일이 있는지 없는지 파악 */
    public boolean dataFileFlg;
    /* 전달해야 되는 데이터를 메모리에 담고있음 */
    public StringBuffer str = new StringBuffer();
    /* 서버로 부터 전달되는 파일 이름 담음*/
    public String requestFileName;
    /* 파일 이름에서 추출된 템플릿 ID */
    public String requestTemplateId;
    /* APS가 설정된 template */
    private String aps_template;
    /* APS 모드 여부 */
    private boolean aps_mode = false;
    /*byte buff*/
    byte[] btBuff = new byte[2048];
    // 템플릿 호출 시 전송 데이터를 초기화해야 하는지 점검하기 위한 변수.
    boolean totalSendDataInitFlg = true;

    Timer mTimer = null;

    /**
     * Set when a requested template is missing locally and an HTTP download has been posted to
     * mRequestHandler; run() sleeps in 1 ms steps until it is false, so no further socket data is
     * read during the download. It is cleared by onSuccess or onFail once the outstanding download
     * count reaches zero, or at once by the request handler when the file name is empty.
     */
    private boolean xmlLostFlg;

    /**
     * Reconnect attempt counter: read from the RETRY_COUNT extra on the first start, incremented
     * by reStart and passed on in its intent, and reset to 0 as soon as the key download succeeds,
     * so only consecutive failures count toward the limit that onDestroy checks.
     */
    private int mRetryCnt;
    /**
     * Number of file downloads started by requestFile that have not yet reported back; onSuccess
     * and onFail each decrement it and only the call that brings it to zero continues the packet
     * flow.
     */
    private int mDownLoadCnt;
    /**
     * True while mReceiver and callReceiver are registered, so registerReceiver adds them only
     * once and unregisterReceiver removes them only if they were added.
     */
    private boolean mRecevierFlag;

    /**
     * Preference store "wisemobile_preference", assigned by run() after each connect and lazily by
     * the J packet branch; wmConnect reads the pending sso_data value from it.
     */
    SharedPreferences prefs;

    /**
     * Records which packet branch asked for a missing template, so that onSuccess can build the
     * matching follow-up: A3 only marks the receipt complete, B1 asks for the data file with a B
     * packet, and D1 and D2 ask for it with a D packet.
     */
    private enum PacketType {
        PACKET_A3, PACKET_B1, PACKET_D1, PACKET_D2, NONE,
    }

    /**
     * NONE until a missing-template branch sets it; onSuccess does nothing special for NONE and
     * then opens the template directly.
     */
    private PacketType mPacketType = PacketType.NONE;

    private String site_ssl_port;

    /**
     * SSO payload from the SSO_DATA extra; when it is not empty it is also saved in preferences,
     * from where wmConnect sends it as a J/1 packet after each connect until a J reply clears the
     * stored copy.
     */
    private String sso_data;
    /**
     * Loop condition of the keep-alive thread; it is written by onStartCommand, by that thread
     * itself on a failed ping, and by onDestroy, and is volatile so the other threads see each
     * change.
     */
    private volatile boolean runService;


    /**
     * Set to true only when TCP_Connect fails; onDestroy uses it to choose between another
     * reconnect through reStart and finishing the activities.
     */
    private boolean socketConnectFlg;
    /**
     * Set to true when a frame read fails in the main read loop; after the next successful
     * handshake wmConnect sends an A/3 packet and clears it. Connect and handshake failures set it
     * back to false.
     */
    private boolean restartService;

    String sdata = null;
    String sdataTemp = "";
    /**
     * While true, a received packet whose fields two and three are "2" and "E" makes run() finish
     * the activities; it is cleared by a packet whose sixth field is "agent" and by an A/2/3
     * packet that names "agent".
     */
    boolean b_endE1 = true;
    /**
     * Decides for each decoded frame whether getDataAnalysis runs; it is false for frames whose
     * sixth field is "agent", so those frames only change b_endE1.
     */
    boolean b_start = true;

    private static final String TAG = WMService.class.getSimpleName();

    /*
     * *********************************************************************
     *
     * Service life cycle method
     *
     * *********************************************************************
     */

    private static final int SEND_MSG = 1;
    /**
     * Message codes for mHandler: SERVICE_DESTROY closes the socket and is posted 100 ms after
     * onDestroy starts, and CALL_ACTIVITY carries a template file name from the CALL_ACTIVITY
     * broadcast.
     */
    private static final int SERVICE_DESTROY = 2;
    private static final int CALL_ACTIVITY = 4;

    /**
     * Starts a template download on the thread that created this handler, apart from the socket
     * thread, which posts the missing file name here and then waits on xmlLostFlg. An empty name
     * clears xmlLostFlg right away and finishes the activities, so that wait ends even though
     * nothing was requested.
     */
    private Handler mRequestHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            String name = String.valueOf(msg.obj);
            WiseLog.d(TAG, "==== Request file name = " + name);
            if (WMPCommon.isNotEmpty(name)) {
                requestFile(name);
            } else {
                xmlLostFlg = false;
                activityFinish();
            }
        }

    };

    /**
     * Creates the download helper by reflection, hands it a one-element list holding the file
     * name, with this service as both context and OnDownLoadListener, and counts the task in
     * mDownLoadCnt so that onSuccess and onFail know when the last one is done.
     */
    private void requestFile(String requestFileName) {
        WMInterface wmInterface = null;
        try {
            wmInterface = (WMInterface) WMExecuteObject.class.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        ArrayList<String> downloadList = new ArrayList<>();
        downloadList.add(requestFileName);
        wmInterface.startDownLoadFileTask(this,
                this, phoneNumber, site_ip, site_update_port, site_code, downloadList);
        mDownLoadCnt++;
    }

    /**
     * Cancels the pending idle stop that wmConnect schedules for IVR sessions; it runs on every
     * connect attempt and at the start of every analysed packet, so the service is stopped only if
     * no packet arrives within the delay.
     */
    private void clearHandler() {
        if (mConnectHandler.hasMessages(0)) {
            WiseLog.d(TAG, "===== Connect Handler clear =====");
            mConnectHandler.removeMessages(0);
        }
    }



    /**
     * A what 0 message on this handler stops the service; wmConnect posts it with a five-minute
     * delay and clearHandler removes it.
     */
    private Handler mConnectHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            stopSelf();
        }

    };


    /**
     * Returns the AIDL binder only when the intent action is this package name plus
     * ".service.RemoteService"; binds with any other action get null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        WiseLog.e(TAG, "onBind =>" + intent.getAction());
        if (intent.getAction().equals(this.getPackageName() + ".service.RemoteService")) {
            return mBinder;
        } else {
            return null;
        }
    }

    /**
     * Resets every per-session flag and counter to its idle value before any start command
     * arrives, then reads the phone number and creates the socket object by reflection;
     * onStartCommand and run() rely on wvSocket being set here.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        xmlLostFlg = false;
        callActionFlg = false;
        requestFileName = "";
        requestTemplateId = "";
        returnFlg = false;
        mDownLoadCnt = 0;
        mRetryCnt = 0;
        mRecevierFlag = false;

        socketConnectFlg = false;
        fileType = "";
        restartService = false;
        runService = false;
        wiseInstance = WiseSingleton.getInstance(getApplicationContext());

        getPhoneInfo();

        WiseLog.i(TAG, "WiseMobie service onCreate(): " + "소켓을 생성합니다요~");
        /* 소켓 객체 생성 */
        try {
            wvSocket = (WMSocketInterface) WiseMobileSocket.class.newInstance();
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Fetches the phone number used in every outgoing packet; without one the service stops
     * itself, because no packet can be addressed.
     */
    private void getPhoneInfo() {
        phoneNumber = WMPCommon.getPhoneInfo(getApplicationContext());

        WiseLog.d(TAG, "phoneNumber = " + phoneNumber);
        if (WMPCommon.isEmpty(phoneNumber)) {
            stopSelf();
        }
    }

    /**
     * Shuts the session down in order: send the end packet, stop the reader loops, delete
     * temporary files, drop AIDL callbacks, then either reconnect or finish the activities, and
     * finally fetch the site info file again.
     */
    @Override
    public void onDestroy() {

        WiseLog.w(TAG, "######################### service onDestroy() app_state : " + app_state
                + " ######################### ");

        // The end packet is sent while the socket is still open; the close itself is posted as
        // SERVICE_DESTROY with a 100 ms delay, so it runs on the handler thread after this call.
        // Clearing the three flags makes both while-loops in run() stop.
        String end_packet = String.valueOf(WMCommonUtil.makeEndPacket(phoneNumber));
        try {
            wvSocket.TCP_Send(this, end_packet);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        wm_bservice = false;
        wm_bconnect = false;
        wm_btimeout = false;
        mHandler.sendEmptyMessageDelayed(SERVICE_DESTROY, 100);

        // Deletes every file that was recorded in the shared download list, which includes files
        // opened by the D/2/10 packet, before the singleton is reset and that list is lost.
        int downSize = wiseInstance.getDownloadFileList().size();
        if (downSize != 0) {
            for (int i = 0; i < downSize; i++) {
                WMCommonUtil.deleteFile((String) wiseInstance.getDownloadFileList().get(i));
            }
        }

        wiseInstance.init();

        WiseLog.i(TAG, "========> DATA XML 삭제 <========");
        WMCommonUtil.deleteFile(String.valueOf(WMCommonUtil.workPath("dataxml")));

        WiseLog.i(TAG, "========> temp 폴더삭제 <========");
        WMCommonUtil.deleteFile(String.valueOf(WMCommonUtil.workPath("temp")));
        // Unregisters all remote callbacks so no client gets a SEND_MSG call after shutdown.
        mCallbacks.kill();

        mHandler.removeMessages(SEND_MSG);

        wiseInstance.setRemoteFlg(false);

        SharedPreferenceUtil.getStringPreference(this, "app_start2.0.4");

        // A connect failure leads to another attempt while mRetryCnt is below 5. reStart
        // increments the count and passes it as RETRY_COUNT, which the next first start reads
        // back; a chain of failures therefore carries counts 1, 2, 3, 4 and 5, and the instance
        // that holds 5 finishes the activities instead.
        if (socketConnectFlg) {
            if (mRetryCnt < 5) {
                reStart();
            } else {
                activityFinish();
            }
        } else {
            activityFinish();
        }

        unregisterReceiver();

        // Stopping runService ends the keep-alive thread. The site info file is then downloaded
        // over HTTPS from the saved site IP, SSL port and site code into the local siteinfo
        // directory named after the site code.
        runService = false;
        final String site_ip = wiseInstance.getSiteIp();
        String old_ssl_port = wiseInstance.getSiteSSLPort();
        String old_code = wiseInstance.getSiteCode();
        String out_url = "https://" + site_ip + ":" + old_ssl_port + File.separator + old_code + File.separator + "m_site_info.xml";
        String fileName = WMConst.STORAGE_PAHT
                + File.separator + "/wisemobile" + File.separator + "siteinfo" + File.separator
                + old_code;

        // 서버에서 사이트 정보 파일을 내려받는다
        new WebServerTask(null).executor(out_url, String.valueOf(1), fileName);

        super.onDestroy();

    }


    /**
     * Shows ConnectErrorActivity as a new task only when no network is available, and in every
     * case broadcasts ACTIVITY_FINISH so that the open template screens close.
     */
    private void activityFinish() {
        boolean isConnect = NetworkConnectionCheck.CheckNetwork(NetworkConnectionCheck.getNewworkInfo(getApplicationContext()));

        if (!isConnect) {
            Intent alertintent = new Intent(getApplicationContext(), ConnectErrorActivity.class);
            alertintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            alertintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(alertintent);
        }

        Intent i = new Intent("wisemobile.wiseMobile.ACTIVITY_FINISH");
        sendBroadcast(i);
    }

    /**
     * A failed download counts as finished: when it was the last one outstanding, the activities
     * are finished and the socket thread waiting on xmlLostFlg is released.
     */
    @Override
    public void onFail(int code, int arg1) {

        mDownLoadCnt--;

        if (mDownLoadCnt == 0) {
            activityFinish();
            xmlLostFlg = false;
        }
    }

    /**
     * Only the first command (startId 1) loads the site settings, registers the receivers and
     * starts the socket and keep-alive threads. Later commands only replace APS_MODE, APP_STATE,
     * RETURN_FLG and PACKET, which hands a new packet to the running read loop; it sends the
     * packet at the top of its next pass.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        WiseLog.w(TAG, "########### service onStartCommand() - startId : " + startId
                + " || flags : " + flags + " ###########" + intent);

        if (intent == null) {
            stopSelf();
        }
        wm_nstartid = startId;
        WiseLog.e(TAG, "startId   " + startId);
        Bundle bun = intent.getExtras();

        if (startId == 1) {
            site_code = bun.getString("SITE_CODE");
            site_dir = site_code;
            site_ip = bun.getString("SITE_IP");
            site_port = bun.getString("SITE_PORT");
            site_update_port = bun.getString("SITE_UPDATE_PORT");
            site_ssl_port = bun.getString("SITE_SSL_PORT");
            aps_template = bun.getString("APS_TEMPLATE");
            mRetryCnt = bun.getInt("RETRY_COUNT");
            sso_data = bun.getString("SSO_DATA");

            // The SSO payload is committed to preferences so that wmConnect can read it back after
            // the connection is made, including after a reconnect.
            SharedPreferences pre = getSharedPreferences("wisemobile_preference", MODE_PRIVATE);
            if (WMPCommon.isNotEmpty(sso_data)) {
                SharedPreferences.Editor ed = pre.edit();
                ed.putString("sso_data", sso_data);
                ed.commit();
            }

            registerReceiver();

            WiseLog.i(TAG, "SITE_CODE : " + site_code + " || IP : " + site_ip + " || PORT : "
                    + site_port + " || UPDATE_PORT : " + site_update_port
                    + " || APS_TEMP : " + aps_template + " || SITE_SSL_PORT : " + site_ssl_port);
        }

        // These per-command values are read on every start, so each command can change the app
        // state and the pending packet of the running session.
        aps_mode = bun.getBoolean("APS_MODE", false);
        app_state = bun.getString("APP_STATE");
        returnFlg = bun.getBoolean("RETURN_FLG");

        WiseLog.i(TAG, "앱 실행 지점 : " + app_state);

        packetStr = bun.getString("PACKET");
        wm_bservice = true;

        Thread wm_service_thread = new Thread(this);

        if (startId == 1) {
            runService = true;
            WiseLog.i(TAG, "소켓 스레드 start()");
            WiseLog.e(TAG, "aps_mode = " + aps_mode);

            // In AGENT state with APS mode on, the template ID is the part of APS_TEMPLATE before
            // its first '-', for example "T01" from "T01-a-b", and callActionFlg makes wmConnect
            // open it once connected.
            if (app_state.equals("AGENT") && aps_mode) {
                requestTemplateId = aps_template.split("-", -1)[0];
                callActionFlg = true;
            }

            // Keep-alive loop: while connected it sleeps two seconds and sends four ASCII '0'
            // bytes. A failed send, unless WMConst.isDownload is set, clears the saved
            // SMART_ARS_PACKET_TIME, sends the end packet, closes the socket and clears
            // wm_bservice and wm_bconnect, which also ends run(); then the loop itself stops.
            wm_service_thread.start();

            // 연결 유지 패킷을 주기적으로 보내고 실패하면 연결을 종료하는 스레드
            new Thread(new Runnable() {

                @Override
                public void run() {
                    WiseLog.w(TAG, "==============> DummyThread start");
                    byte[] sned_buf;
                    while (runService) {

                        if (wm_bconnect) {
                            try {
                                Thread.sleep(2000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            sned_buf = new byte[4];
                            Arrays.fill(sned_buf, (byte) ('0'));

                            if (!wvSocket.TCP_Send(getApplicationContext(), sned_buf, 4, "")) {
                                if (!WMConst.isDownload) {
                                    WiseLog.w(TAG,
                                            "************* service onDestroy() Call CatchWMConst.SMART_ARS_PACKET_TIME null");
                                    String end_packet = String.valueOf(WMCommonUtil.makeEndPacket(phoneNumber));
                                    SharedPreferenceUtil.putStringPreference(getApplicationContext(), "SMART_ARS_PACKET_TIME",
                                            "");
                                    try {
                                        wvSocket.TCP_Send(getApplicationContext(), end_packet);
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                    wm_bservice = false;
                                    wm_bconnect = false;
                                    wm_btimeout = false;
                                    wvSocket.TCP_Close();
                                    WiseLog.i(TAG, "소캣 연결 끊음");
                                    runService = false;
                                    wm_bconnect = false;
                                }
                            }
                        }

                    }
                    WiseLog.w(TAG, "==============> DummyThread end");
                }
            }).start();
        }

        // START_REDELIVER_INTENT makes the system restart the service with its last intent if the
        // process is killed, so the site extras are available again.
        return START_REDELIVER_INTENT;
    }

    /*
     * *********************************************************************
     *
     * Handler 정의
     *
     * *********************************************************************
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 1. Aidl파일의 다운로드 완료 호출
                case SEND_MSG:
                    // Sends the name of the last downloaded file to each registered AIDL client;
                    // beginBroadcast must be paired with finishBroadcast, and a client that throws
                    // RemoteException is simply skipped.
                    final int N = mCallbacks.beginBroadcast();
                    WiseLog.e(TAG, "mCallbacks.beginBroadcast() ========> " + N);
                    for (int i = 0; i < N; i++) {
                        try {
                            mCallbacks.getBroadcastItem(i).sendData(m_downloadfilename);
                        } catch (RemoteException e) {
                            // The RemoteCallbackList will take care of
                            // removing the dead object for us.
                        }
                    }
                    mCallbacks.finishBroadcast();
                    break;
                // Closes the socket after the end packet from onDestroy was handed to TCP_Send.
                case SERVICE_DESTROY:
                    wvSocket.TCP_Close();
                    WiseLog.i(TAG, "소캣 연결 끊음");
                    break;

                // Takes the file name from the CALL_ACTIVITY broadcast, derives the template ID as
                // the text before its first '-' and opens it on this handler's thread; a broadcast
                // without the extra is ignored.
                case CALL_ACTIVITY:
                    Object payload = msg.obj;
                    if (payload != null) {

                        String fileName = (String) payload;
                        WiseLog.e(TAG, "================= callActivity : " + fileName);
                        requestFileName = fileName;
                        String[] strAr = requestFileName.split("-", -1);
                        requestTemplateId = strAr[0];
                        callActivity(requestTemplateId);
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }

    };

    /*
     * *********************************************************************
     *
     * OnDownLoadListener 정의
     *
     * *********************************************************************
     */
    @Override
    public void onSuccess(int code, int arg1) {
        // Each finished download decrements the counter, and only the last one continues. The
        // template ID comes from requestFileName as in the packet branches; for B1, D1 and D2 with
        // a pending data file it builds a type-B or type-D state-5 request and sets returnFlg, so
        // run() sends it once released and the screen is opened only after the data file arrives.
        // In any other case callActivity runs here. xmlLostFlg is cleared last, which frees run().
        mDownLoadCnt--;
        WiseLog.d(TAG, "====== downLoad count = " + mDownLoadCnt);
        if (mDownLoadCnt == 0) {
            WiseLog.i(TAG, "==== Donwload Success TemplateId : " + requestFileName);
            requestTemplateId = requestFileName.split("-", -1)[0];

            switch (mPacketType) {
                case PACKET_A3:
                    returnFlg = false;
                    receiveFileEnd = true;
                    break;
                case PACKET_B1:
                    if (dataFileFlg) {
                        // 소켓 통신을 통한 DATA 파일 수신
                        WiseLog.i(TAG, "dataFileName : " + dataFileName);
                        packetStr = String.valueOf(WMCommonUtil.makePacket(
                                phoneNumber, "1", "B", "5",
                                dataFileName));
                        receiveFileEnd = false;
                        returnFlg = true;
                    } else {
                        returnFlg = false;
                    }
                    break;
                case PACKET_D1:
                case PACKET_D2:
                    if (dataFileFlg) {
                        // 소켓 통신을 통한 DATA 파일 수신
                        packetStr = String.valueOf(WMCommonUtil.makePacket(
                                phoneNumber, "1", "D", "5",
                                dataFileName));
                        receiveFileEnd = false;
                        returnFlg = true;
                    } else {
                        returnFlg = false;
                    }
                    break;
                default:
                    break;
            }
            if (!returnFlg) {
                callActivity(requestTemplateId);
            }
            xmlLostFlg = false;
        }
    }


    /*
     * *********************************************************************
     *
     * AIDL 설정 정의
     *
     * *********************************************************************
     */
    final RemoteCallbackList<RemoteServiceCallback> mCallbacks = new RemoteCallbackList<RemoteServiceCallback>();

    /**
     * AIDL binder: clients register callbacks here to be told about finished file downloads
     * through SEND_MSG; null callbacks are ignored.
     */
    private final RemoteService.Stub mBinder = new RemoteService.Stub() {

        public void registerCallback(RemoteServiceCallback cb) {
            if (cb != null) {
                mCallbacks.register(cb);
            }
        }

        public void unregisterCallback(RemoteServiceCallback cb) {
            if (cb != null) {
                mCallbacks.unregister(cb);
            }
        }
    };
    /*
     * *********************************************************************
     *
     * BroadcastReceiver 설정 정의
     *
     * *********************************************************************
     */

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            WiseLog.d(TAG, "======= Receiver intent : " + arg1.getAction());
            // Only the CALL_ACTIVITY action of this package is handled; the START_ACTIVITY extra
            // is forwarded to mHandler so that callActivity runs on the handler thread rather than
            // in the receiver.
            if (arg1.getAction().equals(WMService.this.getPackageName() + ".CALL_ACTIVITY")) {
                mHandler.sendMessage(mHandler.obtainMessage(CALL_ACTIVITY,
                        arg1.getStringExtra("START_ACTIVITY")));
            }
        }
    };

    /**
     * Increments the retry count and restarts the service with an intent limited to this package
     * that repeats the saved site settings, an A/3 packet and RETURN_FLG true, so the new session
     * sends that packet right after connecting. After a connect failure with no site IP it returns
     * without restarting.
     */
    private void reStart() {
        mRetryCnt++;

        if (socketConnectFlg) {
            WiseLog.e(TAG, "$$$$$$$$$$$$$$ 현재 접속 IP : " + site_ip);
            if (WMPCommon.isEmpty(site_ip)) {
                return;
            }
        }
        WiseLog.e(TAG, "$$$$$$$$$$$$$$ 재 접속 IP : " + site_ip);
        Intent reConnectIntent = new Intent(this.getPackageName() + ".WMSERVICE");
        reConnectIntent.setPackage(this.getPackageName());
        reConnectIntent.putExtra("SITE_CODE", site_code);
        reConnectIntent.putExtra("SITE_IP", site_ip);
        reConnectIntent.putExtra("SITE_PORT", site_port);
        reConnectIntent.putExtra("SITE_UPDATE_PORT", site_update_port);
        reConnectIntent.putExtra("SITE_SSL_PORT", site_ssl_port);
        reConnectIntent.putExtra("APP_STATE", app_state);
        String packet = String.valueOf(WMCommonUtil.makePacket(
                phoneNumber, "1", "A", "3", ""));
        reConnectIntent.putExtra("PACKET", packet);
        reConnectIntent.putExtra("SSO_DATA", sso_data);
        reConnectIntent.putExtra("RETURN_FLG", true);
        reConnectIntent.putExtra("RETRY_COUNT", mRetryCnt);
        WMCommonUtil.startService(getApplicationContext(), reConnectIntent);
        Thread thread = new Thread(this);
        if (wm_nstartid == 1) {
            WiseLog.i(TAG, "소켓 스레드 start()");
            thread.start();
        }
    }

    /**
     * Stops both this service and the template service by explicit package-scoped intents; the
     * phone-state receiver uses it to end the whole session.
     */
    private void closeService() {
        Intent installServiceIntent = new Intent(
                getApplicationContext().getPackageName() + ".WMSERVICE");
        installServiceIntent.setPackage(getApplicationContext().getPackageName());
        getApplicationContext().stopService(
                installServiceIntent);
        Intent installServiceIntent2 = new Intent(getApplicationContext().getPackageName()
                + ".TEMPLATE_SERVICE");
        installServiceIntent2.setPackage(getApplicationContext().getPackageName());
        getApplicationContext().stopService(
                installServiceIntent2);
    }

    /**
     * Reacts to phone-state broadcasts: an intent without a state is ignored, and the IDLE state,
     * which the telephony framework reports when no call is active, stops both services.
     */
    BroadcastReceiver callReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            WiseLog.d(TAG, "WMRECEIVER : " + intent.getAction());
            Bundle extras = intent.getExtras();
            String phoneState = extras.getString(TelephonyManager.EXTRA_STATE);
            if (!WMCommonUtil.isNotEmpty(phoneState)) {
                return;
            }

            if (phoneState.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                closeService();
            }
        }
    };

    /**
     * Decodes one packet whose fields are separated by backticks; the -1 limit keeps trailing
     * empty fields so indexes stay stable. Field 2 is the kind, 3 the type, 4 the state, and later
     * fields depend on them; for "p0`p1`2`B`1`T01-a-b`D01.xml", kind is 2, type B, state 1, the
     * template is "T01-a-b" and the data file "D01.xml". The method only sets shared fields, and
     * run() acts on them afterwards.
     */
    @SuppressLint("NewApi")
    private void getDataAnalysis(String aPacketString, byte[] aData, int aLen) {

        clearHandler();

        // 수신 패킷 분리.
        int nlengIndex = 0;
        int nDataIndex = 0;
        String aPacketStr[] = aPacketString.split("`", -1);

        // A packet without any backtick cannot hold the header fields, so the service stops
        // itself.
        if (aPacketStr.length == 1) {
            WiseLog.e(TAG, "======= PACKET ERROR ======");
            stopSelf();
            return;
        }

        String kind = aPacketStr[nlengIndex + 2];
        String type = aPacketStr[nlengIndex + 3];
        String state = aPacketStr[nlengIndex + 4];

        // Type A (agent state): kind 2 with state 3 names the template to show in field 5. "agent"
        // only clears b_endE1; an existing file or "close" is opened by run() through
        // callActionFlg; any other name starts an HTTP download tagged PACKET_A3 and blocks run()
        // through xmlLostFlg.
        if (type.equals("A")) {
            // Agent 상태
            if (kind.equals("1")) {
                // 폰번호 전송

            } else if (kind.equals("2")) {

                if (state.equals("1")) {
                    // 파일 수신

                } else if (state.equals("3")) {
                    requestFileName = aPacketStr[5];
                    String site_dir = String.valueOf(WMCommonUtil.workPath(site_code));
                    boolean file_exist = Boolean.parseBoolean(String.valueOf(WMCommonUtil.isExistFile(
                            requestFileName, site_dir)));
                    // Makes the next callActivity reset the accumulated send data, unless the
                    // template ID begins with "address".
                    totalSendDataInitFlg = true;

                    if (requestFileName.equals("agent")) {
                        b_endE1 = false;
                    } else if (file_exist || requestFileName.toLowerCase().equals("close")) {
                        requestTemplateId = requestFileName.split("-", -1)[0];
                        callActionFlg = true;
                        returnFlg = false;
                        // 수신 완료 플래그
                        receiveFileEnd = true;
                    } else {
                        // 파일이 없는 경우
                        WiseLog.i(TAG, "[" + requestFileName + "] 파일 없음 파일 요청");
                        callActionFlg = false;
                        xmlLostFlg = true;
                        mPacketType = PacketType.PACKET_A3;
                        WiseLog.i(TAG, "==== requestCk : "
                                + mRequestHandler.sendMessage(Message.obtain(mRequestHandler, 0,
                                requestFileName)));
                    }
                } else if (kind.equals("3") && state.equals("5")) {
                    WiseLog.e(TAG, "GCM ID 초기화 진행");
                    Log.e("123","GCM ID 초기화 진행");
                    String preferenceKey = "wisemobile_preference";
                    SharedPreferences prefs = getSharedPreferences(
                            preferenceKey, Context.MODE_PRIVATE);
                    SharedPreferences.Editor ed = prefs.edit();
                    ed.putString("REGISTRATION_ID", "");
                    ed.putBoolean("personal_infomation_send_flag2.0.4", false);
                    ed.commit();
                }

            }
        } else if (type.equals("B")) {
            // Type B (IVR). State 1 carries the template in field 5 and, only when there are
            // exactly seven fields, the data file in field 6; an empty field 6 means there is no
            // data file. With another field count dataFileName and dataFileFlg keep their current
            // values, which callActivity resets to empty and false.
            app_state = "IVR"; // IVR
            if (kind.equals("2")) {

                if (state.equals("1")) {
                    requestFileName = aPacketStr[5];
                    if (aPacketStr.length == 7) {
                        dataFileName = aPacketStr[6];

                        if (!WMPCommon.isEmpty(dataFileName)) {
                            dataFileFlg = true;
                        } else {
                            dataFileFlg = false;
                        }
                        WiseLog.i(TAG, "받을 DATA XML 명 : " + dataFileName);
                    }

                    String site_dir = String.valueOf(WMCommonUtil.workPath(site_code));
                    boolean file_exist = Boolean.parseBoolean(String.valueOf(WMCommonUtil.isExistFile(
                            requestFileName, site_dir)));

                    // An existing template, or "close", is opened at once when there is no data
                    // file; otherwise a B/5 request for the data file is queued in packetStr and
                    // the screen waits for it. A missing template is downloaded first, tagged
                    // PACKET_B1, so onSuccess can queue the same data request.
                    if (file_exist || requestFileName.toLowerCase().equals("close")) {
                        requestTemplateId = requestFileName.split("-", -1)[0];
                        if (dataFileFlg) {
                            WiseLog.i(TAG, "dataFileName : " + dataFileName);
                            // 소켓 통신을 통한 DATA 파일 수신
                            packetStr = String.valueOf(WMCommonUtil.makePacket(
                                    phoneNumber, "1", "B", "5", dataFileName));
                            receiveFileEnd = false;
                            callActionFlg = false;
                            returnFlg = true;
                        } else {
                            callActionFlg = true;
                            returnFlg = false;
                        }

                    } else {
                        // 파일이 없는 경우
                        WiseLog.i(TAG, "[" + requestFileName + "] 파일 없음 파일 요청");
                        callActionFlg = false;
                        xmlLostFlg = true;
                        mPacketType = PacketType.PACKET_B1;
                        WiseLog.i(TAG, "==== requestCk : "
                                + mRequestHandler.sendMessage(Message.obtain(mRequestHandler, 0,
                                requestFileName)));
                    }
                } else if (state.equals("4")) {

                    // XML 파일 수신
                    fileType = "TEMPLATE";
                    // State 4 carries a template file in chunks; receiveFileEnd is true only after
                    // the end chunk of an opened file. The data file is then requested with a B/5
                    // packet; in every other case nothing is sent.
                    receiveFile(aPacketStr, state, aData, aLen);

                    if (receiveFileEnd) { // 데이터 파일이 있을 경우 데이터 파일 다시 요청
                        if (dataFileFlg) {

                            WiseLog.i(TAG, "dataFileName : " + dataFileName);
                            // 소켓 통신을 통한 DATA 파일 수신
                            packetStr = String.valueOf(WMCommonUtil.makePacket(
                                    phoneNumber, "1", "B", "5", dataFileName));
                            callActionFlg = false;
                            returnFlg = true;

                            receiveFileEnd = false;
                        } else {
                            returnFlg = false;
                        }

                    } else {
                        returnFlg = false;
                    }
                } else if (state.equals("5")) {

                    // State 5 carries the data file. Once it is complete the screen is opened,
                    // unless the remote flag is set, in which case receiveFile has already told
                    // the AIDL clients through SEND_MSG and no screen is started here.
                    fileType = "DATA";
                    receiveFile(aPacketStr, state, aData, aLen);

                    if (receiveFileEnd) {
                        if (wiseInstance.getRemoteFlg()) {
                            callActionFlg = false;
                        } else {
                            callActionFlg = true;
                        }
                        totalSendDataInitFlg = true;

                    }
                    returnFlg = false;
                }
            }
        } else if (type.equals("C")) {
            // Type C (standalone), state 1: field 7 is a result code. "0" shows the
            // "submit_warning" template with the current template as file name; "1" moves to the
            // template in field 8, where "empty" means the stored next template; "9" shows the
            // template in field 8, or "connect_error" when it is "empty" or "null".
            app_state = "STANDALONE"; // AppStandAlone
            if (kind.equals("2")) {
                if (state.equals("1")) {
                    String result;

                    result = aPacketStr[nDataIndex + 7];
                    if (result.equals("0")) { // 실패

                        callActionFlg = true;

                        requestFileName = wiseInstance.getNowTemplateXml();

                        WiseLog.i(TAG, "서버 통신 결과 실패 - 호출할 템플릿 : " + requestFileName);
                        requestTemplateId = "submit_warning";
                        totalSendDataInitFlg = true;
                    } else if (result.equals("1")) {
                        String nextFileName = aPacketStr[nDataIndex + 8];
                        if (nextFileName.equals("empty")) {
                            nextFileName = wiseInstance.getNextTemplateXml();
                        }
                        requestFileName = nextFileName;
                        if (WMPCommon.isEmpty(requestFileName) || requestFileName.equals("null")) {
                            requestTemplateId = "connect_error";
                            callActionFlg = true;
                        } else {
                            // Field 6 names the data file, and "empty" means there is none. If
                            // there is one, the C/4 request is queued and the screen waits for the
                            // reply; otherwise the template is opened at once.
                            requestTemplateId = requestFileName.split("-", -1)[0];
                            dataFileName = aPacketStr[nDataIndex + 6];
                            WiseLog.i(TAG, "받을 DATA XML 명 : " + dataFileName);

                            if (!dataFileName.equals("empty")) {
                                dataFileFlg = true;
                                WiseLog.i(TAG, "dataFileName : " + dataFileName);
                                // 소켓 통신을 통한 DATA 파일 수신
                                packetStr = String.valueOf(WMCommonUtil.makePacket(
                                        phoneNumber, "1", "C", "4", dataFileName));
                                receiveFileEnd = false;
                                callActionFlg = false;
                                returnFlg = true;

                            } else {
                                dataFileFlg = false;
                                callActionFlg = true;
                                returnFlg = false;
                            }
                        }
                    } else if (result.equals("9")) {
                        requestFileName = aPacketStr[nDataIndex + 8];
                        callActionFlg = true;
                        if (requestFileName.equals("empty") || requestFileName.equals("null")) {
                            requestTemplateId = "connect_error";
                        } else {
                            requestTemplateId = requestFileName.split("-", -1)[0];
                        }
                        WiseLog.i(TAG, "서버 통신 결과 게이트웨이 접속 오류 - 호출할 템플릿 ID : "
                                + requestTemplateId);
                    }

                } else if (state.equals("4")) {
                    // XML 파일 수신
                    fileType = "DATA";

                    receiveFile(aPacketStr, state, aData, aLen);

                    if (receiveFileEnd) {

                        if (wiseInstance.getRemoteFlg()) {
                            callActionFlg = false;
                        } else {
                            callActionFlg = true;
                        }
                    }
                    returnFlg = false;
                }
            }
        } else if (type.equals("D")) {
            // Agent 상태
            app_state = "AGENT";
            WiseLog.d(TAG, "콜 상태 체크 - ivrFlg : " + wiseInstance.getIvrFlg());
            if (kind.equals("2")) {

                if (state.equals("1")) {

                    requestFileName = aPacketStr[nDataIndex + 5];
                    WiseLog.i(TAG, "requestFileName : " + requestFileName);

                    if (aPacketStr.length == 7) {
                        dataFileName = aPacketStr[nDataIndex + 6];
                        WiseLog.i(TAG, "받을 DATA XML 명 : " + dataFileName);

                        if (!WMPCommon.isEmpty(dataFileName) && !dataFileName.equals("empty")) {
                            dataFileFlg = true;
                        } else {
                            dataFileFlg = false;
                        }

                    }

                    String site_dir = String.valueOf(WMCommonUtil.workPath(site_code));
                    boolean file_exist = Boolean.parseBoolean(String.valueOf(WMCommonUtil.isExistFile(
                            requestFileName, site_dir)));

                    if (file_exist) {
                        requestTemplateId = requestFileName.split("-", -1)[0];
                        if (dataFileFlg) {
                            // 소켓 통신을 통한 DATA 파일 수신
                            packetStr = String.valueOf(WMCommonUtil.makePacket(
                                    phoneNumber, "1", type, "5", dataFileName));
                            receiveFileEnd = false;
                            callActionFlg = false;
                            returnFlg = true;
                        } else {
                            callActionFlg = true;
                            returnFlg = false;
                        }

                    } else {
                        WiseLog.i(TAG, "[" + requestFileName + "] 파일 없음 파일 요청");
                        callActionFlg = false;
                        xmlLostFlg = true;
                        mPacketType = PacketType.PACKET_D1;
                        WiseLog.i(TAG, "==== requestCk : "
                                + mRequestHandler.sendMessage(Message.obtain(mRequestHandler, 0,
                                requestFileName)));
                    }

                } else if (state.equals("2")) {

                    String result = aPacketStr[nDataIndex + 7];
                    if (result.equals("0")) { // 실패

                        callActionFlg = true;

                        requestFileName = wiseInstance.getNowTemplateXml();

                        WiseLog.i(TAG, "서버 통신 결과 실패 - 호출할 템플릿 : " + requestFileName);
                        requestTemplateId = "submit_warning";
                        totalSendDataInitFlg = true;
                    } else if (result.equals("1")) {

                        if (aPacketStr.length == 7) {
                            dataFileName = aPacketStr[nDataIndex + 6];
                            WiseLog.i(TAG, "받을 DATA XML 명 : " + dataFileName);

                            if (!WMPCommon.isEmpty(dataFileName)
                                    && !dataFileName.equals("empty")) {
                                dataFileFlg = true;
                            } else {
                                dataFileFlg = false;
                            }
                        }

                        requestFileName = aPacketStr[nDataIndex + 5];

                        if (WMPCommon.isNotEmpty(requestFileName) && requestFileName.equals("empty")) {
                            requestFileName = wiseInstance.getNextTemplateXml();
                        }

                        WiseLog.i(TAG, "requestFileName : " + requestFileName);

                        String site_dir = String.valueOf(WMCommonUtil.workPath(site_code));
                        boolean file_exist = Boolean.parseBoolean(String.valueOf(WMCommonUtil.isExistFile(
                                requestFileName, site_dir)));

                        if (file_exist) {
                            requestTemplateId = requestFileName.split("-", -1)[0];
                            if (dataFileFlg) {
                                // 소켓 통신을 통한 DATA 파일 수신
                                packetStr = String.valueOf(WMCommonUtil.makePacket(
                                        phoneNumber, "1", type, "5", dataFileName));
                                receiveFileEnd = false;
                                callActionFlg = false;
                                returnFlg = true;
                            } else {
                                callActionFlg = true;
                                returnFlg = false;
                            }

                        } else {
                            WiseLog.i(TAG, "[" + requestFileName + "] 파일 없음 파일 요청");
                            callActionFlg = false;
                            xmlLostFlg = true;
                            mPacketType = PacketType.PACKET_D2;
                            WiseLog.i(TAG, "==== requestCk : "
                                    + mRequestHandler.sendMessage(Message.obtain(mRequestHandler, 0,
                                    requestFileName)));
                        }

                    }
                } else if (state.equals("4")) {
                    // XML 파일 수신
                    fileType = "TEMPLATE";
                    // Template chunks for type D; after the end chunk a pending data file is
                    // requested with a D/5 packet, as in the B branch.
                    receiveFile(aPacketStr, state, aData, aLen);

                    if (receiveFileEnd) { // 데이터 파일이 있을 경우 데이터 파일 다시 요청
                        if (dataFileFlg) {
                            // 소켓 통신을 통한 DATA 파일 수신
                            packetStr = String.valueOf(WMCommonUtil.makePacket(
                                    phoneNumber, "1", type, "5", dataFileName));
                            callActionFlg = false;
                            returnFlg = true;
                            receiveFileEnd = false;
                        } else {
                            returnFlg = false;
                        }

                    } else {
                        returnFlg = false;
                    }

                } else if (state.equals("5")) {

                    fileType = "DATA";
                    // Data chunks for type D; completion opens the screen unless the remote flag
                    // hands the file to AIDL clients instead.
                    receiveFile(aPacketStr, state, aData, aLen);

                    if (receiveFileEnd) {
                        if (wiseInstance.getRemoteFlg()) {
                            callActionFlg = false;
                        } else {
                            callActionFlg = true;
                        }
                    }
                    returnFlg = false;
                } else if (state.equals("10")) {
                    // State 10 downloads the file named in field 5 and opens it in a viewer, as
                    // PDF when the path ends in ".pdf" and as an image otherwise; no template
                    // opens. The path is recorded only if a viewer started, so that onDestroy
                    // deletes it; without a viewer the file stays unrecorded.
                    callActionFlg = false;
                    File imageTempFile = WMCommonUtil.downloadFile(aPacketStr[5]);
                    if (imageTempFile != null) {
                        try {
                            if (imageTempFile.getAbsolutePath().endsWith(".pdf")) {
                                Uri path = Uri.fromFile(imageTempFile);
                                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                                pdfIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                pdfIntent.setDataAndType(path, "application/pdf");
                                startActivity(pdfIntent);
                            } else {
                                Uri path = Uri.fromFile(imageTempFile);
                                Intent imageIntent = new Intent(Intent.ACTION_VIEW);
                                imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                imageIntent.setDataAndType(path, "image/");
                                startActivity(imageIntent);
                            }

                            wiseInstance.addDownloadFileList(imageTempFile.getAbsolutePath());
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else if (type.equals("J")) {
            // Type J: the stored SSO payload is broadcast to this package, then the stored copy is
            // cleared so that wmConnect does not send it again after a reconnect.
            if (prefs == null) {
                prefs = getSharedPreferences("wisemobile_preference", MODE_PRIVATE);
            }
            sendSSOCallback(this, prefs.getString("sso_data", ""));
            SharedPreferences.Editor ed = prefs.edit();
            ed.putString("sso_data", "");
            ed.commit();
        }

    }

    /**
     * Broadcasts the SSO payload under the START_SERVICE action, limited to the given context's
     * own package.
     */
    private void sendSSOCallback(Context context, String data) {
        Intent intent = new Intent("kr.co.sellefen.wiseportal.library.START_SERVICE");
        intent.setPackage(context.getPackageName());
        intent.putExtra("data", data);
        context.sendBroadcast(intent);
    }

    /**
     * Opens the screen for the current request and then resets the per-request state. A template
     * ID that starts with "address" (a full-string regex match) keeps the accumulated send data
     * and clears totalSendDataInitFlg until a packet branch sets it again; otherwise the data is
     * reset. The file name "close" closes the screens; any other non-empty name starts the
     * template service and is stored as the next template; an empty name starts nothing but still
     * resets the state.
     */
    public void callActivity(String tempID) {
        WiseLog.i(TAG, " Activity 호출!!!!!!!!!!!!!!");
        Context context = getApplicationContext();

        if (tempID.matches("address.*")) {
            totalSendDataInitFlg = false;
        }

        if (totalSendDataInitFlg) {
            wiseInstance.initTotalSendData();
            totalSendDataInitFlg = true;
        }
        WiseLog.w(TAG, "서버에서 넘기는 데이터 - requestFileName:" + requestFileName
                + " // DATA_FLG : " + dataFileFlg + " // dataFileName : "
                + dataFileName);
        if (WMPCommon.isNotEmpty(requestFileName)) {
            if (requestFileName.toLowerCase().equals("close")) {
                Intent intent = new Intent(
                        "wisemobile.wiseMobile.ACTIVITY_FINISH");
                context.sendBroadcast(intent);
            } else {
                Intent serviceIntent = new Intent(context.getPackageName() + ".TEMPLATE_SERVICE");
                serviceIntent.putExtra("PHONE_NUMBER", phoneNumber);
                serviceIntent.putExtra("REQUEST_FILE_NAME", requestFileName);
                serviceIntent.putExtra("APP_STATE", app_state);
                serviceIntent.putExtra("SITE_DIR", site_dir);
                serviceIntent.putExtra("DATA_FLG", dataFileFlg);
                serviceIntent.putExtra("DATA_FILE_NAME", dataFileName);
                serviceIntent.putExtra("SITE_IP", site_ip);
                serviceIntent.putExtra("SITE_UPDATE_PORT", site_update_port);
                serviceIntent.setPackage(getPackageName());
                WMCommonUtil.startService(context, serviceIntent);
                wiseInstance.setNextTemplateXml(requestFileName);
            }
        }

        // 액티비티를 실행시켰으므로 플래그 초기화
        callActionFlg = false;
        returnFlg = false;
        // 파일을 받았거나 데이터 파일을 업데이트 했다면 파일 수신완료 플래그를 초기화해준다.
        receiveFileEnd = false; // false로 바꾸어준다.
        dataFileFlg = false;
        dataFileName = "";
        requestFileName = "";
        wiseInstance.setActivityHold(false);

        // StandAlone 상태에서 실행 중인 액티비티가 있으면 종료 브로드캐스트를 보낸다.
        if (app_state.equals("STANDALONE") && !tempID.equals("submit_warning")) {
                if (Boolean.parseBoolean(String.valueOf(WMCommonUtil.checkRunningActivity(this, "*")))) {
                    Intent activityIntent = new Intent("wisemobile.wiseMobile.ACTIVITY_FINISH");
                    context.sendBroadcast(activityIntent);
                }
        }
    }

    /**
     * Registers the CALL_ACTIVITY receiver for this package and the phone-state receiver; it is
     * called only on the first start and guarded by mRecevierFlag.
     */
    private void registerReceiver() {
        if (!mRecevierFlag) {

            IntentFilter filter = new IntentFilter();
            filter.addAction(WMService.this.getPackageName() + ".CALL_ACTIVITY");
            registerReceiver(mReceiver, filter);

            IntentFilter phoneStateFilter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            registerReceiver(callReceiver, phoneStateFilter);

            mRecevierFlag = true;
        }
    }

    /**
     * Removes both receivers only if they were registered, since unregistering a receiver that was
     * never registered throws IllegalArgumentException.
     */
    private void unregisterReceiver() {
        if (mRecevierFlag) {
            unregisterReceiver(mReceiver);
            unregisterReceiver(callReceiver);
            mRecevierFlag = false;
        }
    }




    /**
     * 서버에서 데이터를 실제로 받아서 처리하는 함수이다.
     *
     * @param aPacketStr 파일 전송과 관련된 데이터
     * @param state      패킷 상태 코드
     * @param aData      전달된 데이터
     * @param aLen       전달된 데이터 길이
     */

    private void receiveFile(String aPacketStr[], String state, byte[] aData, int aLen) {
        // Field 5 marks the chunk: "S" starts a file named in field 6, "I" carries payload bytes,
        // "E" ends the file, and any other value clears the receive flags. For a start chunk the
        // file is opened under the site directory; a name whose last '.' part is "zip", or a
        // state-5 data file, leaves requestFileName unchanged.
        if (aPacketStr[5].equals("S")) {
            receiveFileEnd = false;// 받는 중이므로 false로 바꾸어준다.
            // These assignments also set m_downloadfilename, which SEND_MSG later sends to AIDL
            // clients, and set site_dir to the site code, which callActivity passes on as
            // SITE_DIR.
            downLoadOpen(m_downloadfilename = aPacketStr[6], site_dir = site_code);
            String distCtgry[] = aPacketStr[6].split("[.]", -1);
            if (!"zip".equals(distCtgry[distCtgry.length - 1])) {
                if (!state.equals("5")) {
                    if (fileType.equals("TEMPLATE")) {
                        requestFileName = aPacketStr[6];
                        requestTemplateId = requestFileName.split("-", -1)[0];
                    }
                }
            }
        } else if (aPacketStr[5].equals("I")) {

            // The payload starts after the first six fields and their separators. With fields "a",
            // "b", "2", "B", "4", "I", each one character long, the offset is six times 1+1, so
            // 12, and 12 fewer bytes than aLen are written. The character count matches the byte
            // offset only while those header fields are ASCII.
            int nDataIndex = 0;

            for (int i = 0; i <= 5; i++)
                nDataIndex = nDataIndex + aPacketStr[i].length() + 1;

            downloadwrite(aData, nDataIndex, aLen - nDataIndex);

        } else if (aPacketStr[5].equals("E")) {

            // Whether a file was open must be read before downloadclose, which always sets m_fos
            // to null; without an open file the end chunk clears all flags and nothing is opened.
            boolean fileOpened = m_fos != null;
            // 다운로드한 파일을 담아둔 스트림을 닫는다.
            downloadclose();
            if (!fileOpened) {
                callActionFlg = false;
                returnFlg = false;
                receiveFileEnd = false;
                return;
            }
            WiseLog.i(TAG, "데이터 받기 플래그 : " + dataFileFlg);


                // A pending data file turns into another send, while a finished download with no
                // data file asks run() to open the screen; the caller may overwrite returnFlg and
                // callActionFlg afterwards.
                if (dataFileFlg) {
                    // 데이터 파일을 받아야 하면 다시 통신을 한다.
                    returnFlg = true;
                    callActionFlg = false;
                } else {
                    // 받을 데이터 파일이 없으므로 액티비티를 호출한다.
                    returnFlg = false;
                    callActionFlg = true;
                }
                receiveFileEnd = true;

            // When the remote flag is set, AIDL clients are told the downloaded file name through
            // SEND_MSG on mHandler.
            if (wiseInstance.getRemoteFlg()) {
                WiseLog.d(TAG, "################ 파일다운완료 --> AIDL 호출");
                mHandler.sendEmptyMessage(SEND_MSG);
            }
        } else {
            callActionFlg = false;
            returnFlg = false;
            receiveFileEnd = false;
        }
    }

    /**
     * Opens the output stream for a received file and closes any earlier one first. The root is
     * WMCommonUtil.rootPath() when external storage is mounted, else "/". A template
     * "T01-A-B-c.xml" under dirs "S1" goes to root+"S1/T01-A-B/T01-A-B-c.xml", so template names
     * need at least three '-' separated parts; a data file goes to root+"dataxml/"+name.
     */
    public void downLoadOpen(String fileName, String dirs) {
        downloadclose();

        String mSDCardState = Environment.getExternalStorageState();

        String troot = "/";
        if (mSDCardState.equals(Environment.MEDIA_MOUNTED)) {
            troot = String.valueOf(WMCommonUtil.rootPath());
        }
        StringBuffer buf = new StringBuffer(troot);
        String baseDir;
        if (fileType.equals("TEMPLATE")) {
            String input[] = fileName.split("-");
            buf.append(dirs);
            baseDir = buf.toString();
            buf.append("/");
            for (int i = 0; i < 3; i++) {
                buf.append(input[i]);
                if (i != 2)
                    buf.append("-");
            }
            buf.append("/");
            buf.append(fileName);
        } else {
            buf.append("dataxml");
            baseDir = buf.toString();
            buf.append("/");
            buf.append(fileName);
        }

        String dn = buf.toString();
        WiseLog.i(TAG, "#### XMLFile Down Path : " + dn);


        File f = new File(dn);
        if (!isInsideDir(new File(baseDir), f)) {
            WiseLog.e(TAG, "#### XMLFile Down Path is outside of " + baseDir);
            return;
        }
        File fp = new File(f.getParent());
        // mkdir creates only the last directory level; if a higher level is missing, opening the
        // stream fails, the error is logged and m_fos stays null.
        fp.mkdir();// 상위 폴더를 생성한다.

        try {
            m_fos = new FileOutputStream(f);

        } catch (Exception ioe) {
            WiseLog.i(TAG, ioe.getMessage());
        }

    }

    /**
     * Compares canonical paths, so "." and ".." segments and symbolic links are resolved first;
     * the trailing separator keeps "/data/ab" from matching base "/data/a". If the canonical paths
     * cannot be determined, the target counts as outside.
     */
    private static boolean isInsideDir(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }
            return targetPath.startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Always leaves m_fos null, even when close throws, so a later downloadwrite becomes a no-op
     * until the next start chunk.
     */
    public void downloadclose() {

        try {
            if (m_fos != null) {
                m_fos.close();

            }
        } catch (Exception ioe) {
            WiseLog.i(TAG, ioe.getMessage());
        } finally {
            m_fos = null;
        }
    }

    /**
     * Writes one chunk to the open file; without an open file the chunk is dropped, and a write
     * error is printed while the stream stays open for later chunks.
     */
    public void downloadwrite(byte[] value, int pos, int len) {

        if (m_fos == null) {
            return;
        }
        try {
            m_fos.write(value, pos, len);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    public void run() {

        int nread;
        int noffset, nlength;
        byte recv_buf[];
        int i = 0;
        recv_buf = new byte[2048];
        // Each pass of the outer loop is one connection: connect and handshake, then read frames
        // until an error, then close and try again while wm_bservice is still true.
        while (wm_bservice) {

            while (wm_bservice && !wm_bconnect) {

                // A failed connect ends the whole service: socketConnectFlg makes onDestroy start
                // a reconnect while fewer than five retries have been made, and the key is
                // dropped.
                if (wvSocket.TCP_Connect(site_ip, site_port)) {
                    WiseLog.i(TAG, "wvSocket.getInetAddress() : " + wvSocket.getInetAddress().toString());
                } else {
                    WiseLog.d(TAG, "소켓 연결 실패 - 서버 반응 없음");
                    wm_bconnect = false;
                    wm_btimeout = false;
                    socketConnectFlg = true;
                    wm_bservice = false;
                    restartService = false;
                    WMPCommon.AES_KEY =null;
                    stopSelf();
                    break;
                }



                clearHandler();

                prefs = getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);

                if (wiseInstance == null)
                    wiseInstance = WiseSingleton.getInstance(getApplicationContext());

                String registration_id = prefs.getString("REGISTRATION_ID", "");

                WiseLog.i(TAG, "======= SITE IP = " + site_ip + " | SSL PORT = " + site_ssl_port);
                String version = String.valueOf(WMCommonUtil.getAppVersionName(this));
                // The AES key is fetched over HTTPS from the site's SSL port, using the push
                // registration ID, phone number and app version. Without a key the inner loop ends
                // with wm_bconnect false, so the socket is closed and the outer loop connects
                // again.
                byte[] key = WMCommonUtil.downloadKey(String.valueOf(WMCommonUtil.getSSLUrl(site_ip,
                        site_ssl_port)),registration_id,phoneNumber,version);
                if (key == null){
                    WiseLog.i(TAG,"==아래");
                    break;
                }else{
                    WiseLog.i(TAG,"==위");
                }

                WMPCommon.AES_KEY = key ;


                Socket sock = wvSocket.TCP_GetSock();
                wiseInstance.setWiseSocket(sock);
                wm_btimeout = true;
                // A successful key download means the server was reached, so the reconnect counter
                // starts over.
                mRetryCnt = 0;
                byte[] sendData = WMCommonUtil.dataLength(phoneNumber, (byte) 10);
                i = 0;
                // Handshake: send the length packet, then wait up to two seconds for a reply, with
                // at most three sends. A receive error leaves wm_btimeout true, so the connect
                // loop starts over, and a timeout simply sends again. After three tries without a
                // positive length the service stops.
                while (wm_btimeout) {
                    if (i >= 3) {
                        WiseLog.e(TAG, "======= Handshake fail =======");
                        WMPCommon.AES_KEY =null;
                        wm_bconnect = false;
                        wm_btimeout = true;
                        wm_bservice = false;
                        restartService = false;
                        stopSelf();
                        break;
                    }
                    i++;

                    // socket 연결 성공하면 서버측으로 길이 패킷을 보냄.
                    try {
                        int nSize = sendData.length;
                        wvSocket.TCP_Send(this, sendData, nSize);
                        sock.setSoTimeout(2000);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        break;
                    }

                    noffset = 0;
                    Arrays.fill(recv_buf, (byte) (0));

                    int ret_code = wvSocket.TCP_Receive(recv_buf);

                    if (ret_code == -1) { // 수신 에러
                        WiseLog.i(TAG, "[ TCP_Receive Error...0 ] 0:4:" + ret_code);
                        wm_bconnect = false;
                        break;

                    } else if (ret_code == -99) { // 소켓 연결 시간 초과. 2초 동안 재수신 시도함.
                        WiseLog.i(TAG, "TCP_Receive time out...");
                        wm_btimeout = true;

                    }
                    else {//성공
                        wm_btimeout = false;
                        String sTemp = null;

                        try {
                            sTemp = new String(recv_buf, 0, ret_code);
                            WiseLog.i(TAG, "[" + wm_nstartid + "] receive 데이터 길이는  " + sTemp);
                        } catch (Exception e) {
                            WiseLog.e(TAG, "[" + wm_nstartid + "] " + e.getMessage());
                            break;
                        }

                        int nData_size = 0;

                        // The reply must begin with a four-character decimal length such as
                        // "0012"; a malformed reply uses up a try and sends again.
                        try {
                            nData_size = Integer.parseInt(sTemp.substring(
                                    noffset, noffset + 4).trim());
                            WiseLog.d(TAG, "SSL receive data = " + sTemp + " || receiveLength = " + nData_size);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            continue;
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                            continue;
                        }

                        // Only a positive length completes the handshake; "0000" counts as no
                        // answer and another try follows.
                        if (nData_size > 0) {
                            wm_btimeout = false;
                            break;
                        }else{
                            // 수신 길이가 0이면 다시 시도한다.
                            wm_btimeout = true;
                        }
                    }

                }

                if (!wm_btimeout) {

                    try {
                        // The two-second handshake timeout is removed, so reads in the frame loop
                        // block until data arrives or the socket fails.
                        sock.setSoTimeout(0);
                        wiseInstance.setWiseSocket(sock);
                    } catch (SocketException e) {
                        WiseLog.i(TAG,
                                "Socket Exception" + e.getMessage());
                    }

                    wm_bconnect = true;
                    wmConnect();
                    break;
                }
            }

            // Frame loop: each pass first sends any packet queued by getDataAnalysis, onSuccess or
            // a later start command, then reads exactly one frame.
            while (wm_bservice && wm_bconnect) {
                if (returnFlg) {
                    try {
                        wvSocket.TCP_Send(this, packetStr);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    returnFlg = false;
                }

                // 아래 while 문은 소켓메시지 앞의 4Byte값으로 읽을 데이터의 길이를 미리 판별하는 부분이다.
                // 4Byte값만큼 우선 읽고, 실제 데이터 길이만큼 사용자가 읽으면 된다.
                noffset = 0;
                Arrays.fill(recv_buf, (byte) (0));
                // Every frame starts with a four-byte ASCII length; for example "0123" means 123
                // more bytes follow and are read into the buffer after the prefix.
                nlength = 4;

                nread = wvSocket.TCP_Receive(recv_buf, noffset, nlength);

                // A read error leaves the loop and marks the session for an A/3 packet after the
                // reconnect.
                if (nread == -1) { // 수신 에러
                    WiseLog.i(TAG, "[ TCP_Receive Error...1 ] 0:4:" + nread);
                    wm_bconnect = false;
                    restartService = true;
                    break;
                } else if (nread == -99) { // 소켓 연결 시간 초과. 잠시 대기 후 재수신 시도함.
                    WiseLog.i(TAG, "TCP_Receive time out...");
                    try {
                        WiseLog.i(TAG, "Thread Sleep 500");
                        Thread.sleep(500);
                    } catch (Exception e) {
                    }
                    continue;
                }

                String sTemp = null;

                try {
                    sTemp = new String(recv_buf, 0, nlength);
                    WiseLog.i(TAG, "[" + wm_nstartid + "] receive 데이터 길이는  " + sTemp);
                } catch (Exception e) {
                    WiseLog.e(TAG, "[" + wm_nstartid + "] " + e.getMessage());
                    break;
                }

                noffset += nread;

                int nData_size = Integer.parseInt(sTemp.trim());
                // The buffer grows when prefix plus payload do not fit: for 3000 bytes the extra
                // size is (3000/1024 + 1 - 2) * 1024 = 1024, giving a 3072-byte buffer. In general
                // the new size is the next multiple of 1024 above the needed length.
                if (recv_buf.length < noffset + nData_size) {
                    int size = (((noffset + nData_size) / 1024) + 1 - 2) * 1024;
                    recv_buf = new byte[2048 + size];
                }

                // Reads until the rest of the payload has arrived. With 500 bytes expected and a
                // first read of 300, the offset moves from 4 to 304 and 200 remain; a read of
                // exactly 200 then ends the loop. A timeout result reads again.
                while (wm_bservice && wm_bconnect) {

                    nread = wvSocket.TCP_Receive(recv_buf, noffset, nData_size);

                    if (nread == -1 ) { // 수신 에러
                        WiseLog.i(
                                TAG,
                                "[" + wm_nstartid + "] TCP_Receive Error...2  " + noffset
                                        + " : " + nData_size + " : " + nread);
                        wm_bconnect = false;
                        restartService = true;
                        break;
                    } else if (nread == nData_size) {
                        break;
                    } else if (nread == -99) {
                        continue;
                    }
                    WiseLog.i(TAG, "[" + wm_nstartid + "] receive 데이터 길이는 " + nData_size
                            + " : " + nread);
                    // 뒷 부분으로 정보를 덮어씌워서 버퍼의 모자란 부분을 보충한다.
                    noffset += nread;
                    nData_size -= nread;
                }

                if (wm_bservice && wm_bconnect) {
                    // The decoded text starts after the four-byte length and the byte after it: in
                    // the example above, offset 304 plus the last read of 200 gives 504 bytes, and
                    // bytes 5 to 503 are passed to AES_Decode with the key from the handshake.
                    String jsonData = String.valueOf(WMCommonUtil.AES_Decode(new String(recv_buf, 5, noffset + nread - 5), WMPCommon.AES_KEY));

                    byte[] bs = null;
                    try {
                         bs = jsonData.getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    WiseLog.i(TAG, "[" + WMCommonUtil.currentSimpleDateFormat("yy/MM/dd HH:mm:ss") + "] Receive Socket Message : " + jsonData);
                    try {
                        // This split has no limit, so trailing empty fields are dropped, unlike
                        // the split in getDataAnalysis; it only decides the E-packet finish and
                        // whether the frame is analysed.
                        String aPacketStr[] = jsonData.split("`");

                        if(aPacketStr.length != 0){
                            if(aPacketStr[2].equals("2") && aPacketStr[3].equals("E") && b_endE1){
                                activityFinish();
                            }
                        }

                        if (aPacketStr.length != 0) {
                            if (aPacketStr.length > 5 && aPacketStr[5].equals("agent")) {
                                b_start = false;
                                b_endE1 = false;
                            } else {
                                b_start = true;
                            }
                        }  else {
                            b_start = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // After the analysis run() acts on the flags it set: it opens the requested
                    // screen, and it stays here while a missing template is downloaded, so frames
                    // are handled strictly one after another.
                    if (b_start) {

                        getDataAnalysis(jsonData, bs, bs.length);

                        WiseLog.i(TAG, "receiveFileEnd : " + receiveFileEnd
                                + " // callActionFlg : " + callActionFlg + " // xmlLostFlg : "
                                + xmlLostFlg);

                        if (callActionFlg) {
                            WiseLog.i(TAG, "requestTemplateId : " + requestTemplateId);
                            // For the "close" template the in-call screen is brought forward
                            // first: on Lollipop and later through TelecomManager, and on older
                            // releases through a reflective call on the telephony manager's hidden
                            // getITelephony method. Any failure there is only printed, and the
                            // screens are still closed afterwards.
                            if (requestTemplateId.equals("close")
                                    && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
                                telecomManager.showInCallScreen(true);
                            } else if (requestTemplateId.equals("close")) {

                                TelephonyManager telephonyService = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                                try {
                                    String className = telephonyService.getClass()
                                            .getName();
                                    Class<?> classx = Class.forName(className);
                                    Method method = classx
                                            .getDeclaredMethod("getITelephony");
                                    method.setAccessible(true);
                                    a_2 telephonyService2 = (a_2) method
                                            .invoke(telephonyService);
                                    telephonyService2.showCallScreen();
                                    telephonyService2.showCallScreenWithDialpad(true);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // callActivity also resets callActionFlg and the other request fields,
                            // so the same screen is not opened again for the next frame.
                            callActivity(requestTemplateId);

                        }

                        // File을 다 받기 전까지 receive 부분을 블락시킨다.
                        while (xmlLostFlg) {
                            // Sleeps in 1 ms steps while xmlLostFlg is set; onSuccess, onFail or
                            // the request handler clears it.
                            try {
                                Thread.sleep(1);
                            } catch (Exception innerE) {
                            }
                        }

                    }
                } else {
                    break;
                }

            }
            // Closing the socket here lets the outer loop reconnect after a read error, as long as
            // wm_bservice is still true.
            wvSocket.TCP_Close();
            WiseLog.i(TAG, "TCP Close() : 소켓을 닫았습니다!!!!");

        }

        // 소켓 닫기
        wvSocket.TCP_Close();
        WiseLog.i(TAG, "run () - while end >>>>> Thread EXIT [" + wm_nstartid + "] exit while...");

    }

    /**
     * Runs once per successful handshake, on the socket thread: it stores the socket, broadcasts
     * SERVICE_RESTART when the singleton asks for it, and sends the queued packet, a restart A/3
     * and a stored SSO J/1 packet in that order. It then opens a screen requested before
     * connecting, and for IVR sessions schedules the idle stop.
     */
    public void wmConnect() {
        wiseInstance.setWiseSocket(wvSocket.TCP_GetSock());
        // 서비스 재시작 플래그가 있으면 재시작 브로드캐스트를 보낸다
        if (wiseInstance.getRestartServiceFlg()) {
            Intent rebootServiceIntent = new Intent(
                    "wisemobile.wiseMobile.SERVICE_RESTART");
            getApplicationContext().sendBroadcast(rebootServiceIntent);
        }
        Log.e("123", "접속 요청 " + packetStr);
        // A packet ending in "A`3" gets a timestamp appended. The saved SMART_ARS_PACKET_TIME is
        // reused when present, otherwise a new one is created and saved, so reconnects repeat the
        // first time until the keep-alive thread clears it.
        if (packetStr.endsWith("A`3")) {
            String str_packet = SharedPreferenceUtil.getStringPreference(
                    getApplicationContext(), "SMART_ARS_PACKET_TIME");
            Log.e("123", "str_packet " + str_packet);
            if (str_packet.equals("")) {
                String nowTime = WMPCommon.getTimeSocket();
                packetStr += "`" + nowTime;
                SharedPreferenceUtil.putStringPreference(getApplicationContext(),
                        "SMART_ARS_PACKET_TIME", nowTime);
                Log.e("123", "str_packeㅇㅇㅇㅇㅇㅇㅇt " + str_packet);
            } else {
                Log.e("123", "str_ㄴㄴㄴㄴpackeㅇㅇㅇㅇㅇㅇㅇt " + str_packet);
                packetStr += "`" + str_packet;
            }
        }

        WiseLog.d(TAG, "returnflg = " + returnFlg + " || packetStr = " + packetStr);
        if (returnFlg) {
            try {
                wvSocket.TCP_Send(this, packetStr);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            returnFlg = false;
        }

        if (restartService) {
            String packet = String.valueOf(WMCommonUtil.makePacket(
                    phoneNumber, "1", "A", "3", ""));
            try {
                wvSocket.TCP_Send(this, packet);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            restartService = false;
        }

        String send_sso_data = prefs.getString("sso_data", "");
        if (WMPCommon.isNotEmpty(send_sso_data)) {
            String packet = String.valueOf(WMCommonUtil.makePacket(
                    phoneNumber, "1", "J", "1", send_sso_data));
            try {
                wvSocket.TCP_Send(this, packet);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        // 소켓 연결후 화면 표시 루틴 시작
        if (callActionFlg) {
            // A screen requested before the connection is opened only when
            // WMCommonUtil.getUpdateService reports false; in APS mode the file name is the whole
            // APS_TEMPLATE, whose prefix became requestTemplateId in onStartCommand.
            boolean updateService = Boolean.parseBoolean(String.valueOf(WMCommonUtil.getUpdateService(getApplicationContext())));
            WiseLog.v(TAG, "updateService = " + updateService);
            if (!updateService && !aps_mode) {

                callActivity(requestTemplateId);
            } else if (!updateService && aps_mode) {
                requestFileName = aps_template;
                callActivity(requestTemplateId);
            }
        }
        // 클라이언트들이 일정시간 동안 화면을 띄우지 않을때 서비스들이 종료처리되게 끔 해줌.
        if ("IVR".equals(app_state)) {
            WiseLog.d(TAG, "===== Connect Handler Register =====");
            // The delay is 5 * 60 * 1000 = 300000 ms, five minutes; the next analysed packet or
            // connect attempt cancels it through clearHandler, otherwise mConnectHandler stops the
            // service.
            mConnectHandler.sendEmptyMessageDelayed(0, 5 * 60 * 1000);
        }
    }

}
