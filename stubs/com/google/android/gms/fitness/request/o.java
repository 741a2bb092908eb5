// Stand-in for the obfuscated com.google.android.gms.fitness.request.o (Google Fit, play-services-fitness, not served by any registry).
// Not the real SDK: the process-wide registry of data-update listeners keyed by their
// ListenerHolder. zzc registers (or finds) one, zzd takes it out again (null if none).
package com.google.android.gms.fitness.request;

import com.google.android.gms.common.api.internal.ListenerHolder;

import java.util.HashMap;
import java.util.Map;

public final class o {
    private static final o INSTANCE = new o();
    private final Map<ListenerHolder, n> listeners = new HashMap<>();

    public static o zzy() {
        return INSTANCE;
    }

    public synchronized n zzc(ListenerHolder holder) {
        n listener = listeners.get(holder);
        if (listener == null) {
            listener = new n(holder);
            listeners.put(holder, listener);
        }
        return listener;
    }

    public synchronized n zzd(ListenerHolder holder) {
        return listeners.remove(holder);
    }
}
