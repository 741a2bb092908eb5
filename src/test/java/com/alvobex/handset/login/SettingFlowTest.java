/*
 * Each test stores a seed member as logged in, opens the settings screen and waits until it has
 * requested its data from the stub, then works one row of the screen. Rows that open another
 * screen are followed by taking the started intent and launching it by hand, since nothing else
 * starts it. Some results travel back to the stub member's agree map, others only to preferences,
 * and some rows start system or store intents that are checked without being followed. Waits that
 * poll preferences or the stub cover the time between the data request and the screen applying its
 * answer.
 */
package com.alvobex.handset.login;

import static com.alvobex.handset.AppTestSupport.binding;
import static com.alvobex.handset.AppTestSupport.requested;
import static com.alvobex.handset.AppTestSupport.startServer;
import static com.alvobex.handset.AppTestSupport.tap;
import static com.alvobex.handset.login.LoginTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.R;
import com.alvobex.handset.binding2.SettingBinding;
import com.alvobex.handset.binding2.TermsMarketingBinding;
import com.alvobex.handset.binding2.TermsSmartReceiptBinding;
import com.alvobex.handset.classes.setting.SettingActivity;
import com.alvobex.handset.classes.setting.TermsMarketingActivity;
import com.alvobex.handset.classes.setting.TermsSmartReceiptActivity;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settings screen of a logged-in member and the consent screens it opens; logout from it. */
@RunWith(RobolectricTestRunner.class)
public class SettingFlowTest {

    /**
     * Recreated before each test. member is the stub's live record, and tests preset its consents
     * or read what the screens saved into it.
     */
    private StubServer server;
    private StubState.Member member;

    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        server = startServer();
        freshApp();
        member = loginAs(server, "beauty01");
    }

    /**
     * Waits only until the data request reaches the stub, not until its answer is applied. Tests
     * that need the loaded values therefore wait again for them.
     */
    private SettingActivity openSettings() throws Exception {
        SettingActivity setting = launch(SettingActivity.class, new Intent()).get();
        waitFor("settings loaded", () -> requested(server, "/renew/setting/dataJson.do"));
        return setting;
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each started screen can be fetched
     * only once. A missing start or the wrong class fails here.
     */
    private Intent started(SettingActivity setting, Class<?> cls) {
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertTrue("nothing started", next != null);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void settingsShowTheMembersConsents() throws Exception {
        // Set on the stub before the screen loads, so the "Y" that ends up in preferences can only
        // have come from the loaded data.
        member.agree.put("appReceiptAgreeYn", "Y");
        openSettings();
        waitFor("receipt consent stored", () -> "Y".equals(prefs().getPREF_APP_SMART_RECEIPT_AGREE_YN()));
    }

    @Test
    public void autoLoginRowTogglesTheStoredChoice() throws Exception {
        // Preset to "N". The check then compares against the switch's own state before the tap and
        // requires the stored value to mirror the switch afterwards, e.g. switch on gives "Y".
        prefs().setPREF_APP_AUTO_LOGIN_YN("N");
        SettingActivity setting = openSettings();
        SettingBinding b = binding(setting);
        boolean before = b.settingAutoLoginSwitch.isChecked();
        tap(b.settingAutoLogin);
        assertNotEquals(before, b.settingAutoLoginSwitch.isChecked());
        assertEquals(b.settingAutoLoginSwitch.isChecked() ? "Y" : "N", prefs().getPREF_APP_AUTO_LOGIN_YN());
    }

    @Test
    public void marketingConsentIsSaved() throws Exception {
        SettingActivity setting = openSettings();
        tap(((SettingBinding) binding(setting)).settingAgreeMarketing);
        // The intent the row started is launched as a real activity here, because the test runner
        // records starts without performing them.
        TermsMarketingActivity terms = launch(TermsMarketingActivity.class, started(setting, TermsMarketingActivity.class)).get();
        TermsMarketingBinding t = binding(terms);
        assertFalse(t.termsAppCheck1.isChecked());
        tap(t.termsAppCheck1);
        tap(t.btnTermsOk);

        waitFor("consent saved", terms::isFinishing);
        // Saving the marketing consent writes "Y" into the stub member's appPushMarketingAgreeYn.
        assertEquals("Y", member.agree.get("appPushMarketingAgreeYn"));
    }

    @Test
    public void smartReceiptConsentFetchesTheReceiptKey() throws Exception {
        SettingActivity setting = openSettings();
        tap(((SettingBinding) binding(setting)).settingSmartReceipt);
        TermsSmartReceiptActivity terms = launch(TermsSmartReceiptActivity.class, started(setting, TermsSmartReceiptActivity.class)).get();
        TermsSmartReceiptBinding t = binding(terms);
        assertFalse(t.termsSmartReceiptCheck.isChecked());
        tap(t.termsSmartReceiptCheck);
        tap(t.btnTermsOk);

        // Besides the consent, this save also fetches a receipt key: the key flag becomes "Y" and
        // the stored key is not empty.
        waitFor("consent saved", terms::isFinishing);
        assertEquals("Y", member.agree.get("appReceiptAgreeYn"));
        assertEquals("Y", prefs().getPREF_APP_SMART_RECEIPT_AGREE_YN());
        assertEquals("Y", prefs().getPREF_RECEIPT_KEY_YN());
        assertFalse(prefs().getPREF_RECEIPT_KEY().isEmpty());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        SettingActivity setting = openSettings();
        tap(((SettingBinding) binding(setting)).settingLogout);
        // Logout first asks for confirmation, and dg_ok_btn is the dialog's OK button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.dg_ok_btn));

        waitFor("logged out", () -> !"Y".equals(prefs().getPREF_APP_LOGIN_YN()));
        assertTrue(requested(server, "/front/logout.do"));
        // Session keys are "S-" followed by the member id. After logout the stub keeps the key but
        // maps it to an empty string.
        assertEquals("", server.state().sessions.get("S-beauty01"));
    }

    @Test
    public void publicActivityToggleIsSaved() throws Exception {
        SettingActivity setting = openSettings();
        SettingBinding b = binding(setting);
        // The default-profile switch turning on shows that the loaded data has reached the
        // switches. Only then is the activity switch's starting state read, and the expected saved
        // value is its opposite: on before gives "N".
        waitFor("profile switches shown", b.settingPublicDefaultProfileSwitch::isChecked);
        boolean before = b.settingPublicMyActiveSwitch.isChecked();
        tap(b.settingPublicMyActive);
        String expected = before ? "N" : "Y";
        waitFor("activity visibility saved", () -> expected.equals(member.agree.get("myActionAgreeYn")));
    }

    @Test
    public void friendCodePageOpens() throws Exception {
        SettingActivity setting = openSettings();
        tap(((SettingBinding) binding(setting)).settingRecommendCode);
        // The friend-code row opens the generic web screen, and the page it shows goes in the
        // "URL" extra.
        Intent page = started(setting, com.alvobex.handset.classes.sub.SubWebViewActivity.class);
        assertTrue(page.getStringExtra("URL").endsWith("/renew/setting/friendCode.do"));
    }

    @Test
    public void notificationRowOpensTheSystemSettings() throws Exception {
        SettingActivity setting = openSettings();
        tap(((SettingBinding) binding(setting)).settingAgreePush);
        Intent next = shadowOf(setting).getNextStartedActivity();
        // The push row leaves the app for the system's notification settings for this package.
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
        assertEquals(setting.getPackageName(), next.getStringExtra(android.provider.Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void updateRowOpensTheStoreWhenANewVersionExists() throws Exception {
        // The new-version flag is stored before the screen opens. The update row then opens a view
        // intent whose link names the app's package id.
        prefs().setPREF_APP_NEW_VERSION_YN("Y");
        SettingActivity setting = openSettings();
        tap(((SettingBinding) binding(setting)).settingVersionUpdate);
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(next.getDataString().contains("id=com.alvobex.handset"));
    }

    @Test
    public void pushConsentFollowsTheSystemNotificationSetting() throws Exception {
        // Starts from a stored "N". The screen updates the push consent on its own, without a tap:
        // it calls /msg/setConfig.m, stores "Y" and turns the switch on.
        prefs().setPREF_APP_PUSH("N");
        SettingActivity setting = openSettings();
        SettingBinding b = binding(setting);
        waitFor("push consent sent to the push server", () -> "Y".equals(prefs().getPREF_APP_PUSH()));
        waitFor("push switch on", b.settingAgreePushSwitch::isChecked);
        assertTrue(requested(server, "/msg/setConfig.m"));
    }

    @Test
    public void smartArsSwitchAsksForThePhonePermissions() throws Exception {
        SettingActivity setting = openSettings();
        SettingBinding b = binding(setting);
        assertFalse(b.settingSmartArsSwitch.isChecked());
        tap(b.settingSmartArs);
        // The switch first shows a confirmation dialog, and OK there triggers the permission
        // request, which uses request code 421.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dg_ok_btn));
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(setting).getLastRequestedPermission();
        assertEquals(421, asked.requestCode);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        // Also marks the permissions as granted for the application, so any later permission check
        // by the screen agrees with the callback.
        shadowOf(setting.getApplication()).grantPermissions(asked.requestedPermissions);
        // Called directly in place of the system's callback, which never comes under the test
        // runner.
        setting.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        assertTrue(b.settingSmartArsSwitch.isChecked());
        assertEquals("Y", prefs().getPREF_APP_VISIBLE_ARS_YN());
    }
}
