/*
 * Lists subscriptions for one data type. doExecute casts the client to SubscriptionClient and
 * sends its service a zzak request holding the stored type and a ListSubscriptionsCallback bound
 * to this call.
 */
package fitness.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.zzak;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

final class ListSubscriptionsByTypeCall extends ListCall {
    /**
     * Passed straight into zzak; ListAllSubscriptionsCall puts null in that same position.
     */
    private final DataType dataType;

    ListSubscriptionsByTypeCall(SubscriptionsApiImpl api, GoogleApiClient client, DataType dataType) {
        super(client);
        this.dataType = dataType;
    }

    @Override
    protected final Result createFailedResult(Status status) {
        // Failures produce the same ListSubscriptionsResult form as the unfiltered listing.
        return ListSubscriptionsResult.zzd(status);
    }

    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        ((SubscriptionService) ((SubscriptionClient) client).getService()).listSubscriptions(new zzak(this.dataType, new ListSubscriptionsCallback(this)));
    }
}
