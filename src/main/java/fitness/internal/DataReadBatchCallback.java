/*
 * Collects a DataReadResult that arrives in several batches and hands the merged result to the
 * result holder.
 */
package fitness.internal;

import android.util.Log;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.fitness.result.DataReadResult;

final class DataReadBatchCallback extends ResultCallbackBase {
    private int batchCount = 0;
    private final BaseImplementation.ResultHolder<DataReadResult> resultHolder;
    private DataReadResult result = null;

    DataReadBatchCallback(BaseImplementation.ResultHolder<DataReadResult> resultHolder) {
        this.resultHolder = resultHolder;
    }

    // Merges incoming batches and delivers the result once every expected batch has arrived.
    @Override
    public final void onBatchResult(DataReadResult batchResult) {
        // Synchronized so that two batches cannot both see a null result or race on the count.
        synchronized (this) {
            if (Log.isLoggable("Fitness", 2)) {
                Log.v("Fitness", new StringBuilder(33).append("Received batch result ").append(this.batchCount).toString());
            }
            if (this.result == null) {
                this.result = batchResult;
            } else {
                this.result.zzb(batchResult);
            }
            int i = this.batchCount + 1;
            this.batchCount = i;
            // The expected total is read from the merged result. If zzac() returns 3, the third
            // batch triggers delivery; because the test is equality, any later batch is merged but
            // not delivered.
            if (i == this.result.zzac()) {
                this.resultHolder.setResult(this.result);
            }
        }
    }
}
