package kr.co.sellefen.wisemobile.common;

import android.content.Context;

import java.util.ArrayList;

import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.template.DownLoadFileTaskDataXML;

/**
 * Fetches a site's resource files (images) over the update socket into the site's resource
 * folder; the listener hears the result. The file kind ("1" = image) travels with the task.
 */
public class DownLoadFileTask extends DownLoadFileTaskDataXML {

	private final String mFileKind;

	public DownLoadFileTask(Context context, OnDownLoadListener listener, String phoneNumber, String siteIp,
			String siteUpdatePort, String siteDir, ArrayList<String> files, String fileKind) {
		super(context, listener, phoneNumber, siteIp, siteUpdatePort, siteDir, files);
		mFileKind = fileKind;
	}

	public String getFileKind() {
		return mFileKind;
	}
}
