/*
 * Shows a membership barcode screen filled from values cached in AppPreferences: coupon flag and
 * count, points, grade, customer name or ID, and the card number. onResume fills the bound views,
 * then updateBarcodeView formats the card number as text and draws it as a barcode. Drawing waits
 * in a posted Runnable until the barcode view is measured, then runs BarcodeTask on the AsyncTask
 * thread pool. onCreate raises window brightness, and onResume and onStop swap the status bar
 * colour. Click handlers send logged-in users to the coupon link or the point history page, and
 * others to the login dialog or LoginActivity.
 */
package com.alvobex.handset.classes.barcode;

import com.alvobex.handset.R;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding.BindingAdapters;
import com.alvobex.handset.binding2.BarcodeBinding;
import com.alvobex.handset.classes.login.LoginActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.task.BarcodeTask;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

public class BarcodeActivity extends BaseDataBindingActivity<BarcodeBinding> {

    /**
     * Measured size of portBarcode, captured inside the posted Runnable just before it is passed
     * to BarcodeTask.
     */
    private int barcodeWidth;
    private int barcodeHeight;
    /**
     * Null until onResume sets it to "center", which happens before updateBarcodeView posts the
     * Runnables that read it.
     */
    private String barcodeAlign;

    /**
     * The three branches differ only in which top view is visible and in the flags given to
     * showCardNumber. Each one posts the same BarcodeTask. The post runs after the view is laid
     * out, so getMeasuredWidth and getMeasuredHeight return real sizes rather than 0 on the first
     * resume. The card number is read when the Runnable runs, not when it is posted.
     */
    private void updateBarcodeView(long vmCouponCount) {
        if (AppUtils.isAppLogin(context)) {
            if (vmCouponCount > 0) {
                binding.loginTopView.setVisibility(View.VISIBLE);
                binding.unLoginTopView.setVisibility(View.GONE);
                showCardNumber(true, true);
                binding.portBarcode.post(new Runnable() {
                    @Override
                    public void run() {
                        barcodeWidth = binding.portBarcode.getMeasuredWidth();
                        barcodeHeight = binding.portBarcode.getMeasuredHeight();
                        new BarcodeTask(
                                context,
                                binding.portBarcode,
                                barcodeWidth,
                                barcodeHeight,
                                AppPreferences.getInstance(context).getPREF_APP_CARDNO(),
                                barcodeAlign).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
            } else {
                binding.loginTopView.setVisibility(View.VISIBLE);
                binding.unLoginTopView.setVisibility(View.GONE);
                showCardNumber(true, false);
                binding.portBarcode.post(new Runnable() {
                    @Override
                    public void run() {
                        barcodeWidth = binding.portBarcode.getMeasuredWidth();
                        barcodeHeight = binding.portBarcode.getMeasuredHeight();
                        new BarcodeTask(
                                context,
                                binding.portBarcode,
                                barcodeWidth,
                                barcodeHeight,
                                AppPreferences.getInstance(context).getPREF_APP_CARDNO(),
                                barcodeAlign).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
            }
        } else {
            binding.loginTopView.setVisibility(View.GONE);
            binding.unLoginTopView.setVisibility(View.VISIBLE);
            showCardNumber(false, false);
            binding.portBarcode.post(new Runnable() {
                @Override
                public void run() {
                    barcodeWidth = binding.portBarcode.getMeasuredWidth();
                    barcodeHeight = binding.portBarcode.getMeasuredHeight();
                    new BarcodeTask(
                            context,
                            binding.portBarcode,
                            barcodeWidth,
                            barcodeHeight,
                            AppPreferences.getInstance(context).getPREF_APP_CARDNO(),
                            barcodeAlign).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            });
        }
    }

    /**
     * Both branches use request code 411 and prefix the path with ServerConfig.BASE_API_URL.
     * Header types "right" and "hidden" open with anim_open/anim_hold, and any other value slides
     * in from the right. The context is cast to Activity.
     */
    private void openSubWebPage(String pageUrl, String title, String headerType) {
        Intent intent = new Intent(context, SubWebViewActivity.class);
        intent.putExtra("URL", ServerConfig.BASE_API_URL + pageUrl);
        intent.putExtra("TITLE", title);
        intent.putExtra("HEADER", headerType);
        if ("right".equals(headerType) || "hidden".equals(headerType)) {
            ((Activity) context).startActivityForResult(intent, 411);
            ((Activity) context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
        } else {
            ((Activity) context).startActivityForResult(intent, 411);
            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        }
    }

    /**
     * Splits the card number into blocks of four characters joined by two spaces. For 16 digits,
     * addCount=4 and extra=0, giving "1234  5678  9012  3456". For 10 characters, addCount=2,
     * extra=2 and totalCount=4. Iterations 0–1 add full blocks, iteration 2 adds substring(8,10),
     * and iteration 3 adds nothing. The result is "AAAA  BBBB  CC". The login and isPopupShow
     * arguments are not read in this body.
     */
    private void showCardNumber(Boolean login, Boolean isPopupShow) {
        try {
            String cardNumber = AppPreferences.getInstance(context).getPREF_APP_CARDNO();
            int addCount = cardNumber.length() / 4;
            int extra = cardNumber.length() % 4;
            int totalCount = addCount + extra;
            // totalCount can exceed the number of blocks when extra > 0. Slots past addCount stay
            // null and are never appended.
            String[] cardNumberArray = new String[totalCount];
            String setCardNumber = "";

            for (int i = 0; i < totalCount; i++) {
                if (extra == 0) {
                    cardNumberArray[i] = cardNumber.substring(4 * i, 4 * i + 4);
                    if (i == 0) {
                        setCardNumber += cardNumberArray[i];
                    } else {
                        setCardNumber += "  " + cardNumberArray[i];
                    }
                } else if (extra > 0) {
                    if (i < addCount) {
                        cardNumberArray[i] = cardNumber.substring(4 * i, 4 * i + 4);
                        if (i == 0) {
                            setCardNumber += cardNumberArray[i];
                        } else {
                            setCardNumber += "  " + cardNumberArray[i];
                        }
                    } else if (i == addCount) {
                        // Only the block at index addCount takes the short tail of length extra.
                        cardNumberArray[i] = cardNumber.substring(4 * i, 4 * i + extra);
                        if (i == 0) {
                            setCardNumber += cardNumberArray[i];
                        } else {
                            setCardNumber += "  " + cardNumberArray[i];
                        }
                    }
                }
            }

            // An empty card number gives totalCount 0 and an empty string, which clears the text.
            if (setCardNumber != null && !"".equals(setCardNumber)) {
                binding.portBarcodeNo.setText(setCardNumber);
            } else {
                binding.portBarcodeNo.setText("");
            }

        } catch (Exception e) {
            SLog.e(e.toString());
            binding.portBarcodeNo.setText("");
        }
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_barcode;
    }

    @Override
    public void onBackPressed() {
        // Closes with anim_close over anim_hold, the reverse of the anim_open/anim_hold pair used
        // by this class when it opens screens.
        finish();
        overridePendingTransition(R.anim.anim_hold, R.anim.anim_close);
    }

    public void clickCloseBtn(View v) {
        try {
            onBackPressed();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    public void clickLogin(View v) {
        // Acts only when the login flag is not exactly "Y". REORDER_TO_FRONT brings an existing
        // LoginActivity forward instead of stacking a second one.
        if (!"Y".equals(AppPreferences.getInstance(context).getPREF_APP_LOGIN_YN())) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
        }
    }

    public void clickMyCoupon(View v) {
        try {
            // Logged-in users go to the coupon tab of the benefits page. Everyone else gets the
            // login dialog. Any exception is logged and swallowed so a tap cannot crash the
            // screen.
            if (AppUtils.isAppLogin(context)) {
                AppUtils.moveAppLink(context, "1", "/renew/mypage/benefits/main.do?tabNum=3", "쿠폰", "");
            } else {
                AppUtils.showLoginDialog(context);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    public void clickMyPoint(View v) {
        try {
            if (AppUtils.isAppLogin(context)) {
                // Opens point history with header type "home", which takes the slide-right
                // transition in openSubWebPage.
                openSubWebPage("/renew/mypage/myPoint.do", "뷰티포인트 상세내역", "home");
            } else {
                AppUtils.showLoginDialog(context);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the layout's binding a reference to this activity.
        binding.setActivity(this);
        try {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            float curBrightnessValue = getWindow().getAttributes().screenBrightness;
            // Android's default screenBrightness is -1, meaning "follow the system". That is below
            // 0.7, so this usually forces the window to 0.7. A value already at 0.7 or higher is
            // left alone.
            if (curBrightnessValue < 0.7f) {
                layoutParams.screenBrightness = 0.7f;
                getWindow().setAttributes(layoutParams);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //쿠폰 갯수 조회를하여 쿠폰아이콘과 쿠폰갯수를 표시한다.
        long vmCouponCount = AppPreferences.getInstance(context).getPREF_APP_VM_COUPON_COUNT();
        long vmCouponExist = AppPreferences.getInstance(context).getPREF_APP_VM_COUPON_EXIST();
        SLog.i("Barcode BarcodeActivity", "CouponExist : " + vmCouponExist + ", CouponCount " + vmCouponCount);

        // Sets the barcode status bar colour on every resume. onStop switches it back to the
        // logged-in colour.
        CommonUtils.updateStatusBarColor(this, R.color.status_bar_barcode);
        //쿠폰 갯수 조회를하여 쿠폰아이콘과 쿠폰갯수를 표시한다.
        if (vmCouponExist > 0) {
            binding.tvMyCoupon.setVisibility(View.VISIBLE);
            binding.tvMyCouponCount.setVisibility(View.VISIBLE);
            binding.tvMyCouponCount.setText(vmCouponCount + "개");
        } else {
            binding.tvMyCoupon.setVisibility(View.INVISIBLE);
            binding.tvMyCouponCount.setVisibility(View.INVISIBLE);
        }
        // Must be set before updateBarcodeView, whose posted Runnables pass it to BarcodeTask.
        barcodeAlign = "center";
        //포인트
        String pointStr = AppPreferences.getInstance(context).getPREF_APP_MY_POINT();
        // A null or empty point string is shown as "0".
        if (pointStr != null && !"".equals(pointStr)) {
            BindingAdapters.pointTxt(binding.tvBarcodePoint, pointStr);
        } else {
            BindingAdapters.pointTxt(binding.tvBarcodePoint, "0");
        }

        //등급
        String grade = AppPreferences.getInstance(context).getPREF_APP_GRADENM();
        // A null or empty grade leaves tvGrade as the layout or the last resume left it.
        if (grade != null && !"".equals(grade)) {
            // Known grades, matched ignoring case, use a badge image with no text.
            binding.tvGrade.setText("");
            if (grade.equalsIgnoreCase("gold")) {
                binding.tvGrade.setBackgroundResource(R.drawable.barcode_grade_gold);
            } else if (grade.equalsIgnoreCase("normal")) {
                binding.tvGrade.setBackgroundResource(R.drawable.barcode_grade_normal);
            } else if (grade.equalsIgnoreCase("platinum")) {
                binding.tvGrade.setBackgroundResource(R.drawable.barcode_grade_platinum);
            } else if (grade.equalsIgnoreCase("silver")) {
                binding.tvGrade.setBackgroundResource(R.drawable.barcode_grade_silver);
            } else if (grade.equalsIgnoreCase("green")) {
                binding.tvGrade.setBackgroundResource(R.drawable.barcode_grade_green);
            } else {
                // Unknown grades show their own name on the default badge. Height changes to
                // wrap-content so the text fits, and requestLayout applies it.
                binding.tvGrade.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.tvGrade.setBackgroundResource(R.drawable.grade_badge_default);
                binding.tvGrade.setText(grade);
                binding.tvGrade.requestLayout();
            }
        }

        //고객명
        String name = AppPreferences.getInstance(context).getPREF_APP_CSTMNM();
        //고객ID
        String id = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        // Greeting uses the name if present, then the customer ID, then the literal "고객".
        if (name != null && !"".equals(name)) {
            binding.tvName.setText(String.format(getString(R.string.app_barcode_beauty_point), name));
        } else if (id != null && !"".equals(id)) {
            binding.tvName.setText(String.format(getString(R.string.app_barcode_beauty_point), id));
        } else {
            binding.tvName.setText(String.format(getString(R.string.app_barcode_beauty_point), "고객"));
        }

        //바코드
        updateBarcodeView(vmCouponCount);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Restores the logged-in status bar colour when the screen stops, undoing the colour set
        // in onResume.
        CommonUtils.updateStatusBarColor(this, R.color.status_bar_barcode_logged_in);
    }
}
