// Stand-in for com.google.android.gms.fitness.data.Subscription (Google Fit, play-services-fitness, not served by any registry). Not the real SDK: a recording subscription to a data type or to one data source; the builder is the SDK's obfuscated one (a_2, zza, zzs) that the tree's fitness/ internals call.
package com.google.android.gms.fitness.data;

public final class Subscription {
    private final DataSource dataSource;
    private final DataType dataType;

    private Subscription(DataSource dataSource, DataType dataType) {
        this.dataSource = dataSource;
        this.dataType = dataType;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    /** The subscribed type, or null for a subscription to a data source. */
    public DataType getDataType() {
        return dataType;
    }

    public static final class a_2 {
        private DataSource dataSource;
        private DataType dataType;

        public a_2 zza(DataSource dataSource) {
            this.dataSource = dataSource;
            return this;
        }

        public a_2 zza(DataType dataType) {
            this.dataType = dataType;
            return this;
        }

        public Subscription zzs() {
            if (dataSource == null && dataType == null) {
                throw new IllegalStateException("Must call setDataSource() or setDataType()");
            }
            return new Subscription(dataSource, dataType);
        }
    }
}
