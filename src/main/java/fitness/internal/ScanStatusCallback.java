package fitness.internal;

import com.google.android.gms.common.api.Status;

/** Completes a BLE or subscription call with the status the service reports. */
final class ScanStatusCallback extends BinderStub implements StatusCallback {
    private final StatusResultCall call;

    ScanStatusCallback(StatusResultCall call) {
        super("com.google.android.gms.fitness.internal.IStatusCallback");
        this.call = call;
    }

    @Override
    public void onResult(Status status) {
        call.setResult(status);
    }
}
