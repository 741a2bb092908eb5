// Stand-in for the obfuscated com.google.android.gms.fitness.request.n (Google Fit, play-services-fitness, not served by any registry).
// Not the real SDK: the listener binder registered for one data-update ListenerHolder (see o).
package com.google.android.gms.fitness.request;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class n extends Binder implements IInterface {
    private final ListenerHolder holder;

    n(ListenerHolder holder) {
        this.holder = holder;
    }

    public ListenerHolder getHolder() {
        return holder;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
