// Stand-in for com.google.android.gms.fitness.data.DataSource (Google Fit, not served by any
// registry). Not the real SDK: the data type of a stream, raw or derived, and its stream name.
package com.google.android.gms.fitness.data;

public final class DataSource {
    public static final int TYPE_RAW = 0;
    public static final int TYPE_DERIVED = 1;

    private final DataType dataType;
    private final int type;
    private final String streamName;

    public DataSource(DataType dataType, int type, String streamName) {
        this.dataType = dataType;
        this.type = type;
        this.streamName = streamName;
    }

    public DataType getDataType() {
        return dataType;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataSource && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return (type == TYPE_RAW ? "raw" : "derived") + ":" + dataType.getName() + ":" + streamName;
    }
}
