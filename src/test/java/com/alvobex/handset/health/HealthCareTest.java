/*
 * Runs the step-walking feature against the test server and Robolectric's Fit store. Steps
 * recorded in FitnessStore must show on the circle, update live, appear on the weekly chart and be
 * uploaded for past days. Week goals, donations and consent changes must reach the member's state
 * on the server. Each test gets a new server and member, with the activity permission granted and
 * the step feature switched on. Most tests then accept the Fit consent for three data types before
 * opening HealthCareMainActivity. Later tests cover the terms flow started from another screen,
 * feed certification posts and the contacts handed to the invite web page.
 */
package com.alvobex.handset.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.binding2.ActivityCertificationBinding;
import com.alvobex.handset.binding2.HealthCareFragmentBinding;
import com.alvobex.handset.binding2.HealthWeeklyChartBinding;
import com.alvobex.handset.binding2.TermsStepCountBinding;
import com.alvobex.handset.classes.feed.CertificationActivity;
import com.alvobex.handset.classes.setting.TermsStepCountActivity;
import com.alvobex.handset.classes.setting.VideoPlaySetActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.healthcare.DonationPopupDialog;
import com.alvobex.handset.healthcare.HealthCareMainActivity;
import com.alvobex.handset.healthcare.fit.HealthCareCircleFragment;
import com.alvobex.handset.healthcare.fit.PointDialogFragment;
import com.alvobex.handset.healthcare.fit.StepCountHelper;
import com.alvobex.handset.healthcare.fit.WeeklyStepsFragment;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;
import com.google.android.gms.fitness.FitnessStore;
import com.google.android.gms.fitness.data.DataType;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Let's Walk: the step screen shows what Google Fit recorded, a week goal is claimed for points,
 * the automatic donation consent is saved, the invite page gets the phone's contacts, and the
 * screen closes when the Fit permission was never granted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HealthTestSupport.PlayServicesPresent.class)
public class HealthCareTest {

    /**
     * All three are rebuilt in setUp for every test. member is the state the server changes, so
     * tests poll its fields after each action.
     */
    private StubServer server;
    private StubState.Member member;
    private Application app;

    /**
     * Before the sandbox's application loads ServerConfig: the stand-in server (its address is read
     * once), and Retrofit's Android platform, which answers on the main looper as on a device.
     */
    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        member = HealthTestSupport.freshLogin(server, "beauty01");
        app = RuntimeEnvironment.getApplication();
        // The granted permission and the step flag set to true give every test the "feature on"
        // state. The tests that need it off undo one or both.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        AppPreferences.getInstance(app).setPREF_APP_STEP_COUNT_YN(true);
    }

    /** Records steps and metres walked today, from midnight until now. */
    private static void walkToday(int steps, float metres) {
        // Both records run from midnight to now, so the screen counts them as today's walk.
        long now = System.currentTimeMillis();
        Calendar c = midnight();
        FitnessStore.record(DataType.TYPE_STEP_COUNT_DELTA, c.getTimeInMillis(), now, steps);
        FitnessStore.record(DataType.TYPE_DISTANCE_DELTA, c.getTimeInMillis(), now, metres);
    }

    private static HealthCareFragmentBinding circle(HealthCareMainActivity activity) {
        // Returns null until the container holds the circle fragment and its view exists, so await
        // can keep polling while the screen loads.
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        if (!(f instanceof HealthCareCircleFragment) || f.getView() == null) {
            return null;
        }
        return DataBindingUtil.getBinding(f.getView());
    }

    /** Opens the step screen and waits until the week's total read from Fit is on the circle. */
    private HealthCareMainActivity openStepScreen(String expectedSteps) throws Exception {
        HealthCareMainActivity activity = Robolectric.buildActivity(HealthCareMainActivity.class).setup().get();
        // The expected text uses digit grouping; for example, 4321 steps shows as "4,321".
        HealthTestSupport.await("steps " + expectedSteps + " on the circle", () -> {
            HealthCareFragmentBinding b = circle(activity);
            return b != null && expectedSteps.equals(b.healthStepValue.getText().toString());
        });
        return activity;
    }

    /** Today at 00:00, local time. */
    private static Calendar midnight() {
        // Only the time fields are reset, and the date is kept. Callers subtract days to get
        // yesterday.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    @Test
    public void stepsRecordedInFitAreShownOnTheStepScreen() throws Exception {
        // The consent covers step deltas, cumulative steps and distance deltas. Without it the
        // screen closes, as a later test shows.
        HealthTestSupport.acceptFitConsent(DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_STEP_COUNT_CUMULATIVE, DataType.TYPE_DISTANCE_DELTA);
        walkToday(4321, 3000f);

        HealthCareMainActivity activity = openStepScreen("4,321");

        HealthCareFragmentBinding b = circle(activity);
        // 3000 metres shows as "3km", with no decimals.
        assertEquals("3km", b.healthDistanceValue.getText().toString());
        // The server log records each request as method and path.
        assertTrue("the week was checked with the server", server.state().log.contains("POST /renew/step/counter/check.do"));
    }

    @Test
    public void stepsWalkedWhileTheScreenIsOpenAreAddedLive() throws Exception {
        HealthTestSupport.acceptFitConsent(DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_STEP_COUNT_CUMULATIVE, DataType.TYPE_DISTANCE_DELTA);
        walkToday(4321, 3000f);
        HealthCareMainActivity activity = openStepScreen("4,321");

        long now = System.currentTimeMillis();
        // This two-second window ending now is new activity after the first read. The screen must
        // add it without being reopened.
        FitnessStore.record(DataType.TYPE_STEP_COUNT_DELTA, now - 2000, now, 100);

        // 4321 + 100 = 4421 steps. Scaling the distance by the same ratio gives 3000 × 4421 / 4321
        // ≈ 3069 m, which shows as "3.07km".
        HealthTestSupport.await("live steps on the circle", () -> "4,421".equals(circle(activity).healthStepValue.getText().toString()));
        // 100 steps at the day's 3 km / 4321 steps.
        assertEquals("3.07km", circle(activity).healthDistanceValue.getText().toString());
    }

    @Test
    public void yesterdaysStepsAreUploadedOnTheFirstVisitOfTheDay() throws Exception {
        HealthTestSupport.acceptFitConsent(DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_STEP_COUNT_CUMULATIVE, DataType.TYPE_DISTANCE_DELTA);
        Calendar c = midnight();
        c.add(Calendar.DATE, -1);
        long yesterday = c.getTimeInMillis();
        // Yesterday's walk runs from 01:00 to 02:00. 3600000 ms is one hour.
        FitnessStore.record(DataType.TYPE_STEP_COUNT_DELTA, yesterday + 3600000L, yesterday + 7200000L, 8765);
        FitnessStore.record(DataType.TYPE_DISTANCE_DELTA, yesterday + 3600000L, yesterday + 7200000L, 6000f);
        // The last upload was three days ago.
        AppPreferences.getInstance(app).setPREF_APP_START_STEP_COUNT_SAVE(yesterday - 2 * 86400000L);
        // The member's steps map is keyed by yyyyMMdd day strings, so yesterday is formatted the
        // same way.
        String day = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.KOREA).format(new java.util.Date(yesterday));

        // Opening the screen is enough. The stored upload time is older than yesterday, so
        // yesterday's total gets sent.
        Robolectric.buildActivity(HealthCareMainActivity.class).setup();

        // The server must record exactly 8765 for yesterday's key, the sum of that day's Fit
        // records.
        HealthTestSupport.await("yesterday's steps saved", () -> Integer.valueOf(8765).equals(member.steps.get(day)));
        // The stored upload time must move past yesterday's midnight once the upload is done.
        HealthTestSupport.await("upload time stored", () -> AppPreferences.getInstance(app).getPREF_APP_START_STEP_COUNT_SAVE() > yesterday);
    }

    @Test
    public void dailyViewChartsTheWeekWithTodaysSteps() throws Exception {
        HealthTestSupport.acceptFitConsent(DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_STEP_COUNT_CUMULATIVE, DataType.TYPE_DISTANCE_DELTA);
        walkToday(4321, 3000f);
        HealthCareMainActivity activity = openStepScreen("4,321");

        AppTestSupport.tap(circle(activity).healthDailyBtn);

        // The daily button swaps the circle out for the weekly chart in the same container.
        HealthTestSupport.await("weekly chart shown", () -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WeeklyStepsFragment);
        Fragment chart = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        HealthWeeklyChartBinding b = DataBindingUtil.getBinding(chart.getView());
        TextView[] steps = {b.tvSteps1, b.tvSteps2, b.tvSteps3, b.tvSteps4, b.tvSteps5, b.tvSteps6, b.tvSteps7};
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. (d + 5) % 7 maps Monday (2) to 0 and
        // Sunday (1) to 6, matching the chart's column order.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday is the first column
        // The chart prints raw numbers with no grouping, unlike the circle.
        HealthTestSupport.await("today's column", () -> "4321".equals(steps[today].getText().toString()));
    }

    @Test
    public void reachingTheFirstWeekGoalEarnsPoints() throws Exception {
        HealthTestSupport.acceptFitConsent(DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_STEP_COUNT_CUMULATIVE, DataType.TYPE_DISTANCE_DELTA);
        // 31000 steps today is enough to enable the first week goal button.
        walkToday(31000, 21700f);
        int before = member.point;

        HealthCareMainActivity activity = openStepScreen("31,000");
        HealthCareFragmentBinding b = circle(activity);
        // The button is enabled only after the week is checked, so the test waits before tapping.
        HealthTestSupport.await("goal button enabled", () -> b.btHealthWeekGoal1.isEnabled());
        AppTestSupport.tap(b.btHealthWeekGoal1);

        // The first goal adds 100 points and records one claimed week.
        HealthTestSupport.await("points saved", () -> member.point == before + 100);
        assertEquals(1, member.stepPointWeeks.size());
        HealthTestSupport.await("point dialog shown",
                () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") instanceof PointDialogFragment);
    }

    @Test
    public void aClaimedWeekGoalStaysClaimedWhileWalking() throws Exception {
        HealthTestSupport.acceptFitConsent(DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_STEP_COUNT_CUMULATIVE, DataType.TYPE_DISTANCE_DELTA);
        walkToday(31000, 21700f);
        HealthCareMainActivity activity = openStepScreen("31,000");
        HealthCareFragmentBinding b = circle(activity);
        HealthTestSupport.await("goal button enabled", () -> b.btHealthWeekGoal1.isEnabled());
        AppTestSupport.tap(b.btHealthWeekGoal1);
        HealthTestSupport.await("points saved", () -> member.stepPointWeeks.size() == 1);

        long now = System.currentTimeMillis();
        // New steps redraw the circle. The claimed goal must stay disabled after that refresh.
        FitnessStore.record(DataType.TYPE_STEP_COUNT_DELTA, now - 2000, now, 100);

        HealthTestSupport.await("live steps on the circle", () -> "31,100".equals(b.healthStepValue.getText().toString()));
        assertFalse("the claimed goal cannot be claimed again", b.btHealthWeekGoal1.isEnabled());
    }

    @Test
    public void weekStepsAreDonatedFromTheCampaignPopup() throws Exception {
        HealthTestSupport.acceptFitConsent(DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_STEP_COUNT_CUMULATIVE, DataType.TYPE_DISTANCE_DELTA);
        walkToday(2500, 1800f);
        openStepScreen("2,500");
        // With 2500 steps the donation popup opens by itself after the step screen loads.
        // ShadowDialog returns the most recent dialog.
        HealthTestSupport.await("campaign popup", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof DonationPopupDialog);
        android.app.Dialog popup = org.robolectric.shadows.ShadowDialog.getLatestDialog();

        AppTestSupport.tap(popup.findViewById(R.id.tv_donation));

        HealthTestSupport.await("steps donated", () -> !member.donations.isEmpty());
        // Each donation entry ends with ":" and the steps given, here the week's 2500.
        assertTrue(member.donations.get(0), member.donations.get(0).endsWith(":2500"));
    }

    @Test
    public void stepsTheDrawerReportsAreNotCountedAgainWhenDonating() throws Exception {
        HealthTestSupport.acceptFitConsent(DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_STEP_COUNT_CUMULATIVE, DataType.TYPE_DISTANCE_DELTA);
        Calendar c = midnight();
        // On a Monday the week starts today, so yesterday's steps belong to the previous week.
        boolean monday = c.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
        long yesterday = c.getTimeInMillis() - 86400000L;
        FitnessStore.record(DataType.TYPE_STEP_COUNT_DELTA, yesterday + 3600000L, yesterday + 7200000L, 8765);
        // yesterday's steps were uploaded on an earlier visit
        member.steps.put(new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.KOREA).format(new java.util.Date(yesterday)), 8765);
        walkToday(2500, 1800f);

        // The step screen's drawer sends the steps from Monday to now with its member data request.
        Robolectric.buildActivity(HealthCareMainActivity.class).setup();
        // The drawer's member data request is the one that reports the week's steps. The donation
        // below must not add them a second time.
        HealthTestSupport.await("drawer data asked for", () -> server.state().log.contains("POST /renew/main/lnbDataJson.do"));
        HealthTestSupport.await("campaign popup", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof DonationPopupDialog);
        AppTestSupport.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_donation));

        HealthTestSupport.await("steps donated", () -> !member.donations.isEmpty());
        // The week total is today's 2500 plus yesterday's 8765 unless today is Monday; for
        // example, on a Wednesday the entry ends with ":11265".
        String week = String.valueOf(monday ? 2500 : 2500 + 8765);
        assertTrue(member.donations.get(0), member.donations.get(0).endsWith(":" + week));
        // Today's steps may be reported, but they are not stored under today's key.
        assertEquals("today's steps are not kept before the day ends", null, member.steps.get(StubState.today()));
    }

    @Test
    public void autoDonationConsentIsSaved() throws Exception {
        HealthTestSupport.acceptFitConsent(DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_STEP_COUNT_CUMULATIVE, DataType.TYPE_DISTANCE_DELTA);
        walkToday(1200, 800f);
        // The consent starts at "N", so a change to "Y" can only come from the tap.
        assertEquals("N", member.agreeYn("autoDonationYn"));

        HealthCareMainActivity activity = openStepScreen("1,200");
        AppTestSupport.tap(circle(activity).healthCareDonation.layoutAutoDonationCheck);

        HealthTestSupport.await("auto donation consent saved", () -> "Y".equals(member.agreeYn("autoDonationYn")));
    }

    @Test
    public void disconnectingFitWithdrawsTheStepCountConsent() throws Exception {
        HealthTestSupport.acceptFitConsent(DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_STEP_COUNT_CUMULATIVE, DataType.TYPE_DISTANCE_DELTA);
        walkToday(1200, 800f);
        assertEquals("Y", member.agreeYn("stepCounterAgreeYn"));
        HealthCareMainActivity activity = openStepScreen("1,200");
        HealthCareCircleFragment circle = (HealthCareCircleFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);

        java.util.ArrayList<View> off = new java.util.ArrayList<>();
        // The disconnect control is found by its label text, and the first match is tapped.
        circle.getView().findViewsWithText(off, app.getString(R.string.label_fit_off), View.FIND_VIEWS_WITH_TEXT);
        AppTestSupport.tap(off.get(0));

        HealthTestSupport.await("consent withdrawn", () -> "N".equals(member.agreeYn("stepCounterAgreeYn")));
        // The server consent turning "N" and the local flag turning off are each awaited on their
        // own.
        HealthTestSupport.await("feature off", () -> !AppPreferences.getInstance(app).getPREF_APP_STEP_COUNT_YN());
        // Afterwards no Google account remains signed in.
        assertEquals(null, com.google.android.gms.auth.api.signin.GoogleSignIn.getLastSignedInAccount(app));
    }

    @Test
    public void withoutFitPermissionTheStepScreenTurnsTheFeatureOffAndCloses() throws Exception {
        // Fit consent is not accepted here, so the screen lacks Fit access even though steps are
        // recorded.
        walkToday(500, 300f);

        ActivityController<HealthCareMainActivity> controller = Robolectric.buildActivity(HealthCareMainActivity.class).setup();

        assertFalse(AppPreferences.getInstance(app).getPREF_APP_STEP_COUNT_YN());
        assertTrue(controller.get().isFinishing());
        // The screen must close without asking the server about the week.
        assertFalse(server.state().log.contains("POST /renew/step/counter/check.do"));
    }

    @Test
    public void stepCountConsentAsksTheActivityPermissionAndTheFitConsentBeforeSaving() throws Exception {
        // The test starts with the activity permission denied, the feature off and the consent at
        // "N", so every step of the consent flow has to run.
        shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        AppPreferences.getInstance(app).setPREF_APP_STEP_COUNT_YN(false);
        member.agree.put("stepCounterAgreeYn", "N");
        walkToday(700, 450f);
        Activity host = Robolectric.buildActivity(VideoPlaySetActivity.class).setup().get();
        // moveHealth starts the terms screen from the host. The test builds that screen from the
        // started intent itself.
        StepCountHelper.moveHealth(host, false, true);
        Intent termsIntent = shadowOf(host).getNextStartedActivity();
        assertEquals(TermsStepCountActivity.class.getName(), termsIntent.getComponent().getClassName());
        TermsStepCountActivity terms = Robolectric.buildActivity(TermsStepCountActivity.class, termsIntent).setup().get();

        AppTestSupport.tap(((TermsStepCountBinding) AppTestSupport.binding(terms)).btnTermsOk);
        AppTestSupport.confirmDialog();
        assertEquals(6769, shadowOf(terms).getLastRequestedPermission().requestCode);
        // The permission result is granted and delivered by hand, as Robolectric shows no system
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        terms.onRequestPermissionsResult(6769, new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Only after the permission is granted does the Fit consent screen start for a result.
        // Nothing is saved until it answers.
        ShadowActivity.IntentForResult fitConsent = shadowOf(terms).getNextStartedActivityForResult();
        assertEquals(1009, fitConsent.requestCode);
        assertFalse(AppPreferences.getInstance(app).getPREF_APP_STEP_COUNT_YN());
        assertEquals("N", member.agreeYn("stepCounterAgreeYn"));

        HealthTestSupport.acceptFitConsent(DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_STEP_COUNT_CUMULATIVE, DataType.TYPE_DISTANCE_DELTA);
        // The Fit consent is accepted in the store before RESULT_OK is delivered. After that, both
        // the server consent and the local flag must turn on.
        shadowOf(terms).receiveResult(fitConsent.intent, Activity.RESULT_OK, new Intent());
        HealthTestSupport.await("consent saved", () -> "Y".equals(member.agreeYn("stepCounterAgreeYn"))
                && AppPreferences.getInstance(app).getPREF_APP_STEP_COUNT_YN());
        AppTestSupport.confirmDialog();
        // After the final dialog the terms screen opens the step screen, which must now stay open
        // and show 700 steps.
        assertEquals(HealthCareMainActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertFalse(openStepScreen("700").isFinishing());
    }

    @Test
    public void stepCountConsentFromAScreenReturnsToItOnceSaved() throws Exception {
        // Permission and Fit consent already given: agreeing saves at once.
        HealthTestSupport.acceptFitConsent(DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_STEP_COUNT_CUMULATIVE, DataType.TYPE_DISTANCE_DELTA);
        AppPreferences.getInstance(app).setPREF_APP_STEP_COUNT_YN(false);
        member.agree.put("stepCounterAgreeYn", "N");
        Activity host = Robolectric.buildActivity(VideoPlaySetActivity.class).setup().get();
        StepCountHelper.moveHealth(host, false, false);
        // With the permission and Fit consent already given, the host starts the terms screen for
        // a result. The calling activity is set so that a result can be returned.
        ShadowActivity.IntentForResult req = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1019, req.requestCode);
        TermsStepCountActivity terms = Robolectric.buildActivity(TermsStepCountActivity.class, req.intent).setup().get();
        shadowOf(terms).setCallingActivity(host.getComponentName());

        AppTestSupport.tap(((TermsStepCountBinding) AppTestSupport.binding(terms)).btnTermsOk);
        HealthTestSupport.await("consent saved", () -> "Y".equals(member.agreeYn("stepCounterAgreeYn"))
                && AppTestSupport.shownCommonDialog() != null);
        AppTestSupport.confirmDialog();
        assertTrue(terms.isFinishing());
        // Once the dialog is confirmed the terms screen finishes and returns RESULT_OK to the
        // screen that asked.
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
    }

    @Test
    public void stepFeedCertificationIsSavedWithItsPhoto() throws Exception {
        // A 40 by 40 green PNG in the cache directory is the photo. The screen receives only its
        // file name.
        java.io.File photo = new java.io.File(app.getCacheDir(), "walk.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.GREEN);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // feedWrite with an empty seq opens a new post for event 7. totalText is the step count
        // shown with it.
        Intent intent = new Intent(app, CertificationActivity.class)
                .putExtra("feedType", "feedWrite").putExtra("eventId", "7").putExtra("totalText", "1,200").putExtra("seq", "");
        ActivityController<CertificationActivity> controller = Robolectric.buildActivity(CertificationActivity.class, intent).setup();
        CertificationActivity activity = controller.get();
        // The camera edit screen hands the finished photo back (a file name in the cache directory).
        controller.newIntent(new Intent().putExtra("feedImg", photo.getName()));
        // The screen's binding is read from the first child of the content view.
        ActivityCertificationBinding b = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        b.include.etFeed.setText("Walked to the park and back");

        AppTestSupport.tap(b.btnFeedSave);

        // The screen finishing marks a completed save. The feed is then found on the server by its
        // text.
        HealthTestSupport.await("feed saved", activity::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
        StubState.Feed saved = null;
        for (StubState.Feed f : server.state().feeds.values()) {
            if ("Walked to the park and back".equals(f.contents)) {
                saved = f;
            }
        }
        assertNotNull(saved);
        assertEquals("7", saved.eventId);
        assertEquals(member.cstmid, saved.cstmid);
        assertEquals(1, saved.attachments.size());
    }

    @Test
    public void feedDetailAnsweredWithoutABodyLeavesTheEditorOpen() throws Exception {
        // The server answers the feed's detail with an empty body (JSON null).
        server.router().on("/renew/step/counter/feed/detailJson.do", r -> "null");
        // feedUpdate with seq "3" makes the screen request the feed's detail when it opens.
        Intent intent = new Intent(app, CertificationActivity.class)
                .putExtra("feedType", "feedUpdate").putExtra("eventId", "7").putExtra("totalText", "1,200").putExtra("seq", "3");
        CertificationActivity activity = Robolectric.buildActivity(CertificationActivity.class, intent).setup().get();

        HealthTestSupport.await("detail answered", () -> server.state().log.contains("POST /renew/step/counter/feed/detailJson.do"));
        // The loading dialog must close even when the answer has no body, and the editor must not
        // finish.
        HealthTestSupport.await("loading hidden", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    /** The phone's address book, as the contacts provider serves it. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query returns the same three rows whatever it asks for. Values go in the
            // projection's column order, so the projection must have exactly four columns.
            MatrixCursor c = new MatrixCursor(projection);
            // There are two mobile numbers written in different styles, and a third row holds a
            // landline number.
            c.addRow(new Object[]{"010-2222-3333", "Choi Yuna", 0L, 1L});
            c.addRow(new Object[]{"+82 10-4444-5555", "Jung Minho", 0L, 2L});
            c.addRow(new Object[]{"02-123-4567", "Office", 0L, 3L});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Searches the view tree depth first and returns the first WebView found, or null.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    @Test
    public void invitePageGetsThePhoneContacts() throws Exception {
        // Registers the provider under the contacts authority, so the screen's contacts query
        // reaches it.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        String page = ServerConfig.BASE_API_URL + "/renew/step/counter/event/myContacts.do";
        Intent intent = new Intent(app, SubWebViewActivity.class).putExtra("URL", page);
        SubWebViewActivity activity = Robolectric.buildActivity(SubWebViewActivity.class, intent).setup().get();
        WebView web = findWebView(activity.getWindow().getDecorView());
        assertNotNull(web);

        // Robolectric never loads the page, so onPageFinished is called by hand to start the
        // hand-off of contacts.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);

        HealthTestSupport.await("contacts handed to the page", () -> {
            String last = shadowOf(web).getLastLoadedUrl();
            // The contacts reach the page as a javascript: URL that calls contactsGet.
            return last != null && last.startsWith("javascript:contactsGet(");
        });
        String js = shadowOf(web).getLastLoadedUrl();
        // Numbers arrive as digits only, with the +82 country prefix turned into a leading 0. The
        // landline row must not be passed on.
        assertTrue(js, js.contains("Choi Yuna") && js.contains("01022223333"));
        assertTrue(js, js.contains("Jung Minho") && js.contains("01044445555"));
        assertFalse(js, js.contains("Office"));
        // Handing over the contacts also records the contacts consent as "Y".
        assertEquals("Y", member.agreeYn("appContactsAgreeYn"));
    }
}
