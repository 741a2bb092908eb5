// Stand-in for com.google.android.gms.fitness.request.DataTypeCreateRequest (Google Fit, play-services-fitness, not served by any registry). Not the real SDK:
// the name of a custom data type to create, and the callback that receives the created type.
package com.google.android.gms.fitness.request;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class DataTypeCreateRequest extends AbstractSafeParcelable {
    private final String name;
    private final IInterface callback;

    public DataTypeCreateRequest(String name) {
        this.name = name;
        this.callback = null;
    }

    public DataTypeCreateRequest(DataTypeCreateRequest request, IInterface callback) {
        this.name = request.name;
        this.callback = callback;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeStrongBinder(callback != null ? callback.asBinder() : null);
    }
}
