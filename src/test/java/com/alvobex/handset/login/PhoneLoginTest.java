/*
 * Drives the two phone-login paths from the form screen through the code screen it starts for a
 * result, and back again. The codes the stub generates are read from its phoneCodes map, so each
 * test can type the right code, or a deliberately wrong one. requestSimpleCode holds the simple
 * screen and its request in fields, which deliverResult later uses to hand the child's result to
 * its parent. Each test gets a fresh stub server and empty preferences but no stored login, so a
 * success is proven by the preferences the login writes.
 */
package com.alvobex.handset.login;

import static com.alvobex.handset.AppTestSupport.binding;
import static com.alvobex.handset.AppTestSupport.requested;
import static com.alvobex.handset.AppTestSupport.startServer;
import static com.alvobex.handset.AppTestSupport.tap;
import static com.alvobex.handset.login.LoginTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.binding2.ActivityHpLoginSimpleCheckBinding;
import com.alvobex.handset.binding2.HPLoginBinding;
import com.alvobex.handset.binding2.HpLoginCertifiedBinding;
import com.alvobex.handset.binding2.HpLoginSimpleBinding;
import com.alvobex.handset.classes.login.HPLoginActivity;
import com.alvobex.handset.classes.login.HPLoginCertifiedActivity;
import com.alvobex.handset.classes.login.HPLoginSimpleActivity;
import com.alvobex.handset.classes.login.HPLoginSimpleCheckActivity;
import com.alvobex.handset.stub.StubServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone-number logins: the simple one (code by /front/phoneAuth.do) and the certified one (SMS by /front/smsReq.do). */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    /**
     * The form tests type only the last two parts, 1234 and 5678. The stub keys the simple code by
     * this full number, and the certified entry's value starts with it.
     */
    private static final String PHONE = "01012345678";   // seed member beauty01, "Kim Mina"

    private StubServer server;

    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        server = startServer();
        freshApp();
    }

    /**
     * Set by requestSimpleCode and read afterwards by deliverResult, so a test must call
     * requestSimpleCode before it hands any result back.
     */
    private HPLoginSimpleActivity simple;
    private ShadowActivity.IntentForResult checkRequest;

    /** Name and number on the simple screen; returns the code screen it opens once the code is sent. */
    private HPLoginSimpleCheckActivity requestSimpleCode() throws Exception {
        simple = launch(HPLoginSimpleActivity.class, new Intent()).get();
        HpLoginSimpleBinding b = binding(simple);
        b.hpSimpleName.setText("Kim Mina");
        b.hpSimplePhone2.setText("1234");
        b.hpSimplePhone3.setText("5678");
        tap(b.hpSimpleLogin);
        // peek leaves the started request in place, so nextForResult can take it next and check
        // its target class.
        waitFor("code screen opened", () -> shadowOf(simple).peekNextStartedActivityForResult() != null);
        checkRequest = nextForResult(simple, HPLoginSimpleCheckActivity.class);
        assertEquals("Kim Mina", checkRequest.intent.getStringExtra("name"));
        // The code screen is built from the very intent the form started, so it receives every
        // extra the form put in, not only the name.
        return launch(HPLoginSimpleCheckActivity.class, checkRequest.intent).get();
    }

    @Test
    public void simplePhoneLoginWithTheSentCode() throws Exception {
        HPLoginSimpleCheckActivity check = requestSimpleCode();
        // The code the stub generated for this number when the form asked for it.
        String code = server.state().phoneCodes.get(PHONE);
        ActivityHpLoginSimpleCheckBinding b = binding(check);
        b.hploginAuth.setText(code);
        tap(b.btnAuthOk);

        waitFor("logged in", check::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertTrue(requested(server, "/front/phoneAuthCheck.do"));
        assertTrue(requested(server, "/front/webserviceMember.do"));
        assertEquals("beauty01", prefs().getPREF_APP_CSTMID());
        assertEquals("Y", prefs().getPREF_APP_LOGIN_YN());

        // Handing the check screen's OK back makes the simple form finish with OK too, which
        // chains the result to whoever started the form.
        deliverResult(simple, checkRequest, check);
        assertTrue(simple.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(simple).getResultCode());
    }

    @Test
    public void wrongPhoneCodeIsRefused() throws Exception {
        HPLoginSimpleCheckActivity check = requestSimpleCode();
        String code = server.state().phoneCodes.get(PHONE);
        ActivityHpLoginSimpleCheckBinding b = binding(check);
        // Picks a code that can never match: "000000", or "111111" if the stub happened to send
        // "000000".
        b.hploginAuth.setText("000000".equals(code) ? "111111" : "000000");
        tap(b.btnAuthOk);

        waitFor("answer shown", () -> "the code does not match".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());
        assertFalse("Y".equals(prefs().getPREF_APP_LOGIN_YN()));
        // After a refused code the member's profile is never fetched, so no login is stored.
        assertFalse(requested(server, "/front/webserviceMember.do"));
    }

    @Test
    public void emptyPhoneCodeIsNotSent() throws Exception {
        HPLoginSimpleCheckActivity check = requestSimpleCode();
        ActivityHpLoginSimpleCheckBinding b = binding(check);
        // A whitespace-only code is refused at once, as the toast asserted without waiting shows.
        // The 200 ms sleep gives any stray request time to reach the stub before the test checks
        // that none came.
        b.hploginAuth.setText("  ");
        tap(b.btnAuthOk);

        assertEquals("인증번호를 입력해주세요.", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertFalse(requested(server, "/front/phoneAuthCheck.do"));
        assertFalse(check.isFinishing());
    }

    @Test
    public void certifiedPhoneLoginWithTheSmsCode() throws Exception {
        HPLoginActivity hp = launch(HPLoginActivity.class, new Intent()).get();
        HPLoginBinding b = binding(hp);
        b.hploginName.setText("Kim Mina");
        b.hploginTvPhone2.setText("1234");
        b.hploginTvPhone3.setText("5678");
        // Fills the rest of the form (sex, a brand and the birth date through its picker) before
        // the login button is pressed.
        tap(b.hploginSexCheckFemale);
        tap(b.serviceBrand1);
        tap(b.hploginTvYear);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May, which the screen shows as "05".
        picker.updateDate(1990, 4, 2);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("05", b.hploginTvMonth.getText().toString());
        tap(b.btnHplogin);

        waitFor("code screen opened", () -> shadowOf(hp).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult req = nextForResult(hp, HPLoginCertifiedActivity.class);
        // The check_1 extra is the stub's key for the SMS code it sent. Its value is the phone
        // number, a colon and the code, so the text after the first colon is the code that gets
        // typed.
        String check1 = req.intent.getStringExtra("check_1");
        String sent = server.state().phoneCodes.get(check1);
        assertTrue(sent.startsWith(PHONE + ":"));

        HPLoginCertifiedActivity cert = launch(HPLoginCertifiedActivity.class, req.intent).get();
        HpLoginCertifiedBinding c = binding(cert);
        c.hploginAuth.setText(sent.substring(sent.indexOf(':') + 1));
        tap(c.btnAuthOk);

        waitFor("logged in", cert::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cert).getResultCode());
        // The certified code is verified through /front/smsRes.do, not the simple flow's
        // /front/phoneAuthCheck.do.
        assertTrue(requested(server, "/front/smsRes.do"));
        assertEquals("beauty01", prefs().getPREF_APP_CSTMID());

        // Only the form's result code is checked here. Whether the form finishes after the
        // hand-back is not asserted.
        deliverResult(hp, req, cert);
        assertEquals(Activity.RESULT_OK, shadowOf(hp).getResultCode());
    }
}
