package fitness.internal;

import com.google.android.gms.fitness.result.DailyTotalResult;

/** Completes a daily-total read with the result the service reports. */
final class DailyTotalCallback extends BinderStub {
    private final DataResultCall call;

    DailyTotalCallback(DataResultCall call) {
        super("com.google.android.gms.fitness.internal.IDailyTotalCallback");
        this.call = call;
    }

    public void onDailyTotal(DailyTotalResult result) {
        call.setResult(result);
    }
}
