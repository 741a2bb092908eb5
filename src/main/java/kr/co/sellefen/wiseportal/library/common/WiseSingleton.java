/*
 * Keeps one process-wide session object that the library's services and template screens read and
 * write. It holds the session socket, the names of the current, next and data template files, the
 * session flags, and a '#'-joined record of what the screens collected. getInstance creates it
 * lazily and, on that first call, passes the context to WMCommon. init empties the per-session
 * fields between sessions. Site server values come from WMConst rather than from fields, and the
 * site info list is replaced wholesale by its setter.
 */
package kr.co.sellefen.wiseportal.library.common;

import android.content.Context;

import java.net.Socket;
import java.util.ArrayList;

import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;

/**
 * State shared by the library's services and template screens during one Smart ARS session:
 * the open socket, the template chain, the data collected from the screens and the site server.
 */
public class WiseSingleton {

	/** How the last picture was taken ("gallery", "camera" or "" when none). */
	public static String g_str_ActionKind = "";

	/**
	 * Created on the first getInstance call and kept for the life of the process.
	 */
	private static WiseSingleton sInstance;

	private Socket wiseSocket;
	private final ArrayList<String> downloadFileList = new ArrayList<String>();
	private boolean remoteFlg;
	private String nowTemplateXml = "";
	private String nextTemplateXml = "";
	private String dataXml = "";
	private boolean ivrFlg;
	private boolean ivrGcmClose;
	private boolean restartServiceFlg;
	private boolean activityHold;
	/**
	 * Guarded by the synchronized methods below; its length decides whether a separator is needed
	 * before the next value.
	 */
	private final StringBuffer totalSendData = new StringBuffer();
	private String addressData = "";
	private String appState = "";
	private ArrayList<SiteInfoXMLModel> siteInfoList = new ArrayList<SiteInfoXMLModel>();

	private WiseSingleton() {
	}

	public static synchronized WiseSingleton getInstance(Context context) {
		// Only the first caller's context reaches WMCommon; contexts passed on later calls are
		// ignored.
		if (sInstance == null) {
			sInstance = new WiseSingleton();
			WMCommon.setContext(context);
		}
		return sInstance;
	}

	/** Clears the session state; the site server settings stay. */
	public synchronized void init() {
		wiseSocket = null;
		downloadFileList.clear();
		remoteFlg = false;
		nowTemplateXml = "";
		nextTemplateXml = "";
		dataXml = "";
		ivrFlg = false;
		restartServiceFlg = false;
		activityHold = false;
		// setLength(0) empties the buffer in place, so the same object stays shared.
		totalSendData.setLength(0);
		addressData = "";
		appState = "";
	}

	// ---- site server ----

	public String getSiteIp() {
		return WMConst.siteIp();
	}

	public String getSitePort() {
		return WMConst.sitePort();
	}

	public String getSiteUpdatePort() {
		return WMConst.siteUpdatePort();
	}

	public String getSiteSSLPort() {
		return WMConst.siteSSLPort();
	}

	public String getSiteCode() {
		return WMConst.siteCode();
	}

	public String getDexVersion() {
		return WMConst.DEX_VERSION;
	}

	public void setSiteInfoXMLModel(ArrayList<SiteInfoXMLModel> list) {
		// A null list becomes an empty one, so getSiteInfoXMLModel never returns null.
		siteInfoList = list == null ? new ArrayList<SiteInfoXMLModel>() : list;
	}

	public ArrayList<SiteInfoXMLModel> getSiteInfoXMLModel() {
		return siteInfoList;
	}

	// ---- socket and downloads ----

	public Socket getWiseSocket() {
		return wiseSocket;
	}

	public void setWiseSocket(Socket socket) {
		// The socket is stored as given, and init later sets the reference back to null.
		wiseSocket = socket;
	}

	public ArrayList<String> getDownloadFileList() {
		// The live list is returned, so callers that change it change the shared session state.
		return downloadFileList;
	}

	public void addDownloadFileList(String path) {
		downloadFileList.add(path);
	}

	// ---- session flags ----

	public boolean getRemoteFlg() {
		return remoteFlg;
	}

	public void setRemoteFlg(boolean flg) {
		remoteFlg = flg;
	}

	public boolean getIvrFlg() {
		return ivrFlg;
	}

	public void setIvrFlg(boolean flg) {
		ivrFlg = flg;
	}

	public boolean getivrGcmClose() {
		return ivrGcmClose;
	}

	public void setivrGcmClose(boolean flg) {
		ivrGcmClose = flg;
	}

	public boolean getRestartServiceFlg() {
		return restartServiceFlg;
	}

	public void setRestartServiceFlg(boolean flg) {
		restartServiceFlg = flg;
	}

	public boolean getActivityHold() {
		return activityHold;
	}

	public void setActivityHold(boolean hold) {
		activityHold = hold;
	}

	public String getAppState() {
		// A null set through setAppState reads back as "".
		return appState == null ? "" : appState;
	}

	public void setAppState(String state) {
		appState = state;
	}

	// ---- template chain ----

	public String getNowTemplateXml() {
		return nowTemplateXml;
	}

	public void setNowTemplateXml(String name) {
		nowTemplateXml = name;
	}

	public String getNextTemplateXml() {
		return nextTemplateXml;
	}

	public void setNextTemplateXml(String name) {
		nextTemplateXml = name;
	}

	public String getDataXml() {
		return dataXml;
	}

	public void setDataXml(String name) {
		dataXml = name;
	}

	// ---- collected data ----

	/** All values the screens collected since the last reset, joined with '#'. */
	public synchronized String getTotalSendData() {
		return totalSendData.toString();
	}

	public synchronized void appendTotalSendData(String value) {
		// Null or empty values add nothing, not even a separator.
		if (value == null || value.length() == 0) {
			return;
		}
		// '#' goes only between values: appending "a", then "", then "b" yields "a#b", with no
		// leading or trailing '#'.
		if (totalSendData.length() > 0) {
			totalSendData.append('#');
		}
		totalSendData.append(value);
	}

	public synchronized void initTotalSendData() {
		totalSendData.setLength(0);
	}

	public String getAddressData() {
		return addressData == null ? "" : addressData;
	}

	public void setAddressData(String data) {
		addressData = data;
	}
}
