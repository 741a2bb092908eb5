/*
 * Starts a BLE scan on the GoogleFitBleApi service. doExecute does not forward the caller's
 * request object: it builds a new StartBleScanRequest that keeps the data types and timeout but
 * swaps in the listener chosen by BleApiImpl and adds a ScanStatusCallback bound to this call.
 */
package fitness.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.fitness.request.StartBleScanRequest;
import com.google.android.gms.fitness.request.g_2;

final class StartBleScanCall extends BleCall {
    private final StartBleScanRequest scanRequest;
    private final g_2 scanListener;

    StartBleScanCall(BleApiImpl api, GoogleApiClient client, StartBleScanRequest call, g_2 listener) {
        super(client);
        this.scanRequest = call;
        this.scanListener = listener;
    }

    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        BleClient bleClient = (BleClient) client;
        ((GoogleFitBleApi) bleClient.getService()).startBleScan(new StartBleScanRequest(this.scanRequest.getDataTypes(), this.scanListener, this.scanRequest.getTimeoutSecs(), new ScanStatusCallback(this)));
    }
}
