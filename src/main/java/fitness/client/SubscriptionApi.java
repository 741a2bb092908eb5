/*
 * Declares legacy recording subscriptions on a GoogleApiClient. Subscriptions can be made or
 * removed by DataSource or DataType, removed by an existing Subscription, and listed either all
 * together or for one DataType. Every call returns a PendingResult: a Status for changes and a
 * ListSubscriptionsResult for listings.
 */
package fitness.client;

import android.annotation.SuppressLint;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.result.ListSubscriptionsResult;

@Deprecated
public interface SubscriptionApi {
    PendingResult<ListSubscriptionsResult> listSubscriptions(GoogleApiClient client);

    PendingResult<ListSubscriptionsResult> listSubscriptions(GoogleApiClient client, DataType dataType);

    /**
     * The InlinedApi lint warning is suppressed on the two subscribe overloads only.
     */
    @SuppressLint(value={"InlinedApi"})
    PendingResult<Status> subscribe(GoogleApiClient client, DataSource dataSource);

    @SuppressLint(value={"InlinedApi"})
    PendingResult<Status> subscribe(GoogleApiClient client, DataType dataType);

    PendingResult<Status> unsubscribe(GoogleApiClient client, DataSource dataSource);

    PendingResult<Status> unsubscribe(GoogleApiClient client, DataType dataType);

    PendingResult<Status> unsubscribe(GoogleApiClient client, Subscription subscription);
}
