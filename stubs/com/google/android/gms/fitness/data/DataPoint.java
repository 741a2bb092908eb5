// Stand-in for com.google.android.gms.fitness.data.DataPoint (Google Fit, not served by any
// registry). Not the real SDK: one reading of one data type over [start, end), times kept in ms.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataSource dataSource;
    private final long startMillis;
    private final long endMillis;
    private final float value;

    public DataPoint(DataSource dataSource, long startMillis, long endMillis, float value) {
        this.dataSource = dataSource;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.value = value;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endMillis, TimeUnit.MILLISECONDS);
    }

    /** The moment of the reading: its end time. */
    public long getTimestamp(TimeUnit unit) {
        return getEndTime(unit);
    }

    /** The value of the type's field; a field the type does not have is an error, as in Fit. */
    public Value getValue(Field field) {
        if (!getDataType().getFields().contains(field)) {
            throw new IllegalArgumentException(field + " not a field of " + getDataType());
        }
        return new Value(field.getFormat(), value);
    }

    @Override
    public String toString() {
        return "DataPoint{" + getDataType().getName() + " " + value + " @" + startMillis + "-" + endMillis + "}";
    }
}
