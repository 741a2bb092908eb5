/*
 * Binder interface used for data-update listeners: register sends a registration request and
 * unregister removes one, and both can throw RemoteException across the binder.
 */
package fitness.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.fitness.request.zzap;
import com.google.android.gms.fitness.request.zzar;

/** The fitness service's data-update listener registration. */
public interface FitnessService extends IInterface {
    void register(zzap request) throws RemoteException;

    void unregister(zzar request) throws RemoteException;
}
