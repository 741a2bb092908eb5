/*
 * Queues a read of the claimed BLE devices. When the call runs, it sends a zzai request carrying
 * an anonymous callback stub, and that stub completes this call with the device list the service
 * reports.
 */
package fitness.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.request.zzai;
import com.google.android.gms.fitness.result.BleDevicesResult;

import java.util.Collections;

/** Lists the claimed BLE devices; the result arrives through a BleDevicesCallbackStub. */
final class ListClaimedBleDevicesCall extends BleCall {
    /**
     * Only the client reaches the superclass; the BleApiImpl is not stored.
     */
    ListClaimedBleDevicesCall(BleApiImpl api, GoogleApiClient client) {
        super(client);
    }

    @Override
    protected final Result createFailedResult(Status status) {
        // A failure keeps its status and gives an empty device list.
        return new BleDevicesResult(status, Collections.<BleDevice>emptyList());
    }

    /**
     * Casts the connection to BleClient and its service to GoogleFitBleApi before sending.
     */
    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        ((GoogleFitBleApi) ((BleClient) client).getService()).listClaimedBleDevices(new zzai(new BleDevicesCallbackStub() {
            @Override
            public void deliverBleDevices(BleDevicesResult result) {
                // Completing the call here resolves the PendingResult the caller holds.
                setResult(result);
            }
        }));
    }
}
