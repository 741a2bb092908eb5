/*
 * Reads step and distance totals from the Google Fit history and sensor APIs, turns them into
 * per-day upload records or single results for a listener, and posts unreported days and the
 * user's agreement to the server. The static entry methods gate the health-care screens:
 * moveHealth checks login, the activity-recognition permission, Fit consent and the stored
 * agreement flag, then routes to goHealthMain or the terms screen. An instance wraps one Context
 * and StepCountListener: checkReportData starts reportHistory on a new thread, which reads daily
 * buckets, converts them with buildStepRecords and passes them to report. readData, readToday and
 * the sensor registrations deliver values through notifySuccess or broadcastUpdate. The static
 * uploading flag and distancePerStep are shared by every instance; notifySuccess sets
 * distancePerStep and broadcastUpdate reads it.
 */
package com.alvobex.handset.healthcare.fit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alvobex.handset.R;
import com.alvobex.handset.api.HandsetApiService;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.base.BaseActivity;
import com.alvobex.handset.classes.setting.TermsStepCountActivity;
import com.alvobex.handset.healthcare.HealthCareMainActivity;
import com.alvobex.handset.healthcare.HealthCommonHelper;
import com.alvobex.handset.model.ErrorResult2;
import com.alvobex.handset.model.StatusResult;
import com.alvobex.handset.model.StepCountData;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import io.imqa.mpm.network.MPMInterceptor;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StepCountHelper {

    public static final String TAG = "d";
    public static final int HEALTHCARE_RESULT_SUCCESS = 1;
    public static final int HEALTHCARE_RESULT_FAIL = 0;
    public static final int REQUEST_OAUTH_REQUEST_CODE = 0x1001;
    /**
     * While false, broadcastUpdate replaces every distance with stepCount * distancePerStep, and
     * findFitnessDataSources does not register a distance listener even when it finds a distance
     * source.
     */
    private static boolean distanceEnabled = false;
    /**
     * Passed to every getAccountForExtension, hasPermissions and requestPermissions call in this
     * class, so the consent checked and requested covers exactly these three data types.
     */
    private static FitnessOptions fitOptions = FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
            .addDataType(DataType.TYPE_DISTANCE_DELTA)
            .build();
    /**
     * Stored in the unit of the distance handed to notifySuccess, which is kilometres when it
     * comes from sumDistance; notifySuccess overwrites it on each result, falling back to 0.00073
     * when there are no steps.
     */
    static float distancePerStep = 0.0f;
    /**
     * Used for preferences, Fit clients, broadcasts and dialogs; showLoading and hideLoading act
     * only when it is an Activity.
     */
    private Context context;
    /**
     * May be null; every call on it in this class is guarded by a null check.
     */
    private StepCountListener listener;
    /**
     * Held so unregisterFitnessDataListener can remove it; findFitnessDataSources registers a new
     * step listener only while this is null.
     */
    private OnDataPointListener stepListener;
    private OnDataPointListener distanceListener;
    /**
     * Set through setTs and read only for the log line in init.
     */
    private long timestamp;
    /**
     * Shared by all instances. While true, goHealthMain shows a tip dialog instead of opening the
     * main screen. reportHistory clears it when nothing is uploaded or the read fails. report
     * clears it after any response or a failure.
     */
    private static boolean uploading = false;

    public StepCountHelper(Context context, StepCountListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Each call builds its own OkHttp client with 30 second connect, read and write timeouts and
     * sends the agreement flag with the two stored customer ids and eight empty strings. Only an
     * HTTP success whose body has result code "200" updates the stored flag and navigates; other
     * responses change nothing, and a network failure clears the stored flag.
     */
    public static void agreeHealthCareSave(final Context context, String pAgreeYn) {

        HttpLoggingInterceptor oI = new HttpLoggingInterceptor();
        // Level NONE makes this interceptor log nothing, so requests appear only through the
        // explicit SLog call in onResponse.
        oI.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client =
                new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .addNetworkInterceptor(new MPMInterceptor())
                        .addInterceptor(oI)
                        .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(client)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        HandsetApiService service = retrofit.create(HandsetApiService.class);
        Call<ErrorResult2> call = service.callMemberAgreeSave(
                AppPreferences.getInstance(context).getPREF_APP_CSTMID(),
                AppPreferences.getInstance(context).getPREF_APP_UCSTMID(),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                pAgreeYn
        );
        call.enqueue(new Callback<ErrorResult2>() {
            @Override
            public void onResponse(Call<ErrorResult2> call, Response<ErrorResult2> response) {
                try {
                    SLog.d(call.request().toString());
                    if (response.isSuccessful()) {
                        ErrorResult2 dto = response.body();
                        // Comparing from the literal means a null body result code simply fails
                        // the test instead of throwing.
                        if (dto != null && "200".equals(dto.getResultCode())) {
                            // The previous flag is read before it is overwritten so the
                            // confirmation dialog appears only when the flag was false before this
                            // response; for example, a second "Y" after an earlier "Y" goes
                            // straight to finishToMain.
                            boolean agreeAlready = AppPreferences.getInstance(context).getPREF_APP_STEP_COUNT_YN();
                            // Any value other than "Y" in any letter case, including "N" from
                            // disconnect, stores false.
                            boolean isAgree = pAgreeYn.equalsIgnoreCase("Y");
                            AppPreferences.getInstance(context).setPREF_APP_STEP_COUNT_YN(isAgree);
                            if(!agreeAlready) {
                                final CommonDialog.Builder mDialog = new CommonDialog.Builder(context);
                                // The message differs by outcome (msg12 when agreeing, msg3
                                // otherwise); navigation waits until the user presses OK.
                                CommonUtils.showDialog(mDialog, false, isAgree ? R.string.healthcare_dialog_msg12 : R.string.healthcare_dialog_msg3, android.R.string.ok, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mDialog.setDismiss();
                                        finishToMain(context);
                                    }
                                });
                            }else{
                                finishToMain(context);
                            }
                        }
                    }
                } catch (Exception e) {
                    SLog.e(e.toString());
                }
            }

            @Override
            public void onFailure(Call<ErrorResult2> call, Throwable t) {
                SLog.e(t.toString());
                // The local flag is cleared on any transport failure, even when the request was an
                // agreement.
                AppPreferences.getInstance(context).setPREF_APP_STEP_COUNT_YN(false);
            }
        });
    }


    /**
     * Returns whether the activity-recognition permission is held. Below Android 10 it returns
     * true without checking, since the permission is only a runtime one from that level. When the
     * permission is missing the result is false at once, even if a dialog is shown; the user's
     * answer arrives later in the activity's permission callback with request code 6769, so
     * callers must check again there.
     */
    public static boolean checkActivityPermission(final Activity activity, boolean showDialog) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            int current = activity.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION);
            if (current != PackageManager.PERMISSION_GRANTED) {
                if(showDialog) {
                    try {
                        final CommonDialog.Builder dialog = new CommonDialog.Builder(activity);
                        CommonUtils.showDialog(dialog, false, R.string.healthcare_activity_permission_info, android.R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.setDismiss();
                                activity.requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 6769);
                            }
                        });
                    } catch(Exception e) {
                        SLog.e(e.toString());
                    }
                }
                return false;
            }else{
                return true;
            }
        }
        return true;
    }

    public static void disconnect(final Context context) {
        final GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null) {
            // The agreement "N" is sent from onComplete, so it is posted whether disableFit
            // succeeded or failed; with no last signed-in account neither step happens.
            Fitness.getConfigClient(context, account).disableFit().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    agreeHealthCareSave(context, "N");
                }
            });
        }
    }

    /**
     * Checks run in a fixed order: a required app update blocks everything, then a running upload
     * shows a tip dialog, and only then is the main health screen opened.
     */
    public static void goHealthMain(Context context) {

        if (AppUtils.isNativeUpdate(context, "STEP_COUNT")) {
            AppUtils.showUpdateDialog(context);
            return;
        }

        if (uploading) {
            try {
                final CommonDialog.Builder mDialog = new CommonDialog.Builder(context);
                CommonUtils.showDialog(mDialog, false, R.string.healthcare_tip_message1, android.R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.setDismiss();
                    }
                });
            } catch(Exception e) {
                SLog.e(e.toString());
            }
            return;
        }

        Intent intent = new Intent(context, HealthCareMainActivity.class);
        // With CLEAR_TOP, an existing HealthCareMainActivity in the task is brought forward and
        // the activities above it are closed, instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Returns true only when the account for fitOptions already holds all three permissions.
     * Otherwise it returns false and, if requestPermission is set, starts the Google consent flow,
     * whose result comes back to the activity's onActivityResult with request code 1009, where
     * callers must check again.
     */
    public static boolean googleFitPermissionAgreement(Activity activity, boolean requestPermission) {
        final GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(activity, fitOptions);
        if (!GoogleSignIn.hasPermissions(account, fitOptions)) {
            SLog.d("fit", "*** requestPermissions");
            if(requestPermission) {
                GoogleSignIn.requestPermissions(
                        activity,
                        1009,
                        account,
                        fitOptions);
            }
            return false;
        }
        SLog.d("fit", "*** already permissions");
        return true;
    }

    /**
     * Blocking read of daily step and distance aggregates, one record per day from
     * buildStepRecords. Because Tasks.await throws IllegalStateException on the main thread, this
     * must run on a worker thread. It returns null on an execution failure, interruption or
     * NullPointerException, so callers must handle null as well as an empty list.
     */
    public static List<StepCountData.StepCount> loadLocal(Context context, long startTs, long endTs) throws InterruptedException {

        // The range is widened to whole days: start moves to midnight of its own day and end to
        // midnight after its day. For example, an end at 15:00 becomes 00:00 of the next day, so
        // the whole end day is included.
        startTs = HealthCommonHelper.atStartOfDay(new Date(startTs)).getTime();
        Calendar calEnd = Calendar.getInstance();
        calEnd.setTime(new Date(endTs));
        calEnd.add(Calendar.DAY_OF_YEAR, 1);
        endTs = HealthCommonHelper.atStartOfDay(calEnd.getTime()).getTime();

        try {
            GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(context, fitOptions);
            HistoryClient historyClient = Fitness.getHistoryClient(context, account);

            // bucketByTime with one-day buckets makes the response bucketed, which sends
            // buildStepRecords down its one-record-per-day path.
            DataReadRequest readRequest =
                    new DataReadRequest.Builder()
                            .aggregate(DataType.TYPE_STEP_COUNT_DELTA)
                            .aggregate(DataType.TYPE_DISTANCE_DELTA)
                            .bucketByTime(1, TimeUnit.DAYS)
                            .setTimeRange(startTs, endTs, TimeUnit.MILLISECONDS)
                            .build();

            Task<DataReadResponse> readResponse = historyClient.readData(readRequest);
            Tasks.await(readResponse);
            DataReadResponse response = readResponse.getResult();
            return buildStepRecords(response, context);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Routes the user into the step-count feature. Only a BaseActivity context runs the permission
     * and consent checks; for any other context both flags stay true. requestPermission decides
     * whether missing permission or consent is requested (and navigation deferred), and
     * startDirectly decides whether an agreed user goes straight to the main screen.
     */
    public static void moveHealth(Context context, boolean requestPermission, boolean startDirectly) {

        if (!AppUtils.isAppLogin(context)) {
            AppUtils.showLoginDialog(context);
            return;
        }

        boolean hasPermission = true;
        boolean hasFitConsent = true;
        if (context instanceof BaseActivity) {
            hasPermission = checkActivityPermission((Activity) context, requestPermission);
            if(hasPermission) {
                hasFitConsent = googleFitPermissionAgreement((Activity) context, requestPermission);
                if (hasFitConsent) {
                    // Fast path: permission, consent and stored agreement are all present and the
                    // caller wants to go straight to the main screen.
                    if (AppPreferences.getInstance(context).getPREF_APP_STEP_COUNT_YN() && startDirectly) {
                        goHealthMain(context);
                        return;
                    }
                }
            }
        }

        // Without a stored agreement the user is sent to the terms screen, or the health main
        // screen is closed when that is the caller.
        if (!AppPreferences.getInstance(context).getPREF_APP_STEP_COUNT_YN()) {
            // When a permission dialog was just shown (requestPermission set and permission
            // missing), navigation waits for the user's answer instead of opening the terms screen
            // now.
            if(hasPermission || !requestPermission) {
                if (context instanceof HealthCareMainActivity) {
                    ((HealthCareMainActivity) context).finish();
                } else if (context instanceof BaseActivity) {
                    Intent i = new Intent(context, TermsStepCountActivity.class);
                    // Opened for result with request code 1019 unless startDirectly, letting the
                    // caller react when the terms screen returns; finishToMain answers such a
                    // caller with RESULT_OK.
                    if (startDirectly)
                        ((BaseActivity) context).startActivity(i);
                    else
                        ((BaseActivity) context).startActivityForResult(i, 1019);
                }
            }
            return;
        } else if(hasPermission){
            // If consent was just requested, the main screen waits for the consent result; without
            // requesting, it opens even if consent is missing.
            if (hasFitConsent || !requestPermission) {
                goHealthMain(context);
            }
        }else{
            // Reached only when hasPermission is false, which only the BaseActivity branch above
            // can cause, so the cast matches the context.
            Intent i = new Intent(context, TermsStepCountActivity.class);
            ((BaseActivity) context).startActivity(i);
        }
    }


    /**
     * If the activity was started for a result, returns RESULT_OK and finishes; otherwise opens
     * the main screen through goHealthMain, with its update and upload checks. The slide
     * transition applies in both cases. Non-BaseActivity contexts are left alone.
     */
    private static void finishToMain(Context context) {
        if (context instanceof BaseActivity) {
            BaseActivity act = (BaseActivity) context;
            if (act.getCallingActivity() != null) {
                act.setResult(Activity.RESULT_OK);
                act.finish();
            } else {
                goHealthMain(context);
            }
            act.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Sums distance points, which the Fit API reports in metres, and returns kilometres rounded to
     * two decimals. For example, 1234.5 m gives 1234.5 * 0.001 * 100 = 123.45, rounded to 123,
     * returned as 1.23. An empty data set gives 0.
     */
    private float sumDistance(DataSet dataSet) {
        float total = 0f;
        List<DataPoint> dataPoints = dataSet.getDataPoints();
        for (DataPoint dataPoint : dataPoints) {
            total += dataPoint.getValue(Field.FIELD_DISTANCE).asFloat();
        }
        int round = Math.round(total * 0.001f * 100.0f);
        return round / 100.0f;
    }

    /**
     * Plain integer sum of the step field over all points; an empty data set gives 0.
     */
    private int sumSteps(DataSet dataSet) {
        int total = 0;
        List<DataPoint> dataPoints = dataSet.getDataPoints();
        for (DataPoint dataPoint : dataPoints) {
            total += dataPoint.getValue(Field.FIELD_STEPS).asInt();
        }
        return total;
    }

    /**
     * Updates the shared distancePerStep before checking the listener, so the ratio changes even
     * when nobody is listening. For example, 1000 steps over 0.75 km sets it to 0.00075. The
     * result's date comes from HealthCommonHelper applied to ts with the "yyyy-MM-dd" pattern.
     */
    private void notifySuccess(int steps, float distance, long ts) {
        if (steps > 0) {
            distancePerStep = distance / steps;
        } else {
            distancePerStep = 0.00073f;
        }
        if (listener != null) {
            long millis = HealthCommonHelper.getDateTimestamp(HealthCommonHelper.getDate(ts), "yyyy-MM-dd");
            HealthCareData result = new HealthCareData();
            result.setDateTs(millis);
            result.setDistance(distance);
            result.setStepCount(steps);
            listener.onSuccess(result);
        }

    }

    /**
     * Converts a history response into upload records with steps and kilometres as strings and the
     * day as yyyyMMdd. A bucketed response gives one record per bucket; otherwise all data sets
     * are folded into a single record. A field whose data type is absent from a bucket is left
     * unset on that record.
     */
    private static List<StepCountData.StepCount> buildStepRecords(DataReadResponse pDataReadResult, Context context) {
        List<StepCountData.StepCount> stepCountList  = new ArrayList<StepCountData.StepCount>();
        // SimpleDateFormat uses the device's default time zone here, so each bucket's start maps
        // to the local calendar day it begins on.
        SimpleDateFormat dateFormat= new SimpleDateFormat("yyyyMMdd", Locale.KOREA);

        SLog.i(TAG, "Number of returned buckets of DataSets is: "  + pDataReadResult.getBuckets().size());
        if (pDataReadResult.getBuckets().size() > 0) {
            SLog.i("GET_BUCKTS : ", ""+ pDataReadResult.getBuckets());
            for (Bucket bucket : pDataReadResult.getBuckets()) {
                StepCountData.StepCount
                        stepCountData = new StepCountData.StepCount();
                SLog.i("Bucket_OBJECT", "" + bucket);

                SLog.i("Bucket_TIME", "START_TIME : " + bucket.getStartTime(TimeUnit.MILLISECONDS) + " / " + dateFormat.format(bucket.getStartTime(TimeUnit.MILLISECONDS))
                        + ", END_TIME : " + bucket.getEndTime(TimeUnit.MILLISECONDS) + " / " + dateFormat.format(bucket.getEndTime(TimeUnit.MILLISECONDS)));
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    // Aggregated buckets carry the AGGREGATE_ data types; the raw type is also
                    // accepted so either form of response is summed.
                    if(dataSet.getDataType().equals(DataType.AGGREGATE_STEP_COUNT_DELTA) || dataSet.getDataType().equals(DataType.TYPE_STEP_COUNT_DELTA)){
                        int total = 0;
                        List<DataPoint> dataPoints = dataSet.getDataPoints();
                        for (DataPoint dataPoint : dataPoints) {
                            total += dataPoint.getValue(Field.FIELD_STEPS).asInt();
                        }
                        stepCountData.setPreStepCount(String.valueOf(total));
                    }else if(dataSet.getDataType().equals(DataType.AGGREGATE_DISTANCE_DELTA) || dataSet.getDataType().equals(DataType.TYPE_DISTANCE_DELTA)){
                        float total = 0f;
                        List<DataPoint> dataPoints = dataSet.getDataPoints();
                        for (DataPoint dataPoint : dataPoints) {
                            total += dataPoint.getValue(Field.FIELD_DISTANCE).asFloat();
                        }
                        int round = Math.round(total * 0.001f * 100.0f);
                        // Division by the double 100.0 yields strings such as "1.23" for 1234 m,
                        // and "1.0" for exactly 1000 m.
                        stepCountData.setPreStepKm(String.valueOf(round / 100.0));
                    }
                }

                SLog.i(TAG, "\tStart: " + dateFormat.format(bucket.getStartTime(TimeUnit.MILLISECONDS)));
                SLog.i(TAG, "\tEnd: " + dateFormat.format(bucket.getEndTime(TimeUnit.MILLISECONDS)));
                // The record's date is the bucket start, so a one-day bucket from midnight is
                // labelled with that same day.
                stepCountData.setPreStepDate(dateFormat.format(bucket.getStartTime(TimeUnit.MILLISECONDS)));

                if (stepCountData.getPreStepDate() != null) {
                    stepCountList.add(stepCountData);
                }
            }
        } else if (pDataReadResult.getDataSets().size() > 0) {
            SLog.i(TAG, "Number of returned DataSets is: "  + pDataReadResult.getDataSets().size());
            StepCountData.StepCount stepCountData = new StepCountData.StepCount();
            for (DataSet dataSet : pDataReadResult.getDataSets()) {
                if(dataSet.getDataType().equals(DataType.TYPE_STEP_COUNT_CUMULATIVE) || dataSet.getDataType().equals(DataType.TYPE_STEP_COUNT_DELTA)){
                    int total = 0;
                    List<DataPoint> dataPoints = dataSet.getDataPoints();
                    for (DataPoint dataPoint : dataPoints) {
                        total += dataPoint.getValue(Field.FIELD_STEPS).asInt();
                    }
                    stepCountData.setPreStepCount(String.valueOf(total));
                }else if(dataSet.getDataType().equals(DataType.TYPE_DISTANCE_DELTA)) {
                    float total = 0f;
                    List<DataPoint> dataPoints = dataSet.getDataPoints();
                    for (DataPoint dataPoint : dataPoints) {
                        total += dataPoint.getValue(Field.FIELD_DISTANCE).asFloat();
                    }

                    int round = Math.round(total * 0.001f * 100.0f);
                    stepCountData.setPreStepKm(String.valueOf(round / 100.0));
                }

                // Only a data set with points sets the date, taken from its first point; a later
                // such data set overwrites both the date and its own field.
                if (dataSet.getDataPoints().size() > 0) {
                    DateFormat dateDateFormat = DateFormat.getTimeInstance();
                    DataPoint dp = dataSet.getDataPoints().get(0);

                    SLog.i(TAG, "\tno bucket");
                    SLog.i(TAG, "\tsize: " + dataSet.getDataPoints().size());
                    SLog.i(TAG, "\tStart: " + dateDateFormat.format(dp.getStartTime(TimeUnit.MILLISECONDS)));
                    SLog.i(TAG, "\tEnd: " + dateDateFormat.format(dp.getEndTime(TimeUnit.MILLISECONDS)));
                    SLog.i(TAG, "\ttimestamp: " + dateDateFormat.format(dp.getTimestamp(TimeUnit.MILLISECONDS)));
                    stepCountData.setPreStepDate(dateFormat.format(dp.getTimestamp(TimeUnit.MILLISECONDS)));
                }
            }

            if (stepCountData.getPreStepDate() != null) {
                stepCountList.add(stepCountData);
            }
        }

        return stepCountList;
    }

    /**
     * Registers a live sensor listener for the given source and type with 2 second sampling,
     * forwarding each point to broadcastUpdate. Nothing is registered when there is no last
     * signed-in account; the registration outcome is only logged.
     */
    private void registerDistanceListener(DataSource dataSource, DataType dataType) {
        distanceListener = new OnDataPointListener() {
            @Override
            public void onDataPoint(DataPoint dataPoint) {
                broadcastUpdate(dataPoint);
            }
        };
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null) {
            Fitness.getSensorsClient(context, account)
                    .add(
                            new SensorRequest.Builder()
                                    .setDataSource(dataSource)
                                    .setDataType(dataType)
                                    .setSamplingRate(2, TimeUnit.SECONDS)
                                    .build(),
                            distanceListener)
                    .addOnCompleteListener(
                            new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    if (task.isSuccessful()) {
                                        SLog.i(TAG, "*** Listener registered!");
                                    } else {
                                        SLog.e(TAG, "*** Listener not registered. - " + task.getException());
                                    }
                                }
                            });
        }
    }

    /**
     * Same as registerDistanceListener but for step data at 3 second sampling, keeping the
     * listener in stepListener for later removal.
     */
    private void registerStepListener(DataSource dataSource, DataType dataType) {

        stepListener = new OnDataPointListener() {
            @Override
            public void onDataPoint(DataPoint dataPoint) {
                broadcastUpdate(dataPoint);
            }
        };

        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null) {
            Fitness.getSensorsClient(context, account)
                    .add(
                            new SensorRequest.Builder()
                                    .setDataSource(dataSource)
                                    .setDataType(dataType)
                                    .setSamplingRate(3, TimeUnit.SECONDS)
                                    .build(),
                            stepListener)
                    .addOnCompleteListener(
                            new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    if (task.isSuccessful()) {
                                        SLog.i(TAG, "*** Listener registered!");
                                    } else {
                                        SLog.e(TAG, "*** Listener not registered. - " + task.getException());
                                    }
                                }
                            });

        }
    }

    /**
     * Reads daily aggregates from a computed start up to midnight today, so the current partial
     * day is never uploaded. It runs on the thread started by checkReportData, while the Task
     * callbacks run later on the main thread. Every path that does not reach report clears
     * uploading and hides the loading indicator.
     */
    private void reportHistory(long last_report_ts) {

        long startTime;

        SLog.i("HealthCareHelper_TAG : reportHistoryData enter!");
        // A zero timestamp makes the start the current instant rather than a day boundary.
        if (last_report_ts == 0) { // 첫번째 데이터 저장

            Date currentDate = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(currentDate);
            startTime = calendar.getTimeInMillis();
        } else {
            // The last report time is reduced to its day start before it is compared with one
            // month ago.
            Date dt = new Date(last_report_ts);
            dt = HealthCommonHelper.atStartOfDay(dt);

            Calendar calendar = Calendar.getInstance();
            Date date = new Date();
            calendar.setTime(date);
            calendar.add(Calendar.MONTH, -1);
            Date dt_1m = calendar.getTime();

            // A last report more than a month back is capped at the start of the day one month
            // ago. Otherwise the start is midnight seven days ago, so a report from yesterday
            // still re-reads a full week.
            if (dt_1m.after(dt)) {
                calendar = Calendar.getInstance();
                calendar.setTime(HealthCommonHelper.atStartOfDay(dt_1m));
                startTime = calendar.getTimeInMillis();
            } else {
                calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, -7);
                Date dt_1w = calendar.getTime();

                calendar = Calendar.getInstance();
                calendar.setTime(HealthCommonHelper.atStartOfDay(dt_1w));
                startTime = calendar.getTimeInMillis();
            }
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(HealthCommonHelper.atStartOfDay(new Date()));

        // End is midnight at the start of today, matching the daily buckets so each uploaded
        // bucket is a whole past day.
        long endTime = calendar.getTimeInMillis();
        GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(context, fitOptions);

        try {
            HistoryClient historyClient = Fitness.getHistoryClient(context, account);

            DataReadRequest readRequest =
                    new DataReadRequest.Builder()
                            .aggregate(DataType.TYPE_STEP_COUNT_DELTA)
                            .aggregate(DataType.TYPE_DISTANCE_DELTA)
                            .bucketByTime(1, TimeUnit.DAYS)
                            .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                            .build();

            historyClient.readData(readRequest)
                    .addOnSuccessListener(
                            new OnSuccessListener<DataReadResponse>() {
                                @Override
                                public void onSuccess(DataReadResponse response) {
                                    // If conversion throws, the list stays empty and the upload is
                                    // treated as having nothing to send.
                                    List<StepCountData.StepCount> stepCountList = new ArrayList<>();
                                    try {
                                        stepCountList = buildStepRecords(response, context);
                                    } catch (Exception e) {
                                        SLog.e(e.toString());
                                    }
                                    if (stepCountList.size() > 0) {
                                        String aCstmId = "";
                                        String aUCstmId = "";
                                        try {
                                            aCstmId = AppPreferences.getInstance(context).getPREF_APP_CSTMID();
                                        } catch (Exception e) {
                                            SLog.e(e.toString());
                                        }

                                        try {
                                            aUCstmId = AppPreferences.getInstance(context).getPREF_APP_UCSTMID();
                                        } catch (Exception e) {
                                            SLog.e(e.toString());
                                        }

                                        try {
                                            AppPreferences.getInstance(context).getPREF_APP_SESSIONKEY();
                                        } catch (Exception e) {
                                            SLog.e(e.toString());
                                        }

                                        // Ids that failed to load stay empty strings; the body
                                        // carries them, the literal "Y" and the daily records.
                                        StepCountData stepCountData = new StepCountData(aCstmId, aUCstmId, "Y", stepCountList);
                                        report(stepCountData);

                                    } else {
                                        // report will not run on this path, so this branch must
                                        // end the upload state and the loading indicator that
                                        // checkReportData started.
                                        uploading = false;
                                        hideLoading();
                                    }
                                }
                            })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            SLog.i(TAG, "onFailure :" + exception.getLocalizedMessage());
                            hideLoading();
                            uploading = false;
                        }
                    })
                    .addOnCanceledListener(new OnCanceledListener() {
                        @Override
                        public void onCanceled() {
                            SLog.i(TAG, "onCanceled");
                            hideLoading();
                            uploading = false;
                        }
                    });
        } catch (IllegalStateException e) {
            // Catches an IllegalStateException thrown while building or issuing the read on the
            // worker thread; hideLoading posts its work to the UI thread.
            SLog.i(TAG, "IllegalStateExceptions: " + e.getLocalizedMessage());
            hideLoading();
            uploading = false;
        }
    }

    /**
     * Turns one sensor point into a broadcast carrying "step" as an int and "distance" as a
     * double. Step types fill the step count and the distance type fills the distance; for delta
     * types the value is the increment of that sample, not a running total.
     */
    private void broadcastUpdate(DataPoint dataPoint) {
        int stepCount = 0;
        float distance = 0f;
        if (dataPoint.getDataType().equals(DataType.TYPE_STEP_COUNT_CUMULATIVE) || dataPoint.getDataType().equals(DataType.TYPE_STEP_COUNT_DELTA)) {
            stepCount = dataPoint.getValue(Field.FIELD_STEPS).asInt();
        } else if (dataPoint.getDataType().equals(DataType.TYPE_DISTANCE_DELTA)) {
            distance = dataPoint.getValue(Field.FIELD_DISTANCE).asFloat();
        }

        // Negative step values are clamped to zero before being used to derive distance.
        stepCount = stepCount < 0 ? 0 : stepCount;
        // With derived distance, a 12-step sample at 0.00075 per step broadcasts 0.009; a
        // distance-only point then carries zero steps and zero distance.
        if(!distanceEnabled){
            distance = stepCount * distancePerStep;
        }

        // Receivers must register for this exact action string to get these updates.
        Intent intent = new Intent("com.alvobex.lifecare_update");	//-- 인텐트 필터명
        intent.putExtra("step", stepCount);
        intent.putExtra("distance", (double) distance);
        context.sendBroadcast(intent);
        SLog.toast(context, "sendBroadcast : "+stepCount + " 거리 :"+distance, Toast.LENGTH_SHORT);
    }

    /**
     * Starts a background upload when the user has agreed and the last successful report was not
     * today, returning true in that case. The stored time is written by report on success. The
     * first check with no stored time only records the current time and returns false, so nothing
     * is uploaded until a later day.
     */
    public boolean checkReportData() {
        SLog.i("HealthCareHelper_TAG", "checkReportData enter!");
        SLog.i("HealthCareHelper_TAG", "" + AppPreferences.getInstance(context).getPREF_APP_STEP_COUNT_YN());
        if (AppPreferences.getInstance(context).getPREF_APP_STEP_COUNT_YN()) {
            // Holds the last successful report time; zero means no baseline has been saved yet.
            final long startTime = AppPreferences.getInstance(context).getPREF_APP_START_STEP_COUNT_SAVE();
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(startTime);
                String dateText = simpleDateFormat.format(date);
                SLog.i("HealthCareHelper_TAG", dateText);
            } catch (Exception e) {
            }

            if (startTime != 0) {
                // 오늘 날짜가 아니라면
                if (!DateUtils.isToday(startTime)) {
                    // uploading is set on the calling thread before the worker starts, so
                    // goHealthMain sees the upload immediately after this method returns true.
                    uploading = true;
                    Thread thread = new Thread(new Runnable() {
                        public void run() {
                            // showLoading posts to the UI thread, so this worker can start
                            // reportHistory without waiting for the indicator to appear.
                            showLoading();
                            reportHistory(startTime);
                        }
                    });
                    thread.start();
                    return true;
                }
            } else {
                // The first time the flag is seen, the current time is saved as the starting point
                // and no upload is started.
                AppPreferences.getInstance(context).setPREF_APP_START_STEP_COUNT_SAVE(System.currentTimeMillis());
            }
        }
        return false;
    }

    /**
     * Registers a distance sensor listener with no specific data source at 2 second sampling; no
     * completion listener is attached, so a failed registration goes unreported.
     */
    public void distanceDelta() {
        distanceListener = new OnDataPointListener() {
            @Override
            public void onDataPoint(DataPoint dataPoint) {
                broadcastUpdate(dataPoint);
            }
        };
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null) {
            Fitness.getSensorsClient(context, account)
                    .add(
                            new SensorRequest.Builder()
                                    .setDataType(DataType.TYPE_DISTANCE_DELTA)
                                    .setSamplingRate(2, TimeUnit.SECONDS)
                                    .build(),
                            distanceListener);
        }
    }

    /**
     * Find available data sources and attempt to register on a specific {@link DataType}.
     */
    public void findFitnessDataSources() {
        // Looks up derived step data sources and, for each match, registers a step listener only
        // if none exists yet, so only the first matching source is used. Lookup failures are only
        // logged.
        SLog.i(TAG, "*** findFitnessDataSources startup! ");
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null) return;
        Fitness.getSensorsClient(context, account)
                .findDataSources(
                        new DataSourcesRequest.Builder()
                                .setDataTypes(DataType.TYPE_STEP_COUNT_DELTA, DataType.TYPE_STEP_COUNT_CUMULATIVE)
                                .setDataSourceTypes(DataSource.TYPE_DERIVED)
                                .build())
                .addOnSuccessListener(
                        new OnSuccessListener<List<DataSource>>() {
                            @Override
                            public void onSuccess(List<DataSource> dataSources) {
                                for (DataSource dataSource : dataSources) {
                                    Log.d(TAG, "*** Data source found: " + dataSource.toString());
                                    Log.d(TAG, "*** Data Source type: " + dataSource.getDataType().getName());
                                    //Let's register a listener to receive Activity data!
                                    if (dataSource.getDataType().equals(DataType.TYPE_STEP_COUNT_DELTA) || dataSource.getDataType().equals(DataType.TYPE_STEP_COUNT_CUMULATIVE)) {
                                        if (stepListener == null) {
                                            Log.i(TAG, "*** Data source for TYPE_STEP_COUNT_DELTA found!  Registering.");
                                            registerStepListener(dataSource, dataSource.getDataType());
                                        }
                                    } else if (dataSource.getDataType().equals(DataType.TYPE_DISTANCE_DELTA)) {
                                        if (distanceListener == null) {
                                            Log.i(TAG, "*** Data source for TYPE_DISTANCE_CUMULATIVE found!  Registering.");
                                            if (distanceEnabled)
                                                registerDistanceListener(dataSource, dataSource.getDataType());
                                        }
                                    }
                                }
                            }
                        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e(TAG, "failed: ");
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Posts to the UI thread because callers include Fit Task callbacks and the worker thread
     * started by checkReportData; does nothing when the context is not an Activity.
     */
    public void hideLoading() {
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ((BaseActivity) context).hideLoading();
                    }
                }
            });
        }
    }

    /**
     * Starts the Recording API subscription only when the fitOptions permissions are already
     * granted; otherwise it only logs and requests nothing, so consent must be obtained elsewhere,
     * for example through googleFitPermissionAgreement.
     */
    public void init() {
        SLog.d(TAG, "*** init: " + HealthCommonHelper.getDateYMD(timestamp));
        GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(context, fitOptions);
        if (GoogleSignIn.hasPermissions(account, fitOptions)) {
            SLog.d(TAG, "*** Already fitness permissions");
            subscribe();
        } else {
            SLog.d(TAG, "*** requestPermissions");
        }
    }

    /**
     * Reads raw step and distance data from Monday midnight of the current week until now and
     * reports their sums once through notifySuccess, with the Monday start as the result's
     * timestamp. Failures, whether from the Task or thrown while building the request, go to
     * listener.onFailed.
     */
    public void readData() {
        try {
            Date currentDate = new Date();
            Calendar calendar = Calendar.getInstance();
            // Setting Monday as the first day before setting DAY_OF_WEEK keeps the result in the
            // current Monday-to-Sunday week; on a Sunday it moves back six days instead of forward
            // to the next Monday.
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.setTime(HealthCommonHelper.atStartOfDay(new Date()));
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            final long startTime = calendar.getTimeInMillis();

            calendar = Calendar.getInstance();
            calendar.setTime(currentDate);
            long endTime = calendar.getTimeInMillis();

            GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(context, fitOptions);
            HistoryClient historyClient = Fitness.getHistoryClient(context, account);

            // Reads this week's data, from Monday until now.
            DataReadRequest readRequest =
                    new DataReadRequest.Builder()
                            // The data request can specify multiple data types to return, effectively
                            // combining multiple data queries into one call.
                            .read(DataType.TYPE_STEP_COUNT_DELTA)
                            .read(DataType.TYPE_DISTANCE_DELTA)
                            .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                            .build();
            historyClient.readData(readRequest)
                    .addOnSuccessListener(
                            new OnSuccessListener<DataReadResponse>() {
                                @Override
                                public void onSuccess(DataReadResponse dataReadResponse) {
                                    // The request uses read rather than aggregate, so the response
                                    // holds one data set per type, fetched by type here instead of
                                    // through buckets.
                                    DataSet stepDataSet = dataReadResponse.getDataSet(DataType.TYPE_STEP_COUNT_DELTA);
                                    DataSet distanceDataSet = dataReadResponse.getDataSet(DataType.TYPE_DISTANCE_DELTA);
                                    int stepTot = sumSteps(stepDataSet);
                                    float distanceTot = sumDistance(distanceDataSet);
                                    SLog.i(TAG, "*** readData stepTot : " + stepTot);
                                    SLog.i(TAG, "*** readData distanceTot : " + distanceTot);
                                    notifySuccess(stepTot, distanceTot, startTime);
                                }
                            })
                    .addOnFailureListener(
                            new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    e.printStackTrace();
                                    if (listener != null) {
                                        listener.onFailed(e.getLocalizedMessage());
                                    }
                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailed(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Today's midnight is passed only as the result's timestamp; the daily-total reads pick the
     * day themselves.
     */
    public void readToday() {
        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(HealthCommonHelper.atStartOfDay(currentDate));
        final long startTime = calendar.getTimeInMillis();

        readTodayStep(startTime);
    }

    /**
     * Second step of the readToday chain: reads today's distance total from the device and reports
     * it with the steps passed in from readTodayStep. A failure here goes to onFailed, and the
     * step value already read is dropped.
     */
    public void readTodayDistance(final long ts, int _steps) {
        GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(context, fitOptions);
        final int steps = _steps;
        Fitness.getHistoryClient(context, account)
                .readDailyTotalFromLocalDevice(DataType.TYPE_DISTANCE_DELTA)
                .addOnSuccessListener(
                        new OnSuccessListener<DataSet>() {
                            @Override
                            public void onSuccess(DataSet dataSet) {
                                float distance = sumDistance(dataSet);
                                SLog.i(TAG, "*** readData today distanceTot : " + distance);
                                notifySuccess(steps, distance, ts);
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                if (listener != null) {
                                    listener.onFailed(e.getLocalizedMessage());
                                }
                            }
                        });
    }

    /**
     * First step of the readToday chain: reads today's step total from the device, then calls
     * readTodayDistance. The listener therefore gets a single onSuccess with both values, or
     * onFailed if either read fails.
     */
    public void readTodayStep(final long ts) {
        GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(context, fitOptions);
        Fitness.getHistoryClient(context, account)
                .readDailyTotalFromLocalDevice(DataType.TYPE_STEP_COUNT_DELTA)
                .addOnSuccessListener(
                        new OnSuccessListener<DataSet>() {
                            @Override
                            public void onSuccess(DataSet dataSet) {
                                int steps = sumSteps(dataSet);
                                SLog.i(TAG, "*** readData today stepTot : " + steps);
                                readTodayDistance(ts, steps);
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                if (listener != null) {
                                    listener.onFailed(e.getLocalizedMessage());
                                }
                            }
                        });
    }

    /**
     * Posts the records with one-minute timeouts. Every outcome, whether response, failure or a
     * synchronous exception while creating the call, hides the loading indicator, clears uploading
     * and calls onFinishUpload. Only an HTTP success stores a new last report time, so after an
     * HTTP error or failure the next checkReportData tries again.
     */
    public void report(StepCountData stepCountData) {
        SLog.i("HealthCareHelper_TAG", "report enter!");

        final Calendar calendar = Calendar.getInstance();
        // Captured before the request is sent and stored only on success; checkReportData then
        // compares this send time with today.
        final long startTime = calendar.getTimeInMillis();

        HttpLoggingInterceptor oI = new HttpLoggingInterceptor();
        oI.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client =
                new OkHttpClient.Builder()
                        .connectTimeout(1, TimeUnit.MINUTES)
                        .readTimeout(1, TimeUnit.MINUTES)
                        .writeTimeout(1, TimeUnit.MINUTES)
                        .addNetworkInterceptor(new MPMInterceptor())
                        .addInterceptor(oI)
                        .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerConfig.BASE_API_URL)
                .client(client)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build();
        HandsetApiService service = retrofit.create(HandsetApiService.class);
        try {
            Call<StatusResult> call = service.callStepSave(stepCountData);
            call.enqueue(new Callback<StatusResult>() {

                @Override
                public void onResponse(Call<StatusResult> call, Response<StatusResult> response) {
                    hideLoading();
                    // isSuccessful covers any 2xx status; the body's contents do not affect
                    // whether the report time is saved.
                    if (response.isSuccessful()) {
                        SLog.i("HealthCareHelper_TAG", "걸음수 전송 성공!");
                        AppPreferences.getInstance(context).setPREF_APP_START_STEP_COUNT_SAVE(startTime);
                        uploading = false;
                        StatusResult result = response.body();
                        if (result != null && result.getResultMsg() != null) {
                            SLog.toast(context, result.getResultMsg(), Toast.LENGTH_SHORT);
                        }
                    } else {
                        // The report time is not updated here, so the same range is uploaded again
                        // on a later check.
                        uploading = false;
                        SLog.toast(context, response.message() + "\n" + response.code(), Toast.LENGTH_SHORT);
                    }
                    if (listener != null) {
                        listener.onFinishUpload();
                    }


                }

                @Override
                public void onFailure(Call<StatusResult> call, Throwable t) {
                    // A transport failure shows a tip dialog on top of clearing the upload state,
                    // since no response message is available to toast.
                    SLog.e(t.toString());
                    hideLoading();
                    uploading = false;
                    try {
                        final CommonDialog.Builder mDialog = new CommonDialog.Builder(context);
                        CommonUtils.showDialog(mDialog, false, R.string.hs_tip_message4, "확인", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.setDismiss();
                            }
                        });
                    } catch (Exception e) {
                        SLog.e(e.toString());
                    }
                    if (listener != null) {
                        listener.onFinishUpload();
                    }
                }
            });
        } catch (Exception e) {
            // Catches errors thrown while creating or enqueuing the call, before any callback
            // could run.
            SLog.e(e.toString());
            hideLoading();
            uploading = false;
            if (listener != null) {
                listener.onFinishUpload();
            }
        }
    }

    public void setTs(long ts) {
        this.timestamp = ts;
    }

    /**
     * Mirrors hideLoading: posts to the UI thread and does nothing unless the context is an
     * Activity.
     */
    public void showLoading() {
        if (context != null && context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ((BaseActivity) context).showLoading();
                    }
                }
            });
        }
    }

    /**
     * Registers a step-delta sensor listener with no specific source at 2 second sampling; each
     * point goes to broadcastUpdate, and registration success or failure is only logged.
     */
    public void stepCoountDelta() {
        stepListener = new OnDataPointListener() {
            @Override
            public void onDataPoint(DataPoint dataPoint) {
                broadcastUpdate(dataPoint);
            }
        };
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null) {
            Fitness.getSensorsClient(context, account)
                    .add(
                            new SensorRequest.Builder()
                                    .setDataType(DataType.TYPE_STEP_COUNT_DELTA)
                                    .setSamplingRate(2, TimeUnit.SECONDS)
                                    .build(),
                            stepListener)
                    .addOnSuccessListener(
                            new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    SLog.i(TAG, "*** Data source for TYPE_STEP_COUNT_DELTA sensor success.");
                                }
                            })

                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            SLog.i(TAG, "*** Data source for TYPE_STEP_COUNT_DELTA sensor fail.");
                        }
                    });

        }
    }

    /**
     * Subscribes the Recording API to cumulative step count so the platform keeps recording steps
     * in the background for later history reads. An asynchronous subscription failure is only
     * logged; only exceptions thrown synchronously reach listener.onFailed.
     */
    public void subscribe() {
        SLog.d(TAG, "*** subscribe");
        try {
            // To create a subscription, invoke the Recording API. As soon as the subscription is
            // active, fitness data will start recording.
            GoogleSignInAccount account = GoogleSignIn.getAccountForExtension(context, fitOptions);
            Fitness.getRecordingClient(context, account)
                    .subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE)
                    .addOnCompleteListener(
                            new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    if (task.isSuccessful()) {
                                        SLog.d(TAG, "*** Successfully subscribed!");
                                    } else {
                                        SLog.d(TAG, "*** There was a problem subscribing. " + task.getException());
                                    }
                                }
                            });
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailed(e.getLocalizedMessage());
            }
        }
    }

    /**
     * Unregister the listener with the Sensors API.
     */
    public void unregisterFitnessDataListener() {
        // Returns early when neither listener was ever set; otherwise each non-null listener is
        // removed separately and its result is logged.
        if (stepListener == null && distanceListener == null) {
            return;
        }
        // Without a last signed-in account neither listener can be removed, and this method then
        // does nothing.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (stepListener != null && account != null) {
            Fitness.getSensorsClient(context, account)
                    .remove(stepListener)
                    .addOnCompleteListener(
                            new OnCompleteListener<Boolean>() {
                                @Override
                                public void onComplete(Task<Boolean> task) {
                                    if (task.isSuccessful() && task.getResult()) {
                                        SLog.i(TAG, "*** Listener was removed!");
                                    } else {
                                        SLog.i(TAG, "*** Listener was not removed.");
                                    }
                                }
                            });
        }
        if (distanceListener != null && account != null) {
            Fitness.getSensorsClient(context, account)
                    .remove(distanceListener)
                    .addOnCompleteListener(
                            new OnCompleteListener<Boolean>() {
                                @Override
                                public void onComplete(Task<Boolean> task) {
                                    if (task.isSuccessful() && task.getResult()) {
                                        SLog.i(TAG, "*** Listener was removed!");
                                    } else {
                                        SLog.i(TAG, "*** Listener was not removed.");
                                    }
                                }
                            });

        }
    }


    /**
     * Callback contract for an instance: onSuccess receives combined step and distance results
     * from readData and the readToday chain, onFailed receives read or subscription errors, and
     * onFinishUpload fires once after each report attempt, whatever its outcome.
     */
    public interface StepCountListener {
        void onSuccess(HealthCareData stepResult);

        void onFailed(String error);

        void onFinishUpload();
    }


}
