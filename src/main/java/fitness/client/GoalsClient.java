package fitness.client;

import android.app.Activity;
import android.content.Context;

import fitness.internal.GoalsApiDefinition;
import fitness.internal.GoalsApiImpl;
import tasks.ResultTask;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.a_2.d_2.b_2;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.fitness.data.Goal;
import com.google.android.gms.fitness.request.GoalsReadRequest;

import java.util.List;

/**
 * Task-based client. Reads go through one shared GoalsApiImpl using this client's
 * asGoogleApiClient().
 */
public class GoalsClient extends GoogleApi<b_2> {
    private static final GoalsApi goalsImpl;

    static {
        goalsImpl = new GoalsApiImpl();
    }

    protected GoalsClient(Context context, b_2 options) {
        super(context, GoalsApiDefinition.API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    GoalsClient(Activity activity, b_2 options) {
        super(activity, GoalsApiDefinition.API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public ResultTask<List<Goal>> readCurrentGoals(GoalsReadRequest request) {
        // The task's value is the goal list pulled out of the GoalsResult rather than the result
        // object itself.
        return PendingResultUtil.toTask(GoalsClient.goalsImpl.readCurrentGoals(this.asGoogleApiClient(), request), (result) -> result.getGoals());
    }
}
