package com.alvobex.handset.ars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.lang.reflect.Method;
import java.util.Map;

import kr.co.sellefen.wiseportal.library.common.WMConst;

/** Switching Smart ARS on registers the phone with the ARS site server; without a line number it is not sent. */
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
}
