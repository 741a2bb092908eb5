/*
 * Base type that BLE calls cast a connection to before calling getService(); it adds nothing of
 * its own to FitnessGmsClient.
 */
package fitness.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

/** The fitness connection as the BLE API calls see it. */
abstract class BleClient extends FitnessGmsClient {
    /**
     * Passes every argument unchanged to FitnessGmsClient, which adds the fitness service id.
     */
    BleClient(Context context, Looper looper, ClientSettings settings, GoogleApiClient.ConnectionCallbacks connected, GoogleApiClient.OnConnectionFailedListener failed) {
        super(context, looper, settings, connected, failed);
    }
}
