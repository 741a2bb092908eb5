// Stand-in for com.google.android.gms.fitness.request.BleScanCallback (Google Fit, play-services-fitness, not served by any registry). The
// app's own scan callbacks extend it; the tree's fitness/ code only passes it to the scan registry f0.
package com.google.android.gms.fitness.request;

public abstract class BleScanCallback {
}
