// Stand-in for com.google.android.gms.fitness.request.DataSourcesRequest (Google Fit, not served by
// any registry). Not the real SDK: the data types and source types (raw, derived) to look for.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Copies the data types at build(), which needs at least one type; source types default to raw and
 * derived (0 and 1).
 */
public final class DataSourcesRequest {
    private final List<DataType> dataTypes;
    private final int[] dataSourceTypes;

    private DataSourcesRequest(List<DataType> dataTypes, int[] dataSourceTypes) {
        this.dataTypes = dataTypes;
        this.dataSourceTypes = dataSourceTypes;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public int[] getDataSourceTypes() {
        return dataSourceTypes;
    }

    public static final class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();
        private int[] dataSourceTypes = {0, 1};

        public Builder setDataTypes(DataType... types) {
            dataTypes.clear();
            dataTypes.addAll(Arrays.asList(types));
            return this;
        }

        public Builder setDataSourceTypes(int... types) {
            dataSourceTypes = types.clone();
            return this;
        }

        public DataSourcesRequest build() {
            if (dataTypes.isEmpty()) {
                throw new IllegalStateException("Must add at least one data type");
            }
            return new DataSourcesRequest(new ArrayList<>(dataTypes), dataSourceTypes);
        }
    }
}
