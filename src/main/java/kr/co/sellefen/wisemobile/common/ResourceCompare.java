/*
 * Decides whether one site's cached files are stale by parsing both copies of version.xml with
 * ResourceVersionXMLParsing and comparing that site's entry. On a change it clears the site folder
 * except its version.xml, overwrites that copy with the downloaded one, and has the new parser
 * record the version. Any exception along the way is logged and reported as no renewal.
 */
package kr.co.sellefen.wisemobile.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kr.co.sellefen.wiseportal.library.common.WMCommon;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.parser.ResourceVersionXMLParsing;

/**
 * Compares a site's stored version.xml (STORAGE_PAHT/wisemobile/&lt;site&gt;/version.xml) with the
 * one just downloaded (STORAGE_PAHT/wisemobile/version.xml). When the site's version changed, the
 * site's templates and resources are removed so they are fetched again, the new version.xml
 * becomes the site's reference copy and app_version.xml records the new version.
 */
public class ResourceCompare {

	private static final String TAG = ResourceCompare.class.getSimpleName();

	public ResourceCompare() {
	}

	/** True when the site's files were renewed. */
	public boolean startCompare(String siteCode) {
		String base = WMConst.STORAGE_PAHT + "/wisemobile";
		File oldFile = new File(base + "/" + siteCode + "/version.xml");
		File newFile = new File(base + "/version.xml");
		// Both copies must exist, so a site that has no version.xml of its own yet is never
		// renewed here.
		if (!oldFile.isFile() || !newFile.isFile()) {
			return false;
		}
		try {
			ResourceVersionXMLParsing oldParsing = new ResourceVersionXMLParsing(WMCommon.getContext());
			oldParsing.xmlPullParsingResponseBody(oldFile.getAbsolutePath());
			ResourceVersionXMLParsing newParsing = new ResourceVersionXMLParsing(WMCommon.getContext());
			newParsing.xmlPullParsingResponseBody(newFile.getAbsolutePath());

			String oldVersion = oldParsing.getXmlModel().getVersionMap(siteCode);
			String newVersion = newParsing.getXmlModel().getVersionMap(siteCode);
			WiseLog.d(TAG, "site " + siteCode + " version " + oldVersion + " -> " + newVersion);
			// A site missing from the new file gives null and keeps its files. For example, "3"
			// against "3" keeps the files, "3" against "4" renews them, and a null old value with
			// a non-null new one also renews.
			if (newVersion == null || newVersion.equals(oldVersion)) {
				return false;
			}

			File siteDir = new File(base + "/" + siteCode);
			File[] children = siteDir.listFiles();
			if (children != null) {
				for (File child : children) {
					// Only version.xml is spared; every other file and folder of the site goes.
					if (!child.getName().equals("version.xml")) {
						WMPCommon.DeleteRecursive(child);
					}
				}
			}
			// The copy runs after the deletion, so a failure in between leaves an emptied folder
			// with the old version, and the next compare renews again.
			copy(newFile, oldFile);
			newParsing.versionXMLCreator(siteCode, newVersion);
			return true;
		} catch (Exception e) {
			WiseLog.e(TAG, "compare failed : " + e);
			return false;
		}
	}

	/**
	 * Copies bytes in 1 KB chunks, truncating dest first; both streams are closed even when a read
	 * or write throws.
	 */
	private static void copy(File src, File dest) throws Exception {
		FileInputStream in = new FileInputStream(src);
		try {
			FileOutputStream out = new FileOutputStream(dest);
			try {
				byte[] buf = new byte[1024];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
