// Stand-in for com.google.android.gms.fitness.data.BleDevice (Google Fit, play-services-fitness, not served by any registry). Not the real SDK: a Bluetooth LE fitness device known by its address.
package com.google.android.gms.fitness.data;

public final class BleDevice {
    private final String address;

    public BleDevice(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
