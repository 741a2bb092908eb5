// Stand-in for com.google.android.gms.fitness.request.zzbg (Google Fit, play-services-fitness, not served by any registry). Not the real SDK: the request to stop the BLE scan of a registered scan listener, with its status callback.
package com.google.android.gms.fitness.request;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class zzbg extends AbstractSafeParcelable {
    private final g_2 listener;
    private final IInterface callback;
    public zzbg(g_2 listener, IInterface callback) {
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStrongBinder(listener != null ? listener.asBinder() : null);
        out.writeStrongBinder(callback != null ? callback.asBinder() : null);
    }
}
