package fitness.internal;

import com.google.android.gms.fitness.result.GoalsResult;

/** Completes a goals read with the result the service reports. */
final class GoalsReadResultCallback extends BinderStub implements GoalsReadCallback {
    private final ResultCall call;

    GoalsReadResultCallback(ResultCall call) {
        super("com.google.android.gms.fitness.internal.IGoalsReadCallback");
        this.call = call;
    }

    @Override
    public void deliverGoalsResult(GoalsResult result) {
        call.setResult(result);
    }
}
