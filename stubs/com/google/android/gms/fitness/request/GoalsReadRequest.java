// Stand-in for com.google.android.gms.fitness.request.GoalsReadRequest (Google Fit, play-services-fitness, not served by any registry). The tree's
// fitness/ goals read sends a copy of the request with the callback that receives its result.
package com.google.android.gms.fitness.request;

import android.os.IInterface;

public class GoalsReadRequest {
    final IInterface callback;

    public GoalsReadRequest() {
        this(null, null);
    }

    public GoalsReadRequest(GoalsReadRequest request, IInterface callback) {
        this.callback = callback;
    }
}
