/*
 * Declares the legacy fitness data operations on a GoogleApiClient: inserting, updating, reading
 * and deleting data, reading daily totals, and registering update listeners. Every method returns
 * a PendingResult. The Status-typed ones report only success or failure, while the reads return a
 * DailyTotalResult or a DataReadResult.
 */
package fitness.client;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataDeleteRequest;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataUpdateListenerRegistrationRequest;
import com.google.android.gms.fitness.request.DataUpdateRequest;
import com.google.android.gms.fitness.result.DailyTotalResult;
import com.google.android.gms.fitness.result.DataReadResult;

@Deprecated
public interface DataApi {
    PendingResult<Status> deleteData(GoogleApiClient client, DataDeleteRequest request);

    PendingResult<Status> insertData(GoogleApiClient client, DataSet dataSet);

    PendingResult<DailyTotalResult> readDailyTotal(GoogleApiClient client, DataType dataType);

    PendingResult<DailyTotalResult> readDailyTotalFromLocalDevice(GoogleApiClient client, DataType dataType);

    PendingResult<DataReadResult> readData(GoogleApiClient client, DataReadRequest request);

    PendingResult<Status> registerDataUpdateListener(GoogleApiClient client, DataUpdateListenerRegistrationRequest request);

    /**
     * The listener is identified here by a PendingIntent, not by the request passed to
     * registerDataUpdateListener.
     */
    PendingResult<Status> unregisterDataUpdateListener(GoogleApiClient client, PendingIntent intent);

    PendingResult<Status> updateData(GoogleApiClient client, DataUpdateRequest request);
}
