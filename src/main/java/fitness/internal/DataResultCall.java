package fitness.internal;

import com.google.android.gms.common.api.GoogleApiClient;

/** A history call whose result carries data (a DailyTotalResult). */
abstract class DataResultCall extends ResultCall {
    DataResultCall(GoogleApiClient client) {
        super(client);
    }
}
