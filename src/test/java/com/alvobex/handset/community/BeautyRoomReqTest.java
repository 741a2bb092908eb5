/*
 * Fills the room request form as a member would, then checks that the room the server stored
 * carries the typed name, the code of the first category offered, the member as its manager, and
 * the description. Each field is tapped before typing, so the focus each tap gives is checked too.
 */
package com.alvobex.handset.community;

import static com.alvobex.handset.AppTestSupport.*;
import static com.alvobex.handset.community.CommunityTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.binding2.BeautyRoomReqActivityBinding;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomReqActivity;
import com.alvobex.handset.stub.StubServer;
import com.alvobex.handset.stub.StubState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A member asks for a new beauty room in a category the server offers, offering to manage it. */
@RunWith(RobolectricTestRunner.class)
public class BeautyRoomReqTest {

    private StubServer server;

    @BeforeClass
    public static void beforeApp() throws Exception {
        AppTestSupport.beforeApp();
    }

    @Before
    public void setUp() throws Exception {
        // Logs in beauty01, who becomes the manager of the requested room.
        server = serverWithMember("beauty01");
    }

    @Test
    public void roomRequestReachesTheServer() throws Exception {
        BeautyRoomReqActivity req = Robolectric.buildActivity(BeautyRoomReqActivity.class, new Intent()).setup().get();
        BeautyRoomReqActivityBinding b = binding(req);
        tap(b.brrNameInput);
        assertTrue("a touch on the name field types there", b.brrNameInput.hasFocus());
        b.brrNameInput.setText("Sunscreen talk");
        tap(b.brrCategorySelect);
        waitFor("categories shown", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog categories = ShadowAlertDialog.getLatestAlertDialog();
        // The first category offered is shown as "Skin care", and the room is stored with category
        // code SKIN.
        assertEquals("Skin care", shadowOf(categories).getItems()[0].toString());
        shadowOf(categories).clickOnItem(0);
        tap(b.brrContentInput);
        assertTrue(b.brrContentInput.hasFocus());
        b.brrContentInput.setText("Which sunscreen for every day?");
        // Checking this box offers to manage the room, so managerCstmid must become beauty01.
        tap(b.brrMasterCheck);
        assertTrue(b.brrMasterCheck.isChecked());
        tap(b.brrCommit);
        // The screen finishes once the request has gone through.
        waitFor("room requested", req::isFinishing);

        StubState.Room room = null;
        // Finds the stored room by its name; if several rooms share the name, the last one found
        // wins.
        for (StubState.Room r : server.state().rooms.values()) {
            if ("Sunscreen talk".equals(r.groupNm)) {
                room = r;
            }
        }
        assertNotNull(room);
        assertEquals("SKIN", room.category);
        assertEquals("beauty01", room.managerCstmid);
        assertEquals("Which sunscreen for every day?", room.description);
    }
}
