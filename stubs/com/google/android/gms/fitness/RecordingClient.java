// Stand-in for com.google.android.gms.fitness.RecordingClient (Google Fit, not served by any
// registry). Not the real SDK: subscriptions are kept in FitnessStore.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class RecordingClient {
    private final GoogleSignInAccount account;

    RecordingClient(Context context, GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Void> subscribe(DataType dataType) {
        ApiException denied = FitnessStore.checkAccess(account, Collections.singletonList(dataType));
        if (denied != null) {
            return Tasks.forException(denied);
        }
        FitnessStore.subscribe(dataType);
        return Tasks.forResult(null);
    }
}
