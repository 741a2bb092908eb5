// Stand-in for com.google.android.gms.fitness.SensorsClient (Google Fit, not served by any
// registry). Not the real SDK: live registrations kept in FitnessStore, which hands each new
// reading to the listeners of its type; the data sources found are the streams Fit derives for the
// requested types.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SensorsClient {
    private final GoogleSignInAccount account;

    SensorsClient(Context context, GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<List<DataSource>> findDataSources(DataSourcesRequest request) {
        ApiException denied = FitnessStore.checkAccess(account, request.getDataTypes());
        if (denied != null) {
            return Tasks.forException(denied);
        }
        List<DataSource> found = new ArrayList<>();
        for (DataType type : request.getDataTypes()) {
            for (int sourceType : request.getDataSourceTypes()) {
                found.add(new DataSource(type, sourceType, sourceType == DataSource.TYPE_RAW ? "recorded" : "derived"));
            }
        }
        return Tasks.forResult(found);
    }

    public Task<Void> add(SensorRequest request, OnDataPointListener listener) {
        ApiException denied = FitnessStore.checkAccess(account, Collections.singletonList(request.getDataType()));
        if (denied != null) {
            return Tasks.forException(denied);
        }
        FitnessStore.addListener(listener, request);
        return Tasks.forResult(null);
    }

    public Task<Boolean> remove(OnDataPointListener listener) {
        return Tasks.forResult(FitnessStore.removeListener(listener));
    }
}
