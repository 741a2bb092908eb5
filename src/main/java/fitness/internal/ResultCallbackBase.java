package fitness.internal;

import com.google.android.gms.fitness.result.DataReadResult;

/** Receives the batches of a raw history read. */
abstract class ResultCallbackBase {
    public abstract void onBatchResult(DataReadResult batchResult);
}
