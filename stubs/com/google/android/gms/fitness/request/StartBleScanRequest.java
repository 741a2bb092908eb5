// Stand-in for com.google.android.gms.fitness.request.StartBleScanRequest (Google Fit, play-services-fitness, not served by any registry).
// Not the real SDK: the data types to scan for, the app's BleScanCallback, the timeout, and (once
// the scan call rebuilds it) the registered listener and status callback.
package com.google.android.gms.fitness.request;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.fitness.data.DataType;

import java.util.Arrays;
import java.util.List;

/**
 * Builder leaves the listener and status callback null; the public four-argument constructor
 * supplies them but drops the BleScanCallback.
 */
public final class StartBleScanRequest extends AbstractSafeParcelable {
    private final List<DataType> dataTypes;
    private final BleScanCallback scanCallback;
    private final g_2 listener;
    private final int timeoutSecs;
    private final IInterface callback;

    private StartBleScanRequest(List<DataType> dataTypes, BleScanCallback scanCallback, g_2 listener, int timeoutSecs, IInterface callback) {
        this.dataTypes = dataTypes;
        this.scanCallback = scanCallback;
        this.listener = listener;
        this.timeoutSecs = timeoutSecs;
        this.callback = callback;
    }

    public StartBleScanRequest(List<DataType> dataTypes, g_2 listener, int timeoutSecs, IInterface callback) {
        this(dataTypes, null, listener, timeoutSecs, callback);
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public int getTimeoutSecs() {
        return timeoutSecs;
    }

    /** The app's scan callback, which the scan call registers with f0. */
    public BleScanCallback zzab() {
        return scanCallback;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(dataTypes.size());
        for (DataType t : dataTypes) {
            out.writeString(t.getName());
        }
        out.writeStrongBinder(listener != null ? listener.asBinder() : null);
        out.writeInt(timeoutSecs);
        out.writeStrongBinder(callback != null ? callback.asBinder() : null);
    }

    public static final class Builder {
        private List<DataType> dataTypes = Arrays.asList();
        private BleScanCallback scanCallback;
        private int timeoutSecs = 10;

        public Builder setDataTypes(DataType... types) {
            dataTypes = Arrays.asList(types);
            return this;
        }

        public Builder setBleScanCallback(BleScanCallback callback) {
            scanCallback = callback;
            return this;
        }

        /**
         * There is no range check here, unlike Google Fit, which rejects a timeout of zero or less
         * or one longer than a minute.
         */
        public Builder setTimeoutSecs(int secs) {
            timeoutSecs = secs;
            return this;
        }

        public StartBleScanRequest build() {
            if (scanCallback == null) {
                throw new IllegalStateException("Must set BleScanCallback");
            }
            return new StartBleScanRequest(dataTypes, scanCallback, null, timeoutSecs, null);
        }
    }
}
