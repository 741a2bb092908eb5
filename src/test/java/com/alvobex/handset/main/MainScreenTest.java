/*
 * Robolectric tests for the start chain and the main screen. They cover the intro's server checks
 * (version, emergency notice, rooting, auto login), footer tab switching, app links delivered at
 * start or as a new intent, the drawer, the promotion popup, and a link that waits for login.
 * Where the screen keeps a binding or adapter in a private field, the tests read it through
 * reflection. Where the app works after a server answer, the tests poll with Launch.until up to a
 * timeout instead of waiting a fixed time. Started activities are read back from the recorded
 * intent queue in the order they were started.
 */
package com.alvobex.handset.main;

import static com.alvobex.handset.main.MainTestSupport.mainIntent;
import static com.alvobex.handset.main.MainTestSupport.prefs;
import static com.alvobex.handset.main.MainTestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.Launch;
import com.alvobex.handset.MainActivity;
import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.binding2.FooterBinding;
import com.alvobex.handset.classes.intro.IntroActivity;
import com.alvobex.handset.classes.login.ChagePasswordActivity;
import com.alvobex.handset.classes.login.LoginActivity;
import com.alvobex.handset.classes.main.community.viewing.ViewingWriteActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.community.CommunityFragment;
import com.alvobex.handset.main.channel.ChannelFragment;
import com.alvobex.handset.mainhome.MainHomeFragment;
import com.alvobex.handset.mypage.MyPageFragment;
import com.alvobex.handset.navigation.NavigationFragment;
import com.alvobex.handset.review.main.MainReviewFragment;
import com.alvobex.handset.selection.MainDataHolder;
import com.alvobex.handset.selection.PromotionPopup;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.MainPopUpDialog;
import com.alvobex.handset.utils.MainPopUpNewDialog;
import com.alvobex.handset.utils.UpdateDialog;
import com.alvobex.handset.weekbest.WeekBestCategoryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * Start and main screen (jobs 1.x and 2.x): the intro chain against the stand-in server, the tabs,
 * app links, the drawer, the promotion popup and a login-gated link.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs once, before the class's tests, to prepare the application shared by all of them.
     */
    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    /**
     * Runs after every test to remove the main screen that test created.
     */
    @After
    public void leaveNoMainScreen() {
        MainTestSupport.leaveNoMainScreen();
    }

    @Before
    public void freshState() throws Exception {
        // Resets the shared state before every test, so changes a test makes to the server's
        // state, such as version or emergency values, reach only that test.
        MainTestSupport.freshState();
    }

    /**
     * An intent that looks like an app link: the appLink flag plus the name of the page to open.
     */
    private static Intent linkIntent(String link) {
        Intent intent = mainIntent();
        intent.putExtra("appLink", true);
        intent.putExtra("linkUrl", link);
        return intent;
    }

    private static FooterBinding footer(MainActivity activity) throws Exception {
        // The footer binding is a private field declared in MainActivity itself, so reflection is
        // the only way the test can reach its buttons.
        Field f = MainActivity.class.getDeclaredField("footerBinding");
        f.setAccessible(true);
        return (FooterBinding) f.get(activity);
    }

    @Test
    public void introChainEndsInMainWithTheServersHomeAndPopup() throws Exception {
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent next = Launch.waitForStart(intro, 20_000);

        assertNotNull("intro started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows the intro ended itself after starting the main screen, so Back from
        // the main screen will not return to it.
        assertTrue(intro.isFinishing());
        // The intro fetched the session key and the promotion popup from the server.
        assertTrue(prefs().getPREF_APP_SESSIONKEY().length() > 0);
        assertTrue(PromotionPopup.getInstance().isApiCallYN());

        MainActivity main = startMain(next);
        // The main screen loads its home data after it starts, so the test waits up to 15 seconds
        // for the shared holder to be filled before it checks the home.
        assertTrue(Launch.until(() -> MainDataHolder.getInstance().getMainDataObject() != null, 15_000));
        assertTrue(main.getCurrentFragment() instanceof MainHomeFragment);
        Fragment home = main.getCurrentFragment();
        // More than three child fragments is taken as the sign that the home has begun adding
        // modules from the server's order.
        assertTrue(Launch.until(() -> home.getChildFragmentManager().getFragments().size() > 3, 10_000));
        boolean weekBest = false;
        for (Fragment module : home.getChildFragmentManager().getFragments()) {
            weekBest |= module instanceof WeekBestCategoryFragment;
        }
        assertTrue("weekly best module from the server's module order", weekBest);
        // The popup the intro fetched is shown once on the main screen.
        boolean popupShown = false;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            popupShown |= d instanceof MainPopUpNewDialog || d instanceof MainPopUpDialog;
        }
        assertTrue("promotion popup shown", popupShown);
        // After the popup was shown, its pending flag reads false, which is what stops the main
        // screen from showing the same popup again.
        assertFalse(PromotionPopup.getInstance().isPopUpYN());
        assertEquals(Boolean.TRUE, com.alvobex.handset.selection.ReceiptFlags.getInstance().getMainYN());
    }

    @Test
    public void emergencyNoticeFromVersionCheckEndsTheApp() throws Exception {
        StubState st = StubServer.shared().state();
        st.emergencyPopupYn = "Y";
        st.emergencyTitle = "Maintenance";
        st.emergencyContent = "Back at 6 am";
        // The notice sends the user to the server's notice page.
        st.emergencyRedirectYn = "Y";
        // The redirect address is built from the server's own base URL, so the browser intent can
        // be compared with it exactly.
        st.emergencyRedirectUrl = st.baseUrl + "/renew/customer/notice/noticeList.do";

        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(Launch.until(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, 15_000));
        androidx.appcompat.app.AlertDialog notice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button is pressed. The assertions below show it both ends the intro
        // and opens the redirect.
        AppTestSupport.tap(notice.getButton(DialogInterface.BUTTON_POSITIVE));
        Launch.idleFor(500);

        assertTrue(intro.isFinishing());
        Intent next = shadowOf(intro).getNextStartedActivity();
        // Instead of the main screen, the browser opens the redirect.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(st.emergencyRedirectUrl, next.getDataString());
    }

    @Test
    public void forcedUpdateSendsTheUserToTheStore() throws Exception {
        StubState st = StubServer.shared().state();
        // A version far above the app's own makes the update check fire, and Y makes the update
        // forced, which shows the UpdateDialog.
        st.androidVersion = "99.0.0";
        st.androidUpdateYn = "Y";

        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(Launch.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog, 15_000));
        AppTestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnOk));

        Intent store = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the application's package name.
        assertEquals("market://details?id=com.alvobex.handset", store.getDataString());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void recommendedUpdateDeclinedGoesOnToMain() throws Exception {
        StubState st = StubServer.shared().state();
        st.androidVersion = "99.0.0";
        // With N the update is only recommended, so the common two-button dialog appears and its
        // no button lets the start go on.
        st.androidUpdateYn = "N";

        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(Launch.until(() -> AppTestSupport.shownCommonDialog() != null, 15_000));
        AppTestSupport.tap(AppTestSupport.shownCommonDialog().findViewById(R.id.dg_no_btn));

        Intent next = Launch.waitForStart(intro, 20_000);
        assertNotNull("intro started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rootedDeviceIsToldAndTheAppEnds() throws Exception {
        // test-keys among the build tags is what this rooting check looks for; it differs from the
        // installed-package check in the links tests.
        ShadowBuild.setTags("release-keys,test-keys");

        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertTrue(Launch.until(() -> AppTestSupport.shownCommonDialog() != null, 15_000));
        // Confirming the rooting notice must end the intro without starting anything.
        AppTestSupport.confirmDialog();

        assertTrue(intro.isFinishing());
        assertNull(shadowOf(intro).getNextStartedActivity());
    }

    @Test
    public void footerSwitchesTheTabs() throws Exception {
        MainActivity main = startMain(mainIntent());
        FooterBinding footer = footer(main);

        AppTestSupport.tap(footer.btnReview);
        // Each tap is followed by a short idle so the tab's fragment transaction commits before
        // the next check or tap.
        Launch.idleFor(300);
        assertTrue(main.getCurrentFragment() instanceof MainReviewFragment);
        AppTestSupport.tap(footer.btnCommunity);
        Launch.idleFor(300);
        assertTrue(main.getCurrentFragment() instanceof CommunityFragment);
        AppTestSupport.tap(footer.btnChannel);
        Launch.idleFor(300);
        assertTrue(main.getCurrentFragment() instanceof ChannelFragment);
        AppTestSupport.tap(footer.btnMy);
        Launch.idleFor(300);
        assertTrue(main.getCurrentFragment() instanceof MyPageFragment);
        AppTestSupport.tap(footer.btnHome);
        Launch.idleFor(300);
        assertTrue(main.getCurrentFragment() instanceof MainHomeFragment);
        // The home icon's selected state checks that the footer's look followed the tab switch,
        // not only the fragment.
        assertTrue(footer.ivFooterHome.isSelected());
    }

    @Test
    public void appLinksOpenCommunityPagesAndMyPage() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, linkIntent("BEAUTYQNA")).setup();
        MainActivity main = controller.get();
        Launch.idleFor(500);
        assertTrue(main.getCurrentFragment() instanceof CommunityFragment);
        CommunityFragment community = (CommunityFragment) main.getCurrentFragment();
        // The tab order and names come from the server; the link's page is shown.
        assertTrue(Launch.until(() -> community.getChildFragmentManager().getFragments().size() == 4, 10_000));
        assertEquals(CommunityFragment.TAB_QNA, community.getCurrentTab());

        // newIntent delivers the second link to the same activity instance, so this checks that a
        // running main screen switches pages without being rebuilt.
        controller.newIntent(linkIntent("MYPAGE_POINT"));
        Launch.idleFor(300);
        assertTrue(main.getCurrentFragment() instanceof MyPageFragment);
        // The link name MYPAGE_POINT reaches the my-page fragment as the menu code point in its
        // arguments.
        assertEquals("point", main.getCurrentFragment().getArguments().getString("menuCd"));
    }

    @Test
    public void writeButtonOnTheLookPageStartsALookForItsResult() throws Exception {
        // The write button is meant for members, so a member session is stored before the screen
        // starts.
        AppTestSupport.loginAs(StubServer.shared(), "beauty01");
        MainActivity main = startMain(linkIntent("LOOK"));
        CommunityFragment community = (CommunityFragment) main.getCurrentFragment();
        // The look tab is selected after the community tabs load, so the test polls for it before
        // tapping the write button.
        assertTrue(Launch.until(() -> CommunityFragment.TAB_LOOK.equals(community.getCurrentTab()), 10_000));
        Field f = com.alvobex.handset.base.BaseDataBindingActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        AppTestSupport.tap(((com.alvobex.handset.binding2.MainBinding) f.get(main)).btnReviewWrtie);

        org.robolectric.shadows.ShadowActivity.IntentForResult write = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ViewingWriteActivity.class.getName(), write.intent.getComponent().getClassName());
        assertEquals("I", write.intent.getStringExtra("uploadType"));
        // The request code tells the main screen which result it is getting when the write screen
        // returns.
        assertEquals(ServerConfig.ACTIVITY_RESULT_VIEWING_WRITE, write.requestCode);
    }

    @Test
    public void menuLinkOpensTheDrawer() throws Exception {
        MainActivity main = startMain(mainIntent());
        // The arguments 2 and MENU are the link type and value used to open the side menu.
        AppUtils.moveAppLink(main, "2", "MENU", "", "");
        // The drawer slides in (the slide moves on each drawn frame) and the navigation marks itself open.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        assertTrue(Launch.until(() -> {
            main.getWindow().getDecorView().draw(canvas);
            return main.getMainDrawer().isDrawerVisible(Gravity.END);
        }, 5_000));
        // The navigation fragment sets this static flag when it opens, so it shows the open path
        // ran, not only the drawer's movement.
        assertTrue(NavigationFragment.isOpen);
        boolean nav = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            nav |= f instanceof NavigationFragment;
        }
        assertTrue(nav);
    }

    @Test
    public void drawerCouponEntryAsksAGuestToLogInOnEveryTap() throws Exception {
        MainActivity main = startMain(mainIntent());
        AppUtils.moveAppLink(main, "2", "MENU", "", "");
        Launch.idleFor(500);
        NavigationFragment nav = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NavigationFragment) {
                nav = (NavigationFragment) f;
            }
        }
        // The search keeps the last NavigationFragment found. If none exists, nav stays null and
        // this line fails with a NullPointerException.
        android.widget.ExpandableListView menu = nav.getView().findViewById(R.id.nav_box);
        // Group 5 is the coupon entry; the guest declines the login each time.
        for (int i = 0; i < 2; i++) {
            // For an expandable list, position 5 is a flat position. It matches group 5 only while
            // groups 0 to 4 are collapsed, so an expanded earlier group would move the tap to a
            // different row.
            menu.performItemClick(null, 5, 5);
            Launch.idleFor(300);
            assertNotNull("tap " + (i + 1), AppTestSupport.shownCommonDialog());
            // The loop runs twice so that declining the first prompt is shown not to silence the
            // second. Each tap must bring up the login dialog again.
            AppTestSupport.tap(AppTestSupport.shownCommonDialog().findViewById(R.id.dg_no_btn));
        }
    }

    @Test
    public void loginGatedLinkOpensItsPageOnlyAfterLogin() throws Exception {
        Intent intent = mainIntent();
        intent.putExtra("loginAppLinkType", "REVIEW_LIST_ALL");
        intent.putExtra("loginAppLinkUrl", "http://127.0.0.1/renew/product/reviewListAll.do?productCd=P1");
        intent.putExtra("loginAppLinkTitle", "Reviews");
        MainActivity main = startMain(intent);

        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Nothing else is queued after the login screen, so the target page has not opened before
        // the login finished.
        assertNull(shadowOf(main).getNextStartedActivity());

        // The login screen stored the member and answered OK.
        StubState.Member m = StubServer.shared().state().members.get("beauty01");
        prefs().setPREF_APP_CSTMID(m.cstmid);
        // The session key takes the form S- followed by the member id, the same form registered
        // with the server in the drawer test below.
        prefs().setPREF_APP_SESSIONKEY("S-" + m.cstmid);
        prefs().setPREF_APP_LOGIN_YN("Y");
        // Delivering RESULT_OK for the login intent is what makes the main screen open the page it
        // held back.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, new Intent());
        Launch.idleFor(300);

        Intent page = shadowOf(main).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(SubWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/renew/product/reviewListAll.do?productCd=P1", page.getStringExtra("URL"));
    }

    @Test
    public void memberDrawerShowsTheServersProfileAndFeedsTheHeader() throws Exception {
        StubState.Member m = StubServer.shared().state().members.get("beauty01");
        prefs().setPREF_APP_CSTMID(m.cstmid);
        prefs().setPREF_APP_UCSTMID(String.valueOf(m.ucstmid));
        prefs().setPREF_APP_CSTMNM(m.name);
        prefs().setPREF_APP_SESSIONKEY("S-" + m.cstmid);
        prefs().setPREF_APP_LOGIN_YN("Y");
        synchronized (StubServer.shared().state()) {
            // Registering the key in the server's session map, under the state's lock, makes the
            // server accept this session when the drawer asks for member data.
            StubServer.shared().state().sessions.put("S-" + m.cstmid, m.cstmid);
        }
        MainActivity main = startMain(mainIntent());
        Field f = com.alvobex.handset.base.BaseDataBindingActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        com.alvobex.handset.binding2.MainBinding binding = (com.alvobex.handset.binding2.MainBinding) f.get(main);

        AppUtils.moveAppLink(main, "2", "MENU", "", "");
        // The drawer asks the server for the member's navigation data and hands it to the header.
        assertTrue(Launch.until(() -> binding.mainHeader.getData() != null, 10_000));
        NavigationFragment nav = null;
        for (Fragment frag : main.getSupportFragmentManager().getFragments()) {
            if (frag instanceof NavigationFragment) {
                nav = (NavigationFragment) frag;
            }
        }
        assertNotNull(nav);
        android.widget.Button logout = nav.getView().findViewById(com.alvobex.handset.R.id.buttonLogoutLogin);
        // The label is checked as a fixed string; it is the one this button shows in the member
        // case this test sets up.
        assertEquals("로그아웃", logout.getText().toString());
    }

    @Test
    public void roomCountsFromTheRoomScreenReachTheCommunityRoomList() throws Exception {
        MainActivity main = startMain(linkIntent("ROOMLINK"));
        CommunityFragment community = (CommunityFragment) main.getCurrentFragment();
        // As with the Q&A link, the community tabs are ready once four pages exist, and the room
        // tab must then be current.
        assertTrue(Launch.until(() -> community.getChildFragmentManager().getFragments().size() == 4, 10_000));
        assertEquals(CommunityFragment.TAB_ROOM, community.getCurrentTab());
        com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomPageFragment rooms = null;
        for (Fragment page : community.getChildFragmentManager().getFragments()) {
            if (page instanceof com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomPageFragment) {
                rooms = (com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomPageFragment) page;
            }
        }
        assertNotNull(rooms);
        Field f = rooms.getClass().getDeclaredField("recommendRoomAdapter");
        f.setAccessible(true);
        // A final copy is needed because rooms is assigned inside the loop above, and a lambda may
        // only capture effectively final locals.
        final com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomPageFragment page = rooms;
        // The room page loads the recommended rooms from the server when it is shown.
        assertTrue(Launch.until(() -> {
            try {
                Object adapter = f.get(page);
                return adapter != null && ((com.alvobex.handset.classes.main.community.beautyroom.ImageFadeAdapter) adapter).getItemCount() > 0;
            } catch (IllegalAccessException e) {
                // The exception is checked and cannot leave the lambda. setAccessible was already
                // called, so this branch only keeps the lambda compiling and treats the case as
                // not ready yet.
                return false;
            }
        }, 10_000));
        com.alvobex.handset.classes.main.community.beautyroom.ImageFadeAdapter adapter =
                (com.alvobex.handset.classes.main.community.beautyroom.ImageFadeAdapter) f.get(rooms);
        String room = adapter.getItem(0).getGroupNo();

        // The room screen reports new counts through the main screen.
        ((MainActivity) MainActivity.mGlobalContext).onBtRoomCntChange(room, "99", "7");
        assertEquals("99", adapter.getItem(0).getJoinCnt());
    }

    @Test
    public void memberDueAPasswordChangeIsShownTheNoticeOnTheMainScreen() throws Exception {
        StubState.Member m = StubServer.shared().state().members.get("beauty02");
        prefs().setPREF_APP_AUTO_LOGIN_YN("Y");
        prefs().setPREF_APP_IPINAUTHCI(m.ci);
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent next = Launch.waitForStart(intro, 20_000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The intro stored the old-password flag from the server's auto-login answer for this
        // member before it started the main screen.
        assertTrue(prefs().getPREF_APP_OLD_PASSWORD_ALERT());

        MainActivity main = startMain(next);
        boolean notice = false;
        // The main screen may start several activities at startup, so every recorded intent is
        // taken from the queue until it is empty, and the notice counts if any one of them is the
        // password change screen.
        for (Intent started = shadowOf(main).getNextStartedActivity(); started != null; started = shadowOf(main).getNextStartedActivity()) {
            notice |= ChagePasswordActivity.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue("old-password notice opened", notice);
    }

    @Test
    public void memberClosesThePromotionPopupForToday() throws Exception {
        prefs().setPREF_APP_AUTO_LOGIN_YN("Y");
        prefs().setPREF_APP_IPINAUTHCI(StubServer.shared().state().members.get("beauty01").ci);
        Intent next = Launch.waitForStart(Robolectric.buildActivity(IntroActivity.class).setup().get(), 20_000);
        startMain(next);
        Dialog popup = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // If more than one such dialog was shown, the last one in the shown list is the one
            // tapped.
            popup = d instanceof MainPopUpNewDialog ? d : popup;
        }
        assertNotNull("promotion popup shown", popup);
        AppTestSupport.tap(popup.findViewById(R.id.tv_day_close));
        // The tap closes the popup at once, so no idle is needed before this check.
        assertFalse(popup.isShowing());
        // The member's close date is the one the main screen checks before showing the popup.
        assertEquals(AppUtils.getLocalDay(), prefs().getPREF_APP_MAIN_POPUP_CLOSE_DATE("beauty01"));
    }
}
