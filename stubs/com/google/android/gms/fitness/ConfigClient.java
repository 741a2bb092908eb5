// Stand-in for com.google.android.gms.fitness.ConfigClient (Google Fit, not served by any
// registry). Not the real SDK: disableFit drops the app's subscriptions and registrations in
// FitnessStore and revokes the Fit grant by forgetting the signed-in account the real
// play-services-auth keeps, so GoogleSignIn.hasPermissions answers false afterwards.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.zzp;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigClient {
    private final Context context;

    ConfigClient(Context context, GoogleSignInAccount account) {
        this.context = context;
    }

    public Task<Void> disableFit() {
        FitnessStore.disable();
        zzp.zzd(context).clear();
        return Tasks.forResult(null);
    }
}
