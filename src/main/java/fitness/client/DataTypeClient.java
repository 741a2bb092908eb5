package fitness.client;

import android.app.Activity;
import android.content.Context;

import fitness.internal.DataTypeApiDefinition;
import fitness.internal.DataTypeApiImpl;
import tasks.ResultTask;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.a_2.d_2.b_2;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataTypeCreateRequest;

/**
 * Task-based client over the legacy DataTypeApi. Each method calls the shared implementation with
 * asGoogleApiClient() and converts the PendingResult into a ResultTask.
 */
public class DataTypeClient extends GoogleApi<b_2> {
    /**
     * One instance is shared by every client. The GoogleApiClient is passed on each call instead
     * of being held here.
     */
    private static final DataTypeApi dataTypesImpl;

    static {
        dataTypesImpl = new DataTypeApiImpl();
    }

    protected DataTypeClient(Context context, b_2 options) {
        super(context, DataTypeApiDefinition.API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    /**
     * Both constructors use the same API definition and default settings; only the Context or
     * Activity differs.
     */
    DataTypeClient(Activity activity, b_2 options) {
        super(activity, DataTypeApiDefinition.API, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Deprecated
    public ResultTask<DataType> createCustomDataType(DataTypeCreateRequest request) {
        // The task's value is the DataType taken from the result.
        return PendingResultUtil.toTask(DataTypeClient.dataTypesImpl.createCustomDataType(this.asGoogleApiClient(), request), (result) -> result.getDataType());
    }

    public ResultTask<Void> disableFit() {
        // Only success or failure matters, so the task carries no value.
        return PendingResultUtil.toVoidTask(DataTypeClient.dataTypesImpl.disableFit(this.asGoogleApiClient()));
    }

    @Deprecated
    public ResultTask<DataType> readDataType(String name) {
        return PendingResultUtil.toTask(DataTypeClient.dataTypesImpl.readDataType(this.asGoogleApiClient(), name), (result) -> result.getDataType());
    }
}
