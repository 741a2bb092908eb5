// Stand-in for com.google.android.gms.fitness.HistoryClient (Google Fit, not served by any
// registry). Not the real SDK: reads the readings kept in FitnessStore, raw or summed into time
// buckets as the request asks; the account must hold the scopes of the types read.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Answers every read from the readings kept in FitnessStore on the device, never from Google Fit,
 * so a task fails only when the account lacks a type's scope and otherwise is already complete
 * when returned.
 */
public class HistoryClient {
    private final GoogleSignInAccount account;

    HistoryClient(Context context, GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<DataReadResponse> readData(DataReadRequest request) {
        List<DataType> types = new ArrayList<>(request.getDataTypes());
        types.addAll(request.getAggregatedDataTypes());
        ApiException denied = FitnessStore.checkAccess(account, types);
        if (denied != null) {
            return Tasks.forException(denied);
        }
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long bucket = request.getBucketDuration(TimeUnit.MILLISECONDS);
        List<Bucket> buckets = new ArrayList<>();
        // Buckets are built only by time here, whereas the SDK's requests can also bucket by
        // session or by activity.
        if (bucket > 0) {
            for (long t = start; t < end; t += bucket) {
                long bucketEnd = Math.min(t + bucket, end);
                List<DataSet> sets = new ArrayList<>();
                for (DataType type : request.getAggregatedDataTypes()) {
                    sets.add(total(type, t, bucketEnd));
                }
                buckets.add(new Bucket(t, bucketEnd, sets));
            }
        }
        List<DataSet> dataSets = new ArrayList<>();
        for (DataType type : request.getDataTypes()) {
            dataSets.add(new DataSet(type, FitnessStore.points(type, start, end)));
        }
        return Tasks.forResult(new DataReadResponse(buckets, dataSets));
    }

    /** Today's total (local midnight until now) of a delta type, as one point. */
    public Task<DataSet> readDailyTotalFromLocalDevice(DataType dataType) {
        ApiException denied = FitnessStore.checkAccess(account, Collections.singletonList(dataType));
        if (denied != null) {
            return Tasks.forException(denied);
        }
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return Tasks.forResult(total(dataType, c.getTimeInMillis(), now + 1));
    }

    /** The sum of a type's readings starting in [start, end): one point, or none without data. */
    private static DataSet total(DataType type, long start, long end) {
        List<DataPoint> raw = FitnessStore.points(type, start, end);
        List<DataPoint> out = new ArrayList<>();
        if (!raw.isEmpty()) {
            Field field = type.getFields().get(0);
            float sum = 0f;
            for (DataPoint p : raw) {
                sum += field.getFormat() == Field.FORMAT_INT32 ? p.getValue(field).asInt() : p.getValue(field).asFloat();
            }
            out.add(new DataPoint(new DataSource(type, DataSource.TYPE_DERIVED, "aggregated"), start, end, sum));
        }
        return new DataSet(type, out);
    }
}
