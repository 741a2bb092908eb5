// Stand-in for the obfuscated com.google.android.gms.fitness.request.zzf (Google Fit, play-services-fitness, not served by any registry).
// Not the real SDK: a daily-total read sent to the service: the result callback, the data type and the includeMax flag.
package com.google.android.gms.fitness.request;

import android.os.IInterface;

import com.google.android.gms.fitness.data.DataType;

public final class zzf {
    final IInterface callback;
    final DataType dataType;
    final boolean includeMax;

    public zzf(IInterface callback, DataType dataType, boolean includeMax) {
        this.callback = callback;
        this.dataType = dataType;
        this.includeMax = includeMax;
    }
}
