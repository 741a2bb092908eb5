// Stand-in for com.google.android.gms.fitness.result.BleDevicesResult (Google Fit, play-services-fitness, not served by any registry).
// Not the real SDK: the status of a claimed-device listing and the device addresses, parcelable for the callback binder.
package com.google.android.gms.fitness.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

public final class BleDevicesResult implements Result, Parcelable {
    public static final Creator<BleDevicesResult> CREATOR = new Creator<BleDevicesResult>() {
        @Override
        public BleDevicesResult createFromParcel(Parcel in) {
            Status status = in.readParcelable(Status.class.getClassLoader());
            List<BleDevice> devices = new ArrayList<>();
            for (int i = in.readInt(); i > 0; i--) {
                // Each device is rebuilt from its address alone, because only addresses go into
                // the parcel. The SDK's result parcels whole BleDevice objects, name and data
                // types included.
                devices.add(new BleDevice(in.readString()));
            }
            return new BleDevicesResult(status, devices);
        }

        @Override
        public BleDevicesResult[] newArray(int size) {
            return new BleDevicesResult[size];
        }
    };

    private final Status status;
    private final List<BleDevice> devices;

    public BleDevicesResult(Status status, List<BleDevice> devices) {
        this.status = status;
        this.devices = devices;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public List<BleDevice> getClaimedBleDevices() {
        return devices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(status, flags);
        out.writeInt(devices.size());
        for (BleDevice d : devices) {
            out.writeString(d.getAddress());
        }
    }
}
