/*
 * Home-screen widget that shows either a logged-out layout or the member's barcode, point balance
 * and grade, and sends taps on its parts back to itself as broadcasts. On update it checks
 * power-save mode and login. When power saving is off and the user is logged in, loadBarcodeData
 * fetches customer info, stores point, level and grade in AppPreferences, then redraws; otherwise
 * it redraws from the stored values. Redrawing runs buildWidgetViews once per widget id, each on
 * its own thread. onReceive logs each tap as an analytics event, then either refreshes or opens
 * WidgetGateActivity with a link type.
 */
package com.alvobex.handset.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;
import android.widget.RemoteViews;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.model.CustomerInfo;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.task.BarcodeTask;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import io.imqa.mpm.network.MPMInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class BPMiniWidget extends AppWidgetProvider {

    /**
     * Each of these is rebuilt on every loadBarcodeData call, so no client is reused between
     * fetches.
     */
    private OkHttpClient httpClient;
    private Retrofit retrofit;
    private HandsetApiService barcodeService;
    private HttpLoggingInterceptor loggingInterceptor;

    /**
     * Custom actions for the click intents; each is sent back to this provider and dispatched in
     * onReceive.
     */
    private static final String ACTION_LOGO		= "com.alvobex.handset.widget.BPWidget.ACTION_LOGO";
    private static final String ACTION_LOGIN	= "com.alvobex.handset.widget.BPWidget.ACTION_LOGIN";
    private static final String ACTION_SEARCH	= "com.alvobex.handset.widget.BPWidget.ACTION_SEARCH";
    private static final String ACTION_RECENT	= "com.alvobex.handset.widget.BPWidget.ACTION_RECENT";
    private static final String ACTION_BARCODE	= "com.alvobex.handset.widget.BPWidget.ACTION_BARCODE";


    /**
     * Runs on a new thread so that the blocking get() on the barcode task stays off the
     * broadcast's main thread; any exception inside is logged, and that widget is not updated.
     */
    static void buildWidgetViews(final Context context, final AppWidgetManager appWidgetManager, final int appWidgetId){

        (new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    // Built fresh each time, so every visibility, text and click target is set
                    // from scratch on each call.
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.activity_widget_bp_mini);

                    //로그인 체크
                    if(AppUtils.isAppAutoLogin(context)){
                        remoteViews.setViewVisibility(R.id.mini_noLayout, View.GONE);
                        remoteViews.setViewVisibility(R.id.mini_yesLayout, View.VISIBLE);
                        //로그인 이면 바코드 셋팅
                        String cardNo = AppPreferences.getInstance(context).getPREF_APP_CARDNO();
                        // The barcode size is 200 by 38 scaled by the density from
                        // WidgetLinkHelper and truncated to int; at 2.0 that gives 400 by 76
                        // pixels.
                        float density = WidgetLinkHelper.getDensity(context);
                        int width = (int)(200 * density);
                        int height = (int)(38 * density);
                        if(cardNo != null && !"".equals(cardNo)) {

                            remoteViews.setTextViewText(R.id.mini_cardNo, CommonUtils.getBarcodeViewNo(cardNo));

                            try {
                                // Blocks this worker thread until BarcodeTask finishes on the
                                // thread pool; on an exception or a null bitmap the image keeps
                                // its layout default, while the card number text is still set.
                                Bitmap image = (Bitmap) new BarcodeTask(context, width, height, cardNo, "normal").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
                                if (image != null) {
                                    remoteViews.setImageViewBitmap(R.id.mini_barcodeImg, image);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        String myPoint = AppPreferences.getInstance(context).getPREF_APP_MY_POINT();
                        if(myPoint != null && !"".equals(myPoint)) {
                            // The stored point must parse as an int; a non-numeric value throws
                            // NumberFormatException, and the outer catch logs it and skips the
                            // update for this widget.
                            remoteViews.setTextViewText(R.id.mini_myPoint, CommonUtils.getCurrencyFormat(Integer.parseInt(myPoint)) + "P");
                        }

                        String gradeNm = AppPreferences.getInstance(context).getPREF_APP_GRADENM();
                        if(gradeNm != null && !"".equals(gradeNm)) {
                            remoteViews.setTextViewText(R.id.mini_membership, gradeNm);
                        }
                    }else{
                        // Logged out: only the login layout is shown, and no stored member data is
                        // read.
                        remoteViews.setViewVisibility(R.id.mini_noLayout, View.VISIBLE);
                        remoteViews.setViewVisibility(R.id.mini_yesLayout, View.GONE);
                    }


                    //LOGO
                    Intent intentLogo = new Intent(context, BPMiniWidget.class);
                    intentLogo.setAction(ACTION_LOGO);
                    // Request code is the widget id and the flags are 0; the five intents share
                    // that code but differ by action, so each one gets its own PendingIntent.
                    PendingIntent piLogo = PendingIntent.getBroadcast(context, appWidgetId, intentLogo, 0);
                    remoteViews.setOnClickPendingIntent(R.id.mini_logo, piLogo);

                    //Search
                    Intent intentSearch = new Intent(context, BPMiniWidget.class);
                    intentSearch.setAction(ACTION_SEARCH);
                    PendingIntent piSearch = PendingIntent.getBroadcast(context, appWidgetId, intentSearch, 0);
                    remoteViews.setOnClickPendingIntent(R.id.mini_search, piSearch);

                    //Recent
                    Intent intentRecent = new Intent(context, BPMiniWidget.class);
                    intentRecent.setAction(ACTION_RECENT);
                    PendingIntent piRecent = PendingIntent.getBroadcast(context, appWidgetId, intentRecent, 0);
                    remoteViews.setOnClickPendingIntent(R.id.mini_recent, piRecent);

                    //Login
                    Intent intentLogin = new Intent(context, BPMiniWidget.class);
                    intentLogin.setAction(ACTION_LOGIN);
                    PendingIntent piLogin = PendingIntent.getBroadcast(context, appWidgetId, intentLogin, 0);
                    remoteViews.setOnClickPendingIntent(R.id.mini_login, piLogin);

                    //Barcode clicked
                    Intent intentBarcode = new Intent(context, BPMiniWidget.class);
                    intentBarcode.setAction(ACTION_BARCODE);
                    PendingIntent piBarcode = PendingIntent.getBroadcast(context, appWidgetId, intentBarcode, 0);
                    remoteViews.setOnClickPendingIntent(R.id.mini_barcodeImg, piBarcode);



                    // Only this call publishes the views; if anything above throws, the widget
                    // keeps its previous content.
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews);

                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }
        })).start();
    }

    @Override
    public void onEnabled(Context context) {
        // Logs the first widget installation
        try {
            // Runs when the first instance of this widget is added; an analytics failure is logged
            // and does not affect the widget.
            GoogleAnalyticsHelper ga_helper = new GoogleAnalyticsHelper(context);
            ga_helper.sendEvent("앱^바코드위젯^AOS", "APP_WIDGET_AOS", "최초 설치 시", "위젯 최초 설치");
        }catch(Exception ee){
            SLog.e(ee.toString());
        }
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        try {
            // isPowerSaveMode is called only on Lollipop and later; older versions count as not
            // saving power.
            PowerManager powerManager = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
            boolean isPowerSaveOn = false;
            if( Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ){
                isPowerSaveOn = false;
            }else{
                if(powerManager.isPowerSaveMode()){
                    isPowerSaveOn = true;
                }else{
                    isPowerSaveOn = false;
                }
            }

            // In power-save mode, or when logged out, no network call is made and the widget
            // redraws from stored preferences.
            if(isPowerSaveOn){
                SLog.d("위젯:::미니:::절전모드");
                onUpdateWidget(context, appWidgetManager, appWidgetIds);
            }else{
                SLog.d("위젯:::미니:::절전모드가 아님");
                if(AppUtils.isAppAutoLogin(context)){

                    loadBarcodeData(context, appWidgetManager, appWidgetIds);
                }else{
                    onUpdateWidget(context, appWidgetManager, appWidgetIds);
                }
            }

        } catch (Exception e) {
            // Any failure falls back to a redraw from stored values, so the widget still updates.
            SLog.e(e.toString());
            onUpdateWidget(context, appWidgetManager, appWidgetIds);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super dispatches the standard widget broadcasts to onUpdate, onDeleted, onEnabled and
        // onDisabled before this method checks the action itself.
        super.onReceive(context, intent);

        String action = intent.getAction();

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Ids of every placed instance of this provider; refreshes use these rather than any ids
        // carried in the intent.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), BPMiniWidget.class.getName()));



        // A broadcast without an action is ignored.
        if( action == null || "".equals(action))
            return;


        try{

            // Stays empty for the update action; each tap action sets a link type, which decides
            // below whether to refresh or open an activity.
            String linkType = "";

            if( AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) ){
                // Refreshes through onUpdate only when at least one instance is placed.
                if( appWidgetIds != null && appWidgetIds.length > 0 ){
                    onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);
                }
            }
            else if( ACTION_LOGO.equals(action) ){
                SLog.d("ACTION_LOGO");
                linkType = "LINK_LOGO";
                try {
                    GoogleAnalyticsHelper ga_helper = new GoogleAnalyticsHelper(context);
                    ga_helper.sendEvent("앱^바코드위젯^AOS", "APP_WIDGET_AOS", "로고", "4*1 로고");
                }catch(Exception ee){
                    SLog.e(ee.toString());
                }
            }
            else if( ACTION_SEARCH.equals(action) ){
                SLog.d("ACTION_SEARCH");
                linkType = "LINK_SEARCH";
                try {
                    GoogleAnalyticsHelper ga_helper = new GoogleAnalyticsHelper(context);
                    ga_helper.sendEvent("앱^바코드위젯^AOS", "APP_WIDGET_AOS", "검색", "4*1 검색");
                }catch(Exception ee){
                    SLog.e(ee.toString());
                }
            }
            else if( ACTION_RECENT.equals(action) ){
                SLog.d("ACTION_RECENT");

                try {
                    GoogleAnalyticsHelper ga_helper = new GoogleAnalyticsHelper(context);
                    ga_helper.sendEvent("앱^바코드위젯^AOS", "APP_WIDGET_AOS", "새로고침", "4*1 새로고침");
                }catch(Exception ee){
                    SLog.e(ee.toString());
                }

                linkType = "LINK_RECENT";
            }
            else if( ACTION_LOGIN.equals(action) ){
                SLog.d("ACTION_LOGIN");
                linkType = "LINK_LOGIN";
                try {
                    GoogleAnalyticsHelper ga_helper = new GoogleAnalyticsHelper(context);
                    ga_helper.sendEvent("앱^바코드위젯^AOS", "APP_WIDGET_AOS", "로그인", "4*1 로그인");
                }catch(Exception ee){
                    SLog.e(ee.toString());
                }
            }
            else if( ACTION_BARCODE.equals(action) ){
                SLog.d("ACTION_BARCODE");
                linkType = "LINK_BARCODE";
                try {
                    GoogleAnalyticsHelper ga_helper = new GoogleAnalyticsHelper(context);
                    ga_helper.sendEvent("앱^바코드위젯^AOS", "APP_WIDGET_AOS", "바코드", "4*1 바코드");
                }catch(Exception ee){
                    SLog.e(ee.toString());
                }
            }

            // LINK_RECENT first redraws from stored values so the tap shows a result at once, then
            // runs onUpdate, which may fetch fresh data and redraw again.
            if( !"".equals(linkType) ){
                if("LINK_RECENT".equals(linkType)){
                    onUpdateWidget(context, appWidgetManager, appWidgetIds);
                    onUpdate(context, appWidgetManager, appWidgetIds);
                }
                else{
                    // Every other link type opens WidgetGateActivity with it as the linkType
                    // extra; NEW_TASK is needed because a receiver's context has no activity task.
                    Intent intentLink = new Intent(context, WidgetGateActivity.class);
                    intentLink.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentLink.putExtra("linkType", linkType);
                    context.startActivity(intentLink);
                }
            }

        } catch (Exception e) {
            SLog.e(e.toString());
        }


    }


    /**
     * Starts one buildWidgetViews thread per id and does not wait for them, so it returns before
     * any widget is redrawn; an empty array does nothing.
     */
    public void onUpdateWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            buildWidgetViews(context, appWidgetManager, appWidgetId);
        }
    }








    /**
     * 위젯 바코드 정보를 가져오는 함수
     */
    private void loadBarcodeData(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {

        try {

            // Level NONE, so the logging interceptor records nothing.
            loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .addNetworkInterceptor(new MPMInterceptor()) // add MPMInterceptor
                    .addInterceptor(loggingInterceptor)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(ServerConfig.BASE_API_URL)
                    .client(httpClient)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .build();

            barcodeService = retrofit.create(HandsetApiService.class);

            // Each credential read is guarded separately, so if one read throws, that value is
            // sent as an empty string and the others are still read.
            String userId = "";
            try {
                //사용자 아이디
                userId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
            } catch (Exception e) {
                SLog.e(e.toString());
            }
            String nonUserId = "";
            try {
                nonUserId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
            } catch (Exception e) {
                SLog.e(e.toString());
            }
            String sessionKey = "";
            try {
                sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
            } catch (Exception e) {
                SLog.e(e.toString());
            }


            Call<CustomerInfo> connection = barcodeService.callBarcodeData(userId, nonUserId, sessionKey);
            // enqueue returns at once; the widget is redrawn only from the callback, on success,
            // on an HTTP error status and on failure alike.
            connection.enqueue(new Callback<CustomerInfo>() {
                @Override
                public void onResponse(Call<CustomerInfo> call, Response<CustomerInfo> response) {

                    try {
                        SLog.d("위젯(미니) 데이터 통신 완료");
                        SLog.d(call.request().toString());
                        if (response.isSuccessful()) {
                            CustomerInfo info = response.body();

                            // Only a successful response overwrites the stored point, level and
                            // grade; a null body throws here, and the catch below still redraws
                            // with the old values.
                            AppPreferences.getInstance(context).setPREF_APP_MY_POINT(info.getPoint());
                            AppPreferences.getInstance(context).setPREF_APP_MY_LEVEL(info.getBeautyLv());
                            AppPreferences.getInstance(context).setPREF_APP_GRADENM(info.getGradeNm());
                        }
                        onUpdateWidget(context, appWidgetManager, appWidgetIds);
                    } catch (Exception e) {
                        SLog.e(e.toString());
                        onUpdateWidget(context, appWidgetManager, appWidgetIds);
                    }
                }

                @Override
                public void onFailure(Call<CustomerInfo> call, Throwable t) {
                    //에러가 난 경우..
                    SLog.e(t.toString());
                    // A network failure keeps the stored values and redraws with them.
                    onUpdateWidget(context, appWidgetManager, appWidgetIds);
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
            // Errors while building the client or request skip the fetch and redraw from stored
            // values.
            onUpdateWidget(context, appWidgetManager, appWidgetIds);
        }
    }
}
