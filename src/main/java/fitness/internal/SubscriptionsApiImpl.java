/*
 * Maps the subscription API onto call objects run through the GoogleApiClient. Subscribing builds
 * a Subscription from a data type or data source with the a_2 builder and enqueues it, and listing
 * also enqueues, while unsubscribing uses execute. A Subscription passed to unsubscribe goes to
 * the data-source overload when it has no data type, and to the data-type overload otherwise.
 */
package fitness.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

import fitness.client.SubscriptionApi;

public final class SubscriptionsApiImpl implements SubscriptionApi {
    /**
     * Both subscribe overloads end up here, so a single EnqueueSubscriptionCall handles
     * subscriptions by type and by source.
     */
    private final PendingResult<Status> enqueueSubscription(GoogleApiClient client, final Subscription subscription) {
        return client.enqueue(new EnqueueSubscriptionCall(this, client, subscription));
    }

    @Override
    public final PendingResult<ListSubscriptionsResult> listSubscriptions(GoogleApiClient client, final DataType dataType) {
        return client.enqueue(new ListSubscriptionsByTypeCall(this, client, dataType));
    }

    @Override
    public final PendingResult<ListSubscriptionsResult> listSubscriptions(GoogleApiClient client) {
        return client.enqueue(new ListAllSubscriptionsCall(this, client));
    }

    @Override
    public final PendingResult<Status> subscribe(GoogleApiClient client, DataType dataType) {
        return enqueueSubscription(client, new Subscription.a_2().zza(dataType).zzs());
    }

    @Override
    public final PendingResult<Status> subscribe(GoogleApiClient client, DataSource dataSource) {
        return enqueueSubscription(client, new Subscription.a_2().zza(dataSource).zzs());
    }

    @Override
    public final PendingResult<Status> unsubscribe(GoogleApiClient client, DataType dataType) {
        // execute expects a connected client, unlike the enqueue used for subscribe and list,
        // which can hold the call until the client connects.
        return client.execute(new UnsubscribeByTypeCall(this, client, dataType));
    }

    @Override
    public final PendingResult<Status> unsubscribe(GoogleApiClient client, DataSource dataSource) {
        return client.execute(new UnsubscribeBySourceCall(this, client, dataSource));
    }

    @Override
    public final PendingResult<Status> unsubscribe(GoogleApiClient client, Subscription subscription) {
        // A subscription that carries both a type and a source is unsubscribed by type.
        if (subscription.getDataType() == null) {
            return unsubscribe(client, subscription.getDataSource());
        }
        return unsubscribe(client, subscription.getDataType());
    }
}
