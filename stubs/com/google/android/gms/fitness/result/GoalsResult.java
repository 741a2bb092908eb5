// Stand-in for com.google.android.gms.fitness.result.GoalsResult (Google Fit, play-services-fitness, not served by any registry).
// Not the real SDK: the status of a goals read and the goals.
package com.google.android.gms.fitness.result;

import android.os.Parcel;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.fitness.data.Goal;

import java.util.List;

public final class GoalsResult extends AbstractSafeParcelable implements Result {
    private final Status status;
    private final List<Goal> goals;

    public GoalsResult(Status status, List<Goal> goals) {
        this.status = status;
        this.goals = goals;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public List<Goal> getGoals() {
        return goals;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(status, flags);
        out.writeInt(goals.size());
    }
}
