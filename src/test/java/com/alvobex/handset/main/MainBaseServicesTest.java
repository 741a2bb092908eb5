/*
 * Checks application start-up and the main screen's behaviour when the app returns to the
 * foreground, using one shared stub server rather than one per test. MainTestSupport resets the
 * state before each test and removes the main screen after it. The session test seeds a logged-in
 * auto-login member in preferences, starts the main screen and confirms the reconnect dialog. The
 * background-timeout test backdates the time kept by AppControl and expects a restart from the
 * intro screen. The tracker test sends events while the tracker address is unreachable, then
 * checks that the kept hits all arrive once the address is restored.
 */
package com.alvobex.handset.main;

import static com.alvobex.handset.main.MainTestSupport.mainIntent;
import static com.alvobex.handset.main.MainTestSupport.prefs;
import static com.alvobex.handset.main.MainTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.Launch;
import com.alvobex.handset.MainActivity;
import com.alvobex.handset.MainApplication;
import com.alvobex.handset.analytics.FirebaseHelper;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.AppControl;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;
import com.alvobex.handset.utils.SessionConDialog;
import com.appsflyer.AppsFlyerLib;
import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.repository.TaggingDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

/** Process start (job 1.1) and the base screen's session check (job 2.17) on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainBaseServicesTest {

    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    /**
     * Runs after every test, pass or fail, so no main screen carries over into the next one.
     */
    @After
    public void leaveNoMainScreen() {
        MainTestSupport.leaveNoMainScreen();
    }

    @Before
    public void freshState() throws Exception {
        MainTestSupport.freshState();
    }

    @Test
    public void applicationStartSetsUpTheTracker() {
        // Under the test runner the application object is the app's own MainApplication, and it
        // counts as in the foreground straight after start-up.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertNotNull(AmoreTracker.getInstance());
        assertTrue(((MainApplication) RuntimeEnvironment.getApplication()).isForeground());
        // Page events go to Firebase Analytics with the AppsFlyer id the start took from the SDK.
        String afId = AppsFlyerLib.getInstance().getAppsFlyerUID(RuntimeEnvironment.getApplication());
        // The start-up read an AppsFlyer id from the SDK and copied the same value into
        // FirebaseHelper.
        assertTrue(afId != null && !afId.isEmpty());
        assertEquals(afId, FirebaseHelper.appsFlyerID);
    }

    @Test
    public void autoLoginMemberReturningToTheAppIsAskedToReconnect() throws Exception {
        // The seed member's record on the shared stub, used both to fill the preferences and to
        // check the new session.
        StubState.Member m = StubServer.shared().state().members.get("beauty01");
        AppPreferences p = prefs();
        p.setPREF_APP_CSTMID(m.cstmid);
        // Same "S-" plus member id form that the stub uses as keys in its sessions map.
        p.setPREF_APP_SESSIONKEY("S-" + m.cstmid);
        p.setPREF_APP_IPINAUTHCI(m.ci);
        p.setPREF_APP_AUTO_LOGIN_YN("Y");
        p.setPREF_APP_LOGIN_YN("Y");
        // Resets the shared AppControl, the same call the timeout test makes to undo its backdated
        // time.
        AppControl.getInstance().initSingleton();

        // The first screen started is a return to the foreground; with no background time kept,
        // an auto-login member with an identity key is asked to reconnect the session.
        startMain(mainIntent());

        boolean asked = false;
        // Every dialog shown is checked, not just the latest, since start-up may show others after
        // the reconnect dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            asked |= d instanceof SessionConDialog;
        }
        assertTrue("session reconnect dialog", asked);
        // The start also stamped the return-to-foreground time, so it must lie within the last
        // minute.
        assertTrue(System.currentTimeMillis() - p.getPREF_RE_FOREGROUND_TIME() < 60_000L);

        // OK takes a new session key and logs the member in on it again with the identity key.
        AppTestSupport.confirmDialog();
        AppTestSupport.waitFor("profile stored", () -> m.name.equals(p.getPREF_APP_CSTMNM()));
        // Read under the state's lock, the same lock the tracker test takes, because the stub
        // changes this map while it serves requests.
        synchronized (StubServer.shared().state()) {
            assertEquals(m.cstmid, StubServer.shared().state().sessions.get(p.getPREF_APP_SESSIONKEY()));
        }
    }

    @Test
    public void returnAfterMoreThanFifteenMinutesInTheBackgroundStartsOverFromTheLauncher() throws Exception {
        // Sixteen minutes back, beyond the fifteen-minute limit that forces a restart.
        AppControl.getInstance().setAppControlTime(System.currentTimeMillis() - 16 * 60 * 1000L);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup().get();
        Launch.idleFor(300);

        Intent restart = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertNotNull(restart);
        assertTrue(restart.getComponent().getClassName().endsWith(".IntroActivity"));
        assertTrue(main.isFinishing());
        // Clears the backdated time so later tests do not start with an expired background period.
        AppControl.getInstance().initSingleton();
    }

    @Test
    public void hitsSentWhileTheTrackerIsDownAllArriveLater() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Counts the stored tagging rows through onWorker, off the main thread.
        Callable<Integer> rows = () -> TaggingDatabase.getDatabase(app).taggingDao().getTaggingRowCount();
        int before = AppTestSupport.onWorker(rows);
        String trackerUrl = System.getProperty(StubServer.PROP_TRACKER);
        int closedPort;
        // Binds a free loopback port and closes it again at once, so nothing listens there and
        // every send to it fails.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = s.getLocalPort();
        }
        GoogleAnalyticsHelper ga = new GoogleAnalyticsHelper(app);
        // Each failed send must leave one more stored row. With 2 rows before, the counts expected
        // are 3, 4 and 5.
        System.setProperty(StubServer.PROP_TRACKER, "http://127.0.0.1:" + closedPort + "/tracker");
        try {
            for (int i = 1; i <= 3; i++) {
                ga.sendEvent("main", "APP_MAIN", "tap", "down-" + i);
                int kept = before + i;
                AppTestSupport.waitFor("hit " + i + " kept", () -> {
                    try {
                        return AppTestSupport.onWorker(rows) == kept;
                    } catch (Exception e) {
                        // A failed count is treated as not yet reached, so the wait keeps polling
                        // until its timeout.
                        return false;
                    }
                });
            }
        } finally {
            // Restored even if a wait fails, so later tests send to the working stub tracker.
            System.setProperty(StubServer.PROP_TRACKER, trackerUrl);
        }

        // With the tracker reachable again, this fourth hit is expected to arrive together with
        // the three kept ones. Each label is matched with its quotes, so one label is never
        // counted as part of a longer one.
        ga.sendEvent("main", "APP_MAIN", "tap", "up-4");
        StubState st = StubServer.shared().state();
        AppTestSupport.waitFor("all four hits at the tracker", () -> {
            synchronized (st) {
                String all = String.join("\n", st.trackerHits);
                return all.contains("\"down-1\"") && all.contains("\"down-2\"") && all.contains("\"down-3\"") && all.contains("\"up-4\"");
            }
        });
    }
}
