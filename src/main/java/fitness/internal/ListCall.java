package fitness.internal;

import com.google.android.gms.common.api.GoogleApiClient;

/** A subscription listing; its result is a ListSubscriptionsResult. */
abstract class ListCall extends ResultCall {
    ListCall(GoogleApiClient client) {
        super(client);
    }
}
