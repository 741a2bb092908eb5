// Stand-in for com.google.android.gms.fitness.request.OnDataPointListener (Google Fit, not served by
// any registry): receives the live readings a SensorsClient registration asked for.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataPoint;

public interface OnDataPointListener {
    void onDataPoint(DataPoint dataPoint);
}
