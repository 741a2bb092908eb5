package fitness.internal;

import com.google.android.gms.common.api.Api;

/** The goals API: its clients are the fitness connection FitnessClientImpl. */
public final class GoalsApiDefinition {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Fitness.GOALS_API", (Api.AbstractClientBuilder) new RecordingClientBuilder(), (Api.ClientKey) FitnessClientImpl.CLIENT_KEY);

    private GoalsApiDefinition() {
    }
}
