// Stand-in for com.google.android.gms.fitness.request.SensorRequest (Google Fit, not served by any
// registry). Not the real SDK: which data type (or data source) a live registration wants and how
// often.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

import java.util.concurrent.TimeUnit;

/**
 * Takes the data type from the data source when none is set; a sampling rate that is never set
 * stays -1 ms.
 */
public final class SensorRequest {
    private final DataSource dataSource;
    private final DataType dataType;
    private final long samplingRateMillis;

    private SensorRequest(Builder b) {
        dataSource = b.dataSource;
        dataType = b.dataType != null ? b.dataType : (b.dataSource != null ? b.dataSource.getDataType() : null);
        samplingRateMillis = b.samplingRateMillis;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataType;
    }

    public long getSamplingRate(TimeUnit unit) {
        return unit.convert(samplingRateMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private DataSource dataSource;
        private DataType dataType;
        private long samplingRateMillis = -1;

        public Builder setDataSource(DataSource dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public Builder setDataType(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Builder setSamplingRate(long interval, TimeUnit unit) {
            this.samplingRateMillis = unit.toMillis(interval);
            return this;
        }

        public SensorRequest build() {
            if (dataSource == null && dataType == null) {
                throw new IllegalStateException("Must call setDataSource() or setDataType()");
            }
            return new SensorRequest(this);
        }
    }
}
