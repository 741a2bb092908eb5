/*
 * Declares a single legacy call that reads the current fitness goals for a GoalsReadRequest and
 * returns them asynchronously as a GoalsResult.
 */
package fitness.client;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.fitness.request.GoalsReadRequest;
import com.google.android.gms.fitness.result.GoalsResult;

@Deprecated
public interface GoalsApi {
    PendingResult<GoalsResult> readCurrentGoals(GoogleApiClient client, GoalsReadRequest request);
}
