/*
 * Shows one week of daily step and distance totals in seven columns, with the week taken from a
 * timestamp. newInstance puts the timestamp and today's live totals into the arguments, and
 * onCreate reads them back. onCreateView inflates the binding and calls loadWeek. loadWeek labels
 * the days, reads stored counts on a worker thread, and posts them to the UI thread, where
 * showWeek fills the columns. The week buttons ask the host HealthCareMainActivity to open another
 * chart, and the binding is cleared in onDestroyView so a late result is dropped.
 */
package com.alvobex.handset.healthcare.fit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alvobex.handset.R;
import com.alvobex.handset.binding2.HealthWeeklyChartBinding;
import com.alvobex.handset.healthcare.HealthCareMainActivity;
import com.alvobex.handset.healthcare.HealthCommonHelper;
import com.alvobex.handset.model.StepCountData;
import com.alvobex.handset.utils.SLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The weekly chart of HealthCareMainActivity.openChart: the week (Monday to Sunday) holding the
 * given timestamp, one column per day with its steps and km read from Google Fit. Today's column
 * shows the live totals the activity passes in. The week buttons move the activity's week offset.
 */
public class WeeklyStepsFragment extends Fragment {

    private long timestamp;
    /**
     * Today's totals come from the caller and replace the stored values in today's column.
     */
    private int todayStepCount;
    private double todayDistance;
    /**
     * Null after onDestroyView; showWeek checks for this before touching any view.
     */
    private HealthWeeklyChartBinding binding;

    public static WeeklyStepsFragment newInstance(long timestamp, int todayStepCount, double todayDistance) {
        WeeklyStepsFragment fragment = new WeeklyStepsFragment();
        Bundle args = new Bundle();
        args.putLong("timestamp", timestamp);
        args.putInt("todayStepCount", todayStepCount);
        args.putDouble("todayDistance", todayDistance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields stay at 0, which is the epoch timestamp and zero totals.
        if (getArguments() != null) {
            timestamp = getArguments().getLong("timestamp");
            todayStepCount = getArguments().getInt("todayStepCount");
            todayDistance = getArguments().getDouble("todayDistance");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = HealthWeeklyChartBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        // Called only after the binding is set, because loadWeek writes to its views at once.
        loadWeek();
        return binding.getRoot();
    }

    /**
     * These arrays are built anew on each call; index i is the column for weekDays[i].
     */
    private TextView[] steps() {
        return new TextView[]{binding.tvSteps1, binding.tvSteps2, binding.tvSteps3, binding.tvSteps4, binding.tvSteps5, binding.tvSteps6, binding.tvSteps7};
    }

    private TextView[] distances() {
        return new TextView[]{binding.tvDistance1, binding.tvDistance2, binding.tvDistance3, binding.tvDistance4, binding.tvDistance5, binding.tvDistance6, binding.tvDistance7};
    }

    private TextView[] dates() {
        return new TextView[]{binding.tvDate1, binding.tvDate2, binding.tvDate3, binding.tvDate4, binding.tvDate5, binding.tvDate6, binding.tvDate7};
    }

    /** Labels the days, then reads the week's daily totals on a worker thread and fills the columns. */
    private void loadWeek() {
        // The code reads indices 0 to 6: index 0 is the first day of the week and index 6 is the
        // last.
        final long[] weekDays = HealthCommonHelper.getAllWeeksFromTimestamp(timestamp);
        SimpleDateFormat label = new SimpleDateFormat("MM/dd", Locale.KOREAN);
        for (int i = 0; i < 7; i++) {
            dates()[i].setText(label.format(new Date(weekDays[i])));
        }
        binding.healthDate.setText(String.format(getString(R.string.from_to_date), label.format(new Date(weekDays[0])), label.format(new Date(weekDays[6]))));

        // For the current week the read ends now instead of at the week's last day.
        final boolean thisWeek = HealthCommonHelper.isTheSameWeek(new Date(timestamp));
        final android.content.Context context = getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<StepCountData.StepCount> stepCounts = null;
                try {
                    // If the read fails, stepCounts stays null, and every column except today's
                    // shows zeros.
                    stepCounts = StepCountHelper.loadLocal(context, weekDays[0], thisWeek ? Calendar.getInstance().getTimeInMillis() : weekDays[6]);
                } catch (InterruptedException | IllegalStateException e) {
                    SLog.e(e.toString());
                }
                final List<StepCountData.StepCount> result = stepCounts;
                // If the fragment has left its activity by the time the read ends, getActivity is
                // null and the result is dropped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showWeek(weekDays, result);
                        }
                    });
                }
            }
        }).start();
    }

    private void showWeek(long[] weekDays, List<StepCountData.StepCount> stepCounts) {
        // The view may be destroyed while the worker thread runs; in that case there is nothing to
        // fill.
        if (binding == null) {
            return;
        }
        // Day keys in this format are compared as strings both with today's key and with each
        // entry's getPreStepDate.
        SimpleDateFormat key = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
        String today = key.format(new Date());
        for (int i = 0; i < 7; i++) {
            String day = key.format(new Date(weekDays[i]));
            // These defaults show when a day has no entry or its values are null.
            String stepText = "0";
            String kmText = "0.0";
            if (day.equals(today)) {
                stepText = String.valueOf(todayStepCount);
                // The distance is rounded to two decimals: 3.14159 gives round(314.159) = 314,
                // which is 3.14. String.valueOf drops trailing zeros, so 3.1 shows as "3.1".
                kmText = String.valueOf(Math.round(todayDistance * 100) / 100.0);
            } else if (stepCounts != null) {
                // The loop does not stop at the first match, so when several entries share a day,
                // the last non-null value wins.
                for (StepCountData.StepCount stepCount : stepCounts) {
                    if (day.equals(stepCount.getPreStepDate())) {
                        if (stepCount.getPreStepCount() != null) stepText = stepCount.getPreStepCount();
                        if (stepCount.getPreStepKm() != null) kmText = stepCount.getPreStepKm();
                    }
                }
            }
            steps()[i].setText(stepText);
            distances()[i].setText(kmText);
        }
    }

    public void clickBeforeWeek(View view) {
        // The buttons work only inside HealthCareMainActivity, which computes the other week's
        // timestamp and opens a new chart.
        if (getActivity() instanceof HealthCareMainActivity) {
            HealthCareMainActivity activity = (HealthCareMainActivity) getActivity();
            activity.openChart(activity.getWeekTimeStampBefore());
        }
    }

    /** The chart never moves past the current week. */
    public void clickAfterWeek(View view) {
        // The check uses this chart's own timestamp: the forward button does nothing while the
        // current week is shown.
        if (getActivity() instanceof HealthCareMainActivity && !HealthCommonHelper.isTheSameWeek(new Date(timestamp))) {
            HealthCareMainActivity activity = (HealthCareMainActivity) getActivity();
            activity.openChart(activity.getWeekTimeStampAfter());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes a pending showWeek return instead of writing to destroyed
        // views.
        binding = null;
    }
}
