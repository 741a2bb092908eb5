/*
 * Runs the settings screen: it binds one AgreementSettings object to the layout, fills it from the
 * server and from AppPreferences, and posts agreement changes back through HandsetApiService.
 * Login state drives the layout through changeView, which steps through DeviceCertTask, then
 * TmsLoginTask, then updateLoginLayout; each step reports back to this activity's own TmsCallback
 * methods. The switches ignore direct taps, so rows handled in itemCLick flip them, and
 * onCheckedChanged reacts to those changes. Two flags tie the parts together: skipResumeRefresh
 * decides whether onResume redraws, and pushSwitchReady decides whether a push-switch change is
 * saved.
 */
package com.alvobex.handset.classes.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.GravityCompat;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.SettingBinding;
import com.alvobex.handset.classes.login.LoginActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.model.AgreementSettings;
import com.alvobex.handset.model.ErrorResult2;
import com.alvobex.handset.model.ResultMapResponse;
import com.alvobex.handset.navigation.NavigationFragment;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.SettingFlag;
import com.alvobex.handset.task.DeviceCertTask;
import com.alvobex.handset.task.PushTokenTask;
import com.alvobex.handset.task.SessionKeyListener;
import com.alvobex.handset.task.SessionKeyTask;
import com.alvobex.handset.task.TmsCallback;
import com.alvobex.handset.task.TmsLoginTask;
import com.alvobex.handset.task.TmsLogoutTask;
import com.alvobex.handset.task.TmsSetConfigTask;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import io.imqa.mpm.network.MPMInterceptor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kr.co.sellefen.wiseportal.library.Wisemobile;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The binding, context, initDrawer and setOpenDrawer used below are not declared here and come
 * from BaseDataBindingActivity or its supertypes; the SettingBinding type argument gives binding
 * its typed view fields.
 */
public class SettingActivity extends BaseDataBindingActivity<SettingBinding> implements CompoundButton.OnCheckedChangeListener, TmsCallback, SessionKeyListener {
    /**
     * The single agreement model for the screen, created in onCreate. Loaders and click handlers
     * change its fields, and binding.setData(dataObject) pushes those changes to the bound views.
     */
    public AgreementSettings dataObject = null;
    /**
     * Kept as a field only so onCreate can set its level; at Level.NONE it logs nothing.
     */
    private HttpLoggingInterceptor loggingInterceptor;
    /** Retrofit 서버통신 인스턴스 */
    private Retrofit retrofit;
    /** Retrofit OkHttpClient */
    private OkHttpClient httpClient;
    /** Retrofit 통신 serviceApi */
    private HandsetApiService apiService;
    /**
     * Always this activity once onCreate has run; handed to every TMS task so that their results
     * come back to onDeviceCert, onTMSLogin, onTMSLogout and onTMSSetConfig.
     */
    private TmsCallback deviceCertListener;
    /**
     * Gate for saving push-switch changes: false from onCreate, set true only by a successful
     * onTMSSetConfig, and cleared again by the first push-switch change it lets through.
     */
    private Boolean pushSwitchReady;
    /**
     * Always this activity; given to SessionKeyTask after logout so the new key lands in
     * onSessionKey.
     */
    private SessionKeyListener sessionListener;
    /**
     * While true, onResume skips the full redraw. Flows that leave for login or another settings
     * screen set it false so the redraw runs once on return, and onResume then sets it back to
     * true.
     */
    private boolean skipResumeRefresh = true;

    /**
     * Posts every agreement flag of the bound model in one request, with the booleans turned into
     * "Y"/"N" by toYesNo and the remaining argument slots sent as empty strings. The
     * profile-visibility click handlers call it after they change dataObject, and so does the
     * push-switch listener.
     */
    private void savePushAgreement() {
        AgreementSettings mdata = null;
        if (binding.getData() != null) {
            mdata = binding.getData();
        }
        // With nothing bound yet, no request is made.
        if (mdata != null) {
            apiService.callMemberAgreeSave(AppPreferences.getInstance(SettingActivity.this.context).getPREF_APP_CSTMID(), AppPreferences.getInstance(SettingActivity.this.context).getPREF_APP_UCSTMID(),
                    "", toYesNo(mdata.isAgreePush()), "", toYesNo(mdata.isAppInfoAgree()), toYesNo(mdata.isInfoProfileAgree()), toYesNo(mdata.isBeautyProfileAgree()), toYesNo(mdata.isMyActionAgree()),
                    "", "")
                    .enqueue(new Callback<ErrorResult2> () {
                        @Override
                        public void onFailure(Call<ErrorResult2> call, Throwable t) {
                            // A network failure is only logged; the switch and dataObject keep the
                            // value the user just chose.
                            SLog.e(t.toString());
                        }

                        @Override
                        public void onResponse(Call<ErrorResult2> call, Response<ErrorResult2> response) {
                            // Any exception thrown while reading the response, including one from
                            // a null body, is caught and logged so the callback cannot crash the
                            // screen.
                            try {
                                SLog.d(call.request().toString());
                                if (response.isSuccessful()) {
                                    // Only a non-"200" result code is shown, as the server's
                                    // message; a successful save gives no feedback and changes no
                                    // local state.
                                    if (!"200".equals(response.body().getResultCode())) {
                                        Toast.makeText(context, response.body().getResultMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                        }
                    });
        }
    }

    /**
     * Blocks double taps: the view stops accepting clicks, and a Runnable posted on the view's own
     * handler makes it clickable again after 500 ms.
     */
    private void disableClickTemporarily(final View view) {
        // 클릭 가능 여부 변경 (false로 설정)
        view.setClickable(false);
        // 일정 시간 후, 클릭 가능 다시 활성화 (true로 설정)
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 500);
    }

    /**
     * Only the ordinals of these constants are used, login as 0 and logout as 1, passed as ints to
     * updateLoginLayout. This nested enum is separate from
     * com.alvobex.handset.selection.LoginState, which the code always names in full.
     */
    public enum LoginState {
        login,
        logout
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.setActivity(this);

        loggingInterceptor = new HttpLoggingInterceptor();
        // Level.NONE makes the application interceptor a pass-through, so request and response
        // bodies are never logged.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Connect, read and write timeouts are each one minute. MPMInterceptor sits at the network
        // level and sees each real network request, while the logging interceptor sits at the
        // application level.
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1,TimeUnit.MINUTES)
                .writeTimeout(1,TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(loggingInterceptor).build();

        // Every call in this class goes to ServerConfig.BASE_API_URL, and Gson maps the JSON
        // bodies onto ErrorResult2 and ResultMapResponse.
        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(httpClient)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();

        apiService = retrofit.create(HandsetApiService.class);
        // Must be set before changeView runs, because changeView may start DeviceCertTask or
        // TmsLoginTask with this listener.
        deviceCertListener = this;

        // Starts closed so that the push switch's first programmatic setChecked calls, coming from
        // preferences, never trigger a save.
        pushSwitchReady = false;
        dataObject = new AgreementSettings();
        // Binds the empty model first; loadSettingInfo and the other loaders fill it later and
        // bind it again.
        binding.setData(dataObject);

        sessionListener = this;

        initDrawer(binding.settingDrawer, binding.btnNavMenuDotNew);

        // The order matters. changeView needs apiService, dataObject and the listeners already
        // set, and switch listeners are attached only afterwards. Any setChecked done
        // synchronously inside this first changeView therefore reaches no listener, while task
        // callbacks that arrive later do.
        changeView();
        refreshVersionInfo();
        // Must follow changeView; see the note above on why the order matters.
        setSwitchListeners();
    }


    /**
     * 설정 정보 조회
     */
    private void loadSettingInfo(){
        // Fetches the user's agreement flags for the stored customer id. On a "200" result it
        // copies the "Y"/"N" values from the result map into dataObject, and it also stores the
        // location and receipt flags in preferences.
        apiService.callSettingInfo(AppPreferences.getInstance(context).getPREF_APP_CSTMID()).enqueue(new Callback<ResultMapResponse>() {
            @Override
            public void onFailure(Call<ResultMapResponse> call, Throwable t) {
                // On failure the screen keeps whatever syncDataFromPrefs and updateLoginLayout
                // already filled in from preferences.
                SLog.e(t.toString());
            }

            @Override
            public void onResponse(Call<ResultMapResponse> call, Response<ResultMapResponse> response) {
                try{
                    SLog.d(call.request().toString());
                    if(response.isSuccessful()){
                        if("200".equals(response.body().getResultCode())){
                            Map map = response.body().getResultMap();
                            // isYes accepts only the exact string "Y". A missing key (null) or any
                            // other value counts as off. Location and receipt are kept as display
                            // labels, "켜짐" for on and "꺼짐" for off, and are mirrored to
                            // preferences so that updateLoginLayout can show them without a server
                            // call.
                            if (isYes((String)map.get("appLocAgreeYn"))) {
                                dataObject.setAppLocAgree("켜짐");
                                AppPreferences.getInstance(context).setPREF_APP_LOCATION_AGREE_YN("Y");
                            } else {
                                dataObject.setAppLocAgree("꺼짐");
                                AppPreferences.getInstance(context).setPREF_APP_LOCATION_AGREE_YN("N");
                            }
                            if (isYes((String)map.get("appReceiptAgreeYn"))) {
                                dataObject.setAppReceiptAgreeYn("켜짐");
                                AppPreferences.getInstance(context).setPREF_APP_SMART_RECEIPT_AGREE_YN("Y");
                            } else {
                                dataObject.setAppReceiptAgreeYn("꺼짐");
                                AppPreferences.getInstance(context).setPREF_APP_SMART_RECEIPT_AGREE_YN("N");
                            }

                            dataObject.setAppSensiAgree(isYes((String)map.get("appSensiAgreeYn")));
                            dataObject.setAppInfoAgree(isYes((String)map.get("appInfoAgreeYn")));

                            // Decides which profile-visibility rows to show. If appSensiAgreeYn is
                            // "Y", the section and both profile rows are shown. Otherwise, if
                            // appInfoAgreeYn is "Y", the section and the default-profile row are
                            // shown and the beauty row is hidden. Otherwise all three are hidden.
                            // Example: sensi "N" and info "Y" show the default-profile row only.
                            // The my-activity row is never changed here.
                            if(isYes((String)map.get("appSensiAgreeYn"))) {
                                binding.settingLayoutPublic.setVisibility(View.VISIBLE);
                                binding.settingPublicDefaultProfile.setVisibility(View.VISIBLE);
                                binding.settingPublicBeautyProfile.setVisibility(View.VISIBLE);
                            } else {
                                if(isYes((String)map.get("appInfoAgreeYn"))) {
                                    binding.settingLayoutPublic.setVisibility(View.VISIBLE);
                                    binding.settingPublicDefaultProfile.setVisibility(View.VISIBLE);
                                    binding.settingPublicBeautyProfile.setVisibility(View.GONE);
                                } else {
                                    binding.settingLayoutPublic.setVisibility(View.GONE);
                                    binding.settingPublicDefaultProfile.setVisibility(View.GONE);
                                    binding.settingPublicBeautyProfile.setVisibility(View.GONE);
                                }
                            }
                            dataObject.setInfoProfileAgree(isYes((String)map.get("infoProfileAgreeYn")));
                            dataObject.setBeautyProfileAgree(isYes((String)map.get("beautyProfileAgreeYn")));
                            dataObject.setMyActionAgree(isYes((String)map.get("myActionAgreeYn")));

                            // Binding again pushes every field changed above to the views in one
                            // pass.
                            binding.setData(dataObject);


                        }else{
                            // Only an HTTP-successful reply with a non-"200" code shows a message;
                            // an HTTP error response is ignored without notice.
                            Toast.makeText(context, response.body().getResultMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e){
                    SLog.e(e.toString());
                }
            }

        });
    }

    /**
     * Brings the smart ARS switch in line with the four runtime permissions it needs. If all are
     * granted, PushTokenTask starts and the pref is set to "Y", but only when SettingFlag is not
     * yet set; the switch is then checked. If any is missing, isRequestable chooses between
     * explaining and asking (request code 421, answered in onRequestPermissionsResult) and
     * silently turning the feature off.
     */
    private void updateSmartArsSwitch(Boolean isRequestable) {
        // Below API 23 these permissions are granted at install, so that branch behaves like the
        // all-granted case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                if (!SettingFlag.getInstance().getSettingYN()) {
                    new PushTokenTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    AppPreferences.getInstance(context).setPREF_APP_VISIBLE_ARS_YN("Y");
                }
                // If the switch is already checked this does nothing and fires no listener,
                // because CompoundButton only notifies on a real change. That keeps
                // onCheckedChanged from calling back in here endlessly.
                binding.settingSmartArsSwitch.setChecked(true);
            } else {
                if (isRequestable) {
                    CommonDialog.Builder builder = new CommonDialog.Builder(context);
                    CommonUtils.showDialog(builder,
                            false,
                            R.string.smart_ars_info1,
                            android.R.string.ok,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    builder.setDismiss();
                                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                                        , Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE}, 421);

                                }
                            });
                } else {
                    SettingFlag.getInstance().setSettingYN(false);
                    AppPreferences.getInstance(context).setPREF_APP_VISIBLE_ARS_YN("N");
                    // If the switch was checked, unchecking it fires onCheckedChanged with false,
                    // which clears the flag and pref again and tells Wisemobile the feature is
                    // off.
                    binding.settingSmartArsSwitch.setChecked(false);
                }
            }
        } else {
            if (!SettingFlag.getInstance().getSettingYN()) {
                new PushTokenTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                AppPreferences.getInstance(context).setPREF_APP_VISIBLE_ARS_YN("Y");
            }
            binding.settingSmartArsSwitch.setChecked(true);
        }
    }

    /**
     * 앱 버전 정보 설정
     */
    private void showAppVersion() {
        try {

            // Only versionName is read; the GET_META_DATA flag has no effect on it.
            PackageInfo i = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
            String device_version = i.versionName;
            // A versionName of "1.2.3", for example, produces the label "버전정보 V 1.2.3".
            dataObject.setAppVersion("버전정보 V " + device_version);
            SLog.d("", "device_version : " + i.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Formats the current time as a four-digit year, two-digit month and two-digit day joined by
     * dots, using the device's default time zone and locale. getServerTime uses it as the fallback
     * date whenever the server gives no usable one.
     */
    private String getTodayString() {
        long mNow = System.currentTimeMillis();
        Date mReDate = new Date(mNow);
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy.MM.dd");
        return mFormat.format(mReDate);
    }

    /**
     * Unboxes the flag, so true gives "Y" and false gives "N".
     */
    private String toYesNo(Boolean b) {
        return b ? "Y" : "N";
    }

    /**
     * Flips the switch and returns its new state. Because the state always changes, the switch's
     * OnCheckedChangeListener fires during the call if one is attached.
     */
    private boolean toggleSwitch(CompoundButton view) {
        if (view.isChecked()) {
            view.setChecked(false);
            return false;
        } else {
            view.setChecked(true);
            return true;
        }
    }

    /**
     * Null-safe: a missing map entry or pref value gives false.
     */
    private boolean isYes(String s) {
        return "Y".equals(s);
    }

    /**
     * A NEW_VERSION pref of "Y" means the installed build is behind. The update notice and arrow
     * are shown, and the update row in itemCLick is active only in that same case.
     */
    private void refreshVersionInfo() {
        showAppVersion();
        if ("Y".equals(AppPreferences.getInstance(context).getPREF_APP_NEW_VERSION_YN())) {
            binding.settingAppIsNewVersion.setText("최신 버전이 아닙니다. 업데이트를 해주세요.");
            binding.settingVersionText.setVisibility(View.VISIBLE);
            binding.settingVersionArrow.setVisibility(View.VISIBLE);
        } else {
            binding.settingAppIsNewVersion.setText("최신버전입니다.");
            binding.settingVersionText.setVisibility(View.GONE);
            binding.settingVersionArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Every switch gets this activity as its listener but is made non-clickable, so the user's tap
     * reaches the surrounding row and itemCLick. onCheckedChanged has cases only for the ARS,
     * auto-login and push switches; the three profile switches are handled entirely in itemCLick.
     */
    private void setSwitchListeners() {
        binding.settingAutoLoginSwitch.setOnCheckedChangeListener(this);
        binding.settingAutoLoginSwitch.setClickable(false);

        binding.settingAgreePushSwitch.setOnCheckedChangeListener(this);
        binding.settingAgreePushSwitch.setClickable(false);
        binding.settingPublicBeautyProfileSwitch.setOnCheckedChangeListener(this);
        binding.settingPublicBeautyProfileSwitch.setClickable(false);
        binding.settingPublicDefaultProfileSwitch.setOnCheckedChangeListener(this);
        binding.settingPublicDefaultProfileSwitch.setClickable(false);
        binding.settingPublicMyActiveSwitch.setOnCheckedChangeListener(this);
        binding.settingPublicMyActiveSwitch.setClickable(false);

        binding.settingSmartArsSwitch.setOnCheckedChangeListener(this);
        binding.settingSmartArsSwitch.setClickable(false);


    }

    /**
     * Copies the customer id and the auto-login flag from preferences; only an exact "Y" turns
     * auto-login on.
     */
    private void syncDataFromPrefs() {
        dataObject.setCstmid(AppPreferences.getInstance(context).getPREF_APP_CSTMID());
        dataObject.setAutoLogin(AppPreferences.getInstance(context).getPREF_APP_AUTO_LOGIN_YN().equals("Y") ? true : false);
    }

    /**
     * Shows the user-info and profile-visibility sections for login, or the login section for
     * logout, by comparing the state with the enum ordinals. It then reloads the push, marketing,
     * location, receipt and ARS states from preferences.
     */
    private void updateLoginLayout(int state) {
        binding.settingLayoutUserInfo.setVisibility(state == LoginState.login.ordinal() ? View.VISIBLE : View.GONE);
        binding.settingLayoutPublic.setVisibility(state == LoginState.login.ordinal() ? View.VISIBLE : View.GONE);

        // Even after login, the profile section stays hidden when loadSettingInfo has hidden all
        // three of its rows, so an empty header never appears.
        if(binding.settingPublicDefaultProfile.getVisibility() == View.GONE && binding.settingPublicBeautyProfile.getVisibility() == View.GONE
                 && binding.settingPublicMyActive.getVisibility() == View.GONE) {
            binding.settingLayoutPublic.setVisibility(View.GONE);
        }

        binding.settingLayoutLogin.setVisibility(state == LoginState.logout.ordinal() ? View.VISIBLE : View.GONE);

        // Changing the push switch here fires onCheckedChanged if listeners are attached. It saves
        // only while pushSwitchReady is true, which onTMSSetConfig sets just before it calls
        // changeView.
        if ("Y".equals(AppPreferences.getInstance(context).getPREF_APP_PUSH())) {
            dataObject.setAgreePush(true);
            binding.settingAgreePushSwitch.setChecked(true);
        } else {
            dataObject.setAgreePush(false);
            binding.settingAgreePushSwitch.setChecked(false);
        }
        if ("Y".equals(AppPreferences.getInstance(context).getPREF_APP_PUSH_MARKETING())) {
            dataObject.setAgreeMarketing(true);
            binding.settingAgreeMarketingTv.setText("켜짐");
        } else {
            dataObject.setAgreeMarketing(false);
            binding.settingAgreeMarketingTv.setText("꺼짐");
        }

        if ("Y".equals(AppPreferences.getInstance(context).getPREF_APP_LOCATION_AGREE_YN())) {
            dataObject.setAppLocAgree("켜짐");
        } else {
            dataObject.setAppLocAgree("꺼짐");
        }
        if ("Y".equals(AppPreferences.getInstance(context).getPREF_APP_SMART_RECEIPT_AGREE_YN())) {
            dataObject.setAppReceiptAgreeYn("켜짐");
        } else {
            dataObject.setAppReceiptAgreeYn("꺼짐");
        }
        // With ARS stored as on, the permissions are checked again without prompting; if any was
        // revoked, the feature is switched off.
        if ("Y".equals(AppPreferences.getInstance(context).getPREF_APP_VISIBLE_ARS_YN())) {
            updateSmartArsSwitch(false);
        } else {
            binding.settingSmartArsSwitch.setChecked(false);
        }
    }

    /**
     * Shows a one-button dialog whose text is the date followed by "일에 " and the agree or disagree
     * string; noti_state "Y" selects agree, and any other value selects disagree.
     */
    private void showAgreeDateDialog(String time, String noti_state) {
        CommonDialog.Builder builder = new CommonDialog.Builder(context);

        if ("Y".equals(noti_state)) {
            CommonUtils.showDialog(builder,
                    true,
                    time + "일에 " + getString(R.string.push_agree),
                    android.R.string.ok,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.setDismiss();
                        }
                    });
        } else {
            CommonUtils.showDialog(builder,
                    true,
                    time + "일에 " + getString(R.string.push_disagree),
                    android.R.string.ok,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.setDismiss();
                        }
                    });
        }
    }

    /**
     * 로그아웃 통신
     */
    public void callLogout() {
        // Falls back to an empty key if reading the preference throws.
        String sessionKey = "";

        try {
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // The response body is ignored, so any reply, even an HTTP error, counts as logged out. A
        // network failure only logs and leaves the stored login data in place.
        apiService.callLogout("Y", sessionKey).enqueue(new Callback<Object> () {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                SLog.e(t.toString());
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                try {
                    SLog.d(call.request().toString());

                    // Stored data is reset before changeView so that the redraw sees the user as
                    // logged out.
                    AppUtils.resetPrefData(context);

                    changeView();

                    ((MainActivity) MainActivity.globalContext).setLogout();

                    // TMS logout runs only if the device was certified, TMS login succeeded, and
                    // the TMS-login pref is "Y"; its result comes back in onTMSLogout.
                    if (com.alvobex.handset.selection.LoginState.getInstance().getDeviceCertYN() && com.alvobex.handset.selection.LoginState.getInstance().getLoginYN()
                            && "Y".equals(AppPreferences.getInstance(context).getPREF_APP_TMS_LOGIN_YN())) {
                        new TmsLogoutTask(context, deviceCertListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                    try {
                        // Asks for a fresh session key after logout; onSessionKey stores it if the
                        // request succeeds.
                        new SessionKeyTask(sessionListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }
        });
    }

    /**
     * 뷰 변경처리
     */
    public void changeView() {
        // 로그인 여부 확인
        if (AppUtils.isAppLogin(context)) {
            // For a logged-in user it starts loading the server flags, syncs from preferences,
            // then moves to the first TMS step not yet done. Without device certification it
            // starts DeviceCertTask, whose success leads to TmsLoginTask and then onTMSLogin.
            // Without TMS login it starts TmsLoginTask directly. With both done it draws the login
            // layout at once. A failed step leaves the login layout undrawn, because the callbacks
            // act only on success.
            loadSettingInfo();
            syncDataFromPrefs();
            if (!com.alvobex.handset.selection.LoginState.getInstance().getDeviceCertYN()) {
                new DeviceCertTask(context, deviceCertListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if (!com.alvobex.handset.selection.LoginState.getInstance().getLoginYN()) {
                new TmsLoginTask(context, deviceCertListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                updateLoginLayout(LoginState.login.ordinal());
            }
        } else {
            // 비 회원
            updateLoginLayout(LoginState.logout.ordinal());
        }
    }

    /**
     * 헤더영역 > 홈 버튼
     */
    public void clickHomeBtn(View v) {
        AppUtils.moveAppLink(context, "2", "MAIN", "", "");
    }

    /**
     * 헤더영역 > 메뉴 버튼
     */
    public void clickMenuBtn(View v) {
        // NavigationFragment.isOpen is a static flag; when it is set, onBackPressed takes its
        // first branch and closes the drawer.
        if(NavigationFragment.isOpen){
            onBackPressed();
        }else setOpenDrawer(binding.settingDrawer);
    }

    /**
     * 마케팅 서버시간 가져오기
     */
    public void getServerTime(final String state) {
        apiService.callMemberAgreeSave(AppPreferences.getInstance(context).getPREF_APP_CSTMID(), AppPreferences.getInstance(context).getPREF_APP_UCSTMID()
                , "", "", "", "", "", "", "", "", "")
                .enqueue(new Callback<ErrorResult2> () {
                    @Override
                    public void onFailure(Call<ErrorResult2> call, Throwable t) {
                        SLog.e(t.toString());
                        showAgreeDateDialog(getTodayString(), state);
                    }

                    @Override
                    public void onResponse(Call<ErrorResult2> call, Response<ErrorResult2> response) {
                        try {
                            SLog.d(call.request().toString());
                            if (response.isSuccessful()) {
                                if ("200".equals(response.body().getResultCode())) {
                                    showAgreeDateDialog(response.body().getResultMsg(), state);
                                } else {
                                    showAgreeDateDialog(getTodayString(), state);
                                }
                            } else {
                                showAgreeDateDialog(getTodayString(), state);
                            }
                        } catch (Exception e) {
                            SLog.e(e.toString());
                            showAgreeDateDialog(getTodayString(), state);
                        }
                    }
                });
    }

    /**
     * View Click 리스너
     * @param v
     */
    public void itemCLick(View v) {
        // 더블클릭 방지
        disableClickTemporarily(v);

        Intent intent = null;
        switch (v.getId()) {
            // Sends the same analytics event as the system back button, then closes with the
            // slide-left animation.
            case R.id.btn_nav_menu_back:
                try {
                    GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                    googleAnalyticsHelper.sendEvent("설정", "APP_SETTING", "뒤로가기", "설정 뒤로가기");
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
                // 화면 종료
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
                break;

            case R.id.setting_layout_friends_code:
                // 추천인 코드
                new GoogleAnalyticsHelper(context).sendEvent("설정", "APP_SETTING", "추천코드 입력", "추천코드 입력");
                // Needs login; a guest gets the login dialog, and skipResumeRefresh is cleared so
                // the screen redraws after returning.
                if (AppUtils.isAppLogin(context)) {
                    try {
                        intent = new Intent(this, SubWebViewActivity.class);
                        intent.putExtra("URL", ServerConfig.BASE_API_URL + "/renew/setting/friendCode.do");
                        intent.putExtra("TITLE", getResources().getString(R.string.friend_recom_title_2));
                        intent.putExtra("HEADER", "left");
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else {
                    skipResumeRefresh = false;
                    AppUtils.showLoginDialog(context);
                }
                break;

            case R.id.setting_friends_event:
                // 친구에게추천
                GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                googleAnalyticsHelper.sendEvent("설정", "APP_SETTING", "친구에게 추천", "친구에게 추천");
                if (AppUtils.isAppLogin(context)) {
                    try {
                        intent = new Intent(this, SubWebViewActivity.class);
                        intent.putExtra("URL", ServerConfig.BASE_API_URL + "/renew/setting/friendEvent.do");
                        intent.putExtra("TITLE", getResources().getString(R.string.friend_recom_title_1));
                        intent.putExtra("HEADER", "left");
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else {
                    skipResumeRefresh = false;
                    AppUtils.showLoginDialog(context);
                }
                break;
            // toggleSwitch fires onCheckedChanged, which does the actual on/off work. The
            // analytics label reads the switch afterwards, so it reflects any change the listener
            // made, for example a revert when permissions are missing and no prompt is allowed.
            case R.id.btn_setting_smart_ars:
                toggleSwitch(binding.settingSmartArsSwitch);
                new GoogleAnalyticsHelper(context).sendEvent("설정", "APP_SETTING", "스마트 ARS 설정",
                        binding.settingSmartArsSwitch.isChecked() ? "ON_스마트 ARS 설정" : "OFF_스마트 ARS 설정");
                break;
            // The toggle fires onCheckedChanged, which writes the auto-login pref; no server call
            // is made.
            case R.id.btn_setting_auto_logic:
                // 자동로그인 설정
                toggleSwitch(binding.settingAutoLoginSwitch);
                new GoogleAnalyticsHelper(context).sendEvent("설정", "APP_SETTING", "자동로그인", binding.settingAutoLoginSwitch.isChecked() ? "ON_자동로그인" : "OFF_자동로그인");

                break;
            case R.id.btn_setting_marketing:

                // Passes the current marketing label as "state" and clears skipResumeRefresh so
                // that a change made on the terms screen shows up on return.
                if (AppUtils.isAppLogin(context)) {
                    googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                    googleAnalyticsHelper.sendEvent("설정", "APP_SETTING", "Push 마케팅 설정 및 수신동의", "Push 마케팅 설정 및 수신동의");
                    skipResumeRefresh = false;
                    intent = new Intent(SettingActivity.this, TermsMarketingActivity.class);
                    intent.putExtra("state", binding.settingAgreeMarketingTv.getText());
                    startActivity(intent);

                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                } else {
                    skipResumeRefresh = false;
                    AppUtils.showLoginDialog(context);
                }
                break;
            case R.id.btn_setting_notification:

                // Opens the system notification settings for this package. skipResumeRefresh is
                // not cleared, but onResume reads areNotificationsEnabled again and starts
                // TmsSetConfigTask, whose success calls changeView.
                if (AppUtils.isAppLogin(context)) {
                    // 시스템 == 푸시 알림 설정
                    Intent intent1 = new Intent();
                    intent1.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent1.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    startActivity(intent1);
                } else {
                    skipResumeRefresh = false;
                    AppUtils.showLoginDialog(context);
                }
                break;
            case R.id.btn_setting_smart_receipt:
                GoogleAnalyticsHelper googleAnalyticsReceipt = new GoogleAnalyticsHelper(context);
                googleAnalyticsReceipt.sendEvent("설정", "APP_SETTING", "스마트 영수증 설정", "스마트 영수증 설정");
                // Cleared before the login check, so both the terms screen and the login dialog
                // lead to a redraw on return.
                skipResumeRefresh = false;
                if (AppUtils.isAppLogin(context)) {
                    intent = new Intent(SettingActivity.this, TermsSmartReceiptActivity.class);
                    intent.putExtra("state", dataObject.getAppReceiptAgreeYn());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                } else {
                    skipResumeRefresh = false;
                    AppUtils.showLoginDialog(context);
                }
                break;
            case R.id.btn_setting_modify:
                googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                googleAnalyticsHelper.sendEvent("설정", "APP_SETTING", "회원정보 수정", "회원정보 수정");

                // Two-button dialog. The first button clears skipResumeRefresh and opens the
                // member-info web page with request code 411; the second button only dismisses.
                final CommonDialog.Builder builder = new CommonDialog.Builder(context);
                CommonUtils.showDialog(builder,
                        false,
                        R.string.my_info_modify_msg,
                        R.string.my_info_modify_btn_1,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                skipResumeRefresh = false;
                                Intent intent = new Intent(context, SubWebViewActivity.class);
                                intent.putExtra("URL", ServerConfig.MyInfoModify);
                                intent.putExtra("TITLE", "회원정보 수정");
                                intent.putExtra("HEADER", "home");
                                ((Activity)context).startActivityForResult(intent, 411);
                                ((Activity)context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                builder.setDismiss();
                            }
                        },
                        R.string.my_info_modify_btn_2,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.setDismiss();
                            }
                        });


                break;
            case R.id.btn_setting_privacy:
                googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                googleAnalyticsHelper.sendEvent("설정", "APP_SETTING", "개인정보 처리방침", "개인정보 처리방침");
                // 개인정보 처리 방침
                AppUtils.moveAppLink(context, "3", ServerConfig.NoticeUserInfo + CommonUtils.getWebViewCommonParaLite(context, "?"), "개인정보 처리방침", "");
                break;
            // The beauty row changes only while the default-profile switch is on. It toggles the
            // switch, stores the new value in dataObject and posts the full agreement set.
            // Otherwise a dialog explains that the default profile must be turned on first.
            case R.id.setting_public_beauty_profile:
                // 뷰티프로필 공개 설정 (기본프로필 공개 시에만 변경 가능)
                if (binding.settingPublicDefaultProfileSwitch.isChecked()) {
                    boolean isBeautyOn = toggleSwitch(binding.settingPublicBeautyProfileSwitch);
                    new GoogleAnalyticsHelper(context).sendEvent("설정", "APP_SETTING", "공개범위설정_뷰티프로필",
                            isBeautyOn ? "ON_뷰티프로필" : "OFF_뷰티프로필");
                    dataObject.setBeautyProfileAgree(isBeautyOn);
                    savePushAgreement();
                } else {
                    try {
                        final CommonDialog.Builder alertBuilder = new CommonDialog.Builder(context);
                        CommonUtils.showDialog(alertBuilder,
                                false,
                                "뷰티프로필 공개를 위해 먼저 기본프로필 공개설정을 ON으로 변경해주세요.",
                                android.R.string.ok,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertBuilder.setDismiss();
                                    }
                                });
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
                break;
            // Turning the default profile off needs confirmation. Confirming clears all three
            // profile switches and their flags together and then posts once, so no dependent flag
            // stays on. Turning it on sets only the default flag; beauty and activity stay off
            // until each is changed.
            case R.id.setting_public_default_profile:
                // 기본프로필 공개 설정 (비공개 시 뷰티프로필, 활동정보도 비공개)
                if (binding.settingPublicDefaultProfileSwitch.isChecked()) {
                    try {
                        final CommonDialog.Builder alertBuilder = new CommonDialog.Builder(context);
                        CommonUtils.showDialog(alertBuilder,
                                false,
                                "기본프로필 비공개 시 다른 유저가 나의 프로필 홈에 접근할 수 없으며, 나의 뷰티프로필과 활동정보도 볼 수 없게 됩니다.",
                                android.R.string.ok,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        new GoogleAnalyticsHelper(context).sendEvent("설정", "APP_SETTING", "공개범위설정_기본프로필", "OFF_기본프로필");
                                        binding.settingPublicDefaultProfileSwitch.setChecked(false);
                                        binding.settingPublicBeautyProfileSwitch.setChecked(false);
                                        binding.settingPublicMyActiveSwitch.setChecked(false);
                                        dataObject.setInfoProfileAgree(false);
                                        dataObject.setBeautyProfileAgree(false);
                                        dataObject.setMyActionAgree(false);
                                        savePushAgreement();
                                        alertBuilder.setDismiss();
                                    }
                                });
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else {
                    new GoogleAnalyticsHelper(context).sendEvent("설정", "APP_SETTING", "공개범위설정_기본프로필", "ON_기본프로필");
                    binding.settingPublicDefaultProfileSwitch.setChecked(true);
                    dataObject.setInfoProfileAgree(true);
                    savePushAgreement();
                }
                break;
            // Same rule as the beauty row: the activity flag can change only while the default
            // profile is public.
            case R.id.setting_public_my_active:
                // 나의 활동정보 공개 설정 (기본프로필 공개 시에만 변경 가능)
                if (binding.settingPublicDefaultProfileSwitch.isChecked()) {
                    boolean isActiveOn = toggleSwitch(binding.settingPublicMyActiveSwitch);
                    new GoogleAnalyticsHelper(context).sendEvent("설정", "APP_SETTING", "공개범위설정_나의 활동정보",
                            isActiveOn ? "ON_나의 활동정보" : "OFF_나의 활동정보");
                    dataObject.setMyActionAgree(isActiveOn);
                    savePushAgreement();
                } else {
                    try {
                        final CommonDialog.Builder alertBuilder = new CommonDialog.Builder(context);
                        CommonUtils.showDialog(alertBuilder,
                                false,
                                "활동프로필 공개를 위해 먼저 기본프로필 공개설정을 ON으로 변경해주세요.",
                                android.R.string.ok,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        alertBuilder.setDismiss();
                                    }
                                });
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
                break;
            case R.id.btn_setting_agree_info:
                googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                googleAnalyticsHelper.sendEvent("설정", "APP_SETTING", "앱 서비스 이용약관", "앱 서비스 이용약관");

                // Opens the app service terms with the web view's header hidden, using request
                // code 411 and the open/hold animation pair.
                intent = new Intent(context, SubWebViewActivity.class);
                intent.putExtra("URL", ServerConfig.BASE_API_URL + "/renew/setting/agreeAppService.do");
                intent.putExtra("TITLE", "앱 서비스 이용약관");
                intent.putExtra("HEADER", "hidden");
                startActivityForResult(intent, 411);
                overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                break;
            case R.id.btn_setting_membership_terms:
                googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                googleAnalyticsHelper.sendEvent("설정", "APP_SETTING", "멤버십 서비스 이용약관", "멤버십 서비스 이용약관");
                AppUtils.moveAppLink(context, "3", ServerConfig.MemberShip + CommonUtils.getWebViewCommonParaLite(context, "?"), "멤버십 서비스 이용약관", "");
                break;
            case R.id.btn_setting_update:

                // Acts only when preferences report a newer version, opening the store listing
                // with an ACTION_VIEW intent.
                if ("Y".equals(AppPreferences.getInstance(context).getPREF_APP_NEW_VERSION_YN())) {
                    googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                    googleAnalyticsHelper.sendEvent("설정", "APP_SETTING", "앱 업데이트", "앱 업데이트");
                    // 업데이트가 필요한 경우 스토어로 이동
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.alvobex.handset")));
                }
                break;
        }
    }

    /**
     * 로그인 버튼 클릭 처리
     */
    public void onClickLogin(View v) {
        // Runs only when the login pref is not "Y", and clears skipResumeRefresh so that a
        // completed login redraws this screen on return.
        if (!"Y".equals(AppPreferences.getInstance(context).getPREF_APP_LOGIN_YN())) {
            GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
            googleAnalyticsHelper.sendEvent("설정", "APP_SETTING", "로그인", "로그인");

            skipResumeRefresh = false;
            startActivity(new Intent(context, LoginActivity.class));
            ((Activity)context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
        }
    }

    /**
     * 로그아웃 버튼 클릭 처리
     */
    public void onClickLogout(View v) {
        // Runs only when the login pref is "Y". It shows a non-cancelable yes/no dialog, and "yes"
        // dismisses it and calls callLogout. An error while showing the dialog, such as a
        // BadTokenException from a window that is no longer valid, is only printed.
        if ("Y".equals(AppPreferences.getInstance(context).getPREF_APP_LOGIN_YN())) {
            GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
            googleAnalyticsHelper.sendEvent("설정", "APP_SETTING", "로그아웃", "로그아웃");

            try {
                final CommonDialog.Builder builder = new CommonDialog.Builder(context);
                builder.setCancelAble(false);
                builder.setMsg(R.string.msg_logout);
                builder.setNegativeBtn(R.string.android_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.setDismiss();
                    }
                });
                builder.setPositiveBtn(R.string.android_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.setDismiss();
                        callLogout();
                    }
                });
                builder.create().show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Navigation 닫기
        if (binding.settingDrawer.isDrawerOpen(GravityCompat.END)) {
            binding.settingDrawer.closeDrawers();
            return;
        }
        // After the default back handling it sends the analytics event and finishes with the
        // slide-left animation.
        super.onBackPressed();

        try {
            // 구글 애널리틱스
            GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
            googleAnalyticsHelper.sendEvent("설정", "APP_SETTING", "뒤로가기", "설정 뒤로가기");

        } catch (Exception e) {
            SLog.e(e.toString());
        }
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // 스위치 클릭 리스너 처리
        switch (compoundButton.getId()) {
            case R.id.setting_smart_ars_switch: {
                // Turning the switch off clears SettingFlag and the pref at once and tells the
                // library, whose init sends its off report. Turning it on goes through the
                // permission check, which may open a dialog while the switch already shows on.
                if(!b) {
                    SettingFlag.getInstance().setSettingYN(false);
                    AppPreferences.getInstance(context).setPREF_APP_VISIBLE_ARS_YN("N");
                    Wisemobile wisemobile = new Wisemobile();
                    wisemobile.setSmartArsAction(context, false);
                    wisemobile.init(context);
                } else {
                    updateSmartArsSwitch(true);
                }

                break;
            }
            // Writes the auto-login pref right away as "Y" or "N"; nothing is sent to the server.
            case R.id.setting_auto_login_switch: {
                AppPreferences.getInstance(context).setPREF_APP_AUTO_LOGIN_YN(b ? "Y" : "N");
                break;
            }
            case R.id.setting_agree_push_switch: {
                // A change is saved only when a successful TMS config result has armed the gate.
                // The flag is cleared first, so one armed state lets exactly one change through.
                // That change becomes the push flag in dataObject, is posted with
                // savePushAgreement, and is recorded in analytics.
                if (pushSwitchReady) {
                    pushSwitchReady = false;
                    dataObject.setAgreePush(b);
                    savePushAgreement();
                    GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                    googleAnalyticsHelper.sendEvent("설정", "APP_SETTING", "Push 설정 및 수신동의", b ? "ON_Push 설정 및 수신동의" : "OFF_Push 설정 및 수신동의");
                }
                break;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // 시스템 알림 허용 여부 동기화
        Boolean notificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        SLog.i("SettingActivity_TAG", "" + notificationsEnabled);
        SLog.i("SettingActivity_TAG", "Push : " + AppPreferences.getInstance(context).getPREF_APP_PUSH()
                + ", Marketing : " + AppPreferences.getInstance(context).getPREF_APP_PUSH_MARKETING());
        String notiState;
        // Maps the system state to notiState as written: enabled gives "N" and disabled gives "Y".
        // CommonUtils.getSwitchState converts it before TmsSetConfigTask receives it together with
        // the marketing pref.
        if (notificationsEnabled) {
            notiState = "N";
        } else {
            notiState = "Y";
        }
        // Only logged-in users report this state; the "noti" task result arrives in
        // onTMSSetConfig, which arms pushSwitchReady and redraws the screen.
        if (AppUtils.isAppLogin(context)) {
            SLog.i("SettingActivity_TAG", " PrefData : " + AppPreferences.getInstance(context).getPREF_APP_PUSH() + ", NotiManger:" + notiState);
            new TmsSetConfigTask(context, CommonUtils.getSwitchState(notiState),
                    AppPreferences.getInstance(context).getPREF_APP_PUSH_MARKETING(), deviceCertListener, "noti")
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        try {
            GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
            googleAnalyticsHelper.sendScreenName("설정");
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Redraws once after a flow that cleared the flag, then sets it back to true so later
        // resumes skip this redraw.
        if ((!skipResumeRefresh) && (dataObject != null)) {
            binding.setData(dataObject);
            changeView();
            skipResumeRefresh = true;
        }

        // Binds the video auto-play setting from preferences on every resume.
        binding.setVideo(AppPreferences.getInstance(context).getPREF_VIDEO_AUTO_SETTING());
    }

    /**
     * Second step of the chain started by changeView: a certified device moves on to TMS login,
     * and a failure stops the chain without changing the layout.
     */
    @Override
    public void onDeviceCert(Boolean isSuccess) {
        // 기기 인증 완료 후 TMS 로그인 처리
        if (isSuccess) {
            // TMS 로그인 처리
            new TmsLoginTask(context, deviceCertListener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Last step of the login chain; only success switches the layout to logged-in.
     */
    @Override
    public void onTMSLogin(Boolean isSuccess) {
        // TMS 로그인 완료 후 레이아웃 변경
        if (isSuccess) {
            updateLoginLayout(LoginState.login.ordinal());
        }
    }

    /**
     * Reached from the TmsLogoutTask that callLogout starts; success redraws the logged-out
     * layout.
     */
    @Override
    public void onTMSLogout(Boolean isSuccess) {
        // TMS 로그아웃 완료 후 레이아웃 변경
        if (isSuccess) {
            updateLoginLayout(LoginState.logout.ordinal());
        }
    }

    @Override
    public void onTMSNewMsg(Boolean isSuccess) { }

    /**
     * Success arms pushSwitchReady before the redraw, so a push-switch change caused by the
     * refreshed preferences is saved once; a failure leaves the gate closed and skips the redraw.
     */
    @Override
    public void onTMSSetConfig(Boolean isSuccess) {
        // TMS 설정 변경 완료 후 전체 레이아웃 갱신
        if (isSuccess) {
            pushSwitchReady = true;
            changeView();
        }
    }

    /**
     * Stores the new key only on success and ignores isClear; after a failure the previous stored
     * key stays.
     */
    @Override
    public void onSessionKey(Boolean isSuccess, String sessionKey, Boolean isClear) {
        // 세션키 설정
        if (isSuccess) {
            SLog.d("세션키 성공");
            AppPreferences.getInstance(context).setPREF_APP_SESSIONKEY(sessionKey);
        }
    }


    @Override
    public void refreshView() { }


    /**
     * Handles request code 421 from the smart ARS dialog. The four results follow the order of the
     * request array: write storage, read storage, phone state, call phone.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 421:
                // All four granted leads to the same outcome as the granted branch of
                // updateSmartArsSwitch. An empty result, as when the request is cancelled, or any
                // denial turns the feature off and unchecks the switch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED && grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                    if (!SettingFlag.getInstance().getSettingYN()) {
                        new PushTokenTask(context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        AppPreferences.getInstance(context).setPREF_APP_VISIBLE_ARS_YN("Y");
                    }
                    binding.settingSmartArsSwitch.setChecked(true);
                } else {
                    SLog.d("PERMISSION:::거부");
                    SettingFlag.getInstance().setSettingYN(false);
                    AppPreferences.getInstance(context).setPREF_APP_VISIBLE_ARS_YN("N");
                    binding.settingSmartArsSwitch.setChecked(false);
                }
                break;

        }
    }
}
