/*
 * Sender side of the IBleDevicesCallback interface: deliverBleDevices parcels a BleDevicesResult
 * and sends it as transaction 1, which BleDevicesCallbackStub reads back and passes to its own
 * deliverBleDevices.
 */
package fitness.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.result.BleDevicesResult;

public final class BleDevicesCallbackProxy extends BinderProxy implements BleDevicesCallback {
    BleDevicesCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.fitness.internal.ble.IBleDevicesCallback");
    }

    @Override
    public final void deliverBleDevices(BleDevicesResult bleDevicesResult) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.writeParcelable(obtainParcel, bleDevicesResult);
        transact(1, obtainParcel);
    }
}
