/*
 * Each test starts a stub server, empties the preferences and stores a seed member as logged in,
 * then drives one member screen through its view binding. It checks what the stub recorded, what
 * the preferences hold and whether the screen finished. Screens that wait for a server answer are
 * awaited with waitFor, which idles the main looper where those answers arrive. Screens that only
 * write preferences (video setting, walkthrough) are checked straight after the taps.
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

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.binding2.ChangePasswordBinding;
import com.alvobex.handset.binding2.FriendRecomActivityBinding;
import com.alvobex.handset.binding2.NewUserActivityBinding;
import com.alvobex.handset.binding2.TermsBPAppBinding;
import com.alvobex.handset.binding2.VideoPlaySetBinding;
import com.alvobex.handset.binding2.WalkThroughBinding;
import com.alvobex.handset.classes.login.ChagePasswordActivity;
import com.alvobex.handset.classes.login.NewUserActivity;
import com.alvobex.handset.classes.login.TermsBPAppActivity;
import com.alvobex.handset.classes.setting.FriendRecomActivity;
import com.alvobex.handset.classes.setting.VideoPlaySetActivity;
import com.alvobex.handset.classes.walkthrough.WalkThroughActivity;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Member screens without a login step of their own: password notice, terms, video and walkthrough settings, pages. */
@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {

    /**
     * Replaced before every test. member is the stub's own record, so writing its fields changes
     * what the stub answers, and reading them shows what the app sent back.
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
        // Must come after freshApp, because loginAs writes the identity key into preferences and
        // clearing afterwards would erase it.
        member = loginAs(server, "beauty02");
    }

    @Test
    public void oldPasswordNoticeChangeLater() throws Exception {
        // Raises both the server-side flag and the local alert flag, so the close tap is shown to
        // clear each of them: one through the password-change request, the other in preferences.
        member.oldPassword = true;
        prefs().setPREF_APP_OLD_PASSWORD_ALERT(true);
        ChagePasswordActivity notice = launch(ChagePasswordActivity.class, new Intent()).get();
        tap(((ChangePasswordBinding) binding(notice)).healthClose);

        // Polls for up to 15 seconds, idling the main looper between checks, since the screen
        // finishes only after its request's answer is handled there.
        waitFor("notice closed", notice::isFinishing);
        assertTrue(requested(server, "/front/password/change.do"));
        assertFalse(member.oldPassword);
        assertFalse(prefs().getPREF_APP_OLD_PASSWORD_ALERT());
    }

    @Test
    public void appTermsAgreeAll() throws Exception {
        // Starts the stub with app-info consent at "N", so a "Y" read back afterwards can only
        // come from this screen's save.
        member.agree.put("appInfoAgreeYn", "N");
        TermsBPAppActivity terms = launch(TermsBPAppActivity.class, new Intent()).get();
        TermsBPAppBinding b = binding(terms);
        // The first box works as agree-all: one tap must leave the other three checked as well.
        tap(b.termsAppCheck1);
        assertTrue(b.termsAppCheck2.isChecked() && b.termsAppCheck3.isChecked() && b.termsAppCheck4.isChecked());
        tap(b.btnTermsOk);

        waitFor("terms saved", terms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(terms).getResultCode());
        assertEquals("Y", member.agree.get("appInfoAgreeYn"));
        assertEquals("Y", prefs().getPREF_APP_INFOAGREEYN());
    }

    @Test
    public void videoAutoplayWifiOnly() {
        VideoPlaySetActivity video = launch(VideoPlaySetActivity.class, new Intent()).get();
        VideoPlaySetBinding b = binding(video);
        // The "N" option is preselected on empty preferences. Tapping "W" unchecks it, so the
        // options exclude each other.
        assertTrue(b.vpsCbN.isChecked());
        tap(b.vpsCbW);
        assertFalse(b.vpsCbN.isChecked());
        tap(b.vpsOk);
        assertEquals("W", prefs().getPREF_VIDEO_AUTO_SETTING());
        assertTrue(video.isFinishing());
    }

    @Test
    public void walkThroughPagesAndDoNotShowAgain() {
        WalkThroughActivity walk = launch(WalkThroughActivity.class, new Intent()).get();
        WalkThroughBinding b = binding(walk);
        // The pager holds five pages. The last one, index 4, is shown before the box is ticked,
        // and the close handler is then called directly with a null view.
        assertEquals(5, b.wtPager.getAdapter().getCount());
        b.wtPager.setCurrentItem(4);
        tap(b.wtCheckBox);
        walk.clickCloseBtn(null);
        assertEquals("Y", prefs().getPREF_APP_WALK_THROUGH_YN());
        assertTrue(walk.isFinishing());
    }

    @Test
    public void newMemberAndFriendEventPagesLoad() {
        NewUserActivity newUser = launch(NewUserActivity.class, new Intent()).get();
        // Only the end of the last loaded URL is compared, so the check holds whatever host the
        // stub's base address gives.
        String page = shadowOf(((NewUserActivityBinding) binding(newUser)).newUserWebview).getLastLoadedUrl();
        assertTrue(page, page.endsWith("/renew/openevent/mainPop.do"));

        FriendRecomActivity friend = launch(FriendRecomActivity.class, new Intent()).get();
        page = shadowOf(((FriendRecomActivityBinding) binding(friend)).frWebview).getLastLoadedUrl();
        assertTrue(page, page.endsWith("/renew/setting/friendEvent.do"));
    }
}
