package kr.co.sellefen.wiseportal.library;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.link.OnSendListener;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LibraryInfomationSendTask extends AsyncTask<String, String, Boolean> {
    private static final String TAG = LibraryInfomationSendTask.class.getSimpleName();
    private Context mContext;
    private OnSendListener sListener;

    public LibraryInfomationSendTask(Context context, OnSendListener listener){
        this.mContext = context;
        this.sListener = listener;
    }

    private boolean sendSiteServer(String phoneNumber,String registationId,String pageName,String libVersion,String appVersion)  {
		String _validStartTag = WMPCommon.getSiteServerInfo(mContext, 0);
		String _validEndTag = WMPCommon.getSiteServerInfo(mContext, 3);


        if(!(WMPCommon.isNotEmpty(_validStartTag) && WMPCommon.isNotEmpty(_validEndTag))){
            return false;
        }else{
			String _Url = "https://" + _validStartTag + ":" + _validEndTag + "/cipher/pageID";

            WiseLog.v(TAG, "====== SITE INSERT INFO = "+ _Url);

            List<NameValuePair> param = new ArrayList<NameValuePair>();
            param.add(new BasicNameValuePair("phonekey", phoneNumber));
            param.add(new BasicNameValuePair("device_kind", "android"));
            param.add(new BasicNameValuePair("device_token", registationId));
            param.add(new BasicNameValuePair("lib_version", libVersion));
            param.add(new BasicNameValuePair("package_name", pageName));
            param.add(new BasicNameValuePair("app_version", appVersion));

            // Every parameter value is encrypted with WMPCommon.HTTP_AES_KEY before posting, and
            // the result of sendReport becomes the task result.
            List<NameValuePair> encodeParam = WMCommonUtil.getAESEncodeValue(param, WMPCommon.HTTP_AES_KEY);
            boolean ret = WMPCommon.sendReport(mContext, _Url, encodeParam);



            return ret;
        }
    }

    private boolean updataInfo(String url, String phoneNumber,String registationId,String appPackageName,String libVersion,String appVersion) {
        WiseLog.v(TAG, "phoneNum = "+phoneNumber+" || registationId = "+registationId+" || appPackageName = "+appPackageName+" || libVersion = "+libVersion+" || appVersion = "+appVersion);

        String pageName = appPackageName;
        // One specific package name gets ".android" appended before it is reported; all other
        // package names are sent unchanged.
        if(appPackageName.equals("com.etudehouse")){
            pageName = appPackageName + ".android";
            WiseLog.d(TAG, "appPackageName edit = "+pageName);
        }else{
            WiseLog.d(TAG, "appPackageName not edit = "+pageName);
        }
        if(url != null && url.length() > 0 && url.startsWith("https://")){
            return sendSiteServer(phoneNumber, registationId, pageName, libVersion, appVersion);
        }else{
            return false;
        }
    }

    /**
     * From Honeycomb on, the task uses the thread pool so it runs in parallel with other tasks; on
     * older versions it uses the default execute.
     */
    public void executor(String url){
        // Executor 를 수행한다.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        } else {
            execute(url);
        }
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        // With no URL argument, the task reports failure at once.
        if(urls.length == 0) return false;
        // 동기화를 시키지 않고 전역 변수 접근시 우선순위를 고려하여 되도록 지역 변수처럼 사용해야된다.
        boolean isSend = false;
        SharedPreferences preferences = mContext.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
        String phoneNumber = WMPCommon.getPhoneInfo(mContext);
        String registationId = preferences.getString("REGISTRATION_ID", "");
        String libVersion = WMPCommon.getLibraryVersion();
        // Falls back to a fixed default version string when the library reports none.
        libVersion = WMPCommon.isEmpty(libVersion)?"1.0.0.1":libVersion;
        String appVersion = WMPCommon.getAppVersionName(mContext);
        String appPackageName = mContext.getPackageName();

        // Any empty value skips the send, logs all the values and returns false, so the flag stays
        // unset and the listener is not called.
        if(phoneNumber.length() != 0 && registationId.length() != 0 && appPackageName.length() != 0 && libVersion.length() != 0 && appVersion.length() != 0){
            isSend = updataInfo(urls[0], phoneNumber, registationId, appPackageName, libVersion, appVersion);
            if(isSend){
                SharedPreferences.Editor editor = preferences.edit();
                // The flag is written only after a successful send, with commit() writing it
                // synchronously on the background thread.
                editor.putBoolean("personal_infomation_send_flag2.0.4", isSend);
                editor.commit();
                return true;
            }else{
                return false;
            }
        }else{
            WiseLog.d(TAG, "====== Send Fail Cause : phoneNumber = "+phoneNumber+" || registationId = "+registationId+" || pageName = "+appPackageName+" || libVersion = "+libVersion+" || appVersion = "+appVersion);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // The listener fires only on success, and only if one was supplied.
        if(result && sListener != null){
            sListener.onSend();
        }
    }

}
