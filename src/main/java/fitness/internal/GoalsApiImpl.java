/*
 * Reads the current fitness goals by queueing an anonymous ResultCall on the given
 * GoogleApiClient. Once the call runs, doExecute casts the connection to FitnessGmsClient, takes
 * its service as GoalsReadApi and sends the request with a GoalsReadResultCallback that completes
 * this same call.
 */
package fitness.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Goal;
import com.google.android.gms.fitness.request.GoalsReadRequest;
import com.google.android.gms.fitness.result.GoalsResult;

import java.util.Collections;

import fitness.client.GoalsApi;

/** Queues goal reads on the client; a failed read gives no goals. */
public final class GoalsApiImpl implements GoalsApi {
    /**
     * Needed because ResultCall is a raw type, so the queued call comes back as
     * PendingResult<GoalsResult> without a type check.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final PendingResult<GoalsResult> readCurrentGoals(GoogleApiClient client, final GoalsReadRequest request) {
        return client.enqueue(new ResultCall(client) {
            @Override
            protected Result createFailedResult(Status status) {
                // Passes the failure status through, so the caller still learns why the read
                // failed.
                return new GoalsResult(status, Collections.<Goal>emptyList());
            }

            // Copies the caller's request into a new GoalsReadRequest that carries the callback,
            // and the callback calls setResult on this call.
            @Override
            protected void doExecute(Api.AnyClient connection) throws RemoteException {
                ((GoalsReadApi) ((FitnessGmsClient) connection).getService()).readGoals(new GoalsReadRequest(request, new GoalsReadResultCallback(this)));
            }
        });
    }
}
