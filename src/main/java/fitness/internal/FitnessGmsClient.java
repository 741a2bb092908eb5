package fitness.internal;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/** The connection to the fitness service; getService() gives its binder interface. */
public abstract class FitnessGmsClient extends GmsClient<IInterface> {
    /** Service id the fitness connection passes to GmsClient. */
    static final int FITNESS_SERVICE_ID = 17;

    protected FitnessGmsClient(Context context, Looper looper, ClientSettings settings, GoogleApiClient.ConnectionCallbacks connected, GoogleApiClient.OnConnectionFailedListener failed) {
        super(context, looper, FITNESS_SERVICE_ID, settings, connected, failed);
    }
}
