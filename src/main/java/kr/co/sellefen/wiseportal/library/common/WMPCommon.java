package kr.co.sellefen.wiseportal.library.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;

/**
 * Shared helpers of the portal library: string checks, device and site information, the report
 * request to the site server, and the session key of the socket.
 */
public class WMPCommon {

	private static final String TAG = WMPCommon.class.getSimpleName();

	/** Session key of the open socket, fetched from the site server on connect; null when closed. */
	public static byte[] AES_KEY = null;

	/** Key that encodes the parameters of the report requests to the site server. */
	public static final String HTTP_AES_KEY = "WiseMobileReport";

	private static final String PROPERTY_SMART_ARS = "SMART_ARS_ACTION";

	private WMPCommon() {
	}

	// ---- strings ----

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/** Null, empty or the text "null". */
	public static boolean isNull(String str) {
		return isEmpty(str) || "null".equals(str);
	}

	public static boolean isNotNull(String str) {
		return !isNull(str);
	}

	public static String toUpperCase(String str) {
		return str == null ? "" : str.toUpperCase(Locale.US);
	}

	/**
	 * Resource id of name in the R class of package packageName (e.g. R.layout.list_item for
	 * ("pkg", "layout", "list_item")); 0 when there is no such resource.
	 */
	public static int getResourseIdByName(String packageName, String className, String name) {
		try {
			Class<?> r = Class.forName(packageName + ".R$" + className);
			return r.getField(name).getInt(null);
		} catch (Exception e) {
			WiseLog.e(TAG, "resource not found : " + className + "/" + name);
			return 0;
		}
	}

	// ---- device ----

	/**
	 * The line number of this phone in domestic form ("+82" becomes "0"), or "" when it cannot be
	 * read.
	 */
	public static String getPhoneInfo(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm == null) {
				return "";
			}
			String number = tm.getLine1Number();
			if (number == null) {
				return "";
			}
			number = number.replace("-", "").trim();
			if (number.startsWith("+82")) {
				number = "0" + number.substring(3);
			}
			return number;
		} catch (SecurityException e) {
			WiseLog.e(TAG, "phone number not readable : " + e.getMessage());
			return "";
		}
	}

	public static String getAppVersionName(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return info.versionName == null ? "" : info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getLibraryVersion() {
		return WMConst.LIBRARY_VERSION;
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
		if (isEmpty(packageName)) {
			return false;
		}
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** Package name of the site's own Smart ARS app. */
	public static String getSitePackageName(Context context, String siteCode) {
		return WMConst.SITE_PACKAGE_PREFIX + siteCode.toLowerCase(Locale.US);
	}

	public static boolean isConnectNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean mediaMount() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** Current time as yyyyMMddHHmmss, the session stamp of the first connect packet. */
	public static String getTimeSocket() {
		return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
	}

	// ---- site server ----

	/** { IP, socket port, update port, SSL port, site code } of the site server. */
	public static String[] getSiteServerInfo(Context context) {
		WiseSingleton ws = WiseSingleton.getInstance(context);
		return new String[] { ws.getSiteIp(), ws.getSitePort(), ws.getSiteUpdatePort(), ws.getSiteSSLPort(),
				ws.getSiteCode() };
	}

	/** One entry of getSiteServerInfo(context); "" for an index out of range. */
	public static String getSiteServerInfo(Context context, int index) {
		String[] info = getSiteServerInfo(context);
		if (index < 0 || index >= info.length || info[index] == null) {
			return "";
		}
		return info[index];
	}

	/** The current site's entry of its downloaded site info, or null when there is none yet. */
	public static SiteInfoXMLModel getSiteInfo(Context context) {
		return WMCommon.getSiteInfoXmlModel(context, WiseSingleton.getInstance(context).getSiteCode());
	}

	public static String getVersionXmlUrl(String siteIp, String sslPort, String siteCode) {
		return "https://" + siteIp + ":" + sslPort + File.separator + siteCode + File.separator + "version.xml";
	}

	/**
	 * POSTs the parameters form-encoded to url. True when the server answers 200.
	 */
	public static boolean sendReport(Context context, String url, List<NameValuePair> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			for (NameValuePair p : params) {
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream os = conn.getOutputStream();
			os.write(body.toString().getBytes("UTF-8"));
			os.close();
			int code = conn.getResponseCode();
			WiseLog.d(TAG, "report " + url + " -> " + code);
			return code == HttpURLConnection.HTTP_OK;
		} catch (Exception e) {
			WiseLog.e(TAG, "report failed : " + e);
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** Response body of a GET or POST as bytes, or null when the server does not answer 200. */
	public static byte[] readUrl(String url, String postBody) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (postBody != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream os = conn.getOutputStream();
				os.write(postBody.getBytes("UTF-8"));
				os.close();
			}
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				WiseLog.e(TAG, "GET " + url + " -> " + conn.getResponseCode());
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			WiseLog.e(TAG, "request failed " + url + " : " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	// ---- shared Smart ARS setting ----

	private static File propertiesFile() {
		return new File(WMConst.STORAGE_PAHT + File.separator + "wisemobile", WMConst.PROPERTIES_FILE);
	}

	/** The Smart ARS on/off value other Smart ARS apps stored ("true"/"false"), or "". */
	public static String getSmartArsProperties() {
		File file = propertiesFile();
		if (!file.exists()) {
			return "";
		}
		Properties props = new Properties();
		FileInputStream in = null;
		try {
			in = new FileInputStream(file);
			props.load(in);
			in.close();
		} catch (Exception e) {
			return "";
		} finally {
			closeQuietly(in);
		}
		return props.getProperty(PROPERTY_SMART_ARS, "");
	}

	public static void writeProperties(Context context, boolean isAction) {
		if (!mediaMount()) {
			return;
		}
		File file = propertiesFile();
		file.getParentFile().mkdirs();
		Properties props = new Properties();
		FileInputStream in = null;
		FileOutputStream out = null;
		try {
			if (file.exists()) {
				in = new FileInputStream(file);
				props.load(in);
				in.close();
			}
			props.setProperty(PROPERTY_SMART_ARS, String.valueOf(isAction));
			out = new FileOutputStream(file);
			props.store(out, context.getPackageName());
			out.close();
		} catch (Exception e) {
			WiseLog.e(TAG, "properties not written : " + e);
		} finally {
			closeQuietly(in);
			closeQuietly(out);
		}
	}

	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (Exception ignored) {
			}
		}
	}

	/** Deletes a file or a folder with everything in it. */
	public static void DeleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory == null || !fileOrDirectory.exists()) {
			return;
		}
		if (fileOrDirectory.isDirectory()) {
			File[] children = fileOrDirectory.listFiles();
			if (children != null) {
				for (File child : children) {
					DeleteRecursive(child);
				}
			}
		}
		fileOrDirectory.delete();
	}

	static String utf8(byte[] b) {
		try {
			return new String(b, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return new String(b);
		}
	}
}
