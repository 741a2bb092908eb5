/*
 * Shows a step counter and lets the user open the health feature, with Google Play Services as a
 * requirement. Before onResume does any step work, the agreed flag from the arguments, the
 * auto-login preference and Play Services availability must all hold. When the static viewHidden
 * flag is false, onResume registers a broadcast receiver that adds reported steps to the shown
 * count and builds a StepCountHelper whose callback sets that count; when the flag is true, it
 * builds a helper with no callback. onPause unregisters the fitness listener and any registered
 * receiver, so each resume is balanced by the following pause.
 */
package com.alvobex.handset.e.a.d.c.health;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvobex.handset.R;
import com.alvobex.handset.base.BaseDataBindingFragment;
import com.alvobex.handset.binding2.HealthCareInfoBinding;
import com.alvobex.handset.healthcare.fit.HealthCareData;
import com.alvobex.handset.healthcare.fit.StepCountHelper;
import com.alvobex.handset.prefs.AppPreferences;
import com.google.android.gms.common.GoogleApiAvailability;

public class HealthStepFragment extends BaseDataBindingFragment<HealthCareInfoBinding> {

    /**
     * Read from the arguments in onCreate; it stays false when there are no arguments or the key
     * is missing.
     */
    private boolean agreed;
    private boolean isPlayServicesAvailable;
    // When false, live step updates are received by broadcast and shown in the view
    public static boolean viewHidden;
    private StepCountHelper fitManager;
    /**
     * Running total shown in the view: it is replaced by the helper callback and increased by each
     * broadcast's step value.
     */
    private int stepCount = 0;

    BroadcastReceiver stepReceiver;

    static {
        // Starts as true, so by default no receiver is registered and the helper is built without
        // a callback.
        viewHidden = true;
    }


    public static HealthStepFragment newInstance(boolean isAgreed) {
        HealthStepFragment fragment = new HealthStepFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("agreed", isAgreed);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            agreed = getArguments().getBoolean("agreed", false);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_care;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void clickHealthStart(View v) {
        // The check runs with toast set to true, so a user-resolvable Play Services problem shows
        // the platform error dialog; the health screen opens only when services are available.
        checkPlayServices(true);
        if (isPlayServicesAvailable) {
            StepCountHelper.moveHealth(getActivity(), false, true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unless auto-login is set to Y, resuming does nothing, so onPause then finds no receiver
        // to remove.
        if (!"Y".equals(AppPreferences.getInstance(context).getPREF_APP_AUTO_LOGIN_YN())) {
            return;
        }

        if (agreed) {
            checkPlayServices(false);
            Log.d(this.tag, "*** You need to install Google Play Services to use the App properly");

            if (isPlayServicesAvailable) {
                if (!viewHidden) {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("com.alvobex.lifecare_update");
                    if (getContext() != null) {
                        // Missing extras default to zero; with 1200 shown and a broadcast whose
                        // step is 30, the text becomes 1230/70,000.
                        stepReceiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                Log.d(tag, "*** BroadcastReceiver 1 - " + intent.getAction());
                                if (intent.getAction().equals("com.alvobex.lifecare_update")) {
                                    int step = intent.getIntExtra("step", 0);
                                    double distance = intent.getDoubleExtra("distance", 0.0d);
                                    HealthCareData courseData = new HealthCareData();
                                    courseData.setStepCount(step);
                                    courseData.setDistance(distance);
                                    HealthStepFragment.this.stepCount = HealthStepFragment.this.stepCount + step;
                                    binding.tvHealthCareInfo2.setText(stepCount + "/70,000");
                                }
                            }
                        };
                        // The receiver is registered only when a context exists; onPause
                        // unregisters it under the same viewHidden condition and clears the field.
                        getContext().registerReceiver(stepReceiver, intentFilter);
                    }
                }
                // Step data is requested only when both the activity permission check and the
                // Google Fit agreement check pass.
                if (StepCountHelper.checkActivityPermission(getActivity(), false) && StepCountHelper.googleFitPermissionAgreement(getActivity(), false)) {
                    // An existing helper is reused on later resumes; otherwise one is created,
                    // using the callback variant only when viewHidden is false.
                    if (fitManager != null) {
                        fitManager.checkReportData();
                    } else {
                        if (!viewHidden) {
                            initFitManagerWithCallback();
                        } else {
                            initFitManager();
                        }
                        if (fitManager != null) {
                            fitManager.checkReportData();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fitManager != null) {
            fitManager.unregisterFitnessDataListener();
        }
        // The viewHidden test mirrors onResume, and the null check skips unregistering when no
        // receiver was created, for example when auto-login was off.
        if (!viewHidden && stepReceiver != null && getContext() != null) {
            getContext().unregisterReceiver(stepReceiver);
            stepReceiver = null;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void checkPlayServices(boolean toast) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int result = apiAvailability.isGooglePlayServicesAvailable(getContext());
        // Zero is the Play Services success result; any other code marks services as unavailable,
        // and the error dialog appears only when toast is true and the error is user-resolvable.
        if (result != 0) {
            if (apiAvailability.isUserResolvableError(result) && toast) {
                Dialog errorDialog = apiAvailability.getErrorDialog(getActivity(), result, 9000);
                if (errorDialog != null) {
                    errorDialog.show();
                }
            }
            isPlayServicesAvailable = false;
            return;
        }
        isPlayServicesAvailable = true;
    }

    private void initFitManagerWithCallback() {
        // onSuccess replaces the total with the reported count, updates the text and then calls
        // stepCoountDelta on the helper; the failure and upload callbacks are empty.
        this.fitManager = new StepCountHelper(getActivity(), new StepCountHelper.StepCountListener() {
            @Override
            public void onSuccess(HealthCareData stepCount) {
                HealthStepFragment.this.stepCount = stepCount.getStepCount();
                binding.tvHealthCareInfo2.setText(HealthStepFragment.this.stepCount + "/70,000");
                fitManager.stepCoountDelta();
            }

            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onFinishUpload() {
            }
        });
        this.fitManager.init();
    }

    private void initFitManager() {
        // With a null listener, this helper never updates the displayed count.
        this.fitManager = new StepCountHelper(getActivity(), null);
        this.fitManager.init();
    }
}
