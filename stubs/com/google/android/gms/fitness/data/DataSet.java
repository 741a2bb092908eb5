// Stand-in for com.google.android.gms.fitness.data.DataSet (Google Fit, not served by any registry).
// Not the real SDK: the points of one data type.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet {
    private final DataType dataType;
    private final List<DataPoint> points;

    public DataSet(DataType dataType, List<DataPoint> points) {
        this.dataType = dataType;
        this.points = Collections.unmodifiableList(new ArrayList<>(points));
    }

    public DataType getDataType() {
        return dataType;
    }

    public List<DataPoint> getDataPoints() {
        return points;
    }

    public boolean isEmpty() {
        return points.isEmpty();
    }

    @Override
    public String toString() {
        return "DataSet{" + dataType.getName() + " " + points + "}";
    }
}
