/*
 * Receiving side of IBleDevicesCallback: subclasses implement deliverBleDevices, and
 * dispatchTransaction turns incoming transaction 1 into a call on it, mirroring what
 * BleDevicesCallbackProxy sends.
 */
package fitness.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.result.BleDevicesResult;

public abstract class BleDevicesCallbackStub extends BinderStub implements BleDevicesCallback {
    public BleDevicesCallbackStub() {
        super("com.google.android.gms.fitness.internal.ble.IBleDevicesCallback");
    }

    public static BleDevicesCallback asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.fitness.internal.ble.IBleDevicesCallback");
        // A binder that lives in this process and already implements the interface is used
        // directly; any other binder is wrapped in a proxy that parcels calls across.
        return queryLocalInterface instanceof BleDevicesCallback ? (BleDevicesCallback) queryLocalInterface : new BleDevicesCallbackProxy(iBinder);
    }

    @Override
    protected final boolean dispatchTransaction(int transactionId, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only code 1 is handled; any other code returns false without reading the data.
        if (transactionId != 1) {
            return false;
        }
        deliverBleDevices(ParcelUtil.readParcelable(data, BleDevicesResult.CREATOR));
        return true;
    }
}
