/*
 * Tests the beauty room screens under Robolectric against a stub server with a member logged in
 * through serverWithMember. Each test builds its activity directly, waits for background loads
 * with waitFor, and checks both the views and the rooms held in the server state. The list test
 * reads the request log to count reloads; the detail tests check the member list of room G2 after
 * joining, leaving or being refused.
 */
package com.alvobex.handset.community;

import static com.alvobex.handset.AppTestSupport.*;
import static com.alvobex.handset.community.CommunityTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.R;
import com.alvobex.handset.binding2.BeautyRoomAllBinding;
import com.alvobex.handset.binding2.BeautyRoomDetailBinding;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomAllActivity;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;
import com.alvobex.handset.utils.ActiveLimitDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The all-rooms list with its initial side bar, and a member joining and leaving a room from its detail screen. */
@RunWith(RobolectricTestRunner.class)
public class BeautyRoomJoinTest {

    /**
     * A fresh handle from serverWithMember before each test.
     */
    private StubServer server;

    @BeforeClass
    public static void beforeApp() throws Exception {
        // Runs once for the class, before any activity is built.
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        server = serverWithMember("beauty01");
    }

    /**
     * Counts log lines that end in a space and the path; for example, a request for
     * "/renew/room/allListJson.do" counts once each time the list loads.
     */
    private static int count(StubServer server, String path) {
        int n = 0;
        synchronized (server.state()) {
            for (String line : server.state().log) {
                n += line.endsWith(" " + path) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void allRoomsListJumpsByInitialAndOpensARoom() throws Exception {
        synchronized (server.state()) {
            // Thirty rooms M1 to M30 are added to the rooms the server already has; the 32 rows
            // waited for are these 30 plus one D room and one L room.
            for (int i = 1; i <= 30; i++) {
                StubState.Room room = new StubState.Room();
                room.groupNo = "M" + i;
                room.groupNm = "Mask night " + i;
                room.description = "";
                room.category = "SKIN";
                room.managerCstmid = "beauty02";
                room.iconImgUrl = server.baseUrl() + "/img/room/M.png";
                room.members.add("beauty02");
                server.state().rooms.put(room.groupNo, room);
            }
        }
        BeautyRoomAllActivity all = Robolectric.buildActivity(BeautyRoomAllActivity.class, new Intent()).setup().get();
        BeautyRoomAllBinding b = binding(all);
        waitFor("rooms listed", () -> b.braList.getAdapter() != null && b.braList.getAdapter().getCount() == 32);
        // more than 30 rooms: the side bar offers the initials D(ry skin club), L(ip lovers), M(ask night)
        assertEquals(View.VISIBLE, b.allBraSidebar.getVisibility());
        // Gives the side bar a 40 by 300 size so the touch coordinates land on it; the touch at y
        // 250 lies in the bar's lower part.
        b.allBraSidebar.layout(0, 0, 40, 300);
        long t = SystemClock.uptimeMillis();
        b.allBraSidebar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 250, 0));
        ListView list = b.braList.getWrappedList();
        // Selection 2 is the first M row, right after the single D room and the single L room.
        assertEquals(2, list.getSelectedItemPosition());

        // Row 1 opens room G2 for a result with request code 133.
        list.performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult toRoom = shadowOf(all).getNextStartedActivityForResult();
        assertEquals(BeautyRoomDetailActivity.class.getName(), toRoom.intent.getComponent().getClassName());
        assertEquals(133, toRoom.requestCode);
        assertEquals("G2", toRoom.intent.getStringExtra("roomCode"));

        // the room was joined there: the list reloads and passes the reload on when going back
        shadowOf(all).receiveResult(toRoom.intent, 300, new Intent().putExtra("roomListReloadYN", "Y"));
        // Result code 300 with the reload extra makes the list request the rooms a second time.
        waitFor("list reloaded", () -> count(server, "/renew/room/allListJson.do") == 2);
        all.onBackPressed();
        // Going back returns 200 and passes the reload flag on.
        assertEquals(200, shadowOf(all).getResultCode());
        assertEquals("Y", shadowOf(all).getResultIntent().getStringExtra("roomListReloadYN"));
    }

    @Test
    public void memberJoinsAndLeavesARoom() throws Exception {
        BeautyRoomDetailActivity detail = Robolectric.buildActivity(BeautyRoomDetailActivity.class,
                new Intent().putExtra("roomCode", "G2")).setup().get();
        BeautyRoomDetailBinding d = binding(detail);
        waitFor("room shown", () -> d.getData() != null);
        // G2 starts without beauty01, so the join below is what adds it.
        assertFalse(server.state().rooms.get("G2").members.contains("beauty01"));

        tap(d.brDetailJoin);
        waitFor("joined", () -> server.state().rooms.get("G2").members.contains("beauty01"));
        // After the join the detail reloads, and its join flag becomes Y.
        waitFor("room reloaded", () -> "Y".equals(d.getData().getJoinYn()));

        tap(d.brDetailInfoFunc);
        // The function menu opens first; the pause lets it show before its withdrawal entry is
        // tapped.
        pass(500);
        tap(d.brFuncWithdrawal);
        waitFor("leave asked", () -> shownCommonDialog() != null);
        confirmDialog();
        waitFor("left", () -> !server.state().rooms.get("G2").members.contains("beauty01"));
        detail.onBackPressed();
        pass(1000);
        assertTrue(detail.isFinishing());
        assertEquals("Y", shadowOf(detail).getResultIntent().getStringExtra("roomListReloadYN"));
    }

    @Test
    public void roomEnteredWithItsImageIsShownAgainAfterARestore() throws Exception {
        Intent i = new Intent().putExtra("roomCode", "G2").putExtra("transAnimYN", true);
        // setup with a Bundle passes a saved state, as after a restore; the room must still load
        // and show its scroll view.
        BeautyRoomDetailActivity detail = Robolectric.buildActivity(BeautyRoomDetailActivity.class, i).setup(new Bundle()).get();
        BeautyRoomDetailBinding d = binding(detail);
        waitFor("room shown", () -> d.getData() != null && d.brDetailNsv.getVisibility() == View.VISIBLE);
    }

    @Test
    public void restrictedMemberIsShownTheRestrictionAndNotJoined() throws Exception {
        // Switches the stub's logged-in member to blocked01 before the screen is built.
        serverWithMember("blocked01");
        BeautyRoomDetailActivity detail = Robolectric.buildActivity(BeautyRoomDetailActivity.class,
                new Intent().putExtra("roomCode", "G2")).setup().get();
        BeautyRoomDetailBinding d = binding(detail);
        waitFor("room shown", () -> d.getData() != null);

        tap(d.brDetailJoin);
        waitFor("restriction shown", () -> ShadowDialog.getLatestDialog() instanceof ActiveLimitDialog
                && ShadowDialog.getLatestDialog().isShowing());
        TextView reason = ShadowDialog.getLatestDialog().findViewById(R.id.tvReason);
        assertEquals("repeated spam posts", reason.getText().toString());
        // The restriction is shown instead of a join request, so reqJson.do is never called and
        // the member list stays unchanged.
        assertFalse(requested(server, "/renew/room/reqJson.do"));
        assertFalse(server.state().rooms.get("G2").members.contains("blocked01"));
    }
}
