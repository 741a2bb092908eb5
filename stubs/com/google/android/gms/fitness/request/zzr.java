// Stand-in for com.google.android.gms.fitness.request.zzr (Google Fit, play-services-fitness, not served by any registry). Not the real SDK: the configuration update the tree's DataTypeApiImpl sends to disable Fit for the app.
package com.google.android.gms.fitness.request;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class zzr extends AbstractSafeParcelable {
    private final boolean fitEnabled;
    public zzr(boolean fitEnabled) {
        this.fitEnabled = fitEnabled;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(fitEnabled ? 1 : 0);
    }
}
