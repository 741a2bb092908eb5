/*
 * Task-based goals client that binds to GoalsApiDefinition.API with no options and default
 * settings. It forwards readCurrentGoals to one static GoalsApiImpl shared by every instance,
 * passing its own asGoogleApiClient(). The PendingResult is converted to a Task, and the
 * GoalsResult is reduced to its list of goals.
 */
package fitness.client;

import android.app.Activity;
import android.content.Context;

import fitness.internal.GoalsApiDefinition;
import fitness.internal.GoalsApiImpl;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.fitness.data.Goal;
import com.google.android.gms.fitness.request.GoalsReadRequest;

import java.util.List;

public class GoalsClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    private static final GoalsApi goalsImpl;

    static {
        goalsImpl = new GoalsApiImpl();
    }

    protected GoalsClient(Context context, Api.ApiOptions.NoOptions options) {
        super(context, GoalsApiDefinition.API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    GoalsClient(Activity activity, Api.ApiOptions.NoOptions options) {
        super(activity, GoalsApiDefinition.API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    /**
     * The lambda keeps only getGoals() from the result, so the rest of GoalsResult never reaches
     * the caller.
     */
    public Task<List<Goal>> readCurrentGoals(GoalsReadRequest request) {
        return PendingResultUtil.toTask(GoalsClient.goalsImpl.readCurrentGoals(this.asGoogleApiClient(), request), (result) -> result.getGoals());
    }
}
