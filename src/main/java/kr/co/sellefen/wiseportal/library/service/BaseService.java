package kr.co.sellefen.wiseportal.library.service;

import android.app.Service;

import kr.co.sellefen.wiseportal.library.common.WMCommon;

/**
 * Parent of the library's services: makes the application context known to the library when a
 * service is created.
 */
public abstract class BaseService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
		WMCommon.setContext(getApplicationContext());
	}
}
