package com.alvobex.handset.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.alvobex.handset.Launch;
import com.alvobex.handset.MainActivity;
import com.alvobex.handset.MainApplication;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.AppControl;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.selection.PromotionPopup;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;
import com.alvobex.handset.utils.SessionConDialog;
import com.elvelia.and.base.tracker.AmoreTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Process start (job 1.1) and the base screen's session check (job 2.17) on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainBaseServicesTest {

    @BeforeClass
    public static void beforeApp() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        StubServer.shared();
    }

    @After
    public void leaveNoMainScreen() {
        // The main screens of this test are not destroyed; later tests must not see one as running.
        com.alvobex.handset.selection.ReceiptFlags.getInstance().setMainYN(false);
        com.alvobex.handset.MainActivity.globalContext = null;
        com.alvobex.handset.MainActivity.mGlobalContext = null;
    }

    @Before
    public void freshState() throws Exception {
        StubServer.shared().state().reset();
        Field f = AppPreferences.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        RuntimeEnvironment.getApplication().getSharedPreferences("main", 0).edit().clear().commit();
        PromotionPopup.getInstance().initSingleton();
        MainDataHolder.getInstance().initSingleton();
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setPREF_APP_AB_TEST("A");
    }

    @Test
    public void applicationStartSetsUpTheTracker() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertNotNull(AmoreTracker.getInstance());
        assertTrue(((MainApplication) RuntimeEnvironment.getApplication()).isForeground());
    }

    @Test
    public void autoLoginMemberReturningToTheAppIsAskedToReconnect() throws Exception {
        StubState.Member m = StubServer.shared().state().members.get("beauty01");
        AppPreferences p = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        p.setPREF_APP_CSTMID(m.cstmid);
        p.setPREF_APP_SESSIONKEY("S-" + m.cstmid);
        p.setPREF_APP_IPINAUTHCI(m.ci);
        p.setPREF_APP_AUTO_LOGIN_YN("Y");
        p.setPREF_APP_LOGIN_YN("Y");
        AppControl.getInstance().initSingleton();

        // The first screen started is a return to the foreground; with no background time kept,
        // an auto-login member with an identity key is asked to reconnect the session.
        Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        Launch.idleFor(500);

        boolean asked = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            asked |= d instanceof SessionConDialog;
        }
        assertTrue("session reconnect dialog", asked);
        assertTrue(System.currentTimeMillis() - p.getPREF_RE_FOREGROUND_TIME() < 60_000L);
    }

    @Test
    public void returnAfterMoreThanFifteenMinutesInTheBackgroundStartsOverFromTheLauncher() throws Exception {
        AppControl.getInstance().setAppControlTime(System.currentTimeMillis() - 16 * 60 * 1000L);

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        Launch.idleFor(300);

        Intent restart = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull(restart);
        assertTrue(restart.getComponent().getClassName().endsWith(".IntroActivity"));
        assertTrue(main.isFinishing());
        AppControl.getInstance().initSingleton();
    }
}
