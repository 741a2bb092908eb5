// Stand-in for com.google.android.gms.fitness.result.DailyTotalResult (Google Fit, play-services-fitness, not served by any registry).
// Not the real SDK: the status of a daily-total read and the total as a data set (null on failure).
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import java.util.Collections;

public final class DailyTotalResult implements Result {
    private final Status status;
    private final DataSet total;

    public DailyTotalResult(Status status, DataSet total) {
        this.status = status;
        this.total = total;
    }

    /** A failed read of a type: the status and an empty set of that type. */
    public static DailyTotalResult zza(Status status, DataType dataType) {
        return new DailyTotalResult(status, dataType == null ? null : new DataSet(dataType, Collections.emptyList()));
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public DataSet getTotal() {
        return total;
    }
}
