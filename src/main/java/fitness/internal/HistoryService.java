/*
 * Binder interface through which a daily total is requested from the fitness service.
 */
package fitness.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.fitness.request.zzf;

/** The fitness service's history reads. */
interface HistoryService extends IInterface {
    void requestDailyTotal(zzf request) throws RemoteException;
}
