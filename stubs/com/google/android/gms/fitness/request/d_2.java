// Stand-in for the obfuscated com.google.android.gms.fitness.request.d_2 (Google Fit, play-services-fitness, not served by any registry).
// Not the real SDK: the registered listener of one BleScanCallback, a local binder (f0 keeps them).
package com.google.android.gms.fitness.request;

import android.os.Binder;
import android.os.IBinder;

public final class d_2 extends Binder implements g_2 {
    private final BleScanCallback callback;

    d_2(BleScanCallback callback) {
        this.callback = callback;
    }

    public BleScanCallback getCallback() {
        return callback;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
