/*
 * Binds to DataTypeApiDefinition.API with no options and default settings, and routes every call
 * through one static DataTypeApiImpl. Results are unwrapped before they reach the caller: a
 * DataTypeResult becomes its DataType, and a Status becomes a Void task.
 */
package fitness.client;

import android.app.Activity;
import android.content.Context;

import fitness.internal.DataTypeApiDefinition;
import fitness.internal.DataTypeApiImpl;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataTypeCreateRequest;

/**
 * Task-based client over the legacy DataTypeApi. Each method calls the shared implementation with
 * asGoogleApiClient() and converts the PendingResult into a Task.
 */
public class DataTypeClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    /**
     * Shared by every DataTypeClient. Each call supplies that client's own asGoogleApiClient(),
     * which is how one implementation serves many clients.
     */
    private static final DataTypeApi dataTypesImpl;

    static {
        dataTypesImpl = new DataTypeApiImpl();
    }

    /**
     * The Context and Activity constructors differ only in what they hand to GoogleApi. The
     * Activity one is package-private.
     */
    protected DataTypeClient(Context context, Api.ApiOptions.NoOptions options) {
        super(context, DataTypeApiDefinition.API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    DataTypeClient(Activity activity, Api.ApiOptions.NoOptions options) {
        super(activity, DataTypeApiDefinition.API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Deprecated
    public Task<DataType> createCustomDataType(DataTypeCreateRequest request) {
        return PendingResultUtil.toTask(DataTypeClient.dataTypesImpl.createCustomDataType(this.asGoogleApiClient(), request), (result) -> result.getDataType());
    }

    public Task<Void> disableFit() {
        return PendingResultUtil.toVoidTask(DataTypeClient.dataTypesImpl.disableFit(this.asGoogleApiClient()));
    }

    @Deprecated
    public Task<DataType> readDataType(String name) {
        return PendingResultUtil.toTask(DataTypeClient.dataTypesImpl.readDataType(this.asGoogleApiClient(), name), (result) -> result.getDataType());
    }
}
