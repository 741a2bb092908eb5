/*
 * Shows today's step count and a weekly step chart. On resume, when the stored step-count
 * preference is on, Google Play services are available and both permission checks pass, it builds
 * a StepCountHelper whose callback seeds today's step and distance totals, registers a broadcast
 * receiver and puts a HealthCareCircleFragment in the container. Broadcasts on the update action
 * then add to those totals and pass their own values to that fragment while it is resumed. The
 * totals are mutable state shared by these paths: onPause and onResume zero them, and openChart
 * may reload them before showing a WeeklyStepsFragment. A static week offset is moved by the week
 * methods and given to each new circle fragment.
 */
package com.alvobex.handset.healthcare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingActivity;
import com.alvobex.handset.binding2.HealthCareMainBinding;
import com.alvobex.handset.api.ServerConfig;
import com.alvobex.handset.analytics.GoogleAnalyticsHelper;
import com.alvobex.handset.healthcare.fit.HealthCareCircleFragment;
import com.alvobex.handset.healthcare.fit.HealthCareData;
import com.alvobex.handset.healthcare.fit.StepCountHelper;
import com.alvobex.handset.healthcare.fit.WeeklyStepsFragment;
import com.alvobex.handset.navigation.NavigationFragment;
import com.alvobex.handset.prefs.AppPreferences;
import com.alvobex.handset.selection.NoticePopUpFlag;
import com.alvobex.handset.selection.PopUpFlag;
import com.alvobex.handset.utils.AppUtils;
import com.alvobex.handset.utils.CommonDialog;
import com.alvobex.handset.utils.CommonUtils;
import com.alvobex.handset.utils.SLog;
import com.alvobex.handset.utils.ShareDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public class HealthCareMainActivity extends BaseDataBindingActivity<HealthCareMainBinding> {
    private final static String TAG="HealthCareMainActivity_TAG";
    /**
     * Action string used both when registering stepReceiver and when checking incoming intents in
     * onReceive, so senders must use exactly this action for the totals to change.
     */
    public static final String LIFECARE_SETPCOUNT_UPDATE_FILTER= "com.alvobex.lifecare_update";

    private HealthCareCircleFragment todayStepFragment;
    private StepCountHelper healthDataLoader;

    /**
     * Running totals for today: set by a StepCountHelper callback, increased by each broadcast,
     * zeroed in onPause and onResume, and handed to the weekly chart by showChartFragment.
     */
    private int todayStepCount=0;
    private double todayDistance=0.0;

    /**
     * Values of the latest broadcast, which are then added into the today totals.
     */
    private int receivedStepCount=0;
    private double receivedDistance=0.0;

    /**
     * Week offset from the current week (0 is this week, -1 the previous one). It is static, so
     * every instance shares it; onCreate resets it to 0.
     */
    private static int weekTimePosition;
    private boolean isGoogleApiAvailable;
    /**
     * True between onResume and onPause; registerStepReceiver checks it so a load callback that
     * arrives after a pause does not register a receiver.
     */
    private boolean isScreenResumed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_care_main;
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        weekTimePosition=0;
        initDrawer(binding.healthDrawer,binding.btnNavMenuDotNew);

        SLog.i("HealthCareMainActivityLifeCycle : onCreate");
    }

    @Override
    public void onPause() {
        super.onPause();
        isScreenResumed=false;
        // Stop the loader's listener and drop the receiver while paused. Nulling the field lets
        // onDestroy and registerStepReceiver skip a second unregisterReceiver, which would throw
        // IllegalArgumentException.
        if(healthDataLoader !=null) healthDataLoader.unregisterFitnessDataListener();

        if(stepReceiver!=null) {
            unregisterReceiver(stepReceiver);
            stepReceiver=null;
        }

        // The sums are not carried over; the next onResume reloads them through
        // loadHealthCareView.
        todayStepCount=0;
        todayDistance=0.0;

        SLog.i("HealthCareMainActivityLifeCycle : onPause");
    }

    @Override
    protected void onStart() {
        super.onStart();

        SLog.i("HealthCareMainActivityLifeCycle : onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        isScreenResumed=true;

        SLog.i("HealthCareMainActivityLifeCycle : onResume");

        // Nothing loads unless the preference is on and Play services report SUCCESS. If either
        // permission check fails, the preference is switched off and StepCountHelper.moveHealth is
        // called instead of loading.
        if(AppPreferences.getInstance(context).getPREF_APP_STEP_COUNT_YN()) {
            checkGooglePlayServices(false);
            if (isGoogleApiAvailable) {
                if (StepCountHelper.checkActivityPermission(this, false) && StepCountHelper.googleFitPermissionAgreement(this, false)) {
                    SLog.i(TAG,"onResume isGoogleApiSuccess enter!");
                    todayStepCount = 0;
                    todayDistance = 0.0;
                    loadHealthCareView();
                    // Runs after loadHealthCareView has assigned a new loader, so it acts on the
                    // fresh instance.
                    if(healthDataLoader!=null) healthDataLoader.stepCoountDelta();
                } else {
                    AppPreferences.getInstance(this).setPREF_APP_STEP_COUNT_YN(false);
                    StepCountHelper.moveHealth(this,false,false);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(stepReceiver!=null) {
            unregisterReceiver(stepReceiver);
            stepReceiver=null;
        }

        // Clear the shared pop-up flags so they do not stay set after this screen is gone.
        if(PopUpFlag.getInstance().isPopUpYN()) PopUpFlag.getInstance().setPopUpYN(false);
        if(NoticePopUpFlag.getInstance().isPopUpYN()) NoticePopUpFlag.getInstance().setPopUpYN(false);

        SLog.i("HealthCareMainActivityLifeCycle : onDestroy");
    }

    /**
     * Replaces the container with a weekly chart for timestamp that uses the current totals.
     * commitAllowingStateLoss keeps the commit from throwing IllegalStateException if it runs from
     * a callback after the activity state was saved.
     */
    private void showChartFragment(long timestamp){
        WeeklyStepsFragment weeklyStepsFragment = WeeklyStepsFragment.newInstance(timestamp,todayStepCount,todayDistance);
        getSupportFragmentManager().beginTransaction().replace(R.id.container,weeklyStepsFragment).commitAllowingStateLoss();
    }

    /**
     * Any status other than SUCCESS sets isGoogleApiAvailable to false; isLocation only matters
     * inside the user-resolvable error branch.
     */
    private void checkGooglePlayServices(boolean isLocation){
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if(status!= ConnectionResult.SUCCESS) {
            if(googleApiAvailability.isUserResolvableError(status)&&isLocation) {
                googleApiAvailability.getErrorDialog(this, status,
                        9000);
            }
            isGoogleApiAvailable=false;
        } else {
            isGoogleApiAvailable=true;
        }
    }

    BroadcastReceiver stepReceiver;
    /**
     * Called from the load callback. Any earlier receiver is unregistered first, so at most one is
     * registered at a time.
     */
    private void registerStepReceiver() {
        if(!isScreenResumed) return;
        if(stepReceiver!=null) unregisterReceiver(stepReceiver);
        IntentFilter filter = new IntentFilter();
        filter.addAction(LIFECARE_SETPCOUNT_UPDATE_FILTER);

        stepReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                SLog.d("HealthCareMain_TAG","*** BroadcastReceiver - 2 "+intent.getAction());
                if(intent.getAction().equals(LIFECARE_SETPCOUNT_UPDATE_FILTER)) {
                    // Missing extras default to 0, so such a broadcast adds nothing.
                    int stepCount = intent.getIntExtra("step",0);
                    double totalDistance = intent.getDoubleExtra("distance",0);

                    HealthCareData healthCareData = new HealthCareData();
                    healthCareData.setStepCount(stepCount);
                    healthCareData.setDistance(totalDistance);

                    receivedStepCount=stepCount;
                    receivedDistance=totalDistance;

                    // Each broadcast counts as an increment: a total of 1000 steps plus a
                    // broadcast of 250 gives 1250. The fragment, however, receives the broadcast's
                    // own values, not the new sums.
                    todayStepCount = todayStepCount + receivedStepCount;
                    todayDistance = todayDistance + receivedDistance;

                    // A fragment that is not resumed gets no update; its totals reach the screen
                    // only when a new fragment is built.
                    if(todayStepFragment!=null) {
                        if(todayStepFragment.isResumed()) {
                            todayStepFragment.updateToday(stepCount, totalDistance);
                        }
                    }
                }
            }
        };

        registerReceiver(stepReceiver,filter);
    }

    /**
     * Stores a new StepCountHelper in healthDataLoader and asks it to read today's data. The
     * callbacks below seed the totals, register the receiver and show today's view.
     */
    private void loadHealthCareView(){
        SLog.i(TAG, "updateHealthCareView enter!!");
        // Set from checkReportData only after readToday returns; while it is true, onSuccess still
        // updates the totals and the receiver but leaves the fragment in place. A callback that
        // runs before the set sees false.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        healthDataLoader = new StepCountHelper(this, new StepCountHelper.StepCountListener() {
            @Override
            public void onSuccess(HealthCareData data) {
                SLog.i(TAG,"updateHealthCareView onSuccess enter!!");
                SLog.i(TAG,"onSuccess data atomicBoolean.get(): "+atomicBoolean.get());

                // A null result counts as zero steps and zero distance.
                if(data!=null) {
                    todayStepCount=data.getStepCount();
                    todayDistance=data.getDistance();
                } else {
                    todayStepCount=0;
                    todayDistance=0.0;
                }

                // Registered only after the totals are seeded, so broadcasts add onto the loaded
                // values.
                registerStepReceiver();

                if(!atomicBoolean.get()) {
                    // The reference is kept so the receiver can push updates to this fragment.
                    todayStepFragment = HealthCareCircleFragment.newInstance(todayStepCount,todayDistance,weekTimePosition);
                    SLog.i(TAG, "todayStepCount : "+todayStepCount+", todayDistance :"+todayDistance+", weekTimePosition :"+weekTimePosition);
                    getSupportFragmentManager().beginTransaction().replace(R.id.container,todayStepFragment).commitAllowingStateLoss();
                }
            }

            @Override
            public void onFinishUpload() {
                SLog.i(TAG,"updateHealthCareView onFinishUpload enter!!");
            }

            @Override
            public void onFailed(String error) {
                SLog.i(TAG,"updateHealthCareView onFailed enter!!");

                // Only error text that starts with "4" gets a response; other errors and null are
                // ignored. Confirming the dialog turns the step-count preference off and closes
                // the screen with the slide-down animation.
                if(error!=null) {
                    if (error.startsWith("4")) {
                        CommonDialog.Builder builder = new CommonDialog.Builder(HealthCareMainActivity.this);
                        CommonUtils.showDialog(builder, Boolean.TRUE, R.string.permission_apply_info, android.R.string.ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppPreferences.getInstance(context).setPREF_APP_STEP_COUNT_YN(false);
                                builder.setDismiss();
                                finish();
                                overridePendingTransition(R.anim.none,R.anim.slide_down_exit);
                            }
                        });
                    }
                }
            }
        });

        healthDataLoader.readToday();

        atomicBoolean.set(healthDataLoader.checkReportData());
    }

    @Override
    public void onBackPressed() {
        // When the close button is visible, back acts like it. Otherwise back closes an open end
        // drawer and clears the shared NavigationFragment.isOpen flag, and only when the drawer is
        // closed does the default handling run.
        if(binding.healthClose.getVisibility()==View.VISIBLE) clickFinishBtn(binding.healthClose);
        else {
            if(binding.healthDrawer.isDrawerOpen(Gravity.END)){
                binding.healthDrawer.closeDrawers();
                if(NavigationFragment.isOpen) NavigationFragment.isOpen=false;
            }
            else super.onBackPressed();
        }
    }

    public void clickMenuBtn(View view){
        // While NavigationFragment.isOpen is set, the menu button closes this screen instead of
        // opening the drawer.
        if(NavigationFragment.isOpen) {
            finish();
            overridePendingTransition(R.anim.none,R.anim.slide_down_exit);
        }
        else setOpenDrawer(binding.healthDrawer);
    }

    public void backView(View view){
        onBackPressed();
    }

    public void clickHomeBtn(View view){
        AppUtils.moveAppLink(context,"2","MAIN","","");
    }

    public void clickShareBtn(View view){
        ShareDialog dialog = new ShareDialog(context);
        dialog.setCancelable(true);
        dialog.showSNSDialog("W", ServerConfig.letsWalkOneLinkUrl, "\uac74\uac15\ud558\uac8c \uac77\uace0 \ubdf0\ud2f0\ud3ec\uc778\ud2b8 \ubc1b\uc790",
                ServerConfig.letsWalkImageUrl,
                "VIP \ub4f1\uae09 \ud68c\uc6d0 \ub9e4\uc8fc \ucd5c\ub300 500P, \uc77c\ubc18 \ud68c\uc6d0 \ub9e4\uc8fc \ucd5c\ub300 200P \uc9c0\uae09");
    }

    public void clickEventBtn(View view){
        // An analytics failure is only logged, so the app link below still opens.
        try {
            GoogleAnalyticsHelper googleAnalyticsHelper = new GoogleAnalyticsHelper(context);

            googleAnalyticsHelper.sendEvent("\ub81b\uce20\uc6cc\ud06c",
                    "APP_BPWALK", "\ub81b\uce20\uc6cc\ud06c_\ubc30\ub108", "\ub81b\uce20\uc6cc\ud06c_\ubc30\ub108");

        } catch (Exception e) {
            SLog.e(e.toString());
        }
        AppUtils.moveAppLink(context,"1",ServerConfig.stepDonation,"\ub81b\uce20\uc6cc\ud06c \uae30\ubd80 \ucea0\ud398\uc778","");
    }

    /**
     * Goes back to today's view. It stops the old loader's listener, builds a fresh loader, and
     * calls stepCoountDelta on it only when a loader existed before this call.
     */
    public void clickFinishBtn(View view) {
        // runOnUiThread lets this be called off the UI thread; on the UI thread it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.healthHome.setVisibility(View.VISIBLE);
                binding.healthClose.setVisibility(View.INVISIBLE);
            }
        });

        StepCountHelper previousLoader = healthDataLoader;
        if(previousLoader!=null) previousLoader.unregisterFitnessDataListener();
        loadHealthCareView();
        if(previousLoader!=null && healthDataLoader!=null) healthDataLoader.stepCoountDelta();
    }

    /**
     * Header state for a view that can go back. setHeaderCloseShow is its inverse, and
     * onBackPressed reads the close button's visibility to choose its path.
     */
    public void setHeaderBackHomeShow(){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.btnNavBack.setVisibility(View.VISIBLE);
                binding.healthHome.setVisibility(View.VISIBLE);
                binding.healthClose.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void setHeaderCloseShow(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.btnNavBack.setVisibility(View.INVISIBLE);
                binding.healthHome.setVisibility(View.INVISIBLE);
                binding.healthClose.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * When timestamp is another day of this week, or is yesterday but in the previous week (today
     * is the first day of a week), today's totals are reloaded before the chart opens. Otherwise
     * the chart opens at once with the current totals. A failed load still opens the chart, with
     * the totals at zero.
     */
    public void openChart(long timestamp) {
        boolean isToday = DateUtils.isToday(timestamp);
        boolean isTheSameWeek = HealthCommonHelper.isTheSameWeek(new Date(timestamp));

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());

        // Counts days from timestamp to now, so 1 means timestamp is yesterday.
        int diffDays = HealthCommonHelper.findDaysDiff(timestamp,cal.getTimeInMillis());

        if ((isToday == false && isTheSameWeek) || (diffDays==1 && isTheSameWeek ==false)) {
            todayStepCount=0;
            todayDistance=0.0;
            // Same pattern as loadHealthCareView: the flag is set after readToday returns and,
            // while true, stops onSuccess from opening the chart.
            AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            StepCountHelper stepCountHelper=new StepCountHelper(this, new StepCountHelper.StepCountListener() {
                @Override
                public void onSuccess(HealthCareData data) {
                    todayStepCount=data.getStepCount();
                    todayDistance=data.getDistance();

                    if(!atomicBoolean.get()) {
                        showChartFragment(timestamp);
                    }
                }

                @Override
                public void onFinishUpload() {
                }

                @Override
                public void onFailed(String error) {
                    showChartFragment(timestamp);
                }
            });

            stepCountHelper.readToday();

            atomicBoolean.set(stepCountHelper.checkReportData());
        } else {
            showChartFragment(timestamp);
        }
    }

    /**
     * Records position as the shared offset and shifts the current time by whole weeks of fixed
     * length; position -2 gives now minus 1,209,600,000 ms (2 × 604,800,000).
     */
    public long getWeekTimeStamp(int position) {
        weekTimePosition =position;
        SLog.d("getWeekTimeStamp","weekTimePosition : "+ weekTimePosition);
        long timeStamp=System.currentTimeMillis()+(1000L*60*60*24*7*position);
        return timeStamp;
    }

    /**
     * Moves the shared offset one week forward and returns now shifted by that many weeks: from 0
     * it becomes 1, giving now plus 7 days. Calendar.add on DAY_OF_YEAR keeps the local clock time
     * across daylight-saving changes, unlike the fixed-millisecond step in getWeekTimeStamp.
     */
    public long getWeekTimeStampAfter() {
        weekTimePosition++;
        SLog.d("health","weekTimePosition"+ weekTimePosition);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 7*weekTimePosition);
        Date date = calendar.getTime();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        return cal.getTimeInMillis();
    }

    /**
     * Mirror of getWeekTimeStampAfter: from offset 0 it becomes -1 and returns now minus 7 days.
     */
    public long getWeekTimeStampBefore() {
        weekTimePosition--;
        SLog.d("health","weekTimePosition"+weekTimePosition);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 7*weekTimePosition);
        Date date = calendar.getTime();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        return cal.getTimeInMillis();
    }
}
