package fitness.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * The fitness connection the client builders make. The service binder is used through its local
 * interface (the service runs in this process), which implements the fitness service interfaces.
 */
final class FitnessClientImpl extends FitnessGmsClient {
    static final Api.ClientKey<FitnessClientImpl> CLIENT_KEY = new Api.ClientKey<>();

    FitnessClientImpl(Context context, Looper looper, ClientSettings settings, GoogleApiClient.ConnectionCallbacks connected, GoogleApiClient.OnConnectionFailedListener failed) {
        super(context, looper, settings, connected, failed);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.fitness.GoogleFitnessService.START";
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.fitness.internal.IGoogleFitnessService";
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return binder == null ? null : binder.queryLocalInterface(getServiceDescriptor());
    }
}
