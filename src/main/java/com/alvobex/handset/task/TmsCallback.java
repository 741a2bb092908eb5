/*
 * Result hooks for the TMS tasks; each method receives whether its request succeeded.
 */
package com.alvobex.handset.task;

public interface TmsCallback {

	public void onTMSNewMsg(Boolean result);
	
	public void onTMSLogin(Boolean result);
	
	public void onTMSLogout(Boolean result);
	
	public void onTMSSetConfig(Boolean result);

	public void onDeviceCert(Boolean result);

}
