// Stand-in for the obfuscated com.google.android.gms.fitness.request.g_2 (Google Fit, play-services-fitness, not served by any registry).
// Not the real SDK: the binder face of a registered BLE scan listener (see d_2 and f0).
package com.google.android.gms.fitness.request;

import android.os.IInterface;

public interface g_2 extends IInterface {
}
