package fitness.internal;

import com.google.android.gms.fitness.result.ListSubscriptionsResult;

/** Completes a subscription listing with the result the service reports. */
final class ListSubscriptionsCallback extends BinderStub {
    private final ListCall call;

    ListSubscriptionsCallback(ListCall call) {
        super("com.google.android.gms.fitness.internal.IListSubscriptionsCallback");
        this.call = call;
    }

    public void onListSubscriptions(ListSubscriptionsResult result) {
        call.setResult(result);
    }
}
