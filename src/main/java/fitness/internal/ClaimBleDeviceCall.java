/*
 * Sends a claim request for one BleDevice to the GoogleFitBleApi service, passing the device's
 * address, the device itself and a ScanStatusCallback built from this call.
 */
package fitness.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.request.zzd;

final class ClaimBleDeviceCall extends BleCall {
    private final BleDevice device;

    ClaimBleDeviceCall(BleApiImpl api, GoogleApiClient client, BleDevice device) {
        super(client);
        this.device = device;
    }

    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        ((GoogleFitBleApi) ((BleClient) client).getService()).claimBleDevice(new zzd(this.device.getAddress(), this.device, new ScanStatusCallback(this)));
    }
}
