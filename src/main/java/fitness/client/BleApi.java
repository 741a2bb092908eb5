/*
 * Declares legacy Bluetooth LE operations on a connected GoogleApiClient: starting and stopping
 * scans, claiming and unclaiming devices, and listing the claimed ones. Each call returns a
 * PendingResult, so its outcome arrives asynchronously. Devices can be named either by a BleDevice
 * or by an address string.
 */
package fitness.client;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.request.BleScanCallback;
import com.google.android.gms.fitness.request.StartBleScanRequest;
import com.google.android.gms.fitness.result.BleDevicesResult;

@Deprecated
public interface BleApi {
    PendingResult<Status> claimBleDevice(GoogleApiClient client, BleDevice device);

    PendingResult<Status> claimBleDevice(GoogleApiClient client, String deviceAddress);

    PendingResult<BleDevicesResult> listClaimedBleDevices(GoogleApiClient client);

    @Deprecated
    PendingResult<Status> startBleScan(GoogleApiClient client, StartBleScanRequest request);

    PendingResult<Status> stopBleScan(GoogleApiClient client, BleScanCallback callback);

    PendingResult<Status> unclaimBleDevice(GoogleApiClient client, BleDevice device);

    PendingResult<Status> unclaimBleDevice(GoogleApiClient client, String deviceAddress);
}
