/*
 * Turns each request into a call object and hands it to the GoogleApiClient. When the connection
 * runs the call, doExecute reaches the config service, and a binder callback carrying the
 * service's reply completes it. Data-type creation and reads share ConfigCall, whose failure
 * result is a DataTypeResult. disableFit uses a plain status call instead.
 */
package fitness.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.DataTypeCreateRequest;
import com.google.android.gms.fitness.request.zzr;
import com.google.android.gms.fitness.request.zzz;
import com.google.android.gms.fitness.result.DataTypeResult;

import fitness.client.DataTypeApi;

/** Queues data-type and configuration calls on the client through the config service. */
public final class DataTypeApiImpl implements DataTypeApi {
    /**
     * Subclasses only write send; doExecute does the casting, so each request is written against
     * ConfigApi alone.
     */
    private abstract static class ConfigCall extends ResultCall {
        ConfigCall(GoogleApiClient client) {
            super(client);
        }

        @Override
        protected Result createFailedResult(Status status) {
            // Returned in place of a service reply when the call fails; the data type is null, so
            // callers must check the status before using it.
            return new DataTypeResult(status, null);
        }

        @Override
        protected void doExecute(Api.AnyClient connection) throws RemoteException {
            send((ConfigApi) ((FitnessGmsClient) connection).getService());
        }

        abstract void send(ConfigApi service) throws RemoteException;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final PendingResult<DataTypeResult> createCustomDataType(GoogleApiClient client, final DataTypeCreateRequest request) {
        return client.execute(new ConfigCall(client) {
            @Override
            void send(ConfigApi service) throws RemoteException {
                // Copies the caller's request and adds a DataTypeCallback, so the service's reply
                // completes this call.
                service.createDataType(new DataTypeCreateRequest(request, new DataTypeCallback(this)));
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public final PendingResult<Status> disableFit(GoogleApiClient client) {
        // Sends a config update whose flag is false; the status reported through
        // ScanStatusCallback completes the call.
        return client.execute(new StatusResultCall(client) {
            @Override
            protected void doExecute(Api.AnyClient connection) throws RemoteException {
                ((ConfigApi) ((FitnessGmsClient) connection).getService()).updateConfig(new zzr(false, new ScanStatusCallback(this)));
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public final PendingResult<DataTypeResult> readDataType(GoogleApiClient client, final String name) {
        // Unlike the other two methods, this one goes through client.enqueue rather than
        // client.execute.
        return client.enqueue(new ConfigCall(client) {
            @Override
            void send(ConfigApi service) throws RemoteException {
                service.readConfig(new zzz(name, new DataTypeCallback(this)));
            }
        });
    }
}
