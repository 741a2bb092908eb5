/*
 * Queues a request that releases a claimed BLE device by address, and completes with the status
 * the service reports.
 */
package fitness.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.zzbk;

/** Releases a claimed BLE device by its address. */
final class UnclaimBleDeviceByAddressCall extends BleCall {
    /**
     * Fixed at construction and read only when the call runs.
     */
    private final String address;

    UnclaimBleDeviceByAddressCall(BleApiImpl api, GoogleApiClient client, String address) {
        super(client);
        this.address = address;
    }

    /**
     * ScanStatusCallback completes this call with the status the service sends back.
     */
    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        ((GoogleFitBleApi) ((BleClient) client).getService()).unclaimBleDevice(new zzbk(this.address, new ScanStatusCallback(this)));
    }
}
