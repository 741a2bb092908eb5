package kr.co.sellefen.wiseportal.library.common;

import android.os.Environment;

/**
 * Library constants: storage root, library version and the Smart ARS site server.
 *
 * The site server (host, socket port, update port, SSL port, site code) is read from system
 * properties so a run can point the library at its own server:
 * handset.ars.server, handset.ars.port, handset.ars.update.port, handset.ars.ssl.port,
 * handset.ars.site.
 */
public class WMConst {

	private WMConst() {
	}

	/** External storage root; the library keeps its files under STORAGE_PAHT + "/wisemobile". */
	public static String STORAGE_PAHT = Environment.getExternalStorageDirectory().getAbsolutePath();

	/** Set while a resource download runs; the keep-alive does not close the socket meanwhile. */
	public static boolean isDownload = false;

	/** Library version reported to the site server. */
	public static final String LIBRARY_VERSION = "2.0.4";

	/** Version of the library's bundled resources, compared with the stored DEX_VERSION. */
	public static final String DEX_VERSION = "2.0.4";

	/** Package name prefix of a site's own Smart ARS app: prefix + site code. */
	public static final String SITE_PACKAGE_PREFIX = "kr.co.sellefen.wisemobile.";

	/** Properties file shared by Smart ARS apps, under STORAGE_PAHT + "/wisemobile". */
	public static final String PROPERTIES_FILE = "wisemobile.properties";

	public static final String DEFAULT_SITE_IP = "127.0.0.1";
	public static final String DEFAULT_SITE_PORT = "9510";
	public static final String DEFAULT_SITE_UPDATE_PORT = "9511";
	public static final String DEFAULT_SITE_SSL_PORT = "9443";
	public static final String DEFAULT_SITE_CODE = "handset";

	public static String siteIp() {
		return System.getProperty("handset.ars.server", DEFAULT_SITE_IP);
	}

	public static String sitePort() {
		return System.getProperty("handset.ars.port", DEFAULT_SITE_PORT);
	}

	public static String siteUpdatePort() {
		return System.getProperty("handset.ars.update.port", DEFAULT_SITE_UPDATE_PORT);
	}

	public static String siteSSLPort() {
		return System.getProperty("handset.ars.ssl.port", DEFAULT_SITE_SSL_PORT);
	}

	public static String siteCode() {
		return System.getProperty("handset.ars.site", DEFAULT_SITE_CODE);
	}
}
