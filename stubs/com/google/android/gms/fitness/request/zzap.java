// Stand-in for the obfuscated com.google.android.gms.fitness.request.zzap (Google Fit, play-services-fitness, not served by any registry).
// Not the real SDK: a data-update registration sent to the service: the registration, its listener or intent, and the status callback.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import android.os.IInterface;


public final class zzap {
    final c_2 registration;
    final n listener;
    final PendingIntent intent;
    final IInterface callback;

    public zzap(c_2 registration, n listener, PendingIntent intent, IInterface callback) {
        this.registration = registration;
        this.listener = listener;
        this.intent = intent;
        this.callback = callback;
    }
}
