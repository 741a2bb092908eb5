/*
 * Opens CouponActivity through the COUPON app link and, as the logged-in member set in setUp,
 * submits codes through the screen's own input field and button. submit notes the latest dialog
 * before tapping. It then waits until a different dialog is showing with a message view, so each
 * answer is read from its own dialog and not from the one before. The first code's OK button leads
 * to the points page. The later codes each expect their own message string: the same code in upper
 * case, an unknown code, another code, and spaces only.
 */
package com.alvobex.handset.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.classes.coupon.CouponActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Coupon code registration: the app link COUPON opens the coupon screen; a code typed there is sent to
 * the members server and its answer is shown (registered, already used, unknown code, empty field).
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    private Application app;

    /** The app reads the server setting when it starts, so the stand-in server runs before the first test. */
    @BeforeClass
    public static void startServer() throws Exception {
        WebTestSupport.server();
    }

    @Before
    public void setUp() throws Exception {
        WebTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // Logged in, with both member ids set; the answers below are expected for this member.
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.setPREF_APP_LOGIN_YN("Y");
        prefs.setPREF_APP_CSTMID("beauty02");
        prefs.setPREF_APP_UCSTMID("100002");
    }

    /**
     * Depth-first search of the view tree for the first EditText, returning null when there is
     * none; the coupon field is found this way and not by id.
     */
    private static EditText field(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = field(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Types the code, taps the register button and returns the message dialog the answer brings. */
    private Dialog submit(CouponActivity screen, String code) throws Exception {
        // Kept to tell the new answer apart from the previous dialog, which getLatestDialog can
        // still return.
        Dialog before = ShadowDialog.getLatestDialog();
        EditText input = field(screen.getWindow().getDecorView());
        AppTestSupport.tap(input);
        input.setText(code);
        AppTestSupport.tap(screen.findViewById(R.id.btnCouponSave));
        WebTestSupport.await("the coupon answer", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only a new dialog that is showing and holds dg_msg counts as the answer; any other
            // dialog keeps the wait going.
            return d != null && d != before && d.isShowing() && d.findViewById(R.id.dg_msg) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    private String message(Dialog d) {
        return ((TextView) d.findViewById(R.id.dg_msg)).getText().toString();
    }

    @Test
    public void couponCodeIsRegisteredOnceAndWrongInputIsExplained() throws Exception {
        // A plain host activity starts the link; the intent it started then builds the coupon
        // screen, so the screen gets exactly the extras the link supplies.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.moveAppLink(host, "2", "COUPON", "", "");
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), open.getComponent().getClassName());
        CouponActivity screen = Robolectric.buildActivity(CouponActivity.class, open).setup().get();

        Dialog done = submit(screen, "welcome1000");
        // The first registration of welcome1000 expects the coupon_save_error_3 message, and
        // tapping its OK button opens the points page.
        assertEquals(app.getString(R.string.coupon_save_error_3), message(done));
        AppTestSupport.tap(done.findViewById(R.id.dg_ok_btn));
        Intent points = shadowOf(screen).getNextStartedActivity();
        assertNotNull(points);
        assertEquals(SubWebViewActivity.class.getName(), points.getComponent().getClassName());
        assertEquals(ServerConfig.BASE_API_URL + "/renew/mypage/myPoint.do", points.getStringExtra("URL"));

        // All on the same screen, each submit waits for a newer dialog: upper case WELCOME1000, an
        // unknown code, OLD2020 and blank input expect messages 1, 2, 4 and 6.
        assertEquals(app.getString(R.string.coupon_save_error_1), message(submit(screen, "WELCOME1000")));
        assertEquals(app.getString(R.string.coupon_save_error_2), message(submit(screen, "NOSUCHCODE")));
        assertEquals(app.getString(R.string.coupon_save_error_4), message(submit(screen, "OLD2020")));
        assertEquals(app.getString(R.string.coupon_save_error_6), message(submit(screen, "   ")));
    }
}
