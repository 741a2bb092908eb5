/*
 * Lists subscriptions through SubscriptionService by building a zzak request with null in the
 * data-type position and a ListSubscriptionsCallback bound to this call;
 * ListSubscriptionsByTypeCall differs only by passing its data type there.
 */
package fitness.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.zzak;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

final class ListAllSubscriptionsCall extends ListCall {
    ListAllSubscriptionsCall(SubscriptionsApiImpl api, GoogleApiClient client) {
        super(client);
    }

    @Override
    protected final Result createFailedResult(Status status) {
        // On failure the caller still gets a ListSubscriptionsResult, built from the status by
        // zzd.
        return ListSubscriptionsResult.zzd(status);
    }

    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        ((SubscriptionService) ((SubscriptionClient) client).getService()).listSubscriptions(new zzak(null, new ListSubscriptionsCallback(this)));
    }
}
