// Stand-in for com.google.android.gms.fitness.request.zzai (Google Fit, play-services-fitness, not served by any registry). Not the real SDK: the request to list the claimed BLE devices, with the callback that receives them.
package com.google.android.gms.fitness.request;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class zzai extends AbstractSafeParcelable {
    private final IInterface callback;
    public zzai(IInterface callback) {
        this.callback = callback;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStrongBinder(callback != null ? callback.asBinder() : null);
    }
}
