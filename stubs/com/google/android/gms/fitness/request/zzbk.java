// Stand-in for com.google.android.gms.fitness.request.zzbk (Google Fit, play-services-fitness, not served by any registry). Not the real SDK: the request to unclaim a BLE device by address, with its status callback.
package com.google.android.gms.fitness.request;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class zzbk extends AbstractSafeParcelable {
    private final String address;
    private final IInterface callback;
    public zzbk(String address, IInterface callback) {
        this.address = address;
        this.callback = callback;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(address);
        out.writeStrongBinder(callback != null ? callback.asBinder() : null);
    }
}
