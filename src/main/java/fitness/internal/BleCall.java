package fitness.internal;

import com.google.android.gms.common.api.GoogleApiClient;

/** A BLE call whose result is its Status. */
abstract class BleCall extends StatusResultCall {
    BleCall(GoogleApiClient client) {
        super(client);
    }
}
