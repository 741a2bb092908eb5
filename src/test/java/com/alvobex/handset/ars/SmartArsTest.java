/*
 * Drives Smart ARS end to end under Robolectric against one stub server that is started once for
 * the class and reset before each test. A token handed to PushTokenTask switches the feature on
 * and registers the phone. A site push during an off-hook call then starts the centre service, the
 * session service and the template service, and the template service opens the screen the test
 * builds and taps. Robolectric only records service and activity starts, so nextStart, run and
 * nextScreen take each recorded intent and run it by hand, in the order the app issues them.
 * Server state is read under its own monitor while background work may still be updating it.
 */
package com.alvobex.handset.ars;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.Launch;
import com.alvobex.handset.binding2.SettingBinding;
import com.alvobex.handset.classes.setting.SettingActivity;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.SettingFlag;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.task.PushTokenTask;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.IvrForAppViewWarningBannerActivity;
import kr.co.sellefen.wiseportal.library.Wisemobile;
import kr.co.sellefen.wiseportal.library.address.AddressMainActivity;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.service.TemplateService;
import kr.co.sellefen.wiseportal.library.service.WMCenterService;
import kr.co.sellefen.wiseportal.library.service.WMService;
import kr.co.sellefen.wiseportal.library.template.Template01;
import kr.co.sellefen.wiseportal.library.template.Template02;
import kr.co.sellefen.wiseportal.library.template.Template10;
import kr.co.sellefen.wiseportal.library.template.Template11;
import kr.co.sellefen.wiseportal.library.template.Template12;

/**
 * Switching Smart ARS on registers the phone with the ARS site server (not sent without a line number); a site push
 * during a call opens the session (an unknown phone is refused) and the template screen built from the site's XML;
 * the template screens' sends, camera and address search; switching off in the settings.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)   // the JDK's TLS talks to the stand-in's HTTPS; with Conscrypt first its EC init fails
public class SmartArsTest {
    /**
     * Set as the phone's line number; it is the key of the server's registration map and the
     * second field of every packet checked with received.
     */
    private static final String PHONE = "01012345678";
    /**
     * Handed to switchOn as the FCM token; the registration report must carry it back unchanged as
     * device_token.
     */
    private static final String TOKEN = "fcm-token-ars-1";

    /**
     * Static because it is shared by every test and started only once in startServer; setUp resets
     * its state instead of restarting it.
     */
    private static StubServer server;
    private Application app;
    /**
     * Each session service a test opens through sitePush, kept so that tearDown can destroy it
     * after the test.
     */
    private final List<ServiceController<WMService>> sessions = new ArrayList<>();

    /**
     * Gives each test a fresh root that setUp installs as the app's storage path, so site info and
     * template files written by one test are never seen by the next.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.shared();
        // The ARS listeners must be up and the JVM must accept the server's certificate before any
        // test runs, because the app reaches the server over HTTPS.
        server.startArs().trustInThisJvm();
    }

    @Before
    public void setUp() throws Exception {
        // The server outlives each test, so registrations, reports, the request log and served
        // files left by the previous test are cleared here.
        server.state().reset();
        app = RuntimeEnvironment.getApplication();
        // A static global that every site info and template path is built from; it must be set
        // before switchOn, or files land outside the temporary folder.
        WMConst.STORAGE_PAHT = storage.getRoot().getAbsolutePath();
        // Lets the app read the line number; withoutLineNumberNothingIsRegistered keeps this
        // permission and differs only by leaving the number unset.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The singleton outlives the test, so it is re-initialised here; otherwise the switch
        // state one test leaves would be seen by the next.
        SettingFlag.getInstance().initSingleton();
    }

    /** Ends the sessions a test opened (their socket and keep-alive threads). */
    @After
    public void tearDown() {
        // Destroying each session stops its socket and keep-alive threads, which would otherwise
        // keep running into later tests.
        sessions.forEach(ServiceController::destroy);
    }

    /** What PushTokenTask does when FCM hands it a token (the Smart ARS switch of the settings screen). */
    private void switchOn(String token) throws Exception {
        // onPostExecute is private, so it is found by reflection and invoked on the test thread
        // with the token; this skips the real token fetch entirely.
        Method done = PushTokenTask.class.getDeclaredMethod("onPostExecute", String.class);
        done.setAccessible(true);
        done.invoke(new PushTokenTask(app), token);
    }

    private boolean siteInfoFetched() {
        synchronized (server.state()) {
            // The site info request is recognised by a log line ending in the file's path; reading
            // under the state's monitor matches how the other helpers read it.
            return server.state().log.stream().anyMatch(l -> l.endsWith("/m_site_info.xml"));
        }
    }

    @Test
    public void switchingOnRegistersThePhone() throws Exception {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Without a line number nothing is registered, so this must come before switchOn.
        shadowOf(tm).setLine1Number(PHONE);

        switchOn(TOKEN);

        // The switch flag is set synchronously by onPostExecute, while registration happens in the
        // background and is polled for up to 15 seconds.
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
        // The preference flag is written only after the report has been sent, so it is polled as
        // well.
        assertTrue("send flag", Launch.until(() -> app.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE)
                .getBoolean("personal_infomation_send_flag2.0.4", false), 5000));
        assertTrue("service started", Launch.until(() -> shadowOf(app).peekNextStartedService() != null, 5000));
        // The switch's own start of the centre service, with the app's package name followed by
        // ".WMCSERVICE" as its action.
        assertEquals(app.getPackageName() + ".WMCSERVICE", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void withoutLineNumberNothingIsRegistered() throws Exception {
        // No line number is set on the telephony shadow here.
        switchOn(TOKEN);

        // The site info fetch shows that the flow ran far enough to need the number; the extra
        // second gives any late report time to reach the server before the maps are checked empty.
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
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        Launch.until(() -> {
            Intent i;
            // Drains the recorded starts in order, and those that do not match are consumed and
            // lost; callers must therefore ask for starts in the order the app makes them.
            while ((i = shadowOf(app).getNextStartedService()) != null) {
                if (i.getAction() != null && i.getAction().endsWith(suffix)) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, millis);
        // Fails the test if no start with the suffix appeared within millis.
        assertNotNull("started " + suffix, found[0]);
        return found[0];
    }

    private static <T extends Service> ServiceController<T> run(Class<T> service, Intent intent) {
        // Runs onCreate and then onStartCommand, with flags 0 and start id 1, on the main looper,
        // because Robolectric never runs a recorded start by itself.
        return Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    private boolean received(String packet) {
        synchronized (server.state()) {
            // A prefix match: for example, "WM`01012345678`1`A`3`" matches any packet the server
            // received that starts with those fields.
            return server.state().arsReceived.stream().anyMatch(p -> p.startsWith(packet));
        }
    }

    /** The phone switched on and registered with the site, in a call to the site's number. */
    private void registeredInACall() throws Exception {
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number(PHONE);
        switchOn(TOKEN);
        // The site info file is stored under the storage root from setUp; the session steps that
        // follow need it on the phone.
        File siteInfo = new File(WMConst.STORAGE_PAHT + "/wisemobile/siteinfo/handset/m_site_info.xml");
        assertTrue("site info stored", Launch.until(siteInfo::exists, 15000));
        assertTrue("registered", Launch.until(() -> {
            synchronized (server.state()) {
                return server.state().arsRegistered.containsKey(PHONE);
            }
        }, 15000));
        // This start must be taken off the queue here, or sitePush would pick it up as the push's
        // start.
        nextStart(".WMCSERVICE", 5000);   // the switch's own start (APP_MODE: check only, no session)
        // The call goes off-hook only after registration, so the push arrives during a call.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
    }

    /** The site pushes its session start (key "k") during the call. */
    private void push() {
        // Server address and ports come from system properties, so the push names wherever the
        // server is listening in this run.
        Map<String, String> data = new HashMap<>();
        data.put("k", "1");
        data.put("mode", "AGENT");
        data.put("server_ip", System.getProperty("handset.ars.server"));
        data.put("mobile_port", System.getProperty("handset.ars.port"));
        data.put("update_port", System.getProperty("handset.ars.update.port"));
        data.put("ssl_port", System.getProperty("handset.ars.ssl.port"));
        data.put("site", System.getProperty("handset.ars.site"));
        // Delivered the way an FCM data message is handed to the library.
        Wisemobile.sendFCMMessage(app, data);
    }

    /** The push, the centre service it starts and the session service the centre starts. */
    private WMService sitePush() throws Exception {
        push();
        Intent center;
        // Skips every start whose APP_MODE extra is true, so only the centre start made by the
        // push is run.
        do {   // the switch may have made further check-only starts
            center = nextStart(".WMCSERVICE", 5000);
        } while (center.getBooleanExtra("APP_MODE", false));
        // Running the centre service records the session service start, which is waited for next
        // for up to 10 seconds.
        run(WMCenterService.class, center);
        ServiceController<WMService> session = run(WMService.class, nextStart(".WMSERVICE", 10000));
        // Added before returning, so tearDown destroys it even if an assertion later fails.
        sessions.add(session);
        return session.get();
    }

    /** The screen the template service opens next. */
    private Intent nextScreen() throws Exception {
        // The session starts the template service once it has the screen's file; running that
        // service records the activity start returned here.
        run(TemplateService.class, nextStart(".TEMPLATE_SERVICE", 20000));
        return shadowOf(app).getNextStartedActivity();
    }

    /** The site's first screen of a call made with this template, as the phone shows it. */
    private <T extends Activity> T firstScreen(Class<T> screen, String template) throws Exception {
        synchronized (server.state()) {
            // The file is stored with an XML header and made the site's first screen under the
            // monitor, before registeredInACall sends any request.
            server.state().arsFiles.put(template, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + TEMPLATES.get(template));
            server.state().arsStartTemplate = template;
        }
        registeredInACall();
        sitePush();
        // setup runs create, start and resume, so the template's views exist when the test taps
        // them.
        return Robolectric.buildActivity(screen, nextScreen()).setup().get();
    }

    /**
     * Template files keyed by file name; each id attribute equals the two leading digits of its
     * name and the Template class the test opens, for example id 12 with Template12.
     */
    private static final Map<String, String> TEMPLATES = Map.of(
            "12-001-01-pick.xml", "<template id=\"12\" addons=\"\"><textview content=\"Pick a colour\"/>"
                    + "<list_item text=\"Red\"/><list_item text=\"Blue\"/>"
                    + "<button text=\"Send\" action=\"empty\" submit=\"server`data\"/></template>",
            "11-001-01-pin.xml", "<template id=\"11\" addons=\"\"><textview content=\"Your PIN\"/><textview content=\"PIN\"/>"
                    + "<edittext hint=\"PIN\" type=\"normal\" essential=\"true\" min_length=\"4\" max_length=\"6\"/>"
                    + "<button text=\"Send\" action=\"empty\" submit=\"server`data\" code=\"pin\"/></template>",
            "02-001-03-photo.xml", "<template id=\"02\" addons=\"\"><textview content=\"Show us\"/>"
                    + "<button text=\"Camera\" action=\"camera\" submit=\"\"/>"
                    + "<button text=\"Barcode\" action=\"barcode\" submit=\"\"/></template>");

    @Test
    public void aCallOpensTheSitesTemplateScreen() throws Exception {
        registeredInACall();
        sitePush();
        Intent screen = nextScreen();
        // The session's packet with this prefix must already have reached the server by the time
        // the template service is started.
        assertTrue(received("WM`" + PHONE + "`1`A`3`"));

        assertEquals(Template02.class.getName(), screen.getComponent().getClassName());
        // With no start template set by the test, the server's default menu file is the one
        // requested.
        assertEquals("02-001-01-menu.xml", screen.getStringExtra("REQUEST_FILE_NAME"));
        Template02 shown = Robolectric.buildActivity(Template02.class, screen).setup().get();
        // The text appears only after the template has loaded, so it is polled for.
        assertTrue(Launch.until(() -> hasText(shown.getWindow().getDecorView(), "Choose a menu"), 5000));
        assertTrue(hasText(shown.getWindow().getDecorView(), "Orders"));
    }

    @Test
    public void anUnknownPhoneIsRefusedAtTheHandshake() throws Exception {
        registeredInACall();
        synchronized (server.state()) {
            // With the registration gone, the session is refused at the handshake.
            server.state().arsRegistered.remove(PHONE);   // the site no longer knows the phone
        }

        WMService session = sitePush();

        // The refused session stops itself within 15 seconds; it sends no packet with this prefix
        // and starts no template service.
        assertTrue("session given up", Launch.until(() -> shadowOf(session).isStoppedBySelf(), 15000));
        assertFalse(received("WM`" + PHONE + "`1`A`3"));
        assertNull(shadowOf(app).peekNextStartedService());
    }

    @Test
    public void aSendAfterAnEmptyChoiceGoesThroughOnceAnItemIsChosen() throws Exception {
        Template12 pick = firstScreen(Template12.class, "12-001-01-pick.xml");
        View root = pick.getWindow().getDecorView();

        // Send with no item chosen shows the toast and sends nothing; after Blue, the second of
        // the two list items, the packet ending in 2 is expected.
        AppTestSupport.tap(find(root, "Send"));
        assertEquals("값을 입력해 주십시오.", ShadowToast.getTextOfLatestToast());
        AppTestSupport.tap(find(root, "Blue"));
        AppTestSupport.tap(find(root, "Send"));

        assertTrue("sent", Launch.until(() -> received("WM`" + PHONE + "`1`D`1`2"), 5000));
    }

    @Test
    public void aPinShorterThanTheMinimumIsRefused() throws Exception {
        Template11 pin = firstScreen(Template11.class, "11-001-01-pin.xml");
        View root = pin.getWindow().getDecorView();

        // Two characters is below the template's min_length of 4, so the send is refused with the
        // same toast.
        first(root, EditText.class).setText("12");
        AppTestSupport.tap(find(root, "Send"));

        assertEquals("값을 입력해 주십시오.", ShadowToast.getTextOfLatestToast());
        // Half a second gives any send time to reach the server before asserting that none
        // arrived.
        Launch.idleFor(500);
        assertFalse(received("WM`" + PHONE + "`1`D`1`"));
    }

    @Test
    public void cameraAndBarcodeAskForTheCamera() throws Exception {
        Template02 photo = firstScreen(Template02.class, "02-001-03-photo.xml");
        View root = photo.getWindow().getDecorView();
        String[] camera = {Manifest.permission.CAMERA};

        AppTestSupport.tap(find(root, "Camera"));
        // The camera button asks for the camera permission with request code 1.
        ShadowActivity.PermissionsRequest asked = shadowOf(photo).getLastRequestedPermission();
        assertNotNull("camera asked", asked);
        assertEquals(1, asked.requestCode);
        assertArrayEquals(camera, asked.requestedPermissions);
        // Denying it opens the warning banner with TYPE "PermissionFinish".
        photo.onRequestPermissionsResult(1, camera, new int[] {PackageManager.PERMISSION_DENIED});
        Intent refused = shadowOf(photo).getNextStartedActivity();
        assertEquals(IvrForAppViewWarningBannerActivity.class.getName(), refused.getComponent().getClassName());
        assertEquals("PermissionFinish", refused.getStringExtra("TYPE"));

        AppTestSupport.tap(find(root, "Barcode"));
        // The barcode button asks for the same permission with request code 2.
        assertEquals(2, shadowOf(photo).getLastRequestedPermission().requestCode);
        // The shadow grant makes later permission checks pass, which is why the last Camera tap
        // opens the camera without asking.
        shadowOf(app).grantPermissions(camera);
        photo.onRequestPermissionsResult(2, camera, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("com.google.zxing.client.android.SCAN", shadowOf(photo).getNextStartedActivity().getAction());

        AppTestSupport.tap(find(root, "Camera"));   // granted: the camera opens at once
        assertEquals(app.getPackageName() + ".CAMERA", shadowOf(photo).getNextStartedActivity().getAction());
    }

    @Test
    public void anAddressSearchOpensItsResultScreen() throws Exception {
        registeredInACall();
        sitePush();
        Template02 menu = Robolectric.buildActivity(Template02.class, nextScreen()).setup().get();
        String resultTemplate;
        synchronized (server.state()) {
            // The server names the result template; it is written into the handset work folder
            // directly, under the monitor, as a file kept from an earlier call.
            resultTemplate = server.state().arsAddressTemplate;
            // the site's result screen is on the phone from an earlier call
            Files.write(new File(WMCommonUtil.workPath("handset"), resultTemplate).toPath(),
                    server.state().arsFiles.get(resultTemplate).getBytes(StandardCharsets.UTF_8));
        }

        AppTestSupport.tap(find(menu.getWindow().getDecorView(), "Address search"));
        Intent search = nextScreen();
        assertEquals(AddressMainActivity.class.getName(), search.getComponent().getClassName());
        View root = Robolectric.buildActivity(AddressMainActivity.class, search).setup().get().getWindow().getDecorView();
        List<Spinner> spinners = new ArrayList<>();
        collect(root, Spinner.class, spinners);
        // The first spinner holds the states; its items are scanned for the state's name to find
        // its position.
        Spinner state = spinners.get(0);
        int seoul = 0;
        while (!"서울".equals(state.getItemAtPosition(seoul))) {
            seoul++;
        }
        state.setSelection(seoul);
        // Idling lets the district spinner refill for the state just chosen.
        Launch.idleFor(200);
        assertEquals("강남구", spinners.get(1).getItemAtPosition(1));   // the districts of the state chosen
        // Picks the road-name search, types the road and searches, which leads to the result
        // screen through the template service.
        AppTestSupport.tap(find(root, "도로명"));
        first(root, EditText.class).setText("테헤란로");
        AppTestSupport.tap(find(root, "검색"));

        Intent result = nextScreen();
        assertEquals(Template10.class.getName(), result.getComponent().getClassName());
        // The result screen uses the stored result template and lists only the row that matches
        // the road searched for.
        assertEquals(resultTemplate, result.getStringExtra("REQUEST_FILE_NAME"));
        View list = Robolectric.buildActivity(Template10.class, result).setup().get().getWindow().getDecorView();
        assertTrue(hasText(list, "서울 강남구 역삼동 737"));
        assertFalse(hasText(list, "서울 중구 소공동 1"));
    }

    @Test
    public void switchingOffSendsTheOffReportAndAPushOpensNoCallScreen() throws Exception {
        registeredInACall();
        // These permissions let the settings screen open without stopping to ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE);
        // The stored flag makes the switch show as on when the screen opens.
        AppPreferences.getInstance(app).setPREF_APP_VISIBLE_ARS_YN("Y");   // as the settings switch stores it on
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, new Intent()).setup().get();
        SettingBinding b = AppTestSupport.binding(setting);
        assertTrue(Launch.until(b.settingSmartArsSwitch::isChecked, 5000));

        // A tap on the row turns the switch off at once; the off report and the removal of the
        // registration reach the server later and are polled for.
        AppTestSupport.tap(b.settingSmartArs);

        assertFalse(b.settingSmartArsSwitch.isChecked());
        assertTrue("off report", Launch.until(() -> {
            synchronized (server.state()) {
                return server.state().arsReports.stream().anyMatch(r -> "smartars_off".equals(r.get("device_token")))
                        && !server.state().arsRegistered.containsKey(PHONE);
            }
        }, 15000));
        // An empty loop that drains the starts recorded so far, so the final check sees only what
        // the push started.
        while (shadowOf(app).getNextStartedService() != null) {
            // the starts made so far
        }
        push();
        Launch.idleFor(500);
        // A push received while switched off starts no service, so no call screen follows.
        assertNull(shadowOf(app).getNextStartedService());
    }

    private static TextView find(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, TextView.class, found);
        // contentEquals compares against any CharSequence, including styled text; buttons are
        // TextViews, so this finds buttons by their label too, and it throws an AssertionError
        // naming the text when nothing matches.
        return found.stream().filter(v -> text.contentEquals(v.getText())).findFirst()
                .orElseThrow(() -> new AssertionError("no " + text));
    }

    private static <T extends View> T first(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        assertFalse("no " + type.getSimpleName(), found.isEmpty());
        // The first match in depth-first order, parent before children.
        return found.get(0);
    }

    /**
     * Walks the tree depth first and adds each view before its children, so matches come out in
     * layout order.
     */
    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    private static boolean hasText(View v, String text) {
        List<TextView> found = new ArrayList<>();
        collect(v, TextView.class, found);
        return found.stream().anyMatch(t -> text.contentEquals(t.getText()));
    }

    @Test
    public void aListShowsEachRowOnceAfterItsImageArrives() throws Exception {
        registeredInACall();
        String site = System.getProperty("handset.ars.site");
        // The row's image is served by the server but absent from the phone, so it is downloaded
        // while the list is showing.
        synchronized (server.state()) {
            server.state().arsFiles.put("sale.png", "png");   // the row's image, not yet on the phone
        }
        // The list template and its data are written straight into the work folders, as a session
        // would have left them.
        File list = new File(WMCommonUtil.workPath(site), "01-001-01-sales.xml");
        File data = new File(WMCommonUtil.workPath("dataxml"), "sales.xml");
        list.getParentFile().mkdirs();
        data.getParentFile().mkdirs();
        Files.write(list.toPath(), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<template id=\"01\" addons=\"\"/>"
                .getBytes(StandardCharsets.UTF_8));
        // One data item with semicolon-separated fields: the image file name, then the title
        // "Spring sale" and the other columns.
        Files.write(data.toPath(), "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<data><item value=\"sale.png;Spring sale;05/01;10:00;sale\"/></data>"
                .getBytes(StandardCharsets.UTF_8));
        // Built with the same extras the session uses, with DATA_FLG true so the screen reads
        // DATA_FILE_NAME.
        Intent open = new Intent(app.getPackageName() + ".TEMPLATE_SERVICE");   // as the session opens a screen with its data
        open.putExtra("PHONE_NUMBER", PHONE);
        open.putExtra("REQUEST_FILE_NAME", list.getName());
        open.putExtra("APP_STATE", "AGENT");
        open.putExtra("SITE_DIR", site);
        open.putExtra("DATA_FLG", true);
        open.putExtra("DATA_FILE_NAME", data.getName());
        run(TemplateService.class, open);
        View root = Robolectric.buildActivity(Template01.class, shadowOf(app).getNextStartedActivity()).setup().get()
                .getWindow().getDecorView();

        assertTrue("row shown", Launch.until(() -> hasText(root, "Spring sale"), 15000));
        // After the row shows, half a second lets the image arrive and the list refresh; exactly
        // one row with the title must remain.
        Launch.idleFor(500);
        List<TextView> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        assertEquals(1, texts.stream().filter(t -> "Spring sale".contentEquals(t.getText())).count());
    }
}
