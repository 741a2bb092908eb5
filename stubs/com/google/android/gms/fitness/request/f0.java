// Stand-in for the obfuscated com.google.android.gms.fitness.request.f0 (Google Fit, play-services-fitness, not served by any registry).
// Not the real SDK: the process-wide registry of BLE scan listeners, one per BleScanCallback.
// zza registers (or finds) the listener of a callback, zzb takes it out again (null if none).
package com.google.android.gms.fitness.request;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class f0 {
    private static final f0 INSTANCE = new f0();
    private final Map<BleScanCallback, d_2> listeners = new HashMap<>();

    public static f0 zzv() {
        return INSTANCE;
    }

    public synchronized d_2 zza(BleScanCallback callback, Looper looper) {
        d_2 listener = listeners.get(callback);
        if (listener == null) {
            listener = new d_2(callback);
            listeners.put(callback, listener);
        }
        return listener;
    }

    public synchronized d_2 zzb(BleScanCallback callback, Looper looper) {
        return listeners.remove(callback);
    }
}
