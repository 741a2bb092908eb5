/*
 * Base for calls whose result type is Status itself: when a call fails, the failing Status is
 * returned as its result.
 */
package fitness.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;

abstract class StatusResultCall extends ResultCall {
    StatusResultCall(GoogleApiClient client) {
        super(client);
    }

    @Override
    protected Result createFailedResult(Status status) {
        return requireFailure(status);
    }

    // A failed result may only be built from a non-success status.
    protected Status requireFailure(Status status) {
        boolean failed = false;
        if (!status.isSuccess()) {
            failed = true;
        }
        // Preconditions.checkArgument throws IllegalArgumentException on false, so passing a
        // success status such as Status.RESULT_SUCCESS throws instead of yielding a result.
        Preconditions.checkArgument(failed);
        return status;
    }
}
