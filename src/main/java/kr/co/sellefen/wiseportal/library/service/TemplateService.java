package kr.co.sellefen.wiseportal.library.service;

import android.content.Intent;
import android.os.IBinder;

import java.util.Locale;

import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.address.AddressMainActivity;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;

/**
 * Handles "&lt;package&gt;.TEMPLATE_SERVICE": opens the screen for the template file the session
 * service or a template names in REQUEST_FILE_NAME. The template number is the part before the
 * first '-' ("21-001-01-list.xml" opens Template21); names starting with "address" open the
 * address search; a name no screen answers to opens the connection error screen. All extras are
 * passed on to the screen, and APP_STATE becomes the session state. It keeps running until the session ends and stops it.
 */
public class TemplateService extends BaseService {

	private static final String TAG = TemplateService.class.getSimpleName();

	private static final String TEMPLATE_PACKAGE = "kr.co.sellefen.wiseportal.library.template.Template";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null) {
			return START_NOT_STICKY;
		}
		String fileName = intent.getStringExtra("REQUEST_FILE_NAME");
		String appState = intent.getStringExtra("APP_STATE");
		if (WMPCommon.isNotEmpty(appState)) {
			WiseSingleton.getInstance(this).setAppState(appState);
		}
		Class<?> screen = screenFor(fileName);
		WiseLog.i(TAG, "template " + fileName + " -> " + screen.getSimpleName());
		Intent open = new Intent(this, screen);
		if (intent.getExtras() != null) {
			open.putExtras(intent.getExtras());
		}
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(open);
		return START_NOT_STICKY;
	}

	/** The activity that shows the named template file. */
	public static Class<?> screenFor(String fileName) {
		if (WMPCommon.isNull(fileName)) {
			return ConnectErrorActivity.class;
		}
		if (fileName.toLowerCase(Locale.US).startsWith("address")) {
			return AddressMainActivity.class;
		}
		String id = fileName.split("-", -1)[0].trim();
		try {
			int number = Integer.parseInt(id);
			return Class.forName(String.format(Locale.US, "%s%02d", TEMPLATE_PACKAGE, number));
		} catch (NumberFormatException e) {
			return ConnectErrorActivity.class;
		} catch (ClassNotFoundException e) {
			return ConnectErrorActivity.class;
		}
	}
}
