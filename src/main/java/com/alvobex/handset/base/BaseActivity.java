/*
 * Base class for the app's activities, which adds login-change handling, a session time-out check,
 * a right-side navigation drawer, a counted loading dialog, a network check and shared permission
 * and activity-result handling. onCreate fills context, activity and the cached login flag, and
 * the other methods depend on those fields. On each resume, the app status from MainApplication
 * picks a path: after a long background stay it relaunches the app; after a short one, or a move
 * between screens, it may show the session dialog. isOnline runs at the end of every resume.
 */
package com.alvobex.handset.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alvobex.handset.MainApplication;
import com.alvobex.handset.R;
import com.alvobex.handset.binding.BindingAdapters;
import com.alvobex.handset.healthcare.fit.StepCountHelper;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.AppControl;
import com.alvobex.handset.selection.LoginState;
import com.alvobex.handset.task.DeviceCertTask;
import com.alvobex.handset.task.TmsLoginTask;
import com.alvobex.handset.navigation.NavigationFragment;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.LoadingDialog;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.SessionConDialog;

import java.text.SimpleDateFormat;

public abstract class BaseActivity extends AppCompatActivity {

	private MainApplication app;
	protected final String tag = this.getClass().getSimpleName();
	public Context context;
	protected Activity activity;
	protected String loginYN;
	protected NavigationFragment navigationFragment;
	protected LoadingDialog loadingView;
	/**
	 * Counts open showLoading calls so the dialog is only created on the first one and only
	 * dismissed when the count gets back to zero.
	 */
	private int loadingCount; // showLoading을 중복 사용할 경우.

	public abstract void refreshView();

	/************** 로그인 분기 체크 ***********/
	protected Boolean checkLoginChange() {
		// loginYN is the value cached at onCreate or at the last detected change, so this needs
		// onCreate to have run. It returns true on any change, logout included, but the background
		// tasks only start when the stored flag is now "Y".
		if (!loginYN.equals(AppPreferences.getInstance(context).getPREF_APP_LOGIN_YN())) {
			loginYN = AppPreferences.getInstance(context).getPREF_APP_LOGIN_YN();
			SLog.d("TASK:::isLoginChange");
			// 기기인증이 안 된 경우 기기인증 실행
			if (!LoginState.getInstance().getDeviceCertYN()) {
				if ("Y".equals(AppPreferences.getInstance(context).getPREF_APP_LOGIN_YN())) {
					DeviceCertTask task = new DeviceCertTask(context, "login");
					task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}
			} else {
				if(!LoginState.getInstance().getLoginYN()) {
				 	if ("Y".equals(AppPreferences.getInstance(context).getPREF_APP_LOGIN_YN())) {
						TmsLoginTask task = new TmsLoginTask(context);
						task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}
				}
			}
			return true;
		}
		return false;
	}
	
	protected void initDrawer(DrawerLayout drawer_layout, ImageView imageView) {
	try {
		drawer_layout.setFocusableInTouchMode(false);
		// Locked closed, so swiping cannot open the drawer and only setOpenDrawer opens it.
		drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		navigationFragment = new NavigationFragment(new NavigationFragment.NavigationCallback() {

			@Override public void onClosed(boolean clickMenuYN) {
				setCloseDrawer(drawer_layout, clickMenuYN);
			}

			@Override
			public void onInBoxed(String inboxYN) {
				// The inbox callback is forwarded through runOnUiThread before it touches the
				// image view.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						BindingAdapters.inboxYN(imageView, inboxYN);
					}
				});
			}
		});
		getSupportFragmentManager()
			.beginTransaction()
			.add(R.id.navigation_fragment, navigationFragment)
			.commitAllowingStateLoss();
	} catch (Exception e) {
		SLog.e(e.toString());
	}
	}

	// onResume 시에 세션타임 체크
	protected void checkSessionTimeout(){
		try {
			// The check only applies to a logged-in member with a non-empty CI value.
			if(AppUtils.isAppLogin(context)){	// 회원 일때만
				// 본인인증(CI) 값이 있을 때만
				String ci = AppPreferences.getInstance(context).getPREF_APP_IPINAUTHCI();
				if (ci != null && (!"".equals(ci))) {
					// 세션 유지 시간 : 15분 확인
					long time = AppPreferences.getInstance(context).getPREF_RE_FOREGROUND_TIME();
					long current = System.currentTimeMillis();
					// Zero means no foreground time was stored, so nothing is checked. Example: a
					// stored time at 10:00:00 and a current time of 10:15:01 gives 901 s, which is
					// more than 900 and shows the dialog; exactly 900 s does not.
					if(time > 0){
						current -= time;
						// 15분
						if( (current/1000) > 900 ){
							SLog.v("BaseActivity_TAG", "세션 다이얼로그");
							showSessionConDialog();
						}
					}
				}
			}
		}catch(Exception e){
			SLog.e(e.toString());
		}
	}

	// 세션 연결 팝업
	protected void showSessionConDialog(){
		// Resetting the stored time to now makes the next check count from when this dialog was
		// shown.
		AppPreferences.getInstance(context).setPREF_RE_FOREGROUND_TIME(System.currentTimeMillis());
		SessionConDialog dialog = new SessionConDialog(context);
		dialog.setCancelable(true);
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		SLog.lc(tag, "onCreate");
		if (context instanceof Activity) {
			activity = (Activity) context;
			SLog.i("BaseActivity_TAG","자식 클래스 확인 : " + activity.getLocalClassName());
		}
		loginYN = AppPreferences.getInstance(context).getPREF_APP_LOGIN_YN();
		loadingCount = 0;
		app = (MainApplication) getApplication();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SLog.lc(tag, "onDestroy");
		// Closes the loading dialog whatever the open count.
		loadingCount = 1;
		hideLoading();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SLog.lc(tag, "onPause");

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 6769 is the request code this class handles. grantResults can be empty, which leads to
		// the last branch, a dialog whose settings button opens this app's details screen.
		if (requestCode == 6769) {
			if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// The agreement is only saved as "Y" when StepCountHelper accepts the Google Fit
				// permission.
				if(StepCountHelper.googleFitPermissionAgreement(this, true)){
					// 수신동의 저장
					StepCountHelper.agreeHealthCareSave(this, "Y");
				}
			} else if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED){
				SLog.d("PERMISSION:::거부");
			} else {
				try {
					final CommonDialog.Builder builder = new CommonDialog.Builder(context);
					CommonUtils.showDialog(builder, false, R.string.pref_diff_in_store_stock_no_push_warning, "설정",
							new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									builder.setDismiss();
									Intent intent = new Intent();
									intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
									intent.setData(Uri.parse("package:" + getPackageName()));
									context.startActivity(intent);
								}
							}, "취소", new View.OnClickListener() {
								@Override
								public void onClick(View arg0) {
									builder.setDismiss();
								}
							});
				} catch (Exception e) {
					SLog.e(e.toString());
				}
			}

		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SLog.lc(tag, "onRestart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		SLog.lc(tag, "onResume");

		if (app.getAppStatus() == MainApplication.AppStatus.RETURNED_TO_FOREGROUND) {
			SLog.i("BaseActivity_TAG", "RETURNED_TO_FOREGROUND Enter!");
			try {
				// Background -> Foreground
				long startTime = AppControl.getInstance().getAppControlTime();
				long nowTime = System.currentTimeMillis();
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM월dd일 HH시mm분ss초", java.util.Locale.KOREA);
				SLog.i("BaseActivity_TAG", "startTime : " + startTime + ", nowTime : " + nowTime);
				SLog.i("BaseActivity_TAG", "startTime : " + simpleDateFormat.format(startTime) + ", nowTime : " + simpleDateFormat.format(nowTime));

				// 15분이 흘렀을 때
				if (startTime > 0) {
					long time = nowTime - startTime;
					SLog.i("BaseActivity_TAG", "time : " + (time/1000));
					if( (time/1000) > 900 ){
						SLog.v("BaseActivity_TAG", "15분이 지났을 때");
						SLog.v("BaseActivity_TAG", "앱이 백그라운드 -> 포그라운드 상태로 돌아옴");
						// After more than 15 minutes, the singleton is reset and the launcher
						// activity is started with NEW_TASK, CLEAR_TOP and SINGLE_TOP, with no
						// transition animation. finishAffinity then closes this task's activities,
						// so the app starts over from its entry screen.
						AppControl.getInstance().initSingleton();
						Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(i);
						overridePendingTransition(0, 0);
						finishAffinity();

					}
				} else if(startTime == 0){
					SLog.v("BaseActivity_TAG", "0분이 지났을 때");
					try {
						// Only auto-login members with a non-empty CI get the session dialog, and
						// it is skipped on any activity whose class name contains IntroActivity.
						if (AppUtils.isAppAutoLogin(this.context)) {	// 자동로그인 체크한 회원에 한해서만
							SLog.v("BaseActivity_TAG", "자동로그 된 이용자 ");
							// 본인인증(CI) 값이 있을 때만
							String ci = AppPreferences.getInstance(this.context).getPREF_APP_IPINAUTHCI();
							// The CI value itself is masked in the log; only whether it is null is
							// shown.
							SLog.v("BaseActivity_TAG", "ci : "  + (ci != null ? "****" : "null"));
							if (ci != null && (!"".equals(ci))) {
								if(this.activity != null) {
									if (!this.activity.getLocalClassName().contains("IntroActivity")) {
										SLog.v("BaseActivity_TAG", "인트로가 아닌 세션 재연결");
										showSessionConDialog();
									}
								} else {
									showSessionConDialog();
								}
							}
						}
					}catch (Exception e){
						SLog.e(e.getMessage());
					}
				}
			} catch (Exception e) {
				SLog.e(e.toString());
			}
		} else if (app.getAppStatus() == MainApplication.AppStatus.FOREGROUND ) {
			SLog.i("BaseActivity_TAG", "FOREGROUND Enter!");
			// Foreground -> Foreground
			checkSessionTimeout();
		}
		// Runs on every resume, whatever the app status is.
		isOnline();
	}

	public void setCloseDrawer(DrawerLayout drawer_layout, boolean clickMenuYN) {
		try {
			// Nothing happens unless the END drawer is open. A menu click closes all drawers with
			// animation, and any other close shuts only the END drawer at once.
			if (drawer_layout.isDrawerOpen(Gravity.END)) {
				if (clickMenuYN) {
					drawer_layout.closeDrawers();
				} else {
					drawer_layout.closeDrawer(Gravity.END, false);
				}
			}
		} catch (Exception e) {
			SLog.e(e.toString());
		}
	}

	public void setOpenDrawer(DrawerLayout drawer_layout) {

		// When a native update is required for LNB, the update dialog is shown in place of the
		// drawer.
		if (AppUtils.isNativeUpdate(context, "LNB")) {
			AppUtils.showUpdateDialog(context);
		} else {
			try {
				if (!drawer_layout.isDrawerOpen(Gravity.END)) {
					// navigationFragment is only set by initDrawer. Without that call this throws,
					// and the error is only logged.
					navigationFragment.setScrollTop();
					drawer_layout.openDrawer(Gravity.END);
					if (AppUtils.isAppLogin(context)) {
						navigationFragment.clickNav();
					}
				}

			} catch (Exception e) {
				SLog.e(e.toString());
			}
		}

	}

	public void showLoading() {
		try {
			// Example: show, show, hide leaves the count at 1, so the dialog stays up; the second
			// hide brings it to 0 and dismisses it.
			loadingCount++;
			if (loadingCount == 1) {
				loadingView = new LoadingDialog(context);
				if (!loadingView.isShowing()) {
					loadingView.show();
				}
			}
		} catch (Exception e) {
			SLog.e(e.toString());
		}
	}

	public void hideLoading() {
		try {
			loadingCount--;
			if (loadingCount == 0) {
				if (loadingView != null && loadingView.isShowing()) {
					loadingView.hide();
					loadingView.dismiss();
				}
			}
		} catch (Exception e) {
			SLog.e(e.toString());
		}
	}

	public void isOnline() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		// Wi-Fi and mobile connections pass without action. Only a missing active network shows
		// the dialog, and its OK button also finishes this activity.
		if (networkInfo != null) {
			if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				return;
			} else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			}
		} else {
			try {
				final CommonDialog.Builder builder = new CommonDialog.Builder(context);
				builder.setCancelAble(false);
				builder.setMsg(R.string.network_error);
				builder.setPositiveBtn(android.R.string.ok, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						builder.setDismiss();
						finish();
					}
				});
				builder.create().show();
			} catch (Exception e) {
				SLog.e(e.toString());
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Make sure the request was successful
		if (resultCode == RESULT_OK) {
			// Codes 1010 and 1019 both refresh the view through the subclass's refreshView. Code
			// 1009 saves the health-care agreement on success and shows the permission notice on
			// any other result.
			if (requestCode == 1010) {
				refreshView();
			} else if (requestCode == 1019) {
				refreshView();
			} else if (requestCode == 1009){
				// 수신동의 저장
				StepCountHelper.agreeHealthCareSave(this, "Y");
			}
		}else {

			if (requestCode == 1009) {
				final CommonDialog.Builder builder = new CommonDialog.Builder(context);
				CommonUtils.showDialog(builder, true, R.string.str_health_care_request_permission, "확인", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						builder.setDismiss();
					}
				});
			}
		}
	}
}
