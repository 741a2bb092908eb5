// Stand-in for com.google.android.gms.fitness.request.zzz (Google Fit, play-services-fitness, not served by any registry). Not the real SDK: the request to read a data type's definition by name, with the callback that receives it.
package com.google.android.gms.fitness.request;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class zzz extends AbstractSafeParcelable {
    private final String name;
    private final IInterface callback;
    public zzz(String name, IInterface callback) {
        this.name = name;
        this.callback = callback;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeStrongBinder(callback != null ? callback.asBinder() : null);
    }
}
