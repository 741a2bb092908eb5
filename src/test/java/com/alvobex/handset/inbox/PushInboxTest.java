/*
 * Drives push messages end to end against a StubServer. Each test records a message in the stub's
 * push store with sent(), hands FCM data built from it to the app's FirebaseMessagingService
 * through deliver(), then checks the message database, the notification manager, the activities or
 * services started, and the stub's fields. setUp resets the stub, the app's singletons and
 * preferences, and stores a logged-in session for member "beauty01". It then runs DeviceCertTask
 * until the stub shows that member's device logged in, so every test starts with a registered push
 * device. Reads of the stub's push lists lock server.state() while they iterate.
 */
package com.alvobex.handset.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.Launch;
import com.alvobex.handset.MainActivity;
import com.alvobex.handset.binding2.TermsMarketingBinding;
import com.alvobex.handset.classes.coupon.CouponActivity;
import com.alvobex.handset.classes.setting.TermsMarketingActivity;
import com.alvobex.handset.classes.inbox.renew.InboxRenewActivity;
import com.alvobex.handset.classes.intro.IntroActivity;
import com.alvobex.handset.fcm.FirebaseMessagingService;
import com.alvobex.handset.model.InboxItem;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.InboxList;
import com.alvobex.handset.selection.LoginState;
import com.alvobex.handset.selection.ReceiptFlags;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;
import com.alvobex.handset.task.DeviceCertTask;
import com.google.firebase.messaging.RemoteMessage;
import com.tms.sdk.TMS;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.common.util.TMSUtil;
import com.tms.sdk.db.TMSDB;
import com.tms.sdk.push.NotificationAnimatedService;
import com.tms.sdk.push.NotificationSlideService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** A push for a logged-in member reaches the app through FCM, is stored, shown, listed in the inbox and read. */
@RunWith(RobolectricTestRunner.class)
public class PushInboxTest {

    /**
     * Shared by all tests of the class; created once in startServer and reset per test in setUp.
     */
    private static StubServer server;
    private Application app;
    private StubState.Member member;

    @BeforeClass
    public static void startServer() throws Exception {
        // A JVM-wide property, so it stays set for every later test in the same process.
        System.setProperty("java.vm.name", "Dalvik");   // Retrofit answers on the main looper, as on a device
        server = StubServer.shared();
    }

    /**
     * Runs after each test, failed ones included, so the main-screen flag set by
     * pushLinkTappedWhileMainRunsOpensItsScreen and the static MainActivity contexts do not leak
     * into the next test.
     */
    @After
    public void leaveNoMainScreen() {
        ReceiptFlags.getInstance().setMainYN(false);
        MainActivity.globalContext = null;
        MainActivity.mGlobalContext = null;
    }

    @Before
    public void setUp() throws Exception {
        // The stub is reset first so its members and sessions are back to their defaults before
        // this test's session is added below.
        server.state().reset();
        TMS.clear();
        LoginState.getInstance().initSingleton();
        InboxList.getInstance().initSingleton();
        // Setting the static "instance" field to null by reflection drops the AppPreferences
        // object cached by an earlier test before getInstance(app) is called.
        Field f = AppPreferences.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        app = RuntimeEnvironment.getApplication();
        member = server.state().members.get("beauty01");
        AppPreferences p = AppPreferences.getInstance(app);
        p.setPREF_APP_CSTMID(member.cstmid);
        p.setPREF_APP_UCSTMID(String.valueOf(member.ucstmid));
        p.setPREF_APP_SESSIONKEY("S-" + member.cstmid);
        p.setPREF_APP_LOGIN_YN("Y");
        // The session key written to preferences, "S-" plus the member's cstmid, is registered
        // with the stub under that cstmid.
        server.state().sessions.put("S-" + member.cstmid, member.cstmid);
        // the device is certified and the member logged in on the push server, as after a login
        new DeviceCertTask(app, "login").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Launch.until polls pushLoggedIn for up to 15000 ms; if the device never shows as logged
        // in, the assertion fails and setUp stops there.
        assertTrue("push login", Launch.until(this::pushLoggedIn, 15000));
    }

    /**
     * True once any stub push device is both loggedIn and owned by this member; ucstmid is turned
     * into a string to compare it with custId.
     */
    private boolean pushLoggedIn() {
        synchronized (server.state()) {
            for (StubState.PushDevice d : server.state().pushDevices.values()) {
                if (d.loggedIn && String.valueOf(member.ucstmid).equals(d.custId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** What the push sender keeps for the member and hands to FCM. */
    private StubState.PushMessage sent(String title, String text) {
        StubState.PushMessage m = new StubState.PushMessage();
        // msgId is derived from the stub's counter: if the counter gives 7, msgId is "m-7", and
        // deliver sends it as "i" and as the FCM id "fcm-m-7".
        m.userMsgId = server.state().nextPushId();
        m.custId = String.valueOf(member.ucstmid);
        m.msgId = "m-" + m.userMsgId;
        m.pushTitle = title;
        m.pushMsg = text;
        m.msgText = text;
        // The default link for every message; a test that needs another screen overwrites appLink
        // before delivering, as the coupon test does.
        m.appLink = "2:::MAIN";
        m.regDate = StubState.now("yyyyMMddHHmmss");
        synchronized (server.state()) {
            // Added under the same lock that the other readers of server.state() hold.
            server.state().pushMessages.add(m);
        }
        return m;
    }

    private void deliver(StubState.PushMessage m, String body) throws Exception {
        deliver(m, body, new Bundle());
    }

    /** Delivers the message with further FCM data keys (a rich push's category and contents). */
    private void deliver(StubState.PushMessage m, String body, Bundle more) throws Exception {
        Bundle b = new Bundle();
        // The extra keys are copied first, so the fixed keys below overwrite any of the same name.
        b.putAll(more);
        // "from" is the app's own sender project id as TMSUtil reports it.
        b.putString("from", TMSUtil.getGCMProjectId(app));
        b.putString("google.message_id", "fcm-" + m.msgId);
        b.putString("i", m.msgId);
        b.putString("notiTitle", m.pushTitle);
        // A null body leaves out "notiMsg" altogether; pushWithoutBodyIsDropped relies on this.
        if (body != null) {
            b.putString("notiMsg", body);
        }
        b.putString("t", "T");
        // The link is wrapped as JSON under "l": appLink "2:::MAIN" becomes {"l":"2:::MAIN"}.
        b.putString("d", "{\"l\":\"" + m.appLink + "\"}");
        // The service is built through Robolectric so it has a context, and onMessageReceived is
        // called directly with a RemoteMessage made from the bundle.
        FirebaseMessagingService service = Robolectric.setupService(FirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(b));
        // Gives work posted while handling the message 100 ms to run before the test looks at the
        // results.
        Launch.idleFor(100);
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushIsStoredShownListedAndRead() throws Exception {
        StubState.PushMessage m = sent("Weekend sale", "Two for one on lipsticks");
        deliver(m, m.pushMsg);

        Msg stored = TMSDB.getInstance(app).selectMsgWhereMsgId(m.msgId);
        assertNotNull("stored", stored);
        assertEquals("N", stored.readYn);
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
        Notification shown = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Weekend sale", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent event = null; // the push handed to listeners, of this app alone
        // The last matching broadcast wins; if none matches, event stays null and the next line
        // fails with an exception instead of an assertion message.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (TMSUtil.getNotificationEventListenerAction(app).equals(sent.getAction())) {
                event = sent;
            }
        }
        assertEquals(app.getPackageName(), event.getPackage());

        // The inbox screen is opened and the InboxList singleton is polled for up to 15000 ms
        // until an item carries the message text.
        InboxRenewActivity inbox = Robolectric.buildActivity(InboxRenewActivity.class, new Intent()).setup().get();
        assertTrue("listed", Launch.until(() -> listed(m.msgText), 15000));

        // Sending the notification's PendingIntent stands for the user's tap; m is the very object
        // kept in the stub, so its readYn turning "Y" shows the read report reached the stub.
        shown.contentIntent.send();
        assertTrue("read on the server", Launch.until(() -> "Y".equals(m.readYn), 15000));
        Intent opened = shadowOf(app).getNextStartedActivity();
        // With the main screen not marked running, the tap opens IntroActivity with the link as
        // the "linkData" extra.
        assertEquals(IntroActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2:::MAIN", opened.getStringExtra("linkData"));
        inbox.finish();
    }

    @Test
    public void pushLinkTappedWhileMainRunsOpensItsScreen() throws Exception {
        StubState.PushMessage m = sent("Coupons", "A coupon is waiting");
        m.appLink = "2:::COUPON";
        deliver(m, m.pushMsg);
        // Set after delivery but before the tap, so the tap opens MainActivity instead of
        // IntroActivity; leaveNoMainScreen clears the flag again.
        ReceiptFlags.getInstance().setMainYN(true);

        shadowOf(notifications()).getAllNotifications().get(0).contentIntent.send();
        Launch.idleFor(100);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The started intent is built into a real MainActivity so its handling of the coupon link
        // runs; after 500 ms of idling it must have started CouponActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        Launch.idleFor(500);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void richPushTapOpensTheAppAndIsRead() throws Exception {
        StubState.PushMessage m = sent("Spring looks", "Three new looks");
        Bundle rich = new Bundle();
        // Category "A" plus a "c" payload whose "img" value is a string holding a JSON array with
        // one image URL on the stub; with these keys the app is expected to start
        // NotificationAnimatedService.
        rich.putString("category", "A");
        rich.putString("c", "{\"img\":\"[\\\"" + server.baseUrl() + "/img/content/1.png\\\"]\"}");
        deliver(m, m.pushMsg, rich);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(NotificationAnimatedService.class.getName(), start.getComponent().getClassName());
        // Robolectric only records the startService call, so the service is built and started by
        // hand with startId 1.
        Robolectric.buildService(NotificationAnimatedService.class, start).create().startCommand(0, 1);
        Launch.idleFor(500);

        // The notification is looked up by the service's fixed id rather than taken as the first
        // one shown.
        shadowOf(notifications()).getNotification(NotificationAnimatedService.NOTIFICATION_ID).contentIntent.send();
        assertTrue("read on the server", Launch.until(() -> "Y".equals(m.readYn), 15000));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2:::MAIN", opened.getStringExtra("linkData"));
    }

    @Test
    public void slidePushWithFewerImagesReplacesTheOneBeingBrowsed() throws Exception {
        String img = server.baseUrl() + "/img/content/";
        // Three slide images are delivered and the user advances to the third; a second push with
        // a single image then arrives, and the notification must show that push's title.
        StubState.PushMessage first = sent("Spring looks", "Three new looks");
        Bundle slides = new Bundle();
        slides.putString("category", "S");
        slides.putString("c", "{\"img\":\"[\\\"" + img + "1.png\\\",\\\"" + img + "2.png\\\",\\\"" + img + "3.png\\\"]\"}");
        deliver(first, first.pushMsg, slides);
        Intent start = shadowOf(app).getNextStartedService();
        // Started with startId 1; each ACTION_NEXT call below uses a fresh copy of the starting
        // intent and the next startId, 2 and then 3.
        NotificationSlideService service = Robolectric.buildService(NotificationSlideService.class, start).create().startCommand(0, 1).get();
        // the user moves on to the third image with the notification's next button
        service.onStartCommand(new Intent(start).setAction(NotificationSlideService.ACTION_NEXT), 0, 2);
        service.onStartCommand(new Intent(start).setAction(NotificationSlideService.ACTION_NEXT), 0, 3);

        StubState.PushMessage second = sent("One look", "A single look");
        // The bundle keeps category "S" and only "c" is replaced, so the second push carries one
        // image, 4.png.
        slides.putString("c", "{\"img\":\"[\\\"" + img + "4.png\\\"]\"}");
        deliver(second, second.pushMsg, slides);
        // The intent the app started for the second push goes to the same live service instance
        // with startId 4, the way a second startService reaches a running service.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 4);
        Launch.idleFor(500);

        assertEquals("One look", shadowOf(notifications()).getNotification(NotificationSlideService.NOTIFICATION_ID)
                .extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void pushWithoutBodyIsDropped() throws Exception {
        StubState.PushMessage m = sent("No body", "");
        // The stub message has empty text, but deliver gets null, so no "notiMsg" key is sent;
        // nothing may be stored and no notification shown.
        deliver(m, null);

        assertNull(TMSDB.getInstance(app).selectMsgWhereMsgId(m.msgId));
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
    }

    @Test
    public void marketingConsentReachesThePushServer() throws Exception {
        // The device registered in setUp starts with marketing flag "N"; ticking the first
        // checkbox and pressing OK must turn it to "Y" on the stub.
        assertEquals("N", pushDevice().mktFlag);
        TermsMarketingActivity terms = Robolectric.buildActivity(TermsMarketingActivity.class, new Intent()).setup().get();
        ViewGroup content = terms.findViewById(android.R.id.content);
        // The screen's binding is taken from the first child of android.R.id.content, the view its
        // layout was bound to.
        TermsMarketingBinding t = DataBindingUtil.getBinding(content.getChildAt(0));
        AppTestSupport.tap(t.termsAppCheck1);
        AppTestSupport.tap(t.btnTermsOk);

        assertTrue("consent on the push server", Launch.until(() -> "Y".equals(pushDevice().mktFlag), 15000));
    }

    /**
     * Returns the first stub device of this member whatever its loggedIn state, or null; the
     * callers dereference the result, so a missing device fails with an exception.
     */
    private StubState.PushDevice pushDevice() {
        synchronized (server.state()) {
            for (StubState.PushDevice d : server.state().pushDevices.values()) {
                if (String.valueOf(member.ucstmid).equals(d.custId)) {
                    return d;
                }
            }
        }
        return null;
    }

    /**
     * Returns false while the list is still null, so a polling caller keeps waiting; otherwise any
     * item whose subtitle or title equals the text counts.
     */
    private static boolean listed(String text) {
        if (InboxList.getInstance().getInboxListItemList() == null) {
            return false;
        }
        for (InboxItem item : InboxList.getInstance().getInboxListItemList()) {
            if (text.equals(item.getSubTitle()) || text.equals(item.getTitle())) {
                return true;
            }
        }
        return false;
    }
}
