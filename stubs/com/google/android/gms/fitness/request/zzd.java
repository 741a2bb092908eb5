// Stand-in for com.google.android.gms.fitness.request.zzd (Google Fit, play-services-fitness, not served by any registry). Not the real SDK: the request to claim a BLE device (its address, the device and the status callback) that the tree's fitness/internal BLE calls send.
package com.google.android.gms.fitness.request;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.fitness.data.BleDevice;

public final class zzd extends AbstractSafeParcelable {
    private final String address;
    private final BleDevice device;
    private final IInterface callback;
    public zzd(String address, BleDevice device, IInterface callback) {
        this.address = address;
        this.device = device;
        this.callback = callback;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(address != null ? address : device.getAddress());
        out.writeStrongBinder(callback != null ? callback.asBinder() : null);
    }
}
