// Stand-in for the obfuscated com.google.android.gms.fitness.request.zzar (Google Fit, play-services-fitness, not served by any registry).
// Not the real SDK: a data-update unregistration sent to the service: the listener or intent, and the status callback.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import android.os.IInterface;


public final class zzar {
    final n listener;
    final PendingIntent intent;
    final IInterface callback;

    public zzar(n listener, PendingIntent intent, IInterface callback) {
        this.listener = listener;
        this.intent = intent;
        this.callback = callback;
    }
}
