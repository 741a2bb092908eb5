package kr.co.sellefen.wiseportal.library.common;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import kr.co.sellefen.wiseportal.library.parser.SiteInfoParsing;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;

/**
 * Holds the application context for the library and looks up a site's entry in its downloaded
 * site info file.
 */
public class WMCommon {

	private static final String TAG = WMCommon.class.getSimpleName();

	private static Context sContext;

	private WMCommon() {
	}

	public static void setContext(Context context) {
		if (context != null) {
			sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		}
	}

	public static Context getContext() {
		return sContext;
	}

	/**
	 * The entry whose site code equals siteDir, read from
	 * STORAGE_PAHT/wisemobile/siteinfo/&lt;siteDir&gt;/m_site_info.xml. Null when the file is
	 * missing, unreadable or has no such site.
	 */
	public static SiteInfoXMLModel getSiteInfoXmlModel(Context context, String siteDir) {
		if (WMPCommon.isEmpty(siteDir)) {
			return null;
		}
		String path = WMConst.STORAGE_PAHT + File.separator + "/wisemobile" + File.separator + "siteinfo"
				+ File.separator + siteDir + File.separator + "m_site_info.xml";
		if (!new File(path).exists()) {
			WiseLog.e(TAG, "site info file missing : " + path);
			return null;
		}
		try {
			SiteInfoParsing parsing = new SiteInfoParsing();
			parsing.xmlPullParsingResponseBody(path);
			ArrayList<SiteInfoXMLModel> list = parsing.getSiteList();
			if (context != null) {
				WiseSingleton.getInstance(context).setSiteInfoXMLModel(list);
			}
			for (SiteInfoXMLModel model : list) {
				if (siteDir.equals(model.getSiteCode())) {
					return model;
				}
			}
		} catch (Exception e) {
			WiseLog.e(TAG, "site info parse error : " + e);
		}
		return null;
	}
}
