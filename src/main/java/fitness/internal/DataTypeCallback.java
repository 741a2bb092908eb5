package fitness.internal;

import com.google.android.gms.fitness.result.DataTypeResult;

/** Completes a data-type creation or read with the result the service reports. */
final class DataTypeCallback extends BinderStub {
    private final ResultCall call;

    DataTypeCallback(ResultCall call) {
        super("com.google.android.gms.fitness.internal.IDataTypeCallback");
        this.call = call;
    }

    public void onDataType(DataTypeResult result) {
        call.setResult(result);
    }
}
