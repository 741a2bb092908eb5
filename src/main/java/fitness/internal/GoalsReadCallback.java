package fitness.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.fitness.result.GoalsResult;

/** Binder callback receiving the goals read. */
public interface GoalsReadCallback extends IInterface {
    void deliverGoalsResult(GoalsResult result) throws RemoteException;
}
