/*
 * Declares legacy calls that create or read a custom data type, each yielding a DataTypeResult,
 * and a call that disables Fit, yielding only a Status.
 */
package fitness.client;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataTypeCreateRequest;
import com.google.android.gms.fitness.result.DataTypeResult;

/**
 * Legacy interface. DataTypeClient wraps each PendingResult into a Task.
 */
@Deprecated
public interface DataTypeApi {
    /**
     * Both deprecated methods return DataTypeResult, and DataTypeClient keeps only its DataType.
     */
    @Deprecated
    PendingResult<DataTypeResult> createCustomDataType(GoogleApiClient client, DataTypeCreateRequest request);

    PendingResult<Status> disableFit(GoogleApiClient client);

    @Deprecated
    PendingResult<DataTypeResult> readDataType(GoogleApiClient client, String name);
}
