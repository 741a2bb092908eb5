/*
 * Stops a BLE scan by sending the GoogleFitBleApi service a zzbg request that holds the key
 * BleApiImpl looked up for the scan callback, plus a ScanStatusCallback bound to this call.
 */
package fitness.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.g_2;
import com.google.android.gms.fitness.request.zzbg;

final class StopBleScanCall extends BleCall {
    private final g_2 scanRequest;

    StopBleScanCall(BleApiImpl api, GoogleApiClient client, g_2 request) {
        super(client);
        this.scanRequest = request;
    }

    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        ((GoogleFitBleApi) ((BleClient) client).getService()).stopBleScan(new zzbg(this.scanRequest, new ScanStatusCallback(this)));
    }
}
