// Stand-in for com.google.android.gms.fitness.request.DataTypeCreateRequest (Google Fit, play-services-fitness, not served by any registry). Not the real SDK:
// the name of a custom data type to create.
package com.google.android.gms.fitness.request;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class DataTypeCreateRequest extends AbstractSafeParcelable {
    private final String name;

    public DataTypeCreateRequest(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }
}
