/*
 * Queues an unsubscribe for one data source and completes with the status the service reports
 * through ScanStatusCallback.
 */
package fitness.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataSource;

/** Ends the subscription to one data source. */
final class UnsubscribeBySourceCall extends StatusResultCall {
    /**
     * Fixed at construction and read only when the call runs.
     */
    private final DataSource dataSource;

    UnsubscribeBySourceCall(SubscriptionsApiImpl api, GoogleApiClient client, DataSource dataSource) {
        super(client);
        this.dataSource = dataSource;
    }

    /**
     * Passing null as the data type selects removal by data source in
     * SubscriptionService.unsubscribe.
     */
    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        ((SubscriptionService) ((SubscriptionClient) client).getService()).unsubscribe(null, this.dataSource, new ScanStatusCallback(this));
    }
}
