/*
 * Drives the app's two home-screen widget providers under Robolectric and checks what they draw
 * and where their taps lead. setUp resets the server's seed data and the stored login, points,
 * grade and card number, so each test starts logged out unless it writes member preferences
 * itself. Each test then creates a widget through the shadow AppWidgetManager and polls with
 * WebTestSupport.await, which idles the main looper, until the asynchronous redraw appears. Tap
 * tests attach the widget view to a throwaway activity, click it, read the recorded
 * WidgetGateActivity intent, then build that activity to see which screen it forwards to.
 */
package com.alvobex.handset.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.MainActivity;
import com.alvobex.handset.R;
import com.alvobex.handset.classes.intro.IntroActivity;
import com.alvobex.handset.classes.login.LoginActivity;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.ReceiptFlags;
import com.alvobex.handset.widget.BPMiniWidget;
import com.alvobex.handset.widget.BPWidget;
import com.alvobex.handset.widget.WidgetGateActivity;
import com.alvobex.handset.widget.WidgetLinkHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home-screen widgets: after a login the app asks both widgets to update; the large widget fetches
 * the member's points from the server and draws points, grade and the membership barcode. A tap on the
 * widget's barcode goes through WidgetGateActivity to the screen the link names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.SerialWidgetHost.class)
public class WidgetTest {

    /**
     * The launcher applies a widget's updates one at a time. Robolectric applies each on the thread that
     * sends it, and the widget's redraw threads would then change the same views at once.
     */
    @Implements(AppWidgetManager.class)
    public static class SerialWidgetHost extends ShadowAppWidgetManager {
        /**
         * The lock on this shadow is the only change from the parent: every updateAppWidget call,
         * from any redraw thread and for any widget id, waits for the previous one to finish
         * applying its RemoteViews.
         */
        @Implementation
        @Override
        protected synchronized void updateAppWidget(int appWidgetId, RemoteViews views) {
            super.updateAppWidget(appWidgetId, views);
        }
    }

    private Application app;
    private AppPreferences prefs;
    /**
     * Plays the launcher for these tests: createWidget runs a provider's first update, and
     * getViewFor returns the view built from the latest RemoteViews applied to that id.
     */
    private ShadowAppWidgetManager widgets;

    /** The app reads the server setting when it starts, so the stand-in server runs before the first test. */
    @BeforeClass
    public static void startServer() throws Exception {
        WebTestSupport.server();
    }

    @Before
    public void setUp() throws Exception {
        // Runs again for every test so the seed data, such as the member's points, is fresh and a
        // change made by one test cannot reach the next.
        WebTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        prefs = AppPreferences.getInstance(app);
        ReceiptFlags.getInstance().initSingleton();
        // Clears the auto-login and login flags plus the member's points, grade and card number,
        // so the widgets first draw their logged-out layouts.
        prefs.setPREF_APP_AUTO_LOGIN_YN("N");
        prefs.setPREF_APP_LOGIN_YN("N");
        prefs.setPREF_APP_MY_POINT("");
        prefs.setPREF_APP_GRADENM("");
        prefs.setPREF_APP_CARDNO("");
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    /**
     * Writes only the preferences a finished login leaves behind; no login request is made. The
     * large-widget test expects the server to answer 3500 points and grade SILVER for this member.
     */
    private void logInAsSeedMember() {
        prefs.setPREF_APP_AUTO_LOGIN_YN("Y");
        prefs.setPREF_APP_LOGIN_YN("Y");
        prefs.setPREF_APP_CSTMID("beauty01");
        prefs.setPREF_APP_UCSTMID("100001");
        prefs.setPREF_APP_CARDNO("9410123412341234");
    }

    /** The widget's view as a launcher hosts it: in a cell of the widget's 250x110dp on a screen. */
    private View onHomeScreen(int id) {
        // Reads the view once; the click handlers it carries are the ones from the widget's last
        // update.
        View view = widgets.getViewFor(id);
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        float dp = app.getResources().getDisplayMetrics().density;
        FrameLayout home = new FrameLayout(launcher);
        // The cell size is converted from dp with the display density, e.g. 250 x 110 at density
        // 1.0 and 500 x 220 at density 2.0; the int casts drop any fraction.
        home.addView(view, new FrameLayout.LayoutParams((int) (250 * dp), (int) (110 * dp)));
        // Attaching the frame to an activity gives the widget view a window and a layout, which
        // the tap tests need before clicking one of its views.
        launcher.setContentView(home);
        return view;
    }

    @Test
    public void widgetUpdateAfterLoginDrawsPointsGradeAndBarcode() throws Exception {
        // The first update runs with nobody logged in, so the test waits for the logged-out layout
        // before it changes any preference.
        int id = widgets.createWidget(BPWidget.class, R.layout.bp_widget);
        WebTestSupport.await("the logged-out widget",
                () -> widgets.getViewFor(id).findViewById(R.id.bp_gate_logout_layout).getVisibility() == View.VISIBLE);

        logInAsSeedMember();
        // Asks both providers to redraw, as the app does after a login; the large widget then
        // fetches the member's points from the server.
        WidgetLinkHelper.updateWidget(app);

        // The fetched points are stored in preferences, so this wait ends once the server has
        // answered, even if the widget has not yet been redrawn.
        WebTestSupport.await("points from the server", () -> "3500".equals(prefs.getPREF_APP_MY_POINT()));
        // a redraw started before the answer may land first with the points but not yet the grade
        WebTestSupport.await("the redrawn widget", () -> "3,500P".contentEquals(
                ((TextView) widgets.getViewFor(id).findViewById(R.id.bp_gate_login_pointText)).getText())
                && "SILVER".contentEquals(((TextView) widgets.getViewFor(id).findViewById(R.id.bp_gate_login_gradeText)).getText()));
        // Read again after the wait, because each update can replace the hosted view.
        View view = widgets.getViewFor(id);
        assertEquals("SILVER", ((TextView) view.findViewById(R.id.bp_gate_login_gradeText)).getText().toString());
        // The card number is shown in four-digit groups separated by two spaces: 9410123412341234
        // becomes "9410  1234  1234  1234".
        assertEquals("9410  1234  1234  1234",
                ((TextView) view.findViewById(R.id.bp_barcode_numberLabel)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.bp_gate_login_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.bp_gate_logout_layout).getVisibility());
        ImageView barcode = view.findViewById(R.id.bp_barcode_barcodeImage);
        assertTrue(barcode.getDrawable() instanceof BitmapDrawable);
        // Decoding the drawn bitmap shows that the image encodes the full card number, which a
        // check for some bitmap alone would miss.
        assertEquals("9410123412341234", BarcodeTest.decode(((BitmapDrawable) barcode.getDrawable()).getBitmap()));
    }

    @Test
    public void miniWidgetShowsTheLoggedInMember() throws Exception {
        logInAsSeedMember();
        // Points and grade are written directly, so the mini widget needs no server answer; the
        // wait only checks the formatted card number.
        prefs.setPREF_APP_MY_POINT("800");
        prefs.setPREF_APP_GRADENM("GOLD");
        int id = widgets.createWidget(BPMiniWidget.class, R.layout.activity_widget_bp_mini);
        WebTestSupport.await("the mini widget", () -> "9410  1234  1234  1234".contentEquals(
                ((TextView) widgets.getViewFor(id).findViewById(R.id.mini_cardNo)).getText()));
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById(R.id.mini_yesLayout).getVisibility());
    }

    @Test
    public void barcodeTapOnTheWidgetOpensMainWithTheBarcode() throws Exception {
        logInAsSeedMember();
        prefs.setPREF_APP_MY_POINT("3500");
        int id = widgets.createWidget(BPWidget.class, R.layout.bp_widget);
        // A drawable on the barcode image means the logged-in layout has been applied, so the
        // barcode view can be tapped.
        WebTestSupport.await("the drawn barcode",
                () -> ((ImageView) widgets.getViewFor(id).findViewById(R.id.bp_barcode_barcodeImage)).getDrawable() != null);

        AppTestSupport.tap(onHomeScreen(id).findViewById(R.id.bp_barcode_barcodeImage));
        // Idling lets the click's pending start reach the shadow application, so that
        // getNextStartedActivity can return the gate intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent gate = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap reached no screen", gate);
        assertEquals(WidgetGateActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals("LINK_BARCODE", gate.getStringExtra("linkType"));

        // With main marked as running, the gate forwards straight to MainActivity with the barcode
        // flag. The cold-start test leaves the flag as setUp left it, and there the gate goes
        // through IntroActivity instead.
        ReceiptFlags.getInstance().setMainYN(true);
        Activity gateScreen = Robolectric.buildActivity(WidgetGateActivity.class, gate).setup().get();
        // The gate finishes itself once it has forwarded the link, so it never stays on the back
        // stack.
        assertTrue(gateScreen.isFinishing());
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("widgetBarcodeYN", false));
    }

    @Test
    public void widgetTapOnColdStartGoesThroughIntro() {
        // With the flags from setUp, the gate passes the link type on to IntroActivity under
        // widgetLinkType and marks the start with isWidgetLink "Y".
        Intent gate = new Intent(app, WidgetGateActivity.class).putExtra("linkType", "LINK_POINT_INQUIRY");
        Robolectric.buildActivity(WidgetGateActivity.class, gate).setup();
        Intent intro = shadowOf(app).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());
        assertEquals("Y", intro.getStringExtra("isWidgetLink"));
        assertEquals("LINK_POINT_INQUIRY", intro.getStringExtra("widgetLinkType"));
    }

    @Test
    public void loginTapOnTheMiniWidgetClearsTheOldLoginAndOpensLogin() throws Exception {
        int id = widgets.createWidget(BPMiniWidget.class, R.layout.activity_widget_bp_mini);
        WebTestSupport.await("the logged-out mini widget",
                () -> widgets.getViewFor(id).findViewById(R.id.mini_noLayout).getVisibility() == View.VISIBLE);
        // A stale member id and card number are stored after the logged-out widget has been drawn,
        // to check which of them the login link clears.
        prefs.setPREF_APP_CSTMID("beauty01");
        prefs.setPREF_APP_CARDNO("9410123412341234");
        AppTestSupport.tap(onHomeScreen(id).findViewById(R.id.mini_login));
        shadowOf(Looper.getMainLooper()).idle();
        Intent gate = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetGateActivity.class.getName(), gate.getComponent().getClassName());
        assertEquals("LINK_LOGIN", gate.getStringExtra("linkType"));

        ReceiptFlags.getInstance().setMainYN(true);
        Robolectric.buildActivity(WidgetGateActivity.class, gate).setup();
        // The login link opens LoginActivity; the two checks below show that it empties the member
        // id and keeps the card number.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("the stored member is reset", "", prefs.getPREF_APP_CSTMID());
        assertEquals("the card number stays for the logged-out barcode", "9410123412341234", prefs.getPREF_APP_CARDNO());
    }
}
