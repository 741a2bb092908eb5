package fitness.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.fitness.result.BleDevicesResult;

/** Binder callback receiving the claimed BLE devices. */
public interface BleDevicesCallback extends IInterface {
    void deliverBleDevices(BleDevicesResult result) throws RemoteException;
}
