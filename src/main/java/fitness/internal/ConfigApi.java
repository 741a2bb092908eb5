/*
 * Binder interface for the IGoogleFitConfigApi service with three methods that each take one
 * request; ConfigApiProxy implements it by parcelling each request under its own transaction code.
 */
package fitness.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.fitness.request.DataTypeCreateRequest;
import com.google.android.gms.fitness.request.zzr;
import com.google.android.gms.fitness.request.zzz;

public interface ConfigApi extends IInterface {
    public void createDataType(DataTypeCreateRequest request) throws RemoteException;

    public void readConfig(zzz request) throws RemoteException;

    public void updateConfig(zzr request) throws RemoteException;
}
