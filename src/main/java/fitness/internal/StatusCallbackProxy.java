/*
 * Sender side of IStatusCallback: onResult parcels the Status and sends it as transaction 1 with
 * transact, so the receiving side must read a Status for that code.
 */
package fitness.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class StatusCallbackProxy extends BinderProxy implements StatusCallback {
    StatusCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.fitness.internal.IStatusCallback");
    }

    @Override
    public final void onResult(Status status) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, status);
        transact(1, obtainParcel);
    }
}
