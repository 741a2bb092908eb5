/*
 * Routes widget taps to app screens and asks both home-screen widget providers to refresh. A
 * caller passes one of the LINK_ keys to onMoveWidgetLink, which picks a private opener. Each
 * opener either starts an activity directly or hands a type code and target to
 * AppUtils.moveAppLink. Several openers first check login state through AppUtils or AppPreferences
 * and pick a different screen for signed-out users. Every opener catches its own exceptions and
 * logs them, so a failed navigation never propagates to the widget caller.
 */
package com.alvobex.handset.widget;

import com.alvobex.handset.R;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.classes.login.LoginActivity;
import com.alvobex.handset.classes.search.UnifiedSearchActivity;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.SLog;

public class WidgetLinkHelper {

	public static final String ACTION_LOGO = "com.alvobex.handset.widget.BPWidget.ACTION_LOGO";
	public static final String ACTION_LOGIN = "com.alvobex.handset.widget.BPWidget.ACTION_LOGIN";
	public static final String ACTION_SEARCH = "com.alvobex.handset.widget.BPWidget.ACTION_SEARCH";
	public static final String ACTION_EVENT = "com.alvobex.handset.widget.BPWidget.ACTION_EVENT";
	public static final String ACTION_POINT_INQUIRY = "com.alvobex.handset.widget.BPWidget.ACTION_POINT_INQUIRY";
	public static final String ACTION_BARCODE = "com.alvobex.handset.widget.BPWidget.ACTION_BARCODE";
	public static final String ACTION_SURVEY = "com.alvobex.handset.widget.BPWidget.ACTION_SURVEY";
	public static final String ACTION_RECENT = "com.alvobex.handset.widget.BPWidget.ACTION_RECENT";

	/**
	 * Keys matched by onMoveWidgetLink; LINK_RECENT has no branch there, so passing it starts
	 * nothing.
	 */
	public static final String LINK_LOGO = "LINK_LOGO";
	public static final String LINK_LOGIN = "LINK_LOGIN";
	public static final String LINK_SEARCH = "LINK_SEARCH";
	public static final String LINK_EVENT = "LINK_EVENT";
	public static final String LINK_POINT_INQUIRY = "LINK_POINT_INQUIRY";
	public static final String LINK_BARCODE = "LINK_BARCODE";
	public static final String LINK_SURVEY = "LINK_SURVEY";
	public static final String LINK_RECENT = "LINK_RECENT";

	/**
	 * Returns the display's density scale (for example 2.0 where one dp equals two pixels), read
	 * from the default display's metrics.
	 */
	public static float getDensity(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics.density;
	}

	/**
	 * Compares with the constant on the left, so a null link matches no branch and the method
	 * simply returns without navigating.
	 */
	public static void onMoveWidgetLink(Context context, String widgetLink) {
		if (LINK_LOGO.equals(widgetLink)) {
			openMain(context);
		} else if (LINK_SEARCH.equals(widgetLink)) {
			openSearch(context);
		} else if (LINK_LOGIN.equals(widgetLink)) {
			openLoginScreen(context);
		} else if (LINK_BARCODE.equals(widgetLink)) {
			openBarcodeOrMain(context);
		} else if (LINK_POINT_INQUIRY.equals(widgetLink)) {
			openPointInquiry(context);
		} else if (LINK_SURVEY.equals(widgetLink)) {
			openSurvey(context);
		} else if (LINK_EVENT.equals(widgetLink)) {
			openEventList(context);
		}
	}

	/**
	 * Passes type code "2" with the target "MAIN"; the two trailing arguments are left empty.
	 */
	private static void openMain(Context mContext) {
		try {
			AppUtils.moveAppLink(mContext, "2", "MAIN", "", "");
		} catch (Exception ex) {
			SLog.e(ex.toString());
		}
	}

	private static void openSearch(Context mContext) {
		try {
			Intent intent = new Intent(mContext, UnifiedSearchActivity.class);
			mContext.startActivity(intent);
			((Activity) mContext).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
		} catch (Exception ex) {
			SLog.e(ex.toString());
		}
	}

	private static void openLoginScreen(Context mContext) {
		try {
			// Does nothing when already logged in, so a repeated tap never stacks a second login
			// screen.
			if (!AppUtils.isAppLogin(mContext)) {
				Intent loginIntent = new Intent(mContext, LoginActivity.class);
				mContext.startActivity(loginIntent);
				((Activity) mContext).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
			}
		} catch (Exception ex) {
			SLog.e(ex.toString());
		}
	}

	private static void openBarcodeOrMain(Context mContext) {
		try {
			// Logged-in users go to MainActivity instead of straight to the barcode screen. The
			// widgetBarcodeYN extra flags the request for MainActivity to act on.
			if (AppUtils.isAppLogin(mContext)) {
				try {
					Intent intent = new Intent(mContext, MainActivity.class);
					intent.putExtra("appLink", true);
					intent.putExtra("linkUrl", "MAIN");
					intent.putExtra("widgetBarcodeYN", true);
					// SINGLE_TOP with CLEAR_TOP reuses an existing MainActivity at the top of the
					// task instead of adding a new instance.
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					mContext.startActivity(intent);
					((Activity) mContext).overridePendingTransition(0, 0);
					SLog.i("앱 이동:::MAIN");
				} catch (Exception ex) {
					SLog.e(ex.toString());
				}
			} else {
				// A non-empty stored card number is enough to open the barcode screen without a
				// login.
				boolean openAppYN = !"".equals(AppPreferences.getInstance(mContext).getPREF_APP_CARDNO());
				if (openAppYN) { // 로컬에 카드번호가 있는 경우만 바코드 호출
					AppUtils.startBarcodeActivity(mContext);
				} else { // 로그인 확인 후 Login
					// The dialog is shown only when the stored login flag is not "Y"; otherwise
					// the tap does nothing.
					if (!"Y".equals(AppPreferences.getInstance(mContext).getPREF_APP_LOGIN_YN())) {
						AppUtils.showLoginDialog(mContext);
					}
				}
			}
		} catch (Exception ex) {
			SLog.e(ex.toString());
		}
	}

	private static void openPointInquiry(Context mContext) {
		try {
			if (AppUtils.isAppLogin(mContext)) {
				// Type "1" with a site path, unlike the "2" codes, which take a bare screen name.
				AppUtils.moveAppLink(mContext, "1", "/renew/mypage/myPoint.do", "\ubdf0\ud2f0\ud3ec\uc778\ud2b8 \uc0c1\uc138\ub0b4\uc5ed", "");
			} else {
				// Signed-out users are sent to the login screen instead, with the same animation
				// pair openLoginScreen uses.
				Intent loginIntent = new Intent(mContext, LoginActivity.class);
				mContext.startActivity(loginIntent);
				((Activity) mContext).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
			}
		} catch (Exception ex) {
			SLog.e(ex.toString());
		}
	}

	private static void openSurvey(Context mContext) {
		try {
			AppUtils.moveAppLink(mContext, "2", "SURVEY", "", "");
		} catch (Exception ex) {
			SLog.e(ex.toString());
		}
	}

	private static void openEventList(Context mContext) {
		try {
			AppUtils.moveAppLink(mContext, "1", "/renew/customer/appevent/eventList.do", "\uc774\ubca4\ud2b8", "");
		} catch (Exception ex) {
			SLog.e(ex.toString());
		}
	}

	/**
	 * Each provider gets an explicit broadcast in its own try block, so a failure sending to
	 * BPWidget still lets BPMiniWidget refresh.
	 */
	public static void updateWidget(Context context) {
		try {
			Intent intent = new Intent(context, BPWidget.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

			context.sendBroadcast(intent);
		} catch (Exception ex) {
			SLog.e(ex.toString());
		}

		try {
			Intent intent = new Intent(context, BPMiniWidget.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			context.sendBroadcast(intent);
		} catch (Exception ex) {
			SLog.e(ex.toString());
		}
	}
}
