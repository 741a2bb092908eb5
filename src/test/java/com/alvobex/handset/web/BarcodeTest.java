/*
 * Builds BarcodeActivity with member values set in AppPreferences and waits for the barcode image.
 * It reads the image back with zxing, then checks the spaced card number, the screen brightness
 * and the pages the two taps open. BarcodeTask is also run directly on the thread pool to check
 * when it returns null and how its full mode rotates the image. The last test sends a toapp
 * barCode link through BaseWebViewClient: with no card it asks for login, and with a card it opens
 * the barcode screen and stores the link's coupon count.
 */
package com.alvobex.handset.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.alvobex.handset.AppTestSupport;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseWebViewClient;
import com.alvobex.handset.binding2.BarcodeBinding;
import com.alvobex.handset.classes.barcode.BarcodeActivity;
import com.alvobex.handset.classes.login.LoginActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.task.BarcodeTask;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.Map;

/**
 * The membership barcode: BarcodeActivity draws the stored card number as a CODE-128 image (read back
 * here with zxing's reader); without a card number no image is drawn, and a page's barcode link
 * sends a logged-out member without a card to the login screen instead.
 */
@RunWith(RobolectricTestRunner.class)
public class BarcodeTest {
    private Application app;
    private AppPreferences prefs;

    /** The app reads the server setting when it starts, so the stand-in server runs before the first test. */
    @BeforeClass
    public static void startServer() throws Exception {
        WebTestSupport.server();
    }

    @Before
    public void setUp() throws Exception {
        WebTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        prefs = AppPreferences.getInstance(app);
        prefs.setPREF_APP_LOGIN_YN("N");
        prefs.setPREF_APP_CARDNO("");
        // Coupon count and flag start at zero, so the count of 3 in the last test can only come
        // from the link.
        prefs.setPREF_APP_VM_COUPON_COUNT(0);
        prefs.setPREF_APP_VM_COUPON_EXIST(0);
    }

    /** Reads a CODE-128 barcode image back to its text. */
    static String decode(Bitmap bitmap) throws Exception {
        // getPixels with stride w copies the whole bitmap, row by row, into one ARGB array, the
        // form RGBLuminanceSource takes.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The POSSIBLE_FORMATS hint limits the reader to CODE_128; the assert below checks the
        // format as well.
        Map<DecodeHintType, Object> hints = Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS,
                Collections.singletonList(BarcodeFormat.CODE_128));
        // HybridBinarizer turns the luminance into black and white before decoding; decode throws
        // NotFoundException when it finds no barcode, which fails the test.
        Result result = new MultiFormatReader().decode(
                new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
        assertEquals(BarcodeFormat.CODE_128, result.getBarcodeFormat());
        return result.getText();
    }

    @Test
    public void barcodeScreenDrawsTheMembersCardNumber() throws Exception {
        prefs.setPREF_APP_LOGIN_YN("Y");
        prefs.setPREF_APP_CARDNO("9410123412341234");
        prefs.setPREF_APP_MY_POINT("3500");
        prefs.setPREF_APP_GRADENM("SILVER");
        prefs.setPREF_APP_CSTMNM("Kim Mina");
        prefs.setPREF_APP_VM_COUPON_EXIST(1);
        prefs.setPREF_APP_VM_COUPON_COUNT(2);

        // The image is drawn asynchronously, so the test polls for the drawable instead of reading
        // it right after setup.
        BarcodeActivity screen = Robolectric.buildActivity(BarcodeActivity.class).setup().get();
        ImageView image = screen.findViewById(com.alvobex.handset.R.id.imgBarcode);
        WebTestSupport.await("the barcode image", () -> image.getDrawable() != null);

        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(image.getMeasuredWidth(), bitmap.getWidth());
        assertEquals("9410123412341234", decode(bitmap));
        // The footer shows the 16 digits in four groups of four, joined by two spaces.
        assertEquals("9410  1234  1234  1234",
                ((TextView) screen.findViewById(com.alvobex.handset.R.id.barcodeFooterDivider)).getText().toString());
        // Brightness must be raised to at least 0.7 while the barcode shows; the window default is
        // negative, meaning no override.
        assertTrue(screen.getWindow().getAttributes().screenBrightness >= 0.7f);

        BarcodeBinding b = AppTestSupport.binding(screen);
        TextView coupons = b.tvMyCoupon;
        // With the coupon flag 1 and count 2 set above, the coupon text is visible.
        assertEquals(View.VISIBLE, coupons.getVisibility());
        AppTestSupport.tap(b.tvBarcodePoint);
        Intent points = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubWebViewActivity.class.getName(), points.getComponent().getClassName());
        assertEquals(ServerConfig.BASE_API_URL + "/renew/mypage/myPoint.do", points.getStringExtra("URL"));
        // The coupon text opens the benefits page on tab 3.
        AppTestSupport.tap(coupons);
        Intent couponPage = shadowOf(screen).getNextStartedActivity();
        assertEquals(ServerConfig.BASE_API_URL + "/renew/mypage/benefits/main.do?tabNum=3", couponPage.getStringExtra("URL"));
    }

    @Test
    public void missingCardNumberDrawsNoBarcode() throws Exception {
        BarcodeActivity screen = Robolectric.buildActivity(BarcodeActivity.class).setup().get();
        // Runs pending main-thread work, so any drawing that would follow has run before the empty
        // image is checked.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView image = screen.findViewById(com.alvobex.handset.R.id.imgBarcode);
        assertNull(image.getDrawable());
        assertEquals("", ((TextView) screen.findViewById(com.alvobex.handset.R.id.barcodeFooterDivider)).getText().toString());
        // The coupon area stays visible even with both coupon values at zero.
        assertEquals(View.VISIBLE, screen.findViewById(com.alvobex.handset.R.id.MyPayCouponArea).getVisibility());

        // An empty card number, or a width of zero, each make the task return null instead of a
        // bitmap.
        assertNull(new BarcodeTask(app, 300, 80, "", "normal").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get());
        assertNull(new BarcodeTask(app, 0, 80, "9410123412341234", "normal").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get());
    }

    @Test
    public void fullModeBarcodeIsTurnedUpright() throws Exception {
        // Full mode swaps the sides: asked for 400 by 120, it returns a bitmap 120 wide and 400
        // high, the barcode turned upright.
        Bitmap b = new BarcodeTask(app, 400, 120, "9410123412341234", "full").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        assertEquals(120, b.getWidth());
        assertEquals(400, b.getHeight());
    }

    @Test
    public void pageBarcodeLinkOpensTheBarcodeOrAsksForLogin() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WebView web = new WebView(page);
        BaseWebViewClient client = new BaseWebViewClient(page);
        ShadowActivity shadow = shadowOf(page);

        // true means the WebView does not load the toapp link itself. Logged out with no card, the
        // link starts LoginActivity for a result with request code 1010.
        assertTrue(client.shouldOverrideUrlLoading(web, "toapp:::barCode:::3"));
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(1010, login.requestCode);

        // Only the card number changes and login stays N, yet the barcode screen opens; the
        // trailing 3 of the link is stored as the coupon count.
        prefs.setPREF_APP_CARDNO("9410123412341234");
        assertTrue(client.shouldOverrideUrlLoading(web, "toapp:::barCode:::3"));
        Intent barcode = shadow.getNextStartedActivity();
        assertEquals(BarcodeActivity.class.getName(), barcode.getComponent().getClassName());
        assertEquals(3, prefs.getPREF_APP_VM_COUPON_COUNT());
    }
}
