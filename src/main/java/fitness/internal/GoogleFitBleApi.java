/*
 * Binder interface for the IGoogleFitBleApi service, with one method per BLE operation and each
 * method taking a single request parcelable. The BLE call objects reach it through
 * BleClient.getService(), and GoogleFitBleApiProxy implements it over a binder.
 */
package fitness.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.fitness.request.StartBleScanRequest;
import com.google.android.gms.fitness.request.zzai;
import com.google.android.gms.fitness.request.zzbg;
import com.google.android.gms.fitness.request.zzbk;
import com.google.android.gms.fitness.request.zzd;

public interface GoogleFitBleApi extends IInterface {
    public void claimBleDevice(zzd request) throws RemoteException;

    public void listClaimedBleDevices(zzai request) throws RemoteException;

    public void startBleScan(StartBleScanRequest request) throws RemoteException;

    public void stopBleScan(zzbg request) throws RemoteException;

    public void unclaimBleDevice(zzbk request) throws RemoteException;
}
