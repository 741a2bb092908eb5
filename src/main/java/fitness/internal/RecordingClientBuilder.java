package fitness.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The Api framework calls this builder to create the connection client; it returns a
 * FitnessClientImpl built from the context, looper, client settings and both connection listeners,
 * exactly as SensorsClientBuilder does.
 */
final class RecordingClientBuilder extends Api.AbstractClientBuilder {
    RecordingClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings params, Object options, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new FitnessClientImpl(context, looper, params, connectedListener, connectionFailedListener);
    }
}
