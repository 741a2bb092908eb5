// Stand-in for com.google.android.gms.fitness.result.ListSubscriptionsResult (Google Fit, play-services-fitness, not served by any registry).
// Not the real SDK: the status of a subscription listing and the subscriptions found.
package com.google.android.gms.fitness.result;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.Subscription;

import java.util.Collections;
import java.util.List;

public final class ListSubscriptionsResult implements Result {
    private final Status status;
    private final List<Subscription> subscriptions;

    public ListSubscriptionsResult(Status status, List<Subscription> subscriptions) {
        this.status = status;
        this.subscriptions = subscriptions;
    }

    /** A failed listing: the status and no subscriptions. */
    public static ListSubscriptionsResult zzd(Status status) {
        return new ListSubscriptionsResult(status, Collections.<Subscription>emptyList());
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public List<Subscription> getSubscriptions() {
        return subscriptions;
    }
}
