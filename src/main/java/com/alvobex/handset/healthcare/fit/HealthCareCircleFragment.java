/*
 * Shows one week of step totals on a progress arc, lets the user claim the 30,000 and 70,000 step
 * goal rewards, and runs a step donation campaign with its related popups. onViewCreated builds
 * the Retrofit client and calls loadWeekData. That method starts two step-check requests: one for
 * the selected week, which supplies the goal flags and the popups, and one for the current week,
 * which supplies the donation campaign. Each response then starts a background read of the local
 * step records, and the summed totals drive the animations, the goal buttons and the donatable
 * step count. Shared fields carry results from one callback to the next. dataLoaded blocks week
 * navigation, the chart and the goal claims while loading is still in progress.
 */
package com.alvobex.handset.healthcare.fit;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alvobex.handset.R;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseActivity;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.HealthCareFragmentBinding;
import com.alvobex.handset.classes.camera.CameraActivity;
import com.alvobex.handset.healthcare.DonationPopupDialog;
import com.alvobex.handset.healthcare.HealthCareMainActivity;
import com.alvobex.handset.healthcare.HealthCommonHelper;
import com.alvobex.handset.model.DonationRanking;
import com.alvobex.handset.model.LoginStatus;
import com.alvobex.handset.model.MemberInfo;
import com.alvobex.handset.model.ResultWithUrl;
import com.alvobex.handset.model.StatusResult;
import com.alvobex.handset.model.StepCheckObject;
import com.alvobex.handset.model.StepCountData;
import com.alvobex.handset.model.StepCountRecord;
import com.alvobex.handset.model.StepPoint;
import com.alvobex.handset.model.StepQueryRequest;
import com.alvobex.handset.model.VipStatus;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.NoticePopUpFlag;
import com.alvobex.handset.selection.PopUpFlag;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonTitleDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.TerminatePopUpDialog;

import io.imqa.mpm.network.MPMInterceptor;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The binding and context fields used throughout are inherited from BaseDataBindingFragment,
 * because this class does not declare them. Most handlers cast the hosting activity to
 * BaseActivity or HealthCareMainActivity, so the fragment expects to be hosted by such an
 * activity.
 */
public class HealthCareCircleFragment extends BaseDataBindingFragment<HealthCareFragmentBinding> {


    /**
     * These Bundle keys are written by both newInstance and setArgument and read back in onCreate,
     * so all three places must use the same keys.
     */
    private static String ARG_TODAY_STEPS = "todaySteps";
    private static String ARG_TODAY_DISTANCE = "todayDistance";
    private static String ARG_WEEK_POSITION = "weekPosition";
    /**
     * These values are returned by getTerminatePopupType. They are compared with equals in the
     * selected-week callback and in showTerminatePopUp, and they are passed to the dialog builder
     * as the close-text type.
     */
    public static final String SHOW_THREE_DAY_CLOSE_TERMINATE_POPUP = "showThreeDayClosePopUp";
    public static final String SHOW_ONE_DAY_CLOSE_TERMINATE_POPUP = "showOneDayClosePopUP";
    public static final String NOT_SHOW_TERMINATE_POPUP = "notShowTerminatePopUp";

    /**
     * These are assigned only in onViewCreated. Every request method calls apiService, so no
     * request can be sent before the view has been created.
     */
    private OkHttpClient httpClient;
    private Retrofit retrofit;
    private HttpLoggingInterceptor logInterceptor;
    private HandsetApiService apiService;


    /**
     * Identifies the week shown on screen. It starts as the activity's timestamp for weekPosition
     * and is replaced by clickBeforeWeek and clickAfterWeek. It stays 0 until onViewCreated, and
     * updateToday checks for 0 to ignore calls that arrive too early.
     */
    private long weekTimestamp;
    /**
     * Holds the day timestamps of the selected week. Index 0 is used as the first day and index 6
     * as the last, so loadWeekData returns before any use if fewer than seven entries come back.
     */
    private long[] weekDays;
    /**
     * Holds the days of the current week, which feed the donation data. These stay fixed while the
     * user moves between other weeks.
     */
    private long[] thisWeekDays;
    private long thisWeekTimestamp;

    /**
     * Seeded from the fragment arguments and increased by each updateToday call.
     */
    private int todayStepCount;
    private double todayDistance;


    /**
     * The offset passed to getWeekTimeStamp. Position 0 is also the offset used to get
     * thisWeekTimestamp.
     */
    private int weekPosition;

    /**
     * Set to false by loadWeekData and back to true by a completed local load or by any failure
     * path. Callbacks for claims, auto donation and invites also set it to true. The two load
     * chains run in parallel, so whichever finishes first sets it to true.
     */
    private boolean dataLoaded;
    /**
     * The selected week's step and distance totals. A background thread in loadLocal writes them,
     * and updateToday adds to them. They are read for the goal thresholds, the claim request and
     * the camera extras.
     */
    private int stepCount = 0;
    private double distanceKm = 0;
    /**
     * Parsed from the server's step point, with 0 when the field is missing. After a successful
     * claim it is overwritten with the claimed goal, 3 or 7.
     */
    private int stepPoint;
    /**
     * "Y" once the "3" or "7" goal reward has been claimed for the selected week, and "N"
     * otherwise. A missing server value becomes "N". Both stay null until the first selected-week
     * response arrives.
     */
    private String step3Point ;
    private String step7Point ;
    /**
     * The local step total for the current week. It is sent as the donation amount, and
     * donationPossibleSteps is derived from it.
     */
    private int thisWeekStepCount = 0;

    /**
     * Taken from the donation filter in the selected-week response, with defaults "0" and "N" when
     * the filter is missing. Both are forwarded to the camera screen.
     */
    private String myTotalCount;
    private String myTotalOpenYn;

    /**
     * onRequestPermissionsResult matches the permission callback against this value.
     */
    private int permissionRequestCode = 100;

    /**
     * Formatted once per fragment instance in onCreate and sent with every goal claim. It becomes
     * an empty string if formatting throws.
     */
    private String requestTime;
    /**
     * The donation campaign fields are filled by applyDonationCampaign. showDonationTotals and
     * clickGoToUrl read the button text and link.
     */
    private String donationTitle1;

    private String donationButtonText;

    private String donationButtonLink;
    private String donorName;

    /**
     * The number of steps already donated this week, as a numeric string. thisWeekLoadLocal
     * subtracts it from the weekly total.
     */
    private String myWeekDonation;

    /**
     * Calculated in thisWeekLoadLocal as thisWeekStepCount minus myWeekDonation. For example,
     * 12,000 steps minus "5000" gives 7,000. clickDonation does nothing unless this value is above
     * 0.
     */
    private int donationPossibleSteps = 0;
    /**
     * The campaign event id that clickDonation sends with each donation.
     */
    private String donationEventId;
    private DonationPopupDialog donationDialog;
    /**
     * The last selected-week response body, stored before its fields are parsed.
     */
    StepCheckObject stepCheckResult;

    /**
     * Changed only by setAutoDonationChecked. When it is true, a successful goal claim immediately
     * calls clickDonation.
     */
    private boolean autoDonation = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_care_circle;
    }

    /**
     * Packs the initial step count, distance and week offset into the arguments, and onCreate
     * copies them into fields. A key that is absent reads back as 0 through the Bundle getters.
     */
    public static HealthCareCircleFragment newInstance(int todaySteps, double todayDistance, int weekPosition) {
        HealthCareCircleFragment fragment = new HealthCareCircleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TODAY_STEPS, todaySteps);
        bundle.putDouble(ARG_TODAY_DISTANCE, todayDistance);
        bundle.putInt(ARG_WEEK_POSITION, weekPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Writes the same three keys onto any existing fragment, replacing whatever arguments it had.
     */
    public static void setArgument(Fragment fragment, int todaySteps, double todayDistance, int weekPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TODAY_STEPS, todaySteps);
        bundle.putDouble(ARG_TODAY_DISTANCE, todayDistance);
        bundle.putInt(ARG_WEEK_POSITION, weekPosition);
        fragment.setArguments(bundle);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            todayStepCount = getArguments().getInt(ARG_TODAY_STEPS);
            todayDistance = getArguments().getDouble(ARG_TODAY_DISTANCE);
            weekPosition = getArguments().getInt(ARG_WEEK_POSITION);
        }
        // Uses the pattern "yyyyMMddHHmmssSSS", which gives a 17-digit timestamp to the
        // millisecond in the default locale.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            requestTime = simpleDateFormat.format(new Date());

        } catch (Exception e) {
            SLog.e(e.toString());
            requestTime = "";
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SLog.i("FragmentLifeCycle ::: ", "onViewCreated()");
        // Hands this fragment and the donation sub-layout to the binding, which lets the layout's
        // click attributes reach the public click* handlers.
        binding.setFragment(this);
        binding.healthCareDonation.setDonation(this);
        // Without an attached activity, both timestamps stay 0. updateToday then ignores every
        // update, because it checks for a week timestamp of 0.
        if (getActivity() != null) {
            ((HealthCareMainActivity) getActivity()).setHeaderBackHomeShow();
            weekTimestamp = ((HealthCareMainActivity) getActivity()).getWeekTimeStamp(weekPosition);
            thisWeekTimestamp = ((HealthCareMainActivity) getActivity()).getWeekTimeStamp(0);
        }



        SLog.i("WeekTimeStamp :::", weekTimestamp + "");

        // With level NONE, the logging interceptor records nothing, even though it stays in the
        // chain.
        logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Connect, read and write each time out after one minute. Besides the network interceptor,
        // an application interceptor copies every request with an extra USER-AGENT header.
        httpClient = new OkHttpClient.Builder().connectTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES).writeTimeout(1, TimeUnit.MINUTES).addNetworkInterceptor(new MPMInterceptor()).addInterceptor(new Interceptor() {
                    @NonNull
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        // The header value joins the OS release, the device model and the app name
                        // with the app version, separated by semicolons and a slash.
                        okhttp3.Request request = chain.request().newBuilder()
                                .addHeader("USER-AGENT", "Android " + android.os.Build.VERSION.RELEASE + ";" + Build.MODEL + ";BeautyPoint/" + CommonUtils.getAppVersion(context))
                                .build();
                        return chain.proceed(request);
                    }
                }).addInterceptor(logInterceptor).build();

        // Gson maps the JSON bodies to the model classes. Every endpoint is called through
        // apiService.
        retrofit = new Retrofit.Builder().baseUrl(ServerConfig.BASE_API_URL).client(httpClient)
                .addConverterFactory(GsonConverterFactory.create()).build();
        apiService = retrofit.create(HandsetApiService.class);
        binding.healthCameraCommentPopTxt.setText(Html.fromHtml(getString(R.string.health_care_camera_pop_txt)));
        binding.healthWeekNotice.setText(Html.fromHtml(getString(R.string.health_care_week_notice)));
        // Empty flags fall through to the final branch of updateWeekGoalButtons, so both goal
        // buttons start out disabled before any server data has arrived.
        updateWeekGoalButtons("", "");


        loadWeekData();

    }

    /**
     * The lifecycle overrides from here down to onDetach only log, then delegate to the
     * superclass.
     */
    @Override
    public void onStart() {
        SLog.i("FragmentLifeCycle ::: ", "onStart()");
        super.onStart();
    }

    @Override
    public void onResume() {
        SLog.i("FragmentLifeCycle ::: ", "onResume()");
        super.onResume();
    }

    @Override
    public void onPause() {
        SLog.i("FragmentLifeCycle ::: ", "onPause()");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        SLog.i("FragmentLifeCycle ::: ", "onDestroy()");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        SLog.i("FragmentLifeCycle ::: ", "onDetach()");
        super.onDetach();
    }

    /**
     * Resets the screen and starts both load chains. weekDays must be computed before the date
     * label and the selected-week request, since both index days 0 and 6. The selected-week and
     * current-week requests are started back to back, and their callbacks have no fixed order
     * between them.
     */
    private void loadWeekData() {
        //첫 로드 확인
        dataLoaded = false;
        disableWeekGoalButton(binding.btHealthWeekGoal1);
        disableWeekGoalButton(binding.btHealthWeekGoal2);
        // Formatting the int 0 with %s writes "0km".
        binding.healthDistanceValue.setText(String.format(Locale.KOREAN, "%skm", 0));
        binding.healthStepValue.setText(String.format(Locale.KOREAN, "%d", 0));
        //선택한 (이번)주차 데이터 설정
        weekDays = HealthCommonHelper.getAllWeeksFromTimestamp(weekTimestamp);
        //이번주 데이터 설정
        thisWeekDays = HealthCommonHelper.getAllWeeksFromTimestamp(thisWeekTimestamp);
        //데이터 길이 확인
        if (weekDays.length < 7) return;
        //주차 표시
        updateWeekDateLabel();
        //step count 업데이트
        loadStepData();
        //이번주 데이터 표시
        loadThisWeekData();
    }

    public void testClick(View view) {
    }

    /**
     * Writes the first and last day of the selected week, each as MM/dd, into the from_to_date
     * string resource.
     */
    private void updateWeekDateLabel() {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd", Locale.KOREAN);
        Date start = new Date(weekDays[0]);
        Date end = new Date(weekDays[6]);
        String weekDesc = String.format(getResources().getString(R.string.from_to_date), format.format(start), format.format(end));
        binding.healthDate.setText(weekDesc);
    }

    /**
     * On a new thread, sums the local step records of the selected week and then redraws the
     * totals on the UI thread. Each record holds its kilometres and its count as strings. For
     * example, records of "1.2"/"1500" and "0.8"/"1000" give 2.0 km and 2,500 steps. The goal
     * buttons are redrawn with the flags set by the selected-week response that called this
     * method.
     */
    public void loadLocal() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The totals are cleared first. If the local query throws or returns null, the
                // week then shows 0 rather than the previous week's totals.
                stepCount = 0;
                distanceKm = 0;

                List<StepCountData.StepCount> stepCounts = null;
                try {
                    long endTimeStamp = Calendar.getInstance().getTimeInMillis();
                    // For the current week the query stops at the present moment. For a past week
                    // it runs through the seventh day.
                    if (HealthCommonHelper.isTheSameWeek(new Date(weekTimestamp))) {
                        stepCounts = StepCountHelper.loadLocal(getContext(), weekDays[0], endTimeStamp);
                    } else {
                        stepCounts = StepCountHelper.loadLocal(getContext(), weekDays[0], weekDays[6]);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                float totalDistance = 0;
                int totalSteps = 0;
                if (stepCounts != null) {
                    for (StepCountData.StepCount stepCount : stepCounts) {
                        totalDistance += Float.parseFloat(stepCount.getPreStepKm());
                        totalSteps += Integer.parseInt(stepCount.getPreStepCount());
                    }
                    stepCount = totalSteps;
                    distanceKm = totalDistance;
                }

                // The thread can finish after the fragment has been detached, so the UI update is
                // posted only while an activity is attached. The inner check repeats this test
                // because the runnable runs later.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                ((BaseActivity)getActivity()).hideLoading();
                            }
                            //보여지는 데이터 갱신
                            animateStepAndDistance(stepCount, distanceKm, true);
                            animateSeekArc(stepCount, true);
                            updateWeekGoalButtons(step3Point, step7Point);
                        }
                    });
                }
                // Set only after the UI work has been posted, not after it has run, so a click can
                // pass the dataLoaded check before the new totals are drawn.
                dataLoaded = true;
            }
        }).start();
    }


    /**
     * Requests the selected week's step check. The request carries the two customer ids from
     * preferences, the login state as "Y"/"N", and the first and last day as yyyyMMdd. Each
     * preference read is wrapped separately, so a failure sends "" or "N" and the request still
     * goes out.
     */
    public void loadStepData() {
        String uno = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREAN);
        String f_stdt = sdf.format(new Date(weekDays[0]));
        String f_eddt = sdf.format(new Date(weekDays[6]));
        Date today = new Date();
        String f_today = "";
        boolean isTodayIsSelect = false;
        // Stops at the first day whose yyyyMMdd value matches today's, which sets isTodayIsSelect.
        for (int i = 0; i< weekDays.length; i++) {
            f_today = sdf.format(today);
            if (f_today.equals(sdf.format(Long.valueOf(weekDays[i]))))
            {
                isTodayIsSelect = true;
                break;
            }
        }

        // This loading indicator is hidden by loadLocal's UI step or by one of the failure paths.
        if (getActivity() != null) {
            ((BaseActivity)getActivity()).showLoading();
        }

        String cstmid = "";
        try {
            cstmid = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            uno = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        boolean appLogin = false;
        try {
            appLogin = AppUtils.isAppLogin(context);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            StepQueryRequest stepQueryRequestObject = new StepQueryRequest(cstmid, uno, appLogin ? "Y" : "N", f_stdt, f_eddt);
            //만보걸음 검색
            Call<StepCheckObject> stepCheckObjectCall = apiService.callStepCheck(stepQueryRequestObject);
            stepCheckObjectCall.enqueue(new Callback<StepCheckObject>() {
                @Override
                public void onResponse(Call<StepCheckObject> call, Response<StepCheckObject> response) {
                    // A non-successful HTTP reply skips the parsing, but loadLocal below still
                    // runs, so the local totals are shown either way.
                    if (response.isSuccessful()) {
                        SLog.d("StepCheckObject ::: " + response.toString());
                        SLog.d("StepCheckObject ::: " + response.body().toString());
                        StepCheckObject stepCheckObject = response.body();
                        stepCheckResult = stepCheckObject;
                        if (stepCheckObject != null) {

                            // A non-numeric step point throws inside the callback, so the step
                            // point is expected to be a numeric string or null.
                            if (stepCheckObject.getStepPoint() != null) {
                                stepPoint = Integer.parseInt(stepCheckObject.getStepPoint());
                            } else {
                                stepPoint = 0;
                            }

                            // A missing flag becomes "N", so updateWeekGoalButtons receives a
                            // value it handles.
                            if (stepCheckObject.getStepPoint3() != null) {
                                step3Point = stepCheckObject.getStepPoint3();
                            } else {
                                step3Point = "N";
                            }
                            if (stepCheckObject.getStepPoint7() != null) {
                                step7Point = stepCheckObject.getStepPoint7();
                            } else {
                                step7Point = "N";
                            }



                            if(stepCheckObject.getFilter()!= null){
                                myTotalCount = stepCheckObject.getFilter().getDonation().getMyTotalText();
                                myTotalOpenYn = stepCheckObject.getFilter().getDonation().getOpenYN();
                            }else{
                                myTotalCount = "0";
                                myTotalOpenYn = "N";
                            }


                            // During one of the notice windows, the notice popup replaces the
                            // invite and donation popups, but only while the stored suppression
                            // date is earlier than today. An unset date is read as "0", which
                            // gives a negative difference, so the popup shows. Outside the
                            // windows, handleStepCheckPopups always runs.
                            String terminatePopUpType = getTerminatePopupType();
                            if (terminatePopUpType.equals(NOT_SHOW_TERMINATE_POPUP)) {
                                //기부 하기
                                handleStepCheckPopups(stepCheckObject);
                            } else {
                                if(getTerminateCloseDayDiff() < 0){
                                    //종료 팝업
                                    showTerminatePopUp(terminatePopUpType, stepCheckObject);
                                }else{
                                    //기부 하기
                                    handleStepCheckPopups(stepCheckObject);
                                }
                            }

                        }
                    }
                    // Called after the flags have been assigned, so the button redraw inside
                    // loadLocal sees this response's step3Point and step7Point.
                    loadLocal();
                }

                @Override
                public void onFailure(Call<StepCheckObject> call, Throwable t) {
                    SLog.e(t.toString());
                    dataLoaded = true;
                    if (getActivity() != null) {
                        ((BaseActivity)getActivity()).hideLoading();
                    }
                    try {
                        CommonDialog.Builder builder = new CommonDialog.Builder(context);
                        CommonUtils.showDialog(builder, Boolean.FALSE, R.string.too_many_calling, "확인",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        builder.setDismiss();
                                    }
                                });
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
            if (getActivity() != null) {
                ((BaseActivity)getActivity()).hideLoading();
            }
            dataLoaded = true;
        }
    }

    //이번주(first) 스텝
    public void loadThisWeekData() {
        // Requests the current week's step check, which is used only for the donation campaign,
        // and then calls thisWeekLoadLocal. clickRefresh calls it again on its own, so it must not
        // depend on the selected week.
        String uno = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREAN);
        String f_stdt = sdf.format(new Date(thisWeekDays[0]));
        String f_eddt = sdf.format(new Date(thisWeekDays[6]));

        if (getActivity() != null) {
            ((BaseActivity)getActivity()).showLoading();
        }


        String cstmid = "";
        try {
            cstmid = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            uno = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        boolean appLogin = false;
        try {
            appLogin = AppUtils.isAppLogin(context);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            StepQueryRequest stepQueryRequestObject = new StepQueryRequest(cstmid, uno, appLogin ? "Y" : "N", f_stdt, f_eddt);
            Call<StepCheckObject> stepCheckObjectCall = apiService.callStepCheck(stepQueryRequestObject);
            stepCheckObjectCall.enqueue(new Callback<StepCheckObject>() {
                @Override
                public void onResponse(Call<StepCheckObject> call, Response<StepCheckObject> response) {
                    if (response.isSuccessful()) {
                        SLog.d("StepCheckObject ::: " + response.toString());
                        SLog.d("StepCheckObject ::: " + response.body().toString());

                        StepCheckObject stepCheckObject = response.body();
                        if (stepCheckObject != null) {
                            // With an event flagged "Y", the campaign fields are filled in. Any
                            // other flag hides the campaign layout. A missing event only logs the
                            // result message and leaves the layout as it was.
                            if (stepCheckObject.getDonationEvent() != null) {
                                if (stepCheckObject.getDonationEvent().getEventopenYN().equals("Y")) {
                                    //기부 캠페인 초기 설정
                                    applyDonationCampaign(stepCheckObject);
                                } else {
                                    binding.healthCareDonation.layoutDonationCampaign.setVisibility(View.GONE);
                                }
                            } else {
                                SLog.d("DonationCampaign ::: ", stepCheckObject.getResultMsg());
                            }
                        }
                    }
                    // This runs after applyDonationCampaign has set myWeekDonation, so the
                    // donatable count below uses this response's value.
                    thisWeekLoadLocal();
                }
                @Override
                public void onFailure(Call<StepCheckObject> call, Throwable t) {
                    SLog.e(t.toString());
                    dataLoaded = true;
                    if (getActivity() != null) {
                        ((BaseActivity)getActivity()).hideLoading();
                    }
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
            if (getActivity() != null) {
                ((BaseActivity)getActivity()).hideLoading();
            }
            dataLoaded = true;
        }
    }

    /**
     * Sums the current week's local steps on a background thread, from the first day up to the
     * present moment. Records are read only when thisWeekTimestamp falls in the current week.
     * Otherwise the total stays 0.
     */
    public void thisWeekLoadLocal() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                thisWeekStepCount = 0;
                List<StepCountData.StepCount> stepCounts = null;
                try {
                    long endTimeStamp = Calendar.getInstance().getTimeInMillis();
                    if (HealthCommonHelper.isTheSameWeek(new Date(thisWeekTimestamp))) {
                        stepCounts = StepCountHelper.loadLocal(getContext(), thisWeekDays[0], endTimeStamp);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                float totalDistance = 0;
                int totalSteps = 0;
                if (stepCounts != null) {
                    for (StepCountData.StepCount stepCount : stepCounts) {
                        totalDistance += Float.parseFloat(stepCount.getPreStepKm());
                        totalSteps += Integer.parseInt(stepCount.getPreStepCount());
                    }
                    thisWeekStepCount = totalSteps;
                }
                // If myWeekDonation is null or not numeric, parseInt throws. The exception is
                // caught, and donationPossibleSteps keeps its earlier value, which starts at 0.
                try {
                    donationPossibleSteps = thisWeekStepCount - Integer.parseInt(myWeekDonation);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                ((BaseActivity)getActivity()).hideLoading();
                            }
                            // A negative result is shown as "0". For example, 3,000 steps against
                            // "5000" donated gives -2,000. clickDonation also refuses any value
                            // that is not above 0.
                            if(donationPossibleSteps < 0){
                                binding.healthCareDonation.tvDonationPossibleWalk.setText("0");
                            }
                            else{
                                binding.healthCareDonation.tvDonationPossibleWalk.setText(donationPossibleSteps + "");
                            }
                        }
                    });
                }
                // This is the same flag that loadLocal sets, so finishing either chain unblocks
                // the guarded click handlers.
                dataLoaded = true;
            }
        }).start();

    }

    /**
     * Tests the stepCount field, meaning the selected week's total including the updateToday
     * increments, and not any value passed in.
     */
    private boolean isStepCountAtLeast(int count) {
        return stepCount >= count;
    }

    /**
     * Returns progress toward 30,000 steps below that count and toward 70,000 from 30,000 upward,
     * capped at 100. For example, 15,000 gives 50. 35,000 gives 35000/70000, which is 50. 80,000
     * gives 114.3, which is capped to 100. At exactly 30,000 the value drops from 100 to about
     * 42.9.
     */
    private float calculateProgressPercent(int averageStepCount) {
        int goal = averageStepCount >= 30000 ? 70000 : 30000;
        float percent = averageStepCount / (float)goal * 100.0F;
        return percent > 100.0F ? 100 : percent;
    }

    /**
     * Counts the step and distance labels up to their targets. When update is true, both start at
     * 0. When it is false, they start from the current stepCount and distanceKm fields, which
     * updateToday relies on.
     */
    private void animateStepAndDistance(int animateToStepCount, double animateToDistanceKm, boolean update) {
        DecimalFormat stepFormat = new DecimalFormat("###,###,###,###");
        DecimalFormat distanceFormat = new DecimalFormat("###,###,###,###.###");

        // The duration scales with progress, reaching 2000 ms at 100 percent. For example, 15,000
        // steps is 50 percent, which gives 1000 ms. 0 steps gives an instant animation.
        float duration = calculateProgressPercent(animateToStepCount) * 2000 / 100;
        // Rounds to two decimals, for example 2.3456 becomes 234.56, which rounds to 235, giving
        // 2.35.
        float animateToDistanceKmTemp = (float) (Math.round(((float) animateToDistanceKm) * 100) / 100.0);
        float distanceKmTemp = (float) (Math.round(((float) distanceKm) * 100) / 100.0);
        ValueAnimator distanceAnimator = new ValueAnimator();
        // In the conditional, Java promotes the int 0 to float, so both values box as Float. The
        // listener's cast to float relies on this.
        distanceAnimator.setObjectValues(update ? 0 : distanceKmTemp, animateToDistanceKmTemp);
        distanceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                binding.healthDistanceValue.setText(String.format("%skm", distanceFormat.format((double) Math.round(((float) valueAnimator.getAnimatedValue()) * 100) / 100.0)));
            }
        });
        distanceAnimator.setDuration((long) duration);
        distanceAnimator.start();

        ValueAnimator stepAnimator = new ValueAnimator();
        // Both values here are int and box as Integer, which the step formatter then groups, for
        // example 12345 is shown as "12,345".
        stepAnimator.setObjectValues(update ? 0 : stepCount, animateToStepCount);
        stepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                binding.healthStepValue.setText(stepFormat.format(valueAnimator.getAnimatedValue()));
            }
        });
        stepAnimator.setDuration((long) duration);
        stepAnimator.start();

    }

    /**
     * The arc uses the same progress value, truncated to int, so 49.9 is shown as 49. When update
     * is true it animates from 0 over the same duration rule. Otherwise the value is set directly,
     * which updateToday uses for small increments.
     */
    private void animateSeekArc(int animateToStepCount, boolean update) {

        float percent = calculateProgressPercent(animateToStepCount);
        float duration = 2000 * percent / 100;
        if (update) {
            // ofInt yields Integer values, which is what the listener's cast expects.
            ValueAnimator animator = ValueAnimator.ofInt(0, (int) percent);
            animator.setDuration((long) duration);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int animProgress = (Integer) valueAnimator.getAnimatedValue();
                    binding.healthcareSeekArc.setProgress(animProgress);
                }
            });
            animator.start();
        } else {
            binding.healthcareSeekArc.setProgress((int) percent);
        }

    }

    /**
     * The flag and the checkbox image change only on a "200" reply.
     */
    public void clickAutoDonation(View view) {
        // The opposite of the current flag is requested. autoDonation itself changes only in the
        // request's "200" callback, so until the reply arrives each tap sends the same value.
        if (autoDonation) {
            requestAutoDonationAgree(false);
        } else {
            requestAutoDonationAgree(true);
        }
    }

    /**
     * Reloads only the current week's donation data and leaves the selected week's totals and goal
     * buttons unchanged.
     */
    public void clickRefresh(View view) {
        loadThisWeekData();
    }

    /**
     * The camera opens straight away when the permissions are already held. Otherwise it opens
     * from onRequestPermissionsResult.
     */
    public void clickViewListCamera(View view) {
        sendAnalyticsEvent("편집", "APP_COMMON", "편집", "편집");
        requestPermissionCamera();
    }

    /**
     * Ignored while loading. Otherwise it opens the activity's chart for the selected week.
     */
    public void clickViewList(View view) {
        if (!dataLoaded) {
            return;
        }
        if (getActivity() != null) {
            sendAnalyticsEvent("렛츠워크", "APP_BPWALK", "일간_데이터_보기", "일간_데이터_보기");
            ((HealthCareMainActivity) getActivity()).openChart(weekTimestamp);
        }
    }

    /**
     * Moves forward only while the selected week is not the current one, so the view never goes
     * past the current week. The activity supplies the next timestamp, and the whole screen is
     * reloaded.
     */
    public void clickAfterWeek(View view) {
        if (!dataLoaded) {
            return;
        }
        if (!HealthCommonHelper.isTheSameWeek(new Date(weekTimestamp))) {
            if (getActivity() != null) {
                weekTimestamp = ((HealthCareMainActivity) getActivity()).getWeekTimeStampAfter();
                loadWeekData();
            }
        }
    }

    /**
     * No lower bound is checked here, and the activity alone decides the earlier timestamp.
     */
    public void clickBeforeWeek(View view) {
        if (!dataLoaded) {
            return;
        }
        if (getActivity() != null) {
            weekTimestamp = ((HealthCareMainActivity) getActivity()).getWeekTimeStampBefore();
            loadWeekData();
        }
    }

    /**
     * Only disconnects the local step source. The values on screen are not touched.
     */
    public void clickDisableFit(View view) {
        StepCountHelper.disconnect(getContext());
    }

    /**
     * Both goal handlers send the goal id ("3" or "7") together with the selected week's
     * stepCount. They are blocked while loading. updateWeekGoalButtons decides when the buttons
     * can be pressed.
     */
    public void clickMission1(View view) {
        if (!dataLoaded) {
            return;
        }
        sendAnalyticsEvent("렛츠워크", "APP_BPWALK", "100P_받기", "3만보_100P받기");
        requestStepSetPoint("3", stepCount+"");
    }

    public void clickMission2(View view) {
        if (!dataLoaded) {
            return;
        }
        sendAnalyticsEvent("렛츠워크", "APP_BPWALK", "100P_받기", "7만보_100P받기");
        requestStepSetPoint("7", stepCount+"");
    }

    /**
     * The ranking and invite handlers open app-relative paths through moveAppLink, using link type
     * "1" and a screen title. Failures are only logged.
     */
    public void clickRanking(View view) {
        sendAnalyticsEvent("렛츠워크", "APP_BPWALK", "Letswalk-ranking", "랭킹보기");
        try {
            String link = "/renew/step/counter/event/ranking.do";
            AppUtils.moveAppLink(context, "1", link, "걸음 기부 랭킹", "");
        } catch (Exception e) {
            SLog.e(e.getMessage());
        }
    }

    public void clickInviteFriend(View view) {
        sendAnalyticsEvent("렛츠워크", "APP_BPWALK", "Letswalk-Invitefriends", "친구초대");
        try {
            String link = "/renew/step/counter/event/myFriends.do";
            AppUtils.moveAppLink(context, "1", link, "친구", "");

        } catch (Exception e) {
            SLog.e(e.getMessage());
        }
    }



    //기부하기 클릭
    public void clickDonation(View view) {
        // Runs only when donationPossibleSteps is above 0. It sends thisWeekStepCount, the week's
        // full total rather than the remaining amount, along with the event id and a fresh
        // millisecond timestamp. requestStepSetPoint also calls it directly when auto donation is
        // on. This handler shows its loading indicator through context rather than getActivity.
        if (donationPossibleSteps > 0) {
            sendAnalyticsEvent("렛츠워크", "APP_BPWALK", "Letswalk-Donation", "기부하기");
            if (context != null) {
                ((BaseActivity)context).showLoading();
            }

            String cstmid = "";
            try {
                cstmid = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
            } catch (Exception e) {
                SLog.e(e.toString());
            }
            String uno = "";
            try {
                uno = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
            } catch (Exception e) {
                SLog.e(e.toString());
            }
            boolean appLogin = false;
            try {
                appLogin = AppUtils.isAppLogin(context);
            } catch (Exception e) {
                SLog.e(e.toString());
            }

            String today = "";
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                today = simpleDateFormat.format(new Date());
            } catch (Exception e) {
                SLog.e(e.toString());
            }
            SLog.i("HealthCare_clickDonation", "thisWeekStepCount : " + thisWeekStepCount + ", today : " + today);

            try {
                // The request pairs the customer ids and login flag with donationEventId and the
                // week total. If no campaign was applied, the event id is null.
                StepCountRecord stepCountRecord = new StepCountRecord(cstmid, uno, appLogin ? "Y" : "N", donationEventId, thisWeekStepCount+"", today);
                Call<DonationRanking> stepSetPointCallObj = apiService.callStepDonation(stepCountRecord);
                stepSetPointCallObj.enqueue(new Callback<DonationRanking>() {
                    @Override
                    public void onResponse(Call<DonationRanking> call, Response<DonationRanking> response) {
                        if (response.isSuccessful()) {


                            SLog.d("StepDonationResObject ::: " + response.toString());
                            SLog.d("StepDonationResObject ::: " + response.body().toString());

                            DonationRanking stepDonationResObject = response.body();

                            // Result "200" sets the donatable label to "0" and refreshes the
                            // totals and ranking. Only the label changes here, and the field
                            // itself is recalculated by the next thisWeekLoadLocal. Result "403"
                            // shows the server's message, and any other code shows a generic
                            // error.
                            if (stepDonationResObject.getResultCode().equals("200")) {
                                binding.healthCareDonation.tvDonationPossibleWalk.setText("0");

                                SLog.i("StepDonationResObject", "getMyTotalText : " + stepDonationResObject.getMyTotalText() + "getMyRanking :" + stepDonationResObject.getMyRanking());
                                showDonationTotals(stepDonationResObject.getMyTotalText(), stepDonationResObject.getMyRanking());

                            } else if (stepDonationResObject.getResultCode().equals("403")) {

                                Toast.makeText(context, stepDonationResObject.getResultMsg(), Toast.LENGTH_SHORT).show();

                            } else {

                                Toast.makeText(context, context.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show();

                            }
                        }
                        // The loading indicator is hidden for every HTTP reply, successful or not.
                        if (context != null) {
                            ((BaseActivity)context).hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Call<DonationRanking> call, Throwable t) {

                        if (context != null) {
                            ((BaseActivity)context).hideLoading();
                        }
                        SLog.e(t.getMessage());
                    }

                });
            } catch (Exception e) {
                SLog.e(e.toString());
                if (context != null) {
                    ((BaseActivity)context).hideLoading();
                }

            }
        }
    }

    //goToUrl 클릭
    public void clickGoToUrl(View view) {
        sendAnalyticsEvent("렛츠워크", "APP_BPWALK", "Letswalk-Campaign", "실시간 참여 현황 보러가기");
        // Opens the campaign link only when it is not empty, with the campaign title added to the
        // screen title. If no campaign has been applied, the link is null, and the exception from
        // isEmpty is caught and logged.
        try {

            if(donationButtonLink.isEmpty()==false){
                AppUtils.moveAppLink(context, "1", donationButtonLink, "렛츠워크 기부 캠페인 " + donationTitle1, "");
            }
        } catch (Exception e) {
            SLog.e(e.getMessage());
        }
    }

    /**
     * Claims the reward for goal "3" or "7" in the selected week. The stepPoint parameter shadows
     * the field of the same name, which is why the success path writes through
     * HealthCareCircleFragment.this.
     */
    private void requestStepSetPoint(String stepPoint, String stepCountWeek) {

        if (getActivity() != null) {
            ((BaseActivity)getActivity()).showLoading();
        }
        String uno = "";
        String cstmid = "";
        try {
            cstmid = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            uno = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        boolean appLogin = false;
        try {
            appLogin = AppUtils.isAppLogin(context);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.KOREAN);
            String f_stdt = sdf.format(new Date(weekDays[0]));
            String f_eddt = sdf.format(new Date(weekDays[6]));

            // The request carries the goal id, the selected week's first and last days, the step
            // count as a string and the requestTime fixed in onCreate.
            StepPoint stepPointRequest = new StepPoint(cstmid, uno, appLogin ? "Y" : "N", stepPoint, f_stdt, f_eddt, stepCountWeek, requestTime);
            Call<VipStatus> stepSetPointCallObj = apiService.callStepSetPoint(stepPointRequest);
            stepSetPointCallObj.enqueue(new Callback<VipStatus>() {
                @Override
                public void onResponse(Call<VipStatus> call, Response<VipStatus> response) {
                    // The loading indicator is hidden before the reply is examined, so it also
                    // goes away for error replies.
                    if (getActivity() != null) {
                        ((BaseActivity)getActivity()).hideLoading();
                    }
                    if (response.isSuccessful()) {
                        VipStatus vipStatus = response.body();
                        if (vipStatus != null) {
                            // A "200" reply records the claim locally, setting the field to 3 or 7
                            // and the matching flag to "Y". It then plays the goal animation,
                            // which ends with the point dialog.
                            if ("200".equals(vipStatus.getResultCode())) {

                                // The goal id here is always "3" or "7", from clickMission1 or
                                // clickMission2, so it parses.
                                HealthCareCircleFragment.this.stepPoint = Integer.parseInt(stepPoint);
                                if ("3".equals(stepPoint)) {
                                    step3Point = "Y";
                                } else if ("7".equals(stepPoint)) {
                                    step7Point = "Y";
                                }

                                String popMsg = "";
                                if(vipStatus.getPopMsg()!=null){
                                    popMsg = vipStatus.getPopMsg();
                                }
                                playGoalAnimation(Integer.parseInt(stepPoint), vipStatus.getVipYn(), vipStatus.getSavePoint(), popMsg);

                                // With auto donation on, a donation request starts right away, in
                                // parallel with the animation.
                                if(autoDonation){

                                    //기부하기 비동기 시작
                                    clickDonation(binding.healthCareDonation.tvBtnDonationTxt);

                                }

                            } else {

                                // Any other result code shows the server message. Its OK button
                                // reloads the whole week, so the buttons match the server state
                                // again.
                                CommonDialog.Builder builder = new CommonDialog.Builder(context);
                                CommonUtils.showDialog(builder, Boolean.FALSE, vipStatus.getResultMsg(), "확인",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                builder.setDismiss();
                                                loadWeekData();
                                            }
                                        });
                            }
                            // The result message is also shown as a toast whenever one is present,
                            // for both success and error codes.
                            if (vipStatus.getResultMsg() != null) {
                                SLog.toast(context, vipStatus.getResultMsg(), Toast.LENGTH_LONG);
                            }
                        }
                    } else {

                        // A non-successful HTTP reply shows the status message and code.
                        Toast.makeText(context, response.message() + "\n" + response.code(), Toast.LENGTH_LONG).show();

                    }
                    // Set here for every reply, although loadWeekData may set it back to false if
                    // the dialog button is pressed.
                    dataLoaded = true;
                }

                @Override
                public void onFailure(Call<VipStatus> call, Throwable t) {
                    SLog.e(t.toString());
                    dataLoaded = true;
                    if (getActivity() != null) {
                        ((BaseActivity)getActivity()).hideLoading();
                    }

                    try {
                        CommonDialog.Builder builder = new CommonDialog.Builder(context);
                        CommonUtils.showDialog(builder, Boolean.FALSE, R.string.too_many_calling, "확인",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        builder.setDismiss();
                                    }
                                });
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
            dataLoaded = true;
            if (getActivity() != null) {
                ((BaseActivity)getActivity()).hideLoading();
            }


        }

    }

    /**
     * From API 23 onward, the method checks camera, storage write and storage read permissions. If
     * any one is missing, it requests all three with permissionRequestCode. It always returns
     * true, whatever the permission outcome.
     */
    public boolean requestPermissionCamera() {


        // Below API 23, permissions are granted at install time, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) { // 마시멜로 이상일 경우 권한 체크 합니다.

            int cameraPermissionCheck = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
            int externalStoragePermissionCheck = getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int checkSelfPermission = getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);

            if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED
                    || externalStoragePermissionCheck != PackageManager.PERMISSION_GRANTED || checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, permissionRequestCode);
            } else {
                goCameraIntent();
            }
        } else {
            goCameraIntent();
        }


        return true;
    }


    /**
     * Opens the camera screen with the selected week's steps and distance and the donation total
     * and visibility flag. The context must be an Activity for the fade transition. Any failure is
     * logged and nothing opens.
     */
    public void goCameraIntent() {
        try {
            Intent intent = new Intent(context, CameraActivity.class);
            intent.putExtra("step", stepCount);
            intent.putExtra("distance", distanceKm);
            intent.putExtra("myTotalCount", myTotalCount);
            intent.putExtra("myTotalOpenYn", myTotalOpenYn);
            startActivity(intent);
            ((Activity) context).overridePendingTransition(com.alvobex.handset.R.anim.fade_in, com.alvobex.handset.R.anim.fade_out);
        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }

    /**
     * Compares today's local day string with two fixed yyyyMMdd windows. Today in the first window
     * only gives the three-day type, and today in the second window only gives the one-day type.
     * Any other case gives the no-popup type. The two windows follow each other without sharing a
     * day, so both checks are never true together.
     */
    private String getTerminatePopupType() {
        String localDay = AppUtils.getLocalDay();
        SLog.d("HealthCareCircleFragment_TAG", "today : " + localDay);

        String startCheckDay1 = "20220711";
        String endCheckDay1 = "20220724";

        String startCheckDay2 = "20220725";
        String endCheckDay2 = "20220731";


        boolean original = isWithinRange(localDay, startCheckDay1, endCheckDay1);

        boolean isWithinRangeFor2 = isWithinRange(localDay, startCheckDay2, endCheckDay2);

        //기존 종료 팝업을 보여줄 때
        if(original && isWithinRangeFor2==false){
            // This type's close-day button suppresses the notice with a shift of 2 days. The
            // one-day type uses a shift of 0.
            return SHOW_THREE_DAY_CLOSE_TERMINATE_POPUP;
        }else if(isWithinRangeFor2 && original==false){
            //새로 생긴 종료 팝업을 보여줄 때
            return SHOW_ONE_DAY_CLOSE_TERMINATE_POPUP;
        }else{
            //이 2개 다 안보여줄 때
            return NOT_SHOW_TERMINATE_POPUP;
        }
    }

    /**
     * Returns true when testDate falls on a day from startDate to endDate inclusive, all three as
     * 8-character yyyyMMdd strings. Any other length returns false. It walks a Calendar forward
     * one day at a time and compares each step to the test date, so a seven-day range takes at
     * most seven steps.
     */
    public boolean isWithinRange(String testDate, String startDate, String endDate) {
        if (testDate.length() == 8 && startDate.length() == 8 && endDate.length() == 8) {
            Calendar startCount = parseDate(startDate);
            Calendar endCount = parseDate(endDate);
            Calendar testCount = parseDate(testDate);
            // Calendar.compareTo returns -1, 0 or 1, so the loop stops once the walking date
            // passes the end date. Each parsed date is at local midnight, so equal days compare as
            // 0.
            while (startCount.compareTo(endCount) != 1) {
                if (startCount.compareTo(testCount) == 0) return true;
                else {
                    SLog.d("HealthCareCircleFragment_TAG", "getTime : " + startCount.getTime() + "\n");
                    startCount.add(Calendar.DATE, 1);
                }
            }
        }
        return false;
    }

    /**
     * Parses yyyyMMdd in the default time zone and locale and returns null when parsing fails.
     * Callers pass only strings already checked to have 8 characters.
     */
    private Calendar parseDate(String inputDate) {
        Calendar cal;
        Date date;
        try {
            date = new SimpleDateFormat("yyyyMMdd").parse(inputDate);
            cal = Calendar.getInstance();
            cal.setTime(date);
            return cal;
        } catch (Exception e) {
            SLog.e(e.getMessage());
            return null;
        }
    }


    /**
     * Shows the point dialog only when both the VIP flag and the saved points are present. A
     * missing popup message is allowed.
     */
    void showDialogFragment(String vipYn, String savePoint, String popMsg) {
        if (getFragmentManager() != null) {

            if(vipYn != null && savePoint != null){
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // Any dialog already tagged "dialog" is removed in the same transaction, so two
                // point dialogs never stack. The back stack entry lets Back remove the new one.
                Fragment prev = getFragmentManager().findFragmentByTag("dialog");

                if (prev != null) {
                    ft.remove(prev);
                }

                ft.addToBackStack(null);
                PointDialogFragment dialogFragment = PointDialogFragment.newInstance(vipYn, savePoint, popMsg);

                dialogFragment.show(ft, "dialog");
            }


        }
    }

    /**
     * Carries the claim result through the chain of animation runnables. Each later object keeps a
     * reference to the one before it, so the listener can reach this payload again through
     * runnable.starter.task.
     */
    class GoalAnimationTask implements Runnable {
        int steps;
        HealthCareCircleFragment fragment;
        String vipYn;
        String savePoint;
        String popMsg;

        public GoalAnimationTask(HealthCareCircleFragment fragment, int steps, String vipYn, String savePoint, String popMsg) {
            this.fragment = fragment;
            this.steps = steps;
            this.vipYn = vipYn;
            this.savePoint = savePoint;
            this.popMsg = popMsg;
        }

        @Override
        public void run() {

            // Goal 3 plays the left animation and marks button 1 as completed. Goal 7 does the
            // same with the right animation and button 2. Any other value does nothing.
            if (steps == 3) {
                binding.animationViewLeft.post(new LeftAnimationStarter(this));
                setWeekGoalButtonCompleted(binding.btHealthWeekGoal1);
            } else if (steps == 7) {
                binding.animationViewRight.post(new RightAnimationStarter(this));
                setWeekGoalButtonCompleted(binding.btHealthWeekGoal2);
            }
        }
    }

    /**
     * Waits in the view's message queue, then hands the work on to the activity's UI thread. It
     * needs the fragment to still have an activity when it runs.
     */
    class LeftAnimationStarter implements  Runnable {
        GoalAnimationTask task;
        public LeftAnimationStarter(GoalAnimationTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            task.fragment.getActivity().runOnUiThread(new LeftAnimationRunnable(this));
        }
    }

    /**
     * Same as the left starter, but for the right animation view.
     */
    class RightAnimationStarter implements Runnable {
        GoalAnimationTask task;
        public RightAnimationStarter(GoalAnimationTask task) {
            this.task = task;
        }
        @Override
        public void run() {
            task.fragment.getActivity().runOnUiThread(new RightAnimationRunnable(this));
        }
    }

    /**
     * Makes the left view visible and starts it, then attaches the listener that hides the view
     * and opens the point dialog.
     */
    class LeftAnimationRunnable implements Runnable {
        LeftAnimationStarter starter;
        public LeftAnimationRunnable(LeftAnimationStarter starter) {
            this.starter = starter;
        }
        @Override
        public void run() {
            binding.animationViewLeft.setVisibility(View.VISIBLE);
            binding.animationViewLeft.playAnimation();
            binding.animationViewLeft.addAnimatorListener(new LeftAnimationListener(this));
        }
    }

    /**
     * Same as the left runnable, but for the right animation view.
     */
    class RightAnimationRunnable implements Runnable {
        RightAnimationStarter starter;
        public RightAnimationRunnable(RightAnimationStarter starter) {
            this.starter = starter;
        }
        @Override
        public void run() {
            binding.animationViewRight.setVisibility(View.VISIBLE);
            binding.animationViewRight.playAnimation();
            binding.animationViewRight.addAnimatorListener(new RightAnimationListener(this));
        }
    }

    /**
     * Both the end and the cancel paths hide the view and open the point dialog, so the dialog
     * appears even if the animation is interrupted.
     */
    class LeftAnimationListener implements Animator.AnimatorListener {
        LeftAnimationRunnable runnable;
        public LeftAnimationListener(LeftAnimationRunnable runnable) {
            this.runnable = runnable;
        }
        @Override
        public void onAnimationStart(Animator animator) {
            binding.animationViewLeft.setVisibility(View.VISIBLE);
        }
        @Override
        public void onAnimationEnd(Animator animator) {
            binding.animationViewLeft.setVisibility(View.GONE);
            GoalAnimationTask goalAnimationTask = runnable.starter.task;
            goalAnimationTask.fragment.showDialogFragment(goalAnimationTask.vipYn, goalAnimationTask.savePoint, goalAnimationTask.popMsg);
        }
        @Override
        public void onAnimationCancel(Animator animator) {
            binding.animationViewLeft.setVisibility(View.GONE);
            GoalAnimationTask goalAnimationTask = runnable.starter.task;
            goalAnimationTask.fragment.showDialogFragment(goalAnimationTask.vipYn, goalAnimationTask.savePoint, goalAnimationTask.popMsg);
        }
        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    /**
     * Same behaviour as the left listener, but for the right animation view.
     */
    class RightAnimationListener implements Animator.AnimatorListener {
        RightAnimationRunnable runnable;
        public RightAnimationListener(RightAnimationRunnable runnable) {
            this.runnable = runnable;
        }
        @Override
        public void onAnimationStart(Animator animator) {
            binding.animationViewRight.setVisibility(View.VISIBLE);
        }
        @Override
        public void onAnimationEnd(Animator animator) {
            binding.animationViewRight.setVisibility(View.GONE);
            GoalAnimationTask goalAnimationTask = runnable.starter.task;
            goalAnimationTask.fragment.showDialogFragment(goalAnimationTask.vipYn, goalAnimationTask.savePoint, goalAnimationTask.popMsg);
        }
        @Override
        public void onAnimationCancel(Animator animator) {
            binding.animationViewRight.setVisibility(View.GONE);
            GoalAnimationTask goalAnimationTask = runnable.starter.task;
            goalAnimationTask.fragment.showDialogFragment(goalAnimationTask.vipYn, goalAnimationTask.savePoint, goalAnimationTask.popMsg);
        }
        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

    /**
     * The task runs on the UI thread, since it touches views and buttons directly. getActivity
     * must be non-null when this is called.
     */
    private void playGoalAnimation(int steps, String vipYn, String savePoint, String popMsg) {
        getActivity().runOnUiThread(new GoalAnimationTask(this, steps, vipYn, savePoint, popMsg));
    }

    /**
     * Adds live step and distance increments. Before onViewCreated has set a week timestamp, the
     * call is ignored. The totals are always added. The screen is redrawn only after loading has
     * finished and only while the selected week is the current week.
     */
    public void updateToday(int steps, double distance) {
        if (weekTimestamp == 0) {
            return;
        }
        todayStepCount += steps;
        todayDistance += distance;

        // The check is made once at the start and reused for both redraws below.
        boolean isThisWeek = HealthCommonHelper.isTheSameWeek(new Date(weekTimestamp));

        //데이터 로드가 끝났고 이번 주일 때만 화면 갱신
        if (dataLoaded && isThisWeek) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With update false, the animation starts from the stepCount and
                        // distanceKm fields as they are when the runnable runs. It ends at those
                        // fields plus the increment as they stood at that moment.
                        animateStepAndDistance(stepCount + steps, distanceKm + distance, false);
                        animateSeekArc(stepCount + steps, false);
                    }
                });
            }
        }

        //이동 후 데이터 업데이트
        stepCount += steps;
        distanceKm += distance;

        if (dataLoaded && isThisWeek) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateWeekGoalButtons(step3Point, step7Point);
                    }
                });
            }
        }
    }


    /**
     * Draws the two goal buttons from the claim flags. An unclaimed goal is enabled only in the
     * current week once stepCount reaches its threshold of 30,000 or 70,000. A claimed goal is
     * shown as completed. For example, flags "Y"/"N" with 75,000 steps gives button 1 completed
     * and button 2 enabled.
     */
    private void updateWeekGoalButtons(String step3PointYN, String step7PointYN) {

        boolean isThisWeek = HealthCommonHelper.isTheSameWeek(new Date(weekTimestamp));
        // Any pair other than the four "Y"/"N" combinations, such as the initial "" from
        // onViewCreated, falls to the final branch and disables both buttons.
        if (step3PointYN.equals("N") && step7PointYN.equals("N")) {
            //3만보,7만보 둘다 가능 경우
            //검은, 회색
            if (isThisWeek && isStepCountAtLeast(30000)) {
                enableWeekGoalButton(binding.btHealthWeekGoal1);
            } else {
                disableWeekGoalButton(binding.btHealthWeekGoal1);
            }

            if (isThisWeek && isStepCountAtLeast(70000)) {
                enableWeekGoalButton(binding.btHealthWeekGoal2);
            } else {
                disableWeekGoalButton(binding.btHealthWeekGoal2);
            }

        } else if (step3PointYN.equals("Y") && step7PointYN.equals("N")) {
            //3만보가 이미 받았고, 7만보 가능인 경우
            //3만보 수령완료 P, 7만보 검은
            if (isThisWeek && isStepCountAtLeast(70000)) {
                enableWeekGoalButton(binding.btHealthWeekGoal2);
            } else {
                disableWeekGoalButton(binding.btHealthWeekGoal2);
            }
            //수령 완료 버튼 스타일
            setWeekGoalButtonCompleted(binding.btHealthWeekGoal1);
        } else if (step3PointYN.equals("N") && step7PointYN.equals("Y")) {
            //7만보가 이미 받았고, 3만보 가능인 경우
            //3만보 검은, 7만보 수령완료 P
            if (isThisWeek && isStepCountAtLeast(30000)) {
                enableWeekGoalButton(binding.btHealthWeekGoal1);
            } else {
                disableWeekGoalButton(binding.btHealthWeekGoal1);
            }

            setWeekGoalButtonCompleted(binding.btHealthWeekGoal2);
        } else if (step3PointYN.equals("Y") && step7PointYN.equals("Y")) {
            //3만보 수령완료 P, 7만보 수령완료 P
            setWeekGoalButtonCompleted(binding.btHealthWeekGoal1);

            setWeekGoalButtonCompleted(binding.btHealthWeekGoal2);
        }else{

            //기본모드(회색)로 한다.
            //어떤 에러가 있었던 경우 or 네트워크 중일때

            disableWeekGoalButton(binding.btHealthWeekGoal1);
            disableWeekGoalButton(binding.btHealthWeekGoal2);

        }
    }


    /**
     * The changes are posted to the button's queue, so this can be called from any thread and runs
     * after work already queued. The button shows the "get point" text but is disabled and grey.
     */
    private void disableWeekGoalButton(Button button) {
        button.post(new Runnable() {
            @Override
            public void run() {
                button.setBackgroundResource(R.drawable.health_care_button_disable_bg);
                button.setTextColor(0xFFE0E0E0);
                button.setEnabled(false);
                button.setText(R.string.health_get_point);
                button.invalidate();
            }
        });
    }

    /**
     * The button uses the active background, white text and the "get point" text, and it is
     * clickable.
     */
    private void enableWeekGoalButton(Button button) {
        button.post(new Runnable() {
            @Override
            public void run() {
                button.setBackgroundResource(R.drawable.health_care_button_bg);
                button.setTextColor(Color.WHITE);
                button.setEnabled(true);
                button.setText(R.string.health_get_point);
            }
        });
    }

    /**
     * The button looks the same as a disabled one but shows the goal-achieved text, which marks
     * the reward as claimed.
     */
    final void setWeekGoalButtonCompleted(Button button) {

        button.post(new Runnable() {
            @Override
            public void run() {
                button.setBackgroundResource(R.drawable.health_care_button_disable_bg);
                button.setTextColor(0xFFE0E0E0);
                button.setEnabled(false);
                button.setText(R.string.health_goal_achieved);
            }
        });

    }


    ///////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // 권한 요청 부분
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant indexes follow the order used in the request array: camera, write, read. The
        // camera opens only when all three are granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionRequestCode == requestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                goCameraIntent();
            }
        }
    }

    /**
     * Stores today shifted forward by dateRange days as the suppression date.
     * getTerminateCloseDayDiff later subtracts today's value from it, and the notice returns once
     * that difference is negative. A shift of 0 therefore hides the notice for the rest of today
     * only.
     */
    private void setTerminatePopupCloseDate(int dateRange){
        String pref_APP_CLOSE_DATE = AppUtils.getLaterDay(AppUtils.getLocalDay(), dateRange);
        AppPreferences.getInstance(context).setPREF_APP_LETS_WALK_TERMINATE_POPUP_CLOSE_DATE(pref_APP_CLOSE_DATE);
    }

    /**
     * Sends the auto donation choice as "Y" or "N". Only a "200" reply updates the flag and the
     * checkbox. Any other code shows the server's message. Every path clears loading and sets
     * dataLoaded to true.
     */
    private void requestAutoDonationAgree(boolean agree) {

        if (getActivity() != null) {
            ((BaseActivity)getActivity()).showLoading();
        }
        String cstmid = "";
        String uno = "";
        try {
            cstmid = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {
            uno = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        boolean appLogin = false;
        try {
            appLogin = AppUtils.isAppLogin(context);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        try {

            LoginStatus loginStatusObject = new LoginStatus(cstmid, uno, appLogin ? "Y" : "N", agree ? "Y" : "N");

            Call<StatusResult> donationTotalCall = apiService.callAutoDonationAgree(loginStatusObject);
            donationTotalCall.enqueue(new Callback<StatusResult>() {
                @Override
                public void onResponse(Call<StatusResult> call, Response<StatusResult> response) {
                    if (response.isSuccessful()) {
                        StatusResult statusResult = response.body();
                        // A successful HTTP reply is expected to have a body with a result code.
                        if (statusResult.getResultCode().equals("200")) {
                            setAutoDonationChecked(agree);
                        } else {
                            Toast.makeText(context, statusResult.getResultMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    dataLoaded = true;
                    if (getActivity() != null) {
                        ((BaseActivity)getActivity()).hideLoading();
                    }
                }

                @Override
                public void onFailure(Call<StatusResult> call, Throwable t) {
                    SLog.e(t.toString());
                    dataLoaded = true;
                    if (getActivity() != null) {
                        ((BaseActivity)getActivity()).hideLoading();
                    }
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
            if (getActivity() != null) {
                ((BaseActivity)getActivity()).hideLoading();
            }
            dataLoaded = true;
        }
    }

    /**
     * Keeps the flag and the checkbox image in step, and logs an agree or cancel analytics event
     * each time, including when the server state is only being synced.
     */
    private void setAutoDonationChecked(boolean isChecked) {
        autoDonation = isChecked;
        if (autoDonation) {
            binding.healthCareDonation.imgCheckbox.setImageResource(R.drawable.ico_checked);
            sendAnalyticsEvent("렛츠워크", "LetsWalk_view", "Check-AutoDonate", "걸음수자동기부-동의");
        } else {
            binding.healthCareDonation.imgCheckbox.setImageResource(R.drawable.ico_checked_off);
            sendAnalyticsEvent("렛츠워크", "LetsWalk_view", "Check-AutoDonate", "걸음수자동기부-취소");
        }
    }

    /**
     * Nothing happens unless both the invite popup and the auto donation value are present. If the
     * value is "F" and the invite is open, the type 0 invite dialog shows, followed by the auto
     * donation dialog. With any other value and an open invite, the type 1 invite dialog shows,
     * followed by handleDonationEvent. If the value is "F" and the invite is closed, only the auto
     * donation dialog shows. Otherwise handleDonationEvent runs.
     */
    private void handleStepCheckPopups(StepCheckObject stepCheckObject) {
        if (stepCheckObject.getInvitePopup() != null) {
            StepCheckObject.InvitePopup invitePopup = stepCheckObject.getInvitePopup();
            if (stepCheckObject.getAutoDonationYn() != null) {
                if (stepCheckObject.getAutoDonationYn().equals("F") && invitePopup.getOpenYN().equals("Y")) {
                    showInviteDialog(stepCheckObject, 0);
                } else if (stepCheckObject.getAutoDonationYn().equals("F") == false && invitePopup.getOpenYN().equals("Y")) {
                    showInviteDialog(stepCheckObject, 1);
                } else if (stepCheckObject.getAutoDonationYn().equals("F")) {
                    showAutoDonationDialog();
                } else {
                    handleDonationEvent(stepCheckObject);
                }
            }
        }
    }


    /**
     * Each label is overwritten only by a non-empty value, so empty text keeps what is already
     * shown. The donor name comes from preferences and is followed by a fixed suffix.
     */
    private void showDonationTotals(String myTotalText, String myRankingText) {

        try {
            donorName = AppPreferences.getInstance(context).getPREF_APP_CSTMNM();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(donorName.isEmpty()==false){
            binding.healthCareDonation.tvDonationUserName.setText(donorName + "님은 총 ");
        }

        if (donationButtonText.isEmpty()==false) {
            binding.healthCareDonation.tvBtnGoToUrl.setText(donationButtonText);
        }

        if (myTotalText.isEmpty()==false) {
            binding.healthCareDonation.tvDonationTotalNum.setText(myTotalText);
        }

        if (myRankingText.isEmpty()==false) {
            binding.healthCareDonation.tvDonationPercent.setText(myRankingText);
        }

    }

    //초기 세팅
    private void applyDonationCampaign(StepCheckObject stepCheckObject) {
        // Copies the campaign values into fields that clickDonation, clickGoToUrl and
        // thisWeekLoadLocal use later, then updates the totals. The local stepCheckResult shadows
        // the field of the same name. An exception part way through leaves the later fields unset.
        try {

            StepCheckObject.DonationEvent stepCheckResult = stepCheckObject.getDonationEvent();
            donationTitle1 = stepCheckResult.getTitle1();


            String donationTotalList = stepCheckResult.getMyTotalText();
            String myTotalDonation = stepCheckResult.getMyTotalDonation();
            String myRanking = stepCheckResult.getMyRanking();

            donationButtonText = stepCheckResult.getButton2Text();
            donationButtonLink = stepCheckResult.getButton2Link();
            myWeekDonation = stepCheckResult.getMyWeekDonation();

            donationEventId = stepCheckResult.getEvent_id();

            SLog.i("donationWalkCampaign", "myTotalDonation : " + myTotalDonation + ", myRanking : " + myRanking + ", myTotalText : " + donationTotalList);


            showDonationTotals(donationTotalList, myRanking);

        } catch (Exception e) {

            SLog.e(e.toString());

        }
    }

    /**
     * Syncs the checkbox from the server value, where only "Y" counts as checked. For an open
     * donation event, it shows the donation popup if the stored close date is earlier than today.
     */
    private void handleDonationEvent(StepCheckObject stepCheckObject) {
        setAutoDonationChecked(stepCheckObject.getAutoDonationYn().equals("Y"));
        if (stepCheckObject.getDonationEvent() != null && stepCheckObject.getDonationEvent().getOpenYN().equals("Y")) {
            String f_closeDay1 = "";
            // An empty stored close date becomes "0". Subtracting today's value then gives a
            // negative difference, so the popup is shown. A date that fails to parse leaves the
            // difference at 0, and the popup is skipped.
            if (AppPreferences.getInstance(getContext()).getPREF_APP_HEALTH_CARE_DONATION_POPUP_CLOSE_DATE().isEmpty() || AppPreferences.getInstance(getContext()).getPREF_APP_HEALTH_CARE_DONATION_POPUP_CLOSE_DATE() == null) {
                f_closeDay1 = "0";
            } else {
                f_closeDay1 = AppPreferences.getInstance(getContext()).getPREF_APP_HEALTH_CARE_DONATION_POPUP_CLOSE_DATE();
            }
            String localDay = AppUtils.getLocalDay();
            int diff = 0;
            try {
                diff = Integer.parseInt(f_closeDay1) - Integer.parseInt(localDay);
            }
            catch (Exception e) {
                SLog.e("CloseDay  :::  " + e.getMessage());
            }
            if (diff < 0) {
                showDonationPopup(stepCheckObject);
            }
        }
    }

    /**
     * A process-wide flag lets the popup be shown only once while that flag stays true. The dialog
     * gets the full campaign payload, the current week's timestamp, the activity and this
     * fragment.
     */
    private void showDonationPopup(StepCheckObject stepCheckObject) {
        try{
            if(PopUpFlag.getInstance().isPopUpYN()){
                return;
            }else{

                StepCheckObject.DonationEvent stepCheckResult = stepCheckObject.getDonationEvent();
                String title1 = stepCheckResult.getTitle1();
                String title2 = stepCheckResult.getTitle2();
                String myTotalText = stepCheckResult.getMyTotalText();
                String myTotalDonation = stepCheckResult.getMyTotalDonation();
                String myRanking = stepCheckResult.getMyRanking();
                String button2Text = stepCheckResult.getButton2Text();
                String button2Link = stepCheckResult.getButton2Link();
                String myWeekDonation = stepCheckResult.getMyWeekDonation();
                String event_id = stepCheckResult.getEvent_id();



                donationDialog = new DonationPopupDialog(context,title1, title2,myTotalText, myTotalDonation, myRanking,button2Text, button2Link, myWeekDonation, event_id , thisWeekTimestamp, getActivity(),this);
                donationDialog.setCancelable(true);
                donationDialog.show();

                // The flag is set only after show returns, so a failure while building the dialog
                // leaves it unset.
                PopUpFlag.getInstance().setPopUpYN(true);
            }




        }catch (Exception e){

            SLog.e("HealthCareCircleFragment_TAG", e.getMessage());
            SLog.e("HealthCareCircleFragment_TAG", e.toString());

        }
    }


    /**
     * A new helper is created for each event, and any failure to send is only logged.
     */
    private void sendAnalyticsEvent(String category, String screenName, String action, String label) {
        try {
            GoogleAnalyticsHelper analyticHelper = new GoogleAnalyticsHelper(context);
            analyticHelper.sendEvent(category, screenName, action, label);
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Accept and reject lead to the same next step for a given type. The only difference is the
     * answer sent to sendInviteSave along with the inviter's two ids.
     */
    private void showInviteDialog(StepCheckObject stepCheckResultObject, int type) {
        StepCheckObject.InvitePopup invitePopup = stepCheckResultObject.getInvitePopup();
        try {

            CommonTitleDialog.Builder builder = new CommonTitleDialog.Builder(context);
            CommonUtils.showDialog(builder, Boolean.FALSE, invitePopup.getMessage1(), invitePopup.getMessage2(), "수락",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (type == 0) {
                                showAutoDonationDialog();
                            } else {
                                handleDonationEvent(stepCheckResultObject);
                            }
                            sendInviteSave(true, invitePopup.getF_cstmid(), invitePopup.getF_ucstmid());
                            builder.setDismiss();
                        }
                    }, "거절",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (type == 0) {
                                showAutoDonationDialog();
                            } else {
                                handleDonationEvent(stepCheckResultObject);
                            }
                            sendInviteSave(false, invitePopup.getF_cstmid(), invitePopup.getF_ucstmid());
                            builder.setDismiss();
                        }
                    });
        } catch (Exception e) {
            SLog.e(e.toString());
        }
    }

    /**
     * Both buttons send a request, with agree sending true and close sending false. Either way,
     * the reply updates the auto donation flag and the checkbox.
     */
    private void showAutoDonationDialog() {
        try {

            CommonTitleDialog.Builder builder = new CommonTitleDialog.Builder(context);
            CommonUtils.showDialog(builder, Boolean.FALSE, "걸음수 자동 기부 동의", "렛츠워크로 뷰티포인트 받고, 더 나은\n사회를 만들기 위한 걸음수 자동 기부에도\n참여하실 수 있습니다.", "동의하기",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestAutoDonationAgree(true);
                            sendAnalyticsEvent("렛츠워크", "LetsWalk_Popup", "Agree-AutoDonate", "걸음수자동기부-동의하기");
                            builder.setDismiss();
                        }
                    }, "닫기",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestAutoDonationAgree(false);
                            sendAnalyticsEvent("렛츠워크", "LetsWalk_Popup", "Close-AutoDonate", "걸음수자동기부-닫기");
                            builder.setDismiss();
                        }
                    });
        } catch (Exception e) {
            SLog.e(e.toString());
        }

    }

    /**
     * Sends the invite answer with the user's and the inviter's ids.
     */
    private void sendInviteSave(Boolean agree, String f_cstmid, String f_ucstmid) {

        if (getActivity() != null) {
            ((BaseActivity)getActivity()).showLoading();
        }
        String cstmid = "";
        try {
            cstmid = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        String uno = "";
        try {
            uno = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
        } catch (Exception e) {
            SLog.e(e.toString());
        }
        boolean appLogin = false;
        try {
            appLogin = AppUtils.isAppLogin(context);
        } catch (Exception e) {
            SLog.e(e.toString());
        }

        try {
            MemberInfo memberInfoRequestObject = new MemberInfo(cstmid, uno, appLogin ? "Y" : "N", agree ? "Y" : "N", f_cstmid, f_ucstmid);

            Call<ResultWithUrl> donationTotalCall = apiService.callInviteSave(memberInfoRequestObject);
            donationTotalCall.enqueue(new Callback<ResultWithUrl>() {
                @Override
                public void onResponse(Call<ResultWithUrl> call, Response<ResultWithUrl> response) {
                    if (response.isSuccessful()) {
                        ResultWithUrl jsonObject = response.body();
                        String url = jsonObject.getGoUrl();
                        // A non-empty go-URL from the reply opens that page in the app. An empty
                        // one does nothing.
                        if (!url.isEmpty()) {
                            AppUtils.moveAppLink(context, "1", url, "친구", "");
                        }
                    }
                    dataLoaded = true;
                    if (getActivity() != null) {
                        ((BaseActivity)getActivity()).hideLoading();
                    }
                }

                @Override
                public void onFailure(Call<ResultWithUrl> call, Throwable t) {
                    SLog.e(t.toString());
                    dataLoaded = true;
                    if (getActivity() != null) {
                        ((BaseActivity)getActivity()).hideLoading();
                    }
                }
            });
        } catch (Exception e) {
            SLog.e(e.toString());
            if (getActivity() != null) {
                ((BaseActivity)getActivity()).hideLoading();
            }
            dataLoaded = true;
        }
    }

    /**
     * Shown at most once while the notice flag stays true. The plain close button only dismisses
     * and logs. The close-day button also stores a suppression date: 2 days ahead for the
     * three-day type and today for the one-day type.
     */
    private void showTerminatePopUp(String terminatePopUpType, StepCheckObject stepCheckObject) {

        if(NoticePopUpFlag.getInstance().isPopUpYN()){
            return;
        }else{

            final TerminatePopUpDialog.Builder builder = new TerminatePopUpDialog.Builder(context);

            builder.setOnCloseBtn(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    builder.setDismiss();
                    if(terminatePopUpType.equals(SHOW_THREE_DAY_CLOSE_TERMINATE_POPUP)){
                        sendAnalyticsEvent("렛츠워크 서비스 종료 예정 팝업", "APP_ENDPOP_LETSWALK(7/11~7/24)", "Close", "{{버튼명}} 닫기");
                    }else{
                        sendAnalyticsEvent("렛츠워크 서비스 종료 예정 팝업", "APP_ENDPOP_LETSWALK(7/25~7/31)", "Close", "{{버튼명}} 닫기");
                    }

                }
            });

            // The analytics labels here keep their template placeholder text exactly as written.
            builder.setOnCloseDayBtn(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    builder.setDismiss();
                    if(terminatePopUpType.equals(SHOW_THREE_DAY_CLOSE_TERMINATE_POPUP)){
                        //3일동안 안보기
                        setTerminatePopupCloseDate(2);

                        sendAnalyticsEvent("렛츠워크 서비스 종료 예정 팝업", "APP_ENDPOP_LETSWALK(7/11~7/24)", "Close-ThreeDays", "{{버튼명}} 3일간 보지 않기");
                    }else{
                        setTerminatePopupCloseDate(0);
                        sendAnalyticsEvent("렛츠워크 서비스 종료 예정 팝업", "APP_ENDPOP_LETSWALK(7/25~7/31)", "Close-OneDays", "{{버튼명}} 오늘 다시 보지 않기");
                    }

                }
            });



            builder.create();
            builder.setCancelAble(false);

            builder.setShowDialog();

            // The close-text type is applied after the dialog has been created and shown.
            builder.setCloseTextType(terminatePopUpType);


            NoticePopUpFlag.getInstance().setPopUpYN(true);
        }

    }


    /**
     * Returns the stored suppression date minus today's local day, both parsed as integers. An
     * empty stored value counts as "0", so the result is negative and the notice shows. A parse
     * failure returns 0, so the notice does not show.
     */
    private int getTerminateCloseDayDiff() {
        String f_closeDay1 = AppPreferences.getInstance(getContext()).getPREF_APP_LETS_WALK_TERMINATE_POPUP_CLOSE_DATE();
        if (f_closeDay1.isEmpty()) {
            f_closeDay1 = "0";
        }
        String localDay = AppUtils.getLocalDay();
        int diff = 0;
        try {
            diff = Integer.parseInt(f_closeDay1) - Integer.parseInt(localDay);
        } catch (Exception e) {
            SLog.e("CloseDay  :::  " + e.getMessage());
        }

        return diff;
    }


}
