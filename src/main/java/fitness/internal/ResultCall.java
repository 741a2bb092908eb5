package fitness.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * One queued call of a fitness API on a GoogleApiClient, run against the fitness client once it is
 * connected. Subclasses send the request (doExecute) and build the result of a failure
 * (createFailedResult).
 */
@SuppressWarnings("rawtypes")
abstract class ResultCall extends BaseImplementation.ApiMethodImpl {
    @SuppressWarnings("unchecked")
    ResultCall(GoogleApiClient client) {
        super(FitnessClientImpl.CLIENT_KEY, client);
    }
}
