package fitness.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Creates the connection client for this Api by building a FitnessClientImpl from the context,
 * looper, settings and both connection listeners, the same client type that RecordingClientBuilder
 * returns.
 */
final class SensorsClientBuilder extends Api.AbstractClientBuilder {
    SensorsClientBuilder() {
    }

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings params, Object options, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        return new FitnessClientImpl(context, looper, params, connectedListener, connectionFailedListener);
    }
}
