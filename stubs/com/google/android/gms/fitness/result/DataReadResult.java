// Stand-in for com.google.android.gms.fitness.result.DataReadResult (Google Fit, play-services-fitness, not served by any registry).
// Not the real SDK: the status and data sets of a raw history read that may arrive in batches: zzb merges a later batch in, zzac is the number of batches the read comes in.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;

import java.util.ArrayList;
import java.util.List;

public final class DataReadResult implements Result {
    private final Status status;
    private final List<DataSet> dataSets;
    private final int batchCount;

    public DataReadResult(Status status, List<DataSet> dataSets, int batchCount) {
        this.status = status;
        this.dataSets = new ArrayList<>(dataSets);
        this.batchCount = batchCount;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }

    public void zzb(DataReadResult batch) {
        dataSets.addAll(batch.dataSets);
    }

    public int zzac() {
        return batchCount;
    }
}
