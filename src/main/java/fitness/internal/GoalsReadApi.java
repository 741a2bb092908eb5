package fitness.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.fitness.request.GoalsReadRequest;

/**
 * Binder interface with a single method that sends a GoalsReadRequest to the remote service.
 */
public interface GoalsReadApi extends IInterface {
    public void readGoals(GoalsReadRequest request) throws RemoteException;
}
