// Stand-in for the obfuscated com.google.android.gms.fitness.request.c_2 (Google Fit, play-services-fitness, not served by any registry).
// Not the real SDK: a data-update listener registration (the data source and type it watches).
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

public final class c_2 {
    private final DataSource dataSource;
    private final DataType dataType;

    public c_2(DataSource dataSource, DataType dataType) {
        this.dataSource = dataSource;
        this.dataType = dataType;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataType;
    }
}
