/*
 * Static helpers shared by the app's screens, with no state of their own. The showDialog overloads
 * fill a CommonDialog, CommonTitleDialog, CommonTitleCloseBtnDialog or AlertDialog builder and
 * show it, swallowing any failure. getWebViewCommonParam appends the app's query parameters
 * (session key from AppPreferences, the autoYn value from getVideoAutoYN, the A/B value), and
 * getReplaceURL strips those same parameters back out of a URL. The rest format values for display
 * (barcode blocks, grouped prices, Korean suffixes, video thumbnail URLs), switch tab title fonts,
 * tint the status bar, read the app version, compare date strings and open SubWebViewActivity.
 */
package com.alvobex.handset.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.alvobex.handset.R;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.prefs.AppPreferences;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CommonUtils {

    /**
     * Message-and-OK dialog with string resource ids for both texts. Like every showDialog
     * overload, it catches BadTokenException, which show() throws when the owning window is
     * already gone, so a finishing screen simply shows nothing instead of crashing.
     */
    public static void showDialog(CommonDialog.Builder builder, Boolean cancelAble, int msg, int positiveName, View.OnClickListener positiveClick) {
        try {

            builder.setCancelAble(cancelAble);
            builder.setMsg(msg);
            builder.setPositiveBtn(positiveName, positiveClick);
            builder.create().show();

        } catch (WindowManager.BadTokenException badTokenException){
            badTokenException.printStackTrace();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the overload above, but the button label is a literal string.
     */
    public static void showDialog(CommonDialog.Builder builder, Boolean cancelAble, int msg, String positiveName, View.OnClickListener positiveClick) {
        try {

            builder.setCancelAble(cancelAble);
            builder.setMsg(msg);
            builder.setPositiveBtn(positiveName, positiveClick);
            builder.create().show();

        } catch (WindowManager.BadTokenException badTokenException){
            badTokenException.printStackTrace();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same single-button dialog, with a literal message and a resource id for the button label.
     */
    public static void showDialog(CommonDialog.Builder builder, Boolean cancelAble, String Msg, int positiveName, View.OnClickListener positiveClick) {
        try {

            builder.setCancelAble(cancelAble);
            builder.setMsg(Msg);
            builder.setPositiveBtn(positiveName, positiveClick);
            builder.create().show();

        } catch (WindowManager.BadTokenException badTokenException){
            badTokenException.printStackTrace();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Single-button dialog in which both texts are literal strings.
     */
    public static void showDialog(CommonDialog.Builder builder, Boolean cancelAble, String Msg, String positiveName, View.OnClickListener positiveClick) {
        try {

            builder.setCancelAble(cancelAble);
            builder.setMsg(Msg);
            builder.setPositiveBtn(positiveName, positiveClick);
            builder.create().show();

        } catch (WindowManager.BadTokenException badTokenException){
            badTokenException.printStackTrace();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Titled two-button dialog; the positive button is always set.
     */
    public static void showDialog(CommonTitleDialog.Builder builder, Boolean cancelAble, String title, String msg, String positiveName, View.OnClickListener positiveClick, String negativeName, View.OnClickListener negativeClick) {
        try {
            builder.setCancelAble(cancelAble);
            builder.setTitle(title);
            builder.setMsg(msg);
            builder.setPositiveBtn(positiveName, positiveClick);
            // The negative button is added only when both its label and its listener are non-null,
            // so passing null for either gives a one-button dialog.
            if(!(negativeName==null || negativeClick==null))
                builder.setNegativeBtn(negativeName, negativeClick);
            builder.create().show();
        } catch (WindowManager.BadTokenException badTokenException){
            badTokenException.printStackTrace();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the CommonTitleDialog overload, this one sets the negative button unconditionally and
     * passes any nulls straight to the builder.
     */
    public static void showDialog(CommonTitleCloseBtnDialog.Builder builder, Boolean cancelAble, String title, String msg, String positiveName, View.OnClickListener positiveClick, String negativeName, View.OnClickListener negativeClick) {
        try {
            builder.setCancelAble(cancelAble);
            builder.setTitle(title);
            builder.setMsg(msg);
            builder.setPositiveBtn(positiveName, positiveClick);
            builder.setNegativeBtn(negativeName, negativeClick);
            builder.create().show();
        } catch (WindowManager.BadTokenException badTokenException){
            badTokenException.printStackTrace();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-button CommonDialog in which all texts are resource ids.
     */
    public static void showDialog(CommonDialog.Builder builder, Boolean cancelAble, int msg, int positiveName, View.OnClickListener positiveClick, int negativeName, View.OnClickListener negativeClick) {
        try{

            builder.setCancelAble(cancelAble);
            builder.setMsg(msg);
            builder.setPositiveBtn(positiveName, positiveClick);
            builder.setNegativeBtn(negativeName, negativeClick);
            builder.create().show();

        } catch (WindowManager.BadTokenException badTokenException){
            badTokenException.printStackTrace();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-button dialog with a literal message and button labels as resource ids.
     */
    public static void showDialog(CommonDialog.Builder builder, Boolean cancelAble, String Msg, int positiveName, View.OnClickListener positiveClick, int negativeName, View.OnClickListener negativeClick) {
        try {

            builder.setCancelAble(cancelAble);
            builder.setMsg(Msg);
            builder.setPositiveBtn(positiveName, positiveClick);
            builder.setNegativeBtn(negativeName, negativeClick);
            builder.create().show();

        } catch (WindowManager.BadTokenException badTokenException){
            badTokenException.printStackTrace();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-button dialog with a message resource id and literal button labels.
     */
    public static void showDialog(CommonDialog.Builder builder, Boolean cancelAble, int msg, String positiveName, View.OnClickListener positiveClick, String negativeName, View.OnClickListener negativeClick) {
        try {

            builder.setCancelAble(cancelAble);
            builder.setMsg(msg);
            builder.setPositiveBtn(positiveName, positiveClick);
            builder.setNegativeBtn(negativeName, negativeClick);
            builder.create().show();

        } catch (WindowManager.BadTokenException badTokenException){
            badTokenException.printStackTrace();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a platform-style AppCompat AlertDialog directly instead of going through one of the
     * custom builders. A null cancelAble unboxes to a NullPointerException, which the catch below
     * absorbs, so no dialog appears.
     */
    public static void showDialog(Context context, Boolean cancelAble, String title, String Msg, String positiveName, DialogInterface.OnClickListener positiveClick, String negativeName, DialogInterface.OnClickListener negativeClick, DialogInterface.OnCancelListener cancelListener) {
        try {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(Msg)
                    .setCancelable(cancelAble)
                    .setPositiveButton(positiveName, positiveClick)
                    .setNegativeButton(negativeName, negativeClick);
            // The cancel listener is attached only when the dialog can be cancelled, because a
            // non-cancellable dialog would never call it.
            if(cancelAble)
                alertDialogBuilder.setOnCancelListener(cancelListener);

            alertDialogBuilder.create().show();

        } catch (WindowManager.BadTokenException badTokenException){
            badTokenException.printStackTrace();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Titled AppCompat alert with a single positive button whose label is a resource id.
     */
    public static void showDialog(Context context, Boolean cancelAble, String title, String Msg, int positiveName, DialogInterface.OnClickListener positiveClick) {
        try {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(Msg)
                    .setCancelable(cancelAble)
                    .setPositiveButton(positiveName, positiveClick);


            alertDialogBuilder.create().show();

        } catch (WindowManager.BadTokenException badTokenException){
            badTokenException.printStackTrace();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always shows the fixed write_limit_msg resource as a non-cancellable dialog with an OK
     * button.
     */
    public static void showWriteLimitDialog(Context context, String msg) {
        try {
            final CommonDialog.Builder builder = new CommonDialog.Builder(context);

            CommonUtils.showDialog(builder, false, R.string.write_limit_msg, android.R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button does not dismiss the dialog by itself, so the listener closes it
                    // through the same builder that created it.
                    builder.setDismiss();
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    // Splits the number into blocks of four characters separated by two spaces.
    public static String getBarcodeViewNo(String barcode) {
        String showNo = "";

        // The number of slots is full blocks plus the leftover count. For example, 10 characters
        // give 2 + 2 = 4 slots: i=0 and i=1 take full blocks, i=2 takes the last 2 characters and
        // i=3 adds nothing, so "abcdefghij" becomes "abcd  efgh  ij". A null barcode throws here,
        // and an empty one returns "".
        int barcodeNoListLength = barcode.length()/4;
        int barcodeNoListLengthLeft = barcode.length()%4;
        barcodeNoListLength = barcodeNoListLength + barcodeNoListLengthLeft;
        String[] barcodeNoList = new String[barcodeNoListLength];

        for(int i=0; i < barcodeNoListLength ; i++) {

            // Length is a multiple of 4, so every slot is a full block: "abcdefgh" gives "abcd
            // efgh".
            if(barcodeNoListLengthLeft == 0 ) {
                barcodeNoList[i] = barcode.substring(i * 4, (i * 4) + 4);

                if (i == 0)
                    showNo = showNo + barcodeNoList[i];
                else
                    showNo = showNo + "  " + barcodeNoList[i];
            } else if (barcodeNoListLengthLeft > 0) {
                if(i < (barcode.length()/4)) {
                    barcodeNoList[i] = barcode.substring(i * 4, (i * 4) + 4);

                    if (i == 0)
                        showNo = showNo + barcodeNoList[i];
                    else
                        showNo = showNo + "  " + barcodeNoList[i];

                } else if (i == (barcode.length()/4)) {
                    // The one partial block sits at index length/4 and takes the leftover
                    // characters. A 3-character input has no full blocks, so it is returned whole
                    // from i=0.
                    barcodeNoList[i] = barcode.substring(i * 4, (i * 4) + barcodeNoListLengthLeft);

                    if (i == 0)
                        showNo = showNo + barcodeNoList[i];
                    else
                        showNo = showNo + "  " + barcodeNoList[i];
                }
            }
        }
        return showNo;
    }

    public static final void updateStatusBarColor(Activity thisActivity, String color)// Color string as accepted by Color.parseColor
    {
        // Below Lollipop the window has no status bar colour API, so the method does nothing
        // there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = thisActivity.getWindow();
            // setStatusBarColor takes effect only when the window draws its own system bar
            // backgrounds, so the flag is added first. Color.parseColor throws on an unparseable
            // string, and nothing here catches it.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor(color));
        }
    }

    /**
     * Here color is a colour resource id, resolved through ContextCompat against the activity's
     * theme rather than used as an ARGB value.
     */
    public static final void updateStatusBarColor(Activity thisActivity, int color) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = thisActivity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(thisActivity, color));
        }
    }

    public static String getCurrencyFormat(int price){
        // Groups thousands using the default locale's symbols: 1234567 gives "1,234,567" and -1500
        // gives "-1,500".
        DecimalFormat decimalFormat = new DecimalFormat("#,###");
        String formatPrice = decimalFormat.format(price);
        return formatPrice;
    }
    /**
     * The url is concatenated as given, so the caller must pass it already ending in "?" or "&".
     * Each value is read in its own try, so a failure empties only that field. For example,
     * "page?" with session "k1", autoYn "N" and A/B "B" gives
     * "page?appYn=Y&sessionKey=k1&autoYn=N&abTest=B".
     */
    public static String getWebViewCommonParam(Context context, String url) {
        String abTest = "";
        String sessionKey = "";
        String autoYn = "";
        try {
            sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            autoYn = getVideoAutoYN(context);
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            abTest = AppPreferences.getInstance(context).getPREF_APP_AB_TEST();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        return url + "appYn=Y" + "&sessionKey=" + sessionKey + "&autoYn=" + autoYn + "&abTest=" + abTest;
    }

    /**
     * Lighter form of getWebViewCommonParam that appends only appYn and the session key, with the
     * same rule about the trailing "?" or "&".
     */
    public static String getWebViewCommonParaLite(Context mActivity, String httpUrl) {
        String sessionKey = "";
        try {
            sessionKey = AppPreferences.getInstance(mActivity).getPREF_APP_SESSIONKEY();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        return httpUrl + "appYn=Y" + "&sessionKey=" + sessionKey;
    }

    /**
     * Maps the stored video auto-play setting and the active network to "Y" or "N". "A" allows
     * Wi-Fi or mobile data, "W" allows only Wi-Fi, and every other value, including an empty one
     * after a failed preference read, gives "N".
     */
    public static String getVideoAutoYN(Context context) {
        String autoSetting = "";
        String autoYN = "N";

        try {
            autoSetting = AppPreferences.getInstance(context).getPREF_VIDEO_AUTO_SETTING();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        // Unlike the preference read above, this lookup is outside any try, so a failure here
        // reaches the caller.
        ConnectivityManager mConnManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = mConnManager.getActiveNetworkInfo();

        if ("A".equals(autoSetting)) {

            // A null active network means no connection, so auto-play is off whatever the setting
            // is.
            if (mWifi != null) {

                if (mWifi.getType() == ConnectivityManager.TYPE_WIFI || mWifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                    autoYN = "Y";
                    SLog.i("getVideoAutoYN:::A:::" + autoYN);
                } else {
                    autoYN = "N";
                    SLog.i("getVideoAutoYN:::A:::" + autoYN);
                }

            } else {
                autoYN = "N";
            }

        } else if ("W".equals(autoSetting)) {

            if (mWifi != null) {

                if (mWifi.getType() == ConnectivityManager.TYPE_WIFI) {
                    autoYN = "Y";
                    SLog.i("getVideoAutoYN:::W:::" + autoYN);
                } else {
                    autoYN = "N";
                    SLog.i("getVideoAutoYN:::W:::" + autoYN);
                }

            } else {
                autoYN = "N";
            }

        } else if ("N".equals(autoSetting)) {
            autoYN = "N";
            SLog.i("getVideoAutoYN:::N:::" + autoYN);

        } else {
            autoYN = "N";
        }

        return autoYN;
    }

    /**
     * Toggles a Y/N flag without regard to case: "y" or "Y" gives "N", and any other value,
     * including "", gives "Y". A null state throws.
     */
    public static String getSwitchState(String state) {
        if ("Y".equals(state.toUpperCase())) {
            return "N";
        } else {
            return "Y";
        }
    }

    /**
     * Sets every child of the tab strip to the apgothicb font. A child that is not a TextView
     * raises ClassCastException, which the generic catch absorbs, and the children before it keep
     * their new font.
     */
    public static void changeTabTitleBold(Context mActivity, LinearLayout tabView) {
        try {
            Typeface tf = ResourcesCompat.getFont(mActivity, R.font.apgothicb);
            for (int tabNum = 0; tabNum < tabView.getChildCount(); ++tabNum) {
                TextView tabTitleText = (TextView) tabView.getChildAt(tabNum);
                tabTitleText.setTypeface(tf);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives every tab the apbasic font and then re-applies apgothicb to the child at index select.
     * An out-of-range select leaves all tabs apbasic. This variant has no try, so a non-TextView
     * child throws to the caller.
     */
    public static void changeTabsTitleTypeFace(Context context, LinearLayout mTabLayout, int select) {
        Typeface tf_bold = ResourcesCompat.getFont(context, R.font.apgothicb);
        Typeface tf_medium = ResourcesCompat.getFont(context, R.font.apbasic);


        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            TextView tv = (TextView) mTabLayout.getChildAt(i);
            tv.setTypeface(tf_medium);

            if (i == select) {
                tv.setTypeface(tf_bold);
            }
        }
    }

    /**
     * Single-TextView form of the bold switch; a null view is caught and only logged.
     */
    public static void changeTabTitleBold(Context mActivity, TextView tabTitleText) {
        try {
            Typeface tf = ResourcesCompat.getFont(mActivity, R.font.apgothicb);
            tabTitleText.setTypeface(tf);
        } catch (NullPointerException e) {
            e.printStackTrace();

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-TextView form of the apbasic switch.
     */
    public static void changeTabTitleNormal(Context mActivity, TextView tabTitleText) {
        try {
            Typeface tf = ResourcesCompat.getFont(mActivity, R.font.apbasic);
            tabTitleText.setTypeface(tf);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets every child of the tab strip to apbasic, with the same TextView cast and catch as the
     * bold variant.
     */
    public static void changeTabTitleNormal(Context mActivity, LinearLayout tabView) {
        try {
            Typeface tf = ResourcesCompat.getFont(mActivity, R.font.apbasic);
            for (int tabNum = 0; tabNum < tabView.getChildCount(); ++tabNum) {
                TextView tabTitleText = (TextView) tabView.getChildAt(tabNum);
                tabTitleText.setTypeface(tf);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();

        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the installed versionName, or "" when the package lookup fails.
     */
    public static String getAppVersion(Context mActivity) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return "";
        }
        return packageInfo.versionName;
    }

    // Removes the app's common parameters (appYn, sessionKey, autoYn, abTest) from the query.
    public static String getReplaceURL(String OldUrl) {
        String returnUrl = OldUrl;

        List<Integer> targetIndex = new ArrayList<>();
        String newFullParam = "";

        try {
            // With no "?" the split has one element, so reading [1] throws, the catch logs it and
            // the URL comes back unchanged.
            String[] getUrlInfo = OldUrl.split("\\?");

            if (getUrlInfo.length > 0) {
                String param = getUrlInfo[1];

                String[] getUrlParamInfo = param.split("\\&");
                for (int i = 0; i < getUrlParamInfo.length; i++) {
                    String param_item = getUrlParamInfo[i];

                    // Matching is by substring, so any parameter whose text contains one of these
                    // four keys is dropped, and the remaining ones keep their original order.
                    if (!param_item.contains("appYn=") && !param_item.contains("sessionKey=") && !param_item.contains("autoYn=") && !param_item.contains("abTest=")) {
                        targetIndex.add(i);
                    }
                }

                if (targetIndex.size() > 0) {
                    for (int j = 0; j < targetIndex.size(); j++) {
                        if (j == 0) {
                            newFullParam = "?" + getUrlParamInfo[targetIndex.get(j)];
                        } else {
                            newFullParam = newFullParam + "&" + getUrlParamInfo[targetIndex.get(j)];
                        }
                    }
                }

                // For example, "page?appYn=Y&x=1&sessionKey=k" gives "page?x=1". When every
                // parameter is dropped, newFullParam stays "" and the "?" disappears too, giving
                // "page".
                returnUrl = getUrlInfo[0] + newFullParam;
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        return returnUrl;
    }

    /**
     * Appends the suffix chosen by the switch to the trimmed age label, and returns "" for null.
     * "10대" and "40대" get "를". The listed cases take the same "을" branch as the default, so any
     * other label also gets "을".
     */
    public static String getForYouAge(String age) {
        String endKor = "";
        if (age != null) {
            switch (age.trim()) {
                case "10대":
                case "40대":
                    endKor = age.trim() + "를";
                    break;
                case "50대 이상":
                case "30대 중후반":
                case "30대 초중반":
                case "20대 중후반":
                case "20대 초중반":
                    endKor = age.trim() + "을";
                    break;
                default:
                    endKor = age.trim() + "을";
                    break;
            }
        }
        return endKor;
    }

    /**
     * Same scheme for skin trouble labels: the four listed cases get "가", and all other labels,
     * listed or not, get "이". A null input gives "".
     */
    public static String getForYouTrouble(String trouble) {
        String endKor = "";
        if (trouble != null) {
            switch (trouble.trim()) {
                case "각질":
                case "모공":
                case "주름":
                case "탄력":
                case "건조함":
                case "민감성":
                case "트러블":
                case "피부결":
                case "피부톤":
                case "다크써클":
                case "색소침착":
                    endKor = trouble.trim() + "이";
                    break;
                case "잡티":
                case "홍조":
                case "블랙헤드":
                case "피지과다":
                    endKor = trouble.trim() + "가";
                    break;
                default:
                    endKor = trouble.trim() + "이";
                    break;
            }
        }
        return endKor;
    }

    /**
     * The context must be an Activity. Otherwise the cast throws ClassCastException, the catch
     * logs it and no screen opens. The target URL is always BASE_API_URL plus serverURL, and the
     * result arrives under request code 411.
     */
    public static void startSubWebView(Context context, String serverURL, String TITLE, String HEADER) {
        try {
            Intent intent = new Intent(context, com.alvobex.handset.classes.sub.SubWebViewActivity.class);
            intent.putExtra("URL", ServerConfig.BASE_API_URL + serverURL);
            intent.putExtra("TITLE", TITLE);
            intent.putExtra("HEADER", HEADER);

            ((Activity) context).startActivityForResult(intent, 411);
            ((Activity) context).overridePendingTransition (R.anim.in_from_right, R.anim.out_to_left);
            SLog.d("startSubWebView:::" + ServerConfig.BASE_API_URL + serverURL);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Same launch as above, but the caller chooses the request code that onActivityResult will
     * see.
     */
    public static void startSubWebView(Context context, String serverURL, String TITLE, String HEADER, int actvityRequest) {
        try {
            Intent intent = new Intent(context, com.alvobex.handset.classes.sub.SubWebViewActivity.class);
            intent.putExtra("URL", ServerConfig.BASE_API_URL + serverURL);
            intent.putExtra("TITLE", TITLE);
            intent.putExtra("HEADER", HEADER);

            ((Activity) context).startActivityForResult(intent, actvityRequest);
            ((Activity) context).overridePendingTransition (R.anim.in_from_right, R.anim.out_to_left);
            SLog.d("startSubWebView:::" + ServerConfig.BASE_API_URL + serverURL);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    public static String setimgYoutubeUrl(String strYoutubeVideo_url){

        String getYoutubeVideo_url = strYoutubeVideo_url;
        String strYoutubeCode = "";

        try {

            if(getYoutubeVideo_url.contains("youtube.com")){
                String[] getYoutubeCode = getYoutubeVideo_url.split("/");
                // For a youtube.com address the id is taken from the last path segment. A segment
                // "watch?v=abc&t=1" is cut after "?v=" to give "abc&t=1", and then before "&" to
                // give "abc". A segment without "?v=" is used whole.
                strYoutubeCode = getYoutubeCode[getYoutubeCode.length-1];

                if(strYoutubeCode.contains("?v=")){
                    String[] getYoutubeCode2 = strYoutubeCode.split("[?]v=");
                    strYoutubeCode = getYoutubeCode2[getYoutubeCode2.length - 1];
                    if (strYoutubeCode.contains("&")) {
                        String[] getYoutubeCode3 = strYoutubeCode.split("[&]");
                        strYoutubeCode = getYoutubeCode3[0];
                    }
                }
            } else if (getYoutubeVideo_url.contains("youtu.be")) {
                String[] getYoutubeCode = getYoutubeVideo_url.split("/");
                // For the short youtu.be form, a last segment "abc?t=1" is cut at "?" to give
                // "abc".
                strYoutubeCode = getYoutubeCode[getYoutubeCode.length-1];
                if(strYoutubeCode.contains("?")) {
                    String[] getYoutubeCode2 = strYoutubeCode.split("[?]");
                    strYoutubeCode = getYoutubeCode2[0];
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the URL matches neither form, or the catch fires, the id stays empty and is
        // inserted as "" between the slashes of the thumbnail path.
        return "https://img.youtube.com/vi/" + strYoutubeCode + "/0.jpg";
    }

    /**
     * Returns true only when startDate is strictly later than endDate. Both dates must use the
     * format "yyyy-MM-dd HH:mm:ss"; a date that does not parse gives false.
     */
    public static Boolean getDateCompare(String startDate, String endDate) {
        // A new SimpleDateFormat is built per call; parsing is lenient by default, so out-of-range
        // fields may roll over instead of failing.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Date beginDate = null;
        java.util.Date compareDate = null;
        try {
            beginDate = dateFormat.parse(startDate);
            compareDate = dateFormat.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Equal timestamps give false, because after() is strict.
        return beginDate != null && compareDate != null && beginDate.after(compareDate);
    }

}
