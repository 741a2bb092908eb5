/*
 * Drives the developer activities under Robolectric, checking each navigation step by reading the
 * intent the previous activity started and then building the next activity from that same intent,
 * so extras pass along as they would in the app. Two recursive helpers walk the view tree depth
 * first: one finds the first view of a given type, the other collects the text of every TextView.
 * WebTestSupport.server() is called once before the tests, because the demo card's image URL and
 * picture come from that server.
 */
package com.alvobex.handset.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.R;
import com.alvobex.handset.dev.DevMainActivity;
import com.alvobex.handset.dev.DevSETransActivity;
import com.alvobex.handset.dev.DevSETransSubActivity;
import com.alvobex.handset.dev.DevUserTagActivity;
import com.alvobex.handset.dev.DevUserTagSelectActivity;
import com.alvobex.handset.selection.BrightnessState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The developer screens: the dev menu opens the transition demo and the user-tag test; the demo's
 * card opens the detail screen with its image and texts; a tag picked in the picker is written into
 * the tag test's input and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class DevToolsTest {

    /**
     * Runs once for the class, before any activity is built, so the screens read the server
     * address when they start.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        WebTestSupport.server();
    }

    /**
     * Pre-order search: the view itself is tested before its children, and children in index
     * order, so the result is the earliest match in layout order; returns null when nothing under
     * v matches.
     */
    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Concatenates the text of every TextView under v, depth first, each followed by '|'; for a
     * window holding texts A then B the result is 'A|B|'. A TextView's children are not visited,
     * and EditText and Button count as TextViews, so their text is included.
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    @Test
    public void devMenuOpensTheTransitionDemoAndItsDetail() {
        // setup() takes the activity through create, start and resume, so its views can be tapped
        // right away.
        DevMainActivity menu = Robolectric.buildActivity(DevMainActivity.class).setup().get();
        AppTestSupport.tap(menu.findViewById(R.id.dm_usertag));
        // getNextStartedActivity removes the intent it returns, so the next check sees only what
        // the second tap started.
        assertEquals(DevUserTagActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.tap(menu.findViewById(R.id.dm_setrans));
        Intent demo = shadowOf(menu).getNextStartedActivity();
        assertEquals(DevSETransActivity.class.getName(), demo.getComponent().getClassName());

        // Built from the intent the menu started rather than a fresh one, so the demo sees the
        // same extras it would in the app.
        DevSETransActivity list = Robolectric.buildActivity(DevSETransActivity.class, demo).setup().get();
        AppTestSupport.tap(list.findViewById(R.id.dev_se_area));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DevSETransSubActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("#송혜교립스틱 #로즈레드", detail.getStringExtra("subTitleTxt"));
        // The image URL must lie under the address in the handset.server system property, and the
        // intent must carry the card's width and top.
        assertTrue(detail.getStringExtra("imgUrl").startsWith(System.getProperty("handset.server")));
        assertTrue(detail.hasExtra("width") && detail.hasExtra("top"));

        // the main screen records the display density at start; the detail screen scales by it
        BrightnessState.getInstance().setDeviceDensity(list.getResources().getDisplayMetrics().density);
        DevSETransSubActivity sub = Robolectric.buildActivity(DevSETransSubActivity.class, detail).setup().get();
        // Runs the work queued on the main thread so the detail's texts are in their views before
        // they are collected.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = texts(sub.getWindow().getDecorView());
        // The collected text is the failure message, so a failure shows what was actually on
        // screen.
        assertTrue(shown, shown.contains("드라마 남자친구에서 박보검이 선물한") && shown.contains("#송혜교립스틱 #로즈레드"));
    }

    /** The demo card shows the picture the server keeps under the file id the screen asks for (decoded for real). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void transitionDemoShowsTheServersPicture() throws Exception {
        // NATIVE graphics mode lets the downloaded image be decoded for real; the first ImageView
        // in layout order is the card's picture, and await polls until its drawable becomes a
        // BitmapDrawable.
        DevSETransActivity demo = Robolectric.buildActivity(DevSETransActivity.class).setup().get();
        ImageView picture = first(demo.getWindow().getDecorView(), ImageView.class);
        WebTestSupport.await("card picture", () -> picture.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void pickedTagIsWrittenIntoTheInputAndListed() {
        DevUserTagActivity tags = Robolectric.buildActivity(DevUserTagActivity.class).setup().get();
        EditText input = first(tags.getWindow().getDecorView(), EditText.class);
        // The cursor goes to the end, right after '@', where the picked tag is inserted: 'hello @'
        // becomes 'hello @abc1234 '.
        input.setText("hello @");
        input.setSelection(input.length());

        // nothing in the app starts the picker: the test opens it the way the tag test expects (request 1003)
        tags.startActivityForResult(new Intent(tags, DevUserTagSelectActivity.class), 1003);
        // Robolectric records the start instead of launching it; the recorded intent builds the
        // picker and later routes the picker's result back.
        Intent open = shadowOf(tags).getNextStartedActivity();
        DevUserTagSelectActivity picker = Robolectric.buildActivity(DevUserTagSelectActivity.class, open).setup().get();
        AppTestSupport.tap(picker.findViewById(R.id.dm_tag_select_item1));
        assertTrue(picker.isFinishing());
        ShadowActivity shadowPicker = shadowOf(picker);
        // The picker answers with result code 200, which is the code the tag screen receives
        // below.
        assertEquals(200, shadowPicker.getResultCode());

        // receiveResult pairs this intent with the recorded request 1003 and calls the tag
        // screen's onActivityResult with the picker's code and data.
        shadowOf(tags).receiveResult(open, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        assertEquals("hello @abc1234 ", input.getText().toString());

        // The first Button in layout order lists the tag; line_bg then holds ' @abc1234', with a
        // leading space and none after.
        AppTestSupport.tap(first(tags.getWindow().getDecorView(), Button.class));
        assertEquals(" @abc1234", ((TextView) tags.findViewById(R.id.line_bg)).getText().toString());
    }
}
