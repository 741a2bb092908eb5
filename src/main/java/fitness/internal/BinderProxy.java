package fitness.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zzb;

/**
 * Client side of a fitness binder interface: each call obtains a parcel carrying the interface
 * descriptor and sends it either waiting for the reply or one-way.
 */
public abstract class BinderProxy extends zzb {
    protected BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    protected final Parcel obtainParcel() {
        return a_();
    }

    protected final void transact(int code, Parcel data) throws RemoteException {
        zzb(code, data);
    }

    protected final void transactOneway(int code, Parcel data) throws RemoteException {
        zzc(code, data);
    }
}
