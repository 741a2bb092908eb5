/*
 * Shows a step-donation campaign popup that works out how many of this week's locally stored steps
 * exceed the amount already donated. It lets the user donate the week's total or refresh the
 * figures from the server. onCreate builds its own Retrofit client, binds the views and starts
 * loadWeekSteps, which sums the steps on a background thread and posts the count to the UI thread.
 * requestStepDonation waits for that load through the weekStepsLoaded and donationPending flags.
 * requestStepCheck refreshes the donated amount and then reloads the week. context must be a
 * BaseActivity for the loading calls.
 */
package com.alvobex.handset.healthcare;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseActivity;
import com.alvobex.handset.healthcare.fit.HealthCareCircleFragment;
import com.alvobex.handset.healthcare.fit.StepCountHelper;
import com.alvobex.handset.model.DonationRanking;
import com.alvobex.handset.model.StepCheckObject;
import com.alvobex.handset.model.StepCountData;
import com.alvobex.handset.model.StepCountRecord;
import com.alvobex.handset.model.StepQueryRequest;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import io.imqa.mpm.network.MPMInterceptor;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DonationPopupDialog extends AppCompatDialog implements View.OnClickListener {
    TextView titleText;
    TextView descriptionText;
    TextView countText;
    TextView donateButton;
    TextView eventPageButton;
    ImageView donateImage;
    FrameLayout closeLayout;
    CheckBox closeWeekCheckBox;

    Context context;
    Activity activity;
    Fragment parentFragment;

    String donationText;
    String linkUrl;
    String campaignName;
    String recipientName;
    String totalText;
    String weeklyDonation;
    String ranking;
    String campaignId;


    /************** 서버통신 API *************/
    private Retrofit retrofit;
    private HandsetApiService donationApi;
    private okhttp3.logging.HttpLoggingInterceptor loggingInterceptor;    // 로깅 interceptor
    private OkHttpClient httpClient;
    /**
     * Week total minus weeklyDonation; keeps its previous value, 0 at first, when weeklyDonation
     * is not a number.
     */
    int weekDifference = 0;
    /**
     * Written on the loader thread and read on the UI thread, hence volatile; weekStepsLoaded only
     * turns true once a load returned data.
     */
    volatile int weekStepCount = 0;
    private volatile boolean weekStepsLoaded = false;
    /**
     * Only touched on the UI thread, by the click and by the runnable loadWeekSteps posts.
     */
    private boolean donationPending = false;

    private long startDate;
    /**
     * Day timestamps of the campaign week, null until the first loader thread sets them; indexes 0
     * and 6 are read, so at least seven entries are needed.
     */
    private volatile long[] weekTimestamps;

    public DonationPopupDialog(Context context, String campaignName, String recipientName,
                               String totalText, String ranking, String totalDonation, String donationText, String linkUrl
            , String weeklyDonation, String campaignId, long startDate,Activity activity, Fragment parentFragment) {

        super(context, R.style.CustomDialog_Popup_Transparent_Base);

        this.context = context;
        this.campaignName = campaignName;
        this.recipientName = recipientName;
        this.donationText = donationText;
        this.linkUrl = linkUrl;
        this.weeklyDonation = weeklyDonation;
        this.campaignId = campaignId;
        this.startDate = startDate;

        this.activity = activity;
        this.parentFragment = parentFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_donation_popup);

        loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // Level NONE keeps the interceptor in the chain but makes it log nothing.
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);

        // The one-minute limits apply separately to connecting, reading and writing.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1,TimeUnit.MINUTES)
                .writeTimeout(1,TimeUnit.MINUTES)
                .addNetworkInterceptor(new MPMInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept (Interceptor.Chain chain) throws IOException {
                        return chain.proceed(chain.request().newBuilder()
                                .addHeader("USER-AGENT", "Android " + Build.VERSION.RELEASE + ";" + Build.MODEL
                                        + ";BeautyPoint/" + CommonUtils.getAppVersion(context))
                                .build());
                    }
                }) //헤더 USER-AGENT 추가
                .addInterceptor(loggingInterceptor);

        httpClient = builder.build();

        retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        donationApi = retrofit.create(HandsetApiService.class);

        titleText = findViewById(R.id.text_1);
        descriptionText = findViewById(R.id.text_2);
        countText = findViewById(R.id.text_3);

        donateImage = findViewById(R.id.img_donate);
        donateButton = findViewById(R.id.tv_donation);
        eventPageButton = findViewById(R.id.tv_event_page);
        closeWeekCheckBox = findViewById(R.id.donation_popup_no_show);
        closeLayout = findViewById(R.id.close_btn_layout);

        donateImage.setOnClickListener(this);
        donateButton.setOnClickListener(this);
        eventPageButton.setOnClickListener(this);
        closeLayout.setOnClickListener(this);

        try {
            AppPreferences.getInstance(context).getPREF_APP_CSTMNM();
        } catch (Exception e){
            e.printStackTrace();
        }

        titleText.setText("걸음 기부 캠페인 " + campaignName);
        descriptionText.setText("여러분의 걸음수에 따라\n" + recipientName +"에 기부금이 전달됩니다.");
        // The count text stays empty until the background load posts its result.
        loadWeekSteps();
        eventPageButton.setText(donationText);
    }

    /**
     * Sends the whole week's step count with a timestamp. Result "200" resets the display to 0 and
     * asks the parent fragment to reload the week. "403" shows the server's own message, and any
     * other code shows a generic string. A non-successful HTTP response only hides the loading
     * indicator. The indicator is hidden on success, on failure and when enqueue throws. A press
     * before the week's steps are loaded is sent once they are.
     */
    private void requestStepDonation(){
        // The parked press is sent by the runnable loadWeekSteps posts; if a load returns no data
        // the flag stays false and the press waits for a later load.
        if(!weekStepsLoaded) {
            donationPending = true;
            return;
        }
        setEventTagging("렛츠워크", "letswalkdonationpopup", "donationpopup-Donation", "내 걸음수 기부하기");
        String cstmid, ucstmid, loginYn, stepDonationDate;

        if(context != null) {
            ((BaseActivity) context).showLoading();
        }

        // Each identity value falls back to an empty string, or "N" for login, when its lookup
        // throws, so the request is still sent.
        cstmid = "";
        try{
            cstmid = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch(Exception e) {
            SLog.e(e.toString());
        }

        ucstmid = "";
        try {
            ucstmid = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch(Exception e) {
            SLog.e(e.toString());
        }

        loginYn = "N";
        try {
            loginYn = AppUtils.isAppLogin(context)? "Y":"N";
        } catch(Exception e) {
            SLog.e(e.toString());
        }

        stepDonationDate = "";

        try{
            // Time of the press as a 17-digit local timestamp down to milliseconds.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            stepDonationDate = sdf.format(new Date());
        } catch(Exception e) {
            SLog.e(e.toString());
        }

        SLog.i("DonationPopUpDialog ", "stepDate : " + stepDonationDate);

        try {
            StepCountRecord request = new StepCountRecord(cstmid, ucstmid, loginYn, campaignId, String.valueOf(weekStepCount), stepDonationDate);
            donationApi.callStepDonation(request).enqueue(new Callback<DonationRanking>() {
                @Override
                public void onResponse(Call<DonationRanking> call, retrofit2.Response<DonationRanking> response) {
                    if(response.isSuccessful()) {
                        SLog.d("StepDonationResObject ::: " + response.toString());
                        SLog.d("StepDonationResObject ::: " + response.body().toString());
                        DonationRanking stepResponse = response.body();

                        if(stepResponse.getResultCode().equals("200")) {
                            countText.setText("0");

                            //걸음수 리프레시
                            try{
                                // The reload is skipped when no parent fragment was given, and a
                                // failing cast or reload is only logged.
                                if(parentFragment != null) {
                                    ((HealthCareCircleFragment) parentFragment).loadThisWeekData();
                                }
                            } catch(Exception e) {
                                SLog.e(e.getMessage());
                            }
                        } else if(stepResponse.getResultCode().equals("403")){
                            Toast.makeText(context, stepResponse.getResultMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, context.getString(R.string.network_alert), Toast.LENGTH_SHORT).show();
                        }
                    }

                    if(context != null) {
                        ((BaseActivity) context).hideLoading();
                    }
                }

                @Override
                public void onFailure(Call<DonationRanking> call, Throwable t) {
                    if(context != null) {
                        ((BaseActivity) context).hideLoading();
                    }
                    SLog.e(t.getMessage());
                }
            });
        } catch(Exception e) {
            SLog.e(e.toString());
            if(context != null) {
                ((BaseActivity) context).hideLoading();
            }
        }
    }

    private void requestStepCheck(){
        String cstmid, ucstmid, loginYn;

        // Before loadWeekSteps has set the week there is no range to query, so the tap does
        // nothing.
        if(weekTimestamps == null) {
            return;
        }

        if(context != null) {
            ((BaseActivity) context).showLoading();
        }

        // The query range is the week's first and seventh day, each formatted as yyyyMMdd.
        SimpleDateFormat spf = new SimpleDateFormat("yyyyMMdd", Locale.KOREAN);
        String firstDate = spf.format(new Date(weekTimestamps[0]));
        String secondDate = spf.format(new Date(weekTimestamps[6]));

        Date dataDate = new Date();
        int todayIndex = 0;

        for(int i=0; i<weekTimestamps.length; i++){
            String today = spf.format(dataDate);
            String curretDate =  spf.format(weekTimestamps[i]);
            if(today.equals(curretDate)) {
                todayIndex = i;
                break;
            }
        }

        try{
            cstmid = "";
            try{
                cstmid = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
            } catch(Exception e) {
                SLog.e(e.toString());
            }

            ucstmid = "";
            try {
                ucstmid = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
            } catch(Exception e) {
                SLog.e(e.toString());
            }

            loginYn = "N";
            try {
                loginYn = AppUtils.isAppLogin(context)? "Y":"N";
            } catch(Exception e) {
                SLog.e(e.toString());
            }

            StepQueryRequest request = new StepQueryRequest(cstmid, ucstmid, loginYn, firstDate,  secondDate);
            donationApi.callStepCheck(request).enqueue(new Callback<StepCheckObject>() {
                @Override
                public void onResponse(Call<StepCheckObject> call, retrofit2.Response<StepCheckObject> response) {
                    if(response.isSuccessful()) {
                        SLog.d("StepCheckObject ::: " + response.toString());
                        SLog.d("StepCheckObject ::: " + response.body().toString());

                        StepCheckObject checkResponse = response.body();
                        // A body updates the donated amount, total text and ranking, then reruns
                        // loadWeekSteps so the shown count is recomputed against the new
                        // weeklyDonation.
                        if(checkResponse != null) {
                            StepCheckObject.DonationEvent donationEvent = checkResponse.getDonationEvent();

                            weeklyDonation = donationEvent.getMyWeekDonation();
                            totalText = donationEvent.getMyTotalText();
                            ranking = donationEvent.getMyRanking();

                            loadWeekSteps();
                        }
                    }

                    if(context != null) {
                        ((BaseActivity) context).hideLoading();
                    }
                }

                @Override
                public void onFailure(Call<StepCheckObject> call, Throwable t) {
                    SLog.e(t.toString());
                    if(context != null) {
                        ((BaseActivity) context).hideLoading();
                    }
                }
            });
        } catch(Exception e) {
            SLog.e(e.toString());
            if(context != null) {
                ((BaseActivity) context).hideLoading();
            }
        }
    }

    /**
     * Each call starts a new thread, so overlapping calls write the same fields in whatever order
     * they finish.
     */
    private void loadWeekSteps(){
        new Thread(new Runnable() {
            public void run() {
                List<StepCountData.StepCount> stepDatum = null;

                // Recomputed from startDate on every load.
                weekTimestamps = HealthCommonHelper.getAllWeeksFromTimestamp(startDate);

                try {
                    long today = Calendar.getInstance().getTimeInMillis(); //본일
                    Date startLatestTime = new Date(startDate);

                    // When HealthCommonHelper.isTheSameWeek accepts startDate the range ends now;
                    // otherwise it ends at the week's seventh day.
                    if(HealthCommonHelper.isTheSameWeek(startLatestTime)) {
                        stepDatum = StepCountHelper.loadLocal(getContext(), weekTimestamps[0], today);
                    } else {
                        stepDatum = StepCountHelper.loadLocal(getContext(), weekTimestamps[0], weekTimestamps[6]);
                    }

                } catch (InterruptedException | IllegalStateException e) {
                    e.printStackTrace();
                }

                int totalSteps = 0;
                if (stepDatum != null) {
                    for (StepCountData.StepCount stepCount : stepDatum) {
                        // Each day's count is a string; a non-numeric one throws
                        // NumberFormatException, which is not caught in this thread.
                        totalSteps += Integer.parseInt(stepCount.getPreStepCount());
                    }
                    // If no data came back, the previous total and loaded flag are kept.
                    weekStepCount = totalSteps;
                    weekStepsLoaded = true;
                }

                try{
                    // Example: 8500 steps this week with weeklyDonation "3000" gives 5500; with
                    // "9000" it gives -500, which the UI shows as 0.
                    weekDifference = weekStepCount - Integer.parseInt(weeklyDonation);
                } catch(Exception e){
                    e.printStackTrace();
                }

                // Without an activity nothing is shown and a parked donation is not sent.
                if(activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Hides the indicator that requestStepCheck shows before its reload.
                            if(context != null) {
                                ((BaseActivity) context).hideLoading();
                            }
                            if(weekDifference < 0) {
                                countText.setText("0");
                            } else {
                                countText.setText("" + weekDifference);
                            }
                            // The flag is cleared before the call so a parked press is sent once.
                            if(donationPending && weekStepsLoaded) {
                                donationPending = false;
                                requestStepDonation();
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Analytics failures are logged and never stop the click's action.
     */
    private void setEventTagging(String cate, String action, String label, String desc){
        try{
            GoogleAnalyticsHelper analytics = new GoogleAnalyticsHelper(context);
            analytics.sendEvent(cate , action, label, desc);
        } catch(Exception e){
            SLog.e(e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tv_donation:
                requestStepDonation();
                break;
            case R.id.tv_event_page:
                setEventTagging("렛츠워크", "letswalkdonationpopup", "donationpopup-DonationEventpage", "실시간 참여 현황 보러가기");
                // Opens linkUrl through AppUtils with a title built from the campaign name.
                AppUtils.moveAppLink(context, "1", linkUrl, "렛츠워크 기부 캠페인 " + campaignName, "");
                break;
            case R.id.close_btn_layout:
                setEventTagging("렛츠워크", "letswalkdonationpopup", "donationpopup-Close", "닫기");
                try {
                    // The choice is saved only if the box is ticked at close; the stored value is
                    // what AppUtils.getLaterDay returns for seven days after the local day.
                    if(closeWeekCheckBox.isChecked()) {
                        setEventTagging("렛츠워크", "letswalkdonationpopup", "donationpopup-CloseforaWeek", "일주일간 보지 않기");
                        AppPreferences.getInstance(context).setPREF_APP_HEALTH_CARE_DONATION_POPUP_CLOSE_DATE(
                                AppUtils.getLaterDay(AppUtils.getLocalDay(), 7)
                        );
                        //일단 일주일간 고정으로
                    }
                    // If storing the date throws, the catch is reached first and the dialog stays
                    // open.
                    dismiss();
                } catch(Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_donate:
                // The image refreshes the server figures instead of donating.
                requestStepCheck();
                break;
        }
    }
}
