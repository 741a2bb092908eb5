package com.alvobex.handset.ars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.alvobex.handset.Launch;
import com.alvobex.handset.selection.SettingFlag;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.task.PushTokenTask;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import kr.co.sellefen.wiseportal.library.Wisemobile;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.service.TemplateService;
import kr.co.sellefen.wiseportal.library.service.WMCenterService;
import kr.co.sellefen.wiseportal.library.service.WMService;
import kr.co.sellefen.wiseportal.library.template.Template02;

/**
 * Switching Smart ARS on registers the phone with the ARS site server (not sent without a line number); a site push
 * during a call opens the session and the template screen built from the site's XML.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)   // the JDK's TLS talks to the stand-in's HTTPS; with Conscrypt first its EC init fails
public class SmartArsTest {
    private static final String PHONE = "01012345678";
    private static final String TOKEN = "fcm-token-ars-1";

    private static StubServer server;
    private Application app;

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
        server.startArs().trustInThisJvm();
    }

    @Before
    public void setUp() throws Exception {
        server.state().reset();
        app = RuntimeEnvironment.getApplication();
        WMConst.STORAGE_PAHT = storage.getRoot().getAbsolutePath();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingFlag.getInstance().initSingleton();
    }

    /** What PushTokenTask does when FCM hands it a token (the Smart ARS switch of the settings screen). */
    private void switchOn(String token) throws Exception {
        Method done = PushTokenTask.class.getDeclaredMethod("onPostExecute", String.class);
        done.setAccessible(true);
        done.invoke(new PushTokenTask(app), token);
    }

    private boolean siteInfoFetched() {
        synchronized (server.state()) {
            return server.state().log.stream().anyMatch(l -> l.endsWith("/m_site_info.xml"));
        }
    }

    @Test
    public void switchingOnRegistersThePhone() throws Exception {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number(PHONE);

        switchOn(TOKEN);

        assertTrue(SettingFlag.getInstance().getSettingYN());
        assertTrue("registered", Launch.until(() -> {
            synchronized (server.state()) {
                return server.state().arsRegistered.containsKey(PHONE);
            }
        }, 15000));
        Map<String, String> report;
        synchronized (server.state()) {
            report = server.state().arsRegistered.get(PHONE);
        }
        assertEquals(TOKEN, report.get("device_token"));
        assertEquals("android", report.get("device_kind"));
        assertEquals(app.getPackageName(), report.get("package_name"));
        assertTrue("send flag", Launch.until(() -> app.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE)
                .getBoolean("personal_infomation_send_flag2.0.4", false), 5000));
        assertTrue("service started", Launch.until(() -> shadowOf(app).peekNextStartedService() != null, 5000));
        assertEquals(app.getPackageName() + ".WMCSERVICE", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void withoutLineNumberNothingIsRegistered() throws Exception {
        switchOn(TOKEN);

        assertTrue("site info asked", Launch.until(this::siteInfoFetched, 15000));
        Launch.idleFor(1000);
        synchronized (server.state()) {
            assertTrue(server.state().arsRegistered.isEmpty());
            assertTrue(server.state().arsReports.isEmpty());
        }
        assertFalse(app.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE)
                .getBoolean("personal_infomation_send_flag2.0.4", false));
    }

    /** Runs the service the app last started with this action (Robolectric records starts; it runs none). */
    private Intent nextStart(String suffix, long millis) throws Exception {
        Intent[] found = new Intent[1];
        Launch.until(() -> {
            Intent i;
            while ((i = shadowOf(app).getNextStartedService()) != null) {
                if (i.getAction() != null && i.getAction().endsWith(suffix)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, millis);
        assertNotNull("started " + suffix, found[0]);
        return found[0];
    }

    private static <T extends Service> void run(Class<T> service, Intent intent) {
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    @Test
    public void aCallOpensTheSitesTemplateScreen() throws Exception {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number(PHONE);
        switchOn(TOKEN);
        File siteInfo = new File(WMConst.STORAGE_PAHT + "/wisemobile/siteinfo/handset/m_site_info.xml");
        assertTrue("site info stored", Launch.until(siteInfo::exists, 15000));
        assertTrue("registered", Launch.until(() -> {
            synchronized (server.state()) {
                return server.state().arsRegistered.containsKey(PHONE);
            }
        }, 15000));

        nextStart(".WMCSERVICE", 5000);   // the switch's own start (APP_MODE: check only, no session)

        // the call to the site's number is connected; the site pushes its session start (key "k")
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        Map<String, String> data = new HashMap<>();
        data.put("k", "1");
        data.put("mode", "AGENT");
        data.put("server_ip", System.getProperty("handset.ars.server"));
        data.put("mobile_port", System.getProperty("handset.ars.port"));
        data.put("update_port", System.getProperty("handset.ars.update.port"));
        data.put("ssl_port", System.getProperty("handset.ars.ssl.port"));
        data.put("site", System.getProperty("handset.ars.site"));
        Wisemobile.sendFCMMessage(app, data);

        Intent center = nextStart(".WMCSERVICE", 5000);
        assertFalse(center.getBooleanExtra("APP_MODE", false));
        run(WMCenterService.class, center);
        run(WMService.class, nextStart(".WMSERVICE", 10000));
        run(TemplateService.class, nextStart(".TEMPLATE_SERVICE", 20000));
        synchronized (server.state()) {
            assertTrue(server.state().arsReceived.stream().anyMatch(p -> p.startsWith("WM`" + PHONE + "`1`A`3`")));
        }

        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(Template02.class.getName(), screen.getComponent().getClassName());
        assertEquals("02-001-01-menu.xml", screen.getStringExtra("REQUEST_FILE_NAME"));
        Template02 shown = Robolectric.buildActivity(Template02.class, screen).setup().get();
        assertTrue(Launch.until(() -> hasText(shown.getWindow().getDecorView(), "Choose a menu"), 5000));
        assertTrue(hasText(shown.getWindow().getDecorView(), "Orders"));
    }

    private static boolean hasText(android.view.View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (hasText(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
