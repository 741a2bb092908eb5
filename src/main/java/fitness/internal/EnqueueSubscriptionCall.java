/*
 * Subscribes to a data type or data source. When the call runs, doExecute sends the stored
 * subscription to the subscription service with a callback that completes this call with the
 * reported status.
 */
package fitness.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.Subscription;

/** Subscribes to a data type or data source; completes with the service's status. */
final class EnqueueSubscriptionCall extends StatusResultCall {
    private final Subscription subscription;

    EnqueueSubscriptionCall(SubscriptionsApiImpl api, GoogleApiClient client, Subscription subscription) {
        super(client);
        this.subscription = subscription;
    }

    /**
     * The connection must be a SubscriptionClient; any other connection type makes the cast throw
     * ClassCastException.
     */
    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        ((SubscriptionService) ((SubscriptionClient) client).getService()).subscribe(this.subscription, new ScanStatusCallback(this));
    }
}
