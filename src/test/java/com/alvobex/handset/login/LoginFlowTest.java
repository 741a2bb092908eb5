/*
 * Tests the login screen against a stub server: each test opens LoginActivity with launch, fills
 * or taps its bound views, and checks stored preferences, the stub's request log, toasts and
 * activity results. Web logins span two activities: nextForResult picks up the request
 * LoginActivity made, the web activity is launched with that intent, and pageReturns is given its
 * WebView and a "toapp:::AppFunction:::AutoAppLogin:::" string with the member's ci. deliverResult
 * then passes the web activity's result back to LoginActivity. setUp starts the stub and calls
 * freshApp before each test, so no login or preference carries over between tests.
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
import android.content.Intent;
import android.webkit.WebView;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.Launch;
import com.alvobex.handset.binding2.KakaoLoginWebViewBinding;
import com.alvobex.handset.binding2.LoginBinding;
import com.alvobex.handset.binding2.LoginWebViewBinding;
import com.alvobex.handset.binding2.LoginWebViewBinding2;
import com.alvobex.handset.classes.login.HPLoginWebViewActivity;
import com.alvobex.handset.classes.login.KakaoLoginWebViewActivity;
import com.alvobex.handset.classes.login.LoginActivity;
import com.alvobex.handset.classes.login.LoginWebViewActivity;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Member login from the login screen: id and password, and the web logins it opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Replaced in every setUp with whatever startServer returns.
     */
    private StubServer server;

    @BeforeClass
    public static void beforeApp() throws Exception {
        // Runs once before any test of the class, ahead of the per-test setUp.
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        server = startServer();
        freshApp();
    }

    private LoginActivity openLogin() {
        return launch(LoginActivity.class, new Intent()).get();
    }

    /**
     * Sets id and password on the bound fields, then taps the login button; waiting for the answer
     * is left to the caller.
     */
    private void logIn(LoginActivity login, String id, String password) {
        LoginBinding b = binding(login);
        b.loginTextId.setText(id);
        b.loginTextPass.setText(password);
        tap(b.loginButtonLogin);
    }

    @Test
    public void idAndPasswordLoginStoresTheMember() throws Exception {
        LoginActivity login = openLogin();
        logIn(login, "beauty01", "pass1234!");

        // Once the screen is finishing, the result code, the stub having seen loginProcNew.do and
        // the stored member are checked; "NO" is the login type expected here, against "MO" and
        // "KA" in the web login tests.
        waitFor("login finished", login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(requested(server, "/front/loginProcNew.do"));
        assertEquals("beauty01", prefs().getPREF_APP_CSTMID());
        assertEquals("Y", prefs().getPREF_APP_LOGIN_YN());
        assertEquals("NO", prefs().getPREF_GA_LOGIN_TYPE());
    }

    @Test
    public void wrongPasswordKeepsTheScreenAndShowsTheServerMessage() throws Exception {
        LoginActivity login = openLogin();
        logIn(login, "beauty01", "not-the-password");

        // The failure is visible only as a toast carrying the stub's message; the screen stays
        // open and LOGIN_YN must not be "Y".
        waitFor("answer shown", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse("Y".equals(prefs().getPREF_APP_LOGIN_YN()));
    }

    @Test
    public void phoneWebLoginReturnsToLoginWithTheMember() throws Exception {
        StubState.Member m = server.state().members.get("beauty01");
        LoginActivity login = openLogin();
        tap(((LoginBinding) binding(login)).loginButtonPhoneLogin);
        ShadowActivity.IntentForResult req = nextForResult(login, HPLoginWebViewActivity.class);
        // The request code lets LoginActivity tell which screen answered when the result comes
        // back: 334 here, 335 and 2424 in the tests below.
        assertEquals(334, req.requestCode);

        HPLoginWebViewActivity web = launch(HPLoginWebViewActivity.class, req.intent).get();
        // The stub member's ci is what the page returns, so beauty01's ci must lead to CSTMID
        // "beauty01".
        pageReturns(((LoginWebViewBinding2) binding(web)).loginWebview, "toapp:::AppFunction:::AutoAppLogin:::" + m.ci);
        waitFor("phone login finished", web::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals("beauty01", prefs().getPREF_APP_CSTMID());

        // The web activity's result is handed back by hand; only after that does LoginActivity
        // finish with RESULT_OK and record login type "MO".
        deliverResult(login, req, web);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("MO", prefs().getPREF_GA_LOGIN_TYPE());
    }

    @Test
    public void kakaoLoginReturnsToLoginWithTheMember() throws Exception {
        StubState.Member m = server.state().members.get("beauty01");
        LoginActivity login = openLogin();
        tap(((LoginBinding) binding(login)).loginButtonKakaoLogin);
        ShadowActivity.IntentForResult req = nextForResult(login, KakaoLoginWebViewActivity.class);
        assertEquals(335, req.requestCode);

        KakaoLoginWebViewActivity web = launch(KakaoLoginWebViewActivity.class, req.intent).get();
        pageReturns(((KakaoLoginWebViewBinding) binding(web)).loginWebview, "toapp:::AppFunction:::AutoAppLogin:::" + m.ci);
        waitFor("kakao login finished", web::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        // This web login also sets its own KAKAOLOGIN_YN flag besides storing the member.
        assertEquals("Y", prefs().getPREF_KAKAOLOGIN_YN());

        deliverResult(login, req, web);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("KA", prefs().getPREF_GA_LOGIN_TYPE());
    }

    @Test
    public void signUpPageLogsTheNewMemberIn() throws Exception {
        StubState.Member m = server.state().members.get("beauty01");
        LoginActivity login = openLogin();
        tap(((LoginBinding) binding(login)).loginTextJoinMember);
        ShadowActivity.IntentForResult req = nextForResult(login, LoginWebViewActivity.class);
        assertEquals(2424, req.requestCode);
        // The sign-up request must point at the member step1 page; the same web screen also serves
        // the find-id and find-password pages tested below.
        assertTrue(req.intent.getStringExtra("url").contains("/member/step1.do"));

        LoginWebViewActivity web = launch(LoginWebViewActivity.class, req.intent).get();
        pageReturns(((LoginWebViewBinding) binding(web)).loginWebview, "toapp:::AppFunction:::AutoAppLogin:::" + m.ci);
        waitFor("sign-up login finished", web::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals("beauty01", prefs().getPREF_APP_CSTMID());

        deliverResult(login, req, web);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void autoLoginFromAPageOfAnotherSiteIsRefused() throws Exception {
        String ci = server.state().members.get("beauty01").ci;
        LoginActivity login = openLogin();
        tap(((LoginBinding) binding(login)).loginTextJoinMember);
        LoginWebViewActivity join = launch(LoginWebViewActivity.class, nextForResult(login, LoginWebViewActivity.class).intent).get();
        WebView page = ((LoginWebViewBinding) binding(join)).loginWebview;
        // Each web screen is moved to a page of a host other than the stub before the auto-login
        // string arrives, and both must ignore it: no ci stored, neither screen finishing, no
        // login.
        page.loadUrl("https://elsewhere.example/member/step5.do");
        pageReturns(page, "toapp:::AppFunction:::AutoAppLogin:::" + ci);

        tap(((LoginBinding) binding(login)).loginButtonPhoneLogin);
        HPLoginWebViewActivity phone = launch(HPLoginWebViewActivity.class, nextForResult(login, HPLoginWebViewActivity.class).intent).get();
        WebView phonePage = ((LoginWebViewBinding2) binding(phone)).loginWebview;
        phonePage.loadUrl("https://elsewhere.example/auth/api/phoneLogin.do");
        pageReturns(phonePage, "toapp:::AppFunction:::AutoAppLogin:::" + ci);

        // A fixed 500 ms idle instead of a wait, because the expected outcome is that nothing
        // happens.
        Launch.idleFor(500);
        assertFalse(ci.equals(prefs().getPREF_APP_IPINAUTHCI()));
        assertFalse(join.isFinishing() || phone.isFinishing());
        assertFalse("Y".equals(prefs().getPREF_APP_LOGIN_YN()));
    }

    @Test
    public void findIdAndPasswordPagesOpenOnTheMemberSite() throws Exception {
        LoginActivity login = openLogin();
        LoginBinding b = binding(login);
        tap(b.loginTextFindId);
        Intent findId = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginWebViewActivity.class.getName(), findId.getComponent().getClassName());
        // Both URLs are the stub's base URL plus the page path with "chCd=A" appended.
        assertEquals(server.baseUrl() + "/member/findId.do?chCd=A", findId.getStringExtra("url"));

        tap(b.loginTextFindPass);
        Intent findPw = shadowOf(login).getNextStartedActivity();
        assertEquals(server.baseUrl() + "/member/findPw.do?chCd=A", findPw.getStringExtra("url"));
        LoginWebViewActivity page = launch(LoginWebViewActivity.class, findPw).get();
        // The web screen must load exactly the URL it received as "url".
        assertEquals(findPw.getStringExtra("url"), shadowOf(((LoginWebViewBinding) binding(page)).loginWebview).getLastLoadedUrl());
    }

    @Test
    public void phoneWebLoginOfAMemberDueAPasswordChangeLogsInWithTheNotice() throws Exception {
        // The test expects beauty02's phone login to succeed like any other and also set
        // PREF_APP_OLD_PASSWORD_ALERT.
        StubState.Member m = server.state().members.get("beauty02");
        LoginActivity login = openLogin();
        tap(((LoginBinding) binding(login)).loginButtonPhoneLogin);
        ShadowActivity.IntentForResult req = nextForResult(login, HPLoginWebViewActivity.class);

        HPLoginWebViewActivity web = launch(HPLoginWebViewActivity.class, req.intent).get();
        pageReturns(((LoginWebViewBinding2) binding(web)).loginWebview, "toapp:::AppFunction:::AutoAppLogin:::" + m.ci);
        waitFor("phone login finished", web::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        assertEquals("beauty02", prefs().getPREF_APP_CSTMID());
        assertEquals("Y", prefs().getPREF_APP_LOGIN_YN());
        assertTrue(prefs().getPREF_APP_OLD_PASSWORD_ALERT());
    }
}
