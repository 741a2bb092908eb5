// Stand-in for com.google.android.gms.fitness.request.zzz (Google Fit, play-services-fitness, not served by any registry). Not the real SDK: the request to read a data type's definition by name.
package com.google.android.gms.fitness.request;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class zzz extends AbstractSafeParcelable {
    private final String name;
    public zzz(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }
}
