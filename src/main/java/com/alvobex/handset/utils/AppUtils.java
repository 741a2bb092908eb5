/*
 * Collects static helpers for the app: wiping stored login and profile preferences, formatting the
 * current date, comparing dotted version strings against server-supplied minimums, limiting posts
 * to one per 60 seconds, building share messages for Kakao, Facebook and Twitter, and routing link
 * descriptors to screens. Most helpers read or write the AppPreferences singleton, so their
 * results depend on what the login flow and version check stored there. moveAppLink is the central
 * router: a type code picks an in-app web view, a named app command or an external browser, and
 * its commands call startSubWebviewActivity, startBarcodeActivity, isNativeUpdate,
 * showUpdateDialog and moveAppLink itself. Methods that apply transitions or start screens for a
 * result cast the Context to Activity, so callers are expected to pass an Activity. Many methods
 * catch and log exceptions and return an empty string, false or null instead.
 */
package com.alvobex.handset.utils;

import com.alvobex.handset.R;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;

import com.alvobex.handset.MainActivity;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.classes.barcode.BarcodeActivity;
import com.alvobex.handset.classes.coupon.CouponActivity;
import com.alvobex.handset.classes.login.KakaoLoginWebViewActivity;
import com.alvobex.handset.classes.login.LoginActivity;
import com.alvobex.handset.classes.main.community.beautyroom.BeautyRoomDetailActivity;
import com.alvobex.handset.classes.search.UnifiedSearchActivity;
import com.alvobex.handset.classes.setting.SettingActivity;
import com.alvobex.handset.classes.setting.TermsSmartReceiptActivity;
import com.alvobex.handset.classes.sub.SubWebViewActivity;
import com.alvobex.handset.healthcare.fit.StepCountHelper;
import com.alvobex.handset.model.VersionCheckResponse;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.widget.WidgetLinkHelper;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphContent;
import com.facebook.share.model.ShareOpenGraphObject;
import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.message.template.ButtonObject;
import com.kakao.message.template.ContentObject;
import com.kakao.message.template.FeedTemplate;
import com.kakao.message.template.LinkObject;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.kakao.util.helper.log.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Holds only static methods plus the two static Facebook share fields that facebookSDKSend
 * replaces on each call; there is no instance state.
 */
public class AppUtils {

    /**
     * Returns the same fixed tab key on every call, independent of preferences or login state.
     */
    public static String getCommunityStartTab(){
        return "look";
    }

    /**
     * Reports whether today's yyyyMMdd string, read as an integer, has reached the fixed target
     * day: target minus today is zero or negative from that day on. Because both values are
     * eight-digit year-month-day numbers, integer order matches calendar order, so a difference of
     * 5 gives false while 0 or -3 gives true. A parse failure, such as an empty string from
     * getLocalDay, is swallowed and leaves the result false.
     */
    private static boolean isLetsWalkTerminate(){
        String localDay = AppUtils.getLocalDay();
        boolean returnData = false;
        try{
            String targetDay = "20220801";
            int intrLocalDay = Integer.parseInt(localDay);
            int intCalcDay = Integer.parseInt(targetDay)-intrLocalDay;
            if(intCalcDay<=0){
                returnData = true;
            }
        }catch (Exception e){}
        return returnData;
    }

    /**
     * Clears the stored member, profile, push and session fields by writing empty strings or
     * zeros, so afterwards isAppLogin and isAppAutoLogin return false because neither flag holds
     * "Y". A few keys get non-empty defaults instead: the analytics login type becomes "NON" and
     * the receipt-key flag "N". The four write-time fields are set to 0, which the is...WriteTime
     * checks treat as no previous post, so the next post is allowed at once.
     */
    public static void resetPrefData(Context context){
        AppPreferences.getInstance(context).setPREF_APP_CSTMID("");
        AppPreferences.getInstance(context).setPREF_APP_CSTMNM("");
        AppPreferences.getInstance(context).setPREF_APP_SESSIONKEY("");
        AppPreferences.getInstance(context).setPREF_APP_EVENTCHK("");
        AppPreferences.getInstance(context).setPREF_APP_SXCLCD("");
        AppPreferences.getInstance(context).setPREF_APP_FRIENDEVENTYN("");
        AppPreferences.getInstance(context).setPREF_APP_BRTHDATE("");
        AppPreferences.getInstance(context).setPREF_APP_GRADECD("");
        AppPreferences.getInstance(context).setPREF_APP_UCSTMID("");
        AppPreferences.getInstance(context).setPREF_APP_FIRSTLOGIN("");
        AppPreferences.getInstance(context).setPREF_APP_IPINAUTHCI("");
        AppPreferences.getInstance(context).setPREF_APP_AGE("");
        AppPreferences.getInstance(context).setPREF_APP_BEAUTYLV("");
        AppPreferences.getInstance(context).setPREF_APP_BEAUTY_SCORE("");
        AppPreferences.getInstance(context).setPREF_APP_SKIN_TROUBLE("");
        AppPreferences.getInstance(context).setPREF_APP_SKIN_TONE("");
        AppPreferences.getInstance(context).setPREF_APP_SKIN_TYPE("");
        AppPreferences.getInstance(context).setPREF_APP_SKIN_BRIGHT("");
        AppPreferences.getInstance(context).setPREF_APP_SENSI_AGREE("");
        AppPreferences.getInstance(context).setPREF_APP_EVENTMSG("");
        AppPreferences.getInstance(context).setPREF_APP_FIRSTLOGIN_FLOW_FLAG("");
        AppPreferences.getInstance(context).setPREF_APP_GRADENM("");
        AppPreferences.getInstance(context).setPREF_APP_LOGIN_YN("");
        AppPreferences.getInstance(context).setPREF_APP_AUTO_LOGIN_YN("");
        AppPreferences.getInstance(context).setPREF_APP_PUSH("");
        AppPreferences.getInstance(context).setPREF_APP_PUSH_MARKETING("");
        AppPreferences.getInstance(context).setPREF_APP_PUSH_DATE("");
        AppPreferences.getInstance(context).setPREF_APP_PUSH_MARKETING_DATE("");
        AppPreferences.getInstance(context).setPREF_APP_INBOX_PUSH_FIRST_YN("");
        AppPreferences.getInstance(context).setPREF_NAV_INBOX_PUSH_TIME("");
        AppPreferences.getInstance(context).setPREF_RE_FOREGROUND_TIME(0);
        AppPreferences.getInstance(context).setPREF_GA_LOGIN_TYPE("NON");
        AppPreferences.getInstance(context).setPREF_RECEIPT_KEY_YN("N");
        AppPreferences.getInstance(context).setPREF_RECEIPT_KEY("");
        AppPreferences.getInstance(context).setPREF_WRITE_TIME_REVIEW(0);//최종 제품리뷰 등록 시간
        AppPreferences.getInstance(context).setPREF_WRITE_TIME_VIEWING(0);//최종 루크 등록 시간
        AppPreferences.getInstance(context).setPREF_WRITE_TIME_ROOM(0);//최종 모서리방 등록 시간
        AppPreferences.getInstance(context).setPREF_WRITE_TIME_QNA(0);
        // Unlike resetPrefDataIntro, this variant also zeroes the two coupon counters and turns
        // the step-count flag off.
        AppPreferences.getInstance(context).setPREF_APP_VM_COUPON_EXIST(0);
        AppPreferences.getInstance(context).setPREF_APP_VM_COUPON_COUNT(0);
        AppPreferences.getInstance(context).setPREF_APP_STEP_COUNT_YN(false);
        
        // Runs after every preference write so the widgets read the cleared values; a widget
        // failure is only logged and does not undo the reset.
        try{
            WidgetLinkHelper.updateWidget(context);        
        }catch (Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * Performs the same wipe as resetPrefData, except that it keeps the stored session key and
     * leaves the coupon counters and step-count flag unchanged.
     */
    public static void resetPrefDataIntro(Context context){
        AppPreferences.getInstance(context).setPREF_APP_CSTMID("");
        AppPreferences.getInstance(context).setPREF_APP_CSTMNM("");

        AppPreferences.getInstance(context).setPREF_APP_EVENTCHK("");
        AppPreferences.getInstance(context).setPREF_APP_SXCLCD("");
        AppPreferences.getInstance(context).setPREF_APP_FRIENDEVENTYN("");
        AppPreferences.getInstance(context).setPREF_APP_BRTHDATE("");
        AppPreferences.getInstance(context).setPREF_APP_GRADECD("");
        AppPreferences.getInstance(context).setPREF_APP_UCSTMID("");
        AppPreferences.getInstance(context).setPREF_APP_FIRSTLOGIN("");
        AppPreferences.getInstance(context).setPREF_APP_IPINAUTHCI("");
        AppPreferences.getInstance(context).setPREF_APP_AGE("");
        AppPreferences.getInstance(context).setPREF_APP_BEAUTYLV("");
        AppPreferences.getInstance(context).setPREF_APP_BEAUTY_SCORE("");
        AppPreferences.getInstance(context).setPREF_APP_SKIN_TROUBLE("");
        AppPreferences.getInstance(context).setPREF_APP_SKIN_TONE("");
        AppPreferences.getInstance(context).setPREF_APP_SKIN_TYPE("");
        AppPreferences.getInstance(context).setPREF_APP_SKIN_BRIGHT("");
        AppPreferences.getInstance(context).setPREF_APP_SENSI_AGREE("");
        AppPreferences.getInstance(context).setPREF_APP_EVENTMSG("");
        AppPreferences.getInstance(context).setPREF_APP_FIRSTLOGIN_FLOW_FLAG("");
        AppPreferences.getInstance(context).setPREF_APP_GRADENM("");
        AppPreferences.getInstance(context).setPREF_APP_LOGIN_YN("");
        AppPreferences.getInstance(context).setPREF_APP_AUTO_LOGIN_YN("");
        AppPreferences.getInstance(context).setPREF_APP_PUSH("");
        AppPreferences.getInstance(context).setPREF_APP_PUSH_MARKETING("");
        AppPreferences.getInstance(context).setPREF_APP_PUSH_DATE("");
        AppPreferences.getInstance(context).setPREF_APP_PUSH_MARKETING_DATE("");
        AppPreferences.getInstance(context).setPREF_APP_INBOX_PUSH_FIRST_YN("");
        AppPreferences.getInstance(context).setPREF_NAV_INBOX_PUSH_TIME("");
        AppPreferences.getInstance(context).setPREF_RE_FOREGROUND_TIME(0);
        AppPreferences.getInstance(context).setPREF_GA_LOGIN_TYPE("NON");
        AppPreferences.getInstance(context).setPREF_RECEIPT_KEY_YN("N");
        AppPreferences.getInstance(context).setPREF_RECEIPT_KEY("");
        AppPreferences.getInstance(context).setPREF_WRITE_TIME_REVIEW(0);//최종 제품리뷰 등록 시간
        AppPreferences.getInstance(context).setPREF_WRITE_TIME_VIEWING(0);//최종 루크 등록 시간
        AppPreferences.getInstance(context).setPREF_WRITE_TIME_ROOM(0);//최종 모서리방 등록 시간
        AppPreferences.getInstance(context).setPREF_WRITE_TIME_QNA(0);
        try{
            WidgetLinkHelper.updateWidget(context);           
        }catch (Exception e){
            SLog.e(e.toString());
        }
    }

    /**
     * Formats the current wall-clock time in the device's default time zone as a 14-character
     * yyyyMMddHHmmss string, so 3:07:09 PM ends in "150709"; returns an empty string if formatting
     * throws.
     */
    public static String getNowTime(){
        String strTime = "";
        try{
            // A new formatter is created per call because SimpleDateFormat instances are not
            // thread-safe to share between concurrent callers.
            SimpleDateFormat formatNow = new SimpleDateFormat("yyyyMMddHHmmss");

            long time = System.currentTimeMillis();

            Date date = new Date(time);
            String currentTm = formatNow.format(date);
            strTime = currentTm;
        }catch (Exception e){
            SLog.e(e.toString());
        }
        return strTime;
    }

    /**
     * Returns today as an eight-digit yyyyMMdd string; this is the form isLetsWalkTerminate parses
     * as an integer and the form getLaterDay accepts as input.
     */
    public static String getLocalDay(){
        String strLocalDay = "";
        try{
            SimpleDateFormat formatNow = new SimpleDateFormat("yyyyMMdd");

            long time = System.currentTimeMillis();

            Date date = new Date(time);
            String currentTm = formatNow.format(date);
            strLocalDay = currentTm;
        }catch (Exception e){
            SLog.e(e.toString());
        }
        return strLocalDay;
    }

    /**
     * Same as getLocalDay but with dashes between year, month and day, giving a 10-character
     * string.
     */
    public static String getLocalDate(){
        String strLocalDay = "";
        try{
            SimpleDateFormat formatNow = new SimpleDateFormat("yyyy-MM-dd");

            long time = System.currentTimeMillis();

            Date date = new Date(time);
            String currentTm = formatNow.format(date);
            strLocalDay = currentTm;
        }catch (Exception e){
            SLog.e(e.toString());
        }
        return strLocalDay;
    }

    /**
     * Parses argDay as yyyyMMdd, adds addedDay calendar days through Calendar so month and year
     * rollover are handled, and formats the result back in the same pattern; adding 1 to the last
     * day of a 31-day month gives the 1st of the next month, and a negative addedDay moves
     * backwards. A null or unparsable argDay is logged and yields an empty string.
     */
    public static String getLaterDay(String argDay,  int addedDay){
        String returnVal = "";
        try{
            Calendar today = Calendar.getInstance();
            Date beginDate = new Date();
            Date endDate = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            // SimpleDateFormat is lenient by default, so an out-of-range field such as month 13
            // rolls into the following year instead of failing the parse.
            today.setTime(dateFormat.parse(argDay));
            today.add(Calendar.DATE, addedDay);

            returnVal = dateFormat.format(today.getTime());
        }catch (Exception e){
            SLog.e(e.toString());
        }
        return returnVal;
    }

    /**
     * True only when the stored login flag is exactly "Y"; null, empty or any other value gives
     * false, since "Y".equals accepts a null argument.
     */
    public static Boolean isAppLogin(Context context){
        Boolean returnData = false;
        if("Y".equals(AppPreferences.getInstance(context).getPREF_APP_LOGIN_YN())){
            returnData = true;
        }
        return returnData;
    }

    /**
     * Same rule as isAppLogin, applied to the stored auto-login flag.
     */
    public static Boolean isAppAutoLogin(Context context){
        Boolean returnData = false;
        if("Y".equals(AppPreferences.getInstance(context).getPREF_APP_AUTO_LOGIN_YN())){
            returnData = true;
        }
        return returnData;
    }

    /**
     * Compares the installed version with serverAppVer part by part as major, minor and patch
     * integers and returns true only when the server version is higher at the first part that
     * differs. Example: app 2.10.1 against server 2.9.5 ties on 2, then 10 > 9 gives false, where
     * a plain string comparison would rank "2.10" below "2.9". Equal versions pass through every
     * branch and keep the initial false.
     */
    public static Boolean isCompulsionUpdate(String serverAppVer, Context context){
        Boolean returnData = false;
        String appVersion = CommonUtils.getAppVersion(context);
        // split takes a regular expression, so the dot must be escaped; an unescaped "." matches
        // every character and would leave an empty array.
        String[] appVersionSplit = appVersion.split("\\.");
        String[] serverVersionSplit = serverAppVer.split("\\.");
        // A server string that does not split into exactly three parts skips the whole comparison
        // and returns false; a non-numeric part throws NumberFormatException out of this method,
        // which isNativeUpdate catches.
        if(serverVersionSplit.length==3){
            if(Integer.parseInt(appVersionSplit[0])<Integer.parseInt(serverVersionSplit[0])){
                returnData = true;
            }else{
                if(Integer.parseInt(appVersionSplit[0])>Integer.parseInt(serverVersionSplit[0])){
                    returnData = false;
                }else{
                    // Reached only when the majors are equal, so the minor decides next; app 3.1.0
                    // against server 3.2.0 returns true here.
                    if(Integer.parseInt(appVersionSplit[1])<Integer.parseInt(serverVersionSplit[1])){
                        returnData = true;
                    }else{
                        if(Integer.parseInt(appVersionSplit[1])>Integer.parseInt(serverVersionSplit[1])){
                            returnData = false;
                        }else{
                            // Reached only when major and minor match, so the patch number alone
                            // decides, e.g. 1.4.2 against 1.4.3 gives true.
                            if(Integer.parseInt(appVersionSplit[2])<Integer.parseInt(serverVersionSplit[2])){
                                returnData = true;
                            }else{
                                if(Integer.parseInt(appVersionSplit[2])>Integer.parseInt(serverVersionSplit[2])){
                                    returnData = false;
                                }
                            }

                        }
                    }
                }
            }
        }
        return returnData;
    }

    /*NativeUpdate(appNative)를 체크하는 함수*/
    public static boolean isNativeUpdate(Context context, String appNative){
        // Looks up the stored list of per-screen update entries for the one whose key equals
        // appNative and, if it carries a non-empty Android version, returns isCompulsionUpdate for
        // that trimmed version. A missing or empty list, no matching key, or matches without a
        // version all give false, as does any exception during the scan, which is logged. The list
        // is read from AppPreferences, so the answer reflects whatever list was stored there last.
        Boolean returnData = false; //false:업데이트X , true: 업데이트O
        try{
            List<VersionCheckResponse.NativeUpdate> nativeList = AppPreferences.getInstance(context).getPREF_APP_NATIVE_UPDATE_LIST();

            if(nativeList!=null && nativeList.size()!=0){
                for(int i=0 ; i<nativeList.size() ; i++){
                    if(nativeList.get(i).getAppNative().equals(appNative)){
                        // An entry for the key without a version does not stop the loop, so a
                        // later entry with the same key and a version can still decide; the break
                        // only follows an actual comparison, so the first versioned match wins.
                        if(nativeList.get(i).getAndVersion()!=null && !"".equals(nativeList.get(i).getAndVersion())){
                            returnData = AppUtils.isCompulsionUpdate(nativeList.get(i).getAndVersion().trim(), context);
                            break;
                        }
                    }
                }
            }
        }catch (Exception e){
            SLog.e(e.toString());
        }
        return returnData;
    }

    /**
     * True only for one or more ASCII digits and nothing else: "007" passes, while "", "-7", "1.5"
     * and " 3" fail, because the anchors and + require the whole string to be at least one digit.
     * A null argument throws NullPointerException.
     */
    public static boolean isNumberString(String str){
        return str.matches("^[0-9]+$");
    }

    /*최종 QnA 등록 후 60초가 지났는지 체크하는 함수*/
    public static boolean isQnAWriteTime(Context context){
        // Allows a new QnA post when no time is stored (0 or below) or when more than 60 whole
        // seconds have passed since the stored millisecond timestamp. The stored value is zeroed
        // by both reset methods, and any failure reading it defaults to allowing the post.
        boolean returnData = true;
        try{
            SLog.d("writeTime:::QNA");
            long writeTime = AppPreferences.getInstance(context).getPREF_WRITE_TIME_QNA();
            long nowTime = System.currentTimeMillis();
            if(writeTime > 0){
                // Integer division truncates before the comparison: written at 1,000,000 ms and
                // checked at 1,060,900 ms gives 60 and false, while 1,061,000 ms gives 61 and
                // true.
                returnData = (nowTime - writeTime) / 1000 > 60;
            }
        }catch (Exception e){
            SLog.e(e.toString());
        }
        return returnData;
    }

    /*최종 제품리뷰 등록 후 60초가 지났는지 체크하는 함수*/
    public static boolean isReviewWriteTime(Context context){
        // Same 60-second rule as isQnAWriteTime, reading the product review timestamp instead.
        boolean returnData = true;
        try{
            SLog.d("writeTime:::Review");
            long writeTime = AppPreferences.getInstance(context).getPREF_WRITE_TIME_REVIEW();
            long nowTime = System.currentTimeMillis();
            if(writeTime > 0){
                returnData = (nowTime - writeTime) / 1000 > 60;
            }
        }catch (Exception e){
            SLog.e(e.toString());
        }
        return returnData;
    }

    /*최종 모서리방 등록 후 60초가 지났는지 체크하는 함수*/
    public static boolean isRoomWriteTime(Context context){
        // Same 60-second rule as isQnAWriteTime, reading the room post timestamp instead.
        boolean returnData = true;
        try{
            SLog.d("writeTime:::Room");
            long writeTime = AppPreferences.getInstance(context).getPREF_WRITE_TIME_ROOM();
            long nowTime = System.currentTimeMillis();
            if(writeTime > 0){
                returnData = (nowTime - writeTime) / 1000 > 60;
            }
        }catch (Exception e){
            SLog.e(e.toString());
        }
        return returnData;
    }

    /*최종 루크 등록 후 60초가 지났는지 체크하는 함수*/
    public static boolean isViewingWriteTime(Context context){
        // Same 60-second rule as isQnAWriteTime, reading the look post timestamp instead.
        boolean returnData = true;
        try{
            SLog.d("writeTime:::Viewing");
            long writeTime = AppPreferences.getInstance(context).getPREF_WRITE_TIME_VIEWING();
            long nowTime = System.currentTimeMillis();
            if(writeTime > 0){
                returnData = (nowTime - writeTime) / 1000 > 60;
            }
        }catch (Exception e){
            SLog.e(e.toString());
        }
        return returnData;
    }

    /**
     * Shows a two-button titled dialog offering the update. The confirm button dismisses the
     * dialog, opens the app's store page through an ACTION_VIEW intent, and then calls
     * finishAffinity, which closes this activity and those below it in the same task, so context
     * has to be an Activity. The other button only dismisses. moveAppLink's SETTING command and
     * startBarcodeActivity show this dialog when isNativeUpdate reports that the installed version
     * is below the stored requirement.
     */
    public static void showUpdateDialog(Context context){
        try{
            final CommonTitleDialog.Builder builder = new CommonTitleDialog.Builder(context);
            CommonUtils.showDialog(builder, false, "새로워진 뷰티포인트 앱",
                    "업데이트로 만나보세요!", "네, 지금 할래요.",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.setDismiss();
                            // The store intent is started before finishAffinity, so the store
                            // launch is already requested when the app's own activities close.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alvobex.handset"));
                            context.startActivity(i);
                            ((Activity) context).finishAffinity();
                        }
                    }, "나중에 할래요.",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.setDismiss();
                        }
                    });
        }catch (Exception e){
            SLog.e(e.toString());
        }
    }

    // 로그인 팝업
    public static void showLoginDialog(final Context context){
        // Builds a yes/no dialog that cannot be dismissed by cancelling, with its message taken
        // from a string resource. Yes dismisses it and opens LoginActivity with the open/hold
        // transition pair, and no only dismisses. BadTokenException, which the window manager
        // throws when the dialog window cannot be attached, for example when the activity is
        // already finishing, is printed along with any other exception instead of propagating to
        // the caller.
        try{
            final CommonDialog.Builder builder = new CommonDialog.Builder(context);
            builder.setCancelAble(false);
            builder.setMsg(R.string.msg_unavaiable_subscribe_bpc);
            builder.setNegativeBtn("아니오", new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    builder.setDismiss();
                }
            });
            builder.setPositiveBtn("예", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.setDismiss();
                    // 로그인 액티비티 이동
                    Intent myIntent = new Intent(context,LoginActivity.class); 
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
                }
            });
            builder.create().show();
        }catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }catch (NullPointerException e) {
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*카톡 전송*/
    public static void kakaoSend(Context context, String title, String description, String image, String url) {
        // Builds a Kakao feed message whose card and single button both use url as the mobile web
        // link, with the given title, image URL and description, and sends it through
        // KakaoLinkService's default template. The send is asynchronous and the callback only logs
        // failures, so the caller gets no indication of the outcome.
        FeedTemplate params = FeedTemplate
                .newBuilder(ContentObject.newBuilder(title,
                        image,
                        LinkObject.newBuilder().setMobileWebUrl(url)
                                .build())
                        .setDescrption(description)
                        .build())
                .addButton(new ButtonObject("자세히보기", LinkObject.newBuilder().setMobileWebUrl(url).build()))
                .build();
        KakaoLinkService.getInstance().sendDefault(context, params, new ResponseCallback<KakaoLinkResponse>() {
            @Override
            public void onFailure(ErrorResult errorResult) {
                Logger.e(errorResult.toString());
            }

            @Override
            public void onSuccess(KakaoLinkResponse result) {
            }
        });
    }

    /*카톡 전송 - 친구추천*/
    public static void friendRecomKakaoSend(Context context, String offerNm, String fileinfo, String url) {
        // Assembles the same feed layout as kakaoSend, but takes title, description and button
        // label from string resources, puts offerNm in front of the title, and builds the image
        // and link URLs by concatenating ServerConfig.BASE_API_URL with fileinfo and url. Each
        // piece is built in its own try, so a failing lookup leaves only that piece empty while
        // the message is still sent with the rest.
        String title = "";
        try {
            title = offerNm+context.getResources().getString(R.string.friend_recom_kakao_title);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        String description = "";
        try {
            description = context.getResources().getString(R.string.friend_recom_kakao_content);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        String link = "";
        try {
            link = context.getResources().getString(R.string.friend_recom_kakao_btn);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        String image = "";
        try {
            // Plain concatenation adds no separator, so fileinfo and url have to supply any slash
            // that BASE_API_URL does not end with.
            image = ServerConfig.BASE_API_URL + fileinfo;
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        String path = "";
        try{
            path = ServerConfig.BASE_API_URL + url;
        }catch (Exception e){
            SLog.e(e.toString());
        }

        // 보내기
        FeedTemplate params = FeedTemplate
                .newBuilder(ContentObject.newBuilder(title,
                        image,
                        LinkObject.newBuilder().setMobileWebUrl(path)
                                .build())
                        .setDescrption(description)
                        .build())
                .addButton(new ButtonObject(link, LinkObject.newBuilder().setMobileWebUrl(path).build()))
                .build();
        KakaoLinkService.getInstance().sendDefault(context, params, new ResponseCallback<KakaoLinkResponse>() {
            @Override
            public void onFailure(ErrorResult errorResult) {
                Logger.e(errorResult.toString());
            }

            @Override
            public void onSuccess(KakaoLinkResponse result) {
            }
        });
    }

    /**
     * Static so the CallbackManager created by facebookSDKSend outlives that call; each call
     * replaces it, so only the most recent share's callback is registered. The Facebook SDK
     * reports share results through CallbackManager.onActivityResult, so the hosting activity has
     * to forward its activity results to this manager for the callback to run.
     */
    static CallbackManager callbackManager;
    /**
     * Holds the dialog from the latest facebookSDKSend call, paired with callbackManager above,
     * and is replaced together with it.
     */
    static ShareDialog shareDialog;

    /*페이스북 전송*/
    public static void facebookSend(Context context, String title, String description, String image, String url){
        // Shares an Open Graph article: the object carries the app id from resources plus the og
        // type, title, description, URL and image, is wrapped in a news.publishes action under the
        // property name "article", and setPreviewPropertyName must use that same key so the dialog
        // knows which object to preview. Mode.AUTOMATIC lets the SDK choose how the dialog is
        // presented. No callback is registered here, so the result of this share is not observed.
        ShareDialog dialog = new ShareDialog((Activity)context);

        ShareOpenGraphObject object = new ShareOpenGraphObject.Builder()
                .putString("fb:app_id", context.getResources().getString(R.string.facebook_app_id))
                .putString("og:type","article")
                .putString("og:title", title)
                .putString("og:description", description)
                .putString("og:url",url)
                .putString("og:image",image)
                .build();

        ShareOpenGraphAction action = new ShareOpenGraphAction.Builder()
                .setActionType("news.publishes")
                .putObject("article", object)
                .build();

        ShareOpenGraphContent content = new ShareOpenGraphContent.Builder()
                .setPreviewPropertyName("article")
                .setAction(action)
                .build();

        dialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }

    /*페이스북 전송*/
    public static void facebookSDKSend(Context context, String linkUrl){
        // Creates a fresh CallbackManager and ShareDialog on each call, registers a callback that
        // only logs success, cancel and error, and shows a link share for linkUrl. When canShow
        // reports that the dialog cannot present this content, it falls back to
        // facebookSendIntent, which targets the Facebook app with a plain-text send intent
        // instead.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog((Activity)context);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result sharerResult) {
                SLog.d("공유 성공 : "+sharerResult.toString());
            }

            @Override
            public void onCancel() {
                SLog.d("공유 취소 : ");
            }

            @Override
            public void onError(FacebookException error) {
                SLog.d("공유 실패 : "+error.toString());
            }
        });

        ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(linkUrl))
                .build();

        if (shareDialog.canShow(shareLinkContent)) {
            shareDialog.show(shareLinkContent);
        } else {
            facebookSendIntent(context, linkUrl);
        }
    }

    /*페이스북 Intent전송*/
    public static void facebookSendIntent(Context context, String facebookShareUrl) {
        // Builds a text/plain ACTION_SEND carrying the URL, asks PackageManager for all activities
        // that can handle it, and launches the first one whose package name starts with the
        // Facebook app's package prefix, pinning the intent to that component. If none matches,
        // nothing is launched and, unlike twitterSendIntent, no message is shown; any exception is
        // logged.
        try{
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, facebookShareUrl);
            share.setType("text/plain");

            PackageManager manager = context.getPackageManager();
            List<ResolveInfo> list = manager.queryIntentActivities(share, 0);

            for (ResolveInfo info : list) {
                if (info.activityInfo.packageName.startsWith("com.facebook.katana")) {
                    ComponentName componentName = new ComponentName( info.activityInfo.applicationInfo.packageName, info.activityInfo.name );
                    share.addCategory( Intent.CATEGORY_LAUNCHER );
                    // NEW_TASK allows the launch from a non-Activity context, and
                    // RESET_TASK_IF_NEEDED brings the target's task to a fresh state if it is
                    // already running.
                    share.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    share.setComponent( componentName );
                    context.startActivity( share );
                    break;
                }
            }
        }catch (Exception e){SLog.e(e.toString());}
    }

    /*트위터 전송*/
    public static void twitterSend(Context context,String title, String description, String image, String url){
        // Opens Twitter's web intent page through ACTION_VIEW: title is URL-encoded as UTF-8 into
        // the text parameter, url is inserted as given, and description and image are ignored.
        // URLEncoder turns spaces into plus signs, so a title of "a b" is sent as text=a+b.
        String tweetUrl = null;
        try {
            tweetUrl = String.format("http://twitter.com/intent/tweet?text=%s&url=%s",
                    URLEncoder.encode(title, "utf-8"),
                    url);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl));
        context.startActivity(intent);
    }

    /*트위터 Intent전송*/
    public static void twitterSendIntent(Context context,String text, String title){
        // Sends text and title straight to the Twitter app: the text/plain ACTION_SEND is matched
        // against installed handlers and pinned to the first one whose package name starts with
        // the Twitter app's package prefix, then started.
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent .setType("text/plain");

        intent.putExtra(Intent.EXTRA_TEXT, text);

        intent.putExtra(Intent.EXTRA_TITLE, title);

        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> info = manager.queryIntentActivities(intent, 0);
        boolean isTwitter = false;

        for(ResolveInfo resolveInfo : info){

            // startsWith rather than equals also accepts handler packages whose names extend that
            // prefix.
            if(resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")){
                isTwitter = true;
                ComponentName componentName = new ComponentName( resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name );

                intent.setComponent(componentName);

                context.startActivity(intent);

                break;

            }

        }

        // isTwitter stays false when no handler matched, and an OK-only dialog then tells the user
        // to install the Twitter app first; a dialog failure is only logged.
        if(!isTwitter){
            try{
                final CommonDialog.Builder builder = new CommonDialog.Builder(context);
                CommonUtils.showDialog(builder, false, "트위터 앱을 설치하신 후에 이용하실 수 있습니다.",
                        android.R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                builder.setDismiss();
                            }
                        });
            }catch (Exception e){
                SLog.e(e.toString());
            }
        }
    }

    /**
     * String → RequestBody 변경하는 함수
     * */
    public static RequestBody getTextReqBody(String string){
        // Wraps a string as an OkHttp text/plain request body; null becomes an empty body, so
        // callers can pass optional values without checking. Returns null only if creating the
        // body throws.
        RequestBody body = null;
        try{
            if(string ==null){
                body = RequestBody.create(MediaType.parse("text/plain"), "");
            }else{
                body = RequestBody.create(MediaType.parse("text/plain"), string);
            }
        }catch (Exception e){
            SLog.e(e.toString());
        }
        return body;
    }

    /**
     * 해시키얻기 함수
     */
    public static String getMyHashKey(Context context) {
        // Computes the Base64 of the SHA digest of the first signing certificate from the package
        // info ("SHA" selects SHA-1 in Java's standard providers), logs it and returns it.
        // Base64.DEFAULT ends the output with a newline, so comparisons against another key string
        // need a trim. Returns an empty string when there is no signature or when the package or
        // the algorithm lookup fails.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            // Only the first signature is hashed; any further signing certificates are ignored.
            if(signatures.length > 0 ){
                Signature signature = signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.e("MY KEY HASH:", keyHash);
                return keyHash;
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
        return "";
    }

    /**
     * 오늘 날짜 가져오기
     * @return String (yyyy.MM.dd)
     */
    public static String getNowDate(){
        // Returns today's date as year, month and day joined by dots (10 characters); the initial
        // pattern text is overwritten before the return, and unlike getLocalDay nothing here is
        // caught.
        String strTime = "yyyy.MM.dd";
        SimpleDateFormat formatNow = new SimpleDateFormat("yyyy.MM.dd");
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        strTime = formatNow.format(date);
        return strTime;
    }

    /**앱 영역 이동하는 곳*/
    public static void moveAppLink(Context context, String hrefType, String hrefValue, String hrefTitle, String hrefCode){

        // Routes a link descriptor: hrefType "1" opens an in-app web view, "2" runs a named app
        // command, "3" opens an external URL, and any other type, including null or empty, does
        // nothing. For type 2 the value may carry extra fields after ":::", and only the part
        // before the first separator picks the command. Several commands check login state or the
        // per-screen update requirement first and may hand off to MainActivity with extras naming
        // the pending destination.
        String hrefTypeStr = "";
        String hrefValueStr = "";
        String hrefTitleStr = "";
        String hrefCodeStr = "";

        // Each argument is trimmed, with null or empty mapped to an empty string; these copies
        // drive the matching, while the type-1 branch and the unknown-command handling below read
        // the raw hrefValue.
        hrefTypeStr = (hrefType!=null&&!"".equals(hrefType))?hrefType.trim():"";
        hrefValueStr = (hrefValue!=null&&!"".equals(hrefValue))?hrefValue.trim():"";
        hrefTitleStr = (hrefTitle!=null&&!"".equals(hrefTitle))?hrefTitle.trim():"";
        hrefCodeStr = (hrefCode!=null&&!"".equals(hrefCode))?hrefCode.trim():"";

        // Absolute http or https values open as given; anything else is treated as a server path
        // and prefixed with BASE_API_URL, so "/renew/customer/faq/faqList.do" becomes BASE_API_URL
        // followed by that path. Both variants start SubWebViewActivity for a result with request
        // code 411, the same code startSubWebviewActivity uses, which is why context is cast to
        // Activity.
        if("1".equals(hrefTypeStr)){
            // WEBVIEW (네이티브 URL) 이동
            try {
                if (hrefValue != null && !"".equals(hrefValue)) {
                    if (hrefValue.startsWith("http://") || hrefValue.startsWith("https://")) {
                        Intent intent = new Intent(context, SubWebViewActivity.class);
                        intent.putExtra("URL", hrefValue);
                        intent.putExtra("TITLE", hrefTitleStr);
                        intent.putExtra("HEADER", "home");

                        Activity activity = (Activity) context;
                        activity.startActivityForResult(intent, 411);
                        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    } else {
                        Intent intent = new Intent(context, SubWebViewActivity.class);
                        intent.putExtra("URL", ServerConfig.BASE_API_URL + hrefValue);
                        intent.putExtra("TITLE", hrefTitleStr);
                        intent.putExtra("HEADER", "home");

                        Activity activity = (Activity) context;
                        activity.startActivityForResult(intent, 411);
                        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                    }
                }
            }catch (Exception e){
                SLog.e(e.toString());
            }
        }else if("2".equals(hrefTypeStr)){
            // 앱 명령어
            String [] splitArr = new String[0];
            // "ROOMVIEW:::R100" yields the command ROOMVIEW with splitArr[1] = "R100" kept for
            // that case. split never returns null, and an empty value yields one empty element
            // that matches no case and falls to the default branch.
            try{
                splitArr = hrefValueStr.split(":::");
                if(splitArr.length>0){
                    hrefValueStr = splitArr[0];
                }
            }catch (Exception e){
                SLog.e(e.toString());
                hrefValueStr = "";
            }

            if(hrefValueStr!=null) {
                try {
                    switch (hrefValueStr) {
                        // Most screen commands reuse MainActivity: CLEAR_TOP with SINGLE_TOP
                        // brings an existing MainActivity to the front and delivers the intent to
                        // its onNewIntent instead of creating a new one, with appLink set to true
                        // and linkUrl naming the section, and overridePendingTransition(0, 0)
                        // suppresses the switch animation.
                        case "MAIN": {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("appLink", true);
                            intent.putExtra("linkUrl", "MAIN");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(intent);
                            ((Activity)context).overridePendingTransition(0, 0);
                            SLog.i("앱 이동:::MAIN");
                        }
                        break;
                        case "REVIEW": {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("appLink", true);
                            intent.putExtra("linkUrl", "REVIEW");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(intent);
                            ((Activity)context).overridePendingTransition(0, 0);
                            SLog.i("앱 이동:::REVIEW");
                        }
                        break;
                        case "ROOMLINK": {
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("appLink", true);
                            intent.putExtra("linkUrl", "ROOMLINK");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(intent);
                            ((Activity)context).overridePendingTransition(0, 0);
                            SLog.i("앱 이동:::ROOMLINK");
                        }
                        break;
                        case "LOOK": {                            
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("appLink", true);
                            intent.putExtra("linkUrl", "LOOK");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(intent);
                            ((Activity)context).overridePendingTransition(0, 0);
                            SLog.i("앱 이동:::LOOK");
                        }
                        break;
                        case "BEAUTYQNA": {                            
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("appLink", true);
                            intent.putExtra("linkUrl", "BEAUTYQNA");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(intent);
                            ((Activity)context).overridePendingTransition(0, 0);
                            SLog.i("앱 이동:::BEAUTYQNA");
                        }
                        break;
                        case "SURVEY": {                            
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("appLink", true);
                            intent.putExtra("linkUrl", "SURVEY");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(intent);
                            ((Activity)context).overridePendingTransition(0, 0);
                            SLog.i("앱 이동:::SURVEY");
                        }
                        break;
                        case "MYPAGE": {                            
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("appLink", true);
                            intent.putExtra("linkUrl", "MYPAGE");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(intent);
                            ((Activity)context).overridePendingTransition(0, 0);
                            SLog.i("앱 이동:::MYPAGE");
                        }
                        break;
                        // Passes its own key "MYPAGE_POINT" as linkUrl, so MainActivity can tell
                        // it apart from MYPAGE.
                        case "MYPAGE_POINT": {                            
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("appLink", true);
                            intent.putExtra("linkUrl", "MYPAGE_POINT");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(intent);
                            ((Activity)context).overridePendingTransition(0, 0);
                            SLog.i("앱 이동:::MYPAGE");
                        }
                        break;
                        case "ROOMVIEW": {                            
                            // Needs a room code after the separator; without a second segment, or
                            // with an empty one, nothing is opened and the switch simply breaks.
                            if(splitArr.length>=2){
                                String hrefCodePre = "";
                                try {
                                    hrefCodePre = splitArr[1];
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }

                                try {
                                    if (hrefCodePre != null && !"".equals(hrefCodePre)) {
                                        Intent intent = new Intent(context, BeautyRoomDetailActivity.class);
                                        intent.putExtra("transAnimYN", false);
                                        intent.putExtra("roomCode", hrefCodePre);
                                        context.startActivity(intent);
                                        ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                    }
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            }
                        }
                        break;
                        case "CHANNEL": {                            
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("appLink", true);
                            intent.putExtra("linkUrl", "CHANNEL");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            context.startActivity(intent);
                            ((Activity)context).overridePendingTransition(0, 0);
                            SLog.i("앱 이동:::CHANNEL");
                        }
                        break;
                        // The card number is checked before login: a stored card number opens the
                        // barcode screen through startBarcodeActivity, which may show the update
                        // dialog instead. Without one, a logged-out user is sent to LoginActivity,
                        // while a logged-in user without a card number gets no navigation at all.
                        case "BARCODE":
                            //바코드 화면 이동. 로그인 안되어 있을 때 로그인 화면 이동
                            try {
                                if (!"".equals(AppPreferences.getInstance(context).getPREF_APP_CARDNO())) {
                                    AppUtils.startBarcodeActivity(context);
                                } else if (!"Y".equals(AppPreferences.getInstance(context).getPREF_APP_LOGIN_YN())) {
                                    // 로그인 액티비티 이동
                                    Intent myIntent = new Intent(context, LoginActivity.class);
                                    context.startActivity(myIntent);
                                    ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                }
                                SLog.i("앱 이동:::BARCODE");
                            } catch (Exception e) {
                                SLog.e(e.toString());
                            }
                            break;
                        // The following six commands open fixed server paths through
                        // startSubWebviewActivity, which prefixes BASE_API_URL and starts the web
                        // view for a result with code 411.
                        case "EVENT": {
                                startSubWebviewActivity(context, "/renew/customer/appevent/eventList.do", "이벤트", "home");
                                SLog.i("앱 이동:::EVENT");
                            }
                            break;
                        case "GUIDE": {
                                startSubWebviewActivity(context, "/renew/customer/service/bpGuide.do", "뷰티포인트가이드", "home");
                                SLog.i("앱 이동:::GUIDE");
                            }
                            break;
                        case "NOTICE": {
                                startSubWebviewActivity(context, "/renew/customer/notice/noticeList.do", "공지사항", "home");
                                SLog.i("앱 이동:::NOTICE");
                            }
                            break;
                        case "FAQ": {
                                startSubWebviewActivity(context, "/renew/customer/faq/faqList.do", "FAQ", "home");
                                SLog.i("앱 이동:::FAQ");
                            }
                            break;
                        case "ACTINFO": {
                                startSubWebviewActivity(context, "/renew/customer/service/actInfoNew.do", "활동정보안내", "home");
                                SLog.i("앱 이동:::ACTINFO");
                            }
                            break;
                        case "QNA": {
                                startSubWebviewActivity(context, "/renew/customer/service/main.do", "의견 및 문의", "home");
                                SLog.i("앱 이동:::QNA");
                            }
                            break;
                        // SEARCH and COUPON start their native screens directly with the slide
                        // transition; neither is gated by login state or by an update check here.
                        case "SEARCH": {
                                context.startActivity(new Intent(context, UnifiedSearchActivity.class));
                                ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                SLog.i("앱 이동:::SEARCH");
                            }
                            break;
                        case "COUPON": {
                                context.startActivity(new Intent(context, CouponActivity.class));
                                ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                SLog.i("앱 이동:::COUPON");
                            }
                            break;
                        // Hands the whole flow to KakaoLoginWebViewActivity.goKakao; this method
                        // adds no transition or logging of its own.
                        case "KAKAO": {
                                KakaoLoginWebViewActivity.goKakao(context);
                            }
                            break;
                        // The three step-count commands first check isLetsWalkTerminate. Once the
                        // fixed end day is reached, they call moveAppLink again as type 1 with a
                        // relative path, so the closing notice opens in SubWebViewActivity under
                        // BASE_API_URL. Before that day, STEP_COUNT and STEP_COUNT_AGREE call
                        // StepCountHelper.moveHealth with opposite flag pairs, and
                        // STEP_COUNT_DISAGREE calls StepCountHelper.disconnect.
                        case "STEP_COUNT": {
                                //걸음걸이 바로가기
                                if (AppUtils.isLetsWalkTerminate()) {
                                    //종료 안내 페이지로 이동
                                    AppUtils.moveAppLink(context, "1", "/renew/step/counter/event/closeLetswalk.do", "렛츠워크", "");
                                } else {
                                    StepCountHelper.moveHealth(context, false, true);
                                }
                            }
                            break;
                        case "STEP_COUNT_AGREE": {
                                //걸음걸이 모두 동의
                                if (AppUtils.isLetsWalkTerminate()) {
                                    //종료 안내 페이지로 이동
                                    AppUtils.moveAppLink(context, "1", "/renew/step/counter/event/closeLetswalk.do", "렛츠워크", "");
                                } else {
                                    StepCountHelper.moveHealth(context, true, false);
                                }
                            }
                            break;
                        case "STEP_COUNT_DISAGREE": {
                                //걸음걸이 거부하기.
                                if (AppUtils.isLetsWalkTerminate()) {
                                    //종료 안내 페이지로 이동
                                    AppUtils.moveAppLink(context, "1", "/renew/step/counter/event/closeLetswalk.do", "렛츠워크", "");
                                } else {
                                    StepCountHelper.disconnect(context);
                                }
                            }
                            break;
                        case "MENU": {
                                // Acts only when the caller is MainActivity itself, opening its
                                // drawer; from any other screen the command is ignored.
                                if (context instanceof MainActivity) {
                                    ((MainActivity) context).setOpenDrawer(((MainActivity) context).getMainDrawer());
                                }
                            }
                            break;
                        // Login is checked before the card number here, the reverse of BARCODE. A
                        // logged-out user goes to MainActivity with loginAppLinkType naming this
                        // command, leaving the follow-up to MainActivity; a logged-in user with a
                        // card number reaches startBarcodeActivity, and one without a card number
                        // gets no navigation.
                        case "BARCODE_KAKAO": {
                                //비로그인 시 메인으로 이동, 로그인 시 바코드 화면 이동
                                try {
                                    if (!"Y".equals(AppPreferences.getInstance(context).getPREF_APP_LOGIN_YN())) {
                                        Intent intent = new Intent(context, MainActivity.class);
                                        intent.putExtra("loginAppLinkType", "BARCODE_KAKAO");
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        context.startActivity(intent);
                                        ((Activity) context).overridePendingTransition(0, 0);
                                    } else {
                                        if (!"".equals(AppPreferences.getInstance(context).getPREF_APP_CARDNO())) {
                                            AppUtils.startBarcodeActivity(context);
                                        }
                                    }
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            }
                            break;
                        case "SETTING": {
                                //셋팅 이동
                                //네이티브(SETTING) - 업데이트 팝업 모듈(s)
                                String appNativeKey = "SETTING";
                                try {
                                    // When the stored requirement for the "SETTING" key is above
                                    // the installed version, the update dialog replaces the
                                    // settings screen; otherwise SettingActivity opens with the
                                    // slide transition.
                                    if (AppUtils.isNativeUpdate(context, appNativeKey)) {
                                        showUpdateDialog(context);
                                    } else {
                                        Intent intentSetting = new Intent(context, SettingActivity.class);
                                        context.startActivity(intentSetting);
                                        ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                    }
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                                //네이티브(SETTING) - 업데이트 팝업 모듈(e)
                            }
                            break;
                        case "SMART_RECEIPT_SETTING": {
                                //전자영수증 설정 화면
                                Intent intent = new Intent(context, TermsSmartReceiptActivity.class);
                                // Passes the currently stored receipt agreement flag as "state",
                                // so the screen opens reflecting the saved choice.
                                intent.putExtra("state", AppPreferences.getInstance(context).getPREF_APP_SMART_RECEIPT_AGREE_YN());
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                            }
                            break;
                        case "REVIEW_LIST_ALL": {
                                String urlRefPre = "";
                                String titleRefPre = "";

                                // The product code comes from hrefCode when it is present, with
                                // hrefTitle as the page title or a default; with hrefCode empty,
                                // hrefTitle is used as the product code and the default title is
                                // shown. So code "P1" with an empty title gives ?productCd=P1
                                // under the default title, and an empty code with title "P2" gives
                                // ?productCd=P2.
                                if (!hrefCodeStr.equals("")) {
                                    urlRefPre = "/renew/product/reviewListAll.do" + "?productCd=" + hrefCodeStr;
                                    titleRefPre = hrefTitleStr.equals("") ? "제품 리뷰 리스트" : hrefTitleStr;
                                } else {
                                    urlRefPre = "/renew/product/reviewListAll.do" + "?productCd=" + hrefTitleStr;
                                    titleRefPre = "제품 리뷰 리스트";
                                }

                                try {
                                    //로그인 되었다면 서브 페이지 이동, 비로그인일 경우 로그인 화면 이동
                                    if (!"Y".equals(AppPreferences.getInstance(context).getPREF_APP_LOGIN_YN())) {
                                        //로그인되지 않은 상태인 경우 로그인 페이지 이동
                                        Intent intent = new Intent(context, MainActivity.class);
                                        intent.putExtra("loginAppLinkType", "REVIEW_LIST_ALL");
                                        intent.putExtra("loginAppLinkUrl", ServerConfig.BASE_API_URL + urlRefPre);
                                        intent.putExtra("loginAppLinkTitle", titleRefPre);
                                        SLog.i("제품 리뷰 리스트 이동 :::"+urlRefPre);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        context.startActivity(intent);
                                        ((Activity) context).overridePendingTransition(0, 0);
                                    } else {
                                        //서브 페이지 이동
                                        Intent intent = new Intent(context, SubWebViewActivity.class);
                                        intent.putExtra("URL", ServerConfig.BASE_API_URL + urlRefPre);
                                        intent.putExtra("TITLE", titleRefPre);
                                        intent.putExtra("HEADER", "home");

                                        Activity activity = (Activity) context;
                                        activity.startActivityForResult(intent, 411);
                                        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                    }
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            }
                            break;
                        case "REWARD_PALLETE": {
                                String urlRefPre = "";
                                String titleRefPre = "";

                                // Uses the same code-or-title selection as REVIEW_LIST_ALL, but
                                // builds on ServerConfig.TheZoomDetail with a prdId parameter and
                                // passes the result without a BASE_API_URL prefix in both the
                                // logged-out and logged-in branches.
                                if (!hrefCodeStr.equals("")) {
                                    urlRefPre = ServerConfig.TheZoomDetail + "?prdId=" + hrefCodeStr;
                                    titleRefPre = hrefTitleStr.equals("") ? "리워드 팔레트" : hrefTitleStr;
                                } else {
                                    urlRefPre = ServerConfig.TheZoomDetail + "?prdId=" + hrefTitleStr;
                                    titleRefPre = "리워드 팔레트";
                                }

                                try {
                                    //로그인 되었다면 서브 페이지 이동, 비로그인일 경우 로그인 화면 이동
                                    if (!"Y".equals(AppPreferences.getInstance(context).getPREF_APP_LOGIN_YN())) {
                                        //로그인되지 않은 상태인 경우 로그인 페이지 이동
                                        Intent intent = new Intent(context, MainActivity.class);
                                        intent.putExtra("loginAppLinkType", "REWARD_PALLETE");
                                        intent.putExtra("loginAppLinkUrl", urlRefPre);
                                        intent.putExtra("loginAppLinkTitle", titleRefPre);
                                        SLog.i("the pallete 이동:::"+urlRefPre);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        context.startActivity(intent);
                                        ((Activity)context).overridePendingTransition(0, 0);
                                    } else {
                                        Intent intent = new Intent(context, SubWebViewActivity.class);
                                        intent.putExtra("URL", urlRefPre);
                                        intent.putExtra("TITLE", titleRefPre);
                                        intent.putExtra("HEADER", "home");

                                        Activity activity = (Activity) context;
                                        activity.startActivityForResult(intent, 411);
                                        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                                    }
                                } catch (Exception e) {
                                    SLog.e(e.toString());
                                }
                            }
                            break;
                        // Unknown commands are only logged, except when the raw value contains
                        // both "newMainDataList.do" and "utm_campaign"; that value is handed to
                        // MainActivity unchanged as linkUrl, so a main-data URL with campaign
                        // parameters given as a type-2 value still reaches the main screen.
                        default:
                            SLog.e("앱 이동:::미정의 링크:::"+hrefValue);
                            SLog.e("앱 이동:::이벤트 링크:::newMainDataList.do : "+hrefValue.contains("newMainDataList.do"));
                            SLog.e("앱 이동:::이벤트 링크:::utm_campaign : "+hrefValue.contains("utm_campaign"));
                            if(hrefValue.contains("newMainDataList.do") && hrefValue.contains("utm_campaign")){
                                try {
                                    Intent intent = new Intent(context, MainActivity.class);
                                    intent.putExtra("appLink", true);
                                    intent.putExtra("linkUrl", hrefValue);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    context.startActivity(intent);
                                    ((Activity) context).overridePendingTransition(0, 0);
                                    SLog.i("앱 이동:::MAIN");
                                }catch (Exception e){
                                    SLog.e(e.toString());
                                }
                            }
                            break;
                    }
                } catch (Exception e) {
                    // Any exception thrown inside a command, including a ClassCastException from a
                    // non-Activity context, ends up here and is only logged; a startActivity call
                    // made before the failing line has already been issued.
                    SLog.e(e.toString());
                }
            }
        }else if("3".equals(hrefTypeStr)){
            // URL(외부 URL) 이동
            if(hrefValueStr!=null&&!"".equals(hrefValueStr)){
                if (URLUtil.isValidUrl(hrefValueStr)) {
                    try {
                        Uri webpage = Uri.parse(hrefValueStr);
                        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                        context.startActivity(intent);
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }
                }else{
                    try {
                        if(!hrefValueStr.startsWith("http://") && !hrefValueStr.startsWith("https://")){
                            String urlWithProtocol = "http://" + hrefValueStr;
                            if (URLUtil.isValidUrl(urlWithProtocol)) {
                                Uri webpage = Uri.parse(urlWithProtocol);
                                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                                context.startActivity(intent);
                            }
                        }
                    }catch (Exception e){
                        SLog.e(e.toString());
                    }
                }
            }
        }
    }

    //서브 웹뷰 화면 이동
    public static void startSubWebviewActivity(Context context, String url, String title, String header){
        // Opens SubWebViewActivity on BASE_API_URL + url, so url has to be a relative server path.
        // It starts the screen for a result with request code 411, like moveAppLink's type-1
        // branch, and therefore needs an Activity context for the cast.
        Intent intent = new Intent(context, SubWebViewActivity.class);
        intent.putExtra("URL", ServerConfig.BASE_API_URL+url);
        intent.putExtra("TITLE", title);
        intent.putExtra("HEADER", header);
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 411);
        activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    
    //바코드 화면 이동
    public static void startBarcodeActivity(Context context){
        // 네이티브(BARCODE) - 업데이트 팝업 모듈(s)
        String appNativeKey = "BARCODE";
        // Checks the stored requirement for the "BARCODE" key first; if the installed version is
        // below it, the update dialog appears instead of the barcode screen. Otherwise
        // BarcodeActivity opens with the same open/hold transition pair the login dialog uses. Any
        // failure, including a non-Activity context, is logged.
        try {
            if (isNativeUpdate(context, appNativeKey)) {
                showUpdateDialog(context);
            } else {
                Intent intent = new Intent(context, BarcodeActivity.class);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.anim_open, R.anim.anim_hold);
            }
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        // 네이티브(BARCODE) - 업데이트 팝업 모듈(e)
    }
}
