/*
 * Turns each public BLE operation into a call object handed to the GoogleApiClient and returns
 * that call's PendingResult. Claim and unclaim go through execute, which expects a connected
 * client, while listing, starting and stopping scans go through enqueue, which can hold the call
 * until the client connects. Start and stop both pass the callback and the client's looper through
 * f0.zzv(), so stopping a scan uses the same callback and looper that started it.
 */
package fitness.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.request.BleScanCallback;
import com.google.android.gms.fitness.request.StartBleScanRequest;
import com.google.android.gms.fitness.request.d_2;
import com.google.android.gms.fitness.request.f0;
import com.google.android.gms.fitness.result.BleDevicesResult;

import fitness.client.BleApi;

public final class BleApiImpl implements BleApi {
    @Override
    public final PendingResult<Status> claimBleDevice(GoogleApiClient client, final String address) {
        return client.execute(new ClaimBleDeviceByAddressCall(this, client, address));
    }

    @Override
    public final PendingResult<BleDevicesResult> listClaimedBleDevices(GoogleApiClient client) {
        return client.enqueue(new ListClaimedBleDevicesCall(this, client));
    }

    @Override
    public final PendingResult<Status> startBleScan(GoogleApiClient client, final StartBleScanRequest request) {
        // The caller's request is not sent as given: StartBleScanCall rebuilds it around the
        // listener produced here from request.zzab() and the client's looper.
        return client.enqueue(new StartBleScanCall(this, client, request, f0.zzv().zza(request.zzab(), client.getLooper())));
    }

    @Override
    public final PendingResult<Status> stopBleScan(GoogleApiClient client, BleScanCallback stopListener) {
        d_2 keyHolder = f0.zzv().zzb(stopListener, client.getLooper());
        // Nothing registered for this callback, so there is no scan to stop.
        if (keyHolder == null) {
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, client);
        }
        return client.enqueue(new StopBleScanCall(this, client, keyHolder));
    }

    @Override
    public final PendingResult<Status> unclaimBleDevice(GoogleApiClient client, final String address) {
        return client.execute(new UnclaimBleDeviceByAddressCall(this, client, address));
    }

    @Override
    public final PendingResult<Status> claimBleDevice(GoogleApiClient client, final BleDevice device) {
        return client.execute(new ClaimBleDeviceCall(this, client, device));
    }

    @Override
    public final PendingResult<Status> unclaimBleDevice(GoogleApiClient client, BleDevice device) {
        // Unclaiming a device object only needs its address, so it reuses the address overload;
        // claiming a device object has its own call because that request also carries the device.
        return unclaimBleDevice(client, device.getAddress());
    }
}
