// Stand-in for com.google.android.gms.fitness.request.zzr (Google Fit, play-services-fitness, not served by any registry). Not the real SDK: the configuration update the tree's DataTypeApiImpl sends to disable Fit for the app, with the status callback.
package com.google.android.gms.fitness.request;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class zzr extends AbstractSafeParcelable {
    private final boolean fitEnabled;
    private final IInterface callback;
    public zzr(boolean fitEnabled, IInterface callback) {
        this.fitEnabled = fitEnabled;
        this.callback = callback;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(fitEnabled ? 1 : 0);
        out.writeStrongBinder(callback != null ? callback.asBinder() : null);
    }
}
