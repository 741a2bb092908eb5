// Stand-in for the obfuscated com.google.android.gms.fitness.request.zzak (Google Fit, play-services-fitness, not served by any registry).
// Not the real SDK: a subscription listing sent to the service: the data type filter (null for all) and the result callback.
package com.google.android.gms.fitness.request;

import android.os.IInterface;

import com.google.android.gms.fitness.data.DataType;

public final class zzak {
    final DataType dataType;
    final IInterface callback;

    public zzak(DataType dataType, IInterface callback) {
        this.dataType = dataType;
        this.callback = callback;
    }
}
