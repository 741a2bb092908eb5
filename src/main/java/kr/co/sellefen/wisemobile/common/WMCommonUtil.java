/*
 * Static helpers shared by the screens and services. Packets are built by makePacket and framed by
 * dataLength, dataLengthupdate or makeSecureFrame; the key for the secure frames comes from
 * downloadKey; AES_Encode and AES_Decode share one cipher setup. The folder helpers all build on
 * rootPath, so downloads, templates and site images resolve to the same tree that setUserImgBitmap
 * reads. The setDisplayTemplate methods build screens from a TemplateXMLModel through shared
 * private builders, which add texts, images and buttons in a fixed top-to-bottom order, most of
 * them inside a scroll column. No state is held beyond constants.
 */
package kr.co.sellefen.wisemobile.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Location;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.ResourceVersionXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

/**
 * Shared helpers of the Smart ARS library: the socket packets and their encoding, the work
 * folders, service checks, images, and the builders of the simpler template screens.
 *
 * Packets are text fields joined by '`': "WM`phone`kind`type`state[`data...]" (kind 1 = from the
 * phone, 2 = from the server). On the session socket each packet travels as a 4-digit length, a
 * '`' and the Base64 of the packet AES-encrypted with the session key; on the update socket as
 * a 4-digit length and the plain packet.
 */
public class WMCommonUtil {

	private static final String TAG = WMCommonUtil.class.getSimpleName();

	/**
	 * First field of every packet built by makePacket.
	 */
	public static final String PACKET_HEAD = "WM";

	private WMCommonUtil() {
	}

	// =====================================================================
	// strings
	// =====================================================================

	public static boolean isEmpty(String str) {
		return WMPCommon.isEmpty(str);
	}

	public static boolean isNotEmpty(String str) {
		return WMPCommon.isNotEmpty(str);
	}

	public static String toUpperCase(String str) {
		return WMPCommon.toUpperCase(str);
	}

	public static String getStringFromObj(Object obj) {
		// Null becomes an empty string and any other object becomes its String.valueOf text, so
		// Integer 5 gives "5".
		return obj == null ? "" : String.valueOf(obj);
	}

	public static boolean isNumber(String str) {
		// Null or empty is not a number. Only characters that pass Character.isDigit count, so
		// "-1" and "1.5" fail while "007" passes.
		if (isEmpty(str)) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static String currentSimpleDateFormat(String pattern) {
		// Locale.US keeps digits and names ASCII whatever the device locale. A new formatter is
		// made per call because SimpleDateFormat is not safe to share between threads.
		return new SimpleDateFormat(pattern, Locale.US).format(new Date());
	}

	// =====================================================================
	// packets
	// =====================================================================

	/**
	 * "WM`phone`kind`type`state`data1`data2..."; empty data fields at the end are left out, so
	 * makePacket(p, "1", "A", "3", "") ends with "A`3".
	 */
	public static String makePacket(String phoneNumber, String kind, String type, String state, String... data) {
		StringBuilder sb = new StringBuilder(PACKET_HEAD);
		sb.append('`').append(phoneNumber == null ? "" : phoneNumber);
		sb.append('`').append(kind).append('`').append(type).append('`').append(state);
		// last walks back over null or empty trailing fields, while empty fields in the middle
		// stay. For example, data ("a", "", "b", "") ends the packet with "`a``b".
		int last = data == null ? -1 : data.length - 1;
		while (last >= 0 && isEmpty(data[last])) {
			last--;
		}
		for (int i = 0; i <= last; i++) {
			// A null middle field is written as an empty field, so later fields keep their
			// positions.
			sb.append('`').append(data[i] == null ? "" : data[i]);
		}
		return sb.toString();
	}

	/** Session end sent before the socket closes. */
	public static String makeEndPacket(String phoneNumber) {
		// No data fields, so the packet is "WM`phone`1`E`1".
		return makePacket(phoneNumber, "1", "E", "1");
	}

	/** Agent push service request carrying the service code. */
	public static String makeAPSPacket(String phoneNumber, String serviceCode) {
		return makePacket(phoneNumber, "1", "A", "7", serviceCode);
	}

	/** First bytes on a new session socket: 4-digit length, the kind byte, then the phone number. */
	public static byte[] dataLength(String phoneNumber, byte kind) {
		// The length counts the kind byte plus the phone bytes, not the four digits. For example,
		// phone "12345" gives head "0006", then the kind byte, then the five digits.
		byte[] phone = utf8(phoneNumber == null ? "" : phoneNumber);
		// Lengths are byte counts of UTF-8 text, so a Korean character counts as three.
		byte[] head = utf8(String.format(Locale.US, "%04d", phone.length + 1));
		byte[] out = new byte[head.length + 1 + phone.length];
		System.arraycopy(head, 0, out, 0, head.length);
		out[head.length] = kind;
		System.arraycopy(phone, 0, out, head.length + 1, phone.length);
		return out;
	}

	/** Update-socket frame: 4-digit length then the plain packet. */
	public static byte[] dataLengthupdate(String packet) {
		byte[] body = utf8(packet);
		// Byte count of the packet alone: "WM`1`A" is 6 bytes, giving "0006WM`1`A".
		byte[] head = utf8(String.format(Locale.US, "%04d", body.length));
		byte[] out = new byte[head.length + body.length];
		System.arraycopy(head, 0, out, 0, head.length);
		System.arraycopy(body, 0, out, head.length, body.length);
		return out;
	}

	/** Session-socket frame of a packet encrypted with key. */
	public static byte[] makeSecureFrame(String packet, byte[] key) throws Exception {
		// The '`' separator is part of the counted body. A packet under 16 bytes encrypts to one
		// block, which is 24 Base64 characters, so the frame starts "0025`".
		String body = "`" + AES_Encode(packet, key);
		byte[] b = utf8(body);
		byte[] head = utf8(String.format(Locale.US, "%04d", b.length));
		byte[] out = new byte[head.length + b.length];
		System.arraycopy(head, 0, out, 0, head.length);
		System.arraycopy(b, 0, out, head.length, b.length);
		return out;
	}

	static byte[] utf8(String s) {
		try {
			// Java requires every platform to support UTF-8, so the fallback to the default
			// charset is reached only in theory.
			return s.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s.getBytes();
		}
	}

	// =====================================================================
	// AES (CBC, PKCS5 padding, the key's first 16 bytes as IV, Base64 without line breaks)
	// =====================================================================

	private static Cipher cipher(int mode, byte[] key) throws Exception {
		// Each call builds a new Cipher, since a Cipher instance holds state between calls.
		Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
		byte[] iv = new byte[16];
		// The IV is the key's first 16 bytes. init throws for any key that is not 16, 24 or 32
		// bytes long, which are the lengths downloadKey accepts.
		System.arraycopy(key, 0, iv, 0, Math.min(16, key.length));
		c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		return c;
	}

	public static String AES_Encode(String plain, byte[] key) throws Exception {
		// A null key fails here with a clear message instead of deep inside cipher.
		if (key == null) {
			throw new IllegalStateException("no AES key");
		}
		byte[] enc = cipher(Cipher.ENCRYPT_MODE, key).doFinal(utf8(plain));
		// NO_WRAP keeps the output on one line, because the text goes inside a length-prefixed
		// frame or a form value.
		return Base64.encodeToString(enc, Base64.NO_WRAP);
	}

	public static String AES_Encode(String plain, String key) throws Exception {
		// A String key is turned into its UTF-8 bytes, so a 16-character ASCII key gives AES-128.
		return AES_Encode(plain, utf8(key));
	}

	/**
	 * Decodes text made by AES_Encode with the same key. Padding NULs and blanks around the text
	 * are ignored. Null when the key is missing or the text does not decode.
	 */
	public static String AES_Decode(String encoded, byte[] key) {
		if (encoded == null || key == null) {
			return null;
		}
		try {
			// Base64.decode throws IllegalArgumentException on malformed input, and doFinal throws
			// on a wrong key or bad padding; the catch below turns all of these into null.
			byte[] raw = Base64.decode(encoded.trim(), Base64.NO_WRAP);
			return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(raw), "UTF-8");
		} catch (Exception e) {
			WiseLog.e(TAG, "AES decode failed : " + e);
			return null;
		}
	}

	public static String AES_Decode(String encoded, String key) {
		return AES_Decode(encoded, utf8(key));
	}

	/** The same pairs with every value AES-encoded with key. */
	public static List<NameValuePair> getAESEncodeValue(List<NameValuePair> params, String key) {
		List<NameValuePair> out = new ArrayList<NameValuePair>();
		for (NameValuePair p : params) {
			// A null value is encoded as empty text, so every pair gets an encrypted value.
			String v = p.getValue() == null ? "" : p.getValue();
			try {
				out.add(new BasicNameValuePair(p.getName(), AES_Encode(v, key)));
			} catch (Exception e) {
				WiseLog.e(TAG, "AES encode failed : " + e);
				// A failed encoding keeps the pair with an empty value, so the output matches the
				// input in size and order.
				out.add(new BasicNameValuePair(p.getName(), ""));
			}
		}
		return out;
	}

	// =====================================================================
	// site server
	// =====================================================================

	public static String getSSLUrl(String siteIp, String sslPort) {
		return "https://" + siteIp + ":" + sslPort;
	}

	/**
	 * Session key for the socket: POST to sslUrl + "/cipher/sessionKey" (parameters encoded with
	 * the report key); the answer is the Base64 of the key. Null when the server gives none.
	 */
	public static byte[] downloadKey(String sslUrl, String registrationId, String phoneNumber, String version) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("registration_id", registrationId));
		params.add(new BasicNameValuePair("phonekey", phoneNumber));
		params.add(new BasicNameValuePair("app_version", version));
		StringBuilder body = new StringBuilder();
		try {
			// Each value is first AES-encoded with WMPCommon.HTTP_AES_KEY, then names and values
			// are URL-encoded, because Base64 may contain '+', '/' and '='. The result is a form
			// body such as registration_id=..&phonekey=..&app_version=...
			for (NameValuePair p : getAESEncodeValue(params, WMPCommon.HTTP_AES_KEY)) {
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(p.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			return null;
		}
		// The form body goes to readUrl; a null answer ends with no key.
		byte[] answer = WMPCommon.readUrl(sslUrl + "/cipher/sessionKey", body.toString());
		if (answer == null) {
			return null;
		}
		try {
			byte[] key = Base64.decode(new String(answer, "UTF-8").trim(), Base64.NO_WRAP);
			// Only 16, 24 or 32 bytes are AES key sizes. Any other length would make cipher's init
			// throw on every later frame, so it is refused here.
			if (key.length != 16 && key.length != 24 && key.length != 32) {
				WiseLog.e(TAG, "bad session key length " + key.length);
				return null;
			}
			return key;
		} catch (Exception e) {
			WiseLog.e(TAG, "bad session key : " + e);
			return null;
		}
	}

	/** Fetches a file the server names (an image or a PDF) into the temp folder. */
	public static File downloadFile(String url) {
		// A null body is passed to readUrl, and a null result means nothing was read.
		byte[] data = WMPCommon.readUrl(url, null);
		if (data == null) {
			return null;
		}
		// The file name is the last path segment without its query: ".../img/a.png?v=2" gives
		// "a.png". A URL ending in '/' gives an empty name, which is replaced by the timestamp
		// name below.
		String name = url.substring(url.lastIndexOf('/') + 1);
		int q = name.indexOf('?');
		if (q >= 0) {
			name = name.substring(0, q);
		}
		if (isEmpty(name)) {
			name = "download_" + currentSimpleDateFormat("yyyyMMddHHmmss");
		}
		File dir = new File(workPath("temp"));
		dir.mkdirs();
		// new File(name).getName() drops any path parts left in the name, so the file lands
		// directly in the temp folder.
		File out = new File(dir, new File(name).getName());
		try {
			// A file of the same name already in the temp folder is overwritten.
			FileOutputStream fos = new FileOutputStream(out);
			try {
				fos.write(data);
			} finally {
				fos.close();
			}
			return out;
		} catch (Exception e) {
			WiseLog.e(TAG, "download write failed : " + e);
			return null;
		}
	}

	// =====================================================================
	// device
	// =====================================================================

	public static String getPhoneInfo(Context context) {
		return WMPCommon.getPhoneInfo(context);
	}

	public static String getAppVersionName(Context context) {
		return WMPCommon.getAppVersionName(context);
	}

	public static boolean mediaMount() {
		return WMPCommon.mediaMount();
	}

	/** Starts a library service; a start the system refuses is logged. */
	public static void startService(Context context, Intent intent) {
		try {
			// startService can throw, for example an IllegalStateException when the app may not
			// start background services. The catch lets the caller go on.
			context.startService(intent);
		} catch (Exception e) {
			WiseLog.e(TAG, "service not started : " + intent.getAction() + " " + e);
		}
	}

	private static boolean isServiceRunning(Context context, String actionSuffix) {
		// The service is resolved by the action "<package><suffix>" within this package only. Its
		// component name is then looked for among the running services.
		Intent intent = new Intent(context.getPackageName() + actionSuffix);
		intent.setPackage(context.getPackageName());
		ResolveInfo info = context.getPackageManager().resolveService(intent, 0);
		if (info == null || info.serviceInfo == null) {
			return false;
		}
		ComponentName cn = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) {
			return false;
		}
		// Integer.MAX_VALUE asks for every running service the system will report.
		List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(Integer.MAX_VALUE);
		if (list == null) {
			return false;
		}
		for (ActivityManager.RunningServiceInfo rsi : list) {
			if (cn.equals(rsi.service)) {
				return true;
			}
		}
		return false;
	}

	/** Whether the session service (".WMSERVICE") runs. */
	public static boolean getService(Context context) {
		return isServiceRunning(context, ".WMSERVICE");
	}

	/** Whether the resource update service (".WMUPDATESERVICE") runs. */
	public static boolean getUpdateService(Context context) {
		return isServiceRunning(context, ".WMUPDATESERVICE");
	}

	/** Whether the template service (".TEMPLATE_SERVICE") runs. */
	public static boolean getResourceCheckService(Context context) {
		return isServiceRunning(context, ".TEMPLATE_SERVICE");
	}

	/**
	 * Whether an activity of this app is on top: "*" for any, else the activity's class name.
	 */
	@SuppressWarnings("deprecation")
	public static boolean checkRunningActivity(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) {
			return false;
		}
		// Only the top task is read, and its top activity decides the answer.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
			return false;
		}
		ComponentName top = tasks.get(0).topActivity;
		// "*" matches any activity of this package. Any other value must equal the full class name
		// of the top activity, whatever its package.
		if ("*".equals(className)) {
			return context.getPackageName().equals(top.getPackageName());
		}
		return top.getClassName().equals(className);
	}

	// =====================================================================
	// folders (all end with '/')
	// =====================================================================

	/** STORAGE_PAHT + "/wisemobile/". */
	public static String rootPath() {
		// STORAGE_PAHT comes from WMConst, and every other folder helper builds on this string.
		return WMConst.STORAGE_PAHT + "/wisemobile/";
	}

	/** A folder under the root, e.g. workPath("temp") = root + "temp/". */
	public static String workPath(String name) {
		return rootPath() + name + "/";
	}

	/** Where a site's downloaded images live. */
	public static String resourcePath(String siteDir, String fileName) {
		// For example, siteDir "s1" and "logo.png" give root + "s1/resource/logo.png". There is no
		// trailing '/' here because the result names a file.
		return rootPath() + siteDir + "/resource/" + fileName;
	}

	public static void createRootDirectory() {
		File root = new File(rootPath());
		root.mkdirs();
		// A .nomedia file keeps the Android media scanner from listing the downloaded images in
		// galleries.
		File nomedia = new File(root, ".nomedia");
		try {
			if (!nomedia.exists()) {
				nomedia.createNewFile();
			}
		} catch (Exception e) {
			WiseLog.e(TAG, "nomedia : " + e);
		}
	}

	/**
	 * A template file as the session socket stores it (dir + first three '-' parts + "/" + name)
	 * or as the update socket stores it (dir + name); null when neither exists.
	 */
	public static File findTemplateFile(String fileName, String dirPath) {
		if (isEmpty(fileName) || isEmpty(dirPath)) {
			return null;
		}
		// dirPath may come with or without its trailing '/'.
		String dir = dirPath.endsWith("/") ? dirPath : dirPath + "/";
		String[] parts = fileName.split("-");
		if (parts.length >= 3) {
			// For example, "A-B-C-d.xml" is first looked for at dir + "A-B-C/A-B-C-d.xml", then at
			// dir + "A-B-C-d.xml". A name with fewer than three '-' parts is only looked for
			// directly under dir.
			File f = new File(dir + parts[0] + "-" + parts[1] + "-" + parts[2] + "/" + fileName);
			if (f.isFile()) {
				return f;
			}
		}
		File f = new File(dir + fileName);
		return f.isFile() ? f : null;
	}

	public static boolean isExistFile(String fileName, String dirPath) {
		return findTemplateFile(fileName, dirPath) != null;
	}

	/** Deletes a file or a folder with its contents. */
	public static void deleteFile(String path) {
		if (isEmpty(path)) {
			return;
		}
		// A null or empty path does nothing; any other path is removed with everything below it.
		WMPCommon.DeleteRecursive(new File(path));
	}

	// =====================================================================
	// XML data
	// =====================================================================

	/**
	 * Data XML: &lt;code value=".."/&gt; rows go to the code list, &lt;item value="a;b;c"/&gt; rows
	 * to the data list (and split on ';' to the array list), &lt;cell&gt;&lt;value&gt;x&lt;/value&gt;...&lt;/cell&gt;
	 * rows to the cell list; the cell count is the number of cell rows.
	 */
	public static void dataReceiveParsing(XmlPullParser xpp, DataXMLModel model) throws Exception {
		// cell is non-null only between <cell> and </cell>, so <value> tags outside a cell are
		// ignored.
		ArrayList<String> cell = null;
		// Counting starts from the cells already in the model, so parsing into a model that holds
		// cells adds to its count instead of resetting it.
		int cells = model.getCellDataList().size();
		int eventType = xpp.getEventType();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_TAG) {
				String tag = xpp.getName();
				if ("code".equals(tag)) {
					model.setCodeDataList(attr(xpp, "value"));
				} else if ("item".equals(tag)) {
					String v = attr(xpp, "value");
					model.setDataList(v);
					// A limit of -1 keeps trailing empty fields: "a;b;" gives ["a", "b", ""].
					model.setDataListArray(v.split(";", -1));
				} else if ("cell".equals(tag)) {
					cell = new ArrayList<String>();
				} else if ("value".equals(tag) && cell != null) {
					// nextText leaves the parser on the END_TAG of value, and the next() at the
					// loop's end moves past it.
					cell.add(xpp.nextText());
				}
			} else if (eventType == XmlPullParser.END_TAG && "cell".equals(xpp.getName()) && cell != null) {
				model.setCellDataList(cell);
				cells++;
				cell = null;
			}
			eventType = xpp.next();
		}
		model.setDataCellCount(cells);
	}

	/** Version XML: &lt;version&gt;&lt;site value="code" version=".." library=".."/&gt;...&lt;/version&gt;. */
	public static void resourceVersionReceiveParsing(XmlPullParser xpp, ResourceVersionXMLModel model) throws Exception {
		int eventType;
		try {
			// A parser that cannot report its event type is treated as an empty document.
			eventType = xpp.getEventType();
		} catch (Exception e) {
			return;
		}
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (eventType == XmlPullParser.START_TAG && "site".equals(xpp.getName())) {
				// A missing value or version attribute becomes an empty string through attr.
				String code = attr(xpp, "value");
				model.setSiteList(code);
				model.setVersionMap(code, attr(xpp, "version"));
				String lib = xpp.getAttributeValue(null, "library");
				// library is optional, and only sites that carry it reach setLibraryCheck.
				if (lib != null) {
					model.setLibraryCheck(code, lib);
				}
			}
			eventType = xpp.next();
		}
	}

	private static String attr(XmlPullParser xpp, String name) {
		// Attributes are looked up with no namespace. Missing ones come back as empty strings, so
		// callers need no null checks.
		String v = xpp.getAttributeValue(null, name);
		return v == null ? "" : v;
	}

	// =====================================================================
	// views and images
	// =====================================================================

	public static int dipToPixel(Context context, int dip) {
		return DisplayUtil.dipToPixel(context, dip);
	}

	public static int convertColorResource(String color) {
		return DisplayUtil.convertColorResource(color);
	}

	public static int getResourseIdByName(String packageName, String className, String name) {
		return WMPCommon.getResourseIdByName(packageName, className, name);
	}

	/** Pressed/selected state shows the first drawable, every other state the second. */
	public static StateListDrawable changeDrawable(Drawable pressed, Drawable normal) {
		StateListDrawable sld = new StateListDrawable();
		// Pressed and selected share the first drawable. The empty state set matches every state,
		// and StateListDrawable uses the first matching entry, so this entry has to be added last.
		sld.addState(new int[] { android.R.attr.state_pressed }, pressed);
		sld.addState(new int[] { android.R.attr.state_selected }, pressed);
		sld.addState(new int[] {}, normal);
		return sld;
	}

	public static void setBackground(View view, Drawable drawable) {
		// View.setBackground is available from API 16.
		view.setBackground(drawable);
	}

	/** A site image as a bitmap, or null when it is not on the device. */
	public static Bitmap setUserImgBitmap(String siteDir, ContentResolver cr, String imgName) {
		if (isEmpty(imgName)) {
			return null;
		}
		// The image is read only from resourcePath(siteDir, imgName). decodeFile gives null for a
		// file it cannot decode, which callers treat like a missing image.
		File f = new File(resourcePath(siteDir, imgName));
		if (!f.isFile()) {
			return null;
		}
		return BitmapFactory.decodeFile(f.getAbsolutePath());
	}

	/** A site image as a drawable; a plain grey placeholder while it is not on the device. */
	public static Drawable setUserImg(String siteDir, ContentResolver cr, String imgName, Resources res) {
		Bitmap bm = setUserImgBitmap(siteDir, cr, imgName);
		if (bm == null) {
			// The grey ColorDrawable keeps the view's place until the image is on the device.
			return new ColorDrawable(Color.LTGRAY);
		}
		return new BitmapDrawable(res, bm);
	}

	public static Bitmap rotate(Bitmap bitmap, int degrees) {
		// A null bitmap or 0 degrees returns the same object, not a copy.
		if (bitmap == null || degrees == 0) {
			return bitmap;
		}
		Matrix m = new Matrix();
		// The rotation is about the centre. createBitmap with filtering smooths the result, and 90
		// or 270 degrees swap width and height.
		m.setRotate(degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
	}

	/** Sets listener on every button inside layout. */
	public static void setOnclickListener(ViewGroup layout, View.OnClickListener listener) {
		for (int i = 0; i < layout.getChildCount(); i++) {
			View child = layout.getChildAt(i);
			// && binds tighter than ||, so every Button gets the listener but an ImageView only
			// when it is clickable.
			if (child instanceof Button || child instanceof ImageView && child.isClickable()) {
				child.setOnClickListener(listener);
			} else if (child instanceof ViewGroup && !(child instanceof ListView)) {
				setOnclickListener((ViewGroup) child, listener);
			}
		}
	}

	/**
	 * Fixes more than two minutes apart are decided by time alone.
	 */
	private static final int TWO_MINUTES = 1000 * 60 * 2;

	/** Whether location is a better fix than the current best one (newer, or more accurate). */
	public static boolean isBetterLocation(Location location, Location currentBestLocation) {
		if (currentBestLocation == null) {
			return true;
		}
		long timeDelta = location.getTime() - currentBestLocation.getTime();
		boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
		boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
		boolean isNewer = timeDelta > 0;
		// For example, a fix three minutes newer wins at once, and one three minutes older loses
		// at once.
		if (isSignificantlyNewer) {
			return true;
		} else if (isSignificantlyOlder) {
			return false;
		}
		// Accuracy is a radius in metres, so a lower value is better. The difference is truncated
		// to whole metres, so a fix 0.5 m better counts as equal.
		int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
		boolean isLessAccurate = accuracyDelta > 0;
		boolean isMoreAccurate = accuracyDelta < 0;
		boolean isSignificantlyLessAccurate = accuracyDelta > 200;
		// Providers are compared null-safely, and two null providers count as the same.
		boolean isFromSameProvider = location.getProvider() == null ? currentBestLocation.getProvider() == null
				: location.getProvider().equals(currentBestLocation.getProvider());
		if (isMoreAccurate) {
			return true;
		} else if (isNewer && !isLessAccurate) {
			return true;
		} else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
			return true;
		}
		return false;
	}

	// =====================================================================
	// template screens
	// =====================================================================

	private static LinearLayout.LayoutParams rowParams(Context c, int widthDp, int heightDp, int topDp) {
		// A negative width means MATCH_PARENT and a negative height means WRAP_CONTENT; other
		// sizes are dp converted to pixels. For example, rowParams(c, 293, -1, 10) is 293dp wide,
		// as high as its content, and 10dp below the view above.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				widthDp < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : dipToPixel(c, widthDp),
				heightDp < 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : dipToPixel(c, heightDp));
		p.gravity = Gravity.CENTER_HORIZONTAL;
		p.setMargins(0, dipToPixel(c, topDp), 0, 0);
		return p;
	}

	/** The template's text views, top to bottom. */
	private static void addTextViews(Context c, LinearLayout layout, TemplateXMLModel m, String siteDir) {
		for (int i = 0; i < m.getTextViewCount(); i++) {
			TextView tv = new TextView(c);
			tv.setText(m.getTextViewContent(i));
			tv.setTextColor(convertColorResource(m.getTextViewColor(i)));
			// A size that is not plain digits keeps the default text size; setTextSize reads the
			// number as sp.
			if (isNumber(m.getTextViewSize(i))) {
				tv.setTextSize(Integer.parseInt(m.getTextViewSize(i)));
			}
			if (isNotEmpty(m.getTextViewBackground(i))) {
				setBackground(tv, setUserImg(siteDir, c.getContentResolver(), m.getTextViewBackground(i), c.getResources()));
			}
			tv.setGravity(Gravity.CENTER);
			layout.addView(tv, rowParams(c, 293, -1, 10));
		}
	}

	/** Image i of the template, or null when the template has none. */
	private static ImageView addImageView(Context c, LinearLayout layout, TemplateXMLModel m, String siteDir, int i,
			int widthDp, int heightDp) {
		// An index past the template's images adds nothing, so callers may ask for image 0 of a
		// template that has none.
		if (i >= m.getImageViewCount()) {
			return null;
		}
		ImageView iv = new ImageView(c);
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		Bitmap bm = setUserImgBitmap(siteDir, c.getContentResolver(), m.getImageViewSrc(i));
		if (bm != null) {
			iv.setImageBitmap(bm);
		}
		layout.addView(iv, rowParams(c, widthDp, heightDp, 10));
		return iv;
	}

	/**
	 * The template's buttons: id = index, tag = action, with their images, text, colour and size.
	 */
	private static LinearLayout addButtons(Context c, LinearLayout layout, TemplateXMLModel m, String siteDir,
			View.OnClickListener listener) {
		LinearLayout buttons = new LinearLayout(c);
		buttons.setOrientation(LinearLayout.VERTICAL);
		buttons.setGravity(Gravity.CENTER_HORIZONTAL);
		// An addons text containing "bigbutton", in any letter case, makes every button 83dp high
		// instead of 53dp.
		boolean big = m.getAddons().toLowerCase(Locale.US).contains("bigbutton");
		for (int i = 0; i < m.getButtonCount(); i++) {
			Button b = new Button(c);
			// Ids run 0..n-1 in template order and the tag holds the action, so one shared
			// listener can tell the buttons apart.
			b.setId(i);
			b.setTag(m.getButtonAction(i));
			b.setText(m.getButtonText(i));
			b.setTextColor(convertColorResource(m.getButtonTextColor(i)));
			if (isNumber(m.getButtonTextSize(i))) {
				b.setTextSize(Integer.parseInt(m.getButtonTextSize(i)));
			}
			String on = m.getButtonOnImge(i);
			String off = m.getButtonOffImge(i);
			// Both images give a pressed/normal pair, and only an off image gives a fixed
			// background. With neither, the button keeps its default look.
			if (isNotEmpty(on) && isNotEmpty(off)) {
				setBackground(b, changeDrawable(setUserImg(siteDir, c.getContentResolver(), on, c.getResources()),
						setUserImg(siteDir, c.getContentResolver(), off, c.getResources())));
			} else if (isNotEmpty(off)) {
				setBackground(b, setUserImg(siteDir, c.getContentResolver(), off, c.getResources()));
			}
			b.setOnClickListener(listener);
			// The first button sits 20dp below the content above it, and the rest are 13dp apart.
			buttons.addView(b, rowParams(c, 293, big ? 83 : 53, i == 0 ? 20 : 13));
		}
		layout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		return buttons;
	}

	/** A scrolling column put into layout; the screen's views go into the returned column. */
	private static LinearLayout scrollColumn(Context c, LinearLayout layout) {
		ScrollView sv = new ScrollView(c);
		// Scrollbars do not fade, so they stay visible.
		sv.setScrollbarFadingEnabled(false);
		LinearLayout column = new LinearLayout(c);
		column.setOrientation(LinearLayout.VERTICAL);
		column.setGravity(Gravity.CENTER_HORIZONTAL);
		// The column is wrap-content high inside a ScrollView that fills layout, so only content
		// taller than the screen scrolls.
		sv.addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		layout.addView(sv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return column;
	}

	/** Texts of the data list when data XML was received, else the template's list rows' texts. */
	private static ArrayList<String> rowTexts(TemplateXMLModel m, ArrayList<String> dataList, boolean dataXmlFlg) {
		ArrayList<String> rows = new ArrayList<String>();
		if (dataXmlFlg && dataList != null) {
			for (String d : dataList) {
				// A data row shows only its first ';' field: "Apple;1200" shows "Apple".
				rows.add(d.split(";", -1)[0]);
			}
		} else {
			for (String[] row : m.getListItemArrayContentsList()) {
				// A template list row shows its second field, row[1].
				rows.add(row[1]);
			}
		}
		return rows;
	}

	/** One row per data cell list (values joined by " "), under the template's texts. */
	private static void addDataRows(Context c, LinearLayout column, DataXMLModel data) {
		if (data == null) {
			return;
		}
		for (String item : data.getDataList()) {
			TextView tv = new TextView(c);
			// A data list row shows all its fields, with each ';' replaced by a space: "a;b" shows
			// "a b".
			tv.setText(item.replace(';', ' '));
			tv.setTextColor(Color.BLACK);
			column.addView(tv, rowParams(c, 293, -1, 5));
		}
		// Each cell row shows its values joined by single spaces.
		for (ArrayList<String> cell : data.getCellDataList()) {
			TextView tv = new TextView(c);
			StringBuilder sb = new StringBuilder();
			for (String v : cell) {
				if (sb.length() > 0) {
					sb.append(' ');
				}
				sb.append(v);
			}
			tv.setText(sb.toString());
			tv.setTextColor(Color.BLACK);
			column.addView(tv, rowParams(c, 293, -1, 5));
		}
	}

	/** Texts and buttons. */
	public static void setDisplayTemplate02(Context c, LinearLayout layout, TemplateXMLModel m, String siteDir,
			View.OnClickListener listener) {
		LinearLayout column = scrollColumn(c, layout);
		addTextViews(c, column, m, siteDir);
		addButtons(c, column, m, siteDir, listener);
	}

	/** Page flipper over the template's images (or the data list's images), then buttons. */
	public static ViewFlipper setDisplayTemplate09(Context c, LinearLayout layout, TemplateXMLModel m,
			DataXMLModel data, String siteDir, View.OnClickListener listener, View.OnTouchListener touch,
			boolean dataXmlFlg) {
		// There is no scroll column here. The texts, a 293x300dp flipper and the buttons go
		// straight into layout.
		addTextViews(c, layout, m, siteDir);
		ViewFlipper flipper = new ViewFlipper(c);
		ArrayList<String> images = new ArrayList<String>();
		// Data images are used only when data XML arrived and holds rows; otherwise the template's
		// images are used.
		if (dataXmlFlg && data != null && !data.getDataList().isEmpty()) {
			for (String d : data.getDataList()) {
				images.add(d.split(";", -1)[0]);
			}
		} else {
			for (int i = 0; i < m.getImageViewCount(); i++) {
				images.add(m.getImageViewSrc(i));
			}
		}
		for (String img : images) {
			ImageView iv = new ImageView(c);
			iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
			Bitmap bm = setUserImgBitmap(siteDir, c.getContentResolver(), img);
			if (bm != null) {
				iv.setImageBitmap(bm);
			} else {
				// A missing image becomes a grey page, so there is always one page per image name.
				iv.setImageDrawable(new ColorDrawable(Color.LTGRAY));
			}
			flipper.addView(iv);
		}
		// Page turning is left to the touch listener.
		flipper.setOnTouchListener(touch);
		layout.addView(flipper, rowParams(c, 293, 300, 10));
		addButtons(c, layout, m, siteDir, listener);
		return flipper;
	}

	/** Texts, the data rows (or list rows), then buttons. */
	public static void setDisplayTemplate10(Context c, LinearLayout layout, TemplateXMLModel m, String siteDir,
			View.OnClickListener listener, ArrayList<String> dataList, boolean dataXmlFlg) {
		LinearLayout column = scrollColumn(c, layout);
		addTextViews(c, column, m, siteDir);
		for (String row : rowTexts(m, dataList, dataXmlFlg)) {
			TextView tv = new TextView(c);
			tv.setText(row);
			tv.setTextColor(Color.BLACK);
			column.addView(tv, rowParams(c, 293, -1, 5));
		}
		addButtons(c, column, m, siteDir, listener);
	}

	/** Texts, one radio button per row (ids 1..n), then buttons. */
	public static RadioGroup setDisplayTemplate12(Context c, LinearLayout layout, TemplateXMLModel m, String siteDir,
			View.OnClickListener listener, ArrayList<String> dataList, boolean dataXmlFlg) {
		LinearLayout column = scrollColumn(c, layout);
		addTextViews(c, column, m, siteDir);
		RadioGroup group = new RadioGroup(c);
		group.setOrientation(RadioGroup.VERTICAL);
		// Ids start at 1 and follow row order, so the third row has id 3. These ids are what the
		// returned RadioGroup reports for the checked row.
		int id = 1;
		for (String row : rowTexts(m, dataList, dataXmlFlg)) {
			RadioButton rb = new RadioButton(c);
			rb.setText(row);
			rb.setTextColor(Color.BLACK);
			group.addView(rb);
			rb.setId(id++);
		}
		column.addView(group, rowParams(c, 293, -1, 10));
		addButtons(c, column, m, siteDir, listener);
		return group;
	}

	/** Texts, the picture view (260dp square) and buttons. */
	public static ImageView setDisplayTemplate15(Context c, LinearLayout layout, TemplateXMLModel m, String siteDir,
			View.OnClickListener listener) {
		addTextViews(c, layout, m, siteDir);
		ImageView iv = new ImageView(c);
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// A first image source of "RESULT_IMG" leaves the view empty. The caller gets the view
		// back either way.
		if (!"RESULT_IMG".equals(m.getImageViewSrc(0))) {
			Bitmap bm = setUserImgBitmap(siteDir, c.getContentResolver(), m.getImageViewSrc(0));
			if (bm != null) {
				iv.setImageBitmap(bm);
			}
		}
		layout.addView(iv, rowParams(c, 260, 260, 10));
		addButtons(c, layout, m, siteDir, listener);
		return iv;
	}

	/** Texts, the data rows and buttons. */
	public static void setDisplayTemplate16(Activity c, LinearLayout layout, TemplateXMLModel m, String siteDir,
			View.OnClickListener listener, DataXMLModel data) {
		LinearLayout column = scrollColumn(c, layout);
		addTextViews(c, column, m, siteDir);
		addDataRows(c, column, data);
		addButtons(c, column, m, siteDir, listener);
	}

	/** Texts, the first image and buttons. */
	public static void setDisplayTemplate17(Context c, LinearLayout layout, TemplateXMLModel m, String siteDir,
			View.OnClickListener listener) {
		LinearLayout column = scrollColumn(c, layout);
		addTextViews(c, column, m, siteDir);
		addImageView(c, column, m, siteDir, 0, 260, 200);
		addButtons(c, column, m, siteDir, listener);
	}

	private static EditText addEditText(final Context c, LinearLayout column, TemplateXMLModel m, int i,
			final OnApplyDataListener apply, String initial) {
		final EditText edit = new EditText(c);
		edit.setHint(m.getEditTextHint(i));
		edit.setTextColor(convertColorResource(m.getEditTextColor(i)));
		if (isNumber(m.getEditTextSize(i))) {
			edit.setTextSize(Integer.parseInt(m.getEditTextSize(i)));
		}
		// Only "number" gives a numeric keyboard; any other value gives text.
		int type = "number".equals(m.getEditTextKeyboardType(i)) ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT;
		if (m.getEditTextPassword(i)) {
			// The password variation matches the class: a number password for numeric input, a
			// text password otherwise.
			type |= type == InputType.TYPE_CLASS_NUMBER ? InputType.TYPE_NUMBER_VARIATION_PASSWORD
					: InputType.TYPE_TEXT_VARIATION_PASSWORD;
		}
		edit.setInputType(type);
		// A max length of 0 or less means no length limit.
		if (m.getEditTextMaxLength(i) > 0) {
			edit.setFilters(new android.text.InputFilter[] { new android.text.InputFilter.LengthFilter(m.getEditTextMaxLength(i)) });
		}
		// More than one line makes a multi-line field of that height; 1 or less leaves the
		// EditText's own line setting.
		if (m.getEditTextLine(i) > 1) {
			edit.setSingleLine(false);
			edit.setLines(m.getEditTextLine(i));
		}
		// The initial text is set before the watcher is added, so it is not sent to apply.
		if (isNotEmpty(initial)) {
			edit.setText(initial);
		}
		edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every change, typing or deleting, sends the whole current text and its length to
				// apply.
				if (apply != null) {
					apply.onApplyData(s.toString(), s.length());
				}
			}
		});
		column.addView(edit, rowParams(c, 293, -1, 10));
		return edit;
	}

	/** Texts, one text input (its text goes to apply on every change) and buttons. */
	public static void setDisplayTemplate18(Activity c, TemplateXMLModel m, DataXMLModel data, LinearLayout layout,
			String siteDir, View.OnClickListener listener, View.OnTouchListener touch, OnApplyDataListener apply,
			boolean dataXmlFlg) {
		LinearLayout column = scrollColumn(c, layout);
		addTextViews(c, column, m, siteDir);
		// When data XML arrived with rows, the first data row becomes the starting text, whole and
		// unsplit.
		String initial = dataXmlFlg && data != null && !data.getDataList().isEmpty() ? data.getDataList().get(0) : "";
		EditText edit = addEditText(c, column, m, 0, apply, initial);
		edit.setOnTouchListener(touch);
		addButtons(c, column, m, siteDir, listener);
	}

	/** Texts, the picture view (260dp square), a text input and buttons. */
	public static ImageView setDisplayTemplate19(Activity c, LinearLayout layout, TemplateXMLModel m, String siteDir,
			View.OnClickListener listener, OnApplyDataListener apply, ArrayList<String> dataList, boolean dataXmlFlg) {
		LinearLayout column = scrollColumn(c, layout);
		addTextViews(c, column, m, siteDir);
		ImageView iv = new ImageView(c);
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		column.addView(iv, rowParams(c, 260, 260, 10));
		// Only edit field 0 is used, and only when the template defines one. The image view starts
		// empty and is returned for the caller to fill.
		if (m.getEditTextCount() > 0) {
			addEditText(c, column, m, 0, apply, "");
		}
		addButtons(c, column, m, siteDir, listener);
		return iv;
	}

	/** Texts and buttons over the template's first image as background. */
	public static void setDisplayTemplate20(Context c, LinearLayout layout, TemplateXMLModel m, String siteDir,
			View.OnClickListener listener) {
		// The first image becomes layout's background, behind the scroll column added next.
		if (isNotEmpty(m.getImageViewSrc(0))) {
			setBackground(layout, setUserImg(siteDir, c.getContentResolver(), m.getImageViewSrc(0), c.getResources()));
		}
		LinearLayout column = scrollColumn(c, layout);
		addTextViews(c, column, m, siteDir);
		addButtons(c, column, m, siteDir, listener);
	}

	/** Texts, then a list of the data rows (or the template's list rows). */
	public static ListView setDisplayTemplate21(Context c, LinearLayout layout, TemplateXMLModel m, String siteDir,
			View.OnClickListener listener, ArrayList<String> dataList, boolean dataXmlFlg) {
		addTextViews(c, layout, m, siteDir);
		ListView list = new ListView(c);
		list.setAdapter(new ArrayAdapter<String>(c, android.R.layout.simple_list_item_1, rowTexts(m, dataList, dataXmlFlg)));
		// A height of 0 with weight 1 makes the list take the space left between the texts and the
		// buttons. The list scrolls by itself, so no scroll column is used.
		layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		addButtons(c, layout, m, siteDir, listener);
		return list;
	}

	/** Texts, the data rows and cells, then buttons. */
	public static void setDisplayTemplate23(Activity c, LinearLayout layout, TemplateXMLModel m, DataXMLModel data,
			String siteDir, View.OnClickListener listener, boolean dataXmlFlg) {
		LinearLayout column = scrollColumn(c, layout);
		addTextViews(c, column, m, siteDir);
		// Without data XML no data rows are shown, even when data is not null.
		if (dataXmlFlg) {
			addDataRows(c, column, data);
		}
		addButtons(c, column, m, siteDir, listener);
	}

	/** Images, texts, the data rows and cells, then buttons. */
	public static void setDisplayTemplate26(Activity c, LinearLayout layout, TemplateXMLModel m, DataXMLModel data,
			String siteDir, View.OnClickListener listener, boolean dataXmlFlg) {
		LinearLayout column = scrollColumn(c, layout);
		// Every template image comes first, each 293x150dp, before the texts.
		for (int i = 0; i < m.getImageViewCount(); i++) {
			addImageView(c, column, m, siteDir, i, 293, 150);
		}
		addTextViews(c, column, m, siteDir);
		if (dataXmlFlg) {
			addDataRows(c, column, data);
		}
		addButtons(c, column, m, siteDir, listener);
	}
}
