/*
 * Implements GoogleFitBleApi by writing each request into a parcel and sending it with
 * transactOneway under a fixed code: 1 start scan, 2 stop scan, 3 claim, 4 unclaim, 5 list claimed
 * devices. No reply is read here; instead ClaimBleDeviceCall, StartBleScanCall and StopBleScanCall
 * place a ScanStatusCallback inside their requests. The codes must stay in step with the remote
 * dispatcher.
 */
package fitness.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.request.StartBleScanRequest;
import com.google.android.gms.fitness.request.zzai;
import com.google.android.gms.fitness.request.zzbg;
import com.google.android.gms.fitness.request.zzbk;
import com.google.android.gms.fitness.request.zzd;

public final class GoogleFitBleApiProxy extends BinderProxy implements GoogleFitBleApi {
    GoogleFitBleApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.fitness.internal.IGoogleFitBleApi");
    }

    @Override
    public final void claimBleDevice(zzd claimRequest) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, claimRequest);
        transactOneway(3, obtainParcel);
    }

    @Override
    public final void listClaimedBleDevices(zzai listRequest) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, listRequest);
        transactOneway(5, obtainParcel);
    }

    @Override
    public final void startBleScan(StartBleScanRequest request) throws RemoteException {
        // The request arriving here is the one StartBleScanCall rebuilt, carrying its listener and
        // status callback, not the caller's original.
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, request);
        transactOneway(1, obtainParcel);
    }

    @Override
    public final void stopBleScan(zzbg request) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, request);
        transactOneway(2, obtainParcel);
    }

    @Override
    public final void unclaimBleDevice(zzbk unclaimRequest) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, unclaimRequest);
        transactOneway(4, obtainParcel);
    }
}
