/*
 * Requests a daily total for one data type from the history service. doExecute sends a zzf request
 * carrying a DailyTotalCallback bound to this call, the data type and the includeMax flag; if the
 * call fails, createFailedResult still produces a DailyTotalResult tagged with the requested data
 * type.
 */
package fitness.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.zzf;
import com.google.android.gms.fitness.result.DailyTotalResult;

final class DailyTotalCall extends DataResultCall {
    private final DataType dataType;
    /**
     * Passed through unchanged into zzf; this class never reads it itself.
     */
    private final boolean includeMax;

    DailyTotalCall(DailyTotalApiImpl api, GoogleApiClient client, DataType dataType, boolean includeMax) {
        super(client);
        this.dataType = dataType;
        this.includeMax = includeMax;
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return DailyTotalResult.zza(status, this.dataType);
    }

    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        ((HistoryService) ((HistoryClient) client).getService()).requestDailyTotal(new zzf(new DailyTotalCallback(this), this.dataType, this.includeMax));
    }
}
