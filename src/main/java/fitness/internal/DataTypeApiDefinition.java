package fitness.internal;

import com.google.android.gms.common.api.Api;

/** The data-type configuration API: its clients are the fitness connection FitnessClientImpl. */
public final class DataTypeApiDefinition {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Fitness.CONFIG_API", (Api.AbstractClientBuilder) new RecordingClientBuilder(), (Api.ClientKey) FitnessClientImpl.CLIENT_KEY);

    private DataTypeApiDefinition() {
    }
}
