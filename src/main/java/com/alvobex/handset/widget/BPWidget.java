/*
 * Runs a home-screen widget that shows a membership barcode, point balance and grade when the app
 * is set to auto-login, or a login panel otherwise. Update broadcasts reach onUpdate, which either
 * redraws at once from cached preferences (power-save mode, no auto-login, or any error) or first
 * fetches customer data over Retrofit, stores point, level and grade in AppPreferences and then
 * redraws. Every redraw goes through onUpdateWidget, which runs refreshWidget on a separate thread
 * for each widget id, building RemoteViews from those preferences. Button taps come back to this
 * provider as custom broadcasts; onReceive logs an analytics event, then either refreshes the
 * widgets or opens WidgetGateActivity with a link type.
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
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.model.CustomerInfo;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.task.BarcodeTask;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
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

public class BPWidget extends AppWidgetProvider {

    /**
     * The networking fields are used only inside fetchPointsAndUpdate, which rebuilds and
     * overwrites all four on every call, so no client is reused between updates.
     */
    private HandsetApiService apiService;
    private Retrofit retrofit;
    private OkHttpClient httpClient;
    private HttpLoggingInterceptor logInterceptor;

    /**
     * Whatever happens here, the widgets are redrawn: the failure callback, every response
     * (successful or not) and any exception all end in onUpdateWidget. A failed or unsuccessful
     * call leaves the cached point, level and grade unchanged, so the redraw shows the last stored
     * values.
     */
    private void fetchPointsAndUpdate(final Context context, final AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        try {
            // Logging is set to NONE, so this interceptor is in the chain but records no request
            // or response bodies.
            logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            // OkHttpClient
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(1L, TimeUnit.MINUTES)
                    .readTimeout(1L, TimeUnit.MINUTES)
                    .writeTimeout(1L, TimeUnit.MINUTES)
                    .addNetworkInterceptor(new MPMInterceptor())
                    .addInterceptor(logInterceptor).build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(ServerConfig.BASE_API_URL)
                    .client(httpClient)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .build();

            apiService = retrofit.create(HandsetApiService.class);

            // Each identifier is read in its own try, so a failure reading one leaves that value
            // as "" and the request is still sent with the others.
            String custNo = "";
            try {
                // 고객번호
                custNo = AppPreferences.getInstance(context).getPREF_APP_CSTMID(); // APP 고객번호
            } catch (Exception e) {
                SLog.e(e.toString());
            }

            String ucid = "";
            try {
                // 통합고객ID
                ucid = AppPreferences.getInstance(context).getPREF_APP_UCSTMID(); // 통합 ID
            } catch (Exception e) {
                SLog.e(e.toString());
            }

            String sessionKey = "";
            try {
                sessionKey = AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
            } catch (Exception e) {
                SLog.e(e.toString());
            }

            // The request carries customer number, integrated ID and session key in that order;
            // enqueue runs it asynchronously, so this method returns before any preference is
            // updated.
            Call<CustomerInfo> call = apiService.callBarcodeData(custNo, ucid, sessionKey);
            call.enqueue(new Callback<CustomerInfo>() {
                @Override
                public void onFailure(Call<CustomerInfo> call, Throwable t) {
                    SLog.e(t.toString());

                    onUpdateWidget(context, appWidgetManager, appWidgetIds);
                }

                @Override
                public void onResponse(Call<CustomerInfo> call, Response<CustomerInfo> response) {
                    try {
                        SLog.d("위젯 데이터 통신 완료");
                        SLog.d(call.request().toString());

                        // Only a successful HTTP status writes new values; any exception while
                        // storing them, such as from a missing body, falls to the catch below,
                        // which still redraws.
                        if (response.isSuccessful()) {
                            CustomerInfo data = response.body();

                            AppPreferences.getInstance(context).setPREF_APP_MY_POINT(data.getPoint());
                            AppPreferences.getInstance(context).setPREF_APP_MY_LEVEL(data.getBeautyLv());
                            AppPreferences.getInstance(context).setPREF_APP_GRADENM(data.getGradeNm());
                        }

                        // The redraw comes after the three writes so refreshWidget reads the new
                        // point and grade.
                        onUpdateWidget(context, appWidgetManager, appWidgetIds);
                    } catch (Exception e) {
                        SLog.e(e.toString());

                        onUpdateWidget(context, appWidgetManager, appWidgetIds);
                    }
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
            onUpdateWidget(context, appWidgetManager, appWidgetIds);
        }
    }

    /**
     * Builds the whole widget on a new thread because the barcode task is awaited with a blocking
     * get. The login panel or the logout panel is shown depending on auto-login, and only the
     * shown panel is filled. Any exception is logged and the widget is left as it was, since
     * updateAppWidget is then never reached.
     */
    static void refreshWidget(final Context context, final AppWidgetManager appWidgetManager, final int appWidgetId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.bp_widget);

                    if (AppUtils.isAppAutoLogin(context)) {
                        updateViews.setViewVisibility(R.id.bp_gate_logout_layout, View.GONE);
                        updateViews.setViewVisibility(R.id.bp_gate_login_layout, View.VISIBLE);

                        // 바코드 뷰 적용 시작
                        String cardNo = AppPreferences.getInstance(context).getPREF_APP_CARDNO(); // 멤버십 카드번호

                        // ----------------------------------------------------------------
                        // 바코드 이미지 출력 사이즈 조절
                        float density = WidgetLinkHelper.getDensity(context);

                        // The barcode bitmap is sized at 200 by 40 density-independent units
                        // converted to pixels; for example a density of 2.0 gives 400 by 80
                        // pixels, and 2.625 gives 525 by 105 after truncation.
                        int realImageWidth = (int) (200f * density);
                        int realImageHeight = (int) (40f * density);
                        // ----------------------------------------------------------------

                        if (cardNo != null && !"".equals(cardNo)) {
                            // The number label is set before the barcode image is made, so if the
                            // barcode task fails the text still appears and only the image keeps
                            // its previous content.
                            updateViews.setTextViewText(R.id.bp_barcode_numberLabel, CommonUtils.getBarcodeViewNo(cardNo));
                            try {
                                BarcodeTask barcodeTask = new BarcodeTask(context, realImageWidth, realImageHeight, cardNo, "normal");
                                // Blocks this worker thread until the AsyncTask finishes; a null
                                // bitmap leaves the image view unchanged.
                                Bitmap barcodeBitmap = barcodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();

                                if (barcodeBitmap != null) {
                                    updateViews.setImageViewBitmap(R.id.bp_barcode_barcodeImage, barcodeBitmap);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // 바코드 뷰 적용 끝

                        // 마이 포인트 라벨 적용 시작
                        String myPoint = AppPreferences.getInstance(context).getPREF_APP_MY_POINT(); // 마이 포인트

                        // The stored point is parsed as an integer and formatted by
                        // getCurrencyFormat with a "P" suffix; an empty or null value leaves the
                        // layout's existing text.
                        if (myPoint != null && !"".equals(myPoint)) { // 마이 포인트가 있을 때만 라벨 표시
                            updateViews.setTextViewText(R.id.bp_gate_login_pointText, CommonUtils.getCurrencyFormat(Integer.parseInt(myPoint)) + "P");
                        }
                        // 마이 포인트 라벨 적용 끝

                        // 등급 뷰 적용 시작
                        String gradeNm = AppPreferences.getInstance(context).getPREF_APP_GRADENM(); // 등급

                        // Empty or null grade leaves the layout's existing text in place.
                        if (gradeNm != null && !"".equals(gradeNm)) { // 등급이 있을 때만 라벨 표시
                            updateViews.setTextViewText(R.id.bp_gate_login_gradeText, gradeNm);
                        }
                        // 등급 뷰 적용 끝
                    } else {
                        // Not auto-logged-in swaps the panels the other way round, and no barcode,
                        // point or grade values are read.
                        updateViews.setViewVisibility(R.id.bp_gate_login_layout, View.GONE);
                        updateViews.setViewVisibility(R.id.bp_gate_logout_layout, View.VISIBLE);
                    }

                    // 로고 클릭
                    Intent link1Intent = new Intent(context, BPWidget.class);
                    link1Intent.setAction("com.alvobex.handset.widget.BPWidget.ACTION_LOGO");
                    // All buttons use the widget id as request code with flag 0, but each intent
                    // has a different action, so Android keeps a separate PendingIntent per
                    // button. Each one sends a broadcast back to this provider, where onReceive
                    // maps the action to a link type.
                    PendingIntent linkPending1Intent = PendingIntent.getBroadcast(context, appWidgetId, link1Intent, 0);
                    updateViews.setOnClickPendingIntent(R.id.bp_ap_logo_layout, linkPending1Intent);

                    // 검색 클릭
                    Intent link2Intent = new Intent(context, BPWidget.class);
                    link2Intent.setAction("com.alvobex.handset.widget.BPWidget.ACTION_SEARCH");
                    PendingIntent linkPending2Intent = PendingIntent.getBroadcast(context, appWidgetId, link2Intent, 0);
                    updateViews.setOnClickPendingIntent(R.id.bp_gate_search_layout, linkPending2Intent);

                    // 새로고침 클릭
                    Intent link9Intent = new Intent(context, BPWidget.class);
                    link9Intent.setAction("com.alvobex.handset.widget.BPWidget.ACTION_RECENT");
                    PendingIntent linkPending9Intent = PendingIntent.getBroadcast(context, appWidgetId, link9Intent, 0);
                    updateViews.setOnClickPendingIntent(R.id.bp_gate_refresh_layout, linkPending9Intent);

                    // 로그인 클릭
                    Intent link3Intent = new Intent(context, BPWidget.class);
                    link3Intent.setAction("com.alvobex.handset.widget.BPWidget.ACTION_LOGIN");
                    PendingIntent linkPending3Intent = PendingIntent.getBroadcast(context, appWidgetId, link3Intent, 0);
                    updateViews.setOnClickPendingIntent(R.id.bp_gate_logout_loginBtn, linkPending3Intent);

                    // 멤버십 카드 클릭
                    Intent link4Intent = new Intent(context, BPWidget.class);
                    link4Intent.setAction("com.alvobex.handset.widget.BPWidget.ACTION_BARCODE");
                    PendingIntent linkPending4Intent = PendingIntent.getBroadcast(context, appWidgetId, link4Intent, 0);
                    // The tap target for the membership card is the barcode image itself, not a
                    // surrounding layout.
                    updateViews.setOnClickPendingIntent(R.id.bp_barcode_barcodeImage, linkPending4Intent);

                    // 포인트 조회 클릭
                    Intent link5Intent = new Intent(context, BPWidget.class);
                    link5Intent.setAction("com.alvobex.handset.widget.BPWidget.ACTION_POINT_INQUIRY");
                    PendingIntent linkPending5Intent = PendingIntent.getBroadcast(context, appWidgetId, link5Intent, 0);
                    updateViews.setOnClickPendingIntent(R.id.bp_pointInquiryBtn, linkPending5Intent);

                    // 뷰포설문 클릭
                    Intent link6Intent = new Intent(context, BPWidget.class);
                    link6Intent.setAction("com.alvobex.handset.widget.BPWidget.ACTION_SURVEY");
                    PendingIntent linkPending6Intent = PendingIntent.getBroadcast(context, appWidgetId, link6Intent, 0);
                    updateViews.setOnClickPendingIntent(R.id.bp_survey_layout, linkPending6Intent);

                    // 이벤트 클릭
                    Intent link7Intent = new Intent(context, BPWidget.class);
                    link7Intent.setAction("com.alvobex.handset.widget.BPWidget.ACTION_EVENT");
                    PendingIntent linkPending7Intent = PendingIntent.getBroadcast(context, appWidgetId, link7Intent, 0);
                    updateViews.setOnClickPendingIntent(R.id.bp_gate_event_layout, linkPending7Intent);

                    // 위젯 리스트에서 공통 전달
                    appWidgetManager.updateAppWidget(appWidgetId, updateViews);
                } catch (Exception e) {
                    // Includes failures from parsing the stored point; the updateAppWidget call is
                    // skipped, so the widget keeps its previous views.
                    SLog.e(e.toString());
                }
            }
        }).start();
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onEnabled(Context context) {
        try {
            GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
            googleAnalyticsHelper.sendEvent("앱^바코드위젯^AOS", "APP_WIDGET_AOS", "최초 설치 시", "위젯 최초 설치");
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String action = intent.getAction();

        AppWidgetManager wm = AppWidgetManager.getInstance(context);
        // The ids are looked up for every widget of this provider, not taken from the intent, so a
        // refresh or update redraws all placed instances.
        int[] appWidgetIds = wm.getAppWidgetIds(new ComponentName(context.getPackageName(), BPWidget.class.getName()));

        if (action != null && !"".equals(action)) {

            try {
                // For an update broadcast with at least one placed widget, onUpdate starts the
                // normal fetch-or-cache path; action is then cleared so the dispatch step below
                // does nothing.
                if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
                    if (appWidgetIds != null && appWidgetIds.length > 0) {
                        onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);
                    }

                    action = "";
                } else if ("com.alvobex.handset.widget.BPWidget.ACTION_LOGO".equals(action)) { // 로고 클릭
                    SLog.d("ACTION_LOGO");

                    // Each custom action is rewritten to a LINK_ value, which is what the dispatch
                    // step and WidgetGateActivity use as the link type.
                    action = "LINK_LOGO";

                    try {
                        GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                        googleAnalyticsHelper.sendEvent("앱^바코드위젯^AOS", "APP_WIDGET_AOS", "로고", "4*2 로고");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else if ("com.alvobex.handset.widget.BPWidget.ACTION_SEARCH".equals(action)) { // 검색 클릭
                    SLog.d("ACTION_SEARCH");

                    action = "LINK_SEARCH";

                    try {
                        GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                        googleAnalyticsHelper.sendEvent("앱^바코드위젯^AOS", "APP_WIDGET_AOS", "검색", "4*2 검색");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else if ("com.alvobex.handset.widget.BPWidget.ACTION_RECENT".equals(action)) { // 새로고침 클릭
                    SLog.d("ACTION_RECENT");

                    try {
                        GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                        googleAnalyticsHelper.sendEvent("앱^바코드위젯^AOS", "APP_WIDGET_AOS", "새로고침", "4*2 새로고침");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }

                    // The refresh action is the only one handled here instead of being passed to
                    // WidgetGateActivity.
                    action = "LINK_RECENT";
                } else if ("com.alvobex.handset.widget.BPWidget.ACTION_LOGIN".equals(action)) { // 로그인 클릭
                    SLog.d("ACTION_LOGIN");

                    action = "LINK_LOGIN";

                    try {
                        GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                        googleAnalyticsHelper.sendEvent("앱^바코드위젯^AOS", "APP_WIDGET_AOS", "로그인", "4*2 로그인");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else if ("com.alvobex.handset.widget.BPWidget.ACTION_BARCODE".equals(action)) { // 멤버십 카드 클릭
                    SLog.d("ACTION_BARCODE");

                    action = "LINK_BARCODE";

                    try {
                        GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                        googleAnalyticsHelper.sendEvent("앱^바코드위젯^AOS", "APP_WIDGET_AOS", "바코드", "4*2 바코드");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else if ("com.alvobex.handset.widget.BPWidget.ACTION_POINT_INQUIRY".equals(action)) { // 포인트 조회 클릭
                    SLog.d("ACTION_POINT_INQUIRY");

                    action = "LINK_POINT_INQUIRY";

                    try {
                        GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                        googleAnalyticsHelper.sendEvent("앱^바코드위젯^AOS", "APP_WIDGET_AOS", "포인트 조회", "4*2 포인트 조회");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else if ("com.alvobex.handset.widget.BPWidget.ACTION_SURVEY".equals(action)) { // 뷰포설문 클릭
                    SLog.d("ACTION_SURVEY");

                    action = "LINK_SURVEY";

                    try {
                        GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                        googleAnalyticsHelper.sendEvent("앱^바코드위젯^AOS", "APP_WIDGET_AOS", "뷰포설문", "4*2 뷰포설문");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else if ("com.alvobex.handset.widget.BPWidget.ACTION_EVENT".equals(action)) { // 이벤트 클릭
                    SLog.d("ACTION_EVENT");

                    action = "LINK_EVENT";

                    try {
                        GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);
                        googleAnalyticsHelper.sendEvent("앱^바코드위젯^AOS", "APP_WIDGET_AOS", "이벤트", "4*2 이벤트");
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                } else {
                    // Any other action (for example enable or delete broadcasts already handled by
                    // super.onReceive) is cleared, so nothing is opened.
                    action = "";
                }

                if (!"".equals(action)) {
                    // 위젯 새로고침의 경우
                    if ("LINK_RECENT".equals(action)) {
                        // Redraws immediately from cached values, then onUpdate may fetch from the
                        // server and redraw a second time with fresh ones.
                        onUpdateWidget(context, wm, appWidgetIds);

                        onUpdate(context, wm, appWidgetIds);
                    } else {
                        Intent intentHome = new Intent(context, WidgetGateActivity.class); // 게이트 엑티비티
                        intentHome.putExtra("linkType", action);
                        // NEW_TASK is required because this start comes from a broadcast receiver
                        // context, not from an activity.
                        intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        context.startActivity(intentHome);
                    }
                }
            } catch (Exception e) {
                SLog.e(e.toString());
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            // isPowerSaveMode exists only from API 21, so older devices always take the else
            // branch; in power-save mode no network call is made and the cache is redrawn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && pm.isPowerSaveMode()) {
                // 절전 모드 체크
                SLog.d("위젯:::절전모드");

                onUpdateWidget(context, appWidgetManager, appWidgetIds);
            } else {
                SLog.d("위젯:::절전모드가 아님");

                // 자동로그인의 경우 서버에서 포인트 정보 조회 후 갱신
                if (AppUtils.isAppAutoLogin(context)) {
                    // With auto-login the server is queried first; fetchPointsAndUpdate redraws
                    // afterwards itself, so no redraw is done here.
                    fetchPointsAndUpdate(context, appWidgetManager, appWidgetIds);
                } else {
                    onUpdateWidget(context, appWidgetManager, appWidgetIds);
                }
            }
        } catch (Exception e) {
            SLog.e(e.toString());

            onUpdateWidget(context, appWidgetManager, appWidgetIds);
        }
    }

    /**
     * Starts one worker thread per id; an empty array redraws nothing, and a null array throws.
     */
    public void onUpdateWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int i = 0; i < appWidgetIds.length; i++) {
            int appWidgetId = appWidgetIds[i];
            refreshWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
