/*
 * Shows a dimmed, non-cancelable confirmation dialog as soon as the activity is created, using the
 * TYPE and URL intent extras. The dialog text and the actions of its two buttons depend on the
 * type. For "banner", confirming sends a packet over the shared socket and then opens the URL. For
 * "PermissionFinish", confirming stops the package's WMSERVICE, and the second button opens this
 * app's settings page. For any other type, confirming ends the current call through reflection,
 * resets the send data, moves the task back and stops the service.
 */
package kr.co.sellefen.wiseportal.library;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import c.a.a.a.ITelephony;

import java.lang.reflect.Method;

import kr.co.sellefen.wisemobile.common.BaseTemplateExecute;
import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wisemobile.common.WiseMobileSocket;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;

public class IvrForAppViewWarningBannerActivity extends Activity {
	private static final String TAG = IvrForAppViewWarningBannerActivity.class.getSimpleName();
	/**
	 * Assigned just before show(), so the button listeners that dismiss it never see it null once
	 * the dialog is visible.
	 */
	private Dialog mDialog;
	boolean b_popupDismiss = false;
	String temps="";

	/**
	 * str_type is compared with equals() before any branch runs, so a missing TYPE extra (null)
	 * throws a NullPointerException here.
	 */
	public void dialogShowBanner(final String str_url, final String str_type){



			b_popupDismiss = false;
			LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Layout and view ids are resolved by name in the host package at runtime, so the host
			// app must provide layout d_warning_activity with views layout_root, tv_body,
			// btn_action and btn_cancle.
			int d_warning_activity = WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "layout", "d_warning_activity");
			int layout_root = WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "layout_root");
			View layout = inflater.inflate(d_warning_activity, (ViewGroup) findViewById(layout_root));

			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setTitle("");
			// The back key and outside touches cannot close the dialog, so the two buttons are the
			// only ways out.
			dialog.setCancelable(false);

			TextView tvBody = (TextView) layout.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "tv_body"));

			if (str_type.equals("banner")) {
				// Html.fromHtml is used so that the br line breaks and the red font tag take
				// effect in the text view.
				tvBody.setText(Html.fromHtml("선택하신 내용의 상세 페이지로 이동하시겠습니까? <br><br>" + " <font color='red'>[확인 선택시 통화는 자동 종료 됩니다.]"));
			} else if(str_type.equals("PermissionFinish")) {
				tvBody.setText("제품 사진 촬영 후 업로드 시  '카메라' 권한 허용이 필요합니다." + "\n" +
						"'다시 묻지 않기'를 체크 하신 경우" + "\n" +
						"[설정]>[권한]에서 해당 권한을 허용해 주세요." +
						"\n" +
						"\u200b");

			}else{
				tvBody.setText("통화 종료를 하시겠습니까?");

			}
			Button button = (Button) layout.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "btn_action"));
			Button button1 = (Button) layout.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "btn_cancle"));
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					IvrForAppViewWarningBannerActivity.this.finish();
					mDialog.dismiss();
					b_popupDismiss = true;
					if (str_type.equals("banner")) {
						// The packet is built from the device's phone info plus fixed field
						// values, and it is sent before the URL is opened.
						String packetStr = WMCommonUtil.makePacket(WMCommonUtil.getPhoneInfo(IvrForAppViewWarningBannerActivity.this), "1", "B", "1", "801");
						WiseLog.e(TAG, "packetStr " + packetStr);
						sendPacketMsg(packetStr);
						Uri uri = Uri.parse(str_url);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						// The viewer opens in its own task because this activity finishes right
						// after starting it.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
						IvrForAppViewWarningBannerActivity.this.finish();

					} else if(str_type.equals("PermissionFinish")) {

						Intent i = new Intent(getPackageName() + ".WMSERVICE");
						i.setPackage(getPackageName());
						stopService(i);
						IvrForAppViewWarningBannerActivity.this.finish();

					}
					else {

						TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

						try {
							// Reflection reaches TelephonyManager's non-public getITelephony to
							// get an ITelephony and end the active call. Any failure, such as a
							// missing method or a security error, is only printed, and the cleanup
							// steps below still run.
							Class c = Class.forName(telephonyManager.getClass().getName());
							Method m = c.getDeclaredMethod("getITelephony");
							m.setAccessible(true);
							ITelephony telephonyService;
							telephonyService = (ITelephony) m.invoke(telephonyManager);
							telephonyService.endCall();
						} catch (Exception e) {
							e.printStackTrace();
						}

						// Resets the send data held by the shared BaseTemplateExecute instance
						// before the service is stopped.
						BaseTemplateExecute.wiseInstance.initTotalSendData();

						moveTaskToBack(true);

						IvrForAppViewWarningBannerActivity.this.finish();
						// The service action is the package name plus ".WMSERVICE", and setPackage
						// limits the intent to this app; the same intent is built in all three
						// stop paths.
						Intent i = new Intent(getPackageName() + ".WMSERVICE");
						i.setPackage(getPackageName());
						stopService(i);

						IvrForAppViewWarningBannerActivity.this.finish();
					}
				}
			});

			// For the permission notice, the second button is relabelled as a shortcut and leads
			// to the settings page instead of simply closing.
			if (str_type.equals("PermissionFinish")) {
				button1.setText("바로가기");
			}

			button1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (str_type.equals("PermissionFinish")) {

						Intent intent = new Intent();
						intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						intent.addCategory(Intent.CATEGORY_DEFAULT);
						// The "package:" data URI points the details screen at this app, so the
						// user can grant the camera permission there.
						intent.setData(Uri.parse("package:" + getPackageName()));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
						startActivity(intent);

						Intent i = new Intent(getPackageName() + ".WMSERVICE");
						i.setPackage(getPackageName());
						stopService(i);
						mDialog.dismiss();
						IvrForAppViewWarningBannerActivity.this.finish();

					} else {
						IvrForAppViewWarningBannerActivity.this.finish();
						mDialog.dismiss();
						b_popupDismiss = true;
					}
				}
			});

			// Any dismissal, including the button paths, also finishes the host activity, so no
			// empty transparent window stays behind.
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					IvrForAppViewWarningBannerActivity.this.finish();
				}
			});
			dialog.setContentView(layout);

			mDialog = dialog;
			mDialog.setCancelable(false);

			mDialog.show();

	}





	/**
	 * Theme_Panel is forced over the declared theme so that the activity has no window decoration
	 * and only the dialog is visible.
	 */
	@Override
	protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
		super.onApplyThemeResource(theme, resid, first);

		theme.applyStyle(android.R.style.Theme_Panel, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fresh LayoutParams replaces the window attributes, dimming whatever lies behind at
		// 60%.
		WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
		lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lpWindow.dimAmount = 0.6f;
		getWindow().setAttributes(lpWindow);


		Intent intent = getIntent();
		String str_title = intent.getStringExtra("TYPE");
		String str_link = intent.getStringExtra("URL");

		// 개발자 설정값 : 활동하지 않음 처리.
		try {
			// Reads the "don't keep activities" developer option; the value is only logged. A
			// missing setting or any other error is logged, and creation continues.
			int always_finish_activities;
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
				always_finish_activities = Settings.System.getInt(getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES);
			} else {
				always_finish_activities = Settings.System.getInt(getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES);
			}
			WiseLog.d(TAG, "============= Developer Setting : " + always_finish_activities);
		} catch(Settings.SettingNotFoundException e) {
			WiseLog.e(TAG, "Android version low");
		} catch(Exception e) {
			WiseLog.e(TAG, "Developer Setting Error Message : " + e.getMessage());
		}




		// TYPE picks the dialog variant and URL is the link used by the banner branch.
		dialogShowBanner(str_link, str_title);




	}


	/**
	 * WVsock checks the shared socket from BaseTemplateExecute. If it reports no connection,
	 * ConnectErrorActivity is opened and the packet is dropped. This runs on the calling thread,
	 * which is the UI thread when it is called from the dialog button.
	 */
	public void sendPacketMsg(final String packetStr) {

		WiseMobileSocket wiseMobileSocket = new WiseMobileSocket();
		boolean isSockConnect = wiseMobileSocket.WVsock(BaseTemplateExecute.wiseInstance.getWiseSocket());

		if (isSockConnect == false) {
			Intent intent = new Intent(this.getApplicationContext(), ConnectErrorActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else {
			try {
				WiseLog.e(TAG, "sendPacketMsg " + packetStr);
				// A send failure is only printed; the caller is not told.
				wiseMobileSocket.TCP_Send(getApplicationContext(), packetStr);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
