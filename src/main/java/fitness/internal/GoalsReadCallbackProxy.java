/*
 * Sender side of IGoalsReadCallback: deliverGoalsResult parcels the GoalsResult and sends it as
 * transaction 1 with transact, the same pattern BleDevicesCallbackProxy and StatusCallbackProxy
 * use for their single callbacks.
 */
package fitness.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.result.GoalsResult;

public final class GoalsReadCallbackProxy extends BinderProxy implements GoalsReadCallback {
    GoalsReadCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.fitness.internal.IGoalsReadCallback");
    }

    @Override
    public final void deliverGoalsResult(GoalsResult goalsReadResult) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, goalsReadResult);
        transact(1, obtainParcel);
    }
}
