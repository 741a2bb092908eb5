/*
 * Claims a BLE device by its address. When the connection runs the call, doExecute sends a claim
 * request to the BLE service, and the status the service reports completes this call.
 */
package fitness.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.zzd;

/** Claims a BLE device known only by its address. */
final class ClaimBleDeviceByAddressCall extends BleCall {
    private final String address;

    ClaimBleDeviceByAddressCall(BleApiImpl api, GoogleApiClient client, String address) {
        super(client);
        this.address = address;
    }

    /**
     * The request carries only the address, with no device, plus a ScanStatusCallback that
     * completes this call with the reported status.
     */
    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        ((GoogleFitBleApi) ((BleClient) client).getService()).claimBleDevice(new zzd(this.address, null, new ScanStatusCallback(this)));
    }
}
