package fitness.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/** Binder callback receiving the status of a fitness call. */
public interface StatusCallback extends IInterface {
    void onResult(Status status) throws RemoteException;
}
