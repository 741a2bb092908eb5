/*
 * Queues an unsubscribe for a whole data type and completes with the status the service reports
 * through ScanStatusCallback.
 */
package fitness.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.DataType;

/** Ends the subscription to a data type. */
final class UnsubscribeByTypeCall extends StatusResultCall {
    /**
     * Fixed at construction and read only when the call runs.
     */
    private final DataType dataType;

    UnsubscribeByTypeCall(SubscriptionsApiImpl api, GoogleApiClient client, DataType dataType) {
        super(client);
        this.dataType = dataType;
    }

    /**
     * The data type is given and the data source is null, which selects removal by type.
     */
    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        ((SubscriptionService) ((SubscriptionClient) client).getService()).unsubscribe(this.dataType, null, new ScanStatusCallback(this));
    }
}
