// Stand-in for com.google.android.gms.fitness.Fitness (Google Fit, not served by any registry).
// Not the real SDK: the client factories; each client works on FitnessStore for the given account.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

public final class Fitness {
    private Fitness() {
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        Preconditions.checkNotNull(account);
        return new HistoryClient(context, account);
    }

    public static SensorsClient getSensorsClient(Context context, GoogleSignInAccount account) {
        Preconditions.checkNotNull(account);
        return new SensorsClient(context, account);
    }

    public static RecordingClient getRecordingClient(Context context, GoogleSignInAccount account) {
        Preconditions.checkNotNull(account);
        return new RecordingClient(context, account);
    }

    public static ConfigClient getConfigClient(Context context, GoogleSignInAccount account) {
        Preconditions.checkNotNull(account);
        return new ConfigClient(context, account);
    }
}
